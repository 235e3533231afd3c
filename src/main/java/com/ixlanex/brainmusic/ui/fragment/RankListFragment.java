/*
 * Shows two paged rankings of tracks, weekly and total, with the first three entries of the active
 * one drawn in a highlighted top area. getList requests a page from the rank endpoint, matches
 * each returned id to a MusicPlusBrainListModel stored in Realm, appends it to that tab's list and
 * advances that tab's page counter; setRankData copies the top three into model1 to model3 and
 * setRank draws them. A runnable polls the bound music service every 500 ms for three playing ids
 * and play flags, feeds both adapters and redraws the top area when something changed. Tapping a
 * top slot either posts a play event on OttoBus when the file is stored or downloads it, scaling
 * the inner ring with progress.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RankListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.RankListModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankListFragment extends BaseHandlerFragment {
    @Bind(R.id.rv_music_list)
    MyRecyclerView rvMusicList;
    @Bind(R.id.refresh_view)
    StressRefreshLayout refreshView;
    @Bind(R.id.rv_music_list_sum)
    MyRecyclerView rvMusicListSum;
    @Bind(R.id.refresh_view_sum)
    StressRefreshLayout refreshViewSum;
    @Bind(R.id.img_cycle_outside1)
    ImageView imgCycleOutside1;
    @Bind(R.id.img_cycle_inside1)
    ImageView imgCycleInside1;
    @Bind(R.id.dw_music_brain_icon1)
    ImageView dwMusicBrainIcon1;
    @Bind(R.id.tv_music_brain_title1)
    TextView tvMusicBrainTitle1;
    @Bind(R.id.tv_item_listen_rate1)
    TextView tvItemListenRate1;
    @Bind(R.id.img_cycle_outside2)
    ImageView imgCycleOutside2;
    @Bind(R.id.img_cycle_inside2)
    ImageView imgCycleInside2;
    @Bind(R.id.dw_music_brain_icon2)
    ImageView dwMusicBrainIcon2;
    @Bind(R.id.tv_music_brain_title2)
    TextView tvMusicBrainTitle2;
    @Bind(R.id.tv_item_listen_rate2)
    TextView tvItemListenRate2;
    @Bind(R.id.img_cycle_outside3)
    ImageView imgCycleOutside3;
    @Bind(R.id.img_cycle_inside3)
    ImageView imgCycleInside3;
    @Bind(R.id.dw_music_brain_icon3)
    ImageView dwMusicBrainIcon3;
    @Bind(R.id.tv_music_brain_title3)
    TextView tvMusicBrainTitle3;
    @Bind(R.id.tv_item_listen_rate3)
    TextView tvItemListenRate3;
    @Bind(R.id.tv_rank_week)
    TextView tvTabRankWeek;
    @Bind(R.id.tv_rank_sum)
    TextView tvTabRankSum;
    @Bind(R.id.layout_rank_list_top)
    MyRelativeLayout layoutTop;
    @Bind(R.id.img_head_phone1)
    ImageView imgHeadPhone1;
    @Bind(R.id.img_head_phone2)
    ImageView imgHeadPhone2;
    @Bind(R.id.img_head_phone3)
    ImageView imgHeadPhone3;
    /**
     * Each adapter is built in initView over one of the two lists below and is never given a new
     * list, so rows change only by getList mutating that same list and then calling
     * notifyDataSetChanged.
     */
    private RankListAdapter adapter;
    private RankListAdapter adapterSum;
    /**
     * Both lists start empty and are created with new, not read from Realm; getList fills them
     * with objects looked up in realm, week ranks in the first and total ranks in the second.
     */
    private RealmList<MusicPlusBrainListModel> listModelsWeek = new RealmList<>();
    private RealmList<MusicPlusBrainListModel> listModelsSum = new RealmList<>();
    /**
     * Read from the AppDarkMode preference in initView and replaced on each DarkMode event;
     * hideAnim uses it to choose the idle icon tint and both adapters receive it.
     */
    private boolean darkMode;
    /**
     * Also chooses the list, refresh layout and page counter that getList, setRankData and
     * checkTab work on; only 1 and 2 are ever assigned.
     */
    private int rankTabState = 1;//1为周排行，2为总排行


    public static RankListFragment newInstance() {
        RankListFragment fragment = new RankListFragment();
        return fragment;
    }

    /**
     * Acts only when switching away from the total tab. The week list is fetched from page 0 when
     * it is empty and otherwise reused as is, with only the top three redrawn, so switching tabs
     * never reloads cached data; a pull to refresh does that.
     */
    @OnClick(R.id.tv_rank_week)
    public void onClickRankWeek() {
        if (rankTabState != 1) {
            rankTabState = 1;
            checkTab();
            if (ListUtils.isEmpty(listModelsWeek)) {
                pageWeek = 0;
                getList();
            } else {
                setRankData();
            }

        }
    }

    /**
     * Mirror of onClickRankWeek for the total tab, using listModelsSum and pageSum.
     */
    @OnClick(R.id.tv_rank_sum)
    public void onClickRankSum() {
        if (rankTabState != 2) {
            rankTabState = 2;
            checkTab();
            if (ListUtils.isEmpty(listModelsSum)) {
                pageSum = 0;
                getList();
            } else {
                setRankData();
            }
        }
    }

    @Override
    protected void initView() {
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // Each list's adapter and layout manager are set up before any request so getList can
        // update rows as soon as results arrive, and checkTab shows the layout for the current tab
        // before the fetch.
        adapter = new RankListAdapter(getContext(), listModelsWeek);
        adapter.setDarkMode(darkMode);
        rvMusicList.setAdapter(adapter);
        rvMusicList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapterSum = new RankListAdapter(getContext(), listModelsSum);
        adapterSum.setDarkMode(darkMode);
        rvMusicListSum.setAdapter(adapterSum);
        rvMusicListSum.setLayoutManager(new LinearLayoutManager(getActivity()));
        checkTab();
        // BIND_AUTO_CREATE creates the service if needed, but serviceMusic stays null until
        // onServiceConnected runs; until then each run of the polling runnable throws inside its
        // try, is logged, and is rescheduled.
        Intent bindIntent = new Intent(getActivity(), MusicPlusBrainService.class);
        getActivity().bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);

        // Removing any queued run first keeps a second initView from starting a second polling
        // loop; the first run comes after 100 ms, and each run then queues the next.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 100);

        // && binds tighter than ||, so this reads as (week tab and week list empty) or (total tab
        // and total list empty); lists that survive a recreated view are not fetched again.
        if (rankTabState == 1 && ListUtils.isEmpty(listModelsWeek)
                || rankTabState == 2 && ListUtils.isEmpty(listModelsSum)) {
            getList();
        }
    }

    /**
     * Pull to refresh resets the tab's page to 0, which makes getList clear that list before
     * adding the new page; load more calls getList with the page untouched, so the next page is
     * appended. Both handlers go through getList, which reads rankTabState rather than which
     * layout fired, and checkTab keeps only the active tab's layout visible.
     */
    @Override
    protected void setListener() {
        refreshView.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageWeek = 0;
                getList();
            }

        });
        refreshView.setLoadingMinTime(3000);

        refreshViewSum.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageSum = 0;
                getList();
            }

        });
        refreshViewSum.setLoadingMinTime(3000);

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
        refreshViewSum.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected void handler(int state) {

    }

    /**
     * Only the REMOVE_ALL_CALLBACKS string is handled; it stops the 500 ms polling loop, which
     * restarts only when initView runs again. Any other string posted on the bus is ignored.
     */
    @Subscribe
    public void subString(String str) {
        switch (str) {
            case "REMOVE_ALL_CALLBACKS":
                handler.removeCallbacks(runnable);
                break;
        }
    }

    private void checkTab() {
        // The four colours are resolved from the activity theme on every call so the tabs follow a
        // theme switch; only resourceId is read, so each attribute must point to a colour resource
        // rather than a literal colour.
        Resources.Theme theme = getActivity().getTheme();
        TypedValue colorTabBg = new TypedValue();
        TypedValue colorTabBgSelected = new TypedValue();
        TypedValue colorTabText = new TypedValue();
        TypedValue colorTabTextSelected = new TypedValue();
        theme.resolveAttribute(R.attr.color_rank_list_tab_bg, colorTabBg, true);
        theme.resolveAttribute(R.attr.color_rank_list_tab_bg_selected, colorTabBgSelected, true);
        theme.resolveAttribute(R.attr.color_rank_list_tab_text, colorTabText, true);
        theme.resolveAttribute(R.attr.color_rank_list_tab_text_selected, colorTabTextSelected, true);
        // The selected tab gets the selected text and background pair and the other tab the plain
        // pair; only the matching refresh layout stays VISIBLE, and the other becomes GONE so it
        // takes no space and cannot be pulled.
        switch (rankTabState) {
            case 1:
                tvTabRankWeek.setTextColor(ContextCompat.getColor(getContext(), colorTabTextSelected.resourceId));
                tvTabRankWeek.setBackgroundColor(ContextCompat.getColor(getContext(), colorTabBgSelected.resourceId));
                tvTabRankSum.setTextColor(ContextCompat.getColor(getContext(), colorTabText.resourceId));
                tvTabRankSum.setBackgroundColor(ContextCompat.getColor(getContext(), colorTabBg.resourceId));
                refreshView.setVisibility(View.VISIBLE);
                refreshViewSum.setVisibility(View.GONE);
                break;
            case 2:
                tvTabRankSum.setTextColor(ContextCompat.getColor(getContext(), colorTabTextSelected.resourceId));
                tvTabRankSum.setBackgroundColor(ContextCompat.getColor(getContext(), colorTabBgSelected.resourceId));
                tvTabRankWeek.setTextColor(ContextCompat.getColor(getContext(), colorTabText.resourceId));
                tvTabRankWeek.setBackgroundColor(ContextCompat.getColor(getContext(), colorTabBg.resourceId));
                refreshViewSum.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * Zero-based page numbers sent as p, one per tab. A value of 0 means the next non-empty
     * response replaces the tab's list; each non-empty successful response increments the counter
     * of the tab that asked.
     */
    int pageWeek = 0;
    int pageSum = 0;

    /**
     * Builds the rank query from the active tab: p is that tab's page, order_type is the tab
     * number, and c and the ver header are fixed. For example, on the total tab after two pages
     * have loaded it sends p=2 and order_type=2 to the release server's music/rank path.
     */
    private void getList() {

        final int tabState = rankTabState;
        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/rank";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        if (rankTabState == 1) {
            content.put("p", String.valueOf(pageWeek));
        } else {
            content.put("p", String.valueOf(pageSum));
        }
        content.put("c", "100");
        content.put("order_type", String.valueOf(rankTabState));
        header.put("ver", "1");

        // Results come back through this JsonResultSubscriber; each override first calls super, so
        // the base class's handling runs before the code here.
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            // Both refresh layouts are completed whichever tab asked, so any spinning indicator
            // stops; the null checks cover a response that arrives after the views were unbound.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshView != null) {
                    refreshView.refreshComplete();
                }
                if (refreshViewSum != null) {
                    refreshViewSum.refreshComplete();
                }
            }

            // The refresh indicators are stopped before the status check, so they also stop when
            // status is not 1; in that case the lists and page counters are left as they were.
            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (refreshView != null) {
                    refreshView.refreshComplete();
                }
                if (refreshViewSum != null) {
                    refreshViewSum.refreshComplete();
                }
                // The tab is captured when the request is made, so results go to the tab that
                // asked for them.
                if (jsonResult.getStatus() == 1) {
                    // The data payload is written back to JSON text and parsed again to get a
                    // typed list of RankListModel.
                    List<RankListModel> rankList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), RankListModel.class);
                    // An empty page shows the no-more-data toast and returns before any clearing
                    // or counting, so a refresh that gets nothing back keeps the old list and the
                    // page counter stays where it was.
                    if (ListUtils.isEmpty(rankList)) {
                        Utils.showToast(RankListFragment.this.getContext(), R.string.str_no_more_data);
                        return;
                    } else {
                        if (tabState == 1) {
                            // Clearing on page 0 is what turns a pull to refresh or a first load
                            // into a replacement instead of an append.
                            if (pageWeek == 0) {
                                listModelsWeek.clear();
                            }
                        } else {
                            if (pageSum == 0) {
                                listModelsSum.clear();
                            }
                        }
                        for (RankListModel rankModel : rankList) {
                            try {
                                // Each rank entry is matched by numeric id to a stored
                                // MusicPlusBrainListModel and given the play count from the
                                // response. Any exception in that step, such as a non-numeric id
                                // or findFirst returning null for an id with no stored row, drops
                                // only that entry; the rest of the page is still added.
                                MusicPlusBrainListModel model = realm.where(MusicPlusBrainListModel.class).equalTo("id", Integer.valueOf(rankModel.getId())).findFirst();
                                model.setMusic_play_count(rankModel.getMusic_play_count());
                                if (tabState == 1) {
                                    listModelsWeek.add(model);
                                } else {
                                    listModelsSum.add(model);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // The top three are redrawn only for the first page and only if the user
                        // is still on the tab that asked, since later pages append below them. The
                        // counter still advances when the tab has changed, so a week response for
                        // page 0 arriving after a switch to total leaves pageWeek at 1 and the
                        // week list filled.
                        if (tabState == 1) {
                            if (pageWeek == 0 && tabState == rankTabState) {
                                setRankData();
                            }
                            pageWeek++;
                        } else {
                            if (pageSum == 0 && tabState == rankTabState) {
                                setRankData();
                            }
                            pageSum++;
                        }
                        // Both adapters are notified because the code does not track which list
                        // changed.
                        adapter.notifyDataSetChanged();
                        adapterSum.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * The entries shown in the three highlighted slots; set by setRankData and null while the
     * active list has fewer entries than the slot's position. A tap on a null slot does nothing.
     */
    private MusicPlusBrainListModel model1;
    private MusicPlusBrainListModel model2;
    private MusicPlusBrainListModel model3;


    /**
     * The first three entries of the active list become the highlighted slots above the list, and
     * setRank then redraws them. A slot with no entry is left null.
     */
    private void setRankData() {
        // With only two entries model3 becomes null and setRank returns before drawing, so the top
        // area keeps whatever it showed before.
        if (rankTabState == 1) {
            model1 = listModelsWeek.size() > 0 ? listModelsWeek.get(0) : null;
            model2 = listModelsWeek.size() > 1 ? listModelsWeek.get(1) : null;
            model3 = listModelsWeek.size() > 2 ? listModelsWeek.get(2) : null;
        } else {
            model1 = listModelsSum.size() > 0 ? listModelsSum.get(0) : null;
            model2 = listModelsSum.size() > 1 ? listModelsSum.get(1) : null;
            model3 = listModelsSum.size() > 2 ? listModelsSum.get(2) : null;
        }
        setRank();
    }

    /**
     * Time of the last accepted play tap on slot 1, in milliseconds; 0 lets the first tap through.
     */
    long lastClickItemTime1 = 0;

    /**
     * A stored file that is not locked is played by posting a BrainSingleModel and then
     * SendCheckTimer on OttoBus, at most once per 500 ms: taps at 1000 and 1300 ms give one post,
     * and a tap at 1600 ms gives another. A missing file that is not locked is downloaded when
     * online, otherwise a disconnect toast is posted. A locked entry does nothing.
     */
    @OnClick(R.id.layout_dw_music_brain_icon1)
    public void onClickIcon1() {
        if (model1 == null) {
            return;
        }
        boolean isExist = model1.isExist();
        if (isExist && !FenroRenUtils.isLock(model1)) {
            if (System.currentTimeMillis() - lastClickItemTime1 >= 500) {
                lastClickItemTime1 = System.currentTimeMillis();
                OttoBus.getInstance().post(new BrainSingleModel(model1, model1.getId()));
                OttoBus.getInstance().post("SendCheckTimer");
            }
        } else {
            if (!FenroRenUtils.isLock(model1)) {
                if (!NetUtils.isConnected(getContext())) {
                    OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_tips_disconnect_download_fail)));
                } else {
                    downLoadMusic(1, model1);
                }
            }
        }

    }

    /**
     * Slot 2 has its own timer, so taps on different slots do not throttle each other.
     */
    long lastClickItemTime2 = 0;

    /**
     * Same rules as onClickIcon1, applied to model2 and slot 2.
     */
    @OnClick(R.id.layout_dw_music_brain_icon2)
    public void onClickIcon2() {
        if (model2 == null) {
            return;
        }
        boolean isExist = model2.isExist();
        if (isExist && !FenroRenUtils.isLock(model2)) {
            if (System.currentTimeMillis() - lastClickItemTime2 >= 500) {
                lastClickItemTime2 = System.currentTimeMillis();
                OttoBus.getInstance().post(new BrainSingleModel(model2, model2.getId()));
                OttoBus.getInstance().post("SendCheckTimer");
            }
        } else {
            if (!FenroRenUtils.isLock(model2)) {
                if (!NetUtils.isConnected(getContext())) {
                    OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_tips_disconnect_download_fail)));
                } else {
                    downLoadMusic(2, model2);
                }
            }
        }

    }

    long lastClickItemTime3 = 0;

    /**
     * Same rules as onClickIcon1, applied to model3 and slot 3.
     */
    @OnClick(R.id.layout_dw_music_brain_icon3)
    public void onClickIcon3() {
        if (model3 == null) {
            return;
        }
        boolean isExist = model3.isExist();
        if (isExist && !FenroRenUtils.isLock(model3)) {
            if (System.currentTimeMillis() - lastClickItemTime3 >= 500) {
                lastClickItemTime3 = System.currentTimeMillis();
                OttoBus.getInstance().post(new BrainSingleModel(model3, model3.getId()));
                OttoBus.getInstance().post("SendCheckTimer");
            }
        } else {
            if (!FenroRenUtils.isLock(model3)) {
                if (!NetUtils.isConnected(getContext())) {
                    OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_tips_disconnect_download_fail)));
                } else {
                    downLoadMusic(3, model3);
                }
            }
        }

    }

    /**
     * Draws the three highlighted slots and decides their rings; nothing is drawn unless all three
     * models are set. Icons load through Glide at 60 by 60 with a placeholder, and each title and
     * play count comes from its model.
     */
    private void setRank() {
        if (model1 == null || model2 == null || model3 == null) {
            return;
        }
        Glide.with(getActivity()).load(model1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(dwMusicBrainIcon1);
        tvMusicBrainTitle1.setText(model1.getMusicdesc());
        tvItemListenRate1.setText(model1.getMusic_play_count());
        Glide.with(getActivity()).load(model2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(dwMusicBrainIcon2);
        tvMusicBrainTitle2.setText(model2.getMusicdesc());
        tvItemListenRate2.setText(model2.getMusic_play_count());
        Glide.with(getActivity()).load(model3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(dwMusicBrainIcon3);
        tvMusicBrainTitle3.setText(model3.getMusicdesc());
        tvItemListenRate3.setText(model3.getMusic_play_count());

        // A non-empty colour string must be in a form Color.parseColor accepts, for example
        // #RRGGBB, or this throws IllegalArgumentException; an empty one sets filter colour 0,
        // which is fully transparent and leaves the rings in their own colours.
        if (!TextUtils.isEmpty(model1.getColor_music_plus())) {
            imgCycleOutside1.setColorFilter(Color.parseColor(model1.getColor_music_plus()));
            imgCycleInside1.setColorFilter(Color.parseColor(model1.getColor_music_plus()));
        } else {
            imgCycleOutside1.setColorFilter(0);
            imgCycleInside1.setColorFilter(0);
        }
        if (!TextUtils.isEmpty(model2.getColor_music_plus())) {
            imgCycleOutside2.setColorFilter(Color.parseColor(model2.getColor_music_plus()));
            imgCycleInside2.setColorFilter(Color.parseColor(model2.getColor_music_plus()));
        } else {
            imgCycleOutside2.setColorFilter(0);
            imgCycleInside2.setColorFilter(0);
        }
        if (!TextUtils.isEmpty(model3.getColor_music_plus())) {
            imgCycleOutside3.setColorFilter(Color.parseColor(model3.getColor_music_plus()));
            imgCycleInside3.setColorFilter(Color.parseColor(model3.getColor_music_plus()));
        } else {
            imgCycleOutside3.setColorFilter(0);
            imgCycleInside3.setColorFilter(0);
        }

        // While any of the three playing ids is -1, as they are until a poll reads other values,
        // every ring is hidden without animation. Outside single play every ring shrinks. In
        // single play the first slot, checking 1 then 2 then 3, whose id matches a channel that is
        // playing gets the growing ring and the other two shrink; if model2 matches mode3Id with
        // isPlay3 true and model1 matches nothing, slot 2 is shown.
        if (mode1Id == -1
                || mode2Id == -1
                || mode3Id == -1
                ) {
            imgCycleOutside1.setVisibility(View.GONE);
            imgCycleInside1.setVisibility(View.GONE);
            imgCycleOutside2.setVisibility(View.GONE);
            imgCycleInside2.setVisibility(View.GONE);
            imgCycleOutside3.setVisibility(View.GONE);
            imgCycleInside3.setVisibility(View.GONE);
        } else if (!this.isSinglePlay) {
            hideAnim(imgCycleOutside1, imgCycleInside1, dwMusicBrainIcon1);
            hideAnim(imgCycleOutside2, imgCycleInside2, dwMusicBrainIcon2);
            hideAnim(imgCycleOutside3, imgCycleInside3, dwMusicBrainIcon3);
        } else {
            if (model1.getId() == mode1Id && isPlay1
                    || model1.getId() == mode2Id && isPlay2
                    || model1.getId() == mode3Id && isPlay3) {
                showAnim(imgCycleOutside1, imgCycleInside1, dwMusicBrainIcon1);
                hideAnim(imgCycleOutside2, imgCycleInside2, dwMusicBrainIcon2);
                hideAnim(imgCycleOutside3, imgCycleInside3, dwMusicBrainIcon3);
            } else if (model2.getId() == mode1Id && isPlay1
                    || model2.getId() == mode2Id && isPlay2
                    || model2.getId() == mode3Id && isPlay3) {
                showAnim(imgCycleOutside2, imgCycleInside2, dwMusicBrainIcon2);
                hideAnim(imgCycleOutside1, imgCycleInside1, dwMusicBrainIcon1);
                hideAnim(imgCycleOutside3, imgCycleInside3, dwMusicBrainIcon3);
            } else if (model3.getId() == mode1Id && isPlay1
                    || model3.getId() == mode2Id && isPlay2
                    || model3.getId() == mode3Id && isPlay3) {
                showAnim(imgCycleOutside3, imgCycleInside3, dwMusicBrainIcon3);
                hideAnim(imgCycleOutside2, imgCycleInside2, dwMusicBrainIcon2);
                hideAnim(imgCycleOutside1, imgCycleInside1, dwMusicBrainIcon1);
            } else {
                hideAnim(imgCycleOutside1, imgCycleInside1, dwMusicBrainIcon1);
                hideAnim(imgCycleOutside2, imgCycleInside2, dwMusicBrainIcon2);
                hideAnim(imgCycleOutside3, imgCycleInside3, dwMusicBrainIcon3);
            }
        }
    }

    /**
     * Parameter names refer to slot 1 but any slot's views are passed. Alphas and the white icon
     * tint are set on every call, while the 300 ms scale-up from 0 to 1 runs only when a ring is
     * not yet visible, so repeated calls from the polling loop do not restart it.
     */
    private void showAnim(ImageView imgCycleOutside1, ImageView imgCycleInside1, ImageView dwMusicBrainIcon1) {
        imgCycleOutside1.setAlpha(0.5f);
        imgCycleInside1.setAlpha(0.75f);
        dwMusicBrainIcon1.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        if (imgCycleOutside1.getVisibility() != View.VISIBLE
                || imgCycleInside1.getVisibility() != View.VISIBLE) {
            imgCycleOutside1.setVisibility(View.VISIBLE);
            imgCycleInside1.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imgCycleOutside1, "scaleX", 0, 1);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imgCycleOutside1, "scaleY", 0, 1);
            ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(imgCycleInside1, "scaleX", 0, 1);
            ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(imgCycleInside1, "scaleY", 0, 1);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
            animatorSet.start();
        }
    }

    /**
     * The idle icon tint depends on darkMode. The 300 ms shrink from 1 to 0 runs only while a ring
     * is visible and ends by making both rings INVISIBLE, so later calls skip the animation; rings
     * already GONE from setRank are left alone.
     */
    private void hideAnim(ImageView imgCycleOutside1, ImageView imgCycleInside1, ImageView dwMusicBrainIcon1) {
        imgCycleOutside1.setAlpha(0.5f);
        imgCycleInside1.setAlpha(0.75f);
        if (darkMode) {
            dwMusicBrainIcon1.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorTextDark));
        } else {
            dwMusicBrainIcon1.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorRoutine));
        }
        if (imgCycleOutside1.getVisibility() == View.VISIBLE
                || imgCycleInside1.getVisibility() == View.VISIBLE) {
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imgCycleOutside1, "scaleX", 1, 0);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imgCycleOutside1, "scaleY", 1, 0);
            ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(imgCycleInside1, "scaleX", 1, 0);
            ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(imgCycleInside1, "scaleY", 1, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2X, objectAnimator2Y);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // INVISIBLE keeps the rings' layout space, and the next showAnim sees them as
                    // not visible and grows them again.
                    imgCycleOutside1.setVisibility(View.INVISIBLE);
                    imgCycleInside1.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }
    }

    /**
     * Shows the tip dialog at most once, as recorded in preferences: the isFirstClickItem flag is
     * written as false before the dialog appears, so it stays off even if the app closes while the
     * dialog is open. Touches outside are ignored, and tapping the tip layout dismisses it.
     */
    private void showTipsFirstClick() {
        if (BaseApplicationLike.getInstance().sp.getBoolean("isFirstClickItem", true)) {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("isFirstClickItem", false).apply();

            View v = View.inflate(getContext(), R.layout.dialog_tips_first_click_item, null);

            final Dialog loadingDialog = new Dialog(getContext(), R.style.loading_dialog);
            Window window = loadingDialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.loading_dialog_animation);
            loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            v.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDialog.dismiss();
                }
            });

            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    /**
     * Stores the service proxy when the bind completes; a disconnect leaves serviceMusic
     * unchanged.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceMusic =
                    AIDL_MUSIC2.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    private AIDL_MUSIC2 serviceMusic;
    private Handler handler = new Handler();
    private boolean isSinglePlay = false;
    /**
     * Playing ids per channel 1 to 3 as last seen by the polling runnable, starting at -1; with
     * the isPlay flags they are compared on each run to detect changes and are read by setRank.
     */
    private int mode1Id = -1;
    private int mode2Id = -1;
    private int mode3Id = -1;
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;
    /**
     * Every run pushes the three playing ids and play flags to both adapters, stores the
     * single-play flag, and calls setRank only when some id or play flag differs from the cached
     * copy, so the top area is not redrawn every 500 ms. A change of isSinglePlay alone does not
     * set hasChange, so it reaches the rings at the next id or flag change.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                adapter.setNowPlayIds(
                        serviceMusic.playingId(1)
                        , serviceMusic.playingId(2)
                        , serviceMusic.playingId(3)
                );
                adapter.setPlay(serviceMusic.isPlay(1)
                        , serviceMusic.isPlay(2)
                        , serviceMusic.isPlay(3)
                );
                adapterSum.setNowPlayIds(
                        serviceMusic.playingId(1)
                        , serviceMusic.playingId(2)
                        , serviceMusic.playingId(3)
                );
                adapterSum.setPlay(serviceMusic.isPlay(1)
                        , serviceMusic.isPlay(2)
                        , serviceMusic.isPlay(3)
                );
                isSinglePlay = serviceMusic.isBrainSinglePlay();
                boolean hasChange = false;
                if (mode1Id != serviceMusic.playingId(1)) {
                    mode1Id = serviceMusic.playingId(1);
                    hasChange = true;
                }
                if (mode2Id != serviceMusic.playingId(2)) {
                    mode2Id = serviceMusic.playingId(2);
                    hasChange = true;
                }
                if (mode3Id != serviceMusic.playingId(3)) {
                    mode3Id = serviceMusic.playingId(3);
                    hasChange = true;
                }
                if (isPlay1 != serviceMusic.isPlay(1)) {
                    isPlay1 = serviceMusic.isPlay(1);
                    hasChange = true;
                }
                if (isPlay2 != serviceMusic.isPlay(2)) {
                    isPlay2 = serviceMusic.isPlay(2);
                    hasChange = true;
                }
                if (isPlay3 != serviceMusic.isPlay(3)) {
                    isPlay3 = serviceMusic.isPlay(3);
                    hasChange = true;
                }
                if (hasChange) {
                    setRank();
                }
            } catch (Exception e) {
                // Any failure, such as serviceMusic still null before the bind completes or a
                // remote call failing, is only logged.
                e.printStackTrace();
            }
            // Rescheduled outside the try so the loop survives errors; it stops only through
            // removeCallbacks in subString or onDestroyView.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Polling is stopped before the service is unbound so no queued run reaches the views after
     * they go away; unbindService is wrapped because it throws IllegalArgumentException when the
     * connection is not bound.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Stores the new mode and restyles this screen from the activity theme, which must already
     * reflect that mode for the resolved colours to match.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Re-resolves five theme colours and applies them to the top area, the tabs, both list
     * backgrounds and the attached rows, then hands darkMode to both adapters and refetches.
     */
    private void toggleThemeSetting() {
        TypedValue topBg = new TypedValue();
        TypedValue colorText = new TypedValue();
        TypedValue colorListBg = new TypedValue();
        TypedValue colorIconMainListTint = new TypedValue();
        TypedValue colorClose = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.rank_list_top_bg, topBg, true);
        theme.resolveAttribute(R.attr.color_main_list_text, colorText, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, colorListBg, true);
        theme.resolveAttribute(R.attr.color_main_list_icon_stop, colorIconMainListTint, true);
        theme.resolveAttribute(R.attr.color_main_left_right_menu, colorClose, true);

        layoutTop.setBackgroundResource(topBg.resourceId);
        tvMusicBrainTitle1.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
        tvMusicBrainTitle2.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
        tvMusicBrainTitle3.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
        tvItemListenRate1.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
        tvItemListenRate2.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
        tvItemListenRate3.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
        imgHeadPhone1.setColorFilter(ContextCompat.getColor(getContext(), colorText.resourceId));
        imgHeadPhone2.setColorFilter(ContextCompat.getColor(getContext(), colorText.resourceId));
        imgHeadPhone3.setColorFilter(ContextCompat.getColor(getContext(), colorText.resourceId));
        dwMusicBrainIcon1.setColorFilter(ContextCompat.getColor(getContext(), colorIconMainListTint.resourceId));
        dwMusicBrainIcon2.setColorFilter(ContextCompat.getColor(getContext(), colorIconMainListTint.resourceId));
        dwMusicBrainIcon3.setColorFilter(ContextCompat.getColor(getContext(), colorIconMainListTint.resourceId));
        // setRank runs after the icon tints above, and when all three models are set and the
        // playing ids are known, showAnim or hideAnim overwrite those tints with white or the
        // darkMode colour.
        checkTab();
        setRank();

        rvMusicList.setBackgroundResource(colorListBg.resourceId);
        refreshView.setBackgroundResource(colorListBg.resourceId);
        rvMusicListSum.setBackgroundResource(colorListBg.resourceId);
        refreshViewSum.setBackgroundResource(colorListBg.resourceId);

        // Only rows already attached to the RecyclerView are restyled, and only from child index 3
        // on, when more than three are attached and the week list has data.
        int childCount = rvMusicList.getChildCount();
        if (!(childCount <= 3) && !ListUtils.isEmpty(listModelsWeek)) {
            for (int i = 3; i < childCount; i++) {
                ViewGroup childView = (ViewGroup) rvMusicList.getChildAt(i);
                childView.setBackgroundResource(colorListBg.resourceId);

                ImageView icon = childView.findViewById(R.id.dw_music_brain_icon);
                icon.setColorFilter(ContextCompat.getColor(getContext(), colorIconMainListTint.resourceId));

                TextView tvContent = childView.findViewById(R.id.tv_item_rank_position);
                tvContent.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
                TextView tvListText = childView.findViewById(R.id.tv_item_rank_desc);
                tvListText.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
                TextView tvRate = childView.findViewById(R.id.tv_item_rank_play_count);
                tvRate.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
                ImageView imgHead = childView.findViewById(R.id.img_head_phone);
                imgHead.setColorFilter(ContextCompat.getColor(getContext(), colorText.resourceId));
            }
        }
        int childCountSum = rvMusicListSum.getChildCount();
        if (!(childCountSum <= 3) && !ListUtils.isEmpty(listModelsSum)) {
            for (int i = 3; i < childCountSum; i++) {
                ViewGroup childView = (ViewGroup) rvMusicListSum.getChildAt(i);
                childView.setBackgroundResource(colorListBg.resourceId);

                ImageView icon = childView.findViewById(R.id.dw_music_brain_icon);
                icon.setColorFilter(ContextCompat.getColor(getContext(), colorIconMainListTint.resourceId));

                TextView tvContent = childView.findViewById(R.id.tv_item_rank_position);
                tvContent.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
                TextView tvListText = childView.findViewById(R.id.tv_item_rank_desc);
                tvListText.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
                TextView tvRate = childView.findViewById(R.id.tv_item_rank_play_count);
                tvRate.setTextColor(ContextCompat.getColor(getContext(), colorText.resourceId));
                ImageView imgHead = childView.findViewById(R.id.img_head_phone);
                imgHead.setColorFilter(ContextCompat.getColor(getContext(), colorText.resourceId));
            }
        }
        // The new mode reaches both adapters before refreshRecyclerView runs on each list.
        adapter.setDarkMode(darkMode);
        adapterSum.setDarkMode(darkMode);
        refreshRecyclerView(rvMusicList);
        refreshRecyclerView(rvMusicListSum);
        // The page counters are not reset here, so on a tab whose first page has loaded this
        // requests page 1 and appends it rather than reloading page 0.
        getList();
    }

    /**
     * 下载音乐
     */
    private void downLoadMusic(final int modelPosition, final MusicPlusBrainListModel model) {
        // On a mobile connection without the cellularDataDownload preference, a dialog is shown
        // and the call returns; confirming stores the preference and calls downLoadMusic again,
        // which now passes this check. The slot's rings are then prepared with the inner ring at
        // scale 0, and FileDownloader writes the file to the model's real path while progress
        // grows the inner ring.
        if (NetUtils.isConnected(getActivity()) && !NetUtils.isWifi(getActivity())) {
            if (!BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
                Utils.showSettingCellularDataDownloadDialog(getActivity(), new Utils.OnDialogCommitClick() {
                    @Override
                    public void onClick() {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                        downLoadMusic(modelPosition, model);
                    }
                });
                return;
            }
        }

        String realPath = model.getRealPath();

        // modelPosition selects slot 1, 2 or 3; any other value prepares no rings and progress
        // updates nothing, but the download still runs.
        switch (modelPosition) {
            case 1:
                imgCycleOutside1.setVisibility(View.VISIBLE);
                imgCycleInside1.setVisibility(View.VISIBLE);
                imgCycleOutside1.setAlpha(0.5f);
                imgCycleInside1.setAlpha(0.75f);
                imgCycleInside1.setScaleX(0);
                imgCycleInside1.setScaleY(0);
                break;
            case 2:
                imgCycleOutside2.setVisibility(View.VISIBLE);
                imgCycleInside2.setVisibility(View.VISIBLE);
                imgCycleOutside2.setAlpha(0.5f);
                imgCycleInside2.setAlpha(0.75f);
                imgCycleInside2.setScaleX(0);
                imgCycleInside2.setScaleY(0);
                break;
            case 3:
                imgCycleOutside3.setVisibility(View.VISIBLE);
                imgCycleInside3.setVisibility(View.VISIBLE);
                imgCycleOutside3.setAlpha(0.5f);
                imgCycleInside3.setAlpha(0.75f);
                imgCycleInside3.setScaleX(0);
                imgCycleInside3.setScaleY(0);
                break;
        }


        List<DownLoadModel> downLoadModels = new ArrayList<>();
        // The listener receives the url, target path and etag for this one file.
        downLoadModels.add(new DownLoadModel(model.getTrueMusicUrl(), realPath, model.getTrueEtag()));
        FileDownloader.getImpl().create(model.getTrueMusicUrl())
                .setPath(realPath).setListener(new XinChaoFileDownloadListener(getContext(), downLoadModels) {
            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The cast makes this a float division: 3,000,000 of 12,000,000 bytes gives 0.25,
                // where int division would stay 0 until the end.
                float process = (float) soFarBytes / totalBytes;

                switch (modelPosition) {
                    case 1:
                        imgCycleInside1.setScaleX(process);
                        imgCycleInside1.setScaleY(process);
                        break;
                    case 2:
                        imgCycleInside2.setScaleX(process);
                        imgCycleInside2.setScaleY(process);
                        break;
                    case 3:
                        imgCycleInside3.setScaleX(process);
                        imgCycleInside3.setScaleY(process);
                        break;
                }
            }

            @Override
            public void totalProgress(float totalProgress) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                // The Realm write runs between begin and commit on the fragment's realm and stores
                // the result of isExist in realExist; the same play and SendCheckTimer events as a
                // tap on a stored file follow, then setRank redraws the rings.
                realm.beginTransaction();
                model.setRealExist(model.isExist());
                realm.insertOrUpdate(model);
                realm.commitTransaction();
                OttoBus.getInstance().post(new BrainSingleModel(model, model.getId()));
                OttoBus.getInstance().post("SendCheckTimer");
                setRank();
            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                // Failure only posts a toast and redraws; setRank then decides the rings again as
                // it does after a poll.
                OttoBus.getInstance().post(new ToastModel(RankListFragment.this.getStringRes(R.string.str_tips_download_fail)));
                setRank();
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                // Posts two toasts in order, the etag failure and then the general download
                // failure.
                OttoBus.getInstance().post(new ToastModel(RankListFragment.this.getStringRes(R.string.str_tips_download_file_etag_fail)));
                OttoBus.getInstance().post(new ToastModel(RankListFragment.this.getStringRes(R.string.str_tips_download_fail)));
                setRank();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }
        }).start();
    }

    /**
     * Opened when the fragment is constructed and closed in onDestroy rather than onDestroyView,
     * so getList and download callbacks can use it across view recreation; Realm instances are
     * tied to the thread that opened them.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    public void onDestroy() {
        // The check skips the close when realm is null or already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
