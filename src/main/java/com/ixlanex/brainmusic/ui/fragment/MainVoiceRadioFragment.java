/*
 * Shows a paged list of radio broadcasts for one selected tag, with a horizontal row of tag chips
 * above it. initView builds both adapters over the fragment's own lists. setListener wires
 * pull-to-refresh (back to page 0, clear, load) and load-more (next page) to getList, which
 * appends each non-empty page and replaces the chips when the server sends tags. The first load
 * runs once, a second after a MainVoiceTypeSelect3 event. Playback callbacks mark the playing row
 * only for function type 25, and DarkMode events recolour rows already shown.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MainCoaxTagsAdapter;
import com.ixlanex.brainmusic.adapter.RadioListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.GetRadioListModel;
import com.ixlanex.brainmusic.model.RadioListModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * State shared across callbacks: page and tagId drive each request, list and tagsList back the two
 * adapters, and stateCurrent is non-null only while a type-25 item is the current playback.
 */
public class MainVoiceRadioFragment extends MusicFragment {

    /**
     * Package-private so the generated binder in this package can assign it from R.id.rv; it is
     * nulled again on unbind.
     */
    MyRecyclerView rvVoiceNoise;
    StressRefreshLayout refreshLayout;
    RecyclerView rvTags;

    private RadioListAdapter adapter;
    /**
     * Last playback state of function type 25, or null; onProgressChange ignores progress while it
     * is null.
     */
    private PlayStateCurrent stateCurrent;
    private Handler handler = new Handler();

    /**
     * Guards the delayed first auto-refresh so repeated tab-select events trigger it at most once
     * per fragment instance; it is never reset.
     */
    private boolean hasInit = false;

    /**
     * Tag chip colours: a selected chip uses selectBgColor with white text in both modes, while an
     * unselected one takes the light or dark variant according to darkMode.
     */
    private int darkUnSelectTextColor = Color.parseColor("#96FFFFFF");
    private int unSelectTextColor = Color.parseColor("#96000000");
    private int selectBgColor = Color.parseColor("#3FA8F4");
    private int unSelectBgColor = Color.parseColor("#0A000000");
    private int darkUnSelectBgColor = Color.parseColor("#312736");
    /**
     * Seeded from shared preferences in initView and updated by the DarkMode event.
     */
    private boolean darkMode;

    /**
     * Zero-based page index sent as p; it grows only after a non-empty page arrives and is reset
     * to 0 on refresh or tag change.
     */
    private int page = 0;
    private List<GetRadioListModel.TagListBean> tagsList = new ArrayList<>();
    private MainCoaxTagsAdapter tagAdapter;


    public static MainVoiceRadioFragment newInstance() {
        return new MainVoiceRadioFragment();
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_voice_noise;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding after super.onCreateView fills the view fields, so the returned view must
        // contain R.id.rv, R.id.refresh_layout and R.id.rv_tags.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so callbacks arriving later must check getView before
        // touching them, as getList does.
        ButterKnife.unbind(this);
    }

    @Override
    public void onMusicChange(PlayStateCurrent current) {
        // Any state whose function type is not 25, or no state at all, clears the playing id and
        // play flag so no row is shown as playing.
        if (current == null || current.getFuncType() != 25) {
            adapter.setPlayingId(0);
            adapter.setPlay(false);
            stateCurrent = null;
        } else {
            // Keeping the state lets onProgressChange pass progress on; the adapter gets the play
            // flag and the id of the item to mark.
            stateCurrent = current;
            adapter.setPlay(current.isPlay1());
            adapter.setPlayingId(current.getId1());
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {
        // Progress updates are dropped unless the current playback is type 25.
        if (stateCurrent == null) return;
        adapter.setPlayingTime(progress.getProgress(), progress.getDuration());
    }

    @Override
    public void onDownloadState(List<DownloadState> state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        // The flag is stored first because toggleThemeSetting reads it for the tag chip colours.
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    @Subscribe
    public void subString(String event) {
        // Only the MainVoiceTypeSelect3 event is handled; other strings fall through the switch
        // untouched.
        switch (event) {
            case "MainVoiceTypeSelect3":
                // first time this tab is selected: load the list after a short delay
                Utils.delayLoad(1000L, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The callback fires a second later, so the fragment may have lost its
                        // view or been detached; both are checked before refreshLayout is touched.
                        if (getView() != null && getContext() != null) {
                            if (hasInit) {
                                return;
                            }
                            // Set before autoRefresh so later select events return early and only
                            // the first one triggers a refresh.
                            hasInit = true;
                            refreshLayout.autoRefresh();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Recolours rows already on screen using attributes resolved against the activity's theme, so
     * the activity must already carry the theme for the new mode for the colours to change.
     */
    private void toggleThemeSetting() {
        TypedValue typedValueBgMenu = new TypedValue();
        TypedValue typedValueMainListBg = new TypedValue();
        TypedValue typedValueStopwatch = new TypedValue();
        TypedValue typedValueListText = new TypedValue();
        TypedValue typedValueArticleListTop = new TypedValue();
        TypedValue typedValueTextSecondary = new TypedValue();
        TypedValue typedValueDivider = new TypedValue();
        TypedValue typedValueRadioCover = new TypedValue();
        TypedValue typedValueProgressBar = new TypedValue();
        TypedValue typedValueColorGrey = new TypedValue();
        TypedValue typedValueLogo = new TypedValue();
        TypedValue typedValueTitleCommunity = new TypedValue();
        TypedValue typedValueTitleRadio = new TypedValue();
        TypedValue typedValueTitleSleep = new TypedValue();
        TypedValue typedValueTitleNature = new TypedValue();
        TypedValue typedValueTitleVip = new TypedValue();
        TypedValue typedValueTitleKnowledge = new TypedValue();
        TypedValue typedValueControl = new TypedValue();
        TypedValue typedValueHomeTopBg = new TypedValue();
        TypedValue typedValueSettingText = new TypedValue();
        TypedValue typedValueArticleListBgColorItem = new TypedValue();

        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_icon_stop, typedValueStopwatch, true);
        theme.resolveAttribute(R.attr.color_main_list_text, typedValueListText, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, typedValueMainListBg, true);
        theme.resolveAttribute(R.attr.color_menu_bg2, typedValueBgMenu, true);
        theme.resolveAttribute(R.attr.article_list_top_color, typedValueArticleListTop, true);
        theme.resolveAttribute(R.attr.textSecondary, typedValueTextSecondary, true);
        theme.resolveAttribute(R.attr.nav_bar_divider_color, typedValueDivider, true);
        theme.resolveAttribute(R.attr.img_main_radio_cover, typedValueRadioCover, true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_progress_bar, typedValueProgressBar, true);
        theme.resolveAttribute(R.attr.color_radio_grey, typedValueColorGrey, true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_logo, typedValueLogo, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_community_cn, typedValueTitleCommunity, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_cosradio_cn, typedValueTitleRadio, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_sleep_cn, typedValueTitleSleep, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_nature_cn, typedValueTitleNature, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_vip_cn, typedValueTitleVip, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_knowlege_cn, typedValueTitleKnowledge, true);
        theme.resolveAttribute(R.attr.color_radio_control_button, typedValueControl, true);
        theme.resolveAttribute(R.attr.img_home_top_bg, typedValueHomeTopBg, true);
        theme.resolveAttribute(R.attr.color_setting_text, typedValueSettingText, true);
        theme.resolveAttribute(R.attr.bg_article_collect_list_item, typedValueArticleListBgColorItem, true);

        // Only attached children are walked; a row with a missing view or a non-ViewGroup root
        // throws inside the try, is logged, and the loop moves on to the next row.
        int childCount = rvVoiceNoise.getChildCount();
        for (int i = 0; i < childCount; i++) {
            try {
                ViewGroup childAt = (ViewGroup) rvVoiceNoise.getChildAt(i);
                RoundCornerRelativeLayout layoutBG = childAt.findViewById(R.id.layout_radio_bg);

                // resourceId is used, so each attribute must point to a colour or drawable
                // resource rather than an inline value.
                layoutBG.setBgColor(ContextCompat.getColor(getContext(), typedValueArticleListTop.resourceId));
                TextView tvTitle = childAt.findViewById(R.id.tv_radio_title);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), typedValueListText.resourceId));
                MyImageView imgProgressBg = childAt.findViewById(R.id.img_radio_progress_bg);
                imgProgressBg.setImageResourceGlide(typedValueProgressBar.resourceId);
                MyImageView imgIcon = childAt.findViewById(R.id.img_radio_logo);
                imgIcon.setImageResourceGlide(typedValueLogo.resourceId);

                TextView tvProgress = childAt.findViewById(R.id.tv_current_time);
                TextView tvVol = childAt.findViewById(R.id.tv_radio_vol);

                tvProgress.setTextColor(ContextCompat.getColor(getContext(), typedValueColorGrey.resourceId));
                tvVol.setTextColor(ContextCompat.getColor(getContext(), typedValueColorGrey.resourceId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshRecyclerView(rvVoiceNoise);

        // The tag adapter gets the mode so chips it binds later match; chips already visible are
        // recoloured directly below.
        tagAdapter.setDarkMode(darkMode);
        childCount = rvTags.getChildCount();
        for (int i = 0; i < childCount; i++) {
            try {
                ViewGroup childAt = (ViewGroup) rvTags.getChildAt(i);
                RoundCornerRelativeLayout layoutTagsBg = childAt.findViewById(R.id.layout_tags_bg);
                TextView tvTags = childAt.findViewById(R.id.tv_tags_name);

                // Selection is read from the Boolean tag on the chip background; a missing tag
                // makes the unboxing throw, which the catch absorbs, leaving that chip as it was.
                // In dark mode a selected chip gets white text on selectBgColor.
                boolean isSelect = ((Boolean) layoutTagsBg.getTag());
                if (darkMode) {
                    tvTags.setTextColor(isSelect ? Color.WHITE : darkUnSelectTextColor);
                    layoutTagsBg.setBgColor(isSelect ? selectBgColor : darkUnSelectBgColor);
                } else {
                    tvTags.setTextColor(isSelect ? Color.WHITE : unSelectTextColor);
                    layoutTagsBg.setBgColor(isSelect ? selectBgColor : unSelectBgColor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshRecyclerView(rvTags);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        // The stored mode is read before the tag adapter is built so its first bind uses the right
        // colours.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);

        // Both adapters wrap the fragment's own lists, so getList and the refresh handler change
        // rows by editing those lists and calling notifyDataSetChanged.
        adapter = new RadioListAdapter(getActivity(), list);
        rvVoiceNoise.setAdapter(adapter);
        rvVoiceNoise.setLayoutManager(new LinearLayoutManager(getContext()));

        tagAdapter = new MainCoaxTagsAdapter(getContext(), tagsList, new MainCoaxTagsAdapter.OnClickTagsListener() {
            @Override
            public void onClickTag(int tagId) {
                // Clicking the current tag does nothing; a new tag empties the list, restarts at
                // page 0 and loads that tag's first page, e.g. switching from tag 1 to 3 requests
                // p=0 with tag_id=3.
                if (tagId != MainVoiceRadioFragment.this.tagId) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 0;
                    MainVoiceRadioFragment.this.tagId = tagId;
                    getList();
                }
            }
        });
        tagAdapter.setDarkMode(darkMode);
        rvTags.setAdapter(tagAdapter);
        rvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Field initialisers run at construction, before initView, so list already exists when the
     * adapter is created.
     */
    private List<RadioListModel> list = new ArrayList<>();
    /**
     * Tag sent with each request; it stays 1 until a chip with another id is clicked.
     */
    private int tagId = 1;

    /**
     * Loads one page of broadcasts for the current page and tagId and appends it, so callers reset
     * page and list first when starting over.
     */
    private void getList() {
        String url = FenroRenConfig.getReleaseServer(getContext()) + "broadcast";
        Map<String, String> getParams = new HashMap<>();
        Map<String, String> postParams = new HashMap<>();
        // p and tag_id go in the first map and ver=1 in the second; after a refresh and one
        // load-more that both return items, the next request sends p=2.
        getParams.put("p", String.valueOf(page));
        getParams.put("tag_id", String.valueOf(tagId));
        postParams.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, getParams, postParams, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The response may arrive after the view is destroyed and refreshLayout is nulled,
                // so it returns then; otherwise an error still ends the refresh state.
                if (MainVoiceRadioFragment.this.getView() == null) return;
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (MainVoiceRadioFragment.this.getView() == null) return;
                refreshLayout.refreshComplete();
                // A status other than 1 leaves list and page unchanged; only the adapter is
                // notified.
                if (1 != jsonResult.getStatus()) {
                    adapter.notifyDataSetChanged();
                    return;
                }

                // The data payload is re-serialised and parsed as GetRadioListModel, giving typed
                // access to its tag and broadcast lists.
                String data = JSON.toJSONString(jsonResult.getData());
                GetRadioListModel radioListModel = JSON.parseObject(data, GetRadioListModel.class);
                if (null == radioListModel) {
                    return;
                }

                List<GetRadioListModel.TagListBean> tagListBeans = radioListModel.getTag_list();
                // Tags are replaced only when the response carries some, so an empty or absent
                // tag_list keeps the current chips.
                if (!ListUtils.isEmpty(tagListBeans)) {
                    tagsList.clear();
                    tagsList.addAll(tagListBeans);
                    tagAdapter.notifyDataSetChanged();
                }

                List<RadioListModel> radioList = radioListModel.getBroadcast_list();
                // An empty page shows the no-more-data toast and does not advance page, so the
                // next load-more asks for the same page again.
                if (ListUtils.isEmpty(radioList)) {
                    Utils.showToast(MainVoiceRadioFragment.this.getContext(), R.string.str_no_more_data);
                    adapter.notifyDataSetChanged();
                    return;
                }

                // page advances only after a non-empty page, e.g. from 0 to 1 after the first
                // refresh.
                page++;
                list.addAll(radioList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        // Load-more fetches the next page without clearing, while pull-to-refresh goes through
        // refreshHandler.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }
        });
        refreshLayout.setPtrHandler(refreshHandler);
    }

    /**
     * Refresh restarts from page 0 with the current tag and clears rows before the request, so the
     * first page is not appended after stale items.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 0;
            list.clear();
            adapter.notifyDataSetChanged();
            getList();
        }
    };
}
