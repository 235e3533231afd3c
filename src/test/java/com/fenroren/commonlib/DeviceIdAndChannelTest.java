/*
 * Checks two device helpers under Robolectric. The first test expects DeviceIDHelper to give no
 * OAID when no OAID service is present, and the vivo channel not to query at all. The second
 * expects CommonUtils to map the channel set in ChannelHelper to a numeric source id.
 */
package com.fenroren.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DeviceIDHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdAndChannelTest {

    @Test
    public void withoutAnOaidServiceTheDeviceIdIsEmptyAndVivoDoesNotAskAtAll() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The private static sUUID is cleared by reflection, so initUUID starts from null here
        // whatever an earlier test set.
        java.lang.reflect.Field uuid = DeviceIDHelper.class.getDeclaredField("sUUID");
        uuid.setAccessible(true);
        uuid.set(null, null);

        DeviceIDHelper.initUUID(context, "vivo");
        // vivo leaves the OAID null, while xiaomi ends with an empty string. This tells not asking
        // apart from asking and getting nothing.
        assertNull(DeviceIDHelper.getOAID());

        DeviceIDHelper.initUUID(context, "xiaomi");
        assertEquals("", DeviceIDHelper.getOAID());
    }

    @Test
    public void theChannelNameGivesTheSourceIdSentWithEveryRequest() {
        Context context = RuntimeEnvironment.getApplication();
        ChannelHelper.setChannel(ChannelHelper.HUAWEI);
        // The test expects HUAWEI to map to 10 and XIAOMI to 4.
        assertEquals(10, CommonUtils.getChannelId(context));
        ChannelHelper.setChannel(ChannelHelper.XIAOMI);
        assertEquals(4, CommonUtils.getChannelId(context));
        ChannelHelper.setChannel("an-unknown-store");
        // An unknown channel name falls back to 1.
        assertEquals(1, CommonUtils.getChannelId(context));
    }
}
