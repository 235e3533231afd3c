/*
 * A Realm-stored record for one audio track: its versioned download URLs, the matching bundled
 * asset, and playback settings such as volume, speed and pitch. Most members are plain accessors.
 * The path methods at the end all hinge on isReadRaw: when it holds, the bundled asset named by
 * musicurlRaw and resurlRaw is used, and otherwise a versioned cache file built from
 * getTrueMusicUrl and a remote resurl are used. isExistRaw and isReadRaw read the application
 * singleton's assetsAudioList, so that list must be filled before these methods give useful
 * answers.
 */
package com.ixlanex.brainmusic.model;

import android.os.Build;
import android.text.TextUtils;

import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MusicPlusBrainDefaultModel extends RealmObject{
    /**
     * Realm treats id as the primary key, so two stored records cannot share the same id.
     */
    @PrimaryKey
    private int id;
    /**
     * curver is compared with curverRaw to pick bundled or downloaded audio, and it is also
     * written into the cached file name.
     */
    private int curver;
    private int index_music_plus;
    private int mtype;
    private float music_volume;
    private String musicdesc;
    private String musicurl;
    private String musicurl_try;
    private String musicurl_flac;
    private String musicurl_m4a;
    private String musicurl_etag_m4a;
    private String resurl;
    /**
     * The default "0" holds only for the no-argument constructor; both full constructors overwrite
     * it with whatever is passed, including null.
     */
    private String needcoin = "0";
    private String musicurl_etag;
    private String music_secret;
    private float pitch;

    /**
     * No constructor sets this field, so it stays 0 until setAs_music_plus is called.
     */
    private int as_music_plus;

    /**
     * These three fields are stored and returned as given; none of the path methods below reads
     * them.
     */
    private int lastCurver;
    private String lastMusicurl;
    private boolean isLastPlay = false;
    /**
     * The raw fields describe a copy shipped inside the app's assets, and curverRaw is the version
     * of that copy.
     */
    private String resurlRaw;
    private String musicurlRaw;
    private int curverRaw;
    /**
     * Speed starts at 1.0f only for the no-argument constructor, while pitch defaults to 0.
     */
    private float speed = 1.0f;
    private String color;


    /**
     * Realm needs a public no-argument constructor to create instances when reading records back.
     */
    public MusicPlusBrainDefaultModel() {
    }

    /**
     * Same as the full constructor, but leaves color null.
     */
    public MusicPlusBrainDefaultModel(int id, int curver, int index_music_plus, int mtype, float music_volume, String musicdesc, String musicurl, String resurl, String needcoin, String lastmusicurl, int lastCurver, boolean isLastPlay, String musicurl_etag, String resurlRaw, String musicurlRaw, int curverRaw, float speed, float pitch, String musicurl_try,String musicurl_flac, String music_secret,String musicurl_m4a,String musicurl_etag_m4a) {
        this(id, curver, index_music_plus, mtype, music_volume, musicdesc, musicurl, resurl, needcoin, lastmusicurl, lastCurver, isLastPlay, musicurl_etag, resurlRaw, musicurlRaw, curverRaw, speed, pitch, musicurl_try, musicurl_flac, music_secret, musicurl_m4a, musicurl_etag_m4a, null);
    }

    public MusicPlusBrainDefaultModel(int id, int curver, int index_music_plus, int mtype, float music_volume, String musicdesc, String musicurl, String resurl, String needcoin, String lastmusicurl, int lastCurver, boolean isLastPlay, String musicurl_etag, String resurlRaw, String musicurlRaw, int curverRaw, float speed, float pitch, String musicurl_try,String musicurl_flac, String music_secret,String musicurl_m4a,String musicurl_etag_m4a,String color) {
        this.id = id;
        this.curver = curver;
        this.index_music_plus = index_music_plus;
        this.mtype = mtype;
        this.music_volume = music_volume;
        this.musicdesc = musicdesc;
        this.musicurl = musicurl;
        this.resurl = resurl;
        this.needcoin = needcoin;
        this.lastMusicurl = lastmusicurl;
        this.lastCurver = lastCurver;
        this.isLastPlay = isLastPlay;
        this.musicurl_etag = musicurl_etag;
        this.resurlRaw = resurlRaw;
        this.musicurlRaw = musicurlRaw;
        this.curverRaw = curverRaw;
        this.speed = speed;
        this.pitch = pitch;
        this.musicurl_try = musicurl_try;
        this.musicurl_flac = musicurl_flac;
        this.music_secret = music_secret;
        this.musicurl_m4a = musicurl_m4a;
        this.musicurl_etag_m4a = musicurl_etag_m4a;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getMusicurl_m4a() {
        return musicurl_m4a;
    }

    public void setMusicurl_m4a(String musicurl_m4a) {
        this.musicurl_m4a = musicurl_m4a;
    }

    public String getMusicurl_etag_m4a() {
        return musicurl_etag_m4a;
    }

    public void setMusicurl_etag_m4a(String musicurl_etag_m4a) {
        this.musicurl_etag_m4a = musicurl_etag_m4a;
    }

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public String getMusicurl_flac() {
        return musicurl_flac;
    }

    public void setMusicurl_flac(String musicurl_flac) {
        this.musicurl_flac = musicurl_flac;
    }

    public String getMusicurl_try() {
        return musicurl_try;
    }

    public void setMusicurl_try(String musicurl_try) {
        this.musicurl_try = musicurl_try;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getAs_music_plus() {
        return as_music_plus;
    }

    public void setAs_music_plus(int as_music_plus) {
        this.as_music_plus = as_music_plus;
    }

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex_music_plus() {
        return index_music_plus;
    }

    public void setIndex_music_plus(int index_music_plus) {
        this.index_music_plus = index_music_plus;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public float getMusic_volume() {
        return music_volume;
    }

    public void setMusic_volume(float music_volume) {
        this.music_volume = music_volume;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public int getLastCurver() {
        return lastCurver;
    }

    public void setLastCurver(int lastCurver) {
        this.lastCurver = lastCurver;
    }

    public String getLastMusicurl() {
        return lastMusicurl;
    }

    public void setLastMusicurl(String lastMusicurl) {
        this.lastMusicurl = lastMusicurl;
    }

    public String getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
    }

    public boolean isLastPlay() {
        return isLastPlay;
    }

    public void setLastPlay(boolean lastPlay) {
        isLastPlay = lastPlay;
    }

    public String getMusicurl_etag() {
        return musicurl_etag;
    }

    public void setMusicurl_etag(String musicurl_etag) {
        this.musicurl_etag = musicurl_etag;
    }

    public String getMusicurlRaw() {
        return musicurlRaw;
    }

    public void setMusicurlRaw(String musicurlRaw) {
        this.musicurlRaw = musicurlRaw;
    }

    public String getResurlRaw() {
        return resurlRaw;
    }

    public void setResurlRaw(String resurlRaw) {
        this.resurlRaw = resurlRaw;
    }

    public int getCurverRaw() {
        return curverRaw;
    }

    public void setCurverRaw(int curverRaw) {
        this.curverRaw = curverRaw;
    }

    /**
     * When the bundled copy is chosen, the result is the bare asset name from musicurlRaw rather
     * than a storage path. When no usable URL exists it returns "", which isExist then checks as a
     * path.
     */
    public String getRealPath(){
        if (isReadRaw()){
            return getMusicurlRaw();
        }else {
            if(TextUtils.isEmpty(getTrueMusicUrl()))return "";
            // The cached file name keeps the version, so raising curver points to a new path
            // instead of reusing an older download. For example, curver 3 and a file name of
            // "rain.mp3" from Utils.url2FileName give AUDIO_ROOT_PATH() + "v3_rain.mp3", plus
            // ".zenvitor" when music_secret is non-empty.
            return StressConfig.AUDIO_ROOT_PATH() +("v"+getCurver()) + "_" + Utils.url2FileName(getTrueMusicUrl()) + (TextUtils.isEmpty(getMusic_secret())?"":".zenvitor");
        }
    }

    /**
     * Below API 23 (Build.VERSION_CODES.M), a non-empty m4a URL wins. For example, API 21 with
     * musicurl_m4a set returns that URL, while API 23 and above always return musicurl, even if it
     * is null.
     */
    public String getTrueMusicUrl(){
        // 使用m4a
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !TextUtils.isEmpty(getMusicurl_m4a()))?getMusicurl_m4a():getMusicurl();
    }

    /**
     * The bundled copy is used only if it is at least as new as the catalogue version. For
     * example, curverRaw 2 with curver 2 reads the asset, but once curver rises to 3 the download
     * path takes over.
     */
    public boolean isReadRaw(){
        return getCurverRaw() >= getCurver() && isExistRaw() && !TextUtils.isEmpty(getResurlRaw());
    }

    /**
     * The early return tests resurlRaw, while the list lookup uses musicurlRaw, so both must be
     * set for a true result.
     */
    public boolean isExistRaw() {
        if (TextUtils.isEmpty(getResurlRaw()))return false;
        return BaseApplicationLike.getInstance().assetsAudioList.contains(getMusicurlRaw());
    }

    /**
     * A bundled image resolves to an asset URI under the photo folder; otherwise the remote resurl
     * is returned unchanged.
     */
    public String getResurlTrue(){
        return isReadRaw() && isExistRaw()?"file:///android_asset/photo/" + getResurlRaw():getResurl();
    }

    /**
     * A bundled track counts as present without touching storage. Otherwise the result depends on
     * the cached file existing at getRealPath, which depends on the current curver and SDK level.
     */
    public boolean isExist(){
        return isReadRaw() || SDUtils.pathIsExist(getRealPath());
    }
}
