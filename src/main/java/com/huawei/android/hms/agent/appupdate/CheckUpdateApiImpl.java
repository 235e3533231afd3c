/*
 * Runs the update check through the JosApps update client and turns its Intent-based results into
 * CheckUpdateApiCallBack calls. The update dialog is passed straight through to the same client.
 * The callback may be null, and every forwarding step checks it first.
 */
package com.huawei.android.hms.agent.appupdate;

import android.app.Activity;
import android.content.Intent;

import com.huawei.android.hms.agent.appupdate.callback.CheckUpdateApiCallBack;
import com.huawei.android.hms.agent.core.BaseApiImpl;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

/**
 * 检测升级接口的实现类
 */
public class CheckUpdateApiImpl extends BaseApiImpl implements CheckUpdateApi {
    @Override
    public void checkUpdate(final Activity activity, final CheckUpdateApiCallBack callback) {
        // checkUpdate returns nothing, so results reach the caller only through this adapter.
        CheckUpdateCallBack localCallback = new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                // A null intent produces no callback at all.
                if (intent != null) {
                    // A missing status defaults to -1, so an intent without a status extra is
                    // reported below as a failed lookup.
                    int status = intent.getIntExtra("status", -1);
                    int failCause = intent.getIntExtra("failcause", -1);
                    String failReason = intent.getStringExtra("failreason");
                    // 信息获取失败
                    if (status == -1) {
                        if (null != callback) {
                            callback.onUpdateInfoLoss(status, failCause, failReason);
                        }
                    } else {
                        // A null payload, or one that is not an ApkUpgradeInfo, is dropped without
                        // any callback, so the caller hears nothing in that case.
                        Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                        if (info == null) {
                            return;
                        }
                        if (info instanceof ApkUpgradeInfo) {
                            if (null != callback) {
                                callback.onUpdateInfo((ApkUpgradeInfo) info);
                            }
                        }
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                // The remaining callbacks pass their arguments on unchanged.
                if (null != callback) {
                    callback.onMarketInstallInfo(intent);
                }
            }

            @Override
            public void onMarketStoreError(int i) {
                if (null != callback) {
                    callback.onMarketStoreError(i);
                }
            }

            @Override
            public void onUpdateStoreError(int i) {
                if (null != callback) {
                    callback.onUpdateStoreError(i);
                }
            }
        };
        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, localCallback);
    }

    @Override
    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean isOnlyDownload) {
        // The flag is passed through unchanged; the interface names this parameter mustUpdate.
        JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, info, isOnlyDownload);
    }
}
