/*
 * Shows the current player queue as a list inside a panel and lets the user page in more items of
 * the same source from the server. initView reads the player's FpInfo (source id, tag id, title,
 * load-more flag) from the music controller, builds the adapter over beans and scrolls to the
 * playing item after a delay. The first onMusicChange then fills beans from the controller's play
 * list, and every call marks the playing row. Pull to refresh and load more both go through
 * loadData, which picks an endpoint by fpId and converts each response into AudioBean rows through
 * one of the process methods. The more label opens a screen chosen by the same fpId, and a tap on
 * the background closes the host activity.
 */
package com.ixlanex.brainmusic.view.player.fragment;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.bean.GoodNightDetail;
import com.fenroren.commonlib.bean.db.PlayListModel;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.AutrRmdInfo;
import com.fenroren.sleeplist.bean.CreationInfo;
import com.fenroren.sleeplist.bean.GuideInfo;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.FpInfo;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.view.player.adapter.PlayerPlayListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * MusicFragment delivers player state through onMusicChange, onProgressChange and onDownloadState;
 * the two refresh listener interfaces let this one instance serve both the pull-down refresh and
 * the load-more of refreshLayout.
 */
public class PlayerCurrentListFragment extends MusicFragment
        implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Source kinds compared against fpId from FpInfo; the title switch, loadData and
     * onViewClickedMore each branch on them. Values run 1 to 9 and then 11.
     */
    public static final int FP_ID_STAR = 1;
    public static final int FP_ID_GUIDE = 2;
    public static final int FP_ID_RADIO = 3;
    public static final int FP_ID_DREAM = 4;
    public static final int FP_ID_CREATION = 5;
    public static final int FP_ID_RECOMMEND = 6;
    public static final int FP_ID_HISTORY = 7;
    public static final int FP_ID_COURSES = 8;
    public static final int FP_ID_NOISE_PLAY_LIST = 9; // 我的白噪播放列表
    public static final int FP_ID_IDOL = 11;

    private PlayerPlayListAdapter adapter;
    /**
     * Set by the first onMusicChange, so the controller's play list is copied into beans only
     * once; later calls only move the playing marker.
     */
    private boolean hasInit = false;
    /**
     * True when FpInfo reports a positive load-more count; stays false if reading FpInfo fails,
     * which leaves load more switched off.
     */
    private boolean canLoadMore;
    private FpInfo fpInfo;
    /**
     * Rows handed to the adapter. The controller's play list and each page from the server are
     * appended here, and a refresh empties it only once new data has arrived.
     */
    private List<AudioBean> beans = new ArrayList();
    /**
     * Stays -1 until initView reads FpInfo. -1 matches no constant, so loadData then only stops
     * the indicators and the more label does nothing.
     */
    private int fpId = -1;
    private int fpTagId = -1;
    private String fpTitle;

    /**
     * Filled by the view binder in onCreateView and set to null again in onDestroyView.
     */
    TextView tvTitle;
    TextView tvMore;
    RelativeLayout layoutTitle;
    RecyclerView rvList;
    StressRefreshLayout refreshLayout;

    @Override
    public int initLayoutRes() {
        return R.layout.layout_player_list_current;
    }

    @Override
    protected void handler(int id) {

    }

    /**
     * A background tap closes the whole host activity, not just this fragment.
     */
    public void onClickBg() {
        getActivity().finish();
    }

    /**
     * The first call copies the controller's current play list into beans. A RemoteException
     * leaves the list empty, yet hasInit is still set below, so the copy is not tried again.
     */
    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        if (!hasInit) {
            try {
                beans.addAll(musicController.getPlayList());
                adapter.notifyDataSetChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        hasInit = true;
        // 以下是刷新当前播放正在哪个item
        String uniq = "";
        boolean isPlay = false;
        // A null state leaves uniq at its initial value and isPlay false before they go to the
        // adapter.
        if (playStateCurrent != null) {
            // A brain entry builds its key from all three ids and counts as playing if any track
            // plays; any other entry uses only id1 and the first play flag.
            if (playStateCurrent.isBrain()) {
                uniq = playStateCurrent.getId1() + playStateCurrent.getId2() + playStateCurrent.getId3()+ "";
                isPlay = playStateCurrent.isAnyPlay();
            } else {
                uniq = playStateCurrent.getId1() + "";
                isPlay = playStateCurrent.isPlay1();
            }
        }
        // The adapter receives the key and play flag on every call, not only the first.
        adapter.setAudioUniq(uniq, isPlay);
    }

    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStateList) {

    }

    /**
     * Page size used by the paging arithmetic below; a subclass can override it.
     */
    protected int pageCount() {
        return 10;
    }

    /**
     * Zero-based index of the last page that beans already covers. With pageCount 10: 25 rows give
     * 25/10 = 2 with remainder 5, so page 2; 20 rows give 2 with remainder 0, stepped down to page
     * 1; no rows give 0.
     */
    public int currentPage() {
        if (beans.size() == 0) {
            return 0;
        }

        int size = beans.size();

        int currentPage = size / pageCount();
        if (size % pageCount() == 0) {
            currentPage-=1;
        }

        return currentPage;
    }

    /**
     * Page requested by load more: 0 for an empty list, otherwise currentPage plus one. With 20
     * rows that is 1 + 1 = 2; with 25 rows it is 2 + 1 = 3.
     */
    public int getQueryPage() {
        return currentPage() + (ListUtils.isEmpty(beans) ? 0 : 1);
    }

    @Override
    protected void initView() {
        // Any failure while reading FpInfo is only printed. That leaves fpInfo null or partly read
        // and the ids at -1, and the adapter below is still built with whatever fpInfo holds.
        try {
            fpInfo = XinChaoMusicHelper.musicController.getFpInfo();
            fpId = fpInfo.getFpId();
            fpTagId = fpInfo.getTag_id();
            fpTitle = fpInfo.getFpTitle();
            canLoadMore = fpInfo.getCanLoadMore() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter gets beans, the dark-theme flag and fpInfo; each later change to beans is
        // followed by notifyDataSetChanged.
        adapter = new PlayerPlayListAdapter(getContext(), beans, DarkThemeUtils.isDark(), fpInfo);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        // A title from FpInfo wins. Otherwise a fixed text is picked by fpId, and ids not listed
        // here keep whatever the layout shows.
        if (!TextUtils.isEmpty(fpTitle)) {
            tvTitle.setText(fpTitle);
        } else {
            switch (fpId) {
                case FP_ID_CREATION:
                    tvTitle.setText("眠友创作");
                    break;
                case FP_ID_DREAM:
                    tvTitle.setText("每日梦境");
                    break;
                case FP_ID_GUIDE:
                    tvTitle.setText("舒眠引导");
                    break;
                case FP_ID_STAR:
                    tvTitle.setText("爱豆哄睡");
                    break;
                case FP_ID_RADIO:
                    tvTitle.setText("晚安电台");
                    break;
                case FP_ID_RECOMMEND:
                    tvTitle.setText("官方推荐");
                    break;
            }
        }

        // The scroll to the playing position waits 1000 ms, and any failure in reading that
        // position is only printed.
        Utils.delayLoad(1000, new Utils.OnDelayListener() {
            @Override
            public void onDelay() {
                try {
                    int currentListPosition = XinChaoMusicHelper.musicController.getCurrentListPosition();
                    rvList.smoothScrollToPosition(currentListPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads canLoadMore, which initView sets, so it must run after initView to see the real value.
     * Refresh is always on; load more is enabled and given a listener only when the source allows
     * it.
     */
    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(canLoadMore);
        if (canLoadMore) {
            refreshLayout.setOnLoadMoreListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are looked up in the view that super.onCreateView returns, so binding has to
        // come after that call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so nothing may touch them after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Refresh asks for page 0 and replaces the list once data arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * Load more asks for the page after the rows already held.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    /**
     * Every case asks for page 0 on refresh or getQueryPage otherwise and passes fpTagId, except
     * the creation endpoint, which takes only the page. beans is cleared only inside onSuccess,
     * and onComplete stops both the refresh and the load-more indicator because the same callback
     * serves both modes.
     */
    private void loadData(boolean isRefresh) {
        switch (fpId) {
            case FP_ID_STAR:
                CoHttp.api(SleepListApi.class)
                        .starlightList(isRefresh ? 0 : getQueryPage(), fpTagId)
                        .call(this, new SimpleCallBack<List<CoaxStarInfo.StarInfoBean>>() {

                            @Override
                            public void onSuccess(List<CoaxStarInfo.StarInfoBean> data) {
                                if (isRefresh) {
                                    beans.clear();
                                }
                                processStarList(data);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        });
                break;
            case FP_ID_GUIDE:
                CoHttp.api(SleepListApi.class)
                        .guides(isRefresh ? 0 : getQueryPage(), fpTagId)
                        .call(this, new SimpleCallBack<List<GuideInfo>>() {

                            @Override
                            public void onSuccess(List<GuideInfo> data) {
                                if (isRefresh) {
                                    beans.clear();
                                }
                                processGuideList(data);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        });
                break;
            case FP_ID_RADIO:
                CoHttp.api(SleepListApi.class)
                        .brocasts(isRefresh ? 0 : getQueryPage(), fpTagId)
                        .call(this, new SimpleCallBack<List<GoodNightDetail>>() {

                            @Override
                            public void onSuccess(List<GoodNightDetail> data) {
                                if (isRefresh) {
                                    beans.clear();
                                }
                                processRadioList(data);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        });
                break;
            // Dream items share the GuideInfo type and are converted by processGuideList.
            case FP_ID_DREAM:
                CoHttp.api(SleepListApi.class)
                        .dreams(isRefresh ? 0 : getQueryPage(), fpTagId)
                        .call(this, new SimpleCallBack<List<GuideInfo>>() {

                            @Override
                            public void onSuccess(List<GuideInfo> data) {
                                if (isRefresh) {
                                    beans.clear();
                                }
                                processGuideList(data);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        });
                break;
            // This endpoint takes no tag id.
            case FP_ID_CREATION:
                CoHttp.api(SleepListApi.class)
                        .creation(isRefresh ? 0 : getQueryPage())
                        .call(this, new SimpleCallBack<List<CreationInfo>>() {

                            @Override
                            public void onSuccess(List<CreationInfo> data) {
                                if (isRefresh) {
                                    beans.clear();
                                }
                                processCreationList(data);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        });
                break;
            case FP_ID_RECOMMEND:
                CoHttp.api(SleepListApi.class)
                        .autrRecmmdList(isRefresh ? 0 : getQueryPage(), fpTagId)
                        .call(this, new SimpleCallBack<List<AutrRmdInfo>>() {

                            @Override
                            public void onSuccess(List<AutrRmdInfo> data) {
                                if (isRefresh) {
                                    beans.clear();
                                }
                                processRecommendList(data);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        });
                break;
            // Idol items reuse the star bean type and processStarList.
            case FP_ID_IDOL:
                CoHttp.api(SleepListApi.class)
                        .idols(isRefresh ? 0 : getQueryPage(), fpTagId)
                        .call(this, new SimpleCallBack<List<CoaxStarInfo.StarInfoBean>>() {
                            @Override
                            public void onSuccess(List<CoaxStarInfo.StarInfoBean> data) {
                                if (isRefresh) {
                                    beans.clear();
                                }
                                processStarList(data);
                            }

                            @Override
                            public void onComplete() {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        });
                break;
            // Sources without an endpoint here (history, courses, noise play list, unset) only
            // stop the indicators so the refresh UI does not keep running.
            default:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
        }
    }

    /**
     * Maps each star to an AudioBean with function type 29, the avatar as picture and a fixed
     * description, then appends the batch and redraws the list. data must not be null, since the
     * loop iterates it directly.
     */
    private void processStarList(List<CoaxStarInfo.StarInfoBean> data) {
        List<AudioBean> tempList = new ArrayList<>();
        for (CoaxStarInfo.StarInfoBean bean : data) {
            AudioBean audioBean = new AudioBean();
            audioBean.setId(bean.getStar_id());
            audioBean.setName(bean.getStar_name());
            audioBean.setFuncType(29);
            audioBean.setAlbumPic(bean.getStar_avatar());
            audioBean.setDescription("爱豆哄睡");
            tempList.add(audioBean);
        }
        beans.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Guide and dream items become function type 4 rows. The name comes from the music description
     * and the description from the category name, so every item needs category info; vip is set
     * when needvip is positive.
     */
    private void processGuideList(List<GuideInfo> data) {
        List<AudioBean> tempList = new ArrayList<>();
        for (GuideInfo guide : data) {
            AudioBean audioBean = new AudioBean();
            audioBean.setId(guide.getId());
            audioBean.setName(guide.getMusicdesc());
            audioBean.setDescription(guide.getCategory_info().getCategory_name());
            audioBean.setFuncType(4);
            audioBean.setAlbumPic(guide.getResurl());
            audioBean.setVip1(guide.getNeedvip() > 0);
            tempList.add(audioBean);
        }
        beans.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Broadcasts become function type 25 rows with the cover as picture and a fixed description.
     */
    private void processRadioList(List<GoodNightDetail> data) {
        List<AudioBean> tempList = new ArrayList<>();
        for (GoodNightDetail good : data) {
            AudioBean audioBean = new AudioBean();
            audioBean.setId(good.getBroadcast_id());
            audioBean.setName(good.getBroadcast_title());
            audioBean.setFuncType(25);
            audioBean.setAlbumPic(good.getBroadcast_cover());
            audioBean.setDescription("晚安电台");
            tempList.add(audioBean);
        }
        beans.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each creation becomes one three-track row: track i of article_music fills id, name, color,
     * icon, volume and vip slot i, so every item must carry at least three tracks or get(2)
     * throws. Module type 5 and the article id mark the source, and the function type comes from
     * the first track.
     */
    private void processCreationList(List<CreationInfo> data) {
        List<AudioBean> tempList = new ArrayList<>();
        for (CreationInfo creation : data) {
            AudioBean audioBean = new AudioBean();

            audioBean.setId(creation.getArticle_music().get(0).getId());
            audioBean.setId2(creation.getArticle_music().get(1).getId());
            audioBean.setId3(creation.getArticle_music().get(2).getId());

            audioBean.setName(creation.getArticle_title());
            audioBean.setFuncType(creation.getArticle_music().get(0).getFunc_type());
            audioBean.setModuleType(5);
            audioBean.setModuleId(creation.getArticle_id());
            audioBean.setBrainName1(creation.getArticle_music().get(0).getMusicdesc());
            audioBean.setBrainName2(creation.getArticle_music().get(1).getMusicdesc());
            audioBean.setBrainName3(creation.getArticle_music().get(2).getMusicdesc());
            audioBean.setBrainColor1(creation.getArticle_music().get(0).getColor_music_plus());
            audioBean.setBrainColor2(creation.getArticle_music().get(1).getColor_music_plus());
            audioBean.setBrainColor3(creation.getArticle_music().get(2).getColor_music_plus());
            audioBean.setBrainIcon1(creation.getArticle_music().get(0).getResurl());
            audioBean.setBrainIcon2(creation.getArticle_music().get(1).getResurl());
            audioBean.setBrainIcon3(creation.getArticle_music().get(2).getResurl());
            audioBean.setVolume1(creation.getArticle_music().get(0).getMusic_volume());
            audioBean.setVolume2(creation.getArticle_music().get(1).getMusic_volume());
            audioBean.setVolume3(creation.getArticle_music().get(2).getMusic_volume());
            // All three tracks start enabled, at speed 1.0 and pitch 0.
            audioBean.setPlay1(true);
            audioBean.setPlay2(true);
            audioBean.setPlay3(true);
            // A track counts as vip when its coin price is above zero.
            audioBean.setVip1(creation.getArticle_music().get(0).getNeedcoin() > 0);
            audioBean.setVip2(creation.getArticle_music().get(1).getNeedcoin() > 0);
            audioBean.setVip3(creation.getArticle_music().get(2).getNeedcoin() > 0);
            audioBean.setSpeed1(1.0f);
            audioBean.setSpeed2(1.0f);
            audioBean.setSpeed3(1.0f);
            audioBean.setPitch1(0f);
            audioBean.setPitch2(0f);
            audioBean.setPitch3(0f);
            tempList.add(audioBean);
        }
        beans.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same three-track mapping as processCreationList, but reads recommend_music, takes
     * the picture from the original cover and narrows the recommend id to int with a cast for the
     * module id.
     */
    private void processRecommendList(List<AutrRmdInfo> data) {
        List<AudioBean> tempList = new ArrayList<>();
        for (AutrRmdInfo creation : data) {
            AudioBean audioBean = new AudioBean();

            audioBean.setId(creation.getRecommend_music().get(0).getId());
            audioBean.setId2(creation.getRecommend_music().get(1).getId());
            audioBean.setId3(creation.getRecommend_music().get(2).getId());
            audioBean.setName(creation.getRecommend_name());
            audioBean.setFuncType(creation.getRecommend_music().get(0).getFunc_type());
            audioBean.setAlbumPic(creation.getRecommend_cover_origin());
            audioBean.setBrainName1(creation.getRecommend_music().get(0).getMusicdesc());
            audioBean.setBrainName2(creation.getRecommend_music().get(1).getMusicdesc());
            audioBean.setBrainName3(creation.getRecommend_music().get(2).getMusicdesc());
            audioBean.setBrainColor1(creation.getRecommend_music().get(0).getColor_music_plus());
            audioBean.setBrainColor2(creation.getRecommend_music().get(1).getColor_music_plus());
            audioBean.setBrainColor3(creation.getRecommend_music().get(2).getColor_music_plus());
            audioBean.setBrainIcon1(creation.getRecommend_music().get(0).getResurl());
            audioBean.setBrainIcon2(creation.getRecommend_music().get(1).getResurl());
            audioBean.setBrainIcon3(creation.getRecommend_music().get(2).getResurl());
            audioBean.setVolume1(creation.getRecommend_music().get(0).getMusic_volume());
            audioBean.setVolume2(creation.getRecommend_music().get(1).getMusic_volume());
            audioBean.setVolume3(creation.getRecommend_music().get(2).getMusic_volume());
            audioBean.setModuleId((int) creation.getRecommend_id());
            audioBean.setModuleType(5);
            audioBean.setPlay1(true);
            audioBean.setPlay2(true);
            audioBean.setPlay3(true);
            audioBean.setVip1(creation.getRecommend_music().get(0).getNeedcoin() > 0);
            audioBean.setVip2(creation.getRecommend_music().get(1).getNeedcoin() > 0);
            audioBean.setVip3(creation.getRecommend_music().get(2).getNeedcoin() > 0);
            audioBean.setSpeed1(1.0f);
            audioBean.setSpeed2(1.0f);
            audioBean.setSpeed3(1.0f);
            audioBean.setPitch1(0f);
            audioBean.setPitch2(0f);
            audioBean.setPitch3(0f);
            tempList.add(audioBean);
        }
        beans.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the full list for the current source. The route and extras depend on fpId, and an fpId
     * that matches no case does nothing.
     */
    public void onViewClickedMore() {

        switch (fpId) {
            // Idol and star open the same route and differ only in default_tag_id, 1 for idol and
            // 2 for star, with fpTagId as the inner tag.
            case FP_ID_IDOL:
                ARouter.getInstance()
                        .build("/sleeplist/aiol")
                        .withInt("default_tag_id", 1)
                        .withInt("inner_tag_id", fpTagId)
                        .navigation();
                break;
            case FP_ID_STAR:
                ARouter.getInstance()
                        .build("/sleeplist/aiol")
                        .withInt("default_tag_id", 2)
                        .withInt("inner_tag_id", fpTagId)
                        .navigation();
                break;
            case FP_ID_GUIDE:
                ARouter.getInstance()
                        .build("/sleeplist/guides")
                        .withInt("default_tag_id", fpTagId)
                        .navigation();
                break;
            case FP_ID_RADIO:
                ARouter.getInstance()
                        .build("/sleeplist/nightvideo")
                        .withInt("default_tag_id", fpTagId)
                        .navigation();
                break;
            case FP_ID_DREAM:
                ARouter.getInstance()
                        .build("/sleeplist/dreams")
                        .withInt("default_tag_id", fpTagId)
                        .navigation();
                break;
            // Creation and recommend share one route and are told apart by tag_id 2 and 3.
            case FP_ID_CREATION:
                ARouter.getInstance()
                        .build("/sleeplist/whitenoise")
                        .withInt("tag_id", 2)
                        .navigation();
                break;
            case FP_ID_RECOMMEND:
                ARouter.getInstance()
                        .build("/sleeplist/whitenoise")
                        .withInt("tag_id", 3)
                        .navigation();
                break;
            case FP_ID_HISTORY:
                ARouter.getInstance()
                        .build("/mys/playhistory")
                        .navigation();
                break;
            // The courses screen takes the tag as a long category id.
            case FP_ID_COURSES:
                ARouter.getInstance()
                        .build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                        .withLong("category_id", fpTagId)
                        .navigation();
                break;
            case FP_ID_NOISE_PLAY_LIST:
                try {
                    // The play list id is the module id of the audio now playing. A
                    // RemoteException from the controller is only printed and skips navigation.
                    int playListId = XinChaoMusicHelper.musicController.getCurrentAudioBean().getModuleId();
                    // The lookup runs on the io scheduler and its result is handled on the main
                    // thread, where navigation happens.
                    PlayListRepository.instance()
                            .getPlayListModelByID(playListId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<PlayListModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                // Any emitted model opens the play list screen by id; the model
                                // itself is not read.
                                @Override
                                public void onNext(PlayListModel playListModel) {
                                    ARouter.getInstance()
                                            .build("/activity/NewPlayListActivity")
                                            .withInt("id", playListId)
                                            .navigation();
                                }

                                // A failed lookup is the not-found path: id 1 has its own screen,
                                // and any other id gets a centered toast.
                                @Override
                                public void onError(Throwable e) {
                                    if (playListId == 1) { // 默认脑波播单
                                        ARouter.getInstance()
                                                .build("/activity/DefaultBrainPlayListActivity")
                                                .navigation();
                                    } else {
                                        ToastUtils.showCenterMsg("无此播单");
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
