package com.zenvitor.xinchao.libad;

/**
 * Banner ad callbacks of the platforms in adv.
 */
public interface ADBannerListener {

    void onBannerLoadSuccess();//Banner加载成功

    void onLoadBannerAdFailed();//Banner加载失败

    void onShowDialog();//点击关闭，展示去广告弹框

    void onADBannerTick(long millisUntilFinished);

    void onAdBannerDismissed();//Banner关闭

    void onAdBannerClicked();//Banner点击

    void onHideADBanner();//不展示Banner
}
