/*
 * Runs one background upload of monitoring exception logs each time the service is created, then
 * stops itself. On an io thread it zips the logs, asks the common API for an upload token, sends
 * the zip with the Qiniu UploadManager and deletes the local logs only after a successful put.
 * Every other outcome, including a missing zip, a failed token request or a thrown exception,
 * still ends in stopSelf on the main thread.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.FileUploadToken;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.CommonUtils;
import com.ixlanex.brainmusic.utils.FenroRenFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import retrofit2.Response;

public class MoExceptionUploadService extends Service {

    public MoExceptionUploadService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once per service instance, so repeated startService calls while it is
        // alive do not start a second upload.
        upload(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is meant to be started.
        return null;
    }

    private void upload(Context appctx){
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                CoLogger.d("启动异常日志上传" + Thread.currentThread());
                File file=  FenroRenFileUtils.generateMonitorExceptionLogZip(appctx);
                // A null zip means there are no logs to send; the flow still completes and stops
                // the service.
                if(file!=null){
                    CoLogger.d("存在异常日志");
                    // syncCall blocks, which is acceptable only because this subscribe body runs
                    // on Schedulers.io().
                    Response<FileUploadToken> tokenCall = CoHttp.api(CommonApi.class)
                            .getUploadToken("slmnt").syncCall();
                    // A null response, a non-success status, or a token missing its filename or
                    // upToken skips the upload silently and still completes.
                    if (tokenCall!=null&&tokenCall.isSuccessful()) {
                        FileUploadToken uploadToken = tokenCall.body();
                        if (uploadToken != null && CommonUtils.isNotEmpty(uploadToken.getFilename())
                                && CommonUtils.isNotEmpty(uploadToken.getUpToken())) {
                            CoLogger.d("上传路径:" + uploadToken.getFilename());
                            UploadManager uploadManager = new UploadManager();
                            ResponseInfo response = uploadManager.syncPut(file, uploadToken.getFilename(),
                                    uploadToken.getUpToken(), null);
                            // Logs are deleted only after the server reports OK; on any other
                            // response they stay on disk.
                            if (response.isOK()) {
                                CoLogger.d("上传成功:" + uploadToken.getFilename());
                                FenroRenFileUtils.delMonitorExceptionLogFiles(appctx);
                            }
                        }
                    }
                }else {
                    CoLogger.d("无需要上传异常日志");
                }
                // The emitted value carries no outcome and is ignored; completion is what stops
                // the service.
                emitter.onNext(true);
                emitter.onComplete();
            }
        });

        // Exceptions thrown in subscribe go to the error consumer, and with delayError set to true
        // any queued item is delivered before that error.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        CoLogger.d("停止服务 error");
                        // Stopping on error as well as on completion keeps the service from
                        // running on after a failed upload.
                        stopSelf();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Throwable {
                        CoLogger.d("停止服务 complete/" + Thread.currentThread());
                        stopSelf();
                    }
                });
    }

}
