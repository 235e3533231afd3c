package com.ixlanex.brainmusic.ui.fragment;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.ScrollDetectRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.FullBrainListActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.ShareMusicSet;
import com.ixlanex.brainmusic.ui.activity.SendArticleActivity;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import rx.Observer;

public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {

    @Bind(R.id.layout_brain_list)
    RelativeLayout layoutList;
    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.rv_music_list)
    ScrollDetectRecyclerView rvMusicList;
    @Bind(R.id.tv_set_top)
    TextView tvSetTop;
    @Bind(R.id.layout_delete)
    LinearLayout layoutDelete;
    @Bind(R.id.layout_set_top)
    LinearLayout layoutSetTop;
    @Bind(R.id.img_edit_mode_delete)
    MyImageView imgEditModeDelete;
    @Bind(R.id.layout_edit_mode)
    LinearLayout layoutEditMode;
    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    @Bind(R.id.img_player_speed)
    MyImageView imgSpeedEdit;
    @Bind(R.id.tv_player_speed)
    TextView tvSpeedEdit;
    @Bind(R.id.bt_speed_reset)
    MyImageView imgSpeedReset;
    @Bind(R.id.anim_speed)
    LottieAnimationView animSpeed;
    @Bind(R.id.layout_speed_seek)
    RelativeLayout layoutSpeed;
    @Bind(R.id.layout_volume)
    LinearLayout layoutVolume;
    @Bind(R.id.tv_close_speed_board)
    TextView tvCloseSpeedBoard;
    @Bind(R.id.tv_timer)
    TextView nowTime;

    private int currentColor;
    private AIDL_MUSIC2 serviceMusic;
    private Handler handler;
    private RealmList<MusicPlusBrainListModel> fullList;
    private int timeSet;
    private int minuteUnit;
    private FullMusicPlusBrainGridAdapter fullListAdapter;
    private boolean lastIsConnect;
    private long lastClickRandom;
    private Realm realm;
    MusicPlusBrainListModel mode1, mode2, mode3;
    private float playerVolume1, playerVolume2, playerVolume3;
    private boolean isPlay1, isPlay2, isPlay3;
    int viewPagerPosition;
    boolean isOpenSpeed;
    boolean isOpenVolume;
    ValueAnimator animatorSpeed;
    int listHeight;
    private Runnable checkPlayRunnable;

    private Runnable runnableSpeed;
    private Runnable runnableUpdateSpeed;

    private void closeSpeed(boolean needCloseVolume) {
        // A pending speed callback must not fire after the board is gone, or it would touch views
        // that are already hidden.
        handler.removeCallbacks(runnableSpeed);
        tvCloseSpeedBoard.setVisibility(View.GONE);
        imgSpeedReset.setVisibility(View.GONE);
        imgSpeedEdit.setVisibility(View.GONE);
        tvSpeedEdit.setVisibility(View.GONE);
        if (animatorSpeed != null && animatorSpeed.isRunning()) animatorSpeed.cancel();
        animSpeed.clearAnimation();
        animSpeed.setVisibility(View.INVISIBLE);
        layoutSpeed.clearAnimation();
        hideView(layoutSpeed, 300);
        // The volume panel comes back only when the speed board closes on its own. When the volume
        // panel is also closing, it stays hidden.
        if (!needCloseVolume) showView(layoutVolume, 300);
        isOpenSpeed = false;
        // The list keeps a fixed height of dimen180px while its bottom margin slides from minus
        // dimen350px to 0 over 300 ms. One LayoutParams object is reused for every frame, and the
        // rule is re-added each time because setLayoutParams hands over the same object.
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimen180px);
        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("margin",
                -getResources().getDimensionPixelOffset(R.dimen.dimen350px), 0);
        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
        mAnimator.addUpdateListener(animation -> {
            int margin = (int) animation.getAnimatedValue("margin");
            lp.setMargins(0, 0, 0, margin);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutList.setLayoutParams(lp);
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This chains the height animation in closeVolume after the slide. It passes false
                // because layoutVolume was not shown again when needCloseVolume is true, so there
                // is nothing to hide.
                if (needCloseVolume) closeVolume(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }

    @OnClick(R.id.tv_close_speed_board)
    public void onClickCloseSpeedBoard() {
        closeSpeed(false);
    }

    private void closeVolume() {
        // The no-argument form also fades the volume panel out.
        closeVolume(true);
    }

    private void closeVolume(boolean hideVolume) {
        isOpenVolume = false;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (hideVolume)
            hideView(layoutVolume, 300);
        // The list grows from the collapsed dimen180px back to listHeight. The final height is
        // whatever listHeight holds when this runs.
        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree",
                getResources().getDimensionPixelOffset(R.dimen.dimen180px), listHeight);
        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
        mAnimator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue("degree");
            lp.height = height;
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutList.setLayoutParams(lp);
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    // Clears the recycler's cached views through reflection, then the shared view pool
    @Override
    public void refreshRecyclerView(RecyclerView recyclerView) {
        Class<RecyclerView> c = RecyclerView.class;
        Field f;
        try {
            // The field and method names are private internals of the support RecyclerView. If
            // either lookup fails, the exception also skips the pool clear below, because both
            // steps share one try block.
            f = c.getDeclaredField("mRecycler");
            f.setAccessible(true);
            Method clear = Class.forName(RecyclerView.Recycler.class.getName())
                    .getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(f.get(recyclerView));
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
            recycledViewPool.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDragMode(boolean enable) {
        // Asking for the mode that is already active does nothing. This prevents duplicate
        // HomeDragMode events and a second bar animation.
        if (fullListAdapter.isEditMode() == enable) return;
        if (enable) {
            // The volume panel is closed before editing starts, so the two panels never animate at
            // once.
            if (isOpenVolume) closeVolume();
            OttoBus.getInstance().post("HomeDragModeStart");
            imgEditModeDelete.setImageResourceGlide(R.mipmap.tinysleep_triangle_editing_delete);
            showTipsShort(getStringRes(R.string.str_tips_start_edit));
            // The set-top action is offered only while the brainTagModeIsOpen preference is false,
            // which is also its default.
            layoutSetTop.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("brainTagModeIsOpen", false) ? View.GONE : View.VISIBLE);
            tvSetTop.setText(R.string.str_brain_music_place_top_exist_file);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree", 0,
                    getResources().getDimensionPixelOffset(R.dimen.dimen98px));
            ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
            mAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue("degree");
                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutEditMode.setLayoutParams(lp);
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(500);
            mAnimator.setTarget(layoutEditMode);
            mAnimator.start();
            // Pull-to-refresh stays off while the grid is in edit mode. The else branch turns it
            // back on.
            refreshLayout.setEnableRefresh(false);
        } else {
            OttoBus.getInstance().post("HomeDragModeEnd");
            refreshLayout.setEnableRefresh(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree",
                    getResources().getDimensionPixelOffset(R.dimen.dimen98px), 0);
            ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
            mAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue("degree");
                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutEditMode.setLayoutParams(lp);
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(500);
            mAnimator.setTarget(layoutEditMode);
            mAnimator.start();
        }
        // The adapter switches mode only after the bar animation has started, in both directions.
        fullListAdapter.setEditMode(enable);
    }

    @Subscribe
    public void subString(String action) {
        // Bus events can arrive after the view is destroyed. The bound views would be unusable
        // then, so every action is skipped.
        if(getView() == null) return;
        switch (action) {
            case "jumpFullListEdit":
                startActivity(new Intent(getContext(), FullBrainListActivity.class).putExtra("mode", 1));
                getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
                break;
            case "TOGGLE_SERVER":
                // The list is emptied and given a new adapter so nothing from the previous server
                // is shown. The reload comes later through TOGGLE_SERVER_RELOAD.
                fullList.clear();
                fullListAdapter = new FullMusicPlusBrainGridAdapter(getActivity(), fullList, null, false);
                rvMusicList.setAdapter(fullListAdapter);
                break;
            case "TOGGLE_SERVER_RELOAD":
                initList(false);
                loadDefaultMusic(true);
                checkCollect();
                break;
            case "vpMainAt0":
                viewPagerPosition = 0;
                checkColor();
                break;
            case "vpMainAt1":
                viewPagerPosition = 1;
                break;
            case "REMOVE_ALL_CALLBACKS":
                handler.removeCallbacks(runnableSpeed);
                handler.removeCallbacks(runnableUpdateSpeed);
                handler.removeCallbacks(checkPlayRunnable);
                break;
            case "onWindowFocusChange":
                onWindowFocusChange();
                break;
            case "checkCollect":
                checkCollect();
                break;
            case "recommendCollect":
                checkCollect();
                showTipsShort(R.string.str_tips_recommecd_to_collect_success);
                break;
            case "deleteCollectingItemBlock":
                showTipsShort(R.string.str_tips_already_in_collect_list);
                break;
            case "deletePlayingItemBlock":
                showTipsShort(R.string.str_tips_already_in_play_list);
                break;
            case "reloadBrainList":
                queryBrainList();
                break;
            case "SendCheckTimer":
                initialTimer();
                break;
            case "phoneNetChange":
                // Only a change in connectivity is acted on, so repeated broadcasts with the same
                // state show no tip.
                if (lastIsConnect != NetUtils.isConnected(getContext())) {
                    lastIsConnect = NetUtils.isConnected(getContext());
                    if (NetUtils.isConnected(getContext())) {
                        // A reconnect triggers a reload only when fewer than 10 items are loaded.
                        if (fullList.size() < 10) {
                            initList(false);
                        }
                        showTipsShort(getStringRes(R.string.str_tips_reconnected));
                    } else {
                        showTipsShort(R.string.str_tips_disconnect);
                    }
                }
                break;
            case "CollectNoSelectTop":
                layoutDelete.setAlpha(0.5f);
                layoutDelete.setClickable(false);
                tvSetTop.setText(R.string.str_brain_music_place_top_exist_file);
                break;
            case "CollectHasSelectTop":
                layoutDelete.setAlpha(1f);
                layoutDelete.setClickable(true);
                tvSetTop.setText(R.string.str_brain_music_place_top_selected_file);
                break;
            case "startBrainGridEditMode":
                setDragMode(true);
                break;
            case "exitPlayList":
                Utils.delayLoad(1000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The view is checked again because it may have been destroyed during the
                        // 1 s delay.
                        if(getView() != null) {
                            // The preference holds minutes, with 30 as the default. The value 121
                            // means no limit: the dial is set to its maximum, "∞" is shown, and
                            // the service receives -1. For example, 30 sets the progress for
                            // minuteUnit * 30.
                            int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                            circleSeekBar.setProgress(minute == 121 ? circleSeekBar.getMax() : getRealTimeProgress(minuteUnit * minute));
                            if (minute == 121) {
                                nowTime.setText("∞");
                                minute = -1;
                            } else nowTime.setText(Utils.getTimeString(minuteUnit * minute));
                            try {
                                serviceMusic.setTimer(minute);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case "loginSuccess":
            // Logging in and signing out both fall through to the same list query.
            case "signOut":
                queryBrainList();
                break;
            case "shareBrainToCommunity":
                int collectId = addCollectOrGetCollectId(true);
                // The article screen opens only for a positive collect id.
                if (collectId > 0) {
                    startActivity(new Intent(getContext(), SendArticleActivity.class).putExtra("article.music.collect.local.id", collectId));
                }
                break;
        }
    }

    private void onClickShare() {
        // This posts the current three tracks with their play states, volumes, color and timer.
        OttoBus.getInstance().post(new ShareMusicSet(mode1, mode2, mode3, isPlay1, isPlay2, isPlay3, playerVolume1,
                playerVolume2, playerVolume3, currentColor, timeSet, true));
    }

    @OnClick(R.id.layout_time_set)
    void onClickNowTime() {
        showTipsShort(getStringRes(R.string.str_tips_timer_seek_drag));
    }

    private void onClickRandom() {
        // Clicks less than 1500 ms after the previous accepted click are ignored.
        if (System.currentTimeMillis() - lastClickRandom < 1500) return;
        lastClickRandom = System.currentTimeMillis();
        int existCount = 0;
        RealmList<MusicPlusBrainListModel> randomList = new RealmList<>();
        for (MusicPlusBrainListModel model : fullList) {
            if (model.isFileExist()) {
                existCount++;
                randomList.add(model);
            }
        }
        // At least 6 downloaded items are required, even though only 3 are picked.
        if (existCount < 6) {
            showTipsShort(R.string.str_tips_wait_load_data);
            randomList.clear();
            return;
        }
        showTipsShort(R.string.str_tips_random_play);
        int index1, index2, index3;
        // These locals shadow the fields mode1 to mode3. The fields are not assigned here.
        MusicPlusBrainListModel mode1, mode2, mode3;
        Random random = new Random();
        index1 = random.nextInt(randomList.size());
        mode1 = randomList.get(index1);
        System.out.println("Random id1:" + mode1.getId());
        // Each pick is removed from the pool before the next draw, so the three items are always
        // distinct. For example, with 6 items the draws use bounds 6, 5 and 4.
        randomList.remove(index1);
        index2 = random.nextInt(randomList.size());
        mode2 = randomList.get(index2);
        System.out.println("Random id2:" + mode2.getId());
        randomList.remove(index2);
        index3 = random.nextInt(randomList.size());
        mode3 = randomList.get(index3);
        System.out.println("Random id3:" + mode3.getId());
        randomList.remove(index3);
        // All three tracks start playing at volume 0.5, and the time toast is turned off.
        onMusicSet(new BrainMusicSet(mode1, mode2, mode3,
                true, true, true,
                0.5f, 0.5f, 0.5f, false).setToastTimeEnable(false));
    }

    private void initList(boolean isReload) {
        // When fewer than 6 items are loaded, the locally stored list is queried first, so the
        // grid is not empty while the request runs.
        if (fullList.size() < 6) queryBrainList();
        if (!NetUtils.isConnected(getContext())) {
            showTipsShort(R.string.str_tips_disconnect);
            queryBrainList();
            refreshLayout.refreshComplete();
        } else {
            // Tags are fetched before the brain list. A failed request or a status other than 1
            // still goes on to initBrainList with the same isReload value.
            String urlTag = FenroRenConfig.getReleaseServer(getActivity()) + "music/tag";
            Map<String, String> contentTag = new HashMap<>();
            Map<String, String> headerTag = new HashMap<>();
            contentTag.put("a", "a");
            headerTag.put("ver", "1");
            HttpUtils.getByMap(getActivity(), urlTag, contentTag, headerTag, new JsonResultSubscriber(getActivity()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    initBrainList(isReload);
                }

                @Override
                public void onNext(final JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (jsonResult.getStatus() == 1) {
                        // The tags are written in an async transaction, and initBrainList runs
                        // only after it commits, so it reads the new tags.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.createOrUpdateAllFromJson(BrainTagModel.class, JSON.toJSONString(jsonResult.getData()));
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                initBrainList(isReload);
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {

                            }
                        });
                    } else {
                        initBrainList(isReload);
                    }
                }
            });
        }
    }
}
