/*
 * Unpacks zip archives with zip4j into a target directory, entry by entry, posting start,
 * per-entry progress and end callbacks through the base class Handler. Each entry name is screened
 * by isInsideDir before extraction, so only entries resolving inside the target directory are
 * written.
 */
package com.zenvitor.xinchao.zenmode.archiver;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ZipArchiver extends BaseArchiver {

    private IArchiverListener unZipListener;    // Zip包解压监听器

    public ZipArchiver(IArchiverListener zipListener) {
        this.unZipListener = zipListener;
    }

    @Override
    public void doArchiver(File[] files, String archiverFileName) {
        // TODO 有需要就自己去实现
    }

    @Override
    public void doUnArchiver(final String archive, String destDir, String passwdPrefix, IArchiverListener listener) {
        // Empty paths or a missing archive return here with no callback at all.
        if (TextUtils.isEmpty(archive)) {
            // 路径不能为空
            return;
        }
        if (TextUtils.isEmpty(destDir)) {
            // 目标路径不能为空
            return;
        }
        File zipFile = new File(archive);
        if (!zipFile.exists()) {
            //如果需要解压缩的压缩包不存在
            return;
        }
        try {
            ZipFile zFile = new ZipFile(archive);
            // Set before the validity check and any header read, so entry names decode as GBK.
            zFile.setFileNameCharset("GBK");
            // An invalid archive is deleted from disk and reported through onError alone;
            // onEndArchiver is not posted on this path.
            if (!zFile.isValidZipFile()) {
                zipFile.delete();
                if (listener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError();
                        }
                    });
                }
                Log.e("TAG", "doUnArchiver: 文件不合法");
                return;
            }
            File destDirFile = new File(destDir);
            if (!destDirFile.exists()) {
                destDirFile.mkdir();
            }
            //如果zip压缩包是加密文件，则设置密码
            if (zFile.isEncrypted()) {
                // passwdPrefix is used as the entire password and must be non-null when the
                // archive is encrypted.
                zFile.setPassword(passwdPrefix.toCharArray());
            }
            if (listener != null) {
                mHandler.post(() -> listener.onStartArchiver());
            }
            int numItems = zFile.getFileHeaders().size();
            // Progress counts every header, skipped ones too: with 3 entries the listener sees
            // 1/3, 2/3, 3/3, in posting order.
            for (int i = 0; i < zFile.getFileHeaders().size(); i++) {
                //解压指定文件到指定路径
                FileHeader fileHeader = (FileHeader) zFile.getFileHeaders().get(i);
                if (isInsideDir(destDirFile, fileHeader.getFileName())) {
                    zFile.extractFile(fileHeader, destDir);
                } else {
                    Log.e(TAG, "doUnArchiver: entry outside target dir: " + fileHeader.getFileName());
                }
                if (listener != null) {
                    // Copy of i, because the lambda can only capture an effectively final local.
                    int finalI = i;
                    mHandler.post(() -> listener.onProgressArchiver(finalI + 1, numItems));
                }
            }
        } catch (ZipException e) {
            // Uses the listener given to the constructor, called directly rather than posted;
            // control then falls through, so onEndArchiver is still posted afterwards.
            if (unZipListener != null) {
                unZipListener.onError();
            }
            e.printStackTrace();
            Log.e(TAG, "doUnArchiver: error");
        }
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEndArchiver();
                }
            });
        }

    }

    /**
     * Compares canonical paths, which fold '..' segments and symbolic links. With dir /data/out,
     * 'a/b.txt' gives /data/out/a/b.txt and passes, while '../x' gives /data/x and fails. The
     * trailing separator keeps /data/out2 from matching, and an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, String entryName) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, entryName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
