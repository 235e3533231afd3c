/*
 * Shows a sample white-noise playlist that the user can play but not edit. The list comes either
 * from a JSON intent extra or from the first entry of a network call, and each group of sounds
 * becomes a five-minute PlayListItemModel that feeds the adapter and two progress bars. Playback
 * starts through BrainPlayListController, and the player reports back through onMusicChange and
 * onProgressChange. Those callbacks update the playing row, the whole-list progress bar, the
 * triangle view and an animated background color only when the reported module id equals this
 * playlist's id. Row taps arrive as ClickPlayListItem events on the Otto bus between onCreate and
 * onDestroy, and non-VIP users must pass an audition check first.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.TriangleView2;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.DefaultBrainPlayListAdapter;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.model.ClickPlayListItem;
import com.ixlanex.brainmusic.model.DefaultPlayListInfo;
import com.ixlanex.brainmusic.music.controller.BrainPlayListController;
import com.ixlanex.brainmusic.view.NewColorfulProgress;
import com.ixlanex.brainmusic.view.TextTipDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的白噪音播放列表
 */

public class DefaultBrainPlayListActivity extends MusicFragmentActivity {
    /**
     * Assigned by the view binder; null until it binds and again after unbind.
     */
    RecyclerView mPlayListRecyclerView;
    TextView mTitleTextView;
    RelativeLayout mTopTitleRelativeLayout;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    TextView tvPlayListStatistics;
    TextView mPlayAllTextView;
    NewColorfulProgress colorProgress;
    NewColorfulProgress mBgColorProgress;
    PlayerStateView mPlayerStateView;
    TriangleView2 triangleViewPlayList;
    RoundCornerRelativeLayout mCoverRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mTriCoverRoundCornerRelativeLayout;

    private DefaultBrainPlayListAdapter mDefaultBrainPlayListAdapter = new DefaultBrainPlayListAdapter();
    private DefaultPlayListInfo mDefaultPlayListInfo;
    private TextTipDialog mTextTipDialog = new TextTipDialog();
    /**
     * One bundle is reused for the tip dialog's arguments and is also passed to the player route.
     */
    private Bundle mBundle = new Bundle();
    /**
     * Rows built from mDefaultPlayListInfo; items are only ever added to it, in initValueForView.
     */
    private List<PlayListItemModel> mPlayListItemModels = new ArrayList<>();
    /**
     * Index of the playing row in mPlayListItemModels. It stays -1 until the player reports a
     * position for this playlist or a row is tapped.
     */
    private int currentPosition = -1;
    /**
     * Whether the player reports any sound of this playlist as playing; together with
     * currentPosition it decides whether a tap opens the player screen.
     */
    private boolean isPlay = false;
    /**
     * Last player state with function type 2; onProgressChange compares its module id with this
     * playlist's id to ignore progress from other playlists.
     */
    private PlayStateCurrent currentState;
    /**
     * Cleared in onPause and set in onResume, so bus events are ignored while the screen is not in
     * the foreground.
     */
    private boolean isVisibility = true;
    private boolean darkMode;
    /**
     * The color the background was last told to reach, used as the start of the next fade; it is 0
     * before the first fade.
     */
    private int currentColor;
    /**
     * Kept so a new fade can cancel the one still running.
     */
    private ValueAnimator valueAnimator;

    public void goBack() {
        finish();
    }

    /**
     * The isAdded check stops the same dialog instance from being shown again while it is already
     * attached; row check taps in setListener show the same tip.
     */
    public void more() {
        if (!mTextTipDialog.isAdded()) {
            mBundle.putString("TIP_SURE_TEXT", "好");
            mBundle.putString("TIP_CANCEL_TEXT", "");
            mBundle.putString("TIP_TITLE", "示例播单只支持播放哦");
            mTextTipDialog.setArguments(mBundle);
            mTextTipDialog.show(getSupportFragmentManager(), "tip");
        }
    }

    /**
     * Does nothing if the first row is already playing; otherwise restarts the list at index 0.
     * The list is only filled in initValueForView after mDefaultPlayListInfo is set, so a
     * non-empty list means its name and id are available.
     */
    public void playAll() {
        if (isPlay && currentPosition == 0)
            return;
        if (!ListUtils.isEmpty(mPlayListItemModels)) {
            BrainPlayListController.playListPosition(mPlayListItemModels, 0, mDefaultPlayListInfo.getName(), mDefaultPlayListInfo.getId());
        }
    }

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        // Only states with function type 2 drive this screen. Any other state, or null, goes to
        // the else branch, which resets the triangle to the theme's neutral color.
        if (playStateCurrent != null && playStateCurrent.getFuncType() == 2) {
            mPlayerStateView.onMusicChange(playStateCurrent.getFuncType(), playStateCurrent.isPlay1(), playStateCurrent.isPlay2(),
                    playStateCurrent.isPlay3(), playStateCurrent.brainColor1, playStateCurrent.brainColor2, playStateCurrent.brainColor3,
                    playStateCurrent.getVolume1(), playStateCurrent.getVolume2(), playStateCurrent.getVolume3(),
                    playStateCurrent.brainIcon1, playStateCurrent.brainIcon2, playStateCurrent.brainIcon3,
                    playStateCurrent.getAlbumPic(), playStateCurrent.getPic());
            currentState = playStateCurrent;
            // The mixer view above follows any type-2 state, but the row, triangle volumes and
            // colors only follow states whose module id is this playlist's id.
            if (mDefaultPlayListInfo != null && mDefaultPlayListInfo.getId() == playStateCurrent.getModuleId()) {
                mDefaultBrainPlayListAdapter.setAnyPlay(playStateCurrent.isAnyPlay());
                isPlay = playStateCurrent.isAnyPlay();
                currentPosition = playStateCurrent.getPosition();
                triangleViewPlayList.setProgress2(playStateCurrent.getVolume2());
                triangleViewPlayList.setProgress3(playStateCurrent.getVolume3());
                if (mPlayListItemModels != null) {
                    // Items 0 to 2 feed the three color channels of the mix. A missing item is
                    // passed as null.
                    List<FavouriteBean.Item> playItems = mPlayListItemModels.get(currentPosition).getFavouriteBean().getItems();
                    // getPlayColor returns a fixed fallback color unless all three items exist, so
                    // a group with fewer than three sounds always shows that fallback.
                    int playColor = getPlayColor(playItems.size() > 0 ? playItems.get(0) : null,
                            playItems.size() > 1 ? playItems.get(1) : null,
                            playItems.size() > 2 ? playItems.get(2) : null,
                            playStateCurrent.isPlay1(), playStateCurrent.isPlay2(), playStateCurrent.isPlay3(),
                            playStateCurrent.getVolume1(), playStateCurrent.getVolume2(), playStateCurrent.getVolume3());
                    // The triangle center switches to the new color at once. The cover layers are
                    // also set to it immediately, and then the fade, which starts from the
                    // previous color, overwrites them frame by frame over 1000 ms.
                    triangleViewPlayList.setCenterColor(playColor);
                    setTriangleLayoutColor(playColor);
                    startColorAnimation(playColor, 1000);
                }
            }
        } else {
            // Dark mode picks BD4 and light mode picks BL4; no fade runs in this branch.
            int color = getResources().getColor(darkMode ? R.color.BD4 : R.color.BL4);
            triangleViewPlayList.setCenterColor(color);
            setTriangleLayoutColor(color);
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {
        if (progress == null)
            return;
        if (currentState != null && mDefaultPlayListInfo != null && mDefaultPlayListInfo.getId() == currentState.getModuleId()) {
            // Turns the row index into an offset on the whole-list bar: each row before
            // currentPosition adds its timing in minutes. With the fixed timing of 5 and
            // currentPosition 2, step is 10 minutes, which the multiply turns into 600000, and the
            // current track's own progress is added on top.
            long step = 0;
            // sum the timing (in minutes) of all items before the current one
            for (int i = 0; i < mPlayListItemModels.size(); i++) {
                if (i == currentPosition)
                    break;
                step += mPlayListItemModels.get(i).getTiming();
            }
            step = step * 60 * 1000;
            colorProgress.setShowProgress(true);
            colorProgress.setPosition(step + progress.getProgress());
            // The row highlight and play flag are refreshed on every progress tick from the stored
            // position and state.
            mDefaultBrainPlayListAdapter.setPlayingInListPosition(currentPosition);
            if (currentState != null)
                mDefaultBrainPlayListAdapter.setAnyPlay(currentState.isAnyPlay());
            mPlayerStateView.onProgressChange(progress.getDuration(), progress.getProgress());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView so the inflated layout picks up its
        // colors. The flag is read from the AppDarkMode preference and defaults to the light
        // theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_default_brain_play_list);
        // Registering lets onSubClickPlayListItem receive ClickPlayListItem events; onDestroy
        // undoes it.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent over the top title bar; dark status-bar icons are
        // requested only in light mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, mTopTitleRelativeLayout);
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        // Without a data extra, the list is fetched from the API and its first entry is used; an
        // empty response or an error leaves the screen unfilled. With the extra, it is parsed from
        // JSON into a DefaultPlayListInfo right away.
        if (TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            CoHttp.api(PlayListApi.class).getDefaultPlayListItem().call(new CoCallBack<List<DefaultPlayListInfo>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onCache(List<DefaultPlayListInfo> defaultPlayListInfos) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(List<DefaultPlayListInfo> response) {
                    if (response.size() > 0) {
                        mDefaultPlayListInfo = response.get(0);
                        initValueForView();
                    }
                }

                @Override
                public void onError(CoApiError error) {

                }
            });

        } else {
            mDefaultPlayListInfo = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<DefaultPlayListInfo>() {
            }.getType());
            initValueForView();
        }

    }

    /**
     * Fills the title, rows, statistics and progress bars from mDefaultPlayListInfo, which must be
     * non-null. Each ListsBean becomes one row indexed from 0, and each of its musics becomes one
     * FavouriteBean.Item.
     */
    private void initValueForView() {
        mTitleTextView.setText(mDefaultPlayListInfo.getName());
        mDefaultBrainPlayListAdapter.setDark(darkMode);
        mPlayListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlayListRecyclerView.setAdapter(mDefaultBrainPlayListAdapter);
        int i = 0;
        for (DefaultPlayListInfo.ListsBean bean : mDefaultPlayListInfo.getLists()) {
            PlayListItemModel playListItemModel = new PlayListItemModel();
            playListItemModel.setPlaylist_id(mDefaultPlayListInfo.getId());
            playListItemModel.setIndex(i++);
            // The statistics text, the progress maximum and the offset in onProgressChange all
            // assume this fixed five-minute timing.
            playListItemModel.setTiming(5);
            FavouriteBean favouriteBean = new FavouriteBean();
            List<FavouriteBean.Item> items = new ArrayList<>();
            for (DefaultPlayListInfo.ListsBean.MusicsBean musicsBean : bean.getMusics()) {
                FavouriteBean.Item item = new FavouriteBean.Item();
                item.setId(musicsBean.getId());
                item.setColor_music_plus(musicsBean.getColor_music_plus());
                item.setImg(musicsBean.getResurl());
                item.setName(musicsBean.getMusicdesc());
                item.setNeedVip(musicsBean.getNeedcoin());
                item.setPitch(musicsBean.getPitch());
                item.setPlaying(musicsBean.getPlaying());
                item.setVolume((float) musicsBean.getMusic_volume());
                // Float.parseFloat throws if a price string is null or not a number, which aborts
                // the whole fill.
                item.setPrice(Float.parseFloat(musicsBean.getPrice()));
                item.setPrice_origin(Float.parseFloat(musicsBean.getPrice_origin()));
                item.setRate(musicsBean.getRate());
                items.add(item);
            }
            favouriteBean.setFav_name(bean.getName());
            favouriteBean.setItems(items);
            playListItemModel.setFavouriteBean(favouriteBean);
            mPlayListItemModels.add(playListItemModel);
        }
        // With 4 groups the text reports 4 groups and 20 minutes, matching 4 rows of 5 minutes
        // each.
        tvPlayListStatistics.setText(mDefaultPlayListInfo.getLists().size() + "个白噪音组合 " + "共"+(mDefaultPlayListInfo.getLists().size() * 5)+"分钟");
        mPlayAllTextView.setText("播放全部(" + mDefaultPlayListInfo.getLists().size() + ")");
        mDefaultBrainPlayListAdapter.setData(mPlayListItemModels);
        mRoundCornerRelativeLayout.setClip(true);

        colorProgress.setDarkMode(darkMode);
        mBgColorProgress.setDarkMode(darkMode);
        colorProgress.setDrawProgress(true);
        // The maximum is the whole list in milliseconds: 4 groups give 4 × 5 × 60 × 1000 =
        // 1200000.
        colorProgress.setMax(mDefaultPlayListInfo.getLists().size() * 5 * 60 * 1000);
        // Both bars get the same rows plus the last type-2 state, which is null if none has
        // arrived yet.
        colorProgress.setCollects(mPlayListItemModels, currentState);
        mBgColorProgress.setCollects(mPlayListItemModels, currentState);
    }

    @Override
    protected void setListener() {
        // Checking a row cannot change the sample list, so it only shows the same tip as more.
        mDefaultBrainPlayListAdapter.setOnCheckChangeListener(new DefaultBrainPlayListAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange() {
                if (!mTextTipDialog.isAdded()) {
                    mBundle.putString("TIP_SURE_TEXT", "好");
                    mBundle.putString("TIP_CANCEL_TEXT", "");
                    mBundle.putString("TIP_TITLE", "示例播单只支持播放哦");
                    mTextTipDialog.setArguments(mBundle);
                    mTextTipDialog.show(getSupportFragmentManager(), "tip");
                }
            }
        });
        // Only the confirm button acts: dismissAllowingStateLoss closes the dialog even if the
        // activity state has already been saved.
        mTextTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {

            @Override
            public void sure() {
                mTextTipDialog.dismissAllowingStateLoss();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void handler(int msgId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity; the adapter's handler
        // is released afterwards.
        OttoBus.getInstance().unregister(this);
        if (mDefaultBrainPlayListAdapter != null)
            mDefaultBrainPlayListAdapter.releaseHandler();
    }

    @Subscribe
    public void onSubClickPlayListItem(final ClickPlayListItem clickPlayListItem) {
        // While another screen is in front, taps are ignored even though the activity is still
        // registered on the bus.
        if (!isVisibility)
            return;
        // Non-VIP users go through an audition check. Each sound in the tapped group becomes a
        // PayProduct carrying its name, color, id, prices and volume, and playback starts only in
        // the callback when state is positive. The return keeps the VIP path below from also
        // running.
        if (!UserInfoRepository.instance().isVip()) {
            List<FavouriteBean.Item> list = mPlayListItemModels.get(clickPlayListItem.getPlayListPosition()).getFavouriteBean().getItems();
            PayProduct[] products = new PayProduct[list.size()];
            for (int i = 0; i < mPlayListItemModels.get(clickPlayListItem.getPlayListPosition()).getFavouriteBean().getItems().size(); i++) {
                products[i] = new PayProduct(list.get(i).getName(),
                        list.get(i).getColor_music_plus(),
                        2,
                        list.get(i).getId(),
                        String.valueOf(list.get(i).getPrice()),
                        String.valueOf(list.get(i).getPrice_origin()));
                products[i].setMusic_volume(list.get(i).getVolume());

            }
            AudioAuthHelper.authAudition(this, mPlayListItemModels.get(clickPlayListItem.getPlayListPosition()).getFavouriteBean().getFav_name(), new AudioAuthHelper.Listener() {
                @Override
                public void auth(int state, String errorMessage, List<MusicMeta> metas) {
                    if (state > 0) {
                        // The player screen opens only when a different row is tapped or nothing
                        // is playing; tapping the row that is already playing only re-issues
                        // playback of that row.
                        if (currentPosition != clickPlayListItem.getPlayListPosition() || !isPlay) {

                            ARouter.getInstance().build("/player/main")
                                    .with(mBundle)
                                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                                    .navigation(DefaultBrainPlayListActivity.this);
                            mDefaultBrainPlayListAdapter.setAnyPlay(true);
                        }
                        BrainPlayListController.playListPosition(mPlayListItemModels, clickPlayListItem.getPlayListPosition(), mDefaultPlayListInfo.getName(), mDefaultPlayListInfo.getId());
                        // currentPosition is set here, before any player callback, so the next tap
                        // compares against this row.
                        currentPosition = clickPlayListItem.getPlayListPosition();
                    }
                }
            }, products);
            return;
        }
        if (currentPosition != clickPlayListItem.getPlayListPosition() || !isPlay) {
            ARouter.getInstance().build("/player/main")
                    .with(mBundle)
                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                    .navigation(this);
            mDefaultBrainPlayListAdapter.setAnyPlay(true);
        }
        BrainPlayListController.playListPosition(mPlayListItemModels, clickPlayListItem.getPlayListPosition(), mDefaultPlayListInfo.getName(), mDefaultPlayListInfo.getId());
        currentPosition = clickPlayListItem.getPlayListPosition();
    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStateMessages) {
    }

    /**
     * The outer cover is given alpha 0.2 in dark mode and 0.35 in light mode, and both cover
     * layouts receive the same color.
     */
    private void setTriangleLayoutColor(int color) {
        float trangleAlpha = darkMode ? 0.2f : 0.35f;
        mCoverRoundCornerRelativeLayout.setAlpha(trangleAlpha);
        mTriCoverRoundCornerRelativeLayout.setBgColor(color);
        mCoverRoundCornerRelativeLayout.setBgColor(color);
    }

    /**
     * Parses each item's color_music_plus string and has ColorUtils.countColor blend the three
     * colors with the play flags and volumes; Color.parseColor throws if a string is not a valid
     * color.
     */
    private int getPlayColor(FavouriteBean.Item item1, FavouriteBean.Item item2, FavouriteBean.Item item3, boolean isPlay1, boolean isPlay2, boolean isPlay3, float volume1, float volume2, float volume3) {
        if (item1 == null || item2 == null || item3 == null)
            return Color.parseColor("#666666");
        return ColorUtils.countColor(Color.parseColor(item1.getColor_music_plus()),
                Color.parseColor(item2.getColor_music_plus()),
                Color.parseColor(item3.getColor_music_plus()),
                isPlay1, isPlay2, isPlay3,
                volume1, volume2, volume3);
    }

    /**
     * 渐变
     *
     * @param color 渐变的颜色
     */
    private void startColorAnimation(int color, long time) {
        // Cancelling first means only one animator is writing colors at a time.
        if (valueAnimator != null)
            valueAnimator.cancel();
        // The evaluator interpolates each ARGB byte separately and linearly; for example, red
        // going from 0 to 200 at fraction 0.5 gives 100. The int cast truncates, and the exact end
        // value is only reached at fraction 1.
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {

                int startInt = (Integer) startValue;
                int startA = (startInt >> 24) & 0xff;
                int startR = (startInt >> 16) & 0xff;
                int startG = (startInt >> 8) & 0xff;
                int startB = startInt & 0xff;

                int endInt = (Integer) endValue;
                int endA = (endInt >> 24) & 0xff;
                int endR = (endInt >> 16) & 0xff;
                int endG = (endInt >> 8) & 0xff;
                int endB = endInt & 0xff;

                return ((startA + (int) (fraction * (endA - startA))) << 24) |
                        ((startR + (int) (fraction * (endR - startR))) << 16) |
                        ((startG + (int) (fraction * (endG - startG))) << 8) |
                        (startB + (int) (fraction * (endB - startB)));
            }
        }, currentColor, color);
        // currentColor jumps to the target at once, so a fade cut off midway makes the next fade
        // start from the old target rather than from the color on screen.
        currentColor = color;
        valueAnimator.setDuration(time);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // Each frame applies the interpolated color through setTriangleLayoutColor,
                    // which also sets the cover alpha again.
                    int i = (int) animation.getAnimatedValue();
                    setTriangleLayoutColor(i);
                } catch (Exception e) {
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibility = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisibility = false;
    }

    /**
     * Maps a module id to a zero-based position, so module 1 becomes position 0.
     */
    private int moduleIdToPos(int moduleId) {
        return (moduleId - 1);
    }
}
