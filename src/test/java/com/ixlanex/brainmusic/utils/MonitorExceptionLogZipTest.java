/*
 * Drives the exception-log zip through its whole life: no zip while there are no monitor errors, a
 * two-entry zip once an error line exists, and nothing left after the delete call. The test clears
 * monitor errors first so earlier content cannot change the first null check.
 */
package com.ixlanex.brainmusic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenroren.sleepmonitor.monitor.MonitorErrorLog;
import com.fenroren.sleepmonitor.util.FileUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The exception-log upload: nothing is sent without monitor errors; after an upload the sent entries are gone. */
@RunWith(RobolectricTestRunner.class)
public class MonitorExceptionLogZipTest {

    @Test
    public void errorsAreZippedWithTheDeviceAndRemovedAfterTheUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MonitorErrorLog.syncCleanUp();
        assertNull(FenroRenFileUtils.generateMonitorExceptionLogZip(context));

        // Appends one error line to the monitor error file, which is what makes the next call
        // build a zip.
        FileUitls.writeFileFromString(MonitorErrorLog.errorFile(), "1700000000000#2#", true);
        File zip = FenroRenFileUtils.generateMonitorExceptionLogZip(context);
        assertNotNull(zip);
        List<String> names = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                names.add(entries.nextElement().getName());
            }
        }
        // The zip holds just the error log and a device-info entry, both named with a leading
        // slash.
        assertEquals(2, names.size());
        assertTrue(names.contains("/elog"));
        assertTrue(names.contains("/deviceInfo"));

        FenroRenFileUtils.delMonitorExceptionLogFiles(context);
        assertFalse(MonitorErrorLog.errorFile().exists());
        assertFalse(zip.exists());
        // After deletion a new call finds no errors again and returns null.
        assertNull(FenroRenFileUtils.generateMonitorExceptionLogZip(context));
    }
}
