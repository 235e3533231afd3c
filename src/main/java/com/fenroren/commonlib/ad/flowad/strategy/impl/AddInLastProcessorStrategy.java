/*
 * Appends exactly one placeholder from the callback to the end of the feed, ignoring params and
 * the list's content; the given list is mutated in place, so it must be modifiable.
 */
package com.fenroren.commonlib.ad.flowad.strategy.impl;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.base.BaseFlowAdDataProcessStrategy;

import java.util.List;

public class AddInLastProcessorStrategy<T extends FlowAdProcessorInputParams>
        extends BaseFlowAdDataProcessStrategy<T> {

    @Override
    public <R extends IFlowAdBean> ProcessResult<R> addFlowAdPlaceholderInDataList(List<R> originalData,
                                                                                                 T ignore,
                                                                                                 OnNeedInsertAdBeanCallback<R> cb) {
        // Null list or callback leaves everything unchanged with the flag false; unlike the
        // interval strategies, an empty list still gets its ad.
        if (originalData == null || cb == null) {
            return new ProcessResult<>(false, originalData);
        }
        originalData.add(cb.createAdBean());
        return new ProcessResult<>(true, originalData);
    }

}
