/*
 * Contract for showing a new-feature tip in an Activity; it reports when the tip appears and when
 * it is dismissed through two separate single-method listeners.
 */
package com.fenroren.commonlib.muduleservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述：新功能提示模块服务接口
 *
 */
public interface NewFuncTipModuleService extends IProvider {

    void showNewFuncTip(Activity activity, boolean needShowFuncOpen, OnNewFuncTipShowListener showListener, OnNewFuncTipDismissListener dismissListener);

    interface OnNewFuncTipShowListener {
        void onShow();
    }

    interface OnNewFuncTipDismissListener {
        void onDismiss();
    }

}
