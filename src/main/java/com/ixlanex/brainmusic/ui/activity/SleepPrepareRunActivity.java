/*
 * Runs a bedtime routine made of the preparation items passed in as JSON. initView refreshes
 * breathing data from the server into the local store, then starReal matches each item to a stored
 * model, downloads any missing breathing audio and calls start. loadItem shows one stage at a
 * time. Type 2 stages count down with the plain timer runnable; the other stages run a
 * three-second PrepareTimeCount and then runnableBreatheDeep, which loops the stage's breathing
 * steps until the stage time ends. Both runnables share startTime and targetTime on one Handler,
 * and nextItem advances stage. In preparation mode the last stage leads to a short finish step and
 * then NewSleepRunActivity; in practice mode the screen simply closes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.BreathInfo;
import com.google.gson.Gson;
import com.zenvitor.xinchao.umenglibrary.EventBuilder;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.FangZhengTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.dao.BaseDao;
import com.ixlanex.brainmusic.dao.SleepPrepareDao;
import com.ixlanex.brainmusic.model.BreatheRunModel;
import com.ixlanex.brainmusic.model.SleepBreatheMusicModel;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.service.SleepAlertService;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Every view reference below is assigned by the generated view binder, so none of them may be used
 * before ButterKnife.bind in onCreate.
 */
public class SleepPrepareRunActivity extends BaseHandlerActivity {

    /**
     * The "type" extra is compared with TYPE_PREPARE only: 0 selects the full preparation flow,
     * and any other value gets the practice behaviour.
     */
    private static final int TYPE_PREPARE = 0;
    private static final int TYPE_SIMPLE_PRACTISE = 1;

    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    CycleProgressBar progressTimer;
    TextView tvTimer;
    RelativeLayout layoutTimer;
    TextView tvSleepPrepareNext;
    MyImageView imgBg;
    TextView tvSleepPrepareTimerTitle;
    ImageView imgBreatheBg;
    TextView tvBreatheTotalTime;
    TextSwitcher tvDeepBreatheTimerBits;
    TextSwitcher tvDeepBreatheTimerTen;
    TextSwitcher tvDeepBreatheRunTitle;
    LinearLayout layoutNormalTimerText;
    LinearLayout layoutBreatheTimerText;
    LinearLayout layoutSettingTime;
    LinearLayout llDeepBreatheTimer;
    ImageView blurringView;
    TextView tvIntroTitle;
    TextView tvIntroDesc;
    LinearLayout layoutIntro;
    RelativeLayout root;
    TextView tvTimeSet;
    ImageView imgIntroIcon;

    /**
     * One stored model per remaining item, in item order, filled by starReal; loadItem reads stage
     * settings from here.
     */
    private RealmList<SleepPrepareModel> list = new RealmList<>();
    /**
     * Parsed from the intent extra; each item later receives start and end times and a duration,
     * and the whole list is handed to the sleep screen as JSON.
     */
    private List<SleepPrepareItem> items = new ArrayList<>();
    private String[] title;
    /**
     * Stage lengths in minutes, taken from each item's setting time; loadItem converts them to
     * milliseconds.
     */
    private int[] time;
    /**
     * Starting at -1 means the first setTimeText call always writes both digits, because no real
     * digit equals -1.
     */
    int timeBits = -1, timeTen = -1;
    List<DownLoadModel> downLoadModels = new ArrayList<>();
    private int type = TYPE_PREPARE;
    /**
     * Read in onCreate; together with type it picks the dark or white layout and the text colour
     * of the switchers.
     */
    private boolean darkMode;

    public void onClickBack() {
        finish();
    }

    /**
     * Cleanup runs on every exit path, including the failure toasts. prepareTimeCount stays null
     * until the first breathing stage, so the resulting exception is swallowed. Removing both
     * callbacks stops the timers from touching views after the screen closes, and the service is
     * told to stop breathing audio.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            prepareTimeCount.cancel();
        } catch (Exception e) {
        }
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableBreatheDeep);
        startService(new Intent(SleepPrepareRunActivity.this, SleepAlertService.class).setAction("action.breathe.stop"));
    }

    /**
     * Once the finish step is showing, the button goes straight to the sleep screen. Otherwise it
     * stops both timers first, so the stage being left cannot call nextItem a second time. On the
     * last stage it records an early-end click and ends the routine; on any other stage it moves
     * to the next one.
     */
    public void onClickNext() {
        if (finishStep) {
            startSleepRun();
        } else {
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(runnableBreatheDeep);
            if (stage == (title.length - 1)) {
                clickBuriedPoint("提前结束");
                startSleepRun();
            } else {
                nextItem();
            }
        }
    }

    /**
     * Index of the current stage into items, list, title and time. It is only ever increased, by
     * nextItem.
     */
    private int stage = 0;

    /**
     * Each switcher gets its own pair of animation instances, so the three switchers never share
     * one running Animation object.
     */
    private void initTextSwitcher() {
        Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        Animation in1 = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        Animation out1 = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        Animation in2 = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        Animation out2 = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        // The factory builds the views the switcher swaps between. Text is black only on the white
        // layout, which is used in practice mode without dark mode; every other case uses the dark
        // layout and white text.
        tvDeepBreatheTimerBits.setFactory(() -> {
            FangZhengTextView t = new FangZhengTextView(this);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen150px));
            t.setGravity(Gravity.CENTER);
            t.setUltraLitaFont();
            if (!isPrepareType() && !darkMode) {
                t.setTextColor(Color.BLACK);
            } else {
                t.setTextColor(Color.WHITE);
            }
            return t;
        });
        tvDeepBreatheTimerTen.setFactory(() -> {
            FangZhengTextView t = new FangZhengTextView(this);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen150px));
            t.setGravity(Gravity.CENTER);
            t.setUltraLitaFont();
            if (!isPrepareType() && !darkMode) {
                t.setTextColor(Color.BLACK);
            } else {
                t.setTextColor(Color.WHITE);
            }
            return t;
        });
        tvDeepBreatheRunTitle.setFactory(() -> {
            FangZhengTextView t = new FangZhengTextView(this);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen40px));
            t.setGravity(Gravity.CENTER);
            if (!isPrepareType() && !darkMode) {
                t.setTextColor(Color.BLACK);
            } else {
                t.setTextColor(Color.WHITE);
            }
            return t;
        });

        tvDeepBreatheRunTitle.setInAnimation(in);
        tvDeepBreatheRunTitle.setOutAnimation(out);
        tvDeepBreatheTimerBits.setInAnimation(in1);
        tvDeepBreatheTimerBits.setOutAnimation(out1);
        tvDeepBreatheTimerTen.setInAnimation(in2);
        tvDeepBreatheTimerTen.setOutAnimation(out2);
    }

    /**
     * Splits a count into ones and tens digits and updates only the switcher whose digit changed,
     * so only that digit animates. Example: from 12 to 11, bit goes 2→1 and ten stays 1, so only
     * the ones switcher changes; from 10 to 9, both change. The tens value assumes counts below
     * 100.
     */
    private void setTimeText(long time) {
        int bit = (int) (time % 10);
        int ten = (int) (time / 10);
        if (timeBits != bit)
            tvDeepBreatheTimerBits.setText(bit + "");
        if (timeTen != ten)
            tvDeepBreatheTimerTen.setText(ten + "");
        timeBits = bit;
        timeTen = ten;
    }

    /**
     * darkMode and type are read before setContentView because together they choose the layout.
     * The screen is kept on while the routine runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        type = getIntent().getIntExtra("type", 0);
        if (isPrepareType() || darkMode) {
            setContentView(R.layout.activity_sleep_prepare_run);
        } else {
            setContentView(R.layout.activity_sleep_prepare_run_white);
        }
        ButterKnife.bind(this);
    }

    /**
     * Required by the base activity; this screen posts its own runnables directly instead of using
     * message ids.
     */
    @Override
    protected void handler(int msgid) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Pauses any playing music and starts the preparation audio and the hard-mode delay clearing
     * through the alert service before any data loads. Without the "sleep.prepare.ids" extra there
     * is nothing to run, so the screen closes.
     */
    @Override
    protected void initView() {
        pausePalyer();
        if (!isPrepareType()) {
            layoutSettingTime.setVisibility(View.VISIBLE);
            tvBreatheTotalTime.setVisibility(View.GONE);
        }
        tvWebviewShare.setVisibility(View.VISIBLE);
        startService(new Intent(SleepPrepareRunActivity.this, SleepAlertService.class).setAction("action.play.prepare.start.music"));
        startService(new Intent(SleepPrepareRunActivity.this, SleepAlertService.class).setAction("action.clear.hard.mode.delay"));
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        String data = getIntent().getStringExtra("sleep.prepare.ids");
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }
        // The light status bar is used on the white layout and in dark mode; only the dark
        // preparation layout keeps the status bar default set just above.
        if (!isPrepareType() || darkMode) {
            StatusBarUtils.statusBarLightMode(this, true);
        }
        // title and time are sized to items here; starReal sizes them again once it has dropped
        // the items that have no stored model.
        items = JSON.parseArray(data, SleepPrepareItem.class);

        // The switchers are configured before any countdown can call setTimeText on them.
        initTextSwitcher();
        title = new String[items.size()];
        time = new int[items.size()];
        // Breathing data is fetched and written to the local store before starReal runs, so
        // starReal's lookups see the refreshed models. If storing fails, the user is told and the
        // screen closes.
        CoHttp.api(SleepListApi.class).breaths().call(this, new SimpleCallBack<List<BreathInfo>>() {
            @Override
            public void onSuccess(List<BreathInfo> breathInfos) {
                new SleepPrepareDao(SleepPrepareRunActivity.this).createOrUpdateAllFromJson(new Gson().toJson(breathInfos),new BaseDao.TransactionListener() {
                    @Override
                    public void onSuccess(Object o) {
                        starReal();
                    }

                    @Override
                    public void onError(Throwable error) {
                        Utils.showToast(SleepPrepareRunActivity.this, "数据加载失败，请稍后再试");
                        finish();
                    }
                });
            }
        });
    }

    private void starReal(){
        // Items whose id has no stored model are dropped first, so items, list, title and time
        // share one index.
        for (int i = items.size() - 1; i >= 0; i--) {
            // The loop walks backwards so that removing an item does not shift the indexes that
            // are still to be checked.
            if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", Integer.valueOf(items.get(i).getID())).findAll().size() == 0) {
                items.remove(i);
            }
        }
        // With none left there is nothing to run, so the screen closes.
        if (items.isEmpty()) {
            finish();
            return;
        }
        title = new String[items.size()];
        time = new int[items.size()];
        // Builds the parallel arrays in item order and copies each model's prepare type onto its
        // item, so the record handed to the sleep screen carries the stage kind.
        for (int i = 0; i < items.size(); i++) {
            SleepPrepareModel model = realm.where(SleepPrepareModel.class).equalTo("prepare_id", Integer.valueOf(items.get(i).getID())).findFirst();
            list.add(model);
            title[i] = model.getPrepare_title();
            time[i] = items.get(i).getSettingTime();
            items.get(i).setPrepareType(model.getPrepare_type());
        }

        // For each model with cadence data, only the first cadence entry is checked, which is the
        // same entry loadItem plays. Its audio is queued for download when the file is not already
        // on disk.
        for (SleepPrepareModel model : list) {
            if (!TextUtils.isEmpty(model.getPrepare_cadence())) {
                List<SleepBreatheMusicModel> list = JSON.parseArray(model.getPrepare_cadence(), SleepBreatheMusicModel.class);
                if (ListUtils.isEmpty(list)) {
                    continue;
                }
                SleepBreatheMusicModel musicModel = list.get(0);
                if (!musicModel.isExist()) {
                    downLoadModels.add(new DownLoadModel(musicModel.getCadence_url(), musicModel.getRealPath(), musicModel.getCadence_url_etag()));
                }
            }
        }

        // With every audio file already present, the routine starts at once; otherwise it starts
        // from the download listener once all files exist.
        if (ListUtils.isEmpty(downLoadModels)) {
            start();
        } else {
            downLoadMulti(downLoadModels);
            Utils.showToast(this,"正在下载必要的文件，请稍后");
        }
    }

    /**
     * On mobile data without permission stored, this asks the user first. Confirming saves the
     * permission and calls this method again, which then passes the check. With no connection at
     * all, the condition is false and the download is attempted anyway.
     */
    private void downLoadMulti(List<DownLoadModel> downLoadModels) {
        if (NetUtils.isConnected(this) && !NetUtils.isWifi(this) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(this, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMulti(downLoadModels);
                }
            });
            return;
        }
        OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_wait_load_data)));
        // The listener is given the same model list, so each completion can recount how many
        // target files now exist.
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new XinChaoFileDownloadListener(this, downLoadModels) {
            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            public void totalProgress(float total) {

            }

            // Starts the routine only when every queued file exists. Example: with three
            // downloads, the first two completions count 1 and 2 and do nothing, and the third
            // counts 3 of 3 and calls start. A screen that is already closing or destroyed is left
            // alone.
            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                int downLoadSize = 0;
                for (DownLoadModel downLoadModel : downLoadModels) {
                    if (downLoadModel.isExist()) {
                        downLoadSize++;
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (SleepPrepareRunActivity.this.isDestroyed() || SleepPrepareRunActivity.this.isFinishing())) {
                    return;
                }
                if (downLoadSize == downLoadModels.size()) {
                    try {
                        start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A finished file whose etag does not match, or an etag check that fails, means the
            // audio cannot be used, so the routine is abandoned with a toast.
            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                Utils.showToast(SleepPrepareRunActivity.this,"必要文件下载失败，请稍后再试");
                finish();
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                Utils.showToast(SleepPrepareRunActivity.this,"必要文件下载失败，请稍后再试");
                finish();
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
            }

            @Override
            protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }
        });
        // Each task writes to the model's file name, which is the local path that isExist and the
        // breathing audio playback look at.
        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : downLoadModels) {
            final BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                    .setPath(model.getFileName());
            tasks.add(task);
        }
        // Each failed task is retried once, and all tasks download in parallel.
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Begins at the current stage, which is 0 on the first run.
     */
    private void start() {
        loadItem(stage);
    }

    /**
     * Records the stage click with a 1-based number, shows the stage title and resets the stage
     * clock. Example: a setting time of 5 gives targetTime 5 × 60 × 1000 = 300000 ms. The previous
     * item's end time is set now, so each item's span runs up to the start of the next one.
     */
    private void loadItem(int stage) {
        clickBuriedPoint("下一项_" + (stage + 1));
        // list and title hold one entry per item, so past the last item there is nothing to load.
        if (stage >= list.size()) {
            return;
        }
        currentStage = list.get(stage);
        routine_types.add(title[stage]);
        tvTitleTitle.setText(title[stage]);
        // On the last stage the next button becomes the "stop and go to sleep" action.
        if (stage == title.length - 1) {
            tvSleepPrepareNext.setText(R.string.str_sleep_prepare_stop_and_jump_sleep);
        }
        startTime = System.currentTimeMillis();
        targetTime = time[stage] * 60 * 1000;
        if (stage > 0) {
            items.get(stage - 1).setEndTime(System.currentTimeMillis());
        }
        // Prepare type 2 is a plain timed stage. Any breathing countdown left over is cancelled,
        // the next-step sound plays, the plain timer layout is shown and the timer runnable starts
        // after 500 ms.
        if (list.get(stage).getPrepare_type() == 2) {
            if (prepareTimeCount != null) prepareTimeCount.cancel();
            startService(new Intent(SleepPrepareRunActivity.this, SleepAlertService.class).setAction("action.play.prepare.next.step.music"));
            tvTimer.setVisibility(View.VISIBLE);
            if (isPrepareType()) tvBreatheTotalTime.setVisibility(View.INVISIBLE);
            layoutNormalTimerText.setVisibility(View.VISIBLE);
            layoutBreatheTimerText.setVisibility(View.GONE);

            Glide.with(this).load(list.get(stage).getPrepare_bg()).into(imgBg);
            imgBreatheBg.setImageResource(R.color.transparent);
            handler.postDelayed(runnable, 500);
            items.get(stage).setStartTime(System.currentTimeMillis());
        } else {
            // Every other type is a breathing stage. It needs at least one cadence entry and at
            // least one breathing step; without either it is skipped with nextItem.
            startService(new Intent(SleepPrepareRunActivity.this, SleepAlertService.class).setAction("action.play.prepare.start.music"));
            if (isPrepareType()) tvBreatheTotalTime.setVisibility(View.VISIBLE);
            tvTimer.setVisibility(View.GONE);
            layoutNormalTimerText.setVisibility(View.GONE);
            layoutBreatheTimerText.setVisibility(View.VISIBLE);

            List<SleepBreatheMusicModel> list = JSON.parseArray(this.list.get(stage).getPrepare_cadence(), SleepBreatheMusicModel.class);
            if (ListUtils.isEmpty(list)) {
                nextItem();
                return;
            }
            currentBreatheMusic = list.get(0);

            Glide.with(this).load(this.list.get(stage).getPrepare_icon_big()).into(imgBreatheBg);
            if (!isPrepareType() || darkMode) {
                // The grey filter is applied on the white layout and in dark mode, not on the dark
                // preparation layout.
                imgBreatheBg.setColorFilter(Color.parseColor("#999999"));
            }
            imgBg.setImageResource(R.color.transparent);
            listBreatheStep.clear();
            List<BreatheRunModel> listBreatheSteps = JSON.parseArray(this.list.get(stage).getPrepare_breath(), BreatheRunModel.class);
            if (listBreatheSteps != null) listBreatheStep.addAll(listBreatheSteps);
            if (ListUtils.isEmpty(listBreatheStep)) {
                nextItem();
                return;
            }
            // A new three-second countdown, ticking every 10 ms, replaces any earlier one. Its
            // onFinish starts the first breathing step and the breathing runnable.
            if (prepareTimeCount != null) prepareTimeCount.cancel();

            tvDeepBreatheRunTitle.setText("准备");
            prepareTimeCount = new PrepareTimeCount(3000, 10);
            prepareTimeCount.start();
            items.get(stage).setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Starts step breatheStep of the current stage: it records when the step began, converts the
     * step's seconds to milliseconds (4 gives 4000), and remembers the type that
     * runnableBreatheDeep uses to draw progress. The title comes from a text resource or fixed
     * text chosen by type; for types 1 and 2 the abdominal type chooses between two resources, and
     * unknown types show an empty title.
     */
    private void nextBreatheStep() {
        breatheStartTime = System.currentTimeMillis();
        breatheTargetTime = listBreatheStep.get(breatheStep).getTime() * 1000;
        currentBreatheType = listBreatheStep.get(breatheStep).getBreatheType();
        switch (listBreatheStep.get(breatheStep).getBreatheType()) {
            case 0:
                tvDeepBreatheRunTitle.setText(getStringRes(R.string.str_breathe_type_hold));
                break;
            case 1:
                if (listBreatheStep.get(breatheStep).getAbdominalType() == 1) {
                    tvDeepBreatheRunTitle.setText(getStringRes(R.string.str_breathe_type_inspiratory_nose));
                } else {
                    tvDeepBreatheRunTitle.setText(getStringRes(R.string.str_breathe_type_inspiratory_nose2));
                }
                break;
            case 2:
                if (listBreatheStep.get(breatheStep).getAbdominalType() == 1) {
                    tvDeepBreatheRunTitle.setText(getStringRes(R.string.str_breathe_type_expiration_nose));
                } else {
                    tvDeepBreatheRunTitle.setText(getStringRes(R.string.str_breathe_type_expiration_nose2));
                }
                break;
            case 3:
                tvDeepBreatheRunTitle.setText(getStringRes(R.string.str_breathe_type_inspiratory_mouth));
                break;
            case 4:
                tvDeepBreatheRunTitle.setText(getStringRes(R.string.str_breathe_type_expiration_mouth));
                break;
            case 5:
                tvDeepBreatheRunTitle.setText("休息一下");
                break;
            case 6:
                tvDeepBreatheRunTitle.setText("");
                break;
            case 7:
                tvDeepBreatheRunTitle.setText("准备阶段");
                break;
            case 8:
                tvDeepBreatheRunTitle.setText("结束练习");
                break;
            default:
                tvDeepBreatheRunTitle.setText("");
                break;
        }
    }

    /**
     * Model of the stage on screen, used by showTips; it stays null until the first loadItem, so
     * tips do nothing before then.
     */
    private SleepPrepareModel currentStage;
    /**
     * Shown only in preparation mode after the last stage. It reuses the plain timer for a
     * three-second countdown. Because finishStep is set, that countdown's nextItem call finds no
     * further stage and goes to startSleepRun, and so does a tap on next.
     */
    private void loadFinishStep() {
        layoutNormalTimerText.setVisibility(View.VISIBLE);
        layoutBreatheTimerText.setVisibility(View.GONE);
        tvTitleTitle.setText(R.string.str_sleep_prepare_finish_title);
        startTime = System.currentTimeMillis();
        targetTime = 3000;

        imgBg.setImageResource(R.color.transparent);
        tvSleepPrepareNext.setText(R.string.str_sleep_prepare_jump_sleep);
        tvSleepPrepareTimerTitle.setVisibility(View.VISIBLE);
        finishStep = true;
        handler.postDelayed(runnable, 50);
    }

    /**
     * Start and length of the current stage countdown. They are shared by both runnables,
     * loadFinishStep and the time-setting dialog.
     */
    private long startTime;
    private long targetTime;
    private boolean finishStep = false;
    /**
     * Created along with the activity, so both runnables run on the thread that created it, which
     * is the UI thread for an activity.
     */
    private Handler handler = new Handler();
    /**
     * Redraws the plain countdown every 500 ms from the remaining time startTime + targetTime −
     * now. Example: with 300000 ms targeted and 120000 ms gone, 180000 ms remain and the runnable
     * reposts itself; at zero or below it calls nextItem instead.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) return;
            tvTimer.setText(Utils.getTimeString(startTime + targetTime - System.currentTimeMillis()));
            progressTimer.setMax(targetTime);
            progressTimer.setProgress(System.currentTimeMillis() - startTime);
            if (startTime + targetTime - System.currentTimeMillis() > 0) {
                handler.postDelayed(this, 500);
            } else {
                nextItem();
            }
        }
    };

    /**
     * Stops the plain timer and resets the progress bar, then loads the next stage if one exists.
     * After the last stage, preparation mode shows the finish step once and goes to the sleep run
     * on the next call; practice mode just closes. The isClick argument does not change the
     * outcome.
     */
    private void nextItem(boolean isClick) {
        handler.removeCallbacks(runnable);
        progressTimer.setProgress(0);
        if (stage + 1 < title.length) {
            loadItem(++stage);
        } else {
            if (!finishStep) {
                if (isPrepareType()) {
                    loadFinishStep();
                } else {
                    finish();
                }
            } else {
                startSleepRun();
            }
        }
    }

    /**
     * Marks the routine as completed for analytics and closes the last item at the current time.
     * Each duration is end minus start, clamped at 0 so that a missing or reversed pair never
     * reports a negative length. Only preparation mode opens the sleep screen with the record and
     * plays the finish sound.
     */
    private void startSleepRun() {
        is_finished = "是";
        items.get(items.size() - 1).setEndTime(System.currentTimeMillis());
        for (SleepPrepareItem item : items) {
            item.setDuration((item.getEndTime() - item.getStartTime()) > 0 ? (item.getEndTime() - item.getStartTime()) : 0);
        }
        if (isPrepareType()) {
            startActivity(new Intent(this, NewSleepRunActivity.class).putExtra("user.sleep.prepare.record", JSON.toJSONString(items)));
            startService(new Intent(SleepPrepareRunActivity.this, SleepAlertService.class).setAction("action.play.prepare.finish.music"));
        }
        finish();
    }

    private void nextItem() {
        nextItem(false);
    }

    public void onClickSettingTime() {
        onClickSetAlarmDelayTime();
    }

    /**
     * Stage length in minutes offered by the dialog; it starts at 10 and keeps the last committed
     * value.
     */
    private int defaultTime = 10;

    /**
     * The seek bar runs from 0 to 119 and stands for 1 to 120 minutes, so the label shows progress
     * + 1. Example: progress 29 commits 30 minutes, which restarts the current stage clock from
     * now with targetTime 1800000 ms. Cancel leaves both the clock and defaultTime unchanged.
     */
    public void onClickSetAlarmDelayTime() {
        View view = View.inflate(this, R.layout.dialog_set_default_play_time, null);
        final Dialog dialog1 = new Dialog(this, R.style.loading_dialog);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.loading_dialog_animation);
        dialog1.setContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) view.findViewById(R.id.seek_default_time);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_default_time);
        appCompatSeekBar.setMax(119);
        appCompatSeekBar.setProgress(defaultTime - 1);
        tvTime.setText(getStringRes(R.string.str_play_default_time_minute, defaultTime));
        appCompatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvTime.setText(getStringRes(R.string.str_play_default_time_minute, progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultTime = appCompatSeekBar.getProgress() + 1;
                startTime = System.currentTimeMillis();
                targetTime = defaultTime * 60 * 1000;
                dialog1.dismiss();
            }
        });
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

    /**
     * The three-second "get ready" countdown shown before a breathing stage's first step.
     */
    protected class PrepareTimeCount extends CountDownTimer {
        long millisInFuture;

        public PrepareTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
        }

        /**
         * Rounds the remaining time up to whole seconds and redraws only when that number changes.
         * Example: 2990 ms gives 3 and 1999 ms gives 2, so the digits change about once a second
         * even though ticks come every 10 ms.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (prepareTime == Math.ceil((double) millisUntilFinished / 1000)) return;
            prepareTime = (long) Math.ceil((double) millisUntilFinished / 1000);
            setTimeText(prepareTime);
        }

        /**
         * The final tick may not reach 0, so zero is drawn here if needed. Then the first
         * breathing step begins, the stage's cadence audio plays and the breathing runnable starts
         * 50 ms later.
         */
        @Override
        public void onFinish() {
            if (prepareTime != 0) {
                setTimeText(0);
            }
            breatheStep = 0;
            nextBreatheStep();
            if (currentBreatheMusic != null)
                playBreatheMusic(currentBreatheMusic.getRealPath());
            handler.postDelayed(runnableBreatheDeep, 50);
        }
    }

    /**
     * Breathing steps of the current stage; loadItem clears and refills it, and breatheStep
     * indexes into it.
     */
    private List<BreatheRunModel> listBreatheStep = new ArrayList<>();
    int breatheStep = 0;
    private long breatheStartTime;
    private long breatheTargetTime;
    private long prepareTime;
    private PrepareTimeCount prepareTimeCount;
    private int currentBreatheType;

    /**
     * Runs about every 20 ms during a breathing stage. The whole-stage remaining time is checked
     * first, so a stage ends when its total time runs out even in the middle of a step.
     */
    private Runnable runnableBreatheDeep = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) return;
            if (ListUtils.isEmpty(listBreatheStep)) {
                nextItem();
                return;
            }
            if (startTime + targetTime - System.currentTimeMillis() > 0) {
                tvBreatheTotalTime.setText(Utils.getTimeString(startTime + targetTime - System.currentTimeMillis()));
                tvTimeSet.setText(Utils.getTimeString(startTime + targetTime - System.currentTimeMillis()));
            } else {
                tvBreatheTotalTime.setText("00:00");
                tvTimeSet.setText("00:00");
                nextItem();
                return;
            }
            // The progress bar follows the step type: type 0 holds it full at the current maximum,
            // types 1 and 3 fill it as time passes, and types 2 and 4 empty it. The digits show
            // whole seconds left in the step, rounded down and never below 0. Example: a 4000 ms
            // step with 1500 ms elapsed shows 2.
            switch (currentBreatheType) {
                case 0:
                    progressTimer.setProgress(progressTimer.getMax());
                    setTimeText((long) Math.floor((breatheTargetTime - (System.currentTimeMillis() - breatheStartTime)) / 1000.0) < 0 ? 0 : (long) Math.floor((breatheTargetTime - (System.currentTimeMillis() - breatheStartTime)) / 1000.0));
                    break;
                case 1:
                case 3:
                    progressTimer.setMax(breatheTargetTime);
                    progressTimer.setProgress(System.currentTimeMillis() - breatheStartTime);
                    setTimeText((long) Math.floor((breatheTargetTime - (System.currentTimeMillis() - breatheStartTime)) / 1000.0) < 0 ? 0 : (long) Math.floor((breatheTargetTime - (System.currentTimeMillis() - breatheStartTime)) / 1000.0));
                    break;
                case 2:
                case 4:
                    progressTimer.setMax(breatheTargetTime);
                    progressTimer.setProgress(breatheTargetTime - (System.currentTimeMillis() - breatheStartTime));
                    setTimeText((long) Math.floor((breatheTargetTime - (System.currentTimeMillis() - breatheStartTime)) / 1000.0) < 0 ? 0 : (long) Math.floor((breatheTargetTime - (System.currentTimeMillis() - breatheStartTime)) / 1000.0));
                    break;
            }
            // When a step ends, the next step begins after 50 ms. After the last step, the steps
            // start again from the first and the cadence audio replays for as long as stage time
            // remains; otherwise the runnable moves to the next stage.
            if (breatheStartTime + breatheTargetTime - System.currentTimeMillis() > 0) {
                handler.postDelayed(this, 20);
            } else {
                if (breatheStep < listBreatheStep.size() - 1) {
                    breatheStep++;
                    nextBreatheStep();
                    handler.postDelayed(this, 50);
                } else {
                    if (startTime + targetTime - System.currentTimeMillis() > 0) {
                        breatheStep = 0;
                        nextBreatheStep();
                        if (currentBreatheMusic != null)
                            playBreatheMusic(currentBreatheMusic.getRealPath());
                        handler.postDelayed(this, 50);
                    } else {
                        nextItem();
                    }
                }
            }
        }
    };

    private boolean isPrepareType() {
        return type == TYPE_PREPARE;
    }

    /**
     * The pause call goes through a remote interface, so its RemoteException is caught and printed
     * instead of stopping the screen from opening.
     */
    private void pausePalyer() {
        try {
            XinChaoMusicHelper.musicController.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion flag for the routine analytics event; it keeps this default unless startSleepRun
     * replaces it.
     */
    String is_finished = "否";
    /**
     * Title of every stage loaded, in order, reported with the completion event.
     */
    List<String> routine_types = new ArrayList<>();

    /**
     * onClickBack runs this screen's finish cleanup before the default back handling.
     */
    @Override
    public void onBackPressed() {
        onClickBack();
        super.onBackPressed();
    }

    private SleepBreatheMusicModel currentBreatheMusic;

    /**
     * The completion event is sent from here, so it is reported however the screen was closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        completeBuriedPoint(is_finished, routine_types);
    }

    private void clickBuriedPoint(String string) {
        UMFactory.staticsEventBuilder(this, "bedtime_routine_clicks")
                 .append("clicks", string)
                 .commit();
    }

    /**
     * Sends one event carrying the completion flag and one routine_type value for each stage that
     * was loaded.
     */
    private void completeBuriedPoint(String isFinished, List<String> routineTypes) {
        EventBuilder eventBuilder = UMFactory.staticsEventBuilder(this, "bedtime_routine");
        eventBuilder.append("is_finished", isFinished);
        for (String routineType : routineTypes) {
            eventBuilder.append("routine_type", routineType);
        }
        eventBuilder.commit();
    }

    public void onClickCloseIntro() {
        hideBlur();
        layoutIntro.setVisibility(View.GONE);
    }

    private void showIntro() {
        showBlur();
        layoutIntro.setVisibility(View.VISIBLE);
    }

    /**
     * Captures the root layout, blurs it in the background into blurringView and fades that view
     * in over 500 ms. Making it clickable keeps taps from reaching the screen underneath while the
     * intro is open.
     */
    private void showBlur() {
        Blurry.with(this)
              .radius(25)
              .sampling(25)
              .async()
              .capture(root)
              .into(blurringView);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(blurringView, "alpha", 0f, 1f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
        blurringView.setClickable(true);
    }

    /**
     * Fades the blur out over 500 ms and stops it from taking taps, so the routine screen responds
     * again.
     */
    private void hideBlur() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(blurringView, "alpha", 1f, 0f);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
        blurringView.setOnClickListener(null);
        blurringView.setClickable(false);
    }

    /**
     * Playback is handled by the alert service, which receives the audio file path as the "path"
     * extra.
     */
    private void playBreatheMusic(String path) {
        startService(new Intent(SleepPrepareRunActivity.this, SleepAlertService.class).setAction("action.play.breathe.music").putExtra("path", path));
    }

    public void onClickTips() {
        showTips();
    }

    /**
     * Fills the help overlay from the current stage's title, help text and icon; the icon goes
     * into the view when Glide delivers it.
     */
    private void showTips() {
        if (currentStage==null){
            return;
        }
        showIntro();
        tvIntroTitle.setText(currentStage.getPrepare_title());
        tvIntroDesc.setText(currentStage.getPrepare_help());
        Glide.with(this).load(currentStage.getPrepare_icon()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imgIntroIcon.setImageDrawable(resource);
            }
        });
    }
}
