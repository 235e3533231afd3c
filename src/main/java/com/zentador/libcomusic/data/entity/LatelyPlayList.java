/*
 * Same fields as CurrentPlayList under a separate type, with nothing added.
 */
package com.zentador.libcomusic.data.entity;

public class LatelyPlayList extends CurrentPlayList {
}
