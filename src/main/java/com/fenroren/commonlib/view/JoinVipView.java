/*
 * Shows a join-membership banner that opens the full pay page when tapped, with dark or light
 * styling chosen once at construction. The banner's shimmer starts on creation. A handler then
 * restarts it every 5 seconds by re-posting message 1 to itself after each run. stopShimmer only
 * cancels that restart loop, while release also stops the shimmer already running. startShimmer
 * resumes the loop, with the first restart 5 seconds later. setPlayListAD swaps the button and
 * intro text and makes a tap follow the ad's link instead of opening the pay page.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.bean.PlayListAD;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.LinkMetaHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public class JoinVipView extends FrameLayout {

    public static final int REQUEST_PLAYER_TYPE = 1;

    public static final int REQUEST_HISTORY_TYPE = 2;

    public static final int REQUEST_FAVOURITE_TYPE = 3;

    public static final int REQUEST_PLAYLIST_TYPE = 4;

    private final TextView mUnLockNumTextView;
    private final ShimmerFrameLayout shimmerFrameLayout;
    private final View view;
    private final TextView mJoinVipBtn;

    public JoinVipView(Context context) {
        this(context, null);
    }

    public JoinVipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Restarts the shimmer every 5 seconds
    private final Handler handler = new Handler(Looper.myLooper()) {
        // Runs on the looper of the thread that built the view. Each message restarts the shimmer
        // and queues the next one, so the loop keeps going until removeCallbacksAndMessages(null)
        // clears the queue.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.startShimmer();
            }
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    };

    public JoinVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the layout root's own params are dropped; addView below
        // gives it MATCH_PARENT both ways.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_join_vip_layout, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This is the default tap action; setPlayListAD later replaces this listener.
        view.setOnClickListener(v -> ARouter.getInstance()
                .build("/pay/fullPayActivity")
                .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                .navigation(getContext()));

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        mUnLockNumTextView = view.findViewById(R.id.tv_cannot_play_num);
        View rl_content = view.findViewById(R.id.rl_content);
        View v_bg = view.findViewById(R.id.v_bg);
        View iv_join_vip = view.findViewById(R.id.iv_join_vip);
        mJoinVipBtn = view.findViewById(R.id.tv_btn);
        boolean dark = DarkThemeUtils.isDark();
        iv_join_vip.setAlpha(dark ? 0.8f : 1.0f);
        rl_content.setBackgroundResource(dark ? R.drawable.shape_join_vip_dark : R.drawable.shape_join_vip_light);
        // Sets a rounded 4dp gold background; the last argument is 0.3 in dark theme and 1
        // otherwise.
        v_bg.setBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(4f), Color.parseColor("#E8B969"), dark ? 0.3f : 1f));

        shimmerFrameLayout.startShimmer();
        // Field initializers run after super(), so the handler already exists here. Clearing the
        // queue first leaves a single restart chain.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    public void startShimmer() {
        if (shimmerFrameLayout != null) {
            // Only schedules the loop: nothing restarts until 5 seconds pass, and messages already
            // pending are kept.
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    public void stopShimmer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setUnLockNum(int num) {
        // Overwrites any intro text set by setPlayListAD with the count message; for example, 3
        // gives 你有3首未解锁，会员免费听.
        mUnLockNumTextView.setText("你有" + num + "首未解锁，会员免费听");
    }

    public void release() {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void setPlayListAD(PlayListAD ad) {
        // Returns before touching ad when the count view was not found in the layout; a null ad
        // past this point throws.
        if (mUnLockNumTextView == null) return;
        mJoinVipBtn.setText(ad.getBtn_text());
        mUnLockNumTextView.setText(ad.getIntro());
        view.setOnClickListener(v -> LinkMetaHelper.jumpByLink(ad.getLink_meta(), ad.getLink()));
    }

}
