/*
 * Holds one notice music track as a Realm object: its download URL and version, share and intro
 * metadata, and an optional copy bundled in the app's assets. The public getters and setters go
 * through the realmGet$/realmSet$ proxy methods, which read and write the fields directly on an
 * unmanaged instance; for a managed instance, Realm's generated proxy subclass supplies them from
 * the database. isReadRaw() decides between the bundled copy and the downloaded file. It needs the
 * bundled version to be at least curver, musicurlRaw to be listed in the application's
 * assetsAudioList, and resurlRaw to be non-empty. getRealPath(), getResurlTrue() and isExist() all
 * take the bundled branch first whenever isReadRaw() holds, and fall back to the downloaded or
 * remote values otherwise.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;

import io.realm.RealmObject;
import io.realm.SleepPrepareNoticeMusicRealmRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class SleepPrepareNoticeMusicRealm extends RealmObject implements SleepPrepareNoticeMusicRealmRealmProxyInterface {
    /**
     * Primary key, so Realm cannot store two records of this type with the same id.
     */
    @PrimaryKey
    private int id;
    private int index;
    private String musicdesc;
    private String musicurl;
    private String musicurl_etag;

    private String share_title;
    private String share_desc;
    private String share_link;
    private String share_img;
    private int func_type;

    /**
     * A non-empty value makes getRealPath() add the ".zenvitor" suffix; null and "" both count as
     * empty.
     */
    private String music_secret;//音乐秘密码
    private int huawei_only;//1:华为音乐，0：不是华为音乐
    private int music_star;//音乐星级
    private String intro_img;//介绍图标
    private String intro_link;//介绍链接
    private String music_play_count;//音乐播放量

    /**
     * Version of the downloadable track. It is part of the local file name and is compared against
     * curverRaw to choose the bundled copy.
     */
    private int curver;
    /**
     * Remote resource URL that getResurlTrue() returns whenever the bundled copy is not chosen.
     */
    private String resurl;
    /**
     * Not persisted: the flag starts false on every instance and is not saved, so it is lost when
     * the object is read back from Realm.
     */
    @Ignore
    private boolean isCheck;

    // 本地静态包中的资源版本与路径
    private int curverRaw;
    /**
     * Serves both as the lookup key in assetsAudioList and as the path getRealPath() returns for
     * the bundled copy.
     */
    private String musicurlRaw;
    /**
     * Name under the assets "photo" folder. When it is empty, isExistRaw() and isReadRaw() are
     * false even if the bundled audio is listed.
     */
    private String resurlRaw;

    /**
     * Every accessor goes through realmGet$/realmSet$ rather than the field, so that managed
     * instances reach the database value.
     */
    public String getMusic_secret() {
        return realmGet$music_secret();
    }

    public void setMusic_secret(String music_secret) {
        realmSet$music_secret(music_secret);
    }

    public String getShare_link() {
        return realmGet$share_link();
    }

    public void setShare_link(String share_link) {
        realmSet$share_link(share_link);
    }

    public String getShare_title() {
        return realmGet$share_title();
    }

    public void setShare_title(String share_title) {
        realmSet$share_title(share_title);
    }

    public String getShare_desc() {
        return realmGet$share_desc();
    }

    public void setShare_desc(String share_desc) {
        realmSet$share_desc(share_desc);
    }

    public String getShare_img() {
        return realmGet$share_img();
    }

    public void setShare_img(String share_img) {
        realmSet$share_img(share_img);
    }

    public int getFunc_type() {
        return realmGet$func_type();
    }

    public void setFunc_type(int func_type) {
        realmSet$func_type(func_type);
    }

    public int getMusic_star() {
        return realmGet$music_star();
    }

    public void setMusic_star(int music_star) {
        realmSet$music_star(music_star);
    }

    public String getIntro_img() {
        return realmGet$intro_img();
    }

    public void setIntro_img(String intro_img) {
        realmSet$intro_img(intro_img);
    }

    public String getIntro_link() {
        return realmGet$intro_link();
    }

    public void setIntro_link(String intro_link) {
        realmSet$intro_link(intro_link);
    }

    public int getCurver() {
        return realmGet$curver();
    }

    public void setCurver(int curver) {
        realmSet$curver(curver);
    }

    public int getHuawei_only() {
        return realmGet$huawei_only();
    }

    public void setHuawei_only(int huawei_only) {
        realmSet$huawei_only(huawei_only);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public String getMusicdesc() {
        return realmGet$musicdesc();
    }

    public void setMusicdesc(String musicdesc) {
        realmSet$musicdesc(musicdesc);
    }

    public String getMusicurl() {
        return realmGet$musicurl();
    }

    public void setMusicurl(String musicurl) {
        realmSet$musicurl(musicurl);
    }

    public String getMusicurl_etag() {
        return realmGet$musicurl_etag();
    }

    public void setMusicurl_etag(String musicurl_etag) {
        realmSet$musicurl_etag(musicurl_etag);
    }

    /**
     * Returns only the stored remote URL; getResurlTrue() is what chooses between this and the
     * bundled asset.
     */
    @Deprecated
    public String getResurl() {
        return realmGet$resurl();
    }

    public void setResurl(String resurl) {
        realmSet$resurl(resurl);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The bundled copy wins first and is returned as musicurlRaw unchanged, without
     * AUDIO_ROOT_PATH. Otherwise the local file name is the version prefix plus the name derived
     * from the URL, and ".zenvitor" is appended when music_secret is non-empty. For example,
     * curver 3 gives AUDIO_ROOT_PATH + "v3_" + name + ".zenvitor". Raising curver changes the
     * path, so a file saved under an older version no longer counts as present in isExist().
     */
    public String getRealPath() {
        // Checked before the empty-URL test, so a readable bundled track resolves even when
        // musicurl is empty.
        if (isReadRaw()) return getMusicurlRaw();
        // With no URL there is no name to derive, so the result is "" and not a path under the
        // root.
        if (StringUtils.isEmpty(getMusicurl())) return "";
        String ver = "v" + getCurver();
        return StressConfig.AUDIO_ROOT_PATH() + ver + "_" + Utils.url2FileName(getMusicurl()) + (!TextUtils.isEmpty(getMusic_secret()) ? ".zenvitor" : "");
    }

    /**
     * Same version-prefixed name as getRealPath(), but without the root directory, the ".zenvitor"
     * suffix or the bundled-copy branch. For a track with a secret, this name therefore differs
     * from the file getRealPath() points to.
     */
    public String getFileName() {
        // Mirrors getRealPath(): "" when there is no URL, otherwise the same "v" + curver + "_"
        // prefix.
        if (StringUtils.isEmpty(getMusicurl())) return "";
        String ver = "v" + getCurver();
        return ver + "_" + Utils.url2FileName(getMusicurl());
    }

    /**
     * A bundled copy is used only when it is not older than the current version. For example,
     * curverRaw 2 with curver 3 gives false, so the downloaded v3 file is used; curverRaw 3 with
     * curver 3 and a listed asset gives true.
     */
    public boolean isReadRaw() {
        return getCurverRaw() >= getCurver() && isExistRaw() && !TextUtils.isEmpty(getResurlRaw());
    }

    /**
     * Presence is decided by membership in the in-memory assetsAudioList, not by opening the
     * asset. An empty resurlRaw short-circuits to false before that lookup.
     */
    public boolean isExistRaw() {
        if (TextUtils.isEmpty(getResurlRaw())) {
            return false;
        }
        return BaseApplicationLike.getInstance().assetsAudioList.contains(getMusicurlRaw());
    }

    public String getResurlTrue() {
        if (isReadRaw() && isExistRaw()) {
            return "file:///android_asset/photo/" + getResurlRaw();
        } else {
            return getResurl();
        }
    }

    /**
     * True for a readable bundled copy, or when a file exists at the versioned path. A file saved
     * under an older curver, or without the ".zenvitor" suffix a secret now requires, does not
     * count.
     */
    public boolean isExist() {
        return isReadRaw() || SDUtils.pathIsExist(getRealPath());
    }

    public int getCurverRaw() {
        return realmGet$curverRaw();
    }

    public void setCurverRaw(int curverRaw) {
        realmSet$curverRaw(curverRaw);
    }

    public String getMusicurlRaw() {
        return realmGet$musicurlRaw();
    }

    public void setMusicurlRaw(String musicurlRaw) {
        realmSet$musicurlRaw(musicurlRaw);
    }

    public String getResurlRaw() {
        return realmGet$resurlRaw();
    }

    public void setResurlRaw(String resurlRaw) {
        realmSet$resurlRaw(resurlRaw);
    }

    public String getMusic_play_count() {
        return realmGet$music_play_count();
    }

    public void setMusic_play_count(String music_play_count) {
        realmSet$music_play_count(music_play_count);
    }

    /**
     * Proxy-interface implementations that touch the plain fields; these are what the public
     * getters and setters end up calling on an unmanaged object.
     */
    @Override
    public int realmGet$curver() {
        return curver;
    }

    @Override
    public int realmGet$curverRaw() {
        return curverRaw;
    }

    @Override
    public int realmGet$func_type() {
        return func_type;
    }

    @Override
    public int realmGet$huawei_only() {
        return huawei_only;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$intro_img() {
        return intro_img;
    }

    @Override
    public String realmGet$intro_link() {
        return intro_link;
    }

    @Override
    public String realmGet$music_play_count() {
        return music_play_count;
    }

    @Override
    public String realmGet$music_secret() {
        return music_secret;
    }

    @Override
    public int realmGet$music_star() {
        return music_star;
    }

    @Override
    public String realmGet$musicdesc() {
        return musicdesc;
    }

    @Override
    public String realmGet$musicurl() {
        return musicurl;
    }

    @Override
    public String realmGet$musicurlRaw() {
        return musicurlRaw;
    }

    @Override
    public String realmGet$musicurl_etag() {
        return musicurl_etag;
    }

    @Override
    public String realmGet$resurl() {
        return resurl;
    }

    @Override
    public String realmGet$resurlRaw() {
        return resurlRaw;
    }

    @Override
    public String realmGet$share_desc() {
        return share_desc;
    }

    @Override
    public String realmGet$share_img() {
        return share_img;
    }

    @Override
    public String realmGet$share_link() {
        return share_link;
    }

    @Override
    public String realmGet$share_title() {
        return share_title;
    }

    @Override
    public void realmSet$curver(int curver) {
        this.curver = curver;
    }

    @Override
    public void realmSet$curverRaw(int curverRaw) {
        this.curverRaw = curverRaw;
    }

    @Override
    public void realmSet$func_type(int func_type) {
        this.func_type = func_type;
    }

    @Override
    public void realmSet$huawei_only(int huawei_only) {
        this.huawei_only = huawei_only;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$intro_img(String intro_img) {
        this.intro_img = intro_img;
    }

    @Override
    public void realmSet$intro_link(String intro_link) {
        this.intro_link = intro_link;
    }

    @Override
    public void realmSet$music_play_count(String music_play_count) {
        this.music_play_count = music_play_count;
    }

    @Override
    public void realmSet$music_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    @Override
    public void realmSet$music_star(int music_star) {
        this.music_star = music_star;
    }

    @Override
    public void realmSet$musicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    @Override
    public void realmSet$musicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    @Override
    public void realmSet$musicurlRaw(String musicurlRaw) {
        this.musicurlRaw = musicurlRaw;
    }

    @Override
    public void realmSet$musicurl_etag(String musicurl_etag) {
        this.musicurl_etag = musicurl_etag;
    }

    @Override
    public void realmSet$resurl(String resurl) {
        this.resurl = resurl;
    }

    @Override
    public void realmSet$resurlRaw(String resurlRaw) {
        this.resurlRaw = resurlRaw;
    }

    @Override
    public void realmSet$share_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    @Override
    public void realmSet$share_img(String share_img) {
        this.share_img = share_img;
    }

    @Override
    public void realmSet$share_link(String share_link) {
        this.share_link = share_link;
    }

    @Override
    public void realmSet$share_title(String share_title) {
        this.share_title = share_title;
    }
}
