/*
 * Shows a paged list of topics fetched from ArticleApi ten at a time into a list that the adapter
 * renders. initView sets up the recycler and requests the first page. Pull-to-refresh resets the
 * page counter to zero and load-more asks for the next page, both through loadList. The
 * isLoadingList flag allows one request at a time and is cleared in onComplete or when the view is
 * destroyed.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.TopicsListAdapter;
import com.ixlanex.brainmusic.api.ArticleApi;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleTopicListFragment extends BaseHandlerFragment {

	public static ArticleTopicListFragment newInstance() {
		return new ArticleTopicListFragment();
	}

	/**
	 * Filled by the generated ViewBinder when onCreateView binds, and set back to null on unbind.
	 */
	MyRecyclerView rvTopicsList;
	StressRefreshLayout refreshTopics;

	private TopicsListAdapter adapter;
	/**
	 * Zero-based index of the next page to request. It advances only after a non-empty page
	 * arrives, so an empty reply leaves it unchanged and the next load-more asks for the same page
	 * again.
	 */
	private int page = 0;
	/**
	 * Shared with the adapter by reference, so changes to it only show after notifyDataSetChanged.
	 */
	private List<TopicModel> topicList = new ArrayList<>();
	private boolean isLoadingList = false;

	@Override
	protected void handler(int what) {

	}
	@Override
	public int initLayoutRes() {
		return R.layout.fragment_topics_list;
	}

	@Override
	protected void initView() {
		adapter = new TopicsListAdapter(getContext(), topicList);
		rvTopicsList.setLayoutManager(new LinearLayoutManager(getContext()));
		rvTopicsList.setAdapter(adapter);
		loadList();
	}

	/**
	 * Returns at once while a request is pending, so a load-more arriving during a refresh is
	 * dropped, not queued.
	 */
	private void loadList() {
		if (isLoadingList) {
			return;
		}
		isLoadingList = true;
		CoHttp.api(ArticleApi.class).getTopicList(String.valueOf(page), "10").call(this, new CoCallBack<List<TopicModel>>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(List<TopicModel> data) {
				if (ListUtils.isEmpty(data)) {
					Utils.showToast(ArticleTopicListFragment.this.getContext(), R.string.str_no_more_data);
					return;
				}
				// Page 0 means a first load or a refresh, so the old items are replaced instead of
				// appended. For example, after pages 0 and 1 hold 20 items, a refresh sets page to
				// 0 and the reply replaces all 20.
				if (page==0) topicList.clear();
				topicList.addAll(data);
				page++;
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onCache(List<TopicModel> data) {

			}

			@Override
			public void onError(CoApiError error) {

			}

			@Override
			public void onComplete() {
				// Releasing the flag here lets the next refresh or load-more start.
				refreshTopics.refreshComplete();
				isLoadingList = false;
			}
		});
	}

	@Override
	protected void setListener() {
		refreshTopics.setPtrHandler(refreshHandler);
		refreshTopics.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				loadList();
			}
		});
	}

	/**
	 * Built when the fragment is constructed, so it already exists when setListener hands it to
	 * the layout.
	 */
	private XinChaoRefreshHandler refreshHandler=new XinChaoRefreshHandler() {
		@Override
		public void onRefresh(RefreshLayout refreshlayout) {
			if (isLoadingList) return;
			page=0;
			loadList();
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The pending request is disposed with the view and never completes.
		isLoadingList = false;
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}
}
