/*
 * Leaves the feed untouched: params and callback are ignored, no ad bean is ever created, and the
 * given list comes back with the flag false.
 */
package com.fenroren.commonlib.ad.flowad.strategy.impl;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.base.IFlowAdDataProcessStrategy;

import java.util.List;

public class NoOpFlowAdDataProcessStrategy<T extends FlowAdProcessorInputParams> implements IFlowAdDataProcessStrategy<T> {

    @Override
    public <R extends IFlowAdBean> ProcessResult<R> addFlowAdPlaceholderInDataList(List<R> originalData,
                                                                                                 T nullParams, OnNeedInsertAdBeanCallback<R> cb) {
        // Null input is returned as is.
        return new ProcessResult<>(false, originalData);
    }

}
