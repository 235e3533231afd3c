/*
 * Renders one scene layer with a libpag PAGView. The constructor places the view in the root
 * layout, and init runs setClickArea, which plays the layer's start animation and adds an empty
 * click target that cycles through the layer's animation states. play chains an animation's
 * sources segment by segment, with each segment's end listener starting the next; playRandView
 * plays only the first source and hides the view shortly after it ends. The view's tag holds the
 * id of the animation last requested, and mPAGViewListener holds the one listener currently
 * attached, which each play path removes before adding its own. pause/play and
 * onlyPauseAnim/onlyPlayAnim keep separate flags, so each pair resumes only what it stopped.
 */
package com.zenvitor.xinchao.zenmode.layer;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;

import java.io.File;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PAGLayer extends BaseLayer {

    private PAGView pagView;
    /**
     * Whether pagView was playing when pause() last ran; play() resumes the view only if this is
     * true.
     */
    private boolean mIsPAGLastPlay;
    /**
     * Same role as mIsPAGLastPlay, but for the onlyPauseAnim/onlyPlayAnim pair, so the two pause
     * paths do not overwrite each other's state.
     */
    private boolean mIsOnlyPAGLastPlay;
    /**
     * The single listener attached to pagView. play and playRandView replace it rather than stack
     * a second one, and it is detached on click and around the stop in pause().
     */
    private PAGView.PAGViewListener mPAGViewListener;
    /**
     * Path of the source last loaded by play; setProgressTime reloads this file to apply a new
     * duration.
     */
    private String currenUrl;
    /**
     * Runs the delayed GONE from hide(). It is cleared in playRandView and release so that a
     * pending hide cannot blank a view that has been shown again.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Duration set through setProgressTime, already multiplied by 1000; 0 means the file keeps its
     * own timing.
     */
    private long mProgressTime = 0;
    /**
     * The progress-controlled animation last played, kept so setProgressTime knows which animation
     * to restretch.
     */
    private ZenSceneConfig.AnimationBean mProgressAnimationBean;

    public PAGLayer(RelativeLayout root, String file_directory, ZenSceneConfig.LayersBean layersBean) {
        this.file_directory = file_directory;
        this.root = root;
        this.layersBean = layersBean;
        pagView = new PAGView(root.getContext());
        pagView.setX(getFixX(layersBean.getView_width(), layersBean.getView_x(), root.getWidth()));
        pagView.setY(getFixY(layersBean.getView_height(), layersBean.getView_y(), root.getHeight()));
        pagView.setScaleMode(3);
        root.addView(pagView, layersBean.getView_width(), layersBean.getView_height());
    }

    @Override
    public void playView(int layer_id, ZenSceneConfig.AnimationBean animationBean, int animation_index) {
        // play runs first so the tag and composition are updated before changeViewStatus applies
        // the animation's time and hidden values. play's return value is ignored, so the status
        // and easter-egg music are still applied when play skips.
        play(layer_id, animationBean, animation_index);
        changeViewStatus(pagView, animationBean.getLayer_animation_time(), animationBean.getLayer_hidden());

        playLayerEasterEggMusic(layer_id, animationBean);
    }

    /**
     * 随机动画层的渲染方法，随机控制不能走{@link #play(int, ZenSceneConfig.AnimationBean, int)}
     *
     * @param layer_id              动画层id
     * @param animationBean         分层动画
     * @param zenAnimCallBack 动画随机控制相关回调
     */
    @Override
    public void playRandView(int layer_id, ZenSceneConfig.AnimationBean animationBean, ZenAnimCallBack zenAnimCallBack) {
        if (animationBean == null) {
            return;
        }
        mHideHandler.removeCallbacksAndMessages(null);//视图全部显示的情况下防止调用{@link #hide}，导致视图在应该显示的层级被隐藏

        int mClickAnimationId = -1;
        try {
            // A null tag fails on unboxing and a non-Integer tag fails the cast; either exception
            // is caught and leaves the id at -1.
            mClickAnimationId = (int) pagView.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A repeat request for the current animation is ignored only while it is still playing;
        // once it has ended, the same id plays again.
        if (animationBean.getAnimation_id() == mClickAnimationId && pagView.isPlaying()) {//点击的是本身也没必要播放
            return;
        }
        //animationBean.getLayer_hidden()为-1 说明不需要播动画
        if (animationBean.getLayer_hidden() == -1) {
            // The id is still recorded so later duplicate checks and click cycling treat this
            // animation as current, even though nothing plays.
            pagView.setTag(animationBean.getAnimation_id());
            return;
        }
        //播放彩蛋层音乐
        playLayerEasterEggMusic(layer_id, animationBean);
        //播放分层动画 分层的播放是根据层的sources数量来确定的
        if (animationBean.getSources().size() > 0) {
            //tag标记点击动画id
            pagView.setTag(animationBean.getAnimation_id());
            //播放动画
            String url = file_directory + File.separator + animationBean.getSources().get(0).getName();
            // Removing the previous listener keeps an earlier play chain from reacting when this
            // playback ends.
            if (mPAGViewListener != null) {
                pagView.removeListener(mPAGViewListener);
            }
            mPAGViewListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (zenAnimCallBack!=null) {
                        zenAnimCallBack.animStart();
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    if (pagView == null) {
                        return;
                    }
                    // hide() posts the GONE 200 ms later. playRandView clears that post on entry,
                    // so a random animation started within the window stays visible.
                    hide();
                    if (mPAGViewListener != null) {
                        pagView.removeListener(mPAGViewListener);
                    }
                    if (zenAnimCallBack!=null) {
                        zenAnimCallBack.animEnd();
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            };
            pagView.addListener(mPAGViewListener);
            PAGFile pagFile = PAGFile.Load(url);
            // A null PAGFile is reported as a missing file, and the view keeps its previous
            // composition.
            if (pagFile == null) {
                if (mZenErrorListener != null) {
                    mZenErrorListener.onFileMissError();
                }
                return;
            }
            pagView.setComposition(pagFile);
            // Visibility is restored here because an earlier random run may have left the view
            // GONE through hide().
            pagView.setVisibility(View.VISIBLE);
            pagView.play();
        }
    }

    private void hide() {
        // Handler() with no arguments binds to the creating thread's Looper, so the GONE runs on
        // that thread after 200 ms.
        mHideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pagView.setVisibility(View.GONE);
            }
        }, 200);
    }

    @Override
    public boolean play(int layer_id, ZenSceneConfig.AnimationBean animationBean, int animation_index) {
        // Returns false when there is no bean, when the same animation is already playing, when
        // layer_hidden is -1, or when the file fails to load. It returns true otherwise, including
        // when animation_index is past the last source and nothing plays.
        if (animationBean == null) {
            return false;
        }
        //标记动画是否需要播放，防止重复按，重复播
        int mClickAnimationId = -1;
        try {
            mClickAnimationId = (int) pagView.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (animationBean.getAnimation_id() == mClickAnimationId && pagView.isPlaying()) {//点击的是本身也没必要播放
            return false;
        }
        //animationBean.getLayer_hidden()为-1 说明不需要播动画
        if (animationBean.getLayer_hidden() == -1) {
            pagView.setTag(animationBean.getAnimation_id());
            return false;
        }
        //播放分层动画 分层的播放是根据层的sources数量来确定的
        if (animationBean.getSources().size() > animation_index) {
            //tag标记点击动画id
            pagView.setTag(animationBean.getAnimation_id());
            //播放动画
            currenUrl = file_directory + File.separator + animationBean.getSources().get(animation_index).getName();
            if (mPAGViewListener != null) {
                pagView.removeListener(mPAGViewListener);
            }
            mPAGViewListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    if (pagView == null) {
                        return;
                    }
                    if (mPAGViewListener != null) {
                        pagView.removeListener(mPAGViewListener);
                    }
                    // Example: with 3 sources, index 0 ends and calls play with 1, then 1 calls it
                    // with 2; for index 2 the test 3 < 3 fails and the chain stops.
                    if ((animation_index + 1) < animationBean.getSources().size()) {
                        //播放下一条动画
                        play(layer_id, animationBean, animation_index + 1);
                        //按配置更新视图状态
                        changeViewStatus(pagView, animationBean.getLayer_animation_time(), animationBean.getLayer_hidden());
                    }

                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            };
            pagView.addListener(mPAGViewListener);
            PAGFile pagFile = PAGFile.Load(currenUrl);
            if (pagFile == null) {
                if (mZenErrorListener != null) {
                    mZenErrorListener.onFileMissError();
                }
                return false;
            }
            // For a progress-controlled animation, the file is stretched to mProgressTime when one
            // is set (stretch mode 1) and otherwise left at its own length (mode 0). The bean is
            // kept so setProgressTime can redo this later.
            if (isControlProgress(animationBean)) {
                mProgressAnimationBean = animationBean;
                if (mProgressTime != 0) {
                    pagFile.setTimeStretchMode(1);
                    pagFile.setDuration(mProgressTime);
                } else {
                    pagFile.setTimeStretchMode(0);
                }
                setControlProgressListener(animationBean, pagFile);
            }
            pagView.setComposition(pagFile);
            //最后一段且需要循环时无限循环（0），否则播放一次
            pagView.setRepeatCount(animationBean.getSources().size() - 1 == animation_index && animationBean.getAnimation_loop() == 1 ? 0 : 1);
            pagView.play();
            // With animation_play 0 the composition stays on the view but is stopped right after
            // play().
            if (animationBean.getAnimation_play() == 0) {
                pagView.stop();
            }
        }
        return true;
    }

    @Override
    void setClickArea() {
        if (layersBean == null) {
            return;
        }
        //设置开始动画
        if (layersBean.getStart_animation() != null && layersBean.getStart_animation().getSources() != null && layersBean.getStart_animation().getSources().size() > 0) {
            // Resetting the tag to -1 keeps play's duplicate check from skipping the start
            // animation because of an id left over from earlier.
            pagView.setTag(-1);
            playView(layersBean.getLayer_id(), layersBean.getStart_animation(), 0);
        }
        // The click target is an empty View sized by click_area_width/height and placed with raw
        // margins; no target is added when the width is 0 or less.
        if (layersBean.getClick_area_width() > 0) {
            View view = new View(root.getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layersBean.getClick_area_width(), layersBean.getClick_area_height());
            layoutParams.topMargin = layersBean.getClick_area_y();
            layoutParams.leftMargin = layersBean.getClick_area_x();
            root.addView(view, layoutParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layersBean.getIs_surprise() == 1) {
                        clickEasterEggLayer(layersBean.getLayer_id());
                    }
                    // Detaching the listener first stops a multi-segment chain that is still
                    // running from starting its next segment after the click; playView attaches a
                    // new listener when a state matches.
                    if (mPAGViewListener != null) {
                        pagView.removeListener(mPAGViewListener);
                    }
                    //animation_states为过渡动画层
                    int currentTag = pagView.getTag() instanceof Integer ? (int) pagView.getTag() : -1;
                    // The tag selects the current state, and the next state in the list plays,
                    // wrapping to the first. Example: with 3 states and the tag equal to state 2's
                    // id, nextIndex is (2+1)%3 = 0. If the tag matches no state, nothing plays.
                    for (int i = 0; i < layersBean.getAnimation_states().size(); i++) {
                        if (currentTag == layersBean.getAnimation_states().get(i).getAnimation().getAnimation_id()) {
                            int nextIndex = (i + 1) % layersBean.getAnimation_states().size();
                            playView(layersBean.getLayer_id(), layersBean.getAnimation_states().get(nextIndex).getAnimation(), 0);
                            if (layersBean.getAnimation_states().get(nextIndex).getAssociations() != null) {
                                playAssociatedLayer(layersBean.getAnimation_states().get(nextIndex).getAssociations());
                            }
                            //处理动画层绑定的音乐
                            changeAssociatedMusicState(layersBean.getAnimation_states().get(nextIndex).getScene_musics_id(),layersBean.getAnimation_states().get(nextIndex).getScene_music_status());
                            // The loop stops at the first match, so if several states share an id,
                            // the earliest one wins.
                            break;
                        }
                    }
                }
            });
        }

    }

    @Override
    public void init() {
        setClickArea();
    }

    @Override
    public void release() {
        super.release();
        // Pending delayed hides are dropped so none runs after release.
        mHideHandler.removeCallbacksAndMessages(null);
        if (pagView != null) {
            pagView.flush();
            pagView.stop();
        }
    }

    @Override
    public void play() {
        super.play();
        if (pagView == null) {
            return;
        }
        if (mIsPAGLastPlay) {
            pagView.play();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (pagView == null) {
            return;
        }
        mIsPAGLastPlay = pagView.isPlaying();
        // The listener is detached while stop() runs so none of its callbacks fire from this stop.
        // It is then reattached so the segment chain continues after play() resumes.
        if (mIsPAGLastPlay) {
            pagView.removeListener(mPAGViewListener);
            pagView.stop();
            pagView.addListener(mPAGViewListener);
        }
    }

    @Override
    public boolean isPlay() {
        return pagView.isPlaying();
    }

    @Override
    public void onlyPlayAnim() {
        super.onlyPlayAnim();
        if (pagView == null) {
            return;
        }
        if (mIsOnlyPAGLastPlay) {
            pagView.play();
        }
    }

    @Override
    public void onlyPauseAnim() {
        super.onlyPauseAnim();
        if (pagView == null) {
            return;
        }
        mIsOnlyPAGLastPlay = pagView.isPlaying();
        // Unlike pause(), this path keeps the listener attached during the stop.
        if (mIsOnlyPAGLastPlay) {
            pagView.stop();
        }
    }

    @Override
    public View getView() {
        return pagView;
    }

    @Override
    public void setProgressTime(long progress) {
        super.setProgressTime(progress);
        // The scaled value is stored even when the current animation is not progress-controlled,
        // so the next progress-controlled play() applies it. Example: progress 30 stores 30000.
        mProgressTime = progress * 1000;
        if (!isControlProgress(mProgressAnimationBean)) {
            return;
        }
        // The file is reloaded from currenUrl and stretched again, and the new composition
        // replaces the current one on the view.
        PAGFile pagFile = PAGFile.Load(currenUrl);
        if (pagFile == null) {
            if (mZenErrorListener != null) {
                mZenErrorListener.onFileMissError();
            }
            return;
        }
        if (progress != 0) {
            pagFile.setTimeStretchMode(1);
            pagFile.setDuration(mProgressTime);
        } else {
            pagFile.setTimeStretchMode(0);
        }
        setControlProgressListener(mProgressAnimationBean, pagFile);
        pagView.setComposition(pagFile);
        // The view is restarted only when isPlaying() still reports true after the new composition
        // is set.
        if (pagView.isPlaying()) {
            pagView.play();
        }
    }

}
