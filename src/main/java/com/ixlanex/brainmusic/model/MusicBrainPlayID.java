package com.ixlanex.brainmusic.model;

/**
 * The ids last played by the brain grids; the grids only hold a list of them and read nothing from it.
 */
public class MusicBrainPlayID {
}
