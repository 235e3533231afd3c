/*
 * Shows settings and actions for whatever the music service connection reports as now playing.
 * onCreate inflates the layout and binds the view fields through the view binder. initView then
 * fills the views from the now-playing metadata, choosing the white-noise layout (three mixed
 * cells) or the single-track layout, and setListener wires each action to a route or a follow-up
 * dialog, most of which close this one first. Async work shares the instance: a handler ticking
 * the sleep-timer countdown each second, and HTTP requests whose callbacks check isShowing before
 * touching views. dismiss clears the handler so no tick outlives the dialog.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.api.CommonApi;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.bean.db.AnchorModel;
import com.fenroren.commonlib.service.AnchorRepository;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.GlideCircleBorderTransform;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.LinkMetaHelper;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.SimpleToast;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.example.listentogethermodule.utils.ListenTogetherUtils;
import com.google.gson.Gson;
import com.gallarex.core.HeartWebSocketSdk;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.MusicConfigApi;
import com.ixlanex.brainmusic.model.player.OnLineMusicItem;
import com.ixlanex.brainmusic.model.playlist.MusicItem;
import com.ixlanex.brainmusic.model.playlist.MusicPlayListItem;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback state is read while the views are built and again when an action is tapped. Apart from
 * the countdown ticks and the async results, nothing refreshes the views while the dialog stays
 * open.
 */
public class MusicConfigDialog extends FullScreenDialog {

    /**
     * Milliseconds between countdown ticks. It is also the delay before the first tick after
     * checkCountDown has shown the initial value.
     */
    private static final int SECOND = 1000;
    /**
     * The view fields are assigned directly by the view binder, so they must stay package-private
     * and keep their names.
     */
    ImageView musicImageView;
    TriangleWithRadiusBgView triangleWithRadiusBgView;
    LinearLayout mBrainLinearLayout;

    LinearLayout mMusicVoiceLinearLayout;

    LinearLayout mMusicEffectsLinearLayout;

    TextView mBrainTitleTextView;
    TextView mBrainSubTitleTextView;

    TextView mMusicTitleTextView;
    ImageView mVipFlagImageView;
    TextView mOpenVipTextView;
    IconTextView mAddPlayListIconTextView;
    IconTextView mShareIconTextView;
    IconTextView mCountDownIconTextView;
    TextView mCountDownTextView;
    RelativeLayout mListenTogetherRelativeLayout;

    RecyclerView mOnLineConfigRecyclerView;

    ImageView mUserAvatarImageView;

    ImageView mListenTogetherUserAvatarImageView;

    IconTextView mAddListenTogetherUserIconTextView;

    TextView mMusicConfigTextView;

    TextView mMusicSubTitleTextView;

    TextView mMusicVoiceFlagTextView;

    ImageView mMusicQualityVipImageView;

    ImageView mMusicEffectsVipImageView;

    LinearLayout mMusicQualityLinearLayout;

    TextView mMusicQualityNameTextView;

    TextView mMusicVoiceNameTextView;

    IconTextView mAnchorIconTextView;

    TextView mMusicEffectsNameTextView;


    /**
     * Both values are only handed on to the share, invite and report dialogs opened from this one.
     */
    FragmentManager fragmentManager;

    ListenTogetherManager.ListenTogetherShareTypeCallBack listenTogetherShareTypeCallBack;

    /**
     * Created in initView only when something is playing; it renders the onLineMusicItems list
     * that requestOnLineConfig fills.
     */
    private CoBaseRecyleAdapter<OnLineMusicItem, OnLineMusicViewHolder> coBaseRecyleAdapter;
    /**
     * Captured once in initView; the colour choices in the text builders, the backgrounds and the
     * row renderer all read this copy.
     */
    private boolean darkMode;

    /**
     * mDuration and mStartTime are copied from the service timer by checkCountDown and read by
     * every tick; the timer ends at their sum, in epoch milliseconds.
     */
    private long mDuration;
    private long mStartTime;
    private final Runnable secRunnable = new Runnable() {
        @Override
        public void run() {
            // The remaining time is recomputed from the wall clock on each run instead of
            // subtracting SECOND per tick, so a late tick does not make the display drift.
            long timeLeft = (mStartTime + mDuration) - System.currentTimeMillis();
            // Once the end has passed, the text is hidden and the icon goes back to the glyph
            // checkCountDown uses when no timer runs. The runnable does not re-post;
            // removeCallbacks also drops any other pending copy.
            if (timeLeft < 0) {
                mCountDownTextView.setVisibility(View.GONE);
                mCountDownIconTextView.setIconText("&#xe6d6;");
                mHandler.removeCallbacks(secRunnable);
            } else {
                mCountDownTextView.setText(TimeUtils.getTimeString(timeLeft));
                // Re-posts itself, so one tick stays pending until the timer ends or dismiss
                // clears the handler.
                mHandler.postDelayed(this, SECOND);
            }
        }
    };

    /**
     * The adapter keeps this list instance. requestOnLineConfig clears it and appends to it in
     * place, so assigning a new list to the field would detach the data from the adapter.
     */
    private List<OnLineMusicItem> onLineMusicItems = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the dialog; the tick touches views, so that must be the UI thread.
     */
    private final Handler mHandler = new Handler();

    public MusicConfigDialog(@NonNull Context context, FragmentManager fragmentManager,
                             ListenTogetherManager.ListenTogetherShareTypeCallBack listenTogetherShareTypeCallBack) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.listenTogetherShareTypeCallBack = listenTogetherShareTypeCallBack;
    }


    /**
     * Reached through the binder's click on the config row. With nothing playing it returns and
     * leaves the dialog open. Otherwise it opens the brain adjust route for white noise or the
     * music adjust route for anything else, both with position -1 and the fade-in transition, then
     * closes.
     */
    public void goConfig() {
        MediaMetadata mediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
        if (mediaMetadata == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", -1);
        if (mediaMetadata.isWhiteNoise()) {
            ARouter
                    .getInstance()
                    .build("/player/adjust/brain/v2")
                    .with(bundle)
                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                    .navigation(getContext());
        } else {
            ARouter
                    .getInstance()
                    .build("/player/adjust/music/v2")
                    .with(bundle)
                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                    .navigation(getContext());
        }
        dismiss();
    }

    /**
     * Target of the binder's click on rl_content.
     */
    public void dismissLayout() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(getContext(), R.layout.dialog_music_config, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimationSlide);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(rootView);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        // Read once here; every later colour choice in this dialog uses this value rather than
        // asking again.
        darkMode = DarkThemeUtils.isDarkMode();
        mOpenVipTextView.setBackground(DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(6), Color.parseColor("#E8B969"), darkMode ? 0.8f : 1));
        // The button label depends only on whether the current user is already a VIP.
        mOpenVipTextView.setText(UserInfoRepository.instance().isVip() ? "续费会员" : "开通会员");
        mAddPlayListIconTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(
                ConverUtils.dp2px(16), Color.parseColor(darkMode ? "#99302F33" : "#F6F7FC"),
                ConverUtils.dp2px(1), Color.parseColor(darkMode ? "#06FFFFFF" : "#EDF0FA"), 1.0f));
        mShareIconTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(
                ConverUtils.dp2px(16), Color.parseColor(darkMode ? "#99302F33" : "#F6F7FC"),
                ConverUtils.dp2px(1), Color.parseColor(darkMode ? "#06FFFFFF" : "#EDF0FA"), 1.0f));
        mCountDownIconTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(
                ConverUtils.dp2px(16), Color.parseColor(darkMode ? "#99302F33" : "#F6F7FC"),
                ConverUtils.dp2px(1), Color.parseColor(darkMode ? "#06FFFFFF" : "#EDF0FA"), 1.0f));

        mListenTogetherRelativeLayout.setBackground(DrawableUtil.getRadiusStrokeDrawable(
                ConverUtils.dp2px(16), Color.parseColor(darkMode ? "#99302F33" : "#F6F7FC"),
                ConverUtils.dp2px(1), Color.parseColor(darkMode ? "#06FFFFFF" : "#EDF0FA"), 1.0f));
        // This runs before the now-playing check, so the avatars and the listen-together action
        // work even when nothing is playing.
        setListenTogetherStatus();
        // With nothing playing, initView stops here: the adapter is never created, the online list
        // is not requested and the countdown is not checked.
        if (CoMusicServiceConnection.getInstance().getNowPlaying() == null) {
            return;
        }
        // White-noise media uses the three-cell brain layout; any other media uses the
        // single-track layout.
        if (CoMusicServiceConnection.getInstance().getNowPlaying().isWhiteNoise()) {
            showBrainConfig();
        } else {
            showMusicConfig();
        }
        // The effects label is derived from the current audio effect and the id of the current
        // reverb effect.
        mMusicEffectsNameTextView.setText(MusicConfigUtils.getAudioEffectText(
                CoMusicServiceConnection.getInstance().getAudioEffect(),
                CoMusicServiceConnection.getInstance().getReverbEffect().getId()));

        mMusicEffectsVipImageView.setImageResource(darkMode ? R.mipmap.ic_playlist_vip_dark : R.mipmap.ic_playlist_vip);
        coBaseRecyleAdapter = new CoBaseRecyleAdapter<OnLineMusicItem, OnLineMusicViewHolder>(
                getContext(), onLineMusicItems, R.layout.item_online_music) {

            @Override
            protected OnLineMusicViewHolder createViewHoler(View itemView, int viewType) {
                return new OnLineMusicViewHolder(itemView);
            }

            @Override
            protected void conver(OnLineMusicViewHolder holder, OnLineMusicItem item, int position) {
                holder.mTitle.setText(item.getName());
                // The subtitle is set only when the item has one.
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    holder.mSubTitle.setText(item.getSubtitle());
                }
                // Only the first tag is shown; the tag view is hidden when the item has no tags.
                if (ListUtils.isNotEmpty(item.getTags())) {
                    holder.mTagTextView.setVisibility(View.VISIBLE);
                    holder.mTagTextView.setBackground(DrawableUtil.getRadiusDrawable(
                            ConverUtils.dp2px(4), Color.parseColor("#FF8D58"), darkMode ? 0.9f : 1));
                    holder.mTagTextView.setText(item.getTags().get(0));
                } else {
                    holder.mTagTextView.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(v -> {
                    // A tap hands the item's link metadata and link to the shared link handler;
                    // the dialog itself stays open.
                    LinkMetaHelper.jumpByLink(item.getLink_meta(), item.getLink());
                });

            }
        };
        mOnLineConfigRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOnLineConfigRecyclerView.setAdapter(coBaseRecyleAdapter);

        // The timer's start time and duration decide whether the countdown text shows and ticks.
        checkCountDown(CoMusicServiceConnection.getInstance().getTimer().startTimeMillis,
                CoMusicServiceConnection.getInstance().getTimer().duration);
        // This runs after showBrainConfig, so the quality label and VIP icon end up reflecting the
        // global Wi-Fi or mobile setting. currentQuality keeps the value that showBrainConfig
        // derived from the cells.
        checkMusicQuality();
        // Issued last, after the adapter exists, because the success callback notifies that
        // adapter.
        requestOnLineConfig();
    }

    private void setListener() {
        // When not logged in, it opens the login screen and returns without dismissing, so this
        // dialog stays open.
        mAddPlayListIconTextView.setOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance()
                        .build("/activity/QuickLoginActivity")
                        .navigation();
                return;
            }
            //添加至清单
            ARouter
                    .getInstance()
                    .build("/activity/SelectPlayListActivity")
                    .withString("music_list", new Gson().toJson(getMusicPlayListItem()))
                    .navigation();
            dismiss();
        });
        mCountDownIconTextView.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/activity/GlobalCountDownActivity")
                    .navigation();
            dismiss();
        });
        mShareIconTextView.setOnClickListener(v -> {
            // Same login gate as add-to-playlist: no dismiss when redirecting to login.
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance()
                        .build("/activity/QuickLoginActivity")
                        .navigation();
                return;
            }
            new MusicShareToDialog(
                    getContext(),
                    fragmentManager,
                    listenTogetherShareTypeCallBack).show();
            dismiss();
        });

        mOpenVipTextView.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/pay/fullPayActivity")
                    .withTransition(R.anim.push_up_in, R.anim.anim_activity_no_anim)
                    .navigation(getContext());
            dismiss();
        });

        mMusicQualityLinearLayout.setOnClickListener(v -> {
            // Passes currentQuality, which only showBrainConfig sets; for other media it stays 0,
            // though the quality row is hidden on that path.
            new SelectSoundQualityDialog(getContext(), currentQuality).show();
            dismiss();
        });

        mMusicVoiceLinearLayout.setOnClickListener(view -> {
            // Any failure reading the first cell, such as nothing playing or an empty cell list,
            // is printed and skipped, and the dialog still closes afterwards.
            try {
                MediaMetadata mediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
                new SelectSoundVoiceDialog(
                        getContext(),
                        (int) (mediaMetadata.getCellMetadataList().get(0).getId()),
                        mediaMetadata.getCellMetadataList().get(0).getType(),
                        mediaMetadata.getCellMetadataList().get(0).getAiId()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });

        mMusicEffectsLinearLayout.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/activity/MusicEffectsActivity")
                    .navigation(getContext());
            dismiss();
        });
    }

    /**
     * Builds the white-noise layout: hides the cover, tints the triangle background from the three
     * cells, and fills the title, the coloured cell names and the config text.
     */
    private void showBrainConfig() {
        musicImageView.setVisibility(View.GONE);

        triangleWithRadiusBgView.setRadius(ConverUtils.dp2px(6));
        // Fallback tint kept when any of the three cells, their states or their colours cannot be
        // read; the try covers only the colour mix.
        int countColor = Color.parseColor("#CCCCCCCC");
        try {
            // Reads cells 0 to 2. getBrainSubText below reads the same three without a catch, so
            // this layout needs at least three cells.
            CellMetadata first = CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList().get(0);
            CellMetadata second = CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList().get(1);
            CellMetadata third = CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList().get(2);
            boolean firstActive = CoMusicServiceConnection.getInstance().getPlaybackState().isPlayingById(first.getId());
            boolean secondActive = CoMusicServiceConnection.getInstance().getPlaybackState().isPlayingById(second.getId());
            boolean thirdActive = CoMusicServiceConnection.getInstance().getPlaybackState().isPlayingById(third.getId());
            float firstVolume = CoMusicServiceConnection.getInstance().getPlaybackState().getVolume(first.getId());
            float secondVolume = CoMusicServiceConnection.getInstance().getPlaybackState().getVolume(second.getId());
            float thirdVolume = CoMusicServiceConnection.getInstance().getPlaybackState().getVolume(third.getId());

            // countColor2 mixes the three cell colours using each cell's playing flag and volume,
            // plus the dark-mode flag.
            countColor = ColorUtils.countColor2(
                    Color.parseColor(first.getColor()),
                    Color.parseColor(second.getColor()),
                    Color.parseColor(third.getColor()),
                    firstActive, secondActive, thirdActive,
                    firstVolume, secondVolume, thirdVolume, DarkThemeUtils.isDarkMode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        triangleWithRadiusBgView.setBgColor(countColor, 1);
        mBrainTitleTextView.setText(CoMusicServiceConnection.getInstance().getNowPlaying().getTitle());
        mBrainSubTitleTextView.setText(getBrainSubText());
        // White noise has no voice option, so the voice row is hidden.
        mMusicVoiceLinearLayout.setVisibility(View.GONE);
        mMusicConfigTextView.setText(getBrainMusicConfigText());
        mMusicQualityVipImageView.setImageResource(darkMode ? R.mipmap.ic_playlist_vip_dark : R.mipmap.ic_playlist_vip);
        if (CoMusicServiceConnection.getInstance().getNowPlaying() != null) {
            // currentQuality is derived from the cells and is later passed to the quality dialog
            // when the quality row is tapped.
            currentQuality = MusicConfigUtils.getMusicQuality(
                    CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList());
            mMusicQualityNameTextView.setText(getMusicQualityName(currentQuality));
        } else {
            mMusicQualityNameTextView.setText("高清音质");
        }
    }


    /**
     * Builds the single-track layout: hides the quality row and the brain views, shows the cover,
     * titles and VIP flag, then asks the server whether the track offers a voice choice.
     */
    private void showMusicConfig() {
        mMusicQualityLinearLayout.setVisibility(View.GONE);
        triangleWithRadiusBgView.setVisibility(View.GONE);
        mBrainLinearLayout.setVisibility(View.GONE);
        ImgUtils.loadRound(getContext(), musicImageView, 6,
                CoMusicServiceConnection.getInstance().getNowPlaying().getCover());
        mMusicTitleTextView.setText(CoMusicServiceConnection.getInstance().getNowPlaying().getTitle());
        mMusicSubTitleTextView.setText(CoMusicServiceConnection.getInstance().getNowPlaying().getSubTitle());
        // The VIP flag follows only the first cell and is hidden when there are no cells.
        if (ListUtils.isNotEmpty(CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList())
                && CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList().get(0).isVip()) {
            mVipFlagImageView.setVisibility(View.VISIBLE);
            mVipFlagImageView.setImageResource(darkMode ? R.mipmap.ic_playlist_vip_dark : R.mipmap.ic_playlist_vip);
        } else {
            mVipFlagImageView.setVisibility(View.GONE);
        }
        mMusicConfigTextView.setText(getVoiceMusicConfigText());

        // The media id serves as the resource id for getAnchor.
        String userId = CoMusicServiceConnection.getInstance().getNowPlaying().getMediaId();
        int funcType = CoMusicServiceConnection.getInstance().getNowPlaying().getFuncType();
        // A funcType of 13 is replaced by the first cell's type, for both the request and the
        // 25/29 test below. For example, funcType 13 with a first cell of type 25 takes the
        // no-voice branch.
        if (funcType == 13 && !CoMusicServiceConnection.getInstance().getNowPlaying().isWhiteNoise()) {
            funcType = CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList().get(0).getType();
        }
        final int finalFuncType = funcType;

        getAnchor(userId, funcType, (success, resource) -> {
            // A failed request, or a dialog already closed, leaves the views as they are.
            if (!success || !isShowing()) {
                return;
            }
            // Types 25 and 29, or a resource with pure_music equal to 1, have no selectable voice.
            // With a resource present, the anchor icon is hidden, and the voice row is either
            // hidden (empty ai_placeholder) or shows the placeholder. With a null resource nothing
            // changes.
            if (finalFuncType == 25
                    || finalFuncType == 29
                    || (resource != null && resource.getPure_music() == 1)) {

                if (resource != null) {
                    mAnchorIconTextView.setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(resource.getAi_placeholder())) {
                        mMusicVoiceLinearLayout.setVisibility(View.GONE);
                    } else {
                        mMusicVoiceNameTextView.setVisibility(View.VISIBLE);
                        mMusicVoiceNameTextView.setText(resource.getAi_placeholder());
                        // Replaces the listener from setListener, so tapping this row now only
                        // shows a toast and no longer opens the voice dialog or dismisses.
                        mMusicVoiceLinearLayout.setOnClickListener(view ->
                                ToastManager.show(new SimpleToast("暂无更多声音可选")));
                    }
                }
                return;
            }
            // aiId stays 0 when the track has no cells.
            int aiId = 0;
            if (ListUtils.isNotEmpty(CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList())) {
                aiId = CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList().get(0).getAiId();
            }
            // Looks up the anchor for the current user id, narrowed to int, and aiId. A successful
            // null result shows a default team label; a failed lookup leaves the label unchanged.
            AnchorRepository.getInstance(getContext()).getAnchorModel(
                    (int) UserInfoRepository.instance().getUserId(), aiId,
                    (success1, result) -> {
                        if (success1) {
                            if (result == null) {
                                mMusicVoiceNameTextView.setText("小睡眠团队");
                            } else {
                                AnchorModel anchorModel = (AnchorModel) result;
                                mMusicVoiceNameTextView.setText(anchorModel.anchor);
                            }
                        }
                    }
            );
        });
        mMusicVoiceFlagTextView.setBackground(DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(4), Color.parseColor("#FF8D58"), 0.9f));
    }

    /**
     * Loads the user's avatar, and the partner's avatar while a session is active, each with a 1dp
     * circular border; a failed load falls back to the default avatar resource.
     */
    private void setListenTogetherStatus() {
        Glide.with(getContext())
                .load(UserInfoRepository.instance().avatar())
                .apply(new RequestOptions()
                        .transform(new GlideCircleBorderTransform(ConverUtils.dp2px(1),
                                Color.parseColor(DarkThemeUtils.isDark() ? "#4DFFFFFF" : "#66FFFFFF"))))
                .error(R.mipmap.fenroren_user_default_avatar)
                .into(mUserAvatarImageView);
        // In an active session the partner avatar replaces the add icon; otherwise the add icon
        // gets a rounded, stroked background.
        if (ListenTogetherManager.getInstance().isListenTogethering()) {
            mAddListenTogetherUserIconTextView.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(ListenTogetherManager.getInstance().getOtherUserAvatar())
                    .apply(new RequestOptions()
                            .transform(new GlideCircleBorderTransform(ConverUtils.dp2px(1),
                                    Color.parseColor(DarkThemeUtils.isDark() ? "#4DFFFFFF" : "#66FFFFFF"))))
                    .error(R.mipmap.fenroren_user_default_avatar)
                    .into(mListenTogetherUserAvatarImageView);
        } else {
            mListenTogetherUserAvatarImageView.setVisibility(View.GONE);
            mAddListenTogetherUserIconTextView.setBackground(DrawableUtil.getRadiusStrokeDrawable(
                    ConverUtils.dp2px(12), Color.parseColor(darkMode ? "#464549" : "#EDF0FA"),
                    ConverUtils.dp2px(1), Color.parseColor(darkMode ? "#33CBD1E1" : "#CBD1E1"), 1f));
        }


        // Past the login gate, a tap takes one of three paths: an active session, a pending
        // invite, or no session.
        mListenTogetherRelativeLayout.setOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                // Unlike the playlist and share gates, this one also dismisses before returning.
                ARouter.getInstance()
                        .build("/activity/QuickLoginActivity")
                        .navigation();
                dismiss();
                return;
            }
            // Active session: the dialog closes and a finish confirmation opens. Confirming
            // records the event, pauses playback, stops the socket session and then shows the
            // report dialog built from the manager's report result.
            if (ListenTogetherManager.getInstance().isListenTogethering()) {
                dismiss();
                ListenTogetherUtils.showFinishListenTogether(getContext(), new TextTipAlertDialog.OnCancelOrSureListener() {
                    @Override
                    public void sure() {
                        PayBuriedPointUtil.buriedPoint(getContext(), "together_music", "end", "结束一起听");
                        CoMusicServiceConnection.getInstance().getController().pause();
                        ListenTogetherManager.getInstance().stopSocketTogether();
                        ListenTogetherUtils.showReportDialog(
                                getContext(), fragmentManager,
                                ListenTogetherManager.getInstance().getReportResult());
                    }

                    @Override
                    public void cancel() {
                    }
                });
            } else {
                // Pending invite: confirming reopens the invite dialog, while cancelling withdraws
                // the invite by its id and stops the socket session.
                if (ListenTogetherManager.getInstance().isWaiting()) {
                    dismiss();
                    ListenTogetherUtils.showCozyTip(getContext(), new TitleTextAlertDialog.OnCancelOrSureListener() {
                        @Override
                        public void sure() {
                            ListenTogetherManager.getInstance().showInvitedFriendDialog(
                                    fragmentManager, listenTogetherShareTypeCallBack);
                        }


                        @Override
                        public void cancel() {
                            HeartWebSocketSdk.cancelInvite(ListenTogetherManager.getInstance().getInviteId());
                            ListenTogetherManager.getInstance().stopSocketTogether();
                        }
                    });

                } else {
                    dismiss();
                    // A first-use flag stored in preferences, defaulting to true. It is cleared
                    // before the intro dialog opens, so the intro appears only once even if the
                    // user cancels it.
                    SPHelper spHelper = new SPHelper("tip.status.flag");
                    if (spHelper.getBol("listen.together.first", true)) {
                        spHelper.putBol("listen.together.first", false);
                        ListenTogetherUtils.showListenTogetherDialog(fragmentManager, new CoBaseDialog.OnSureOrCancelListener() {
                            @Override
                            public void onSure() {
                                PayBuriedPointUtil.buriedPoint(getContext(), "together_music", "invite", "邀请眠友");
                                ListenTogetherManager.getInstance().showInvitedFriendDialog(fragmentManager,
                                        listenTogetherShareTypeCallBack);
                            }


                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        // After the first use, the tap records the invite event and goes straight
                        // to the invite dialog.
                        PayBuriedPointUtil.buriedPoint(getContext(), "together_music", "invite", "邀请眠友");
                        ListenTogetherManager.getInstance().showInvitedFriendDialog(fragmentManager,
                                listenTogetherShareTypeCallBack);
                    }
                }
            }
        });
    }


    /**
     * Fetches the online items for the list. Data served from cache is ignored; only a network
     * success fills the list.
     */
    private void requestOnLineConfig() {
        // The list is cleared before the request, so a repeated call does not duplicate rows.
        onLineMusicItems.clear();
        CoHttp.api(MusicConfigApi.class)
                .getOnLineMusicItems()
                .call(new CoCallBack<List<OnLineMusicItem>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<OnLineMusicItem> onLineMusicItems) {
                        // A result that arrives after the dialog has closed is dropped.
                        if (!MusicConfigDialog.this.isShowing()) {
                            return;
                        }
                        // The parameter shadows the field, hence the qualified name; items are
                        // appended to the same list instance the adapter holds.
                        MusicConfigDialog.this.onLineMusicItems.addAll(onLineMusicItems);
                        coBaseRecyleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCache(List<OnLineMusicItem> data) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        // Errors are only logged; the list stays empty.
                        Log.e("TAG", "onError: " + e.comsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Joins the three cell titles with a separator, colouring each title by its VIP flag and
     * dimming the separators. Span offsets are running title lengths. For titles of length 4, 3
     * and 5: first title 0–4, separator 4–5, second 5–8, separator 8–9, third 9–14.
     */
    private SpannableStringBuilder getBrainSubText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<CellMetadata> list = CoMusicServiceConnection.getInstance().getNowPlaying().getCellMetadataList();
        int notColor = Color.parseColor(darkMode ? "#4dFFFFFF" : "#66161731");
        int vipColor = Color.parseColor(darkMode ? "#99E8B969" : "#99BC7701");
        CellMetadata firstCellMeta = list.get(0);
        CellMetadata secondCellMeta = list.get(1);
        CellMetadata thirdCellMeta = list.get(2);

        builder.append(firstCellMeta.getTitle());
        int firstColor = firstCellMeta.isVip() ? vipColor : notColor;
        builder.setSpan(new ForegroundColorSpan(firstColor), 0,
                firstCellMeta.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("丨");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#1aFFFFFF" : "#1a161731")),
                firstCellMeta.getTitle().length(), firstCellMeta.getTitle().length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(secondCellMeta.getTitle());
        int secondColor = secondCellMeta.isVip() ? vipColor : notColor;
        builder.setSpan(new ForegroundColorSpan(secondColor),
                firstCellMeta.getTitle().length() + 1,
                firstCellMeta.getTitle().length() + secondCellMeta.getTitle().length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("丨");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#1aFFFFFF" : "#1a161731")),
                firstCellMeta.getTitle().length() + secondCellMeta.getTitle().length() + 1,
                firstCellMeta.getTitle().length() + secondCellMeta.getTitle().length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(thirdCellMeta.getTitle());
        int thirdColor = thirdCellMeta.isVip() ? vipColor : notColor;
        builder.setSpan(new ForegroundColorSpan(thirdColor),
                firstCellMeta.getTitle().length() + secondCellMeta.getTitle().length() + 2,
                firstCellMeta.getTitle().length() + secondCellMeta.getTitle().length() +
                        2 + thirdCellMeta.getTitle().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The offsets are fixed for three two-character words and single-character separators: 0–2,
     * 2–3, 3–5, 5–6, 6–8. Changing any text here requires moving these numbers.
     */
    private SpannableStringBuilder getBrainMusicConfigText() {
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("音量");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.append("丨");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#33FFFFFF" : "#33161731")), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.append("倍速");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731")), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.append("丨");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#33FFFFFF" : "#33161731")), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.append("音调");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731")), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder2;
    }

    /**
     * Same first two words and separator as the brain text, spans 0–2, 2–3 and 3–5, without the
     * third word.
     */
    private SpannableStringBuilder getVoiceMusicConfigText() {
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("音量");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.append("丨");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#33FFFFFF" : "#33161731")), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder2.append("倍速");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731")), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder2;
    }

    /**
     * Holds the title, subtitle and tag views of one online item row, looked up once when the
     * holder is created.
     */
    class OnLineMusicViewHolder extends BaseViewHolder {
        private TextView mTitle;
        private TextView mSubTitle;
        private TextView mTagTextView;

        public OnLineMusicViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mSubTitle = itemView.findViewById(R.id.tv_subtitle);
            mTagTextView = itemView.findViewById(R.id.tv_tag);
        }
    }


    /**
     * Builds a one-element list describing the current media for the playlist screen. White noise
     * also carries a timer length and the per-cell mix; other media carry only the id, type, title
     * and position fields.
     */
    private List<MusicPlayListItem> getMusicPlayListItem() {
        List<MusicPlayListItem> items = new ArrayList<>();
        MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
        MusicPlayListItem configBean = new MusicPlayListItem();
        configBean.setFunc_type(nowPlaying.getFuncType());
        // White noise gets timing 5 and other media 0.
        configBean.setTiming(nowPlaying.isWhiteNoise() ? 5 : 0);
        configBean.setFav_name(nowPlaying.getTitle());
        configBean.setHead(0);
        configBean.setIndex(0);
        int funcId;
        try {
            // A media id that is not an integer becomes funcId 0 instead of failing.
            funcId = Integer.parseInt(nowPlaying.getMediaId());
        } catch (Exception e) {
            funcId = 0;
            e.printStackTrace();
        }
        if (nowPlaying.isWhiteNoise()) {
            configBean.setFunc_id(funcId);
            // A white-noise funcType of 0 is replaced with 45.
            configBean.setFunc_type(nowPlaying.getFuncType() == 0 ? 45 : nowPlaying.getFuncType());
            configBean.setFav_play_time(BrainMusicConfigHelper.getDefaultTimerMinute());
            configBean.setFav_music(musicListBean2MusicItemJson(nowPlaying));
        } else {
            configBean.setFunc_id(funcId);
        }
        items.add(configBean);
        return items;
    }

    /**
     * Captures the live state of each cell as JSON: volume, pitch and speed come from the playback
     * state by cell id, while the playing flag comes from the cell's own active flag.
     */
    private String musicListBean2MusicItemJson(MediaMetadata mediaMetadata) {
        PlaybackState player = CoMusicServiceConnection.getInstance().getPlaybackState();
        List<MusicItem> items = new ArrayList<>();
        for (CellMetadata cellMetadata : mediaMetadata.getCellMetadataList()) {
            MusicItem musicItem = new MusicItem();
            musicItem.setMusic_volume(player.getVolume(cellMetadata.getId()));
            musicItem.setPlaying(cellMetadata.isActive() ? 1 : 0);
            musicItem.setPitch(player.getPitch(cellMetadata.getId()));
            musicItem.setRate(player.getSpeed(cellMetadata.getId()));
            // The cell id is narrowed to int for the stored item.
            musicItem.setId((int) cellMetadata.getId());
            items.add(musicItem);
        }
        return JsonConvert.toJsonString(items);
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    /**
     * Stores the timer values for the tick, then shows the remaining time straight away. Example:
     * start 1,000, duration 60,000, now 31,000 gives an end of 61,000 and 30,000 ms left; the
     * first tick follows after SECOND.
     */
    private void checkCountDown(long startTime, long duration) {
        mDuration = duration;
        mStartTime = startTime;

        if ((startTime + duration) > System.currentTimeMillis()) {
            mCountDownTextView.setVisibility(View.VISIBLE);
            mCountDownIconTextView.setIconText("&#xe6d7;");
            long timeLeft = (mStartTime + mDuration) - System.currentTimeMillis();
            mCountDownTextView.setText(TimeUtils.getTimeString(timeLeft));
            // Removing first keeps only one tick pending even if this method runs again.
            mHandler.removeCallbacks(secRunnable);
            mHandler.postDelayed(secRunnable, SECOND);
        } else {
            mCountDownTextView.setVisibility(View.GONE);
            mCountDownIconTextView.setIconText("&#xe6d6;");
        }
    }

    /**
     * Quality level passed to the quality dialog; set only by showBrainConfig and otherwise left
     * at 0.
     */
    private int currentQuality = 0;

    /**
     * Chooses the global Wi-Fi or mobile quality setting by the current network. Level 0 hides the
     * VIP icon, and levels 1 and 2 show it.
     */
    private void checkMusicQuality() {
        if (NetUtils.isWifi(getContext())) {
            int quality = CoMusicServiceConnection.getInstance().getGlobalWifiQualitySetting();
            // Values outside 0 to 2 leave the label and icon as they were.
            switch (quality) {
                case 0:
                    mMusicQualityNameTextView.setText("高清音质");

                    mMusicQualityVipImageView.setVisibility(View.GONE);
                    break;
                case 1:
                    mMusicQualityNameTextView.setText("无损音质");

                    mMusicQualityVipImageView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mMusicQualityNameTextView.setText("Hi-Res天籁纯享");

                    mMusicQualityVipImageView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            int quality = CoMusicServiceConnection.getInstance().getGlobalMobileQualitySetting();
            switch (quality) {
                case 0:
                    mMusicQualityNameTextView.setText("高清音质");

                    mMusicQualityVipImageView.setVisibility(View.GONE);
                    break;
                case 1:
                    mMusicQualityNameTextView.setText("无损音质");

                    mMusicQualityVipImageView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mMusicQualityNameTextView.setText("Hi-Res天籁纯享");

                    mMusicQualityVipImageView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Requests play resources for a media id and type, and reports the first entry through the
     * callback. An empty list or a null first entry gives (true, null), an error gives (false,
     * null), and a null callback is skipped.
     */
    private void getAnchor(String musicId, int funcType, ResultCallback<PlayResource> callback) {
        CoHttp.api(CommonApi.class)
                .playResource(musicId, funcType)
                .cache("play_resource_" + musicId + "-" + funcType)
                .call(new SimpleCallBack<List<PlayResource>>() {
                    @Override
                    public void onSuccess(List<PlayResource> data) {
                        if (ListUtils.isEmpty(data)) {
                            if (callback != null) {
                                callback.onResult(true, null);
                            }
                            return;
                        }
                        PlayResource playResource = data.get(0);
                        if (playResource == null) {
                            if (callback != null) {
                                callback.onResult(true, null);
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onResult(true, playResource);
                        }
                    }

                    @Override
                    public void onCache(List<PlayResource> data) {
                    }

                    @Override
                    public void onError(CoApiError e) {
                        if (callback != null) {
                            callback.onResult(false, null);
                        }
                    }
                });
    }

    /**
     * Maps quality levels 0 to 2 to labels; any other value yields an empty string.
     */
    private String getMusicQualityName(int quality) {
        switch (quality) {
            case 0:
                return "高清音质";

            case 1:
                return "无损音质";
            case 2:
                return "天籁纯享";
            default:
                return "";
        }
    }

}
