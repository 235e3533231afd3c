/*
 * Inserts ad placeholder beans into a data list by handing the list, the input params and a
 * bean-creating callback to a strategy. It returns that strategy's ProcessResult unchanged.
 */
package com.fenroren.commonlib.ad.flowad.processor;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.base.IFlowAdDataProcessStrategy;
import com.fenroren.commonlib.ad.flowad.strategy.impl.NoOpFlowAdDataProcessStrategy;

import java.util.List;

public class FlowAdDataProcessor {

    public <T extends FlowAdProcessorInputParams, R extends IFlowAdBean> IFlowAdDataProcessStrategy.ProcessResult<R> addFlowAdPlaceholderInDataList(
            boolean hasFlowAd, List<R> dataList, T processorInputParams,
            IFlowAdDataProcessStrategy<T> processStrategy,
            OnNeedInsertAdBeanCallback<R> onNeedInsertAdBeanCallback) {
        IFlowAdDataProcessStrategy<T> finalFlowAdDataProcessStrategy = processStrategy;
        // Without a flow ad, the caller's strategy is replaced by NoOpFlowAdDataProcessStrategy.
        // In that case processStrategy is never used and may be null.
        if (!hasFlowAd) {
            finalFlowAdDataProcessStrategy = new NoOpFlowAdDataProcessStrategy<>();
        }
        return finalFlowAdDataProcessStrategy.addFlowAdPlaceholderInDataList(dataList, processorInputParams, onNeedInsertAdBeanCallback);
    }

}
