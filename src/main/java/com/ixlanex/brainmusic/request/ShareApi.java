package com.ixlanex.brainmusic.request;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.RadioListModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @describe:分享的接口类，用户获取分享的相关数据
 */
public interface ShareApi {

    /**
     * 电台分享接口
     */
    @GET("broadcast/detail")
    CoCall<RadioListModel> getRadioInfo(@Query("broadcast_id") int broadcast_id);

    /**
     * 共享睡眠分享接口
     * @param starId 共享睡眠id
     */
    @GET("sleep/star/detail")
    CoCall<CoaxStarInfo> getCoaxInfo(@Query("star_id") int starId);
}
