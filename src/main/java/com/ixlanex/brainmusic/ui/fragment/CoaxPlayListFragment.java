/*
 * Loads pages of star entries from the sleep/star endpoint, category 1, into a list shown by
 * CoaxPlayListAdapter, and keeps the adapter's play marker in step with the music player. loadList
 * blocks overlapping requests with isLoading and sends the page and a version header. On a
 * status-1 reply it converts the data into StarInfoBean objects, clearing the list first for page
 * 0. Each successful page is posted on the Otto bus as a CoaxListUpdateEvent carrying the whole
 * list. Refresh resets the page to zero, and load-more asks for the next one.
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
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CoaxPlayListAdapter;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.event.CoaxListUpdateEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 哄睡的播放列表
 */
public class CoaxPlayListFragment extends MusicFragment {
	public static CoaxPlayListFragment newInstance() {
		return new CoaxPlayListFragment();
	}

	/**
	 * Filled by the generated ViewBinder in onCreateView and nulled on unbind.
	 */
	MyRecyclerView rv;
	StressRefreshLayout refreshLayout;

	private List<CoaxStarInfo.StarInfoBean> list = new ArrayList<>();
	/**
	 * A refresh that arrives while a load is running is ended at once and discarded, and the page
	 * counter is left as it is.
	 */
	private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
		@Override
		public void onRefresh(RefreshLayout refreshlayout) {
			if (isLoading) {
				refreshLayout.refreshComplete();
				return;
			}
			page = 0;
			loadList();
		}
	};

	private int page = 0;
	private CoaxPlayListAdapter adapter;
	private boolean isLoading = false;

	@Override
	public void onProgressChange(MusicPlayProgress progress) {

	}

	/**
	 * A null state is ignored. For any function type other than 29 the adapter is told nothing is
	 * playing. For 29 it receives the play flag and the id of the current item.
	 */
	@Override
	public void onMusicChange(PlayStateCurrent currentInfo) {
		if (currentInfo == null) {
			return;
		}
		if (29 != currentInfo.getFuncType()) {
			adapter.setPlay(false);
		} else {
			adapter.setPlay(currentInfo.isPlay1());
			adapter.setPlayingId(currentInfo.getId1());
		}
	}

	@Override
	public void onDownloadState(List<DownloadState> states) {

	}

	@Override
	protected void initView() {
		adapter = new CoaxPlayListAdapter(getContext(), list);
		rv.setAdapter(adapter);
		rv.setLayoutManager(new LinearLayoutManager(getContext()));
		loadList();
	}

	@Override
	protected void handler(int msgType) {

	}

	@Override
	public int initLayoutRes() {
		return R.layout.fragment_coax_play_list;
	}

	@Override
	protected void setListener() {
		refreshLayout.setPtrHandler(refreshHandler);
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				loadList();
			}
		});
	}

	/**
	 * Returns at once while a request is pending, so a load-more during a refresh is dropped.
	 */
	private void loadList() {
		if (isLoading) {
			return;
		}
		isLoading = true;
		String url = FenroRenConfig.getUrl(this, "sleep/star");
		Map<String, String> par = new HashMap<>();
		Map<String, String> header = new HashMap<>();
		par.put("category_id", String.valueOf(1));
		par.put("p", String.valueOf(page));
		header.put("ver", "1");
		HttpUtils.getByMap(this, url, par, header, new JsonResultSubscriber(this) {
			@Override
			public void onCompleted() {
				super.onCompleted();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// The flag is released before the view check so later loads can start even when
				// the view is already gone.
				isLoading = false;
				// After onDestroyView the bound fields are null, so touching refreshLayout without
				// this check would throw.
				if (CoaxPlayListFragment.this.getView() == null) return;
				refreshLayout.refreshComplete();
			}

			@Override
			public void onNext(JsonResult jsonResult) {
				super.onNext(jsonResult);
				isLoading = false;
				if (CoaxPlayListFragment.this.getView() == null) return;
				refreshLayout.refreshComplete();
				// A status other than 1 leaves both the list and the page unchanged.
				if (jsonResult.getStatus() != 1) return;
				// Round-tripping the data through a JSON string turns it into a typed StarInfoBean
				// list.
				List<CoaxStarInfo.StarInfoBean> data = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CoaxStarInfo.StarInfoBean.class);
				if (ListUtils.isEmpty(data)) {
					Utils.showToast(CoaxPlayListFragment.this.getContext(), R.string.str_no_more_data);
					return;
				}
				if (page == 0) {
					list.clear();
				}
				list.addAll(data);
				// Every successful page posts the whole accumulated list, not only the new
				// entries.
				OttoBus.getInstance().post(new CoaxListUpdateEvent(list));
				// For example, after pages 0 and 1 the counter is 2, so the next load-more sends
				// p=2.
				page++;
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * isLoading is not cleared here. The pending request's onNext or onError clears it even after
	 * the view is gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
