/*
 * A Realm-stored record of a track, keyed by quick_id, holding its music URL, etag, name, function
 * type, play count and a default flag. Every public getter and setter goes through the realmGet$
 * and realmSet$ methods instead of touching fields directly. A managed Realm proxy can therefore
 * override those methods to read or write the database, while an unmanaged object uses the plain
 * fields. getRealPath turns the music URL into a local file path under the audio root, and isExist
 * checks for that path on storage.
 */
package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.config.StressConfig;

import io.realm.OneKeyAlarmPlayingMusicRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OneKeyAlarmPlayingMusic extends RealmObject implements OneKeyAlarmPlayingMusicRealmProxyInterface {
    /**
     * quick_id is the primary key, so two objects with the same id map to one stored row.
     */
    @PrimaryKey
    private int quick_id;
    private String quick_music;
    private String quick_music_etag;
    private String quick_name;
    private int func_type;
    private String quick_play_count;

    /**
     * 是否为默认的快速入睡音乐
     */
    private boolean defaultPlay;

    public boolean isDefaultPlay() {
        return realmGet$defaultPlay();
    }

    public void setDefaultPlay(boolean defaultPlay) {
        realmSet$defaultPlay(defaultPlay);
    }

    public String getQuick_music_etag() {
        return realmGet$quick_music_etag();
    }

    public void setQuick_music_etag(String quick_music_etag) {
        realmSet$quick_music_etag(quick_music_etag);
    }

    public int getQuick_id() {
        return realmGet$quick_id();
    }

    public void setQuick_id(int quick_id) {
        realmSet$quick_id(quick_id);
    }

    public String getQuick_music() {
        return realmGet$quick_music();
    }

    public void setQuick_music(String quick_music) {
        realmSet$quick_music(quick_music);
    }

    public String getQuick_name() {
        return realmGet$quick_name();
    }

    public void setQuick_name(String quick_name) {
        realmSet$quick_name(quick_name);
    }

    /**
     * Returns an empty string when quick_music is empty. Otherwise it joins
     * StressConfig.AUDIO_ROOT_PATH() with the file name that Utils.url2FileName derives from the
     * URL. The path depends only on the URL, so two records with the same URL resolve to the same
     * file.
     */
    public String getRealPath() {
        String realPath = "";
        if (!StringUtils.isEmpty(getQuick_music())) {
            realPath = StressConfig.AUDIO_ROOT_PATH() + Utils.url2FileName(getQuick_music());
        }
        return realPath;
    }

    /**
     * An empty music URL gives an empty path, which is passed to SDUtils.pathIsExist as is.
     */
    public boolean isExist() {
        return SDUtils.pathIsExist(getRealPath());
    }


    public int getFunc_type() {
        return realmGet$func_type();
    }

    public void setFunc_type(int func_type) {
        realmSet$func_type(func_type);
    }

    public String getQuick_play_count() {
        return realmGet$quick_play_count();
    }

    public void setQuick_play_count(String quick_play_count) {
        realmSet$quick_play_count(quick_play_count);
    }

    /**
     * These realmGet$ and realmSet$ overrides are the only methods that read or write the fields
     * directly.
     */
    @Override
    public boolean realmGet$defaultPlay() {
        return defaultPlay;
    }

    @Override
    public int realmGet$func_type() {
        return func_type;
    }

    @Override
    public int realmGet$quick_id() {
        return quick_id;
    }

    @Override
    public String realmGet$quick_music() {
        return quick_music;
    }

    @Override
    public String realmGet$quick_music_etag() {
        return quick_music_etag;
    }

    @Override
    public String realmGet$quick_name() {
        return quick_name;
    }

    @Override
    public String realmGet$quick_play_count() {
        return quick_play_count;
    }

    @Override
    public void realmSet$defaultPlay(boolean defaultPlay) {
        this.defaultPlay = defaultPlay;
    }

    @Override
    public void realmSet$func_type(int func_type) {
        this.func_type = func_type;
    }

    @Override
    public void realmSet$quick_id(int quick_id) {
        this.quick_id = quick_id;
    }

    @Override
    public void realmSet$quick_music(String quick_music) {
        this.quick_music = quick_music;
    }

    @Override
    public void realmSet$quick_music_etag(String quick_music_etag) {
        this.quick_music_etag = quick_music_etag;
    }

    @Override
    public void realmSet$quick_name(String quick_name) {
        this.quick_name = quick_name;
    }

    @Override
    public void realmSet$quick_play_count(String quick_play_count) {
        this.quick_play_count = quick_play_count;
    }
}
