/*
 * Describes one entry of AuthBean's play_music_meta list. Each entry holds a function type and id,
 * a main music URL and an m4a URL, each with its own etag, a secret, an int curver, preparation
 * strings, a zip URL with its etag, an image URL and size, and an optional nested MetaNew. All
 * fields are private and reached only through getters and setters that neither copy nor validate
 * their values.
 */
package com.zentador.libcomusic.bean;

public class MusicMeta{
	private int func_type;
	private int func_id;
	/**
	 * music_url and music_url_m4a are independent URLs with independent etags (etag and m4a_etag).
	 * Setting one pair leaves the other untouched.
	 */
	private String music_url;
	private String etag;
	private String music_url_m4a;
	private String m4a_etag;
	private String secret;
	/**
	 * Defaults to 0 until set.
	 */
	private int curver;
	private String prepare_breath;
	private String prepare_cadence;
	/**
	 * A separate string that is not derived from prepare_cadence. Its accessors sit at the end of
	 * the class.
	 */
	private String prepare_cadence2;
	private String zip_url;
	private String zip_etag;
	private String image_url;
	/**
	 * Width and height stay 0 when unset. A caller that divides one by the other, for example 1920
	 * by 1080 for an aspect ratio, must check for 0 first.
	 */
	private int image_width;
	private int image_height;
	/**
	 * Stays null until setMusic_new is called, so callers must null-check it before reading its
	 * fields.
	 */
	private MetaNew music_new;

	public int getFunc_type() {
		return func_type;
	}

	public void setFunc_type(int func_type) {
		this.func_type = func_type;
	}

	public int getFunc_id() {
		return func_id;
	}

	public void setFunc_id(int func_id) {
		this.func_id = func_id;
	}

	public String getMusic_url() {
		return music_url;
	}

	public void setMusic_url(String music_url) {
		this.music_url = music_url;
	}

	public String getEtag() {
		return etag;
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	public String getMusic_url_m4a() {
		return music_url_m4a;
	}

	public void setMusic_url_m4a(String music_url_m4a) {
		this.music_url_m4a = music_url_m4a;
	}

	public String getM4a_etag() {
		return m4a_etag;
	}

	public void setM4a_etag(String m4a_etag) {
		this.m4a_etag = m4a_etag;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public int getCurver() {
		return curver;
	}

	public void setCurver(int curver) {
		this.curver = curver;
	}

	public String getPrepare_breath() {
		return prepare_breath;
	}

	public void setPrepare_breath(String prepare_breath) {
		this.prepare_breath = prepare_breath;
	}

	public String getPrepare_cadence() {
		return prepare_cadence;
	}

	public void setPrepare_cadence(String prepare_cadence) {
		this.prepare_cadence = prepare_cadence;
	}

	public String getZip_url() {
		return zip_url;
	}

	public void setZip_url(String zip_url) {
		this.zip_url = zip_url;
	}

	public String getZip_etag() {
		return zip_etag;
	}

	public void setZip_etag(String zip_etag) {
		this.zip_etag = zip_etag;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public int getImage_width() {
		return image_width;
	}

	public void setImage_width(int image_width) {
		this.image_width = image_width;
	}

	public int getImage_height() {
		return image_height;
	}

	public void setImage_height(int image_height) {
		this.image_height = image_height;
	}

	public String getPrepare_cadence2() {
		return prepare_cadence2;
	}

	public void setPrepare_cadence2(String prepare_cadence2) {
		this.prepare_cadence2 = prepare_cadence2;
	}

	public MetaNew getMusic_new() {
		return music_new;
	}

	public void setMusic_new(MetaNew music_new) {
		this.music_new = music_new;
	}

	/**
	 * Static nested, so it can be built without an outer MusicMeta. It holds a music string and
	 * its own music_secret, which is separate from the outer secret field.
	 */
	public static class MetaNew{
		private String music;
		private String music_secret;
		public String getMusic() {
			return music;
		}
		public void setMusic(String music) {
			this.music = music;
		}
		public String getMusic_secret() {
			return music_secret;
		}
		public void setMusic_secret(String music_secret) {
			this.music_secret = music_secret;
		}
	}
}
