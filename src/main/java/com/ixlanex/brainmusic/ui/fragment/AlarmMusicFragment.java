/*
 * Lists the alarm music choices, showing the locally cached Realm rows first and then refreshing
 * them from the server. initView opens the default Realm, attaches the adapter and calls getList
 * with category "2". getList queries the cache and, when online, requests the clock list and
 * upserts the result into Realm in a background transaction whose success handler queries the
 * cache again. Pull-to-refresh repeats the same path through reloadData. The Realm opened in
 * initView is closed in onDestroyView, and the later callbacks check isClosed before using it.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.model.AlarmMusicModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.ixlanex.brainmusic.adapter.AlarmOrIdolMusicAdapter;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmMusicFragment extends MusicBaseFragment {
    private Realm realm;

    /**
     * Unmanaged list created with new and used only as the in-memory list handed to the adapter;
     * once filled, index 0 is the synthetic row added in queryMusicListRealm.
     */
    private RealmList<AlarmMusicRealm> alarmMusicList = new RealmList<>();

    private AlarmOrIdolMusicAdapter adapter;

    @Override
    protected void initView(View view) {
        super.initView(view);
        realm = Realm.getDefaultInstance();
        adapter = new AlarmOrIdolMusicAdapter();
        rvAlarmSelectMusicAll.setAdapter(adapter);
        rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
        getList("2");
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once closed, the instance cannot be used, which is why the network and transaction
        // callbacks check isClosed first.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void reloadData() {
        getList("2");
    }

    @Override
    public void noSelect() {
        adapter.setSelectPos(-1);
    }

    /**
     * Only the first id in musicId is compared. Indices match adapter positions because the
     * adapter receives alarmMusicList itself, synthetic row included: a func_id found at list
     * index 3 updates position 3. The scan stops at the first match.
     */
    @Override
    public void updateProgress(List<Integer> musicId, int progress) {
        if (adapter != null) {
            for (int i = 0; i < alarmMusicList.size(); i++) {
                if (alarmMusicList.get(i).getFunc_id() == musicId.get(0)) {
                    adapter.updateProgress(i, progress);
                    break;
                }
            }
        }
    }

    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        adapter.setPlayMusicListener(playMusicListener);
    }

    /**
     * The default path always shows the cached rows before any network call.
     */
    private void getList(String music_star) {
        getList(music_star, true);
    }

    /**
     * Stops both the refresh and load-more animations, and does nothing when the layout field is
     * null.
     */
    private void finishRefreshing() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void getList(String music_star, boolean needQuery) {
        // Passing false skips the cache read; in this class the only caller is the one-argument
        // overload, which passes true.
        if (needQuery) {
            queryMusicListRealm();
        }
        // When offline, the cached rows already shown stay in place and the spinner is stopped
        // without sending a request.
        if (!NetUtils.isConnected(getContext())) {
            finishRefreshing();
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "clock";
        // 构造请求参数
        Map<String, String> params = new HashMap<>();
        Map<String, String> mHeader = new HashMap<>();
        params.put("p", "0");
        params.put("c", "200");
        params.put("category", music_star);
        mHeader.put("ver", "1");
        // Both onError and onNext stop the refresh animation, so it ends whether or not the
        // request succeeds.
        HttpUtils.getByMap(getContext(), url, params, mHeader, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefreshing();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                finishRefreshing();

                if (jsonResult.getStatus() != 1) {

                } else {
                    // getData returns an untyped value, so it is written back to JSON text and
                    // parsed into AlarmMusicModel.
                    AlarmMusicModel alarmMusicModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmMusicModel.class);
                    // An empty music list, or a Realm already closed by onDestroyView, leaves the
                    // cache and the shown list unchanged.
                    if (ListUtils.isEmpty(alarmMusicModel.getMusic_list()) || realm.isClosed()) {
                        return;
                    }
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        // This realm parameter is the background thread's own instance and shadows
                        // the fragment's field, which belongs to another thread and cannot be used
                        // inside the transaction.
                        @Override
                        public void execute(Realm realm) {
                            // Upserts every item by primary key, so existing rows are updated in
                            // place and new ones are inserted.
                            realm.createOrUpdateAllFromJson(AlarmMusicRealm.class, JSON.toJSONString(alarmMusicModel.getMusic_list()));
                            //更新静音次数
                            if (!realm.where(AlarmMusicRealm.class).equalTo("id", -1).findAll().isEmpty() && !TextUtils.isEmpty(alarmMusicModel.getDoppler_play_count())) {
                                // Reached only when a row with id -1 exists and the server sent a
                                // non-empty count; that row's play count is replaced.
                                AlarmMusicRealm noMusic = realm.where(AlarmMusicRealm.class).equalTo("id", -1).findFirst();
                                noMusic.setMusic_play_count(alarmMusicModel.getDoppler_play_count());
                            }
                            // Runs after the upsert so each item's row exists; the string id is
                            // converted with Integer.valueOf and the item's online tags are stored
                            // as a JSON string.
                            for (AlarmMusicModel.AlarmMusicListTemp temp : alarmMusicModel.getMusic_list()) {
                                AlarmMusicRealm musicRealm = realm.where(AlarmMusicRealm.class).equalTo("id", Integer.valueOf(temp.getId())).findFirst();
                                musicRealm.setOnline_tags(JSON.toJSONString(temp.getOnline_tag()));
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // The transaction can finish after the view is destroyed; in that case
                            // the Realm is closed and the re-query is skipped.
                            if (!realm.isClosed()) {
                                queryMusicListRealm();
                            }
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {

                        }
                    });
                }
            }
        });
    }

    private void queryMusicListRealm() {
        // The list is cleared first, so when the query finds nothing the list stays empty and
        // setDataMusic is not called.
        alarmMusicList.clear();
        RealmResults<AlarmMusicRealm> all = realm.where(AlarmMusicRealm.class).equalTo("music_star", 0).findAllSorted("index");
        if (all.isEmpty()) {
            return;
        }
        // Prepends a row that exists only in memory, with func_id -100 and func_type 12, ahead of
        // the stored rows; with five stored rows the list holds six, and the stored rows sit at
        // positions 1 to 5.
        AlarmMusicRealm alarmMusicRealm = new AlarmMusicRealm();
        alarmMusicRealm.setFunc_id(-100);
        alarmMusicRealm.setFunc_type(12);
        alarmMusicRealm.setMusicdesc("静音");
        alarmMusicRealm.setMusic_play_count("");
        alarmMusicList.add(alarmMusicRealm);
        alarmMusicList.addAll(all.subList(0, all.size()));
        adapter.setDataMusic(alarmMusicList);
        // Re-applies the base class's current musicID and musicType selection to the new rows.
        adapter.initSelectPos(musicID, musicType);
    }
}
