// Stand-in for the Huawei HMS SDK (not served): push switches, kept per process; nothing is delivered.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    private boolean autoInit;
    private boolean pushOn = true;

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInit = enable;
    }

    public boolean isAutoInitEnabled() {
        return autoInit;
    }

    public Task<Void> turnOnPush() {
        pushOn = true;
        return Task.success(null);
    }

    public Task<Void> turnOffPush() {
        pushOn = false;
        return Task.success(null);
    }
}
