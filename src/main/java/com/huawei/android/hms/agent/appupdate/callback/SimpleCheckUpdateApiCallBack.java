/*
 * Empty implementation of every CheckUpdateApiCallBack method, so a caller can subclass it and
 * override only the outcomes it needs; any event not overridden is ignored.
 */
package com.huawei.android.hms.agent.appupdate.callback;

import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

public class SimpleCheckUpdateApiCallBack implements CheckUpdateApiCallBack {

    @Override
    public void onUpdateInfo(ApkUpgradeInfo info) {
    }

    @Override
    public void onUpdateInfoLoss(int rstCode, int failCode, String reason) {

    }

    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    @Override
    public void onMarketStoreError(int responseCode) {

    }

    @Override
    public void onUpdateStoreError(int responseCode) {

    }

}
