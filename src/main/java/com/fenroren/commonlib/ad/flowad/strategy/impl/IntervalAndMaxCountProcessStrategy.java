/*
 * Places up to maxCount ads into the content-only copy at regular slots, starting at startLocation
 * with interval content items between ads, then hands the planned copy to addAdInDataList to map
 * the ads onto the real list. The callback is only invoked for slots that fit.
 */
package com.fenroren.commonlib.ad.flowad.strategy.impl;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.IntervalAndMaxCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.base.BaseFlowAdDataProcessStrategy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class IntervalAndMaxCountProcessStrategy
        extends BaseFlowAdDataProcessStrategy<IntervalAndMaxCountAdInputParams> {

    @Override
    public <R extends IFlowAdBean> ProcessResult<R> addFlowAdPlaceholderInDataList(List<R> originalData,
                                                                                                 IntervalAndMaxCountAdInputParams params,
                                                                                                 OnNeedInsertAdBeanCallback<R> cb) {

        if (originalData == null || originalData.isEmpty()
                || params == null || cb == null) {
            return new ProcessResult<>(false, originalData);
        }

        List<R> contentList = getContentList(originalData);

        if (contentList.isEmpty()) {
            return new ProcessResult<>(false, originalData);
        }

        int maxCount = params.getMaxCount();
        int startLocation = params.getStartLocation();
        int interval = params.getIntervalCount();

        LinkedList<R> newAdBeans = new LinkedList<>();

        List<R> contentListWillAddedAds = new ArrayList<>(contentList);

        for (int i = 0;
             i < maxCount;
             i++) {
            // Reduces to i*(interval+1)+startLocation, the +i covering ads already inserted: with
            // start 2, interval 3 and eight content items, ads land at 2 and 6, while 10 exceeds
            // the last index 9 and is skipped.
            int location = interval * i + (startLocation - 1) + i + 1;
            // A slot must name an existing element, so an ad is never planned after the last
            // content item.
            if (!isCanAddAdData(contentListWillAddedAds, location)) {
                continue;
            }
            //fill real ad data
            R adBean = cb.createAdBean();
            newAdBeans.add(adBean);
            contentListWillAddedAds.add(location, adBean);
        }
        return addAdInDataList(originalData, contentListWillAddedAds, newAdBeans);
    }

}
