/*
 * Shows one ranked list of star entries for either the week or the month category, loading it page
 * by page from the "sleep/star" endpoint into a list that the adapter renders. initView builds the
 * adapter, starts the first load and wires pull-to-refresh, and setListener adds load-more. Both a
 * refresh and an OK result for request 332 clear the list and reset page to 0 before reloading.
 * Tapping an entry either starts login or opens a dialog that can post the entry for sharing or
 * update its week score in place. The lighten counts start from the host activity's intent and are
 * later replaced by the dialog or by the fans request.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CoaxStartListAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.CoaxFansModel;
import com.ixlanex.brainmusic.model.CoaxListShareModel;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.CoaxLightenStarDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCoaxSleepChildFragment extends BaseHandlerFragment {

    public static final int MODE_HOME = 0;
    public static final int MODE_LIST = 1;

    /**
     * These category ids are sent to the server; categoryList maps the fragment's position to one
     * of them, so position 0 loads week and position 1 loads month.
     */
    private static final int CATEGORY_ID_WEEK = 2;
    private static final int CATEGORY_ID_MONTH = 3;

    private int[] categoryList = new int[]{CATEGORY_ID_WEEK, CATEGORY_ID_MONTH};
    /**
     * Next page index to request. It starts at 0 and rises only after a non-empty page arrives, so
     * an empty or failed response makes the next load-more ask for the same page again.
     */
    private int page = 0;
    MyRecyclerView rv;
    StressRefreshLayout refreshLayout;
    private CoaxStartListAdapter adapter;
    /**
     * Handed to the adapter at creation and afterwards only changed in place (clear, addAll, score
     * updates), each time followed by notifyDataSetChanged.
     */
    private List<CoaxStarInfo.StarInfoBean> list = new ArrayList<>();

    /**
     * Lighten counts passed to each new lighten dialog; they are seeded from the activity intent,
     * defaulting to 0, and overwritten by the dialog's onLighten callback or by a fans reload.
     */
    private int lightenTotalCount;
    private int lightenHaveCount;
    /**
     * Indexes categoryList, so only 0 and 1 are valid; any other value throws an
     * ArrayIndexOutOfBoundsException when loadList runs.
     */
    private int pagePosition;

    /**
     * The position is stored in the arguments so it survives fragment recreation; onCreate reads
     * it back and falls back to 0 when no arguments exist.
     */
    public static MainCoaxSleepChildFragment newInstance(int position) {
        MainCoaxSleepChildFragment fragment = new MainCoaxSleepChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagePosition = getArguments() != null ? getArguments().getInt("position") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // rv and refreshLayout stay null until this bind, so any code that uses them must run
        // after it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home_coax_child_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rv and refreshLayout; the network callbacks check getView() before
        // touching them for this reason.
        ButterKnife.unbind(this);
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 分享本地图片
     * @param filePath
     * @param listener
     */
    public void showLocalImage(SHARE_MEDIA media,String filePath, UMShareListener listener) {

        // The same local file serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(getContext(), new File(filePath));//本地文件
        UMImage shareThumb = new UMImage(getContext(), new File(filePath));
        image.setThumb(shareThumb);
        new ShareAction(getActivity()).setPlatform(media)
                .withMedia(image).setCallback(listener).share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 332 matches the request code passed to LoginUtils.doLogin in the click handler, so an OK
        // result from that flow reloads the list from page 0.
        if (requestCode == 332 && resultCode == Activity.RESULT_OK) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            loadList();
        }
    }

    @Override
    protected void initView() {
        // Both counts default to 0 when the hosting activity's intent lacks these extras.
        lightenTotalCount = getActivity().getIntent().getIntExtra("lightenTotalCount", 0);
        lightenHaveCount = getActivity().getIntent().getIntExtra("lightenHaveCount", 0);
        adapter = new CoaxStartListAdapter(getContext(), list, pagePosition, new CoaxStartListAdapter.OnClickLightenListener() {
            @Override
            public void onClick(CoaxStarInfo.StarInfoBean star) {
                // A logged-out user gets the login flow instead of the dialog, and the tap itself
                // is dropped; the list reloads through onActivityResult once that flow returns OK.
                if (!FenroRenUtils.isLogin()) {
                    LoginUtils.doLogin(MainCoaxSleepChildFragment.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void loginSuccess() {
                        }

                        @Override
                        public void loginFail() {
                        }

                        @Override
                        public void needShowLoadingDialog() {
                            showLoadingDialog();
                        }

                        @Override
                        public void needDismissLoadingDialog() {
                            dismissLoadingDialog();
                        }
                    }, 332);
                    return;
                }
                CoaxLightenStarDialog coaxLightenStarDialog = new CoaxLightenStarDialog(getContext(), star, lightenTotalCount, lightenHaveCount, new CoaxLightenStarDialog.OnShareListener() {
                    @Override
                    public void onShare(CoaxStarInfo.StarInfoBean bean) {
                        // Sharing is not done here; the entry is posted as a CoaxListShareModel on
                        // the Otto bus for whichever subscriber handles it.
                        OttoBus.getInstance().post(new CoaxListShareModel(bean));
                    }

                    @Override
                    public void onLighten(int lightenTotalCount, int lightenHaveCount, int starId, String weekScore) {
                        // The updated counts are stored so that the next dialog opened starts from
                        // them.
                        MainCoaxSleepChildFragment.this.lightenTotalCount = lightenTotalCount;
                        MainCoaxSleepChildFragment.this.lightenHaveCount = lightenHaveCount;
                        //更新展示数据
                        for (CoaxStarInfo.StarInfoBean starInfo : list) {
                            if (starInfo.getStar_id() != starId) {
                                continue;
                            }
                            starInfo.setWeek_score(weekScore);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                coaxLightenStarDialog.show();
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        loadList();

        refreshLayout.setPtrHandler(refreshHandler);
    }

    /**
     * Refreshing clears the list before the request, so it stays empty until the first page
     * returns; page resets to 0 so that loadList asks for the first page.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            loadList();
        }
    };

    @Subscribe
    public void onSubString(String str) {
        // Only the "alreadyVip" string triggers a reload; any other string posted on the bus is
        // ignored.
        if (!"alreadyVip".equals(str)) {
            return;
        }
        // Throttles repeated events to one per 3000 ms. For example, with an accepted event at
        // 1000 ms, one at 3500 ms is dropped and one at 4200 ms is accepted. The first event
        // always passes because lastReloadCount starts at 0.
        if (System.currentTimeMillis() - lastReloadCount < 3000) {
            return;
        }
        lastReloadCount = System.currentTimeMillis();
        loadCoaxFansList();
    }

    /**
     * Time in milliseconds of the last accepted "alreadyVip" reload; it is 0 before any.
     */
    long lastReloadCount = 0;

    /**
     * 加载粉丝列表
     */
    private void loadCoaxFansList() {
        // At least one loaded entry is needed, because the star id comes from the first item.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Only the first entry's star is queried, and the response updates just the two lighten
        // counts, not the list.
        int starId = list.get(0).getStar_id();
        String url = FenroRenConfig.getUrl(this, "sleep/star/fans");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headParams = new HashMap<>();
        params.put("star_id", String.valueOf(starId));
        // Always requests page 0.
        params.put("p", String.valueOf(0));
        headParams.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headParams, new JsonResultSubscriber(this) {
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
                // Status 1 counts as success; any other status leaves the counts unchanged.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // The data payload is written back to JSON text and parsed into the target class,
                // converting whatever generic structure getData returns.
                CoaxFansModel coaxFansModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxFansModel.class);
                if (coaxFansModel == null) {
                    return;
                }
                lightenTotalCount = coaxFansModel.getLighten_total_count();
                lightenHaveCount = coaxFansModel.getLighten_have_count();
            }
        });
    }

    @Override
    protected void setListener() {
        // Load-more calls loadList without resetting anything, so it requests the current page
        // value and appends the result.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    /**
     * 加载列表
     */
    private void loadList() {
        String url = FenroRenConfig.getUrl(this, "sleep/star");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headParams = new HashMap<>();
        // For example, position 1 with page 2 sends category_id=3 and p=2.
        params.put("category_id", String.valueOf(categoryList[pagePosition]));
        params.put("p", String.valueOf(page));
        headParams.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headParams, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The response can arrive after onDestroyView has nulled the bound views, so
                // refreshLayout must not be touched when there is no view.
                if (getView() == null) {
                    return;
                }
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) {
                    return;
                }
                // The refresh indicator is stopped before the status check, so it also stops on
                // responses that are not a success.
                refreshLayout.refreshComplete();
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                List<CoaxStarInfo.StarInfoBean> pageList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CoaxStarInfo.StarInfoBean.class);
                // An empty or missing page shows a no-more-data toast and leaves page unchanged.
                if (ListUtils.isEmpty(pageList)) {
                    Utils.showToast(getContext(), R.string.str_no_more_data);
                    return;
                }
                // page advances only after a non-empty page, so the next load-more asks for the
                // following one.
                page++;
                list.addAll(pageList);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
