/*
 * Play-list entry type that RecentWhitenoisesDao inserts into and reads from the recentwhitenoises
 * table.
 */
package com.zentador.libcomusic.data.entity;

public class RecentWhiteNoises extends CurrentPlayList {
}
