/*
 * Shows a paged, tag-filtered grid of recommended music combinations and keeps their play state in
 * step with a bound music service. initView binds the service and, when the hosting intent carries
 * a recommend id, fetches that single recommendation, stores its tracks in Realm and may offer a
 * purchase dialog. Once the service connects, the brain list is initialised and queryListRecommend
 * either loads page 0 from the server or filters the loaded items against Realm and starts a 500
 * ms polling runnable. Each loaded page upserts its tracks into Realm asynchronously, then either
 * switches to a tag requested over the event bus or re-runs the query. Paging index, current tag
 * and both lists are shared and mutated by bus events, network callbacks and Realm callbacks.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeMusicRecommendRecyclerAdapter;
import com.ixlanex.brainmusic.adapter.RecommendTagAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicRecommend;
import com.ixlanex.brainmusic.model.RecommendModel;
import com.ixlanex.brainmusic.model.RecommendTag;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class RecommendFragment extends BaseHandlerFragment {
    /**
     * The tag adapter is given this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<RecommendTag> recommendTags = new ArrayList<>();

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    protected void initView() {
        Intent bindIntent = new Intent(getActivity(), MusicPlusBrainService.class);
        // BIND_AUTO_CREATE starts the service if needed; serviceMusic stays null until
        // onServiceConnected, and that callback is what triggers the first list query.
        getActivity().bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);
        tagAdapter = new RecommendTagAdapter(getContext(), recommendTags);
        rvTag.setAdapter(tagAdapter);

        // Both layout managers are built once and swapped by the toggle; the collapsed horizontal
        // one is installed first, matching tagIsOpen being false.
        lmTagsOpen = new FlowLayoutManager();
        tagsDecoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen10px));
        lmTagsClose = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTag.setLayoutManager(lmTagsClose);

        ((SimpleItemAnimator) rvRecommend.getItemAnimator()).setSupportsChangeAnimations(false);

        // An id of 0, which is also the default when the extra is absent, makes getSingleMusic do
        // nothing.
        getSingleMusic(getActivity().getIntent().getIntExtra("recommend_id", 0));
    }

    @OnClick(R.id.layout_tags_more)
    public void onClickToggleTagLayoutManager() {
        // The flag is flipped before branching, so the branch applies the new state: expanded
        // means flow layout plus spacing and the arrow turned 180 degrees.
        tagIsOpen = !tagIsOpen;
        if (tagIsOpen) {
            //FlowLayout
            rvTag.addItemDecoration(tagsDecoration);
            rvTag.setLayoutManager(lmTagsOpen);
            imgTagsMore.setRotation(180);
        } else {
            //Horizontal
            rvTag.removeItemDecoration(tagsDecoration);
            // The decoration is removed here to pair with the add in the open branch; RecyclerView
            // keeps every added decoration, so adding without removing would stack the spacing on
            // each toggle.
            rvTag.setLayoutManager(lmTagsClose);
            imgTagsMore.setRotation(0);
        }
    }

    private void getSingleMusic(int recommend_id) {
        if (recommend_id != 0) {
            String url = FenroRenConfig.getReleaseServer(getContext()) + "music/recommend/detail";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            // The detail endpoint takes the id as a query value and the header ver=1, the same
            // header the list request sends.
            content.put("recommend_id", String.valueOf(recommend_id));
            header.put("ver", "1");
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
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
                    // Only status 1 is acted on; any other status leaves things to the base
                    // subscriber.
                    if (jsonResult.getStatus() == 1) {
                        // The data is turned back into JSON text and parsed so it can be read as a
                        // MusicRecommend.
                        final MusicRecommend recommend = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MusicRecommend.class);
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (MusicRecommend.RecommendMusicBean recommendMusicBean : recommend.getRecommend_music()) {
                                    // createOrUpdateObjectFromJson replaces an existing row with
                                    // the same primary key, so fetching the same recommendation
                                    // twice does not duplicate tracks.
                                    realm.createOrUpdateObjectFromJson(MusicPlusBrainListModel.class, JSON.toJSONString(recommendMusicBean));
                                }
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The track lookup and possible dialog run 500 ms after the write
                                // commits rather than directly inside the success callback.
                                Utils.delayLoad(500, new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        jumpVoiceById(recommend);
                                    }
                                });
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
    }

    private void jumpVoiceById(MusicRecommend recommend) {
        RealmList<MusicPlusBrainListModel> brainList = new RealmList();
        for (MusicRecommend.RecommendMusicBean tempmodel : recommend.getRecommend_music()) {
            try {
                // Each track is read back by id on this fragment's realm; the catch swallows query
                // exceptions, so a failed lookup only leaves that track out of brainList.
                brainList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", tempmodel.getId()).findFirst());
            } catch (Exception ex) {

            }
        }
        // Only a combination of exactly three tracks is handled, which is what lets the check
        // below index positions 0 to 2.
        if (brainList.size() == 3) {
            recommend.setRealmList(brainList);
            // A track needs payment when needcoin is "1" and noneNormalUrl is true; if any of the
            // three does, the loop below picks the first such track to offer.
            if (("1".equals(brainList.get(0).getNeedcoin()) && brainList.get(0).noneNormalUrl())
                    || ("1".equals(brainList.get(1).getNeedcoin()) && brainList.get(1).noneNormalUrl())
                    || ("1".equals(brainList.get(2).getNeedcoin()) && brainList.get(2).noneNormalUrl())) {
                MusicPlusBrainListModel tempModel = null;
                for (MusicPlusBrainListModel temp : recommend.getRealmList()) {
                    if ("1".equals(temp.getNeedcoin()) && temp.noneNormalUrl()) {
                        tempModel = temp;
                        break;
                    }

                }
                if (tempModel == null) {
                    return;
                }
                new PayGoodsDialog(getContext(), getActivity(), 2, tempModel.getResurl(), tempModel.getMusicdesc() + "(该组合含付费内容)", tempModel.getPrice(), tempModel.getPrice_origin(), String.valueOf(tempModel.getFunc_type()), String.valueOf(tempModel.getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                    @Override
                    public void unlockSuccess() {
                        // After a successful unlock, the brain list is re-initialised and page 0
                        // is reloaded as a refresh, replacing the current items.
                        FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                            @Override
                            public void onFinish() {
                                startIndex = 0;
                                loadRecommendList(startIndex, size, true);
                            }
                        });
                    }
                }).show();
            }

        }
    }

    @Override
    protected void setListener() {
        refreshRecommend.setPtrHandler(recommendListRefreshHandler);
        refreshRecommend.setLoadingMinTime(3000);
        // Load-more asks for page startIndex without clearing, appending to listRecommend;
        // startIndex was advanced by each earlier successful page.
        rvRecommend.setOnLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecommendList(startIndex, size, false);
            }
        });
        // The adapter is given listRecommend itself, so every change to that list must be followed
        // by one of the adapter's notify calls.
        recommendAdapter = new HomeMusicRecommendRecyclerAdapter(0, getActivity(), listRecommend);
        rvRecommend.setAdapter(recommendAdapter);
        // Two-column grid.
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void handler(int msg) {

    }

    @Subscribe
    public void subDarkMode(DarkMode mode) {
        TypedValue bgcolor = new TypedValue();
        TypedValue closeImg = new TypedValue();
        TypedValue wavesImg = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.color_main_list_bg, bgcolor, true);
        getActivity().getTheme().resolveAttribute(R.attr.color_main_left_right_menu, closeImg, true);
        getActivity().getTheme().resolveAttribute(R.attr.img_main_list_wave, wavesImg, true);
        // The list background comes from the resource that the current theme's attribute resolves
        // to, so the grid follows a dark-mode theme change.
        rvRecommend.setBackgroundResource(bgcolor.resourceId);

    }

    @Subscribe
    public void subString(String value) {
        // Commands arrive as plain strings over the bus; strings not listed here are ignored.
        switch (value) {
            case "REMOVE_ALL_CALLBACKS":
                handler.removeCallbacks(runnable);
                break;
            case "recommendAdapterNotifyDataSetChanged":
                if (recommendAdapter != null) {
                    recommendAdapter.notifyDataSetChanged2();
                }
                break;
            case "startRecommendRunnable":
                // Cancelling before posting keeps a single polling chain; run reposts itself, so
                // posting twice would double the update rate.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500);
                break;
            case "loginSuccess":
                // refreshRecommend belongs to the view, so the refresh is skipped when the
                // fragment has no view.
                if (getView() != null) {
                    refreshRecommend.autoRefresh();
                }
                break;
        }

    }

    @Bind(R.id.refresh_recommend)
    StressRefreshLayout refreshRecommend;
    @Bind(R.id.rv_music_brain_recommend)
    MyRecyclerView rvRecommend;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @Bind(R.id.rv_tag)
    RecyclerView rvTag;
    @Bind(R.id.img_tags_more)
    ImageView imgTagsMore;
    @Bind(R.id.vp_empty)
    ViewPager vpEmpty;
    private FlowLayoutManager lmTagsOpen;
    private LinearLayoutManager lmTagsClose;
    /**
     * True when tags are shown in flow layout, false for the single horizontal row.
     */
    private boolean tagIsOpen = false;
    private RecommendTagAdapter tagAdapter;
    private String[] mTabEntities;

    /**
     * Tag sent as tag_id; it starts at 0, and a refresh with tag 0 is the only refresh that
     * replaces an already loaded tag list.
     */
    private int currentTag;
    private AIDL_MUSIC2 serviceMusic;
    private SpaceItemDecoration tagsDecoration;
    /**
     * Handles the music service binding; the query runs only if the fragment still has a view and
     * activity, since brain-list loading may finish after the fragment is detached.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // Any pending poll is cancelled here; queryListRecommend reposts it once list data is
            // ready.
            handler.removeCallbacks(runnable);
            FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                @Override
                public void onFinish() {
                    if (RecommendFragment.this.getView() != null && RecommendFragment.this.getActivity() != null) {
                        queryListRecommend(false);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * startIndex is the next page number sent as p; size is sent as c, so each request asks for up
     * to 100 items.
     */
    int startIndex = 0;
    private int size = 100;

    XinChaoRefreshHandler recommendListRefreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Pull-to-refresh re-initialises the brain list first, then reloads page 0 with
            // isRefresh true so the grid is replaced, not appended.
            FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                @Override
                public void onFinish() {
                    startIndex = 0;
                    loadRecommendList(startIndex, size, true);
                }
            });

        }
    };

    /**
     * Does nothing without a view or activity, because the callbacks below touch views and the
     * activity context.
     */
    private void loadRecommendList(int page, int size, boolean isRefresh) {
        if (getView() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // Offline: the refresh spinner is stopped, a disconnect toast is posted on the bus, and
        // the empty layout is shown only when nothing has been loaded yet.
        if (!NetUtils.isConnected(getActivity())) {
            if (refreshRecommend != null && refreshRecommend.isRefreshing()) {
                refreshRecommend.refreshComplete();
            }
            try {
                OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_tips_disconnect)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (ListUtils.isEmpty(listRecommend)) {
                layoutEmptyView.setVisibility(View.VISIBLE);
            }
            return;
        }

        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/recommend";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        // p is the page, c the page size and tag_id the current tag filter.
        content.put("p", String.valueOf(page));
        content.put("c", String.valueOf(size));
        content.put("tag_id", String.valueOf(currentTag));

        HttpUtils.getByMap(getActivity(), url, content, header, new JsonResultSubscriber(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error only the refresh spinner is stopped; startIndex and the list stay as
                // they were, so the same page can be requested again.
                if (refreshRecommend != null && refreshRecommend.isRefreshing()) {
                    refreshRecommend.refreshComplete();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (refreshRecommend != null && refreshRecommend.isRefreshing()) {
                    refreshRecommend.refreshComplete();
                }
                if (1 == jsonResult.getStatus()) {
                    RecommendModel recommendModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), RecommendModel.class);
                    // An empty recommend_list leaves the page index, list and tags untouched, so
                    // load-more keeps requesting the same page once the server returns no items.
                    if (!ListUtils.isEmpty(recommendModel.getRecommend_list())) {
                        if (!ListUtils.isEmpty(recommendModel.getRecommend_tags())) {
                            // The tag list is replaced only when nothing is loaded yet or on a
                            // refresh of tag 0, so paging or switching tags keeps the existing
                            // tags; it is then sorted ascending by tag_index.
                            if (ListUtils.isEmpty(recommendTags) || (isRefresh && "0".equals(content.get("tag_id")))) {
                                recommendTags.clear();
                                recommendTags.addAll(recommendModel.getRecommend_tags());

                                Collections.sort(recommendTags, new Comparator<RecommendTag>() {
                                    @Override
                                    public int compare(RecommendTag o1, RecommendTag o2) {
                                        return o1.getTag_index().compareTo(o2.getTag_index());
                                    }
                                });
                            }
                        }
                        // The tag is taken back from the request parameters, so the highlight
                        // matches the tag this response belongs to even if currentTag changed
                        // meanwhile.
                        setTag(Integer.parseInt(content.get("tag_id")));
                        // Example: a refresh sends p=0, success makes startIndex 1, and the next
                        // load-more sends p=1.
                        startIndex++;
                        if (isRefresh) {
                            listRecommend.clear();
                        }
                        listRecommend.addAll(recommendModel.getRecommend_list());
                        // The tracks of every recommendation on the page are flattened into one
                        // list for a single Realm write.
                        List<MusicRecommend.RecommendMusicBean> recommendMusicList = new ArrayList<>();
                        for (MusicRecommend recommendItem : recommendModel.getRecommend_list()) {
                            recommendMusicList.addAll(recommendItem.getRecommend_music());
                        }
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (MusicRecommend.RecommendMusicBean recommend : recommendMusicList) {
                                    MusicPlusBrainListModel musicModel = null;
                                    try {
                                        musicModel = realm.where(MusicPlusBrainListModel.class).equalTo("id", recommend.getId()).findFirst();
                                    } catch (Exception ex) {

                                    }
                                    if (musicModel == null) {
                                        // Unknown tracks are inserted from their JSON form.
                                        realm.createObjectFromJson(MusicPlusBrainListModel.class, JSON.toJSONString(recommend));
                                    } else {
                                        // A stored track is overwritten only when the server's
                                        // curver is higher; with server 3 and stored 2 the url,
                                        // description, colour, resource url and etag are replaced,
                                        // while an equal or lower version leaves the row as it is.
                                        if (recommend.getCurver() > musicModel.getCurver()) {
                                            musicModel.setMusicurl(recommend.getMusicurl());
                                            musicModel.setMusicdesc(recommend.getMusicdesc());
                                            musicModel.setCurver(recommend.getCurver());
                                            musicModel.setColor_music_plus(recommend.getColor_music_plus());
                                            musicModel.setResurl(recommend.getResurl());
                                            musicModel.setMusicurl_etag(recommend.getMusicurl_etag());
                                        }

                                    }
                                }
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // This success callback can run after the view is destroyed, so it
                                // stops there.
                                if (RecommendFragment.this.getView() == null) {
                                    return;
                                }
                                // A tag id queued from the bus wins: currentTag is set to -1 so
                                // onClickTag's inequality check passes even for the tag already
                                // shown. If the id is not among the tags, it stays queued and
                                // queryListRecommend is skipped.
                                if (temptagId > -1 && !ListUtils.isEmpty(recommendTags)) {
                                    for (int i = 0; i < recommendTags.size(); i++) {
                                        if (recommendTags.get(i).getTag_id() == temptagId) {
                                            currentTag = -1;

                                            onClickTag(recommendTags.get(i));
                                            temptagId = -1;
                                            return;
                                        }
                                    }
                                    return;
                                }

                                // Otherwise a queued tag index is applied when it is within range;
                                // in every other case the index is reset and the query filters the
                                // list, hides the empty view and restarts polling.
                                if (recommendTagPage > -1 && !ListUtils.isEmpty(recommendTags) && recommendTagPage < recommendTags.size()) {
                                    onClickTag(recommendTags.get(recommendTagPage));
                                    recommendTagPage = -1;
                                } else {
                                    recommendTagPage = -1;
                                    queryListRecommend(isRefresh);
                                }
                            }
                        });
                    }
                }

            }
        });
    }

    private List<MusicRecommend> listRecommend = new ArrayList<>();
    private HomeMusicRecommendRecyclerAdapter recommendAdapter;

    //其他页面点击tab会传一个page值，rvTag刷新后点击选择tab
    int recommendTagPage = -1;

    @Subscribe
    public void bindRecommend(RecommendPage page) {
        // If no tags are loaded yet, the index stays stored and is applied in the next successful
        // page's Realm callback.
        recommendTagPage = page.getPage();
        if (recommendTagPage != -1 && !ListUtils.isEmpty(recommendTags)) {
            onClickTag(recommendTags.get(recommendTagPage));
            recommendTagPage = -1;
        }
    }

    //话题推荐由外部触发打开某个tag时，先缓存tagID，刷新列表后即时切换到tagId
    private int temptagId = -1;

    @Subscribe
    public void bindRecommendTagId(RecommendTagId id) {
        temptagId = id.getTagId();
        // When the tag is found, the queued id is cleared before onClickTag so the later page
        // callback does not switch again; any queued page index is dropped too.
        if (temptagId != -1 && !ListUtils.isEmpty(recommendTags)) {
            for (int i = 0; i < recommendTags.size(); i++) {
                if (recommendTags.get(i).getTag_id() == id.getTagId()) {
                    temptagId = -1;
                    onClickTag(recommendTags.get(i));
                    recommendTagPage = -1;
                    return;
                }
            }
            return;
        }
    }

    @Subscribe
    public void onClickTag(RecommendTag tag) {
        // Selecting the current tag again does nothing; another tag clears the grid at once and
        // reloads page 0 for it as a refresh.
        if (tag.getTag_id() != currentTag) {
            setTag(tag.getTag_id());

            listRecommend.clear();
            recommendAdapter.notifyDataSetChanged();
            startIndex = 0;
            loadRecommendList(startIndex, size, true);
        }
    }

    /**
     * Keeps the adapter's highlighted tag and the tag_id sent with requests in step.
     */
    private void setTag(int tag_id) {
        tagAdapter.setTagId(tag_id);
        currentTag = tag_id;
    }

    private Handler handler = new Handler();
    /**
     * Every 500 ms pushes the service's timer progress and duration plus volume, playing id and
     * play flag for channels 1 to 3 into the adapter. Any exception, including a null serviceMusic
     * before the service connects, is printed and the loop still reposts itself.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                recommendAdapter.setPlayingTime(serviceMusic.getBrainTimerProgress(), serviceMusic.getBrainTimerDuration());
                recommendAdapter.setVolume(serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3));
                recommendAdapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                recommendAdapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            handler.postDelayed(this, 500);
        }
    };

    /**
     * One Realm instance is created with the fragment, used for the main-thread queries here and
     * closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();

    private void queryListRecommend(boolean isReload) {
        // With nothing loaded, the query becomes a page-0 fetch; otherwise the loaded items are
        // filtered against Realm, shown, and polling restarts after 500 ms.
        if (ListUtils.isEmpty(listRecommend)) {
            startIndex = 0;
            loadRecommendList(startIndex, size, true);
        } else {
            processingData();
            try {
                layoutEmptyView.setVisibility(View.GONE);
            } catch (Exception ex) {

            }
            recommendAdapter.notifyDataSetChanged2();

            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
        }
    }

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Attaches each recommendation's tracks found in Realm to it. Any recommendation with fewer
     * than three found tracks is removed, the scan restarts from the start by recursion, and the
     * outer loop stops. Example: for [A with 3, B with 2, C with 3], B is removed at index 1, the
     * recursive call handles A and C, and the first call then breaks.
     */
    private void processingData() {
        for (int i = 0; i < listRecommend.size(); i++) {
            RealmList<MusicPlusBrainListModel> brainList = new RealmList();
            for (MusicRecommend.RecommendMusicBean tempmodel : listRecommend.get(i).getRecommend_music()) {
                try {
                    MusicPlusBrainListModel found = realm.where(MusicPlusBrainListModel.class).equalTo("id", tempmodel.getId()).findFirst();
                    if (found != null) {
                        brainList.add(found);
                    }
                } catch (Exception ex) {

                }
            }
            if (brainList.size() < 3) {
                listRecommend.remove(i);
                processingData();
                break;
            }
            listRecommend.get(i).setRealmList(brainList);
        }
    }

    @OnClick(R.id.tv_empty_view_add_new)
    public void onClickReload() {
        // Triggers the same refresh handler a pull-down gesture would.
        refreshRecommend.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Polling stops with the view because the runnable touches the adapter; the unbind is
        // wrapped in a try so a failed unbind does not stop super.onDestroyView.
        handler.removeCallbacks(runnable);
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * A pager adapter with a fixed page count, each page a new EmptyFragment.
     */
    private class EmptyAdapter extends FragmentPagerAdapter {
        int size;

        public EmptyAdapter(FragmentManager fm, int size) {
            super(fm);
            this.size = size;
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Fragment getItem(int position) {
            return EmptyFragment.newInstance();
        }
    }

}
