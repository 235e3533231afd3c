/*
 * Adapts the JadYun SDK splash ad to ADInterface; showBannerAD does nothing. initADSDK configures
 * the SDK with APP_ID and with a controller that refuses phone-state and location use, returns no
 * IMEI or location, and passes the OAID on. showAD waits for the container's layout and sizes the
 * placement in dp from it. It then creates and loads a JadSplash, which it keeps in mJadSplash.
 * SDK callbacks are forwarded to the ADListener, and a load failure, render failure or dismissal
 * also calls release, which destroys the splash and clears the field.
 */
package com.zenvitor.xinchao.libad.adv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DeviceIDHelper;
import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.jd.ad.sdk.JadLocation;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.widget.JadCustomController;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.util.HashMap;

public class JDadvertising implements ADInterface {
    private static final String APP_ID = "YOUR_JAD_APP_ID";
    /**
     * Fallback placement id, used when the map has no non-empty "splashId".
     */
    private static final String CODE_ID = "8043";
    private JadSplash mJadSplash;

    public static void initADSDK(Application application) {
        JadYunSdk.init(application, new JadYunSdkConfig.Builder()
                .setAppId(APP_ID)//应用 ID
                .setEnableLog(false)//关闭日志输出
                .setCustomController(createCustomController())
                .build());
    }

    @Override
    public void showBannerAD(Activity context, ViewGroup viewGroup, HashMap<String, String> map, ADBannerListener mAdListener) {
    }

    @Override
    public void showAD(final int ad_time_out, final Activity context, final ViewGroup viewGroup, HashMap<String, String> map, final ADListener mAdListener) {
        // With no container to show the ad in, failure is reported as "JD" before the map is read.
        if (viewGroup == null) {
            if (mAdListener != null) {
                mAdListener.onLoadAdFailed("JD");
            }
            return;
        }
        // May be null; TextUtils.isEmpty treats null like an empty string when the placement id is
        // chosen below.
        final String splashId = map.get("splashId");

        // 等待布局完成后再按容器尺寸请求广告
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout because it was posted to the container, so getWidth and
                // getHeight return measured sizes instead of 0.
                int widthDip = px2dip(context.getApplicationContext(), viewGroup.getWidth());
                int heightDip = px2dip(context.getApplicationContext(), viewGroup.getHeight());
                // 开屏Ad构造参数：广告位Id、Ad尺寸
                JadPlacementParams adParam = new JadPlacementParams.Builder()
                        .setPlacementId(TextUtils.isEmpty(splashId) ? CODE_ID : splashId) // 设置广告位 Id
                        .setSize(widthDip, heightDip) // 设置广告位宽高，单位 dp
                        .setSupportDeepLink(true) // 支持 deeplink 协议
                        .setTolerateTime(ad_time_out) // 设置容忍超时时间最大值
                        .setSkipTime(5) // 设置跳过时间为5秒
                        .build();
                // Kept in a field so release can destroy it; a later showAD overwrites the field
                // with a new splash.
                mJadSplash = new JadSplash(context, adParam, new JadListener() {
                    // Loading alone reports nothing; success is reported on render, once there is
                    // a view to attach.
                    @Override
                    public void onAdLoadSuccess() {
                    }

                    @Override
                    public void onAdRenderSuccess(View view) {
                        Log.v("JadLog", "onAdRenderSuccess: ");
                        // The view is attached only while the activity is not finishing, but
                        // onLoadSuccess is sent either way.
                        if (!context.isFinishing() && view != null) {
                            viewGroup.removeAllViews();
                            viewGroup.addView(view);
                        }
                        if (mAdListener != null) {
                            mAdListener.onLoadSuccess();
                        }
                    }


                    @Override
                    public void onAdRenderFailed(int code, String msg) {
                        Log.v("JadLog", "onAdRenderFailed: " + code + "/" + msg);
                        // Here and in the other two failure and dismiss callbacks, release runs
                        // only when a listener is set.
                        if (mAdListener != null) {
                            mAdListener.onLoadAdFailed("JD");
                            release();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(int code, String msg) {
                        Log.v("JadLog", "onAdLoadFailed: " + code + "/" + msg);
                        if (mAdListener != null) {
                            mAdListener.onLoadAdFailed("JD");
                            release();
                        }
                    }

                    @Override
                    public void onAdExposure() {
                        // Exposure is only logged and is not forwarded to the listener.
                        Log.v("JadLog", "onAdExposure: ");
                    }

                    @Override
                    public void onAdClicked() {
                        Log.v("JadLog", "onAdClicked: ");
                        if (mAdListener != null) {
                            mAdListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.v("JadLog", "onAdDismissed: ");
                        if (mAdListener != null) {
                            mAdListener.onAdDismissed();
                            release();
                        }
                    }
                });
                // 加载广告
                mJadSplash.loadAd();
                Log.v("JadLog", "loadAd: ");
            }
        });

    }


    @Override
    public void release() {
        // A second call finds the field null and does nothing.
        if (mJadSplash != null) {
            mJadSplash.destroy();
            mJadSplash = null;
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by the display density and adds 0.5 before truncating, which rounds to the
        // nearest dp: at density 3.0, 1080 px gives 360.5, so 360, and 1082 px gives about 361.17,
        // so 361.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 初始化SDK时传入的控制器，限制设备信息与权限的使用
     */
    private static JadCustomController createCustomController() {
        // Answers the device-information queries that the SDK makes through this controller.
        return new JadCustomController() {

            //通话状态权限
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            //设备ID获取
            @Override
            public String getDevImei() {
                return null;
            }

            //OA设备ID获取
            @Override
            public String getOaid() {
                // Whatever CommonUtils.isEmpty rejects is replaced by an empty string, so this
                // never returns null.
                String oaid = DeviceIDHelper.getOAID();
                return CommonUtils.isEmpty(oaid) ? "" : oaid;
            }

            //定位权限
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public JadLocation getJadLocation() {
                return null;
            }
        };
    }
}
