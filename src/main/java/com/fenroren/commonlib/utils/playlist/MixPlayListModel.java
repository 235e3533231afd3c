/*
 * Holds the display and playback data for one playlist entry in a mix list, such as cover, prices,
 * names, rate and pitch, favourite and tag info, and the entry's music list. It has no logic
 * beyond getters and setters, so every value is stored and returned exactly as given, without
 * checks. Unset fields keep Java defaults (null, 0, false), except layoutType, which starts as
 * LAYOUT_SIMPLE. The getters and setters for the m-prefixed fields drop the prefix, e.g.
 * getPlayListName returns mPlayListName.
 */
package com.fenroren.commonlib.utils.playlist;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.util.List;

public class MixPlayListModel {

    /**
     * These two constants are the only layout values the class names; layoutType holds one of them
     * by default but is not limited to them.
     */
    public static final int LAYOUT_SIMPLE = 1001;
    public static final int LAYOUT_FOOT_NOTE = 1002;

    private String cover;
    private String auditionCover;
    private String articleJson;
    /**
     * Prices are kept as strings and never parsed here, so any format the caller supplies passes
     * through.
     */
    private String price;
    private String price_origin;
    private String mPlayListName;
    private String mCreator;
    private String mSubTitle;
    private String footNote;
    private boolean isVip;
    /**
     * Plain int with no unit or range enforced by this class.
     */
    private int mPlayTime;
    private int func_type;
    private int func_id;
    private float rate;
    private float pitch;
    private boolean needSync;
    /**
     * head and next are independent long values; nothing here links them to playlist_item_id or to
     * each other.
     */
    private long head;
    private long next;
    private long playlist_item_id;
    private FavouriteBean favouriteBean;
    private int index;
    /**
     * Explicitly false, the same as the Java default, so an entry is not in the add-chain state
     * until setAddChain(true).
     */
    private boolean isAddChain = false;
    private TagInfo mTagInfo;
    private int like_id;
    /**
     * Entries never given a layout render with the simple layout.
     */
    private int layoutType = LAYOUT_SIMPLE;
    /**
     * The setter stores the caller's list reference directly, so later changes to that list show
     * through the getter.
     */
    private List<PlaylistDetailBean.MusicListBean> mMusicListBeans;

    public boolean isAddChain() {
        return isAddChain;
    }

    public void setAddChain(boolean addChain) {
        isAddChain = addChain;
    }

    public TagInfo getTagInfo() {
        return mTagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        mTagInfo = tagInfo;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public long getHead() {
        return head;
    }

    public void setHead(long head) {
        this.head = head;
    }

    public long getNext() {
        return next;
    }

    public void setNext(long next) {
        this.next = next;
    }

    public long getPlaylist_item_id() {
        return playlist_item_id;
    }

    public void setPlaylist_item_id(long playlist_item_id) {
        this.playlist_item_id = playlist_item_id;
    }

    public FavouriteBean getFavouriteBean() {
        return favouriteBean;
    }

    public void setFavouriteBean(FavouriteBean favouriteBean) {
        this.favouriteBean = favouriteBean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public String getArticleJson() {
        return articleJson;
    }

    public void setArticleJson(String articleJson) {
        this.articleJson = articleJson;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuditionCover() {
        return auditionCover;
    }

    public void setAuditionCover(String auditionCover) {
        this.auditionCover = auditionCover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public String getPlayListName() {
        return mPlayListName;
    }

    public void setPlayListName(String playListName) {
        this.mPlayListName = playListName;
    }

    public String getCreator() {
        return mCreator;
    }

    public void setCreator(String creator) {
        this.mCreator = creator;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
    }

    /**
     * The boolean field isVip is exposed as isVip and setVip.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getPlayTime() {
        return mPlayTime;
    }

    public void setPlayTime(int playTime) {
        this.mPlayTime = playTime;
    }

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

    public String getFootNote() {
        return footNote;
    }

    public void setFootNote(String footNote) {
        this.footNote = footNote;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        // Any int is accepted, so a value other than the two constants is stored as is and is left
        // to callers to handle.
        this.layoutType = layoutType;
    }

    public List<PlaylistDetailBean.MusicListBean> getMusicListBeans() {
        return mMusicListBeans;
    }

    public void setMusicListBeans(List<PlaylistDetailBean.MusicListBean> musicListBeans) {
        // A null list is accepted and later returned unchanged by getMusicListBeans.
        mMusicListBeans = musicListBeans;
    }
}
