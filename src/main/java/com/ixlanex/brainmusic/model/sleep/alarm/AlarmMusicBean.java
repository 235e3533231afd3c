/*
 * Describes the sound an alarm rings with as up to three slots, each with its own url, path,
 * secret, volume, play flag and readRaw flag, plus the alarm-level type, id, name and function
 * ids. The short constructor fills slot 1 and blanks slots 2 and 3, the long one sets every slot,
 * and the no-argument one leaves everything to the setters. No constructor sets func_id or
 * func_type, so they must be set afterwards, and func_type otherwise stays at -1.
 */
package com.ixlanex.brainmusic.model.sleep.alarm;

import java.io.Serializable;

/**
 * The music an alarm (or the sleep-prepare notice) rings with, kept as JSON by AlarmHelper and passed in
 * intents. type 0 is one track (slot 1), 1 a three-track collection, 2 a sleep-prepare track; id -1 is the
 * bundled file named by path1. func_type -1 marks a ring saved by an older version (no function chosen).
 */
public class AlarmMusicBean implements Serializable {

    private int type;
    private int id;
    private String name;
    private String url1;
    private String url2;
    private String url3;
    private String path1;
    private String path2;
    private String path3;
    private String secret1;
    private String secret2;
    private String secret3;
    /**
     * Volumes are stored as given, with no clamping to any range.
     */
    private float volume1;
    private float volume2;
    private float volume3;
    private boolean play1;
    private boolean play2;
    private boolean play3;
    private boolean readRaw1;
    private boolean readRaw2;
    private boolean readRaw3;
    /**
     * Defaults to 0; only setFunc_id changes it.
     */
    private int func_id;
    /**
     * The -1 initializer runs for every constructor, so a bean whose func_type is never set reads
     * as the older-version ring.
     */
    private int func_type = -1;

    /**
     * Leaves strings null, volumes 0, flags false and func_type -1, for code that fills the bean
     * through setters or from JSON.
     */
    public AlarmMusicBean() {
    }

    /**
     * Builds a one-track bean in slot 1. url, path, secret and volume go to url1, path1, secret1
     * and volume1, play1 is true, and readRaw goes to readRaw1. For example, (0, 12, "Rain", u, p,
     * s, 0.8f, false) gives volume1 0.8 and play1 true, and also volume2 0, play2 false and url2
     * "". Slots 2 and 3 get empty strings rather than null, so their text fields can be read
     * without a null check.
     */
    public AlarmMusicBean(int type, int id, String name, String url, String path, String secret, float volume,
                          boolean readRaw) {
        this(type, id, name, url, "", "", path, "", "", secret, "", "", volume, 0f, 0f, true, false, false,
                readRaw, false, false);
    }

    /**
     * Parameters are grouped by kind (urls, paths, secrets, volumes, play flags, readRaw flags)
     * and then by slot within each kind. A value shifted by one position therefore lands in the
     * wrong slot without any error.
     */
    public AlarmMusicBean(int type, int id, String name, String url1, String url2, String url3, String path1,
                          String path2, String path3, String secret1, String secret2, String secret3, float volume1,
                          float volume2, float volume3, boolean play1, boolean play2, boolean play3, boolean readRaw1,
                          boolean readRaw2, boolean readRaw3) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.url1 = url1;
        this.url2 = url2;
        this.url3 = url3;
        this.path1 = path1;
        this.path2 = path2;
        this.path3 = path3;
        this.secret1 = secret1;
        this.secret2 = secret2;
        this.secret3 = secret3;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.play1 = play1;
        this.play2 = play2;
        this.play3 = play3;
        this.readRaw1 = readRaw1;
        this.readRaw2 = readRaw2;
        this.readRaw3 = readRaw3;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getPath3() {
        return path3;
    }

    public void setPath3(String path3) {
        this.path3 = path3;
    }

    public String getSecret1() {
        return secret1;
    }

    public void setSecret1(String secret1) {
        this.secret1 = secret1;
    }

    public String getSecret2() {
        return secret2;
    }

    public void setSecret2(String secret2) {
        this.secret2 = secret2;
    }

    public String getSecret3() {
        return secret3;
    }

    public void setSecret3(String secret3) {
        this.secret3 = secret3;
    }

    public float getVolume1() {
        return volume1;
    }

    public void setVolume1(float volume1) {
        this.volume1 = volume1;
    }

    public float getVolume2() {
        return volume2;
    }

    public void setVolume2(float volume2) {
        this.volume2 = volume2;
    }

    public float getVolume3() {
        return volume3;
    }

    public void setVolume3(float volume3) {
        this.volume3 = volume3;
    }

    public boolean isPlay1() {
        return play1;
    }

    public void setPlay1(boolean play1) {
        this.play1 = play1;
    }

    public boolean isPlay2() {
        return play2;
    }

    public void setPlay2(boolean play2) {
        this.play2 = play2;
    }

    public boolean isPlay3() {
        return play3;
    }

    public void setPlay3(boolean play3) {
        this.play3 = play3;
    }

    public boolean isReadRaw1() {
        return readRaw1;
    }

    public void setReadRaw1(boolean readRaw1) {
        this.readRaw1 = readRaw1;
    }

    public boolean isReadRaw2() {
        return readRaw2;
    }

    public void setReadRaw2(boolean readRaw2) {
        this.readRaw2 = readRaw2;
    }

    public boolean isReadRaw3() {
        return readRaw3;
    }

    public void setReadRaw3(boolean readRaw3) {
        this.readRaw3 = readRaw3;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }
}
