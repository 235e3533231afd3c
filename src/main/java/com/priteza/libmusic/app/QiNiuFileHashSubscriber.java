/*
 * Base rx Subscriber for the reply to a "?stat" file-hash request, with empty defaults, so
 * LibMusicFileDownloadListener overrides each callback and calls super first.
 */
package com.priteza.libmusic.app;

import android.content.Context;

import com.priteza.libmusic.model.QiNiuFileHash;

import rx.Subscriber;

public abstract class QiNiuFileHashSubscriber extends Subscriber<QiNiuFileHash> {

    private Context context;

    public QiNiuFileHashSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(QiNiuFileHash qiNiuBrainWaveEtagCode) {
        if (qiNiuBrainWaveEtagCode == null) qiNiuBrainWaveEtagCode = new QiNiuFileHash();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
