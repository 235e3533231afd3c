package com.ixlanex.brainmusic.model;

/**
 * One instant search suggestion; its fields are those the suggestion list reads.
 */
public class InstantSearchModel {
}
