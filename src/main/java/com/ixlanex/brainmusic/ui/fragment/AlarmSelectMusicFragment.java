/*
 * Shows one page of alarm-sound choices, chosen by the pagePosition argument. Pages 0 and 1 list
 * AlarmMusicRealm rows from a Realm cache refreshed from the server's clock endpoint, and page 2
 * lists FavouriteBean items from FavouriteRepository. The alarmId and alarmType arguments
 * pre-check one row the first time a non-empty list loads, then fall back to the sentinels -2 and
 * -1 so later reloads skip them. Otto string events clear both lists and reload after a delay, and
 * AlarmMusicCheckModel events move the check mark. The Realm instance opened in initView is closed
 * in onDestroy, and callbacks test it before use.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.model.AlarmMusicModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AlarmMusicAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AlarmMusicCheckModel;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.squareup.otto.Subscribe;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AlarmSelectMusicFragment extends BaseHandlerFragment {

    /**
     * Bound by the generated ViewBinder in onCreateView and cleared in onDestroyView.
     */
    RecyclerView rvAlarmSelectMusicAll;
    private AlarmMusicAdapter adapter;
    private Realm realm;
    private RealmList<AlarmMusicRealm> alarmMusicList = new RealmList<>();
    /**
     * Unlike alarmMusicList, this is a plain ArrayList. queryCollectListRealm only appends to it,
     * so callers clear it first.
     */
    private List<FavouriteBean> collectList = new ArrayList<>();
    private int pagePosition;
    /**
     * Pre-check target taken from the arguments. A value of -2, together with alarmType -1, marks
     * it as already applied.
     */
    private int alarmId;
    private int alarmType;


    public static AlarmSelectMusicFragment newInstance(int pagePosition, int id, int alarmType) {
        AlarmSelectMusicFragment fragment = new AlarmSelectMusicFragment();
        Bundle b = new Bundle();
        b.putInt("position", pagePosition);
        b.putInt("alarmId", id);
        b.putInt("alarmType", alarmType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments give 0 for all three values, which are not the sentinels, so
        // setCheckId(0, 0) still runs on the first non-empty load.
        pagePosition = getArguments() != null ? getArguments().getInt("position") : 0;
        alarmId = getArguments() != null ? getArguments().getInt("alarmId") : 0;
        alarmType = getArguments() != null ? getArguments().getInt("alarmType") : 0;
    }

    @Override
    public void onDestroy() {
        // Closed here, not in onDestroyView. The network and transaction callbacks check isClosed,
        // so results that arrive after this do nothing.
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
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Page 0 fetches category 1 and page 1 fetches category 2 over the same Realm-backed list.
        // Page 2 clears the favourites list before the first query fills it.
        switch (pagePosition) {
            case 1:
                adapter = new AlarmMusicAdapter(getActivity(), this, alarmMusicList, 0);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                getList("2");
                break;
            case 2:
                adapter = new AlarmMusicAdapter(getActivity(), this, collectList);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                collectList.clear();
                queryCollectListRealm();
                break;
            case 0:
                adapter = new AlarmMusicAdapter(getActivity(), this, alarmMusicList, 0);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                getList("1");
                break;
        }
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
        // The subscribe body appends the favourites and emits whether any were found. The consumer
        // then applies the pending pre-check once and refreshes. An empty result emits false, so
        // the adapter is not notified and alarmId and alarmType keep their argument values.
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                List<FavouriteBean> beans = FavouriteRepository.getInstance().queryNoises();              if (CommonUtils.isNotEmpty(beans)) {
                    collectList.addAll(beans);
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean hasItem) throws Throwable {
                if (!hasItem) return;
                // Both values must differ from the sentinels. For example, newInstance(2, 7, 2)
                // checks id 7 with type 2 on the first non-empty load, and the reset below makes
                // every later load skip this.
                if (alarmId != -2 && alarmType != -1) {
                    adapter.setCheckId(alarmId, alarmType);
                }
                alarmId = -2;
                alarmType = -1;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void onSubString(String str) {
        // All three strings empty both lists and notify the adapter at once, then reload through
        // afterLoginReload. Page 2's favourites are appended to the emptied list.
        switch (str) {
            case "audition.reload":
            case "alarm.reload.music.list":
            case "loginSuccess":
                alarmMusicList.clear();
                collectList.clear();
                adapter.notifyDataSetChanged();
                afterLoginReload();
                break;
        }
    }

    private void afterLoginReload() {
        // The reload runs in onNext of Utils.delayLoad(500L). It calls getList with isFirstTime
        // false, so the cache is not re-read first, and pages 0 and 1 stay empty until a
        // successful network sync re-queries them.
        Utils.delayLoad(500L, new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                switch (pagePosition) {
                    case 0:
                        getList("1", false);
                        break;
                    case 1:
                        getList("2", false);
                        break;
                    case 2:
                        // case 2 has no break, but it is the last case, so nothing falls through.
                        queryCollectListRealm();
                }
            }
        });
    }

    @Subscribe
    public void onSub(AlarmMusicCheckModel model) {

        // A null event is ignored. List types 0 and 1 forward the id and type to setCheckId, and
        // any other type changes nothing.
        if (model == null) {
            return;
        }
        switch (model.getListType()) {
            case 0:
                adapter.setCheckId(model.getId(), model.getListType());
                break;
            case 1:
                adapter.setCheckId(model.getId(), model.getListType());
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    private void queryMusicListRealm() {
        alarmMusicList.clear();
        // Page 0 shows rows with music_star 1 and any other page shows rows with music_star 0,
        // sorted by index.
        RealmResults<AlarmMusicRealm> results = realm.where(AlarmMusicRealm.class)
                .equalTo("music_star", pagePosition == 0 ? 1 : 0)
                .findAllSorted("index");
        // An empty result returns before the pre-check and reset, so the pending alarmId and
        // alarmType survive until a later query finds rows, such as the one after a network sync.
        if (results.isEmpty()) {
            return;
        }
        alarmMusicList.addAll(results.subList(0, results.size()));
        if (alarmId != -2 && alarmType != -1) {
            adapter.setCheckId(alarmId, alarmType);
        }
        alarmId = -2;
        alarmType = -1;
        adapter.notifyDataSetChanged();
    }

    private void getList(String category) {
        getList(category, true);
    }

    private void getList(String category, boolean isFirstTime) {
        if (isFirstTime) {
            queryMusicListRealm();
        }
        // Offline, only the cached rows read above, if any, are shown.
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
                // Non-1 statuses and empty music lists are dropped. The Realm check runs just
                // before the write because onDestroy may have closed it while the request was in
                // flight.
                if (value.getStatus() != 1) {
                    return;
                }
                final AlarmMusicModel alarmMusicModel = JSON.parseObject(JSON.toJSONString(value.getData()), AlarmMusicModel.class);
                if (ListUtils.isEmpty(alarmMusicModel.getMusic_list())) {
                    return;
                }
                if (realm == null || realm.isClosed()) {
                    return;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.createOrUpdateAllFromJson(AlarmMusicRealm.class, JSON.toJSONString(alarmMusicModel.getMusic_list()));
                        // the entry with id -1 carries the Doppler play count
                        if (!realm.where(AlarmMusicRealm.class).equalTo("id", -1).findAll().isEmpty() && !TextUtils.isEmpty(alarmMusicModel.getDoppler_play_count())) {
                            // findFirst cannot return null here, since the condition above has
                            // just found an id -1 row. An empty Doppler count leaves the stored
                            // value unchanged.
                            realm.where(AlarmMusicRealm.class).equalTo("id", -1).findFirst().setMusic_play_count(alarmMusicModel.getDoppler_play_count());
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // This is the field, not the transaction's instance. If the fragment was
                        // destroyed during the write, the list is not rebuilt.
                        if (realm.isClosed()) {
                            return;
                        }
                        queryMusicListRealm();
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
