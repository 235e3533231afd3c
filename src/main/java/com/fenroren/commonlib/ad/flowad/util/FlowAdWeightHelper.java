/*
 * A static helper that forwards weight-based lookups of a flow ad's platform type and slot id to
 * the AdModuleService it finds through ARouter. It keeps no state and does a fresh lookup on each
 * call.
 */
package com.fenroren.commonlib.ad.flowad.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.AdModuleService;

/**
 * 根据广告权重分配的帮助类
 */
public class FlowAdWeightHelper {

    private FlowAdWeightHelper() {
    }

    /**
     * 根据权重返回在配置表中的广告类型
     */
    public static int getFlowAdPlatformTypeByWeight(int weight) {
        return getAdModuleService().getFlowAdPlatformTypeByWeight(weight);
    }

    /**
     * 根据权重返回在配置表中该权重的广告位id.
     *
     * @param weight            权重值
     * @param flowAdPlatformType 广告平台类型
     */
    public static String getFlowAdSlotIdByWeight(int weight, int flowAdPlatformType) {
        return getAdModuleService().getFlowAdSlotIdByWeight(weight, flowAdPlatformType);
    }

    /* ************************ private ***************************** */

    private static AdModuleService getAdModuleService() {
        // The service is looked up by the "/ad/module" route on every call and used by the public
        // methods without a null check, so they rely on a service being registered there.
        return (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
    }
}
