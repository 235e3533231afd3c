// Stand-in for the Huawei HMS SDK (not served): a received push message, read from its extras.
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getMessageId() {
        return extras.getString("message_id");
    }

    public String getData() {
        return extras.getString("data");
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        Bundle data = extras.getBundle("data_map");
        if (data != null) {
            for (String key : data.keySet()) {
                map.put(key, data.getString(key));
            }
        }
        return map;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public String getTo() {
        return extras.getString("to");
    }

    public long getSentTime() {
        return extras.getLong("sent_time");
    }

    public int getMessageType() {
        return extras.getInt("message_type");
    }

    public int getTtl() {
        return extras.getInt("ttl");
    }

    public String getToken() {
        return extras.getString("token");
    }
}
