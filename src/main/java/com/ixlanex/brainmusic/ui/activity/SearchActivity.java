/*
 * Runs the search screen. Typing drives a debounced title lookup, and submitting a keyword records
 * it in Realm history and fetches grouped full results, paged when a category is chosen. A config
 * request supplies the default hint, the category chips, the hot keywords and an ad image; until
 * it arrives, checkType does nothing. funcType holds the chosen category, with -1 meaning none,
 * and it decides paging, which local groups from the assets or stored collections are mixed in,
 * and the list mode. The lists behind the adapters are changed in place and then notified, and an
 * Otto bus event carrying a type id switches category and re-runs the last search.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.jaeger.library.StatusBarUtil;
import com.library.flowlayout.FlowLayoutManager;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.PlayAudioHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.HistoryPlayListAdapter;
import com.ixlanex.brainmusic.adapter.InstantSearchAdapter;
import com.ixlanex.brainmusic.adapter.SearchAdapter;
import com.ixlanex.brainmusic.adapter.search.SearchItemClickMore;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.InstantSearchModel;
import com.ixlanex.brainmusic.model.SearchConfig;
import com.ixlanex.brainmusic.model.SearchHistory;
import com.ixlanex.brainmusic.model.SearchModel;
import com.ixlanex.brainmusic.model.search.AlarmSearch;
import com.ixlanex.brainmusic.model.search.BrainCollectSearch;
import com.ixlanex.brainmusic.model.search.BrainRecommendSearch;
import com.ixlanex.brainmusic.model.search.BrainSearch;
import com.ixlanex.brainmusic.model.search.BrainTagSearch;
import com.ixlanex.brainmusic.model.search.CoaxSearch;
import com.ixlanex.brainmusic.model.search.CommunityTopicSearch;
import com.ixlanex.brainmusic.model.search.FunctionSearch;
import com.ixlanex.brainmusic.model.search.HumanSearch;
import com.ixlanex.brainmusic.model.search.HumanTagSearch;
import com.ixlanex.brainmusic.model.search.RadioSearch;
import com.ixlanex.brainmusic.model.search.SleepPrepareSearch;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchActivity extends BaseHandlerActivity {


    /**
     * Views filled by SearchActivity$$ViewBinder when ButterKnife.bind runs in onCreate; they are
     * non-private so the binder can assign them.
     */
    MyImageView imgTopBgFloat;
    MyImageView imgSearchFloat;
    TextView iconPlayHistoryFloat;
    RelativeLayout layoutSearchFloat;
    RecyclerView rvListAssign;
    RecyclerView rvListRecommendKeywords;
    SDRoundImageView imgSearchAd;
    RecyclerView rvListHistoryKeywords;
    EditText etSearchTextFloat;
    RecyclerView rvSearchInstant;
    MyRecyclerView rvSearch;
    StressRefreshLayout layoutRefresh;
    IconTextView iconBack;
    IconTextView imgClear;
    RelativeLayout layoutSearchClear;    //删除关键字按钮
    LinearLayout layoutSearchDefault;
    IconTextView iconClearSearchHistory;
    TextView tvEmptyViewAddNew;
    LinearLayout layoutEmptyView;
    TextView tvEmptyViewAddNew2;
    LinearLayout layoutEmptyView2;

    TextView tv_history_item_title;
    View history_container;

    /**
     * Set while a full search request is in flight. searchDetail ignores new calls until onNext or
     * onError clears it, so a second submit or load-more during a request does nothing.
     */
    private boolean isSearching = false;
    private SearchConfig config;
    /**
     * Next page for searches within a category. searchDetail(String) resets it to 0, it is sent as
     * p only when funcType >= 0, and it grows only when a response has items. Example: page 0
     * returns 20 items, page becomes 1, and the next load-more asks for p=1.
     */
    private int page = 0;

    /**
     * These chip lists are the very lists handed to the flow adapters in initView; they are
     * refilled in place, never replaced, so the adapters keep seeing them.
     */
    private List<String> flowListRecommend = new ArrayList<>();
    private List<String> flowListHistory = new ArrayList<>();
    private List<String> flowListAssign = new ArrayList<>();
    private SearchFlowAdapter adapterAssign;
    private SearchFlowAdapter adapterHistory;
    private SearchFlowAdapter adapterRecommend;
    /**
     * Selected category. -1 is the default screen; values from the config or a bus event are sent
     * as func_type when >= 0. searchDetail also handles -2 and -3, the ids of the groups built by
     * searchFunction and searchCollect.
     */
    private int funcType = -1;
    private boolean darkMode;

    private Handler handler = new Handler();
    /**
     * Instant lookup, debounced: onTextChanged cancels this runnable and posts it again one second
     * after each change, so only text left alone for a second is sent. It clears the old
     * suggestions first and reads the field at run time, not at post time.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            instantSearchList.clear();
            instantSearchAdapter.notifyDataSetChanged();
            searchInstant(etSearchTextFloat.getText().toString());
        }
    };
    /**
     * Last keyword sent to a full search; load-more and category changes re-use it.
     */
    private String currentSearchKeyWord;
    private InstantSearchAdapter instantSearchAdapter;
    private List<InstantSearchModel> instantSearchList = new ArrayList<>();
    private SearchAdapter searchAdapter;
    private List<SearchModel> searchList = new ArrayList<>();
    private FlowLayoutManager managerAssign;
    private FlowLayoutManager managerHistory;
    private FlowLayoutManager managerRecommend;

    /**
     * Up to the ten newest history entries, refreshed by the listener in querySearchHistory; the
     * history chips show flowListHistory, which is rebuilt from this list.
     */
    private RealmList<SearchHistory> listKeyWord = new RealmList<>();

    /**
     * The hint is replaced only when the config's default content is non-empty; otherwise the
     * current hint stays.
     */
    private void loadHintConfig() {
        if (config != null && config.getInput_default() != null && !TextUtils.isEmpty(config.getInput_default().getContent())) {
            etSearchTextFloat.setHint(config.getInput_default().getContent());
        }
    }

    /**
     * One button acts as submit or cancel, as its label from onTextChanged shows. With text it
     * runs a fresh search. With an empty field the condition holds only for funcType -1, so the
     * default screen closes the activity, while any other category, -2 and -3 included, is reset
     * to the default screen.
     */
    public void onClickCancel() {
        if (!TextUtils.isEmpty(etSearchTextFloat.getText().toString())) {
            searchDetail(etSearchTextFloat.getText().toString());
        } else {
            if (funcType < 0 && funcType >= -1) {
                finish();
            } else {
                onClickSelectFuncBack();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme comes from the stored dark-mode flag and must be set before setContentView,
        // because views take their styling from the theme when they are inflated.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_search);
        // Binding must follow setContentView so the ids exist. The activity stays on the Otto bus
        // until onDestroy, so onSubSearchItemClickMore receives events in between.
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
        etSearchTextFloat.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Switches to a category sent over the bus: sets funcType and the hint, updates the header,
     * and re-runs the search with the last keyword, or with the field's text if there is none.
     * searchDetail(String) resets page to 0, and an empty keyword only ends the refresh.
     */
    @Subscribe
    public void onSubSearchItemClickMore(SearchItemClickMore event){
        funcType = event.getType_id();
        etSearchTextFloat.setHint(event.getType_name());
        checkType();
        if (!TextUtils.isEmpty(currentSearchKeyWord)) {
            searchDetail(currentSearchKeyWord);
        } else {
            searchDetail(etSearchTextFloat.getText().toString());
        }
    }

    /**
     * Clearing the text fires onTextChanged, which hides the result panes and the clear button and
     * cancels any pending instant lookup.
     */
    public void onClickClearSearch() {
        etSearchTextFloat.setText("");
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off; the refresh layout serves only load-more paging.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        layoutRefresh.setEnableRefresh(false);
        instantSearchAdapter = new InstantSearchAdapter(this, instantSearchList);
        rvSearchInstant.setAdapter(instantSearchAdapter);
        rvSearchInstant.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this, searchList);
        rvSearch.setAdapter(searchAdapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));

        // The third argument is the type SearchFlowAdapter switches on: 2 for history, 0 for hot
        // keywords, 1 for categories. It picks the item layout and what a click does.
        adapterHistory = new SearchFlowAdapter(this, flowListHistory, 2);
        adapterRecommend = new SearchFlowAdapter(this, flowListRecommend, 0);
        adapterAssign = new SearchFlowAdapter(this, flowListAssign, 1);
        managerAssign = new FlowLayoutManager();
        managerHistory = new FlowLayoutManager();
        managerRecommend = new FlowLayoutManager();
        rvListHistoryKeywords.setAdapter(adapterHistory);
        rvListRecommendKeywords.setAdapter(adapterRecommend);
        rvListAssign.setAdapter(adapterAssign);
        rvListHistoryKeywords.setLayoutManager(managerHistory);
        rvListRecommendKeywords.setLayoutManager(managerRecommend);
        rvListAssign.setLayoutManager(managerAssign);
        // History comes from Realm and the config from the server, each on its own; the category
        // and hot-keyword chips stay empty until the config response arrives.
        querySearchHistory();

        loadSearchConfig();

        // Looks up the current user's last played item. The subscribe block stores it in
        // mPlayHistoryModel and emits its title, or an empty string when there is none; the
        // consumer shows the title or a fallback label.
        CommonUtils.warpRxsub(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                        PlayHistoryModel history = HistoryRepository.instance().queryLastByUserId(UserInfoRepository.instance().getUserId());
                        if (history != null) {
                            mPlayHistoryModel = history;
                            emitter.onNext(history.getTitle());
                        } else {
                            emitter.onNext("");
                        }

                        emitter.onComplete();
                    }
                }, new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        if (CommonUtils.isNotEmpty(s)) {
                            tv_history_item_title.setText(s);
                        } else {
                            tv_history_item_title.setText("没有播放历史记录");
                        }
                    }
                }
        );

        // A tap plays the stored item through PlayAudioHelper; until the lookup above has found
        // one, mPlayHistoryModel is null and the tap does nothing.
        history_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayHistoryModel != null) {
                    //播放
                    PlayAudioHelper.play(mPlayHistoryModel.getId(), new HistoryPlayListAdapter(mPlayHistoryModel));
                }
            }
        });
    }

    private PlayHistoryModel mPlayHistoryModel;

    public void onClickPlayHistoryMore() {
        ARouter.getInstance().build("/mys/playhistory").navigation();
    }

    /**
     * Back to the default screen. funcType returns to -1 before checkType, so the default panel
     * and hint come back, and clearing the text then fires onTextChanged to hide old results.
     */
    public void onClickSelectFuncBack() {
        funcType = -1;
        checkType();
        etSearchTextFloat.setText("");
    }


    /**
     * Switches the header between the default panel and the category view. It returns without
     * change while config is null, so a category picked before the config loads leaves the layout
     * as it was.
     */
    private void checkType() {
        if (config == null) {
            return;
        }
        if (funcType == -1) {
            layoutSearchDefault.setVisibility(View.VISIBLE);
            iconBack.setVisibility(View.GONE);
            loadHintConfig();
            return;
        }
        layoutSearchDefault.setVisibility(View.GONE);
        iconBack.setVisibility(View.VISIBLE);
    }

    /**
     * Only a response with status 1 is used. A Serializable searchHint extra in the launching
     * intent replaces the server's default input before loadSearchConfigLocal fills the chips and
     * the ad.
     */
    private void loadSearchConfig() {
        String url = FenroRenConfig.getUrl(this, "search/config");
        Map<String, String> paramMaps = new HashMap<>();
        Map<String, String> headerMaps = new HashMap<>();
        paramMaps.put("a", "a");
        headerMaps.put("ver", "1");
        HttpUtils.getByMap(this, url, paramMaps, headerMaps, new JsonResultSubscriber(this) {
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
                    return;
                }
                // The data is re-serialised and parsed into SearchConfig. config is assigned
                // before the null check, so a null parse leaves config null and every path that
                // needs it stays inactive.
                config = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), SearchConfig.class);
                if (config == null) {
                    return;
                }
                if (getIntent().getSerializableExtra("searchHint") != null) {
                    SearchConfig.InputDefaultBean inputDefaultBean = (SearchConfig.InputDefaultBean) getIntent().getSerializableExtra("searchHint");
                    config.setInput_default(inputDefaultBean);
                }
                loadSearchConfigLocal();
            }
        });
    }

    /**
     * The chips are rebuilt in the order of the config's func_type and search_hot lists;
     * SearchFlowAdapter relies on that order when it maps a clicked position back to a config
     * entry.
     */
    private void loadSearchConfigLocal() {
        loadHintConfig();
        flowListAssign.clear();
        for (SearchConfig.FuncTypeBean funcTypeBean : config.getFunc_type()) {
            flowListAssign.add(funcTypeBean.getType_name());
        }
        adapterAssign.notifyDataSetChanged();

        flowListRecommend.clear();
        for (SearchConfig.SearchHotBean searchHotBean : config.getSearch_hot()) {
            flowListRecommend.add(searchHotBean.getKeyword());
        }
        adapterRecommend.notifyDataSetChanged();

        if (config.getSearch_photo() != null
                && !TextUtils.isEmpty(config.getSearch_photo().getImg())
                && !TextUtils.isEmpty(config.getSearch_photo().getImg())) {
            imgSearchAd.setCurrMode(2);
            imgSearchAd.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));
            if (config.getSearch_photo().getImg_apng() == 1) {
                ApngImageLoader.getInstance().displayApng(config.getSearch_photo().getImg(), imgSearchAd,
                        new ApngImageLoader.ApngConfig(0
                                , true));
            } else {
                Glide.with(this)
                        .load(config.getSearch_photo().getImg())
                        .apply(new RequestOptions().centerCrop())
                        .into(imgSearchAd);
            }

        }
        // The listener is set even when no photo is configured, so the handler checks for one. A
        // meta, when present, goes to AppJumpUtils with the link; otherwise a non-empty link opens
        // WebViewActivity; otherwise nothing happens.
        imgSearchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (config.getSearch_photo() == null) {
                    return;
                }
                if (config.getSearch_photo().getMeta() != null) {
                    AppJumpUtils.jump(SearchActivity.this, config.getSearch_photo().getMeta(), config.getSearch_photo().getLink());
                } else if (!TextUtils.isEmpty(config.getSearch_photo().getLink())) {
                    startActivity(new Intent(SearchActivity.this, WebViewActivity.class)
                            .putExtra("webViewUrl", config.getSearch_photo().getLink()));
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Load-more pages only within a category (funcType >= 0) and uses the last keyword;
        // otherwise it just ends the loading indicator.
        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (funcType >= 0) {
                    searchDetail(currentSearchKeyWord, true);
                } else {
                    layoutRefresh.refreshComplete();
                }
            }
        });
        etSearchTextFloat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key submits: the field's text is used, else the config's
                // default keyword, else nothing is searched. Every search-key case returns true,
                // so the editor does not handle the action further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    etSearchTextFloat.clearFocus();
                    KeyboardUtil.hideKeyboard(etSearchTextFloat);
                    String keyWord;
                    if (!TextUtils.isEmpty(etSearchTextFloat.getText().toString())) {
                        keyWord = etSearchTextFloat.getText().toString();
                    } else if (config != null && config.getInput_default() != null && !TextUtils.isEmpty(config.getInput_default().getKeyword())) {
                        keyWord = config.getInput_default().getKeyword();
                    } else {
                        return true;
                    }
                    searchDetail(keyWord);
                    return true;
                }

                return false;
            }
        });
        etSearchTextFloat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(etSearchTextFloat.getText().toString())) {
                    iconPlayHistoryFloat.setText("搜索");
                } else {
                    iconPlayHistoryFloat.setText("取消");
                }
                // Each change cancels the pending lookup and hides all result panes and empty
                // views, so old results never stay on screen while typing.
                handler.removeCallbacks(searchRunnable);
                rvSearchInstant.setVisibility(View.GONE);
                layoutEmptyView.setVisibility(View.GONE);
                rvSearch.setVisibility(View.GONE);
                layoutEmptyView2.setVisibility(View.GONE);
                // Within a category there is no instant lookup and the clear button is left as it
                // is; results come only from an explicit submit.
                if (config != null && funcType >= 0) {
                    return;
                }
                if (!TextUtils.isEmpty(etSearchTextFloat.getText().toString())) {
                    // Restarts the one-second debounce. Example: typing three letters within half
                    // a second posts three times, the first two posts are cancelled, and one
                    // lookup runs a second after the last letter.
                    handler.postDelayed(searchRunnable, 1000);
                    layoutEmptyView.setVisibility(View.GONE);
                    layoutSearchClear.setVisibility(View.VISIBLE);
                } else {
                    layoutSearchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void searchInstant(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        String url = FenroRenConfig.getUrl(this, "search/title");
        Map<String, String> paramMaps = new HashMap<>();
        Map<String, String> headerMaps = new HashMap<>();
        paramMaps.put("keyword", s);
        headerMaps.put("ver", "1");
        HttpUtils.getByMap(this, url, paramMaps, headerMaps, new JsonResultSubscriber(this) {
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
                    return;
                }
                // The suggestions are replaced in place. They show only while the full results are
                // hidden, so a reply that comes after a full search has been shown does not cover
                // it. The empty view shows only when there are no suggestions and the field still
                // has text. The adapter gets the keyword this request was sent with, which can
                // differ from the field if typing went on.
                List<InstantSearchModel> listData = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), InstantSearchModel.class);
                instantSearchList.clear();
                instantSearchList.addAll(listData);
                if (rvSearch.getVisibility() != View.VISIBLE) {
                    rvSearchInstant.setVisibility(View.VISIBLE);
                } else {
                    rvSearchInstant.setVisibility(View.GONE);
                }
                layoutEmptyView.setVisibility(ListUtils.isEmpty(instantSearchList) &&
                        !TextUtils.isEmpty(etSearchTextFloat.getText().toString()) ? View.VISIBLE : View.GONE);
                instantSearchAdapter.setKeyWord(paramMaps.get("keyword"));
                instantSearchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Drops every result group whose func_list is empty. Each pass removes the first empty group
     * and starts again from the beginning. Example: [A empty, B, C empty] becomes [B, C empty] and
     * then [B]. This also drops the function and collection groups when they matched nothing.
     */
    private void removeEmptyList(){
        if(ListUtils.isEmpty(searchList)){
            return;
        }
        for(int i = 0;i<searchList.size();i++){
            if(ListUtils.isEmpty(searchList.get(i).getFunc_list())){
                searchList.remove(i);
                removeEmptyList();
                break;
            }
        }
    }

    /**
     * Starts an async Realm query of history, newest updateTime first. The listener runs when the
     * results load and on each later change; it shows the clear icon only when history exists and
     * keeps at most ten keywords. Example: with 14 entries, subList(0, 10) keeps the ten newest.
     */
    private void querySearchHistory() {

        RealmResults<SearchHistory> searchHistory = realm.where(SearchHistory.class).findAllSortedAsync("updateTime", Sort.DESCENDING);
        searchHistory.addChangeListener(new RealmChangeListener<RealmResults<SearchHistory>>() {
            @Override
            public void onChange(RealmResults<SearchHistory> searchHistory) {
                if (searchHistory.size() > 0) {
                    iconClearSearchHistory.setVisibility(View.VISIBLE);
                } else {
                    iconClearSearchHistory.setVisibility(View.GONE);
                }
                listKeyWord.clear();
                listKeyWord.addAll(searchHistory.subList(0,
                        searchHistory.size() <= 10 ? searchHistory.size() : 10));
                flowListHistory.clear();
                for (SearchHistory history : listKeyWord) {
                    flowListHistory.add(history.getKeyword());
                }
                adapterHistory.notifyDataSetChanged();

            }
        });
    }

    /**
     * Deletes every history row in an async Realm transaction and queries again on success, so the
     * listener runs and hides the clear icon once the table is empty.
     */
    public void clearSearchHistory() {
        listKeyWord.clear();
        adapterHistory.notifyDataSetChanged();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(SearchHistory.class).findAll().deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                querySearchHistory();
            }
        });
    }

    /**
     * Starts a fresh search: page goes back to 0, and the result list is replaced rather than
     * extended.
     */
    private void searchDetail(String key) {
        page = 0;
        searchDetail(key, false);
    }

    /**
     * Serves both new searches and load-more. An empty key, or a call made while a request is
     * running, only ends the refresh indicator. Otherwise the keyword is saved to history, becomes
     * currentSearchKeyWord and is sent to search/detail, with p and func_type added only when a
     * category is chosen.
     */
    private void searchDetail(final String key, final boolean isLoadMore) {
        if (TextUtils.isEmpty(key)) {
            layoutRefresh.refreshComplete();
            return;
        }
        if (isSearching) {
            layoutRefresh.refreshComplete();
            return;
        }
        isSearching = true;
        listKeyWord.clear();
        adapterHistory.notifyDataSetChanged();
        // Saves the keyword to history. A keyword already stored only gets a new updateTime, which
        // moves it to the front of the history query. A new keyword gets an id one above the
        // highest stored id, or 0 when the table is empty. Example: stored ids 0, 1 and 4 give the
        // new row id 5.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(SearchHistory.class).equalTo("keyword", key).findAll().size() > 0) {
                    SearchHistory searchHistory = realm.where(SearchHistory.class).equalTo("keyword", key).findFirst();
                    searchHistory.setUpdateTime(System.currentTimeMillis());
                } else {
                    long id = 0;
                    if (realm.where(SearchHistory.class).findAll().size() > 0) {
                        id = realm.where(SearchHistory.class).findAllSorted("id", Sort.DESCENDING).first().getId() + 1;
                    }
                    SearchHistory searchHistory = realm.createObject(SearchHistory.class, id);
                    searchHistory.setKeyword(key);
                    searchHistory.setUpdateTime(System.currentTimeMillis());
                    realm.insertOrUpdate(searchHistory);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        });
        currentSearchKeyWord = key;
        String url = FenroRenConfig.getUrl(this, "search/detail");
        Map<String, String> paramMaps = new HashMap<>();
        Map<String, String> headerMaps = new HashMap<>();
        paramMaps.put("keyword", key);
        if(funcType >= 0){
            paramMaps.put("p", String.valueOf(page));
        }
        headerMaps.put("ver", "1");
        if(funcType >= 0){
            paramMaps.put("func_type", String.valueOf(funcType));
        }
        HttpUtils.getByMap(this, url, paramMaps, headerMaps, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isSearching = false;
                layoutRefresh.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // The refresh indicator and isSearching are reset before the status check, so a
                // response with a failed status still lets the next search run.
                layoutRefresh.refreshComplete();
                isSearching = false;
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // page grows only when items come back, so after an empty page the next load-more
                // asks for the same page again.
                List<SearchModel> listData = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), SearchModel.class);
                if(!ListUtils.isEmpty(listData)){
                    page++;
                }

                // A new search clears the list; load-more appends to it, and an empty load-more
                // page shows the no-more-data toast.
                if(!isLoadMore){
                    searchList.clear();
                }else if(ListUtils.isEmpty(listData)) {
                    Utils.showToast(SearchActivity.this, R.string.str_no_more_data);
                }
                // Group order is the function group (for -1 and -2), then server groups (for -1
                // and categories), then collections (for -1, the first page of 26, and -3). -2 and
                // -3 add no server results.
                if(funcType == -2){
                    searchFunction(key);
                }
                if(funcType >= -1){
                    if(funcType == -1){
                        searchFunction(key);
                    }
                    searchList.addAll(listData);
                    if(funcType == -1 || (funcType == 26 && !isLoadMore)){
                        searchCollect(key);
                    }
                }
                if(funcType == -3){
                    searchCollect(key);
                }
                // Empty groups are removed before the empty-state check, so layoutEmptyView2 shows
                // when nothing matched and the field has text; a submit from an empty field that
                // used the default keyword never shows it.
                removeEmptyList();
                rvSearch.setVisibility(View.VISIBLE);
                rvSearchInstant.setVisibility(View.GONE);
                layoutEmptyView2.setVisibility(ListUtils.isEmpty(searchList) &&
                        !TextUtils.isEmpty(etSearchTextFloat.getText().toString()) ? View.VISIBLE : View.GONE);

                // Each server item carries its details as a JSON meta string, and this pass parses
                // it into the typed field that fits the group's type_id. Groups with other ids are
                // left as they are, including the local -2 and -3 groups, whose items already hold
                // a typed object. The pass covers the whole list, so after a load-more the earlier
                // items are parsed again.
                for (SearchModel searchModel : searchList) {
                    switch (searchModel.getType_id()) {
                        case 2:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setBrain(JSON.parseObject(funcListBean.getMeta(), BrainSearch.class));
                            }
                            break;
                        case 4:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setHuman(JSON.parseObject(funcListBean.getMeta(), HumanSearch.class));
                            }
                            break;
                        case 5:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setBrainRecommend(JSON.parseObject(funcListBean.getMeta(), BrainRecommendSearch.class));
                            }
                            break;
                        case 12:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setAlarm(JSON.parseObject(funcListBean.getMeta(), AlarmSearch.class));
                            }
                            break;
                        case 18:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setSleepPrepare(JSON.parseObject(funcListBean.getMeta(), SleepPrepareSearch.class));
                            }
                            break;
                        case 19:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setHumanTag(JSON.parseObject(funcListBean.getMeta(), HumanTagSearch.class));
                            }
                            break;
                        case 24:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setBrainTag(JSON.parseObject(funcListBean.getMeta(), BrainTagSearch.class));
                            }
                            break;
                        case 25:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setRadio(JSON.parseObject(funcListBean.getMeta(), RadioSearch.class));
                            }
                            break;
                        case 27:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setCommunityTopic(JSON.parseObject(funcListBean.getMeta(), CommunityTopicSearch.class));
                            }
                            break;
                        case 29:
                            for (SearchModel.FuncListBean funcListBean : searchModel.getFunc_list()) {
                                funcListBean.setCoax(JSON.parseObject(funcListBean.getMeta(), CoaxSearch.class));
                            }
                            break;
                    }
                }
                // Full list mode is on for every funcType except -1: for values >= 0 and for those
                // below -1, such as -2 and -3.
                searchAdapter.setFullListMode(funcType >= 0 || funcType < -1);
                searchAdapter.setKeyWord(paramMaps.get("keyword"));
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the local function group. functionList.json is read from the assets, and each entry
     * whose key contains the keyword, matched by case-sensitive substring, is added. The group
     * with id -2 is appended even when it is empty, and removeEmptyList drops it then.
     */
    private void searchFunction(String key){
        List<FunctionSearch> listData = JSON.parseArray(FileUtils.readFromAssets(this, "functionList.json"), FunctionSearch.class);
        List<SearchModel.FuncListBean> funcListBeans = new ArrayList<>();
        for(FunctionSearch functionSearch : listData){
            if(functionSearch.getKey().contains(key)){
                funcListBeans.add(new SearchModel.FuncListBean(0, functionSearch.getName(), JSON.toJSONString(functionSearch), -2, 0, functionSearch));
            }
        }
        searchList.add(new SearchModel(-2, "功能", funcListBeans));
    }

    /**
     * Builds the collections group -3 from Realm collections whose collectDesc contains the
     * keyword, skipping those with fewer than three models. Models 0 to 2 take volume1 to volume3;
     * any further model keeps the default volume of 1. Each collection's model list is stored both
     * as JSON and as a BrainCollectSearch.
     */
    private void searchCollect(String key) {
        RealmResults<BrainMusicCollect> collectList = realm.where(BrainMusicCollect.class).contains("collectDesc", key).findAll();
        List<SearchModel.FuncListBean> collects = new ArrayList<>();
        for (BrainMusicCollect brainMusicCollect : collectList) {
            if (brainMusicCollect.getModels().size() < 3) {
                continue;
            }
            List<BrainCollectSearch.CollectMusicBean> models = new ArrayList<>();
            for (int i = 0; i < brainMusicCollect.getModels().size(); i++) {
                float volume = 1;
                switch (i) {
                    case 0:
                        volume = brainMusicCollect.getVolume1();
                        break;
                    case 1:
                        volume = brainMusicCollect.getVolume2();
                        break;
                    case 2:
                        volume = brainMusicCollect.getVolume3();
                        break;
                }
                models.add(new BrainCollectSearch.CollectMusicBean(brainMusicCollect.getModels().get(i).getId(),
                        brainMusicCollect.getModels().get(i).getMusicdesc(),
                        brainMusicCollect.getModels().get(i).getColor_music_plus(),
                        volume));
            }
            collects.add(new SearchModel.FuncListBean(brainMusicCollect.getId(), brainMusicCollect.getCollectDesc(), JSON.toJSONString(models),-3, 0
                    , new BrainCollectSearch(brainMusicCollect.getId(), brainMusicCollect.getCollectDesc(), models)));
        }
        searchList.add(new SearchModel(-3, "个人收藏", collects));
    }

    /**
     * Chip adapter, used three times over lists the activity owns. As an inner class it reads and
     * writes the activity's funcType, config and search field directly. Category and hot chips
     * read config, which is loaded by then, because their lists are filled only from it.
     */
    public class SearchFlowAdapter extends RecyclerView.Adapter<SearchFlowAdapter.MyHolder> {

        private List<String> data;
        private Context context;
        private int type;

        public SearchFlowAdapter(Context context, List<String> data, int type) {
            this.context = context;
            this.data = data;
            this.type = type;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types 0 and 2 share the history item layout; type 1 uses the category layout.
            return new MyHolder(LayoutInflater.from(context).inflate(type == 0 || type == 2 ?
                    R.layout.item_list_search_history : R.layout.item_list_search_assign, parent, false));
        }


        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            holder.tvFlowTitle.setText(data.get(position));
            holder.tvFlowTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A category chip reads the config entry at the same position, which matches
                    // because flowListAssign was built in func_type order. It sets funcType and
                    // the hint but does not search.
                    if (type == 1) {
                        funcType = config.getFunc_type().get(position).getType_id();
                        etSearchTextFloat.setHint("搜索" + config.getFunc_type().get(position).getType_name());
                        checkType();
                    } else {
                        // For history chips (type 2) the first test settles the choice, and config
                        // is never read. A hot chip opens its link in WebViewActivity when its
                        // config entry has one; otherwise it fills the field and runs a fresh
                        // search, like a history chip. Setting the text also posts an instant
                        // lookup, whose reply stays hidden once the full results are visible.
                        if (type != 0 || TextUtils.isEmpty(config.getSearch_hot().get(position).getLink())) {
                            etSearchTextFloat.setText(data.get(position));
                            searchDetail(data.get(position));
                            return;
                        }
                        startActivity(new Intent(SearchActivity.this, WebViewActivity.class)
                                .putExtra("webViewUrl", config.getSearch_hot().get(position).getLink()));
                    }
                }
            });
        }


        class MyHolder extends RecyclerView.ViewHolder {
            TextView tvFlowTitle;

            public MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        /**
         * Counts the shared list directly, so the adapter must be notified after each change made
         * in place.
         */
        @Override
        public int getItemCount() {
            return data.size();
        }
    }
    
}
