/*
 * Downloads a batch of files in parallel through one shared FileDownloader queue and checks each
 * finished file's Qiniu Etag hash before reporting it. A completed task is compared first with the
 * server's etag, then with the etags held in downloadStates, then with the hash fetched from its
 * URL plus "?stat". The first match reports completeTask with the model's secret, while a failed
 * check deletes the file and reports taskError. Results go to a single registered listener.
 */
package com.priteza.audition;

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
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class AuditionDownloader {

    /**
     * Single receiver of outcomes; while null, completions and errors are dropped.
     */
    private OnDownCompleteListener mOnDownCompleteListener;
    private List<DownloadState> downloadStates = new ArrayList<>();
  /**
   * Models from the latest addDownload call, searched by URL to find the secret for a finished
   * file.
   */
  private List<DownLoadModel> mDownLoadModels = new ArrayList<>();

  private static class SingletonHolder {
    private static AuditionDownloader instance = new AuditionDownloader();
  }

  public static AuditionDownloader getInstance() {
    return AuditionDownloader.SingletonHolder.instance;
  }

  /**
   * Only completed and error act: completed starts hash checking, while error reports the URL
   * without deleting any partial file.
   */
  private FileDownloadLargeFileListener listener = new FileDownloadLargeFileListener() {

    @Override
    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    @Override
    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    @Override
    protected void completed(BaseDownloadTask task) {
        checkTask(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        CoLogger.d("error:" + task.getUrl() + "/" + e.toString());
        if (mOnDownCompleteListener != null)
            mOnDownCompleteListener.taskError(task.getUrl());
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    @Override
    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final long soFarBytes) {
      super.retry(task, ex, retryingTimes, soFarBytes);
    }
  };
  private final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(listener);

  /**
   * Calls completeTask once per model whose URL equals the task's, so two models sharing a URL get
   * two callbacks with the same path.
   */
  private void setTaskComplete(BaseDownloadTask task) {
        if (mOnDownCompleteListener != null) {
            for (DownLoadModel model : mDownLoadModels) {
                if (model.getUrl().equals(task.getUrl())) {
                    mOnDownCompleteListener.completeTask(model.getSecret(), task.getPath());
                }
            }
        }
  }

  private void setTaskError(BaseDownloadTask task) {
    if (mOnDownCompleteListener != null)
      mOnDownCompleteListener.taskError(task.getUrl());
    if (ListUtils.isEmpty(downloadStates)) {
      return;
    }
    // only the first state is checked
    Iterator<DownloadState> iterator = downloadStates.iterator();
    if (iterator.hasNext()) {
      DownloadState state = iterator.next();
      // Marks that state as failed at zero percent only when its URL matches; otherwise
      // downloadStates is left untouched.
      if (state.getUrl().equals(task.getUrl())) {
        state.setPercent(0);
        state.setError(true);
      }
    }
  }

  /**
   * Picks the cheapest check available: the server etag if the task has one, else the stored
   * states, else a network lookup.
   */
  private void checkTask(BaseDownloadTask task) {
    if (!TextUtils.isEmpty(task.getEtag())) {
      checkTaskEtag(task);
    } else if (!ListUtils.isEmpty(downloadStates)) {
      checkListEtag(task);
    } else {
      checkNetWorkEtag(task);
    }
  }

  private void checkTaskEtag(final BaseDownloadTask task) {
    try {
      // The server etag arrives wrapped in quotes, so "Fabc" with its quotes becomes Fabc before
      // comparison with the file's computed hash; a mismatch falls through to the next check
      // rather than failing.
      if (!task.getEtag().replaceAll("\"", "").equals(Etag.file(task.getPath()))) {
        if (!ListUtils.isEmpty(downloadStates)) {
          checkListEtag(task);
        } else {
          checkNetWorkEtag(task);
        }
      } else {
        setTaskComplete(task);
      }
    } catch (IOException e) {
      e.printStackTrace();
      deleteTaskFile(task);
      setTaskError(task);
    }
  }

  private void checkListEtag(final BaseDownloadTask task) {
    String taskEtag;
    try {
      taskEtag = Etag.file(task.getPath());
    } catch (IOException e) {
      e.printStackTrace();
      // An unreadable file hashes as empty, which matches only a state whose etag is empty, so it
      // usually falls through to the network check.
      taskEtag = "";
    }
    boolean isEtag = false;
    for (DownloadState state : downloadStates) {
      if (TextUtils.equals(state.getEtag(), taskEtag)) {
        isEtag = true;
        setTaskComplete(task);
        break;
      }
    }
    if (!isEtag) {
      checkNetWorkEtag(task);
    }
  }

  private void checkNetWorkEtag(final BaseDownloadTask task) {
    String url = task.getUrl() + "?stat";
    // The lookup is asynchronous, so the result is reported later from one of these callbacks.
    LibMusicHttpUtils.getFileInfo(XinChaoMusicHelper.getContext(), url, new QiNiuFileHashSubscriber(XinChaoMusicHelper.getContext()) {
      @Override
      public void onCompleted() {
        super.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        // A failed lookup is treated like a mismatch: the file is removed and the error reported.
        super.onError(e);
          deleteTaskFile(task);
          setTaskError(task);
      }

      @Override
      public void onNext(QiNiuFileHash qiNiuFileHash) {
        super.onNext(qiNiuFileHash);
        try {
          if (Etag.file(task.getPath()).equals(qiNiuFileHash.getHash())) {
            setTaskComplete(task);
          } else {
            deleteTaskFile(task);
            setTaskError(task);
          }
        } catch (IOException e) {
          e.printStackTrace();
          deleteTaskFile(task);
          setTaskError(task);
        }
      }
    });
  }

  private void deleteTaskFile(final BaseDownloadTask task) {
    try {
      FileUtils.forceDelete(new File(task.getPath()));
    } catch (IOException e) {
      // Deletion failures are only printed; callers still report the error.
      e.printStackTrace();
    }
  }

  public void addDownload(List<DownLoadModel> models) {
    // Replaces rather than appends, so a completion from an earlier batch whose URL is no longer
    // listed produces no completeTask.
    mDownLoadModels.clear();
    mDownLoadModels.addAll(models);
    List<BaseDownloadTask> tasks = new ArrayList<>();
    for (DownLoadModel model : mDownLoadModels) {
      BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl());
      task.setPath(model.getFileName());
      tasks.add(task);
    }
    // Each task is retried up to three times before the error callback fires.
    queueSet.setAutoRetryTimes(3);
    queueSet.downloadTogether(tasks);
    queueSet.start();
  }

  public void setOnDownCompleteListener(OnDownCompleteListener onDownCompleteListener) {
    mOnDownCompleteListener = onDownCompleteListener;
  }

  public interface OnDownCompleteListener {
    void completeTask(String secret, String path);

    void taskError(String url);
  }
}
