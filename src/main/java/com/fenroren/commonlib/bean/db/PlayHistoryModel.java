/*
 * Holds one play-history record: a title, subtitle, cover, function type and id, then three
 * parallel slots numbered 1 to 3, followed by the owning userId and a unique string. Each slot is
 * spread over fields that share its digit, such as bid2, bname2, bvip2, bcolor2, img2, isPlay2,
 * volume2, pitch2, rate2, price2 and price_orgin2. A slot is therefore read or written by using
 * one suffix across all of them. Accessors only assign and return; no field is checked or derived
 * from another. Storage goes through playHistoryDao(), whose table is not among the statements in
 * CoDataBase.EXTRA_TABLES.
 */
package com.fenroren.commonlib.bean.db;

public class PlayHistoryModel {

    /**
     * The key is a private int with both a getter and a setter, unlike the public id fields of
     * AlarmInfoModel and PlayListItemModel.
     */
    private int id;
    private String title;
    private String sec_tltle;
    /**
     * func_type and func_id are plain ints with no range enforced here; whatever values the caller
     * sets are kept.
     */
    private int func_type;
    private int func_id;
    private String cover;
    private String img1;
    private String img2;
    private String img3;
    /**
     * Slot fields come in threes, and nothing indexes them. Adding a fourth slot means a new
     * field, getter and setter for every per-slot property.
     */
    private int bid1;
    private int bid2;
    private int bid3;
    private String bname1;
    private String bname2;
    private String bname3;
    /**
     * bvip1 to bvip3 are booleans with is-prefixed getters, while isPlay1 to isPlay3 below are
     * ints, so the two kinds of flag are read and set differently.
     */
    private boolean bvip1;
    private boolean bvip2;
    private boolean bvip3;
    private String bcolor1;
    private String bcolor2;
    private String bcolor3;
    /**
     * Stored as an int, not a boolean; the class gives no meaning to particular values, so callers
     * decide what each value stands for.
     */
    private int isPlay1;
    private int isPlay2;
    private int isPlay3;
    /**
     * volume, pitch and rate for each slot are floats with no bounds check, so out-of-range or NaN
     * values pass through unchanged.
     */
    private float volume1;
    private float volume2;
    private float volume3;
    private float pitch1;
    private float pitch2;
    private float pitch3;
    private float rate1;
    private float rate2;
    private float rate3;
    /**
     * A long, while the other beans keep user ids as an int user_id; moving a value between them
     * needs a widening or narrowing conversion.
     */
    private long userId;
    /**
     * price and price_orgin for each slot are floats, so amounts carry binary rounding. For
     * example, 0.1f holds about 0.100000001, and sums of such values may not equal the expected
     * decimal total.
     */
    private float price1;
    private float price2;
    private float price3;
    private float price_orgin1;
    private float price_orgin2;
    private float price_orgin3;
    /**
     * A free String with no uniqueness check in this class. Since equals and hashCode are not
     * overridden, two objects with the same unique value still count as different objects in
     * collections.
     */
    private String unique;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSec_tltle() {
        return sec_tltle;
    }

    public void setSec_tltle(String sec_tltle) {
        this.sec_tltle = sec_tltle;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public int getBid1() {
        return bid1;
    }

    public void setBid1(int bid1) {
        this.bid1 = bid1;
    }

    public int getBid2() {
        return bid2;
    }

    public void setBid2(int bid2) {
        this.bid2 = bid2;
    }

    public int getBid3() {
        return bid3;
    }

    public void setBid3(int bid3) {
        this.bid3 = bid3;
    }

    public String getBname1() {
        return bname1;
    }

    public void setBname1(String bname1) {
        this.bname1 = bname1;
    }

    public String getBname2() {
        return bname2;
    }

    public void setBname2(String bname2) {
        this.bname2 = bname2;
    }

    public String getBname3() {
        return bname3;
    }

    public void setBname3(String bname3) {
        this.bname3 = bname3;
    }

    public boolean isBvip1() {
        return bvip1;
    }

    public void setBvip1(boolean bvip1) {
        this.bvip1 = bvip1;
    }

    public boolean isBvip2() {
        return bvip2;
    }

    public void setBvip2(boolean bvip2) {
        this.bvip2 = bvip2;
    }

    public boolean isBvip3() {
        return bvip3;
    }

    public void setBvip3(boolean bvip3) {
        this.bvip3 = bvip3;
    }

    public String getBcolor1() {
        return bcolor1;
    }

    public void setBcolor1(String bcolor1) {
        this.bcolor1 = bcolor1;
    }

    public String getBcolor2() {
        return bcolor2;
    }

    public void setBcolor2(String bcolor2) {
        this.bcolor2 = bcolor2;
    }

    public String getBcolor3() {
        return bcolor3;
    }

    public void setBcolor3(String bcolor3) {
        this.bcolor3 = bcolor3;
    }

    public int getIsPlay1() {
        return isPlay1;
    }

    public void setIsPlay1(int isPlay1) {
        this.isPlay1 = isPlay1;
    }

    public int getIsPlay2() {
        return isPlay2;
    }

    public void setIsPlay2(int isPlay2) {
        this.isPlay2 = isPlay2;
    }

    public int getIsPlay3() {
        return isPlay3;
    }

    public void setIsPlay3(int isPlay3) {
        this.isPlay3 = isPlay3;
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

    public float getRate1() {
        return rate1;
    }

    public void setRate1(float rate1) {
        this.rate1 = rate1;
    }

    public float getRate2() {
        return rate2;
    }

    public void setRate2(float rate2) {
        this.rate2 = rate2;
    }

    public float getRate3() {
        return rate3;
    }

    public void setRate3(float rate3) {
        this.rate3 = rate3;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public float getPrice1() {
        return price1;
    }

    public void setPrice1(float price1) {
        this.price1 = price1;
    }

    public float getPrice2() {
        return price2;
    }

    public void setPrice2(float price2) {
        this.price2 = price2;
    }

    public float getPrice3() {
        return price3;
    }

    public void setPrice3(float price3) {
        this.price3 = price3;
    }

    public float getPrice_orgin1() {
        return price_orgin1;
    }

    public void setPrice_orgin1(float price_orgin1) {
        this.price_orgin1 = price_orgin1;
    }

    public float getPrice_orgin2() {
        return price_orgin2;
    }

    public void setPrice_orgin2(float price_orgin2) {
        this.price_orgin2 = price_orgin2;
    }

    public float getPrice_orgin3() {
        return price_orgin3;
    }

    public void setPrice_orgin3(float price_orgin3) {
        this.price_orgin3 = price_orgin3;
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

}
