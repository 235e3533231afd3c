package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.MessageUnread;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Unread message counts.
 */
public interface MessageListApi {

    /**
     * The install time travels in the install-time header, not the query.
     */
    @GET("newborn/message/statistics")
    CoCall<MessageUnread> getUserUnreadMessage(@Header("install-time") String installTime);

    /**
     * Marks every message of one category read; the answer holds the counts left unread.
     */
    @FormUrlEncoded
    @POST("message/read/all")
    CoCall<MessageUnread> setReadAllMessage(@Field("message_category") int category);
}
