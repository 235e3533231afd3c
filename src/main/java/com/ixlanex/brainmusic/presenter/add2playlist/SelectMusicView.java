/*
 * Operations the selection decoration calls to draw and drive the audio-picking screen. They cover
 * title and icons, the colours of the created, official and recent-sleep-talk blocks, the two tab
 * underline images, the complete button's text, visibility and opacity, and page switching. The
 * decoration also takes the host Activity from it to navigate, set results and close.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

import android.app.Activity;
import android.graphics.Typeface;

import com.fenroren.commonlib.base.CoLifeCycle;

public interface SelectMusicView {
    /**
     * Host activity used for navigation, the sleep-report query, setResult and closing the screen.
     */
    Activity getActivity();

    CoLifeCycle getCoLifeCycle();

    void setTitleTypeface(Typeface typeface);

    void setTitle(String title);

    void setTitleColor(int color);

    void setLeftVisibility(int visibility);

    void setRightVisibility(int visibility);

    void setRightTextColor(int color);

    void setRightText(String text);

    void setLineViewColor(int color);

    void setCreatedRoundCornerRelativeLayoutColor(int color);

    void setOfficialRoundCornerRelativeLayoutColor(int color);

    void setRecentSleepTalkRoundCornerRelativeLayoutColor(int color);

    void setMyCreatedNumText(String numText);

    void setOfficialNumText(String numText);

    //加载最近梦话图片
    void loadRecentSleepTalkIcon();

    void setRecentSleepTalkRoundCornerRelativeLayoutVisibility(int visibility);

    /**
     * Receives the formatted dream, snore and other counts, or all zeros when loading fails.
     */
    void setRecentSleepTalkText(String text);

    void setLine1Bg(int resId);

    void setLine1Visibility(int visibility);

    void setLine2Bg(int resId);

    void setLine2Visibility(int visibility);

    void setCompleteRoundCornerRelativeLayoutColor(int color);

    void setButtonText(String btnText);

    void setCloseIconVisibility(int visibility);

    void setCloseIcon(String icon);

    void setRightIconVisibility(int visibility);

    void setRightAlpha(float alpha);

    void setRightIcon(int resId);

    /**
     * Switches the pager page; tab title clicks call it with the tapped index.
     */
    void setCurrentIndex(int position);

    void setCompleteViewVisibility(int visibility);

    /**
     * The decoration passes 1.0 while something is selected and 0.4 otherwise.
     */
    void setCompleteViewAlpha(float alpha);

}
