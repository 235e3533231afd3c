/*
 * Offers the deep noise-detection mode: it loads an unlock config from the server, shows whether
 * the user already has access, and lets others open a payment dialog. The config field is filled
 * asynchronously and read by the switch listener, the unlock button, jumpVipDialog and finish,
 * each of which copes with its absence through a null check or a caught exception. The switch
 * state is the shared outcome, since finish turns it into the stored
 * "noise.detect.default.is.deep" preference. Two looping circle animations run until onDestroy
 * sets closeIntro.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.view.Bezier3;
import com.priteza.fenroren.library.view.CircleView;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.NoiseDetectConfig;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class NoiseDetectUnlockNewActivity extends BaseHandlerActivity {
    SwitchCompat switchVipMode;
    TextView tvIntro;
    CircleView viewCircleMiddleIntro;
    CircleView viewCircleLittleIntro;
    Bezier3 bezierIntro;
    Bezier3 bezierAlphaIntro;
    RelativeLayout layoutBezierIntro;
    MyImageView imgCospaceIntro;
    TextView tvCospaceIntroTitle;
    RelativeLayout layoutCospaceAnim;
    TextView tvUnlockByCoin;
    RoundCornerRelativeLayout layoutContrast;
    RelativeLayout layoutIntro;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    RelativeLayout bgDetectIntro;
    TextView tvSeeVipIntro;
    IconTextView iconVipUnlock;

    private AnimatorSet setLittleScaleIntro;
    private AnimatorSet setMiddleScaleIntro;
    /**
     * Read by both animators' end listeners. Once it is true, a finishing cycle is not restarted,
     * which is how the loops stop.
     */
    boolean closeIntro = false;
    private static final int BUY_GO_LOGIN = 28;
    private boolean darkMode;
    /**
     * Null until the config request returns status 1. A getHave_auth() of 1 is treated as having
     * access, the same as a VIP member.
     */
    private NoiseDetectConfig config;


    /**
     * Makes the same two calls that the switch listener and the showPriceBoard extra use to bring
     * up the price comparison.
     */
    public void onClickSeeVipIntro() {
        invisibleView(tvSeeVipIntro, 500);
        showView(layoutContrast, 200);
    }

    /**
     * Sends a GET to the dnr/config endpoint with a fixed query parameter and a ver header. The
     * untyped data is re-serialized and parsed into NoiseDetectConfig. Users with access see the
     * unlock icon and the try-now label; others see the upgrade label with the switch turned off.
     */
    private void getNoiseDetectUnlockConfig() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("a", "a");
        headers.put("ver", "1");
        HttpUtils.getByMap(this, FenroRenConfig.getUrl(this, "dnr/config"), params,
                headers, new JsonResultSubscriber(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonResult result) {
                        super.onNext(result);
                        if (result.getStatus() != 1) {
                            return;
                        }
                        config = JSON.parseObject(JSON.toJSONString(result.getData()), NoiseDetectConfig.class);

                        try {
                            // This check short-circuits, so the member lookup, and any exception
                            // from it, happens only when have_auth is not 1.
                            if (config.getHave_auth() == 1 || BaseApplicationLike.getInstance().getMember().isVip()) {//已经有购买,或者是VIP
                                iconVipUnlock.setVisibility(View.VISIBLE);
                                tvUnlockByCoin.setText("马上体验");
                            } else {
                                tvUnlockByCoin.setText("马上升级");
                                // Turning the switch off drops a deep default restored from
                                // preferences for a user without access. finish will then store
                                // false.
                                switchVipMode.setChecked(false);
                                iconVipUnlock.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iconVipUnlock.setVisibility(View.GONE);
                            switchVipMode.setChecked(false);
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BUY_GO_LOGIN && resultCode == RESULT_OK) {
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Writes the deep-mode default before closing. It stores true only when the switch is on and
     * the user has access or VIP status. It stores false when the switch is off or the check
     * throws, for example when config never loaded. With the switch on but no access, nothing is
     * written and the previous value stays. RESULT_OK is set on every path.
     */
    @Override
    public void finish() {
        if (switchVipMode.isChecked()) {
            //默认设置为深度
            try {
                if (config.getHave_auth() == 1 || BaseApplicationLike.getInstance().getMember().isVip()) {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("noise.detect.default.is.deep", true).apply();
                }
            } catch (Exception e) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("noise.detect.default.is.deep", false).apply();
                e.printStackTrace();
            }
        } else {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("noise.detect.default.is.deep", false).apply();
        }
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.include_noise_detect_buy_unlock_new);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutGeneralTitleBg);
        getNoiseDetectUnlockConfig();
        bezierAlphaIntro.startAnim();
        bezierIntro.startAnim();
        // When the showPriceBoard extra is true, the price board is opened at once.
        if (getIntent().getBooleanExtra("showPriceBoard", false)) {
            invisibleView(tvSeeVipIntro, 500);
            showView(layoutContrast, 200);
        }
        switchVipMode.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("noise.detect.default.is.deep", false));


        // Each cycle grows the little circle from nothing to 1.2 times its size while fading it
        // from opaque to transparent, over 2000 ms at a constant rate.
        ObjectAnimator littleScaleXAnimIntro = ObjectAnimator.ofFloat(viewCircleLittleIntro, "scaleX", 0f, 1.2f);
        ObjectAnimator littleScaleYAnimIntro = ObjectAnimator.ofFloat(viewCircleLittleIntro, "scaleY", 0f, 1.2f);
        ObjectAnimator littleAlphaAnimIntro = ObjectAnimator.ofFloat(viewCircleLittleIntro, "alpha", 1f, 0f);
        setLittleScaleIntro = new AnimatorSet();
        setLittleScaleIntro.setDuration(2000);
        setLittleScaleIntro.playTogether(littleScaleYAnimIntro, littleScaleXAnimIntro, littleAlphaAnimIntro);
        setLittleScaleIntro.setInterpolator(new LinearInterpolator());
        setLittleScaleIntro.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Restarts the set after each cycle so it loops. The 100 ms start delay set below
            // stays on the set, so each pulse takes about 2.1 s.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!closeIntro) {
                    setLittleScaleIntro.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        setLittleScaleIntro.setStartDelay(100);
        setLittleScaleIntro.start();


        ObjectAnimator middleScaleXAnimIntro = ObjectAnimator.ofFloat(viewCircleMiddleIntro, "scaleX", 0f, 1.2f);
        ObjectAnimator middleScaleYAnimIntro = ObjectAnimator.ofFloat(viewCircleMiddleIntro, "scaleY", 0f, 1.2f);
        ObjectAnimator middleAlphaAnimIntro = ObjectAnimator.ofFloat(viewCircleMiddleIntro, "alpha", 1f, 0f);
        setMiddleScaleIntro = new AnimatorSet();
        setMiddleScaleIntro.setDuration(2000);
        setMiddleScaleIntro.playTogether(middleScaleXAnimIntro, middleScaleYAnimIntro, middleAlphaAnimIntro);
        setMiddleScaleIntro.setInterpolator(new LinearInterpolator());
        setMiddleScaleIntro.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!closeIntro) {
                    setMiddleScaleIntro.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        setMiddleScaleIntro.setStartDelay(100);
        setMiddleScaleIntro.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        bezierAlphaIntro.clearAnim();
        bezierIntro.clearAnim();
        closeIntro = true;
    }

    @Override
    protected void setListener() {
        switchVipMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                try {
                    if (checked) {
                        if (null == config || config.getHave_auth() != 1) {//没购买
                            if (!BaseApplicationLike.getInstance().getMember().isVip()) {//并且不是VIP
                                invisibleView(tvSeeVipIntro, 500);
                                showView(layoutContrast, 200);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    invisibleView(tvSeeVipIntro, 500);
                    showView(layoutContrast, 200);
                }
            }
        });
    }

    /**
     * For the unlock button, users with access or VIP status get the switch turned on before
     * finish, so the deep default is stored as true. Everyone else gets the payment dialog. If
     * config is still null, the exception also leads to jumpVipDialog, which then returns without
     * showing anything.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.tv_unlock_by_coin:
                try {
                    if (config.getHave_auth() == 1 || BaseApplicationLike.getInstance().getMember().isVip()) {//已经有购买,或者是VIP
                        switchVipMode.setChecked(true);
                        finish();
                    } else {
                        jumpVipDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //可能会出现空指针
                    jumpVipDialog();
                }


                break;
        }
    }

    private void jumpVipDialog() {
        // config is not loaded yet, so there is no goods info to show
        if (config == null || config.getGoods_info() == null) {
            return;
        }
        // The numeric price, original price, function type and id of the goods info are passed to
        // the dialog as strings.
        PayGoodsDialog dialog = new PayGoodsDialog(this, this, 7,
                config.getGoods_info().getIcon(), config.getGoods_info().getName(),
                String.valueOf(config.getGoods_info().getPrice()),
                String.valueOf(config.getGoods_info().getPrice_origin()),
                String.valueOf(config.getGoods_info().getFunc_type()),
                String.valueOf(config.getGoods_info().getId()), config.getGoods_info().getPrice_remark());
        dialog.setUnlockListener(new PayGoodsDialog.UnlockListener() {
            @Override
            public void unlockSuccess() {


                //直接解锁深度降噪，并且同时设置为默认深度降噪
                switchVipMode.setChecked(true);
                // The config is marked as having access before finish, so finish's check passes
                // and stores the deep default as true even for a buyer who is not VIP.
                config.setHave_auth(1);
                setResult(RESULT_OK);
                finish();


            }
        });
        dialog.show();
    }


    /**
     * Receives String events posted on OttoBus while this screen is registered. "alreadyVip"
     * switches the screen to the access state and sets RESULT_OK without closing it. Other strings
     * are ignored.
     */
    @Subscribe
    public void onSubString(String event) {
        switch (event) {
            case "alreadyVip":
                switchVipMode.setChecked(true);
                setResult(RESULT_OK);
                iconVipUnlock.setVisibility(View.VISIBLE);
                tvUnlockByCoin.setText("马上体验");
                break;

            default:
                break;
        }
    }
}
