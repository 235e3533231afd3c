package com.ixlanex.brainmusic.model;

/**
 * Reply of the liked playlists page; no caller reads its fields yet.
 */
public class LikePlayListInfo {
}
