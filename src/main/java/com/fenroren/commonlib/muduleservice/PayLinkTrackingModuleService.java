/*
 * Declares an ARouter provider that checks a user's pay records left incomplete, optionally behind
 * a dialog, and reports the outcome through overridable hooks; a second callback type hands back a
 * list of pay parameter records.
 */
package com.fenroren.commonlib.muduleservice;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenroren.commonlib.bean.db.PayParamsModel;

import java.util.List;

/**
 * @desc 支付链路追踪
 */
public interface PayLinkTrackingModuleService extends IProvider {

    void checkHasNoCompletePayRecords(FragmentActivity act,long userId,boolean neet2ShowDialog,OnProcessResultCallback callback);

    /**
     * A class with empty bodies rather than an interface, so a caller overrides only the outcomes
     * it handles.
     */
    class OnProcessResultCallback{
        /**
         * 没有数据需要处理
         */
        public void onNoDataNeedProcess(){}

        public void onInOtherPlacesProcessed(){}

        public void onCancel(){}

        public void onContinuePay(){}
    }


    interface QueryPayRecordsCallback{
        void onResult(List<PayParamsModel> data);
    }

}
