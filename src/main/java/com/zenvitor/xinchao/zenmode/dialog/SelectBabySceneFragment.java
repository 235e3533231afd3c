/*
 * Shows a dialog with a three-column grid of scenes parsed from a JSON string passed in the
 * arguments, with the current scene highlighted and a centred rounded panel whose background tints
 * to the chosen scene's color_bg. setArguments stores the raw string and position, and initView
 * later parses them; setListener needs the adapter that initView creates. Each selection starts a
 * 300 ms color fade from whatever color is currently shown, then forwards the position to the
 * listener set with setOnSelectItemListener. Tapping rl_ss closes the dialog.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.adapter.ZenBabySceneAdapter;
import com.zenvitor.xinchao.zenmode.adapter.ZenSceneAdapter;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;

import java.util.ArrayList;
import java.util.List;

public class SelectBabySceneFragment extends CoBaseDialog {

    private RecyclerView mRecyclerView;
    /**
     * Parsed scenes; never null once initView has run, because a parse error and a null result
     * both become an empty list.
     */
    private List<ZenModeItem> mSceneItems;
    private ZenSceneAdapter.OnSelectItemListener mOnSelectItemListener;
    private ZenBabySceneAdapter mZenSceneAdapter;

    public static final String CURRENT_POS = "current.pos";
    /**
     * Index highlighted when the dialog opens; it is 0 when CURRENT_POS is absent.
     */
    private int mCurrentSelectPos = 0;
    public static final String SCENES_DATA = "scenes.data";
    private String mSceneData = "";

    private RoundCornerRelativeLayout mRoundView;
    /**
     * The running color fade, kept so that a new fade or dismiss can cancel it.
     */
    private ValueAnimator valueAnimator;
    /**
     * Color last applied to the panel. Each new fade starts here, so switching scenes mid-fade
     * continues from the partly blended color instead of jumping.
     */
    private int currentColor = Color.parseColor("#666666");
    private View mMusicContentView;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        mCurrentSelectPos = args.getInt(CURRENT_POS, 0);
        mSceneData = args.getString(SCENES_DATA);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentBg(true);
    }

    public void update() {

    }

    public void setOnSelectItemListener(ZenSceneAdapter.OnSelectItemListener listener) {
        mOnSelectItemListener = listener;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) bindID(R.id.rv_scenes);
        mRoundView = (RoundCornerRelativeLayout) bindID(R.id.rcrl_center);
        mMusicContentView = bindID(R.id.rl_ss);
        // Posted so the panel's size is measured by the time this runs. The top margin centres the
        // panel on screen, less the container's own screen offset: a 2000 px screen, a 600 px
        // panel and rl_ss at y=100 give (2000-600)/2-100 = 600.
        mRoundView.post(() -> {
            int[] location = new int[2];
            mMusicContentView.getLocationOnScreen(location);
            int marginTop = (ScreenUtils.getScreenHeight() - mRoundView.getHeight()) / 2 - location[1];
            // Half the horizontal spare space, applied as rightMargin; a 1080 px screen and an 800
            // px panel give 140.
            int marginLeftRight = (ScreenUtils.getScreenWidth() - mRoundView.getWidth()) / 2;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundView.getLayoutParams();
            layoutParams.topMargin = marginTop;
            layoutParams.rightMargin = marginLeftRight;
            mRoundView.setLayoutParams(layoutParams);
        });
        // Malformed JSON falls back to an empty list here, and a null result falls back below, so
        // later size checks never see null.
        try {
            mSceneItems = JSON.parseArray(mSceneData, ZenModeItem.class);
        } catch (Exception e) {
            mSceneItems = new ArrayList<>();
        }
        if (mSceneItems == null) {
            mSceneItems = new ArrayList<>();
        }
        mZenSceneAdapter = new ZenBabySceneAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mZenSceneAdapter);
        mZenSceneAdapter.setData(mSceneItems);
        mZenSceneAdapter.setCurrentPos(mCurrentSelectPos);
        // The bounds check keeps an out-of-range position from throwing; in that case the panel is
        // left untouched.
        if (mCurrentSelectPos >= 0 && mCurrentSelectPos < mSceneItems.size()) {
            String start_color = mSceneItems.get(mCurrentSelectPos).getColor_bg();
            // On open, fades from the initial #666666 to the current scene's color.
            startColorAnimation(currentColor, Color.parseColor(start_color), 300);
        }
    }

    @Override
    protected void setListener() {
        // Relies on initView having created mZenSceneAdapter. The panel fade is started first,
        // then pos is forwarded unchanged to the outer listener if one is set.
        mZenSceneAdapter.setOnSelectItemListener(new ZenBabySceneAdapter.OnSelectItemListener() {
            @Override
            public void onSelectItem(int pos) {
                String end_color = mSceneItems.get(pos).getColor_bg();
                startColorAnimation(currentColor, Color.parseColor(end_color), 300);
                if (mOnSelectItemListener != null) {
                    mOnSelectItemListener.onSelectItem(pos);
                }
            }
        });
        bindID(R.id.rl_ss).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_select_baby_scene;
    }

    /**
     * 值动画
     *
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     * @param duration   过场时间
     */
    private void startColorAnimation(int startColor, int endColor, long duration) {
        // Cancelling first stops the old animator's update listener from writing over currentColor
        // while the new fade runs.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Linear per-channel ARGB blend: alpha, red, green and blue are each interpolated
        // separately and then repacked. For 0xFF666666 to 0xFF000000 at fraction 0.5, red is 0x66
        // + (int)(0.5*(0-0x66)) = 102-51 = 51, giving 0xFF333333.
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // 将 DWORD 颜色值中的各个颜色取出自己做动画
                int startA = (((int) startValue) >> 24) & 0xFF;
                int startR = (((int) startValue) >> 16) & 0xFF;
                int startG = (((int) startValue) >> 8) & 0xFF;
                int startB = ((int) startValue) & 0xFF;

                int endA = (((int) endValue) >> 24) & 0xFF;
                int endR = (((int) endValue) >> 16) & 0xFF;
                int endG = (((int) endValue) >> 8) & 0xFF;
                int endB = ((int) endValue) & 0xFF;

                return (startA + (int) (fraction * (endA - startA))) << 24 |
                        (startR + (int) (fraction * (endR - startR))) << 16 |
                        (startG + (int) (fraction * (endG - startG))) << 8 |
                        (startB + (int) (fraction * (endB - startB)));
            }
        }, startColor, endColor);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                // Stored on every frame, so a later fade or cancel leaves currentColor matching
                // what is on screen.
                currentColor = color;
                mRoundView.setBgColor(currentColor);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void dismiss() {
        // Stops the fade so that no further frame recolors the panel once the dialog is dismissed.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.dismiss();
    }

}
