/*
 * Listens to FileDownloader tasks, folds the progress of each URL into one averaged percentage,
 * and, after a task completes or fails, checks the file on disk against an expected Qiniu etag.
 * The check tries the task's own etag first, then the etags in the model list, then asks the
 * server by requesting the URL with "?stat". Each later step runs only when the earlier one
 * mismatches or cannot be made. Subclasses learn the result through the abstract callbacks. When
 * the server lookup fails or reports a mismatch, the local file is deleted before the subclass is
 * told.
 */
package com.priteza.fenroren.library.utils;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.priteza.fenroren.library.base.QiNiuFileHashSubscriber;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.DownloadProgress;
import com.priteza.fenroren.library.model.QiNiuFileHash;
import com.qiniu.android.utils.Etag;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class XinChaoFileDownloadListener extends FileDownloadListener {
    /**
     * 下载进度集合
     */
    private List<DownloadProgress> progressList;

    /**
     * Expected etags for the check, and the source of URLs for the progress slots. The list must
     * be non-null, because the constructor iterates it. When ListUtils reports it empty, checks
     * skip straight to the server lookup.
     */
    private List<DownLoadModel> downLoadModels;

    /**
     * Passed to HttpUtils and to the subscriber for the server lookup.
     */
    private Context context;

    /**
     * 总进度回调
     */
    public abstract void totalProgress(float percent);

    /**
     * 校验失败
     */
    public abstract void checkEtagError(BaseDownloadTask task);

    /**
     * etag 校验相等的回调
     */
    public abstract void onCompleteAndEtagTrue(BaseDownloadTask baseDownloadTask);

    /**
     * etag 对比失败 主动停止下载的回调
     * 一般为删除离线数据重新下载的逻辑放在这里
     */
    public abstract void onDownloadEtagNotEquals(BaseDownloadTask baseDownloadTask);

    public XinChaoFileDownloadListener(Context context, List<DownLoadModel> downLoadModels){
        //初始化事件
        this.context=context;

        this.downLoadModels=downLoadModels;

        //初始化集合
        progressList=new ArrayList<>();

        // One slot per model URL, each starting at 0. Duplicate URLs give duplicate slots, and
        // every one of them is updated by the same task.
        for (DownLoadModel downLoadModel:downLoadModels){
            progressList.add(new DownloadProgress(0f,downLoadModel.getUrl()));
        }
    }

    /**
     * Recomputes the average over all slots on every callback: matching slots take soFar/total,
     * the others keep their last value. For example, with two files, A at 50/100 and B last at
     * 0.2, the total is (0.5+0.2)/2 = 0.35. When totalBytes is 0 or unknown, the slot keeps its
     * previous percent, so no division by zero happens. A task whose URL matches no slot does not
     * change the total.
     */
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        float sumProgress=0;

        //遍历集合获取下载文件的进度
        for (int i=0;i<progressList.size();i++){
            //判断集合下载的url是否跟回调下载的url一致
            if(task.getUrl().equals(progressList.get(i).getUrl())){
                //进度集合匹配成功之后更新进度
                DownloadProgress downloadProgress=progressList.get(i);
                //计算下当前文件的百分比
                float newProgress=totalBytes>0?soFarBytes/(float)totalBytes:downloadProgress.getPercent();
                //更新集合
                downloadProgress.setPercent(newProgress);
                sumProgress=sumProgress+newProgress;
            }else{
                sumProgress=sumProgress+progressList.get(i).getPercent();
            }
        }
        // An empty slot list reports 0 instead of the NaN from 0/0.
        float speed = progressList.isEmpty()?0f:sumProgress/progressList.size();

        totalProgress(speed);
    }

    /**
     * Completion is not reported directly; the subclass hears about success only after the etag
     * check resolves.
     */
    @Override
    protected void completed(BaseDownloadTask task) {
        //从任务中取出校验码与文件的etag对比
        checkTask(task);
    }

    /**
     * Failed tasks are checked too, so a partial file passes if its hash still matches and
     * otherwise is deleted.
     */
    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        //校验已下载的文件，校验失败时删除文件
        checkTask(task);
    }

    /**
     * 本地文件与云端对比校验码
     * @param task
     */
    private void checkTask(BaseDownloadTask task){
        // TextUtils.isEmpty treats both null and "" as having no etag.
        if(!TextUtils.isEmpty(task.getEtag())){
            //比较文件的etag
            checkTaskEtag(task);
        }else{
            //校验码为空
            if(!ListUtils.isEmpty(downLoadModels)){
                //从本地列表拿数据
                checkListEtag(task);
            }else{
                //校验码为空 传递实体类为空 直接拿网络数据
                checkNetWorkEtag(task);
            }
        }
    }

    /**
     * 文件比较etag
     */
    private void checkTaskEtag(BaseDownloadTask task){
        try {
            // Removes the double quotes that HTTP ETag headers carry, so the value can be compared
            // with the bare hash from Etag.file.
            String  localEtag = task.getEtag().replaceAll("\"","");

            //比较文件的etag
            if(!localEtag.equals(Etag.file(task.getPath()))){
                // A mismatch with the task's own etag is not final; the list and then the server
                // are consulted.
                if(!ListUtils.isEmpty(downLoadModels)){
                    checkListEtag(task);
                }else{
                    checkNetWorkEtag(task);
                }
            }else{
                onCompleteAndEtagTrue(task);
            }

        } catch (IOException e) {
            // Only this path reports checkEtagError; the other failure paths report
            // onDownloadEtagNotEquals.
            e.printStackTrace();
            deleteTaskFile(task);
            checkEtagError(task);
        }
    }

    /**
     * 列表对比etag
     * @param task
     */
    private void  checkListEtag(BaseDownloadTask task){
        String fileEtag="";
        try {
            // The hash is computed once and compared with every model's etag. A match with any
            // model counts, not only the model with this task's URL.
            fileEtag=Etag.file(task.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be hashed here, the decision is left to the server check.
            checkNetWorkEtag(task);
            return;
        }

        boolean isEqual=false;

        for(DownLoadModel downLoadModel:downLoadModels){
            if(TextUtils.equals(downLoadModel.getEtag(),fileEtag)){
                isEqual=true;
                onCompleteAndEtagTrue(task);
                break;
            }
        }
        if(!isEqual){
            checkNetWorkEtag(task);
        }
    }

    /**
     * 网络获取对比etag
     */
    private void checkNetWorkEtag(BaseDownloadTask task){
        // The result arrives later on the subscriber, not on return from this method.
        String url =task.getUrl() +"?stat";
        HttpUtils.getFileInfo(context,url,new QiNiuFileHashSubscriber(context){
            @Override
            public void onCompleted() {
                // No outcome is sent here; onNext or onError decides the result.
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup is treated as a mismatch: the file is deleted and the subclass
                // is told to download again.
                super.onError(e);
                XinChaoFileDownloadListener.this.deleteTaskFile(task);
                XinChaoFileDownloadListener.this.onDownloadEtagNotEquals(task);
            }

            @Override
            public void onNext(QiNiuFileHash qiNiuFileHash) {
                super.onNext(qiNiuFileHash);

                try {
                    String fileHash=Etag.file(task.getPath());
                    // The file is deleted before the callback, so a redownload started from
                    // onDownloadEtagNotEquals finds the path empty.
                    if(!fileHash.equals(qiNiuFileHash.getHash())){
                        XinChaoFileDownloadListener.this.deleteTaskFile(task);
                        XinChaoFileDownloadListener.this.onDownloadEtagNotEquals(task);
                    }else{
                        XinChaoFileDownloadListener.this.onCompleteAndEtagTrue(task);
                    }
                } catch (IOException e) {
                    // A hashing failure is handled like a hash mismatch.
                    e.printStackTrace();
                    XinChaoFileDownloadListener.this.deleteTaskFile(task);
                    XinChaoFileDownloadListener.this.onDownloadEtagNotEquals(task);
                }
            }
        });
    }

    /**
     * forceDelete throws when the file is missing or cannot be removed. The exception is only
     * printed, so the callbacks that follow still run.
     */
    private void deleteTaskFile(BaseDownloadTask task){
        try {
            org.apache.commons.io.FileUtils.forceDelete(new File(task.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
