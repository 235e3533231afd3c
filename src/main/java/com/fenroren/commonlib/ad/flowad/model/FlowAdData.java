/*
 * Wraps one flow ad: its type code, its parameters, the platform ad object created for it, and a
 * loaded flag that callers flip once loading finishes. Equality and hashing use only the type and
 * the real ad object, so instances with different params or loaded state still compare equal.
 */
package com.fenroren.commonlib.ad.flowad.model;

import com.fenroren.commonlib.ad.flowad.FlowAdParams;

import java.util.Objects;

public class FlowAdData {

    /**
     * 流量广告的类型（按广告平台区分）
     */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.SOURCE)
    public @interface FLOW_ADD_TYPE {
    }

    /**
     * 不同的广告模型
     */
    private final int adType;
    /**
     * 广告参数
     */
    private final FlowAdParams adParams;
    /**
     * 初始化后真实的广告对象
     */
    private final Object realFlowAdObj;
    /**
     * 是否加载完成
     */
    private boolean isLoaded;

    /**
     * realFlowAdObj may be null, and isNotSetRealFlowAdObj reports that case.
     */
    public FlowAdData(int adType, FlowAdParams adParams, Object realFlowAdObj) {
        this.adType = adType;
        this.adParams = adParams;
        this.realFlowAdObj = realFlowAdObj;
    }

    public int getAdType() {
        return adType;
    }

    public FlowAdParams getAdParams() {
        return adParams;
    }

    public Object getRealFlowAdObj() {
        return realFlowAdObj;
    }

    /**
     * True when null was passed as the real ad object, meaning nothing platform-side is attached
     * yet.
     */
    public boolean isNotSetRealFlowAdObj() {
        return realFlowAdObj == null;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlowAdData that = (FlowAdData) o;
        // Because isLoaded is excluded, calling setLoaded on an instance held in a HashSet or
        // HashMap key does not move its hash bucket.
        return adType == that.adType && Objects.equals(realFlowAdObj, that.realFlowAdObj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adType, realFlowAdObj);
    }

}
