/*
 * Shows an upgrade offer for advanced noise detection, with three ways out: unlock and return
 * RESULT_OK, pay for a coupon product, or go to the VIP page. onCreate picks the theme and binds
 * the views. render applies dark or light styling and sets the click handlers, and it fills the
 * icon and price only once a config is present. The config is fetched from "dnr/config". A
 * successful reply stores it and renders again. If the user is already authorised or a VIP, the
 * screen unlocks and closes at once. The config and isUnlock fields carry the state that the reply
 * sets and the click handlers read.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.PayHelper;
import com.fenroren.commonlib.view.IconFontTextView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.NoiseDetectConfig;

import java.util.HashMap;
import java.util.Map;

public class NoiseDetectAdvancedUpgradeActivity extends BaseHandlerFragmentActivity {
    /**
     * Request code passed to the router when opening the VIP page.
     */
    public static final int REQUEST_JOIN_VIP=10001;
    /**
     * Passed to PayHelper.toPay as one of its arguments.
     */
    public static final int SHOW_DIALOG = 10002;
    RoundCornerRelativeLayout vCornerLayout;
    ImageView vBigIcon;
    ImageView vClose;
    TextView vPayBalance;
    IconFontTextView vListCheck1;
    IconFontTextView vListCheck2;
    IconFontTextView vListCheck3;
    TextView vJoinVip;
    View vIconMask;
    /**
     * Stays null until a reply with status 1 arrives; render and pay both check it before use.
     */
    private NoiseDetectConfig config;
    /**
     * Stays false until the reply is handled. A tap on the price before then takes the pay path,
     * which returns early while config is null, and the screen just closes.
     */
    private boolean isUnlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks up the dark or light
        // transparent theme.
        if (customTheme()) {
            setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        }
        setContentView(R.layout.activity_noise_detect_advance_upgrade);
        // Fills the view fields; this must happen before any render call touches them.
        ButterKnife.bind(this);
    }

    public void onClickBg() {
        finish();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this,0);
        render();
    }

    @Override
    protected void setListener() {
        getNoiseDetectUnlockConfig();
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade-out replaces the default exit animation for every
        // way this screen closes.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    /**
     * Can run more than once, first possibly without a config and again after the reply. Each call
     * sets the styling again and replaces the earlier click listeners.
     */
    private void render() {
        if (config != null && config.getGoods_coupon_info() != null) {
            String icon = config.getGoods_coupon_info().getIcon();
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(this).load(icon)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConverUtils.dp2px(8f))))
                        .into(vBigIcon);
            }
            String price = config.getGoods_coupon_info().getPrice();
            vPayBalance.setText(price + "睡贝购买");
        }
        // The same dark flag drives four settings: background colour, icon mask, list check
        // opacity and close icon.
        boolean dark = DarkThemeUtils.isDark();
        if (dark) {
            vCornerLayout.setBgColor(getResources().getColor(R.color.BD3));
        } else {
            vCornerLayout.setBgColor(getResources().getColor(R.color.BL1));
        }
        if (dark) {
            vIconMask.setVisibility(View.VISIBLE);
        } else {
            vIconMask.setVisibility(View.GONE);
        }
        if (dark) {
            vListCheck1.setAlpha(0.8f);
            vListCheck2.setAlpha(0.8f);
            vListCheck3.setAlpha(0.8f);
        } else {
            vListCheck1.setAlpha(1f);
            vListCheck2.setAlpha(1f);
            vListCheck3.setAlpha(1f);
        }
        if (dark) {
            vClose.setImageResource(R.mipmap.fenroren_noise_detect_advance_upgrade_close_dark);
        } else {
            vClose.setImageResource(R.mipmap.fenroren_noise_detect_advance_upgrade_close);
        }
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vPayBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unlocked user returns RESULT_OK; anyone else starts the purchase, and the
                // screen closes right after.
                if(isUnlock){
                    unlock();
                }else {
                    pay();
                    finish();
                }
            }
        });
        vJoinVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen finishes straight after starting navigation to the VIP page.
                ARouter.getInstance().build("/vip/main").navigation(NoiseDetectAdvancedUpgradeActivity.this, REQUEST_JOIN_VIP);
                finish();
            }
        });
    }

    /**
     * Wraps the coupon goods into a one-element product array and hands it to PayHelper together
     * with the product name.
     */
    private void pay() {
        // The config may not have been loaded yet
        if (config == null || config.getGoods_coupon_info() == null) {
            return;
        }
        PayProduct[] payProducts = new PayProduct[]{
                new PayProduct(
                        config.getGoods_coupon_info().getName(),
                        config.getGoods_coupon_info().getFunc_type(),
                        config.getGoods_coupon_info().getId(),
                        config.getGoods_coupon_info().getPrice(),
                        config.getGoods_coupon_info().getPrice_origin()
                )
        };
        
        PayHelper.toPay(
                this,
                config.getGoods_coupon_info().getName(),
                0,
                0L,
                SHOW_DIALOG,
                payProducts
        );

    }

    /**
     * Marks the in-memory config as authorised and reports RESULT_OK to the caller. The caller
     * must ensure config is non-null; both call sites only run after a config has been stored.
     */
    private void unlock(){
        config.setHave_auth(1);
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Sends a request with fixed query values and a "ver" attribute of "1"; the reply decides both
     * config and isUnlock.
     */
    private void getNoiseDetectUnlockConfig() {
        Map<String, String> paramMap = new HashMap<>();
        Map<String, String> attrMap = new HashMap<>();
        paramMap.put("a", "a");
        attrMap.put("ver", "1");

        HttpUtils.getByMap(this, FenroRenConfig
                .getUrl(this, "dnr/config"), paramMap, attrMap, new JsonResultSubscriber(this) {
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
                // A reply with any status other than 1 is ignored, so the previous config and
                // isUnlock stay as they were.
                if (result.getStatus() != 1) {
                    return;
                }
                // Converts the untyped data to a JSON string and parses it back into a
                // NoiseDetectConfig.
                NoiseDetectAdvancedUpgradeActivity.this.config = JSON.parseObject(JSON.toJSONString(result.getData()),NoiseDetectConfig.class);
                NoiseDetectAdvancedUpgradeActivity.this.render();
                // Already authorised or a VIP member: unlock right away
                if(NoiseDetectAdvancedUpgradeActivity.this.config.getHave_auth()==1|| BaseApplicationLike.getInstance().getMember().isVip()){
                    NoiseDetectAdvancedUpgradeActivity.this.isUnlock = true;
                }else {
                    NoiseDetectAdvancedUpgradeActivity.this.isUnlock = false;
                }
                // Unlocking here finishes the screen, so an entitled user never gets to see the
                // offer.
                if(NoiseDetectAdvancedUpgradeActivity.this.isUnlock) NoiseDetectAdvancedUpgradeActivity.this.unlock();
            }
        });
    }
}
