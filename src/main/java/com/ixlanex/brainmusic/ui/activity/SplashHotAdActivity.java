/*
 * Shows a launch-screen ad when the app comes back to the foreground, then closes itself. initView
 * reads launch-screen data that an earlier run cached in preferences, and shows it through
 * AdvertisingManager if it is present. It also arms an 8-second fallback close and fetches fresh
 * data, which is only saved for the next run. isShowingAD links these steps: it decides whether
 * touches reach the views and whether the activity closes as soon as the fetch completes. Every
 * exit goes through finish, which may set an application flag and then applies the exit
 * transition.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenroren.commonlib.ad.flowad.util.ThirdPartyAdEnableUtil;
import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.wiget.AdContainer;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.request.SplashApi;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashHotAdActivity extends BaseHandlerActivity {
    AdContainer layoutAdPangolin;
    View layoutSplashAdMask;
    ImageView imgSplashLogo;
    private boolean isShowingAD = false;
    private int reloadTime = 0;
    View mRootView;
    View id_bg_layout;
    ImageView id_bg_color_iv;
    ImageView id_bg_logo_iv;
    ImageView id_bg_text_iv;
    private SPHelper spHelper;

    @Override
    public boolean canStatics() {
        return false;
    }

    @Override
    public boolean canShowLandscapeClock() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every SDK level except API 26 (O), where the requested orientation
        // is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.layout_splash_with_hot_ad);
        //取出刘海屏适配的布局 Root 视图，然后为其设置模式为 LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Lays the content out behind the status and navigation bars, so with the transparent
        // status bar the splash images fill the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // Uses dark status-bar icons in the light theme and light icons in the dark theme.
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
    }

    @Override
    protected void initView() {
        // The preferences file and the key inside it share the name hot_ad_scroll_data, and
        // requestBannerData writes under the same key that analyzeScrollPic reads.
        spHelper = new SPHelper(this, "hot_ad_scroll_data");
        analyzeScrollPic();
    }

    @Override
    protected void setListener() {
        NavigationBarUtils.isNavigationBarExist(this, (isChange, navBarHeight) -> {
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While an ad is showing, touches reach the views normally, so the ad container can be
        // clicked.
        if (isShowingAD) {
            return super.dispatchTouchEvent(ev);
        }
        // Otherwise each event is posted on the Otto bus and consumed, so no view in this window
        // ever receives it.
        OttoBus.getInstance().post(ev);
        return true;
    }

    private void analyzeScrollPic() {
        ScrollPic scrollPic = null;
        // This is data saved by an earlier requestBannerData run. On a first start, or when
        // parsing fails, scrollPic stays null and no ad is shown.
        String jsonStr = spHelper.getString("hot_ad_scroll_data");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                scrollPic = JsonConvert.parseJson(jsonStr, ScrollPic.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (scrollPic != null) {
            showHotAD(scrollPic);
        }
        // Scheduled whether or not an ad is shown. It closes the splash after 8000 ms unless an ad
        // listener's onLoadSuccess cancels it first.
        handler.postDelayed(runnableSplash, 8000);
        // Fetched data only refreshes the cache, so any ad on screen always comes from the older
        // cached copy.
        requestBannerData();
    }

    private Runnable runnableSplash = new Runnable() {
        @Override
        public void run() {
            // Skips a second finish when an ad callback has already closed the activity.
            if (isFinishing()) return;
            finish();
        }
    };
    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * UI thread; onDestroy clears them.
     */
    private final Handler handler = new Handler();

    private void showHotAD(final ScrollPic scrollPic) {
        // Set first so that requestBannerData's onComplete no longer closes the screen and touches
        // reach the ad container.
        isShowingAD = true;
        final boolean isDark = DarkThemeUtils.isDark();
        imgSplashLogo.setBackgroundResource(isDark ? R.mipmap.ic_splashscreen_buttom_logo_dark : R.mipmap.ic_splashscreen_buttom_logo_light);
        mRootView.setVisibility(View.VISIBLE);
        // Picks background colour and images for the current theme, for example #18181C with the
        // dark images when isDark is true.
        if (id_bg_color_iv != null && id_bg_logo_iv != null && id_bg_text_iv != null) {
            if (isDark) {
                id_bg_layout.setBackgroundColor(Color.parseColor("#18181C"));
                id_bg_color_iv.setImageResource(R.mipmap.ic_splashscreen_background_dark);
                id_bg_logo_iv.setImageResource(R.mipmap.ic_splashscreen_buttom_cat_dark);
                id_bg_text_iv.setImageResource(R.mipmap.ic_splashscreen_middle_text_cn_dark);
            } else {
                id_bg_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                id_bg_color_iv.setImageResource(R.mipmap.ic_splashscreen_background_light);
                id_bg_logo_iv.setImageResource(R.mipmap.ic_splashscreen_buttom_cat_light);
                id_bg_text_iv.setImageResource(R.mipmap.ic_splashscreen_middle_text_cn_light);
            }
        }
        // Two listeners are passed. The first reacts to the launch-screen ad described by
        // scrollPic. The second handles the third-party splash loads, since on failure it calls
        // onLoadThirdSplashAdNew again itself.
        AdvertisingManager.hotStartAD(FenroRenUtils.adH(), 3000, this, layoutAdPangolin, scrollPic, this, new ADListener() {
            @Override
            public void onLoadSuccess() {
                if (isFinishing()) return;
                // Once an ad has loaded, the ad callbacks control the exit, so the 8-second
                // fallback is cancelled.
                handler.removeCallbacks(runnableSplash);
                layoutSplashAdMask.setVisibility(View.VISIBLE);
                imgSplashLogo.setVisibility(View.VISIBLE);
                // Counts one display of this launch screen, tagged with its id and description.
                UMFactory.staticsEventBuilder(SplashHotAdActivity.this, "launch_screen_show_count")
                        .append("launch_screen_id", String.valueOf(scrollPic.getLaunch_screen().getId()))
                        .append("desc", scrollPic.getLaunch_screen().getDesc())
                        .commit();
            }

            @Override
            public void onAdDismissed() {
                finish();
            }

            @Override
            public void onAdClicked() {
                // There are three outcomes. With meta, AppJumpUtils handles the target and the
                // splash closes. With only a URL, the click is logged with urlEmpty 0, the URL
                // opens in WebViewActivity and the splash closes. With neither, the click is
                // logged with urlEmpty 1 and the splash stays until another callback closes it.
                if (scrollPic.getLaunch_screen().getMeta() != null) {
                    AppJumpUtils.jump(SplashHotAdActivity.this, scrollPic.getLaunch_screen().getMeta(), false, null,
                            scrollPic.getLaunch_screen().getUrl());
                    finish();
                } else if (!TextUtils.isEmpty(scrollPic.getLaunch_screen().getUrl())) {
                    UMFactory.staticsEventBuilder(SplashHotAdActivity.this, "launch_screen_click_count")
                            .append("launch_screen_id", String.valueOf(scrollPic.getLaunch_screen().getId()))
                            .append("desc", scrollPic.getLaunch_screen().getDesc())
                            .append("urlEmpty", "0")
                            .commit();
                    startActivity(new Intent(SplashHotAdActivity.this, WebViewActivity.class)
                            .putExtra("webViewUrl", scrollPic.getLaunch_screen().getUrl()));
                    finish();
                } else {
                    UMFactory.staticsEventBuilder(SplashHotAdActivity.this, "launch_screen_click_count")
                            .append("launch_screen_id", String.valueOf(scrollPic.getLaunch_screen().getId()))
                            .append("desc", scrollPic.getLaunch_screen().getDesc())
                            .append("urlEmpty", "1")
                            .commit();
                }
            }

            @Override
            public void onLoadAdFailed(String message, int adErrorCode) {
                finish();
            }

            @Override
            public void onHideAD() {
                finish();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }
        }, new ADListener() {
            // Ids reported by failed loads, kept across retries so that each new request skips
            // every source that has already failed.
            private final List<Integer> ignoreIdList = new ArrayList<>();
            int retryCount = 0;

            @Override
            public void onLoadSuccess() {
                handler.removeCallbacks(runnableSplash);
                layoutSplashAdMask.setVisibility(View.VISIBLE);
                imgSplashLogo.setVisibility(View.VISIBLE);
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
            public void onLoadAdFailed(String message, int ignoreId) {
                if (isFinishing()) return;
                if (!ThirdPartyAdEnableUtil.isThirdPartyAdEnable(getApplicationContext())) {
                    finish();
                    return;
                }
                // Failures seen with retryCount 0 to 4 each trigger one retry, so at most five
                // retries run. The sixth failure, seen with retryCount 5, closes the screen.
                if (retryCount > 4) {
                    finish();
                    return;
                }
                // Retry with the next third-party source, skipping the ones that already failed
                ignoreIdList.add(ignoreId);
                int[] ignoreIds = ListUtils.list2Array(ignoreIdList);
                retryCount++;
                // Passes this listener again so a retry's failure comes back here. For example,
                // after ids 3 and 7 have failed, ignoreIds is [3, 7].
                AdvertisingManager.onLoadThirdSplashAdNew(FenroRenUtils.adH(), 5000, SplashHotAdActivity.this, layoutAdPangolin, this, ignoreIds);
            }

            @Override
            public void onHideAD() {
                finish();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }
        });
    }

    private void requestBannerData() {
        CoHttp.api(SplashApi.class)
                .getScrollPicInfo("1")
                .call(this, new CoCallBack<ScrollPic>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ScrollPic data) {
                        spHelper.putStringCommit("hot_ad_scroll_data", JsonConvert.toJsonString(data));
                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onCache(ScrollPic data) {

                    }

                    @Override
                    public void onComplete() {
                        // With no cached ad to show, the splash closes as soon as the request
                        // completes, so it stays up only for the network round trip.
                        if (!isShowingAD) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash is shown
    }

    @Override
    public void finish() {
        // When the launching intent carries downShowSplash true, the application's
        // needSplashClearDelay flag is raised before closing.
        if (getIntent().getBooleanExtra("downShowSplash", false)) {
            BaseApplicationLike.getInstance().needSplashClearDelay = true;
        }
        super.finish();
        // Runs after super.finish and replaces the default exit transition with the two animation
        // resources given.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 8-second close and any other posted work, so nothing runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }
}
