/*
 * Packs sleep-monitor diagnostics into zip files on external storage. generateMonitorLogZip
 * deletes log files older than eight days and zips the rest with the monitor's error log and a
 * device info file. generateMonitorExceptionLogZip zips only the error log and device info, and
 * delMonitorExceptionLogFiles clears both afterwards. Both zip builders return null, rather than
 * throw, when there is nothing to send or zipping fails.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.fenroren.sleepmonitor.monitor.MonitorErrorLog;
import com.fenroren.sleepmonitor.util.FileUitls;
import com.priteza.fenroren.library.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FenroRenFileUtils {

    /**
     * Writes BRAND, MODEL, RELEASE, MANUFACTURER and FINGERPRINT as NAME:value lines to
     * monitor/deviceInfo and returns that file. extraInfo is added as one more line only when it
     * is not empty.
     */
    private static File generateDeviceInfoFile(String extraInfo) {
        File deviceInfo = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "FenroRen" + File.separator + "monitor" + File.separator + "deviceInfo");
        StringBuilder builder = new StringBuilder();
        builder.append("BRAND:").append(Build.BRAND).append('\n');
        builder.append("MODEL:").append(Build.MODEL).append('\n');
        builder.append("RELEASE:").append(Build.VERSION.RELEASE).append('\n');
        builder.append("MANUFACTURER:").append(Build.MANUFACTURER).append('\n');
        builder.append("FINGERPRINT:").append(Build.FINGERPRINT);
        if (!StringUtils.isEmpty(extraInfo)) {
            builder.append('\n')
                    .append(extraInfo);
        }
        FileUitls.writeFileFromString(deviceInfo, builder.toString(), false);
        return deviceInfo;
    }

    public static File generateMonitorLogZip() {
        // Same as passing null: the device info gets no extra line.
        return generateMonitorLogZip(null);
    }
    public static File generateMonitorLogZip(String extraInfo){
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "FenroRen" + File.separator + "monitor" + File.separator + "logs");
        // The cutoff is eight days back: 8*24*60*60*1000 = 691,200,000 ms. That still fits in an
        // int, so the product does not overflow before it is widened to long.
        final long time = System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000;
        if (file.exists()) {
            // The filter both prunes and selects. Plain files older than the cutoff are deleted
            // and skipped, older directories are skipped but kept, and anything newer, directory
            // or not, is returned.
            File[] files = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname.lastModified() < time) {
                        if (!pathname.isDirectory()) {
                            pathname.delete();
                        }
                        return false;
                    } else {
                        return true;
                    }
                }
            });
            // Null when the logs directory is missing or nothing recent remains, so an error log
            // on its own is never zipped here.
            if (files != null && files.length != 0) {
                List<File> zipFiles = new ArrayList<>();
                // Zip entries go in this order: the error log if present, then device info, then
                // the recent logs.
                File errorFile = MonitorErrorLog.errorFile();
                if (errorFile.exists()) {
                    zipFiles.add(errorFile);
                }
                File deviceInfo = generateDeviceInfoFile(extraInfo);
                if (deviceInfo.exists()) {
                    zipFiles.add(deviceInfo);
                }
                Collections.addAll(zipFiles, files);
                try {
                    File zipFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "FenroRen" + File.separator + "monitor" + File.separator + "logzip.zip");
                    ZipUtils.zipFiles(zipFiles,zipFile);
                    return zipFile;
                } catch (IOException e) {
                    // A failed zip yields null, and the pruned logs stay deleted.
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Zips the monitor's error log (the "time#code#" entries of MonitorErrorLog) with the device
     * info, beside the log. Null when there is no error entry or the zip fails.
     */
    public static File generateMonitorExceptionLogZip(Context context) {
        File errorFile = MonitorErrorLog.errorFile();
        // An absent or zero-length error log means there is nothing to send, and no file is
        // written.
        if (!errorFile.exists() || errorFile.length() == 0) {
            return null;
        }
        List<File> zipFiles = new ArrayList<>();
        zipFiles.add(errorFile);
        File deviceInfo = generateDeviceInfoFile(null);
        if (deviceInfo.exists()) {
            zipFiles.add(deviceInfo);
        }
        try {
            // The zip path comes from monitorExceptionZip, so this method and the cleanup always
            // agree on it.
            File zipFile = monitorExceptionZip();
            ZipUtils.zipFiles(zipFiles, zipFile);
            return zipFile;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * After an upload: removes the error log and its zip, so the same entries are not sent again.
     */
    public static void delMonitorExceptionLogFiles(Context context) {
        // syncCleanUp runs even when no zip exists; the zip is removed only if present, so a
        // second call finds nothing to delete.
        MonitorErrorLog.syncCleanUp();
        File zipFile = monitorExceptionZip();
        if (zipFile.exists()) {
            zipFile.delete();
        }
    }

    private static File monitorExceptionZip() {
        // Puts elogzip.zip in the same directory as the error log.
        return new File(MonitorErrorLog.errorFile().getParentFile(), "elogzip.zip");
    }
}
