/*
 * Declares one Retrofit GET that fetches one page of help entries; the int page is sent as query
 * parameter p.
 */
package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.HelpModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedbackAPI {

    /**
     * 获取帮助列表
     */
    @GET("newborn/help")
    CoCall<List<HelpModel>> getHelpList(@Query("p") int p);
}
