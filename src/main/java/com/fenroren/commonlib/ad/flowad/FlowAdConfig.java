/*
 * Bundles one slot's built FlowAdParams, its typed processor input params and a precomputed
 * enabled flag, all set once in the constructor. FlowAdConfigCenter computes the flag as a
 * positive ad type plus a usable ad ID, and passes null input params for its single-ad slots.
 */
package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;

/**
 * Desc: 信息流广告配置信息
 */
public class FlowAdConfig<T extends FlowAdProcessorInputParams> {

    private final FlowAdParams flowAdParams;

    private final T inputParams;

    //广告位是否开通
    private final boolean isFlowAdSlotEnable;

    public FlowAdConfig(FlowAdParams flowAdParams,
                        T inputParams,
                        boolean isFlowAdSlotEnable) {
        this.flowAdParams = flowAdParams;
        this.inputParams = inputParams;
        this.isFlowAdSlotEnable = isFlowAdSlotEnable;
    }

    public FlowAdParams getFlowAdParams() {
        return flowAdParams;
    }

    public T getInputParams() {
        return inputParams;
    }

    public boolean isFlowAdSlotEnable() {
        return isFlowAdSlotEnable;
    }
}
