/*
 * Holds an authorization reply made of an int have_auth, which is not interpreted here, and a list
 * of MusicMeta entries. toString prints both values.
 */
package com.zentador.libcomusic.bean;

import java.util.List;

public class AuthBean {
	private int have_auth;
	private List<MusicMeta> play_music_meta;

	public int getHave_auth() {
		return have_auth;
	}

	public void setHave_auth(int have_auth) {
		this.have_auth = have_auth;
	}

	public List<MusicMeta> getPlay_music_meta() {
		return play_music_meta;
	}

	public void setPlay_music_meta(List<MusicMeta> play_music_meta) {
		this.play_music_meta = play_music_meta;
	}

	@Override
	public String toString() {
		return "AuthBean{" +
				"have_auth=" + have_auth +
				", play_music_meta=" + play_music_meta +
				'}';
	}
}
