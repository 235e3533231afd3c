/*
 * Shows the signed-in user's favourites as a selectable music list. loadData reads stored
 * favourites from FavouriteRepository on an IO thread and turns each bean into a FavouriteItem,
 * either a single track or a three-part combination. On the main thread,
 * favouriteItem2SleepMusicModel maps those items to SelectMusicModel rows and hands them to
 * SleepMusicAdapter, then the refresh indicator is finished. When signed out, the login prompt and
 * empty view are shown, and tapping the empty view opens login for a result; a RESULT_OK return
 * reloads the list.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CommonUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.ixlanex.brainmusic.adapter.SleepMusicAdapter;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.FavouriteItem;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFavMusicListFragment extends MusicBaseFragment {

    /**
     * Request code shared by startActivityForResult in setListener and the switch in
     * onActivityResult; only this code combined with RESULT_OK triggers a reload.
     */
    private static final int REQUEST_LOGIN = 3301;

    /**
     * Created with the fragment and reused across loads; each successful loadData replaces its
     * rows through setData instead of appending.
     */
    private SleepMusicAdapter sleepMusicAdapter = new SleepMusicAdapter();

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAlarmSelectMusicAll.setAdapter(sleepMusicAdapter);
        // The adapter is attached before loading starts, so rows delivered in onNext land in a
        // list that is already bound.
        loadData();
        setListener();
    }


    @Override
    public void reloadData() {
        loadData();
    }

    @Override
    public void noSelect() {
        // -1 clears the highlighted row without touching the data.
        sleepMusicAdapter.setSelectPos(-1);
    }

    @Override
    public void updateProgress(List<Integer> funIDS, int updatePos) {
        if (sleepMusicAdapter == null)
            return;
        // Rows with exactly three parts match only when all three part func_ids equal funIDS in
        // the same order; for example, funIDS [5,7,9] matches parts 5,7,9 but not 9,7,5. Any other
        // row is matched by its own func_id against funIDS.get(0). The break means only the first
        // matching row is updated.
        for (int j = 0; j < sleepMusicAdapter.getSelectMusicModels().size(); j++) {
            if (sleepMusicAdapter.getSelectMusicModels().get(j).getMusic_list()!=null&&sleepMusicAdapter.getSelectMusicModels().get(j).getMusic_list().size()==3
                    &&funIDS.size()==3) {
                if (sleepMusicAdapter.getSelectMusicModels().get(j).getMusic_list().get(0).getFunc_id() == funIDS.get(0)
                        && sleepMusicAdapter.getSelectMusicModels().get(j).getMusic_list().get(1).getFunc_id() == funIDS.get(1)
                        && sleepMusicAdapter.getSelectMusicModels().get(j).getMusic_list().get(2).getFunc_id() == funIDS.get(2)) {
                    sleepMusicAdapter.updateProgress(j,updatePos);
                    break;
                }
            }else {
                if (sleepMusicAdapter.getSelectMusicModels().get(j).getFunc_id() == funIDS.get(0)){
                    sleepMusicAdapter.updateProgress(j,updatePos);
                    break;
                }
            }
        }
    }

    private void loadData() {
        // Two login checks guard this path: this one decides between loading and the login prompt,
        // and the one inside subscribe makes the load emit an empty list.
        if (FenroRenUtils.isLogin()) {
            // Hidden up front, so it stays hidden unless onNext later receives an empty result.
            noDataLinearLayout.setVisibility(View.GONE);
            // The body of subscribe runs on Schedulers.io() and the Observer callbacks run on the
            // Android main thread, so view and adapter calls stay off the IO thread.
            Observable.create(new ObservableOnSubscribe<List<FavouriteItem>>() {
                @Override
                public void subscribe(ObservableEmitter<List<FavouriteItem>> emitter) throws Throwable {
                    List<FavouriteItem> favouriteItems = new ArrayList<>();
                    List<FavouriteBean> beans = FavouriteRepository.getInstance().queryAllByIndex();
                    // An empty list is still emitted rather than an error, so onNext shows the
                    // no-data view and onComplete stops the refresh indicator.
                    if (CommonUtils.isEmpty(beans) || !UserInfoRepository.instance().isLogin()) {
                        emitter.onNext(favouriteItems);
                        emitter.onComplete();
                        return;
                    }
                    for (FavouriteBean favouriteBean : beans) {
                        FavouriteItem favouriteItem = new FavouriteItem();
                        // Beans with func_type 0 are dropped before any other field is read.
                        if (favouriteBean.getFunc_type() == 0) {
                            continue;
                        }
                        //加入单个
                        String uniq;
                        if (favouriteBean.getItem() != null) {
                            favouriteItem.setTitle(favouriteBean.getItem().getName());
                            favouriteItem.setDesc(favouriteBean.getItem().getSec_title());
                            // The key for a single track is func_id and func_type joined by an
                            // underscore; for example, func_id 12 with func_type 3 gives "12_3".
                            uniq = favouriteBean.getFunc_id() + "_" + favouriteBean.getFunc_type();
                        } else if (CommonUtils.isNotEmpty(favouriteBean.getItems())) {
                            //重新组合一位脑波加入
                            int[] ids = new int[3];
                            float[] volumes = new float[3];
                            float[] pitch = new float[3];
                            float[] rate = new float[3];
                            int[] playing = new int[3];
                            favouriteItem.setTitle(favouriteBean.getFav_name());
                            FavouriteItem.NItem[] nItems = new FavouriteItem.NItem[3];
                            // Only the first three entries of getItems are read. The parallel
                            // arrays at index i collect that part's id, volume, pitch, rate and
                            // playing value for the key, while needVip and playing above 0 become
                            // the NItem booleans.
                            for (int i = 0; i < 3; i++) {
                                FavouriteBean.Item item = favouriteBean.getItems().get(i);
                                String url = item.getImg();
                                String name = item.getName();
                                boolean needVip = item.getNeedVip() > 0;
                                boolean playing2 = item.getPlaying() > 0;
                                FavouriteItem.NItem nItem = new FavouriteItem.NItem(url, name, needVip, playing2);
                                nItems[i] = nItem;
                                ids[i] = item.getId();
                                volumes[i] = item.getVolume();
                                pitch[i] = item.getPitch();
                                rate[i] = item.getRate();
                                playing[i] = item.getPlaying();
                            }
                            uniq = CommonUtils.generateUniqueNoiseInfos(ids, volumes, pitch, rate, playing);
                            favouriteItem.setnItems(nItems);
                            // This flag sends the item down the multi-part branch of
                            // favouriteItem2SleepMusicModel.
                            favouriteItem.setBrain(true);

                        } else {
                            // A bean with neither a single item nor a non-empty items list is left
                            // out of the result.
                            continue;
                        }
                        // The original bean is kept on the item because
                        // favouriteItem2SleepMusicModel reads every row field from it, not from
                        // the item's title or desc.
                        favouriteItem.setDetail(favouriteBean);
                        favouriteItem.setMusicUniq(uniq);
                        favouriteItems.add(favouriteItem);
                    }
                    emitter.onNext(favouriteItems);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<FavouriteItem>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<FavouriteItem> favouriteItems) {
                            final List<SelectMusicModel> selectMusicModels = favouriteItem2SleepMusicModel(favouriteItems);
                            sleepMusicAdapter.setData(selectMusicModels);
                            // Called after setData so the selection is worked out against the new
                            // rows.
                            sleepMusicAdapter.initSelectPos(musicID, musicType);
                            // Only an empty result changes visibility; a non-empty one leaves the
                            // no-data view hidden from the start of loadData.
                            if (selectMusicModels.size() == 0) {
                                goLoginView.setVisibility(View.GONE);
                                noDataLinearLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Passing false finishes both indicators as failed; on success
                            // onComplete finishes them normally instead.
                            smartRefreshLayout.finishRefresh(false);
                            smartRefreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onComplete() {
                            // finishRefresh and finishLoadMore run here on success, and in
                            // onError as failed.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    });
        } else {
            // Both views are shown, and the click listener on noDataLinearLayout then starts the
            // login screen.
            goLoginView.setVisibility(View.VISIBLE);
            noDataLinearLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds one row per favourite, except single items whose func_type is 19, so the output can
     * be shorter than the input and its indices can differ. Each row id is the bean's favouriteId
     * cast to int. Multi-part rows get one Music_list entry for every bean item, not just the
     * first three, and each entry has func_type 2 and its func_id set to the item id.
     */
    private List<SelectMusicModel> favouriteItem2SleepMusicModel(List<FavouriteItem> all) {
        final List<SelectMusicModel> selectMusicModels = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            FavouriteItem item = all.get(i);
            SelectMusicModel model = new SelectMusicModel();
            model.setId((int) item.getDetail().getFavouriteId());

            if (item.isBrain()) {
                model.setMusic_list(new ArrayList<>());
                for (int i1 = 0; i1 < item.getDetail().getItems().size(); i1++) {
                    SelectMusicModel.Music_list e = new SelectMusicModel.Music_list();
                    e.setColor_music_plus(item.getDetail().getItems().get(i1).getColor_music_plus());
                    e.setMusic_volume(item.getDetail().getItems().get(i1).getVolume());
                    e.setId(item.getDetail().getItems().get(i1).getId());
                    e.setResurl(item.getDetail().getItems().get(i1).getImg());
                    e.setFunc_id(item.getDetail().getItems().get(i1).getId());
                    e.setFunc_type(2);
                    e.setPrice(String.valueOf(item.getDetail().getItems().get(i1).getPrice()));
                    e.setPrice_origin(String.valueOf(item.getDetail().getItems().get(i1).getPrice_origin()));
                    e.setNeedcoin(item.getDetail().getItems().get(i1).getNeedVip());
                    // One part with needVip equal to 1 marks the whole row as needing VIP, and
                    // later parts never clear the flag.
                    if (item.getDetail().getItems().get(i1).getNeedVip() == 1) {
                        model.setNeedVip(true);
                    }
                    model.getMusic_list().add(e);
                }
                model.setTitle(item.getDetail().getFav_name());
                model.setFunc_id(item.getDetail().getFunc_id());
                model.setFunc_type(item.getDetail().getFunc_type());
            } else {
                // Favourites of func_type 19 are skipped here, after having passed the filter in
                // loadData.
                if (item.getDetail().getFunc_type() == 19) {
                    continue;
                } else {
                    model.setRealCover(item.getDetail().getItem().getImg());
                    model.setSubTitle(item.getDetail().getItem().getSec_title());
                    model.setTitle(item.getDetail().getItem().getName());
                    model.setFunc_id(item.getDetail().getFunc_id());
                    model.setFunc_type(item.getDetail().getFunc_type());
                    model.setPrice(String.valueOf(item.getDetail().getItem().getPrice()));
                    model.setPrice_origin(String.valueOf(item.getDetail().getItem().getPrice_origin()));
                    // Only a needVip value of exactly 1 sets the flag.
                    model.setNeedVip(item.getDetail().getItem().getNeedVip() == 1);
                }
            }
            selectMusicModels.add(model);
        }
        return selectMusicModels;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    loadData();
                    break;
            }
        }
    }

    protected void setListener() {
        // Pull-to-refresh reloads the full favourites list. No load-more listener is registered
        // for this list.
        smartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        sleepMusicAdapter.setPlayMusicListener(playMusicListener);
        noDataLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), NewLoginActivity.class), REQUEST_LOGIN);
            }
        });
    }
}
