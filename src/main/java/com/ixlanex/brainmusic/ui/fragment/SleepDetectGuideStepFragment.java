/*
 * Shows one step of a guide: a title, content text and a Lottie animation, whose file name and the
 * step position come from the arguments packed by newInstance. ButterKnife binds the views in
 * onCreateView and clears them in onDestroyView. initView fills the views and starts the animation
 * only for position 0. startAnimation acts as a toggle: it plays the animation, or jumps it to its
 * last frame if it is running or has already ended.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;

//@descp 睡眠检测引导页的step fragment
public class SleepDetectGuideStepFragment extends BaseHandlerFragment {
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_ANIM_FILE_NAME = "key_anim_file_name";

    private int mPagePosition;
    private String mAnimFileName;
    private String mTitle;
    private String mContent;
    /**
     * Set by the animator listener when the animation finishes. Nothing in this class resets it,
     * so later startAnimation calls only jump to the end.
     */
    private boolean isAnimEnd;

    public static SleepDetectGuideStepFragment newInstance(int position,
                                                           String animFileName, String title, String content) {
        SleepDetectGuideStepFragment fragment = new SleepDetectGuideStepFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_ANIM_FILE_NAME, animFileName);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    // bound by SleepDetectGuideStepFragment$$ViewBinder
    LottieAnimationView vAnimImg;
    TextView vTitle;
    TextView vContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why startAnimation and stopAnimation check for
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void handler(int msg) {
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_detect_guide_step;
    }

    @Override
    protected void initView() {
        // Without arguments the position stays 0, so the autoplay below still runs.
        Bundle args = getArguments();
        if (args != null) {
            mPagePosition = args.getInt(KEY_POSITION);
            mAnimFileName = args.getString(KEY_ANIM_FILE_NAME);
            mTitle = args.getString(KEY_TITLE);
            mContent = args.getString(KEY_CONTENT);
        }
        // These view fields must already be bound, because they are dereferenced without a null
        // check.
        vTitle.setText(mTitle);
        vContent.setText(mContent);
        vAnimImg.setAnimation(mAnimFileName);
        if (mPagePosition == 0) {
            // 第一页动画自动开始
            startAnimation();
        }
    }

    @Override
    protected void setListener() {
        vAnimImg.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimEnd = true;
            }
        });
    }

    /**
     * Toggle: an animation that is running or has finished jumps to its final frame; otherwise
     * playback starts. It does nothing while the views are unbound.
     */
    public void startAnimation() {
        if (vAnimImg == null) {
            return;
        }
        if (vAnimImg.isAnimating() ) {
            stopAnimation();
        } else {
            if(isAnimEnd){
                stopAnimation();
            }else {
                vAnimImg.playAnimation();
            }
        }
    }

    private void stopAnimation() {
        if (vAnimImg == null) {
            return;
        }
        // Progress 1 leaves the last frame on screen and does not clear the view.
        vAnimImg.setProgress(1);
    }
}
