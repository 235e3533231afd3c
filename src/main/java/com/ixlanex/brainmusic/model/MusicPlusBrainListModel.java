/*
 * Describes one track entry that Realm persists under its id, and decides where the track's audio
 * and artwork come from. A track is served either from a bundled asset (the Raw fields) or from a
 * downloaded file whose name is built from the url, curver and secret. isReadRaw picks the asset
 * while curverRaw is at least curver and the asset appears in the application's assets audio list.
 * Below Android 6.0, a non-empty m4a url replaces the normal url, and then the secret and the file
 * suffix are dropped as well. Fields marked @Ignore hold screen-only state that Realm does not
 * store.
 */
package com.ixlanex.brainmusic.model;

import android.os.Build;
import android.text.TextUtils;

import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.List;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class MusicPlusBrainListModel extends RealmObject {

    private int as_music_plus;

    private int func_type;

    private int index_music_plus;
    //是否被选中
    @Ignore
    private boolean isListCheck;
    @Ignore
    private boolean isNoLongerPlay;
    private int itemState;
    private int lastCurver;
    private String lastMusicurl;
    private int mtype;
    private String musicdesc;
    /**
     * Realm's primary key, so each stored entry needs a distinct id.
     */
    @PrimaryKey
    private int id;
    private int func_id;
    private String music_secret;
    private String music_animation;
    private String price_origin;
    private String price;
    private String resurl;
    private String musicurl;
    private String needcoin;
    /**
     * Compared with curverRaw in isReadRaw and written as the "v<curver>_" prefix of the download
     * name, so raising it both turns off the bundled asset and points to a new file.
     */
    private int curver;
    @Ignore
    private String music_play_count;
    private float speed;
    private float pitch;
    private float indexFloat;
    private int indexPerson;
    private String color_music_plus;
    private String musicurl_etag;
    private String musicurl_m4a;
    private String musicurl_etag_m4a;
    private String musicurl_try;
    private String musicurl_flac;
    private String musicurl_flac_etag;
    /**
     * Filled by the second constructor from its resurl argument; it must be non-empty for the
     * asset to be used.
     */
    private String resurlRaw;
    /**
     * Must appear in the application's assets audio list for isExistRaw to be true; getRealPath
     * returns it unchanged when the asset is used.
     */
    private String musicurlRaw;
    private int curverRaw;
    private boolean newItem;
    private int single_auth;
    private int music_tag_smallsleep;
    @Ignore
    private boolean isExistTemp;
    /**
     * Nullable wrapper where null means unknown, and isFileExist treats null as false; nothing in
     * this class sets it from the file system.
     */
    private Boolean realExist;
    private long updated_at;
    private boolean needSync;

    /**
     * Realm needs this no-argument constructor. It seeds the defaults, such as speed 1, pitch 0,
     * needcoin "0" and an empty play count, and setNeedSync(false) stores false whatever the login
     * state.
     */
    public MusicPlusBrainListModel() {
        setNeedcoin("0");
        setIndexPerson(0);
        setItemState(0);
        setNewItem(false);
        setMusic_play_count("");
        setSpeed(1);
        setPitch(0);
        setNeedSync(false);
        isListCheck = false;
        isNoLongerPlay = false;
        isExistTemp = false;
    }

    public MusicPlusBrainListModel(int as_music_plus, int id, int index_music_plus, int mtype, String musicdesc, String color_music_plus, String resurl, String musicurl, int curver, float defaultSpeed, int music_tag_smallsleep) {
        // Runs the defaults first, so the later setSpeed(defaultSpeed) replaces speed 1 instead of
        // being overwritten by it.
        this();

        this.as_music_plus = as_music_plus;
        this.id = id;
        this.index_music_plus = index_music_plus;
        this.mtype = mtype;
        this.musicdesc = musicdesc;
        this.color_music_plus = color_music_plus;
        // The arguments go into the Raw fields, so curver stays 0 here; with curverRaw 2 and
        // curver 0, isReadRaw allows the asset until a larger curver is set.
        this.resurlRaw = resurl;
        this.musicurlRaw = musicurl;
        this.curverRaw = curver;
        setSpeed(defaultSpeed);
        this.music_tag_smallsleep = music_tag_smallsleep;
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

    //Android 6.0 以下优先使用 m4a 的 etag
    public String getTrueEtag() {
        // Tests the m4a etag itself rather than the m4a url, so this choice is made apart from the
        // one in getTrueMusicUrl.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !TextUtils.isEmpty(getMusicurl_etag_m4a())) {
            return getMusicurl_etag_m4a();
        }

        return getMusicurl_etag();
    }

    public String getMusic_secret() {
        return music_secret;
    }

    public String getSecretTrue(){
        // Uses the same test as getTrueMusicUrl. When the m4a file is used, no secret applies and
        // the ".zenvitor" suffix is dropped from file names.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !TextUtils.isEmpty(getMusicurl_m4a())) {
            return "";
        }
        return getMusic_secret();
    }
    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    public int getSingle_auth() {
        return single_auth;
    }

    public void setSingle_auth(int single_auth) {
        this.single_auth = single_auth;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }
    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMusic_animation() {
        return music_animation;
    }

    public void setMusic_animation(String music_animation) {
        this.music_animation = music_animation;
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

    public int getMusic_tag_smallsleep() {
        return music_tag_smallsleep;
    }

    public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
        this.music_tag_smallsleep = music_tag_smallsleep;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getMusic_play_count() {
        return music_play_count;
    }

    public void setMusic_play_count(String music_play_count) {
        this.music_play_count = music_play_count;
    }

    public float getIndexFloat() {
        return indexFloat;
    }

    public void setIndexFloat(float index) {
        this.indexFloat = index;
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

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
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

    public String getMusicurl_flac_etag() {
        return musicurl_flac_etag;
    }

    public void setMusicurl_flac_etag(String musicurl_flac) {
        this.musicurl_flac_etag = musicurl_flac;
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

    public int getIndexPerson() {
        return indexPerson;
    }

    public void setIndexPerson(int indexPerson) {
        this.indexPerson = indexPerson;
    }

    public boolean isListCheck() {
        return isListCheck;
    }

    public void setListCheck(boolean listCheck) {
        isListCheck = listCheck;
    }

    public String getColor_music_plus() {
        return color_music_plus;
    }

    public void setColor_music_plus(String color_music_plus) {
        this.color_music_plus = color_music_plus;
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

    public boolean isNoLongerPlay() {
        return isNoLongerPlay;
    }

    public void setNoLongerPlay(boolean noLongerPlay) {
        isNoLongerPlay = noLongerPlay;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public boolean isNewItem() {
        return newItem;
    }

    public void setNewItem(boolean newItem) {
        this.newItem = newItem;
    }

    public Boolean isRealExist() {
        return realExist;
    }

    public void setRealExist(Boolean realExist) {
        this.realExist = realExist;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        //未登录的用户不设置同步状态
        if (needSync) {
            if (FenroRenUtils.isLogin()){
                this.needSync = needSync;
            }
        } else {
            this.needSync = needSync;
        }
    }

    /**
     * A bundled asset wins and yields its bare asset name, not a storage path. For a download,
     * curver 3 with a secret gives AUDIO_ROOT_PATH + "v3_" + url2FileName(url) + ".zenvitor". A
     * new curver therefore changes the path.
     */
    public String getRealPath() {
        if (isReadRaw()) {
            return getMusicurlRaw();
        }
        // With no url there is no download name to build, so an empty path is returned instead.
        if (TextUtils.isEmpty(getTrueMusicUrl())) {
            return "";
        }
        return StressConfig.AUDIO_ROOT_PATH() + "v" + getCurver() + "_" + Utils.url2FileName(getTrueMusicUrl()) + (TextUtils.isEmpty(getSecretTrue()) ? "" : ".zenvitor");
    }

    //Android 6.0 以下优先使用 m4a 地址
    public String getTrueMusicUrl() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !TextUtils.isEmpty(getMusicurl_m4a())) {
            return getMusicurl_m4a();
        }

        // getRealPath, getFileName and the secret test all follow the url chosen here.
        return getMusicurl();
    }

    /**
     * Looks only at the normal url and ignores the m4a one, so it can be true on an older device
     * that still plays the m4a.
     */
    public boolean noneNormalUrl() {
        return TextUtils.isEmpty(getMusicurl());
    }

    public String getFileName() {
        if (StringUtils.isEmpty(getTrueMusicUrl())) {
            return "";
        }
        // Matches the tail of getRealPath's download path, so change both together or saved files
        // will no longer be found.
        return "v" + getCurver() + "_" + Utils.url2FileName(getTrueMusicUrl()) + (TextUtils.isEmpty(getSecretTrue()) ? "" : ".zenvitor");
    }

    public boolean isReadRaw() {
        // For example, curverRaw 2 with curver 3 gives false, and the download path is used even
        // when the asset is present; curver 2 or lower with a listed asset gives true.
        boolean readRaw = getCurverRaw() >= getCurver() && isExistRaw() && !TextUtils.isEmpty(getResurlRaw());
        return readRaw;
    }

    public boolean isExistRaw() {
        if (TextUtils.isEmpty(getResurlRaw())) {
            return false;
        }
        // The list is used without a null check, so the application must have filled
        // assetsAudioList before any existence check runs.
        List<String> assetsAudioList = BaseApplicationLike.getInstance().assetsAudioList;

        return assetsAudioList.contains(getMusicurlRaw());
    }

    public String getResurlTrue() {
        if (isReadRaw() && isExistRaw()) {
            // Points the artwork at the bundled photo folder whenever the audio comes from assets.
            return "file:///android_asset/photo/" + getResurlRaw();
        }
        return getResurl();
    }

    public boolean isExist() {
        // Checks the file system on every call, with no cached result.
        return isReadRaw() || SDUtils.pathIsExist(getRealPath());
    }

    public boolean isFileExist() {
        return realExist != null && realExist;
    }

    public boolean isExist(boolean isFromFile) {
        // Same test as isExist(), but the result is also kept in isExistTemp, which Realm does not
        // store.
        if (isReadRaw() || SDUtils.pathIsExist(getRealPath())) {
            isExistTemp = true;
        } else {
            isExistTemp = false;
        }

        return isExistTemp;
    }

    public boolean itemIsNew() {
        // The new-item flag shows only while the track is missing locally; once isExist turns true
        // this returns false, even if newItem is still set.
        return !isExist() && isNewItem();
    }
}
