package com.fenroren.purealarmclock.model;

/**
 * The "VIP expired" tip row at the top of the alarm list; it carries no data.
 */
public class UserVipExpiredTipModel {
}
