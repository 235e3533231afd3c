/*
 * Shows one page of alarm-music choices, chosen by the pagePosition argument. Pages 0 and 1 list
 * AlarmMusicRealm rows read from a Realm cache and refreshed from the server's clock endpoint, and
 * page 2 lists BrainMusicCollect rows with state 0. initView opens the Realm instance, builds the
 * adapter over one of two in-place lists and starts the load, and onDestroy closes that instance,
 * so the network and transaction callbacks check isClosed before using it. Otto string events
 * reload pages 0 and 1, and AlarmListJumpModel events scroll to and select a matching row.
 * initView dereferences the bound recycler view, so the bind in onCreateView must run first.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.model.AlarmMusicModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AlarmMusicAllAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AlarmListJumpModel;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class AlarmSelectMusicAllFragment extends BaseHandlerFragment {

    /**
     * Bound by the generated ViewBinder in onCreateView and reset to null in onDestroyView.
     */
    MyRecyclerView rvAlarmSelectMusicAll;
    private AlarmMusicAllAdapter adapter;
    private Realm realm;
    /**
     * Backs pages 0 and 1. Both lists are cleared and refilled in place and never reassigned,
     * because each adapter is constructed around these same instances.
     */
    private RealmList<AlarmMusicRealm> alarmMusicList = new RealmList<>();
    private RealmList<BrainMusicCollect> collectList = new RealmList<>();
    /**
     * Only the values 0, 1 and 2 create an adapter in initView. When no arguments were set, this
     * defaults to 0.
     */
    private int pagePosition;

    public static AlarmSelectMusicAllFragment newInstance(int pagePosition) {
        AlarmSelectMusicAllFragment fragment = new AlarmSelectMusicAllFragment();
        Bundle b = new Bundle();

        b.putInt("position", pagePosition);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagePosition = getArguments() != null ? getArguments().getInt("position") : 0;
    }

    @Override
    public void onDestroy() {
        // Closed here rather than in onDestroyView, so network results that arrive after this
        // point meet a closed instance and do nothing.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // A new instance is opened only when none is open, so repeated initView calls don't open
        // extra instances that onDestroy would never close.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Page 0 fetches category 1 and page 1 fetches category 2. Page 2 reads only the local
        // collect rows and makes no network call.
        switch (pagePosition) {
            case 1:
                adapter = new AlarmMusicAllAdapter(getActivity(), this, alarmMusicList, 0, 1);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                getList("2");
                break;
            case 2:
                adapter = new AlarmMusicAllAdapter(getActivity(), this, collectList);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                queryCollectListRealm();
                break;
            case 0:
                adapter = new AlarmMusicAllAdapter(getActivity(), this, alarmMusicList, 0, 0);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                getList("1");
                break;
        }
        // The cast holds because every case installs a LinearLayoutManager. The next line turns
        // off change animations so rows updated in place redraw without a crossfade.
        adapter.setLayoutManager((LinearLayoutManager) rvAlarmSelectMusicAll.getLayoutManager());
        ((SimpleItemAnimator) rvAlarmSelectMusicAll.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void handler(int msgId) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_alarm_select_music_all;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void queryCollectListRealm() {
        // Cleared first so repeated calls don't duplicate rows. With no matching rows, the method
        // returns before notifying the adapter.
        collectList.clear();
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class)
                .equalTo("state", 0)
                .findAllSorted("indexFloat");
        if (results.isEmpty()) {
            return;
        }
        collectList.addAll(results.subList(0, results.size()));
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onSubAlarmJump(AlarmListJumpModel model) {
        // Finds the first row whose id matches, scrolls to it and passes the id and its index to
        // the adapter. With no match, or on page 2 where this list stays empty, nothing happens.
        if (!ListUtils.isEmpty(alarmMusicList)) {
            for (int i = 0; i < alarmMusicList.size(); i++) {
                if (alarmMusicList.get(i).getId() == model.getId()) {
                    rvAlarmSelectMusicAll.scrollToPosition(i);
                    adapter.setSelectId(model.getId(), i);
                    return;
                }
            }
        }
    }

    private void queryMusicListRealm() {
        // Page 0 shows rows with music_star 1 and any other page shows rows with music_star 0,
        // each sorted by index.
        alarmMusicList.clear();
        RealmResults<AlarmMusicRealm> results = realm.where(AlarmMusicRealm.class)
                .equalTo("music_star", pagePosition == 0 ? 1 : 0)
                .findAllSorted("index");
        if (results.isEmpty()) {
            return;
        }
        alarmMusicList.addAll(results.subList(0, results.size()));
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onSubString(String str) {
        // Either string restarts the page 0 or page 1 load. The list is cleared and the adapter
        // notified first, so old rows disappear at once even if the cached query then comes back
        // empty. Page 2 ignores these events.
        switch (str) {
            case "audition.reload":
            case "alarm.reload.music.list.all":
                switch (pagePosition) {
                    case 0:
                        alarmMusicList.clear();
                        adapter.notifyDataSetChanged();
                        getList("1");
                        break;
                    case 1:
                        alarmMusicList.clear();
                        adapter.notifyDataSetChanged();
                        getList("2");
                        break;
                }
                break;
        }
    }

    private void getList(String category) {
        // Shows whatever the Realm cache already holds before any network work. Without a
        // connection, the method stops there.
        queryMusicListRealm();
        if (!NetUtils.isConnected(getContext())) {
            return;
        }
        String uri = FenroRenConfig.getReleaseServer(getContext()) + "clock";
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        paramsMap.put("p", "0");
        paramsMap.put("c", "200");
        paramsMap.put("category", category);
        headerMap.put("ver", "1");
        HttpUtils.getByMap(getContext(), uri, paramsMap, headerMap, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult value) {
                super.onNext(value);
                // Any status other than 1 is ignored, as are results that arrive after onDestroy
                // has closed the Realm.
                if (value.getStatus() != 1 || realm.isClosed()) {
                    return;
                }
                // The data object is re-serialised to JSON and parsed again as AlarmMusicModel. An
                // empty music list leaves the cache untouched.
                final AlarmMusicModel alarmMusicModel = JSON.parseObject(JSON.toJSONString(value.getData()), AlarmMusicModel.class);
                if (ListUtils.isEmpty(alarmMusicModel.getMusic_list())) {
                    return;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.createOrUpdateAllFromJson(AlarmMusicRealm.class, JSON.toJSONString(alarmMusicModel.getMusic_list()));
                        // the entry with id -1 carries the Doppler play count
                        if (!realm.where(AlarmMusicRealm.class).equalTo("id", -1).findAll().isEmpty() && !TextUtils.isEmpty(alarmMusicModel.getDoppler_play_count())) {
                            // findFirst is non-null here because the condition has just confirmed
                            // an id -1 row in this transaction. An empty Doppler count leaves the
                            // stored value unchanged.
                            realm.where(AlarmMusicRealm.class).equalTo("id", -1).findFirst().setMusic_play_count(alarmMusicModel.getDoppler_play_count());
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // This uses the field, not the transaction's instance. If the fragment was
                        // destroyed while the write ran, the list is not re-queried.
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
        });
    }
}
