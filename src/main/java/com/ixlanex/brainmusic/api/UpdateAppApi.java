/*
 * An empty interface that declares no endpoints, so it exposes no calls.
 */
package com.ixlanex.brainmusic.api;

public interface UpdateAppApi {
}
