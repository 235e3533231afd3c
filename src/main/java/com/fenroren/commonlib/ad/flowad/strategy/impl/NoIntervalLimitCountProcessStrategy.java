/*
 * Places maxCount ads together at one content position, startLocation, in the content-only copy,
 * with no spacing between them, then lets addAdInDataList map them onto the real list. Empty
 * input, missing params or callback, or too little content returns the list unchanged with the
 * flag false.
 */
package com.fenroren.commonlib.ad.flowad.strategy.impl;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.NoIntervalLimitCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.base.BaseFlowAdDataProcessStrategy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NoIntervalLimitCountProcessStrategy
        extends BaseFlowAdDataProcessStrategy<NoIntervalLimitCountAdInputParams> {

    @Override
    public <R extends IFlowAdBean> ProcessResult<R> addFlowAdPlaceholderInDataList(List<R> originalData,
                                                                                                 NoIntervalLimitCountAdInputParams params,
                                                                                                 OnNeedInsertAdBeanCallback<R> cb) {

        if (originalData == null || originalData.isEmpty()
                || params == null || cb == null) {
            return new ProcessResult<>(false, originalData);
        }

        List<R> contentList = getContentList(originalData);

        if (contentList.isEmpty()) {
            return new ProcessResult<>(false, originalData);
        }

        int startLocation = params.getStartLocation();
        // startLocation equal to the content size is allowed and puts the ads after the last
        // content item; a negative value would make ArrayList.add throw IndexOutOfBoundsException.
        if (contentList.size() < startLocation) {
            return new ProcessResult<>(false, originalData);
        }

        List<R> contentListWillAddAds = new ArrayList<>(contentList);

        LinkedList<R> newAdBeans = new LinkedList<>();

        int adCount = params.getMaxCount();

        for (int i = 0;
             i < adCount;
             i++) {
            //fill real ad data
            R adBean = cb.createAdBean();
            newAdBeans.add(adBean);
            // Every ad goes to the same index, so each new one pushes the earlier ones one place
            // to the right.
            contentListWillAddAds.add(startLocation, adBean);
        }

        return addAdInDataList(originalData, contentListWillAddAds, newAdBeans);
    }

}
