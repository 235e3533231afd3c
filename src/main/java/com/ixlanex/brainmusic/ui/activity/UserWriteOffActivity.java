/*
 * Shows the account write-off screen: the user's avatar, balance, points and remaining VIP days,
 * plus an agreement check and an OK button. onCreate sets the theme and binds views, and initView
 * titles the page and fills it from the cached member, finishing at once if there is none. When
 * the window gains focus with OK disabled and the countdown idle, a ten-second countdown starts,
 * shows the seconds left on OK and then enables it; onStop pauses it. OK requires the agreement
 * check and opens a command or phone-check step depending on whether a mobile number is stored.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

import java.text.DecimalFormat;
import java.util.Date;

public class UserWriteOffActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    LinearLayout layoutBalance;
    ImageView imgUserInfo;
    IconTextView iconWriteOffCheckRemind;
    LinearLayout layoutRemind;
    TextView tvOk;
    TextView tvVipTime;
    TextView tvBalance;
    TextView tvPoint;

    private Member member;
    private boolean isCheckRemind;
    /**
     * Always two decimals with at least one integer digit: 3.5 becomes "3.50" and 0 becomes
     * "0.00".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    /**
     * Ten seconds in one-second ticks.
     */
    private TimeCount timeCount = new TimeCount(10 * 1000, 1000);
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_user_write_off);
        // Binding runs after setContentView, since the views must already be inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("帐号注销");
        loadMember();
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes can repeat, so the timer starts only if OK is still disabled and no count
        // is running.
        if (!tvOk.isEnabled() && !timeCount.isRunning()) {
            timeCount.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        timeCount.pause();
    }

    private void loadMember() {
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a member nothing below can be filled, so the screen closes before touching the
        // views.
        if (member == null) {
            finish();
            return;
        }
        int defaultAvatar;
        // 1 = male, 2 = female
        switch (member.getSex()) {
            case 1:
                defaultAvatar = R.mipmap.fenroren_user_default_avatar_male;
                break;
            case 2:
                defaultAvatar = R.mipmap.fenroren_user_default_avatar_female;
                break;
            default:
                defaultAvatar = R.mipmap.fenroren_user_default_avatar_sex_unknow;
                break;
        }
        // An empty avatar or the value "/0" loads the default image, which also serves as the
        // placeholder and error image; every result is cropped to a circle.
        Glide.with(this)
                .load(
                        !TextUtils.isEmpty(member.getAvatar()) && !TextUtils.equals("/0", member.getAvatar()) ?
                                (Object) member.getAvatar() :
                                (Object) Integer.valueOf(defaultAvatar)
                )
                .apply(
                        new RequestOptions()
                                .transform(new GlideCircleTransform(this))
                                .placeholder(defaultAvatar)
                                .error(defaultAvatar))
                .into(imgUserInfo);
        tvBalance.setText(df.format(member.getShell_count_total()));
        tvPoint.setText(String.valueOf(member.getPoint()));
        // Expiry is in seconds, and 1000L turns it into milliseconds in long arithmetic. Whole
        // days are floored, so 1.9 days left shows "1天"; an expiry at or before now shows "0天".
        if (member.getVip_expires() > 0 && (member.getVip_expires() * 1000L - new Date().getTime() > 0)) {
            long l = member.getVip_expires() * 1000L - new Date().getTime();
            tvVipTime.setText(((l / (60 * 60 * 24 * 1000)) + "天"));

        } else {
            tvVipTime.setText("0天");
        }
    }

    public void onViewClicked() {
        // Each tap flips the flag and swaps between two icon glyphs.
        isCheckRemind = !isCheckRemind;
        iconWriteOffCheckRemind.setIconText(isCheckRemind ? "&#xe62a;" : "&#xe629;");
    }

    public void onClickOk() {
        if (!isCheckRemind) {
            Utils.showToast(this, "请先勾选同意");
            return;
        }
        // A stored mobile number sends the user to phone verification; without one, the user goes
        // to the command step.
        if (TextUtils.isEmpty(member.getMobile())) {
            startActivity(new Intent(this, UserWriteOffCommandActivity.class));
        } else {
            startActivity(new Intent(this, UserWriteOffCheckPhoneActivity.class));
        }
    }

    public void onClickBack() {
        finish();
    }

    private class TimeCount extends CountDownTimer2 {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Passes whole seconds left into the string resource: 9500 ms gives 9.
            tvOk.setText(getStringRes(R.string.str_write_off_ok, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // The finished count is what makes OK clickable and enabled.
            tvOk.setText("我知道了");
            tvOk.setClickable(true);
            tvOk.setEnabled(true);
        }
    }
}
