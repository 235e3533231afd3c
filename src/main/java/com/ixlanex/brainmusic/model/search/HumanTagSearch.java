package com.ixlanex.brainmusic.model.search;

/**
 * A voice category found by the search, read from a result's meta JSON. No caller reads its
 * fields.
 */
public class HumanTagSearch {
}
