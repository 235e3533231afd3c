/*
 * I/O failures come back as false or null rather than exceptions: writeFileFromString creates the
 * parent directory through createOrExistsDir, and both the reader and the writer are closed
 * through closeQuietly in a finally block.
 */
package com.fenroren.sleepmonitor.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Small file helpers for the monitor's text files (UTF-8).
 */
public class FileUitls {

    /**
     * 目录存在或创建成功时返回 true
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        // A path that exists as a plain file yields false; it is not replaced by a directory.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * A missing file counts as deleted; a directory is not deleted.
     */
    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        // A file that exists but cannot be deleted yields false.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * 读取文件内容，文件不存在时返回 null
     */
    public static String readFile2String(File file) {
        // A directory path also returns null.
        if (file == null || !file.isFile()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, len);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O error also returns null, so callers cannot tell it apart from a missing file.
            return null;
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * 写入字符串，append 为 true 时追加到文件末尾；父目录不存在时先创建
     */
    public static boolean writeFileFromString(File file, String content, boolean append) {
        if (file == null || content == null) {
            return false;
        }
        File parent = file.getParentFile();
        // getParentFile is null for a bare relative name, which is then written in the working
        // directory without any directory check.
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        Writer writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8"));
            writer.write(content);
            // Closing here flushes the buffer inside the try, so a failed flush returns false; the
            // later closeQuietly on the already closed writer has no effect.
            writer.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(writer);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
