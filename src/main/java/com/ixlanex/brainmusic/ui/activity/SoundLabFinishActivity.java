/*
 * Shows the results screen of a sound-lab session. It reads a LabFinishModel from the launching
 * Intent, turns its scene score into one to five star glyphs, fills a heart-rate bar and three
 * brain-music circles, and runs a 300000 ms countdown that ends the detection step. The three
 * circles come from Realm records found by the ids in the model's music list, and that list's
 * order drives what is displayed, which channel a click toggles and how a favourite is saved. Otto
 * bus events feed state in: a FishCount sets the score uploaded on finish, a LabFinishShowTips
 * shows a short banner, and the string "LabAgain" restarts the lab flow. Player callbacks keep the
 * latest play state, which the click handlers read before toggling a channel.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.sleeplist.view.AddBrainLikeDialog;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.FishCount;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.LabFinishModel;
import com.priteza.fenroren.library.model.LabFinishShowTips;
import com.priteza.fenroren.library.model.SoundLabGetMusic;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.ScaleTimerView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.music.controller.MusicController;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 声音实验室，练习完之后
 */
public class SoundLabFinishActivity extends MusicFragmentActivity {

    /**
     * The view fields below are filled by the companion ViewBinder and are null before binding and
     * after unbinding.
     */
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    LinearLayout layoutLabPrepareAll;
    ScaleTimerView timerView;
    MyImageView imgScale;
    MyImageView imgStep3;
    RelativeLayout layoutHbr;
    ImageView imgCycleOutside;
    MyImageView dwMusicBrainIcon;
    ImageView imgCycleOutsideFloat;
    MyImageView dwMusicBrainIconFloat;
    RelativeLayout layoutDwMusicBrainIcon;
    TextView tvMusicDesc;
    TextView tvMusicDescFloat;
    ImageView imgCycleOutside2;
    MyImageView dwMusicBrainIcon2;
    ImageView imgCycleOutside2Float;
    MyImageView dwMusicBrainIcon2Float;
    RelativeLayout layoutDwMusicBrainIcon2;
    TextView tvMusicDesc2;
    TextView tvMusicDesc2Float;
    ImageView imgCycleOutside3;
    MyImageView dwMusicBrainIcon3;
    ImageView imgCycleOutside3Float;
    MyImageView dwMusicBrainIcon3Float;
    RelativeLayout layoutDwMusicBrainIcon3;
    TextView tvMusicDesc3;
    TextView tvMusicDesc3Float;
    TextView tvDetectorTips;
    LinearLayout layoutLabDetect1;
    TextView tvTimer;
    TextView tvLabFinish;
    MyImageView imgKey;
    MyImageView imgCat;
    MyImageView imgTitleRightButton;
    TextView tvHbr;
    RoundCornerProgressBar progressHbr;
    RelativeLayout layoutImgProgress;
    IconTextView star1;
    IconTextView star2;
    IconTextView star3;
    IconTextView star4;
    IconTextView star5;
    TextView tvLabCollect;
    TextView tvLabHeartMessage;
    TextView tvTips;

    /**
     * Taken from the launching Intent under the key "LabFinishModel". When it is null, onCreate
     * finishes before any layout or bus registration happens. The same object is later handed on
     * to PostHeartMessageActivity.
     */
    private LabFinishModel labFinishModel;
    /**
     * These volumes are read from the first three entries of the server music list and are stored
     * with a favourite in the same slot order as musicList.
     */
    float volume, volume2, volume3;
    /**
     * Holds Realm records in the order of the server list. Index 0 feeds the views with the "2"
     * suffix, index 1 the unsuffixed views and index 2 the views with the "3" suffix. When saving
     * a favourite, the same indices become left, bottom and right.
     */
    private RealmList<MusicPlusBrainListModel> musicList = new RealmList<>();
    /**
     * Stays null until initView creates it, which is why the calls that cancel it are wrapped in
     * try blocks.
     */
    private MyTimer timer;
    /**
     * Set only for play states whose func type is 2 or 5, and null otherwise; while it is null,
     * taps on the brain icons do nothing.
     */
    private PlayStateCurrent stateCurrent;
    /**
     * Bound to the looper of the thread that creates the activity, and used only to post and
     * cancel hideTipsRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Remains 0 until a FishCount event arrives; a value of 0 makes postFishCount skip the upload.
     */
    private int fishCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without an extra, finish() runs with no views bound, no timer and no bus registration,
        // so every teardown path must cope with that state.
        super.onCreate(savedInstanceState);
        //获取数据
        labFinishModel = (LabFinishModel) getIntent().getSerializableExtra("LabFinishModel");

        if (labFinishModel == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_sound_lab_finish);
        ButterKnife.bind(this);
        // Registration happens only after the views are bound, so a bus handler never sees null
        // view fields.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped so that its callbacks do not touch views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // This mirrors the onCreate condition: registration happened only when the model was
        // present, and Otto rejects unregistering an object it never registered.
        if (labFinishModel != null) {
            OttoBus.getInstance().unregister(this);
        }
    }

    /**
     * Fills the first count stars with one glyph and the rest with the other. For example, count 3
     * gives stars 1 to 3 the first glyph and stars 4 and 5 the second. Any count of 5 or more
     * fills all five, and 0 or less fills none.
     */
    private void setFishCount(int count) {
        IconTextView[] textViews = new IconTextView[]{star1, star2, star3, star4, star5};
        for (int i = 0; i < 5; i++) {
            if (i < count) {
                textViews[i].setText(Html.fromHtml("&#xe621;"));
            } else {
                textViews[i].setText(Html.fromHtml("&#xe623;"));
            }
        }
    }

    /**
     * Receives plain String events from the bus. The name is first mapped to an action code; any
     * string other than "LabAgain" leaves the code at -1, and nothing happens.
     */
    @Subscribe
    public void subString(String name) {
        int where = -1;
        switch (name) {
            case "LabAgain":
                where = 0;
                break;
        }
        switch (where) {
            case 0:
                // Playback stops before the switch, then the prepare screen opens with a fade and
                // this activity finishes; finish() also uploads the fish score.
                MusicController.pauseAll(this);
                invisibleView(layoutLabPrepareAll, 500);
                startActivity(new Intent(this, SoundLabPrepareActivity.class));
                overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the musicList field, so the field is reached through this. The list
     * must have at least three entries for the three volume reads.
     */
    private void processData(List<SoundLabGetMusic.MusicListBean> musicList) {

        volume = musicList.get(0).getMusic_volume();
        volume2 = musicList.get(1).getMusic_volume();
        volume3 = musicList.get(2).getMusic_volume();

        for (SoundLabGetMusic.MusicListBean musicListBean : musicList) {
            // Each server id is looked up in Realm. Ids with no local record are skipped, so the
            // field keeps only the records found, in server order.
            RealmResults<MusicPlusBrainListModel> musicPlusBrainListModels = realm.where(MusicPlusBrainListModel.class).equalTo("id", musicListBean.getId()).findAll();
            if (musicPlusBrainListModels.size() > 0) {
                this.musicList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", musicListBean.getId()).findFirst());
            }

        }
    }

    /**
     * Uploads the fish count as the lab score for this lab id. It runs from finish(), so every
     * exit from the screen sends it once a count is known.
     */
    private void postFishCount() {

        // A count of 0 means no FishCount event arrived, so nothing is sent.
        if (fishCount == 0) return;

        String url = FenroRenConfig.getReleaseServer(this) + "lab/music/score/update";

        // The lab id and score travel in parentMap, while ver=1 is passed separately in params.
        Map<String, String> parentMap = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        parentMap.put("lab_id", String.valueOf(labFinishModel.getLab_id()));
        parentMap.put("lab_score", String.valueOf(fishCount));

        HttpUtils.postFormDataAndSig(this, url, parentMap, params, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            // The response body is not used, and onCompleted and onError only call the
            // subscriber's base behaviour.
            @Override
            public void onNext(JsonResult result) {

            }
        });

    }

    @Subscribe
    public void onClickFish(FishCount count) {
        // Stores the latest count; a later event overwrites an earlier one, and the value is only
        // sent when the activity finishes.
        fishCount = count.getCount();
    }

    @Override
    protected void initView() {

        processData(labFinishModel.getMusicList());
        if (labFinishModel.getScene_score() < 21) {
            setFishCount(1);
        } else if (labFinishModel.getScene_score() < 41) {
            setFishCount(2);
        } else if (labFinishModel.getScene_score() < 61) {
            setFishCount(3);
        } else if (labFinishModel.getScene_score() < 81) {
            setFishCount(4);
        } else {
            setFishCount(5);
        }

        tvHbr.setText(String.valueOf(labFinishModel.getHbr()));
        // The bar is drawn on a transparent track with max 100, so the value of getHbrMark is read
        // as a percentage of the width.
        progressHbr.setRadius(getResources().getDimensionPixelSize(R.dimen.dimen80px));
        progressHbr.setProgressBackgroundColor(Color.TRANSPARENT);
        progressHbr.setProgressColor(Color.parseColor("#48C7F9"));
        progressHbr.setMax(100);
        progressHbr.setProgress(labFinishModel.getHbrMark());

        // Records a statistics event tagged with the scene type each time this screen is set up.
        UMFactory.staticsEventBuilder(this, "lab_detect_finish_count").append("sceneType",
                String.valueOf(labFinishModel.getScene_type())).commit();

        StatusBarUtils.statusBarLightMode(this, false);

        StatusBarUtil.setTranslucent(this, 0);


        // Slot 0 fills the views with the "2" suffix. Each colour string must be in a form
        // Color.parseColor accepts, and musicList needs at least three records for the three
        // blocks below.
        layoutDwMusicBrainIcon2.setVisibility(View.VISIBLE);
        imgCycleOutside2.setColorFilter(Color.parseColor(musicList.get(0).getColor_music_plus()));
        imgCycleOutside2Float.setColorFilter(Color.parseColor(musicList.get(0).getColor_music_plus()));
        Glide.with(this).load(musicList.get(0).getResurlTrue()).into(dwMusicBrainIcon2);
        Glide.with(this).load(musicList.get(0).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(dwMusicBrainIcon2Float);
        // The icons are tinted white here, which matches the tint showAnim applies for a playing
        // state.
        dwMusicBrainIcon2.setColorFilter(Color.WHITE);
        dwMusicBrainIcon2Float.setColorFilter(Color.WHITE);
        tvMusicDesc2.setText(musicList.get(0).getMusicdesc());
        tvMusicDesc2Float.setText(musicList.get(0).getMusicdesc());

        // Slot 1 fills the unsuffixed views.
        layoutDwMusicBrainIcon.setVisibility(View.VISIBLE);
        imgCycleOutside.setColorFilter(Color.parseColor(musicList.get(1).getColor_music_plus()));
        imgCycleOutsideFloat.setColorFilter(Color.parseColor(musicList.get(1).getColor_music_plus()));
        Glide.with(this).load(musicList.get(1).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(dwMusicBrainIcon);
        Glide.with(this).load(musicList.get(1).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(dwMusicBrainIconFloat);
        dwMusicBrainIcon.setColorFilter(Color.WHITE);
        dwMusicBrainIconFloat.setColorFilter(Color.WHITE);
        tvMusicDesc.setText(musicList.get(1).getMusicdesc());
        tvMusicDescFloat.setText(musicList.get(1).getMusicdesc());

        // Slot 2 fills the views with the "3" suffix.
        layoutDwMusicBrainIcon3.setVisibility(View.VISIBLE);
        imgCycleOutside3.setColorFilter(Color.parseColor(musicList.get(2).getColor_music_plus()));
        imgCycleOutside3Float.setColorFilter(Color.parseColor(musicList.get(2).getColor_music_plus()));
        Glide.with(this).load(musicList.get(2).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(dwMusicBrainIcon3);
        Glide.with(this).load(musicList.get(2).getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60,60)).into(dwMusicBrainIcon3Float);
        dwMusicBrainIcon3.setColorFilter(Color.WHITE);
        dwMusicBrainIcon3Float.setColorFilter(Color.WHITE);
        tvMusicDesc3.setText(musicList.get(2).getMusicdesc());
        tvMusicDesc3Float.setText(musicList.get(2).getMusicdesc());

        //倒计时
        timer = new MyTimer(300000, 1000);
        // The countdown covers 300000 ms with 1000 ms ticks; MyTimer updates the dial on each tick
        // and calls timerFinish when it ends.
        timer.start();
        Utils.delayLoad(500, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // The cat slides up from one dimen300px below its place and the key slides down
                // from the same distance above; both land at 0 over 1000 ms.
                ObjectAnimator animCat = ObjectAnimator.ofFloat(imgCat, "TranslationY", getResources().getDimensionPixelSize(R.dimen.dimen300px), 0);
                ObjectAnimator animKey = ObjectAnimator.ofFloat(imgKey, "TranslationY", -getResources().getDimensionPixelSize(R.dimen.dimen300px), 0);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animCat,animKey);
                set.setDuration(1000L);
                set.start();
            }
        });
    }

    //下一步
    public void onClickTimerFinish() {
        // Lets the user end the detection step before the countdown runs out.
        timerFinish();
    }

    @Override
    protected void handler(int value) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStateList) {

    }

    @Override
    public void onMusicChange(PlayStateCurrent stateCurrent) {
        // Only func types 2 and 5 are kept. Any other type, or a null state, clears the field so
        // the brain-icon handlers ignore taps.
        if (stateCurrent != null && (stateCurrent.getFuncType() == 2 || stateCurrent.getFuncType() == 5)) {
            this.stateCurrent = stateCurrent;
        } else {
            this.stateCurrent = null;
        }
    }

    @Override
    protected void setListener() {

    }

    private void timerFinish() {
        try {
            // The catch covers a timer that was never created, as when finish() runs before
            // initView.
            timer.cancel();
        } catch (Exception e) {

        }
        MusicController.pauseAll(this);
        // Hides the detection panel and shows the prepare panel, each over 500 ms, after playback
        // has been paused.
        hideView(layoutLabDetect1, 500);
        showView(layoutLabPrepareAll, 500);
    }

    public void onViewBack() {
        finish();
    }

    @Override
    public void finish() {
        postFishCount();
        try {
            timer.cancel();
        } catch (Exception e) {

        }
        MusicController.pauseAll(this);
        // Removing the pending hide stops hideTipsRunnable from running against a finishing
        // activity.
        handler.removeCallbacks(hideTipsRunnable);
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Drives the dial and the time label from the remaining milliseconds and hands the end of the
     * countdown to timerFinish.
     */
    private class MyTimer extends CountDownTimer2 {

        /**
         * The total duration is kept so each tick can work out the elapsed time as future minus
         * the time remaining.
         */
        private long future;

        public MyTimer(long future, long interval) {
            super(future, interval);
            this.future = future;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, with 60000 ms left of 300000, the dial's max is 300000 and its progress
            // is 240000, and the label shows the remaining 60000 ms.
            timerView.setMax(future);
            timerView.setProgress(future - millisUntilFinished);
            imgScale.setRotation(timerView.getProgress() / timerView.getMax() * 360);
            tvTimer.setText(Utils.getTimeString(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // Running out of time has the same effect as pressing the finish button.
            timerFinish();
        }
    }

    @Subscribe
    public void subTips(LabFinishShowTips tips) {
        // Empty or null tip text is ignored, so the banner never shows blank.
        if (!TextUtils.isEmpty(tips.getTips())) {
            showTipsShort(tips.getTips());
        }
    }

    /**
     * If the banner is hidden, it is made visible and slides in from one banner height above over
     * 300 ms. If it is already showing, any running animation is cleared and only the text
     * changes.
     */
    private void showTipsShort(String tips) {
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);
            Animation mShowAction = new TranslateAnimation(0.0F, 0.0F, (float) (-this.tvTips.getHeight()), 0.0F);
            mShowAction.setDuration(300L);
            this.tvTips.startAnimation(mShowAction);
        } else {
            this.tvTips.clearAnimation();
        }
        tvTips.setText(tips);

        // Only one hide is ever pending. For example, tips shown at 0 ms and 2000 ms lead to a
        // single hide at 5000 ms.
        handler.removeCallbacks(hideTipsRunnable);
        handler.postDelayed(hideTipsRunnable, 3000);
    }

    /**
     * Slides the banner up by its own height over 300 ms and makes it invisible once the slide
     * ends.
     */
    private Runnable hideTipsRunnable = new Runnable() {
        public void run() {
            invisibleView(tvTips, 300);
            Animation mHiddenAction = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float) (-tvTips.getHeight()));
            mHiddenAction.setDuration(300L);
            mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    tvTips.setVisibility(View.INVISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            tvTips.startAnimation(mHiddenAction);
        }
    };

    /**
     * Maps the tapped layout to a musicList slot, then finds which of the three player channels
     * carries that slot's id. The highlight is flipped against that channel's current play flag,
     * and then that channel is toggled. For example, if slot 1's id equals getId2() and isPlay2()
     * is true, both circles shrink and channel 2 is toggled. If no channel matches, nothing
     * happens.
     */
    public void onViewClickedBrain(View view) {
        // A null state means the current playback is not of type 2 or 5, so the tap is ignored.
        if (stateCurrent == null) return;
        switch (view.getId()) {
            // The layouts with the "2" suffix show slot 0, as set up in initView.
            case R.id.layout_dw_music_brain_icon2:
            case R.id.layout_dw_music_brain_icon2_float:
                try {
                    if (stateCurrent.getId1() == musicList.get(0).getId()) {
                        if (stateCurrent.isPlay1()) {
                            hideAnim(imgCycleOutside2, dwMusicBrainIcon2);
                            hideAnim(imgCycleOutside2Float, dwMusicBrainIcon2Float);
                        } else {
                            showAnim(imgCycleOutside2, dwMusicBrainIcon2);
                            showAnim(imgCycleOutside2Float, dwMusicBrainIcon2Float);
                        }
                        // The channel number passed here is the position whose id matched, not the
                        // slot index.
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                    } else if (stateCurrent.getId2() == musicList.get(0).getId()) {
                        if (stateCurrent.isPlay2()) {
                            hideAnim(imgCycleOutside2, dwMusicBrainIcon2);
                            hideAnim(imgCycleOutside2Float, dwMusicBrainIcon2Float);
                        } else {
                            showAnim(imgCycleOutside2, dwMusicBrainIcon2);
                            showAnim(imgCycleOutside2Float, dwMusicBrainIcon2Float);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                    } else if (stateCurrent.getId3() == musicList.get(0).getId()) {
                        if (stateCurrent.isPlay3()) {
                            hideAnim(imgCycleOutside2, dwMusicBrainIcon2);
                            hideAnim(imgCycleOutside2Float, dwMusicBrainIcon2Float);
                        } else {
                            showAnim(imgCycleOutside2, dwMusicBrainIcon2);
                            showAnim(imgCycleOutside2Float, dwMusicBrainIcon2Float);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // The unsuffixed layouts show slot 1.
            case R.id.layout_dw_music_brain_icon:
            case R.id.layout_dw_music_brain_icon_float:
                try {
                    if (stateCurrent.getId1() == musicList.get(1).getId()) {
                        if (stateCurrent.isPlay1()) {
                            hideAnim(imgCycleOutside, dwMusicBrainIcon);
                            hideAnim(imgCycleOutsideFloat, dwMusicBrainIconFloat);
                        } else {
                            showAnim(imgCycleOutside, dwMusicBrainIcon);
                            showAnim(imgCycleOutsideFloat, dwMusicBrainIconFloat);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                    } else if (stateCurrent.getId2() == musicList.get(1).getId()) {
                        if (stateCurrent.isPlay2()) {
                            hideAnim(imgCycleOutside, dwMusicBrainIcon);
                            hideAnim(imgCycleOutsideFloat, dwMusicBrainIconFloat);
                        } else {
                            showAnim(imgCycleOutside, dwMusicBrainIcon);
                            showAnim(imgCycleOutsideFloat, dwMusicBrainIconFloat);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                    } else if (stateCurrent.getId3() == musicList.get(1).getId()) {
                        if (stateCurrent.isPlay3()) {
                            hideAnim(imgCycleOutside, dwMusicBrainIcon);
                            hideAnim(imgCycleOutsideFloat, dwMusicBrainIconFloat);
                        } else {
                            showAnim(imgCycleOutside, dwMusicBrainIcon);
                            showAnim(imgCycleOutsideFloat, dwMusicBrainIconFloat);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            // The layouts with the "3" suffix show slot 2.
            case R.id.layout_dw_music_brain_icon3:
            case R.id.layout_dw_music_brain_icon3_float:
                try {
                    if (stateCurrent.getId1() == musicList.get(2).getId()) {
                        if (stateCurrent.isPlay1()) {
                            hideAnim(imgCycleOutside3, dwMusicBrainIcon3);
                            hideAnim(imgCycleOutside3Float, dwMusicBrainIcon3Float);
                        } else {
                            showAnim(imgCycleOutside3, dwMusicBrainIcon3);
                            showAnim(imgCycleOutside3Float, dwMusicBrainIcon3Float);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                    } else if (stateCurrent.getId2() == musicList.get(2).getId()) {
                        if (stateCurrent.isPlay2()) {
                            hideAnim(imgCycleOutside3, dwMusicBrainIcon3);
                            hideAnim(imgCycleOutside3Float, dwMusicBrainIcon3Float);
                        } else {
                            showAnim(imgCycleOutside3, dwMusicBrainIcon3);
                            showAnim(imgCycleOutside3Float, dwMusicBrainIcon3Float);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                    } else if (stateCurrent.getId3() == musicList.get(2).getId()) {
                        if (stateCurrent.isPlay3()) {
                            hideAnim(imgCycleOutside3, dwMusicBrainIcon3);
                            hideAnim(imgCycleOutside3Float, dwMusicBrainIcon3Float);
                        } else {
                            showAnim(imgCycleOutside3, dwMusicBrainIcon3);
                            showAnim(imgCycleOutside3Float, dwMusicBrainIcon3Float);
                        }
                        XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Tints the icon white and grows the circle from scale 0 to 1 over 300 ms. The grow runs only
     * when the circle is not already visible, so calling this again on a visible circle only
     * re-tints the icon.
     */
    private void showAnim(final ImageView imgView, ImageView brainView) {
        brainView.setColorFilter(ContextCompat.getColor(this, R.color.white));
        if (imgView.getVisibility() != View.VISIBLE) {
            imgView.setVisibility(View.VISIBLE);
            ObjectAnimator outSizeX = ObjectAnimator.ofFloat(imgView, "scaleX",
                    0f, 1f);
            ObjectAnimator outSizeY = ObjectAnimator.ofFloat(imgView, "scaleY",
                    0f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300L);
            set.playTogether(outSizeX, outSizeY);
            set.start();
        }
    }

    /**
     * Tints the icon with colorSecondary and shrinks a visible circle to scale 0 over 300 ms. The
     * circle is set invisible only when the shrink ends, so it stays visible while the animation
     * runs.
     */
    private void hideAnim(final ImageView imgView, ImageView brainView) {
        brainView.setColorFilter(ContextCompat.getColor(this, R.color.colorSecondary));
        if (imgView.getVisibility() == View.VISIBLE) {
            ObjectAnimator outSizeX = ObjectAnimator.ofFloat(imgView, "scaleX",
                    1f, 0f);
            ObjectAnimator outSizeY = ObjectAnimator.ofFloat(imgView, "scaleY",
                    1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300L);
            set.playTogether(outSizeX, outSizeY);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    imgView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();
        }
    }

    /**
     * Sorts clicks from the collect view and the heart-message view by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lab_collect:
                // Saves all three slots with play flags set and the volumes read in processData,
                // using a fixed title string.
                saveCollectToLocal(musicList.get(0), musicList.get(1), musicList.get(2), volume, volume2, volume3, true, true, true, getStringRes(R.string.str_tips_detect_save_collect_name));
                break;
            case R.id.tv_lab_heart_message:
                if (labFinishModel == null) {
                    return;
                }
                // finish() uploads the score and stops the music before the heart-message screen
                // opens with the same model.
                finish();
                Bundle bundle = new Bundle();
                bundle.putSerializable("LabFinishModel", labFinishModel);
                startActivity(new Intent(this, PostHeartMessageActivity.class).putExtras(bundle));
                break;
        }
    }

    /**
     * Builds one array per field, each holding the three slots in the order left, bottom, right,
     * and asks the repository whether an identical favourite already exists. If it does, an
     * "already exists" tip is posted. If not, the three slots are packed into an AudioBean and a
     * dialog is opened to add it, and a success tip is posted when the dialog reports success.
     */
    private void saveCollectToLocal(MusicPlusBrainListModel brainListModelLeft, MusicPlusBrainListModel brainListModelBottom,
                                    MusicPlusBrainListModel brainListModelRight, float volume1, float volume2, float volume3,
                                    boolean isPlay1, boolean isPlay2, boolean isPlay3, String title) {
        int[] ids = new int[]{brainListModelLeft.getFunc_id(), brainListModelBottom.getFunc_id(), brainListModelRight.getFunc_id()};
        float[] volumes = new float[]{volume1, volume2, volume3};
        float[] pitches = new float[]{brainListModelLeft.getPitch(), brainListModelBottom.getPitch(), brainListModelRight.getPitch()};
        float[] speeds = new float[]{brainListModelLeft.getSpeed(), brainListModelBottom.getSpeed(), brainListModelRight.getSpeed()};
        // A play flag is stored as 1 when true and 0 when false.
        int[] playType = new int[]{isPlay1 ? 1 : 0, isPlay2 ? 1 : 0, isPlay3 ? 1 : 0};

        FavouriteRepository.getInstance().isFavourite(ids, volumes, pitches, speeds, playType, new FavouriteRepository.RListener() {
            @Override
            public void result(boolean s, int id) {
                if (s) {
                    // The tip goes out on the bus, and subTips in this same registered activity
                    // shows it through showTipsShort.
                    OttoBus.getInstance().post(new LabFinishShowTips(getStringRes(R.string.str_tips_detect_save_collect_already_exist)));
                } else {
                    AudioBean audioBean = new AudioBean();
                    audioBean.setName(title);
                    // Func type 2 is one of the two types onMusicChange keeps, the same type used
                    // for brain-music playback.
                    audioBean.setFuncType(2);
                    audioBean.setId(brainListModelLeft.getFunc_id());
                    audioBean.setId2(brainListModelBottom.getFunc_id());
                    audioBean.setId3(brainListModelRight.getFunc_id());
                    audioBean.setVolume1(volume1);
                    audioBean.setVolume2(volume2);
                    audioBean.setVolume3(volume3);
                    audioBean.setBrainIcon1(brainListModelLeft.getResurl());
                    audioBean.setBrainIcon2(brainListModelBottom.getResurl());
                    audioBean.setBrainIcon3(brainListModelRight.getResurl());
                    audioBean.setBrainColor1(brainListModelLeft.getColor_music_plus());
                    audioBean.setBrainColor2(brainListModelBottom.getColor_music_plus());
                    audioBean.setBrainColor3(brainListModelRight.getColor_music_plus());
                    audioBean.setBrainName1(brainListModelLeft.getMusicdesc());
                    audioBean.setBrainName2(brainListModelBottom.getMusicdesc());
                    audioBean.setBrainName3(brainListModelRight.getMusicdesc());
                    audioBean.setPlay1(isPlay1);
                    audioBean.setPlay2(isPlay2);
                    audioBean.setPlay3(isPlay3);
                    new AddBrainLikeDialog(SoundLabFinishActivity.this, audioBean, new FavouriteRepository.RListener() {
                        @Override
                        public void result(boolean s, int id) {
                            // Only a successful add produces a tip; on failure the dialog's result
                            // is otherwise ignored.
                            if (s) {
                                OttoBus.getInstance().post(new LabFinishShowTips(getStringRes(R.string.str_tips_detect_save_collect_success)));
                            }
                        }
                    }).show();
                }
            }
        });
    }
}
