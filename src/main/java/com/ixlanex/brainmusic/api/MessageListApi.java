package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.MessageUnread;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Unread message counts.
 */
public interface MessageListApi {

    /**
     * The install time travels in the install-time header, not the query.
     */
    @GET("newborn/message/statistics")
    CoCall<MessageUnread> getUserUnreadMessage(@Header("install-time") String installTime);
}
