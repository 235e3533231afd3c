package com.zenvitor.xinchao.zenmode.archiver;

public interface IArchiverListener {

    /**
     * 解压开始
     */
    void onStartArchiver();

    /**
     * 解压过程
     *
     * @param progress 当前解压进度
     * @param total    总进度
     */
    void onProgressArchiver(int progress, int total);

    /**
     * 解压完成
     */
    void onEndArchiver();

    /**
     * Reported when the archive is invalid or extraction fails.
     */
    void onError();
}
