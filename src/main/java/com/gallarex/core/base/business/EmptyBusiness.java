package com.gallarex.core.base.business;

/**
 * The business of a view model or screen that has no logic of its own; it still finds and keeps the
 * businesses asked of it (getNext).
 */
public class EmptyBusiness extends BaseMapBusiness<Object> {
}
