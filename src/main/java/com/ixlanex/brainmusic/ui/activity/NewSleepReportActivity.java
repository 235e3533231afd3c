/*
 * Builds the daily sleep report screen for one stored sleep record, chosen by the "id" intent
 * extra. initView loads that Realm record and expands its JSON-string columns into lists and
 * objects. It then parses the optional saved report text and fills each section in turn: score,
 * times, comparison with the previous day's longest record, recorded snore and sleep-talk clips,
 * stage analysis, pre-sleep routines, phone-use interruptions, music played, image risk and weekly
 * report. Sections whose report text is missing are blurred with a no-data overlay. Clip playback
 * runs through one MediaPlayer whose state a main-thread runnable polls, while clip taps and
 * deletions arrive as Otto bus events.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.SleepQualityType;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CycleProgressBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.LinearSleepDistributedView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SleepDistributedDetailView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RecordAudioListAdapter;
import com.ixlanex.brainmusic.adapter.RecordDayPhoneWakeAdapter;
import com.ixlanex.brainmusic.adapter.SleepReportDayFeatureRecommendListAdapter;
import com.ixlanex.brainmusic.adapter.SleepReportDayMusicPlayListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.ExtraReportShare;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.RecordAudioClickModel;
import com.ixlanex.brainmusic.model.ReportSaveDataModel;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportDeleteRecordAudio;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportMusicPlayItem;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportText;
import com.ixlanex.brainmusic.model.sleep.report.VoiceStatisticItem;
import com.ixlanex.brainmusic.service.PushClickIntentService;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.SleepDetectUtils;
import com.ixlanex.brainmusic.utils.ViewUtils;
import com.ixlanex.brainmusic.view.NapTipDialog;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.ixlanex.brainmusic.view.ReportHeadView;
import com.ixlanex.brainmusic.view.SleepDistributedView;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Activity for a single night's report. The view fields below are grouped by report section. All
 * runtime state flows from record and sleepReportText, which initView loads once before any
 * section is drawn.
 */
public class NewSleepReportActivity extends BaseHandlerActivity {
    ///title
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    MyImageView imgTitleRightButton;
    RelativeLayout needOffset;
    LinearLayout layoutTitleUseRecord;
    ///totalScore
    ReportHeadView viewTotalScore;
    TextView mTVScore;
    ViewGroup mStarContainer;
    TextView tvSleepTime;
    TextView tvWakeTime;
    TextView tvSleepDuration;
    TextView tvSleepDate;
    TextView tvWakeDate;
    ///yesterday compare
    RoundCornerRelativeLayout layoutFallSleepTime;
    LinearLayout layoutTime;
    LinearLayout layoutDreamTalkStatics;
    //昨日比较
    TextView tvCompareDivider;
    TextView tvStartCompareYesterday;
    IconTextView iconArrowSleepTime;
    TextView tvDurationCompareYesterday;
    IconTextView iconArrowDurationTime;
    TextView tvEndCompareYesterday;
    IconTextView iconArrowWakeTime;
    //梦话统计
    TextView tvDreamTalkCount;
    ///record voices
    LinearLayout layoutAnalyzeTime;
    TextView tvRecordAudioDreamTitleAndCount;
    TextView tvRecordAudioSnoreTitleAndCount;
    RecyclerView rvRecordVoices;
    RecyclerView rvPlayList;
    LinearLayout layoutSleepRecordVoicesEmpty;
    TextView tvSleepRecordVoicesEmpty;
    SleepDistributedDetailView audioChart;
    TextView tvSnoreRate;
    TextView tvSnoreDb;
    LinearLayout layoutRecordAudioTabs;
    RoundCornerRelativeLayout layoutRecordAudioController;
    IconTextView layoutRecordAudioPrevious;
    RelativeLayout layoutRecordAudioPlayOrPause;
    IconTextView iconRecordAudioPlayOrPause;
    IconTextView layoutRecordAudioNext;
    ImageView iconRecordVoiceMore;
    RoundCornerRelativeLayout sleepAnalyze;
    //分析
    LinearLayout layoutAnalyzeHead;
    TextView tvAnalyzeFallSleepTime;
    TextView tvAnalyzeSleepOrDream;
    TextView tvAnalyzeLowSleep;
    TextView tvAnalyzeDeepSleep;
    TextView tvAnalyzeUndetected;
    SleepDistributedView columnarView;
    TextView tvAnalyzeSleepOrDreamCompare;
    TextView tvAnalyzeLowSleepCompare;
    TextView tvAnalyzeDeepSleepCompare;
    LinearLayout layoutUndetected;
    ///sleep
    RoundCornerRelativeLayout sleepFeature;
    TextView tvSleepFeature;
    TextView tvSleepFeatureTitle;
    //特别推荐
    TextView tvSleepAnalyzeTitle;
    LinearLayout layoutTvSleepAnalyzeTitle;
    TextView tvSleepAnalyzeRecommendMore;
    RecyclerView rvFeatureRecommend;
    LinearLayout layoutWeekDash;
    IconTextView iconSleepFeatureInfo;
    ///sleep prepare
    TextView tvSleepPrepareTitle;
    TextView tvSleepPrepareResult;
    LinearLayout layoutTvSleepFeatureTitle;
    LinearLayout layoutSleepPrepareItemEmpty;
    RelativeLayout layoutSleepPrepare;
    RoundCornerRelativeLayout sleepPrepare;
    RoundCornerRelativeLayout tvSleepPrepareIconCover1;
    RoundCornerRelativeLayout tvSleepPrepareIconCover2;
    RoundCornerRelativeLayout tvSleepPrepareIconCover3;
    ImageView tvSleepPrepareIcon1;
    TextView tvSleepPrepareTitle1;
    TextView tvSleepPrepareTotalTimeHead;
    TextView tvSleepPrepareTotalTime;
    TextView tvSleepPrepareTime1;
    CycleProgressBar progressSleepPrepare1;
    ImageView tvSleepPrepareIcon2;
    TextView tvSleepPrepareTitle2;
    TextView tvSleepPrepareTime2;
    CycleProgressBar progressSleepPrepare2;
    ImageView tvSleepPrepareIcon3;
    TextView tvSleepPrepareTitle3;
    TextView tvSleepPrepareTime3;
    CycleProgressBar progressSleepPrepare3;
    IconTextView iconSleepPrepareInfo;
    ///orientation
    TextView tvSleepOrientationTitle;
    LinearLayout layoutSleepOrientationCircleChart;
    RelativeLayout layoutOrientation;
    CycleProgressBar circleProgressOrientation;
    TextView tvOrientationBrokenLevel;
    TextView tvOrientationCount;
    RecyclerView rvWakePhoneList;
    RelativeLayout layoutSleepPrepareWakePhone;
    IconTextView iconSleepOrientationInfo;
    IconTextView tvSleepOrientationIcon1;
    View icon_wake_phone_container;
    ImageView icon_wake_phone_more;
    TextView tvSleepOrientationTotalTimeTitle;
    TextView tvSleepOrientationTotalTime;
    TextView tvSleepMusicTotalTimeTitle;
    TextView tvSleepMusicTotalTime;
    LinearLayout layoutSleepOrientationLineChart;
    LinearLayout layoutSleepOrientationItemEmpty;
    //屏幕 line chart
    LinearSleepDistributedView viewSleepOrientationLineChart;
    ///music
    TextView tvSleepMusicTitle;
    RelativeLayout layoutTvSleepOrientationTitle;
    RelativeLayout layoutMusic;
    RelativeLayout layoutRate;
    IconTextView iconSleepAudioStaticsInfo;
    RoundCornerRelativeLayout sleepMusic;
    RelativeLayout layoutTvSleepMusicTitle;
    LinearLayout layoutSleepMusicItemEmpty;
    TextView tvSleepOrientationPercent;
    View lineTvSleepPrepareTitle;
    View lineTvSleepMusicTitle;
    View lineTvSleepOrientationTitle;
    RoundCornerRelativeLayout sleepOrientation;
    LinearLayout layoutHead;
    ///sleep process
    TextView tvSleepSimpDesc;
    TextView mTvNoiseval;
    //睡眠过程
    ImageView imgSleepProcessLevel;
    ViewGroup mProgressContainer;
    TextView tvSleepReportProcessTitle;
    TextView tvSleepReportProcessText;
    ///catchimg
    ViewGroup image_container;
    ViewGroup mRemdcontainer;
    MyImageView imgSleepFeature;
    LinearLayout layoutJumpWeekReport;
    ImageView imgWeekReport;
    TextView tvWeekReportTitle;
    TextView tvWeekReportDesc;
    View week_report_container;
    ImageView vdb_blu;
    ImageView img_rem;
    ImageView img_blu;
    ImageView weekreport_blu;
    View none_data_img;
    View none_data_vdb;
    View none_data_rem;
    View weekreport_no_data;
    TextView mTvImageAdv;
    TextView mTvHairLoss;
    TextView mTvSenile;
    TextView mTvDarkcircle;
    ViewGroup mCatContainer;
    ImageView catcolor;
    View pre1_cotainer;
    View pre2_cotainer;
    View pre3_cotainer;

    /**
     * Request code for the permission dialog started before playing a clip. onActivityResult
     * matches it so the remembered clip can be played once the user grants access.
     */
    private static final int REQ_PERMS1 = 60;

    /**
     * Values compared with SleepMusicRecord.getMusicType() when grouping played music into cards.
     * Brain and brain-collect entries share one card. No constant for 3 is defined here, so
     * entries with that type fall into none of the four loaders.
     */
    public static final int MUSIC_TYPE_BRAIN = 0;
    public static final int MUSIC_TYPE_BRAIN_COLLECT = 1;
    public static final int MUSIC_TYPE_HUMAN = 2;
    public static final int MUSIC_TYPE_RADIO = 4;
    public static final int MUSIC_TYPE_COAX = 5;
    /**
     * Intent extra key; when it is true, initView sends the report analytics event after drawing.
     * When the extra is absent the event is skipped.
     */
    public static final String EXTRA_ISCREATE = "isCreate";

    private SleepReportDayMusicPlayListAdapter playListAdapter;
    private SleepReportDayFeatureRecommendListAdapter featureRecommendListAdapter;
    private RecordDayPhoneWakeAdapter phoneWakeAdapter;

    /**
     * Formats bedtime and wake time as 24-hour "HH:mm". dateFormat renders "yyyy.MM.dd". Both use
     * the default locale and time zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Created with the activity, so it posts to the main thread. It carries
     * checkPlayStateRunnable, which must be removed on back and on destroy so it never touches a
     * released player.
     */
    private Handler handler = new Handler();

    private boolean mIsCreate;

    /**
     * Realm-managed record loaded by loadRecord. Its transient lists (actions, routines, music,
     * voices, statuses, analysis) are filled from JSON columns there. Every load*UI method and the
     * bus handlers read it without a null check.
     */
    private SleepRecordRealm record;
    /**
     * Parsed report text. It stays null when the record has no saved report data or parsing fails,
     * and each section that reads it checks for null first.
     */
    private SleepReportText sleepReportText;
    /**
     * Created in loadRecordVoicesUI. Both the player callbacks and the bus handlers check it for
     * null because they can run before that.
     */
    private RecordAudioListAdapter recordAudioAdapter;
    private MediaPlayer mMediaPlayer;

    /**
     * The list object handed to RecordAudioListAdapter. It is never reassigned, only cleared and
     * refilled, so the adapter keeps seeing the same instance when the tab changes.
     */
    private List<VoiceItem> showAudioList = new ArrayList<>();
    /**
     * Sleep-talk clips (voice type 2). snoreAudioList below holds voice type 1. Both are filled by
     * loadAllAudioList and shrink when a clip is deleted.
     */
    private List<VoiceItem> dreamAudioList = new ArrayList<>();
    private List<VoiceItem> snoreAudioList = new ArrayList<>();
    /**
     * Path of the clip last loaded into the player. It stays null until the first play and is not
     * cleared on completion. Tapping the same clip again therefore restarts it through start()
     * instead of reloading it.
     */
    private String recordAudioCurrentPath;
    /**
     * Which tab showAudioList mirrors: 0 none, 1 snore, 2 sleep-talk. The numbers match the voice
     * types used to split the clips.
     */
    private int currentAudioListType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied after super.onCreate but before setContentView, so the report
        // layout inflates with the dark theme.
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Dark);
        mIsCreate = getIntent().getBooleanExtra(EXTRA_ISCREATE, false);
        setContentView(R.layout.activity_sleep_report_new);

        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus that initView registered on, and drops any pending poll before
        // the player is released. Otherwise the runnable would call a released player.
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        handler.removeCallbacks(checkPlayStateRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacks(checkPlayStateRunnable);
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Only the record lookup decides success. loadTextModel's result is ignored, and
     * sleepReportText may stay null.
     */
    private boolean loadData(int localID) {
        boolean loaded = loadRecord(localID);
        // the report text is optional; the UI handles its absence
        loadTextModel();
        return loaded;
    }

    /**
     * Builds the "sleep_report_details" analytics event. Analysis durations are stored in seconds
     * and scaled to milliseconds before formatting; for example a fall-asleep duration of 900
     * becomes 900000 ms. The clip counts come from the lists that loadRecordVoicesUI fills, so
     * this must run after it. initView calls it last for that reason, inside a try/catch that
     * drops the whole event if any getter throws.
     */
    private void uploadReport() {
        String fallSleepTime = "0";
        if (record.getVoiceAnalyzeItem().getSleepDuration() > 0)
            fallSleepTime = Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getSleepDuration() * 1000);
        // Stays 0 unless every level of report text, analysis and recommendation list is present.
        int recommend_cnt = 0;
        if (sleepReportText != null) {
            if (sleepReportText.getAnalyze() != null) {
                if (sleepReportText.getAnalyze().getRecommend() != null) {
                    recommend_cnt = sleepReportText.getAnalyze().getRecommend().size();
                }
            }
        }
        // Times are sent as "HH:mm" or "0" when not positive. The music and routine flags are "Y"
        // when the parsed lists are non-empty.
        UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_details")
                .append("score", "" + record.getVoiceAnalyzeItem().getSleepScore())
                .append("sleep_duration", Utils.getDurationTextEn(record.getDuration()))
                .append("fall_asleep_duration", fallSleepTime)
                .append("bedtime", record.getStartTime() > 0 ? timeFormat.format(new Date(record.getStartTime())) : "0")
                .append("wake_up_time", record.getEndTime() > 0 ? timeFormat.format(new Date(record.getEndTime())) : "0")
                .append("awake_dream_duration", Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getDreamDuration() * 1000))
                .append("light_sleep_duration", Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getLightSleepDuration() * 1000))
                .append("deep_sleep_duration", Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getDeepSleepDuration() * 1000))
                .append("awake_dream_ratio", record.getVoiceAnalyzeItem().getDreamPercentString())
                .append("light_sleep_ratio", record.getVoiceAnalyzeItem().getLightPercentString())
                .append("deep_sleep_ratio", record.getVoiceAnalyzeItem().getDeepPercentString())
                .append("env_ave_noise", "" + sleepReportText.getSleepcourse().getEnvdb())
                .append("sleep_talk_count", "" + dreamAudioList.size())
                .append("snore_count", "" + snoreAudioList.size())
                .append("is_music_play", record.getMusicList().size() > 0 ? "Y" : "N")
                .append("is_routine_play", record.getThingItems().size() > 0 ? "Y" : "N")
                .append("recommendation_count", "" + recommend_cnt)
                .commit();
    }

    @Override
    protected void initView() {
        // Dark status-bar icons are turned off and the status bar is made fully transparent (alpha
        // 0) before the content is drawn.
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);

        // Registered before loading so clip tap and delete events reach this activity. onDestroy
        // unregisters it.
        OttoBus.getInstance().register(this);
        // A missing "id" extra defaults to -1, which loadRecord treats like an unknown id. On
        // failure the screen shows a load-error toast and closes before any section reads the null
        // record.
        if (!loadData(getIntent().getIntExtra("id", -1))) {
            Utils.showToast(this, "睡眠报告加载异常");
            finish();
            return;
        }
        // The player exists before the clip list can deliver any tap event.
        initRecordSoundPlayer();
        // Section loaders run in a fixed order. loadSleepPrepareUI writes the music total text and
        // loadMusicPlayListUI later overwrites or hides it, and uploadReport needs the clip lists
        // that loadRecordVoicesUI builds.
        loadTitleBarUI();
        loadTotalScoreUI();
        loadTotalSleepTimeUI();
        loadYesterdayUI();
        loadRecordVoicesUI();
        loadSleepAnalyzeUI();
        loadEvaluateUI();
        loadProcessUI();
        loadFeatureUI();
        loadSleepPrepareUI();
        loadOrientationUI();
        loadMusicPlayListUI();
        loadWeekReportUI();
        bindImageRisk();
        // The analytics event is sent only when the opener asked for it; any exception in
        // uploadReport is swallowed.
        if (mIsCreate)
            try {
                uploadReport();
            } catch (Exception e) {
            }
    }

    /**
     * Without image-risk text, the blur is posted so it runs after layout, when image_container
     * has a size to capture. Blurry renders the blurred capture into img_blu and the no-data
     * overlay is shown. With data, each risk value is bound through ViewUtils and the cat image is
     * chosen from level and easter-egg fields.
     */
    private void bindImageRisk() {
        if (sleepReportText == null || sleepReportText.getImagerisk() == null) {
            image_container.post(new Runnable() {
                @Override
                public void run() {
                    Blurry.with(NewSleepReportActivity.this).capture(image_container).into(img_blu);
                    none_data_img.setVisibility(View.VISIBLE);
                }
            });
            return;
        }

        mTvImageAdv.setText(sleepReportText.getImagerisk().getAdv());
        ViewUtils.bindRiskView(getResources(), mTvHairLoss, sleepReportText.getImagerisk().getHairloss());
        ViewUtils.bindRiskView(getResources(), mTvSenile, sleepReportText.getImagerisk().getSenile());
        ViewUtils.bindRiskView(getResources(), mTvDarkcircle, sleepReportText.getImagerisk().getDarkcircle());
        ViewUtils.bindReportCatImage(mCatContainer, sleepReportText.getImagerisk().getLevel(),sleepReportText.getImagerisk().getEasteregg(),sleepReportText.getImagerisk().getEggtitle());

        // A positive easter-egg value swaps in the coloured cat background. Zero or negative keeps
        // the layout's default.
        if (sleepReportText.getImagerisk().getEasteregg()>0)
            catcolor.setImageResource(R.mipmap.fenroren_cat_color_bg);
    }

    public void onClickBack() {
        onBackPressed();
    }

    public void onClickMore() {
        // toggleShow returns the new expanded state, and the arrow points up when expanded.
        // phoneWakeAdapter is only created when phone-use items exist, and its container is only
        // visible with more than three.
        icon_wake_phone_more.setImageResource(phoneWakeAdapter.toggleShow() ? R.mipmap.fenroren_arrow_up : R.mipmap.fenroren_arrow_down);
    }

    /**
     * Logs the share click, then builds one of three share payloads. With no report text, score
     * and stars come from the voice analysis and the four risk values are 0. With text but no
     * image risk, score and stars come from the report's sleep quality. With both, the risk level,
     * hair loss, senile and dark-circle values plus the easter-egg flag and title are included.
     */
    public void onClickShare() {
        UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "分享").commit();
        Member user = null;
        // Any exception while fetching the member ends the share silently, before a payload is
        // built.
        try {
            user = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            return;
        }

        ExtraReportShare share = null;

        if (sleepReportText == null) {
            share = new ExtraReportShare(user.getAvatar(), user.getName(), 0, 0, 0, 0,
                    record.getVoiceAnalyzeItem().getSleepScore(), record.getVoiceAnalyzeItem().getStarCount(),
                    record.getDuration(), record.getStartTime(), record.getEndTime(), false, null);
        } else {
            SleepReportText.ImageriskBean imagerisk = sleepReportText.getImagerisk();
            if (imagerisk == null) {
                share = new ExtraReportShare(user.getAvatar(), user.getName(), 0, 0, 0, 0,
                        sleepReportText.getSleepquality().getTotalscore(), sleepReportText.getSleepquality().getStarnum(),
                        record.getDuration(), record.getStartTime(), record.getEndTime(), false, null);
            } else {
                share = new ExtraReportShare(user.getAvatar(), user.getName(), imagerisk.getLevel(), imagerisk.getHairloss(),
                        imagerisk.getSenile(), imagerisk.getDarkcircle(),
                        sleepReportText.getSleepquality().getTotalscore(), sleepReportText.getSleepquality().getStarnum(),
                        record.getDuration(), record.getStartTime(), record.getEndTime(), imagerisk.getEasteregg()>0, imagerisk.getEggtitle());
            }
        }
        // The new screen fades in while the current one stays still.
        ReportShareActivity.start(this, share);
        overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);

    }

    private void initRecordSoundPlayer() {
        // One player serves every clip. It plays on the music stream at full left and right
        // volume.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setVolume(1f, 1f);
        // On natural completion, polling stops and the list loses its playing marker and progress.
        // The button shows the glyph the poller uses for the stopped state. The current path is
        // kept, so a later tap on the same clip calls start(), which replays from the beginning in
        // the completed state.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(checkPlayStateRunnable);
                if (recordAudioAdapter != null) {
                    recordAudioAdapter.setPlaying(false);
                    recordAudioAdapter.setPlayingPath("");
                    recordAudioAdapter.setPlayingTime(0, 0);
                }
                if (iconRecordAudioPlayOrPause != null) {
                    iconRecordAudioPlayOrPause.setIconText("&#xe6c2;");
                }
            }
        });
    }

    /**
     * Mirrors player state into the list and the play/pause button. It reschedules itself every
     * 200 ms only while playing. After a pause it runs once more, shows the stopped glyph and
     * stops, and start() calls must post it again.
     */
    private Runnable checkPlayStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && recordAudioAdapter != null) {
                recordAudioAdapter.setPlayingPath(recordAudioCurrentPath);
                recordAudioAdapter.setPlaying(mMediaPlayer.isPlaying());
                recordAudioAdapter.setPlayingTime(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                iconRecordAudioPlayOrPause.setIconText(mMediaPlayer.isPlaying() ? "&#xe6c4;" : "&#xe6c2;");
                if (mMediaPlayer.isPlaying())
                    handler.postDelayed(checkPlayStateRunnable, 200);
            }
        }
    };


    /**
     * Loads and starts one clip asynchronously. If the player was released it is recreated first.
     * reset() returns it to the idle state so a new data source can be set. If setDataSource
     * throws IOException, the method returns with the player idle and no polling.
     */
    private void playMusic(String path) {
        if (mMediaPlayer == null) {
            initRecordSoundPlayer();
        }
        recordAudioCurrentPath = path;
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(recordAudioCurrentPath);
        } catch (IOException e) {
            e.printStackTrace();
            handler.removeCallbacks(checkPlayStateRunnable);
            return;
        }
        // Playback and polling begin only once preparation finishes. The listener is re-set on
        // each call but always reads the current player field.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer.start();
                handler.post(checkPlayStateRunnable);
            }
        });
        mMediaPlayer.prepareAsync();
        // Clears polling left from the previous clip while the new one prepares. onPrepared posts
        // it again.
        handler.removeCallbacks(checkPlayStateRunnable);
    }

    /**
     * Handles a clip tap from the bus. When the tap matches the loaded path it toggles pause and
     * resume. Otherwise it animates the chart marker at the clip's start time and level, labelled
     * snore for type 1 and sleep talk for other types. It then plays the clip if the file exists,
     * or shows a missing-file toast. The previous and next buttons are refreshed either way.
     */
    @Subscribe
    public void subRecordAudioClickModel(RecordAudioClickModel model) {
        if (TextUtils.equals(recordAudioCurrentPath, model.getPath())) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
                handler.post(checkPlayStateRunnable);
            }
        } else {
            audioChart.showSleepDetailAnim(model.getStartTime(), model.getDb(), Color.parseColor("#4B90E2"), model.getType() == 1 ? "呼噜声" : "梦话");
            if (SDUtils.pathIsExist(model.getPath())) {
                playMusic(model.getPath());
            } else {
                Utils.showToast(this, getString(R.string.str_audio_record_missing));
            }
        }
        checkPlayButtonState();
    }

    /**
     * Deletes one clip by voice path, first from the stored record and then from the three
     * in-memory lists. In each list only the first matching entry is removed because every loop
     * breaks after a removal, which also keeps the index valid. A clip with an empty path matches
     * nothing. The counts are refreshed afterwards.
     */
    @Subscribe
    public void subRecordAudioDelete(final SleepReportDeleteRecordAudio item) {
        if (!ListUtils.isEmpty(record.getVoiceItems())) {
            // The inherited Realm may already be closed, so a default instance is reopened before
            // the write transaction.
            if (realm.isClosed())
                realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < record.getVoiceItems().size(); i++) {
                        if (!TextUtils.isEmpty(item.getItem().getVoicePath())) {
                            if (TextUtils.equals(item.getItem().getVoicePath(), record.getVoiceItems().get(i).getVoicePath())) {
                                record.getVoiceItems().remove(i);
                                break;
                            }
                        }
                    }
                    // Marks the record as changed and rewrites the JSON column from the updated
                    // list. Only the JSON column is stored; the list itself is transient and is
                    // re-parsed from the column when the record is loaded.
                    record.setNeedSync(true);
                    record.setVoiceItemsJSON(JSON.toJSONString(record.getVoiceItems()));
                    realm.copyToRealmOrUpdate(record);
                }
            });
        }

        // The visible list is trimmed first, then the per-type lists, so the tab counts below
        // match what remains.
        if (!ListUtils.isEmpty(showAudioList)) {
            for (int i = 0; i < showAudioList.size(); i++) {
                if (!TextUtils.isEmpty(item.getItem().getVoicePath())) {
                    if (TextUtils.equals(item.getItem().getVoicePath(), showAudioList.get(i).getVoicePath())) {
                        showAudioList.remove(i);
                        break;
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(snoreAudioList)) {
            for (int i = 0; i < snoreAudioList.size(); i++) {
                if (!TextUtils.isEmpty(item.getItem().getVoicePath())) {
                    if (TextUtils.equals(item.getItem().getVoicePath(), snoreAudioList.get(i).getVoicePath())) {
                        snoreAudioList.remove(i);
                        break;
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(dreamAudioList)) {
            for (int i = 0; i < dreamAudioList.size(); i++) {
                if (!TextUtils.isEmpty(item.getItem().getVoicePath())) {
                    if (TextUtils.equals(item.getItem().getVoicePath(), dreamAudioList.get(i).getVoicePath())) {
                        dreamAudioList.remove(i);
                        break;
                    }
                }

            }
        }
        // The toast and count update run whether or not any entry matched.
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        updateAudioCountView();
    }

    /**
     * 将数据库中的睡眠记录转换为睡眠模型对象
     *
     * @param localID 睡眠记录在数据库中的ID
     * @return 加载成功返回true
     */
    private boolean loadRecord(int localID) {
        //如果表是空的
        if (realm.where(SleepRecordRealm.class).findAll().size() == 0) {
            // Returns false when the table holds no records at all. initView treats false as a
            // load failure and closes the screen.
            return false;
        }
        // Returns false when no row has this localID, for example the default -1 when the intent
        // carried no id.
        if (realm.where(SleepRecordRealm.class).equalTo("localID", localID).findAll().size() == 0) {
            return false;
        }


        // Takes the managed row; the setters below fill its transient fields from JSON columns.
        // Each parse sits in its own try block, so a bad or missing column skips only that one
        // setter and loading still returns true.
        record = realm.where(SleepRecordRealm.class).equalTo("localID", localID).findFirst();

        try {
            record.setActionItems(JSON.parseArray(record.getActionItemsJSON(), SleepDetectStopData.class));
        } catch (Exception e) {

        }
        try {
            record.setThingItems(JSON.parseArray(record.getThingItemsJSON(), SleepPrepareItem.class));
        } catch (Exception e) {

        }
        try {
            record.setMusicList(JSON.parseArray(record.getMusicListJSON(), SleepMusicRecord.class));
        } catch (Exception e) {

        }
        try {
            record.setVoiceItems(JSON.parseArray(record.getVoiceItemsJSON(), VoiceItem.class));
        } catch (Exception e) {

        }
        try {
            record.setStatusItems(JSON.parseArray(record.getStatusItemsJSON(), SleepStatusItem.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            record.setVoiceAnalyzeItem(JSON.parseObject(record.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class));
        } catch (Exception e) {

        }
        try {
            record.setVoiceStatisticItem(JSON.parseObject(record.getVoiceStatisticItemJSON(), VoiceStatisticItem.class));
        } catch (Exception e) {

        }

        return true;
    }

    private boolean loadTextModel() {
        // Two-stage parse. The saved data is JSON for ReportSaveDataModel, whose json field holds
        // a second JSON document for SleepReportText. The method returns false for a missing
        // record or saved data, a parse failure at either stage, or an empty inner string; in
        // those cases sleepReportText stays null.
        if (record == null) return false;
        if (record.getReportSaveData() == null) return false;
        ReportSaveDataModel model;
        try {
            model = JSON.parseObject(record.getReportSaveData(), ReportSaveDataModel.class);
        } catch (JSONException e) {
            return false;
        }

        String json = model.getJson();
        if (StringUtils.isEmpty(json)) {
            return false;
        }
        try {
            sleepReportText = JSON.parseObject(json, SleepReportText.class);
            return true;
        } catch (JSONException e) {
            return false;
        }

    }

    /**
     * 加载TitleBar UI
     */
    private void loadTitleBarUI() {
        // The title depends on the wake time. A record that ended today is titled "今日报告" (today's
        // report), any other "睡眠报告" (sleep report), each prefixed with the app name.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(record.getEndTime());
        String titleText = "";
        if (DateUtils.isToday(calendar.getTimeInMillis())) {
            titleText = "今日报告";
        } else {
            titleText = "睡眠报告";
        }
        tvTitleTitle.setText(getResources().getString(R.string.app_name_raw) + " - " + titleText);
        tvWebviewShare.setVisibility(View.VISIBLE);
        imgTitleRightButton.setImageResource(R.mipmap.icons_navibar_share);
    }

    /**
     * 加载总分的UI
     */
    private void loadTotalScoreUI() {
        // After a 500 ms delay, the score counts down from 100 to the real score over 2 s. The
        // stars use a 0–10 half-star scale: the animator runs from 10 down to starNum and converts
        // each value to a deficit (10 minus value). A deficit of 0 is skipped. Otherwise it
        // updates child (10 - deficit) / 2, picking the star3 image for even and star2 for odd
        // deficits. For starNum 7, deficits 1, 2 and 3 set child 4 to star2, child 4 to star3,
        // then child 3 to star2.
        final int score = record.getVoiceAnalyzeItem().getSleepScore();
        final int starNum = record.getVoiceAnalyzeItem().getStarCount();
        mTVScore.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(100, score);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        mTVScore.setText("" + value);
                    }
                });
                valueAnimator.setDuration(2000);
                valueAnimator.start();
            }
        }, 500);
        mStarContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(10, starNum);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int star = (int) animation.getAnimatedValue();
                        star = 10 - star;
                        if (star == 0) return;
                        ImageView imageView = (ImageView) mStarContainer.getChildAt((10 - star) / 2);
                        if (star % 2 == 0) {
                            imageView.setImageResource(R.mipmap.fenroren_icon_star3);
                        } else {
                            imageView.setImageResource(R.mipmap.fenroren_icon_star2);
                        }
                    }
                });
                valueAnimator.setDuration(1000);
                valueAnimator.start();
            }
        }, 500);
    }

    /**
     * 加载总睡眠时长UI，包括入睡，醒来时间、日期，以及总时长
     */
    private void loadTotalSleepTimeUI() {
        // Times show "--" when not positive. The duration comes straight from the record's
        // millisecond duration.
        tvSleepTime.setText(record.getStartTime() > 0 ? timeFormat.format(new Date(record.getStartTime())) : "--");
        tvWakeTime.setText(record.getEndTime() > 0 ? timeFormat.format(new Date(record.getEndTime())) : "--");
        tvSleepDuration.setText(Utils.getDurationTextEn(record.getDuration()));
        tvSleepDate.setText(dateFormat.format(record.getStartTime()));
        tvWakeDate.setText(dateFormat.format(record.getEndTime()));
    }

    /**
     * 加载与昨日相比UI(这个比较复杂)
     */
    private void loadYesterdayUI() {
        // Looks for a record that ended on the day before this record's wake day, from midnight to
        // 23:59:59 of that day. Only records not flagged deleted and longer than 90 minutes
        // qualify, sorted longest first, so the comparison uses the longest one.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(record.getEndTime());
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endTime = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        final RealmResults<SleepRecordRealm> audioListRealmResults = realm.where(SleepRecordRealm.class)
                .between("endTime", startTime, endTime).equalTo("delete", 0)
                .greaterThan("duration", 90 * 60 * 1000)
                .findAllSorted("duration", Sort.DESCENDING);

        // With no qualifying record, all three comparisons show dashes and the divider uses its
        // empty-state text.
        if (audioListRealmResults.size() == 0) {
            tvStartCompareYesterday.setText("— — — —");
            tvDurationCompareYesterday.setText("— — — —");
            tvEndCompareYesterday.setText("— — — —");
            tvCompareDivider.setText(R.string.str_sleep_report_day_compare_yesterday_divider_empty);
        } else {
            SleepRecordRealm yesterdayRecord = audioListRealmResults.first();

            {
                // Moves today's bedtime onto yesterday's record's calendar date, so only the time
                // of day differs from yesterday's bedtime.
                calendar.setTimeInMillis(yesterdayRecord.getStartTime());
                long yesterdayStartTime = calendar.getTimeInMillis();
                int yesterdayStartYear = calendar.get(Calendar.YEAR);
                int yesterdayStartMonth = calendar.get(Calendar.MONTH);
                int yesterdayStartDate = calendar.get(Calendar.DAY_OF_YEAR);
                calendar.setTimeInMillis(record.getStartTime());
                calendar.set(Calendar.YEAR, yesterdayStartYear);
                calendar.set(Calendar.MONTH, yesterdayStartMonth);
                calendar.set(Calendar.DAY_OF_YEAR, yesterdayStartDate);

                long startCompare = 0;
                // Handles the case where exactly one of the two nights stays within one calendar
                // day. Each bedtime is then measured from a different anchor, and the difference
                // is folded back into the ±24 h range.
                if (Utils.sameDay(record.getStartTime(), record.getEndTime()) != Utils.sameDay(yesterdayRecord.getStartTime(), yesterdayRecord.getEndTime())) {
                    // Today stayed within one day and yesterday crossed midnight. Today's bedtime
                    // is measured from midnight (0 or more) and yesterday's from 23:59:59 (0 or
                    // less). For example, today 00:30 and yesterday 23:00 give about 30 min minus
                    // about −60 min, roughly +90 min, meaning a later bedtime.
                    if (Utils.sameDay(record.getStartTime(), record.getEndTime())) {
                        long currentSleepTime = calendar.getTimeInMillis();
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long todayDiff = currentSleepTime - calendar.getTimeInMillis();

                        calendar.setTimeInMillis(yesterdayStartTime);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        long yesterdayDiff = yesterdayStartTime - calendar.getTimeInMillis();

                        startCompare = todayDiff - yesterdayDiff;
                        if (startCompare > 24 * 60 * 60 * 1000) {
                            startCompare -= 24 * 60 * 60 * 1000;
                        } else if (startCompare < -24 * 60 * 60 * 1000) {
                            startCompare += 24 * 60 * 60 * 1000;
                        }
                    } else {
                        // Today crossed midnight and yesterday stayed within one day. Today's
                        // bedtime is measured from 23:59:59 and yesterday's from midnight. For
                        // example, today 23:00 and yesterday 00:30 give about −60 min minus 30
                        // min, roughly −90 min.
                        long currentSleepTime = calendar.getTimeInMillis();
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        long todayDiff = currentSleepTime - calendar.getTimeInMillis();

                        calendar.setTimeInMillis(yesterdayStartTime);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long yesterdayDiff = yesterdayStartTime - calendar.getTimeInMillis();

                        startCompare = todayDiff - yesterdayDiff;
                        if (startCompare > 24 * 60 * 60 * 1000) {
                            startCompare -= 24 * 60 * 60 * 1000;
                        } else if (startCompare < -24 * 60 * 60 * 1000) {
                            startCompare += 24 * 60 * 60 * 1000;
                        }
                    }
                } else {
                    // Both nights are of the same kind, so a direct difference of times of day is
                    // enough. For example, 23:30 against 23:00 gives +30 min.
                    startCompare = calendar.getTimeInMillis() - yesterdayStartTime;
                }
                // Over 90 minutes in either direction is red, later is blue, and equal or earlier
                // is pink. This check is strictly greater, while the wake and duration checks use
                // >=, so exactly 90 minutes turns red only for those two.
                if (Math.abs(startCompare) > 90 * 60 * 1000) {
                    tvStartCompareYesterday.setTextColor(Color.parseColor("#FF5F5F"));
                    iconArrowSleepTime.setTextColor(Color.parseColor("#FF5F5F"));
                } else if (startCompare > 0) {
                    tvStartCompareYesterday.setTextColor(Color.parseColor("#4B90E2"));
                    iconArrowSleepTime.setTextColor(Color.parseColor("#4B90E2"));
                } else {
                    tvStartCompareYesterday.setTextColor(Color.parseColor("#FF8CBA"));
                    iconArrowSleepTime.setTextColor(Color.parseColor("#FF8CBA"));
                }
                // A negative difference flips the arrow to point the other way.
                if (startCompare < 0) {
                    iconArrowSleepTime.setRotation(180);
                }
                // Only positive values get an explicit "+" prefix.
                tvStartCompareYesterday.setText((startCompare > 0 ? "+" : "") + Utils.getDurationTextEn(startCompare));
            }
            {
                // Same algorithm as the bedtime block above, applied to wake times and their
                // calendar-day state.
                calendar.setTimeInMillis(yesterdayRecord.getEndTime());
                long yesterdayEndTime = calendar.getTimeInMillis();
                int yesterdayEndYear = calendar.get(Calendar.YEAR);
                int yesterdayEndMonth = calendar.get(Calendar.MONTH);
                int yesterdayEndDate = calendar.get(Calendar.DAY_OF_YEAR);
                calendar.setTimeInMillis(record.getEndTime());
                calendar.set(Calendar.YEAR, yesterdayEndYear);
                calendar.set(Calendar.MONTH, yesterdayEndMonth);
                calendar.set(Calendar.DAY_OF_YEAR, yesterdayEndDate);

                long endCompare = 0;
                if (Utils.sameDay(record.getStartTime(), record.getEndTime()) != Utils.sameDay(yesterdayRecord.getStartTime(), yesterdayRecord.getEndTime())) {
                    if (Utils.sameDay(record.getStartTime(), record.getEndTime())) {
                        long currentWakeTime = calendar.getTimeInMillis();
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long todayDiff = currentWakeTime - calendar.getTimeInMillis();

                        calendar.setTimeInMillis(yesterdayEndTime);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        long yesterdayDiff = yesterdayEndTime - calendar.getTimeInMillis();

                        endCompare = todayDiff - yesterdayDiff;
                        if (endCompare > 24 * 60 * 60 * 1000) {
                            endCompare -= 24 * 60 * 60 * 1000;
                        } else if (endCompare < -24 * 60 * 60 * 1000) {
                            endCompare += 24 * 60 * 60 * 1000;
                        }
                    } else {
                        long currentWakeTime = calendar.getTimeInMillis();
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        long todayDiff = currentWakeTime - calendar.getTimeInMillis();

                        calendar.setTimeInMillis(yesterdayEndTime);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long yesterdayDiff = yesterdayEndTime - calendar.getTimeInMillis();

                        endCompare = todayDiff - yesterdayDiff;
                        if (endCompare > 24 * 60 * 60 * 1000) {
                            endCompare -= 24 * 60 * 60 * 1000;
                        } else if (endCompare < -24 * 60 * 60 * 1000) {
                            endCompare += 24 * 60 * 60 * 1000;
                        }
                    }
                } else {
                    endCompare = calendar.getTimeInMillis() - yesterdayEndTime;
                }
                if (Math.abs(endCompare) >= 90 * 60 * 1000) {
                    tvEndCompareYesterday.setTextColor(Color.parseColor("#FF5F5F"));
                    iconArrowWakeTime.setTextColor(Color.parseColor("#FF5F5F"));
                } else if (endCompare > 0) {
                    tvEndCompareYesterday.setTextColor(Color.parseColor("#4B90E2"));
                    iconArrowWakeTime.setTextColor(Color.parseColor("#4B90E2"));
                } else {
                    tvEndCompareYesterday.setTextColor(Color.parseColor("#FF8CBA"));
                    iconArrowWakeTime.setTextColor(Color.parseColor("#FF8CBA"));
                }
                if (endCompare < 0) {
                    iconArrowWakeTime.setRotation(180);
                }
                tvEndCompareYesterday.setText((endCompare > 0 ? "+" : "") + Utils.getDurationTextEn(endCompare));
            }

            // Shows the relative and absolute change in total duration. For 7 h against 8 h, (−1 h
            // − .0) / 8 h × 100 = −12.5, which Math.round turns into −12, giving "-12%(…)".
            // Subtracting .0 forces floating-point division. The query's 90-minute minimum keeps
            // the divisor above zero.
            tvDurationCompareYesterday.setText((record.getDuration() - yesterdayRecord.getDuration() > 0 ? "+" : "")
                    + Math.round((record.getDuration() - yesterdayRecord.getDuration() - .0) / yesterdayRecord.getDuration() * 100) + "%("
                    + ((record.getDuration() - yesterdayRecord.getDuration() > 0 ? "+" : "") + Utils.getDurationTextEn(record.getDuration() - yesterdayRecord.getDuration()))
                    + ")");
            // The same thresholds and colours as the time comparisons: 90 minutes or more is red,
            // more is blue, and equal or less is pink.
            if (Math.abs(record.getDuration() - yesterdayRecord.getDuration()) >= 90 * 60 * 1000) {
                tvDurationCompareYesterday.setTextColor(Color.parseColor("#FF5F5F"));
                iconArrowDurationTime.setTextColor(Color.parseColor("#FF5F5F"));
            } else if (record.getDuration() - yesterdayRecord.getDuration() > 0) {
                tvDurationCompareYesterday.setTextColor(Color.parseColor("#4B90E2"));
                iconArrowDurationTime.setTextColor(Color.parseColor("#4B90E2"));
            } else {
                tvDurationCompareYesterday.setTextColor(Color.parseColor("#FF8CBA"));
                iconArrowDurationTime.setTextColor(Color.parseColor("#FF8CBA"));
            }
            if (record.getDuration() - yesterdayRecord.getDuration() < 0) {
                iconArrowDurationTime.setRotation(180);
            }
        }
    }


    /**
     * Only checks whether the permission is granted; requesting it is left to
     * PermissionRequestDialogActivity.
     */
    private boolean checkSdPermission() {
        RxPermissions permission = new RxPermissions(this);
        return permission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Both the list's play callback and playAudioPosition end here. A clip whose file exists is
     * routed through the bus to subRecordAudioClickModel, so every tap goes through the same
     * playback path. A missing file only shows a toast.
     */
    private void play(VoiceData voiceData) {
        if (voiceData == null)
            return;
        if (SDUtils.pathIsExist(voiceData.path)) {
            OttoBus.getInstance().postAtMainThread(new RecordAudioClickModel(voiceData.path, voiceData.type, voiceData.startTime, voiceData.db));
        } else {
            Utils.showToast(mContext, mContext.getString(R.string.str_audio_record_missing));
        }
    }

    /**
     * Clip waiting to be played. It is kept so onActivityResult can play it after the permission
     * dialog returns.
     */
    private VoiceData mVoiceData;
    /**
     * The timeline uses seconds. The adapter's play callback stores the clip, then either plays it
     * or asks for storage permission first. After the adapter is attached, the clips are split by
     * type, the default tab is chosen and drawn, and the noise chart is filled from the statistic
     * item.
     */
    private void loadRecordVoicesUI() {
        audioChart.setStartAndEndTime(record.getStartTime() / 1000, record.getEndTime() / 1000);
        recordAudioAdapter = new RecordAudioListAdapter(this, showAudioList, new RecordAudioListAdapter.PlayCallBack() {
            @Override
            public void clickPlay(String filePath, int type, long startTime, int db) {
                mVoiceData = new VoiceData(filePath, type, startTime, db);
                if (!checkSdPermission()) {
                    startActivityForResult(new Intent(NewSleepReportActivity.this, PermissionRequestDialogActivity.class)
                            .putExtra("permissionType", 9), REQ_PERMS1);
                    return;
                }

                play(mVoiceData);
            }
        },getSupportFragmentManager());
        rvRecordVoices.setAdapter(recordAudioAdapter);
        rvRecordVoices.setLayoutManager(new LinearLayoutManager(this));

        loadAllAudioList();
        currentAudioListType = loadDefaultAudioList();
        recordAudioAdapter.notifyDataSetChanged();
        checkAudioListTypeUI();

        VoiceStatisticItem item = record.getVoiceStatisticItem();
        // Without noise statistics, both values show dashes and the feature area is blurred after
        // layout, with its no-data overlay.
        if (item == null || item.getEnvdb() == null) {
            tvSnoreRate.setText("----");
            tvSnoreDb.setText("----");
            sleepFeature.post(new Runnable() {
                @Override
                public void run() {
                    Blurry.with(NewSleepReportActivity.this).capture(sleepFeature).into(vdb_blu);
                    none_data_vdb.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        // Copies the boxed level list into the int array the chart takes.
        int dbs[] = new int[item.getEnvdb().size()];
        for (int i = 0; i < dbs.length; i++) {
            dbs[i] = item.getEnvdb().get(i);
        }

        // A single reading is doubled, so the chart receives two points instead of one.
        if (dbs.length == 1) {
            audioChart.setPoint(new int[]{dbs[0], dbs[0]});
        } else {
            audioChart.setPoint(dbs);
        }
        // Snore length is stored in seconds. The length and the peak level are written only when
        // positive; otherwise the text views keep what the layout gives them.
        if (item.getSnorelength() > 0) {
            tvSnoreRate.setText(Utils.getDurationTextEn2(item.getSnorelength() * 1000L));
        }
        if (item.getSnoremaxdb() > 0) {
            tvSnoreDb.setText(item.getSnoremaxdb() + "dB");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_PERMS1:
                if (RESULT_OK == resultCode) {
                   play(mVoiceData);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Tab labels read "梦话精选(n)" for sleep talk and "呼噜精选(n)" for snoring. The sleep-talk counter
     * shows dashes instead of 0.
     */
    private void updateAudioCountView() {
        tvRecordAudioDreamTitleAndCount.setText("梦话精选(" + dreamAudioList.size() + ")");
        tvRecordAudioSnoreTitleAndCount.setText("呼噜精选(" + snoreAudioList.size() + ")");
        if (dreamAudioList.size() == 0) {
            tvDreamTalkCount.setText("----");
        } else {
            tvDreamTalkCount.setText("" + dreamAudioList.size());
        }
    }

    /**
     * Splits the record's clips by voice type, 1 into snore and 2 into sleep talk; other types are
     * dropped. An empty record hides the controller, tabs and list and shows the empty state
     * instead. That branch returns before the counts are written.
     */
    private void loadAllAudioList() {
        List<VoiceItem> allVoices = record.getVoiceItems();
        snoreAudioList.clear();
        dreamAudioList.clear();
        if (ListUtils.isEmpty(allVoices)) {
            layoutRecordAudioController.setVisibility(View.GONE);
            layoutRecordAudioTabs.setVisibility(View.GONE);
            rvRecordVoices.setVisibility(View.GONE);
            layoutSleepRecordVoicesEmpty.setVisibility(View.VISIBLE);
            return;
        }
        layoutRecordAudioController.setVisibility(View.VISIBLE);
        layoutRecordAudioTabs.setVisibility(View.VISIBLE);
        rvRecordVoices.setVisibility(View.VISIBLE);
        layoutSleepRecordVoicesEmpty.setVisibility(View.GONE);
        for (VoiceItem voiceItem : allVoices) {
            if (voiceItem.getVoiceType() == 1) {
                snoreAudioList.add(voiceItem);
            }
            if (voiceItem.getVoiceType() == 2) {
                dreamAudioList.add(voiceItem);
            }
        }
        updateAudioCountView();
    }

    /**
     * Picks the starting tab: sleep talk if it has clips, else snore, else none (0). The "more"
     * arrow appears only above three clips, so five sleep-talk clips would show it.
     */
    private int loadDefaultAudioList() {
        showAudioList.clear();
        if (ListUtils.isEmpty(dreamAudioList)) {
            if (!ListUtils.isEmpty(snoreAudioList)) {
                showAudioList.addAll(snoreAudioList);
                iconRecordVoiceMore.setVisibility(showAudioList.size() > 3 ? View.VISIBLE : View.GONE);
                return 1;
            } else {
                return 0;
            }
        } else {
            showAudioList.addAll(dreamAudioList);
            iconRecordVoiceMore.setVisibility(showAudioList.size() > 3 ? View.VISIBLE : View.GONE);
            return 2;
        }
    }

    /**
     * The active tab is drawn at .6 alpha and the inactive one at .2. With no clips both are .2.
     */
    private void checkAudioListTypeUI() {
        if (currentAudioListType == 0) {
            tvRecordAudioDreamTitleAndCount.setAlpha(.2f);
            tvRecordAudioSnoreTitleAndCount.setAlpha(.2f);
        }
        if (currentAudioListType == 1) {
            tvRecordAudioDreamTitleAndCount.setAlpha(.2f);
            tvRecordAudioSnoreTitleAndCount.setAlpha(.6f);
        }
        if (currentAudioListType == 2) {
            tvRecordAudioDreamTitleAndCount.setAlpha(.6f);
            tvRecordAudioSnoreTitleAndCount.setAlpha(.2f);
        }
        checkPlayButtonState();
    }

    public void onClickRecordVoiceMore() {
        // toggleShowAll returns the new state. The list is refreshed because the number of visible
        // rows changes.
        iconRecordVoiceMore.setImageResource(recordAudioAdapter.toggleShowAll() ? R.mipmap.fenroren_arrow_up : R.mipmap.fenroren_arrow_down);
        recordAudioAdapter.notifyDataSetChanged();
    }

    private void switchAudioListType(int type) {
        // Selecting the current tab does nothing. Types other than 1 and 2 leave the list contents
        // alone but still refresh the arrow, empty tips and buttons. Playback of the current clip
        // continues; if its path is not in the new list, checkPlayButtonState leaves both buttons
        // enabled.
        if (currentAudioListType == type)
            return;
        if (type == 1) {
            currentAudioListType = 1;
            showAudioList.clear();
            showAudioList.addAll(snoreAudioList);
        }
        if (type == 2) {
            currentAudioListType = 2;
            showAudioList.clear();
            showAudioList.addAll(dreamAudioList);
        }
        iconRecordVoiceMore.setVisibility(showAudioList.size() > 3 ? View.VISIBLE : View.GONE);
        showOrHideAudioListEmptyTips(ListUtils.isEmpty(showAudioList));
        recordAudioAdapter.notifyDataSetChanged();
        checkAudioListTypeUI();
    }

    private void showOrHideAudioListEmptyTips(boolean show) {
        // The tabs stay visible even when the chosen tab is empty, so the user can switch back.
        // The empty layout is shown while its own text is hidden.
        layoutRecordAudioTabs.setVisibility(View.VISIBLE);
        layoutSleepRecordVoicesEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        tvSleepRecordVoicesEmpty.setVisibility(View.GONE);
    }

    private void loadSleepAnalyzeUI() {
        // Stage durations are stored in seconds. A negative fall-asleep duration hides that block
        // but keeps its space (INVISIBLE rather than GONE). Each stage's percent text is paired
        // with a description from FenroRenUtils.
        columnarView.setStartAndEndTime(record.getVoiceAnalyzeItem().getSleepTime(), record.getVoiceAnalyzeItem().getWakeTime());
        if (record.getVoiceAnalyzeItem().getSleepDuration() < 0) {
            layoutFallSleepTime.setVisibility(View.INVISIBLE);
        } else {
            tvAnalyzeFallSleepTime.setText("入睡时长" + Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getSleepDuration() * 1000));
        }

        if (record.getVoiceAnalyzeItem() != null) {
            tvAnalyzeSleepOrDream.setText(Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getDreamDuration() * 1000));
            tvAnalyzeLowSleep.setText(Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getLightSleepDuration() * 1000));
            tvAnalyzeDeepSleep.setText(Utils.getDurationTextEn((long) record.getVoiceAnalyzeItem().getDeepSleepDuration() * 1000));

            columnarView.setStartAndEndTime(record.getVoiceAnalyzeItem().getSleepTime(), record.getVoiceAnalyzeItem().getWakeTime());
            tvAnalyzeSleepOrDreamCompare.setText(record.getVoiceAnalyzeItem().getDreamPercentString() + " " + FenroRenUtils.getSleepProportionDes(NewSleepReportActivity.this, record.getVoiceAnalyzeItem().getDreamPercentDesc()));
            tvAnalyzeLowSleepCompare.setText(record.getVoiceAnalyzeItem().getLightPercentString() + " " + FenroRenUtils.getSleepProportionDes(NewSleepReportActivity.this, record.getVoiceAnalyzeItem().getLightPercentDesc()));
            tvAnalyzeDeepSleepCompare.setText(record.getVoiceAnalyzeItem().getDeepPercentString() + " " + FenroRenUtils.getSleepProportionDes(NewSleepReportActivity.this, record.getVoiceAnalyzeItem().getDeepPercentDesc()));
        }
    }


    private void loadEvaluateUI() {
        // Without period text, the simple description keeps its layout text.
        if (sleepReportText == null || sleepReportText.getSleepperiod() == null) return;
        tvSleepSimpDesc.setText(sleepReportText.getSleepperiod().getAdv());
    }

    private void loadProcessUI() {
        // Without sleep-course text, the process section is blurred in place after layout, with no
        // separate overlay image.
        if (sleepReportText == null || sleepReportText.getSleepcourse() == null) {
            mProgressContainer.post(new Runnable() {
                @Override
                public void run() {
                    Blurry.with(NewSleepReportActivity.this).onto(mProgressContainer);
                }
            });
            return;
        }
        tvSleepReportProcessText.setText(sleepReportText.getSleepcourse().getAdv());
        tvSleepReportProcessTitle.setText(sleepReportText.getSleepcourse().getTitle());
        mTvNoiseval.setText("睡眠环境 " + sleepReportText.getSleepcourse().getEnvdb() + "dB");

        // Levels 1–7 select images 02–08. Level 0 or any other value keeps image 01.
        int imgRes = R.mipmap.fenroren_report_icon_dreamktalk_01;
        switch (sleepReportText.getSleepcourse().getLevel()) {
            case 1:
                imgRes = R.mipmap.fenroren_report_icon_dreamktalk_02;
                break;
            case 2:
                imgRes = R.mipmap.fenroren_report_icon_dreamktalk_03;
                break;
            case 3:
                imgRes = R.mipmap.fenroren_report_icon_dreamktalk_04;
                break;
            case 4:
                imgRes = R.mipmap.fenroren_report_icon_dreamktalk_05;
                break;
            case 5:
                imgRes = R.mipmap.fenroren_report_icon_dreamktalk_06;
                break;
            case 6:
                imgRes = R.mipmap.fenroren_report_icon_dreamktalk_07;
                break;
            case 7:
                imgRes = R.mipmap.fenroren_report_icon_dreamktalk_08;
                break;
        }
        imgSleepProcessLevel.setImageResource(imgRes);


    }

    private void loadFeatureUI() {
        // Without analysis text, the recommendation area is blurred after layout and the no-data
        // overlay is shown.
        if (sleepReportText == null || sleepReportText.getAnalyze() == null) {
            mRemdcontainer.post(new Runnable() {
                @Override
                public void run() {
                    Blurry.with(NewSleepReportActivity.this).capture(mRemdcontainer).into(img_rem);
                    none_data_rem.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        tvSleepFeature.setText(sleepReportText.getAnalyze().getAdv());
        featureRecommendListAdapter = new SleepReportDayFeatureRecommendListAdapter(this, sleepReportText.getAnalyze().getRecommend());
        rvFeatureRecommend.setAdapter(featureRecommendListAdapter);
        rvFeatureRecommend.setLayoutManager(new LinearLayoutManager(this));

        // The "more" link is set up only when the analysis has one. Its click passes both the item
        // and its link to AppJumpUtils.
        if (sleepReportText.getAnalyze().getMore() != null) {
            tvSleepAnalyzeRecommendMore.setText(sleepReportText.getAnalyze().getMore().getTitle());
            tvSleepAnalyzeRecommendMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppJumpUtils.jump(NewSleepReportActivity.this, sleepReportText.getAnalyze().getMore(),
                            false, null, sleepReportText.getAnalyze().getMore().getLink());
                }
            });
        }
    }

    /**
     * The advice text is shown whenever present. With no recorded routines, the section shows the
     * report's recommended routines, or the empty state when there are none. Otherwise each
     * recorded routine gets its title from the local SleepPrepareModel table, blank when not
     * found, before the three slots are filled.
     */
    private void loadSleepPrepareUI() {
        if (sleepReportText != null && sleepReportText.getPrepare() != null) {
            tvSleepPrepareResult.setText(sleepReportText.getPrepare().getAdv());
        }
        if (ListUtils.isEmpty(record.getThingItems())) {
            if (sleepReportText == null || sleepReportText.getPrepare() == null) {
                showSleepPrepareEmpty();
            } else {
                if (ListUtils.isEmpty(sleepReportText.getPrepare().getRecommend()))
                    showSleepPrepareEmpty();
                else
                    showSleepPrepareRecommend();
            }
            return;
        } else {
            for (SleepPrepareItem item : record.getThingItems()) {
                // The first query only tests whether a row exists; the second fetches it for the
                // title.
                if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", item.getID()).findAll().size() > 0) {
                    item.setName(realm.where(SleepPrepareModel.class).equalTo("prepare_id", item.getID()).findFirst().getPrepare_title());
                } else {
                    item.setName("");
                }
            }
        }

        loadSleepPrepareItemUI();

        // Sums the durations of every recorded routine into the music total view.
        // loadMusicPlayListUI runs later in initView and either replaces this text or hides the
        // view.
        long duration = 0;
        for (SleepPrepareItem item : record.getThingItems()) {
            duration += item.getDuration();
        }
        tvSleepMusicTotalTime.setText(Utils.getDurationTextEn(duration));

    }

    /**
     * Shows recommendations 0, 1 and 2. A slot past the end of the list gets the same
     * placeholders as an unused slot of the recorded items.
     */
    private void showSleepPrepareRecommend() {
        // Recommendations have no recorded run time, so the covers go over all three icons and the
        // total-time pair is hidden.
        tvSleepPrepareIconCover1.setVisibility(View.VISIBLE);
        tvSleepPrepareIconCover2.setVisibility(View.VISIBLE);
        tvSleepPrepareIconCover3.setVisibility(View.VISIBLE);
        tvSleepPrepareTotalTimeHead.setVisibility(View.GONE);
        tvSleepPrepareTotalTime.setVisibility(View.GONE);
        showSleepPrepareRecommend(0, tvSleepPrepareTitle1, tvSleepPrepareIcon1, tvSleepPrepareTime1, pre1_cotainer);
        showSleepPrepareRecommend(1, tvSleepPrepareTitle2, tvSleepPrepareIcon2, tvSleepPrepareTime2, pre2_cotainer);
        showSleepPrepareRecommend(2, tvSleepPrepareTitle3, tvSleepPrepareIcon3, tvSleepPrepareTime3, pre3_cotainer);
    }

    /**
     * A recommendation's duration is shown in minutes as stored. Its id is a string parsed to int
     * only when the slot is tapped. A slot past the end of the list gets the same placeholders but
     * keeps whatever click listener it had.
     */
    private void showSleepPrepareRecommend(final int index, TextView title, ImageView icon, TextView time, View container) {
        if (index >= sleepReportText.getPrepare().getRecommend().size()) {
            title.setText("------");
            time.setText("0min");
            icon.setImageResource(R.color.transparent);
            return;
        }
        title.setText(sleepReportText.getPrepare().getRecommend().get(index).getPrepare_title());
        Glide.with(NewSleepReportActivity.this).load(sleepReportText.getPrepare().getRecommend().get(index).getPrepare_icon())
                .transition(new DrawableTransitionOptions().crossFade()).into(icon);
        time.setText(sleepReportText.getPrepare().getRecommend().get(index).getDuration() + "min");
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpSleepPrepareItem(Integer.parseInt(sleepReportText.getPrepare().getRecommend().get(index).getPrepare_id()));
            }
        });
    }

    private void jumpSleepPrepareItem(int jumpId) {
        // Routine navigation goes through PushClickIntentService. The "code" extra selects the
        // action there and "prepare_id" identifies the routine.
        startService(new Intent(this, PushClickIntentService.class).putExtra("code", 10016)
                .putExtra("prepare_id", jumpId));
    }

    private void showSleepPrepareEmpty() {
        // Hides the slot layout entirely and shows the empty state.
        layoutSleepPrepare.setVisibility(View.GONE);
        layoutSleepPrepareItemEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The first slot is always filled because loadSleepPrepareUI only calls this with items
     * present. The covers are hidden because real icons load. Each slot's run time is end minus
     * start. The ring's maximum is the set time in minutes: 10 minutes set and 6 minutes run give
     * max 600000 and progress 360000, a 60% ring.
     */
    private void loadSleepPrepareItemUI() {
        if (record.getThingItems().size() == 0)
            return;

        tvSleepPrepareIconCover1.setVisibility(View.GONE);
        tvSleepPrepareIconCover2.setVisibility(View.GONE);
        tvSleepPrepareIconCover3.setVisibility(View.GONE);


        //first prepare item
        tvSleepPrepareTitle1.setText(record.getThingItems().get(0).getName());
        // The head total sums every recorded routine, including any beyond the three slots.
        long duration = 0;
        for (SleepPrepareItem item : record.getThingItems()) {
            duration += item.getDuration();
        }
        tvSleepPrepareTotalTime.setText(Utils.getDurationTextEn(duration));
        Glide.with(NewSleepReportActivity.this).load(record.getThingItems().get(0).getUrl())
                .transition(new DrawableTransitionOptions().crossFade()).into(tvSleepPrepareIcon1);
        //运行时长
        tvSleepPrepareTime1.setText(Utils.getDurationTextEn(record.getThingItems().get(0).getEndTime() - record.getThingItems().get(0).getStartTime()));
        // The multiplication by 1000L makes the result long, so large set times do not overflow
        // int.
        progressSleepPrepare1.setMax(record.getThingItems().get(0).getSettingTime() * 60 * 1000L);
        progressSleepPrepare1.setProgress(record.getThingItems().get(0).getEndTime() - record.getThingItems().get(0).getStartTime());
        pre1_cotainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpSleepPrepareItem(record.getThingItems().get(0).getID());
            }
        });


        //second prepare item
        if (record.getThingItems().size() >= 2) {
            tvSleepPrepareTitle2.setText(record.getThingItems().get(1).getName());
            Glide.with(NewSleepReportActivity.this).load(record.getThingItems().get(1).getUrl())
                    .transition(new DrawableTransitionOptions().crossFade()).into(tvSleepPrepareIcon2);
            tvSleepPrepareTime2.setText(Utils.getDurationTextEn(record.getThingItems().get(1).getEndTime() - record.getThingItems().get(1).getStartTime()));
            progressSleepPrepare2.setMax(record.getThingItems().get(1).getSettingTime() * 60 * 1000L);
            progressSleepPrepare2.setProgress(record.getThingItems().get(1).getEndTime() - record.getThingItems().get(1).getStartTime());
            pre2_cotainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpSleepPrepareItem(record.getThingItems().get(1).getID());
                }
            });
        } else {
            // Missing slots get a dash title, zero minutes, a transparent icon and an empty ring
            // (max 100, progress 0).
            tvSleepPrepareTitle2.setText("------");
            tvSleepPrepareTime2.setText("0min");
            tvSleepPrepareIcon2.setImageResource(R.color.transparent);
            progressSleepPrepare2.setMax(100);
            progressSleepPrepare2.setProgress(0);
        }

        //third prepare item
        if (record.getThingItems().size() >= 3) {
            tvSleepPrepareTitle3.setText(record.getThingItems().get(2).getName());
            Glide.with(NewSleepReportActivity.this).load(record.getThingItems().get(2).getUrl())
                    .transition(new DrawableTransitionOptions().crossFade()).into(tvSleepPrepareIcon3);
            tvSleepPrepareTime3.setText(Utils.getDurationTextEn(record.getThingItems().get(2).getEndTime() - record.getThingItems().get(2).getStartTime()));
            progressSleepPrepare3.setMax(record.getThingItems().get(2).getSettingTime() * 60 * 1000L);
            progressSleepPrepare3.setProgress(record.getThingItems().get(2).getEndTime() - record.getThingItems().get(2).getStartTime());
            pre3_cotainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpSleepPrepareItem(record.getThingItems().get(2).getID());
                }
            });
        } else {
            tvSleepPrepareTitle3.setText("------");
            tvSleepPrepareTime3.setText("0min");
            tvSleepPrepareIcon3.setImageResource(R.color.transparent);
            progressSleepPrepare3.setMax(100);
            progressSleepPrepare3.setProgress(0);
        }
    }

    private void loadOrientationUI() {
        // Phone-use interruptions come from the record's action items. Without any, the ring and
        // chart are hidden and an empty state is shown.
        if (ListUtils.isEmpty(record.getActionItems())) {
            layoutOrientation.setVisibility(View.GONE);
            layoutSleepOrientationItemEmpty.setVisibility(View.VISIBLE);
            tvSleepOrientationTotalTimeTitle.setVisibility(View.GONE);
            return;
        } else {
            tvSleepOrientationTotalTimeTitle.setVisibility(View.VISIBLE);
            layoutOrientation.setVisibility(View.VISIBLE);
            layoutSleepOrientationItemEmpty.setVisibility(View.GONE);
        }
        phoneWakeAdapter = new RecordDayPhoneWakeAdapter(this, record.getActionItems());
        // The expand control appears only when there are more than three items; onClickMore relies
        // on this adapter.
        if (record.getActionItems() != null && record.getActionItems().size() > 3) {
            icon_wake_phone_container.setVisibility(View.VISIBLE);
        } else {
            icon_wake_phone_container.setVisibility(View.GONE);
        }
        rvWakePhoneList.setAdapter(phoneWakeAdapter);
        rvWakePhoneList.setLayoutManager(new LinearLayoutManager(this));

        // The level comes from the report's interruption text: 1 green, 2 amber, 3 red. No text,
        // or any other level, draws white.
        int orientLevel = 0;
        if (sleepReportText != null && sleepReportText.getInterupt() != null) {
            tvOrientationBrokenLevel.setText(sleepReportText.getInterupt().getTitle());
            orientLevel = sleepReportText.getInterupt().getLevel();
        }
        switch (orientLevel) {
            case 1:
                circleProgressOrientation.setProgressColor(Color.parseColor("#87B558"));
                tvOrientationBrokenLevel.setTextColor(Color.parseColor("#87B558"));
                break;
            case 2:
                circleProgressOrientation.setProgressColor(Color.parseColor("#FFCA72"));
                tvOrientationBrokenLevel.setTextColor(Color.parseColor("#FFCA72"));
                break;
            case 3:
                circleProgressOrientation.setProgressColor(Color.parseColor("#FF5F5F"));
                tvOrientationBrokenLevel.setTextColor(Color.parseColor("#FF5F5F"));
                break;
            default:
                circleProgressOrientation.setProgressColor(Color.parseColor("#FFFFFF"));
                tvOrientationBrokenLevel.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
        // Each interruption becomes a chart segment, with start time and duration converted from
        // milliseconds to seconds. All segments carry the same single level.
        List<SleepQualityType> sleepQualityTypes = new ArrayList<>();
        long totalOrientationTime = 0;
        for (SleepDetectStopData stopData : record.getActionItems()) {
            totalOrientationTime += stopData.getDuration();
            sleepQualityTypes.add(new SleepQualityType((int) (stopData.getStartTime() / 1000), (int) (stopData.getDuration() / 1000), orientLevel));
        }
        // The ring compares time spent on the phone with total sleep. For example, 30 minutes over
        // an 8-hour night fills 30/480 of it, and the same ratio drives the percent text.
        long totalSleepTime = record.getDuration();
        circleProgressOrientation.setMax(totalSleepTime);
        circleProgressOrientation.setProgress(totalOrientationTime);
        tvSleepOrientationPercent.setText(Utils.getPercentString(totalOrientationTime, totalSleepTime) + "%");
        tvSleepOrientationTotalTime.setText(Utils.getDurationTextEn(totalOrientationTime));
        tvOrientationCount.setText(String.valueOf(record.getActionItems().size()));
        viewSleepOrientationLineChart.setStartAndEndTime(record.getStartTime() / 1000, record.getEndTime() / 1000);
        viewSleepOrientationLineChart.setSleepQualityTypes(sleepQualityTypes);
    }

    /**
     * Groups played music into at most four cards, in the order brain, human voice, coax and
     * radio. A loader returns null when its group has nothing to show. An empty music list hides
     * the list and both total views.
     */
    private void loadMusicPlayListUI() {
        if (ListUtils.isEmpty(record.getMusicList())) {
            rvPlayList.setVisibility(View.GONE);
            layoutSleepMusicItemEmpty.setVisibility(View.VISIBLE);
            tvSleepMusicTotalTimeTitle.setVisibility(View.GONE);
            tvSleepMusicTotalTime.setVisibility(View.GONE);
            return;
        } else {
            rvPlayList.setVisibility(View.VISIBLE);
            layoutSleepMusicItemEmpty.setVisibility(View.GONE);
            tvSleepMusicTotalTimeTitle.setVisibility(View.VISIBLE);
            tvSleepMusicTotalTime.setVisibility(View.VISIBLE);
        }

        List<SleepReportMusicPlayItem> items = new ArrayList<>();
        SleepReportMusicPlayItem humanItem = null;
        SleepReportMusicPlayItem brainItem = null;
        SleepReportMusicPlayItem coaxItem = null;
        SleepReportMusicPlayItem radioItem = null;
        brainItem = loadBrainData();
        if (brainItem != null) {
            items.add(brainItem);
        }
        humanItem = loadHumanData();
        if (humanItem != null) {
            items.add(humanItem);
        }
        coaxItem = loadCoaxData();
        if (coaxItem != null) {
            items.add(coaxItem);
        }
        radioItem = loadRadioData();
        if (radioItem != null) {
            items.add(radioItem);
        }
        // The total covers every music entry of any type, including types that produced no card.
        tvSleepMusicTotalTime.setText(Utils.getDurationTextEn(getPlayTotalTime()));
        playListAdapter = new SleepReportDayMusicPlayListAdapter(this, items);
        rvPlayList.setAdapter(playListAdapter);
        rvPlayList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The loop variable shadows the record field only inside the body. The iterated expression
     * still reads the field's music list. Each entry adds its own end minus start time.
     */
    private long getPlayTotalTime() {
        long duration = 0;
        for (SleepMusicRecord record : record.getMusicList()) {
            duration += record.getPlayMusicEndTime() - record.getPlayMusicStartTime();
        }
        return duration;
    }

    /**
     * Builds the brain-music card from brain and brain-collect entries, scanning from the end of
     * the list. Only entries whose ids parse to exactly three values are counted, up to four, the
     * size of the colour palette. For example, "1,2,3" is wrapped into "[1,2,3]" and counts. The
     * card appears only if at least one such entry exists, but its count covers every brain entry.
     */
    private SleepReportMusicPlayItem loadBrainData() {
        SleepReportMusicPlayItem collectItem = null;
        int[] colors = new int[]{
                Color.parseColor("#525060"),
                Color.parseColor("#474456"),
                Color.parseColor("#3B384B"),
                Color.parseColor("#302D41"),};
        int collectCount = 0;
        for (int i = record.getMusicList().size() - 1; i >= 0; i--) {
            SleepMusicRecord musicRecord = record.getMusicList().get(i);
            if (musicRecord.getMusicType() == MUSIC_TYPE_BRAIN || musicRecord.getMusicType() == MUSIC_TYPE_BRAIN_COLLECT) {
                if (collectCount > colors.length - 1) {
                    break;
                }
                List<Integer> ids = JSON.parseArray("[" + musicRecord.getMusicIDs() + "]", Integer.class);
                if (ids.size() == 3) {
                    collectCount++;
                }
            }
        }
        int count = 0;
        for (SleepMusicRecord musicRecord : record.getMusicList()) {
            if (musicRecord.getMusicType() == MUSIC_TYPE_BRAIN
                    || musicRecord.getMusicType() == MUSIC_TYPE_BRAIN_COLLECT) {
                count++;
            }
        }
        if (collectCount > 0)
            collectItem = new SleepReportMusicPlayItem(MUSIC_TYPE_BRAIN, count, colors, null, null);
        return collectItem;
    }

    /**
     * Takes the first four coax entries with at least one id. It stores the first id and the image
     * url in each slot, leaving unused slots null or 0. The count covers all coax entries, so six
     * entries fill four slots and report 6.
     */
    private SleepReportMusicPlayItem loadCoaxData() {
        SleepReportMusicPlayItem collectItem = null;
        String[] urls = new String[4];
        int[] safeIds = new int[4];
        int meterial = 0;
        for (SleepMusicRecord musicRecord : record.getMusicList()) {
            if (musicRecord.getMusicType() == MUSIC_TYPE_COAX) {
                if (meterial > urls.length - 1) {
                    break;
                }
                List<Integer> ids = JSON.parseArray("[" + musicRecord.getMusicIDs() + "]", Integer.class);
                if (!ListUtils.isEmpty(ids)) {
                    safeIds[meterial] = ids.get(0);
                    urls[meterial] = musicRecord.getImageUrl();
                    meterial++;
                }
            }
        }
        int count = 0;
        for (SleepMusicRecord musicRecord : record.getMusicList()) {
            if (musicRecord.getMusicType() == MUSIC_TYPE_COAX) {
                count++;
            }
        }
        if (meterial > 0)
            collectItem = new SleepReportMusicPlayItem(MUSIC_TYPE_COAX, count, null, urls, safeIds);
        return collectItem;
    }

    /**
     * Same scheme as the coax loader, applied to radio entries: up to four slots, first id and
     * image url, and a count of every radio entry.
     */
    private SleepReportMusicPlayItem loadRadioData() {
        SleepReportMusicPlayItem collectItem = null;
        String urls[] = new String[4];
        int[] safeIds = new int[4];
        int meterial = 0;
        for (SleepMusicRecord musicRecord : record.getMusicList()) {
            if (musicRecord.getMusicType() == MUSIC_TYPE_RADIO) {
                if (meterial > urls.length - 1) {
                    break;
                }
                List<Integer> ids = JSON.parseArray("[" + musicRecord.getMusicIDs() + "]", Integer.class);
                if (!ListUtils.isEmpty(ids)) {
                    safeIds[meterial] = ids.get(0);
                    urls[meterial] = musicRecord.getImageUrl();
                    meterial++;
                }
            }
        }
        int count = 0;
        for (SleepMusicRecord musicRecord : record.getMusicList()) {
            if (musicRecord.getMusicType() == MUSIC_TYPE_RADIO) {
                count++;
            }
        }
        if (meterial > 0)
            collectItem = new SleepReportMusicPlayItem(MUSIC_TYPE_RADIO, count, null, urls, safeIds);
        return collectItem;
    }

    /**
     * Human-voice entries store a single numeric id, which Integer.parseInt reads directly. An
     * entry with no matching local HumanListModel is skipped without taking a slot. The slot's
     * image comes from the model's resource url.
     */
    private SleepReportMusicPlayItem loadHumanData() {
        SleepReportMusicPlayItem collectItem = null;
        String urls[] = new String[4];
        int[] safeIds = new int[4];
        int meterial = 0;
        for (SleepMusicRecord musicRecord : record.getMusicList()) {
            if (musicRecord.getMusicType() == MUSIC_TYPE_HUMAN) {
                HumanListModel humanListModel = realm.where(HumanListModel.class).equalTo("id", Integer.parseInt(musicRecord.getMusicIDs())).findFirst();
                if (humanListModel == null) {
                    continue;
                }
                if (meterial > urls.length - 1) {
                    break;
                }
                urls[meterial] = humanListModel.getResurl();
                safeIds[meterial] = humanListModel.getId();
                meterial++;
            }
        }
        int count = 0;
        for (SleepMusicRecord musicRecord : record.getMusicList()) {
            if (musicRecord.getMusicType() == MUSIC_TYPE_HUMAN) {
                count++;
            }
        }
        if (meterial > 0)
            collectItem = new SleepReportMusicPlayItem(MUSIC_TYPE_HUMAN, count, null, urls, safeIds);
        return collectItem;
    }

    /**
     * The jump link starts hidden and only icon index 3 reveals it. Indexes 1–3 pick day images; 4
     * and any other value use the carry-on image.
     */
    private void loadWeekReportUI() {
        layoutJumpWeekReport.setVisibility(View.GONE);

        // Without weekly-report text, the card is blurred after layout and the no-data overlay is
        // shown.
        if (sleepReportText == null || sleepReportText.getWeekreport() == null) {
            week_report_container.post(new Runnable() {
                @Override
                public void run() {
                    Blurry.with(NewSleepReportActivity.this).capture(week_report_container).into(weekreport_blu);
                    weekreport_no_data.setVisibility(View.VISIBLE);
                }
            });
            return;
        }

        tvWeekReportTitle.setText(sleepReportText.getWeekreport().getTitle());
        tvWeekReportDesc.setText(sleepReportText.getWeekreport().getAdv());
        switch (sleepReportText.getWeekreport().getIconidx()) {
            case 1:
                imgWeekReport.setImageResource(R.mipmap.fenroren_report_img_calendar_day_1);
                break;
            case 2:
                imgWeekReport.setImageResource(R.mipmap.fenroren_report_img_calendar_day_2);
                break;
            case 3:
                imgWeekReport.setImageResource(R.mipmap.fenroren_report_img_calendar_day_3);
                layoutJumpWeekReport.setVisibility(View.VISIBLE);
                break;
            case 4:
                imgWeekReport.setImageResource(R.mipmap.fenroren_report_img_calendar_carry_on);
                break;
            default:
                imgWeekReport.setImageResource(R.mipmap.fenroren_report_img_calendar_carry_on);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!ListUtils.isEmpty(record.getStatusItems())) {
            Log.e("SleepReport", JSON.toJSONString(record.getStatusItems()));
            int[] data = SleepDetectUtils.toDrawDatas(record.getStatusItems());
            columnarView.setDrawData(data);
        }
        audioChart.startLineChartAnim();
        viewSleepOrientationLineChart.startAnim();
    }

    /**
     * The play/pause control toggles the loaded clip. With nothing loaded yet, it starts the first
     * clip of the visible tab, or does nothing when that tab is empty. A pause needs no extra
     * call, because the poller's next tick sees the player stopped and updates the icon.
     */
    public void onAudioControllerClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_record_audio_next:
                playAudioNext();
                break;
            case R.id.layout_record_audio_play_or_pause:
                // 有数据
                if (!TextUtils.isEmpty(recordAudioCurrentPath)) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    } else {
                        mMediaPlayer.start();
                        handler.post(checkPlayStateRunnable);
                    }
                } else {
                    // 没有数据则播放第一个
                    if (!ListUtils.isEmpty(showAudioList))
                        playAudioPosition(0);
                }
                break;
            case R.id.layout_record_audio_previous:
                playAudioPrevious();
                break;
        }
    }

    /**
     * Each tab label switches the visible list to its own voice type.
     */
    public void onAudioTabsClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record_audio_dream_title_and_count:
                switchAudioListType(2);
                break;
            case R.id.tv_record_audio_snore_title_and_count:
                switchAudioListType(1);
                break;
        }
    }

    /**
     * An empty list leaves the buttons as they are. Enabled buttons are drawn at .8 alpha and
     * disabled ones at .2. With nothing loaded, "previous" is off, and "next" is also off when
     * there is only one clip. Otherwise "previous" is off on the first clip and "next" on the
     * last. A current path missing from the list leaves both enabled.
     */
    private void checkPlayButtonState() {
        if (ListUtils.isEmpty(showAudioList)) {
            return;
        }
        layoutRecordAudioPrevious.setAlpha(.8f);
        layoutRecordAudioPrevious.setEnabled(true);
        layoutRecordAudioNext.setAlpha(.8f);
        layoutRecordAudioNext.setEnabled(true);
        if (TextUtils.isEmpty(recordAudioCurrentPath)) {
            layoutRecordAudioPrevious.setAlpha(.2f);
            layoutRecordAudioPrevious.setEnabled(false);
            if (showAudioList.size() == 1) {
                layoutRecordAudioNext.setAlpha(.2f);
                layoutRecordAudioNext.setEnabled(false);
            }
            return;
        }
        for (int i = 0; i < showAudioList.size(); i++) {
            if (TextUtils.equals(showAudioList.get(i).getVoicePath(), recordAudioCurrentPath)) {
                if (i == 0) {
                    layoutRecordAudioPrevious.setAlpha(.2f);
                    layoutRecordAudioPrevious.setEnabled(false);
                }
                if (i == showAudioList.size() - 1) {
                    layoutRecordAudioNext.setAlpha(.2f);
                    layoutRecordAudioNext.setEnabled(false);
                }
            }
        }
    }

    /**
     * Lists with one or no clips do nothing. With nothing loaded it plays the first clip;
     * otherwise it plays the one after the current clip, wrapping to the first. With three clips
     * and the third playing, it plays index 0. The button itself is disabled on the last clip.
     */
    private void playAudioNext() {
        if (ListUtils.isEmpty(showAudioList))
            return;
        if (showAudioList.size() == 1)
            return;
        if (TextUtils.isEmpty(recordAudioCurrentPath)) {
            playAudioPosition(0);
            return;
        }
        for (int i = 0; i < showAudioList.size(); i++) {
            if (TextUtils.equals(showAudioList.get(i).getVoicePath(), recordAudioCurrentPath)) {
                if (i < showAudioList.size() - 1) {
                    playAudioPosition(i + 1);
                    return;
                } else {
                    playAudioPosition(0);
                }
            }
        }
    }

    /**
     * Mirrors playAudioNext: the first clip wraps to the last. A current path missing from the
     * list plays nothing.
     */
    private void playAudioPrevious() {
        if (ListUtils.isEmpty(showAudioList))
            return;
        if (showAudioList.size() == 1)
            return;
        if (TextUtils.isEmpty(recordAudioCurrentPath)) {
            playAudioPosition(0);
            return;
        }
        for (int i = 0; i < showAudioList.size(); i++) {
            if (TextUtils.equals(showAudioList.get(i).getVoicePath(), recordAudioCurrentPath)) {
                if (i == 0) {
                    playAudioPosition(showAudioList.size() - 1);
                    return;
                } else {
                    playAudioPosition(i - 1);
                    return;
                }
            }
        }
    }

    private void playAudioPosition(int position) {
        // A position outside the list is ignored.
        if (ListUtils.isEmpty(showAudioList) || position >= showAudioList.size())
            return;

        // The level passed on is the clip's value modulo 1000, so a stored 2072 is passed as 72.
        mVoiceData = new VoiceData(showAudioList.get(position).getVoicePath(),
                showAudioList.get(position).getVoiceType(),
                showAudioList.get(position).getStartTime(),
                showAudioList.get(position).getCvalue() % 1000);

        // Without storage permission the clip is remembered and the permission dialog is opened.
        // onActivityResult plays it after a grant.
        if (!checkSdPermission()) {
            startActivityForResult(new Intent(NewSleepReportActivity.this, PermissionRequestDialogActivity.class)
                    .putExtra("permissionType", 9), REQ_PERMS1);
            return;
        }

        play(mVoiceData);
    }

    /**
     * Each info icon opens a NapTipDialog with its own title and explanation string, then logs
     * which explanation was opened. Ids not listed here are ignored.
     */
    public void onViewItemInfo(View view) {
        switch (view.getId()) {
            case R.id.course_info:
                (new NapTipDialog(this, "分贝与睡眠环境的关系",
                        getStringRes(R.string.str_sleep_report_course_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-睡眠环境").commit();
                break;
            case R.id.icon_sleep_audio_statics_info:
                (new NapTipDialog(this, "为什么要记录呼噜声和梦话？",
                        getStringRes(R.string.str_sleep_report_dreamsnore_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-梦话和呼噜声").commit();
                break;
            case R.id.icon_sleep_feature_info:
                (new NapTipDialog(this, "专属内容推荐",
                        getStringRes(R.string.str_sleep_report_analyze_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-专属内容推荐").commit();
                break;
            case R.id.icon_sleep_orientation_info:
                (new NapTipDialog(this, "翻看手机对睡眠影响",
                        getStringRes(R.string.str_sleep_report_interupt_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-手机翻看记录").commit();
                break;
            case R.id.icon_sleep_prepare_info:
                (new NapTipDialog(this, "睡前仪式有什么好处",
                        getStringRes(R.string.str_sleep_report_prepare_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "睡前仪式").commit();
                break;
            case R.id.imge_info:
                (new NapTipDialog(this, "睡眠与形象的关系",
                        getStringRes(R.string.str_sleep_report_imagerisk_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-睡眠与健康").commit();
                break;
            case R.id.music_info:
                (new NapTipDialog(this, "音频记录",
                        getStringRes(R.string.str_sleep_report_playrecord_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-音频记录").commit();
                break;

            case R.id.noise_info:
                (new NapTipDialog(this, "睡眠环境中的噪音",
                        getStringRes(R.string.str_sleep_report_noise_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-环境噪音监测").commit();
                break;
            case R.id.period_info:
                (new NapTipDialog(this, "什么是睡眠周期分析？",
                        getStringRes(R.string.str_sleep_report_period_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-睡眠周期图").commit();
                break;
            case R.id.qua_info:
                (new NapTipDialog(this, "睡眠质量是如何得出的？",
                        getStringRes(R.string.str_sleep_report_quality_info),
                        R.mipmap.fenroren_windows_img_sound)).show();
                UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "说明-睡眠质量").commit();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header score animation restarts every time the screen returns to the foreground.
        viewTotalScore.startAnim();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Logs the weekly-report click and opens the report list screen, which has no extras.
     */
    public void onClickedJumpWeekReport() {
        UMFactory.staticsEventBuilder(NewSleepReportActivity.this, "sleep_report_actions").append("clicks", "查看周报告").commit();
        startActivity(new Intent(this, SleepReportListActivity.class));
    }

    /**
     * Arguments of one clip play request: path, voice type, start time and level. play() copies
     * them into the bus event.
     */
    private class VoiceData {
        String path;
        int type;
        long startTime;
        int db;

        public VoiceData(String path, int type, long startTime, int db) {
            this.path = path;
            this.type = type;
            this.startTime = startTime;
            this.db = db;
        }
    }

    public boolean OnClickTest(){

        return true;
    }


}
