/*
 * Fetches a URL on an RxJava io thread through a shared OkHttpClient, parses the body with
 * fastjson into a QiNiuFileHash, and delivers it to the caller's subscriber on the Android main
 * thread. getFileInfo builds and subscribes the Observable, and getFileInfoString performs the
 * blocking GET inside it.
 */
package com.priteza.libmusic.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.priteza.libmusic.app.QiNiuFileHashSubscriber;
import com.priteza.libmusic.model.QiNiuFileHash;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LibMusicHttpUtils {

    /**
     * One client serves all calls and retries on connection failure.
     */
    public static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();

    public static void getFileInfo(Context context, String requestUrl, QiNiuFileHashSubscriber subscriber) {
        Observable.create(new Observable.OnSubscribe<QiNiuFileHash>() {
            @Override
            public void call(Subscriber<? super QiNiuFileHash> subscriber) {
                QiNiuFileHash fileHash = null;
                try {
                    // On IOException fileHash stays null, and the null value is still emitted
                    // followed by onCompleted, so the subscriber sees null rather than onError.
                    fileHash = JSON.parseObject(getFileInfoString(context, requestUrl), QiNiuFileHash.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                subscriber.onNext(fileHash);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static String getFileInfoString(Context context, String requestUrl) throws IOException {
        // Without a network connection the empty string is returned and no request is made.
        if (!NetUtils.isConnected(context)) {
            return "";
        }

        Request request = new Request.Builder()
                .url(requestUrl)
                .build();

        Response response = mOkHttpClient.newCall(request).execute();
        // The body is read fully into memory whatever the HTTP status code.
        final String result = response.body().string();
        System.out.println("HTTP GET - Request Url:" + requestUrl + "   ----Result:" + result);
        return result;
    }
}
