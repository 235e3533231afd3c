/*
 * Tells whether a path exists. It answers false for an empty path or whenever external storage is
 * not mounted, and in those cases it does not check the file system.
 */
package com.priteza.fenroren.library.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class SDUtils {
    /**
     * 判断SD卡已挂载且该路径存在
     */
    public static boolean pathIsExist(String fileDir) {
        if(TextUtils.isEmpty(fileDir)){
            return false;
        }
        if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = new File(fileDir);
            return file.exists();
        }else{
            return false;
        }
    }
}
