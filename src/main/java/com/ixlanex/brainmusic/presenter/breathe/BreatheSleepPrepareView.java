/*
 * Lists the view operations the breathing presenter drives: text and visibility setters, Lottie
 * and progress bar control, access to child views it animates, and the host activity. The
 * presenter calls these from network callbacks, settings results and each breathe step. It reaches
 * layouts through getters to animate their alpha, scale and visibility directly.
 */
package com.ixlanex.brainmusic.presenter.breathe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.view.IconTextView;

public interface BreatheSleepPrepareView {
    /**
     * Lifecycle that the presenter's HTTP request is bound to.
     */
    CoLifeCycle getCoLifeCycle();

    void setTitleText(String title);

    void setCountDownText(String s);

    void setCountDownTextViewVisibility(int visibility);

    void setExerciseText(String s);

    void initCycleProgressBar();

    void playLottieAnimation(String animationName);

    void setCoBreathParticlesViewVisibility(int visibility);

    void setTipText(String text);

    void initEasyPickerView(int minute);

    void removeHandler();

    /**
     * Receives a step's duration and one of the presenter's ACTION_ codes.
     */
    void startByAction(float time, int action);

    /**
     * Called when an exercise is stopped or restarted to bring the screen back to its idle state.
     */
    void reset();

    void setMinuteViewVisibility(int visibility);

    void setCycleProgressBarVisibility(int visibility);

    void setEasyPickerViewVisibility(int visibility);

    TextView getCountDownText();

    View getCycleProgressBar();

    void setNextText(String nextBreatheStep);

    void setCycleProgressBarProgress(float progress);

    ImageView getNextImageView();

    void setNextImageViewVisibility(int visibility);

    void setTipRelativeLayoutVisibility(int visibility);

    void setContentTipText(String tipText);

    void setContentTipVisibility(int visibility);

    void showPreFinishToast();

    /**
     * Used for finishing, window flags, preferences, toasts, vibration and routing to settings.
     */
    Activity getActivity();

    /**
     * The view scaled between 0.6 and 1 on each breathe step.
     */
    View getAnimContainerRelativeLayout();

    void setLottieAnimationViewVisibility(int visibility);

    IconTextView getStartNumIconTextView();

    void setExerciseAlpha(float v);

    TextView getNextText();

    View getExerciseLinearLayout();

    View getNextLinearLayout();

    void showFinishDialog();

    View getTipRelativeLayout();

    void setSetIconTextViewAlpha(float v);

    void setSetIconText(String set_icon);

    void setBackIconTextViewAlpha(float v);

    void setBackIconText(String back_icon);

    View getBackIconTextView();

    FragmentManager getAFragmentManager();

    View getTitleTextView();

    TextView getTipTextView();
}
