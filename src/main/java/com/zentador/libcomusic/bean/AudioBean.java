/*
 * Models one playable item that can carry up to three parallel audio tracks. The unsuffixed or
 * 1-suffixed fields, the 2-suffixed fields and the 3-suffixed fields each hold one track's URL,
 * local path, id, etag, speed, pitch, volume, play flags, price, VIP flag and brain display data.
 * Every field except the isPlayListPlay flags is public, so a caller can use either the field or
 * its accessor and reach the same storage. The few non-trivial methods only read state: isAnyPlay
 * and musicUrlEmpty inspect this instance, isBrain reads funcType, and two static helpers compare
 * floats against a fixed tolerance. No setter validates its input, so callers keep the three track
 * slots consistent themselves.
 */
package com.zentador.libcomusic.bean;

import android.text.TextUtils;

public class AudioBean {
    /**
     * The string fields from here to totalTime start as empty strings rather than null, so
     * TextUtils.isEmpty and equals checks work on a fresh bean. The etag, uuid, price,
     * description, extra and brain fields further down start as null instead.
     */
    public String mUrl = "";
    public String mUrl2 = "";
    public String mUrl3 = "";
    public String mPath = "";
    public String mPath2 = "";
    public String mPath3 = "";
    /**
     * Only one such path exists, unlike mPath, mPath2 and mPath3, so it has no per-track
     * counterpart.
     */
    public String mDecryptionPath = "";
    public String name = "";
    public String author = "";
    public String albumPic = "";
    public String playerPic = "";
    public String totalTime = "";

    /**
     * Speed, pitch and volume all default to 0f until set. Compare them with isSamePatchOrSpeed
     * and isSameVolume rather than with ==.
     */
    public float speed1;
    public float speed2;
    public float speed3;
    public float pitch1;
    public float pitch2;
    public float pitch3;
    public float volume1;
    public float volume2;
    public float volume3;
    /**
     * Track ids default to 0 until set.
     */
    public int id;
    public int id2;
    public int id3;
    public String etag;
    public String etag2;
    public String etag3;
    public String uuid;

    /**
     * These start as empty strings while the etag fields above start as null, so the two groups
     * need different emptiness checks.
     */
    public String secret1="";
    public String secret2="";
    public String secret3="";
    public String extra;

    /**
     * Shares its name with the accessor isHelpSleepMusic(). Java keeps field and method names
     * apart, so both compile and read the same value.
     */
    public boolean isHelpSleepMusic = false;
    public int brainPlayListTimerMinute;
    public int brainPlayListPosition;

    /**
     * All three play flags start true, so isAnyPlay returns true on a new bean until every flag
     * has been cleared, either through setPlay1, setPlay2 and setPlay3 or by direct writes.
     */
    public boolean isPlay1 = true;
    public boolean isPlay2 = true;
    public boolean isPlay3 = true;
    public String price;
    public String price2;
    public String price3;
    public String origin_price;
    public String origin_price2;
    public String origin_price3;
    /**
     * These are private, unlike the isPlay fields, so they change only through the setPlayListPlay
     * setters. They also start true, and isAnyPlay does not read them.
     */
    private boolean isPlayListPlay1 = true;
    private boolean isPlayListPlay2 = true;
    private boolean isPlayListPlay3 = true;
    /**
     * type 2 或 5 为脑电
     */
    public int funcType;
    /**
     * 合辑里音乐的数量
     */
    public int audioCount;
    /**
     * Starts false and is toggled only through setDownloading or a direct write.
     */
    public boolean downloading = false;
    /**
     * type==5 ->脑电专辑
     */
    public String brainColor1;
    public String brainColor2;
    public String brainColor3;
    public String brainIcon1;
    public String brainIcon2;
    public String brainIcon3;
    public String brainName1;
    public String brainName2;
    public String brainName3;
    /**
     * 付费音乐是否授权
     */
    public boolean isAuthing = false;
    public boolean isVip1;
    public boolean isVip2;
    public boolean isVip3;
    public String description;

    /**
     * Plain ints that default to 0. No method in this class reads them.
     */
    public int moduleType;
    public int moduleId;
    /**
     * 收藏接口返回ID，专为收藏功能实现服务
     */
    public int collectId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getBrainPlayListPosition() {
        return brainPlayListPosition;
    }

    public void setBrainPlayListPosition(int brainPlayListPosition) {
        this.brainPlayListPosition = brainPlayListPosition;
    }

    public boolean isHelpSleepMusic() {
        return isHelpSleepMusic;
    }

    public void setHelpSleepMusic(boolean helpSleepMusic) {
        isHelpSleepMusic = helpSleepMusic;
    }

    /**
     * 两个音量相差不超过 0.1 即视为相同
     */
    public static boolean isSameVolume(float volume1, float volume2){
        return Math.abs(volume1 - volume2) <= 0.1f;
    }

    /**
     * Returns false only when isPlay1, isPlay2 and isPlay3 are all false. Any single true flag is
     * enough to return true.
     */
    public boolean isAnyPlay(){
        return isPlay1||isPlay2||isPlay3;
    }

    /**
     * 两个语速或音调相差不超过 0.01 即视为相同
     */
    public static boolean isSamePatchOrSpeed(float speed1,float speed2) {
        return Math.abs(speed1 - speed2) <= 0.01f;
    }

    /**
     * Checks only the first track's mUrl through getmUrl, so a bean with only mUrl2 or mUrl3
     * filled still counts as empty. TextUtils.isEmpty treats both null and "" as empty, and
     * because mUrl starts as "", a fresh bean returns true.
     */
    public boolean musicUrlEmpty(){
        return TextUtils.isEmpty(getmUrl());
    }

    /**
     * Returns the same value as the public isAuthing field, which starts false.
     */
    public boolean isAuthing() {
        return isAuthing;
    }

    public void setAuthing(boolean authing) {
        isAuthing = authing;
    }

    public boolean isPlayListPlay1() {
        return isPlayListPlay1;
    }

    public void setPlayListPlay1(boolean playListPlay1) {
        isPlayListPlay1 = playListPlay1;
    }

    public boolean isPlayListPlay2() {
        return isPlayListPlay2;
    }

    public void setPlayListPlay2(boolean playListPlay2) {
        isPlayListPlay2 = playListPlay2;
    }

    public boolean isPlayListPlay3() {
        return isPlayListPlay3;
    }

    public void setPlayListPlay3(boolean playListPlay3) {
        isPlayListPlay3 = playListPlay3;
    }

    public String getPlayerPic() {
        return playerPic;
    }

    public void setPlayerPic(String playerPic) {
        this.playerPic = playerPic;
    }

    public boolean isVip1() {
        return isVip1;
    }

    public void setVip1(boolean vip1) {
        isVip1 = vip1;
    }

    public boolean isVip2() {
        return isVip2;
    }

    public void setVip2(boolean vip2) {
        isVip2 = vip2;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getPrice3() {
        return price3;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getOrigin_price2() {
        return origin_price2;
    }

    public void setOrigin_price2(String origin_price2) {
        this.origin_price2 = origin_price2;
    }

    public String getOrigin_price3() {
        return origin_price3;
    }

    public void setOrigin_price3(String origin_price3) {
        this.origin_price3 = origin_price3;
    }

    public boolean isVip3() {
        return isVip3;
    }

    public void setVip3(boolean vip3) {
        isVip3 = vip3;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public float getSpeed1() {
        return speed1;
    }

    public void setSpeed1(float speed1) {
        this.speed1 = speed1;
    }

    public float getSpeed2() {
        return speed2;
    }

    public void setSpeed2(float speed2) {
        this.speed2 = speed2;
    }

    public float getSpeed3() {
        return speed3;
    }

    public void setSpeed3(float speed3) {
        this.speed3 = speed3;
    }

    public float getPitch1() {
        return pitch1;
    }

    public void setPitch1(float pitch1) {
        this.pitch1 = pitch1;
    }

    public float getPitch2() {
        return pitch2;
    }

    public void setPitch2(float pitch2) {
        this.pitch2 = pitch2;
    }

    public float getPitch3() {
        return pitch3;
    }

    public void setPitch3(float pitch3) {
        this.pitch3 = pitch3;
    }

    public String getmUrl2() {
        return mUrl2;
    }

    public void setmUrl2(String mUrl2) {
        this.mUrl2 = mUrl2;
    }

    public String getmPath2() {
        return mPath2;
    }

    public void setmPath2(String mPath2) {
        this.mPath2 = mPath2;
    }

    public String getmUrl3() {
        return mUrl3;
    }

    public void setmUrl3(String mUrl3) {
        this.mUrl3 = mUrl3;
    }

    public String getmPath3() {
        return mPath3;
    }

    public void setmPath3(String mPath3) {
        this.mPath3 = mPath3;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getEtag2() {
        return etag2;
    }

    public void setEtag2(String etag2) {
        this.etag2 = etag2;
    }

    public String getEtag3() {
        return etag3;
    }

    public void setEtag3(String etag3) {
        this.etag3 = etag3;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public int getId3() {
        return id3;
    }

    public void setId3(int id3) {
        this.id3 = id3;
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

    /**
     * Returns the field as stored with no trimming. After setmUrl(null) or setmUrl(""),
     * musicUrlEmpty reports true.
     */
    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public String getmDecryptionPath() {
        return mDecryptionPath;
    }

    public void setmDecryptionPath(String mDecryptionPath) {
        this.mDecryptionPath = mDecryptionPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public int getFuncType() {
        return funcType;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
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

    /**
     * The matching setter sits further down, after the brain name accessors.
     */
    public int getBrainPlayListTimerMinute() {
        return brainPlayListTimerMinute;
    }

    public String getBrainIcon1() {
        return brainIcon1;
    }

    public void setBrainIcon1(String brainIcon1) {
        this.brainIcon1 = brainIcon1;
    }

    public String getBrainIcon2() {
        return brainIcon2;
    }

    public void setBrainIcon2(String brainIcon2) {
        this.brainIcon2 = brainIcon2;
    }

    public String getBrainIcon3() {
        return brainIcon3;
    }

    public void setBrainIcon3(String brainIcon3) {
        this.brainIcon3 = brainIcon3;
    }

    public String getBrainColor1() {
        return brainColor1;
    }

    public void setBrainColor1(String brainColor1) {
        this.brainColor1 = brainColor1;
    }

    public String getBrainColor2() {
        return brainColor2;
    }

    public void setBrainColor2(String brainColor2) {
        this.brainColor2 = brainColor2;
    }

    public String getBrainColor3() {
        return brainColor3;
    }

    public void setBrainColor3(String brainColor3) {
        this.brainColor3 = brainColor3;
    }

    public String getBrainName1() {
        return brainName1;
    }

    public void setBrainName1(String brainName1) {
        this.brainName1 = brainName1;
    }

    public String getBrainName2() {
        return brainName2;
    }

    public void setBrainName2(String brainName2) {
        this.brainName2 = brainName2;
    }

    public String getBrainName3() {
        return brainName3;
    }

    public void setBrainName3(String brainName3) {
        this.brainName3 = brainName3;
    }

    public void setBrainPlayListTimerMinute(int brainPlayListTimerMinute) {
        this.brainPlayListTimerMinute = brainPlayListTimerMinute;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public boolean isPlay1() {
        return isPlay1;
    }

    public void setPlay1(boolean play1) {
        isPlay1 = play1;
    }

    public boolean isPlay2() {
        return isPlay2;
    }

    public void setPlay2(boolean play2) {
        isPlay2 = play2;
    }

    public boolean isPlay3() {
        return isPlay3;
    }

    public void setPlay3(boolean play3) {
        isPlay3 = play3;
    }

    /**
     * Only 2 and 5 count. The default funcType of 0 and every other value return false, and
     * setFuncType does no range check.
     */
    public boolean isBrain() {
        return funcType == 2 || funcType == 5;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * extra starts as null, unlike the string fields near the top of the class.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
