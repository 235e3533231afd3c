/*
 * Declares the app-update check and update-dialog operations, exposed through one shared
 * implementation.
 */
package com.huawei.android.hms.agent.appupdate;

import android.app.Activity;

import com.huawei.android.hms.agent.appupdate.callback.CheckUpdateApiCallBack;
import com.huawei.android.hms.agent.core.BaseApi;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

/**
 * 检测升级接口
 */
public interface CheckUpdateApi extends BaseApi {
    /**
     * Interface fields are implicitly static final, so INST is one instance shared by all callers.
     */
    public static final CheckUpdateApi INST = new CheckUpdateApiImpl();

    void checkUpdate(Activity activity, CheckUpdateApiCallBack callback);

    void showUpdateDialog(Activity activity, ApkUpgradeInfo apkUpgradeInfo, boolean mustUpdate);
}
