/*
 * Shows the human-voice category page: a horizontal list of free categories, a vertical list of
 * paid ones, and an optional ad image, all filled from one server response. The first
 * "MainVoiceTypeSelect0" string event asks the pull-to-refresh layout to auto-refresh, once per
 * fragment instance and after a delay. Each refresh, handled by the listener set in setListener,
 * empties both lists and calls loadList, which refills them by splitting categories on price. Otto
 * subscriptions also recolour the visible rows when a dark-mode event arrives and open the player
 * screen when a child item is clicked. Both list fields are handed to their adapters in initView,
 * so they are only cleared and refilled in place, each change followed by notifyDataSetChanged.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.HumanVoiceType;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.MainHumanCategoryModel;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.MainVoiceCategoryChargeAdapter;
import com.ixlanex.brainmusic.adapter.MainVoiceCategoryFreeAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HumanSpecialChildClickModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 人声版面
 */
public class HumanSpecialCategoryFragmentNew extends BaseHandlerFragment {


    /**
     * Assigned by the generated ViewBinder and therefore package-private; all of these view fields
     * are null while no view is bound.
     */
    @Bind(R.id.rv_special_category_free)
    RecyclerView rvSpecialCategoryFree;
    @Bind(R.id.rv_special_category)
    RecyclerView rvSpecialCategory;
    @Bind(R.id.refreshLayout)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.img_human_category_ad)
    SDRoundImageView imgHumanCategoryAd;

    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    /**
     * Set the first time the delayed auto-refresh runs and never reset here, so later select
     * events do not refresh again.
     */
    private boolean hasInit = false;
    private boolean darkMode;

    private MainVoiceCategoryFreeAdapter adapterFree;
    /**
     * The same instance goes to the free adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<HumanVoiceType> listFree = new ArrayList<>();

    private MainVoiceCategoryChargeAdapter adapterCharge;
    /**
     * Holds every category whose price is not exactly "0.00"; like listFree, it is shared with its
     * adapter.
     */
    private List<HumanVoiceType> listCharge = new ArrayList<>();


    public static HumanSpecialCategoryFragmentNew newInstance() {
        return new HumanSpecialCategoryFragmentNew();
    }

    @Override
    protected void handler(int msg) {

    }

    /**
     * Records the flag and recolours only while a view exists, because toggleThemeSetting uses
     * bound views that are null once the view is destroyed.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        this.darkMode = darkMode.isDarkMode();
        if (getView() != null) {
            toggleThemeSetting();
        }
    }

    /**
     * Only the "MainVoiceTypeSelect0" event does anything; every other string falls through the
     * switch.
     */
    @Subscribe
    public void subString(String str) {
        switch (str) {
            case "MainVoiceTypeSelect0":
                Utils.delayLoad(1000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The view or context may be gone when the delay ends, and refreshLayout
                        // would then be null. hasInit is set before autoRefresh, so a second event
                        // arriving later does not start another refresh.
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

    /**
     * Resolves three attributes from the activity theme and applies them to the root background
     * and to each child row currently attached to either list. Only the resolved resourceId is
     * used, so each attribute must reference a resource; a literal colour value leaves resourceId
     * at 0.
     */
    private void toggleThemeSetting() {
        TypedValue bg = new TypedValue();
        TypedValue layoutBgTop = new TypedValue();
        TypedValue color = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_menu_bg3, layoutBgTop, true);
        theme.resolveAttribute(R.attr.article_list_top_color2, bg, true);
        theme.resolveAttribute(R.attr.color_setting_text, color, true);
        layoutRoot.setBackgroundResource(bg.resourceId);

        int childCount = rvSpecialCategory.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // A row that is not a ViewGroup or lacks one of the three ids throws here; the catch
            // logs it and moves on, so one bad row does not stop the remaining rows from being
            // recoloured.
            try {
                ViewGroup viewGroup = (ViewGroup) rvSpecialCategory.getChildAt(i);

                RoundCornerRelativeLayout layoutBg = viewGroup.findViewById(R.id.layout_bg);
                layoutBg.setBgColor(ContextCompat.getColor(getContext(), layoutBgTop.resourceId));

                TextView tvTitle = viewGroup.findViewById(R.id.tv_human_category_title);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), color.resourceId));

                TextView tvDesc = viewGroup.findViewById(R.id.tv_human_category_desc);
                tvDesc.setTextColor(ContextCompat.getColor(getContext(), color.resourceId));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshRecyclerView(rvSpecialCategory);

        int childCountFree = rvSpecialCategoryFree.getChildCount();
        for (int i = 0; i < childCountFree; i++) {
            try {
                ViewGroup viewGroup = (ViewGroup) rvSpecialCategoryFree.getChildAt(i);

                RoundCornerRelativeLayout layoutBg = viewGroup.findViewById(R.id.layout_bg);
                layoutBg.setBgColor(ContextCompat.getColor(getContext(), layoutBgTop.resourceId));

                TextView tvTitle = viewGroup.findViewById(R.id.tv_human_category_title);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), color.resourceId));

                TextView tvDesc = viewGroup.findViewById(R.id.tv_human_category_desc);
                tvDesc.setTextColor(ContextCompat.getColor(getContext(), color.resourceId));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshRecyclerView(rvSpecialCategoryFree);


    }

    /**
     * The free list scrolls horizontally and the paid list vertically; the ad image's corner
     * radius comes from the dimen10px resource.
     */
    @Override
    protected void initView() {

        adapterFree = new MainVoiceCategoryFreeAdapter(getContext(), listFree);
        rvSpecialCategoryFree.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSpecialCategoryFree.setAdapter(adapterFree);

        adapterCharge = new MainVoiceCategoryChargeAdapter(getContext(), listCharge);
        rvSpecialCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpecialCategory.setAdapter(adapterCharge);

        imgHumanCategoryAd.setCurrMode(2);
        imgHumanCategoryAd.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));
    }

    /**
     * Both lists are emptied and their adapters notified before loadList runs, so old rows
     * disappear and the new response is not appended to stale items. Only page "0" is ever
     * requested, and loading more is turned off.
     */
    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listFree.clear();
                adapterFree.notifyDataSetChanged();
                listCharge.clear();
                adapterCharge.notifyDataSetChanged();
                loadList();
            }
        });

        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Opens BrainMusicActivity with jumpPage 1 and the clicked item's category id and voice id;
     * getModel() must not be null.
     */
    @Subscribe
    public void onSubHumanItemClick(HumanSpecialChildClickModel humanSpecialChildClickModel) {
        startActivity(new Intent(getContext(), BrainMusicActivity.class)
                .putExtra("jumpPage", 1)
                .putExtra("category_id", humanSpecialChildClickModel.getModel().getCategory_id())
                .putExtra("voice_id", humanSpecialChildClickModel.getModel().getId()));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_human_special_category_new;
    }

    /**
     * Binds the annotated fields onto the view returned by the base class before that view is
     * handed back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared after the base class has finished tearing down the view.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Sends a GET request to the release server's "sleep/category/voice" path with query p=0 and a
     * ver=1 header; the results are appended to whatever the lists already hold.
     */
    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(this) + "sleep/category/voice";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();

        params.put("p", "0");
        headerMap.put("ver", "1");

        HttpUtils.getByMap(this, url, params, headerMap, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The response can arrive after the view is destroyed; the check keeps
                // refreshLayout from being used while null, and on error it still ends the refresh
                // indicator.
                if (getView() != null) {
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() != null && getContext() != null) {
                    refreshLayout.refreshComplete();
                    // Serialising the generic data object back to JSON and parsing it again turns
                    // it into a MainHumanCategoryModel.
                    final MainHumanCategoryModel humanCategoryModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MainHumanCategoryModel.class);
                    if (humanCategoryModel != null) {

                        for (HumanVoiceType voiceType:humanCategoryModel.getCategory_list() ){
                            // The match is on the exact string: "0.00" goes to the free list,
                            // while "0" or "0.0" would go to the paid list.
                            if ("0.00".equals(voiceType.getPrice())) {
                                //免费的
                                listFree.add(voiceType);
                            }else{
                                //收费的
                                listCharge.add(voiceType);
                            }
                        }

                        adapterFree.notifyDataSetChanged();
                        adapterCharge.notifyDataSetChanged();

                        // The ad is shown only when the response has an ad with a non-empty image;
                        // otherwise the image is not loaded and no click listener is set.
                        if (humanCategoryModel.getAd() != null && !TextUtils.isEmpty(humanCategoryModel.getAd().getImg())) {
                            // An img_apng value of 1 selects the APNG loader; any other value
                            // loads the image through Glide with a cross-fade.
                            if (humanCategoryModel.getAd().getImg_apng() == 1) {
                                // 0 plays: loop the animation endlessly
                                ApngImageLoader.getInstance()
                                        .displayApng(
                                                humanCategoryModel.getAd().getImg(),
                                                imgHumanCategoryAd,
                                                new ApngImageLoader.ApngConfig(0, true)
                                                );
                            } else {
                                Glide.with(getContext()).load(humanCategoryModel.getAd().getImg())
                                        .transition(new DrawableTransitionOptions().crossFade())
                                        .into(imgHumanCategoryAd);
                            }
                            // The listener captures the model from this response, so a click uses
                            // this response's meta and link. A non-null meta goes to AppJumpUtils
                            // along with the link; otherwise a non-empty link opens
                            // WebViewActivity, and with neither the click does nothing.
                            imgHumanCategoryAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (humanCategoryModel.getAd().getMeta() != null) {
                                        AppJumpUtils.jump(getActivity(), humanCategoryModel.getAd().getMeta(), humanCategoryModel.getAd().getLink());
                                    } else if (!TextUtils.isEmpty(humanCategoryModel.getAd().getLink())) {
                                        startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", humanCategoryModel.getAd().getLink()));
                                    }
                                }
                            });
                        }
                    }

                }
            }
        });
    }

}
