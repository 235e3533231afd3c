/*
 * Declares what a lazy-mode screen must offer to whatever drives it: switching between a scene
 * mode and a timing mode, taking scene lists for the radio selector and the countdown, setting the
 * selection and rotation angle, showing or finishing loading, and running a countdown whose
 * remaining time arrives as ready-made text.
 */
package com.zenvitor.xinchao.lazymodelib.cointerface;

import com.zenvitor.xinchao.lazymodelib.model.LazyScene;

import java.util.List;

public interface LazyModeView {
    void setCountMode(boolean isCountMode);
    void setStatusIcon(int iconRes);
    void setTimingIcon(int iconRes);
    void setLoadingIcon(int iconRes);
    void setPointIconAlpha(float alpha);
    void setTimingTextColor(int color);
    void setBackIconColor(int color);
    void change2TimingMode();
    void change2SceneMode();
    boolean isCountMode();
    void setRadioSceneData(List<LazyScene> list);
    void setCountDownData(List<LazyScene> list);
    void setSelectPos(int pos, boolean resetSelectPos);
    void setCurrentRotateAngle(long angle);
    boolean isCounting();
    void startLoading();
    void finishLoading();
    void showCDLayout();
    void hidePointLayout();
    void setNoCounting();
    /**
     * The countdown is started with an int count, updated with formatted text and ended with
     * finishCountDown.
     */
    void startCountDown(int count);
    void refreshCountDownText(String time);
    void finishCountDown();
    void setTimingLayoutPos(int pos);

}
