/*
 * Sets the contract between the player presenters and the screen that renders them: setters for
 * colours, texts, visibilities and images, plus getters that report current visibility as View
 * constants. Presenters such as MusicTypePlayer read those getters to skip redundant show or hide
 * calls. MusicTypePlayer passes resolved colour values from ContextCompat.getColor to the colour
 * setters, not resource ids.
 */
package com.ixlanex.brainmusic.view.player.presenter;

import android.text.SpannableStringBuilder;

import com.fenroren.commonlib.bean.FavouriteBean;

public interface PlayerView {
    void showMore();

    void bindLikeViewFavouriteBean(FavouriteBean favouriteBean);

    void setMusicTitleTextColor(int color);

    void setSubTitleColor(int color);

    void setSoundEffectsTextColor(int color);

    void setSoundQualityTextColor(int color);

    void setSoundEffectsTriIconColor(int color);

    void setSoundQualityTriIconColor(int color);

    void setSoundEffectsRoundCornerRelativeLayoutColor(int color);

    void setSoundQualityRoundCornerRelativeLayoutColor(int color);

    void setSubTitleText(String text);

    void setSubTitleText(SpannableStringBuilder text);

    int getLayoutTypeBrainVisibility();

    void showBrainTypeLayout();

    void hideBrainTypeLayout();

    void showLayoutGradientBgView();

    void hideLayoutGradientBgView();

    int getLayoutTypeMusicVisibility();

    void showMusicTypeLayout();

    void hideMusicTypeLayout();

    int getLayoutGradientBgVisibility();

    void setLayoutGradientBgVisibility(int visibility);

    int getMusicPlayerBlurBgViewVisibility();

    void showMusicPlayerBlurBgView();

    void hideMusicPlayerBlurBgView();

    /**
     * MusicTypePlayer passes one colour for all three slots with a 600 ms duration.
     */
    void startColorAnimation(int startColor, int endColor, int endColor2, long animationDuration);

    /**
     * songId arrives as the decimal string of the cell id.
     */
    void updateMusicColor(String songId, int musicType, int aiId);

    void setMusicPlayerBlurBgViewCover(String cover);

    void loadImgPlayer11(String url);

    void setImgPlayer11Alpha(float progress);

    void loadImgPlayer21(String url);

    void setImgPlayer21Alpha(float progress);

    void loadImgPlayer31(String url);

    void setImgPlayer31Alpha(float progress);

    void setLikeViewSimpleColor(int color);

    void setMoreRoundCornerRelativeLayoutColor(int color);

    void setMoreIconTextColor(int color);

    void setCreatorText(String text);

    void setCreatorTextColor(int color);

    void setCreatorTextVisibility(int visibility);

    /**
     * This method is overloaded with a URL form and a resource-id form; MusicTypePlayer uses the
     * resource-id form for the themed placeholder when no cover exists.
     */
    void loadImgMusicCover(String cover);

    void loadImgMusicCover(int resId);

    void setSimpleMusicRelativeLayoutVisibility(int visibility);

    void setListenTogetherMusicRelativeLayoutVisibility(int visibility);

    void setMusicTimerTotalText(String duration);

    void setMusicTimerTextColor(int color);

    /**
     * MusicTypePlayer passes 13600 while playing and -1 otherwise.
     */
    void setRotateDuration(int mDuration);

    void setTriangleViewProgress(float currentProgress, float startProgress, float endProgress);

    void setTriangleViewDarkMode(boolean isDark);

    void setStartColorAnimationColorAndDuration(int startColor, long animationDuration);

    void setBrainTimeDurationText(String duration);

    void setLayoutGradientBgRes(int bgRes);

    /**
     * MusicTypePlayer.selectSoundQuality reads this and opens its dialog only when it returns
     * View.VISIBLE.
     */
    int getSoundQualityTriIconTextViewVisibility();

    void setSoundQualityText(String playable_quality);

    void setSoundQualityLayoutVisibility(int visibility);
}
