/*
 * Image button that shows one of three player states and tints its icon for dark or light theme.
 * setCurrentState turns the playing and loading flags into a state, with loading taking priority.
 * Each state setter swaps the icon and tint, then hands rotate either a duration, which starts a
 * spin, or -1, which stops it. The spin work is posted to the view's message queue, and isRunning
 * keeps a spin from being restarted while the state stays loading.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.DarkThemeUtils;

public class PlayButton extends ImageView {

  /**
   * 播放状态
   */
  public enum PlayState {
    PLAY, STOP, LOADING
  }

  private PlayState currentState = PlayState.STOP;
  private Animation animation;
  /**
   * Read from attribute index 0 of the stress styleable; only the constructor that receives
   * attributes sets it.
   */
  private boolean alwaysWhite = false;//黑暗模式下，播放按钮颜色是否也始终反转
  private boolean isRunning = false;//加载动画是否正在进行中

  public PlayButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateHierarchy(context, attrs);
  }

  public PlayButton(Context context) {
    super(context);
  }

  private void inflateHierarchy(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray argsAttr = context.obtainStyledAttributes(attrs, R.styleable.stress);
      try {
        alwaysWhite = argsAttr.getBoolean(0, false);
      } finally {
        argsAttr.recycle();
      }
    }
  }

  /**
   * 判断是否正在播放，或者正在加载音频
   */
  public boolean isPlayingOrLoading() {
    return currentState != PlayState.STOP;
  }

  /**
   * 设置当前动画的状态
   */
  public void setCurrentState(boolean isPlaying, boolean isLoading) {
    // Loading wins over playing: isPlaying=true with isLoading=true gives LOADING.
    PlayState playState = isLoading ? PlayState.LOADING
        : isPlaying ? PlayState.PLAY : PlayState.STOP;
    switch (playState) {
      case PLAY:
        setPlayState();
        break;
      case STOP:
        setStopState();
        break;
      case LOADING:
        setLoadingState();
        break;
    }
    if (playState == PlayState.LOADING) {
      // For LOADING, setLoadingState runs a second time. isRunning is still false until the first
      // posted runnable runs, so two spins get posted, and the second returns early once it sees
      // isRunning set by the first.
      setLoadingState();
    }
  }

  /**
   * 重置动画状态为Loading
   */
  public void setLoadingState() {
    setImageResource(com.ixlanex.brainmusic.R.mipmap.icon_general_loading);
    setColorFilter(
        ContextCompat.getColor(getContext(), DarkThemeUtils.isDark() && !alwaysWhite ? com.ixlanex.brainmusic.R.color.BD3
            : com.ixlanex.brainmusic.R.color.BL1));
    // While the button is already loading and spinning, only the icon and tint are refreshed, so
    // the spin keeps going without restarting.
    if (currentState == PlayState.LOADING && isRunning) {
      return;
    }
    currentState = PlayState.LOADING;
    rotate(3000);
  }

  /**
   * 重置动画状态为正在播放
   */
  public void setPlayState() {
    // The playing state shows the stop icon, because tapping it stops playback.
    setImageResource(com.ixlanex.brainmusic.R.mipmap.icon_player_stop);
    setColorFilter(
        ContextCompat.getColor(getContext(), DarkThemeUtils.isDark() && !alwaysWhite ? com.ixlanex.brainmusic.R.color.BD3
            : com.ixlanex.brainmusic.R.color.BL1));
    currentState = PlayState.PLAY;
    rotate(-1);
  }

  /**
   * 重置动画状态为停止播放
   */
  public void setStopState() {
    // The stopped state shows the play icon.
    setImageResource(com.ixlanex.brainmusic.R.mipmap.icon_player_play);
    setColorFilter(
        ContextCompat.getColor(getContext(), DarkThemeUtils.isDark() && !alwaysWhite ? com.ixlanex.brainmusic.R.color.BD3
            : com.ixlanex.brainmusic.R.color.BL1));
    currentState = PlayState.STOP;
    rotate(-1);
  }

  /**
   * A duration of -1 stops the spin; any other value is the length in milliseconds of one linear
   * rotation cycle, for example 3000 when loading.
   */
  private void rotate(final int duration) {
    post(new Runnable() {
      @Override public void run() {
        if (duration == -1) {
          isRunning = false;
          clearAnimation();
          return;
        }
        if (isRunning) {
          return;
        }
        clearAnimation();
        isRunning = true;
        animation = AnimationUtils.loadAnimation(getContext(), com.ixlanex.brainmusic.R.anim.anim_rotate);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(duration);
        startAnimation(animation);
      }
    });
  }

  @Override public void clearAnimation() {
    super.clearAnimation();
    // Resetting isRunning here also covers callers outside this class, so the next setLoadingState
    // can start a new spin.
    isRunning = false;
  }
}
