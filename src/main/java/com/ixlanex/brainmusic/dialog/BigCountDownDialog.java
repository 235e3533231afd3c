/*
 * Shows a full-screen coupon offer with an hours-minutes-seconds countdown that closes the dialog
 * when it runs out. The constructor sets the window flags and animation and inflates the layout.
 * findView then themes every view, fills the coupon fields from the CouponInfo ticket, and starts
 * the countdown. The use button passes the coupon id to mOnCancelOrSureListener.sure without
 * closing, while the close icon calls cancel and dismisses. getCurrentTime exposes the time
 * remaining.
 */
package com.ixlanex.brainmusic.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.view.countdown.HMSCountDownView;

public class BigCountDownDialog extends FullScreenDialog {

    private HMSCountDownView hmsCountDownView;

    /**
     * couponInfo and its ticket must be non-null, because findView dereferences both during
     * construction. countDownTime goes unchanged to HMSCountDownView.setHMS.
     */
    public BigCountDownDialog(Context context, CouponInfo couponInfo, long countDownTime) {
        super(context);

        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Together with drawing system bar backgrounds, clearing translucent status makes the
        // window paint the status bar itself instead of drawing content under it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setWindowAnimations(R.style.loading_dialog_animation);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_count_down, null, false);
        // setContentView must come before findView, which also uses the dialog's own findViewById
        // for several ids.
        setContentView(view);
        findView(view, couponInfo, countDownTime);
        setListener();
    }

    private void findView(View view, CouponInfo couponInfo, long countDownTime) {
        boolean isDark = DarkThemeUtils.isDark();


        hmsCountDownView = (HMSCountDownView) view.findViewById(R.id.hmscd);
        hmsCountDownView.setTimeTextColor(Color.parseColor(isDark ? "#F99669" : "#FF8044"));
        hmsCountDownView.setUnitTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#4D161731"));
        hmsCountDownView.setTimeTextBg(isDark ? R.drawable.view_count_down_bg_dark : R.drawable.view_count_down_bg_light);
        // dismiss is the finish callback, so the dialog closes on its own when the countdown ends,
        // even without a tap.
        hmsCountDownView.setOnFinishListener(this::dismiss);
        hmsCountDownView.setHMS(countDownTime);
        hmsCountDownView.setViewW(ConverUtils.dp2px(20));
        hmsCountDownView.setViewH(ConverUtils.dp2px(18));
        // start comes last, so the colours, duration and 20dp by 18dp cell size are all set before
        // counting begins.
        hmsCountDownView.start();

        ((ImageView) view.findViewById(R.id.iv_shadow)).setImageResource(isDark ? R.mipmap.ic_countdown_dark_shadow : R.mipmap.ic_countdown_light_shadow);
        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(Color.parseColor(isDark ? "#4965C1" : "#3A58B8"));
        ((TextView) view.findViewById(R.id.tv_price)).setText(String.valueOf(couponInfo.getTicket().getTicket_coupon()));
        TextView tvTypeText = view.findViewById(R.id.tv_type_text);
        tvTypeText.setTextColor(Color.parseColor(isDark ? "#66EED1B3" : "#E57E17"));
        tvTypeText.setText(couponInfo.getTicket().getTicket_label());
        TextView mCouponTitle = view.findViewById(R.id.tv_coupon_title);
        mCouponTitle.setTextColor(Color.parseColor(isDark ? "#66FFFFFF" : "#99161731"));
        mCouponTitle.setText(couponInfo.getTicket().getTicket_title());
        TextView mCouponDesc = view.findViewById(R.id.tv_coupon_desc);
        mCouponDesc.setTextColor(Color.parseColor(isDark ? "#33FFFFFF" : "#4D161731"));
        // The threshold is wrapped in fixed text; for example, a threshold of 100 shows 满100可用.
        mCouponDesc.setText("满" + couponInfo.getTicket().getTicket_threshold() + "可用");
        RoundCornerRelativeLayout mRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_bg);
        mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#2D323C" : "#EDF3FF"));
        mRoundCornerRelativeLayout.setClip(true);
        // This looks up the button on the dialog rather than on view, which works because the
        // content view is already set.
        Button mButton = findViewById(R.id.btn_use);
        mButton.setTextColor(Color.parseColor(isDark ? "#99FFFFFF" : "#FFFFFF"));
        mButton.setBackgroundResource(isDark ? R.mipmap.ic_btn_bg_dark : R.mipmap.ic_btn_bg_light);
        // Tapping use leaves the dialog open; it closes only through the listener, the close icon
        // or the countdown ending.
        mButton.setOnClickListener(v -> {
            if (mOnCancelOrSureListener != null) mOnCancelOrSureListener.sure(couponInfo.getId());
        });
        findViewById(R.id.v_line).setBackgroundResource(isDark ? R.mipmap.ic_line_dark : R.mipmap.ic_line_light);
        ((RoundCornerRelativeLayout) findViewById(R.id.rcrl_type)).setBgColor(Color.parseColor(isDark ? "#FE645143" : "#FFC498"));
        ((RelativeLayout) findViewById(R.id.rl_coupon)).setBackgroundResource(isDark ? R.mipmap.ic_coupon_dark_bg : R.mipmap.ic_coupon_light_bg);
        View viewById = findViewById(R.id.iv_colse);
        viewById.setOnClickListener(view1 -> {
            if (mOnCancelOrSureListener != null) mOnCancelOrSureListener.cancel();
            dismiss();
        });
    }

    private void setListener() {
    }

    /**
     * Reads the time left straight from the countdown view, so the value keeps shrinking while the
     * dialog is showing.
     */
    public long getCurrentTime() {
        return hmsCountDownView.getmMillisUntilFinished();
    }

}
