/*
 * Declares one parameterless Retrofit GET on the startup path, parsed as ScrollPic.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.ScrollPic;

import retrofit2.http.GET;

public interface ScrollPicApi {

    /**
     * 获取启动页图片
     */
    @GET("startup")
    CoCall<ScrollPic> getScrollPic();
}
