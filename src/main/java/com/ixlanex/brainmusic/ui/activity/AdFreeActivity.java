/*
 * Shows the ad-free entitlement page: it fetches the ad config, fills in the price and intro, and
 * sets the join button's text and background from login, VIP state and have_auth. Tapping join
 * opens a PayGoodsDialog built from the fetched goods info. A successful unlock reloads the
 * config, shows a success dialog, posts "reloadAdFree" on the Otto bus and sets the ad-free flag.
 * The config is also reloaded on a "loginSuccess" bus message or a successful LOGIN_REQUEST
 * result. adFreeInfo stays null until the first response arrives, and onClickJoin refetches
 * instead of paying while it is null.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.AdFreeInfo;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.AdFreeDialog;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class AdFreeActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvGoJoinVip;
    TextView tvPrice;
    TextView tvIntro;
    /**
     * Read from shared preferences in onCreate, then used again in initView to pick the status bar
     * mode.
     */
    private boolean darkMode = false;//是否采用暗态模式
    /**
     * Time of the last accepted join click, used for the 3000 ms throttle in onClickJoin.
     */
    private long lastClickJoinTime;
    private AdFreeInfo adFreeInfo;
    /**
     * Request code checked in onActivityResult to reload after login.
     */
    private static final int LOGIN_REQUEST = 0xc9;

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, or the layout inflates without it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_ad_free);
        ButterKnife.bind(this);
        // The registration here is paired with unregister in onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void initView() {
        tvTitleTitle.setText("去广告权益");
        // Passes true in the day theme and false in dark mode.
        StatusBarUtils.statusBarLightMode(AdFreeActivity.this, !darkMode);
        StatusBarUtil.setTranslucent(AdFreeActivity.this, 0);
        loadUserAdFreeInfo();
    }

    private void loadUserAdFreeInfo() {
        // When offline, no request is sent, and the loading dialog that onClickJoin may have shown
        // is dismissed.
        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, "当前网络不可用");
            dismissLoadingDialog();
            return;
        }
        String url = FenroRenConfig.getUrl(this, "ad/config");
        HashMap<String, String> head = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        // Only onNext updates the UI and dismisses the loading dialog; onError and onCompleted
        // just delegate to the base subscriber.
        HttpUtils.getByMapEncryption(this, url, head, params, new JsonResultSubscriber(AdFreeActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                // The data is turned into a String and parsed into AdFreeInfo, replacing any
                // earlier result.
                adFreeInfo = JSON.parseObject(String.valueOf(jsonResult.getData()), AdFreeInfo.class);
                tvPrice.setText(adFreeInfo.getGoods_info().getPrice());
                tvIntro.setText(getString(R.string.str_ad_free_intro));
                // Example: a logged-in VIP with have_auth 0 gets the member message; with
                // have_auth 1 the button reads opened. Both cases get the grey background. A
                // non-VIP, a logged-out user, or a getMember call that throws falls through to the
                // check below.
                if (FenroRenUtils.isLogin()) {
                    try {
                        if (BaseApplicationLike.getInstance().getMember().isVip()) {
                            if (adFreeInfo.getHave_auth() == 1) {
                                tvGoJoinVip.setText("已开通");
                                tvGoJoinVip.setBackgroundResource(R.drawable.shape_semi_round_vip_grey);
                            } else {
                                tvGoJoinVip.setText("你是会员哦，已尊享无广告权益");
                                tvGoJoinVip.setBackgroundResource(R.drawable.shape_semi_round_vip_grey);
                            }
                            // Returning here skips the have_auth check below, which has already
                            // been applied for VIPs.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If have_auth is not 1, the button keeps the text and background from the layout.
                if (adFreeInfo.getHave_auth() == 1) {
                    tvGoJoinVip.setText("已开通");
                    tvGoJoinVip.setBackgroundResource(R.drawable.shape_semi_round_vip_grey);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    public void onClickBack() {
        finish();
    }

    public void onClickJoin() {
        // Example: after a click accepted at 8000 ms, a click at 10000 (2000 ms later) is ignored,
        // and one at 11500 is accepted. The timestamp is updated even when the click only triggers
        // a refetch.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickJoinTime < 3000) {
            return;
        }
        lastClickJoinTime = currentTime;
        // With no config yet, the click only shows loading and refetches, so the user must tap
        // again.
        if (adFreeInfo == null) {
            showLoadingDialog();
            loadUserAdFreeInfo();
            return;
        }
        try {
            // VIPs and already authorized users get no pay dialog. If getMember throws, the error
            // is printed and the have_auth check still runs.
            if (BaseApplicationLike.getInstance().getMember().isVip()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adFreeInfo.getHave_auth() == 1) {
            return;
        }
        // Numeric goods fields are turned into strings with String.valueOf before being passed to
        // the dialog.
        new PayGoodsDialog(this, this, 7,
                adFreeInfo.getGoods_info().getIcon(), adFreeInfo.getGoods_info().getName(),
                String.valueOf(adFreeInfo.getGoods_info().getPrice()), String.valueOf(adFreeInfo.getGoods_info().getPrice_origin()),
                String.valueOf(adFreeInfo.getGoods_info().getFunc_type()), String.valueOf(adFreeInfo.getGoods_info().getId()),
                adFreeInfo.getGoods_info().getPrice_remark())
                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                    @Override
                    public void unlockSuccess() {
                        // After an unlock, the config is reloaded so the button shows the new
                        // state.
                        loadUserAdFreeInfo();
                        showSuccess();
                        OttoBus.getInstance().post("reloadAdFree");
                        FenroRenUtils.setAdf(true);
                    }
                })
                .show();
    }

    private void showSuccess() {
        new AdFreeDialog(this, "开通成功",
                "已成功开通无广告权益，请享用无广告清爽版小睡眠，如仍见广告，请重启APP或联系我们。",
                "好咧", R.mipmap.fenroren_windows_img_success_2, null).show();
    }

    @Subscribe
    public void onSubString(String msg) {
        // Only "loginSuccess" triggers a reload. Other strings, including the "reloadAdFree" that
        // this activity posts, are ignored.
        switch (msg) {
            case "loginSuccess":
                loadUserAdFreeInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the login screen started with LOGIN_REQUEST returns RESULT_OK.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            loadUserAdFreeInfo();
        }
    }
}
