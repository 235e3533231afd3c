/*
 * Shows a paged list of sleep-prepare items fetched from the server's sleep/breath endpoint,
 * stored in Realm and shown in user_index order. Pull-to-refresh, the reloadSleepPrepareList
 * message and a delayed first load reset or trigger loading. loadList fetches the current page,
 * merges the reply into Realm in a background transaction, then appends those rows to the list the
 * adapter displays. The fields page, list and realm are shared by all these paths: realm opens
 * when the fragment object is created and closes in onDestroy. DarkMode events recolour the rows
 * currently on screen.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ixlanex.brainmusic.adapter.HomeSleepPrepareListAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepPrepareOnlineModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class MainVoiceSleepPrepareFragment extends BaseHandlerFragment {
    /**
     * The list handed to the adapter. It is created with new, so it is an unmanaged RealmList that
     * gets filled with managed query results, and every change to it is followed by
     * notifyDataSetChanged.
     */
    private RealmList<SleepPrepareModel> list = new RealmList<>();
    private HomeSleepPrepareListAdapter adapter;
    @Bind(R.id.rv)
    MyRecyclerView rvVoiceNoise;
    private boolean darkMode;
    /**
     * Becomes true once the delayed load for MainVoiceTypeSelect4 has fired, so later copies of
     * that message do not reload again.
     */
    private boolean hasInit = false;
    @Bind(R.id.refresh_layout)
    StressRefreshLayout refreshLayout;
    /**
     * Pull-to-refresh restarts at page 0. It empties the list and notifies the adapter before
     * loading so stale rows do not stay visible. The adapter field is set in initView, so this
     * relies on that having run first.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 0;
            list.clear();
            adapter.notifyDataSetChanged();
            loadList();
        }
    };
    /**
     * Opened on the thread that constructs the fragment and closed in onDestroy. The OnSuccess
     * callback in loadList queries it, so it must still be open when a transaction finishes.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * The next page number to request. It starts at 0 and only advances after a reply with a
     * non-empty list, so an empty reply leaves the same page to be requested again by the next
     * load-more.
     */
    private int page = 0;

    public static MainVoiceSleepPrepareFragment newInstance() {
        return new MainVoiceSleepPrepareFragment();
    }

    @Override
    protected void handler(int msg) {
    }

    @Override
    protected void initView() {
        // Gives the adapter the shared list and lays its rows out vertically.
        adapter = new HomeSleepPrepareListAdapter(this, list);

        rvVoiceNoise.setAdapter(adapter);
        rvVoiceNoise.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    @Subscribe
    public void onSubString(String message) {
        switch (message) {
            case "reloadSleepPrepareList":
                page = 0;
                list.clear();
                adapter.notifyDataSetChanged();
                loadList();
                break;
            case "loginSuccess":
            case "signOut":
                refreshLayout.autoRefresh();
                break;
            case "MainVoiceTypeSelect4":
                // Passes 1000L to Utils.delayLoad. Errors and completion from it are ignored.
                Utils.delayLoad(1000L, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                            // This makes the first load happen once. It needs a live view and
                            // context and hasInit still false, and it sets hasInit before
                            // refreshing.
                            if (getView() != null && getContext() != null && !hasInit) {
                                hasInit = true;
                                refreshLayout.autoRefresh();
                            }
                    }
                });
                break;
        }
    }

    /**
     * Resolves attributes from the activity's current theme and repaints each attached row. The
     * row background comes from article_list_top_color, the title from color_setting_text and the
     * difficulty text from color_main_list_text.
     */
    private void toggleThemeSetting() {
        TypedValue background                  = new TypedValue();
        TypedValue brainListBg                 = new TypedValue();
        TypedValue colorIconMainListTint       = new TypedValue();
        TypedValue colorMenuText               = new TypedValue();
        TypedValue colorCommunityTop           = new TypedValue();
        TypedValue colorTextSecondary          = new TypedValue();
        TypedValue colorNavBarDivider          = new TypedValue();
        TypedValue imgRadioCover               = new TypedValue();
        TypedValue typedValueRadioProgressBg   = new TypedValue();
        TypedValue colorRadioTimerText         = new TypedValue();
        TypedValue resourceRadioLogo           = new TypedValue();
        TypedValue resourceTitleArticle        = new TypedValue();
        TypedValue resourceTitleRadio          = new TypedValue();
        TypedValue resourceTitleHuman          = new TypedValue();
        TypedValue resourceTitleBrain          = new TypedValue();
        TypedValue resourceTitleVip            = new TypedValue();
        TypedValue resourceTitleBaike          = new TypedValue();
        TypedValue colorRadioControlButton     = new TypedValue();
        TypedValue resTopBg                    = new TypedValue();
        TypedValue colorSettingText            = new TypedValue();
        TypedValue bgRes                       = new TypedValue();
        // getActivity() must be non-null, so the fragment has to be attached when a DarkMode event
        // arrives.
        Resources.Theme theme                  = getActivity().getTheme();

        // Passing true follows attribute references to the final resource, so resourceId below
        // names the colour resource the theme selected.
        theme.resolveAttribute(R.attr.color_main_list_icon_stop, colorIconMainListTint, true);
        theme.resolveAttribute(R.attr.color_main_list_text, colorMenuText, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, brainListBg, true);
        theme.resolveAttribute(R.attr.color_menu_bg2, background, true);
        theme.resolveAttribute(R.attr.article_list_top_color, colorCommunityTop, true);
        theme.resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        theme.resolveAttribute(R.attr.nav_bar_divider_color, colorNavBarDivider, true);
        theme.resolveAttribute(R.attr.img_main_radio_cover, imgRadioCover, true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_progress_bar, typedValueRadioProgressBg, true);
        theme.resolveAttribute(R.attr.color_radio_grey, colorRadioTimerText, true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_logo, resourceRadioLogo, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_community_cn, resourceTitleArticle, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_cosradio_cn, resourceTitleRadio, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_sleep_cn, resourceTitleHuman, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_nature_cn, resourceTitleBrain, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_vip_cn, resourceTitleVip, true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_knowlege_cn, resourceTitleBaike, true);
        theme.resolveAttribute(R.attr.color_radio_control_button, colorRadioControlButton, true);
        theme.resolveAttribute(R.attr.img_home_top_bg, resTopBg, true);
        theme.resolveAttribute(R.attr.color_setting_text, colorSettingText, true);
        theme.resolveAttribute(R.attr.bg_article_collect_list_item, bgRes, true);

        // Only the rows currently attached as children of the RecyclerView are walked.
        int childCount = rvVoiceNoise.getChildCount();

        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            // A row that lacks one of these views, or is not a ViewGroup, throws and is skipped,
            // so the remaining rows still get recoloured.
            try {
                ViewGroup itemView = (ViewGroup) rvVoiceNoise.getChildAt(childIndex);
                RoundCornerRelativeLayout bgTop = (RoundCornerRelativeLayout) itemView.findViewById(R.id.layout_bg);
                bgTop.setBgColor(ContextCompat.getColor(getContext(), colorCommunityTop.resourceId));

                TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_sleep_prepare_title);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));

                TextView tvPlayCount = (TextView) itemView.findViewById(R.id.tv_difficulty);
                tvPlayCount.setTextColor(ContextCompat.getColor(getContext(), colorMenuText.resourceId));
            } catch (Exception e) {
            }
        }

        refreshRecyclerView(rvVoiceNoise);
    }

    @Override
    protected void setListener() {
        // Pull-down goes to refreshHandler and restarts at page 0. Pull-up load-more requests the
        // current page without clearing the list, so its rows are appended.
        refreshLayout.setPtrHandler(refreshHandler);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_voice_noise;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view returned by super.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rvVoiceNoise and refreshLayout, so callbacks that arrive later must
        // check getView() first, as the callbacks in loadList do.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // The isClosed check keeps a second call from closing the instance again.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Requests page number page with header ver=1. On a non-empty reply it merges the items into
     * Realm, then appends them to list in user_index order. Example: the first refresh sends p=0,
     * and a reply holding 5 items moves page to 1 and adds those 5 rows.
     */
    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(this) + "sleep/breath";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();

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
                // A reply can arrive after onDestroyView, when unbind has nulled refreshLayout, so
                // the view check guards that access.
                if (getView() != null) {
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() != null) {
                    refreshLayout.refreshComplete();

                    // The generic payload is serialised back to JSON and parsed again to obtain a
                    // typed SleepPrepareOnlineModel.
                    String jsonObject = JSON.toJSONString(jsonResult.getData());
                    final SleepPrepareOnlineModel onlineModel = JSON.parseObject(jsonObject, SleepPrepareOnlineModel.class);
                    // A null model or an empty breath_list ends paging: a toast is shown and page
                    // stays unchanged.
                    if (onlineModel == null || ListUtils.isEmpty(onlineModel.getBreath_list())) {
                        Utils.showToast(getContext(), R.string.str_no_more_data);
                        return;
                    }
                    page++;
                    // The writes run on a background thread. The OnSuccess and OnError callbacks
                    // come back on the thread that owns realm.
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // createOrUpdate matches rows by primary key, so loading the same page
                            // again updates the stored rows rather than adding copies.
                            realm.createOrUpdateAllFromJson(SleepPrepareModel.class, JSON.toJSONString(onlineModel.getBreath_list()));

                            RealmResults<SleepPrepareModel> realmResult = realm.where(SleepPrepareModel.class).findAllSorted("prepare_index", Sort.ASCENDING);

                            // Only assign fresh user indices when none has been set yet
                            boolean hasIndex = false;
                            for (SleepPrepareModel model : realmResult) {
                                if (!(model.getUser_index() == 0)) {
                                    hasIndex = true;
                                    break;
                                }
                            }

                            // Example: three stored items with prepare_index 2, 5 and 9, none of
                            // which has a user_index yet, receive user_index 1, 2 and 3.
                            if (!hasIndex) {
                                for (int i = 0; i < realmResult.size(); i++) {
                                    realmResult.get(i).setUser_index(i + 1);
                                    realm.insertOrUpdate(realmResult.get(i));
                                }
                            } else {
                                // Append items without an index after the current highest one
                                RealmResults<SleepPrepareModel> realmResultsNoIndex = realm.where(SleepPrepareModel.class)
                                        .equalTo("user_index", 0f).findAllSorted("prepare_index", Sort.ASCENDING);
                                RealmList<SleepPrepareModel> noIndexList = new RealmList<>();
                                noIndexList.addAll(realmResultsNoIndex);
                                if (!noIndexList.isEmpty()) {
                                    // Example: with a highest user_index of 7, two unindexed items
                                    // receive 8 and 9 in their prepare_index order, which keeps
                                    // any order already set by the user.
                                    float maxId = realm.where(SleepPrepareModel.class).findAllSorted("user_index", Sort.DESCENDING).first().getUser_index();
                                    for (int i = 0; i < noIndexList.size(); i++) {
                                        noIndexList.get(i).setUser_index(i + maxId + 1);
                                        realm.insertOrUpdate(noIndexList.get(i));
                                    }
                                }
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Only the ids from this reply are queried, so each page appends just
                            // its own items. They are ordered by user_index, not by their order in
                            // the reply.
                            Integer[] ids = new Integer[onlineModel.getBreath_list().size()];
                            for (int i = 0; i < onlineModel.getBreath_list().size(); i++) {
                                ids[i] = onlineModel.getBreath_list().get(i).getPrepare_id();
                            }
                            RealmResults<SleepPrepareModel> realmResult = realm.where(SleepPrepareModel.class).in("prepare_id", ids).findAllSorted("user_index", Sort.ASCENDING);
                            // Appends without clearing. Emptying the list is left to refresh and
                            // to reloadSleepPrepareList.
                            list.addAll(realmResult);
                            adapter.notifyDataSetChanged();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable throwable) {
                            // A failed write is only printed. The list stays as it was, but page
                            // has already advanced past this reply.
                            throwable.printStackTrace();
                        }
                    });
                }
            }
        });
    }

}
