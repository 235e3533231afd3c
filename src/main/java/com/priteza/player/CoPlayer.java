/*
 * Plays one track or a mix of up to three looping tracks, with one ExoPlayer per slot of an
 * AudioBean. Callers call prepare() and then play(); play() authorizes slots that have an id but
 * no local path through AudioAuthHelper, downloads remote slots with FileDownloader, and then
 * starts playback. A single track is first AES-decrypted to a separate file on a worker thread,
 * while mixed slots are played with per-slot secrets. Each prepare() takes a new task id, and
 * every async callback compares its captured id with the current one to drop results of older
 * requests.
 */
package com.priteza.player;

import android.os.Handler;
import android.util.SparseArray;

import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.listener.GeneralListener1;
import com.fenroren.commonlib.listener.SimpleGeneralListener1;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CommonUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.exoplayer.AitripDataSourceFactory;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.model.CoPlayState;
import com.ixlanex.brainmusic.utils.Sinnger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Statuses are plain ints: CoPlayState.PREPARE when prepare() runs, 2 while authorization and
 * download run, 1 just before playback starts, 3 on failure and 4 after pause().
 */
public class CoPlayer {
    public static final int STREAM_TYPE_MUSIC = 2;
    public static final int STREAM_TYPE_ALARM = 3;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the CoPlayer; decryption results are posted back through it.
     */
    private Handler mHandler;
    private ExoPlayer mPlayer1, mPlayer2, mPlayer3;
    /**
     * Starts at 0 and only grows, so the -1 that release() writes into the current task id never
     * matches a generated id.
     */
    private int mTaskIdCounter;
    private boolean mIsLoop;
    private int mAudioType;
    /**
     * The bean the caller passed to prepare(); state and progress listeners receive this one,
     * while mCurrentAudio holds a copy that realAuth() fills in.
     */
    private AudioBean mAudioBean;
    private AudioMeta mCurrentAudio;
    private PlayerListener mPlayerListener;
    private OnStateListener mStateListener;
    private OnLoadProgressListener mProgressListener;
    /**
     * Maps a task id to the download tasks started for it, so cancelDownLoad() and release() can
     * reach them; an entry exists only if at least one download was started.
     */
    private SparseArray<List<BaseDownloadTask>> mQueueSetSparseArray;


    /**
     * Builds one ExoPlayer per audio slot and registers one shared listener on all three, so an
     * error on any slot reports the same failure state.
     */
    public CoPlayer() {
        mHandler = new Handler();
        mAudioType = STREAM_TYPE_MUSIC;
        mPlayerListener = new PlayerListener(this);
        mPlayer1 = new ExoPlayer.Builder(XinChaoMusicHelper.getContext()).build();
        mPlayer1.addListener(mPlayerListener);
        mPlayer2 = new ExoPlayer.Builder(XinChaoMusicHelper.getContext()).build();
        mPlayer2.addListener(mPlayerListener);
        mPlayer3 = new ExoPlayer.Builder(XinChaoMusicHelper.getContext()).build();
        mPlayer3.addListener(mPlayerListener);
        mQueueSetSparseArray = new SparseArray<>();
    }

    private int generateTaskId(){
        return mTaskIdCounter++;
    }

    /**
     * Copies only the ids, function type and paths into a new bean; urls, secrets, prices and
     * names stay unset here and realAuth() fills them into this copy where authorization is
     * needed.
     */
    private AudioMeta create(int taskId, AudioBean audioBean) {
        mAudioBean = audioBean;
        AudioMeta audioMeta = new AudioMeta();
        audioMeta.taskId = taskId;
        AudioBean bean = new AudioBean();
        bean.setFuncType(audioBean.getFuncType());
        bean.setId(audioBean.getId());
        bean.setId2(audioBean.getId2());
        bean.setId3(audioBean.getId3());
        bean.setmPath(audioBean.getmPath());
        bean.setmPath2(audioBean.getmPath2());
        bean.setmPath3(audioBean.getmPath3());
        audioMeta.audioBean = bean;
        return audioMeta;
    }

    /**
     * Removes the entry before pausing so a later lookup finds nothing; the paused tasks keep
     * their listener, but its callbacks are dropped because their task id no longer matches.
     */
    private void cancelDownLoad(int taskId){
        List<BaseDownloadTask> set = mQueueSetSparseArray.get(taskId);
        if(set != null) {
            mQueueSetSparseArray.remove(taskId);
            for(BaseDownloadTask task : set){
                task.pause();
            }
        }
    }


    public AudioBean getAudioBean() {
        return mAudioBean;
    }

    /**
     * Notifies only when the status actually changes, so repeated calls with the same state emit
     * one event; does nothing before the first prepare().
     */
    private void changeState(int state, int error) {
        if(mCurrentAudio != null) {
            int oldStatus = mCurrentAudio.status;
            mCurrentAudio.status = state;
            if (oldStatus != mCurrentAudio.status) {
                if (mStateListener != null) {
                    mStateListener.onStateChanged(mAudioBean, new CoPlayState(state, error));
                }
            }
        }
    }

    private void changeState(int state) {
        changeState(state, 0);
    }

    /**
     * Forwards progress only while the status is 2, so updates that arrive after playback has
     * started or failed are not reported.
     */
    private void changeProgress(int bufferProgress){
        if(mProgressListener != null){
            if(mCurrentAudio != null && mCurrentAudio.status == 2){
                mProgressListener.onProgress(mAudioBean,bufferProgress);
            }
        }
    }

    /**
     * The new AudioMeta replaces the old one before the old players are stopped and its downloads
     * cancelled, so any late callback of the old task fails the task id check.
     */
    public void prepare(AudioBean audioBean) {
        final AudioMeta oldAudioBean = mCurrentAudio;
        int taskId = generateTaskId();
        mCurrentAudio = create(taskId,audioBean);

        changeState(CoPlayState.PREPARE);

        if (oldAudioBean != null) {
            mPlayer1.stop();
            mPlayer2.stop();
            mPlayer3.stop();
            cancelDownLoad(oldAudioBean.taskId);
        }
    }

    public void setLoop(boolean loop) {
        mIsLoop = loop;
    }

    /**
     * The first argument sets slot 0's player, the second slot 1's, the third slot 2's. realPlay()
     * resets each player to volume 1 when it starts, so values set earlier are overwritten then.
     */
    public void setVolume(float leftVolume, float rightVolume,float bright){
        mPlayer1.setVolume(leftVolume);
        mPlayer2.setVolume(rightVolume);
        mPlayer3.setVolume(bright);
    }

    /**
     * Only STREAM_TYPE_ALARM changes behaviour; any other value plays as music. It is read when
     * realPlay() starts a player, so it applies to the next playback.
     */
    public void setAudioStreamType(int streamType) {
        mAudioType = streamType;
    }


    private void realPlay(ExoPlayer player, String secret, String path, boolean isAsset, boolean isLoop) {
        // An empty path leaves the player untouched, which is how unused slots in the mix are
        // skipped.
        if(CommonUtils.isEmpty(path))return;
        player.stop();
        player.setVolume(1);
        if(isAsset && path.indexOf('/') < 0) {
           path = "asset:///audio/" + path;
        }
        DataSource.Factory dataSourceFactory;
        // With a secret, the key and iv derived from it go to AitripDataSourceFactory instead of
        // the default factory; the single-track case passes null and plays an asset or the copy
        // written by DescyptThread.
        if(CommonUtils.isNotEmpty(secret)) {
            String key = Sinnger.GetKeyStr(secret);
            String iv = Sinnger.GetivStr(secret);
            dataSourceFactory = new AitripDataSourceFactory(XinChaoMusicHelper.getContext(), Util.getUserAgent(XinChaoMusicHelper.getContext(), ""), new DefaultBandwidthMeter.Builder(XinChaoMusicHelper.getContext()).build(), key, iv);
        }else{
            dataSourceFactory = new DefaultDataSourceFactory(XinChaoMusicHelper.getContext(), Util.getUserAgent(XinChaoMusicHelper.getContext(), ""), new DefaultBandwidthMeter.Builder(XinChaoMusicHelper.getContext()).build());
        }

        MediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(path));
        if(isLoop){
            source = new LoopingMediaSource(source);
        }
        player.prepare(source);
        player.setPlayWhenReady(true);

        int streamType = mAudioType == STREAM_TYPE_ALARM ? C.STREAM_TYPE_ALARM : C.STREAM_TYPE_MUSIC;
        int usage = Util.getAudioUsageForStreamType(streamType);
        int contentType = Util.getAudioContentTypeForStreamType(streamType);
        AudioAttributes androidAudioAttributes = new AudioAttributes.Builder()
            .setUsage(usage)
            .setContentType(contentType)
            .build();
        // The second argument false means ExoPlayer does not manage audio focus for this player.
        player.setAudioAttributes(androidAudioAttributes,false);
    }

    /**
     * Starts each slot on its own player, always looping regardless of setLoop(); a slot counts as
     * an asset when its id is 0 and it has a local path.
     */
    private void realBrainPlay(AudioBean bean){
        realPlay(mPlayer1,bean.getSecret1(),bean.getmPath(),bean.getId() == 0 && CommonUtils.isNotEmpty(bean.getmPath()),true);
        realPlay(mPlayer2,bean.getSecret2(),bean.getmPath2(),bean.getId2() == 0 && CommonUtils.isNotEmpty(bean.getmPath2()),true);
        realPlay(mPlayer3,bean.getSecret3(),bean.getmPath3(),bean.getId3() == 0 && CommonUtils.isNotEmpty(bean.getmPath3()),true);
    }

    /**
     * Uses stop() rather than pausing, so the position is lost; since play() does nothing while
     * the status is 4, playing again needs another prepare().
     */
    public void pause() {
        mPlayer1.stop();
        mPlayer2.stop();
        mPlayer3.stop();
        changeState(4);
    }

    /**
     * Acts only when the current status is PREPARE, so a second call while loading or playing is
     * ignored.
     */
    public void play() {
        if (mCurrentAudio == null) return;
        if (4 != mCurrentAudio.status) {
            if (CoPlayState.PREPARE == mCurrentAudio.status) {
                changeState(2);
                realAuth(mCurrentAudio.audioBean, new TaskListener<Boolean>(mCurrentAudio.taskId,mCurrentAudio.audioBean) {
                    @Override
                    public void result(int status, final Boolean result) {
                        // Drops the result if prepare() or release() changed the current task id
                        // meanwhile.
                        if(getTaskId() == mCurrentAudio.taskId) {
                            if (result) {
                                TaskDownLoadListener listener = new TaskDownLoadListener(getTaskId(), isBrain(getAudioBean().getFuncType()),getAudioBean()) {
                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        if(getTaskId() == mCurrentAudio.taskId) {
                                            // Percentage of the current file, truncated; e.g. 512
                                            // of 2048 bytes gives 25.
                                            int progress = (int) ((soFarBytes * 1.0 / totalBytes) * 100);
                                            if (isBrain(getAudioBean().getFuncType())) {
                                                // The download tag is the slot index set by
                                                // createDownTask(), so each slot updates its own
                                                // entry.
                                                percentage_array[(Integer) task.getTag()] = progress;
                                                // Each slot counts for 33 percent, so the total tops
                                                // out at 99; e.g. slots at 100, 50 and 0 give 33 +
                                                // 16.5 + 0 = 49.5, reported as 49.
                                                changeProgress((int) ((1.0 * percentage_array[0] * 33 / 100) + (1.0 * percentage_array[1] * 33 / 100) + (1.0 *percentage_array[2] * 33 / 100)));
                                            } else {
                                                changeProgress(progress);
                                            }
                                        }
                                    }
                                    @Override
                                    public void tcompleted(BaseDownloadTask task, boolean isAsset, Object tag) {
                                        if(getTaskId() == mCurrentAudio.taskId) {
                                            if (isBrain(getAudioBean().getFuncType())) {
                                                // Asset slots arrive with a null task, so their slot
                                                // index comes from the tag argument instead.
                                                percentage_array[isAsset ? (Integer) tag : (Integer) task.getTag()] = 100;
                                                changeProgress((int) ((1.0 * percentage_array[0] * 33 / 100) + (1.0 * percentage_array[1] * 33 / 100) + (1.0 * percentage_array[2] * 33 / 100)));
                                                // Playback starts once slot 0 is complete and slots
                                                // 1 and 2 are each complete or have id 0; slots with
                                                // id 0 and a local path are marked complete
                                                // synchronously by downLoad().
                                                if(percentage_array[0] == 100 && (percentage_array[1] == 100 || getAudioBean().getId2() == 0)  && (percentage_array[2] == 100 || getAudioBean().getId3() == 0)) {
                                                    changeState(1);
                                                    realBrainPlay(getAudioBean());
                                                }
                                            } else {
                                                decrypt(getAudioBean(), new TaskListener<Boolean>(getTaskId(),getAudioBean()) {
                                                    @Override
                                                    public void result(int status, Boolean result) {
                                                        if(getTaskId() == mCurrentAudio.taskId && result) {
                                                            changeState(1);
                                                            // An asset plays straight from its path, a
                                                            // downloaded file from its decrypted copy; looping
                                                            // follows setLoop() here.
                                                            realPlay(mPlayer1, null, isAsset ? getAudioBean().getmPath() : getAudioBean().getmDecryptionPath(), isAsset, mIsLoop);
                                                        } else if(getTaskId() == mCurrentAudio.taskId) {
                                                            changeState(3);
                                                        }
                                                    }
                                                }, isAsset);
                                            }
                                        }
                                    }
                                };
                                downLoad(getAudioBean(), listener);
                            } else {
                                // Authorization failure is reported as status 3 with error 32, the
                                // same code used for player errors.
                                changeState(3, 32);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * For an asset the listener runs synchronously on the calling thread; otherwise it runs later
     * on mHandler's thread after the worker finishes.
     */
    private void decrypt(AudioBean bean, TaskListener<Boolean> listener, boolean isAsset) {
        if(isAsset) {
            listener.result(0, true);
        }else{
            DescyptThread thread = new DescyptThread(bean.getSecret1(), bean.getmPath(), bean.getmDecryptionPath(), listener, mHandler);
            thread.start();
        }
    }

    /**
     * The slot index is stored as the task tag so progress and completion can tell slots apart.
     */
    private BaseDownloadTask createDownTask(String url, String path, TaskDownLoadListener listener, int idx){
        return FileDownloader.getImpl().create(url).setPath(path).setListener(listener).setTag(idx);
    }

    /**
     * Per slot: id 0 with a local path completes at once as an asset; a positive id starts a
     * download from the slot url to its path; any other combination does nothing. Asset
     * completions run before the task list is stored.
     */
    private void downLoad(AudioBean bean,TaskDownLoadListener listener) {
        List<BaseDownloadTask> taskList = new ArrayList<>(3);
        if (bean.getId() == 0 && CommonUtils.isNotEmpty(bean.getmPath())) {
            listener.tcompleted(null,true,0);
        } else if (bean.getId() > 0) {
            BaseDownloadTask task = createDownTask(bean.getmUrl(), bean.getmPath(), listener,0);
            task.start();
            taskList.add(task);
        }
        if (bean.getId2() == 0 && CommonUtils.isNotEmpty(bean.getmPath2())){
            listener.tcompleted(null,true, 1);
        } else if (bean.getId2() > 0) {
            BaseDownloadTask task = createDownTask(bean.getmUrl2(), bean.getmPath2(), listener, 1);
            task.start();
            taskList.add(task);
        }
        if ( bean.getId3() == 0 && CommonUtils.isNotEmpty(bean.getmPath3())){
            listener.tcompleted(null,true,2);
        } else if (bean.getId3() > 0) {
            BaseDownloadTask task = createDownTask(bean.getmUrl3(), bean.getmPath3(), listener, 2);
            task.start();
            taskList.add(task);
        }
        if(taskList.size() > 0){
            mQueueSetSparseArray.put(listener.getTaskId(),taskList);
        }
    }

    /**
     * Clears listeners and invalidates the current task id before detaching download listeners, so
     * callbacks still in flight are ignored; the downloads themselves are not paused here.
     */
    public void release() {
        mPlayer1.stop();
        mPlayer2.stop();
        mPlayer3.stop();
        mStateListener = null;
        mProgressListener = null;
        if(mCurrentAudio != null){
            mCurrentAudio.taskId = -1;
        }
        int size = mQueueSetSparseArray.size();
        for(int i = 0; i < size; i++){
            List<BaseDownloadTask> set = mQueueSetSparseArray.valueAt(i);
            for(BaseDownloadTask task : set){
                task.setListener(null);
            }
        }
        mQueueSetSparseArray.clear();
        mPlayer1.removeListener(mPlayerListener);
        mPlayer2.removeListener(mPlayerListener);
        mPlayer3.removeListener(mPlayerListener);
        mPlayer1.release();
        mPlayer2.release();
        mPlayer3.release();
    }

    public void setStateListener(OnStateListener stateListener) {
        mStateListener = stateListener;
    }

    public void setLoadProgressListener(OnLoadProgressListener progressListener){
        mProgressListener = progressListener;
    }

    /**
     * status stays 0 until changeState() sets it; taskId identifies the prepare() that created
     * this entry.
     */
    class AudioMeta {
        int taskId;
        int status;
        AudioBean audioBean;
    }


    public interface OnLoadProgressListener{
        void onProgress(AudioBean position, int progress);
    }

    public interface OnStateListener {
        void onStateChanged(AudioBean player, CoPlayState state);
    }

    /**
     * Holds CoPlayer weakly so the player listener does not keep it alive; a playback error on any
     * of the three players becomes status 3 with error 32.
     */
    static class PlayerListener implements Player.Listener{
        private WeakReference<CoPlayer> playerWeakReference;
        PlayerListener(CoPlayer player){
            playerWeakReference = new WeakReference<>(player);
        }
        @Override
        public void onPlayerError(PlaybackException error) {
            CoPlayer player = playerWeakReference.get();
            if(player != null) {
                player.changeState(3, 32);
            }
        }
    }

    /**
     * Decrypts slot 0's downloaded file to its decryption path off the calling thread, then posts
     * true or false through the handler so the listener runs on the handler's thread.
     */
    static class DescyptThread extends Thread {

        private String secret;
        private String fromFile;
        private String toFile;
        private GeneralListener1<Boolean> listener;
        private Handler handler;

        DescyptThread(String secret, String fromFile, String toFile, TaskListener<Boolean> listener, Handler handler) {
            this.secret = secret;
            this.fromFile = fromFile;
            this.toFile = toFile;
            this.listener = listener;
            this.handler = handler;
        }

        @Override
        public void run() {
            byte[] key = Sinnger.GetKey(secret);
            byte[] iv = Sinnger.Getiv(secret);
            File byteSource = new File(fromFile);
            File aTarget = new File(toFile);

            boolean decrypted = true;
            try {
                CoPlayer.decryptFile(key, iv, byteSource, aTarget, true);
            } catch (Exception e) {
                e.printStackTrace();
                // A partly written copy would be taken as finished by the next decryption.
                aTarget.delete();
                decrypted = false;
            }

            final boolean result = decrypted;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.result(0, result);
                }
            });
        }
    }

    /**
     * Carries the task id and bean of the prepare() that started an async step, so its result can
     * be checked against the current task.
     */
    static class TaskListener<T> extends SimpleGeneralListener1<T> {
        private int taskId;
        private AudioBean audioBean;

        public int getTaskId() {
            return taskId;
        }

        public AudioBean getAudioBean() {
            return audioBean;
        }

        TaskListener(int taskId,AudioBean audioBean){
            this.taskId = taskId;
            this.audioBean = audioBean;
        }
    }


    static class TaskDownLoadListener extends FileDownloadSampleListener {
        private int taskId;
        private AudioBean audioBean;


        public AudioBean getAudioBean() {
            return audioBean;
        }

        public int getTaskId() {
            return taskId;
        }

        /**
         * One entry per slot, allocated only for the mix; for a single track it stays null and
         * only the non-mix branches run.
         */
        int[] percentage_array;

        TaskDownLoadListener(int taskId, boolean isBrain,AudioBean audioBean) {
            this.taskId = taskId;
            if (isBrain) {
                percentage_array = new int[3];
            }
            this.audioBean = audioBean;
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            // Downloads complete with isAsset false, so the slot index is taken from task.getTag()
            // and the empty string is unused.
            tcompleted(task, false, "");
        }

        /**
         * Does nothing by default; play() overrides it to drive decryption or mixed playback.
         */
        public void tcompleted(BaseDownloadTask baseDownloadTask, boolean isAsset, Object o) {
        }
    }


    /**
     * A missing source raises an exception; an existing target is kept and treated as done when
     * isContinue is true, otherwise it is deleted and rewritten.
     */
    private static void decryptFile(byte[] key, byte[] iv, File aByteFile, File aTargetFile, boolean isContinue) throws Exception {
        if (!aByteFile.exists()) {
            throw new NullPointerException("文件不存在");
        }
        if (aTargetFile.exists()) {
            if (isContinue) {
                return;
            }
            aTargetFile.delete();
        }
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

        // Reads in 1024-byte chunks; closing the CipherOutputStream writes the final block and
        // strips the PKCS5 padding, so the output is incomplete until close().
        byte[] bytes = new byte[1024];
        InputStream is = new FileInputStream(aByteFile);
        OutputStream out = new FileOutputStream(aTargetFile);
        CipherOutputStream cos = new CipherOutputStream(out, cipher);
        while (true) {
            int result = is.read(bytes);
            if (result == -1) {
                break;
            }
            cos.write(bytes, 0, result);
        }
        cos.close();
        out.close();
        is.close();
    }


    /**
     * Requests authorization only for slots with a non-zero id and no local path; with none, the
     * listener gets true synchronously without calling AudioAuthHelper.
     */
    private static void realAuth(AudioBean currentBean, final GeneralListener1<Boolean> listener1){
        List<PayProduct> authList = new ArrayList<>(3);
        // Mixed types are authorized as type 2; other types use their own function type.
        int authType = isBrain(currentBean.getFuncType()) ? 2 : currentBean.getFuncType();
        if(currentBean.getId() != 0 && CommonUtils.isEmpty(currentBean.getmPath())){
            authList.add(new PayProduct(currentBean.getBrainName1(), authType, currentBean.getId(), currentBean.getPrice(), currentBean.getOrigin_price()));
        }
        if(currentBean.getId2() != 0 && CommonUtils.isEmpty(currentBean.getmPath2())){
            authList.add(new PayProduct(currentBean.getBrainName2(), authType, currentBean.getId2(), currentBean.getPrice2(), currentBean.getOrigin_price2()));
        }
        if(currentBean.getId3() != 0 && CommonUtils.isEmpty(currentBean.getmPath3())){
            authList.add(new PayProduct(currentBean.getBrainName3(), authType, currentBean.getId3(), currentBean.getPrice3(), currentBean.getOrigin_price3()));
        }
        if(authList.size() == 0){
            listener1.result(0,true);
            return;
        }
        PayProduct[] authProducts = new PayProduct[authList.size()];
        authList.toArray(authProducts);
        AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
            @Override
            public void auth(int respCode, String msg, List<MusicMeta> data) {
                // Success needs a positive response code and a non-empty list; each returned item
                // is matched to a slot by function id, checking slot 0 first, then 1, then 2.
                if (CommonUtils.isNotEmpty(data) && respCode > 0) {
                    for (MusicMeta meta : data) {
                        if (meta.getFunc_id() == currentBean.getId()) {
                            currentBean.setmUrl(BasePlayAudioAdapter.mp3Url(meta.getMusic_url(), meta.getMusic_url_m4a()));
                            currentBean.setmPath(BasePlayAudioAdapter.getRealPath(meta.getCurver(), currentBean.getmUrl(), meta.getSecret()));
                            currentBean.setEtag(meta.getEtag());
                            if(!isBrain(currentBean.getFuncType())) {
                                // Only slot 0 of a single track gets a decryption path, since only
                                // that case decrypts to a file.
                                currentBean.setmDecryptionPath(BasePlayAudioAdapter.getDecryptionPath(meta.getCurver(), currentBean.getmUrl()));
                            }
                            currentBean.setSecret1(meta.getSecret());
                        } else if(meta.getFunc_id() == currentBean.getId2()){
                            currentBean.setmUrl2(BasePlayAudioAdapter.mp3Url(meta.getMusic_url(), meta.getMusic_url_m4a()));
                            currentBean.setmPath2(BasePlayAudioAdapter.getRealPath(meta.getCurver(), currentBean.getmUrl2(), meta.getSecret()));
                            currentBean.setEtag2(meta.getEtag());
                            currentBean.setSecret2(meta.getSecret());
                        } else if(meta.getFunc_id() == currentBean.getId3()){
                            currentBean.setmUrl3(BasePlayAudioAdapter.mp3Url(meta.getMusic_url(),meta.getMusic_url_m4a()));
                            currentBean.setmPath3(BasePlayAudioAdapter.getRealPath(meta.getCurver(),currentBean.getmUrl3(),meta.getSecret()));
                            currentBean.setEtag3(meta.getEtag());
                            currentBean.setSecret3(meta.getSecret());
                        }
                    }
                    // Reports success even when some requested ids are absent from the response;
                    // those slots keep their earlier values.
                    listener1.result(0, true);
                }else{
                    listener1.result(0, false);
                }
            }

        }, authProducts);
    }

    /**
     * Function types 2 and 5 play as the three-slot mix; all other types play as a single track.
     */
    private static boolean isBrain(int type) {
        return type == 2 || type == 5;
    }
}
