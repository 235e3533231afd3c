/*
 * Collects key/value fields for one log event, starting with an event_name field, and hands itself
 * to SlsClient on send so the client can reach its context and log.
 */
package com.zenvitor.xinchao.umenglibrary;

import android.content.Context;

import com.aliyun.sls.android.producer.Log;

public class ALogBuilder {
    Context mContext;    //上下文

    Log mLog;

    public ALogBuilder(Context context, String eventName) {
        this.mContext = context;
        this.mLog = new Log(); //普通日志
        mLog.putContent("event_name", eventName);
    }

    public ALogBuilder append(String key, String value) {
        mLog.putContent(key, value);
        return this;
    }

    public void send() {
        SlsClient.sendLog(this);
    }
}
