/*
 * Writes single files and whole directory trees into zip archives. Each public method opens one
 * ZipOutputStream on the target, feeds every source to the private recursive zipFile and closes
 * the stream in finally. The recursive method walks directories depth-first, writing one entry per
 * file and a bare entry for each empty directory. A false result comes only from null arguments,
 * since the recursive method either returns true or throws an IOException, which reaches the
 * caller.
 */
package com.ixlanex.brainmusic.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    /**
     * Chunk size in bytes for copying file contents into the archive.
     */
    private static final int BUFFER_LEN = 8192;

    /**
     * Throws so the class is used only through its static methods, even when constructed by
     * reflection.
     */
    private ZipUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 批量压缩文件
     *
     * @param resFilePathList 压缩源文件路径链表
     * @param zipPath         压缩目标路径
     * @param comment         压缩文件注释
     * @return true压缩成功，false压缩失败
     * @throws IOException 异常
     */
    public static boolean zipFiles(Collection<String> resFilePathList, String zipPath, String comment) throws IOException {
        // Each string is turned into a File, so relative paths resolve against the process working
        // directory.
        if (resFilePathList == null || zipPath == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipPath));
            for (String resFile : resFilePathList) {
                if (!zipFile(new File(resFile), "", zos, comment)) return false;
            }
            return true;
        } finally {
            // The nested finally makes close run even if finish throws, so the file handle is
            // still released.
            if (zos != null) {
                try {
                    zos.finish();
                } finally {
                    zos.close();
                }
            }
        }
    }

    /**
     * 批量压缩文件
     *
     * @param resFileList 压缩源文件链表
     * @param zipFile     压缩目标文件
     * @return true压缩成功，false压缩失败
     * @throws IOException 异常
     */
    public static boolean zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        // Delegates with no comment, so every entry gets a null comment.
        return zipFiles(resFileList, zipFile, null);
    }

    /**
     * 批量压缩文件
     *
     * @param resFileList 压缩源文件链表
     * @param zipFile     压缩目标文件
     * @param comment     压缩文件注释
     * @return true压缩成功，false压缩失败
     * @throws IOException 异常
     */
    public static boolean zipFiles(Collection<File> resFileList, File zipFile, String comment) throws IOException {
        if (resFileList == null || zipFile == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            for (File resFile : resFileList) {
                if (!zipFile(resFile, "", zos, comment)) return false;
            }
            return true;
        } finally {
            if (zos != null) {
                try {
                    zos.finish();
                } finally {
                    zos.close();
                }
            }
        }
    }
    /**
     * 压缩文件
     *
     * @param resFile 待压缩文件
     * @param zipFile 压缩后的文件
     * @param comment 压缩文件的注释
     * @return true：压缩成功；false：压缩失败
     * @throws IOException IO错误时抛出
     */
    public static boolean zipFile(File resFile, File zipFile, String comment) throws IOException {
        if (resFile == null || zipFile == null) return false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            return zipFile(resFile, "", zos, comment);
        } finally {
            if (zos != null) {
                // Closing a ZipOutputStream also finishes the archive, which writes its central
                // directory.
                zos.close();
            }
        }
    }

    /**
     * 压缩文件
     *
     * @param resFile   待压缩文件
     * @param rootPath  相对于压缩文件的路径
     * @param zos       压缩文件输出流
     * @param comment   压缩文件的注释
     * @return true：压缩成功；false：压缩失败
     * @throws IOException IO错误时抛出
     */
    private static boolean zipFile(final File resFile, final String rootPath, final ZipOutputStream zos, final String comment) throws IOException {
        // Entry names start with the separator because the top-level rootPath is empty. A
        // top-level file a.txt becomes "/a.txt", and b.txt inside directory d becomes "/d/b.txt".
        String newRootPath = rootPath + File.separator + resFile.getName();
        if (resFile.isDirectory()) {
            // listFiles returns null when the directory cannot be read, and that case is treated
            // like an empty directory.
            File[] fileList = resFile.listFiles();
            // 如果是空文件夹的话需要添加目录记录
            if (fileList != null && fileList.length > 0){
                for (File file : fileList) {
                    if (!zipFile(file, newRootPath, zos, comment)) return false;
                }
            } else {
                // The trailing slash marks the entry as a directory, so empty folders survive
                // extraction.
                ZipEntry entry = new ZipEntry(newRootPath + "/");
                entry.setComment(comment);
                zos.putNextEntry(entry);
                zos.closeEntry();
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(resFile));
                ZipEntry entry = new ZipEntry(newRootPath);
                // The comment is set on each entry, not on the archive as a whole.
                entry.setComment(comment);
                zos.putNextEntry(entry);
                byte buffer[] = new byte[BUFFER_LEN];
                int len;
                // Copies at most BUFFER_LEN bytes per read until the end of the stream, so an
                // empty file yields an entry with no data.
                while ((len = is.read(buffer, 0, BUFFER_LEN)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                if (is != null) {
                    is.close();
                }
            }
        }
        return true;
    }

}
