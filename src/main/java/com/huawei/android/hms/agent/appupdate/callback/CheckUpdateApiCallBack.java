/*
 * Receives app-update check outcomes: upgrade info, missing info with result code, failure code
 * and reason, a market install intent, or store error codes.
 */
package com.huawei.android.hms.agent.appupdate.callback;

import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

public interface CheckUpdateApiCallBack {

    void onUpdateInfo(ApkUpgradeInfo info);

    void onUpdateInfoLoss(int rstCode, int failCode, String reason);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);

}
