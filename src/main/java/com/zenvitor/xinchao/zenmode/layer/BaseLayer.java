/*
 * Base for a scene layer that owns one view inside a shared RelativeLayout and adds the behaviour
 * each layer type reuses. That behaviour covers alpha fade-in and fade-out of the view, and an
 * optional sound clip played by a lazily built ExoPlayer with volume ramps. It also runs a polling
 * loop that turns a PAG animation's progress into animation changes and moves of other layers.
 * Subclasses set root, file_directory and layersBean, then call the protected helpers from
 * playView and setClickArea. Events leave the layer only through the listener interfaces declared
 * here; each may be null and is then skipped. The sound player, volume animator and progress
 * handler are shared state that release() stops.
 */
package com.zenvitor.xinchao.zenmode.layer;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.MD5;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;
import com.kris520.apngdrawable.ApngDrawable;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public abstract class BaseLayer {

    /**
     * Layer configuration holding position, size, click area and animation states; subclasses must
     * set it before calling the helpers that read it.
     */
    protected ZenSceneConfig.LayersBean layersBean;
    protected RelativeLayout root;
    /**
     * Folder holding the scene's media files; sound files are looked up here by hashed name.
     */
    protected String file_directory;

    /**
     * Built on the first sound request and set back to null after a play-once clip ends, so every
     * use checks for null first.
     */
    protected ExoPlayer mEasterEggMusicExoPlayer;
    protected EasterEggLayerListener mEasterEggLayerListener;
    protected AssociatedListener mAssociatedListener;
    protected ZenErrorListener mZenErrorListener;
    protected ZenProgressCallBack mZenProgressCallBack;

    public abstract void init();

    ///播放指定的动画id动画
    public abstract void playView(int animation_id, ZenSceneConfig.AnimationBean animationBean, int flag);

    public void onlyPlayAnim() {

    }

    public void onlyPauseAnim() {

    }

    /**
     * The base returns false, so the progress loop in setControlProgressListener only acts in
     * subclasses that override this.
     */
    public boolean isPlay() {
        return false;
    }

    public void setProgressTime(long time) {

    }

    public abstract void playRandView(int layer_id, ZenSceneConfig.AnimationBean animationBean, ZenAnimCallBack apngAnimationEndCallBack);

    abstract boolean play(int layer_id, ZenSceneConfig.AnimationBean animationBean, int flag);

    //设置点击区域监听
    abstract void setClickArea();

    /**
     * Reuses a live player, so a new clip replaces the current one. voice_loop 0 plays once and
     * any other value repeats. Fade times are in seconds and a fade-in wins over a fade-out, so
     * only one ramp runs; for example, fade_in_time 1.5 gives a 1500 ms ramp from 0 to 1.
     */
    protected void playEasterEggMusic(String url, int voice_loop, float fade_in_time, float fade_out_time) {
        if (mEasterEggMusicExoPlayer == null) {
            mEasterEggMusicExoPlayer = new ExoPlayer.Builder(ContextUtils.getApp()).build();
        }
        final Uri uri = Uri.parse(url);
        DefaultDataSourceFactory defaultDataSourceFactory =
                new DefaultDataSourceFactory(ContextUtils.getApp(),
                        Util.getUserAgent(ContextUtils.getApp(), ""), new DefaultBandwidthMeter.Builder(ContextUtils.getApp()).build());
        ProgressiveMediaSource.Factory factory =
                new ProgressiveMediaSource.Factory(defaultDataSourceFactory);
        ProgressiveMediaSource mediaSource = factory.createMediaSource(MediaItem.fromUri(uri));
        mEasterEggMusicExoPlayer.setRepeatMode(voice_loop == 0 ? Player.REPEAT_MODE_OFF : Player.REPEAT_MODE_ALL);
        mEasterEggMusicExoPlayer.prepare(mediaSource);
        mEasterEggMusicExoPlayer.setPlayWhenReady(true);
        // Only a play-once clip gets the end listener, so only it is released when it finishes.
        // Removing the listener first keeps it from being registered twice on a reused player.
        if (voice_loop == 0) {
            mEasterEggMusicExoPlayer.setVolume(1);
            mEasterEggMusicExoPlayer.removeListener(mEventListener);
            mEasterEggMusicExoPlayer.addListener(mEventListener);
        }
        if (fade_in_time > 0) {
            volumeUp((long) (fade_in_time * 1000));
        } else if (fade_out_time > 0) {
            volumeDown(((long) (fade_out_time * 1000)));
        }
        // Marks the sound as running so that play() after pause() resumes it.
        isLastPlay = true;
    }

    /**
     * Ends a play-once clip by releasing the player and dropping the reference, so the next sound
     * request builds a fresh player.
     */
    private Player.Listener mEventListener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                if (mEasterEggMusicExoPlayer != null) {
                    mEasterEggMusicExoPlayer.stop();
                    mEasterEggMusicExoPlayer.release();
                    mEasterEggMusicExoPlayer = null;
                }
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Only a failure whose cause message starts with the FileNotFoundException class name
            // is reported, as a missing file; other playback errors are dropped.
            if (error.getCause() != null && error.getCause().getMessage() != null) {
                if (error.getCause().getMessage().startsWith("java.io.FileNotFoundException")) {
                    if (mZenErrorListener != null) {
                        mZenErrorListener.onFileMissError();
                    }
                }
            }

        }
    };

    /**
     * Fades the view from full to zero opacity over time_second seconds, then sets it GONE and
     * rewinds or stops any PAG or APNG content it shows.
     */
    protected void hiddenView(final View view, float time_second) {
        // Cancelling a running fade lets this fade-out take over from the view's current
        // animation.
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration((long) (time_second * 1000));
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                if (view instanceof PAGView) {
                    ((PAGView) view).setProgress(0);
                    ((PAGView) view).stop();
                    ((PAGView) view).flush();
                } else if (view instanceof ImageView) {
                    Drawable drawable = ((ImageView) view).getDrawable();
                    if (drawable instanceof ApngDrawable) {
                        ((ApngDrawable) drawable).stop();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation);
    }

    /**
     * A status of 1 fades the view in and -1 fades it out; 0 or any other value leaves it as it
     * is.
     */
    protected void changeViewStatus(View view, float time_second, int status) {
        switch (status) {
            case 1:
                showView(view, time_second);
                break;
            case -1:
                hiddenView(view, time_second);
                break;
            case 0:
                break;
        }
    }

    /**
     * Makes the view visible at once, then fades it from 0 to 1 opacity.
     */
    protected void showView(final View view, float time_second) {
        view.setVisibility(View.VISIBLE);
        if (view.getAnimation() != null) {
            // The listener is detached before cancelling because cancelling a started fade-out
            // fires its onAnimationEnd, which would set this view GONE again.
            view.getAnimation().setAnimationListener(null);
            view.getAnimation().cancel();
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration((long) (time_second * 1000));
        view.startAnimation(alphaAnimation);
    }

    /**
     * Picks one entry of voice_names at random and plays the file named "_xc_" followed by the MD5
     * digest of that entry. An empty list or an empty chosen name pauses the current sound instead
     * of starting one; layer_id is not read.
     */
    protected void playLayerEasterEggMusic(int layer_id, ZenSceneConfig.AnimationBean animationBean) {
        if (animationBean == null || animationBean.getVoice_names() == null || animationBean.getVoice_names().size() <= 0) {
            if (mEasterEggMusicExoPlayer != null) {
                mEasterEggMusicExoPlayer.setPlayWhenReady(false);
            }
            return;
        }
        int pos = 0;
        Random random = new Random();
        pos = random.nextInt(animationBean.getVoice_names().size());

        String voice_name = animationBean.getVoice_names().get(pos);
        if (TextUtils.isEmpty(voice_name)) {
            if (mEasterEggMusicExoPlayer != null) {
                mEasterEggMusicExoPlayer.setPlayWhenReady(false);
            }
            return;
        }
        final String file_name = "_xc_" + MD5.getMessageDigest(voice_name.getBytes());
        playEasterEggMusic(file_directory + File.separator + file_name, animationBean.getVoice_loop(), animationBean.getFade_in_time(), animationBean.getFade_out_time());
    }

    public View getView() {
        return null;
    }

    /**
     * Stops and frees the sound player, cancels any volume ramp and drops all pending progress
     * ticks.
     */
    public void release() {
        if (mEasterEggMusicExoPlayer != null) {
            mEasterEggMusicExoPlayer.stop();
            mEasterEggMusicExoPlayer.release();
        }
        if (mVolumeValueAnimator != null) {
            mVolumeValueAnimator.cancel();
        }
        mProgressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Whether sound should run when play() is called; pause() saves the player's state here.
     */
    private boolean isLastPlay = false;

    public void play() {
        if (mEasterEggMusicExoPlayer == null) {
            return;
        }
        mEasterEggMusicExoPlayer.setPlayWhenReady(isLastPlay);
    }

    /**
     * Saving playWhenReady lets play() restore the same state, so a clip that was already paused
     * stays paused.
     */
    public void pause() {
        if (mEasterEggMusicExoPlayer == null) {
            return;
        }
        isLastPlay = mEasterEggMusicExoPlayer.getPlayWhenReady();
        mEasterEggMusicExoPlayer.setPlayWhenReady(false);
    }

    protected void playAssociatedLayer(List<ZenSceneConfig.AssociatedAnimationBean> associatedAnimationBeans) {
        if (mAssociatedListener != null) {
            mAssociatedListener.playAssociatedLayer(associatedAnimationBeans);
        }
    }

    /**
     * A music id of 0 means no associated music and is not forwarded.
     */
    protected void changeAssociatedMusicState(int scene_musics_id, int music_action) {
        if (mAssociatedListener != null) {
            if (scene_musics_id == 0) {
                return;
            }
            mAssociatedListener.changeAssociatedMusicState(scene_musics_id, music_action);
        }
    }

    protected void clickEasterEggLayer(int layer_id) {
        if (mEasterEggLayerListener != null) {
            mEasterEggLayerListener.clickEasterEggLayer(layer_id);
        }
    }

    public void setAssociatedListener(AssociatedListener associatedListener) {
        mAssociatedListener = associatedListener;
    }

    public void setEasterEggLayerListener(EasterEggLayerListener listener) {
        mEasterEggLayerListener = listener;
    }

    public interface AssociatedListener {
        void playAssociatedLayer(List<ZenSceneConfig.AssociatedAnimationBean> associatedAnimationBeans);

        void changeAssociatedMusicState(int music_id, int action);
    }

    public interface EasterEggLayerListener {
        void clickEasterEggLayer(int layer_id);
    }

    private ValueAnimator mVolumeValueAnimator;
    /**
     * Volume follows the animator's animated value. Ticks after the player was released on
     * completion are ignored.
     */
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float volume = (float) animation.getAnimatedValue();
            CoLogger.d("Rate:" + volume);
            if (mEasterEggMusicExoPlayer != null) {
                mEasterEggMusicExoPlayer.setVolume(volume);
            }
        }
    };

    /**
     * Replaces any running ramp with one from 0 to 1 over time_ms. The old animator loses the
     * update listener first, so it can no longer set the volume.
     */
    protected void volumeUp(long time_ms) {
        if (mVolumeValueAnimator != null) {
            mVolumeValueAnimator.removeUpdateListener(mAnimatorUpdateListener);
            mVolumeValueAnimator.cancel();
        }
        mVolumeValueAnimator = ValueAnimator.ofFloat(0, 1);
        mVolumeValueAnimator.setDuration(time_ms);
        mVolumeValueAnimator.addUpdateListener(mAnimatorUpdateListener);
        mVolumeValueAnimator.start();
    }

    /**
     * Same as volumeUp, but ramps from 1 down to 0.
     */
    protected void volumeDown(long time_ms) {
        if (mVolumeValueAnimator != null) {
            mVolumeValueAnimator.removeUpdateListener(mAnimatorUpdateListener);
            mVolumeValueAnimator.cancel();
        }
        mVolumeValueAnimator = ValueAnimator.ofFloat(1, 0);
        mVolumeValueAnimator.setDuration(time_ms);
        mVolumeValueAnimator.addUpdateListener(mAnimatorUpdateListener);
        mVolumeValueAnimator.start();
    }

    /**
     * When the view is wider than the root, x shifts right by half the excess. For example, width
     * 1200, x 0 and root 1080 give 0 + 600 - 540 = 60; a view that is narrower or the same width
     * keeps x.
     */
    protected int getFixX(int current_view_width, int current_view_x, int root_view_width) {
        int current_fix_x = current_view_x;
        if (current_view_width > root_view_width) {
            current_fix_x += Math.round(current_view_width / 2f) - Math.round(root_view_width / 2f);
        }
        return current_fix_x;
    }

    /**
     * Vertical counterpart of getFixX, using heights.
     */
    protected int getFixY(int current_view_height, int current_view_y, int root_view_height) {
        int current_fix_y = current_view_y;
        if (current_view_height > root_view_height) {
            current_fix_y += Math.round(current_view_height / 2f) - Math.round(root_view_height / 2f);
        }
        return current_fix_y;
    }

    /**
     * True only when is_control_progress is 1; a null bean gives false.
     */
    protected boolean isControlProgress(ZenSceneConfig.AnimationBean animationBean) {
        if (animationBean == null) {
            return false;
        }
        return animationBean.getIs_control_progress() == 1;
    }

    /**
     * Replaced by each setControlProgressListener call; release() clears its queue.
     */
    private Handler mProgressHandler = new Handler();

    /**
     * Clears the pending ticks of any earlier loop and starts a new loop on the caller's looper.
     * The first tick comes after 1000 ms, then one every 50 ms, until release() or the next call
     * removes the messages.
     */
    protected void setControlProgressListener(ZenSceneConfig.AnimationBean animationBean, PAGFile pagFile) {
        mProgressHandler.removeCallbacksAndMessages(null);
        mProgressHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (isPlay()) {
                    float progress = (float) pagFile.getProgress();
                    int view_x_move = layersBean.getView_end_x() - layersBean.getView_x();
                    int view_y_move = layersBean.getView_end_y() - layersBean.getView_y();
                    if (ListUtils.isNotEmpty(animationBean.getControl_progress_list())) {
                        for (ZenSceneConfig.ProgressController controller : animationBean.getControl_progress_list()) {
                            // The first controller whose range excludes its start and includes its
                            // end holds the current progress and triggers its animation; the
                            // controllers after it are skipped.
                            if (controller.getStart_progress() < progress && progress <= controller.getEnd_progress()) {
                                if (mZenProgressCallBack != null) {
                                    int layerId = controller.getLayer_id();
                                    mZenProgressCallBack.playAnimationBean(layerId, controller.getAnimation());
                                }
                                break;
                            }
                        }
                    }
                    if (ListUtils.isNotEmpty(animationBean.getControl_layer_id())) {
                        for (int layerId : animationBean.getControl_layer_id()) {
                            if (mZenProgressCallBack != null) {
                                // Each controlled layer moves by the progress fraction of this
                                // layer's start-to-end offset. For example, view_x 100, view_end_x
                                // 300 and progress 0.25 give an x move of 50.
                                mZenProgressCallBack.onMoveCallBack(layerId, (int) (view_x_move * progress), (int) (view_y_move * progress));
                            }
                        }
                    }
                }
                // Rescheduled on every tick, even while not playing, so polling runs until the
                // queue is cleared.
                sendEmptyMessageDelayed(1, 50);
            }
        };
        mProgressHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public interface ZenProgressCallBack {
        void playAnimationBean(int layer_id, ZenSceneConfig.AnimationBean animationBean);
        void onMoveCallBack(int layer_id, int x, int y);
    }

    public interface ZenErrorListener {
        void onFileMissError();

        void onLoadVideoError(String msg);
    }

    public void setZenErrorListener(ZenErrorListener zenErrorListener) {
        mZenErrorListener = zenErrorListener;
    }

    public void setZenProgressCallBack(ZenProgressCallBack zenProgressCallBack) {
        mZenProgressCallBack = zenProgressCallBack;
    }

    /**
     * Returns 0 when no layer configuration is set.
     */
    public int getVX() {
        if (layersBean == null) {
            return 0;
        }
        return layersBean.getView_x();
    }

    public int getVY() {
        if (layersBean == null) {
            return 0;
        }
        return layersBean.getView_y();
    }

    public interface ZenAnimCallBack {
        void animStart();

        void animEnd();
    }
}
