/*
 * Contract for a placement strategy: given the feed list, strategy-specific params and a callback
 * that creates ad placeholder beans, it returns whether an ad went in together with the resulting
 * list.
 */
package com.fenroren.commonlib.ad.flowad.strategy.base;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;

import java.util.List;

public interface IFlowAdDataProcessStrategy<T extends FlowAdProcessorInputParams> {


    <R extends IFlowAdBean> ProcessResult<R> addFlowAdPlaceholderInDataList(List<R> originalData,
                                                                         T params,
                                                                         OnNeedInsertAdBeanCallback<R> cb);


    /**
     * Immutable pair of the insertion flag and the list; the strategies here return the very list
     * they received, so resultList is null when the input was null.
     */
    class ProcessResult<R extends IFlowAdBean> {

        private final boolean isAddAd;
        private final List<R> resultList;

        public ProcessResult(boolean isAddAd, List<R> resultList) {
            this.isAddAd = isAddAd;
            this.resultList = resultList;
        }

        public boolean isAddAd() {
            return isAddAd;
        }

        public List<R> getResultList() {
            return resultList;
        }
    }

}
