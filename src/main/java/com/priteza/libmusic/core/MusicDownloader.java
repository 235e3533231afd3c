/*
 * Runs a batch of file downloads in parallel and checks each finished file against a hash before
 * marking it done. addDownload records one DownloadState per model in downloadStates and starts
 * the tasks. The shared listener updates those states as bytes arrive. On completion it hashes the
 * file and compares it with the response etag, then with the etags held in the states, and finally
 * with a hash fetched from the server. A failed check deletes the file and marks the state as
 * error; either outcome pushes the whole state list to every registered listener.
 */
package com.priteza.libmusic.core;

import android.text.TextUtils;

import com.fenroren.commonlib.utils.CoLogger;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.libmusic.app.QiNiuFileHashSubscriber;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownLoadModel;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.QiNiuFileHash;
import com.priteza.libmusic.utils.LibMusicHttpUtils;
import com.priteza.libmusic.utils.ListUtils;
import com.qiniu.android.utils.Etag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.io.FileUtils;

public class MusicDownloader {

    private CopyOnWriteArrayList<OnDownLoadStateUpdateListener> mOnScrollChangedListeners;


    private List<DownloadState> downloadStates = new ArrayList<>();

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and class
     * initialization makes that happen once even across threads.
     */
    private static class SingletonHolder {
        private static MusicDownloader instance = new MusicDownloader();
    }

    public static MusicDownloader getInstance() {
        return MusicDownloader.SingletonHolder.instance;
    }

    public void addOnDownloadStateUpdateListener(OnDownLoadStateUpdateListener onDownLoadStateUpdateListener){
        // The listener list is created on first registration; removing a listener before any add
        // simply returns.
        if (mOnScrollChangedListeners == null) {
            mOnScrollChangedListeners = new CopyOnWriteArrayList<>();
        }
        mOnScrollChangedListeners.add(onDownLoadStateUpdateListener);
    }
    public void removeOnDownloadStateUpdateListener(OnDownLoadStateUpdateListener onDownLoadStateUpdateListener){
        if (mOnScrollChangedListeners == null) {
           return;
        }
        mOnScrollChangedListeners.remove(onDownLoadStateUpdateListener);
    }
    final void dispatchOnDownLoadChanged(List<DownloadState> states) {
        if (mOnScrollChangedListeners != null && mOnScrollChangedListeners.size() > 0) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may remove itself
            // inside update without disturbing the loop.
            for (OnDownLoadStateUpdateListener listener : mOnScrollChangedListeners) {
                // An exception from one listener is swallowed so the remaining listeners still
                // receive the states.
                try {
                    listener.update(states);
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
    }
    public interface OnDownLoadStateUpdateListener {
        void update(List<DownloadState> states);
    }
    /**
     * 监听 任务完成 state更新
     * @param task
     */
    private void setTaskComplete(BaseDownloadTask task){
        // With no states tracked, nothing is updated and no listener is notified. Otherwise the
        // first state whose URL equals the task URL is set to 100% and complete, and the full list
        // is dispatched even if none matched.
        if (ListUtils.isEmpty(downloadStates)) {
            return;
        }
        for (DownloadState state :  downloadStates) {
            if (state.getUrl().equals(task.getUrl())) {
                state.setPercent(1f);
                state.setError(false);
                state.setComplete(true);
                break;
            }
        }
        dispatchOnDownLoadChanged(downloadStates);
    }

    /**
     * 任务出错，state 更新
     * @param task
     */
    private void setTaskError(BaseDownloadTask task){
        if (ListUtils.isEmpty(downloadStates)) {
            return;
        }
        for (DownloadState state :  downloadStates) {
            if (state.getUrl().equals(task.getUrl())) {
                // An errored state drops back to 0%, but its complete flag is left as it was.
                state.setPercent(0f);
                state.setError(true);
                break;
            }
        }
        dispatchOnDownLoadChanged(downloadStates);
    }

    private FileDownloadLargeFileListener listener = new FileDownloadLargeFileListener() {

        @Override
        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            // Progress only updates the percent stored in the matching state, without dispatching;
            // for example 512 of 2048 bytes gives 0.25.
            if (ListUtils.isEmpty(downloadStates)) {
                return;
            }
            for (DownloadState state :  downloadStates) {
                if (state.getUrl().equals(task.getUrl())) {
                    // A total of zero or below is treated as unknown and leaves the previous
                    // percent in place.
                    if (totalBytes > 0) {
                        state.setPercent((float) soFarBytes / totalBytes);
                    }
                    break;
                }
            }

        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // A finished transfer is reported complete only after its content passes the hash
            // checks below.
            checkTask(task);

        }

        private void checkTask(BaseDownloadTask originTask) {
            // Checks run in this order: the etag sent with the download response, then the etags
            // held in the states, then a server lookup as the last resort.
            if (!TextUtils.isEmpty(originTask.getEtag())) {
                checkTaskEtag(originTask);
            } else {
                if (!ListUtils.isEmpty(downloadStates)) {
                    checkListEtag(originTask);
                } else {
                    checkNetWorkEtag(originTask);
                }
            }

        }

        private void checkTaskEtag(BaseDownloadTask originTask) {
            try {
                String etag = Etag.file(originTask.getPath());
                // The response etag may arrive wrapped in double quotes, which are stripped before
                // comparing; for example "\"abc\"" becomes abc.
                if (originTask.getEtag().replaceAll("\"", "").equals(etag)) {
                    setTaskComplete(originTask);
                } else {
                    // A mismatch here does not fail the file yet; it still goes through the list
                    // and server checks.
                    if (!ListUtils.isEmpty(downloadStates)) {
                        checkListEtag(originTask);
                    } else {
                        checkNetWorkEtag(originTask);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                deleteTaskFile(originTask);
                setTaskError(originTask);
            }
        }

        // The file hash is compared against every state's etag, not only this task's. If hashing
        // throws, the file is deleted and the state is marked error.
        private void checkListEtag(BaseDownloadTask originTask) {
            boolean isCheckEtag = false;
            String etag = "";
            try {
                etag = Etag.file(originTask.getPath());
            } catch (IOException e) {
                e.printStackTrace();
                deleteTaskFile(originTask);
                setTaskError(originTask);
                return;
            }
            for (DownloadState state : downloadStates) {
                if (TextUtils.equals(state.getEtag(), etag)) {
                    isCheckEtag = true;
                    // Any matching etag completes the state whose URL equals this task's URL, not
                    // necessarily the state that held the etag.
                    setTaskComplete(originTask);
                    break;
                }
            }
            if (!isCheckEtag) {
                checkNetWorkEtag(originTask);
            }
        }

        private void checkNetWorkEtag(BaseDownloadTask originTask) {
            // Appends a stat query to the download URL and requests file info. The answer arrives
            // asynchronously, so completion or error is set later from the subscriber callbacks.
            String s = originTask.getUrl() + "?stat";
            LibMusicHttpUtils.getFileInfo(XinChaoMusicHelper.getContext(), s, new QiNiuFileHashSubscriber(XinChaoMusicHelper.getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed lookup is handled like a hash mismatch: the file is removed and the
                    // state is marked error.
                    deleteTaskFile(originTask);
                    setTaskError(originTask);
                }

                @Override
                public void onNext(QiNiuFileHash hash) {
                    super.onNext(hash);

                    String etag = null;
                    try {
                        etag = Etag.file(originTask.getPath());
                        // At this step only the server hash decides; a mismatch deletes the file
                        // and marks the state as error.
                        if (etag.equals(hash.getHash())) {
                            setTaskComplete(originTask);
                        } else {
                            deleteTaskFile(originTask);
                            setTaskError(originTask);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        deleteTaskFile(originTask);
                        setTaskError(originTask);
                    }
                }
            });

        }

        private void deleteTaskFile(BaseDownloadTask originTask) {
            try {
                // forceDelete throws when the file is missing or cannot be removed. The exception
                // is only printed, so callers still go on to mark the error.
                FileUtils.forceDelete(new File(originTask.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Transfer errors are logged and the matching state is marked error.
            CoLogger.d("error:" + task.getUrl() + "/" + e.toString());
            setTaskError(task);
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final long soFarBytes) {
            super.retry(task, ex, retryingTimes, soFarBytes);
        }


    };

    private List<DownLoadModel> currentDownloadModels = new ArrayList<>();
    private final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(listener);

    public void addDownload(List<DownLoadModel> models) {
        // Each call replaces currentDownloadModels with the new batch but keeps downloadStates. A
        // state is added only for a model not already contained, so states from earlier batches
        // persist.
        currentDownloadModels.clear();
        currentDownloadModels.addAll(models);
        if (ListUtils.isEmpty(downloadStates)) {
            for (DownLoadModel model : models) {
                downloadStates.add(new DownloadState(model.getUrl(), model.getFileName(), model.getEtag(), model.getFunc_type()));
            }
        } else {
            for (DownLoadModel model : models) {
                DownloadState downloadState = new DownloadState(model.getUrl(), model.getFileName(), model.getEtag(), model.getFunc_type());
                // contains relies on DownloadState equality to decide which models already have a
                // state.
                if (!downloadStates.contains(downloadState)) {
                    downloadStates.add(downloadState);
                }
            }
        }

        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : models) {
            BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl());
            // The file name is used directly as the save path, which is the path the hash checks
            // later read and delete.
            task.setPath(model.getFileName());
            tasks.add(task);
        }

        queueSet.setAutoRetryTimes(3);

        // downloadTogether runs the tasks in parallel, and every task reports to the one shared
        // listener.
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }


}
