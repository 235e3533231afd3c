/*
 * Shows a full-screen dialog that cannot be cancelled by touch, with consent text holding two
 * links that open a web view, plus confirm and cancel actions. onCreate styles the window, sets
 * the content, binds the views and then colours them. The confirm view, the cancel view and the
 * back key only forward to the listener, which decides whether to dismiss. Light or dark colours
 * are chosen by whether the current time falls inside a night window read from preferences.
 */
package com.ixlanex.brainmusic.view;

import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.Calendar;

/**
 * 用户服务和隐私协议
 */

public class ServicePrivacyDialog extends FullScreenDialog {


    TextView tvServicePrivacy;
    TextView tvCommit;
    TextView tvServicePrivacyTitle;
    TextView tvCancel;
    ImageView mTopImageView;
    TextView descTextView;
    LinearLayout rootLinearLayout;
    LinearLayout mBottomLinearLayout;

    /**
     * May be null, and every callback checks it; when it is null, neither the buttons nor back do
     * anything.
     */
    private OnClickListener listener;

    public interface OnClickListener {
        /**
         * 点击确定按钮事件
         */
        void onClickCommit(ServicePrivacyDialog dialog);

        void onClickCancel(ServicePrivacyDialog dialog);
    }

    public ServicePrivacyDialog(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_service_privacy2, null);

        Window window2 = getWindow();
        // Without a window the method returns before setContentView and binding, so all view
        // fields stay null.
        if (window2 == null) return;
        window2.setBackgroundDrawableResource(R.color.transparent);
        window2.setGravity(Gravity.CENTER);
        // This is set on every onCreate, so a value passed to setStyleAnim before the dialog is
        // first created is replaced here.
        window2.setWindowAnimations(R.style.loading_dialog_animation_bottom2);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上修改状态栏
                window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4以上,透明状态栏
                window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception ignored) {
        }

        // Hides the status bar while the dialog is showing.
        window2.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window2.getDecorView().setPadding(0, 0, 0, 0);
        window2.getDecorView().setBackgroundColor(Color.WHITE);
        WindowManager.LayoutParams window2Attrs = window2.getAttributes();
        window2Attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        window2Attrs.height = WindowManager.LayoutParams.MATCH_PARENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window2.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window2.setAttributes(params);
            // On Android 9 and later the content may extend into the display cutout area along the
            // short edges.
            window2.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Applies the MATCH_PARENT width and height set above, so the dialog fills the screen.
        window2.setAttributes(window2Attrs);
        setContentView(view);
        // Must follow setContentView, because the views are looked up in the dialog's content.
        // initViewColor below relies on these fields.
        ButterKnife.bind(this);
        tvCancel.setVisibility(View.VISIBLE);
        tvServicePrivacy.setVisibility(View.VISIBLE);
        SpannableString contentStr = new SpannableString("感谢使用小睡眠！我们深知保护个人隐私信息的重要性，请在使用小睡眠的服务前，认真阅读我们的《用户协议》和《隐私政策》，了解个人信息的使用情况和自主选择的权利。");

        // Offsets 44 to 50 and 51 to 57 cover the two bracketed titles in the text above; if that
        // text changes, the offsets must be recounted.
        contentStr.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("webViewUrl", "https://www.app.example/privacy/agreement"));
            }
        }, 44, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentStr.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(),
                        WebViewActivity.class).putExtra("webViewUrl",
                        "https://www.app.example/help/doc#/privacy"));
            }
        }, 51, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvServicePrivacy.setText(contentStr);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvServicePrivacy.setLinkTextColor(Color.parseColor("#6d79fe"));
        // A transparent highlight stops the link from flashing a coloured background when tapped.
        tvServicePrivacy.setHighlightColor(Color.TRANSPARENT);
        initViewColor();
        // Touches outside the dialog do not close it. Back goes to onBackPressed, which forwards
        // to the listener instead of dismissing.
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // Back does not dismiss the dialog by itself; the listener gets the same cancel callback
        // as the cancel view.
        if (listener != null) {
            listener.onClickCancel(this);
        }
    }

    public void onClickClose() {
        if (listener != null) {
            listener.onClickCancel(this);
        }
    }

    public void onViewClicked() {
        if (listener != null) {
            listener.onClickCommit(this);
        }
    }

    private void initViewColor() {
        boolean night = checkAutoCurrentDarkMode();
        rootLinearLayout.setBackgroundColor(Color.parseColor(night ? "#0F0E11" : "#FFFFFF"));
        tvServicePrivacyTitle.setTextColor(Color.parseColor(night ? "#99ffffff" : "#161731"));
        tvServicePrivacy.setTextColor(Color.parseColor(night ? "#66ffffff" : "#161731"));
        descTextView.setTextColor(Color.parseColor(night ? "#66ffffff" : "#161731"));
        tvCommit.setTextColor(Color.parseColor(night ? "#b8ffffff" : "#e6ffffff"));

        tvCancel.setTextColor(Color.parseColor("#66161731"));

        mTopImageView.setImageResource(night ? R.mipmap.ic_privacy_dark : R.mipmap.ic_privacy_light);

        // Deferred until after layout so the views have layout params. The casts assume the image
        // sits in a LinearLayout and the bottom row in a RelativeLayout.
        mTopImageView.post(new Runnable() {
            @Override
            public void run() {

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopImageView.getLayoutParams();
                // The factor is height ÷ width ÷ 2.1. A 1080 × 2268 screen gives 1.0, so the
                // margin is exactly dp2px(90), and taller screens get a proportionally larger
                // margin.
                layoutParams.topMargin = (int) ((1.0f * ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() / 2.1f) * ConverUtils.dp2px(90));
                mTopImageView.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams linearLayoutParams2 = (RelativeLayout.LayoutParams) mBottomLinearLayout.getLayoutParams();
                linearLayoutParams2.bottomMargin = (int) ((1.0f * ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() / 2.1f) * ConverUtils.dp2px(100));
                mBottomLinearLayout.setLayoutParams(linearLayoutParams2);
            }
        });
    }

    private boolean checkAutoCurrentDarkMode() {
        // The night window defaults to 22:00 to 06:00 when no preference is stored.
        int nightStartHour = BaseApplicationLike.getInstance().sp.getInt("nightModeStartHour", 22);
        int nightStartMinute = BaseApplicationLike.getInstance().sp.getInt("nightModeStartMinute", 0);
        int nightEndHour = BaseApplicationLike.getInstance().sp.getInt("nightModeEndHour", 6);
        int nightEndMinute = BaseApplicationLike.getInstance().sp.getInt("nightModeEndMinute", 0);
        Calendar nightStart = Calendar.getInstance();
        nightStart.set(Calendar.HOUR_OF_DAY, nightStartHour);
        nightStart.set(Calendar.MINUTE, nightStartMinute);
        nightStart.set(Calendar.SECOND, 0);
        nightStart.set(Calendar.MILLISECOND, 0);
        Calendar nightEnd = Calendar.getInstance();
        nightEnd.set(Calendar.HOUR_OF_DAY, nightEndHour);
        nightEnd.set(Calendar.MINUTE, nightEndMinute);
        nightEnd.set(Calendar.SECOND, 0);
        nightEnd.set(Calendar.MILLISECOND, 0);
        // When start is later than end, the window crosses midnight. Before today's start, start
        // moves to yesterday; otherwise end moves to tomorrow. With the defaults, at 03:00 the
        // window is yesterday 22:00 to today 06:00, which counts as night. At 15:00 the same
        // window applies, so it is day. At 23:00 the window becomes today 22:00 to tomorrow 06:00.
        if (nightStart.getTimeInMillis() > nightEnd.getTimeInMillis()) {
            if (nightStart.getTimeInMillis() > System.currentTimeMillis()) {
                nightStart.add(Calendar.DAY_OF_YEAR, -1);
            } else {
                nightEnd.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        // Both ends are exclusive. When start equals end the window is empty, so dark mode is
        // never chosen.
        return System.currentTimeMillis() > nightStart.getTimeInMillis() && System.currentTimeMillis() < nightEnd.getTimeInMillis();
    }

    public void setStyleAnim(int animateTypeBottom) {
        Window window = getWindow();
        window.setWindowAnimations(animateTypeBottom);
    }
}
