/*
 * Shows the audio that is currently playing and lets the user control it, using two layouts. In
 * mix mode (state.isBrain() true) it shows three sound icons, a triangle and blended colours; in
 * single-track mode it shows a rotating cover and an arc seek bar. Playback updates arrive through
 * onMusicChange and onProgressChange, which store the state and route to loadBrainMusic or
 * loadMusicUI and to loadBrainProgress or loadMusicProgress. initView pulls the current state once
 * so the screen is filled before the first update. Taps navigate through ARouter, toggle playback
 * through XinChaoMusicHelper.musicController, or query and change favourites, whose answers come
 * back through result().
 */
package com.ixlanex.brainmusic.view.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.goodnightradio.view.MarqueeTextView;
import com.fenroren.sleeplist.view.AddBrainLikeDialog;
import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.king.view.arcseekbar.ArcSeekBar;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyArcSeekBar;
import com.priteza.fenroren.library.view.MyTouchLinearLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.TriangleView2;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.core.MusicService;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.service.LabHeartSoundService;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.view.PlayerControlView;
import com.ixlanex.brainmusic.view.RandomSceneView;
import com.ixlanex.brainmusic.view.player.event.PlayModeUpdateEvent;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Method;
import java.util.List;

public class PlayerActivity extends MusicFragmentActivity implements PlayerControlView.OnPlayerControlClickListener, FavouriteRepository.RListener {

    /**
     * Package-private so the view binder in the same package can assign them after setContentView
     * and null them in unbind.
     */
    IconTextView iconBack;
    RoundCornerRelativeLayout layoutBack;
    IconTextView iconShare;
    com.fenroren.commonlib.view.IconTextView iconLike;
    ImageView iconLikeCover;
    RoundCornerRelativeLayout layoutShare;
    LinearLayout iconsLinearLayout;
    RelativeLayout layoutLike;
    TriangleView2 triangleView;
    ImageView imgPlayer11;
    ImageView imgPlayer21;
    ImageView imgPlayer31;
    MarqueeTextView tvMusicTitle;
    LinearLayout musicTitleLinearLayout;
    RoundCornerRelativeLayout layoutBg;
    View layoutGradientBg;
    MyArcSeekBar seekMusic;
    SDRoundImageView imgMusicCover;
    TextView tvMusicTimer;
    RelativeLayout layoutTypeBrain;
    LinearLayout layoutTypeMusic;
    TextView tvSubTitle;
    RoundCornerRelativeLayout layoutPlayOrPause;
    PlayerControlView viewPlayerControl;
    TextView tvBrainTime;
    LinearLayout mBubbleLinearLayout;
    MyTouchLinearLayout mTouchLinearLayout;
    RelativeLayout mTimeTipRelativeLayout;
    LinearLayout mTimeTipLinearLayout;
    RandomSceneView mRandomSceneView;

    /**
     * True only while the user drags the whole arc of the seek bar. While it is set,
     * loadMusicProgress leaves the bar and the time text alone so incoming progress does not fight
     * the finger.
     */
    private boolean seekTouch = false;
    /**
     * The last state passed to onMusicChange; null before the first update or when nothing is
     * loaded. onClickPlay, onViewClicked and both progress loaders return early when it is null.
     */
    private PlayStateCurrent state;

    /**
     * Set once the open_player event has been logged, so that event is sent once per activity
     * instance even though onMusicChange runs on every update.
     */
    private boolean isInitType = false;//是否初始化过类型

    /**
     * Value of the "aid.status" intent extra, 0 when absent. A non-zero value enables the playlist
     * bubble, and the value is forwarded to the playlist route.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (customTheme()) {
            setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        }
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onSubUpdatePlayMode(PlayModeUpdateEvent updateEvent) {
        viewPlayerControl.checkLoopState();
    }

    /**
     * Opens a detail page for the current single track by mapping its function type to a redirect
     * code and ID field. Types 4 and 19 use 10043 with voice_id, 25 uses 10034 with broadcast_id,
     * and 29 uses 10029 with star_id. In mix mode, or for any other type, nothing happens.
     */
    public void onClickMusicTitle() {
        if (state == null || state.isBrain()) {
            return;
        }
        WebViewRedirect redirect = null;
        switch (state.getFuncType()) {
            case 4:
            case 19:
                redirect = new WebViewRedirect();
                redirect.setCode(10043);
                redirect.setVoice_id(state.getId1());
                AppJumpUtils.jump(this, redirect, null);
                break;
            case 25:
                redirect = new WebViewRedirect();
                redirect.setCode(10034);
                redirect.setBroadcast_id(state.getId1());
                AppJumpUtils.jump(this, redirect, null);
                break;
            case 29:
                redirect = new WebViewRedirect();
                redirect.setCode(10029);
                redirect.setStar_id(state.getId1());
                AppJumpUtils.jump(this, redirect, null);
                break;
        }
    }

    @Override
    public void onMusicChange(PlayStateCurrent state) {
        // State is stored first so that later clicks and progress updates see the new value, even
        // if the rest of this update throws.
        this.state = state;
        // With no state, the like icon returns to its unliked glyph in the share icon's colour and
        // the cover is hidden. initMusic is called, the loop state is refreshed, and the rest of
        // the update is skipped.
        if (state == null) {
            iconLike.setIconText("&#xe61d;");
            iconLike.setTextColor(iconShare.getCurrentTextColor());

            iconLikeCover.setVisibility(View.GONE);

            XinChaoMusicHelper.initMusic();

            viewPlayerControl.checkLoopState();
            return;
        }
        if (state.isAnyPlay()) {
            // When any channel is playing and LabHeartSoundService is running, that service is
            // sent the "closeService" action.
            if (ServiceUtils.isServiceRunning(LabHeartSoundService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
                startService(new Intent(this, LabHeartSoundService.class).setAction("closeService"));//关闭呼吸白噪音service
            }
        }
        try {
            if (state.isBrain()) {//白噪音
                if (!isInitType) {
                    UMFactory.staticsEventBuilder(this, "open_player").append("player_type", "白噪音").commit();
                    isInitType = true;
                }
                // The favourite lookup for a mix is keyed by all three channels: IDs, volumes,
                // pitches, speeds and play flags, each packed as a parallel three-element array in
                // channel order 1, 2, 3. The answer arrives in result().
                FavouriteRepository.getInstance().isFavourite(new int[]{state.getId1(), state.getId2(), state.getId3()},
                        new float[]{state.getVolume1(), state.getVolume2(), state.getVolume3()},
                        new float[]{state.getPitch1(), state.getPitch2(), state.getPitch3()},
                        new float[]{state.getSpeed1(), state.getSpeed2(), state.getSpeed3()},
                        new int[]{state.isPlay1() ? 1 : 0, state.isPlay2() ? 1 : 0, state.isPlay3() ? 1 : 0}, this);
            } else {
                if (!isInitType) {
                    UMFactory.staticsEventBuilder(this, "open_player").append("player_type", "非白噪音").commit();
                    isInitType = true;
                }
                //加入播放历史
                HistoryRepository.instance().updateNotBrains(MusicService.audioBean2HistoryModel(state));
                // A single track is looked up by function type and its first ID only; the answer
                // also comes back through result().
                FavouriteRepository.getInstance().isFavourite(state.getFuncType(), state.getId1(), this);
            }
        } catch (Exception e) {
            // Repository failures are only printed, so the title, controls and layout below are
            // still updated.
            e.printStackTrace();
        }
        // setText runs only when the name differs from the text on screen, so repeated updates for
        // the same track leave the title untouched.
        if (TextUtils.isEmpty(state.getName()) != TextUtils.isEmpty(tvMusicTitle.getText().toString()) || !TextUtils.equals(state.getName(), tvMusicTitle.getText().toString())) {
            tvMusicTitle.setText(state.getName());
        }
        // Both views get the same busy flag, true while the audio is downloading or being
        // authorised; onClickPlay checks the same two fields to ignore taps.
        viewPlayerControl.setCurrentState(state.isAnyPlay(), state.downloading || state.isAuthing);
        mRandomSceneView.setCurrentState(state.isAnyPlay(), state.downloading || state.isAuthing, state.getId1(), state.getId2(), state.getId3());
        UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", state.isAnyPlay() ? "播放" : "暂停").commit();
        if (state.isBrain()) {
            loadBrainMusic(state);
        } else {
            loadMusicUI(state);
        }
        // Runs after the layout load, so the loop indicator reflects the state just applied.
        viewPlayerControl.checkLoopState();
    }

    //type展示
    private void loadMusicUI(PlayStateCurrent state) {
        // Makes the mix layout INVISIBLE rather than GONE, so it keeps its space. The three top
        // icons and the status bar text follow the dark theme.
        layoutTypeBrain.setVisibility(View.INVISIBLE);
        layoutTypeMusic.setVisibility(View.VISIBLE);
        iconBack.setTextColor(ContextCompat.getColor(this, DarkThemeUtils.isDark() ? R.color.BL1 : R.color.BL5));
        iconShare.setTextColor(ContextCompat.getColor(this, DarkThemeUtils.isDark() ? R.color.BL1 : R.color.BL5));
        iconLike.setTextColor(ContextCompat.getColor(this, DarkThemeUtils.isDark() ? R.color.BL1 : R.color.BL5));
        StatusBarUtils.changeStatusLightTextColor(this, !DarkThemeUtils.isDark());
        if (state != null) {
            if (!state.isAuthing) {
                // The share button is hidden for function types 4 and 19 and shown for every other
                // type.
                if (!(state.getFuncType() == 4 || state.getFuncType() == 19)) {
                    layoutShare.setVisibility(View.VISIBLE);
                } else {
                    layoutShare.setVisibility(View.GONE);
                }
                // getCover returns "" for a missing picture, so the placeholder resource is loaded
                // directly. Otherwise the same placeholder also serves as the loading and error
                // image.
                if (TextUtils.isEmpty(getCover(state.getPic()))) {
                    Glide.with(this).load(R.mipmap.image_player_cover_placeholder).apply(new RequestOptions().centerCrop().transform(new CircleCrop())).into(imgMusicCover);
                } else {
                    Glide.with(this).load(getCover(state.getPic())).placeholder(R.mipmap.image_player_cover_placeholder).error(R.mipmap.image_player_cover_placeholder).apply(new RequestOptions().centerCrop().transform(new CircleCrop())).into(imgMusicCover);
                }
                // Passes 13600 to rotate while channel 1 plays and -1 otherwise; onStop and
                // loadBrainMusic pass the same -1.
                imgMusicCover.rotate(state.isPlay1() ? 13600 : -1);
                tvSubTitle.setText(TextUtils.isEmpty(state.getDescription()) ? "" : state.getDescription());
            }
            // The background and gradient are reset even while authorising, so leaving mix mode
            // never keeps the blended colour.
            if (!DarkThemeUtils.isDark()) {
                layoutBg.startColorAnimation(ContextCompat.getColor(this, R.color.BL1), ContextCompat.getColor(this, R.color.BL1), ContextCompat.getColor(this, R.color.BL1), 600);
            } else {
                layoutBg.startColorAnimation(ContextCompat.getColor(this, R.color.BD3), ContextCompat.getColor(this, R.color.BD3), ContextCompat.getColor(this, R.color.BD3), 600);
            }
            layoutGradientBg.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a resize suffix to an image address. For example, "a.jpg" becomes
     * "a.jpg?imageView2/2/w/400", while "a.jpg?x=1" already holds a "?" and becomes
     * "a.jpg?x=1|imageView2/2/w/400". Null or empty input gives "", which callers test with
     * TextUtils.isEmpty.
     */
    public String getCover(String cover) {
        if (TextUtils.isEmpty(cover)) {
            return "";
        }
        if (!cover.contains("?")) {
            return cover + "?imageView2/2/w/400";
        }
        return cover + "|imageView2/2/w/400";
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {
        // With no state, the timer ring is cleared to 0.
        if (state == null) {
            viewPlayerControl.setTimerProgress(0);
            return;
        }
        // Both loaders are called, but each returns early unless the state matches its mode, so
        // only one of them acts.
        loadBrainProgress(progress);
        loadMusicProgress(progress);
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    public void onDownloadState(final List<DownloadState> data) {

    }

    @Override
    public boolean isAlwaysCallback() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    @Override
    public boolean needResetClassName() {
        return true;
    }

    @Override
    protected void initView() {
        // Fills the screen from the controller's current state before any update arrives, handles
        // launch extras, and then posts layout changes that need measured sizes.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtils.changeStatusLightTextColor(this, !DarkThemeUtils.isDark());
        imgMusicCover.setCurrMode(1);
        triangleView.setDarkMode(DarkThemeUtils.isDark());
        tvSubTitle.setText("");
        try {
            // Each pull is wrapped separately, so a failed state read still lets the progress read
            // run.
            onMusicChange(XinChaoMusicHelper.musicController.getCurrentPlayState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            onProgressChange(XinChaoMusicHelper.musicController.getCurrentPlayProgress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // jumpFunction "3D" opens the adjust page at position 3 for a mix and 2 for a single
        // track. "speed" opens position 1. Both do so only when an audio bean is loaded.
        if ("3D".equals(getIntent().getStringExtra("jumpFunction"))) {
            try {
                if (XinChaoMusicHelper.musicController.getCurrentAudioBean() != null) {
                    adjust(XinChaoMusicHelper.musicController.getCurrentAudioBean().isBrain() ? 3 : 2);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if ("speed".equals(getIntent().getStringExtra("jumpFunction"))) {
            try {
                if (XinChaoMusicHelper.musicController.getCurrentAudioBean() != null) {
                    adjust(1);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        status = getIntent().getIntExtra("aid.status", 0);
        // The playlist bubble appears only when status is non-zero and IS_SHOW_BUBBLE has not been
        // saved. Its right margin is a tenth of the screen width minus 16 dp; on a 1080 px wide
        // screen that is 108 px minus 16 dp. When status is 0 it is hidden; when the flag is
        // already saved its visibility is left as the layout has it.
        if (status != 0) {
            if (!BaseApplicationLike.getInstance().sp.getBoolean("IS_SHOW_BUBBLE", false)) {
                RelativeLayout.LayoutParams bubbleParams = (RelativeLayout.LayoutParams) mBubbleLinearLayout.getLayoutParams();
                bubbleParams.rightMargin = ScreenUtils.getScreenWidth() / 10 - ConverUtils.dp2px(16);
                mBubbleLinearLayout.setLayoutParams(bubbleParams);
                showView(mBubbleLinearLayout, 2000);

            }
        } else {
            mBubbleLinearLayout.setVisibility(View.GONE);
        }
        //小屏幕适配
        layoutBg.post(() -> {
            // Runs after layout, so getHeight returns measured values. b reports whether immersive
            // mode took effect; when it did, the back button and icon row are pushed below the
            // status bar.
            boolean b = com.fenroren.commonlib.utils.StatusBarUtils.setImmersiveMode(this);
            // A screen at most 640 dp tall counts as small and gets tighter margins below.
            boolean isPx320 = ConverUtils.px2dp(ScreenUtils.getScreenHeight()) <= 640;
            LinearLayout.LayoutParams layoutBgParams = (LinearLayout.LayoutParams) layoutBg.getLayoutParams();
            // Pins the background to its first measured height, so later changes to its content do
            // not resize it.
            layoutBgParams.height = layoutBg.getHeight();
            layoutBg.setLayoutParams(layoutBgParams);
            if (isPx320) {
                //top间隙
                RelativeLayout.LayoutParams typeBrainParams = (RelativeLayout.LayoutParams) layoutTypeBrain.getLayoutParams();
                typeBrainParams.topMargin = 0;
                layoutTypeBrain.setLayoutParams(typeBrainParams);

                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) musicTitleLinearLayout.getLayoutParams();
                titleParams.topMargin = 0;
                musicTitleLinearLayout.setLayoutParams(titleParams);

                RelativeLayout.LayoutParams randomSceneViewParams = (RelativeLayout.LayoutParams) mRandomSceneView.getLayoutParams();
                randomSceneViewParams.bottomMargin = ConverUtils.dp2px(16);
                mRandomSceneView.setLayoutParams(randomSceneViewParams);

                RelativeLayout.LayoutParams typeMusicParams = (RelativeLayout.LayoutParams) layoutTypeMusic.getLayoutParams();
                typeMusicParams.topMargin = -ConverUtils.dp2px(22);
                layoutTypeMusic.setLayoutParams(typeMusicParams);

                //控制条bottom
                RelativeLayout.LayoutParams playerControlParam = (RelativeLayout.LayoutParams) viewPlayerControl.getLayoutParams();
                // The bottom margin scales 117 by the screen height over the pixel value of 780
                // dp. A screen exactly that tall gets 117, the same as the non-small branch.
                playerControlParam.setMargins(0, 0, 0, DensityUtils.dp2px(this, ScreenUtils.getScreenHeight() * 117f / ConverUtils.dp2px(780)));
            } else {
                RelativeLayout.LayoutParams playerControlParam = (RelativeLayout.LayoutParams) viewPlayerControl.getLayoutParams();
                playerControlParam.setMargins(0, 0, 0, DensityUtils.dp2px(this, 117));
            }
            ViewGroup.LayoutParams layoutParams = mTouchLinearLayout.getLayoutParams();
            // The touch layout is made twice the screen height.
            layoutParams.height = ScreenUtils.getScreenHeight() * 2;
            mTouchLinearLayout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) layoutBack.getLayoutParams();
            backParams.topMargin = b ? ScreenUtils.getStatusHeight() : 0;
            layoutBack.setLayoutParams(backParams);

            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) iconsLinearLayout.getLayoutParams();
            iconParams.topMargin = b ? ScreenUtils.getStatusHeight() : 0;
            iconsLinearLayout.setLayoutParams(iconParams);
        });
        viewPlayerControl.post(new Runnable() {
            @Override
            public void run() {
                // The time tip is skipped entirely once IS_SHOW_CLOSE_TIME_BUBBLE is saved.
                // Otherwise the first visit only raises COME_IN_PLAYER_NUM from 0 to 1, and the
                // second and later visits show the tip until hideTimeTip saves the flag.
                if (!BaseApplicationLike.getInstance().sp.getBoolean("IS_SHOW_CLOSE_TIME_BUBBLE", false)) {
                    int num = BaseApplicationLike.getInstance().sp.getInt("COME_IN_PLAYER_NUM", 0);
                    if (num >= 1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTimeTipLinearLayout.getLayoutParams();
                        // Centres the tip at 30% of the screen width plus 3 dp. For example, a
                        // 1080 px screen and a 200 px tip give 324 + 3 dp - 100. The tip's width
                        // is read here, which is why this runs in a post.
                        params.leftMargin = (int) (ScreenUtils.getScreenWidth() * 3f / 10 + ConverUtils.dp2px(3) - mTimeTipLinearLayout.getWidth() / 2f);
                        mTimeTipLinearLayout.setLayoutParams(params);
                        showView(mTimeTipLinearLayout, 2000);
                        mTimeTipRelativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        BaseApplicationLike.getInstance().sp.edit().putInt("COME_IN_PLAYER_NUM", num + 1).commit();
                    }
                } else {
                    mTimeTipRelativeLayout.setVisibility(View.GONE);
                    mTimeTipLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Saves IS_SHOW_CLOSE_TIME_BUBBLE so initView no longer shows the tip, then hides both tip
     * layers. It is reached by tapping the tip and from onBackPressed.
     */
    public void hideTimeTip() {
        BaseApplicationLike.getInstance().saveSharePreference("IS_SHOW_CLOSE_TIME_BUBBLE", true);
        mTimeTipRelativeLayout.setVisibility(View.GONE);
        mTimeTipLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Mix mode only: updates the timer ring and the "played / duration" text.
     */
    private void loadBrainProgress(MusicPlayProgress progress) {
        if (state == null || !state.isBrain()) {
            return;
        }
        viewPlayerControl.setTimerProgress(progress.getTimerProgress());
        tvBrainTime.setText(String.format("%s / %s", Utils.getTimeString(progress.getProgress()), Utils.getTimeString(progress.getDuration())));
    }

    /**
     * Created with the activity, so it posts to the main thread; it is used only to delay resuming
     * after a seek.
     */
    private final Handler handler = new Handler();
    /**
     * Resumes playback and ends the drag state. It is posted 50 ms after a drag is released, and a
     * new drag removes it, so a pending resume cannot fire mid-drag.
     */
    private final Runnable rbAfterSeekTo = () -> {
        XinChaoMusicHelper.resumeAudio();
        seekTouch = false;
    };

    /**
     * Single-track mode only: the arc runs backwards, with max set to the duration and progress to
     * the remaining time. For example, duration 300000 and played 60000 give progress 240000. Both
     * values are cast to int.
     */
    private void loadMusicProgress(MusicPlayProgress progress) {
        if (state == null || state.isBrain()) {
            return;
        }
        viewPlayerControl.setTimerProgress(progress.getTimerProgress());
        if (!seekTouch) {
            seekMusic.setMax((int) progress.getDuration());
            seekMusic.setProgress((int) (progress.getDuration() - progress.getProgress()));
            tvMusicTimer.setText(String.format("%s / %s", Utils.getTimeString(progress.getProgress()), Utils.getTimeString(progress.getDuration())));
        }
    }

    /**
     * Back closes the screen. Share needs a state, and in mix mode at least one playing channel,
     * before it opens "/player/share". The bundle always holds func_type and id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.icon_share:
                if (state == null) {
                    return;
                }
                if (state.isBrain() && !state.isAnyPlay()) {
                    ToastUtils.showWarnToast(this, "至少要有一个白噪音在播放才能分享");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("func_type", state.getFuncType());
                bundle.putInt("id", state.getId1());
                // Mix extras cover each channel's colour, play flag, volume, ID, icon, name and
                // VIP flag (as 1 or 0). Channel 1's play flag uses the key "isPlay" with no
                // number.
                if (state.isBrain()) {
                    bundle.putString("name", state.getName());
                    bundle.putString("color1", state.getBrainColor1());
                    bundle.putString("color2", state.getBrainColor2());
                    bundle.putString("color3", state.getBrainColor3());
                    bundle.putBoolean("isPlay", state.isPlay1());
                    bundle.putBoolean("isPlay2", state.isPlay2());
                    bundle.putBoolean("isPlay3", state.isPlay3());
                    bundle.putFloat("volume1", state.getVolume1());
                    bundle.putFloat("volume2", state.getVolume2());
                    bundle.putFloat("volume3", state.getVolume3());
                    bundle.putInt("id2", state.getId2());
                    bundle.putInt("id3", state.getId3());
                    bundle.putString("icon1", state.getBrainIcon1());
                    bundle.putString("icon2", state.getBrainIcon2());
                    bundle.putString("icon3", state.getBrainIcon3());
                    bundle.putString("name1", state.getBrainName1());
                    bundle.putString("name2", state.getBrainName2());
                    bundle.putString("name3", state.getBrainName3());
                    bundle.putInt("isVip1", state.isVip1 ? 1 : 0);
                    bundle.putInt("isVip2", state.isVip2 ? 1 : 0);
                    bundle.putInt("isVip3", state.isVip3 ? 1 : 0);
                }
                ARouter.getInstance().build("/player/share").with(bundle).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(this);
                UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", "分享").commit();
                break;
        }
    }

    /**
     * Toggles the favourite. A user who is not logged in is sent to the login route. In mix mode
     * at least one channel must play; the current mix is looked up, then either removed by its
     * database ID or offered through AddBrainLikeDialog. A single track is removed or added with
     * this activity as listener, so result() updates the icon.
     */
    public void likeMusic() {
        if (!UserInfoRepository.instance().isLogin()) {
            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
            return;
        }
        try {
            if (state.isBrain()) {
                if (!state.isAnyPlay()) {
                    ToastUtils.showWarnToast(this, "至少要有一个白噪音在播放才能设置喜欢");
                    return;
                }
                FavouriteRepository.getInstance().isFavourite(
                        new int[]{state.getId1(), state.getId2(), state.getId3()},
                        new float[]{state.getVolume1(), state.getVolume2(), state.getVolume3()},
                        new float[]{state.getPitch1(), state.getPitch2(), state.getPitch3()},
                        new float[]{state.getSpeed1(), state.getSpeed2(), state.getSpeed3()},
                        new int[]{state.isPlay1() ? 1 : 0, state.isPlay2() ? 1 : 0, state.isPlay3() ? 1 : 0}, (isFavourite, userFavouriteBrainDbID) -> {
                            final int id = userFavouriteBrainDbID;
                            if (isFavourite) {
                                // Removal here reports to its own callback rather than to
                                // result(), so the icon, colour and cover are updated inline.
                                FavouriteRepository.getInstance().removeToFavouriteByDbId(id, (isFavourite1, userFavouriteBrainDbID1) -> {
                                    ToastUtils.showImgToast(PlayerActivity.this, "已取消喜欢", R.drawable.ic_login_success);
                                    iconLike.setIconText(isFavourite1 ? "&#xe62a;" : "&#xe61d;");
                                    iconLike.setTextColor(isFavourite1 ? Color.parseColor("#fd706c") : iconShare.getCurrentTextColor());
                                    iconLikeCover.setVisibility(DarkThemeUtils.isDark() ? View.GONE : (isFavourite1 ? View.VISIBLE : View.GONE));
                                    UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", "取消喜欢").commit();
                                });
                            } else {
                                try {
                                    new AddBrainLikeDialog(PlayerActivity.this, XinChaoMusicHelper.musicController.getCurrentAudioBean(), (isFavourite12, userFavouriteBrainDbID12) -> {
                                        ToastUtils.showImgToast(PlayerActivity.this, isFavourite12 ? "已添加到我喜欢的" : "已取消喜欢", R.drawable.ic_login_success);
                                        iconLike.setIconText(isFavourite12 ? "&#xe62a;" : "&#xe61d;");
                                        iconLike.setTextColor(isFavourite12 ? Color.parseColor("#fd706c") : iconShare.getCurrentTextColor());
                                        iconLikeCover.setVisibility(DarkThemeUtils.isDark() ? View.GONE : (isFavourite12 ? View.VISIBLE : View.GONE));
                                        UMFactory.staticsEventBuilder(PlayerActivity.this, "player_clicks").append("clicks", isFavourite12 ? "喜欢" : "取消喜欢").commit();
                                    }).show();
                                } catch (RemoteException e) {
                                }
                            }
                            // Runs once the lookup has answered, in both branches, right after the
                            // dialog is shown, so the caller gets BRAIN_FAV_CHANGE whatever the
                            // user picks in the dialog.
                            setResult(BRAIN_FAV_CHANGE);
                        });
            } else {
                FavouriteRepository.getInstance().isFavourite(state.getFuncType(), state.getId1(), (isFavourite, userFavouriteBrainDbID) -> {
                    if (isFavourite) {
                        FavouriteRepository.getInstance().removeToFavourite(state.getFuncType(), state.getId1(), PlayerActivity.this);
                        // The toast and event are sent as soon as the request is made; the icon
                        // changes only when the repository calls result().
                        ToastUtils.showImgToast(PlayerActivity.this, "已取消喜欢", R.drawable.ic_login_success);
                        UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", "取消喜欢").commit();
                    } else {
                        FavouriteRepository.getInstance().addSingleItem2Favourite(state.getId1(), state.getFuncType(), state.getName(), state.getDescription(), state.isVip1 ? 1 : 0, state.getPrice(), null, state.getAlbumPic(), PlayerActivity.this);
                        ToastUtils.showImgToast(PlayerActivity.this, "已添加到我喜欢的", R.drawable.ic_login_success);
                        UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", "喜欢").commit();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickPlayMode() {
        ARouter.getInstance().build("/player/adjust/playmode").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(this);
    }

    @Override
    public void onClickTimer() {
        ARouter.getInstance().build("/player/adjust/timerClose").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(this);
    }

    @Override
    public void onClickAdjust() {
        // -1 is the position passed when the adjust page is opened from the control bar rather
        // than from a launch extra.
        adjust(-1);
    }

    /**
     * Picks the brain or music v2 adjust route from the current audio bean and passes position as
     * an extra. Does nothing when no bean is loaded, and any failure is only printed.
     */
    private void adjust(int position) {
        try {
            if (XinChaoMusicHelper.musicController.getCurrentAudioBean() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            ARouter.getInstance().build(XinChaoMusicHelper.musicController.getCurrentAudioBean().isBrain() ? "/player/adjust/brain/v2" : "/player/adjust/music/v2").with(bundle).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result code set after a mix favourite change, for the activity that opened this one.
     */
    public static final int BRAIN_FAV_CHANGE = 100;

    @Override
    public void onClickPlay() {
        // Taps are ignored while there is no state or while the audio is authorising or
        // downloading; the function type is passed to playOrPause.
        if (state == null || state.isAuthing || state.downloading) {
            return;
        }
        try {
            XinChaoMusicHelper.musicController.playOrPause(state.getFuncType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the cover rotation whenever the screen stops being visible.
        imgMusicCover.rotate(-1);
    }

    @Override
    public void onClickPlayList() {
        // The status extra is forwarded to the playlist. If the bubble was showing, IS_SHOW_BUBBLE
        // is saved so the bubble does not return.
        ARouter.getInstance().build("/player/list").withInt("aid.status", status).withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim).navigation(this);
        if (mBubbleLinearLayout.getVisibility() == View.VISIBLE) {
            BaseApplicationLike.getInstance().saveSharePreference("IS_SHOW_BUBBLE", true);
            mBubbleLinearLayout.setVisibility(View.GONE);
        }
    }

    public void onViewClickedBrainIcon(View view) {
        // Toggles a single channel: the top icon is channel 1, the left icon 2 and the right icon
        // 3. The click is logged before the toggle.
        switch (view.getId()) {
            case R.id.img_player1_1: {
                UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", "白噪音_上").commit();
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.img_player2_1: {
                UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", "白噪音_左").commit();
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.img_player3_1: {
                UMFactory.staticsEventBuilder(this, "player_clicks").append("clicks", "白噪音_右").commit();
                try {
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void result(boolean isFavourite, int userFavouriteBrainDbID) {
        iconLike.setIconText(isFavourite ? "&#xe62a;" : "&#xe61d;");
        iconLike.setTextColor(isFavourite ? Color.parseColor("#fd706c") : iconShare.getCurrentTextColor());
        iconLikeCover.setVisibility(DarkThemeUtils.isDark() ? View.GONE : (isFavourite ? View.VISIBLE : View.GONE));
    }

    private void loadBrainMusic(PlayStateCurrent state) {
        // Switches to the mix layout. The cover rotation stops, the top icons are always colour
        // BL1, and the status bar light-text flag is false whatever the theme.
        imgMusicCover.rotate(-1);
        layoutTypeBrain.setVisibility(View.VISIBLE);
        layoutTypeMusic.setVisibility(View.INVISIBLE);
        layoutShare.setVisibility(View.VISIBLE);
        iconBack.setTextColor(ContextCompat.getColor(this, R.color.BL1));
        iconShare.setTextColor(ContextCompat.getColor(this, R.color.BL1));
        iconLike.setTextColor(ContextCompat.getColor(this, R.color.BL1));
        StatusBarUtils.changeStatusLightTextColor(this, false);
        // The whole visual refresh is skipped while authorising, leaving the previous mix on
        // screen.
        if (!state.isAuthing) {
            if (TextUtils.isEmpty(state.getName())) {
                // Fallback title used only when the mix has no name; a named mix keeps the title
                // set in onMusicChange.
                tvMusicTitle.setText("氛围音组合");
            }
            int colorCurrent = tvSubTitle.getCurrentTextColor();
            // names of sounds that are not playing are shown at 40% alpha
            int colorTransparent = Color.argb((int) (Color.alpha(colorCurrent) * 0.4), Color.red(colorCurrent), Color.green(colorCurrent), Color.blue(colorCurrent));
            //-------处理文字的颜色------
            SpannableString span = new SpannableString(state.getBrainName2() + " | " + state.getBrainName1() + " | " + state.getBrainName3());
            // Text order is channel 2, 1, 3 joined by " | ", which is 3 characters. With the names
            // "Rain", "Fire" and "Wind", the spans cover 0 to 4, 7 to 11 and 14 to 18.
            span.setSpan(new ForegroundColorSpan(state.isPlay2() ? colorCurrent : colorTransparent), 0, state.getBrainName2().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(state.isPlay1() ? colorCurrent : colorTransparent), state.getBrainName2().length() + 3, state.getBrainName2().length() + 3 + state.getBrainName1().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(state.isPlay3() ? colorCurrent : colorTransparent), state.getBrainName2().length() + 3 + state.getBrainName1().length() + 3, state.getBrainName2().length() + 3 + state.getBrainName1().length() + 3 + state.getBrainName3().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSubTitle.setText(span);
            // Blends the three channel colours according to their play flags and volumes into one
            // colour, used for the background and the triangle.
            int currentColor = ColorUtils.countColor(Color.parseColor(state.brainColor1), Color.parseColor(state.brainColor2),
                    Color.parseColor(state.brainColor3), state.isPlay1(), state.isPlay2(), state.isPlay3(), state.getVolume1(), state.getVolume2(), state.getVolume3());
            // In the light theme the background animates to the blend and the gradient shows. The
            // triangle is always filled with the blend at 30% alpha while playing; when paused it
            // uses the full blend in the light theme and transparent in the dark theme.
            if (!DarkThemeUtils.isDark()) {
                layoutBg.startColorAnimation(currentColor, currentColor, currentColor, 600);
                triangleView.startColorAnimation(state.isAnyPlay() ?
                        ColorUtils.getAlphaColor(currentColor, 0.3f) : currentColor, 600);
                layoutGradientBg.setVisibility(View.VISIBLE);
            } else {
                layoutGradientBg.setVisibility(View.GONE);
                triangleView.startColorAnimation(state.isAnyPlay() ?
                        ColorUtils.getAlphaColor(currentColor, 0.3f) : ContextCompat.getColor(this, R.color.transparent), 600);
            }
            // Each triangle corner shows its channel's volume while that channel plays and 0
            // otherwise.
            triangleView.setProgress1Anim(state.isPlay1() ? state.getVolume1() : 0);
            triangleView.setProgress2Anim(state.isPlay2() ? state.getVolume2() : 0);
            triangleView.setProgress3Anim(state.isPlay3() ? state.getVolume3() : 0);

            // Icons are cropped to circles. A channel that is not playing is drawn at 0.4 alpha,
            // matching the faded name in the subtitle.
            Glide.with(this).load(state.getBrainIcon1()).apply(new RequestOptions().centerCrop().transform(new CircleCrop())).into(imgPlayer11);
            imgPlayer11.setAlpha(state.isPlay1() ? 1.0f : 0.4f);
            Glide.with(this).load(state.getBrainIcon2()).apply(new RequestOptions().centerCrop().transform(new CircleCrop())).into(imgPlayer21);
            imgPlayer21.setAlpha(state.isPlay2() ? 1.0f : 0.4f);
            Glide.with(this).load(state.getBrainIcon3()).apply(new RequestOptions().centerCrop().transform(new CircleCrop())).into(imgPlayer31);
            imgPlayer31.setAlpha(state.isPlay3() ? 1.0f : 0.4f);
        }
    }

    @Override
    protected void setListener() {
        // The swipe layout closes the screen, the control bar reports to this activity, and the
        // seek bar drives seeking.
        mTouchLinearLayout.setOnFinishListener(this::finish);
        viewPlayerControl.setClickListener(this);
        seekMusic.setOnChangeListener(new ArcSeekBar.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(boolean isEntireArc) {
                // Only whole-arc drags pause the audio and enter drag mode; other touches leave
                // playback as it is.
                if (isEntireArc) {
                    handler.removeCallbacks(rbAfterSeekTo);
                    XinChaoMusicHelper.pauseAudio();
                    seekTouch = true;
                }
            }

            @Override
            public void onProgressChanged(float progress, float around, boolean isEntireArc) {
                if (seekTouch) {
                    // The finger position maps back to played time as max minus progress; for
                    // example, max 300000 and progress 100000 show 200000 / 300000.
                    tvMusicTimer.setText(String.format("%s / %s", Utils.getTimeString(seekMusic.getMax() - seekMusic.getProgress()), Utils.getTimeString(seekMusic.getMax())));
                }
            }

            @Override
            public void onSingleTapUp() {
            }

            @Override
            public void onStopTrackingTouch(boolean isEntireArc) {
                if (isEntireArc) {
                    try {
                        // Seeks with the same reversal used for display. The resume is then
                        // delayed 50 ms through rbAfterSeekTo.
                        XinChaoMusicHelper.musicController.seekTo(seekMusic.getMax() - seekMusic.getProgress());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.postDelayed(rbAfterSeekTo, 50);
                }
            }
        });
    }

    /**
     * Returns the height of the navigation bar in pixels, computed as the real display height
     * (read through getRealMetrics by reflection) minus the usable height, minus the status bar.
     * For example, 2340 - 2214 = 126, and 126 - 66 = 60. A result of 0 or less gives 0, and if the
     * reflective call fails vh is still 0.
     */
    public static int getVirtualBarHeight(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - display.getHeight();
            if (vh < 0) return 0;
            if (vh - ScreenUtils.getStatusHeight() <= 0) return 0;
            return vh - ScreenUtils.getStatusHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    @Override
    public void onBackPressed() {
        // If the time tip is showing, back also saves its hidden flag, then closes the screen as
        // usual.
        if (mTimeTipRelativeLayout.getVisibility() == View.VISIBLE) {
            hideTimeTip();
        }
        super.onBackPressed();
    }
}
