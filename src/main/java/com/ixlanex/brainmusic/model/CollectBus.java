/*
 * Carries a single package-private int, code, starting at 0, with no methods.
 */
package com.ixlanex.brainmusic.model;

public class CollectBus {

    int code = 0;

}
