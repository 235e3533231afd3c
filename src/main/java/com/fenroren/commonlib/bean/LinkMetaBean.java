/*
 * Carries the parameters of a link target (a numeric type, many id strings, a keyword, a style and
 * a few user fields) and moves them between Android components as a Parcelable. Most ids are kept
 * as the raw strings they were set with and are turned into ints only when read, so any value that
 * will not parse reads back as 0. The Parcel constructor and writeToParcel share one fixed field
 * order. The static copy maps an instance onto a MessageMetaData and passes the already parsed int
 * ids. path, userName, user_id, level_id and medal_id are not in the parcel, so they do not
 * survive a trip through one.
 */
package com.fenroren.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Setters take strings but most getters return int, so a value can change on the way out:
 * setArticle_id("007") later reads as 7, and "abc" reads as 0.
 */
public class LinkMetaBean implements Parcelable {
    /**
     * Leaves all string ids null, type, level_id and medal_id at 0 and path empty; with null ids
     * every int getter returns 0.
     */
    public LinkMetaBean() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them: type first as an int, then 28
     * strings. Adding, removing or reordering a field on one side but not the other shifts every
     * later value into the wrong field. Fields not read here keep their initial values, so path
     * comes back as an empty string and userName, user_id, level_id and medal_id come back as null
     * or 0.
     */
    protected LinkMetaBean(Parcel in) {
        this.type = in.readInt();
        this.code = in.readString();
        this.gift_id = in.readString();
        this.article_id = in.readString();
        this.topic_id = in.readString();
        this.choice_id = in.readString();
        this.voice_id = in.readString();
        this.tag_id = in.readString();
        this.broadcast_id = in.readString();
        this.prepare_id = in.readString();
        this.prepare_time = in.readString();
        this.category_id = in.readString();
        this.password = in.readString();
        this.star_id = in.readString();
        this.id = in.readString();
        this.goods_id = in.readString();
        this.brain_id = in.readString();
        this.brain_id2 = in.readString();
        this.brain_id3 = in.readString();
        this.coax_id = in.readString();
        this.recommend_id = in.readString();
        this.playlist_id = in.readString();
        this.link_id = in.readString();
        this.tab_id = in.readString();
        this.ad_id = in.readString();
        this.keyword = in.readString();
        this.style = in.readString();
        this.who = in.readString();
        this.activity_link = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this static field; it must stay public
     * static final and be named CREATOR for unmarshalling to find it.
     */
    public static final Creator<LinkMetaBean> CREATOR = new Creator<LinkMetaBean>() {
        @Override
        public LinkMetaBean createFromParcel(Parcel in) {
            return new LinkMetaBean(in);
        }

        @Override
        public LinkMetaBean[] newArray(int size) {
            // Allocates an array of the given size with every slot null; createFromParcel supplies
            // the entries.
            return new LinkMetaBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Starts as an empty string rather than null, so getPath returns "" until it is set; after
     * setPath(null) it returns null.
     */
    private String path = "";

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    private String user_id;
    /**
     * Stored directly as an int, unlike the string-backed ids. Like medal_id, it is not written to
     * the parcel.
     */
    private int level_id;

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getMedal_id() {
        return medal_id;
    }

    public void setMedal_id(int medal_id) {
        this.medal_id = medal_id;
    }

    private int medal_id;
    private String activity_link;

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    private String who;

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    /**
     * Parses the stored string with Integer.parseInt and returns 0 on any failure. null, "",
     * "abc", " 3" (no trimming) and a value past the int range such as "2147483648" all give 0,
     * while "-2" gives -2. Every int getter below that reads a string field follows the same rule.
     */
    public int getStyle() {
        try {
            return Integer.parseInt(style);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setStyle(String style) {
        this.style = style;
    }

    private String style;
    /**
     * Defaults to 0 and is the only parceled field written as an int rather than a string.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String keyword;
    /**
     * These ids keep whatever text was set, even non-numeric text; the parse happens only in the
     * getters, so beans holding "5" and "05" read back the same value.
     */
    private String article_id;
    private String topic_id;
    private String choice_id;
    private String voice_id;
    private String tag_id;
    private String broadcast_id;
    private String prepare_id;
    private String prepare_time;
    private String category_id;
    private String password;
    private String star_id;
    private String id;
    private String goods_id;
    private String brain_id;
    private String brain_id2;
    private String brain_id3;
    private String coax_id;
    private String recommend_id;
    private String playlist_id;
    private String code;
    private String gift_id;
    /**
     * Unlike the ids above, link_id, tab_id and ad_id are returned as unchanged strings, so
     * non-numeric values keep their text.
     */
    private String link_id;
    private String tab_id;
    private String ad_id;

    public int getArticle_id() {
        try {
            return Integer.parseInt(article_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public int getTopic_id() {
        try {
            return Integer.parseInt(topic_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public int getChoice_id() {
        try {
            return Integer.parseInt(choice_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setChoice_id(String choice_id) {
        this.choice_id = choice_id;
    }

    public int getVoice_id() {
        try {
            return Integer.parseInt(voice_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    public int getTag_id() {
        try {
            return Integer.parseInt(tag_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public int getBroadcast_id() {
        try {
            return Integer.parseInt(broadcast_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setBroadcast_id(String broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public int getPrepare_id() {
        try {
            return Integer.parseInt(prepare_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setPrepare_id(String prepare_id) {
        this.prepare_id = prepare_id;
    }

    public int getPrepare_time() {
        try {
            return Integer.parseInt(prepare_time);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setPrepare_time(String prepare_time) {
        this.prepare_time = prepare_time;
    }

    public int getCategory_id() {
        try {
            return Integer.parseInt(category_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * Reads password through the same parse as the ids, so leading zeros are dropped: "0042" reads
     * as 42, and any text with non-digits reads as 0.
     */
    public int getPassword() {
        try {
            return Integer.parseInt(password);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getStar_id() {
        try {
            return Integer.parseInt(star_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setStar_id(String star_id) {
        this.star_id = star_id;
    }

    public int getId() {
        try {
            return Integer.parseInt(id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGoods_id() {
        try {
            return Integer.parseInt(goods_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getBrain_id() {
        try {
            return Integer.parseInt(brain_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setBrain_id(String brain_id) {
        this.brain_id = brain_id;
    }

    public int getBrain_id2() {
        try {
            return Integer.parseInt(brain_id2);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setBrain_id2(String brain_id2) {
        this.brain_id2 = brain_id2;
    }

    public int getBrain_id3() {
        try {
            return Integer.parseInt(brain_id3);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setBrain_id3(String brain_id3) {
        this.brain_id3 = brain_id3;
    }


    public int getCoax_id() {
        try {
            return Integer.parseInt(coax_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setCoax_id(String coax_id) {
        this.coax_id = coax_id;
    }

    public int getRecommend_id() {
        try {
            return Integer.parseInt(recommend_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }


    public int getPlaylist_id() {
        try {
            return Integer.parseInt(playlist_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public int getCode() {
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getGift_id() {
        try {
            return Integer.parseInt(gift_id);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public String getTab_id() {
        return tab_id;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    /**
     * Returns null for a null argument; otherwise it fills a new MessageMetaData field by field
     * through this class's getters. The int-returning getters hand over parsed values, so an
     * article_id of "x1" arrives as 0. tab_id, style, prepare_id, prepare_time and password are
     * not copied. path, userName, user_id, level_id and medal_id are copied, even though the
     * parcel does not carry them.
     */
    public static MessageMetaData copy(LinkMetaBean linkMetaBean) {
        MessageMetaData target = new MessageMetaData();
        if (linkMetaBean == null) {
            return null;
        }
        target.setKeyword(linkMetaBean.getKeyword());
        target.setAd_id(linkMetaBean.getAd_id());
        target.setCode(linkMetaBean.getCode());
        target.setType(linkMetaBean.getType());
        target.setArticle_id(linkMetaBean.getArticle_id());
        target.setGoods_id(linkMetaBean.getGoods_id());
        target.setBrain_id(linkMetaBean.getBrain_id());
        target.setBrain_id2(linkMetaBean.getBrain_id2());
        target.setBrain_id3(linkMetaBean.getBrain_id3());
        target.setBroadcast_id(linkMetaBean.getBroadcast_id());
        target.setGift_id(linkMetaBean.getGift_id());
        target.setChoice_id(linkMetaBean.getChoice_id());
        target.setLink_id(linkMetaBean.getLink_id());
        target.setCategory_id(linkMetaBean.getCategory_id());
        target.setCoax_id(linkMetaBean.getCoax_id());
        target.setStar_id(linkMetaBean.getStar_id());
        target.setId(linkMetaBean.getId());
        target.setVoice_id(linkMetaBean.getVoice_id());
        target.setTopic_id(linkMetaBean.getTopic_id());
        target.setPlaylist_id(linkMetaBean.getPlaylist_id());
        target.setRecommend_id(linkMetaBean.getRecommend_id());
        target.setWho(linkMetaBean.getWho());
        target.setTag_id(linkMetaBean.getTag_id());
        target.setActivity_link(linkMetaBean.getActivity_link());
        target.setLevel_id(linkMetaBean.getLevel_id());
        target.setMedal_id(linkMetaBean.getMedal_id());
        target.setUser_id(linkMetaBean.getUser_id());
        target.setUserName(linkMetaBean.getUserName());
        target.setPath(linkMetaBean.getPath());
        return target;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeString(this.gift_id);
        dest.writeString(this.article_id);
        dest.writeString(this.topic_id);
        dest.writeString(this.choice_id);
        dest.writeString(this.voice_id);
        dest.writeString(this.tag_id);
        dest.writeString(this.broadcast_id);
        dest.writeString(this.prepare_id);
        dest.writeString(this.prepare_time);
        dest.writeString(this.category_id);
        dest.writeString(this.password);
        dest.writeString(this.star_id);
        dest.writeString(this.id);
        dest.writeString(this.goods_id);
        dest.writeString(this.brain_id);
        dest.writeString(this.brain_id2);
        dest.writeString(this.brain_id3);
        dest.writeString(this.coax_id);
        dest.writeString(this.recommend_id);
        dest.writeString(this.playlist_id);
        dest.writeString(this.link_id);
        dest.writeString(this.tab_id);
        dest.writeString(this.ad_id);
        dest.writeString(this.keyword);
        dest.writeString(this.style);
        dest.writeString(this.who);
        dest.writeString(this.activity_link);
    }
}
