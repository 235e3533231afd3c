/*
 * Declares one form-encoded POST that records a share event. All five fields travel as strings, so
 * callers turn numeric codes into text first, as IdolShareDialog.updateShareStatics does.
 */
package com.zenvitor.xinchao.selectmusicmodule.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareApi {

    /**
     * 添加分享数据
     */
    @FormUrlEncoded
    @POST("share/statics")
    CoCall<CoInfo> updateShareStatics(@Field("share_mac_code") String share_mac_code,
                                      @Field("share_type") String share_type,
                                      @Field("share_link") String share_link,
                                      @Field("share_to") String share_to,
                                      @Field("share_state") String share_state);


}
