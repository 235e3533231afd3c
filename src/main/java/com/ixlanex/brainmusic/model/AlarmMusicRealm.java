/*
 * Stores one alarm's music entry as a Realm object. It holds server metadata such as prices, share
 * text and tag JSON, plus two sources for the same track: a downloaded file built from musicurl
 * and curver, and a bundled asset described by the Raw fields. isReadRaw chooses between them by
 * comparing curverRaw with curver and checking that the asset is listed, and getRealPath,
 * getResurlTrue and isExist all consult it first. getFileName builds the downloaded name on its
 * own. isCheck lives only in memory because Realm ignores it.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class AlarmMusicRealm extends RealmObject {
    private String music_secret;//音乐url的密钥

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    private int single_auth;

    public int getSingle_auth() {
        return single_auth;
    }

    public void setSingle_auth(int single_auth) {
        this.single_auth = single_auth;
    }

    private int func_id;

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    private String price_origin;//原价

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    private String price;//现价

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private int needcoin;//是不是需要金币解锁

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    private int music_star;

    public int getMusic_star() {
        return music_star;
    }

    public void setMusic_star(int music_star) {
        this.music_star = music_star;
    }

    private String share_link;//分享链接

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    private String share_title;//分享标题

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    private String share_desc;//分享描述

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    private String share_img;//分享图片

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    private int func_type;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    private String music_play_count;//播放次数

    public String getMusic_play_count() {
        return music_play_count;
    }

    public void setMusic_play_count(String music_play_count) {
        this.music_play_count = music_play_count;
    }

    private String intro_img;//介绍性图片

    public String getIntro_img() {
        return intro_img;
    }

    public void setIntro_img(String intro_img) {
        this.intro_img = intro_img;
    }

    private String intro_link;//介绍性链接

    public String getIntro_link() {
        return intro_link;
    }

    public void setIntro_link(String intro_link) {
        this.intro_link = intro_link;
    }

    private String online_tags;//角标，JSON

    public String getOnline_tags() {
        return online_tags;
    }

    public void setOnline_tags(String online_tags) {
        this.online_tags = online_tags;
    }

    /**
     * Realm requires this key to be unique among stored AlarmMusicRealm rows, so it identifies the
     * record when it is saved or looked up.
     */
    @PrimaryKey
    private int id;//数据库id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int index;//在播放列表中的顺序

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Version of the downloaded track. It becomes the "v<curver>_" prefix of the file name and is
     * compared with curverRaw to decide whether the bundled copy is new enough.
     */
    private int curver;

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    private int huawei_only;

    public int getHuawei_only() {
        return huawei_only;
    }

    public void setHuawei_only(int huawei_only) {
        this.huawei_only = huawei_only;
    }

    private String musicurl;//音频url
    private String musicdesc;//音频描述
    private String resurl;//音乐图片
    private String musicurl_etag;//此版本的etag
    /**
     * Realm does not store this flag, so an object read back from Realm starts with false and the
     * value lasts only on the instance it was set on.
     */
    @Ignore
    private boolean isCheck;

    /**
     * Path of the bundled audio. isExistRaw looks it up in the application's assetsAudioList, and
     * getRealPath returns it unchanged when isReadRaw holds.
     */
    private String musicurlRaw;
    /**
     * File name of the bundled image, which getResurlTrue resolves under the asset "photo" folder.
     */
    private String resurlRaw;
    /**
     * Version of the bundled copy; isReadRaw uses the bundled copy only while this is at least
     * curver.
     */
    private int curverRaw;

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

    public String getMusicurl_etag() {
        return musicurl_etag;
    }

    public void setMusicurl_etag(String musicurl_etag) {
        this.musicurl_etag = musicurl_etag;
    }

    /**
     * getResurlTrue returns this value only when the bundled image is not used.
     */
    @Deprecated
    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The bundled copy wins whenever isReadRaw holds. Otherwise an empty musicurl gives "".
     * Example: curver 3 gives AUDIO_ROOT_PATH + "v3_" + url2FileName(musicurl), plus ".zenvitor"
     * when music_secret is non-empty. The version prefix gives each curver its own file name, so a
     * file saved under an older version is not picked up.
     */
    public String getRealPath() {

        // This check comes before the empty-URL check, so a track that has only a bundled copy
        // still gets a path.
        if (isReadRaw()) {
            return getMusicurlRaw();
        }
        if (StringUtils.isEmpty(getMusicurl())) return "";

        return StressConfig.AUDIO_ROOT_PATH()
                + "v" + getCurver() + "_" + Utils.url2FileName(getMusicurl())
                + (TextUtils.isEmpty(getMusic_secret()) ? "" : ".zenvitor");
    }

    /**
     * This is the same "v<curver>_" name without the root folder, without the ".zenvitor" suffix
     * and without the bundled-copy check. It matches getRealPath's last segment only when
     * music_secret is empty.
     */
    public String getFileName() {
        if (StringUtils.isEmpty(getMusicurl())) return "";
        return "v" + getCurver() + "_" + Utils.url2FileName(getMusicurl());
    }

    /**
     * 是否在读取assets里面的路径
     */
    public boolean isReadRaw() {
        // Example: curverRaw 3 with curver 3 uses the bundled copy when it is listed, while
        // curverRaw 2 with curver 3 falls back to the downloaded file because the server version
        // is newer.
        return getCurverRaw() >= getCurver() && isExistRaw()
                && !TextUtils.isEmpty(getResurlRaw());
    }

    /**
     * 判断assets下的音频是否存在
     */
    public boolean isExistRaw() {
        if (TextUtils.isEmpty(getResurlRaw())) return false;
        // The guard tests resurlRaw but the lookup uses musicurlRaw, so a true result needs both a
        // bundled image name and a listed audio path.
        return BaseApplicationLike.getInstance().assetsAudioList.contains(getMusicurlRaw());
    }

    public String getResurlTrue() {
        if (isReadRaw() && isExistRaw()) {
            return "file:///android_asset/photo/" + getResurlRaw();
        }
        return getResurl();
    }

    /**
     * A bundled copy counts as present without touching storage. Otherwise the result depends on
     * whether SDUtils.pathIsExist finds getRealPath, which is "" when musicurl is empty.
     */
    public boolean isExist() {
        return isReadRaw() || SDUtils.pathIsExist(getRealPath());
    }

    public int getCurverRaw() {
        return curverRaw;
    }

    public void setCurverRaw(int curverRaw) {
        this.curverRaw = curverRaw;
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
}
