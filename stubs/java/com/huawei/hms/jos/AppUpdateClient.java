// Stand-in for the Huawei HMS SDK (not served): the update check. There is no app market here: every check answers "no update".
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** Status of a check that found no newer version. */
    public static final int STATUS_NO_UPGRADE = 3;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        intent.putExtra("status", STATUS_NO_UPGRADE);
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isOnlyDownload) {
    }
}
