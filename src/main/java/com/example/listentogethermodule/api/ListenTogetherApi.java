/*
 * Declares a Retrofit GET call to pwd/convert that sends the module code as the "model" query
 * parameter and returns the invite password wrapped in a CoCall.
 */
package com.example.listentogethermodule.api;

import com.fenroren.commonlib.service.CoCall;
import com.example.listentogethermodule.model.ListenTogetherPassword;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ListenTogetherApi {
    /**
     * 获取邀请口令
     *
     * @param modelType 模块代码
     */
    @GET("pwd/convert")
    CoCall<ListenTogetherPassword> getListenTogetherPassword(@Query("model") String modelType);
}
