package com.fenroren.commonlib.ad.flowad;

import com.fenroren.commonlib.ad.flowad.model.FlowAdData;

import java.util.List;

/**
 * Receives the fetched flow ad list, or an error code and message.
 */
public interface FlowADDataCallback {

    /**
     * 信息流广告数据回调
     *
     * @param flowAdDataList
     */
    void onFetchFlowAdData(List<FlowAdData> flowAdDataList);

    /**
     * 信息流广告错误回调
     *
     * @param code
     * @param msg
     */
    void onFetchError(int code, String msg);
}
