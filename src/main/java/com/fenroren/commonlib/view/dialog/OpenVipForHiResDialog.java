/*
 * A full-screen dialog that offers either a one-time free Hi-Res trial or, in paid mode, a prompt
 * to buy a membership. showHiResDialog decides whether to show it: paid mode is skipped for VIP
 * users, and both modes are skipped while another instance is showing or when not on Wi-Fi. Paid
 * mode is also rate-limited by a timestamp saved per user id. The static isShow flag is shared by
 * all instances, set in show and cleared in dismiss. onCreate inflates and styles the window,
 * initView picks dark or light assets and mode-specific text, and setListener wires the clicks.
 */
package com.fenroren.commonlib.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.HiResAuthenticationManager;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.zentador.libcomusic.common.CoMusicServiceConnection;

public class OpenVipForHiResDialog extends FullScreenDialog {

    TextView mIntroTextView;
    TextView mTitleTextView;
    ImageView mHiResImageView;
    TextView mOpenVipTextView;
    ImageView mOpenVipImageView;

    View mContentView;
    View mBottomView;

    View view;

    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, the minimum gap between paid prompts.
     */
    private static final long HOUR24 = 24 * 3600 * 1000L;

    /**
     * Static, so a second call to showHiResDialog is rejected while any instance is on screen.
     */
    private static boolean isShow;

    private final boolean isFree;

    public static void showHiResDialog(Context context, boolean isFree) {
        // VIP users are filtered out only in paid mode, so they can still get the free-trial
        // dialog.
        if (!isFree && UserInfoRepository.instance().isVip()) {
            return;
        }
        if (isShow || !NetUtils.isWifi(context)) {
            return;
        }
        if (!isFree) {
            // Show the paid prompt at most once every 24 hours per user
            SPHelper spHelper = new SPHelper("noise.try.out.file");
            // The key ends with the user id, so each account has its own timer. Example: last
            // shown at T and now is T+23h, so T+24h > now and the method returns without showing.
            boolean b = (spHelper.getLong("noise.last.open.vip.time" + UserInfoRepository.instance().getUserId()) + HOUR24 > System.currentTimeMillis());
            if (b) {
                return;
            }
            // The time is stored when the dialog is about to show, not when the user acts, so a
            // dismissed prompt still starts the 24-hour wait.
            spHelper.putLongCommit("noise.last.open.vip.time" + UserInfoRepository.instance().getUserId(), System.currentTimeMillis());
        }
        new OpenVipForHiResDialog(context, isFree).show();
    }

    /**
     * In paid mode the Hi-Res flag is switched off as soon as the dialog is built, before it is
     * shown; free mode leaves the flag unchanged.
     */
    public OpenVipForHiResDialog(@NonNull Context context, boolean isFree) {
        super(context);
        this.isFree = isFree;
        if (!isFree) {
            HiResAuthenticationManager.getInstance().setIsUseHiRes(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because initView finds its child views through this inflated root.
        view = View.inflate(getContext(), R.layout.dialog_open_vip_for_hres, null);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.AnimationSlide);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setContentView must run before setListener, which looks up the back button through the
        // dialog rather than the inflated view.
        setContentView(view);
        initView();
        setListener();
    }


    private void initView() {
        // Dark mode is read once at creation, so the colours do not follow a theme change while
        // the dialog is open.
        boolean darkMode = DarkThemeUtils.isDarkMode();

        mBottomView = view.findViewById(R.id.rl_bottom);
        mContentView = view.findViewById(R.id.rl_content);
        mOpenVipTextView = (TextView) view.findViewById(R.id.tv_open_vip);
        mIntroTextView = (TextView) view.findViewById(R.id.tv_intro);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        mOpenVipImageView = (ImageView) view.findViewById(R.id.iv_open_vip);
        mHiResImageView = (ImageView) view.findViewById(R.id.iv_hi_res);

        mOpenVipImageView.setBackgroundResource(darkMode ? R.mipmap.ic_open_vip_for_hires_btn_dark : R.mipmap.ic_open_vip_for_hires_btn_light);
        mHiResImageView.setBackgroundResource(darkMode ? R.mipmap.ic_hi_res_up_dark : R.mipmap.ic_hi_res_up_light);
        mOpenVipTextView.setTextColor(Color.parseColor(darkMode ? "#FFF2D9" : "#7C3B17"));
        mBottomView.setBackgroundResource(darkMode ? R.drawable.shape_hi_res_dark : R.drawable.shape_hi_res_light);

        // The title, intro and button text all depend on isFree, so the same layout serves both
        // modes.
        mTitleTextView.setText(isFree ? "免费试用1次Hi-Res天籁纯享" : "完整体验Hi-Res天籁纯享");

        mIntroTextView.setText(isFree ? "高解析度源声，沉浸体验精彩细节，96kHz/24bit" : "身心融入大自然的听觉体验，耳朵说它很陶醉");
        mOpenVipTextView.setText(isFree ? "立即试用" : "开会员听好音质");
    }

    private void setListener() {
        findViewById(R.id.itv_back).setOnClickListener(v -> {
            dismiss();
        });

        // The button's action depends on the mode, but the dialog is dismissed in both branches.
        mOpenVipImageView.setOnClickListener(v -> {
            if (isFree) {
                // The free trial switches playback quality once through the player controller,
                // then marks Hi-Res as in use.
                CoMusicServiceConnection.getInstance().getController().changeQualityImmediatelyOnetime(2);
                HiResAuthenticationManager.getInstance().setIsUseHiRes(true);
            } else {
                // Paid mode opens the payment screen through the router, sliding it up over this
                // screen.
                ARouter.getInstance().build("/pay/fullPayActivity").withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim).navigation(getContext());
            }
            dismiss();
        });

        mContentView.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    public void show() {
        // The flag is set before super.show so a new call sees the dialog as showing right away.
        isShow = true;
        super.show();
    }

    @Override
    public void dismiss() {
        isShow = false;
        super.dismiss();
    }

}
