/*
 * Declares what the mine screen's view must offer the code that drives it. It has setters for
 * text, colors, alpha, visibility and images, boolean queries about which image views exist, list
 * setters that fill each section, and hooks for login, sharing, ads and the end of a refresh. It
 * declares no state and no order of calls; each implementation decides how a call reaches its
 * widgets.
 */
package com.ixlanex.brainmusic.presenter.mine;

import android.graphics.Paint;

import com.fenroren.commonlib.service.ResultCallback;
import com.ixlanex.brainmusic.model.MineAd;
import com.ixlanex.brainmusic.model.mine.MyRecordItem;
import com.ixlanex.brainmusic.model.mine.NewMineItem;

import java.util.List;

public interface MineInterface {

    void updateLabels();

    String getUserNameTextViewString();

    /**
     * Paired with getUserNameTextViewString, this gives a caller the name text and the Paint that
     * draws it, for example to measure the text before calling setUserNameTextViewWidth.
     */
    Paint getUserNameTextViewPaint();

    void setRoundLayoutColor(int color);

    void setRootLayoutVisibility(int isGone);

    void loadSDRoundImageView(String img);

    void setMsgIconAlpha(float alpha);

    void setSkinIconAlpha(float alpha);

    void setSetIconAlpha(float alpha);

    void setTopBarImgUserAvatar(String img);

    void setTopBgImg(int resourceId);

    void setUserShadowVisibility(int visibility);

    void setUserShadowAlpha(float alpha);

    void setLightShadowLayoutImageViewVisibility(int isVisible);

    void setImgUserAvatar(String img);

    void setUserNameText(String userInfoName);

    void setUserNameTextViewWidth(int width);

    void setRedPointViewVisibility(int isGone);

    void setUserNameTextColor(int color);

    void setMsgIconTextColor(int color);

    void setSkinIconTextColor(int color);

    void setSetIconTextColor(int color);

    void setSDRoundImageViewVisibility(int visibility);

    void setSleepReportTextColor(int color);

    /**
     * Overloads the String version, so the avatar can come from a resource id instead of an image
     * string; setTopBarImgUserAvatar has the same pair.
     */
    void setImgUserAvatar(int resourceId);

    void setTopBarImgUserAvatar(int resourceId);

    void setMedalCount(int achieveNum);

    void setTopRecyclerViewVisibility(int isGone);

    boolean hasMineBabyImageView();

    boolean hasMineVipImageView();

    void setCardBgImageView(int resourceId);

    void setBabyTitleTextColor(int color);

    void setBabyMsgTextColor(int color);

    void setBabyMsgText(String babyMsg);

    void setVipTitleText(String vipTitle);

    void setVipTitleTextColor(int color);

    void setVipMsgText(String vipMsg);

    void setVipMsgTextColor(int color);

    void setCardTitleTextColor(int color);

    void setSDRoundImageViewAlpha(float alpha);

    void setSDRoundImageViewListener(MineAd mineAd);

    void refreshComplete();

    boolean hasMineVoiceImageView();

    void setVoiceTitleTextColor(int color);

    void setVoiceMsgText(String msg);

    void setVoiceMsgTextColor(int color);

    void setClipRoundCornerViewVisibility(int visibility);

    void setClipRoundCornerViewColor(int icon);

    void setClipRoundCornerViewHeight(int statusBarHeight);

    /**
     * Each section gets its own list of NewMineItem, except setRecordData, which takes
     * MyRecordItem entries.
     */
    void setIntegralData(List<NewMineItem> dataList);

    void setPlayData(List<NewMineItem> dataList);

    void setRecordData(List<MyRecordItem> dataList);

    void setOtherData(List<NewMineItem> dataList);

    void setShoppingData(List<NewMineItem> dataList);

    void setAdapterDarkMode(boolean styleManagerInDarkMode);

    boolean hasMineNoAdImageView();

    void loginRequest();

    void setArrowImageView(int arrowResID);

    void doShareApp(int icon);

    /**
     * Returns nothing and reports its Boolean outcome through the callback instead.
     */
    void loadMineFlowAd(ResultCallback<Boolean> resultCallback);

    void setMineFlowAdVisibility(int visibility);

    void setADViewVisibility(int visibility);

    /**
     * Paired with hideMineNoAdImageView, while hasMineNoAdImageView lets a caller ask first
     * whether the view exists.
     */
    void showMineNoAdImageView();

    void hideMineNoAdImageView();

    void setRootLayoutColor(int color);

    /**
     * Takes an absolute file path rather than a resource id.
     */
    void displayApng(String absolutePath);
}
