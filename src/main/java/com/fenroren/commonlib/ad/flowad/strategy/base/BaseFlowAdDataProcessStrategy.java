/*
 * Shared helpers for ad-placement strategies: getContentList drops ads and ignored beans, a
 * strategy plans ad slots in that content-only copy, and addAdInDataList inserts each planned ad
 * into the real list right after the item that precedes it in the copy.
 */
package com.fenroren.commonlib.ad.flowad.strategy.base;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;
import com.fenroren.commonlib.ad.flowad.model.IIgnoreBean;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.FlowAdProcessorInputParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseFlowAdDataProcessStrategy<T extends FlowAdProcessorInputParams>
        implements IFlowAdDataProcessStrategy<T> {

    protected <R extends IFlowAdBean> ProcessResult<R> addAdInDataList(List<R> list,
                                                    List<R> contentList,
                                                    LinkedList<R> adPos) {
        List<R> contentAddedAdPositionList = new ArrayList<>();
        LinkedList<R> anchoredAdBeans = new LinkedList<>();
        for (R pos : adPos) {
            // indexOf uses equals and takes the first match; an ad missing from the copy or at its
            // head has no predecessor and is dropped.
            int posIndex = contentList.indexOf(pos);
            if (posIndex == -1) continue;
            if (posIndex == 0) continue;
            --posIndex;
            contentAddedAdPositionList.add(contentList.get(posIndex));
            anchoredAdBeans.add(pos);
        }
        boolean isAddAd = false;
        for (R rr : contentAddedAdPositionList) {
            // Each slot is the index just after the anchor's position in list, taken when that
            // slot is filled, so the slots inserted before it do not shift it.
            int location = list.indexOf(rr) + 1;
            R bean = anchoredAdBeans.pop(); // 一般pop也是那个bean，保险期间写成这样。
            // An existing element at the slot that is an ad with a loaded ad object blocks the
            // insertion; a slot at the end just appends.
            if (isCanAddAdData(list, location)) {
                R item = list.get(location);
                if (item.isFlowAdBean()
                        && item.getFlowAdData() != null && item.getFlowAdData().getRealFlowAdObj() != null) {
                    continue;
                }
            }
            list.add(location, bean);
            isAddAd = true;
        }
        // For list [A, X, B, C] with X ignored and copy [A, B, ad, C], the ad anchors to B at
        // location 3, giving [A, X, B, ad, C] and true.
        return new ProcessResult<>(isAddAd, list);
    }

    protected <B extends IFlowAdBean> List<B> getContentList(List<B> dataList) {
        List<B> contentList = new ArrayList<>();
        for (B bean : dataList) {
            if (bean.isFlowAdBean() || bean instanceof IIgnoreBean) continue;
            contentList.add(bean);
        }
        return contentList;
    }

    protected <B extends IFlowAdBean> boolean isCanAddAdData(List<B> originalData,
                                                                  int location) {
        int count = originalData.size();
        // Size 5 allows 0 to 4; 5, the append position, is rejected.
        return location >= 0 && location <= count - 1;
    }

}
