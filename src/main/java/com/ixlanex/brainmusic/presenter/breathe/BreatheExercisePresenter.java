/*
 * Runs a guided breathing exercise screen. The constructor loads the breath item from the server
 * and checks audio access, then saves the item to the local database and starts the media
 * download. onDownLoadFinish turns the saved minute setting into a breath count and an exercise
 * time. start() plays a countdown through the base presenter, finishCountDownAnim starts the
 * current stage, and each step arrives in runListBreatheStep, which sets the tip text, the view
 * action and a scale animation. isExercising gates pause, resume and the start button. Settings
 * come from one SPHelper file and are read again when the settings screen returns.
 */
package com.ixlanex.brainmusic.presenter.breathe;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.BreathInfo;
import com.google.gson.Gson;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.VibratorHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.dao.BaseDao;
import com.ixlanex.brainmusic.dao.SleepPrepareDao;
import com.ixlanex.brainmusic.model.BreatheRunModel;
import com.ixlanex.brainmusic.model.SleepBreatheMusicModel;

import java.util.ArrayList;
import java.util.List;

public class BreatheExercisePresenter extends BasePreparePresenter {

    /**
     * ACTION_SPREAD, ACTION_SHRINK and ACTION_SUSPENSION are the codes passed to startByAction.
     * Breathe types 2 and 4 send SPREAD even though they shrink the scale view. Types 1 and 3 send
     * SHRINK while they grow it.
     */
    public static final int ACTION_SPREAD = 6601;
    public static final int ACTION_SHRINK = 6602;
    /**
     * Separate preferences file where start() records the id of the last exercise begun.
     */
    private static final String LAST_BREATHE_FILE = "last.breathe";
    private static final String LAST_BREATHE_ID = "last.breathe.id";
    public static final int ACTION_SUSPENSION = 6603;

    /**
     * Request code for the settings screen; doActivityResult matches on it to reload the settings
     * and resume.
     */
    private static final int REQUEST_BREATHE_SET = 9001;
    private SPHelper spHelper;
    private VibratorHelper vibratorHelper;
    private int prepare_id;
    private ValueAnimator floatValueAnimator;
    /**
     * Static, so one scale animator is shared by every instance and by the static scale helpers.
     * Each new scale animation tears down the one held here before replacing it.
     */
    private static ValueAnimator scaleValueAnimator;
    /**
     * Vibration feedback flag, read from "breathe.guide.touch.tip" by initBreatheSet; doVibrator
     * only vibrates while it is true.
     */
    private boolean isOpenFeelBack;
    /**
     * Background music type from "breathe.guide.id" (default 1), compared by checkChangeBgMusic to
     * spot a change made in settings.
     */
    private int backgroundMusicType;
    /**
     * True from the end of the countdown until the exercise completes, is stopped or is restarted.
     * pause, resume, start and checkChangeBgMusic all branch on it.
     */
    private boolean isExercising;

    public BreatheExercisePresenter(Intent intent, BreatheSleepPrepareView mBreatheSleepPrepareView) {
        super(mBreatheSleepPrepareView);
        // A missing extra gives id 0, which is still sent to the server and used in preference
        // keys.
        prepare_id = intent.getIntExtra("sleep.prepare.id", 0);
        spHelper = new SPHelper("breathe.guide.set.file");
        mBreatheSleepPrepareView.setBackIconText("&#xe61f;");
        mBreatheSleepPrepareView.setBackIconTextViewAlpha(0.6f);
        mBreatheSleepPrepareView.setSetIconText("&#xe61a;");
        mBreatheSleepPrepareView.setSetIconTextViewAlpha(0.6f);
        // Window and vibration settings are applied before any data loads, so they take effect
        // even if the request fails.
        initBreatheSet();
        backgroundMusicType = (int) spHelper.getLong("breathe.guide.id", 1L);
        // The request is tied to the view's lifecycle. A network error finishes the activity with
        // a toast, and onCache, onComplete and onStart do nothing.
        CoHttp.api(SleepListApi.class).getBreathDetail(prepare_id)
                .call(mBreatheSleepPrepareView.getCoLifeCycle(), new CoCallBack<BreathInfo>() {
                    @Override
                    public void onSuccess(BreathInfo breathInfo) {
                        mBreatheSleepPrepareView.setTitleText(breathInfo.getPrepare_title());
                        AudioAuthHelper.auth(new AudioAuthHelper.Listener() {
                            @Override
                            public void auth(int type, String message, List<MusicMeta> musicMetas) {
                                // A positive type means access is granted; any other value
                                // finishes the screen with a toast. When music metadata comes
                                // back, the cadence and breath fields of its first entry overwrite
                                // the server values.
                                if (type > 0) {
                                    if (!ListUtils.isEmpty(musicMetas)) {
                                        breathInfo.setPrepare_cadence(musicMetas.get(0).getPrepare_cadence());
                                        breathInfo.setPrepare_cadence2(musicMetas.get(0).getPrepare_cadence2());
                                        breathInfo.setPrepare_breath(musicMetas.get(0).getPrepare_breath());
                                    }
                                    // title and time are sized after this add, so their lengths
                                    // always match items.
                                    items.add(new SleepPrepareItem(prepare_id, 10, breathInfo.getPrepare_icon_big()));
                                    title = new String[items.size()];
                                    time = new int[items.size()];
                                    SleepPrepareDao sleepPrepareDao = new SleepPrepareDao();

                                    // The DAO reads a JSON array, so the single item is wrapped in
                                    // a one-element list before Gson serialises it.
                                    List<BreathInfo> breathInfoList = new ArrayList<BreathInfo>();
                                    breathInfoList.add(breathInfo);


                                    // The download starts only after the database write succeeds.
                                    // If the write fails, the screen closes and a message is shown.
                                    sleepPrepareDao.createOrUpdateAllFromJson(new Gson().toJson(breathInfoList), new BaseDao.TransactionListener() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            startDownLoad();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mBreatheSleepPrepareView.getActivity().finish();
                                            ToastUtils.showCenterMsg("练习加载失败，请稍后重试");
                                        }
                                    });
                                } else {
                                    mBreatheSleepPrepareView.getActivity().finish();
                                    ToastUtils.showCenterMsg("该项目需要会员权限");
                                }
                            }
                        }, new PayProduct(breathInfo.getPrepare_title(), breathInfo.getFunc_type(), breathInfo.getFunc_id(), breathInfo.getPrice(), breathInfo.getPrice_origin()));
                    }

                    @Override
                    public void onError(CoApiError coApiError) {
                        mBreatheSleepPrepareView.getActivity().finish();
                        ToastUtils.showCenterMsg("练习加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onCache(BreathInfo result) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * The helper is created lazily on first use and then reused, so no vibrator is set up while
     * feedback is off.
     */
    @Override
    public void doVibrator() {
        if (isOpenFeelBack) {
            if (vibratorHelper == null) {
                vibratorHelper = new VibratorHelper(mBreatheSleepPrepareView.getActivity());
            }
            vibratorHelper.vibratorShort();
        }
    }

    @Override
    public void onBreatheProgress(float progress) {
        mBreatheSleepPrepareView.setCycleProgressBarProgress(progress);
    }

    /**
     * Clearing isExercising here turns later pause and resume calls into no-ops and makes start()
     * begin a new run instead of stopping.
     */
    @Override
    public void onBreatheComplete() {
        super.onBreatheComplete();
        pauseBreathePlayer();
        isExercising = false;
        mBreatheSleepPrepareView.setContentTipText("");
        mBreatheSleepPrepareView.setCoBreathParticlesViewVisibility(View.INVISIBLE);
        mBreatheSleepPrepareView.showFinishDialog();
    }

    /**
     * Any earlier float animator is cancelled first so only one runs. The view bobs between
     * translationY 12 and 0, taking 1500 ms each way, reversing forever until cancelFloatAnim.
     */
    public void startFloatAnim(View view) {
        cancelFloatAnim();
        floatValueAnimator = ObjectAnimator.ofFloat(view, "translationY", 12, 0);
        floatValueAnimator.setDuration(1500);
        floatValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        floatValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatValueAnimator.start();
    }

    /**
     * Listeners are removed before cancel so no end or cancel callback reaches them. The field
     * keeps the cancelled animator.
     */
    private void cancelFloatAnim() {
        if (floatValueAnimator != null) {
            floatValueAnimator.removeAllUpdateListeners();
            floatValueAnimator.removeAllListeners();
            floatValueAnimator.cancel();
        }
    }

    /**
     * Ignored during the countdown. Opens settings for a result, keyed by this exercise id, then
     * pauses; the pause does nothing unless an exercise is running.
     */
    @Override
    public void doSet() {
        if (isCountDowning) return;
        ARouter.getInstance().build("/activity/BreatheSetActivity").withInt("breathe.id", prepare_id).navigation(mBreatheSleepPrepareView.getActivity(), REQUEST_BREATHE_SET);
        pause();
    }

    /**
     * isExercising is set before the stage check, so with no loaded stage the button still shows
     * the stop text and the exercise views stay hidden.
     */
    @Override
    public void finishCountDownAnim() {
        cancelFloatAnim();
        isExercising = true;
        mBreatheSleepPrepareView.setExerciseText("结束练习");
        mBreatheSleepPrepareView.setCycleProgressBarVisibility(View.VISIBLE);
        mBreatheSleepPrepareView.getCycleProgressBar().setAlpha(0.3f);
        mBreatheSleepPrepareView.setExerciseAlpha(0.3f);

        if (currentStage == null) return;
        mBreatheSleepPrepareView.setContentTipVisibility(View.VISIBLE);
        playBreatheRunModels(currentStage, backgroundMusicType);
        mBreatheSleepPrepareView.getExerciseLinearLayout().setAlpha(1);
        mBreatheSleepPrepareView.getExerciseLinearLayout().setVisibility(View.VISIBLE);
        mBreatheSleepPrepareView.setLottieAnimationViewVisibility(View.VISIBLE);
        mBreatheSleepPrepareView.playLottieAnimation("breathe_circle_wave.json");
        mBreatheSleepPrepareView.setCoBreathParticlesViewVisibility(View.VISIBLE);
    }

    /**
     * index must be valid for breatheRunModels. The base class handles the step first, then the
     * tip, view action and scale animation are set from that step.
     */
    @Override
    public void runListBreatheStep(List<BreatheRunModel> breatheRunModels, List<SleepBreatheMusicModel> breatheMusicModels, int index) {
        super.runListBreatheStep(breatheRunModels, breatheMusicModels, index);
        BreatheRunModel breatheRunModel = breatheRunModels.get(index);
        mBreatheSleepPrepareView.setContentTipText(nextBreatheStep(breatheRunModel));
        changeBreatheAction(breatheRunModel);
        scaleViewByBreatheRunModel(mBreatheSleepPrepareView.getAnimContainerRelativeLayout(), breatheRunModel);
    }

    // Breathe types 1 and 3 grow the view, 2 and 4 shrink it; other types leave it as is
    public static void scaleViewByBreatheRunModel(View view, BreatheRunModel breatheRunModel) {
        // The step time in seconds becomes milliseconds; a time of 4 gives a 4000 ms animation.
        switch (breatheRunModel.getBreatheType()) {
            case 2:
            case 4:
                scaleSmall(view, (long) breatheRunModel.getTime() * 1000);
                break;
            case 1:
            case 3:
                scaleBig(view, (long) breatheRunModel.getTime() * 1000);
                break;
        }
    }

    /**
     * Type 0 sends SUSPENSION, types 2 and 4 send SPREAD, and types 1 and 3 send SHRINK. Any other
     * type sends no action.
     */
    private void changeBreatheAction(BreatheRunModel breatheRunModel) {
        switch (breatheRunModel.getBreatheType()) {
            case 0:
                mBreatheSleepPrepareView.startByAction(breatheRunModel.getTime(), ACTION_SUSPENSION);
                break;
            case 2:
            case 4:
                mBreatheSleepPrepareView.startByAction(breatheRunModel.getTime(), ACTION_SPREAD);
                break;
            case 1:
            case 3:
                mBreatheSleepPrepareView.startByAction(breatheRunModel.getTime(), ACTION_SHRINK);

                break;
        }
    }

    /**
     * There are three cases. While media downloads, only a toast is shown. While exercising, the
     * button acts as stop: it clears the tip, resets the view, shows the pre-finish toast and
     * clears isExercising. Otherwise it prepares a new run.
     */
    @Override
    public void start() {
        if (isLoadingMusic) {
            Utils.showToast(mBreatheSleepPrepareView.getActivity(), "正在下载必要的文件，请稍后");
            return;
        }
        if (isExercising) {
            mBreatheSleepPrepareView.setContentTipText("");
            mBreatheSleepPrepareView.reset();
            mBreatheSleepPrepareView.showPreFinishToast();
            isExercising = false;
            return;
        }
        mBreatheSleepPrepareView.removeHandler();
        // Other playback and any lazy music are stopped before the countdown so they do not
        // overlap the exercise audio.
        XinChaoMusicHelper.pauseAudio();
        sendBroStopLazyMusic();
        // commit writes synchronously, so the last exercise id is stored before the views start
        // changing.
        mBreatheSleepPrepareView.getActivity().getSharedPreferences(LAST_BREATHE_FILE, Context.MODE_PRIVATE).edit().putInt(LAST_BREATHE_ID, prepare_id).commit();
        updateBreatheMinute();
        mBreatheSleepPrepareView.setSetIconTextViewAlpha(0.3f);
        mBreatheSleepPrepareView.getBackIconTextView().setVisibility(View.GONE);
        mBreatheSleepPrepareView.getTitleTextView().setVisibility(View.GONE);
        // The callback runs after the three listed views are hidden. It swaps the idle views for
        // the countdown number and the preparing tip, then starts the countdown.
        hideViews(() -> {
            mBreatheSleepPrepareView.setLottieAnimationViewVisibility(View.GONE);
            mBreatheSleepPrepareView.setMinuteViewVisibility(View.GONE);
            mBreatheSleepPrepareView.setCycleProgressBarVisibility(View.GONE);
            mBreatheSleepPrepareView.setEasyPickerViewVisibility(View.GONE);
            mBreatheSleepPrepareView.getStartNumIconTextView().setVisibility(View.VISIBLE);
            mBreatheSleepPrepareView.getAnimContainerRelativeLayout().setAlpha(1);
            mBreatheSleepPrepareView.getAnimContainerRelativeLayout().setVisibility(View.VISIBLE);
            mBreatheSleepPrepareView.setTipText("正在准备，请放松\n将注意力集中在呼吸上");
            mBreatheSleepPrepareView.setTipRelativeLayoutVisibility(View.VISIBLE);
            showCountDownViews(mBreatheSleepPrepareView.getStartNumIconTextView(), mBreatheSleepPrepareView.getTipRelativeLayout());
        }, 1f, mBreatheSleepPrepareView.getAnimContainerRelativeLayout(), mBreatheSleepPrepareView.getExerciseLinearLayout(), mBreatheSleepPrepareView.getTipRelativeLayout());
    }

    @Override
    public String getCountDownMusic() {
        return "sleep_prepare_breathe_start.mp3";
    }

    /**
     * Worked example: 5 minutes with a 7-second breath gives floor(300/7) = 42 breaths and 42 × 7
     * × 1000 = 294000 ms. The exercise time is rounded down to whole breaths, and the tip repeats
     * the same count.
     */
    @Override
    public void onDownLoadFinish() {
        mBreatheSleepPrepareView.playLottieAnimation("breathe_circle_wave.json");
        mBreatheSleepPrepareView.setLottieAnimationViewVisibility(View.VISIBLE);
        mBreatheSleepPrepareView.setExerciseText("开始练习");
        mBreatheSleepPrepareView.initCycleProgressBar();
        // With an empty list, the method returns after setting the button and progress bar,
        // leaving currentStage null. finishCountDownAnim then stops early.
        if (ListUtils.isEmpty(list)) return;
        currentStage = list.get(0);
        // Minutes are stored per exercise under "breathe.minute" plus the id, with a default of 5.
        int breatheMinute = (int) spHelper.getLong("breathe.minute" + prepare_id, 5L);
        setBreatheMinute(breatheMinute);
        long breatheNum = (int) Math.floor(breatheMinute * 60f / (getOnceBreatheTime()));
        setBreatheNum(breatheNum);
        setExerciseTime(breatheNum * getOnceBreatheTime() * 1000);
        mBreatheSleepPrepareView.initEasyPickerView(breatheMinute);
        mBreatheSleepPrepareView.setCycleProgressBarProgress(0f);
        startFloatAnim(mBreatheSleepPrepareView.getCycleProgressBar());
        mBreatheSleepPrepareView.setTipText((int) Math.floor(breatheMinute * 60f / getOnceBreatheTime()) + "次呼吸");
    }

    /**
     * On return from settings, whatever the result code, the screen and vibration settings are
     * reloaded, a music change is checked, and then the exercise resumes. resume only acts while
     * exercising.
     */
    @Override
    public void doActivityResult(int requestCode, int resultCode, final Intent data) {
        super.doActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BREATHE_SET:
                initBreatheSet();
                checkChangeBgMusic();
                resume();
                break;
        }

    }

    /**
     * Both settings default to false, so the screen may sleep and there is no vibration unless the
     * user turned them on.
     */
    private void initBreatheSet() {
        if (spHelper.getBol("breathe.guide.screen", false)) {
            mBreatheSleepPrepareView.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mBreatheSleepPrepareView.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        isOpenFeelBack = spHelper.getBol("breathe.guide.touch.tip", false);
    }

    /**
     * Saves the minute choice, then stops both animators. Nulling the static scale animator lets a
     * later instance start clean.
     */
    @Override
    public void release() {
        super.release();
        updateBreatheMinute();
        cancelFloatAnim();
        if (scaleValueAnimator != null) {
            scaleValueAnimator.removeAllUpdateListeners();
            scaleValueAnimator.removeAllListeners();
            scaleValueAnimator.cancel();
            scaleValueAnimator = null;
        }
    }

    /**
     * Static so callers without an instance can stop the shared scale animation.
     */
    public static void cancelScaleAnim() {
        if (scaleValueAnimator != null) {
            scaleValueAnimator.removeAllUpdateListeners();
            scaleValueAnimator.removeAllListeners();
            scaleValueAnimator.cancel();
            scaleValueAnimator = null;
        }
    }

    /**
     * The previous animator's listeners are removed first so its end callback cannot snap the view
     * to the other size. This animation scales from 0.6 to 1 over the given duration and fixes the
     * scale at 1 on end.
     */
    private static void scaleBig(final View view, long duration) {
        if (scaleValueAnimator != null) {
            scaleValueAnimator.removeAllUpdateListeners();
            scaleValueAnimator.removeAllListeners();
            scaleValueAnimator.cancel();
        }
        scaleValueAnimator = ValueAnimator.ofFloat(0.6f, 1f);
        scaleValueAnimator.setDuration(duration);
        scaleValueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        scaleValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(1f);
                view.setScaleY(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleValueAnimator.start();
    }

    /**
     * The mirror of scaleBig: it scales from 1 to 0.6 and fixes 0.6 on end.
     */
    private static void scaleSmall(final View view, long duration) {
        if (scaleValueAnimator != null) {
            scaleValueAnimator.removeAllUpdateListeners();
            scaleValueAnimator.removeAllListeners();
            scaleValueAnimator.cancel();
        }
        scaleValueAnimator = ValueAnimator.ofFloat(1f, 0.6f);
        scaleValueAnimator.setDuration(duration);
        scaleValueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        scaleValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(0.6f);
                view.setScaleY(0.6f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleValueAnimator.start();
    }

    /**
     * The value is written only when a stage is loaded and the picker differs from storage. For
     * example, stored 5 with picker 10 writes 10, while 5 and 5 writes nothing.
     */
    private void updateBreatheMinute() {
        int breatheMinute = getBreatheMinute();
        int oldMinute = (int) spHelper.getLong("breathe.minute" + prepare_id, 5L);
        if (currentStage != null && oldMinute != breatheMinute) {
            spHelper.putLongCommit("breathe.minute" + prepare_id, breatheMinute);
        }
    }

    /**
     * Unlike release, the static scale animator is cancelled but left set.
     */
    @Override
    public void cancelOrPause() {
        super.cancelOrPause();
        cancelFloatAnim();
        if (scaleValueAnimator != null) {
            scaleValueAnimator.removeAllUpdateListeners();
            scaleValueAnimator.removeAllListeners();
            scaleValueAnimator.cancel();
        }
    }


    /**
     * When the music type changed while exercising, the run restarts. isExercising is cleared
     * before start() so start takes the begin path rather than the stop path.
     */
    public void checkChangeBgMusic() {
        long nowType = spHelper.getLong("breathe.guide.id", 1L);
        if (nowType != backgroundMusicType) {
            backgroundMusicType = (int) nowType;
            if (isExercising) {
                pause();
                resetRunCountTime();
                mBreatheSleepPrepareView.reset();
                isExercising = false;
                start();
                ToastUtils.showTopMsg("已重新开始练习");
            }
        }
    }

    /**
     * Only forwarded while exercising, so a pause before or after a run does not reach the base
     * player.
     */
    @Override
    public void pause() {
        if (isExercising) {
            super.pause();
        }
    }

    /**
     * Same guard as pause; resuming outside a run is ignored.
     */
    @Override
    public void resume() {
        if (isExercising) {
            super.resume();
        }
    }
}
