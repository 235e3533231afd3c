/*
 * Retrofit interface that sends a GET to whatever full URL the caller passes and returns the
 * response as a CoCall of HttpOriginInfo.
 */
package com.fenroren.commonlib.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.HttpOriginInfo;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HolidayApi {
    @GET
    CoCall<HttpOriginInfo> getHolidayFile(@Url String url);
}
