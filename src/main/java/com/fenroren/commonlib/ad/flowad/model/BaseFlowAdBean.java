/*
 * Gives ad beans a stored FlowAdData and derives their FlowAdParams from it, leaving isFlowAdBean
 * to subclasses.
 */
package com.fenroren.commonlib.ad.flowad.model;

import com.fenroren.commonlib.ad.flowad.FlowAdParams;

public abstract class BaseFlowAdBean implements IFlowAdBean {

    private FlowAdData flowAdData;

    @Override
    public void setFlowAdData(FlowAdData flowAdData) {
        this.flowAdData = flowAdData;
    }

    @Override
    public FlowAdData getFlowAdData() {
        return this.flowAdData;
    }

    @Override
    public FlowAdParams getFlowAdParams() {
        // Before setFlowAdData is called, callers get null here rather than an exception.
        if (flowAdData == null) {
            return null;
        }
        return flowAdData.getAdParams();
    }

}
