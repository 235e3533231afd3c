/*
 * Shows a paged list of notice music from NoticeMusicApi for the category passed in the fragment
 * arguments. Each page is appended to datas, and p holds the next page to request. Pull-to-refresh
 * resets both and starts again from page 0, while load-more requests the page p currently points
 * to. For category 2 the list starts with two local rows, a synthetic entry and a copy of the
 * stored SleepPrepareNoticeMusicRealm row with id -1, ahead of the fetched pages. The default
 * Realm is opened in initView and closed in onDestroyView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.ixlanex.brainmusic.adapter.IdolTipMusicAdapter;
import com.ixlanex.brainmusic.api.NoticeMusicApi;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.NoticeMusicModel;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class IdolTipMusicFragment extends MusicBaseFragment {
    private Realm realm;

    /**
     * Next page to request: starts at 0, advances only after a non-empty page arrives, and returns
     * to 0 in reloadData.
     */
    private int p = 0;
    /**
     * Accumulates every fetched page and is passed whole to the adapter, so its indices are the
     * adapter positions used by updateProgress.
     */
    private List<NoticeMusicModel.ListBean> datas = new ArrayList<>();
    private int category;

    private IdolTipMusicAdapter adapter;

    /**
     * Reads the category as soon as arguments are attached, before initView; a missing key gives 0
     * because Bundle.getInt defaults to 0, and null arguments keep the previous value.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) return;
        category = args.getInt("music.category");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        realm = Realm.getDefaultInstance();
        adapter = new IdolTipMusicAdapter();
        rvAlarmSelectMusicAll.setAdapter(adapter);
        rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
        // The local rows go in before the first request, so fetched pages are appended after them.
        if (category == 2) {
            initDefaultMusic();
        }
        getList(category);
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
        // Order matters: p and datas are reset and the local rows re-added before the fetch, so
        // page 0 lands after them instead of after stale data.
        p = 0;
        datas.clear();
        if (category == 2) {
            initDefaultMusic();
        }
        getList(category);
    }

    @Override
    public void noSelect() {
        adapter.setSelectPos(-1);
    }

    /**
     * Compares the first id only; for category 2, indices 0 and 1 are the local rows, so fetched
     * items start at position 2.
     */
    @Override
    public void updateProgress(List<Integer> musicId, int progress) {
        if (adapter != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getFunc_id() == musicId.get(0)) {
                    adapter.updateProgress(i, progress);
                    break;
                }
            }
        }
    }

    /**
     * Builds two in-memory beans: one with func_id -100 and func_type 12, then a field-by-field
     * copy of the stored row with id -1, so datas holds plain beans rather than a Realm object.
     */
    private void initDefaultMusic() {
        NoticeMusicModel.ListBean noMusic = new NoticeMusicModel.ListBean();
        noMusic.setMusicdesc("静音");
        noMusic.setFunc_id(-100);
        noMusic.setFunc_type(12);
        datas.add(noMusic);
        SleepPrepareNoticeMusicRealm preMusic = realm.where(SleepPrepareNoticeMusicRealm.class).equalTo("id", -1).findFirst();
        NoticeMusicModel.ListBean listBean = new NoticeMusicModel.ListBean();
        listBean.setMusicdesc(preMusic.getMusicdesc());
        // Both func_id and id take the stored row's id, and needcoin is set to 0 instead of being
        // copied.
        listBean.setFunc_id(preMusic.getId());
        listBean.setFunc_type(preMusic.getFunc_type());
        listBean.setCurver(preMusic.getCurver());
        listBean.setIndex(preMusic.getIndex());
        listBean.setCurverRaw(preMusic.getCurverRaw());
        listBean.setMusic_play_count(preMusic.getMusic_play_count());
        listBean.setMusic_secret(preMusic.getMusic_secret());
        listBean.setMusic_star(preMusic.getMusic_star());
        listBean.setId(preMusic.getId());
        listBean.setMusicurl(preMusic.getMusicurl());
        listBean.setMusicurl_etag(preMusic.getMusicurl_etag());
        listBean.setMusicurlRaw(preMusic.getMusicurlRaw());
        listBean.setNeedcoin(0);
        listBean.setResurl(preMusic.getResurl());
        listBean.setResurlRaw(preMusic.getResurlRaw());
        datas.add(listBean);
    }

    protected void setListener() {
        adapter.setPlayMusicListener(playMusicListener);
        // Load-more requests page p; because p advances only on a non-empty page, an empty reply
        // makes the next load-more ask for the same page again.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(category);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
    }

    private void getList(int category) {
        // When offline, no request is made and p stays unchanged.
        if (!NetUtils.isConnected(getContext())) {
            return;
        }
        CoHttp.api(NoticeMusicApi.class).getNoticeMusicList(p, category)
                .call(this, new CoCallBack<NoticeMusicModel>() {
                    @Override
                    public void onCache(NoticeMusicModel o) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(NoticeMusicModel data) {
                        // An empty page leaves datas, p and the adapter untouched.
                        if (ListUtils.isEmpty(data.getList())) {
                            return;
                        }
                        datas.addAll(data.getList());
                        p++;
                        // The whole accumulated list is handed over each time, and then the base
                        // class's selection is re-applied.
                        adapter.setData(datas);
                        adapter.initSelectPos(musicID, musicType);
                    }

                    @Override
                    public void onError(CoApiError error) {

                    }

                    @Override
                    public void onComplete() {
                        // Stops both the refresh and load-more animations, whichever of them
                        // started this request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
