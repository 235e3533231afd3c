/*
 * Marks a list item that can carry flow ad data, letting callers attach a FlowAdData and read its
 * FlowAdParams back.
 */
package com.fenroren.commonlib.ad.flowad.model;

import com.fenroren.commonlib.ad.flowad.FlowAdParams;

public interface IFlowAdBean {

    /**
     * 是否是广告类
     * true-是
     * false-不是广告类
     */
    boolean isFlowAdBean();

    /**
     * 设置所持有的信息流广告参数性质的data
     */
    void setFlowAdData(FlowAdData flowAdData);

    /**
     * In BaseFlowAdBean this returns the last value set, or null before any set.
     */
    FlowAdData getFlowAdData();

    /**
     * 获取持有了广告参数性质的接口
     * 可能本身就是从adData中，直接给的{@link #setFlowAdData(FlowAdData)}
     * 也可能是从{@link #getFlowAdData()}中的{@link FlowAdData#getAdParams()}中获取
     */
    FlowAdParams getFlowAdParams();

}
