/*
 * A scene layer that places one ImageView on the shared RelativeLayout and plays an animation's
 * sources into it. Sources of type 1 load as plain images through Glide, while other sources
 * decode as APNG and chain, each starting the next when it ends. setClickArea, reached through
 * init, starts the layer's start animation and then adds a plain View over the click area whose
 * clicks cycle through the layer's animation states, using the ImageView's tag as the id of the
 * current animation. pause/play and onlyPauseAnim/onlyPlayAnim stop a running APNG and remember
 * whether it ran, so the matching resume call restarts only what was playing.
 */
package com.zenvitor.xinchao.zenmode.layer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;
import com.kris520.apngdrawable.ApngDrawable;
import com.kris520.apngdrawable.ApngImageLoadingListener;
import com.kris520.apngdrawable.ApngImageUtils;
import com.kris520.apngdrawable.ApngLoader;
import com.kris520.apngdrawable.ApngPlayListener;

import java.io.File;

public class ApngLayer extends BaseLayer {
    private ImageView imageView;
    /**
     * Set by pause and read by play; kept apart from mIsOnlyApngLastPlay so the two pause/resume
     * pairs never overwrite each other's record.
     */
    private boolean mIsApngLastPlay;
    /**
     * Set by onlyPauseAnim and read by onlyPlayAnim.
     */
    private boolean mIsOnlyApngLastPlay;
    /**
     * Adds the ImageView at the configured width and height, positioned by getFixX/getFixY from
     * the configured size, offset and the layout's current size.
     */
    public ApngLayer(ZenSceneConfig.LayersBean layersBean, RelativeLayout mainLayout, String file_directory) {
        this.file_directory = file_directory;
        root = mainLayout;
        this.layersBean = layersBean;
        imageView = new ImageView(mainLayout.getContext());
        imageView.setX(getFixX(layersBean.getView_width(), layersBean.getView_x(), mainLayout.getWidth()));
        imageView.setY(getFixY(layersBean.getView_height(), layersBean.getView_y(), mainLayout.getHeight()));
        mainLayout.addView(imageView, layersBean.getView_width(), layersBean.getView_height());
    }

    @Override
    public void playView(final int layer_id, final ZenSceneConfig.AnimationBean animationBean, final int animation_index) {
        // The early return also skips the easter egg music check at the end.
        if (animationBean == null || animationBean.getSources() == null || animationBean.getSources().size() == 0) return;
        // Static images go straight into imageView without changeViewStatus, which only the APNG
        // branch applies.
        if (animationBean.getSources().get(animation_index).getType() == 1) {//非apng资源
            Glide.with(root.getContext())
                .load(file_directory + File.separator + animationBean.getSources().get(animation_index).getName())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only a failure whose message starts with this prefix is reported as a
                        // missing file; returning false leaves Glide's default failure handling in
                        // place.
                        if (e != null && e.getMessage().startsWith("Failed to load resource") && mZenErrorListener != null) {
                            mZenErrorListener.onFileMissError();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable into imageView
                        // itself.
                        return false;
                    }
                }).into(imageView);
        } else {
            play(layer_id, animationBean, animation_index);//播放apng动画
            changeViewStatus(imageView, animationBean.getLayer_animation_time(), animationBean.getLayer_hidden());
        }//检查是否触发彩蛋音乐
        // Runs for both the static and the APNG branch.
        playLayerEasterEggMusic(layer_id, animationBean);
    }

    @Override
    boolean play(final int layer_id, final ZenSceneConfig.AnimationBean animationBean, final int animation_index) {
        if (animationBean == null) {
            return false;
        }
        // If this animation id is already shown and its APNG is still running, it is left alone,
        // so a repeated trigger does not restart it.
        if (animationBean.getAnimation_id() == (int) imageView.getTag()
                && imageView.getDrawable() instanceof ApngDrawable
                && ((ApngDrawable) imageView.getDrawable()).isRunning()) {
            return false;
        }
        // A hidden value of -1 records the animation id as current but loads nothing, so later
        // clicks still find this state by its tag.
        if (animationBean.getLayer_hidden() == -1) {    //removed view
            imageView.setTag(animationBean.getAnimation_id());
            return false;
        }
        // An index past the last source loads nothing, yet the method still returns true.
        if (animationBean.getSources().size() > animation_index) {
            imageView.setTag(animationBean.getAnimation_id());
            String path = file_directory + File.separator + animationBean.getSources().get(animation_index).getName();
            if (imageView.getVisibility() == View.GONE) {
                imageView.setVisibility(View.VISIBLE);
            }
            // The APNG is decoded into a throwaway ImageView; the drawable reaches imageView only
            // in onAnimationStart.
            ApngLoader.loadImage(ApngImageUtils.Scheme.FILE.wrap(path), new ImageView(root.getContext()),
                    new ApngImageLoadingListener(new ApngPlayListener() {
                        @Override
                        public void onAnimationStart(ApngDrawable apngDrawable) {
                            if (apngDrawable == null) return;
                            // A play count of 0 means endless looping in APNG, used only for the
                            // last source when animation_loop is 1. With 3 sources and loop 1,
                            // indices 0 and 1 play once and index 2 loops.
                            apngDrawable.setNumPlays((animationBean.getSources().size() - 1 == animation_index && animationBean.getAnimation_loop() == 1) ? 0 : 1);
                            imageView.setImageDrawable(apngDrawable);
                            apngDrawable.start();
                        }

                        @Override
                        public void onAnimationEnd(ApngDrawable apngDrawable) {
                            if (apngDrawable == null) return;
                            apngDrawable.stop();
                            // Each finished source starts the next one and reapplies the view
                            // status; the last source ends with no further step.
                            if (animation_index + 1 < animationBean.getSources().size()) {//play next source
                                play(layer_id, animationBean, animation_index + 1);
                                changeViewStatus(imageView, animationBean.getLayer_animation_time(), animationBean.getLayer_hidden());
                            }
                        }

                        @Override
                        public void onAnimationRepeat(ApngDrawable apngDrawable) {
                        }
                    }));
        }
        return true;
    }

    @Override
    void setClickArea() {
        if (layersBean == null) return;
        if (layersBean.getStart_animation() != null
                && layersBean.getStart_animation().getSources() != null
                && layersBean.getStart_animation().getSources().size() > 0) {
            // The tag must be an Integer before play() casts it, and -1 matches no animation id,
            // so the start animation is never skipped as already running.
            imageView.setTag(-1);//标识该图层还未被播放过
            playView(layersBean.getLayer_id(), layersBean.getStart_animation(), 0);
        }
        // A width of 0 or less means the layer takes no clicks; the click view sits at the
        // configured margins inside root.
        if (layersBean.getClick_area_width() > 0) {
            View clickFuncView = new View(imageView.getContext());
            RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(layersBean.getClick_area_width(), layersBean.getClick_area_height());
            flp.topMargin = layersBean.getClick_area_y();
            flp.leftMargin = layersBean.getClick_area_x();
            root.addView(clickFuncView, flp);
            clickFuncView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layersBean.getAnimation_states() == null) return;
                    if (layersBean.getIs_surprise() == 1) {//播放彩蛋音乐
                        clickEasterEggLayer(layersBean.getLayer_id());
                    }
                    // A missing or non-Integer tag is treated as -1, which matches no state, so
                    // the click does nothing.
                    int tag = imageView.getTag() instanceof Integer ? (int) imageView.getTag() : -1;
                    int animationSize = layersBean.getAnimation_states().size();
                    // Finds the state whose animation is current and moves to the next one
                    // cyclically: with 3 states and a match at i = 2, targetIndex is (2 + 1) % 3 =
                    // 0.
                    for (int i = 0; i < animationSize; i++) {
                        if (tag == layersBean.getAnimation_states().get(i).getAnimation().getAnimation_id()) {
                            // With one state, a click replays it only when an APNG is shown and
                            // has stopped; a static image or an empty view ignores the click.
                            if (animationSize == 1) {//单一状态时，动画仍在播放则不重新播放
                                if (imageView.getDrawable() == null) return;
                                if (!(imageView.getDrawable() instanceof ApngDrawable)) return;
                                if (((ApngDrawable) imageView.getDrawable()).isRunning()) return;
                            }
                            int targetIndex = (i + 1) % animationSize;
                            playView(layersBean.getLayer_id(), layersBean.getAnimation_states().get(targetIndex).getAnimation(), 0);
                            if (layersBean.getAnimation_states().get(targetIndex).getAssociations() != null) {//播放关联动画
                                playAssociatedLayer(layersBean.getAnimation_states().get(targetIndex).getAssociations());
                            }
                            //修改关联音乐播放状态
                            changeAssociatedMusicState(layersBean.getAnimation_states().get(targetIndex).getScene_musics_id(), layersBean.getAnimation_states().get(targetIndex).getScene_music_status());
                            // Stops after the first match so one click advances exactly one state.
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void playRandView(int layer_id, ZenSceneConfig.AnimationBean animation, ZenAnimCallBack callback) {
        // Random playback does nothing for this layer.
        return;
    }

    @Override
    public void init() {
        setClickArea();
    }

    @Override
    public void release() {
        // After the base release, any APNG still shown is stopped so its frames stop advancing.
        super.release();
        if (imageView !=null && imageView.getDrawable() instanceof ApngDrawable){
            ((ApngDrawable) imageView.getDrawable()).stop();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if(imageView != null && imageView.getDrawable() instanceof ApngDrawable){
            // Records whether the APNG was running before stopping it, so play() does not start
            // one that had already finished.
            mIsApngLastPlay = ((ApngDrawable) imageView.getDrawable()).isRunning();
            if (mIsApngLastPlay) {
                ((ApngDrawable) imageView.getDrawable()).stop();
            }
        }
    }

    @Override
    public void play() {
        super.play();
        // Restarts only when pause() found the APNG running.
        if(imageView != null && imageView.getDrawable() instanceof ApngDrawable && mIsApngLastPlay){
            ((ApngDrawable) imageView.getDrawable()).start();
        }
    }

    @Override
    public void onlyPauseAnim() {
        super.onlyPauseAnim();
        if (imageView != null && imageView.getDrawable() instanceof ApngDrawable) {
            // Same as pause(), but records into the separate flag read by onlyPlayAnim.
            mIsOnlyApngLastPlay = ((ApngDrawable) imageView.getDrawable()).isRunning();
            if (mIsOnlyApngLastPlay) {
                ((ApngDrawable) imageView.getDrawable()).stop();
            }
        }
    }

    @Override
    public void onlyPlayAnim() {
        super.onlyPlayAnim();
        // Restarts only when onlyPauseAnim found the APNG running.
        if (imageView != null && imageView.getDrawable() instanceof ApngDrawable && mIsOnlyApngLastPlay) {
            ((ApngDrawable) imageView.getDrawable()).start();
        }
    }

    @Override
    public View getView() {
        return imageView;
    }

}
