/*
 * Shows and changes the streaming quality used on mobile data and on Wi‑Fi, each as a code 0, 1 or
 * 2 marked by a check on one of three rows. initView binds the views, and setMusicQualityConfig
 * marks the current codes read from the music service connection; for logged-in users it first
 * refreshes the member record, and logged-out users see 0 for both. Taps reach selectMusicQuality,
 * which either applies a code to the marks and the controller or opens the payment screen with a
 * request code. onActivityResult maps that request code back to the intended setting.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.fenroren.library.model.Member;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class MusicQualityActivity extends BaseActivity {

    /**
     * Request codes passed with the payment screen. Each one names a network and a tier, so
     * onActivityResult knows which setting to apply once membership is confirmed; they must stay
     * distinct from each other.
     */
    private static final int REQUEST_JOIN_VIP_WITHOUT_WIFI_FOR_HRES = 2011;
    private static final int REQUEST_JOIN_VIP_WITHOUT_WIFI_FOR_SQ = 2012;
    private static final int REQUEST_JOIN_VIP_WITH_WIFI_FOR_HRES = 2013;
    private static final int REQUEST_JOIN_VIP_WITH_WIFI_FOR_SQ = 2014;


    /**
     * Check marks for the three mobile-data rows. setMusicQualityWithoutWiFi makes exactly one of
     * them VISIBLE, and selectMusicQuality reads that visibility as the current choice.
     */
    private IconTextView mNoWifiSQIconTextView;
    private IconTextView mNoWifiHQIconTextView;
    private IconTextView mNoWifiHiResIconTextView;
    /**
     * Check marks for the three Wi‑Fi rows, kept by setMusicQualityWithWiFi under the same
     * one-visible rule.
     */
    private IconTextView mWifiSQIconTextView;
    private IconTextView mWifiHQIconTextView;
    private IconTextView mWifiHiResIconTextView;

    /**
     * Overlay played after a direct Hi-Res choice and hidden again when its animation ends.
     */
    private LottieAnimationView lottieAnimationView;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_music_quality;
    }

    /**
     * Bound to the back control by the view binder, and behaves like the system back key.
     */
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("在线播放品质");
            mNoWifiSQIconTextView = (IconTextView) findViewById(R.id.itv_select_item_no_wifi_sq);
            mNoWifiHQIconTextView = (IconTextView) findViewById(R.id.itv_select_item_no_wifi_hq);
            mNoWifiHiResIconTextView = (IconTextView) findViewById(R.id.itv_select_item_no_wifi_hres);
            mWifiSQIconTextView = (IconTextView) findViewById(R.id.itv_select_item_wifi_sq);
            mWifiHQIconTextView = (IconTextView) findViewById(R.id.itv_select_item_wifi_hq);
            mWifiHiResIconTextView = (IconTextView) findViewById(R.id.itv_select_item_wifi_hres);
            lottieAnimationView = (LottieAnimationView) findViewById(R.id.lav);



        ImageView ivNoWifiHiResVip = (ImageView) findViewById(R.id.iv_no_wifi_item_hres_vip);
        ImageView ivWifiHiResVip = (ImageView) findViewById(R.id.iv_wifi_item_hres_vip);
        ImageView ivNoWifiSqVoice = (ImageView) findViewById(R.id.iv_no_wifi_item_sq_voice);
        ImageView ivWifiSqVoice = (ImageView) findViewById(R.id.iv_wifi_item_sq_voice);
        ImageView ivNoWifiSqVip = (ImageView) findViewById(R.id.iv_no_wifi_item_sq_vip);
        ImageView ivWifiSqVip = (ImageView) findViewById(R.id.iv_wifi_item_sq_vip);


        // In dark mode the six badge images are drawn at 80% opacity; otherwise they are fully
        // opaque.
        boolean isDarkMode = DarkThemeUtils.isDarkMode();
        ivNoWifiHiResVip.setAlpha(isDarkMode ? 0.8f : 1.0f);
        ivWifiHiResVip.setAlpha(isDarkMode ? 0.8f : 1.0f);
        ivNoWifiSqVip.setAlpha(isDarkMode ? 0.8f : 1.0f);
        ivWifiSqVip.setAlpha(isDarkMode ? 0.8f : 1.0f);
        ivNoWifiSqVoice.setAlpha(isDarkMode ? 0.8f : 1.0f);
        ivWifiSqVoice.setAlpha(isDarkMode ? 0.8f : 1.0f);


        // Runs after the mark fields are assigned, because both its immediate logged-out path and
        // its later callbacks change their visibility.
        setMusicQualityConfig();


        // Consume clicks so the animation overlay blocks the views beneath it
        lottieAnimationView.setOnClickListener(v -> {

        });
    }

    private void setMusicQualityConfig() {
        // When logged in, the marks are filled in only after the member refresh returns, on
        // success or error. Until then they keep whatever visibility the layout gives them.
        if (UserInfoRepository.instance().isLogin()) {
            CoHttp.api(MemberApi.class).refreshMember("member").call(this, new CoCallBack<Member>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(CoApiError error) {
                    // On failure the stored settings are still shown, just without refreshing
                    // membership first.
                    setMusicQualityWithWiFi(CoMusicServiceConnection.getInstance().getGlobalWifiQualitySetting());
                    setMusicQualityWithoutWiFi(CoMusicServiceConnection.getInstance().getGlobalMobileQualitySetting());

                }

                @Override
                public void onCache(Member cache) {

                }

                @Override
                public void onSuccess(Member data) {
                    // vip and isSound are read before the refreshed member is saved. The same
                    // getters are read again in the call below, after the save, so
                    // updateMusicQualityConfig receives the status from before and after saving.
                    // The marks then show whatever settings the service connection holds
                    // afterwards.
                    boolean vip = UserInfoRepository.instance().isVip();
                    boolean isSound = UserInfoRepository.instance().getIsSound();
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", data);
                    MusicConfigUtils.updateMusicQualityConfig(vip, isSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                    setMusicQualityWithWiFi(CoMusicServiceConnection.getInstance().getGlobalWifiQualitySetting());
                    setMusicQualityWithoutWiFi(CoMusicServiceConnection.getInstance().getGlobalMobileQualitySetting());
                }
            });
        } else {
            // Logged-out users always see code 0 (HQ) for both networks, and nothing is written to
            // the controller.
            setMusicQualityWithWiFi(0);
            setMusicQualityWithoutWiFi(0);
        }
    }

    /**
     * Maps a quality code to the mobile-data marks: 1 marks SQ, 2 marks Hi-Res, and 0 or any other
     * value marks HQ. For example, an unexpected 5 is shown as HQ. Only the marks change; callers
     * update the controller separately.
     */
    private void setMusicQualityWithoutWiFi(int quality) {
        switch (quality) {
            case 1:
                mNoWifiSQIconTextView.setVisibility(View.VISIBLE);
                mNoWifiHQIconTextView.setVisibility(View.GONE);
                mNoWifiHiResIconTextView.setVisibility(View.GONE);
                break;
            case 2:
                mNoWifiSQIconTextView.setVisibility(View.GONE);
                mNoWifiHQIconTextView.setVisibility(View.GONE);
                mNoWifiHiResIconTextView.setVisibility(View.VISIBLE);
                break;
            case 0:
            default:
                mNoWifiSQIconTextView.setVisibility(View.GONE);
                mNoWifiHQIconTextView.setVisibility(View.VISIBLE);
                mNoWifiHiResIconTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same mapping as setMusicQualityWithoutWiFi, applied to the Wi‑Fi marks.
     */
    private void setMusicQualityWithWiFi(int quality) {
        switch (quality) {
            case 1:
                mWifiSQIconTextView.setVisibility(View.VISIBLE);
                mWifiHQIconTextView.setVisibility(View.GONE);
                mWifiHiResIconTextView.setVisibility(View.GONE);
                break;
            case 2:
                mWifiSQIconTextView.setVisibility(View.GONE);
                mWifiHQIconTextView.setVisibility(View.GONE);
                mWifiHiResIconTextView.setVisibility(View.VISIBLE);
                break;
            case 0:
            default:
                mWifiSQIconTextView.setVisibility(View.GONE);
                mWifiHQIconTextView.setVisibility(View.VISIBLE);
                mWifiHiResIconTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles a tap on any of the six rows. A row whose mark is already visible is ignored, so
     * re-tapping the current choice sends nothing to the controller. HQ (code 0) is always
     * allowed, SQ (1) needs VIP or the isSound flag, and Hi-Res (2) needs VIP. When a choice is
     * allowed, the mark and the controller's global mobile or Wi‑Fi setting are updated together.
     * Otherwise the payment screen slides up with a request code. Ids outside the six cases do
     * nothing.
     */
    public void selectMusicQuality(View view) {
        switch (view.getId()) {
            case R.id.rl_item_no_wifi_sq:
                if (mNoWifiSQIconTextView.getVisibility() == View.VISIBLE) {
                    break;
                }
                // Either membership flag unlocks SQ. For example, a user with isSound true but not
                // VIP gets code 1 applied without seeing the payment screen.
                if (UserInfoRepository.instance().isVip() || UserInfoRepository.instance().getIsSound()) {
                    setMusicQualityWithoutWiFi(1);
                    CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(1);
                    break;
                }
                // The displayed selection stays unchanged here; it moves only if onActivityResult
                // finds the user is VIP on return.
                ARouter.getInstance().build("/pay/fullPayActivity")
                        .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(MusicQualityActivity.this,REQUEST_JOIN_VIP_WITHOUT_WIFI_FOR_SQ);
                break;
            case R.id.rl_item_no_wifi_hq:
                if (mNoWifiHQIconTextView.getVisibility() == View.VISIBLE) {
                    break;
                }
                setMusicQualityWithoutWiFi(0);
                CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(0);
                break;
            case R.id.rl_no_wifi_item_hres:
                if (mNoWifiHiResIconTextView.getVisibility() == View.VISIBLE) {
                    break;
                }

                // Hi-Res checks VIP alone, so, unlike for SQ, isSound is not enough here.
                if (UserInfoRepository.instance().isVip()) {
                    setMusicQualityWithoutWiFi(2);
                    CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(2);
                    // The overlay plays only on a direct selection, not when Hi-Res is applied
                    // after returning from payment.
                    showHiResAnim();
                    break;
                }
                ARouter.getInstance().build("/pay/fullPayActivity")
                        .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(MusicQualityActivity.this,REQUEST_JOIN_VIP_WITHOUT_WIFI_FOR_HRES);
                break;
            case R.id.rl_item_wifi_sq:
                if (mWifiSQIconTextView.getVisibility() == View.VISIBLE) {
                    break;
                }
                if (UserInfoRepository.instance().isVip() || UserInfoRepository.instance().getIsSound()) {
                    setMusicQualityWithWiFi(1);
                    CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(1);
                    break;
                }
                ARouter.getInstance().build("/pay/fullPayActivity")
                        .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(MusicQualityActivity.this,REQUEST_JOIN_VIP_WITH_WIFI_FOR_SQ);
                break;
            case R.id.rl_item_wifi_hq:
                if (mWifiHQIconTextView.getVisibility() == View.VISIBLE) {
                    break;
                }
                setMusicQualityWithWiFi(0);
                CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(0);
                break;
            case R.id.rl_wifi_item_hres:
                if (mWifiHiResIconTextView.getVisibility() == View.VISIBLE) {
                    break;
                }
                if (UserInfoRepository.instance().isVip()) {
                    setMusicQualityWithWiFi(2);
                    CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(2);
                    showHiResAnim();
                    break;
                }
                ARouter.getInstance().build("/pay/fullPayActivity")
                        .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(MusicQualityActivity.this,REQUEST_JOIN_VIP_WITH_WIFI_FOR_HRES);
                break;
        }
    }


    /**
     * Called when the payment screen returns. resultCode is not consulted: the request's intended
     * setting is applied only if the user is VIP by then, and otherwise the previous selection
     * stays. The SQ branches test isVip alone, as the Hi-Res ones do.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_JOIN_VIP_WITHOUT_WIFI_FOR_HRES){
            if (UserInfoRepository.instance().isVip()) {
                setMusicQualityWithoutWiFi(2);
                CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(2);
            }
        }else if(requestCode == REQUEST_JOIN_VIP_WITHOUT_WIFI_FOR_SQ){
            if (UserInfoRepository.instance().isVip()) {
                setMusicQualityWithoutWiFi(1);
                CoMusicServiceConnection.getInstance().getController().globalMobileQualitySetting(1);
            }
        }else if(requestCode == REQUEST_JOIN_VIP_WITH_WIFI_FOR_SQ){
            if (UserInfoRepository.instance().isVip()) {
                setMusicQualityWithWiFi(1);
                CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(1);
            }
        }else {
            if (UserInfoRepository.instance().isVip()) {
                setMusicQualityWithWiFi(2);
                CoMusicServiceConnection.getInstance().getController().globalWifiQualitySetting(2);
            }
        }

    }

    /**
     * Shows the overlay and plays it, and the listener's onAnimationEnd hides it again. Because
     * the overlay consumes clicks, the rows beneath cannot be tapped until the animation ends.
     */
    private void showHiResAnim(){
        lottieAnimationView.setVisibility(View.VISIBLE);

        // Clearing listeners first keeps repeated Hi-Res selections from stacking one hiding
        // listener per play.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                lottieAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        lottieAnimationView.playAnimation();
    }


}
