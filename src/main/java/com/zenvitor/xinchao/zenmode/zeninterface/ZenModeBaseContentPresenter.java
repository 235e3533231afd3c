/*
 * Base presenter that fetches a zen scene archive, decrypts it, unpacks it and reports each stage
 * through LoadSceneListener. It also holds helpers for reading scene config, fitting a video to
 * the screen, fading volume in, handling noisy-audio events and running a media session. loadZip
 * reuses a local archive whose Qiniu Etag matches or an already unpacked folder, and otherwise
 * downloads. decryptFile then runs AES on an io thread and hands off on the main thread to
 * loadZenScene, which unpacks through unZipZenSceneFile and finally calls complete. The shared
 * mHandler serves the noisy-audio manager and the session callbacks, and release() tears these
 * down. Subclasses implement the three abstract callbacks.
 */
package com.zenvitor.xinchao.zenmode.zeninterface;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;
import com.zenvitor.xinchao.zenmode.archiver.ArchiverManager;
import com.zenvitor.xinchao.zenmode.archiver.IArchiverListener;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;
import com.zenvitor.xinchao.zenmode.utils.ZenFileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.libmusic.component.AudioBecomingNoisyManager;
import com.ixlanex.brainmusic.utils.Sinnger;
import com.qiniu.android.utils.Etag;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 尝试获取Content 端的状态和方法
 */
public abstract class ZenModeBaseContentPresenter {
    private static final String ZEN_MUSIC_CONTROL = "zen.music.control";
    /**
     * The no-argument Handler binds to the constructing thread's looper. It is cleared in
     * release().
     */
    private Handler mHandler = new Handler();
    /**
     * scale, offsetX, offsetY and videoScaleType are written only by calculateScale, for
     * subclasses to read.
     */
    protected float scale;
    protected float offsetX;
    protected float offsetY;
    protected int videoScaleType;
    private ValueAnimator mVolumeUpValueAnimator;
    private AudioBecomingNoisyManager audioBecomingNoisyManager;
    private MediaSessionCompat mediaSessionCompat;

    /**
     * Routes noisy-audio events to the subclass's audioBecomingNoisy. release() disables the
     * manager again.
     */
    protected void initAudioBecomingNoisyManager() {
        audioBecomingNoisyManager = new AudioBecomingNoisyManager(ContextUtils.getApp(), mHandler, new AudioBecomingNoisyManager.EventListener() {
            @Override
            public void onAudioBecomingNoisy() {
                audioBecomingNoisy();
            }
        });
        audioBecomingNoisyManager.setEnabled(true);
    }

    /**
     * In a normal run the order is loadPrepare, loadProgress, unZipPrepare, unZipProgress, then
     * complete. loadError can arrive from the download, decryption or unpacking stage.
     */
    public interface LoadSceneListener {
        void loadProgress(long progress, long total);

        void loadPrepare();

        void loadError();

        void unZipProgress(long progress, long total);

        void unZipPrepare();

        void complete(int sceneId, String filePath);
    }

    /**
     * Derives the folder name the same way loadZip does: everything before the last dot, with the
     * inner dots removed. For example, scene.v2.zip becomes folder scenev2.
     */
    protected void deleteSceneFile(String url, String ori_zip_file) {
        String file_name = url.substring(url.lastIndexOf("/") + 1);
        String[] spiltName = file_name.split("\\.");
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < spiltName.length - 1; i++) {
            nameBuilder.append(spiltName[i]);
        }
        String file_dir_name = nameBuilder.toString();

        String file_path = ZenFileUtils.initFilePath(ContextUtils.getApp(), ori_zip_file);
        ZenFileUtils.deleteDirectory(file_path + File.separator + file_dir_name + File.separator);
    }

    /**
     * Path 1: an existing archive whose Etag matches goes straight to decryption. Path 2: an
     * unpacked folder with a usable entry reports complete at once. Otherwise the archive is
     * downloaded to file_path/file_name and then decrypted.
     */
    protected void loadZip(int scene_id, String url, String secret, String etag, String ori_zip_file, LoadSceneListener loadSceneListener) {
        String file_name = url.substring(url.lastIndexOf("/") + 1);
        //初始化文件路径
        String file_path = ZenFileUtils.initFilePath(ContextUtils.getApp(), ori_zip_file);
        File mFile = new File(file_path + File.separator + file_name);
        //校验文件是否存在
        if (mFile.exists()) {
            try {
                //校验 Etag
                String local_etag = Etag.file(mFile);
                if (local_etag.equals(etag)) {
                    decryptFile(scene_id, file_path + File.separator + file_name, secret, loadSceneListener);
                    return;
                } else {
                    //删除旧文件
                    mFile.delete();
                    if (loadSceneListener != null) {
                        loadSceneListener.loadError();
                    }
                }
            } catch (IOException e) {
                // A hashing failure also falls through to the download.
                e.printStackTrace();
            }
        } else {
            //文件不存在，判断文件夹是否存在
            String[] spiltName = file_name.split("\\.");
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < spiltName.length - 1; i++) {
                nameBuilder.append(spiltName[i]);
            }
            String file_dir_name = nameBuilder.toString();
            File mDirFile = new File(file_path + File.separator + file_dir_name + File.separator);
            if (mDirFile.exists()) {
                String scene_file_name = "";
                // Keeps the last listed entry that is not hidden and not __MACOSX, so the listing
                // order decides which entry is used.
                for (String name : ZenFileUtils.listFile(file_path + File.separator + file_dir_name + File.separator)) {
                    if (!name.startsWith(".") && !name.equals("__MACOSX")) {
                        scene_file_name = name;
                    }
                }
                if (!TextUtils.isEmpty(scene_file_name)) {
                    scene_file_name = file_path + File.separator + file_dir_name + File.separator + scene_file_name;
                    // The folder counts as ready only when removeFileExtension returns true.
                    // Otherwise the archive is downloaded again.
                    boolean back = ZenFileUtils.removeFileExtension(scene_file_name);
                    if (back) {
                        if (loadSceneListener != null) {
                            loadSceneListener.complete(scene_id, scene_file_name);
                        }
                        return;
                    }
                }
            }

        }
        //直接下载
        if (loadSceneListener != null) {
            loadSceneListener.loadPrepare();
        }
        // Downloads to the same path checked above, so a later call can find the file and skip the
        // download.
        FileDownloader.getImpl().create(url)
                .setPath(file_path + File.separator + file_name)
                .setListener(new FileDownloadLargeFileListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        CoLogger.d("pending: " + totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        CoLogger.d("progress: " + soFarBytes + "/" + totalBytes);
                        if (loadSceneListener != null) {
                            loadSceneListener.loadProgress(soFarBytes, totalBytes);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        CoLogger.d("paused: " + totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        CoLogger.d("completed: " + task.getPath() + task.getFilename());
                        // Decryption starts from the path built here rather than from the task's
                        // own path fields.
                        decryptFile(scene_id, file_path + File.separator + file_name, secret, loadSceneListener);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        CoLogger.d("error: " + e.getMessage());
                        if (loadSceneListener != null) {
                            loadSceneListener.loadError();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Output goes into a folder named after the archive. For example, /x/scene.zip decrypts to
     * /x/scene/scene_.zip. If the input file is missing, the Observable neither emits nor fails,
     * so the listener hears nothing.
     */
    private void decryptFile(int scene_id, String local_file_path, String secret, LoadSceneListener loadSceneListener) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Sinnger derives the key and IV strings from the secret. getBytes() uses the platform
            // default charset.
            byte[] key = Sinnger.GetKeyStr(secret).getBytes();
            byte[] iv = Sinnger.GetivStr(secret).getBytes();
            File file = new File(local_file_path);
            if (file.exists()) {
                String[] spiltName = file.getName().split("\\.");
                String file_zip_ext = "";
                if (spiltName.length > 1) {
                    file_zip_ext = "." + spiltName[spiltName.length - 1];
                }
                StringBuilder nameBuilder = new StringBuilder();
                for (int i = 0; i < spiltName.length - 1; i++) {
                    nameBuilder.append(spiltName[i]);
                }
                String file_zip_name = nameBuilder.toString();
                File mDirFile = new File(file.getParent() + File.separator + file_zip_name + File.separator);
                if (!mDirFile.exists()) {
                    mDirFile.mkdirs();
                }
                // At this point nameBuilder already holds the base name, so appending "_" and the
                // extension yields names like scene_.zip.
                nameBuilder.append("_").append(file_zip_ext);
                File out = new File(file.getParent() + File.separator + file_zip_name + File.separator + nameBuilder);
                // Any exception thrown here leaves the create block and reaches onError, which
                // reports loadError.
                decryptAESFile(key, iv, file, out);
                emitter.onNext(out.getPath());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Runs on the main thread. It passes the decrypted path, plus the
                        // encrypted download path as the file to delete later.
                        loadZenScene(scene_id, s, local_file_path, loadSceneListener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadSceneListener != null) {
                            loadSceneListener.loadError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * AES in CBC mode with PKCS5 padding. Cipher.init throws if the key is not 16, 24 or 32 bytes
     * or the IV is not 16 bytes.
     */
    private void decryptAESFile(byte[] key, byte[] iv, File in, File out) throws Exception {
        if (!in.exists()) {
            return;
        }

        // The output stream below opens in append mode, so any earlier output must be deleted
        // first or new data would be added after it.
        if (out.exists()) {
            out.delete();
        }

        SecretKeySpec secret = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret, ivParameterSpec);
        try (FileInputStream inputStream = new FileInputStream(in);
             FileOutputStream outputStream = new FileOutputStream(out, true)) {
            byte[] b = new byte[1024 * 512 + 16];
            int lengh = 0;
            // The stream decrypts as it is read, so the plaintext is written in chunks without
            // holding the whole file in memory.
            CipherInputStream cis = new CipherInputStream(inputStream, cipher);
            while (true) {
                lengh = cis.read(b);
                if (lengh == -1) {
                    break;
                } else {
                    outputStream.write(b, 0, lengh);
                    outputStream.flush();
                }
            }
        }
    }

    /**
     * Looks in the folder holding the decrypted archive. That listing also includes the archive
     * itself, so the result rests on removeFileExtension for the last qualifying entry. If that
     * returns false, unpacking runs.
     */
    private void loadZenScene(int scene_id, String file_dir_path, String ori_zip_file, LoadSceneListener loadSceneListener) {
        File file = new File(file_dir_path);
        String file_path = file.getParent();
        //查看文件是否解压好
        String scene_file_name = "";
        for (String name : ZenFileUtils.listFile(file_path)) {
            if (!name.startsWith(".") && !name.equals("__MACOSX")) {
                scene_file_name = name;
            }
        }
        if (TextUtils.isEmpty(scene_file_name)) {
            if (loadSceneListener != null) {
                loadSceneListener.unZipPrepare();
            }
            unZipZenSceneFile(scene_id, file_dir_path, ori_zip_file, loadSceneListener);
            return;
        } else {
            scene_file_name = file_path + File.separator + scene_file_name;
            boolean back = ZenFileUtils.removeFileExtension(scene_file_name);
            if (back) {
                // The scene is ready, so the encrypted download is removed.
                File ori_zip = new File(ori_zip_file);
                if (ori_zip.exists()) {
                    ori_zip.delete();
                }
                if (loadSceneListener != null) {
                    loadSceneListener.complete(scene_id, scene_file_name);
                }
                return;
            }
        }
        if (loadSceneListener != null) {
            loadSceneListener.unZipPrepare();
        }
        unZipZenSceneFile(scene_id, file_dir_path, ori_zip_file, loadSceneListener);
    }

    /**
     * Extracts next to the decrypted archive with an empty password. It returns silently if the
     * archive is missing.
     */
    private void unZipZenSceneFile(int scene_id, String file_dir_path, String ori_zip_file, LoadSceneListener loadSceneListener) {
        File file = new File(file_dir_path);
        if (!file.exists()) {
            return;
        }
        String destpath = file.getParent();
        ArchiverManager.getInstance().doUnArchiver(file_dir_path, destpath, "", new IArchiverListener() {
            @Override
            public void onStartArchiver() {

            }

            @Override
            public void onProgressArchiver(int progress, int total) {
                if (loadSceneListener != null) {
                    loadSceneListener.unZipProgress(progress, total);
                }
            }

            @Override
            public void onEndArchiver() {
                String scene_file_name = "";
                for (String name : ZenFileUtils.listFile(destpath)) {
                    if (!name.startsWith(".") && !name.equals("__MACOSX")) {
                        scene_file_name = name;
                    }
                }
                // If no entry qualifies, the path is just destpath plus a separator.
                scene_file_name = destpath + File.separator + scene_file_name;
                boolean back = ZenFileUtils.removeFileExtension(scene_file_name);
                if (back) {
                    // Deletes both archives after a successful unpack. A later loadZip then finds
                    // no file but finds the folder, and takes the unpacked-folder shortcut.
                    file.delete();
                    new File(ori_zip_file).delete();
                    if (loadSceneListener != null) {
                        loadSceneListener.complete(scene_id, scene_file_name);
                    }
                }
            }

            @Override
            public void onError() {
                if (loadSceneListener != null) {
                    loadSceneListener.loadError();
                }
            }
        });
    }


    /**
     * Reads the JSON file named config in the scene folder. It uses the default charset and
     * returns null on IOException; Gson parse errors are not caught here.
     */
    protected ZenSceneConfig loadZenSceneConfig(String file_path) {
        File configFile = new File(file_path + File.separator + "config");
        try (FileInputStream inputStream = new FileInputStream(configFile)) {
            // For a FileInputStream, available() gives the bytes left in the file, which sizes the
            // buffer for one read.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String configData = new String(buffer);
            ZenSceneConfig config = new Gson().fromJson(configData, ZenSceneConfig.class);
            return config;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Dividing by the smaller ratio scales the video so it covers the screen, and each offset is
     * half of the overflow. Example: a 1920x1080 video on a 1080x2340 screen gives scaleX 1.778
     * and scaleY 0.4615, so scale is 0.4615 and type is 2. offsetX is (4160 - 1080) / 2 = 1540 and
     * offsetY is 0.
     */
    protected void calculateScale(int video_width, int video_height, int screen_width, int screen_height) {
        float scaleX = 1.0F * video_width / screen_width;
        float scaleY = 1.0F * video_height / screen_height;
        float temp = Math.min(scaleY, scaleX);
        scale = temp;
        videoScaleType = (scaleY < scaleX) ? 2 : 1;
        offsetX = video_width / scale - screen_width;
        offsetX /= 2;
        offsetY = video_height / scale - screen_height;
        offsetY /= 2;
        Log.d("TAG", "calculateScale: " + offsetX + "/" + offsetY + "/" + scale);
    }

    /**
     * Takes each player's current volume as its target, then ramps every player from 0 up to that
     * target over 2000 ms. A null or empty list does nothing.
     */
    protected void volumeUp(List<ExoPlayer> exoPlayers) {
        if (ListUtils.isEmpty(exoPlayers)) {
            return;
        }
        List<Float> volumes = new ArrayList<>();
        for (int i = 0; i < exoPlayers.size(); i++) {
            volumes.add(exoPlayers.get(i).getVolume());
        }
        mVolumeUpValueAnimator = ValueAnimator.ofFloat(0, 1);
        mVolumeUpValueAnimator.setDuration(2000);
        mVolumeUpValueAnimator.addUpdateListener(valueAnimator -> {
            for (int i = 0; i < exoPlayers.size(); i++) {
                // The volumes list keeps the same index order as exoPlayers, so each player gets
                // back its own starting level.
                exoPlayers.get(i).setVolume(volumes.get(i) * (float) valueAnimator.getAnimatedValue());
            }
        });
        mVolumeUpValueAnimator.start();
    }

    public void release() {
        // FileDownloader is shared, so this pauses every download in the process, not only scene
        // downloads.
        FileDownloader.getImpl().pauseAll();
        if (mVolumeUpValueAnimator != null) {
            mVolumeUpValueAnimator.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (audioBecomingNoisyManager != null) {
            audioBecomingNoisyManager.setEnabled(false);
        }
        releaseMediaSessionCompat();
    }

    /**
     * Starts the session as active and playing at position 0. Play and pause buttons reach the
     * subclass through callbacks delivered on mHandler.
     */
    protected void initMediaSessionCompat(Context context) {
        mediaSessionCompat = new MediaSessionCompat(context, ZEN_MUSIC_CONTROL);
        mediaSessionCompat.setActive(true);
        mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSessionCompat.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
        mediaSessionCompat.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
        PlaybackStateCompat stateCompat = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, 0, 0, 0)
                .setActions(getActions())
                .build();
        mediaSessionCompat.setPlaybackState(stateCompat);
        mediaSessionCompat.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPause() {
                super.onPause();
                onMediaSessionCompatPause();
            }

            @Override
            public void onPlay() {
                super.onPlay();
                onMediaSessionCompatPlay();
            }

            @Override
            public void onSkipToNext() {
                super.onSkipToNext();
            }

            @Override
            public void onSkipToPrevious() {
                super.onSkipToPrevious();
            }
        }, mHandler);
    }

    /**
     * Does nothing until initMediaSessionCompat has run. The position is always reported as 0.
     */
    protected void updateMediaSessionCompatStatus(boolean isPlay) {
        if (mediaSessionCompat == null) {
            return;
        }
        PlaybackStateCompat stateCompat = new PlaybackStateCompat.Builder()
                .setState(isPlay ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, 0, 0, 0)
                .setActions(getActions())
                .build();
        mediaSessionCompat.setPlaybackState(stateCompat);
    }

    private void releaseMediaSessionCompat() {
        if (mediaSessionCompat != null) {
            mediaSessionCompat.setActive(false);
            mediaSessionCompat.release();
        }
    }

    /**
     * The same action mask goes into the first playback state and into every update.
     */
    private long getActions() {
        return PlaybackStateCompat.ACTION_PLAY |
                PlaybackStateCompat.ACTION_PAUSE |
                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
    }

    public abstract void onMediaSessionCompatPlay();

    public abstract void onMediaSessionCompatPause();

    public abstract void audioBecomingNoisy();
}
