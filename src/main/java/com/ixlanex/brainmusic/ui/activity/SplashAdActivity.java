/*
 * Splash screen that fills layoutAdPangolin with a hot-start ad. It closes itself after the ad is
 * dismissed, hidden or fails to load, or after a 3-second fallback if no ad reports success. The
 * theme comes from a stored dark-mode flag and is set before the layout is inflated. loadBanner
 * hands AdvertisingManager two listeners: the first uses the cached launch-screen data for
 * analytics and click routing, and the second retries the remaining third-party sources one by one
 * when one fails. finish marks the application when the screen was opened with downShowSplash,
 * then plays a fade-out.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.HashMap;

public class SplashAdActivity extends BaseHandlerActivity {
    RelativeLayout layoutAdPangolin;
    View layoutSplashAdMask;
    ImageView imgSplashLogo;
    RelativeLayout layoutVipNoAd;

    private boolean darkMode;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme only affects views inflated afterwards, so it has to come before
        // setContentView.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode)
            setTheme(R.style.AppTheme_Dark);
        else setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.layout_splash_with_ad);
        ButterKnife.bind(this);
        loadBanner();
    }

    /**
     * Posted 3000 ms after loading starts and removed once either listener reports a loaded ad, so
     * the screen only times out when no ad arrives in time.
     */
    private Runnable runnableSplash = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    // Remaining third-party ad sources to try when one fails to load
    private HashMap<String, Integer> adHash;
    private Handler handler = new Handler();

    private void loadBanner() {
        // finalData stays null when nothing is cached, since Gson returns null for an empty
        // string, or when the JSON does not parse.
        String splashData = BaseApplicationLike.getInstance().sp.getString("last.hot.scrollpic.data", "");
        ScrollPic data = null;
        try {
            data = new Gson().fromJson(splashData, ScrollPic.class);
        } catch (Exception e) {
        }
        // Keys are the status strings that the failure callback removes; values are the types
        // handed to reloadThirdAD. For example, a failure with "CSJ" leaves GDT and JD, and the
        // next reload uses whichever of those the HashMap yields first, since its iteration order
        // is not defined.
        adHash = new HashMap<>();
        adHash.put("CSJ", 1);
        adHash.put("GDT", 2);
        adHash.put("JD", 4);
        final ScrollPic finalData = data;
        AdvertisingManager.hotStartAD(FenroRenUtils.adH(), 3000, this, layoutAdPangolin, this, new ADListener() {
            @Override
            public void onLoadSuccess() {
                // The ad can report after the fallback has already finished the activity;
                // returning here skips the view changes and the show event.
                if (isFinishing())
                    return;
                handler.removeCallbacks(runnableSplash);
                layoutSplashAdMask.setVisibility(View.VISIBLE);
                imgSplashLogo.setVisibility(View.VISIBLE);
                UMFactory.staticsEventBuilder(SplashAdActivity.this, "launch_screen_show_count").append("launch_screen_id", String.valueOf(finalData.getLaunch_screen().getId())).append("desc", finalData.getLaunch_screen().getDesc()).commit();
            }

            @Override
            public void onAdDismissed() {
                finish();
            }

            @Override
            public void onAdClicked() {
                // A meta target goes through AppJumpUtils; otherwise a non-empty URL opens in
                // WebViewActivity, and both paths finish the splash. With neither, the click is
                // only logged with urlEmpty "1" and the splash stays open.
                if (finalData.getLaunch_screen().getMeta() != null) {
                    AppJumpUtils.jump(SplashAdActivity.this, finalData.getLaunch_screen().getMeta(), false, null, finalData.getLaunch_screen().getUrl());
                    finish();
                } else if (!TextUtils.isEmpty(finalData.getLaunch_screen().getUrl())) {
                    UMFactory.staticsEventBuilder(SplashAdActivity.this, "launch_screen_click_count").append("launch_screen_id", String.valueOf(finalData.getLaunch_screen().getId())).append("desc", finalData.getLaunch_screen().getDesc()).append("urlEmpty", "0").commit();
                    startActivity(new Intent(SplashAdActivity.this, WebViewActivity.class).putExtra("webViewUrl", finalData.getLaunch_screen().getUrl()));
                    finish();
                } else {
                    UMFactory.staticsEventBuilder(SplashAdActivity.this, "launch_screen_click_count").append("launch_screen_id", String.valueOf(finalData.getLaunch_screen().getId())).append("desc", finalData.getLaunch_screen().getDesc()).append("urlEmpty", "1").commit();
                }
            }

            @Override
            public void onLoadAdFailed(String error) {
                finish();
            }

            @Override
            public void onHideAD() {
                finish();
            }

            @Override
            public void onADTick(long time) {
            }
        }, new ADListener() {
            @Override
            public void onLoadSuccess() {
                handler.removeCallbacks(runnableSplash);
                layoutSplashAdMask.setVisibility(View.VISIBLE);
                imgSplashLogo.setVisibility(View.VISIBLE);
                if (!AdvertisingManager.isVivoAd())
                    layoutVipNoAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDismissed() {
                finish();
            }

            @Override
            public void onAdClicked() {
                finish();
            }

            @Override
            public void onLoadAdFailed(String status) {
                if (isFinishing()) return;
                // With vivo ads, any failure ends the splash at once instead of trying other
                // sources.
                if (AdvertisingManager.isVivoAd()) {
                    finish();
                } else {
                    // remove does nothing if status is not one of the three keys, so a reload is
                    // still tried while any key remains.
                    adHash.remove(status);
                    if (adHash.size() > 0) {
                        for (String s : adHash.keySet()) {
                            if (adHash.get(s) != null) {
                                int adType = adHash.get(s);
                                // Passing this listener again sends the retried source's result
                                // back here, so failures walk down the list until it is empty and
                                // the splash finishes.
                                AdvertisingManager.reloadThirdAD(adType, 3000, SplashAdActivity.this, layoutAdPangolin, this);
                                return;
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onHideAD() {
                finish();
            }

            @Override
            public void onADTick(long time) {
            }
        });
        // Uses the same 3000 that is passed to hotStartAD above.
        handler.postDelayed(runnableSplash, 3000);
    }

    @Override
    public boolean canStatics() {
        return false;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    public void finish() {
        // The application flag is set before closing only when the launching intent asked for it
        // through downShowSplash.
        if (getIntent().getBooleanExtra("downShowSplash", false))
            BaseApplicationLike.getInstance().needSplashClearDelay = true;
        super.finish();
        // Called after super.finish so that the fade-out replaces the default closing animation.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_fade_out);
    }

    /**
     * Left empty so the back key cannot skip the splash; it closes only through the ad callbacks
     * or the fallback.
     */
    @Override
    public void onBackPressed() {
    }
}
