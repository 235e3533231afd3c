/*
 * Puts static helpers in front of three splash ad SDKs and one banner SDK, and picks among them by
 * checking whether a marker class from each SDK is on the classpath. init() sets up SplashAD's
 * manager and TTAdSdk only when the Vivo marker class is absent, while the Vivo SDK is set up
 * through initVivoAd(). Each splash loader builds its SDK's request and forwards the SDK callbacks
 * into the shared FenroRenSplashListener. Callers therefore handle dismiss, no-ad, present and
 * click the same way whichever SDK served the ad. Every forwarding call is null-checked, so a null
 * listener simply drops the events.
 */
package com.priteza.fenroren.library.advertising;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.MainThread;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.utils.Utils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

public class FenroRenADUtils {

    /**
     * Utils.isClassExists probes these fully qualified names to detect which SDK is built into the
     * app, so moving or renaming an SDK class changes detection.
     */
    public static final String TENCENT_KEY_CLASS = "com.qq.e.ads.splash.SplashAD";
    public static final String VIVO_KEY_CLASS = "com.vivo.mobilead.BaseAdParams";
    public static final String TOUTIAO_KEY_CLASS = "com.bytedance.sdk.openadsdk.TTAdSdk";

    private FenroRenSplashListener splashListener;

    /**
     * One timeout value, 3000, is passed to every splash request below, so changing it affects all
     * three SDKs at once.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * 非 vivo 渠道时，初始化已集成的腾讯与头条广告 SDK
     */
    public static void init(Context context) throws Exception {
        // The Vivo check gates the other two: when the Vivo class is present neither SDK is set up
        // here, even if its classes exist. The other two are checked independently, so either,
        // both or neither may be initialised.
        if (!Utils.isClassExists(VIVO_KEY_CLASS)){
            if (Utils.isClassExists(TENCENT_KEY_CLASS)){
                GDTADManager.getInstance().initWith(context, "YOUR_GDT_APP_ID");
            }
            if (Utils.isClassExists(TOUTIAO_KEY_CLASS)){
                // The catch block of loadToutiaoSplash repeats this same configuration, so a
                // change here needs the same change there to keep both paths alike.
                TTAdSdk.init(context, new TTAdConfig.Builder()
                        .appId("YOUR_TT_APP_ID")
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(context.getResources().getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //可以通过日志排查问题
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)
                        .build());

            }
        }
    }

    /**
     * The three checks are independent and more than one can be true at once; only init() gives
     * the Vivo SDK precedence.
     */
    public static boolean isVivoAd(){
        return  Utils.isClassExists(VIVO_KEY_CLASS);
    }

    public static boolean isTencentAd(){
        return  Utils.isClassExists(TENCENT_KEY_CLASS);
    }

    public static boolean isToutiaoAd(){
        return Utils.isClassExists(TOUTIAO_KEY_CLASS);
    }

    /**
     * Builds a Vivo splash request with the shared timeout, a fixed title, orientation 1 and a
     * custom bottom layout, then loads it; no container is passed, because VivoSplashAd receives
     * only the activity.
     */
    public static void loadVivoSplash(Activity activity, String posId, FenroRenSplashListener splashListener){
        SplashAdParams.Builder builder = new SplashAdParams.Builder(posId);
        builder.setFetchTimeout(AD_TIME_OUT);
        builder.setAppTitle("小睡眠");
        builder.setSplashOrientation(1);
        builder.addCustomSplashBottomView(R.layout.layout_splsh_vivo_bottom_view);
        builder.setSupportCustomView(true);
        // Only four callbacks are forwarded here, so onADTick, onADExposure and onADLoaded never
        // reach the shared listener from the Vivo path.
        VivoSplashAd splashAd = new VivoSplashAd(activity, new SplashAdListener() {
            @Override
            public void onADDismissed() {
                if (splashListener != null){
                    splashListener.onADDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (splashListener != null){
                    // fastjson serialises the SDK's error object into a JSON string, because the
                    // shared listener accepts only a String.
                    splashListener.onNoAD(JSON.toJSONString(adError));
                }
            }

            @Override
            public void onADPresent() {
                if (splashListener != null){
                    splashListener.onADPresent();
                }
            }


            @Override
            public void onADClicked() {
                if (splashListener != null){
                    splashListener.onADClicked();
                }

            }

        }, builder.build());
        splashAd.loadAd();
    }

    public static void loadTenecntSplash(Activity activity,
                                         ViewGroup container,
                                         String appId,
                                         String posId,
                                         FenroRenSplashListener splashListener){
        SplashAD splashAD = new SplashAD(activity, posId,
                new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        if (splashListener != null){
                            splashListener.onADDismissed();
                        }

                    }

                    @Override
                    public void onNoAD(com.qq.e.comm.util.AdError adError) {
                        if (splashListener != null){
                            // The error is serialised the same way as on the Vivo path, but its
                            // JSON fields come from this SDK's own AdError class.
                            splashListener.onNoAD(JSON.toJSONString(adError));
                        }

                    }

                    @Override
                    public void onADPresent() {
                        if (splashListener != null){
                            splashListener.onADPresent();
                        }
                    }

                    @Override
                    public void onADClicked() {
                        if (splashListener != null){
                            splashListener.onADClicked();
                        }
                    }

                    @Override
                    public void onADTick(long l) {
                        if (splashListener != null){
                            splashListener.onADTick(l);
                        }
                    }

                    @Override
                    public void onADExposure() {
                        if (splashListener != null){
                            splashListener.onADExposure();
                        }
                    }

                    // The load callback is not forwarded, so the listener's onADLoaded gets
                    // nothing from this path.
                    @Override
                    public void onADLoaded(long l) {
                    }

                }, AD_TIME_OUT);
        // Unlike the Vivo path, the ad is fetched and placed directly into the caller's container.
        splashAD.fetchAndShowIn(container);
    }

    /**
     * Requests a splash ad through TTAdNative. On success it adds the returned view to container
     * itself and reports onADPresent at once, without waiting for the SDK's show callback.
     */
    public static void loadToutiaoSplash(Activity activity,
                                         final ViewGroup container,
                                         String codeId,
                                         final FenroRenSplashListener splashListener){
        try{
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
            // The requested image size of 1242 by 1863 is a 2:3 portrait ratio, in line with
            // orientation 1; the slot also asks for two ads, an empty user id and a fixed
            // media-extra string.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1242, 1863)
                    .setSupportDeepLink(true)
                    .setAdCount(2)
                    .setUserID("")
                    .setOrientation(1)
                    .setMediaExtra("media_extra")
                    .build();
            // Both load errors and timeouts end in onNoAD, a timeout with the literal "ad
            // timeout", so the message text is the only way to tell them apart.
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @MainThread
                @Override
                public void onError(int code, String message) {
                    if (splashListener != null){
                        splashListener.onNoAD(message);
                    }
                }

                @MainThread
                @Override
                public void onTimeout() {
                    if (splashListener != null){
                        splashListener.onNoAD("ad timeout");
                    }
                }

                @MainThread
                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // A null ad is reported as "ad empty", and the container is left untouched.
                    if (ad == null) {
                        if (splashListener != null){
                            splashListener.onNoAD("ad empty");
                        }
                        return;
                    }
                    //获取SplashView
                    View view = ad.getSplashView();
                    // The view is added before the interaction listener is set, so the ad is
                    // already on screen when click and skip events begin to be forwarded.
                    container.addView(view);
                    if (splashListener != null){
                        splashListener.onADPresent();
                    }
                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (splashListener != null){
                                splashListener.onADClicked();
                            }
                        }

                        // The show event is not forwarded, so onADExposure never fires from this
                        // path.
                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        // Skip and countdown end both map to onADDismissed, so the caller closes
                        // the splash the same way in either case.
                        @Override
                        public void onAdSkip() {
                            if (splashListener != null){
                                splashListener.onADDismissed();
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            if (splashListener != null){
                                splashListener.onADDismissed();
                            }
                        }
                    });

                }
            }, AD_TIME_OUT);
        }catch (Exception e){
            // Reached when anything in the load above throws. It reports the failure through onNoAD,
            // then initialises the SDK but requests no ad.
            if (splashListener != null){
                splashListener.onNoAD(String.valueOf(e));
            }
            // Uses the same configuration as init(), but passes the activity instead of a general
            // Context.
            TTAdSdk.init(activity, new TTAdConfig.Builder()
                    .appId("YOUR_TT_APP_ID")
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName(activity.getResources().getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(true) //可以通过日志排查问题
                    .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                    .supportMultiProcess(false)
                    .build());
        }

    }

    /**
     * Shared callback set for every splash loader; of the three paths, only SplashAD delivers
     * onADTick and onADExposure.
     */
    public interface FenroRenSplashListener{

        public  void onADDismissed();

        public  void onNoAD( String adError);

        public  void onADPresent();

        public  void onADClicked();

        public  void onADTick(long arg0);

        void onADExposure();

        void onADLoaded(long expireTimestamp);
    }

    /**
     * Initialises the Vivo ad SDK with the application object rather than the activity itself, and
     * switches on SDK logging.
     */
    public static void initVivoAd(Activity activity){
        String vivoAppId = "YOUR_VIVO_APP_ID";
        VivoAdManager.getInstance().init(activity.getApplication(), vivoAppId);
        VOpenLog.setEnableLog(true);
    }

    /**
     * Creates a VivoBannerAd for a fixed position id and adds its view to container; only the
     * close event is passed on, as onDismiss, while ready, show, failure and click events are not
     * reported.
     */
    public static void loadVivoBanner(OnBannerDismissListener listener,
                                      Activity activity,
                                      ViewGroup container){
        String bannerPosId = "YOUR_VIVO_BANNER_POS_ID";
        BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerPosId);
        VivoBannerAd vivoBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                if (listener != null){
                    listener.onDismiss();
                }
            }
        });
        View view = vivoBannerAd.getAdView();
        // When the SDK returns no view, the container stays unchanged.
        if (view != null){
            container.addView(view);
        }
    }



    public interface OnBannerDismissListener{
        void onDismiss();
    }

}
