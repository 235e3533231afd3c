/*
 * Cuts a time window out of a 16-bit, 8000 Hz mono PCM file, encodes it to an MP3 cache file with
 * the native LAME bindings, uploads the file, then registers it as an audio record. upload() runs
 * the whole chain on an RxJava io thread and reports func_type and func_id to the Listener on the
 * main thread. A new upload or cancel() disposes the previous run, and each step checks disposal
 * before going on. release() tears down the encoder and listener. Encoding is serialized across
 * all instances on the class lock because the encoder state is shared.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;

import com.buihha.audiorecorder.SimpleLame;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.bean.AudioInfo;
import com.fenroren.commonlib.bean.FileUploadToken;
import com.fenroren.commonlib.service.http.CoHttp;
import com.kris520.apngdrawable.Md5;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import retrofit2.Response;

public class AudioUplodTask {

    static {
        // Runs once, when the class is first initialized, so the native encoder is loaded before
        // any SimpleLame call.
        System.loadLibrary("mp3lame");
    }

    /**
     * The read buffer size is kept at a whole multiple of this many 16-bit samples.
     */
    private static final int FRAME_COUNT = 160;
    private final int bufferSize;
    private Disposable disposable;
    /**
     * Set per instance, while the native encoder behind SimpleLame is shared across instances.
     */
    private boolean inited;
    private Listener mListener;

    public AudioUplodTask(){
        // This converts bytes to samples, rounds up to a multiple of 160 samples, then converts
        // back to bytes. For example, a minimum of 1000 bytes gives 500 samples, 500 % 160 = 20,
        // adds 140 to get 640 samples, so bufferSize is 1280 bytes.
        int buffSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) / 2;
        if (buffSize % FRAME_COUNT != 0) {
            buffSize += (FRAME_COUNT - buffSize % FRAME_COUNT);
        }
        bufferSize = buffSize * 2;
    }

    public void upload(Context appContext, String wavFilePath, long startTimeMs, long duration, int audioType, Listener listener){
        // Only one upload per instance is live: starting another disposes the previous one, and
        // the listener is replaced.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        if (!inited) {
            // The encoder is set up once per instance for 8000 Hz mono input and 8000 Hz output,
            // and is closed again by release().
            SimpleLame.init(8000, 1, 8000, 32);
            inited = true;
        }
        this.mListener = listener;
        this.disposable = Single.create(new SingleOnSubscribe<Result>() {
            @Override
            public void subscribe(SingleEmitter<Result> emitter) throws Throwable {
                byte[] rawData = new byte[bufferSize];
                // The output buffer is 7200 bytes plus 1.25 times double the input size. For
                // example, a 1280-byte input gives 7200 + 3200 = 10400 bytes.
                byte[] mp3buf = new byte[(int) (7200 + bufferSize * 2 * 1.25)];
                Result result = new Result();
                // Every upload uses the same cache file name, deleted first so leftover data from
                // an earlier run is not appended.
                File mp3 = new File(appContext.getCacheDir(), "audio_tmp.mp3");
                if (mp3.exists()) {
                    mp3.delete();
                }
                if (emitter.isDisposed()) {
                    result.code = 1;
                    emitter.onSuccess(result);
                    return;
                }
                //从毫秒转为Byte
                int skipSize = (int) (startTimeMs * 8000 * 16 / 8 / 1000);
                // At 8000 samples per second and 2 bytes per sample, each millisecond is 16 bytes.
                // startTimeMs 1500 skips 24000 bytes, and duration 2000 gives 3500 * 16 - 24000 =
                // 32000 bytes to read.
                int audioLength = (int) ((startTimeMs + duration) * 8000 * 16 / 8 / 1000) - skipSize;
                FileOutputStream outputStream = null;
                FileInputStream inputStream = null;
                // The native encoder is shared, so one conversion runs at a time.
                synchronized (AudioUplodTask.class) {
                    try {
                        outputStream = new FileOutputStream(mp3);
                        inputStream = new FileInputStream(new File(wavFilePath));
                        // Skips 44 bytes plus the clip offset before reading the first sample.
                        inputStream.skip(skipSize + 44);
                        int read = 0;
                        // Reads no more than the remaining clip, stopping at the end of the clip, the
                        // end of the file, or once disposed.
                        while (!emitter.isDisposed() && (read = inputStream.read(rawData, 0, Math.min(bufferSize, audioLength))) > 0) {
                            audioLength -= read;
                            // An odd byte count drops its last byte, since only whole 16-bit
                            // samples are decoded.
                            short[] rawShort = new short[read / 2];
                            ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN)
                                    .asShortBuffer().get(rawShort);
                            // The mono samples are passed as both left and right channel arrays.
                            int encodedSize = SimpleLame.encode(rawShort, rawShort, rawShort.length, mp3buf);
                            outputStream.write(mp3buf, 0, encodedSize);
                        }
                        // Flushing writes out any frames the encoder still holds after the last
                        // chunk.
                        int encodedSize = SimpleLame.flush(mp3buf);
                        if (encodedSize > 0) {
                            outputStream.write(mp3buf, 0, encodedSize);
                        }
                        outputStream.flush();
                    } finally {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                if (emitter.isDisposed()) {
                    result.code = 1;
                    emitter.onSuccess(result);
                    return;
                }
                // Each network call here is synchronous, which is why the chain is subscribed on
                // the io scheduler.
                Response<FileUploadToken> tokenRes = CoHttp.api(CommonApi.class).getUploadToken("sleep_music").syncCall();
                if (emitter.isDisposed()) {
                    result.code = 1;
                    emitter.onSuccess(result);
                    return;
                }
                // The upload only happens when both a filename and an upload token came back.
                // Otherwise the result is delivered with func_type and func_id left at 0.
                if (tokenRes != null && tokenRes.isSuccessful() && tokenRes.body() != null &&
                        CommonUtils.isNotEmpty(tokenRes.body().getFilename()) && CommonUtils.isNotEmpty(tokenRes.body().getUpToken())) {
                    FileUploadToken fileUploadToken = tokenRes.body();
                    UploadManager uploadManager = new UploadManager();
                    ResponseInfo response = uploadManager.syncPut(mp3, fileUploadToken.getFilename(), fileUploadToken.getUpToken(), null);
                    if (response.isOK()) {
                        String md5 = Md5.getFileMD5String(mp3);
                        Response<AudioInfo> audioRes = CoHttp.api(CommonApi.class).createAudio(audioType,
                                response.response.optString("key"), response.response.optString("bucket"), md5, duration / 1000, response.response.optInt("filesize")
                        ).syncCall();
                        if (audioRes != null && audioRes.isSuccessful()) {
                            result.func_id = audioRes.body().getFunc_id();
                            result.func_type = audioRes.body().getFunc_type();
                        }
                    }
                }
                // Reached on success or on any failed token, upload or create step. Only thrown
                // exceptions take the error path.
                emitter.onSuccess(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Throwable {
                        // The code field is not passed on, so the listener sees a zero-id success
                        // when the upload or registration did not complete.
                        AudioUplodTask.this.mListener.onSuccess(result.func_type, result.func_id);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any exception thrown during encoding or the network calls ends up here,
                        // always with code 1.
                        AudioUplodTask.this.mListener.onFail(1);
                    }
                });
    }

    /**
     * Disposing stops the encode loop at its next chunk and makes the next disposal check return
     * early.
     */
    public void cancel() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    /**
     * After release the instance can be reused: the next upload() sets the encoder up again and
     * stores a new listener.
     */
    public void release() {
        cancel();
        if (inited) {
            SimpleLame.close();
            inited = false;
        }
        this.disposable = null;
        this.mListener = null;
    }

    public interface Listener{
        void onSuccess(int func_type, long funcId);
        void onFail(int code);
    }

    /**
     * code is 1 when a run was cut short by disposal and otherwise stays 0.
     */
    private static class Result{
        int code;
        int func_type;
        long func_id;
    }
}
