/*
 * Reports whether a path exists, giving false for an empty path or whenever external storage is
 * not mounted, whatever the path.
 */
package com.priteza.libmusic.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * sdcard检测工具类
 *
 */
public class LibMusicSDUtils {

    /**
     * 文件或文件夹是否存在
     *
     * @return 存储卡已挂载且路径存在时为 true
     */
    public static boolean pathIsExist(String path) {
        if (TextUtils.isEmpty(path))
            return false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            File file = new File(path);
            return file.exists();
        }
        return false;
    }

}
