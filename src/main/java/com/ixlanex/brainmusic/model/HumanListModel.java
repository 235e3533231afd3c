/*
 * Persists one audio item as a Realm object keyed by id, holding its download URL, version,
 * purchase terms, sharing counters, ordering values, playback progress and sync flags, plus a
 * linked HumanCategoryInfo. Public accessors route through realmGet$/realmSet$, so a managed
 * instance reads and writes the database through Realm's proxy while an unmanaged one uses its own
 * fields. Three @Ignore booleans hold state that lives only on the Java object. The derived checks
 * build on each other: getRealPath combines AUDIO_ROOT_PATH, the curver version and the URL's file
 * name, isExist tests that path on storage, and itemIsNew requires that file to be absent.
 * setNeedSync is the only setter with a rule, storing true only while FenroRenUtils.isLogin()
 * reports a login.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.HumanListModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class HumanListModel extends RealmObject implements HumanListModelRealmProxyInterface {
    /**
     * Realm keeps a primary key unique across rows, so two items with the same id cannot both be
     * stored as separate objects.
     */
    @PrimaryKey
    private int id;
    /**
     * index, indexPerson and indexFloat (declared further down) are independent values; the
     * constructor explicitly resets only indexPerson, to 0.
     */
    private int index;
    private int indexPerson;

    private int func_type;

    private int mtype;
    /**
     * music_play_count is stored as text, not as a number, so it is passed through unchanged.
     */
    private String music_play_count;
    private String musicdesc;
    private int musiclength;
    private String musicurl;
    /**
     * The etag is the second half of the isLock test: an empty etag on a coin or VIP item counts
     * as locked even when musicurl is set.
     */
    private String musicurl_etag;
    private String resdesc;
    private String resurl;
    /**
     * isLock treats needcoin and needvip as flags: any nonzero value, negative included, counts as
     * a requirement.
     */
    private int needcoin;
    private String share_content;

    private int category_id;
    private int needvip;


    private boolean newItem;//是否是新的音频
    /**
     * curver becomes the "v" prefix of the stored file name, so raising it makes getRealPath point
     * to a different file, and isExist reports false until that file is present.
     */
    private int curver;//当前对应的数据库版本


    private String badge_text;
    private int badge_type;
    private int article_id;
    private String article_url;

    private int func_id;

    /**
     * isShareItem reads this as text and searches it for the character "2"; null or empty means
     * not a share item.
     */
    private String buytype;//是否可以通过分享解锁


    private int share_need_count;


    private int share_request_count;

    private long updated_at;

    private int single_auth;

    private String price;

    private String price_origin;

    /**
     * setNeedSync filters writes of true by login state, but realmSet$needSync itself has no such
     * check.
     */
    private boolean needSync;//是否需要同步

    private int should_delete;//是否应该被删除

    /**
     * A link to another Realm object; it may be null, and the getter returns it as is without
     * creating a default.
     */
    private HumanCategoryInfo category_info;

    public long getLikeUpdateTime() {
        return realmGet$likeUpdateTime();
    }

    public void setLikeUpdateTime(long likeUpdateTime) {
        realmSet$likeUpdateTime(likeUpdateTime);
    }

    /**
     * likeUpdateTime has no default set in the constructor, so a new object starts at 0.
     */
    private long likeUpdateTime;


    private boolean needSyncLike;//是否需要喜爱同步

    public boolean isNeedSyncLike() {
        return realmGet$needSyncLike();
    }

    public void setNeedSyncLike(boolean needSyncLike) {
        realmSet$needSyncLike(needSyncLike);
    }

    private String share_request_link;
    @Ignore
    private boolean isCheck;
    /**
     * lastCurver and lastMusicurl are plain stored values; getRealPath and getDecryptionPath use
     * only curver and musicurl.
     */
    private int lastCurver;//上一个版本

    private String lastMusicurl;//上一个playurl
    /**
     * state is an int with no range check; the constructor starts it at 0.
     */
    private int state;

    public HumanListModel() {
        realmSet$newItem(false);
        realmSet$indexPerson(0);
        isListCheck = false;
        realmSet$state(0);
        realmSet$needSync(false);
        isMainList = false;
        realmSet$alreadyShowIntro(false);
        realmSet$likeIndex(0f);
        realmSet$needSyncLike(false);
    }

    /**
     * Like isCheck, isMainList is kept only in memory and is not restored when the object is read
     * back from Realm.
     */
    @Ignore
    private boolean isMainList;

    /**
     * Only whether music_secret is empty matters to this class: a non-empty value switches
     * getRealPath to the suffixed name, and the content is never read here.
     */
    private String music_secret;

    private boolean alreadyShowIntro;//这个专辑是否已经看过了

    private long lastPlayTime;//上次后台播放的时间
    private float lastPlayPercent;//上次后台播放的百分比

    /**
     * likeIndex is a float that the constructor starts at 0f; its setter stores any value without
     * bounds.
     */
    private float likeIndex;

    /**
     * isListCheck is the third in-memory-only flag; the constructor clears it along with
     * isMainList.
     */
    @Ignore
    private boolean isListCheck;

    /**
     * indexFloat has no constructor default, so it starts at 0f like any Java float field.
     */
    private float indexFloat;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {

        isCheck = check;
    }

    public float getLikeIndex() {
        return realmGet$likeIndex();
    }

    public void setLikeIndex(float likeIndex) {
        realmSet$likeIndex(likeIndex);
    }

    public long getLastPlayTime() {
        return realmGet$lastPlayTime();
    }

    public void setLastPlayTime(long lastPlayTime) {
        realmSet$lastPlayTime(lastPlayTime);
    }

    public float getLastPlayPercent() {
        return realmGet$lastPlayPercent();
    }

    public void setLastPlayPercent(float lastPlayPercent) {
        realmSet$lastPlayPercent(lastPlayPercent);
    }

    public String getMusic_secret() {
        return realmGet$music_secret();
    }

    public void setMusic_secret(String music_secret) {
        realmSet$music_secret(music_secret);
    }

    public boolean isAlreadyShowIntro() {
        return realmGet$alreadyShowIntro();
    }

    public void setAlreadyShowIntro(boolean alreadyShowIntro) {
        realmSet$alreadyShowIntro(alreadyShowIntro);
    }

    public int getBadge_type() {
        return realmGet$badge_type();
    }

    public void setBadge_type(int badge_type) {
        realmSet$badge_type(badge_type);
    }

    public String getBadge_text() {
        return realmGet$badge_text();
    }

    public void setBadge_text(String badge_text) {
        realmSet$badge_text(badge_text);
    }

    public int getArticle_id() {
        return realmGet$article_id();
    }

    public void setArticle_id(int article_id) {
        realmSet$article_id(article_id);
    }

    public String getArticle_url() {
        return realmGet$article_url();
    }

    public void setArticle_url(String article_url) {
        realmSet$article_url(article_url);
    }

    public HumanCategoryInfo getCategory_info() {
        return realmGet$category_info();
    }

    public void setCategory_info(HumanCategoryInfo category_info) {
        realmSet$category_info(category_info);
    }

    public int getSingle_auth() {
        return realmGet$single_auth();
    }

    public void setSingle_auth(int single_auth) {
        realmSet$single_auth(single_auth);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public String getPrice_origin() {
        return realmGet$price_origin();
    }

    public void setPrice_origin(String price_origin) {
        realmSet$price_origin(price_origin);
    }

    public int getNeedvip() {
        return realmGet$needvip();
    }

    public void setNeedvip(int needvip) {
        realmSet$needvip(needvip);
    }

    public int getCategory_id() {
        return realmGet$category_id();
    }

    public void setCategory_id(int category_id) {
        realmSet$category_id(category_id);
    }

    public boolean isMainList() {
        return isMainList;
    }

    public void setMainList(boolean mainList) {
        isMainList = mainList;
    }

    public float getIndexFloat() {
        return realmGet$indexFloat();
    }

    public void setIndexFloat(float indexFloat) {
        realmSet$indexFloat(indexFloat);
    }

    public String getLastMusicurl() {
        return realmGet$lastMusicurl();
    }

    public void setLastMusicurl(String lastMusicurl) {
        realmSet$lastMusicurl(lastMusicurl);
    }

    public int getLastCurver() {
        return realmGet$lastCurver();
    }

    public void setLastCurver(int lastCurver) {
        realmSet$lastCurver(lastCurver);
    }

    public int getCurver() {
        return realmGet$curver();
    }

    public void setCurver(int curver) {
        realmSet$curver(curver);
    }

    public int getFunc_type() {
        return realmGet$func_type();
    }

    public void setFunc_type(int func_type) {
        realmSet$func_type(func_type);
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

    public int getMtype() {
        return realmGet$mtype();
    }

    public void setMtype(int mtype) {
        realmSet$mtype(mtype);
    }

    public String getMusic_play_count() {
        return realmGet$music_play_count();
    }

    public void setMusic_play_count(String music_play_count) {
        realmSet$music_play_count(music_play_count);
    }

    public String getMusicdesc() {
        return realmGet$musicdesc();
    }

    public void setMusicdesc(String musicdesc) {
        realmSet$musicdesc(musicdesc);
    }

    public int getMusiclength() {
        return realmGet$musiclength();
    }

    public void setMusiclength(int musiclength) {
        realmSet$musiclength(musiclength);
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

    public String getResdesc() {
        return realmGet$resdesc();
    }

    public void setResdesc(String resdesc) {
        realmSet$resdesc(resdesc);
    }

    public String getResurl() {
        return realmGet$resurl();
    }

    public void setResurl(String resurl) {
        realmSet$resurl(resurl);
    }

    public int getNeedcoin() {
        return realmGet$needcoin();
    }

    public void setNeedcoin(int needcoin) {
        realmSet$needcoin(needcoin);
    }

    public String getShare_content() {
        return realmGet$share_content();
    }

    public void setShare_content(String share_content) {
        realmSet$share_content(share_content);
    }

    public int getIndexPerson() {
        return realmGet$indexPerson();
    }

    public void setIndexPerson(int indexPerson) {
        realmSet$indexPerson(indexPerson);
    }

    public boolean isListCheck() {
        return isListCheck;
    }

    public void setListCheck(boolean listCheck) {
        isListCheck = listCheck;
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    @Deprecated
    public boolean isNewItem() {
        return realmGet$newItem();
    }

    public void setNewItem(boolean newItem) {
        realmSet$newItem(newItem);
    }

    // 加密的音频文件带 .zenvitor 后缀
    public String getRealPath() {
        // TextUtils.isEmpty also covers null, so a missing URL returns "" before
        // Utils.url2FileName ever sees it.
        if (TextUtils.isEmpty(getMusicurl())) {
            return "";
        }
        // Example: with curver 3 the prefix is "v3", so the result is AUDIO_ROOT_PATH + "v3_" +
        // the URL's file name, plus the suffix when a secret is present.
        String verName = "v" + getCurver();
        // A non-empty music_secret appends ".zenvitor", so this path differs from
        // getDecryptionPath only by that suffix. With no secret the two paths are equal.
        return StressConfig.AUDIO_ROOT_PATH() + verName + "_" + Utils.url2FileName(getMusicurl()) + (TextUtils.isEmpty(getMusic_secret()) ? "" : ".zenvitor");
    }


    /**
     * Same name as getRealPath without the ".zenvitor" suffix; it also returns "" when musicurl is
     * empty.
     */
    public String getDecryptionPath() {
        if (TextUtils.isEmpty(getMusicurl())) {
            return "";
        }
        // This builds the same prefix from curver as getRealPath, so any change to the naming
        // scheme has to be made in both methods to keep the two names differing only by the
        // suffix.
        String verName = "v" + getCurver();
        return StressConfig.AUDIO_ROOT_PATH() + verName + "_" + Utils.url2FileName(getMusicurl());
    }

    /**
     * This tests getRealPath, so for an item with a secret it checks the suffixed file, not the
     * one at getDecryptionPath.
     */
    public boolean isExist() {
        return SDUtils.pathIsExist(getRealPath());
    }

    /**
     * Example: newItem true and no file at getRealPath gives true; once the file exists, or when
     * newItem is false, the result is false.
     */
    public boolean itemIsNew() {
        return !isExist() && isNewItem();
    }

    /**
     * Example: needcoin 5 with a URL but an empty etag is locked; needcoin 0 and needvip 0 is
     * never locked, whatever the URL and etag hold.
     */
    public boolean isLock() {
        return (getNeedcoin() != 0 || getNeedvip() != 0) && (TextUtils.isEmpty(getMusicurl()) || TextUtils.isEmpty(getMusicurl_etag()));
    }

    /**
     * Example: buytype "1,2" gives true, and so does "12", because contains matches the character
     * anywhere in the text.
     */
    public boolean isShareItem() {
        if (TextUtils.isEmpty(realmGet$buytype()))
            return false;
        return realmGet$buytype().contains("2");
    }

    public int getFunc_id() {
        return realmGet$func_id();
    }

    public void setFunc_id(int func_id) {
        realmSet$func_id(func_id);
    }

    public int getShould_delete() {
        return realmGet$should_delete();
    }

    public void setShould_delete(int should_delete) {
        realmSet$should_delete(should_delete);
    }

    public String getBuytype() {
        return realmGet$buytype();
    }

    public void setBuytype(String buytype) {
        realmSet$buytype(buytype);
    }

    public int getShare_need_count() {
        return realmGet$share_need_count();
    }

    public void setShare_need_count(int share_need_count) {
        realmSet$share_need_count(share_need_count);
    }

    public int getShare_request_count() {
        return realmGet$share_request_count();
    }

    public void setShare_request_count(int share_request_count) {
        realmSet$share_request_count(share_request_count);
    }

    public String getShare_request_link() {
        return realmGet$share_request_link();
    }

    public void setShare_request_link(String share_request_link) {
        realmSet$share_request_link(share_request_link);
    }

    public long getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public boolean isNeedSync() {
        return realmGet$needSync();
    }

    /**
     * A request for true while FenroRenUtils.isLogin() is false is dropped, and the earlier value
     * stays. false is always stored, so clearing the flag never depends on login state.
     */
    public void setNeedSync(boolean needSync) {

        //过滤掉没有登录也会立即去同步的问题
        if (needSync) {
            if (FenroRenUtils.isLogin()) {
                realmSet$needSync(needSync);
            }
        } else {
            realmSet$needSync(needSync);
        }

    }

    /**
     * Here the realmGet$ overrides just return fields; on a managed object Realm's proxy replaces
     * them, which is why the public getters above call these instead of reading fields.
     */
    @Override
    public boolean realmGet$alreadyShowIntro() {
        return alreadyShowIntro;
    }

    @Override
    public int realmGet$article_id() {
        return article_id;
    }

    @Override
    public String realmGet$article_url() {
        return article_url;
    }

    @Override
    public String realmGet$badge_text() {
        return badge_text;
    }

    @Override
    public int realmGet$badge_type() {
        return badge_type;
    }

    @Override
    public String realmGet$buytype() {
        return buytype;
    }

    @Override
    public int realmGet$category_id() {
        return category_id;
    }

    @Override
    public HumanCategoryInfo realmGet$category_info() {
        return category_info;
    }

    @Override
    public int realmGet$curver() {
        return curver;
    }

    @Override
    public int realmGet$func_id() {
        return func_id;
    }

    @Override
    public int realmGet$func_type() {
        return func_type;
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
    public float realmGet$indexFloat() {
        return indexFloat;
    }

    @Override
    public int realmGet$indexPerson() {
        return indexPerson;
    }

    @Override
    public int realmGet$lastCurver() {
        return lastCurver;
    }

    @Override
    public String realmGet$lastMusicurl() {
        return lastMusicurl;
    }

    @Override
    public float realmGet$lastPlayPercent() {
        return lastPlayPercent;
    }

    @Override
    public long realmGet$lastPlayTime() {
        return lastPlayTime;
    }

    @Override
    public float realmGet$likeIndex() {
        return likeIndex;
    }

    @Override
    public long realmGet$likeUpdateTime() {
        return likeUpdateTime;
    }

    @Override
    public int realmGet$mtype() {
        return mtype;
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
    public String realmGet$musicdesc() {
        return musicdesc;
    }

    @Override
    public int realmGet$musiclength() {
        return musiclength;
    }

    @Override
    public String realmGet$musicurl() {
        return musicurl;
    }

    @Override
    public String realmGet$musicurl_etag() {
        return musicurl_etag;
    }

    @Override
    public boolean realmGet$needSync() {
        return needSync;
    }

    @Override
    public boolean realmGet$needSyncLike() {
        return needSyncLike;
    }

    @Override
    public int realmGet$needcoin() {
        return needcoin;
    }

    @Override
    public int realmGet$needvip() {
        return needvip;
    }

    @Override
    public boolean realmGet$newItem() {
        return newItem;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$price_origin() {
        return price_origin;
    }

    @Override
    public String realmGet$resdesc() {
        return resdesc;
    }

    @Override
    public String realmGet$resurl() {
        return resurl;
    }

    @Override
    public String realmGet$share_content() {
        return share_content;
    }

    @Override
    public int realmGet$share_need_count() {
        return share_need_count;
    }

    @Override
    public int realmGet$share_request_count() {
        return share_request_count;
    }

    @Override
    public String realmGet$share_request_link() {
        return share_request_link;
    }

    @Override
    public int realmGet$should_delete() {
        return should_delete;
    }

    @Override
    public int realmGet$single_auth() {
        return single_auth;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    /**
     * The realmSet$ overrides assign fields with no checks; in particular realmSet$needSync stores
     * true regardless of login state.
     */
    @Override
    public void realmSet$alreadyShowIntro(boolean alreadyShowIntro) {
        this.alreadyShowIntro = alreadyShowIntro;
    }

    @Override
    public void realmSet$article_id(int article_id) {
        this.article_id = article_id;
    }

    @Override
    public void realmSet$article_url(String article_url) {
        this.article_url = article_url;
    }

    @Override
    public void realmSet$badge_text(String badge_text) {
        this.badge_text = badge_text;
    }

    @Override
    public void realmSet$badge_type(int badge_type) {
        this.badge_type = badge_type;
    }

    @Override
    public void realmSet$buytype(String buytype) {
        this.buytype = buytype;
    }

    @Override
    public void realmSet$category_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * Stores the reference as given; passing null clears the link on this object.
     */
    @Override
    public void realmSet$category_info(HumanCategoryInfo category_info) {
        this.category_info = category_info;
    }

    @Override
    public void realmSet$curver(int curver) {
        this.curver = curver;
    }

    @Override
    public void realmSet$func_id(int func_id) {
        this.func_id = func_id;
    }

    @Override
    public void realmSet$func_type(int func_type) {
        this.func_type = func_type;
    }

    /**
     * This sets the primary key field; on an object already managed by Realm, changing the primary
     * key is rejected, so new ids belong on unmanaged instances.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$indexFloat(float indexFloat) {
        this.indexFloat = indexFloat;
    }

    @Override
    public void realmSet$indexPerson(int indexPerson) {
        this.indexPerson = indexPerson;
    }

    @Override
    public void realmSet$lastCurver(int lastCurver) {
        this.lastCurver = lastCurver;
    }

    @Override
    public void realmSet$lastMusicurl(String lastMusicurl) {
        this.lastMusicurl = lastMusicurl;
    }

    @Override
    public void realmSet$lastPlayPercent(float lastPlayPercent) {
        this.lastPlayPercent = lastPlayPercent;
    }

    @Override
    public void realmSet$lastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    @Override
    public void realmSet$likeIndex(float likeIndex) {
        this.likeIndex = likeIndex;
    }

    @Override
    public void realmSet$likeUpdateTime(long likeUpdateTime) {
        this.likeUpdateTime = likeUpdateTime;
    }

    @Override
    public void realmSet$mtype(int mtype) {
        this.mtype = mtype;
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
    public void realmSet$musicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    @Override
    public void realmSet$musiclength(int musiclength) {
        this.musiclength = musiclength;
    }

    @Override
    public void realmSet$musicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    @Override
    public void realmSet$musicurl_etag(String musicurl_etag) {
        this.musicurl_etag = musicurl_etag;
    }

    @Override
    public void realmSet$needSync(boolean needSync) {
        this.needSync = needSync;
    }

    @Override
    public void realmSet$needSyncLike(boolean needSyncLike) {
        this.needSyncLike = needSyncLike;
    }

    @Override
    public void realmSet$needcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    @Override
    public void realmSet$needvip(int needvip) {
        this.needvip = needvip;
    }

    @Override
    public void realmSet$newItem(boolean newItem) {
        this.newItem = newItem;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$price_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    @Override
    public void realmSet$resdesc(String resdesc) {
        this.resdesc = resdesc;
    }

    @Override
    public void realmSet$resurl(String resurl) {
        this.resurl = resurl;
    }

    @Override
    public void realmSet$share_content(String share_content) {
        this.share_content = share_content;
    }

    @Override
    public void realmSet$share_need_count(int share_need_count) {
        this.share_need_count = share_need_count;
    }

    @Override
    public void realmSet$share_request_count(int share_request_count) {
        this.share_request_count = share_request_count;
    }

    @Override
    public void realmSet$share_request_link(String share_request_link) {
        this.share_request_link = share_request_link;
    }

    @Override
    public void realmSet$should_delete(int should_delete) {
        this.should_delete = should_delete;
    }

    @Override
    public void realmSet$single_auth(int single_auth) {
        this.single_auth = single_auth;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    /**
     * updated_at is stored as the raw long it receives, with no unit conversion.
     */
    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
