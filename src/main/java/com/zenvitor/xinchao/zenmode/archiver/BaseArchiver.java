/*
 * Abstract base for archive workers: subclasses implement packing and unpacking, and each instance
 * owns a Handler built with the no-arg constructor, so it posts to the constructing thread's
 * Looper and that thread must have one.
 */
package com.zenvitor.xinchao.zenmode.archiver;

import android.os.Handler;
import android.os.Message;

import java.io.File;

public abstract class BaseArchiver {

    /**
     * Per instance, taken from the runtime subclass, so a ZipArchiver logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * 用Handler来更新UI
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /***
     * 压缩的抽象方法
     *
     * @param files            被压缩的文件
     * @param archiverFileName 压缩文件的名字
     */
    public abstract void doArchiver(File[] files, String archiverFileName);

    /**
     * 解压的抽象方法
     *
     * @param archive 压缩包文件
     * @param destDir 要解压的目标目录
     */
    public abstract void doUnArchiver(String archive, String destDir, String passwdPrefix, IArchiverListener listener);
}
