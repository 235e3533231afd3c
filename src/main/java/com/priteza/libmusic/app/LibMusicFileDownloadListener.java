/*
 * Tracks a batch of FileDownloader tasks and verifies each finished file's Etag. Progress events
 * are averaged over all models in the batch. On completion or error, checkTask tries up to three
 * sources in turn: the task's own Etag, the Etags listed in the models, then a remote "?stat"
 * query. A match calls onCompleteAndEtagTrue. A failed network check deletes the file and calls
 * onDownloadEtagNotEquals. Subclasses receive every outcome through the four abstract callbacks.
 */
package com.priteza.libmusic.app;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.priteza.libmusic.model.DownLoadModel;
import com.priteza.libmusic.model.DownloadProgress;
import com.priteza.libmusic.model.QiNiuFileHash;
import com.priteza.libmusic.utils.LibMusicHttpUtils;
import com.priteza.libmusic.utils.ListUtils;
import com.qiniu.android.utils.Etag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 下载完成或出错后校验文件Etag
 */
public abstract class LibMusicFileDownloadListener extends FileDownloadListener {

    /**
     * One entry per model, in constructor order, matched to tasks by URL.
     */
    private List<DownloadProgress> progressList;

    private List<DownLoadModel> downLoadModels;

    private Context context;

    public LibMusicFileDownloadListener(Context context, List<DownLoadModel> downLoadModels) {
        this.context = context;
        this.downLoadModels = downLoadModels;
        progressList = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            progressList.add(new DownloadProgress(0, model.getUrl()));
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        float totalProgress = 0;
        for (int i = 0; i < progressList.size(); i++) {
            if (task.getUrl().equals(progressList.get(i).getUrl())) {
                DownloadProgress downloadProgress = progressList.get(i);
                // Example: three models; this task is at 50 of 200 bytes (0.25) and the others are
                // at 1.0 and 0. The total is (0.25 + 1 + 0) / 3 ≈ 0.417. If totalBytes is 0 or
                // less, the entry keeps its previous percent.
                float percent = totalBytes > 0 ? (float) soFarBytes / totalBytes : downloadProgress.getPercent();
                downloadProgress.setPercent(percent);
                totalProgress += percent;
            } else {
                totalProgress += progressList.get(i).getPercent();
            }
        }
        // An empty batch reports 0 instead of dividing by zero.
        totalProgress(progressList.isEmpty() ? 0f : totalProgress / progressList.size());
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        checkTask(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // Errors take the same check, so a file left by a failed download is still accepted if its
        // Etag matches.
        checkTask(task);
    }

    private void checkTask(BaseDownloadTask task) {
        // Tries the server-sent Etag first, then the model list, then the network.
        if (!TextUtils.isEmpty(task.getEtag())) {
            checkTaskEtag(task);
        } else if (!ListUtils.isEmpty(downLoadModels)) {
            checkListEtag(task);
        } else {
            checkNetWorkEtag(task);
        }
    }

    private void checkTaskEtag(BaseDownloadTask task) {
        try {
            // Quotes are stripped because an HTTP ETag value is sent quoted. A mismatch falls
            // through to the other sources rather than failing outright.
            if (!task.getEtag().replaceAll("\"", "").equals(Etag.file(task.getPath()))) {
                if (!ListUtils.isEmpty(downLoadModels)) {
                    checkListEtag(task);
                } else {
                    checkNetWorkEtag(task);
                }
            } else {
                onCompleteAndEtagTrue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 无法计算文件Etag，删除文件
            deleteTaskFile(task);
            // Only this path reports checkEtagError rather than onDownloadEtagNotEquals.
            checkEtagError(task);
        }
    }

    private void checkListEtag(BaseDownloadTask task) {
        boolean isExit = false;
        String etag = "";
        try {
            etag = Etag.file(task.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // If the file can't be hashed, the network check takes over; its own hashing failure
            // deletes the file.
            checkNetWorkEtag(task);
            return;
        }
        // Accepts a match with any model's Etag, not only the model whose URL is this task's.
        for (DownLoadModel item : downLoadModels) {
            isExit = TextUtils.equals(item.getEtag(), etag);
            if (isExit) {
                onCompleteAndEtagTrue(task);
                break;
            }
        }
        if (!isExit) {
            checkNetWorkEtag(task);
        }
    }

    private void checkNetWorkEtag(BaseDownloadTask task) {
        // Appends "?stat" to the task URL and compares the hash in the reply with the local file's
        // Etag.
        LibMusicHttpUtils.getFileInfo(context, task.getUrl() + "?stat", new QiNiuFileHashSubscriber(context) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request counts as a mismatch: the file is deleted and
                // onDownloadEtagNotEquals fires.
                super.onError(e);
                deleteTaskFile(task);
                onDownloadEtagNotEquals(task);
            }

            @Override
            public void onNext(QiNiuFileHash qiNiuBrainWaveEtagCode) {
                super.onNext(qiNiuBrainWaveEtagCode);
                try {
                    if (!Etag.file(task.getPath()).equals(qiNiuBrainWaveEtagCode.getHash())) {
                        deleteTaskFile(task);
                        onDownloadEtagNotEquals(task);
                    } else {
                        onCompleteAndEtagTrue(task);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    deleteTaskFile(task);
                    onDownloadEtagNotEquals(task);
                }
            }
        });
    }

    private void deleteTaskFile(BaseDownloadTask task) {
        try {
            // A failed delete is only printed, so the caller's callback still runs.
            FileUtils.forceDelete(new File(task.getPath()));
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Runs after the file is deleted, when the network hash differs, the request fails or hashing
     * fails.
     */
    public abstract void onDownloadEtagNotEquals(BaseDownloadTask task);

    /**
     * Runs when any source's Etag matches; the file is kept.
     */
    public abstract void onCompleteAndEtagTrue(BaseDownloadTask task);

    /**
     * Runs after the file is deleted, when the task's own Etag can't be compared because hashing
     * failed.
     */
    public abstract void checkEtagError(BaseDownloadTask task);

    /**
     * Receives the mean of the per-file fractions on each progress event.
     */
    public abstract void totalProgress(float totalProgress);
}
