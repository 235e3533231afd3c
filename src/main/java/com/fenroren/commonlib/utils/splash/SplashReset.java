/*
 * Falls the stored splash config back to the default when it needs VIP and the current user is not
 * VIP. It tells the caller only when that reset succeeded.
 */
package com.fenroren.commonlib.utils.splash;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;

public class SplashReset {

    private final AppSplashDataStore mAppSplashManager;

    public SplashReset() {
        mAppSplashManager = AppSplashDataStore.get(ContextUtils.getApp());
    }

    /**
     * 校验当前的开机启动配置并且重置开机启动广告图（VIP被取消情况）
     */
    public void resetSplashConfigIfNeed(ResetSplashCallback callback) {
        if (!this.isNeedReset2DefaultSplash()) {
            return;
        }
        boolean success = mAppSplashManager.resetDefaultSplashConfig();
        if (!success) {
            return;
        }
        if (callback != null) {
            callback.onResetComplete();
        }
    }


    /**
     * 开机启动页是否要重置为系統默認
     * 出现这种情况 当某个开机启动图后, VIP过期, 重置为默认开机启动页
     */
    private boolean isNeedReset2DefaultSplash() {
        // A default config built by AppSplashDataStore has needVip false, so it never triggers a
        // reset.
        AppSplashConfig appSplashConfig = mAppSplashManager.getSplashConfig();
        if (appSplashConfig == null) {
            return false;
        }
        boolean needVip = appSplashConfig.isNeedVip();
        boolean isVip = UserInfoRepository.instance().isVip();
        // For example, needVip true with isVip false gives true; any other pair gives false.
        return needVip && !isVip;
    }

}
