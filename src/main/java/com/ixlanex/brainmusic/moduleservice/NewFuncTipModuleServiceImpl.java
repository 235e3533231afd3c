/*
 * Decides whether to show a dialog listing new features, and shows it when the configuration has
 * entries. Unless ignoreChecking is set, the dialog only appears when the app is installed over an
 * existing install, the current version is marked as needing the tip, and the tip has not been
 * shown for that version yet. Showing the dialog marks the current version as shown, which blocks
 * a repeat on later calls.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.fenroren.commonlib.muduleservice.NewFuncTipModuleService;
import com.fenroren.commonlib.utils.CoLogger;
import com.ixlanex.brainmusic.newfunc.dialog.NewFuncTipDialog;
import com.ixlanex.brainmusic.newfunc.model.NewFuncTipConfig;
import com.ixlanex.brainmusic.newfunc.util.NewFuncTipUtil;

public class NewFuncTipModuleServiceImpl implements NewFuncTipModuleService {
    @Override
    public void showNewFuncTip(final Activity activity, boolean ignoreChecking, final OnNewFuncTipShowListener onShowListener, final OnNewFuncTipDismissListener onDismissListener) {
        // Shared display step. It quits silently when the config is missing or lists no functions;
        // otherwise it shows the dialog and then notifies onShowListener. The dismiss listener
        // fires later, from the dialog.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                NewFuncTipConfig newFuncTipConfig = NewFuncTipUtil.getNewFuncTipConfig(activity);
                if (newFuncTipConfig == null) {
                    CoLogger.d("新功能提示弹窗 => 解析配置json异常，不弹窗");
                    return;
                }

                if (newFuncTipConfig.getFuncList() == null || newFuncTipConfig.getFuncList().isEmpty()) {
                    CoLogger.d("新功能提示弹窗 => 配置json中，没有新功能项，不弹窗");
                    return;
                }

                NewFuncTipDialog newFuncTipDialog = new NewFuncTipDialog(activity);
                newFuncTipDialog.bindCallback(new NewFuncTipDialog.Callback() {
                    @Override
                    public void onClickAction() {

                    }
                });
                newFuncTipDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The version is recorded from the dialog's own show event, so it counts
                        // as shown only once the dialog actually appears.
                        NewFuncTipUtil.setCurrentVersionShowed(activity);
                    }
                });
                newFuncTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }
                    }
                });
                newFuncTipDialog.show();

                if (onShowListener != null) {
                    onShowListener.onShow();
                }
            }
        };

        // Skips every install and version check below, including the already-shown check.
        if (ignoreChecking) {
            runnable.run();
            return;
        }

        boolean newInstall = NewFuncTipUtil.isNewInstall(activity);
        // A fresh install shows nothing. It clears the flag and records the installed version, so
        // later calls reach the version checks below.
        if (newInstall) {
            CoLogger.d("新功能提示弹窗 => 新安装，不弹");
            NewFuncTipUtil.setIsNewInstall(activity, false);
            NewFuncTipUtil.updateInstallVersionCode(activity);
            return;
        }

        NewFuncTipUtil.setRealIsNewInstall(activity, false);
        int installVersionCode = NewFuncTipUtil.getInstallVersionCode(activity);
        // -1 means no version code has been stored. The current version is recorded for later
        // calls, but nothing is shown now.
        if (installVersionCode == -1) {
            CoLogger.d("新功能提示弹窗 => 非新安装，并没保存过版本号，不需要弹");
            NewFuncTipUtil.updateInstallVersionCode(activity);
            return;
        }

        boolean coverInstall = NewFuncTipUtil.isCoverInstall(activity);
        if (coverInstall) {
            // The stored version code is refreshed before any further check, whatever the outcome.
            NewFuncTipUtil.updateInstallVersionCode(activity);
            if (!NewFuncTipUtil.checkCurrentIsNeedShowTip(activity)) {
                CoLogger.d("新功能提示弹窗 => 覆盖安装，但当前版本不需要弹，所以不弹");
                return;
            }

            CoLogger.d("新功能提示弹窗 => 覆盖安装，并且当前版本需要弹，弹！");
            if (!NewFuncTipUtil.isCurrentVersionShowed(activity)) {
                runnable.run();
            }
        } else {
            CoLogger.d("新功能提示弹窗 => 非覆盖安装或正常启动，不弹");
        }
    }

    @Override
    public void init(Context context) {
    }
}
