/*
 * Pages a recommended sleep-music list from HomeApi for the current scene, with a locally built
 * default entry kept at row 0. realData accumulates the rows: addDefaultModel clears it and
 * inserts the default, and each non-empty page is appended before the whole list is passed to the
 * adapter and pageIndex advances. Pull-to-refresh resets to the first page and rebuilds the list,
 * while load-more requests the next page with the current index.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.ixlanex.brainmusic.adapter.SleepMusicAdapter;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.dao.BrainMusicDao;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;
import com.ixlanex.brainmusic.request.HomeApi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RecommendMusicListFragment extends MusicBaseFragment {

    private SleepMusicAdapter sleepMusicAdapter=new SleepMusicAdapter();
    /**
     * Holds the default row at index 0 followed by every page loaded so far, in request order.
     */
    private List<SelectMusicModel> realData=new ArrayList<>();
    /**
     * Holds the next page to request. It starts at 0 and is incremented only after a non-empty
     * page arrives.
     */
    private int pageIndex=0;


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        rvAlarmSelectMusicAll.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAlarmSelectMusicAll.setAdapter(sleepMusicAdapter);
        addDefaultModel();
        loadData();
        setListener();
    }

    @Override
    public void reloadData() {
        // The index is reset before rebuilding so that a refresh asks for the first page instead
        // of the one after the last loaded page.
        pageIndex=0;
        addDefaultModel();
        loadData();
    }

    @Override
    public void noSelect() {
        sleepMusicAdapter.setSelectPos(-1);
    }

    @Override
    public void updateProgress(List<Integer> funID, int updatePos) {
        if (sleepMusicAdapter == null)
            return;
        // Searches realData using the same rule as in the favourites list: rows with three parts
        // need all three func_ids in order, and other rows compare func_id with the first id. The
        // default row has func_id -1, so it can only match through its parts.
        for (int j = 0; j < realData.size(); j++) {
            if (realData.get(j).getMusic_list()!=null&&realData.get(j).getMusic_list().size()==3
            &&funID.size()==3) {
                if (realData.get(j).getMusic_list().get(0).getFunc_id() == funID.get(0)
                        && realData.get(j).getMusic_list().get(1).getFunc_id() == funID.get(1)
                        && realData.get(j).getMusic_list().get(2).getFunc_id() == funID.get(2)) {
                    sleepMusicAdapter.updateProgress(j,updatePos);
                    break;
                }
            }else {
                if (realData.get(j).getFunc_id() == funID.get(0)){
                    sleepMusicAdapter.updateProgress(j,updatePos);
                    break;
                }
            }
        }
    }

    private void loadData() {
        CoHttp.api(HomeApi.class)
                .getHelpSleepMusic(musicScene,pageIndex)
                .cache("helpSleepMusic"+musicScene)
                .call(this, new CoCallBack<List<SelectMusicModel>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<SelectMusicModel> list) {
                        // A null or empty page returns before pageIndex++, so the next load-more
                        // asks for the same page again.
                        if (ListUtils.isEmpty(list))
                            return;

                        realData.addAll(list);

                        // Picks the first row whose func_id equals musicID. initSelectPos then
                        // receives musicID and musicType after the new data is set.
                        for(int i=0;i<realData.size();i++){
                            if (musicID == realData.get(i).getFunc_id()){
                                sleepMusicAdapter.setSelectPos(i);
                                break;
                            }
                        }
                        sleepMusicAdapter.setData(realData);
                        sleepMusicAdapter.initSelectPos(musicID, musicType);
                        // After pages 0 and 1 have loaded, this holds 2, which is the index the
                        // next load-more sends.
                        pageIndex++;
                    }

                    @Override
                    public void onCache(List<SelectMusicModel> cacheData) {

                    }

                    @Override
                    public void onError(CoApiError error) {

                    }

                    @Override
                    public void onComplete() {
                        // Both indicators are finished here because onError does nothing.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes through reloadData to reset the page index and default row, while
                // load-more calls loadData directly with the current index.
                reloadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }
        });
        sleepMusicAdapter.setPlayMusicListener(playMusicListener);
    }

    private void addDefaultModel(){
        // Clearing first keeps repeated reloads from stacking extra default rows or leftover
        // pages.
        realData.clear();
        // One Music_list part is made per stored default model, with func_type 2 and func_id equal
        // to the stored id.
        RealmList<MusicPlusBrainDefaultModel> localData=new BrainMusicDao(getContext()).queryAllDefaultModel();
        SelectMusicModel selectMusicModel=new SelectMusicModel();
        selectMusicModel.setTitle("夜雨助眠");
        List<SelectMusicModel.Music_list> selectList=new ArrayList<>();
        for (int i=0;i<localData.size();i++){
            SelectMusicModel.Music_list list=new SelectMusicModel.Music_list();
            list.setId(localData.get(i).getId());
            list.setFunc_id(localData.get(i).getId());
            list.setFunc_type(2);
            list.setMusic_volume(localData.get(i).getMusic_volume());
            list.setColor_music_plus(localData.get(i).getColor());
            list.setCurver(localData.get(i).getCurver());
            list.setMusicdesc(localData.get(i).getMusicdesc());
            list.setMusic_secret(localData.get(i).getMusic_secret());
            list.setMusicurl_etag(localData.get(i).getMusicurl_etag());
            list.setMusicurl_m4a(localData.get(i).getMusicurl_m4a());
            list.setMusicurl(localData.get(i).getMusicurl());
            list.setMusicurl_m4a_etag(localData.get(i).getMusicurl_etag_m4a());
            list.setResurl(localData.get(i).getResurlTrue());
            selectList.add(list);
        }
        selectMusicModel.setMusic_list(selectList);
        // The func_id of -1 marks this built-in row apart from rows returned by the server.
        selectMusicModel.setFunc_id(-1);
        realData.add(selectMusicModel);
    }

}
