/*
 * Turns a push message's JSON extra into a MessageMetaData and passes it to AppJumpUtils.jump with
 * false as the last argument. The JSON is parsed with fastjson into PushMessageExtra, whose id
 * fields arrive as strings. Each id is converted with parseInt, so missing or malformed values
 * become 0, while activity_link is copied unchanged.
 */
package com.ixlanex.brainmusic.broadcast;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.ixlanex.brainmusic.model.PushMessageExtra;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

public class PushHandler {

    /**
     * Converts a string to an int, returning 0 instead of throwing. For example, "12" gives 12;
     * null or "" gives 0; "abc" gives 0; and "9999999999" gives 0, because the overflow raises
     * NumberFormatException, which the catch swallows.
     */
    private static int parseInt(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return 0;
        }
        try {
            return Integer.parseInt(txt);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Every numeric field of the metadata is filled, so an id absent from the push reads as 0
     * rather than as an unset value.
     */
    public static void handleMessage(Context context, String extra) {
        PushMessageExtra pushMessage = JSON.parseObject(extra, PushMessageExtra.class);
        System.out.println("redirect PushHandler" + ":" + extra);

        MessageMetaData metaData = new MessageMetaData();
        metaData.setCode(parseInt(pushMessage.getCode()));
        metaData.setCategory_id(parseInt(pushMessage.getCategory_id()));
        metaData.setArticle_id(parseInt(pushMessage.getArticle_id()));
        metaData.setTopic_id(parseInt(pushMessage.getTopic_id()));
        metaData.setChoice_id(parseInt(pushMessage.getChoice_id()));
        metaData.setBroadcast_id(parseInt(pushMessage.getBroadcast_id()));
        metaData.setTag_id(parseInt(pushMessage.getTag_id()));
        metaData.setPrepare_id(parseInt(pushMessage.getPrepare_id()));
        metaData.setActivity_link(pushMessage.getActivity_link());

        AppJumpUtils.jump(context, metaData, false);
    }

}
