/*
 * Tracks a batch of downloads and verifies each finished file by its Etag before reporting
 * success. The constructor seeds one zero progress entry per model URL; progress updates the entry
 * that matches the task URL and reports the mean over all entries. On completion or error, the
 * file's Etag is compared first with the task's own Etag, then with the Etags in the model list,
 * then with the hash fetched from the server. A match calls onCompleteAndEtagTrue, and a failed
 * server check deletes the file before reporting.
 */
package com.priteza.fenroren.library.base;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.DownloadProgress;
import com.priteza.fenroren.library.model.QiNiuFileHash;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.qiniu.android.utils.Etag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * 自定义的下载监听器
 * <p>
 * <p>
 * 1.用于对下载文件的校验 支持批量校验下载list
 * 2.获取下载所有任务的总进度回调
 */

public abstract class XinChaoFileDownloadListener extends FileDownloadListener {

    /**
     * One entry per model, matched to tasks by URL.
     */
    private List<DownloadProgress> progressList; //下载的进度集合
    private List<DownLoadModel> downLoadModels;


    private Context context;

    /**
     * 下载所有任务的总进度
     *
     * @param progress 0.0 - 1.0
     */
    public abstract void totalProgress(float progress);

    /**
     * Called once the file's Etag has matched one of the checked sources.
     */
    public abstract void onCompleteAndEtagTrue(BaseDownloadTask task);

    /**
     * Called after the file was deleted because the server hash differed or could not be fetched.
     */
    public abstract void onDownloadEtagNotEquals(BaseDownloadTask task);

    /**
     * Called after the file was deleted because its Etag could not be computed during the task
     * Etag check.
     */
    public abstract void checkEtagError(BaseDownloadTask task);


    /**
     * @param downLoadModels 本地数据模型, 模型包含etag和url
     */
    public XinChaoFileDownloadListener(Context context, List<DownLoadModel> downLoadModels) {

        this.context = context;

        this.downLoadModels = downLoadModels;

        progressList = new ArrayList<>();
        for (DownLoadModel downLoadModel : downLoadModels) {
            progressList.add(new DownloadProgress(0.0f, downLoadModel.getUrl()));
        }
    }


    /**
     * Example: with two entries, a task at half its size sets the first to 0.5; the second is
     * still 0, so totalProgress gets 0.25. A task URL not in the list only re-reports the mean.
     */
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        float totalPercent = 0f;

        for (int i = 0; i < progressList.size(); i++) {
            if (task.getUrl().equals(progressList.get(i).getUrl())) {
                // An unknown total (0 or less) keeps the previous percent for this entry.
                if (totalBytes > 0) {
                    progressList.get(i).setPercent((float) soFarBytes / totalBytes);
                }
                totalPercent += progressList.get(i).getPercent();
            } else {
                totalPercent += progressList.get(i).getPercent();
            }
        }

        totalProgress(progressList.isEmpty() ? 0f : totalPercent / progressList.size());
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // An error is handled like completion: the file on disk goes through the same check.
        checkTask(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        checkTask(task);
    }

    /**
     * 检测任务是否需要重新下载
     */
    private void checkTask(final BaseDownloadTask task) {

        if (!TextUtils.isEmpty(task.getEtag())) {
            //有etag
            checkTaskEtag(task);
        } else {
            //无etag

            //若下载list有传 则以list进行校验
            if (!ListUtils.isEmpty(downLoadModels))
                checkListEtag(task);
            else
                checkNetWorkEtag(task);
        }
    }

    /**
     * 校验Task的Etag是否正确
     */
    private void checkTaskEtag(BaseDownloadTask task) {
        try {
            // The task's Etag may be quoted, so quotes are removed before comparing it with the
            // hash of the file on disk.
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
            // A file whose hash can't be read is deleted and reported here, without trying the
            // list or the server.
            deleteTaskFile(task); //删除文件;
            checkEtagError(task); //通知Etag校验异常
        }
    }

    /**
     * 下载list不为空 校验下载本地etag
     */
    private void checkListEtag(BaseDownloadTask task) {
        String localEtag = "";
        boolean etagIsTrue = false;
        try {
            // A hashing failure goes straight to the server check.
            localEtag = Etag.file(task.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            checkNetWorkEtag(task);
            return;
        }

        for (DownLoadModel downLoadModel : downLoadModels) {
            // Any model's Etag may match; the list isn't matched to the task by URL.
            if (TextUtils.equals(downLoadModel.getEtag(), localEtag)) {
                onCompleteAndEtagTrue(task);
                etagIsTrue = true;
                break;
            }
        }

        //若 下载对象中没有同样的Etag 则进行网络load校验
        if (!etagIsTrue) {
            checkNetWorkEtag(task);
        }

    }

    /**
     * 网络请求获取etag 校验
     */
    private void checkNetWorkEtag(final BaseDownloadTask task) {

        // The request to this URL yields a QiNiuFileHash whose hash is compared below; results
        // arrive later through the subscriber callbacks.
        final String url = task.getUrl() + "?stat";

        HttpUtils.getFileInfo(context, url, new QiNiuFileHashSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request counts as a mismatch, and the file is deleted.
                super.onError(e);
                deleteTaskFile(task);
                onDownloadEtagNotEquals(task);
            }

            @Override
            public void onNext(QiNiuFileHash qiNiuFileHash) {
                super.onNext(qiNiuFileHash);

                try {
                    if (!Etag.file(task.getPath()).equals(qiNiuFileHash.getHash())) {
                        deleteTaskFile(task); //删除文件
                        onDownloadEtagNotEquals(task); //通知Etag校验不正确 下载异常
                    } else {
                        onCompleteAndEtagTrue(task); //下载完成
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    deleteTaskFile(task);
                    onDownloadEtagNotEquals(task);
                }
            }
        });
    }

    /**
     * 删除传入task的文件
     */
    private void deleteTaskFile(BaseDownloadTask task) {
        try {
            // Delete failures are only logged, so the callbacks still fire.
            FileUtils.forceDelete(new File(task.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
