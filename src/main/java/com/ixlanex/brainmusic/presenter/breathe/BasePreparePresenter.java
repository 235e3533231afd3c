/*
 * Runs the guided sleep-prepare breathing flow: it loads stored prepare models from Realm for the
 * chosen items, downloads any missing cadence audio files, then plays the audio while timed
 * breathing steps repeat until the exercise time has passed. View transitions share one
 * ValueAnimator slot, so starting any fade or the 3-2-1 count-down cancels whatever that slot was
 * running; the Lottie wave and the volume fade each have their own animator. Progress and
 * completion go out through methods that are empty in this class, such as onBreatheProgress,
 * onBreatheComplete, onDownLoadFinish and finishCountDownAnim. The expected order is initList,
 * startDownLoad, setExerciseTime, then playBreatheRunModels; pause/resume or cancelOrPause sit in
 * the middle, and release comes last.
 */
package com.ixlanex.brainmusic.presenter.breathe;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.utils.RecentMediaTypeHleper;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.XinChaoFileDownloadListener;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.XinChaoTimer;
import com.priteza.utils.ExoPlayerUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BreatheRunModel;
import com.ixlanex.brainmusic.model.SleepBreatheMusicModel;
import com.ixlanex.brainmusic.model.SleepPrepareModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class BasePreparePresenter {
    /**
     * Input items; their indices match the title and time arrays that initList allocates.
     */
    protected List<SleepPrepareItem> items = new ArrayList<>();
    /**
     * Realm models found for items, kept in item order; items with no stored model are skipped, so
     * an index here can differ from the item index.
     */
    protected RealmList<SleepPrepareModel> list = new RealmList<>();

    /**
     * Audio files still to fetch, filled by startDownLoad and handed to downLoadMulti.
     */
    private List<DownLoadModel> downLoadModels = new ArrayList<>();

    private int retry = 0;
    private final Realm realm;
    protected boolean isLoadingMusic = false;
    protected String[] title;
    protected int[] time;
    /**
     * Counts verified downloads reported by the download listener; it is compared against
     * downLoadModels.size() to detect the end of the batch.
     */
    private volatile int successCount;
    protected BreatheSleepPrepareView mBreatheSleepPrepareView;

    private PrepareTimeCount prepareTimeCount;
    private ExoPlayer simpleExoPlayer;

    /**
     * Shared slot used by showCountDownViews, startCountDown, showViews and hideViews; each of
     * them cancels the previous occupant before reusing it.
     */
    private ValueAnimator valueAnimator;
    /**
     * Drives the volume fade-out near the end of the exercise.
     */
    private ValueAnimator downValueAnimator;
    private ValueAnimator lavValueAnimator;

    private RunTimeCount runTimeCount;
    private ExoPlayer playerBreathe;
    /**
     * Wall-clock millis at which the current breathing run began; progress is measured from here.
     */
    private long startTime;
    /**
     * Total exercise length in millis; runListBreatheStep divides by it to get progress, so it
     * must be set to a non-zero value before a run starts.
     */
    private long exerciseTime;
    /**
     * playWhenReady of the breathe player saved by pause() so that resume() restarts playback only
     * if it was playing.
     */
    private boolean breathePlayerIsPlaying;
    private long breatheNum;
    private int mBreatheMinute;

    /**
     * True from the start of showCountDownViews until the 3-2-1 sequence reaches zero.
     */
    protected boolean isCountDowning;

    /**
     * True while the volume fade runs, so that per-second ticks in the last two seconds do not
     * restart it.
     */
    private boolean isDownMusic;
    protected SleepPrepareModel currentStage;
    /**
     * Seconds in one pass over the first model's breathing steps, computed by initOnceBreatheTime.
     */
    private long onceBreatheTime;

    public BasePreparePresenter(BreatheSleepPrepareView breatheSleepPrepareView) {
        this.mBreatheSleepPrepareView = breatheSleepPrepareView;
        // This Realm instance serves every query in initList and startDownLoad and is closed only
        // in release(); as with any Realm instance, it is bound to the thread that opened it.
        this.realm = Realm.getDefaultInstance();
    }

    public void start() {

    }

    public void doVibrator() {

    }

    public void next() {

    }

    public void doSet() {

    }

    public void doActivityResult(int resultCode, int i, Intent intent) {

    }

    public void onCountDownTick(long millisUntilFinished) {

    }

    public void onCountDownFinish() {

    }

    /**
     * Fades both views in over 500 ms; when the fade ends it plays the count-down sound, if there
     * is one, and starts the 3-2-1 sequence at 3.
     */
    public void showCountDownViews(IconTextView countDownView, View countDownTipView) {
        isCountDowning = true;
        // Listeners are removed before cancel because cancelling an Android ValueAnimator also
        // dispatches onAnimationEnd, which would otherwise fire the old chain's next step.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            countDownView.setAlpha(alpha);
            countDownTipView.setAlpha(alpha);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                String s = getCountDownMusic();
                // An empty name from getCountDownMusic means the count-down runs without sound.
                if (!TextUtils.isEmpty(s)) {
                    playAssetsMusic(s);
                }
                startCountDown(countDownView, countDownTipView, 3);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Returns an empty string here, which callers read as no sound for the next step.
     */
    public String getPrepareNextStepMusic() {
        return "";
    }

    /**
     * Returns an empty string here, so showCountDownViews plays nothing before counting down.
     */
    public String getCountDownMusic() {
        return "";
    }

    /**
     * Fades the view in and grows it from 60% to full size over 4 s, then calls the callback; for
     * example, at ratio 0.5 the alpha is 0.5 and the scale is 0.6 + 0.4 × 0.5 = 0.8.
     */
    public void showLottieAnimationView(final View lottieAnimationView, final AnimEndCallBack animEndCallBack) {
        if (lavValueAnimator != null) {
            lavValueAnimator.removeAllUpdateListeners();
            lavValueAnimator.removeAllListeners();
            lavValueAnimator.cancel();
        }
        lavValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        lavValueAnimator.setDuration(4 * 1000);
        lavValueAnimator.addUpdateListener(animation -> {
            float ratio = (float) lavValueAnimator.getAnimatedValue();
            lottieAnimationView.setAlpha(ratio);
            float scale = 0.6f + 0.4f * ratio;
            lottieAnimationView.setScaleX(scale);
            lottieAnimationView.setScaleY(scale);
        });
        lavValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Snaps to the exact end state, so the view is fully opaque and at full size even
                // if the last frame landed slightly short of 1.
                lottieAnimationView.setAlpha(1f);
                lottieAnimationView.setScaleX(1f);
                lottieAnimationView.setScaleY(1f);
                if (animEndCallBack != null) {
                    animEndCallBack.complete();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lavValueAnimator.start();
        // Visibility and the wave animation are switched on right after the fade starts; they do
        // not wait for it to finish.
        mBreatheSleepPrepareView.setLottieAnimationViewVisibility(View.VISIBLE);
        mBreatheSleepPrepareView.playLottieAnimation("breathe_circle_wave.json");
    }

    /**
     * Recursive count-down: each call shows the glyph for countDownNum and runs a one-second
     * zoom-and-fade, and its onAnimationEnd calls this method again with countDownNum - 1. From 3
     * this gives three steps of about 3 s in total. Any call cancels the shared animator first, so
     * a fade started meanwhile stops the chain.
     */
    public void startCountDown(final IconTextView countDownView, final View countDownTipView, int countDownNum) {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        // Exit of the recursion: clears the count-down flag and hands off to finishCountDownAnim
        // without animating.
        if (countDownNum == 0) {
            isCountDowning = false;
            finishCountDownAnim();
            return;
        }
        // Numbers other than 3, 2 and 1 keep whatever glyph the view already shows.
        switch (countDownNum) {
            case 3:
                countDownView.setIconText("&#xe6b3;");
                break;
            case 2:
                countDownView.setIconText("&#xe6b4;");
                break;
            case 1:
                countDownView.setIconText("&#xe6b6;");
                break;
        }
        int finalCountDownNum = countDownNum;
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            float ratio = (float) animation.getAnimatedValue();
            // Over one second the glyph grows from 1.0× to 1.2× while its alpha falls from 0.9 to
            // 0; at ratio 0.5 that is scale 1.1 and alpha 0.45.
            float scale = 1f + 0.2f * ratio;
            countDownView.setScaleX(scale);
            countDownView.setScaleY(scale);
            countDownView.setAlpha(0.9f * (1f - ratio));
            // The tip view fades out only during the last step, so it stays visible through 3 and
            // 2.
            if (finalCountDownNum == 1 && countDownTipView != null) {
                countDownTipView.setAlpha(1f - ratio);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains the next number; because the listener sits on the shared animator,
                // removing its listeners elsewhere ends the chain.
                startCountDown(countDownView, countDownTipView, finalCountDownNum - 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public void finishCountDownAnim() {

    }

    /**
     * Fades the views from transparent to opaque over duration seconds (for example, 0.5 gives 500
     * ms) and then calls the callback. It takes over the shared animator, so a running count-down
     * or other fade stops.
     */
    public void showViews(final AnimEndCallBack animEndCallBack, final float duration, final
    View... views) {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration((long) (duration * 1000f));
        valueAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            for (View view : views) {
                view.setAlpha(alpha);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is set at the end, so a view that starts GONE fades invisibly and
                // appears opaque only when the animation completes.
                for (View view : views) {
                    view.setVisibility(View.VISIBLE);
                    view.setAlpha(1f);
                }
                if (animEndCallBack != null) {
                    animEndCallBack.complete();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Mirror of showViews: alpha goes from 1 to 0 over duration seconds, then the views are set
     * GONE.
     */
    public void hideViews(final AnimEndCallBack animEndCallBack, final float duration, final
    View... views) {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration((long) (duration * 1000f));
        valueAnimator.addUpdateListener(animation -> {
            float alpha = 1f - (float) animation.getAnimatedValue();
            for (View view : views) {
                view.setAlpha(alpha);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (View view : views) {
                    view.setVisibility(View.GONE);
                    // Alpha goes back to 1 while the view is GONE, so a later plain
                    // setVisibility(VISIBLE) does not leave it transparent.
                    view.setAlpha(1f);
                }
                if (animEndCallBack != null) {
                    animEndCallBack.complete();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Halts the current screen activity: it cancels the shared and Lottie animators, pauses both
     * players while keeping their media loaded, and cancels the step timer.
     */
    public void cancelOrPause() {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        if (lavValueAnimator != null) {
            lavValueAnimator.removeAllUpdateListeners();
            lavValueAnimator.removeAllListeners();
            lavValueAnimator.cancel();
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
        if (playerBreathe != null) {
            playerBreathe.setPlayWhenReady(false);
        }
        // Unlike pause(), the step timer is cancelled here rather than paused.
        cancelRunCountTime();
    }

    /**
     * Allocates title and time to the item count. For each item whose prepare_id exists in Realm,
     * it appends the model to list, fills title and time at the item's own index, and copies the
     * type and name back onto the item. Items with no model leave a null title and a time of 0. It
     * must run before startDownLoad, which writes into these arrays without allocating them.
     */
    public void initList() {
        title = new String[items.size()];
        time = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // A count query first, so findFirst runs only when a match exists.
            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", items.get(i).getID()).findAll().size() > 0) {
                SleepPrepareModel model = realm.where(SleepPrepareModel.class).equalTo("prepare_id", items.get(i).getID()).findFirst();
                list.add(model);
                title[i] = model.getPrepare_title();
                time[i] = items.get(i).getSettingTime();

                // 给items赋值
                items.get(i).setPrepareType(model.getPrepare_type());
                items.get(i).setName(model.getPrepare_title());
            }
        }
    }

    /**
     * Rebuilds list from Realm, queues the first file of each cadence whose local copy is missing,
     * and computes onceBreatheTime from the first model. It then either reports completion at once
     * or starts the batch download.
     */
    public void startDownLoad() {
        // Cleared first so that calling this after initList does not add each model twice.
        list.clear();
        for (int i = 0; i < items.size(); i++) {
            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", items.get(i).getID()).findAll().size() > 0) {
                SleepPrepareModel model = realm.where(SleepPrepareModel.class).equalTo("prepare_id", items.get(i).getID()).findFirst();
                list.add(model);
                title[i] = model.getPrepare_title();
                time[i] = items.get(i).getSettingTime();

                // 给items赋值
                items.get(i).setPrepareType(model.getPrepare_type());
                items.get(i).setName(model.getPrepare_title());
            }
        }
        // Each model may carry two cadence JSON arrays; only the first entry of each array is
        // checked for a local file.
        for (SleepPrepareModel model : list) {
            if (!TextUtils.isEmpty(model.getPrepare_cadence())) {
                List<SleepBreatheMusicModel> sleepBreatheMusicModels = null;
                try {
                    sleepBreatheMusicModels = JSON.parseArray(model.getPrepare_cadence(), SleepBreatheMusicModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or unparsable first cadence is skipped; the second cadence is still
                // checked.
                if (!ListUtils.isEmpty(sleepBreatheMusicModels)) {
                    SleepBreatheMusicModel sleepBreatheMusicModel = sleepBreatheMusicModels.get(0);
                    if (!sleepBreatheMusicModel.isExist()) {
                        downLoadModels.add(new DownLoadModel(sleepBreatheMusicModel.getCadence_url(), sleepBreatheMusicModel.getRealPath(), sleepBreatheMusicModel.getCadence_url_etag()));
                    }
                }
            }
            if (!TextUtils.isEmpty(model.getPrepare_cadence2())) {
                List<SleepBreatheMusicModel> sleepBreatheMusicModels = JSON.parseArray(model.getPrepare_cadence2(), SleepBreatheMusicModel.class);
                // The second cadence is the last check in the loop body, so continue here only
                // skips to the next model.
                if (ListUtils.isEmpty(sleepBreatheMusicModels)) {
                    continue;
                }
                SleepBreatheMusicModel sleepBreatheMusicModel = sleepBreatheMusicModels.get(0);
                if (!sleepBreatheMusicModel.isExist()) {
                    downLoadModels.add(new DownLoadModel(sleepBreatheMusicModel.getCadence_url(),
                            sleepBreatheMusicModel.getRealPath(), sleepBreatheMusicModel.getCadence_url_etag()));
                }
            }
        }

        // The per-pass breathing length comes from the first stored model only.
        if (!ListUtils.isEmpty(list)) {
            initOnceBreatheTime(list.get(0));
        }

        // Nothing to fetch: isLoadingMusic is cleared and onDownLoadFinish runs synchronously
        // inside this call.
        if (ListUtils.isEmpty(downLoadModels)) {
            isLoadingMusic = false;
            onDownLoadFinish();
        } else {
            // isLoadingMusic stays true until the listener has counted every file as verified.
            isLoadingMusic = true;
            downLoadMulti(downLoadModels);
            Utils.showToast(mBreatheSleepPrepareView.getActivity(), "正在下载必要的文件，请稍后");
        }
    }

    /**
     * Resets the success count and starts all downloads in parallel. On a connected non-Wi-Fi
     * network without the cellularDataDownload preference, it shows a confirmation dialog instead
     * and returns. Confirming saves the preference and calls this method again, and that call now
     * passes the check. With no connection the check is false, so the download is queued anyway.
     */
    private void downLoadMulti(List<DownLoadModel> downLoadModels) {
        successCount = 0;
        if (NetUtils.isConnected(mBreatheSleepPrepareView.getActivity())
                && !NetUtils.isWifi(mBreatheSleepPrepareView.getActivity())
                && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(mBreatheSleepPrepareView.getActivity()
                    , new Utils.OnDialogCommitClick() {
                        @Override
                        public void onClick() {
                            BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                            downLoadMulti(downLoadModels);
                        }
                    });
            return;
        }
        // Posts the wait message on the Otto bus before the tasks are created.
        OttoBus.getInstance().post(new ToastModel(mBreatheSleepPrepareView.getActivity().getResources().getString(R.string.str_tips_wait_load_data)));

        XinChaoFileDownloadListener xinChaoFileDownloadListener = new XinChaoFileDownloadListener(mBreatheSleepPrepareView.getActivity(), downLoadModels) {
            // Called once per file that finished with a matching etag; with 3 queued files,
            // onDownLoadFinish runs on the third call. The count still rises after the activity is
            // destroyed or finishing, but completion is not reported then.
            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask baseDownloadTask) {
                successCount++;

                if (!mBreatheSleepPrepareView.getActivity().isDestroyed() && !mBreatheSleepPrepareView.getActivity().isFinishing()) {
                    if (null != downLoadModels) {
                        if (successCount >= downLoadModels.size()) {
                            isLoadingMusic = false;
                            ToastUtils.showCenterMsg("文件下载完成");
                            onDownLoadFinish();
                        }
                    }
                }
            }

            @Override
            public void checkEtagError(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            public void totalProgress(float progress) {

            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(xinChaoFileDownloadListener);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel temp : downLoadModels) {
            // Each task saves to the model's fileName, which startDownLoad filled from the
            // cadence's getRealPath.
            BaseDownloadTask task = FileDownloader.getImpl().create(temp.getUrl());
            task.setPath(temp.getFileName());
            tasks.add(task);
        }
        // Each task is retried up to 2 more times automatically; downloadTogether runs the tasks
        // in parallel rather than one after another.
        queueSet.setAutoRetryTimes(2);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Empty in this class; reached from startDownLoad when nothing needs downloading, or from the
     * listener after the last verified file.
     */
    public void onDownLoadFinish() {

    }


    /**
     * One-second CountDownTimer that forwards each tick and the finish to the presenter's
     * onCountDownTick and onCountDownFinish.
     */
    private class PrepareTimeCount extends CountDownTimer {

        public PrepareTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            BasePreparePresenter.this.onCountDownTick(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            BasePreparePresenter.this.onCountDownFinish();
        }
    }

    /**
     * Cancels any running prepare timer first, so only one timer delivers ticks; ticks arrive
     * about once per second.
     */
    public void startPrepareTimeCount(long millisInFuture) {
        if (null != prepareTimeCount) {
            prepareTimeCount.cancel();
        }
        prepareTimeCount = new PrepareTimeCount(millisInFuture, 1000);
        prepareTimeCount.start();
    }

    /**
     * Built lazily on the first asset playback, at 0.8 volume.
     */
    private void initPlayer() {
        simpleExoPlayer = new ExoPlayer.Builder(mBreatheSleepPrepareView.getActivity()).build();
        simpleExoPlayer.setVolume(0.8f);
    }

    public void playAssetsMusic(String assetsName) {
        if (null == simpleExoPlayer) {
            initPlayer();
        }
        // Stops the current asset before the new one is loaded, so two sounds never overlap on
        // this player.
        simpleExoPlayer.stop();
        ExoPlayerUtils.playAssets(mBreatheSleepPrepareView.getActivity(), simpleExoPlayer, assetsName, true);
    }

    /**
     * A new breathe player is built on every call after the previous one is stopped and released.
     */
    public void playBreatheMusic(String url) {
        if (null != playerBreathe) {
            playerBreathe.stop();
            playerBreathe.release();
        }
        initBreathePlayer();
        ExoPlayerUtils.playFile(mBreatheSleepPrepareView.getActivity(), playerBreathe, url, true, true, "");
    }

    private void initBreathePlayer() {
        playerBreathe = new ExoPlayer.Builder(mBreatheSleepPrepareView.getActivity()).build();
        playerBreathe.setVolume(0.8f);
    }

    /**
     * type 1 selects the first cadence and any other value selects the second. If the cadence JSON
     * is empty or fails to parse, it returns before playing. If the breath steps are empty, the
     * music still plays but no steps start. startTime is stamped only after the music starts, and
     * exerciseTime must already be set.
     */
    public void playBreatheRunModels(SleepPrepareModel model, int type) {
        List<SleepBreatheMusicModel> sleepBreatheMusicModels = null;
        try {
            sleepBreatheMusicModels = JSON.parseArray(type == 1 ? model.getPrepare_cadence() :
                    model.getPrepare_cadence2(), SleepBreatheMusicModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ListUtils.isEmpty(sleepBreatheMusicModels)) {
            return;
        }
        SleepBreatheMusicModel sleepBreatheMusicModel = sleepBreatheMusicModels.get(0);
        playBreatheMusic(sleepBreatheMusicModel.getRealPath());
        List<BreatheRunModel> breatheRunModels = JSON.parseArray(model.getPrepare_breath(), BreatheRunModel.class);
        if (ListUtils.isEmpty(breatheRunModels)) {
            return;
        }
        startTime = System.currentTimeMillis();
        runListBreatheStep(breatheRunModels, sleepBreatheMusicModels, 0);
    }

    /**
     * Runs one breathing step: it vibrates, then times the step for getTime() seconds (for
     * example, 4 becomes 4000 ms). Each tick reports overall progress and, within the last 2 s of
     * the exercise, starts the volume fade. On finish it moves to the next step; after the last
     * step it restarts at step 0 while the exercise time has not yet run out, and otherwise
     * reports completion.
     */
    public void runListBreatheStep(final List<BreatheRunModel> breatheRunModels, final List<SleepBreatheMusicModel> sleepBreatheMusicModels, final int index) {
        final BreatheRunModel breatheRunModel = breatheRunModels.get(index);
        doVibrator();
        startCountDownForTime(breatheRunModel.getTime() * 1000L, new TimeCountDownListener() {
            @Override
            public void onTick() {
                // Progress is elapsed time over exerciseTime; with exerciseTime 60000 and 45000 ms
                // remaining, it is 1 - 45000/60000 = 0.25.
                long remainTime = startTime + exerciseTime - System.currentTimeMillis();
                onBreatheProgress(1f - remainTime * 1f / exerciseTime);
                if (remainTime <= 2000 && !isDownMusic) {
                    downPlayerVolume();
                }
            }

            @Override
            public void onFinish() {
                if (breatheRunModels.size() > index + 1) {
                    runListBreatheStep(breatheRunModels, sleepBreatheMusicModels, index + 1);
                } else {
                    // Time is checked only when a full pass ends, so a pass that begins just
                    // before the deadline still runs all of its steps before completion is
                    // reported.
                    if (startTime + exerciseTime > System.currentTimeMillis()) {
                        runListBreatheStep(breatheRunModels, sleepBreatheMusicModels, 0);
                    } else {
                        // Progress is pushed to exactly 1 before completion, because the last tick
                        // may have reported less.
                        onBreatheProgress(1f);
                        onBreatheComplete();
                    }
                }
            }
        });
    }

    public void onBreatheProgress(float ratio) {

    }

    public void onBreatheComplete() {

    }

    /**
     * Static, so the timer holds the presenter only through its listener; ticks and finish are
     * passed on without the remaining time.
     */
    private static class RunTimeCount extends XinChaoTimer {

        private TimeCountDownListener mTimeCountDownListener;

        public RunTimeCount(long millisInFuture, long countDownInterval,
                            TimeCountDownListener listener) {
            super(millisInFuture, countDownInterval);
            mTimeCountDownListener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTimeCountDownListener != null) {
                mTimeCountDownListener.onTick();
            }
        }

        @Override
        public void onFinish() {
            if (mTimeCountDownListener != null) {
                mTimeCountDownListener.onFinish();
            }
        }
    }


    public interface TimeCountDownListener {
        void onTick();

        void onFinish();
    }

    public interface AnimEndCallBack {
        void complete();
    }


    /**
     * Builds the label for a step: the first title, plus the second title on a new line when
     * present. Only when the result is empty does it fall back to a text chosen by breathe type
     * and, for types 1 and 2, by abdominal type. For example, type 2 with abdominal type 1 gives
     * the expiration_nose string. Types not listed leave the empty value unchanged.
     */
    public String nextBreatheStep(BreatheRunModel breatheRunModel) {
        String value = breatheRunModel.getFirstTitleCh();
        if (!TextUtils.isEmpty(breatheRunModel.getSecondTitleCh())) {
            value += "\n" + breatheRunModel.getSecondTitleCh();
        }
        if (TextUtils.isEmpty(value)) {
            switch (breatheRunModel.getBreatheType()) {
                case 1:
                    //吸气
                    switch (breatheRunModel.getAbdominalType()) {
                        // Abdominal type 1 picks the first variant; every other value picks the
                        // second.
                        case 1:
                            value = mBreatheSleepPrepareView.getActivity().getString(R.string.str_breathe_type_inspiratory_nose);
                            break;
                        default:
                            value = mBreatheSleepPrepareView.getActivity().getString(R.string.str_breathe_type_inspiratory_nose2);
                            break;
                    }
                    break;
                case 2:
                    //呼气
                    switch (breatheRunModel.getAbdominalType()) {
                        case 1:
                            //鼻子吐气
                            value = mBreatheSleepPrepareView.getActivity().getString(R.string.str_breathe_type_expiration_nose);
                            break;
                        default:
                            value = mBreatheSleepPrepareView.getActivity().getString(R.string.str_breathe_type_expiration_nose2);
                            break;
                    }
                    break;
                case 3:
                    //鼻子吸气，嘴吸气
                    value = mBreatheSleepPrepareView.getActivity().getString(R.string.str_breathe_type_inspiratory_mouth);
                    break;
                case 4:
                    //鼻子吐气，嘴吐气
                    value = mBreatheSleepPrepareView.getActivity().getString(R.string.str_breathe_type_expiration_mouth);
                    break;

                case 0:
                    //不呼吸，憋气
                    value = mBreatheSleepPrepareView.getActivity().getString(R.string.str_breathe_type_hold);
                    break;
                case 5:
                    //正常呼吸，休息
                    value = "休息一下";
                    break;

                case 7:
                    value = "准备阶段";
                    break;
                case 8:
                    value = "结束练习";
                    break;
            }
        }
        return value;
    }

    /**
     * Cancels any earlier step timer so that only one step is timed at a time; ticks come at 1000
     * ms intervals.
     */
    public void startCountDownForTime(long time, final TimeCountDownListener timeCountDownListener) {
        cancelRunCountTime();
        runTimeCount = new RunTimeCount(time, 1000, timeCountDownListener);
        runTimeCount.start();
    }

    /**
     * Dropping the reference makes later pause(), resume() and cancelRunCountTime() do nothing
     * until a new step timer starts.
     */
    public void resetRunCountTime() {
        cancelRunCountTime();
        runTimeCount = null;
    }

    public void cancelRunCountTime() {
        if (runTimeCount != null) {
            runTimeCount.cancel();
        }
    }

    public long getExerciseTime() {
        return exerciseTime;
    }

    /**
     * Exercise length in millis; it is read on every tick as the progress divisor and by the
     * loop-or-finish check.
     */
    public void setExerciseTime(long exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Sums the step durations in seconds of one model; steps of 4, 7 and 8 give 19. Any exception
     * while parsing or summing is caught, and the sum gathered so far is kept.
     */
    private void initOnceBreatheTime(SleepPrepareModel sleepPrepareModel) {
        onceBreatheTime = 0;
        try {
            List<BreatheRunModel> breatheRunModels = JSON.parseArray(sleepPrepareModel.getPrepare_breath(), BreatheRunModel.class);
            for (BreatheRunModel breatheRunModel : breatheRunModels) {
                onceBreatheTime += breatheRunModel.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In seconds, the same unit as BreatheRunModel.getTime before runListBreatheStep scales it to
     * millis.
     */
    public long getOnceBreatheTime() {
        return onceBreatheTime;
    }

    public void setBreatheMinute(int breatheMinute) {
        this.mBreatheMinute = breatheMinute;
    }

    public int getBreatheMinute() {
        return mBreatheMinute;
    }

    public long getBreatheNum() {
        return breatheNum;
    }

    public void setBreatheNum(long breatheNum) {
        this.breatheNum = breatheNum;
    }

    /**
     * Pauses without saving the play state, so a later resume() restores whatever pause() last
     * recorded.
     */
    public void pauseBreathePlayer() {
        if (playerBreathe != null) {
            playerBreathe.setPlayWhenReady(false);
        }
    }

    /**
     * Cancels all three animators, stops and releases both players, cancels the step timer and
     * closes Realm; this is the last call on the presenter.
     */
    public void release() {
        if (downValueAnimator != null) {
            downValueAnimator.removeAllUpdateListeners();
            downValueAnimator.removeAllListeners();
            downValueAnimator.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        if (lavValueAnimator != null) {
            lavValueAnimator.removeAllUpdateListeners();
            lavValueAnimator.removeAllListeners();
            lavValueAnimator.cancel();
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
        if (playerBreathe != null) {
            playerBreathe.stop();
            playerBreathe.release();
        }
        cancelRunCountTime();
        // Realm objects held in list come from this instance and cannot be read once it is closed.
        realm.close();
    }

    /**
     * Records whether the breathe player was set to play before pausing it, and pauses the step
     * timer rather than cancelling it, so resume() continues the same step.
     */
    public void pause() {
        if (playerBreathe != null) {
            breathePlayerIsPlaying = playerBreathe.getPlayWhenReady();
            playerBreathe.setPlayWhenReady(false);
        }
        if (runTimeCount != null) {
            runTimeCount.pause();
        }
    }

    /**
     * Restores the saved play state and resumes the paused step timer; it has no effect on
     * animators or the asset player.
     */
    public void resume() {
        if (playerBreathe != null) {
            playerBreathe.setPlayWhenReady(breathePlayerIsPlaying);
        }
        if (runTimeCount != null) {
            runTimeCount.resume();
        }
    }

    /**
     * Switches the recent media mode to 2 and sends the stop action as a broadcast limited to this
     * app's own package.
     */
    public void sendBroStopLazyMusic() {
        RecentMediaTypeHleper.changeMode(2);
        Intent intent = new Intent();
        intent.setPackage(XinChaoMusicHelper.getContext().getPackageName());
        intent.setAction("com.google.android.exoplayer.stop");
        XinChaoMusicHelper.getContext().sendBroadcast(intent);
    }


    /**
     * Fades the breathe player's volume from 1 to 0 over one second (0.5 at the halfway point),
     * then pauses it and resets the volume.
     */
    private void downPlayerVolume() {
        if (downValueAnimator != null) {
            downValueAnimator.removeAllUpdateListeners();
            downValueAnimator.removeAllListeners();
            downValueAnimator.cancel();
        }
        downValueAnimator = ValueAnimator.ofFloat(1f, 0f);
        downValueAnimator.setDuration(1000);
        downValueAnimator.addUpdateListener(animation -> {
            float volume = (float) animation.getAnimatedValue();
            playerBreathe.setVolume(volume);
        });
        downValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playerBreathe.setPlayWhenReady(false);
                // Volume is restored after the pause so the next playback is not silent.
                playerBreathe.setVolume(1);
                isDownMusic = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        downValueAnimator.start();
        // Set after start(); onTick checks this flag on the next tick, so the fade is not
        // restarted while it runs.
        isDownMusic = true;
    }
}
