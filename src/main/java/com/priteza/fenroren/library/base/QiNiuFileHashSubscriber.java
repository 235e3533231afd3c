package com.priteza.fenroren.library.base;

import android.content.Context;

import com.priteza.fenroren.library.model.QiNiuFileHash;

import rx.Subscriber;

/**
 * Receives the file store's hash answer for one file (null when the lookup failed).
 */
public abstract class QiNiuFileHashSubscriber extends Subscriber<QiNiuFileHash> {

    protected Context context;

    public QiNiuFileHashSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(QiNiuFileHash qiNiuFileHash) {

    }
}
