package com.zenvitor.xinchao.zenmode.archiver;

/**
 * The one entry point for unpacking scene packages. They are all zip files, so every call goes
 * to a ZipArchiver, which checks the archive and reports to the listener.
 */
public class ArchiverManager {

    private static volatile ArchiverManager sInstance;

    public static ArchiverManager getInstance() {
        if (sInstance == null) {
            synchronized (ArchiverManager.class) {
                if (sInstance == null) {
                    sInstance = new ArchiverManager();
                }
            }
        }
        return sInstance;
    }

    private ArchiverManager() {
    }

    public void doUnArchiver(String archive, String destDir, String password, IArchiverListener listener) {
        new ZipArchiver(listener).doUnArchiver(archive, destDir, password, listener);
    }
}
