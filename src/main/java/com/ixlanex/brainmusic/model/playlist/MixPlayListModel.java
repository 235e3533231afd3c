/*
 * Mutable data holder for one playlist entry: display texts, cover images, prices, favourite and
 * tag objects, a music list, several id and type ints, and long fields head, next and
 * playlist_item_id. There is no logic beyond getters and setters, and nothing checks or relates
 * the values. layoutType starts as LAYOUT_SIMPLE and is meant to hold one of the two layout
 * constants, though its setter accepts any int. Fields are declared among the accessors, so a
 * field may appear after the methods that use it.
 */
package com.ixlanex.brainmusic.model.playlist;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.util.List;

public class MixPlayListModel {

    /**
     * 不同的item类型
     */

    public static final int LAYOUT_SIMPLE = 1001;//简单平铺的布局
    /**
     * The two constants differ (1001 and 1002) so code comparing layoutType can tell the two item
     * kinds apart.
     */
    public static final int LAYOUT_FOOT_NOTE = 1002;//带足注的布局


    /**
     * head and next are plain longs that stay 0 until set; this class does not link entries
     * through them.
     */
    private long head;
    private long next;
    private long playlist_item_id;
    /**
     * Explicitly false, the same as the default; the accessors expose it as isAddChain and
     * setAddChain.
     */
    private boolean isAddChain = false;

    public boolean isAddChain() {
        return isAddChain;
    }

    public void setAddChain(boolean addChain) {
        isAddChain = addChain;
    }

    /**
     * mTagInfo is declared further down and is null until setTagInfo is called.
     */
    public TagInfo getTagInfo() {
        return mTagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        mTagInfo = tagInfo;
    }

    /**
     * rate and pitch are 0, not 1, until set, and no range is enforced here.
     */
    private float rate;
    private float pitch;



    private TagInfo mTagInfo;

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

    /**
     * needSync is declared after its accessors and is false until set.
     */
    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    private boolean needSync;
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


    /**
     * Returned as stored and null until set; the same object is shared with whoever set it.
     */
    public FavouriteBean getFavouriteBean() {
        return favouriteBean;
    }

    public void setFavouriteBean(FavouriteBean favouriteBean) {
        this.favouriteBean = favouriteBean;
    }

    private FavouriteBean favouriteBean;//收藏实体类
    /**
     * Exposed as isVip and setVip; false until set.
     */
    private boolean isVip;
    private String mPlayListName;//播放列表名
    private String mSubTitle;//副标题
    private String mCreator;//创建人
    private String articleJson;
    private String cover;
    private String auditionCover;
    private String footNote;
    private int index;
    private int like_id;
    private int func_id;
    private int func_type;

    private int mPlayTime;

    /**
     * The setter keeps the caller's list and the getter returns that same list, so a change made
     * on either side shows on the other.
     */
    private List<OfficialPlayListDetail.PlaylistDetailBean.MusicListBean> mMusicListBeans;


    /**
     * The setter does not validate, so any int can replace LAYOUT_SIMPLE.
     */
    private int layoutType = LAYOUT_SIMPLE;//当前item的类型
    /**
     * Prices are kept as text; nothing here parses or compares them.
     */
    private String price;
    private String price_origin;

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
        mPlayListName = playListName;
    }

    public String getCreator() {
        return mCreator;
    }

    public void setCreator(String creator) {
        mCreator = creator;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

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
        mPlayTime = playTime;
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
        this.layoutType = layoutType;
    }

    public List<OfficialPlayListDetail.PlaylistDetailBean.MusicListBean> getMusicListBeans() {
        return mMusicListBeans;
    }

    public void setMusicListBeans(List<OfficialPlayListDetail.PlaylistDetailBean.MusicListBean> musicListBeans) {
        mMusicListBeans = musicListBeans;
    }
}
