/*
 * Bottom-sheet activity that adds a list of favourites, passed in as JSON, to one or more of the
 * user's playlists, or creates a new playlist first. The content panel slides up on open and down
 * before finish through a ValueAnimator that drives its negative bottom margin. An embedded
 * NoisePlayListFragment reports how many playlists are ticked, and that count gates the add button
 * via canClick. Adding walks the selected playlist ids one at a time: updatePlayList reads a
 * playlist's current items to find the next index, then savePlayListItemModel stores the
 * favourites one after another, and playListCompleteNum moves on to the next id. Creating checks
 * the local playlist count against a limit of 5, or 50 for VIP users, asks for a unique name,
 * creates the playlist on the server and then stores it locally.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.user.UserBrainPlayList;
import com.ixlanex.brainmusic.utils.sync.SynPlayListUtils;
import com.ixlanex.brainmusic.view.NoisePlayListFragment;
import com.ixlanex.brainmusic.view.PlayListTipDialog;
import com.ixlanex.brainmusic.view.TextTipDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectPlayListActivity extends BaseHandlerFragmentActivity {
    /**
     * Filled by SelectPlayListActivity$$ViewBinder and set back to null on unbind.
     */
    RelativeLayout mContentRelativeLayout;
    TextView mTitleTextView;
    RoundCornerRelativeLayout mAddRoundCornerRelativeLayout;
    /**
     * One animator field is shared by the slide-in and the slide-out; dismissLayout cancels a
     * running one and replaces it.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Snapshot of all local playlists, refreshed on each create tap; the name dialog checks new
     * names against it.
     */
    private List<PlayListModel> mPlayListModels = new ArrayList<>();
    private NoisePlayListFragment mNoisePlayListFragment;
    /**
     * Ids ticked in the fragment when add was pressed, walked in list order by updatePlayList.
     */
    private ArrayList<Integer> mPlaylist_ids;
    /**
     * Parsed from the "favourite_list" extra; every entry is saved into every selected playlist.
     */
    private ArrayList<FavouriteBean> mFavouriteBeanArrayList;
    /**
     * Position in mPlaylist_ids of the playlist being filled; reset to 0 on each add and advanced
     * after the last favourite of a playlist is saved.
     */
    private int playListCompleteNum;
    /**
     * Both dialogs are reused for the whole activity, so isAdded checks stop a second show while
     * one is already up.
     */
    private TextTipDialog mTextTipDialog = new TextTipDialog();
    private PlayListTipDialog mPlayListTipDialog = new PlayListTipDialog();
    /**
     * Argument bundle created on the first create tap and shared by both dialogs, with its keys
     * overwritten before each show.
     */
    private Bundle mBundle;

    /**
     * Playlist limit for non-VIP users; the VIP limit follows.
     */
    private static final int PLAY_LIST_SIMPLE_MAX_COUNT_LIMIT = 5;
    private static final int PLAY_LIST_VIP_MAX_COUNT_LIMIT = 50;

    /**
     * True only while at least one playlist is ticked and no add has started; the add button
     * ignores taps otherwise.
     */
    public boolean canClick = false;

    /**
     * The theme has to be set before setContentView so the layout inflates with the dark or light
     * transparent style.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DarkThemeUtils.isDark()) {
            setTheme(R.style.FenroRenThemeDark_Transparent);
        } else {
            setTheme(R.style.FenroRenThemeLight_Transparent);
        }
        setContentView(R.layout.layout_select_playlist);
        // Alpha 0 makes the status bar fully transparent over this translucent sheet.
        StatusBarUtil.setTranslucent(this, 0);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String lists = intent.getStringExtra("favourite_list");
        mFavouriteBeanArrayList = new Gson().fromJson(lists, new TypeToken<ArrayList<FavouriteBean>>() {
        }.getType());
        // The title starts at a count of zero and the add button is dimmed to half alpha until
        // onCheckSize reports a selection.
        mTitleTextView.setText("已选择0个播单");
        mAddRoundCornerRelativeLayout.setAlpha(0.5f);
        mNoisePlayListFragment = new NoisePlayListFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the fixed SHOW_MODE value and how many favourites are about to be
        // added.
        bundle.putInt("SHOW_MODE", 202);
        bundle.putInt("ADD_NUM", mFavouriteBeanArrayList.size());
        mNoisePlayListFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_content, mNoisePlayListFragment).commit();

        // Slide-in: the value falls from 400 dp (in px) to 0 over 300 ms and is applied negated as
        // the bottom margin, so the panel starts 400 dp below its resting place; halfway it sits
        // at about -dp2px(200).
        mValueAnimator = ValueAnimator.ofInt(ConverUtils.dp2px(400), 0);
        mValueAnimator.setDuration(300);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentRelativeLayout.getLayoutParams();
                layoutParams.bottomMargin = -(Integer) animation.getAnimatedValue();
                mContentRelativeLayout.setLayoutParams(layoutParams);
            }
        });
        mValueAnimator.start();
    }

    @Override
    protected void setListener() {
        mNoisePlayListFragment.setOnPlayListListener(new NoisePlayListFragment.OnPlayListListener() {
            @Override
            public void onCheckSize(int size) {
                // A count of 0 disables the add button and dims it to 0.5 alpha; any other count
                // enables it at full alpha.
                canClick = size != 0;
                mTitleTextView.setText("已选择" + size + "个播单");
                mAddRoundCornerRelativeLayout.setAlpha(canClick ? 1 : 0.5f);
            }
        });

        findViewById(R.id.ll_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // Reads all playlists on an io thread and delivers them on the main thread, where
                // the list and dialogs are touched.
                PlayListRepository.instance().queryAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<PlayListModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<PlayListModel> playListModels) {
                        mPlayListModels.clear();
                        mPlayListModels.addAll(playListModels);
                        // For example, a non-VIP user with 5 playlists gets 5 >= 5 and sees the
                        // upgrade tip; a VIP user only hits this branch at 50.
                        if (mPlayListModels.size() >= getPlayListMaxSize()) {
                            // Which tip to show depends on which limit applies: the VIP tip has an
                            // empty cancel text and only acknowledges.
                            if (getPlayListMaxSize() == PLAY_LIST_VIP_MAX_COUNT_LIMIT) {
                                if (!mTextTipDialog.isAdded()) {
                                    mBundle.putString("TIP_TITLE", "播单数量已经达到上限，不能再添加啦");
                                    mBundle.putString("TIP_CANCEL_TEXT", "");
                                    mBundle.putString("TIP_SURE_TEXT", "好");
                                    mTextTipDialog.setArguments(mBundle);
                                    mTextTipDialog.show(getSupportFragmentManager(), "tip");
                                }
                            } else {
                                if (!mTextTipDialog.isAdded()) {
                                    mBundle.putString("TIP_TITLE", "抱歉，你目前最多能用 5 个播单。开通会员可享 50 个哦");
                                    mBundle.putString("TIP_CANCEL_TEXT", "取消");
                                    mBundle.putString("TIP_SURE_TEXT", "开通会员");
                                    mTextTipDialog.setArguments(mBundle);
                                    mTextTipDialog.show(getSupportFragmentManager(), "tip");
                                }
                            }
                        } else {
                            // Below the limit the name dialog opens, and its sure callback does
                            // the actual creation.
                            if (!mPlayListTipDialog.isAdded()) {
                                mBundle.putString("TIP_TITLE", "新建播单");
                                mBundle.putString("TIP_CANCEL_TEXT", "取消");
                                mBundle.putString("TIP_SURE_TEXT", "确认");
                                mBundle.putString("TIP_HINT", "起个好记的名，方便下回听");
                                mPlayListTipDialog.setArguments(mBundle);
                                mPlayListTipDialog.show(getSupportFragmentManager(), "add_new");
                            }
                        }
                    }

                    // A failed query is ignored, so the tap simply shows no dialog.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button and a tap outside the panel both close the sheet with a
                // cancelled result.
                setResult(RESULT_CANCELED);
                dismissLayout();
            }
        });

        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                dismissLayout();
            }
        });

        // The empty listener makes the panel consume its own taps so they do not reach rl_root and
        // close the sheet.
        mContentRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mAddRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so a second tap cannot start another add chain.
                if (!canClick) {
                    return;
                }
                canClick = false;
                playListCompleteNum = 0;
                mPlaylist_ids = mNoisePlayListFragment.getSelectIDs();
                // Starts the asynchronous chain at the first selected playlist; the result is set
                // and the slide-out begins without waiting for the saves.
                updatePlayList(mPlaylist_ids, playListCompleteNum);
                setResult(RESULT_OK);
                dismissLayout();
            }
        });

        mPlayListTipDialog.setOnCancelOrSureListener(new PlayListTipDialog.OnCancelOrSureListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure(String name) {
                // Exact, case-sensitive match against the snapshot from the last create tap; a
                // clash keeps the dialog open and clears its text.
                for (PlayListModel model : mPlayListModels) {
                    if (model.getName().equals(name)) {
                        ToastUtils.show("已有同名播单，换一个名称吧");
                        mPlayListTipDialog.resetEditText();
                        return;
                    }
                }
                // The dialog closes before the server call; the new playlist is stored locally
                // only after the server answers.
                mPlayListTipDialog.dismissAllowingStateLoss();
                createPlayListOnline(name);
            }
        });

        mTextTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure() {
                mTextTipDialog.dismissAllowingStateLoss();
                // Only a non-VIP user's sure opens the VIP page; for a VIP user it just closes the
                // limit tip.
                if (getPlayListMaxSize() == PLAY_LIST_SIMPLE_MAX_COUNT_LIMIT) {
                    ARouter.getInstance().build("/vip/main").navigation();
                }
            }
        });
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Slide-out: the margin moves from 0 to -400 dp, and the activity finishes only once that
     * animation ends.
     */
    private void dismissLayout() {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            // Stops an unfinished slide-in so two animators do not both write the panel's margin.
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofInt(0, ConverUtils.dp2px(400));
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentRelativeLayout.getLayoutParams();
                layoutParams.bottomMargin = -(Integer) animation.getAnimatedValue();
                mContentRelativeLayout.setLayoutParams(layoutParams);
            }
        });
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finish happens only in onAnimationEnd, and the no-op transition keeps the system
                // exit animation from playing after the slide.
                finish();
                overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mValueAnimator.start();
    }

    /**
     * Builds the local copy of a playlist the server just created, keeping its index, creation
     * time, name and server id; status 1 and need_sync 1 flag it for the sync that starts after
     * the save.
     */
    private void createPlayList(UserBrainPlayList.ItemListBean itemListBean) {
        PlayListModel model = new PlayListModel();
        model.setIndex(itemListBean.getIndex());
        model.setCreated_at(itemListBean.getCreated_at());
        model.setName(itemListBean.getName());
        model.setStatus(1);
        model.setPlaylist_id(itemListBean.getId());
        model.setNeed_sync(1);
        PlayListRepository.instance().isSave(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Runs on any emitted value, true or false, then reloads the fragment so the new
                // playlist appears in the list.
                SynPlayListUtils.startSync();
                mNoisePlayListFragment.loadPlayList();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns 50 for a VIP user and 5 otherwise; both the limit check and the tip choice compare
     * against these constants.
     */
    private int getPlayListMaxSize() {
        return UserInfoRepository.instance().isVip() ? PLAY_LIST_VIP_MAX_COUNT_LIMIT : PLAY_LIST_SIMPLE_MAX_COUNT_LIMIT;
    }

    /**
     * A server error shows its message as a toast and nothing is stored locally; onSuccess hands
     * the returned item to createPlayList.
     */
    private void createPlayListOnline(String name) {
        CoHttp.api(PlayListApi.class)
                .createPlayListOnline(name)
                .call(this, new CoCallBack<UserBrainPlayList.ItemListBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(UserBrainPlayList.ItemListBean itemListBean) {
                        createPlayList(itemListBean);
                    }

                    @Override
                    public void onError(CoApiError error) {
                        ToastUtils.show(error.comsg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCache(UserBrainPlayList.ItemListBean itemListBean) {

                    }
                });
    }

    /**
     * Recursive step over the selected ids: i is the playlist position, and once it reaches the
     * list size the success toast is shown. For ids [7, 9] with 2 favourites and 3 existing items
     * in playlist 7, items 4 and 5 go into 7, then i becomes 1 and playlist 9 is read.
     */
    private void updatePlayList(List<Integer> playlist_ids, int i) {
        if (i >= playlist_ids.size()) {
            ToastUtils.showImgToast(this, "成功添加到播单", R.drawable.ic_login_success);
            return;
        }
        PlayListRepository.instance().queryAllByID(playlist_ids.get(i)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<PlayListItemModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PlayListItemModel> value) {
                // The number of items already in the playlist becomes the start index, so new
                // items are numbered after them.
                savePlayListItemModel(mFavouriteBeanArrayList, playlist_ids.get(i), 0, value.size());
            }

            // A failed read ends the chain here with no toast and no further playlists.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Saves the favourites one after another, then continues with the next selected playlist
    private void savePlayListItemModel(List<FavouriteBean> favouriteBeans, int playListId, int i, int startIndex) {
        // Timing 5 and item_id -1 are fixed for every favourite added here; need_sync 1 marks the
        // row for the sync process.
        PlayListItemModel model = new PlayListItemModel();
        model.setTiming(5);
        model.setStatus(1);
        // Creation time is stored in whole seconds since the epoch.
        model.setCreated_at(System.currentTimeMillis() / 1000);
        model.setIs_old(0);
        // Indexes count on from the existing items: with startIndex 3, favourite 0 gets 4 and
        // favourite 1 gets 5.
        model.setIndex(startIndex + 1 + i);
        model.setPlaylist_id(playListId);
        model.setItem_id(-1);
        model.setFav_id_server(favouriteBeans.get(i).getFavouriteId());
        model.setNeed_sync(1);
        // The next favourite is saved only after this save emits, which keeps the saves in order
        // and their indexes matching.
        PlayListRepository.instance().save(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                // After the last favourite, the chain moves on using the shared fields rather than
                // the arguments it was called with.
                if (i + 1 == favouriteBeans.size()) {
                    playListCompleteNum++;
                    updatePlayList(mPlaylist_ids, playListCompleteNum);
                } else {
                    savePlayListItemModel(favouriteBeans, playListId, i + 1, startIndex);
                }
            }

            // A failed save stops the chain, so later favourites and playlists are not written and
            // no toast appears.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Back uses the same slide-out as the other exits but sets no result of its own.
     */
    @Override
    public void onBackPressed() {
        dismissLayout();
    }
}
