/*
 * Shows a paged list of star entries for one selected tag, fetched from the sleep/star/tag
 * endpoint, with a horizontal row of tags above it that the same responses keep up to date. Pull
 * to refresh, the tag click listener and load more all go through loadList, which reads the shared
 * page and tagId fields and appends results to list; the first two reset list and page before
 * calling it. Event bus subscriptions start the first refresh once a MainVoiceTypeSelect2 string
 * arrives and repaint attached rows when the dark mode flag changes. initView must run before any
 * load or repaint, since it creates both adapters.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeCoaxListAdapter;
import com.ixlanex.brainmusic.adapter.MainCoaxTagsAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.GetRadioListModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class MainCoaxSleepHomeFragment extends BaseHandlerFragment {
    @Bind(R.id.rv)
    MyRecyclerView rv;
    @Bind(R.id.refresh_layout)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.rv_tags)
    RecyclerView rvTags;

    /**
     * Next page number sent as p; it starts at 0 and only rises after a response that carries
     * items.
     */
    private int page = 0;
    private List<CoaxStarInfo.StarInfoBean> list = new ArrayList<>();
    private HomeCoaxListAdapter adapter;
    /**
     * Guards the delayed first autoRefresh so repeated MainVoiceTypeSelect2 events trigger it only
     * once per fragment instance.
     */
    private boolean hasInit = false;
    /**
     * Colors are ARGB hex, so the 96 prefix makes the unselected text colors partly transparent
     * white in dark mode and partly transparent black otherwise.
     */
    private int darkUnSelectTextColor = Color.parseColor("#96FFFFFF");
    private int unSelectTextColor = Color.parseColor("#96000000");
    private int selectBgColor = Color.parseColor("#3FA8F4");
    private int unSelectBgColor = Color.parseColor("#0A000000");
    private int darkUnSelectBgColor = Color.parseColor("#312736");
    private boolean darkMode;
    private MainCoaxTagsAdapter tagAdapter;
    private List<GetRadioListModel.TagListBean> tagsList = new ArrayList<>();

    /**
     * Refresh empties the shown list first, so it stays blank until the response arrives, then
     * asks for page 0 again.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            loadList();
        }
    };
    /**
     * Tag whose stars are shown; the first load asks for tag 1, and each response is checked
     * against this value.
     */
    private int tagId = 1;

    public static MainCoaxSleepHomeFragment newInstance() {
        return new MainCoaxSleepHomeFragment();
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home_coax_child_list;
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        // The flag is stored before repainting so toggleThemeSetting and the tag adapter both read
        // the new mode.
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    @Subscribe
    public void subString(String value) {
        switch (value) {
            case "MainVoiceTypeSelect2":
                // The 1000 delay runs before the first refresh; onNext then checks view and
                // context because the fragment may have lost its view in the meantime.
                Utils.delayLoad(1000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (getView() != null && getContext() != null) {
                            if (!hasInit) {
                                hasInit = true;
                                refreshLayout.autoRefresh();
                            }
                        }
                    }
                });
                break;
        }
    }

    private void toggleThemeSetting() {
        TypedValue value = new TypedValue();
        TypedValue type1 = new TypedValue();
        TypedValue type2 = new TypedValue();
        TypedValue type3 = new TypedValue();
        TypedValue type4 = new TypedValue();
        // Row colors are read from attributes of the activity theme, whereas the tag colors below
        // come from the darkMode flag and the fixed color fields.
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.bg_article_collect_list_item, value, true);
        theme.resolveAttribute(R.attr.article_list_top_color, type1, true);
        theme.resolveAttribute(R.attr.color_setting_text, type2, true);
        theme.resolveAttribute(R.attr.textSecondary, type3, true);

        // Only children currently attached to the list are recolored here.
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each row has its own try so a child that is not a ViewGroup or lacks one of these
            // views is skipped without stopping the loop.
            try {
                ViewGroup viewGroup = (ViewGroup) rv.getChildAt(i);
                RoundCornerRelativeLayout topLayout = (RoundCornerRelativeLayout) viewGroup.findViewById(R.id.layout_coax_bg);
                topLayout.setBgColor(ContextCompat.getColor(getContext(), type1.resourceId));
                TextView tvTitle = (TextView) viewGroup.findViewById(R.id.tv_coax_star_name);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), type2.resourceId));
                TextView tvDesc = (TextView) viewGroup.findViewById(R.id.tv_coax_star_intro);
                tvDesc.setTextColor(ContextCompat.getColor(getContext(), type3.resourceId));
            } catch (Exception e) {

            }
        }
        refreshRecyclerView(rv);
        // The new mode is passed to the tag adapter as well as being applied to the attached chips
        // below.
        tagAdapter.setDarkMode(darkMode);

        int count2 = rvTags.getChildCount();
        for (int i = 0; i < count2; i++) {
            try {
                ViewGroup viewGroup = (ViewGroup) rvTags.getChildAt(i);
                RoundCornerRelativeLayout tagsLayout = (RoundCornerRelativeLayout) viewGroup.findViewById(R.id.layout_tags_bg);
                TextView tvTagsName = (TextView) viewGroup.findViewById(R.id.tv_tags_name);
                // Selection state is read from the layout's tag as a boolean; a missing or
                // non-boolean tag throws, and that chip is left unchanged.
                boolean isSelect = (boolean) tagsLayout.getTag();
                if (darkMode) {
                    // Selected chips always get white text on selectBgColor; only unselected chips
                    // vary with the mode, e.g. dark mode gives darkUnSelectTextColor on
                    // darkUnSelectBgColor.
                    tvTagsName.setTextColor(isSelect ? Color.WHITE : darkUnSelectTextColor);
                    tagsLayout.setBgColor(isSelect ? selectBgColor : darkUnSelectBgColor);
                } else {
                    tvTagsName.setTextColor(isSelect ? Color.WHITE : unSelectTextColor);
                    tagsLayout.setBgColor(isSelect ? selectBgColor : unSelectBgColor);
                }
            } catch (Exception e) {

            }
        }
        refreshRecyclerView(rvTags);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        // The starting mode comes from stored preferences and is light when the AppDarkMode key is
        // absent.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        adapter = new HomeCoaxListAdapter(getContext(), list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Clicking the tag already shown does nothing; any other tag resets list and page before
        // loading its first page.
        tagAdapter = new MainCoaxTagsAdapter(getContext(), tagsList, new MainCoaxTagsAdapter.OnClickTagsListener() {
            @Override
            public void onClickTag(int tag_id) {
                if (tag_id != tagId) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 0;
                    tagId = tag_id;
                    loadList();
                }
            }
        });
        tagAdapter.setDarkMode(darkMode);
        rvTags.setAdapter(tagAdapter);
        rvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // No load starts here; the list stays empty until a refresh, a tag click or the delayed
        // autoRefresh.
        refreshLayout.setPtrHandler(refreshHandler);
    }

    @Override
    protected void setListener() {
        // Load more keeps the current page and tagId without resetting, so its results are
        // appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    private void loadList() {
        String url = FenroRenConfig.getUrl(this, "sleep/star/tag");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // The tag is captured when the request is sent so a response arriving after the user
        // picked another tag can be recognised and dropped.
        final int requestTagId = tagId;
        content.put("tag_id", String.valueOf(tagId));
        // Example: after a refresh p is 0; if that page returns items, page becomes 1 and the next
        // load more sends p=1; an empty page leaves page unchanged, so the next load more asks for
        // the same page again.
        content.put("p", String.valueOf(page));
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh indicator is stopped only while the view exists, since refreshLayout
                // is null after unbinding.
                if (getView() != null) {
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() != null) {
                    refreshLayout.refreshComplete();
                    // Only status 1 for the still-selected tag is applied. Anything else just ends
                    // the refresh.
                    if (jsonResult.getStatus() == 1 && requestTagId == tagId) {
                        // The data is serialized and parsed again to turn the generic payload into
                        // CoaxWithTagsModel, whose tag_list and star_list properties match the
                        // payload keys.
                        CoaxWithTagsModel coaxWithTagsModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CoaxWithTagsModel.class);
                        if (coaxWithTagsModel == null) {
                            Utils.showToast(getContext(), R.string.str_no_more_data);
                        } else {
                            // An empty or absent tag list keeps the tags already shown; a
                            // non-empty one replaces them.
                            if (!ListUtils.isEmpty(coaxWithTagsModel.getTag_list())) {
                                tagsList.clear();
                                tagsList.addAll(coaxWithTagsModel.getTag_list());
                                tagAdapter.notifyDataSetChanged();
                            }
                            if (ListUtils.isEmpty(coaxWithTagsModel.getStar_list())) {
                                Utils.showToast(getContext(), R.string.str_no_more_data);
                            } else {
                                // page advances only together with appended items, so it equals
                                // the number of non-empty pages applied since the last reset.
                                page++;
                                list.addAll(coaxWithTagsModel.getStar_list());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Holder for the response data: the tag row contents and one page of star entries, either of
     * which is null when the payload omits it.
     */
    public static class CoaxWithTagsModel {
        private List<GetRadioListModel.TagListBean> tag_list;
        private List<CoaxStarInfo.StarInfoBean> star_list;

        public List<GetRadioListModel.TagListBean> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<GetRadioListModel.TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        public List<CoaxStarInfo.StarInfoBean> getStar_list() {
            return star_list;
        }

        public void setStar_list(List<CoaxStarInfo.StarInfoBean> star_list) {
            this.star_list = star_list;
        }
    }
}
