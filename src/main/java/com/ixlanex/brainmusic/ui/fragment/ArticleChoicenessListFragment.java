/*
 * Shows a paged list of editor-chosen forum items fetched from the release server. Once
 * ButterKnife binds the views in onCreateView, initView attaches the adapter and requests the
 * first page. Pull-to-refresh resets page to zero, while load-more asks for the next page. Every
 * request goes through loadList, which is guarded by the shared isLoadingList flag; its callback
 * appends results, advances page and notifies the adapter. Because views are unbound in
 * onDestroyView, the callbacks check getView before touching them.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ChoicenessListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.ChoicenessListModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleChoicenessListFragment extends BaseHandlerFragment {
    // Bound by ArticleChoicenessListFragment$$ViewBinder
    MyRecyclerView rvTopicsList;
    StressRefreshLayout refreshTopics;

    /**
     * Takes no arguments, so every instance starts with page 0 and an empty list.
     */
    public static ArticleChoicenessListFragment newInstance(){
        ArticleChoicenessListFragment fragment=new ArticleChoicenessListFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // The adapter gets the list field that loadList later mutates in place, so the callback
        // only has to call notifyDataSetChanged.
        adapter = new ChoicenessListAdapter(getContext(), list);
        rvTopicsList.setAdapter(adapter);
        rvTopicsList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadList();
    }

    @Override
    protected void setListener() {
        refreshTopics.setOnRefreshListener(refreshHandler);
        // Load-more keeps the current page value, so it requests the page after the last one that
        // returned data.
        refreshTopics.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadList();
            }
        });
    }

    @Override
    protected void handler(int which) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_topics_list;
    }

    /**
     * Zero-based page index sent as "p". It advances only when a response holds items, so after
     * two successful loads it is 2, and an empty page is requested again on the next load-more.
     */
    private int page = 0;
    private void loadList() {
        // Skipping overlapping calls keeps page from advancing twice and stops the same page from
        // being appended twice.
        if(isLoadingList) return;

        String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/editor/choice";
        Map<String, String> paramMap = new HashMap<String, String>();
        Map<String, String> headMap = new HashMap<String, String>();
        paramMap.put("p", String.valueOf(page));
        paramMap.put("c", "10");
        headMap.put("ver", "1");
        // Any exception while reading the token is printed, and the request then goes out without
        // a token header.
        try {
            headMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e){
            e.printStackTrace();
        }
        // Each callback clears this flag again, so it holds only while a request is in flight.
        isLoadingList = true;

        HttpUtils.getByMap(
                getContext(),
                url,
                paramMap,
                headMap,
                new JsonResultSubscriber(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        isLoadingList = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoadingList = false;
                        // The response may arrive after unbind has nulled refreshTopics, so the
                        // view is only touched while it exists.
                        if(getView()!=null){
                            refreshTopics.refreshComplete();
                        }
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        // The flag is cleared before the view check, so a late response still
                        // allows later loads.
                        isLoadingList = false;
                        if(getView()==null) return;
                        refreshTopics.refreshComplete();
                        // Any status other than 1 ends here with the indicator stopped and the
                        // list unchanged.
                        if (jsonResult.getStatus() != 1) {
                            return;
                        }
                        // The untyped data is written back to JSON and reparsed to get typed
                        // ChoicenessListModel items.
                        List<ChoicenessListModel> arrayList = JSON.parseArray(
                                JSON.toJSONString(jsonResult.getData()),
                                ChoicenessListModel.class);
                        if (!ListUtils.isEmpty(arrayList)) {
                            // Old items are cleared only when a page 0 request returns data, so a
                            // failed or empty refresh keeps the current list.
                            if(page==0){
                                list.clear();
                            }
                            list.addAll(arrayList);
                            page++;
                            adapter.notifyDataSetChanged();
                        }else{
                            // An empty result leaves page unchanged and shows a toast instead.
                            Utils.showToast(getContext(), R.string.str_no_more_data);
                        }
                    }
                }
        );
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rvTopicsList and refreshTopics stay null until this binding runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both view fields, which is why the response callbacks check getView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private ChoicenessListAdapter adapter;
    private boolean isLoadingList=false;
    private List<ChoicenessListModel> list = new ArrayList<>();
    /**
     * A refresh during a running load is ignored before page is reset, so the in-flight request is
     * not paired with the wrong page value.
     */
    private XinChaoRefreshHandler refreshHandler=new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            if(isLoadingList) return;
            page=0;
            loadList();
        }
    };
}
