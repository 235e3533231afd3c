/*
 * Shows a two-column grid of music categories split into a recommended section and a general
 * section, each introduced by a full-width header entry, with pull-to-refresh and dark-mode
 * recoloring. initView installs the adapter and a span lookup, then loads. Every successful
 * response with status 1 rebuilds the whole list, so a refresh replaces the content instead of
 * appending to it. Views are bound in onCreateView and unbound in onDestroyView, and the network
 * callbacks check getView() before using them. A DarkMode event repaints the items on screen from
 * the activity's theme.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeNoiseTypeListAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HomeNoiseType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainVoiceNoiseFragment extends BaseHandlerFragment {
    @Bind(R.id.rv)
    MyRecyclerView rvVoiceNoise;

    @Bind(R.id.refresh_layout)
    StressRefreshLayout refreshLayout;

    /**
     * Mixed list of section markers and category entries. The marker built with 1 comes before the
     * recommended tags, and the one built with 2 comes before the music tags.
     */
    private List<HomeNoiseType.MusicTagsBean> list = new ArrayList<>();
    private HomeNoiseTypeListAdapter adapter;
    private boolean darkMode;

    public static MainVoiceNoiseFragment newInstance() {
        return new MainVoiceNoiseFragment();
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void initView() {
        // The adapter gets this fragment and the list, and the span lookup below asks it for the
        // view type of each position.
        adapter = new HomeNoiseTypeListAdapter(this, list);
        rvVoiceNoise.setAdapter(adapter);

        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Header rows (view types 1 and 2) span the whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions the adapter reports as type 1 or 2 take both spans; anything else
                // takes one. Example for [marker 1, a, b, c, marker 2, d]: marker 1 fills row one
                // and a and b share row two. c sits alone on row three because marker 2 needs both
                // spans and wraps to row four, and d starts the last row.
                return (adapter.getItemViewType(position) == 2 ||
                        adapter.getItemViewType(position) == 1) ? manager.getSpanCount() : 1;
            }
        });
        rvVoiceNoise.setLayoutManager(manager);
        // Initial load; onNext clears the list itself, so nothing has to be emptied here.
        loadRecommendList();

    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode){
        // Stores the flag and repaints at once. The colors are read from the activity's current
        // theme, not from the event value.
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Resolves the theme attributes with reference resolution, then recolors each child attached
     * to the grid right now: the card background, the icon tint, the title and the two count
     * texts. Items that are not attached are not changed by this method.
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
        // getActivity() is used directly, so the fragment must be attached when the event arrives.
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
        for (int i = 0; i < childCount; i++) {
            // Each child is handled in its own try. A child without one of these ids, such as a
            // header row laid out differently, a failed cast, or an attribute whose resourceId is
            // 0 throws. The rest of that child is skipped and the loop continues with the next
            // one.
            try {
                ViewGroup layoutItem = (ViewGroup) rvVoiceNoise.getChildAt(i);
                RoundCornerRelativeLayout bgTop = (RoundCornerRelativeLayout) layoutItem.findViewById(R.id.layout_bg);
                bgTop.setBgColor(ContextCompat.getColor(getContext(),colorCommunityTop.resourceId));
                ImageView imgIcon = (ImageView) layoutItem.findViewById(R.id.img_noise);
                // The icon keeps its drawable and is tinted with a color filter taken from the
                // icon-tint attribute.
                imgIcon.setColorFilter(ContextCompat.getColor(getContext(),colorIconMainListTint.resourceId));
                TextView tvTitle = (TextView) layoutItem.findViewById(R.id.tv_noise_type_title);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(),colorMenuText.resourceId));
                TextView tvNoiseType = (TextView) layoutItem.findViewById(R.id.tv_noise_type_count);
                tvNoiseType.setTextColor(ContextCompat.getColor(getContext(),colorMenuText.resourceId));
                TextView tvNoiseTypeTail = (TextView) layoutItem.findViewById(R.id.tv_noise_type_count_tail);
                tvNoiseTypeTail.setTextColor(ContextCompat.getColor(getContext(),colorMenuText.resourceId));
            } catch (Exception e) {

            }
        }
        // Runs after the loop on every event, even when no child was recolored.
        refreshRecyclerView(rvVoiceNoise);
    }

    /**
     * Unlike the voice screen, a refresh does not clear first. onNext clears and rebuilds only
     * when a usable status-1 response arrives, so a failed refresh keeps the old grid on screen.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadRecommendList();
        }
    };

    @Override
    protected void setListener() {
        // Installs the pull-to-refresh callback, which needs refreshLayout to be bound already.
        refreshLayout.setPtrHandler(refreshHandler);
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_voice_noise_grid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvVoiceNoise and refreshLayout from the view returned by super; the fields are
        // null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound fields. Requests still in flight can call back after this, hence the
        // getView() checks.
        ButterKnife.unbind(this);
    }

    /**
     * Fetches page "0" of the music categories with header ver=1. The data is serialized back to
     * JSON and parsed as a HomeNoiseType, whose recommended and music tag lists become the two
     * sections of the grid.
     */
    private void loadRecommendList() {
        final String baseServer = FenroRenConfig.getReleaseServer(getContext());
        // The path is appended directly, so the server string must end in '/'.
        final String url = baseServer + "music/category";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("ver", "1");
        params.put("p", String.valueOf(0));
        HttpUtils.getByMap(getActivity(), url, params, headers, new JsonResultSubscriber(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure can arrive after the view is destroyed, when refreshLayout is null, so
                // the spinner is stopped only while the view exists.
                if(getView() != null){
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() != null) {
                    refreshLayout.refreshComplete();
                    // Only status 1 is processed. Any other status stops the spinner and leaves
                    // the list untouched.
                    if (1 == jsonResult.getStatus()) {
                        HomeNoiseType noiseType = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HomeNoiseType.class);
                        if (noiseType != null) {
                            // Clearing here, after a usable response, is what lets a refresh
                            // replace the list. If both tag lists are empty, the grid ends up
                            // empty.
                            list.clear();
                            if (!ListUtils.isEmpty(noiseType.getRecommend_tags())) {
                                // A section marker is added only when its section has entries, so
                                // an empty section shows no header.
                                list.add(new HomeNoiseType.MusicTagsBean(1));
                                for (HomeNoiseType.MusicTagsBean tagsBean : noiseType.getRecommend_tags()) {
                                    // Every recommended tag is flagged before it is added; the
                                    // music tags are left as parsed.
                                    tagsBean.setJumpRecommend(true);
                                }
                                list.addAll(noiseType.getRecommend_tags());
                            }
                            if (!ListUtils.isEmpty(noiseType.getMusic_tags())) {
                                list.add(new HomeNoiseType.MusicTagsBean(2));
                                list.addAll(noiseType.getMusic_tags());
                            }
                            // One full notification covers the clear and both additions, since
                            // positions shift throughout the list.
                            adapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
    }
}
