/*
 * Lists the cached music rows whose music_star is 1 and refreshes them from the same clock
 * endpoint with category "1". The flow matches the alarm list: initView opens the default Realm
 * and calls getList, which shows the cached rows. When online, getList then fetches the list,
 * upserts it in a background Realm transaction, and queries the cache again on success. Unlike the
 * alarm list, no synthetic first row is added and no refresh listener is registered here.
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
import com.ixlanex.brainmusic.adapter.AlarmOrIdolMusicAdapter;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdolMusicFragment extends MusicBaseFragment {
    private Realm realm;
    /**
     * Unmanaged list passed to the adapter; its indices are the adapter positions used by
     * updateProgress.
     */
    private RealmList<AlarmMusicRealm> alarmMusicList = new RealmList<>();
    private AlarmOrIdolMusicAdapter adapter;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Opened here and closed in onDestroyView; the callbacks check isClosed before touching
        // it.
        realm = Realm.getDefaultInstance();
        adapter = new AlarmOrIdolMusicAdapter();
        rvAlarmSelectMusicAll.setAdapter(adapter);
        rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
        getList("1");
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void reloadData() {
        getList("1");
    }

    @Override
    public void noSelect() {
        adapter.setSelectPos(-1);
    }

    /**
     * Compares only the first id in musicId and stops at the first matching func_id; with no
     * synthetic row, list index 0 is the first stored row.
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

    /**
     * Only wires the play callback; this fragment sets no refresh or load-more handler.
     */
    protected void setListener() {
        adapter.setPlayMusicListener(playMusicListener);
    }

    private void getList(String music_star) {
        getList(music_star, true);
    }

    private void getList(String music_star, boolean needQuery) {
        if (needQuery) {
            queryMusicListRealm();
        }
        // When offline, only the cached rows are shown and no request is sent.
        if (!NetUtils.isConnected(getContext())) {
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
        // Neither callback in this subscriber touches the refresh layout.
        HttpUtils.getByMap(getContext(), url, params, mHeader, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);

                if (jsonResult.getStatus() != 1) {

                } else {
                    // Round-trips the untyped data through JSON text to obtain an AlarmMusicModel.
                    AlarmMusicModel alarmMusicModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmMusicModel.class);
                    // An empty list, or a Realm closed by onDestroyView, leaves the cache and the
                    // display unchanged.
                    if (ListUtils.isEmpty(alarmMusicModel.getMusic_list()) || realm.isClosed()) {
                        return;
                    }
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        // The parameter is the transaction thread's own Realm and shadows the
                        // fragment's field.
                        @Override
                        public void execute(Realm realm) {
                            // Upserts by primary key, updating existing rows and inserting new
                            // ones.
                            realm.createOrUpdateAllFromJson(AlarmMusicRealm.class, JSON.toJSONString(alarmMusicModel.getMusic_list()));
                            //更新静音次数
                            if (!realm.where(AlarmMusicRealm.class).equalTo("id", -1).findAll().isEmpty() && !TextUtils.isEmpty(alarmMusicModel.getDoppler_play_count())) {
                                // Reached only when a row with id -1 exists and the server sent a
                                // non-empty count.
                                AlarmMusicRealm noMusic = realm.where(AlarmMusicRealm.class).equalTo("id", -1).findFirst();
                                noMusic.setMusic_play_count(alarmMusicModel.getDoppler_play_count());
                            }
                            // Must follow the upsert so every looked-up row exists; online tags
                            // are stored as JSON text.
                            for (AlarmMusicModel.AlarmMusicListTemp temp : alarmMusicModel.getMusic_list()) {
                                AlarmMusicRealm musicRealm = realm.where(AlarmMusicRealm.class).equalTo("id", Integer.valueOf(temp.getId())).findFirst();
                                musicRealm.setOnline_tags(JSON.toJSONString(temp.getOnline_tag()));
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Skips the re-query if the view was destroyed while the transaction
                            // ran.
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
        // Cleared before querying, so an empty result leaves the list empty without calling
        // setDataMusic.
        alarmMusicList.clear();
        RealmResults<AlarmMusicRealm> all = realm.where(AlarmMusicRealm.class).equalTo("music_star", 1).findAllSorted("index");
        if (all.isEmpty()) {
            return;
        }
        // Holds stored rows only, in ascending index order: four rows with index values 3, 1, 2
        // and 0 appear as 0, 1, 2, 3.
        alarmMusicList.addAll(all.subList(0, all.size()));
        adapter.setDataMusic(alarmMusicList);
        adapter.initSelectPos(musicID, musicType);
    }
}
