package com.zenvitor.xinchao.zenmode.utils;

import android.content.Context;

import java.io.File;

/**
 * Files of the downloaded scene packages: their folder in the app's files, listing and deleting,
 * and the renaming of an unpacked scene's files.
 */
public class ZenFileUtils {

    /**
     * The folder that holds one kind of scene package ("zen", "zen_baby"), created when missing.
     */
    public static String initFilePath(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The names of the folders in a folder (an unpacked scene, not the archive beside it); none when it does not
     * exist.
     */
    public static String[] listFile(String path) {
        String[] names = new File(path).list((dir, name) -> new File(dir, name).isDirectory());
        return names == null ? new String[0] : names;
    }

    /**
     * Deletes a folder with all it holds. False when something could not be deleted.
     */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!delete(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Readies an unpacked scene folder: a file that carries a second extension after its real one
     * ("bg.png.tmp") gets its last extension removed ("bg.png"), in the folder and its
     * sub-folders. False when the folder is missing or a file could not be renamed.
     */
    public static boolean removeFileExtension(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!removeFileExtension(child.getAbsolutePath())) {
                    return false;
                }
                continue;
            }
            String name = child.getName();
            int last = name.lastIndexOf('.');
            if (last > 0 && name.lastIndexOf('.', last - 1) > 0) {
                File target = new File(dir, name.substring(0, last));
                if (!child.renameTo(target)) {
                    return false;
                }
            }
        }
        return true;
    }
}
