/*
 * Passes the sleep reminder and sleep-prepare connect switches to SleepPrepareHelper. Both setters
 * ignore the given context, and init does nothing.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.content.Context;

import com.fenroren.commonlib.muduleservice.OldClockRemindModuleService;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;

public class OldClockRemindModuleServiceImpl implements OldClockRemindModuleService {
    @Override
    public void setEnableSleepRemind(Context context, boolean enable) {
        SleepPrepareHelper.setSleepAlertEnable(enable);
    }

    @Override
    public void setEnableSleepPrepareRemindConnect(Context context, boolean enable) {
        SleepPrepareHelper.setSleepConnectEnable(enable);
    }

    @Override
    public void init(Context context) {

    }
}
