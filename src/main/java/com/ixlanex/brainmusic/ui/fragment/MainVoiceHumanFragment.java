/*
 * Shows a two-column grid of human voice categories fetched from the server, with pull-to-refresh
 * and recoloring on dark-mode events. initView creates the adapter over the list and sends the
 * first request. The refresh handler empties that list and requests again, and each successful
 * response appends the parsed categories and notifies the adapter. Views are bound in onCreateView
 * and unbound in onDestroyView, so the network callbacks check getView() before touching
 * refreshLayout. An Otto DarkMode event resolves theme colors again and applies them to the grid
 * items on screen.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.HumanVoiceType;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeHumanTypeListAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainVoiceHumanFragment extends BaseHandlerFragment {
    @Bind(R.id.rv)
    MyRecyclerView rvVoiceNoise;
    @Bind(R.id.refresh_layout)
    StressRefreshLayout refreshLayout;

    /**
     * Pull-to-refresh callback. The list is cleared and the adapter notified before loadList
     * because onNext only appends; without the clear, a refresh would show every category twice.
     * It uses adapter, so it relies on initView having created it.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            list.clear();
            adapter.notifyDataSetChanged();
            loadList();
        }
    };

    /**
     * Category items shown in the grid. Only loadList's onNext fills it, and only the refresh
     * handler empties it.
     */
    private List<HumanVoiceType> list = new ArrayList<>();
    private HomeHumanTypeListAdapter adapter;

    private boolean darkMode;

    public static MainVoiceHumanFragment newInstance() {
        return new MainVoiceHumanFragment();
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void setListener() {
        // Installs the pull-to-refresh callback, so refreshLayout must already be bound when this
        // runs.
        refreshLayout.setPtrHandler(refreshHandler);
    }


    @Override
    protected void initView() {
        // The adapter gets this fragment and the list. From here on, results from loadList reach
        // the grid through notifyDataSetChanged.
        adapter = new HomeHumanTypeListAdapter(this, list);
        rvVoiceNoise.setAdapter(adapter);
        // Two columns with one span per item, so items fill row by row: the third category starts
        // the second row.
        rvVoiceNoise.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // First request. The list is not cleared first, so the results append to whatever it
        // already holds.
        loadList();
    }

    /**
     * Otto event handler: it stores the flag and repaints at once. The colors come from the
     * activity's current theme, not from the event's flag.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkMode){
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Resolves the theme attributes with reference resolution, then recolors each child currently
     * attached to the grid: the card background, the title and the two count texts. Items that are
     * not attached at this moment are not touched here.
     */
    private void toggleThemeSetting() {
        int childCount = rvVoiceNoise.getChildCount();
        TypedValue background = new TypedValue();
        TypedValue brainListBg = new TypedValue();
        TypedValue colorIconMainListTint = new TypedValue();
        TypedValue colorMenuText = new TypedValue();
        TypedValue colorCommunityTop = new TypedValue();
        TypedValue colorTextSecondary = new TypedValue();
        TypedValue colorNavBarDivider = new TypedValue();
        TypedValue imgRadioCover = new TypedValue();
        TypedValue typedValueRadioProgressBg = new TypedValue();
        TypedValue colorRadioTimerText = new TypedValue();
        TypedValue resourceRadioLogo = new TypedValue();
        TypedValue resourceTitleArticle = new TypedValue();
        TypedValue resourceTitleRadio = new TypedValue();
        TypedValue resourceTitleHuman = new TypedValue();
        TypedValue resourceTitleBrain = new TypedValue();
        TypedValue resourceTitleVip = new TypedValue();
        TypedValue resourceTitleBaike = new TypedValue();
        TypedValue colorRadioControlButton = new TypedValue();
        TypedValue resTopBg = new TypedValue();
        TypedValue colorSettingText = new TypedValue();
        TypedValue bgRes = new TypedValue();
        // getActivity() is used directly, so this must run while the fragment is attached.
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_icon_stop, colorIconMainListTint, true);
        theme.resolveAttribute(R.attr.color_main_list_text, colorMenuText, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, brainListBg, true);
        theme.resolveAttribute(R.attr.color_menu_bg2, background, true);
        theme.resolveAttribute(R.attr.article_list_top_color, colorCommunityTop, true);
        theme.resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        theme.resolveAttribute(R.attr.nav_bar_divider_color,colorNavBarDivider,true);
        theme.resolveAttribute(R.attr.img_main_radio_cover,imgRadioCover,true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_progress_bar,typedValueRadioProgressBg,true);
        theme.resolveAttribute(R.attr.color_radio_grey,colorRadioTimerText,true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_logo,resourceRadioLogo,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_community_cn,resourceTitleArticle,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_cosradio_cn,resourceTitleRadio,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_sleep_cn,resourceTitleHuman,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_nature_cn,resourceTitleBrain,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_vip_cn,resourceTitleVip,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_knowlege_cn,resourceTitleBaike,true);
        theme.resolveAttribute(R.attr.color_radio_control_button,colorRadioControlButton,true);
        theme.resolveAttribute(R.attr.img_home_top_bg,resTopBg,true);
        theme.resolveAttribute(R.attr.color_setting_text,colorSettingText,true);
        theme.resolveAttribute(R.attr.bg_article_collect_list_item,bgRes,true);
        for (int i = 0; i < childCount; i++) {
            // Each item is recolored inside its own try. A missing id, a failed cast, or an
            // attribute whose resourceId is 0 (a literal value rather than a resource reference,
            // which getColor rejects) throws. The rest of that item is then skipped and the loop
            // moves on to the next child.
            try {
                ViewGroup layoutItem = (ViewGroup) rvVoiceNoise.getChildAt(i);
                RoundCornerRelativeLayout bgTop = (RoundCornerRelativeLayout) layoutItem.findViewById(R.id.layout_bg);
                bgTop.setBgColor(ContextCompat.getColor(getContext(),colorCommunityTop.resourceId));
                TextView tvTitle = (TextView) layoutItem.findViewById(R.id.tv_human_type_title);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(),colorSettingText.resourceId));
                TextView tvPlayCount = (TextView) layoutItem.findViewById(R.id.tv_noise_type_count);
                tvPlayCount.setTextColor(ContextCompat.getColor(getContext(),colorMenuText.resourceId));
                TextView tvPlayCountTail = (TextView) layoutItem.findViewById(R.id.tv_noise_type_count_tail);
                tvPlayCountTail.setTextColor(ContextCompat.getColor(getContext(),colorMenuText.resourceId));
            } catch (Exception e) {

            }
        }
        // Runs after the loop on every event, even when no child was recolored.
        refreshRecyclerView(rvVoiceNoise);
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_voice_noise_grid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated fields from the view returned by super; the fields are null until
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvVoiceNoise and refreshLayout. A request still in flight can finish after this,
        // which is why its callbacks test getView().
        ButterKnife.unbind(this);
    }

    /**
     * Requests page "0" of the voice categories with header ver=1 from the release server; only
     * this first page is ever requested. The response data is serialized back to JSON and parsed
     * as a HumanVoiceType array, which turns the loosely typed payload into model objects.
     */
    private void loadList() {
        final String baseServer = FenroRenConfig.getReleaseServer(this);
        // The path is appended without a separator, so baseServer must end in '/'.
        final String url = baseServer + "sleep/category/voice";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("p", "0");
        headers.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The request may fail after the view is gone, and refreshLayout is null after
                // unbind. So the spinner is stopped only while the view still exists.
                if(getView() != null){
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if(getView() != null){
                    // Stops the refresh spinner before parsing, so it stops even when the data is
                    // empty.
                    refreshLayout.refreshComplete();
                    List<HumanVoiceType> humanVoiceTypeList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), HumanVoiceType.class);
                    // A null or empty result leaves the list as it was. After a refresh, which
                    // cleared the list, that means an empty grid.
                    if(!ListUtils.isEmpty(humanVoiceTypeList)){
                        list.addAll(humanVoiceTypeList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
