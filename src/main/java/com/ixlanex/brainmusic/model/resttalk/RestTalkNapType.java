/*
 * Stores one nap option as a Realm object: icon, title, nap time, text and background colours, an
 * int index and a float index, a tip flag, a sync flag and a nap-kind code, keyed by rid. Realm
 * persists the fields, so the setters of a managed instance must run inside a Realm write
 * transaction. The only logic is in setNeedSync, which lets the sync flag turn on only while
 * FenroRenUtils.isLogin() reports a login.
 */
package com.ixlanex.brainmusic.model.resttalk;

import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RestTalkNapType extends RealmObject {
    private int mNapIcon;
    private String mTitle;
    private int mNapTime;
    private int mTextColor;
    private int mBgColor;
    private float indexFloat;
    private boolean isShowTip;

    private boolean needSync;
    private int index;

    private int mNapType;//这个字段用来区别 分别是 自定义 10min 24min 40min 90min

    /**
     * rid is the Realm primary key, so each stored nap option needs its own rid. Adding a second
     * object with an existing rid as a new object fails.
     */
    @PrimaryKey
    private int rid;

    /**
     * Realm needs a public no-argument constructor. This one also sets index and needSync
     * explicitly, so a new record starts at index 0 and unsynced.
     */
    public RestTalkNapType() {
        index = 0;
        needSync = false;//开始默认没有被同步到服务器
    }

    public int getNapIcon() {
        return mNapIcon;
    }

    public void setNapIcon(int mNapIcon) {
        this.mNapIcon = mNapIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getNapTime() {
        return mNapTime;
    }

    public void setNapTime(int mNapTime) {
        this.mNapTime = mNapTime;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public void setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }

    public float getIndexFloat() {
        return indexFloat;
    }

    public void setIndexFloat(float indexFloat) {
        this.indexFloat = indexFloat;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    /**
     * Not a plain setter. A request for true is ignored while FenroRenUtils.isLogin() is false, so
     * the old value stays. A request for false always applies.
     */
    public void setNeedSync(boolean needSync) {
        // Example: while logged out with needSync already true, setNeedSync(true) changes nothing
        // and setNeedSync(false) still clears the flag.
        if (needSync) {//如果为false表示不用更新，那么必定更新数据库
            if (FenroRenUtils.isLogin()) {//如果未登录的话 不用更新数据库
                this.needSync = needSync;
            }
        } else {
            this.needSync = needSync;
        }

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNapType() {
        return mNapType;
    }

    public void setNapType(int mNapType) {
        this.mNapType = mNapType;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
