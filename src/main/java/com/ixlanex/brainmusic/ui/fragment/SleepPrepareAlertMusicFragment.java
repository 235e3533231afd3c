/*
 * Presents one page of alarm-music choices. Position 0 shows notice music that is cached in Realm
 * and refreshed from the server, and position 1 shows favourite noises from FavouriteRepository.
 * Arguments from newInstance are read in onCreate, and initView uses position to choose the
 * adapter and data source. alarmId and alarmType carry the initial selection: it is applied to the
 * adapter once and then reset to the -2 and -1 sentinels so later reloads do not apply it again.
 * Otto AlarmListJumpModel events scroll to and select a matching music item.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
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
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmMusicModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepPrepareNoticeMusicAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AlarmListJumpModel;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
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

public class SleepPrepareAlertMusicFragment extends BaseHandlerFragment {
    RecyclerView rvAlarmSelectMusicAll;
    private SleepPrepareNoticeMusicAdapter adapter;
    /**
     * An unmanaged RealmList handed to the position-0 adapter; queryMusicListRealm refills it in
     * place.
     */
    private RealmList<SleepPrepareNoticeMusicRealm> alarmMusicList = new RealmList<>();
    private List<FavouriteBean> favouriteBeanList = new ArrayList<>();
    private int pagePosition;
    private int alarmId;
    private int alarmType;
    /**
     * Opened when the fragment is constructed and closed in onDestroy. The Realm queries and the
     * async download transaction all go through this instance.
     */
    private Realm realm = Realm.getDefaultInstance();

    /**
     * Stores the page position and the initial alarm id and type as arguments, so they survive
     * fragment recreation.
     */
    public static SleepPrepareAlertMusicFragment newInstance(int p, int alarmId, int alarmType) {
        SleepPrepareAlertMusicFragment f = new SleepPrepareAlertMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", p);
        bundle.putInt("alarmId", alarmId);
        bundle.putInt("alarmType", alarmType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the position, alarm id and alarm type each default to 0.
        pagePosition = getArguments() != null ? getArguments().getInt("position") : 0;
        alarmId = getArguments() != null ? getArguments().getInt("alarmId") : 0;
        alarmType = getArguments() != null ? getArguments().getInt("alarmType") : 0;
    }

    @Override
    public void onDestroy() {
        // The isClosed check prevents closing the instance twice if onDestroy runs again.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // Registration lets Otto deliver AlarmListJumpModel events to onSubAlarmJump.
        OttoBus.getInstance().register(this);
        switch (pagePosition) {
            case 0:
                // Position 0 adapts alarmMusicList and loads notice music from category "1".
                this.adapter = new SleepPrepareNoticeMusicAdapter(getContext(), alarmMusicList, 0);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                getList("1");
                break;
            case 1:
                // Position 1 adapts favouriteBeanList and loads favourites instead.
                this.adapter = new SleepPrepareNoticeMusicAdapter(getContext(), favouriteBeanList);
                rvAlarmSelectMusicAll.setAdapter(adapter);
                rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
                queryCollectListRealm();
                break;
        }

        ((SimpleItemAnimator) rvAlarmSelectMusicAll.getItemAnimator()).setSupportsChangeAnimations(false);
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

    /**
     * Applies the initial selection and notifies immediately, then loads favourite noises through
     * warpRxsubBool. The consumer notifies again only if noises were found.
     */
    private void queryCollectListRealm() {
        favouriteBeanList.clear();

        //init 设置初始状态选项
        if (alarmId != -2 && alarmType != -1)
            adapter.setCheckId(alarmId, alarmType);
        // The reset runs whether or not the selection was applied, so the initial selection is
        // used at most once.
        alarmId = -2;
        alarmType = -1;
        adapter.notifyDataSetChanged();

        // The subscriber appends any non-empty noise list to favouriteBeanList and emits true, or
        // emits false when there are none.
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Throwable {
                List<FavouriteBean> noisesBeanList = FavouriteRepository.getInstance().queryNoises();
                if (CommonUtils.isNotEmpty(noisesBeanList)){
                    favouriteBeanList.addAll(noisesBeanList);
                    e.onNext(true);
                } else {
                    e.onNext(false);
                }
                e.onComplete();
            }
        }, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                // By the time this runs, the earlier reset has already set the sentinels, so the
                // setCheckId branch is skipped and only the notify takes effect.
                if (!aBoolean) return;

                //init 设置初始状态选项
                if (alarmId != -2 && alarmType != -1)
                    adapter.setCheckId(alarmId, alarmType);
                alarmId = -2;
                alarmType = -1;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds alarmMusicList from every cached notice-music row, sorted by the "index" field. An
     * empty cache returns before the selection step, leaving the initial selection for the query
     * that follows a successful download.
     */
    private void queryMusicListRealm() {
        alarmMusicList.clear();
        RealmResults<SleepPrepareNoticeMusicRealm> resultList = realm.where(SleepPrepareNoticeMusicRealm.class).findAllSorted("index");
        if (resultList.isEmpty()) return;
        // The full-range subList copies the query results into the list the adapter holds.
        alarmMusicList.addAll(resultList.subList(0, resultList.size()));

        //init 设置初始状态选项
        if (alarmId != -2 && alarmType != -1)
            adapter.setCheckId(alarmId, alarmType);
        alarmId = -2;
        alarmType = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the Realm cache first. If the device is online, it also requests page 0 of up to 200
     * items in the given category, stores them in Realm, and requeries on success. Offline, only
     * the cache is shown.
     */
    private void getList(String type) {
        queryMusicListRealm();
        if (!NetUtils.isConnected(getContext())) return;

        String url = FenroRenConfig.getReleaseServer(getContext()) + "sleep/music/notice";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("p", "0");
        params.put("c", "200");
        params.put("category", type);
        headers.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, params, headers, new JsonResultSubscriber(getContext()) {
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
                if (jsonResult.getStatus() != 1) return;
                final AlarmMusicModel alarmMusicModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmMusicModel.class);
                // An empty music list from the server leaves the cache and the displayed list
                // untouched.
                if (ListUtils.isEmpty(alarmMusicModel.getMusic_list())) return;

                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // createOrUpdateAllFromJson matches existing rows by primary key, so a
                        // repeat download updates entries instead of duplicating them.
                        realm.createOrUpdateAllFromJson(SleepPrepareNoticeMusicRealm.class, JSON.toJSONString(alarmMusicModel.getMusic_list()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // Requeries through the fragment's realm so the list reflects the rows
                        // just written.
                        queryMusicListRealm();
                    }
                }, new Realm.Transaction.OnError() {
                    // Failures are ignored, and the previously cached list stays on screen.
                    @Override
                    public void onError(Throwable error) {
                    }
                });
            }
        });
    }

    /**
     * Scrolls to and selects the first music item whose id matches the event. Nothing happens when
     * the list is empty or no id matches, and on the favourites page alarmMusicList is never
     * filled, so events are ignored there.
     */
    @Subscribe
    public void onSubAlarmJump(AlarmListJumpModel model) {
        if (ListUtils.isEmpty(alarmMusicList)) {
            return;
        }
        for (int i = 0; i < alarmMusicList.size(); i++) {
            if (alarmMusicList.get(i).getId() == model.getId()) {
                rvAlarmSelectMusicAll.scrollToPosition(i);
                adapter.setSelectId(model.getId(), i);
                return;
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int what) {

    }
}
