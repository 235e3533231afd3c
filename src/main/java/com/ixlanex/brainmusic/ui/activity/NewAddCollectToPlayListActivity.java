/*
 * Lets the user pick favourites and append them to one play list, capped at 200 entries in total.
 * initView reads the list id and its current item count from the intent, then loadCollect reads
 * the list's items and then the favourites on io threads, flags favourites already in the list,
 * and hands both to the adapter. Selection changes come back through setCheckChange to update the
 * title, the select-all label and the add button's alpha. addToPlayList finds the highest existing
 * index and hands off to savePlayListItemModel, which saves the selected favourites one at a time,
 * each save starting the next, before syncing and finishing with RESULT_OK. Every subscription is
 * collected in compositeDisposable, which is cleared in onDestroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.NewAddCollectToPlayListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.utils.sync.SynPlayListUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewAddCollectToPlayListActivity extends BaseHandlerActivity {
    /**
     * Bound to tv_left; its click finishes the activity, and initView gives it the cancel label.
     */
    TextView tvSelectAll;
    TextView tvTitleTitle;
    /**
     * Bound to tv_right; its click toggles select all, and it shows the select-all or deselect-all
     * label.
     */
    TextView tvSelectFinish;
    TextView tvAdd;
    RelativeLayout layoutGeneralTitleBg;
    RelativeLayout mAddRelativeLayout;
    RelativeLayout mEmptyRelativeLayout;

    RecyclerView rvCollect;
    RoundCornerRelativeLayout mAddRoundCornerRelativeLayout;

    /**
     * Holds the favourites, their already-added flags, the current selection and the selection
     * cap.
     */
    private NewAddCollectToPlayListAdapter adapter = new NewAddCollectToPlayListAdapter();

    private boolean isSelectAll = false;
    /**
     * Gate for addToPlayList. It is set true only once favourites have loaded and the list has
     * room, cleared while a save chain runs, and restored only if the very first save fails.
     */
    private boolean canClick = false;
    private boolean darkMode;
    /**
     * Entries already in the play list, taken from the intent (0 if the extra is absent). All room
     * checks compare this plus the selection size against PLAY_LIST_MUSIC_COUNT_MAX.
     */
    private int playListHasMusicCount = 0;

    private PlayListModel mPlayListModel;

    private int playListId;

    private List<PlayListItemModel> mPlayListItemModels = new ArrayList<>();
    private List<FavouriteBean> mFavouriteBeans = new ArrayList<>();
    /**
     * Parallel to mFavouriteBeans: entry i is true when favourite i is already in the play list.
     */
    private List<Boolean> isAdds = new ArrayList<>();
    private static final int PLAY_LIST_MUSIC_COUNT_MAX = 200;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView so that the inflated layout picks up the
        // dark or day style. The binding must come after it, because the binder finds views in
        // that layout.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_add_collect_to_play_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(NewAddCollectToPlayListActivity.this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        // Defaults to 0 when the caller passes no id.
        playListId = getIntent().getIntExtra("id", 0);
        playListHasMusicCount = getIntent().getIntExtra("playListHasMusicCount", 0);
        rvCollect.setAdapter(adapter);
        rvCollect.setLayoutManager(new LinearLayoutManager(this));

        tvSelectAll.setText("取消");
        tvSelectFinish.setText("全选");

        // The play list model is fetched on an io thread and delivered on the main thread. Its
        // disposable joins the shared composite so it is cancelled with the activity.
        PlayListRepository.instance()
                .getPlayListModelByID(playListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayListModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull PlayListModel playListModel) {
                        mPlayListModel = playListModel;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        loadBrainCollect();
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void onDestroy() {
        // Disposes pending queries and saves, so their main-thread callbacks cannot touch views
        // after the activity is destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        adapter.setOnClickCheckChangeListener(this::setCheckChange);
    }

    /**
     * Refreshes the header and add button after a row changes. The button is dimmed when nothing
     * is selected or the selection overflows, e.g. 195 existing + 6 selected gives 200 - 201 = -1
     * < 0 → 0.4, while 5 selected gives 0 → 1.0.
     */
    private void setCheckChange() {
        if (adapter.checkSelectAll())
            tvSelectFinish.setText("取消全选");
        else
            tvSelectFinish.setText("全选");
        tvTitleTitle.setText(adapter.getSelectItems().size() == 0 ? "" : "已选择" + adapter.getSelectItems().size() + "个组合");
        mAddRoundCornerRelativeLayout.setAlpha(adapter.getSelectItems().size() == 0 || PLAY_LIST_MUSIC_COUNT_MAX - (this.playListHasMusicCount + adapter.getSelectItems().size()) < 0 ? 0.4f : 1.0f);
    }

    private void loadCollect() {
        // Starts in the empty state, with select-all and the add bar hidden, until the favourites
        // query reports results.
        tvSelectFinish.setVisibility(View.GONE);
        mAddRelativeLayout.setVisibility(View.GONE);
        mEmptyRelativeLayout.setVisibility(View.VISIBLE);
        PlayListRepository.instance()
                .queryAllNoDeleteByID(playListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlayListItemModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<PlayListItemModel> playListItemModels) {
                        // The list's current items are kept so the favourites callback below can
                        // compare against them.
                        mPlayListItemModels.clear();
                        mPlayListItemModels.addAll(playListItemModels);
                        // Favourites are queried only after the list items arrive, because marking
                        // already-added favourites needs both lists.
                        Observable
                                .create((ObservableOnSubscribe<List<FavouriteBean>>) emitter -> {
                                    emitter.onNext(FavouriteRepository.getInstance().queryNoises());
                                    emitter.onComplete();
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<FavouriteBean>>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                        compositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(@NonNull List<FavouriteBean> favouriteBeans) {
                                        mFavouriteBeans.clear();
                                        mFavouriteBeans.addAll(favouriteBeans);
                                        // Mark each favourite that is already in the play list
                                        for (int i = 0; i < mFavouriteBeans.size(); i++) {
                                            boolean add = false;
                                            for (int j = 0; j < mPlayListItemModels.size(); j++) {
                                                if (mPlayListItemModels.get(j).getFav_id_server() == mFavouriteBeans.get(i).getFavouriteId()) {
                                                    add = true;
                                                }
                                            }
                                            isAdds.add(add);
                                        }
                                        adapter.setIsAdds(isAdds);
                                        adapter.setData(mFavouriteBeans);
                                        // Room is strict: with 200 items already present, 200 -
                                        // 200 = 0 is not > 0, so adding stays disabled even when
                                        // favourites exist.
                                        canClick = mFavouriteBeans.size() > 0 && PLAY_LIST_MUSIC_COUNT_MAX - playListHasMusicCount > 0;
                                        tvSelectFinish.setVisibility(mFavouriteBeans.size() > 0 ? View.VISIBLE : View.GONE);
                                        mAddRelativeLayout.setVisibility(mFavouriteBeans.size() > 0 ? View.VISIBLE : View.GONE);
                                        mEmptyRelativeLayout.setVisibility(mFavouriteBeans.size() > 0 ? View.GONE : View.VISIBLE);
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // These three lines run right after subscribing, before any query result arrives. The
        // adapter is given the remaining room, clamped at zero, e.g. 210 existing → -10 → 0.
        adapter.setMAX_COUNT(Math.max(PLAY_LIST_MUSIC_COUNT_MAX - this.playListHasMusicCount, 0));
        mAddRoundCornerRelativeLayout.setAlpha(0.4f);
        // Shows either the add label or a list-full message that includes the cap.
        tvAdd.setText(PLAY_LIST_MUSIC_COUNT_MAX - playListHasMusicCount > 0 ? "添加到播单" : "播单已满(" + PLAY_LIST_MUSIC_COUNT_MAX + "个)");
    }

    private void loadBrainCollect() {

        loadCollect();
    }

    /**
     * Handles both title-bar views: tv_left closes the screen and tv_right toggles select all.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The new state is derived from the adapter's actual selection rather than the old
                // isSelectAll value, so the toggle stays correct after rows were picked one by
                // one.
                isSelectAll = !adapter.checkSelectAll();
                tvSelectFinish.setText(isSelectAll ? "取消全选" : "全选");
                adapter.setSelectAllState(isSelectAll);
                // Same title and alpha rules as setCheckChange, applied after the bulk change.
                tvTitleTitle.setText(adapter.getSelectItems().size() == 0 ? "" : "已选择" + adapter.getSelectItems().size() + "个组合");
                mAddRoundCornerRelativeLayout.setAlpha(adapter.getSelectItems().size() == 0 || PLAY_LIST_MUSIC_COUNT_MAX - (this.playListHasMusicCount + adapter.getSelectItems().size()) < 0 ? 0.4f : 1.0f);
                break;
        }
    }

    public void addToPlayList() {
        // Rejects taps while disabled, with nothing selected, or when the selection would exceed
        // the cap, e.g. 190 + 11 = 201 > 200 returns without saving.
        if (!canClick || adapter.getSelectItems().size() == 0 || adapter.getSelectItems().size() + playListHasMusicCount > PLAY_LIST_MUSIC_COUNT_MAX) {
            return;
        }
        // Cleared before the async work starts, so a second tap cannot launch a parallel save
        // chain.
        canClick = false;

        PlayListRepository.instance()
                .queryAllByID(playListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlayListItemModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<PlayListItemModel> maxPlayListModels) {
                        List<FavouriteBean> mList = adapter.getSelectItems();
                        // maxIndex starts at 0, so for an empty list the new items are numbered
                        // from 1 upward.
                        int maxIndex = 0;
                        for (PlayListItemModel model : maxPlayListModels) {
                            if (model.getIndex() > maxIndex)
                                maxIndex = model.getIndex();
                        }
                        // Starts the sequential save chain at the first selected favourite.
                        savePlayListItemModel(mList, 0, maxIndex);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        canClick = true;
                        Toast.makeText(NewAddCollectToPlayListActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves mList[completeNum] and, on completion, recurses with completeNum + 1 until every item
     * is stored. Indexes continue after startIndex, e.g. startIndex 4 with three items gives 5, 6,
     * 7. The guard in addToPlayList ensures mList is non-empty when the chain starts.
     */
    private void savePlayListItemModel(List<FavouriteBean> mList, int completeNum, int startIndex) {
        PlayListItemModel playListItemModel = new PlayListItemModel();
        playListItemModel.setTiming(5);
        playListItemModel.setStatus(1);
        // Creation time is stored in seconds, not milliseconds.
        playListItemModel.setCreated_at(System.currentTimeMillis() / 1000);
        playListItemModel.setIs_old(0);
        playListItemModel.setIndex(startIndex + 1 + completeNum);
        playListItemModel.setPlaylist_id(playListId);
        playListItemModel.setItem_id(-1);
        playListItemModel.setFav_id_server(mList.get(completeNum).getFavouriteId());
        playListItemModel.setNeed_sync(1);
        //保存当前条目，完成后再保存下一条
        PlayListRepository.instance()
                .save(playListItemModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // If earlier items were already saved, they are synced and RESULT_OK is
                        // reported even though the rest failed, and canClick stays false. Only a
                        // failure on the first item re-enables the button.
                        if (completeNum > 0) {
                            SynPlayListUtils.startSync();
                            setResult(RESULT_OK);
                        } else {
                            canClick = true;
                        }
                        Toast.makeText(NewAddCollectToPlayListActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        //方法完成回调
                        if (completeNum + 1 == mList.size()) {
                            ToastUtils.showImgToast(NewAddCollectToPlayListActivity.this, "成功添加到播单", R.drawable.ic_login_success);
                            SynPlayListUtils.startSync();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Each save starts only after the previous one completes, so the items
                            // are stored in selection order.
                            savePlayListItemModel(mList, completeNum + 1, startIndex);
                        }
                    }
                });
    }

}
