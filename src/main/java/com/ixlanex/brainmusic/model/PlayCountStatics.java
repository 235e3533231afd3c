/*
 * A Realm-stored play counter: each row pairs a function type and a music id with a count.
 * Accessors route through realmGet$ and realmSet$ so a managed proxy can supply stored values. No
 * primary key is declared, so the type and id pair is not enforced as unique.
 */
package com.ixlanex.brainmusic.model;

import io.realm.PlayCountStaticsRealmProxyInterface;
import io.realm.RealmObject;

/**
 * 关于播放量各个功能的统计
 */

public class PlayCountStatics extends RealmObject implements PlayCountStaticsRealmProxyInterface {


    /**
     * 白噪音 1 视频 2 睡前故事 3 助眠电台 4 小睡计划 5 自定义单曲 6 背景回忆 7 心情电台 8 走心圈 9 体态音频 10 疗愈音乐 11 瑜伽 12 冥想 13
     */
    private int func_type;

    private int music_id;

    private int music_count;

    /**
     * Starts the count at 0 through realmSet$music_count. There is no increment method here, so
     * the count changes only through setMusic_count.
     */
    public PlayCountStatics() {
        realmSet$music_count(0);
    }

    public int getFunc_type() {
        return realmGet$func_type();
    }

    public void setFunc_type(int func_type) {
        realmSet$func_type(func_type);
    }

    public int getMusic_id() {
        return realmGet$music_id();
    }

    public void setMusic_id(int music_id) {
        realmSet$music_id(music_id);
    }

    public int getMusic_count() {
        return realmGet$music_count();
    }

    public void setMusic_count(int music_count) {
        realmSet$music_count(music_count);
    }

    @Override
    public int realmGet$func_type() {
        return func_type;
    }

    @Override
    public int realmGet$music_count() {
        return music_count;
    }

    @Override
    public int realmGet$music_id() {
        return music_id;
    }

    @Override
    public void realmSet$func_type(int func_type) {
        this.func_type = func_type;
    }

    @Override
    public void realmSet$music_count(int music_count) {
        this.music_count = music_count;
    }

    @Override
    public void realmSet$music_id(int music_id) {
        this.music_id = music_id;
    }
}
