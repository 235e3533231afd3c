/*
 * Shows one saved play list of sound combinations and lets the user play it, reorder, retime, pin
 * or remove items, and rename or delete the list. initView loads the list header and its items on
 * the io scheduler. handler attaches each item's favourite data, fills the adapter and both
 * progress bars, and pushes the list to XinChaoMusicHelper.musicController as AudioBeans.
 * mPlayListItemModels is the shared state: each edit changes it, sends it to the controller again
 * and refreshes views through updateMsg. Playback callbacks tint the header and advance progress
 * only while the playing module id matches this list.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.observableScrollView.ObservableScrollView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.TriangleView2;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.NewBrainPlayListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.model.ClickPlayListItem;
import com.ixlanex.brainmusic.music.controller.BrainPlayListController;
import com.ixlanex.brainmusic.utils.sync.SynPlayListUtils;
import com.ixlanex.brainmusic.view.NewColorfulProgress;
import com.ixlanex.brainmusic.view.NumberPickerDialog;
import com.ixlanex.brainmusic.view.PlayListSettingDialog;
import com.ixlanex.brainmusic.view.PlayListTipDialog;
import com.ixlanex.brainmusic.view.TextTipDialog;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * onMusicChange, onProgressChange and onDownloadState override MusicFragmentActivity callbacks
 * that carry playback state. The share callbacks this class also implements are all empty.
 */
public class NewBrainPlayListActivity extends MusicFragmentActivity implements UMShareListener {
    /**
     * Result code a launched screen returns to say favourites changed. Together with request code
     * 101, which onSubClickPlayListItem uses for the player route, it triggers checkPlayList.
     */
    public static final int BRAIN_FAV_CHANGE = 100;
    /**
     * Request code for the add-music screen; a RESULT_OK reply reloads the items through
     * loadPlayListInfo.
     */
    private static final int REQUEST_ADD_PLAY_LIST = 1001;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    ImageView mBgImageView;
    TextView tvPlayListTitle;
    RecyclerView mPlayListRecyclerView;
    NewColorfulProgress mBgColorProgress;
    NewColorfulProgress colorProgress;
    TextView tvPlayListStatistics;
    TriangleView2 triangleViewPlayList;
    RelativeLayout mTopTitleRelativeLayout;
    LinearLayout mPlayBarLinearLayout;
    LinearLayout mManageLinearLayout;
    RelativeLayout mEmptyRelativeLayout;
    RoundCornerRelativeLayout mTriCoverRoundCornerRelativeLayout;
    RoundCornerRelativeLayout mCoverRoundCornerRelativeLayout;
    /**
     * Created with the activity, so both initView and setListener configure this same adapter,
     * which serves normal mode and management mode alike.
     */
    private NewBrainPlayListAdapter mNewBrainPlayListAdapter = new NewBrainPlayListAdapter();
    TextView mPlayAllTextView;
    LinearLayout mTopHideTitleLinearLayout;
    ObservableScrollView mObservableScrollView;
    View mHideView;
    TextView mHideTextView;
    TextView mTitleTextView;
    LinearLayout mManageItemLinearLayout;
    View mManageView;
    View mManageDividerView;
    LinearLayout mSetTimeLinearLayout;
    LinearLayout mSetTopLinearLayout;
    LinearLayout mDeleteLinearLayout;
    TextView mLeftTextView;
    PlayerStateView mPlayerStateView;
    PlayerStateView mPlayerStateView2;
    RoundCornerRelativeLayout mDarkTriCoverRoundCornerRelativeLayout;
    /**
     * Header colour fade; startColorAnimation cancels it before building a new one.
     */
    private ValueAnimator valueAnimator;
    /**
     * Slide animator for the management bars. managePlayList and cancelManage each replace it with
     * a new animator running in the opposite direction.
     */
    private ValueAnimator mShowValueAnimator;
    /**
     * Moves the header card up or down by 252dp through a negative top margin; rebuilt on each
     * entry to or exit from management mode.
     */
    private ValueAnimator mTopImageViewUpValueAnimator;
    /**
     * Start colour of the next header fade. startColorAnimation sets it to the target as soon as a
     * fade begins, so a fade interrupted midway is followed by one that starts from the old
     * target.
     */
    private int currentColor;
    /**
     * True while a management slide animation runs. managePlayList and cancelManage both return at
     * once while it is set, so a quick second tap cannot start opposite animations on the same
     * layout params.
     */
    private boolean isPlayIngAnim=false;


    /**
     * True only when exactly one item is selected; manageItem refuses set-time otherwise.
     */
    private boolean canSetTime = false;
    private boolean isSelectAll = false;
    private PlayListSettingDialog mPlayListSettingDialog=new PlayListSettingDialog();
    /**
     * A single bundle is shared by every dialog and by the player route. Keys put for one of them
     * (TIP_TITLE, SELECT_TIME, NAVIGATION_BAR_HEIGHT, func_type, jumpPage) stay in it and travel
     * with all the others.
     */
    private Bundle mBundle=new Bundle();
    private PlayListTipDialog mPlayListTipDialog=new PlayListTipDialog();
    private TextTipDialog mTextTipDialog=new TextTipDialog();
    private TextTipDialog mDeleteItemTextTipDialog=new TextTipDialog();
    private NumberPickerDialog mPlayListSelectTimeDialog=new NumberPickerDialog();
    private int mNavigationHeight=0;
    /**
     * Forwards drag requests from the adapter's handles to mFullListItemTouchHelper. That helper
     * is assigned in initView and is attached to the list only in management mode.
     */
    private  OnStartDragListener mOnStartDragListener=new OnStartDragListener() {
        @Override
        public void onStartDrag(RecyclerView.ViewHolder viewHolder, int position) {
            mFullListItemTouchHelper.startDrag(viewHolder);
        }
    };
    private  ItemTouchHelper mFullListItemTouchHelper;
    /**
     * Index of the playing item in mPlayListItemModels, or -1 when there is none. playAll and item
     * clicks read it to avoid restarting what is already playing.
     */
    private int currentPosition = -1;
    private PlayListModel mPlayListModel;
    /**
     * Items in display order. Reloads clear it and call addAll rather than assigning a new list.
     */
    private List<PlayListItemModel> mPlayListItemModels=new ArrayList<>();
    private boolean darkMode;
    /**
     * Rebuilt by handler in step with mPlayListItemModels: the is_old flag of each item, read
     * together with ids when looking up favourites.
     */
    private int[] oldIds;
    /**
     * Server favourite id of each item, at the same index as oldIds.
     */
    private long[] ids;
    private boolean isPlay = false;
    private int playListId;
    private long progressMax;
    private PlayStateCurrent currentState;
    /**
     * False between onPause and onResume; ClickPlayListItem bus events that arrive during that
     * time are ignored.
     */
    private boolean isVisibility = true;
    /**
     * Status bar height in pixels. It sizes the collapsed-title spacer and the management bar's
     * hidden offset.
     */
    private int mBarHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the dark-mode flag before the layout is set. The theme must be applied before
        // setContentView so the inflated views use it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);

        if(darkMode){
            this.setTheme(R.style.NumberPickerDark);
        }else{
            this.setTheme(R.style.NumberPickerLight);
        }
        setContentView(R.layout.activity_new_brain_play_list);
        // Registers for bus events such as ClickPlayListItem; onDestroy unregisters.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void handler(int msg) {
        ids = new long[mPlayListItemModels.size()];
        oldIds = new int[mPlayListItemModels.size()];
        int totalPlayTime = 0;
        for (int i = 0; i < mPlayListItemModels.size(); i++) {
            ids[i] = mPlayListItemModels.get(i).getFav_id_server();
            oldIds[i] = mPlayListItemModels.get(i).getIs_old();
            totalPlayTime += mPlayListItemModels.get(i).getTiming();
        }
        tvPlayListStatistics.setText(mPlayListItemModels.size() + "个白噪音组合" + "，" + "共" + totalPlayTime + "分钟");
        mPlayAllTextView.setText("播放全部(" + mPlayListItemModels.size() + ")");
        // The lookup passes ids and oldIds together, so both arrays must stay index-aligned with
        // mPlayListItemModels.
        Observable.create(new ObservableOnSubscribe<List<FavouriteBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FavouriteBean>> emitter) throws Throwable {
                List<FavouriteBean> listRxjava = FavouriteRepository.getInstance().queryNoisesByFavouriteId(ids, oldIds);
                emitter.onNext(listRxjava);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FavouriteBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FavouriteBean> favouriteBeanList) {
                        // Pairs the i-th result with the i-th item, so the query is relied on to
                        // return beans in the same order as ids.
                        for (int i = 0; i < favouriteBeanList.size(); i++) {
                            mPlayListItemModels.get(i).setFavouriteBean(favouriteBeanList.get(i));
                        }
                        mNewBrainPlayListAdapter.setData(mPlayListItemModels);
                        mBgColorProgress.setCollects(mPlayListItemModels, currentState);
                        colorProgress.setCollects(mPlayListItemModels, currentState);

                        // Both progress bars and the maximum are refreshed only after the beans
                        // are attached, because the beans carry the colours those views draw.
                        progressMax = getMaxProgress();
                        try {
                            // Sends the whole list to the music service so it plays the current
                            // order and timings. A RemoteException is printed and the screen
                            // carries on.
                            XinChaoMusicHelper.musicController.updateMusicList(playListModelsToAudioBeans(mPlayListItemModels));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {


                    }
                });
        // Runs right after subscribe, before the query returns, and uses the item count already
        // known. An empty list shows the empty view and sets all three triangle progresses to 0.5.
        if (mPlayListItemModels.size() > 0) {
            mPlayBarLinearLayout.setVisibility(View.VISIBLE);
            mEmptyRelativeLayout.setVisibility(View.GONE);
        } else {
            mPlayBarLinearLayout.setVisibility(View.GONE);
            mEmptyRelativeLayout.setVisibility(View.VISIBLE);
            triangleViewPlayList.setProgress1(0.5f);
            triangleViewPlayList.setProgress2(0.5f);
            triangleViewPlayList.setProgress3(0.5f);
        }
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the intent carries no id.
        playListId = getIntent().getIntExtra("id", 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, mTopTitleRelativeLayout);


        StatusBarUtils.statusBarLightMode(this, !darkMode);
        mPlayListRecyclerView.setAdapter(mNewBrainPlayListAdapter);
        mPlayListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Management mode changes only the rows, not the list's own size, so a fixed size is
        // declared.
        mPlayListRecyclerView.setHasFixedSize(true);
        mDarkTriCoverRoundCornerRelativeLayout.setVisibility(darkMode ? View.VISIBLE : View.GONE);
        colorProgress.setDarkMode(darkMode);
        mBgColorProgress.setDarkMode(darkMode);
        colorProgress.setDrawProgress(true);
        mNewBrainPlayListAdapter.setDark(darkMode);
        mBarHeight= ScreenUtils.getStatusHeight(this);

        // The bar is hidden while its top margin is moved to -(status bar height + 44dp), which
        // parks it above the screen, and then shown again. For example, a 72 px status bar and 132
        // px for 44dp give -204. managePlayList later slides it down from there.
        mManageLinearLayout.setVisibility(View.GONE);

        currentColor = getResources().getColor(darkMode ? R.color.BD4 : R.color.BL4);

        triangleViewPlayList.setCenterColor(currentColor);
        setTriangleLayoutColor(currentColor);


        mRoundCornerRelativeLayout.setClip(true);

        LinearLayout.LayoutParams mHideViewLayoutParams= (LinearLayout.LayoutParams) mHideView.getLayoutParams();
        // Makes the spacer exactly as tall as the status bar. The same LayoutParams object is then
        // given to mManageDividerView, so both views share one params instance.
        mHideViewLayoutParams.height= mBarHeight;
        mHideView.setLayoutParams(mHideViewLayoutParams);
        mManageDividerView.setLayoutParams(mHideViewLayoutParams);

        RelativeLayout.LayoutParams mManageLinearLayoutParams= (RelativeLayout.LayoutParams) mManageLinearLayout.getLayoutParams();
        mManageLinearLayoutParams.topMargin=-mBarHeight-ConverUtils.dp2px(44);
        mManageLinearLayout.setLayoutParams(mManageLinearLayoutParams);

        mManageLinearLayout.setVisibility(View.VISIBLE);

        mManageItemLinearLayout.setAlpha(darkMode ? 0.8f : 1f);

        // Uses the adapter as the move callback; the helper stays detached until managePlayList
        // attaches it.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mNewBrainPlayListAdapter);
        mFullListItemTouchHelper = new ItemTouchHelper(callback);


        // Loads the list header on io and applies it on the main thread. onNext then forces a
        // play-state callback, because onMusicChange compares the playing module id against
        // mPlayListModel and ignores this list while that is still null.
        PlayListRepository.instance().getPlayListModelByID(playListId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PlayListModel item) {
                        mPlayListModel = item;
                        tvPlayListTitle.setText(mPlayListModel.getName());
                        mHideTextView.setText(mPlayListModel.getName());
                        XinChaoMusicHelper.forceRequestPlayStateCallback();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Put once here, these keys travel in mBundle to the player route opened from
        // onSubClickPlayListItem.
        mBundle.putInt("func_type",2);
        mBundle.putInt("jumpPage",0);

        loadPlayListInfo();
    }

    @Override
    protected void setListener() {
        // The callback fixes the bottom layout. The management bar becomes navigation height +
        // 64dp tall, and a bottom margin of the same size, negated, hides it below the screen. For
        // example, a 126 px bar plus 192 px gives 318 and -318. The scroll view keeps a bottom
        // margin equal to the navigation height.
        NavigationBarUtils.isNavigationBarExist(this, new NavigationBarUtils.OnNavigationListener() {
            @Override
            public void onNavigationState(boolean exist, int navigationBarHeight) {
                if(exist){
                    mNavigationHeight=navigationBarHeight;

                }else{
                    mNavigationHeight=0;

                }

                RelativeLayout.LayoutParams mManageItemLinearLayoutParams=
                        (RelativeLayout.LayoutParams) mManageItemLinearLayout.getLayoutParams();
                mManageItemLinearLayoutParams.height=mNavigationHeight+ConverUtils.dp2px(64);
                mManageItemLinearLayoutParams.bottomMargin=-mNavigationHeight-ConverUtils.dp2px(64);
                mManageItemLinearLayout.setLayoutParams(mManageItemLinearLayoutParams);

                RelativeLayout.LayoutParams mObservableScrollViewLayoutParams=
                        (RelativeLayout.LayoutParams) mObservableScrollView.getLayoutParams();
                mObservableScrollViewLayoutParams.bottomMargin=mNavigationHeight;
                mObservableScrollView.setLayoutParams(mObservableScrollViewLayoutParams);

            }
        });




        // Lets a drag handle in a row start an ItemTouchHelper drag, which works only once
        // managePlayList has attached the helper.
        mNewBrainPlayListAdapter.setDragStartListener(mOnStartDragListener);

        // Confirming the removal dialog removes every selected item through removePlayListItems.
        mDeleteItemTextTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {
                removePlayListItems();

            }

            @Override
            public void cancel() {

            }
        });
        mPlayListSelectTimeDialog.setSelectTimeListener(time -> {
            // The picker applies only to the adapter's single selected position; -1 means nothing
            // is selected and the time is dropped.
            if (mNewBrainPlayListAdapter.getSelectPosition() == -1) return;
            mPlayListItemModels.get(mNewBrainPlayListAdapter.getSelectPosition()).setTiming(time);
            // need_sync 1 marks the item for SynPlayListUtils.startSync, which runs once it is stored.
            mPlayListItemModels.get(mNewBrainPlayListAdapter.getSelectPosition()).setNeed_sync(1);
            // The save runs on io, and sync starts only after the save emits. Meanwhile the
            // controller gets the new timing at once and updateMsg refreshes the totals.
            PlayListRepository.instance()
                    .save(mPlayListItemModels.get(mNewBrainPlayListAdapter.getSelectPosition()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(saved -> SynPlayListUtils.startSync());
            try {
                XinChaoMusicHelper.musicController.updateMusicList(playListModelsToAudioBeans(mPlayListItemModels));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            updateMsg();
        });
        mNewBrainPlayListAdapter.setOnStatusListener(new NewBrainPlayListAdapter.OnStatusListener() {
            @Override
            public void onCheckChange(boolean[] selects) {
                canSetTime = getSelectSize(selects) == 1;
                mTitleTextView.setText("已选择" + getSelectSize(selects) + "个组合");

                mSetTimeLinearLayout.setAlpha(canSetTime ? 1f : 0.3f);
                mDeleteLinearLayout.setAlpha(getSelectSize(selects) > 0 ? 1f : 0.3f);
                mSetTopLinearLayout.setAlpha(getSelectSize(selects) > 0 && selects.length > 1 ? 1f : 0.3f);
                // 10001 is the mode cancelManage sets, so checking an item while outside
                // management mode enters it.
                if (mNewBrainPlayListAdapter.getMode() == 10001) {
                    managePlayList();
                }
                // All items count as selected when the number of true flags equals the item count;
                // the left button label follows this.
                isSelectAll = getSelectSize(selects) == mPlayListItemModels.size();
                mLeftTextView.setText(isSelectAll ? "取消全选" : "全选");
            }

            @Override
            public void onMoveRelease(int toPosition) {
                // -1 means the drag ended without a move. Otherwise the reordered list is sent to
                // the controller and toPosition becomes currentPosition.
                if(toPosition==-1){
                    return;
                }
                try {
                    XinChaoMusicHelper.musicController.updateMusicList(playListModelsToAudioBeans(mPlayListItemModels));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                currentPosition=toPosition;
            }
        });


        mTextTipDialog.setOnCancelOrSureListener(new TextTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure() {


                // Deletes the list by setting status 0 and need_sync 1 and updating the row. Once
                // the update emits on the main thread, the dialog closes, sync starts and the
                // screen finishes.
                mPlayListModel.setStatus(0);
                mPlayListModel.setNeed_sync(1);
                PlayListRepository.instance()
                        .update(mPlayListModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean result) {

                                mTextTipDialog.dismissAllowingStateLoss();
                                ToastUtils.showImgToast(NewBrainPlayListActivity.this, "成功删除播单", R.drawable.ic_login_success);
                                SynPlayListUtils.startSync();
                                finish();

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }

            @Override
            public void cancel() {

            }
        });

        mPlayListTipDialog.setOnCancelOrSureListener(new PlayListTipDialog.OnCancelOrSureListener() {
            @Override
            public void sure(String text) {
                // The new name is shown at once, before the update finishes. The model is marked
                // need_sync 1, but this handler starts no sync.
                mPlayListModel.setName(text);
                mPlayListModel.setNeed_sync(1);

                tvPlayListTitle.setText(text);
                PlayListRepository.instance()
                        .update(mPlayListModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                mPlayListTipDialog.dismissAllowingStateLoss();
                                ToastUtils.showImgToast(NewBrainPlayListActivity.this, "修改成功", R.drawable.ic_login_success);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }

            @Override
            public void cancel() {

            }
        });
        mPlayListSettingDialog.setOnCodeListener(code -> {
            // Codes from the settings dialog map to rename, add music, manage and delete; any
            // other code does nothing.
            switch (code) {
                case 0:
                    renamePlayList();
                    break;
                case 1:
                    addPlayListMusic();
                    break;
                case 2:
                    managePlayList();
                    break;

                case 3:
                    deletePlayList();
                    break;
            }
        });

        mObservableScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The collapsed title fades in as the page scrolls past the header, and the ratio
                // is not clamped. For example, with 44dp = 132 px, 164dp = 492 px and a 72 px bar,
                // scrollY 300 gives (300-132-72)/(492-144) = 96/348 ≈ 0.28.
                float length = scrollY - ConverUtils.dp2px(44)- mBarHeight;
                float total = ConverUtils.dp2px(164) - mBarHeight*2;
                float alphaPercent = length * 1f / total;
                mTopHideTitleLinearLayout.setAlpha(alphaPercent);

            }
        });
    }

    @Override
    public void onMusicChange(PlayStateCurrent stateCurrent) {
        // Both player views always get the full state. Tinting happens only when this list is the
        // playing module and its playing item id is still in the list. The colour is mixed from
        // the three sounds' colours, play flags and volumes; the centre takes it at once, while
        // the cover layouts fade over 1000 ms.
        if (stateCurrent != null && stateCurrent.getFuncType() == 2) {
            mPlayerStateView.onMusicChange(stateCurrent.getFuncType(), stateCurrent.isPlay1(), stateCurrent.isPlay2(), stateCurrent.isPlay3(),
                    stateCurrent.brainColor1, stateCurrent.brainColor2, stateCurrent.brainColor3,
                    stateCurrent.getVolume1(), stateCurrent.getVolume2(), stateCurrent.getVolume3(),
                    stateCurrent.brainIcon1, stateCurrent.brainIcon2, stateCurrent.brainIcon3, stateCurrent.getAlbumPic(), stateCurrent.getPic());
            mPlayerStateView2.onMusicChange(stateCurrent.getFuncType(), stateCurrent.isPlay1(), stateCurrent.isPlay2(), stateCurrent.isPlay3(),
                    stateCurrent.brainColor1, stateCurrent.brainColor2, stateCurrent.brainColor3,
                    stateCurrent.getVolume1(), stateCurrent.getVolume2(), stateCurrent.getVolume3(),
                    stateCurrent.brainIcon1, stateCurrent.brainIcon2, stateCurrent.brainIcon3, stateCurrent.getAlbumPic(), stateCurrent.getPic());

            currentState = stateCurrent;
            if (mPlayListModel != null && mPlayListModel.getPlaylist_id() == stateCurrent.getModuleId()) { //当前播放
                if (containPlayModelItem(stateCurrent.getCollectId())) {
                    mNewBrainPlayListAdapter.setAnyPlay(stateCurrent.isAnyPlay());
                    isPlay = stateCurrent.isAnyPlay();
                    currentPosition = stateCurrent.getPosition();
                    triangleViewPlayList.setProgress1(stateCurrent.getVolume1());
                    triangleViewPlayList.setProgress2(stateCurrent.getVolume2());
                    triangleViewPlayList.setProgress3(stateCurrent.getVolume3());
                    // Reads the first three sounds of the playing item's favourite bean, indexed
                    // by the position the state reports.
                    if (mPlayListItemModels != null && mPlayListItemModels.get(currentPosition).getFavouriteBean() != null) {
                        int color = getPlayColor(mPlayListItemModels.get(currentPosition).getFavouriteBean().getItems().get(0),
                                mPlayListItemModels.get(currentPosition).getFavouriteBean().getItems().get(1),
                                mPlayListItemModels.get(currentPosition).getFavouriteBean().getItems().get(2),
                                stateCurrent.isPlay1(), stateCurrent.isPlay2(), stateCurrent.isPlay3(),
                                stateCurrent.getVolume1(), stateCurrent.getVolume2(), stateCurrent.getVolume3());

                        triangleViewPlayList.setCenterColor(color);


                        setTriangleLayoutColor(color);

                        startColorAnimation(color, 1000);

                        mBgColorProgress.setCollects(mPlayListItemModels, currentState);
                    }
                } else {
                    // The playing item is no longer in this list, so the header falls back to the
                    // theme's default colour.
                    int color = getResources().getColor(darkMode ? R.color.BD4: R.color.BL4);
                    triangleViewPlayList.setCenterColor(color);

                    setTriangleLayoutColor(color);

                }
            }
        } else {//播放其他模块或者停止
            // A null state means nothing is playing: both views are reset, and the header returns
            // to the default colour as it does for other modules.
            if (stateCurrent == null) {
                mPlayerStateView.noneState();
                mPlayerStateView2.noneState();
            } else {
                mPlayerStateView.onMusicChange(stateCurrent.getFuncType(), stateCurrent.isPlay1(), stateCurrent.isPlay2(), stateCurrent.isPlay3(),
                        stateCurrent.brainColor1, stateCurrent.brainColor2, stateCurrent.brainColor3,
                        stateCurrent.getVolume1(), stateCurrent.getVolume2(), stateCurrent.getVolume3(),
                        stateCurrent.brainIcon1, stateCurrent.brainIcon2, stateCurrent.brainIcon3, stateCurrent.getAlbumPic(), stateCurrent.getPic());
                mPlayerStateView2.onMusicChange(stateCurrent.getFuncType(), stateCurrent.isPlay1(), stateCurrent.isPlay2(), stateCurrent.isPlay3(),
                        stateCurrent.brainColor1, stateCurrent.brainColor2, stateCurrent.brainColor3,
                        stateCurrent.getVolume1(), stateCurrent.getVolume2(), stateCurrent.getVolume3(),
                        stateCurrent.brainIcon1, stateCurrent.brainIcon2, stateCurrent.brainIcon3, stateCurrent.getAlbumPic(), stateCurrent.getPic());
            }

            int color = getResources().getColor(darkMode ? R.color.BD4: R.color.BL4);
            triangleViewPlayList.setCenterColor(color);


            setTriangleLayoutColor(color);

        }

    }

    @Override
    public void onProgressChange(MusicPlayProgress playProgress) {
        // Ignores null progress and callbacks that arrive after destroy.
        if(playProgress==null){
            return;
        }
        if (isDestroyed()) return;
        if (mPlayListModel != null && currentState != null && mPlayListModel.getPlaylist_id() == currentState.getModuleId()) { //当前播放
            if (containPlayModelItem(currentState.getCollectId())) {
                // Sums the timings of the items before the playing one, converts minutes to ms and
                // adds the current progress as given. For example, timings 10, 20 and 15 with item
                // 2 playing give 30 minutes = 1,800,000 out of a 2,700,000 maximum.
                long passedDuration = 0;
                for (int i = 0; i < mPlayListItemModels.size(); i++) {
                    if (i == currentPosition) break;
                    passedDuration += mPlayListItemModels.get(i).getTiming();
                }
                passedDuration = passedDuration * 60 * 1000L;
                colorProgress.setShowProgress(true);
                progressMax = getMaxProgress();
                colorProgress.setMax(progressMax);
                colorProgress.setPosition(passedDuration + playProgress.getProgress());
                mNewBrainPlayListAdapter.setPlayingInListPosition(currentPosition);
            } else {
                colorProgress.setShowProgress(true);
                progressMax = getMaxProgress();
                colorProgress.setMax(progressMax);
                colorProgress.setPosition(0);
            }
        }
        // The state views receive the total duration and the remaining time, duration minus
        // progress.
        mPlayerStateView.onProgressChange(playProgress.getDuration(), playProgress.getDuration() - playProgress.getProgress());
        mPlayerStateView2.onProgressChange(playProgress.getDuration(), playProgress.getDuration() - playProgress.getProgress());


    }

    private void loadPlayListInfo() {
        // Items whose favourite no longer exists are dropped on the io scheduler; onNext swaps the
        // list on the main thread before handle(1) runs in onComplete.
        PlayListRepository.instance().queryAllNoDeleteByID(playListId).subscribeOn(Schedulers.io())
                .map(playListItemModels -> {
                    List<PlayListItemModel> foundItemModels = new ArrayList<>();
                    for (PlayListItemModel playListItemModel : playListItemModels) {
                        FavouriteBean favouriteBean = FavouriteRepository.getInstance().queryFavouriteBeanByFavouriteId(playListItemModel.getFav_id_server(), playListItemModel.getIs_old());
                        if (favouriteBean != null) {
                            foundItemModels.add(playListItemModel);

                        }
                    }
                    return foundItemModels;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlayListItemModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PlayListItemModel> playListItemModels) {
                        mPlayListItemModels.clear();
                        mPlayListItemModels.addAll(playListItemModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reached only after onNext has replaced the items. On error, onComplete
                        // is not called and the previous items stay on screen.
                        handle(1);
                    }
                });


    }


    /**
     * Total of all timings in minutes, times 60,000; for example, 10 + 20 + 15 = 45 gives
     * 2,700,000.
     */
    private long getMaxProgress() {
        int totalTime = 0;
        for (PlayListItemModel playListItemModel : mPlayListItemModels) {
            totalTime += playListItemModel.getTiming();
        }
        return totalTime * 60 * 1000L;
    }

    /**
     * 颜色动画效果
     *
     * @param endColor 结束颜色
     */
    private void startColorAnimation(int endColor, long time) {

        // Cancels the running fade so that two animators never write the cover colour at the same
        // time.
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator =
                ValueAnimator.ofObject(new TypeEvaluator() {
                    @Override
                    public Object evaluate(float fraction, Object v1, Object v2) {
                        int startA =  (((int) v1) >> 24) & 0xff;
                        int startR =  (((int) v1) >> 16) & 0xff;
                        int startG =  (((int) v1) >> 8) & 0xff;
                        int startB =   ((int) v1) & 0xff;

                        int endA = (((int) v2) >> 24) & 0xff;
                        int endR =  (((int) v2) >> 16) & 0xff;
                        int endG =  (((int) v2) >> 8) & 0xff;
                        int endB =   ((int) v2) & 0xff;
                        return ((startA + (int) (fraction * (endA - startA))) << 24) |
                                ((startR + (int) (fraction * (endR - startR))) << 16) |
                                ((startG + (int) (fraction * (endG - startG))) << 8) |
                                (startB + (int) (fraction * (endB - startB)));
                    }
                }, currentColor, endColor);
        currentColor = endColor; //更新当前颜色

        valueAnimator.setDuration(time);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //设置背景颜色
                try {

                    // Each frame recolours both cover layouts; any exception thrown while setting
                    // the colour is caught and the frame is skipped.
                    int color = (int) animation.getAnimatedValue();
                    setTriangleLayoutColor(color);
                } catch (Exception e) {

                }
            }
        });
        valueAnimator.start();
    }

    private void setTriangleLayoutColor(int color) {
        // The outer cover is translucent over the background, at 0.2 in dark mode and 0.35 in
        // light mode.
        mCoverRoundCornerRelativeLayout.setAlpha(darkMode ? 0.2f : 0.35f);
        mTriCoverRoundCornerRelativeLayout.setBgColor(color);
        mCoverRoundCornerRelativeLayout.setBgColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add-music screen reloads items from storage.
        if (resultCode == RESULT_OK) { //选择列表成功
            switch (requestCode) {
                case REQUEST_ADD_PLAY_LIST: {
                    loadPlayListInfo();
                }
                break;

            }
        }
        // The player screen, launched with request code 101, reports changed favourites with
        // BRAIN_FAV_CHANGE, and the list is then checked again.
        if (resultCode == BRAIN_FAV_CHANGE) {
            switch (requestCode) {
                case 101:
                    checkPlayList();
                    break;
            }
        }
    }


    public void playAll() {
        // Skips when item 0 is already playing. mPlayListModel must already be loaded, since its
        // name and id are passed to the controller.
        if (isPlay && currentPosition == 0) return;
        if (!ListUtils.isEmpty(mPlayListItemModels)) {
            BrainPlayListController.playListPosition(mPlayListItemModels, 0, mPlayListModel.getName(), mPlayListModel.getPlaylist_id());
        }
    }


    public void addPlayListMusic() {
        // Passes the list id and the current item count; the result comes back through
        // onActivityResult with REQUEST_ADD_PLAY_LIST.
        ARouter.getInstance().build("/activity/NewAddCollectToPlayListActivity")
                .withInt("id", playListId)
                .withInt("playListHasMusicCount",mPlayListItemModels.size())
                .navigation(this, REQUEST_ADD_PLAY_LIST);

    }

    public void goBack() {
        finish();
    }

    private void renamePlayList() {
        // The isAdded check keeps the same dialog fragment from being shown twice; the current
        // title prefills the input.
        if(!mPlayListTipDialog.isAdded()){
            mBundle.putString("TIP_TITLE","命名播单");
            mBundle.putString("DEFAULT_TXT",tvPlayListTitle.getText().toString());
            mPlayListTipDialog.setArguments(mBundle);
            mPlayListTipDialog.show(getSupportFragmentManager(),"tip");
        }
    }

    private void deletePlayList() {
        // Confirmation for deleting the whole list; its sure handler is set in setListener.
        if(!mTextTipDialog.isAdded()){
            mBundle.putString("TIP_TITLE","确定删除此播单？\n删除的播单无法恢复哦");
            mBundle.putString("TIP_CANCEL_TEXT","取消");
            mBundle.putString("TIP_SURE_TEXT","删除");
            mTextTipDialog.setArguments(mBundle);
            mTextTipDialog.show(getSupportFragmentManager(),"textTip");
        }
    }

    private void deletePlayListItem() {
        // Confirmation before removing the selected items; removal happens in the dialog's sure
        // handler.
        if(!mDeleteItemTextTipDialog.isAdded()){
            mBundle.putString("TIP_TITLE", "确定移出播单？");
            mBundle.putString("TIP_CANCEL_TEXT", "取消");
            mBundle.putString("TIP_SURE_TEXT", "确定");
            mDeleteItemTextTipDialog.setArguments(mBundle);
            mDeleteItemTextTipDialog.show(getSupportFragmentManager(),"deleteItem");
        }
    }

    private void managePlayList() {
        // Enters management mode: the drag helper is attached, adapter mode becomes 10002, the
        // header slides up and both bars slide in over 400 ms.
        if(isPlayIngAnim){
            return;
        }
        RelativeLayout.LayoutParams mObservableScrollViewLayoutParams=
                (RelativeLayout.LayoutParams) mObservableScrollView.getLayoutParams();
        // Uses the management bar's measured height so the last rows stay above the bar once it
        // has slid in.
        mObservableScrollViewLayoutParams.bottomMargin=mManageItemLinearLayout.getHeight();
        mObservableScrollView.setLayoutParams(mObservableScrollViewLayoutParams);

        mFullListItemTouchHelper.attachToRecyclerView(mPlayListRecyclerView);
        mNewBrainPlayListAdapter.setMode(10002);
        mManageLinearLayout.setVisibility(View.VISIBLE);
        mTopHideTitleLinearLayout.setVisibility(View.GONE);


        // Same button-state rules as onCheckChange, applied to whatever the adapter already has
        // selected.
        canSetTime = getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) == 1;
        mTitleTextView.setText("已选择" + getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) + "个组合");

        mSetTimeLinearLayout.setAlpha(canSetTime ? 1f : 0.3f);
        mSetTopLinearLayout.setAlpha(getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) > 0 &&
                mNewBrainPlayListAdapter.getSelectItems().length > 1 ? 1f : 0.3f);
        mDeleteLinearLayout.setAlpha(getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) > 0 ? 1f : 0.3f);

        // Moves the header card up by 252dp through a negative top margin over 400 ms.
        mTopImageViewUpValueAnimator=ValueAnimator.ofInt(0,ConverUtils.dp2px(252));
        mTopImageViewUpValueAnimator.setDuration(400);
        mTopImageViewUpValueAnimator.addUpdateListener(animation -> {
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
            layoutParams.topMargin=-(Integer)animation.getAnimatedValue();
            mRoundCornerRelativeLayout.setLayoutParams(layoutParams);
        });
        mTopImageViewUpValueAnimator.start();

        mShowValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        mShowValueAnimator.addUpdateListener(animation -> {

            RelativeLayout.LayoutParams mManageItemLinearLayoutParams= (RelativeLayout.LayoutParams) mManageItemLinearLayout.getLayoutParams();
            // The value runs from 1 to 0, so the bottom bar's margin goes from -height to 0 and
            // the top bar's from -height to 0. For example, a 318 px bar sits at -159 halfway.
            // mManageView's top margin grows from 0 to the status bar height.
            mManageItemLinearLayoutParams.bottomMargin=(int)(-((Float)animation.getAnimatedValue()).floatValue()*mManageItemLinearLayout.getHeight());
            mManageItemLinearLayout.setLayoutParams(mManageItemLinearLayoutParams);

            RelativeLayout.LayoutParams mManageLinearLayoutParams= (RelativeLayout.LayoutParams) mManageLinearLayout.getLayoutParams();
            mManageLinearLayoutParams.topMargin=(int)(-((Float)animation.getAnimatedValue()).floatValue()*mManageLinearLayout.getHeight());
            mManageLinearLayout.setLayoutParams(mManageLinearLayoutParams);

            LinearLayout.LayoutParams mManageViewLayoutParams= (LinearLayout.LayoutParams) mManageView.getLayoutParams();
            mManageViewLayoutParams.topMargin=(int)(((1-((Float)animation.getAnimatedValue())))*mBarHeight);
            mManageView.setLayoutParams(mManageViewLayoutParams);

        });
        mShowValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // On entry, only this slide animator sets and clears the flag; both animators last
                // 400 ms.
                isPlayIngAnim=true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isPlayIngAnim=false;
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mShowValueAnimator.setDuration(400);
        mShowValueAnimator.start();


    }

    public void cancelManage() {
        // Leaves management mode by running the entry steps in reverse, over the same 400 ms.
        if(isPlayIngAnim){
            return;
        }
        RelativeLayout.LayoutParams mObservableScrollViewLayoutParams=
                (RelativeLayout.LayoutParams) mObservableScrollView.getLayoutParams();
        // Restores the bottom margin to the navigation bar height, matching the value setListener
        // sets.
        mObservableScrollViewLayoutParams.bottomMargin=mNavigationHeight;
        mObservableScrollView.setLayoutParams(mObservableScrollViewLayoutParams);
        // Starts a sync only when the adapter reports that edits were made during management.
        if (mNewBrainPlayListAdapter.needUpdate()) {
            SynPlayListUtils.startSync();
        }
        mNewBrainPlayListAdapter.setMode(10001);

        // Detaching the helper turns off dragging outside management mode.
        mFullListItemTouchHelper.attachToRecyclerView(null);
        mTopImageViewUpValueAnimator=ValueAnimator.ofInt(ConverUtils.dp2px(252),0);
        mTopImageViewUpValueAnimator.setDuration(400);
        mTopImageViewUpValueAnimator.addUpdateListener(animation -> {
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
            layoutParams.topMargin=-(Integer)animation.getAnimatedValue();
            mRoundCornerRelativeLayout.setLayoutParams(layoutParams);
        });
        mTopImageViewUpValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isPlayIngAnim=true;
            }

            // The collapsed title returns and the top bar is hidden only once the header is back
            // in place.
            @Override
            public void onAnimationEnd(Animator animation) {
                mTopHideTitleLinearLayout.setVisibility(View.VISIBLE);
                mManageLinearLayout.setVisibility(View.GONE);
                isPlayIngAnim=false;
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mTopImageViewUpValueAnimator.start();
        mShowValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mShowValueAnimator.addUpdateListener(animation -> {
            RelativeLayout.LayoutParams mManageItemLinearLayoutParams= (RelativeLayout.LayoutParams) mManageItemLinearLayout.getLayoutParams();
            // The value runs from 0 to 1, so both bars slide back out to margins of -height.
            mManageItemLinearLayoutParams.bottomMargin=(int)(-((Float)animation.getAnimatedValue()).floatValue()*mManageItemLinearLayout.getHeight());
            mManageItemLinearLayout.setLayoutParams(mManageItemLinearLayoutParams);

            RelativeLayout.LayoutParams mManageLinearLayoutParams= (RelativeLayout.LayoutParams) mManageLinearLayout.getLayoutParams();
            mManageLinearLayoutParams.topMargin=(int)(-((Float)animation.getAnimatedValue()).floatValue()*mManageLinearLayout.getHeight());
            mManageLinearLayout.setLayoutParams(mManageLinearLayoutParams);

            LinearLayout.LayoutParams mManageViewLayoutParams= (LinearLayout.LayoutParams) mManageView.getLayoutParams();
            mManageViewLayoutParams.topMargin=(int)(((1-((Float)animation.getAnimatedValue())))*mBarHeight);
            mManageView.setLayoutParams(mManageViewLayoutParams);
        });
        mShowValueAnimator.setDuration(400);
        mShowValueAnimator.start();

        // The mode is already 10001 here, so the empty-list branch of updateMsg cannot call
        // cancelManage again.
        mNewBrainPlayListAdapter.noSelectAll();
        isSelectAll = false;
        updateMsg();
    }

    public void manageItem(View view) {
        // With nothing selected, no action runs, even though the buttons are only faded and still
        // clickable.
        if (getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) == 0) return;
        switch (view.getId()) {
            case R.id.ll_set_time: //设置时间
                if (!canSetTime) {
                    return;
                }
                if(!mPlayListSelectTimeDialog.isAdded()){
                    // Prefills the picker with the selected item's current timing and the
                    // navigation height, so the picker can sit above the navigation bar.
                    mBundle.putInt("SELECT_TIME",mPlayListItemModels.get(mNewBrainPlayListAdapter.getSelectPosition()).getTiming());
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT",mNavigationHeight);
                    mPlayListSelectTimeDialog.setArguments(mBundle);
                    mPlayListSelectTimeDialog.show(getSupportFragmentManager(),"select_time");
                }

                break;
            case R.id.ll_set_top: //置顶
                // After the adapter's pin, the list is sent to the controller again so playback
                // order follows.
                mNewBrainPlayListAdapter.saveTop();
                try {
                    XinChaoMusicHelper.musicController.updateMusicList(playListModelsToAudioBeans(mPlayListItemModels));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                ToastUtils.showImgToast(this, "置顶成功", R.drawable.ic_login_success);
                break;
            case R.id.ll_delete: //删除
                 deletePlayListItem();
                break;
        }
    }

    public void selectAll() {
        // Toggles between selecting all and clearing, then applies the same button-state rules as
        // onCheckChange.
        if (isSelectAll) {
            mNewBrainPlayListAdapter.noSelectAll();
            isSelectAll = false;
        } else {
            mNewBrainPlayListAdapter.selectAll();
            isSelectAll = true;
        }
        canSetTime = getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) == 1;

        mSetTimeLinearLayout.setAlpha(canSetTime ? 1f : 0.3f);
        mSetTopLinearLayout.setAlpha(getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) > 0 &&
                mNewBrainPlayListAdapter.getSelectItems().length > 1 ? 1f : 0.3f);
        mDeleteLinearLayout.setAlpha(getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) > 0 ? 1f : 0.3f);
        updateMsg();
    }

    public void showMore() {
        if(!mPlayListSettingDialog.isAdded()){
            // The settings dialog gets the navigation height through the shared bundle.
            mBundle.putInt("NAVIGATION_BAR_HEIGHT",mNavigationHeight);
            mPlayListSettingDialog.setArguments(mBundle);
            mPlayListSettingDialog.show(getSupportFragmentManager(),"play_list");
        }


    }

    ///////////////////////////////友盟分享回调方法////////////////////////////////

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {



    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }


    @Override
    public void onDownloadState(List<DownloadState> downloadStateList) {

    }

    @Subscribe
    public void onSubClickPlayListItem(ClickPlayListItem object) {
        if (!isVisibility) return;

        if(!UserInfoRepository.instance().isVip()){
            List<FavouriteBean.Item> items = mPlayListItemModels.get(object.getPlayListPosition()).getFavouriteBean().getItems();
            PayProduct[] payProducts = new PayProduct[items.size()];
            for (int i = 0; i < mPlayListItemModels.get(object.getPlayListPosition()).getFavouriteBean().getItems().size(); i++) {
                payProducts[i] = new PayProduct(items.get(i).getName(), items.get(i).getColor_music_plus(),
                        2,
                        items.get(i).getId(),
                        String.valueOf(items.get(i).getPrice()), String.valueOf(items.get(i).getPrice_origin()));
                payProducts[i].setMusic_volume(items.get(i).getVolume());
            }
            AudioAuthHelper.Listener listener = new AudioAuthHelper.Listener() {
                @Override
                public void auth(int status, String message, List<MusicMeta> musicMetas) {
                    if (status > 0) {
                        // The player screen opens with request code 101 only when another item is
                        // tapped or nothing plays. Either way the controller restarts the list at
                        // the tapped position.
                        if (currentPosition != object.getPlayListPosition() || !isPlay) {
                            ARouter.getInstance().build("/player/main")
                                    .with(mBundle)
                                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                                    .navigation(NewBrainPlayListActivity.this, 101);
                            mNewBrainPlayListAdapter.setAnyPlay(true);

                        }
                        BrainPlayListController.playListPosition(mPlayListItemModels, object.getPlayListPosition(),
                                mPlayListModel.getName(),mPlayListModel.getPlaylist_id());
                        currentPosition = object.getPlayListPosition();

                    }

                }

            };
            AudioAuthHelper.authAudition(NewBrainPlayListActivity.this, mPlayListItemModels.get(object.getPlayListPosition()).getFavouriteBean().getFav_name(), listener, payProducts);
            return ;
        }

        if (currentPosition != object.getPlayListPosition() || !isPlay) {
            ARouter.getInstance().build("/player/main")
                    .with(mBundle)
                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                    .navigation(NewBrainPlayListActivity.this, 101);
            mNewBrainPlayListAdapter.setAnyPlay(true);

        }
        BrainPlayListController.playListPosition(mPlayListItemModels, object.getPlayListPosition(),
                mPlayListModel.getName(),mPlayListModel.getPlaylist_id());
        currentPosition = object.getPlayListPosition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNewBrainPlayListAdapter != null) {
            // Releases the adapter's handler, then unregisters from the bus that onCreate
            // registered.
            mNewBrainPlayListAdapter.releaseHandler();
        }
        OttoBus.getInstance().unregister(this);

    }

    /**
     * Recomputes every view that depends on the items and selection: labels, adapter data, both
     * progress bars, summary totals, progress maximum and empty state.
     */
    private void updateMsg() {
        mTitleTextView.setText("已选择" + getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) + "个组合");
        mLeftTextView.setText(isSelectAll ? "取消全选" : "全选");
        mNewBrainPlayListAdapter.setData(mPlayListItemModels);

        if (mPlayListItemModels != null) {
            colorProgress.setCollects(mPlayListItemModels, currentState);
            mBgColorProgress.setCollects(mPlayListItemModels, currentState);
        }
        if (mPlayListModel != null) {
            tvPlayListTitle.setText(mPlayListModel.getName());
        }
        int totalPlayTime = 0;
        for (PlayListItemModel i : mPlayListItemModels) {
            totalPlayTime += i.getTiming();
        }


        tvPlayListStatistics.setText(mPlayListItemModels.size() + "个白噪音组合" + "，" + "共" + totalPlayTime + "分钟");
        progressMax = getMaxProgress();
        colorProgress.setMax(progressMax);
        if (mPlayListItemModels.size() > 0) {
            mPlayBarLinearLayout.setVisibility(View.VISIBLE);

            mEmptyRelativeLayout.setVisibility(View.GONE);


        } else {
            mPlayBarLinearLayout.setVisibility(View.GONE);

            mEmptyRelativeLayout.setVisibility(View.VISIBLE);
            // An empty list in mode 10002, the management mode, leaves management and resets the
            // header to the default colour.
            if (mNewBrainPlayListAdapter.getMode() == 10002) {
                cancelManage();

                int color = getResources().getColor(darkMode ? R.color.BD4 : R.color.BL4);
                triangleViewPlayList.setCenterColor(color);
                setTriangleLayoutColor(color);
            }

        }
        if (mPlayListModel != null) {
            mHideTextView.setText(mPlayListModel.getName());
        }
        mPlayAllTextView.setText("播放全部(" + mPlayListItemModels.size() + ")");


    }


    /**
     * Walks the selection flags from the end, so removing index i never shifts an index still to
     * be visited. Every removed item is marked status 0 and need_sync 1 and updated; one sync runs
     * at the end.
     */
    private void removePlayListItems() {


        for (int i = mNewBrainPlayListAdapter.getSelectItems().length - 1; i >= 0; i--) {
            if (mNewBrainPlayListAdapter.getSelectItems()[i]) {
                // Keeps the playing index in step with removals. If the playing item is removed,
                // the index goes to -1; if an earlier item is removed, it moves down. For example,
                // playing 3 with 1 removed becomes 2.
                if (mNewBrainPlayListAdapter.getPlayingInListPosition() == i) { //如果为正在播放移除
                    mNewBrainPlayListAdapter.resetStatus();
                    currentPosition = -1;
                } else if (mNewBrainPlayListAdapter.getPlayingInListPosition() > i) {
                    mNewBrainPlayListAdapter.setPlayingInListPosition(mNewBrainPlayListAdapter.getPlayingInListPosition() - 1);
                    currentPosition = mNewBrainPlayListAdapter.getPlayingInListPosition();
                }
                mPlayListItemModels.get(i).setStatus(0);
                mPlayListItemModels.get(i).setNeed_sync(1);
                PlayListRepository.instance().updatePlayListItem(mPlayListItemModels.get(i));
                mPlayListItemModels.remove(i);
                // Clears the flag so later counts no longer include the removed row.
                mNewBrainPlayListAdapter.getSelectItems()[i] = false;
            }
        }
        ToastUtils.showImgToast(NewBrainPlayListActivity.this, "已移除",R.drawable.ic_login_success);
        isSelectAll = getSelectSize(mNewBrainPlayListAdapter.getSelectItems()) == mPlayListItemModels.size();
        mLeftTextView.setText(isSelectAll ? "取消全选" : "全选");
        try {
            XinChaoMusicHelper.musicController.updateMusicList(playListModelsToAudioBeans(mPlayListItemModels));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        SynPlayListUtils.startSync();

        updateMsg();
    }

    /**
     * Counts true flags; an empty array gives 0.
     */
    private int getSelectSize(boolean[] selectItems) {
        int count = 0;
        for (boolean select : selectItems) {
            if (select) {
                count += 1;
            }
        }
        return count;
    }


    private int getPlayColor(FavouriteBean.Item item1, FavouriteBean.Item item2, FavouriteBean.Item item3,
                             boolean isPlay1, boolean isPlay2, boolean isPlay3, float percent1,
                             float percent2, float percent3) {
        // Falls back to grey when any of the three sounds is missing. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        if (item1 == null || item2 == null || item3 == null)
            return Color.parseColor("#666666");
        return ColorUtils.countColor(Color.parseColor(item1.getColor_music_plus()),
                Color.parseColor(item2.getColor_music_plus()),
                Color.parseColor(item3.getColor_music_plus()),
                isPlay1, isPlay2, isPlay3, percent1, percent2, percent3);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops bus clicks from being handled while the screen is not in front.
        isVisibility = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibility = true;
        // Asks for a fresh play state so onMusicChange redraws the bars after returning to the
        // screen.
        XinChaoMusicHelper.forceRequestPlayStateCallback();

    }

    private void checkPlayList() {
        // Does nothing unless an item is marked as playing. position holds that item's id, not an
        // index.
        if (mNewBrainPlayListAdapter.getPlayingInListPosition() == -1) return;
        int position = mPlayListItemModels.get(mNewBrainPlayListAdapter.getPlayingInListPosition()).getId();
        PlayListRepository.instance().queryAllNoDeleteByID(playListId).subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<PlayListItemModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<PlayListItemModel> playListItemModels) {
                        List<PlayListItemModel> playListItemModels2 = new ArrayList<>();
                        boolean playingFound = false;
                        for (int i = 0; i < playListItemModels.size(); i++) {
                            FavouriteBean favouriteBean = FavouriteRepository.getInstance().queryFavouriteBeanByFavouriteId(playListItemModels.get(i).getFav_id_server(), playListItemModels.get(i).getIs_old());
                            if (favouriteBean != null) {
                                playListItemModels2.add(playListItemModels.get(i));
                                if (position == playListItemModels.get(i).getId()) {
                                    playingFound = true;
                                }
                            }
                        }
                        final boolean playingRemoved = !playingFound;
                        // The shared list is changed only in the delayLoad callback, not in this
                        // io-thread onNext. If the playing item was dropped, its status and
                        // currentPosition are reset before handle(1) runs.
                        Utils.delayLoad(0, new rx.Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                mPlayListItemModels.clear();
                                mPlayListItemModels.addAll(playListItemModels2);
                                if (playingRemoved) {
                                    mNewBrainPlayListAdapter.resetStatus();
                                    currentPosition = -1;
                                }
                                handle(1);
                                try {
                                    XinChaoMusicHelper.musicController.updateMusicList(playListModelsToAudioBeans(mPlayListItemModels));
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        });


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
     * Maps each item to an AudioBean. Each item needs a favourite bean with at least three sounds,
     * whose ids, volumes, rates, pitches, names, colours and icons are copied. Play and VIP flags
     * are true when their fields are above 0, and the list index is stored as the bean's position.
     */
    private List<AudioBean> playListModelsToAudioBeans(List<PlayListItemModel> playListItemModels) {
        List<AudioBean> audioBeans = new ArrayList<>();
        for (int i = 0; i < playListItemModels.size(); i++) {
            List<FavouriteBean.Item> items = playListItemModels.get(i).getFavouriteBean().getItems();
            AudioBean audioBean = new AudioBean(
                    items.get(0).getId(), items.get(1).getId(), items.get(2).getId(),
                    items.get(0).getVolume(), items.get(1).getVolume(), items.get(2).getVolume(),
                    "", "",
                    "", "", "",
                    "", "", "", "", playListItemModels.get(i).getFavouriteBean().getFav_name(),
                    2, 3, "", "", "",
                    items.get(0).getRate(), items.get(1).getRate(), items.get(2).getRate(),
                    items.get(0).getPitch(), items.get(1).getPitch(), items.get(2).getPitch(),
                    playListItemModels.get(i).getTiming(), playListItemModels.get(i).getId());
            audioBean.setModuleType(52);
            audioBean.setModuleId(playListId);
            audioBean.setBrainName1(items.get(0).getName());
            audioBean.setBrainName2(items.get(1).getName());
            audioBean.setBrainName3(items.get(2).getName());
            audioBean.setBrainColor1(items.get(0).getColor_music_plus());
            audioBean.setBrainColor2(items.get(1).getColor_music_plus());
            audioBean.setBrainColor3(items.get(2).getColor_music_plus());
            audioBean.setBrainIcon1(items.get(0).getImg());
            audioBean.setBrainIcon2(items.get(1).getImg());
            audioBean.setBrainIcon3(items.get(2).getImg());
            audioBean.setPlay1(items.get(0).getPlaying() > 0);
            audioBean.setPlay2(items.get(1).getPlaying() > 0);
            audioBean.setPlay3(items.get(2).getPlaying() > 0);
            audioBean.setVip1(items.get(0).getNeedVip()>0);
            audioBean.setVip2(items.get(1).getNeedVip()>0);
            audioBean.setVip3(items.get(2).getNeedVip()>0);
            audioBean.setBrainPlayListPosition(i);
            audioBeans.add(audioBean);
        }
        return audioBeans;
    }


    /**
     * Linear search by item id, not by position.
     */
    private boolean containPlayModelItem(int playModelItemId) {
        for (int i = 0; i < mPlayListItemModels.size(); i++) {
            if (mPlayListItemModels.get(i).getId() == playModelItemId)
                return true;
        }
        return false;
    }


}
