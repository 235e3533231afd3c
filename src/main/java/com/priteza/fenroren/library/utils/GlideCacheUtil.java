/*
 * Measures and clears Glide's image cache through one shared, stateless instance. Clearing is
 * delegated to Glide. The size is found by walking the disk-cache folder under the app's cache dir
 * and formatting the byte total. deleteFolderFile is a separate recursive deleter for any path.
 */
package com.priteza.fenroren.library.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the memory cache (on the main thread) and the disk cache (off it).
     */
    public void clearImageAllCache(final Context context) {
        // Glide needs clearMemory on the main thread and clearDiskCache off it; from a background
        // thread only the disk cache is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * The disk cache's size as text, e.g. "1.5MB".
     */
    public String getCacheSize(Context context) {
        // This folder name is Glide's default internal disk-cache directory.
        return formatSize(folderSize(new File(context.getCacheDir(), "image_manager_disk_cache")));
    }

    /**
     * Deletes what is in the folder; deleteThisPath also deletes the folder itself.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Children are removed depth first, each with its contents, before the folder
                // itself.
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * Null or a missing file gives 0, and a directory whose listing fails counts as empty.
     */
    static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Units step by 1024 with at most one decimal: 1536 gives "1.5KB" and 1023 gives "1023B".
     */
    static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.#");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return df.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }
}
