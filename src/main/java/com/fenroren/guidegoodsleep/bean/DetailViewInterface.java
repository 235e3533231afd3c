/*
 * Declares what a detail screen exposes so other code can drive it without touching its widgets.
 * It covers reading the host Activity and a CoLifeCycle, switching sections on and off, filling
 * text and images, passing lists to adapters, and controlling a like-state view, Lottie animations
 * and a play-status control. Every member except subData is abstract, so an implementer must
 * supply each one. An implementer also takes on every member of ICheckShow.
 */
package com.fenroren.guidegoodsleep.bean;

import android.app.Activity;
import android.view.View;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.utils.ICheckShow;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.util.List;

public interface DetailViewInterface extends ICheckShow {
    CoLifeCycle getCoLifeCycle();
    Activity getActivity();
    /**
     * Returns the play-status view typed only as View, so callers can position, animate or listen
     * to it without depending on its concrete widget class.
     */
    View getPlayStatusImageView();

    int getOprImageViewVisibility();
    void setOprImageViewVisibility(int oVisibility);

    void loadTopImageView(String bgUrl);
    void loadSupportImageView(String scenarios_music_icon);

    void setBaseRefreshLayoutVisibility(int visible);
    void setErrorRoundCornerRelativeLayoutVisibility(int visible);
    void setErrorLinearLayoutVisibility(int visible);

    void setLeanAdviceLinearLayoutVisibility(int visibility);
    void setTopTitleText(String title);
    void setNameText(String name);
    void setOnLineListenVisibility(int visibility);
    void setAuditionRoundCornerRelativeLayoutVisibility(int visibility);
    void setTitleText(String title);
    void setSaveImg(String save_url);
    void setTimeText(String title);
    void setSupportText(String title);
    void setSupportTextColor(int colorId);
    void setSupportImageView(int imgRes);
    void setSupportImageViewColorFilter(int colorId);
    void setSupportingledgeRoundCornerRelativeLayoutBgColor(int bgColor);
    void setSupportingledgeRoundCornerRelativeLayoutRadius(int radius);
    void setSupportingledgeRoundCornerRelativeLayoutVisibility(int visibility);
    void setIntroText(String intro);//               /*简介*/
    void setAuditionText(String owner);//              /*试听*/
    void setOnLineListenText(String owner);

    void setPayNoteLinearLayoutVisibility(int visibility);

    void setPayNoteText(String pay_note);
    void setVoiceTypeText(String man_voice);
    void setVoiceTypeVisibility(int visibility);
    void setJoinVipBackground(int colorId);
    void setJoinVipText(String paynotetitle);
    void setJoinVipTextColor(int colorId);
    void setPayLinearLayoutVisibility(int visibility);
    /**
     * The empty default body means implementers that ignore CourseBean updates need not override
     * it, and calling it on them has no effect.
     */
    default void subData(CourseBean bean) {}

    //    课程详情推荐数据
    void setRecommendsAdapterData(List<RecommendBean> datas);
//                    /*课程详情标签*/
    void setTagsAdapterData(List<TagInfo> datas);

    void setLikeStateViewVisibility(int visibility);//点赞view

    void setMoreInfoViewVisibility(int visibility);
    /**
     * Takes the whole like-state in one call: a status, a count, two colour strings, an icon
     * resource and three URLs. An implementer can therefore draw it without querying anything
     * else.
     */
    void initLikeStateViewState(int status, int count, String likeColor, String numColor, int iconRes, String iconUrl, String likeIconUrl, String lottieUrl);//点赞动画
    void cancelMusicLottieAnimation();
    void cancelMusicIconLottieAnimation();
    long getMusicLottieAnimationViewDuration();
    void resumeLottieViewStatus();
    void playLottieViewAnim();

    void setPlayStatusImageView(int resId);
    void setPlayStatusImageViewRotation(int rotation);
    void setPlayStatusText(String playStatusText);
    void setPlayStatusTextColor(int color);
    void setPlayStatusRoundCornerRelativeLayoutColor(int bgColor);
    void setPlayStatusRoundCornerRelativeLayoutAlpha(float alpha);
    void setPlayStatusRoundCornerRelativeLayoutVisibility(int visibility);
    void setPlayStatusRoundCornerRelativeLayoutRadius(int radia);

    void setBottomRelativeLayoutVisibility(int visibility);
    void setPostArticleLinearLayoutVisibility(int visibility);

    void requestButtonFloatAD(int funcId);

    void setPrepare_difficult( int prepare_difficult);
}
