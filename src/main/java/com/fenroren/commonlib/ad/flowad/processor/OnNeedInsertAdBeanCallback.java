/*
 * Supplies an ad bean of the list's element type whenever a strategy needs to insert a
 * placeholder.
 */
package com.fenroren.commonlib.ad.flowad.processor;

import com.fenroren.commonlib.ad.flowad.model.IFlowAdBean;

public interface OnNeedInsertAdBeanCallback<T extends IFlowAdBean> {

    /**
     * 插入处理时，要求创建广告bean
     * 最终bean一定要是{@link IFlowAdBean}
     */
    T createAdBean();

}
