package com.zenvitor.xinchao.libad;

/**
 * Splash ad callbacks. A platform reports a failed load with its tag ("GDT", "CSJ", "JD", "Vivo"...),
 * and newer platforms add their ad type; a listener overrides the form it reads, and the
 * two-argument form falls back to the one-argument one.
 */
public interface ADListener {

    void onLoadSuccess();//广告加载成功

    void onAdDismissed();//广告关闭

    void onAdClicked();//广告点击

    default void onLoadAdFailed(String error) {//广告加载失败
    }

    default void onLoadAdFailed(String error, int adType) {//广告加载失败，带广告类型
        onLoadAdFailed(error);
    }

    void onADTick(long millisUntilFinished);//倒计时

    void onHideAD();//不展示广告
}
