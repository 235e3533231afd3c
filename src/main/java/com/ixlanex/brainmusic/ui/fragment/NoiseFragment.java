/*
 * Builds an app home screen from the "home2" endpoint, or from a cached copy in SharedPreferences
 * when offline or when the request fails. It fills several RecyclerViews, two banners and a
 * coax/radio pager, and writes voice and dream items into Realm before showing them. It binds to
 * MusicPlusBrainService over the AIDL_MUSIC2 interface. Once connected, it loads the brain list,
 * then the home data, and a Handler polls the service every 500 ms to copy playing ids, play flags
 * and volumes into the adapters. Clicks inside adapters come back as Otto bus events to the
 * @Subscribe methods, which start or toggle playback, like or collect articles, or reload
 * sections. serviceMusic stays null until the connection arrives, so every call on it is wrapped
 * in try/catch; the Realm instance lives from construction until onDestroy.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.Banner;
import com.priteza.fenroren.library.view.GlideImageLoader;
import com.priteza.fenroren.library.view.GlideRoundImageLoader;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.WrapContentHeightViewPager;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.observableScrollView.ScrollViewListener;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.DiscoverActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.CoaxAndRadioPagerAdapter;
import com.ixlanex.brainmusic.adapter.CoaxPlayModel;
import com.ixlanex.brainmusic.adapter.CommunityListAdapter;
import com.ixlanex.brainmusic.adapter.HomeDreamListAdapter;
import com.ixlanex.brainmusic.adapter.HomeHumanAdapter;
import com.ixlanex.brainmusic.adapter.HomeMusicRecommendRecyclerAdapter2;
import com.ixlanex.brainmusic.adapter.HomeVipRecommendAdapter;
import com.ixlanex.brainmusic.adapter.SleepBaikeListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.ActionJump;
import com.ixlanex.brainmusic.model.ArticleCollectOrUncollect;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleListBeanWithOutRealm;
import com.ixlanex.brainmusic.model.ArticleListClickModel;
import com.ixlanex.brainmusic.model.ArticleShareModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.DeleteBrainCollect;
import com.ixlanex.brainmusic.model.HomeCoaxData;
import com.ixlanex.brainmusic.model.HomeDataModel;
import com.ixlanex.brainmusic.model.HomeRadioData;
import com.ixlanex.brainmusic.model.HomeSignData;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.MusicBrainDefaultFavModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainModelRaw;
import com.ixlanex.brainmusic.model.MusicRecommend;
import com.ixlanex.brainmusic.model.SearchConfig;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepPrepareOnlineModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.NewMusicLikeActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.NoiseDetectNewActivity;
import com.ixlanex.brainmusic.ui.activity.PointsCenterActivity;
import com.ixlanex.brainmusic.ui.activity.SearchActivity;
import com.ixlanex.brainmusic.ui.activity.SoundLabPrepareActivity;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.CollectShare;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.listener.OnBannerListener;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements UMShareListener so that CollectShare, created in shareArticle with this fragment as
 * its listener, reports share outcomes back here, where they become toasts.
 */
public class NoiseFragment extends BaseHandlerFragment implements UMShareListener {

    /**
     * Hands SearchActivity the hint the TextSwitcher is showing right now. getRollingSearchText
     * keeps searchHint in step with the displayed text, and it is null when no rolling list was
     * loaded. The activity check is needed because overridePendingTransition is called on the host
     * activity.
     */
    @OnClick(R.id.layout_edit_text_search_float)
    public void onClickEditTextSearch() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchHint", searchHint);
            startActivity(new Intent(getContext(), SearchActivity.class).putExtras(bundle));
            // The same no-animation resource is used for enter and exit, so the search screen
            // appears with no transition.
            getActivity().overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim);
        }
    }

    /**
     * The check-in icon opens the points centre. Its image is chosen by loadSignData and
     * toggleThemeSetting.
     */
    @OnClick(R.id.icon_play_history_float)
    public void onClickPlayHistory() {
        startActivity(new Intent(getContext(), PointsCenterActivity.class));
    }

    /**
     * Request code that loginRequest passes to LoginUtils.doLogin.
     */
    private static final int LOGIN_REQUEST = 0x1DF;
    private static final int REQUEST_COLLECT_ACTIVITY = 0x174;

    /**
     * Takes no arguments bundle. All content comes later from initView, the service connection and
     * network responses.
     */
    public static NoiseFragment newInstance() {
        NoiseFragment fragment = new NoiseFragment();
        return fragment;
    }

    /**
     * True when the last user/sign response said today is signed. toggleThemeSetting reads it so a
     * theme change keeps the matching check-in icon.
     */
    private boolean hasSign;
    private CommunityListAdapter adapterArticle;
    /**
     * True only between onResume and onStop. The banner page listeners in loadHomeData log "show"
     * events only while it is set.
     */
    boolean isResume;
    /**
     * Search configuration from loadSearchConfig, null until that request succeeds.
     * subString("SplashClear") and onResume both check it before they start rolling hints.
     */
    private SearchConfig config;

    /**
     * The base class message hook does nothing here. Periodic work runs through the private
     * handler field and its runnables instead.
     */
    @Override
    protected void handler(int message) {

    }

    @OnClick(R.id.icon_noise_detect_float)
    public void onClickNoiseDetect() {
        startActivity(new Intent(getContext(), NoiseDetectNewActivity.class));
    }

    /**
     * Shows the limit-time coupon strip from the application-wide coupon object and does nothing
     * while that object is null. For a VIP member the strip is also hidden when the vip_hide flag
     * is 1. If getMember() throws, the catch drops through to the non-VIP branch. Example: text2
     * "X" with vip_hide 1 gives INVISIBLE for a VIP but VISIBLE for a non-VIP. INVISIBLE rather
     * than GONE keeps the strip's space in the layout.
     */
    private void loadCoupon() {
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    layoutLimitTimeCoupon.setVisibility(!TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text2()) && BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text2_vip_hide() != 1 ? View.VISIBLE : View.INVISIBLE);
                    // The label gets a trailing space so it reads apart from the coupon text; an
                    // empty label yields "" and adds no space.
                    tvLimitTimeCouponPrefix.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2() + " ");
                    tvLimitTimeCoupon.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text2()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text2());
                    // Returning here skips the non-VIP branch below, which would otherwise
                    // overwrite the VIP visibility rule.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fallback branch, for non-VIP members or when the member lookup threw, shows the
            // strip whenever text2 is non-empty, whatever the vip_hide flag says.
            layoutLimitTimeCoupon.setVisibility(!TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text2()) ? View.VISIBLE : View.INVISIBLE);
            tvLimitTimeCouponPrefix.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_label2() + " ");
            tvLimitTimeCoupon.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text2()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text2());
        }
    }

    private boolean darkMode;

    /**
     * Stores the new mode first, because toggleThemeSetting reads darkMode to pick the check-in
     * icon variant.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkModeEvent) {
        darkMode = darkModeEvent.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Re-colours the visible home screen from attributes of the activity's current theme, so the
     * activity theme must already be switched when this runs. getActivity() must be non-null. Each
     * attribute is resolved with resolveRefs true, so resourceId holds the final colour or
     * drawable id that ContextCompat.getColor and setBackgroundResource expect.
     */
    private void toggleThemeSetting() {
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
        TypedValue colorBaikeText = new TypedValue();
        TypedValue homeMoreBg = new TypedValue();
        TypedValue homeSearchTextColor = new TypedValue();
        TypedValue colorSettingText = new TypedValue();
        TypedValue drawableCommentEdittext = new TypedValue();
        TypedValue colorHomeItemTitle = new TypedValue();
        TypedValue bgTopSearch = new TypedValue();

        Resources.Theme theme = getActivity().getTheme();
        // Picks the same four icon variants as loadSignData, so the check-in state survives a
        // theme change without a new request.
        if (hasSign) {
            iconPlayHistoryFloat.setImageResourceGlide(darkMode ? R.mipmap.icon_home_check_in_complete_white : R.mipmap.icon_home_check_in_complete);
        } else {
            iconPlayHistoryFloat.setImageResourceGlide(darkMode ? R.mipmap.icon_sign_white : R.mipmap.icon_sign);
        }
        theme.resolveAttribute(R.attr.drawable_comment_edittext, drawableCommentEdittext, true);
        theme.resolveAttribute(R.attr.color_setting_text, colorSettingText, true);
        theme.resolveAttribute(R.attr.color_white_text, homeSearchTextColor, true);
        theme.resolveAttribute(R.attr.img_home_top_bg_float, bgTopSearch, true);
        theme.resolveAttribute(R.attr.home_more_bg, homeMoreBg, true);
        theme.resolveAttribute(R.attr.color_radio_via_text, colorBaikeText, true);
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
        theme.resolveAttribute(R.attr.color_home_item_title, colorHomeItemTitle, true);

        // The "more" labels, their arrow icons and their rounded backgrounds all share one colour
        // pair, so the section headers change together.
        tvSignedDayFloat.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        layoutSearchFloat.setBackgroundResource(background.resourceId);
        layoutEditTextSearchFloat.setBackgroundResource(drawableCommentEdittext.resourceId);
        iconNoiseDetectFloat.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvRecommendMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        tvDreamMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        tvHumanMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        tvArticleMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        tvBaikeMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        tvCoaxMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        iconArrowRecommendMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        iconArrowDreamMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        iconArrowHumanMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        iconArrowArticleMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        iconArrowBaikeMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        iconArrowCoaxMore.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
        layoutRecommendMore.setBgColorRes(homeMoreBg.resourceId);
        layoutDreamMore.setBgColorRes(homeMoreBg.resourceId);
        layoutHumanMore.setBgColorRes(homeMoreBg.resourceId);
        layoutArticleMore.setBgColorRes(homeMoreBg.resourceId);
        layoutBaikeMore.setBgColorRes(homeMoreBg.resourceId);
        layoutCoaxMore.setBgColorRes(homeMoreBg.resourceId);
        tvRecommendTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));
        tvDreamTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));
        tvHumanTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));
        tvVipTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));
        tvRadioTitleTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));
        tvArticleTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));
        tvBaikeTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));
        tvCoaxTitle.setTextColor(ContextCompat.getColor(getContext(), colorHomeItemTitle.resourceId));

        // The root uses the same background attribute as the floating search bar, so the two blend
        // into each other in both themes.
        layoutRoot.setBackgroundResource(background.resourceId);
        tvHomeBrain.setTextColor(ContextCompat.getColor(getContext(), colorMenuText.resourceId));
        tvHomeCommunity.setTextColor(ContextCompat.getColor(getContext(), colorMenuText.resourceId));
        tvHomeCollect.setTextColor(ContextCompat.getColor(getContext(), colorMenuText.resourceId));
        tvHomeRecommend.setTextColor(ContextCompat.getColor(getContext(), colorMenuText.resourceId));
        tvHomeLab.setTextColor(ContextCompat.getColor(getContext(), colorMenuText.resourceId));

        // Only rows currently attached to the RecyclerView exist as child views, so this loop
        // recolours just those. Each row is cast and searched by id; a row that is not a ViewGroup
        // or lacks these ids throws, and the empty catch skips it. refreshRecyclerView is then
        // called for the same list.
        int childRecommendCount = rvRecommendArticle.getChildCount();
        for (int childIndex = 0; childIndex < childRecommendCount; childIndex++) {
            try {
                ViewGroup childView = (ViewGroup) rvRecommendArticle.getChildAt(childIndex);
                RoundCornerRelativeLayout bgTop = childView.findViewById(R.id.layout_community_top);
                bgTop.setBgColor(ContextCompat.getColor(getContext(), colorCommunityTop.resourceId));
                EllipsizeTextView tvDesc = childView.findViewById(R.id.tv_community_content);
                tvDesc.setTextColor(ContextCompat.getColor(getContext(), colorTextSecondary.resourceId));
            } catch (Exception e) {
            }
        }
        refreshRecyclerView(rvRecommendArticle);

        // Human-voice rows get four theme parts: card background, title, elapsed-time text, and a
        // tint on the play button.
        int childHumanCount = rvHumanVoice.getChildCount();
        for (int childIndex = 0; childIndex < childHumanCount; childIndex++) {
            try {
                ViewGroup childView = (ViewGroup) rvHumanVoice.getChildAt(childIndex);
                RoundCornerRelativeLayout bgTop = childView.findViewById(R.id.layout_radio_bg);
                bgTop.setBgColor(ContextCompat.getColor(getContext(), colorCommunityTop.resourceId));
                TextView tvRadioTitle = childView.findViewById(R.id.tv_radio_title);
                tvRadioTitle.setTextColor(ContextCompat.getColor(getContext(), colorMenuText.resourceId));
                TextView tvTime = childView.findViewById(R.id.tv_radio_current_time);
                tvTime.setTextColor(ContextCompat.getColor(getContext(), colorRadioTimerText.resourceId));
                ImageView imgPlay = childView.findViewById(R.id.img_play);
                imgPlay.setColorFilter(ContextCompat.getColor(getContext(), colorRadioControlButton.resourceId));
            } catch (Exception e) {
            }
        }
        refreshRecyclerView(rvHumanVoice);

        // Encyclopedia grid rows use the same secondary text colour for title and description.
        int childBaikeCount = rvBaikeJump.getChildCount();
        for (int childIndex = 0; childIndex < childBaikeCount; childIndex++) {
            try {
                ViewGroup childView = (ViewGroup) rvBaikeJump.getChildAt(childIndex);
                TextView tvTitle = childView.findViewById(R.id.tv_title);
                TextView tvDesc = childView.findViewById(R.id.tv_desc);
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
                tvDesc.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
            } catch (Exception e) {
            }
        }
        refreshRecyclerView(rvBaikeJump);
    }

    /**
     * Closes the Realm opened in the field initialiser. It is tied to the fragment instance, not
     * its view, which is why onDestroyView leaves it open.
     */
    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Holds at most four groups, because loadHomeData cuts the server list with Math.min(4, size).
     */
    private HomeMusicRecommendRecyclerAdapter2 adapterRecommend;
    private List<MusicRecommend> listRecommend = new ArrayList<>();
    /**
     * Shared by reference with adapterArticle, so every change to it needs a notify call on that
     * adapter.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();

    /**
     * Downloads the sleep-preparation list and merges it into Realm inside an async transaction.
     * That transaction gets its own Realm parameter, which shadows the field. If no row has a
     * user_index yet, rows are numbered 1..n in prepare_index order: prepare_index 5, 2, 9 get
     * user_index 2, 1, 3. Otherwise only rows still at 0 are appended after the current maximum.
     * With existing 1..3 and one new row, the new row gets 4.
     */
    private void initSleepPrepareList() {
        String url = FenroRenConfig.getReleaseServer(getContext()) + "sleep/prepare";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", String.valueOf(1));
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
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
                // The response can arrive after the view is gone; without this guard the code
                // below would run on a detached fragment.
                if (getContext() == null || getView() == null) {
                    return;
                }
                // Only status 1 is treated as a usable payload; any other status is ignored.
                if (jsonResult.getStatus() == 1) {
                    // The untyped data is written back to a JSON string and parsed again to get a
                    // typed SleepPrepareOnlineModel.
                    final SleepPrepareOnlineModel onlineModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), SleepPrepareOnlineModel.class);
                    if (onlineModel != null) {
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.createOrUpdateAllFromJson(SleepPrepareModel.class, JSON.toJSONString(onlineModel.getPrepare_list()));
                                RealmResults<SleepPrepareModel> realmResult = realm.where(SleepPrepareModel.class).findAllSorted("prepare_index", Sort.ASCENDING);

                                // A single non-zero user_index means the user order already
                                // exists, so the else branch only fills gaps.
                                boolean hasIndex = false;
                                for (SleepPrepareModel model : realmResult) {
                                    if (model.getUser_index() != 0) {
                                        hasIndex = true;
                                        break;
                                    }
                                }
                                if (!hasIndex) {
                                    for (int i = 0; i < realmResult.size(); i++) {
                                        realmResult.get(i).setUser_index(i + 1);
                                        realm.insertOrUpdate(realmResult.get(i));
                                    }
                                } else {
                                    // user_index is compared as the float 0f, matching the float
                                    // values set via setUser_index below.
                                    RealmResults<SleepPrepareModel> realmResultsNoIndex = realm.where(SleepPrepareModel.class).equalTo("user_index", 0f).findAllSorted("prepare_index", Sort.ASCENDING);
                                    RealmList<SleepPrepareModel> noIndexList = new RealmList<>();
                                    noIndexList.addAll(realmResultsNoIndex);
                                    if (!noIndexList.isEmpty()) {
                                        // hasIndex guarantees at least one non-zero row, so the
                                        // descending query is non-empty and first() has an
                                        // element.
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
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Bound by a literal view id rather than an R constant. It opens DiscoverActivity, the same
     * screen as onClickBaike.
     */
    @OnClick(2131297357)
    public void onClickMenu() {
        startActivity(new Intent(getContext(), DiscoverActivity.class));
    }

    /**
     * Reacts only to clicks whose target is 6, the value passed to CommunityListAdapter in
     * initView, so other lists posting the same event type do not open anything here. The clicked
     * bean is converted through JSON into ArticleListBeanWithOutRealm, and that copy goes into the
     * bundle.
     */
    @Subscribe
    public void subArticle(ArticleListClickModel clickModel) {
        if (clickModel != null && clickModel.getArticle() != null && clickModel.getTarget() == 6) {
            ArticleListBeanWithOutRealm withOutRealm = JSON.parseObject(JSON.toJSONString(clickModel.getArticle()), ArticleListBeanWithOutRealm.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ArticleListBean", withOutRealm);
            bundle.putBoolean("action.jump.comment", clickModel.isJumpComment());
            startActivity(new Intent(getContext(), ArticleInfoActivity.class).putExtras(bundle));
        }
    }

    /**
     * Copies comment, like and collect counts and flags for the article with the matching id, so
     * counts changed elsewhere show on the home cards. An empty articleList makes it a no-op.
     */
    @Subscribe
    public void onSubUpdateArticleData(UpdateArticleData articleData) {
        if (!ListUtils.isEmpty(articleList)) {
            for (CommunityModel.ArticleListBean articleListBean : articleList) {
                if (articleListBean.getArticle_id() == articleData.getId()) {
                    articleListBean.setArticle_comment(articleData.getCommentCount());
                    articleListBean.setHas_collected(articleData.getHasCollect());
                    articleListBean.setHas_praised(articleData.getHasLike());
                    articleListBean.setArticle_praise(articleData.getLikeCount());
                    articleListBean.setArticle_collect(articleData.getCollectCount());
                    adapterArticle.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Routes target-6 actions: 2 goes to liking and 3 to collecting. All other action codes are
     * ignored.
     */
    @Subscribe
    public void subArticleAction(ArticleListAction action) {
        if (action.getTarget() == 6) {
            switch (action.getAction()) {
                case 2:
                    setLikeByUser(action.getArticleId());
                    break;
                case 3:
                    setCollectByUser(action.getArticleId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a like request for one article. When offline it only shows a toast and sends nothing.
     * If no member token can be read, the catch lets the request go out without a token header. On
     * status 1 it writes the returned praise count and flag into the first article with that id
     * and refreshes just that row.
     */
    private void setLikeByUser(final int article_id) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
        } else {
            String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article/praise";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            try {
                header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            header.put("ver", String.valueOf(1));
            content.put("article_id", String.valueOf(article_id));
            HttpUtils.postFormDataAndSig(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getContext() == null || getView() == null) {
                        return;
                    }
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (getContext() == null || getView() == null) {
                        return;
                    }
                    // Statuses 3 and 4 sign the user out locally and start the login flow.
                    // Processing then continues, but the status 1 check below cannot match.
                    if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                        FenroRenUtils.signOut(getContext());
                        loginRequest();
                    }
                    if (jsonResult.getStatus() == 1) {
                        ArticleLikeOrUnlike likeOrUnlike = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleLikeOrUnlike.class);
                        if (likeOrUnlike != null) {
                            for (int i = 0; i < articleList.size(); i++) {
                                if (articleList.get(i).getArticle_id() == article_id) {
                                    articleList.get(i).setArticle_praise(likeOrUnlike.getArticle_praise());
                                    articleList.get(i).setHas_praised(likeOrUnlike.getHas_praised());
                                    // notifyItemChanged rather than a full refresh, together with
                                    // the disabled change animation, updates the single card
                                    // without flashing it.
                                    adapterArticle.notifyItemChanged(i);
                                    return;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts login through LoginUtils, which toggles this fragment's loading dialog. The success
     * and failure callbacks do nothing here; the lists reload when a "loginSuccess" string reaches
     * subString.
     */
    private void loginRequest() {
        LoginUtils.doLogin(NoiseFragment.this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuccess() {

            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    /**
     * Same flow as setLikeByUser, posted to the collect endpoint with the id under
     * collect_article_id. When the response says the article is now collected and the article
     * carries a three-track mix, that mix is also saved as a local collection.
     */
    private void setCollectByUser(final int article_id) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
        } else {
            String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article/collect";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            try {
                header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            header.put("ver", String.valueOf(1));
            content.put("collect_article_id", String.valueOf(article_id));
            HttpUtils.postFormDataAndSig(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getContext() == null || getView() == null) {
                        return;
                    }
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (getContext() == null || getView() == null) {
                        return;
                    }
                    if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                        FenroRenUtils.signOut(getContext());
                        loginRequest();
                    }
                    if (jsonResult.getStatus() == 1) {
                        ArticleCollectOrUncollect collectOrUnCollect = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleCollectOrUncollect.class);
                        if (collectOrUnCollect != null) {
                            for (int i = 0; i < articleList.size(); i++) {
                                if (articleList.get(i).getArticle_id() == article_id) {
                                    articleList.get(i).setArticle_collect(collectOrUnCollect.getArticle_collect());
                                    articleList.get(i).setHas_collected(collectOrUnCollect.getHas_collected());
                                    adapterArticle.notifyItemChanged(i);
                                    // Reads indexes 0, 1 and 2 of both lists. processArticleData
                                    // sets these lists only when exactly three tracks were found
                                    // in Realm, which keeps those indexes valid.
                                    if (collectOrUnCollect.getHas_collected() == 1 && articleList.get(i).getRealmList() != null && articleList.get(i).getRawMusic() != null) {
                                        saveCollectToLocal(articleList.get(i).getRealmList().get(0),
                                                articleList.get(i).getRealmList().get(1),
                                                articleList.get(i).getRealmList().get(2),
                                                articleList.get(i).getRawMusic().get(0).getMusic_volume(),
                                                articleList.get(i).getRawMusic().get(1).getMusic_volume(),
                                                articleList.get(i).getRawMusic().get(2).getMusic_volume(),
                                                articleList.get(i).getRawMusic().get(0).isPlaying(),
                                                articleList.get(i).getRawMusic().get(1).isPlaying(),
                                                articleList.get(i).getRawMusic().get(2).isPlaying(),
                                                articleList.get(i).getArticle_title());
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the check-in state and sets the counter texts. Signed today: tvSignedDayFloat shows
     * the record count and tvUnSignedDayFloat is blank. Not signed: the unsigned text shows count
     * + 1, the day a check-in would make. Example: four records, not signed, gives "5"; four
     * records, signed, gives "4". An empty record list gives "0" or "1".
     */
    private void loadSignData() {
        String url = FenroRenConfig.getUrl(getContext(), "user/sign");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", String.valueOf(1));
        content.put("a", "a");
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getContext() == null || getView() == null) {
                    return;
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null || getContext() == null) {
                    return;
                }
                if (jsonResult.getStatus() == 1) {
                    HomeSignData homeSignData = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HomeSignData.class);
                    // Saved so toggleThemeSetting can choose the right icon after a theme change.
                    hasSign = homeSignData.getToday_sign() == 1;
                    if (homeSignData.getToday_sign() == 1) {
                        tvSignedDayFloat.setText(ListUtils.isEmpty(homeSignData.getSign_record()) ? "0" : String.valueOf(homeSignData.getSign_record().size()));
                        tvUnSignedDayFloat.setText("");
                        iconPlayHistoryFloat.setImageResourceGlide(darkMode ? R.mipmap.icon_home_check_in_complete_white : R.mipmap.icon_home_check_in_complete);
                    } else {
                        iconPlayHistoryFloat.setImageResourceGlide(darkMode ? R.mipmap.icon_sign_white : R.mipmap.icon_sign);
                        tvSignedDayFloat.setText("");
                        tvUnSignedDayFloat.setText(ListUtils.isEmpty(homeSignData.getSign_record()) ? "1" : String.valueOf(homeSignData.getSign_record().size() + 1));
                    }
                }
            }
        });
    }

    /**
     * Delegates the write to FenroRenUtils with the current collects list, then reloads that list
     * from Realm so it includes the new entry.
     */
    private void saveCollectToLocal(MusicPlusBrainListModel pureVSModel1,
                                    MusicPlusBrainListModel pureVSModel2,
                                    MusicPlusBrainListModel pureVSModel3,
                                    float volume1, float volume2, float volume3,
                                    boolean isPlay1, boolean isPlay2, boolean isPlay3, String articleName) {
        FenroRenUtils.saveCollectToLocal(collects, pureVSModel1, pureVSModel2, pureVSModel3, volume1, volume2, volume3, isPlay1, isPlay2, isPlay3, articleName);
        checkCollects();
    }

    /**
     * Rebuilds collects from Realm with only rows whose state is 0. deleteCollect sets state 1, so
     * soft-deleted entries drop out here. subList(0, size) covers every result.
     */
    private void checkCollects() {
        collects.clear();
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state",0).findAll();
        collects.addAll(results.subList(0, results.size()));
    }

    /**
     * Backs the two-column encyclopedia grid. loadHomeData clears and refills it from the
     * cyclopedic card list.
     */
    private SleepBaikeListAdapter baikeAdapter;
    private List<HomeDataModel.CyclopedicBean.CardListBean> baikeCardList = new ArrayList<>();

    //搜索框滚动文字
    @Bind(R.id.img_search_text_float)
    TextSwitcher tvSearchText;
    private int searchTextCount = 1;
    /**
     * Shows the next hint, then reposts itself every 3000 ms. subString("SplashClear") and
     * onResume start it, and onStop removes it. onResume removes any pending copy first so two
     * chains never alternate.
     */
    private Runnable runnableSearchText = new Runnable() {
        @Override
        public void run() {
            tvSearchText.setText(getRollingSearchText());
            handler.postDelayed(runnableSearchText, 3000);
        }
    };
    /**
     * Page 0 is the coax page and page 1 the radio page, as setCoaxOrRadio and
     * onClickCoaxOrRadioTitle use those positions.
     */
    private CoaxAndRadioPagerAdapter coaxAndRadioPagerAdapter;
    /**
     * Filled from the sleep_star list and posted as HomeCoaxData, so pager pages that subscribe
     * can read it.
     */
    private List<CoaxStarInfo.StarInfoBean> coaxData = new ArrayList<>();

    /**
     * Underline under the coax title. setCoaxOrRadio shows it and hides lineRadio, or the reverse.
     */
    @Bind(R.id.line_coax)
    View lineCoax;
    @Bind(R.id.line_radio)
    View lineRadio;

    /**
     * 人声
     */
    private HumanListModel model;
    /**
     * Holds the voice list; checkHumanPlayState gives it the playing id, play flag and progress.
     */
    private HomeHumanAdapter adapterHuman;
    private HomeDreamListAdapter adapterDream;
    /**
     * Both lists hold managed Realm objects. They are filled only in the OnSuccess callbacks of
     * loadHomeData's async writes, after the rows exist in Realm.
     */
    private RealmList<HumanListModel> humanList = new RealmList<>();
    private RealmList<HumanListModel> dreamList = new RealmList<>();

    /**
     * Taken from the first dream item. While it is still 0, onClickDream does nothing.
     */
    private int dreamCategoryId = 0;

    /**
     * 人声runnable
     */
    private Runnable runnableHuman = new Runnable() {
        @Override
        public void run() {
            // Once the view is gone the runnable returns without reposting, which ends this
            // polling chain.
            if (getView() == null) {
                return;
            }
            checkHumanPlayState();
            try {
                // Reloads model from Realm when the service plays a different voice id on channel
                // 4. If that id is not stored locally, the previous model is kept.
                if (model == null || model.getId() != serviceMusic.playingId(4)) {
                    HumanListModel modelTemp = realm.where(HumanListModel.class).equalTo("id", serviceMusic.playingId(4)).findFirst();
                    if (modelTemp != null) {
                        model = modelTemp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Reposts every 500 ms. subHumanModel starts a new chain with a 50 ms delay, and
                // onDestroyView removes it.
                handler.postDelayed(runnableHuman, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Backs the two-column VIP grid; loadHomeData fills it from scrollpic_list_vip.
     */
    private HomeVipRecommendAdapter adapterVip;
    private List<HomeDataModel.ScrollpicListBean> listVip = new ArrayList<>();

    /**
     * 时间
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set in onResume from the hour of day. onViewTopFunction reads it to choose which ActionJump
     * the community entry posts.
     */
    private boolean topIconJumpSleep = true;

    /**
     * Entries come from the config input_list. rollingTextPosition is the next index to show, and
     * searchHint is the entry shown last.
     */
    private List<SearchConfig.InputDefaultBean> rollingSearchText = new ArrayList<>();
    private int rollingTextPosition = 0;
    private SearchConfig.InputDefaultBean searchHint;

    /**
     * Sets up every view and starts the async work, in this order. The dark-mode flag is read from
     * preferences, banners and pager are configured, and the service is bound; that bind is
     * asynchronous, so serviceMusic is still null for the rest of this method. Adapters are
     * created, the sleep list is requested, and only then does the fragment register on the bus,
     * so subscriber methods find adapters in place. The home data itself waits for
     * onServiceConnected.
     */
    @Override
    protected void initView() {
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // Fixed gold gradient colours, so this background does not follow the theme.
        layoutVipMore.setBgGradientColor(new int[]{Color.parseColor("#F5C87F"),Color.parseColor("#FFDF95")});
        imgBaikeAD.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));
        imgBaikeAD.setCurrMode(2);

        coaxAndRadioPagerAdapter = new CoaxAndRadioPagerAdapter(getFragmentManager());
        vpCoaxRadio.setAdapter(coaxAndRadioPagerAdapter);

        banner.setImageLoader(new GlideRoundImageLoader());
        banner.setBannerStyle(1);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);

        bannerCenter.setImageLoader(new GlideImageLoader(false));
        bannerCenter.setBannerStyle(1);
        bannerCenter.isAutoPlay(true);
        bannerCenter.setDelayTime(3000);
        bannerCenter.setIndicatorGravity(6);
        // BIND_AUTO_CREATE creates the service if it is not running. onDestroyView unbinds it.
        Intent bindIntent = new Intent(getActivity(), MusicPlusBrainService.class);
        getActivity().bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);

        rvRecommend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        adapterVip = new HomeVipRecommendAdapter(getContext(), listVip);
        rvVipRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVipRecommend.setAdapter(adapterVip);
        ((SimpleItemAnimator) rvVipRecommend.getItemAnimator()).setSupportsChangeAnimations(false);

        adapterRecommend = new HomeMusicRecommendRecyclerAdapter2(0, getActivity(), listRecommend);
        rvRecommend.setAdapter(adapterRecommend);
        ((SimpleItemAnimator) rvRecommend.getItemAnimator()).setSupportsChangeAnimations(false);

        adapterArticle = new CommunityListAdapter(getActivity(), articleList, 6);
        rvRecommendArticle.setAdapter(adapterArticle);
        rvRecommendArticle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) rvRecommendArticle.getItemAnimator()).setSupportsChangeAnimations(false);

        // The sleep-preparation request does not depend on the service, so it starts here without
        // waiting for the binding.
        initSleepPrepareList();
        OttoBus.getInstance().register(this);

        baikeAdapter = new SleepBaikeListAdapter(this, baikeCardList);
        rvBaikeJump.setAdapter(baikeAdapter);
        rvBaikeJump.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adapterHuman = new HomeHumanAdapter(getActivity(), humanList);
        rvHumanVoice.setAdapter(adapterHuman);
        rvHumanVoice.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvHumanVoice.getItemAnimator()).setSupportsChangeAnimations(false);

        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int contentWidth = screenWidth - getResources().getDimensionPixelSize(R.dimen.dimen50px) * 2;

        // The dream row scrolls horizontally, while the voice list above it is vertical.
        adapterDream = new HomeDreamListAdapter(getActivity(), dreamList);
        rvHumanDream.setAdapter(adapterDream);
        rvHumanDream.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) rvHumanDream.getItemAnimator()).setSupportsChangeAnimations(false);

        // Search config and check-in state are both independent of the service and load right
        // away.
        loadSearchConfig();
        loadSignData();

        // The factory supplies each of the two TextViews that the TextSwitcher alternates between,
        // so both get the same size and colour.
        tvSearchText.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen24px));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAuxiliary));
            return textView;
        });
        // New text slides in from the bottom while the old text leaves through the top, giving the
        // rolling-hint effect.
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        tvSearchText.setInAnimation(in);
        tvSearchText.setOutAnimation(out);
    }

    /**
     * Handles taps on voice items from the main list only; other lists posting HumanListModel are
     * ignored. Tapping the item already on channel 4 toggles play/pause, and any other item starts
     * playing. The finally block always schedules runnableHuman 50 ms later, even when
     * serviceMusic was null and the call threw, so the adapters refresh quickly.
     */
    @Subscribe
    public void subHumanModel(HumanListModel humanModel) {
        if (humanModel != null && humanModel.isMainList()) {
            try {
                this.model = humanModel;
                //点击正在播放的条目：播放/暂停
                if (humanModel.getId() == serviceMusic.playingId(4)) {
                    try {
                        serviceMusic.humanPlayOrPause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        //播放新的条目
                        serviceMusic.playHumanMusic(humanModel.getId(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.postDelayed(runnableHuman, 50);
            }
        }
    }

    /**
     * Same toggle-or-play rule for coax stars, compared by star id against getPlayingCoaxId. A new
     * star is played with its audio, paths, secret, avatar, type, name and etag.
     */
    @Subscribe
    public void subCoaxPlayModel(CoaxPlayModel coaxPlayModel) {
        if (coaxPlayModel != null) {
            try {
                //点击正在播放的条目：播放/暂停
                if (coaxPlayModel.getInfoBean().getStar_id() == serviceMusic.getPlayingCoaxId()) {
                    try {
                        serviceMusic.coaxPlayOrPause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        //播放新的条目
                        serviceMusic.playCoax(coaxPlayModel.getInfoBean().getStar_audio(),
                                coaxPlayModel.getInfoBean().getStar_id(),
                                coaxPlayModel.getInfoBean().getRealPath(),
                                coaxPlayModel.getInfoBean().getDecryptionPath(),
                                coaxPlayModel.getInfoBean().getStar_audio_secret(),
                                true,
                                coaxPlayModel.getInfoBean().getStar_avatar(),
                                coaxPlayModel.getInfoBean().getFunc_type(),
                                coaxPlayModel.getInfoBean().getStar_name(),
                                coaxPlayModel.getInfoBean().getStar_audio_etag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pushes channel 4 state into both the voice and dream adapters. Playback progress and
     * duration, cast to int, go only to the voice adapter. A timer progress of -1 resets the
     * service's human timer first. Any exception, such as serviceMusic still null, is printed and
     * the adapters stay as they were.
     */
    private void checkHumanPlayState() {
        if (getView() == null) {
            return;
        }
        try {
            //检查是否走完了前面的倒计时
            if (serviceMusic.getHumanTimerProgress() == -1) {
                serviceMusic.resetHumanTimer();
            }
            adapterHuman.setPlayingId(serviceMusic.playingId(4));
            adapterHuman.setPlay(serviceMusic.isPlay(4));
            adapterDream.setPlayingId(serviceMusic.playingId(4));
            adapterDream.setPlay(serviceMusic.isPlay(4));
            adapterHuman.setPlayingTime((int) serviceMusic.getHumanMusicProgress(), (int) serviceMusic.getHumanMusicDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches bus commands sent as plain strings. The four reload keys clear both visible lists
     * and notify before loadData runs, so old cards disappear while the new data loads.
     * "SplashClear" sets isSplashClear and starts the 3-second hint loop if a rolling list exists;
     * the loop is started here or in onResume, not by loadSearchConfig.
     */
    @Subscribe
    public void subString(String string) {
        switch (string) {
            case "needReloadHomeSignData":
                loadSignData();
                break;
            case "loadCouponSuccess":
                loadCoupon();
                break;
            case "loginSuccess":
            case "signOut":
            case "reloadHomeMainList":
            case "reloadSleepPrepareList":
                listRecommend.clear();
                articleList.clear();
                adapterRecommend.notifyDataSetChanged();
                adapterArticle.notifyDataSetChanged();
                loadData();
                break;
            case "SplashClear":
                isSplashClear = true;
                if (config != null && !ListUtils.isEmpty(config.getInput_list())) {
                    tvSearchText.setText(getRollingSearchText());
                    handler.postDelayed(runnableSearchText, 3000);
                }
                break;
            case "recommendAdapterNotifyDataSetChanged":
                if (adapterRecommend != null) {
                    // notifyDataSetChanged2 is the adapter's own refresh; deleteCollect's success
                    // callback posts this key.
                    adapterRecommend.notifyDataSetChanged2();
                }
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.layout_human)
    public void onClickHuman() {
        // jumpPage 1 opens BrainMusicActivity on its second page, the same page onClickDream uses.
        startActivity(new Intent(getContext(), BrainMusicActivity.class).putExtra("jumpPage", 1));
        getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }

    /**
     * Posts a different ActionJump depending on which pager page is showing, so "more" follows the
     * visible tab.
     */
    @OnClick(R.id.layout_coax_more)
    public void onClickCoaxMore() {
        if (vpCoaxRadio.getCurrentItem() == 0) {
            OttoBus.getInstance().post(new ActionJump(100001));
        } else {
            OttoBus.getInstance().post(new ActionJump(100000));
        }
    }

    /**
     * Tapping a title only moves the pager. The page listener from setListener then restyles the
     * titles through setCoaxOrRadio.
     */
    @OnClick({R.id.tv_coax_title, R.id.tv_radio_title_title})
    public void onClickCoaxOrRadioTitle(View v) {
        switch (v.getId()) {
            case R.id.tv_coax_title:
                vpCoaxRadio.setCurrentItem(0, true);
                break;
            case R.id.tv_radio_title_title:
                vpCoaxRadio.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    /**
     * Bound by a literal view id; it posts an ActionJump on the bus and starts no activity here.
     */
    @OnClick(2131297453)
    public void onClickBrain() {
        OttoBus.getInstance().post(new ActionJump(10014));
    }

    @OnClick(R.id.layout_dream)
    public void onClickDream() {
        // Adds the dream category to the same jumpPage 1 intent. While no dream data has arrived
        // the id is 0 and the tap is ignored.
        if (dreamCategoryId > 0) {
            startActivity(new Intent(getContext(), BrainMusicActivity.class).putExtra("jumpPage", 1).putExtra("category_id", dreamCategoryId));
            getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
        }
    }

    @OnClick(R.id.layout_vip)
    public void onClickVip() {
        startActivity(new Intent(getContext(), NewVipJoinActivity.class));
    }

    @OnClick(R.id.layout_baike)
    public void onClickBaike() {
        startActivity(new Intent(getContext(), DiscoverActivity.class));
    }

    @OnClick(R.id.layout_article_more)
    public void onClickArticleMore() {
        // listType 1 is passed here, while the top "recommend" entry opens the same activity with
        // no extra.
        startActivity(new Intent(getContext(), ArticleListV2Activity.class).putExtra("listType", 1));
    }

    /**
     * Handles a tap on a single brain track across the three player slots. If the id is already in
     * slot 1, 2 or 3, that slot toggles. Otherwise the track is played only if isExist() is true,
     * in the slot from getFreePlayer(). Example: slots hold 10, 20 and 30 and 20 is tapped, so
     * singlePlayOrPause(2) runs. A getFreePlayer result other than 1-3 starts nothing.
     */
    @Subscribe
    public void onClickItem(MusicPlusBrainListModel modelItem) {
        try {
            if (modelItem.getId() == serviceMusic.playingId(1)) {
                serviceMusic.singlePlayOrPause(1);
            } else if (modelItem.getId() == serviceMusic.playingId(2)) {
                serviceMusic.singlePlayOrPause(2);
            } else if (modelItem.getId() == serviceMusic.playingId(3)) {
                serviceMusic.singlePlayOrPause(3);
            } else {
                if (modelItem.isExist()) {
                    switch (serviceMusic.getFreePlayer()) {
                        case 1:
                            try {
                                serviceMusic.playSingleMusic(modelItem.getId(), 1, modelItem.getRealPath(), true, true, modelItem.isReadRaw(), modelItem.getMusicdesc(), modelItem.getFunc_type(), modelItem.getSecretTrue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                serviceMusic.playSingleMusic(modelItem.getId(), 2, modelItem.getRealPath(), true, true, modelItem.isReadRaw(), modelItem.getMusicdesc(), modelItem.getFunc_type(), modelItem.getSecretTrue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            try {
                                serviceMusic.playSingleMusic(modelItem.getId(), 3, modelItem.getRealPath(), true, true, modelItem.isReadRaw(), modelItem.getMusicdesc(), modelItem.getFunc_type(), modelItem.getSecretTrue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three default tracks sorted by index_music_plus, kept in a field because checkDefaultExist
     * and playDefaultMusic read it after loadDefaultMusic assigns it.
     */
    private RealmResults<MusicPlusBrainDefaultModel> defaultModels;

    /**
     * Loads the stored default mix and continues only when exactly three rows exist. In the
     * offline or isConnect-false case with no defaults, it requires realmList to be non-empty and
     * queries again. Any other row count stops here, so nothing plays.
     */
    private void loadDefaultMusic(boolean isConnect) {
        defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAllSorted("index_music_plus");
        if ((!NetUtils.isConnected(getContext()) || !isConnect) && defaultModels.isEmpty()) {
            if (!realmList.isEmpty()) {
                int i = 0;
                for (MusicPlusBrainListModel model : realmList) {
                    i++;
                    if (i > 3) {
                        break;
                    }
                }
                defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAllSorted("index_music_plus");
                if (defaultModels.size() == 3) {
                    checkDefaultExist(isConnect);
                }
            }
        } else {
            if (defaultModels.size() == 3) {
                checkDefaultExist(isConnect);
            }
        }
    }

    /**
     * If every default track file exists, the three are played. Otherwise all default rows are
     * replaced with the first fav_music list from the bundled musicRawList.json asset, and
     * loadDefaultMusic runs again on success, so the check repeats on the new rows. The asset is
     * parsed on the calling thread before the async write begins.
     */
    private void checkDefaultExist(boolean isConnect) {
        boolean isAllExist = true;
        for (MusicPlusBrainDefaultModel model : defaultModels) {
            if (!model.isExist()) {
                isAllExist = false;
                break;
            }
        }
        if (!isAllExist) {
            String rawListString = FileUtils.readFromAssets(getContext(), "musicRawList.json");
            final List<MusicBrainDefaultFavModel> defaultFavModels = JSON.parseArray(rawListString, MusicBrainDefaultFavModel.class);

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(MusicPlusBrainDefaultModel.class).findAll().deleteAllFromRealm();
                    for (MusicPlusBrainModelRaw raw : defaultFavModels.get(0).getFav_music()) {
                        // Each row takes id, type, volume, description, resource, music and curve
                        // URLs and speed from the asset entry; the other fields get fixed empty or
                        // zero values.
                        MusicPlusBrainDefaultModel defaultModel = new MusicPlusBrainDefaultModel(raw.getId(), 0, 1,
                                raw.getMtype(), (float) raw.getMusic_volume(), raw.getMusicdesc(), "",
                                raw.getResurlRaw(), "0", "", 0, true, "", raw.getResurlRaw(), raw.getMusicurlRaw(),
                                raw.getCurverRaw(), raw.getSpeed(), 0.0f, "", "", "", "", "");
                        realm.insertOrUpdate(defaultModel);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // Re-reads the freshly written rows through the normal path instead of playing
                    // them directly.
                    loadDefaultMusic(isConnect);
                }
            });
        } else {
            playDefaultMusic(defaultModels);
        }
    }

    /**
     * Needs exactly three rows, one per player slot. Volumes are set before each slot starts. The
     * play flag is false and each row's isLastPlay value is passed, with type 4 for all three. The
     * timer comes from "brainDefaultPlayTime", 30 by default, and a stored 121 is sent as -1.
     * Example: stored 45 calls setTimer(45).
     */
    private void playDefaultMusic(RealmResults<MusicPlusBrainDefaultModel> list) {
        if (list.size() == 3) {
            try {
                serviceMusic.setVolume(1, list.get(0).getMusic_volume());
                serviceMusic.setVolume(2, list.get(1).getMusic_volume());
                serviceMusic.setVolume(3, list.get(2).getMusic_volume());
                serviceMusic.playSingleMusic(
                        list.get(0).getId(), 1, list.get(0).getRealPath(), false, list.get(0).isLastPlay(), list.get(0).isReadRaw(), list.get(0).getMusicdesc(), 4, list.get(0).getMusic_secret());
                serviceMusic.playSingleMusic(
                        list.get(1).getId(), 2, list.get(1).getRealPath(), false, list.get(1).isLastPlay(), list.get(1).isReadRaw(), list.get(1).getMusicdesc(), 4, list.get(1).getMusic_secret());
                serviceMusic.playSingleMusic(
                        list.get(2).getId(), 3, list.get(2).getRealPath(), false, list.get(2).isLastPlay(), list.get(2).isReadRaw(), list.get(2).getMusicdesc(), 4, list.get(2).getMusic_secret());
                int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                if (minute == 121) {
                    minute = -1;
                }
                serviceMusic.setTimer(minute);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Forwards a single-track request; the service receives the id and the model's path, raw flag,
     * description, type and secret.
     */
    @Subscribe
    public void onSetSinglePlay(BrainSingleModel singleModel) {
        try {
            serviceMusic.onlySinglePlay(singleModel.getId(), singleModel.getModel().getRealPath(), singleModel.getModel().isReadRaw(), singleModel.getModel().getMusicdesc(), singleModel.getModel().getFunc_type(), singleModel.getModel().getSecretTrue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a full three-slot set with a play flag and volume per slot, then applies the same
     * timer rule as playDefaultMusic. The two try blocks are separate so the timer is still set
     * when playMusicSet throws.
     */
    @Subscribe
    public void onMusicSet(BrainMusicSet musicSet) {
        try {
            serviceMusic.playMusicSet(
                    musicSet.getModel().getId(),
                    musicSet.isPlay1(),
                    musicSet.getVolume1(),
                    musicSet.getModel2().getId(),
                    musicSet.isPlay2(),
                    musicSet.getVolume2(),
                    musicSet.getModel3().getId(),
                    musicSet.isPlay3(),
                    musicSet.getVolume3(),
                    musicSet.isCollect()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
            if (minute == 121) {
                minute = -1;
            }
            serviceMusic.setTimer(minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the binder. The brain list is initialised before loadData, because
     * queryListRecommend and processArticleData look up MusicPlusBrainListModel rows in Realm. The
     * polling runnable is removed before it is posted, so a reconnect does not start a second
     * chain. onServiceDisconnected does nothing, and serviceMusic keeps the old proxy.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                @Override
                public void onFinish() {
                    loadData();
                }
            });
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Null until onServiceConnected; every method that uses it catches the exception this causes.
     */
    private AIDL_MUSIC2 serviceMusic;


    /**
     * The selected tab gets full opacity, 36px text and its underline; the other gets 0.5 opacity,
     * 32px and a hidden underline. Other positions change nothing.
     */
    private void setCoaxOrRadio(int position) {
        switch (position) {
            case 0:
                tvCoaxTitle.setAlpha(1.0f);
                tvCoaxTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen36px));
                tvRadioTitleTitle.setAlpha(0.5f);
                tvRadioTitleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen32px));
                lineCoax.setVisibility(View.VISIBLE);
                lineRadio.setVisibility(View.GONE);
                break;
            case 1:
                tvCoaxTitle.setAlpha(0.5f);
                tvCoaxTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen32px));
                tvRadioTitleTitle.setAlpha(1.0f);
                tvRadioTitleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen36px));
                lineRadio.setVisibility(View.VISIBLE);
                lineCoax.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Created with no looper argument, so it posts to the thread that constructs the fragment. All
     * three runnables run there and touch views.
     */
    private Handler handler = new Handler();

    /**
     * Runs every 500 ms once the service connects. It always gives the recommend adapter the
     * volumes, playing ids and play flags of slots 1-3. The article adapter gets the same values
     * only when one of them differs from the cached fields below. postDelayed sits outside the
     * try, so the loop keeps running after a failed poll until onDestroyView removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                adapterRecommend.setVolume(
                        serviceMusic.getVolume(1),
                        serviceMusic.getVolume(2),
                        serviceMusic.getVolume(3));
                adapterRecommend.setNowPlayIds(
                        serviceMusic.playingId(1),
                        serviceMusic.playingId(2),
                        serviceMusic.playingId(3));
                adapterRecommend.setPlay(
                        serviceMusic.isPlay(1),
                        serviceMusic.isPlay(2),
                        serviceMusic.isPlay(3));
                // Each comparison also updates its cached value, so the next poll compares against
                // the latest state.
                boolean hasChange = false;
                try {
                    if (isPlay != serviceMusic.isPlay(1)) {
                        hasChange = true;
                        isPlay = serviceMusic.isPlay(1);
                    }
                    if (isPlay2 != serviceMusic.isPlay(2)) {
                        hasChange = true;
                        isPlay2 = serviceMusic.isPlay(2);
                    }
                    if (isPlay3 != serviceMusic.isPlay(3)) {
                        hasChange = true;
                        isPlay3 = serviceMusic.isPlay(3);
                    }
                    if (volume1 != serviceMusic.getVolume(1)) {
                        hasChange = true;
                        volume1 = serviceMusic.getVolume(1);
                    }
                    if (volume2 != serviceMusic.getVolume(2)) {
                        hasChange = true;
                        volume2 = serviceMusic.getVolume(2);
                    }
                    if (volume3 != serviceMusic.getVolume(3)) {
                        hasChange = true;
                        volume3 = serviceMusic.getVolume(3);
                    }
                    if (playId != serviceMusic.playingId(1)) {
                        hasChange = true;
                        playId = serviceMusic.playingId(1);
                    }
                    if (playId2 != serviceMusic.playingId(2)) {
                        hasChange = true;
                        playId2 = serviceMusic.playingId(2);
                    }
                    if (playId3 != serviceMusic.playingId(3)) {
                        hasChange = true;
                        playId3 = serviceMusic.playingId(3);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // These calls ask the service again rather than reusing the cached fields, so a
                // value that changed between the two reads still reaches the article adapter.
                if (hasChange) {
                    adapterArticle.setVolume(
                            serviceMusic.getVolume(1),
                            serviceMusic.getVolume(2),
                            serviceMusic.getVolume(3));
                    adapterArticle.setNowPlayIds(
                            serviceMusic.playingId(1),
                            serviceMusic.playingId(2),
                            serviceMusic.playingId(3));
                    adapterArticle.setPlay(
                            serviceMusic.isPlay(1),
                            serviceMusic.isPlay(2),
                            serviceMusic.isPlay(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.postDelayed(this, 500);
        }
    };
    /**
     * Last state seen by the polling runnable. They start at false and 0, so the first poll counts
     * as a change unless the service reports exactly those values.
     */
    private boolean isPlay;
    private boolean isPlay2;
    private boolean isPlay3;
    private float volume1;
    private float volume2;
    private float volume3;
    private int playId;
    private int playId2;
    private int playId3;

    /**
     * Set by the "SplashClear" string. Until then onResume does not start the rolling hints.
     */
    private boolean isSplashClear = false;

    /**
     * Read only in loadDefaultMusic's offline branch.
     */
    private RealmList<MusicPlusBrainListModel> realmList = new RealmList<>();
    /**
     * State-0 collections; saveCollectToLocal passes it to FenroRenUtils and checkCollects refills
     * it.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    /**
     * The default Realm, opened when the fragment object is created and closed in onDestroy. Realm
     * instances are bound to their thread, so this one is used on the main thread only; async
     * transactions use the instance passed to execute.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Bind(R.id.refresh_view)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.sv_observable)
    ObservableScrollView svObservable;
    @Bind(R.id.img_slide_bar_baike)
    SDRoundImageView imgBaikeAD;
    @Bind(R.id.rv_baike_jump)
    RecyclerView rvBaikeJump;
    @Bind(R.id.rv_vip_recommend)
    RecyclerView rvVipRecommend;
    @Bind(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @Bind(R.id.rv_human_voice)
    RecyclerView rvHumanVoice;
    @Bind(R.id.rv_human_dream)
    RecyclerView rvHumanDream;
    @Bind(R.id.rv_recommend_article)
    RecyclerView rvRecommendArticle;

    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.banner_center)
    com.youth.banner.Banner bannerCenter;
    @Bind(R.id.img_brain)
    MyRelativeLayout imgBrain;
    @Bind(R.id.img_human)
    MyRelativeLayout imgHuman;

    /**
     * Pull-to-refresh re-initialises the brain list before reloading, the same order used after
     * the service connects. Every loadData path that reaches the network or the cache calls
     * refreshComplete, which ends the spinner.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (getView() != null) {
                FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                    @Override
                    public void onFinish() {
                        loadData();
                    }
                });
            }
        }
    };
    private int dimen30px;

    @Bind(R.id.layout_search_float)
    RelativeLayout layoutSearchFloat;
    @Bind(R.id.layout_edit_text_search_float)
    RelativeLayout layoutEditTextSearchFloat;
    @Bind(R.id.tv_signed_day_float)
    TextView tvSignedDayFloat;
    @Bind(R.id.tv_unsign_day_float)
    TextView tvUnSignedDayFloat;
    @Bind(R.id.icon_play_history_float)
    MyImageView iconPlayHistoryFloat;
    @Bind(R.id.icon_noise_detect_float)
    IconTextView iconNoiseDetectFloat;
    @Bind(R.id.root)
    RelativeLayout layoutRoot;

    @Bind(R.id.tv_home_brain)
    TextView tvHomeBrain;
    @Bind(R.id.tv_home_community)
    TextView tvHomeCommunity;
    @Bind(R.id.tv_home_collect)
    TextView tvHomeCollect;
    @Bind(R.id.tv_home_recommend)
    TextView tvHomeRecommend;
    @Bind(R.id.tv_home_lab)
    TextView tvHomeLab;

    @Bind(R.id.tv_coax_more)
    TextView tvCoaxMore;
    @Bind(R.id.tv_human_more)
    TextView tvHumanMore;
    @Bind(R.id.tv_article_more)
    TextView tvArticleMore;
    @Bind(R.id.tv_baike_more)
    TextView tvBaikeMore;
    @Bind(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @Bind(R.id.tv_vip_more)
    TextView tvVipMore;
    @Bind(R.id.tv_dream_more)
    TextView tvDreamMore;

    @Bind(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @Bind(R.id.tv_dream_title)
    TextView tvDreamTitle;
    @Bind(R.id.tv_human_title)
    TextView tvHumanTitle;
    @Bind(R.id.tv_vip_title)
    TextView tvVipTitle;
    @Bind(R.id.tv_radio_title_title)
    TextView tvRadioTitleTitle;
    @Bind(R.id.tv_article_title)
    TextView tvArticleTitle;
    @Bind(R.id.tv_baike_title)
    TextView tvBaikeTitle;
    @Bind(R.id.tv_coax_title)
    TextView tvCoaxTitle;

    @Bind(R.id.layout_top)
    LinearLayout layoutTopMenu;
    @Bind(R.id.layout_touch1)
    LinearLayout layoutTouch1;
    @Bind(R.id.img_search_float)
    MyImageView imgSearchFloat;
    @Bind(R.id.img_sleep_or_little_sleep)
    MyImageView imgSleepOrLittleSleep;

    @Bind(R.id.vp_coax_radio)
    WrapContentHeightViewPager vpCoaxRadio;

    @Bind(R.id.icon_arrow_coax_more)
    IconTextView iconArrowCoaxMore;
    @Bind(R.id.icon_arrow_human_more)
    IconTextView iconArrowHumanMore;
    @Bind(R.id.icon_arrow_article_more)
    IconTextView iconArrowArticleMore;
    @Bind(R.id.icon_arrow_baike_more)
    IconTextView iconArrowBaikeMore;
    @Bind(R.id.icon_arrow_recommend_more)
    IconTextView iconArrowRecommendMore;
    @Bind(R.id.icon_arrow_dream_more)
    IconTextView iconArrowDreamMore;

    @Bind(R.id.layout_brain)
    LinearLayout layoutBrain;
    @Bind(R.id.layout_community)
    LinearLayout layoutCommunity;
    @Bind(R.id.layout_collection)
    LinearLayout layoutCollection;
    @Bind(R.id.layout_recommend)
    LinearLayout layoutRecommend;
    @Bind(R.id.layout_lab)
    LinearLayout layoutLab;

    @Bind(R.id.layout_article)
    MyRelativeLayout layoutArticle;
    @Bind(R.id.layout_baike)
    MyRelativeLayout layoutBaike;
    @Bind(R.id.layout_coax)
    MyRelativeLayout layoutCoax;
    @Bind(R.id.layout_dream)
    MyRelativeLayout layoutDream;
    @Bind(R.id.layout_vip)
    MyRelativeLayout layoutVip;

    @Bind(R.id.layout_tv_limit_time_coupon)
    LinearLayout layoutLimitTimeCoupon;
    @Bind(R.id.tv_limit_time_coupon_prefix)
    TextView tvLimitTimeCouponPrefix;
    @Bind(R.id.tv_limit_time_coupon)
    TextView tvLimitTimeCoupon;

    @Bind(R.id.layout_list_bg)
    LinearLayout layoutListBg;
    @Bind(R.id.img_brain_share)
    MyImageView imgBrainShare;
    @Bind(R.id.layout_menu_share)
    LinearLayout layoutMenuShare;

    @Bind(R.id.layout_slide_bar_center)
    MyRelativeLayout layoutSlideBarCenter;
    @Bind(R.id.layout_slide_bar)
    MyRelativeLayout layoutSlideBar;

    @Bind(R.id.layout_recommend_more)
    RoundCornerRelativeLayout layoutRecommendMore;
    @Bind(R.id.layout_dream_more)
    RoundCornerRelativeLayout layoutDreamMore;
    @Bind(R.id.layout_human_more)
    RoundCornerRelativeLayout layoutHumanMore;
    @Bind(R.id.layout_article_more)
    RoundCornerRelativeLayout layoutArticleMore;
    @Bind(R.id.layout_baike_more)
    RoundCornerRelativeLayout layoutBaikeMore;
    @Bind(R.id.layout_coax_more)
    RoundCornerRelativeLayout layoutCoaxMore;
    @Bind(R.id.layout_vip_more)
    RoundCornerRelativeLayout layoutVipMore;

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_noise;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Stops both polling runnables before the views go away, so no callback runs against unbound
     * views. unbindService is wrapped because it throws when the connection is not bound.
     * ButterKnife.unbind runs after the super call. The hint runnable is removed in onStop
     * instead.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableHuman);
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Chooses between network and cache. Offline goes straight to the cache, and a network error
     * also falls back to it. A successful response is shown and saved as JSON under
     * "home.data.cache" for the next offline start. With no view or context it does nothing,
     * including leaving the refresh spinner as it is.
     */
    private void loadData() {
        if (getView() == null || getContext() == null) {
            return;
        }
        if (!NetUtils.isConnected(getContext())) {
            tryLoadHomeDataCache();
            refreshLayout.refreshComplete();
        } else {
            String url = FenroRenConfig.getReleaseServer(getContext()) + "home2";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            header.put("ver", String.valueOf(1));
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getContext() == null || getView() == null) {
                        return;
                    }
                    tryLoadHomeDataCache();
                    refreshLayout.refreshComplete();
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (getContext() == null || getView() == null) {
                        return;
                    }
                    refreshLayout.refreshComplete();
                    // Only a non-null model is shown and cached, so an empty data field keeps the
                    // previous cache.
                    HomeDataModel dataModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HomeDataModel.class);
                    if (dataModel != null) {
                        loadHomeData(dataModel);
                        BaseApplicationLike.getInstance().sp.edit().putString("home.data.cache", JSON.toJSONString(dataModel)).apply();
                    }
                }
            });
        }
    }

    /**
     * An empty cache string does nothing. A cache that fails to parse, or fails while rendering,
     * is swallowed by the empty catch and leaves the screen as it was.
     */
    private void tryLoadHomeDataCache() {
        String cache = BaseApplicationLike.getInstance().sp.getString("home.data.cache", "");
        if (!TextUtils.isEmpty(cache)) {
            try {
                HomeDataModel dataModel = JSON.parseObject(cache, HomeDataModel.class);
                loadHomeData(dataModel);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null until the first loadHomeData. onResume starts banner autoplay only when the matching
     * list is non-empty.
     */
    private List<Object> images, imagesCenter;

    /**
     * Renders a full home payload. It fills both banners, VIP and encyclopedia lists, writes voice
     * and dream items to Realm, starts default music when a slot is empty, and fills the recommend
     * and article rows. Radio and coax data are handed to other subscribers on the bus. The banner
     * and image listeners capture this dataModel, so a click position indexes the same list the
     * banner shows.
     */
    private void loadHomeData(final HomeDataModel dataModel) {
        if (dataModel != null) {
            if (!TextUtils.isEmpty(dataModel.getMusic_group().getRecommend_topic())) {
                tvRecommendTitle.setText(dataModel.getMusic_group().getRecommend_topic());
            }
            String[] urls = new String[dataModel.getScrollpic_list().size()];
            for (int i = 0; i < dataModel.getScrollpic_list().size(); i++) {
                // The marker "apng" is put in front of the URL when img_apng is 1, and the
                // banner's image loader receives the combined string. Example: img_apng 1 and
                // "a.png" give "apnga.png".
                urls[i] = (dataModel.getScrollpic_list().get(i).getImg_apng() == 1 ? "apng" : "") + dataModel.getScrollpic_list().get(i).getScrollpic_img();
            }
            List listTemp = Arrays.asList(urls);
            images = new ArrayList<>(listTemp);

            listVip.clear();
            listVip.addAll(dataModel.getScrollpic_list_vip());
            adapterVip.notifyDataSetChanged();

            String[] urlsCenter = new String[dataModel.getScrollpic_list_footer().size()];
            for (int i = 0; i < dataModel.getScrollpic_list_footer().size(); i++) {
                urlsCenter[i] = (dataModel.getScrollpic_list_footer().get(i).getImg_apng() == 1 ? "apng" : "") + dataModel.getScrollpic_list_footer().get(i).getScrollpic_img();
            }
            List listTempCenter = Arrays.asList(urlsCenter);
            imagesCenter = new ArrayList<>(listTempCenter);

            banner.update(images);
            bannerCenter.update(imagesCenter);

            baikeCardList.clear();
            // A missing cyclopedic block or an empty card list leaves the grid empty, because the
            // list was cleared just above.
            if (dataModel.getCyclopedic() != null && !ListUtils.isEmpty(dataModel.getCyclopedic().getCard_list())) {
                baikeCardList.addAll(dataModel.getCyclopedic().getCard_list());
            }
            baikeAdapter.notifyDataSetChanged();

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("scroll_pic_id", String.valueOf(dataModel.getScrollpic_list().get(position).getScrollpic_id()));
                    MobclickAgent.onEvent(getContext(), "home_scroll_pic_click_count", map);
                    if (dataModel.getScrollpic_list().get(position).getMeta() != null) {
                        AppJumpUtils.jump(getActivity(), dataModel.getScrollpic_list().get(position).getMeta(), dataModel.getScrollpic_list().get(position).getScrollpic_link());
                    } else {
                        startActivity(new Intent(getContext(), WebViewActivity.class)
                                .putExtra("webViewUrl", dataModel.getScrollpic_list().get(position).getScrollpic_link()));
                    }
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Logs a show event only while resumed and only for positions inside the list,
                    // so pages scrolled while the fragment is stopped are not counted.
                    if (isResume && !ListUtils.isEmpty(dataModel.getScrollpic_list()) && position < dataModel.getScrollpic_list().size()) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("scroll_pic_id", String.valueOf(dataModel.getScrollpic_list().get(position).getScrollpic_id()));
                        MobclickAgent.onEvent(getContext(), "home_scroll_pic_show_count", map);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            bannerCenter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("scroll_pic_id", String.valueOf(dataModel.getScrollpic_list_footer().get(position).getScrollpic_id()));
                    MobclickAgent.onEvent(getContext(), "home_scroll_pic_click_count", map);
                    if (dataModel.getScrollpic_list_footer().get(position).getMeta() != null) {
                        AppJumpUtils.jump(getActivity(), dataModel.getScrollpic_list_footer().get(position).getMeta(), dataModel.getScrollpic_list_footer().get(position).getScrollpic_link());
                    } else {
                        startActivity(new Intent(getContext(), WebViewActivity.class)
                                .putExtra("webViewUrl", dataModel.getScrollpic_list_footer().get(position).getScrollpic_link()));
                    }
                }
            });
            bannerCenter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (isResume && !ListUtils.isEmpty(dataModel.getScrollpic_list_footer()) && position < dataModel.getScrollpic_list_footer().size()) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("scroll_pic_id", String.valueOf(dataModel.getScrollpic_list_footer().get(position).getScrollpic_id()));
                        MobclickAgent.onEvent(getContext(), "home_scroll_pic_show_count", map);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            if (!ListUtils.isEmpty(dataModel.getVoice_list())) {
                // Voice items are upserted off the main thread. OnSuccess runs on the main thread
                // and re-queries each id in server order, so humanList keeps that order. The
                // category shown by the adapter comes from the last voice item.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.createOrUpdateAllFromJson(HumanListModel.class, JSON.toJSONString(dataModel.getVoice_list()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        humanList.clear();
                        for (int i = 0; i < dataModel.getVoice_list().size(); i++) {
                            RealmResults<HumanListModel> realmResult = realm.where(HumanListModel.class).equalTo("id", dataModel.getVoice_list().get(i).getId()).findAll();
                            humanList.addAll(realmResult);
                        }
                        adapterHuman.setVoiceCategory(dataModel.getVoice_list().get(dataModel.getVoice_list().size() - 1).getCategory_info());
                        adapterHuman.notifyDataSetChanged();
                    }
                });
            }

            if (!ListUtils.isEmpty(dataModel.getDream())) {
                // The first dream item's category decides where the dream section's tap leads.
                dreamCategoryId = dataModel.getDream().get(0).getCategory_id();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.createOrUpdateAllFromJson(HumanListModel.class, JSON.toJSONString(dataModel.getDream()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        dreamList.clear();
                        for (int i = 0; i < dataModel.getDream().size(); i++) {
                            RealmResults<HumanListModel> realmResult = realm.where(HumanListModel.class).equalTo("id", dataModel.getDream().get(i).getId()).findAll();
                            dreamList.addAll(realmResult);
                        }
                        adapterDream.notifyDataSetChanged();
                    }
                });
            }

            if (dataModel.getCyclopedic() != null) {
                // Decodes the encyclopedia image as ARGB_8888, with a placeholder shown until it
                // loads.
                Glide.with(this).asBitmap().load(dataModel.getCyclopedic().getImage_url()).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(R.mipmap.discover_placeholder)).into(imgBaikeAD);
                imgBaikeAD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataModel.getCyclopedic().getMeta() != null) {
                            AppJumpUtils.jump(getActivity(), dataModel.getCyclopedic().getMeta(), dataModel.getCyclopedic().getImage_link());
                        } else {
                            startActivity(new Intent(getContext(), WebViewActivity.class)
                                    .putExtra("webViewUrl", dataModel.getCyclopedic().getImage_link()));
                        }
                    }
                });
            }

            // If any of the three slots has no playing id (-1), the stored default mix is loaded,
            // so the home screen starts with three tracks ready.
            try {
                if (serviceMusic.playingId(1) == -1
                        || serviceMusic.playingId(2) == -1
                        || serviceMusic.playingId(3) == -1) {
                    loadDefaultMusic(false);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            banner.start();
            bannerCenter.start();
            listRecommend.clear();
            // Keeps at most four groups. Example: seven groups from the server show the first
            // four, while two groups show both.
            listRecommend.addAll(dataModel.getMusic_group().getRecommend_list().subList(0, Math.min(4, dataModel.getMusic_group().getRecommend_list().size())));
            queryListRecommend();
            processArticleData(dataModel.getArticle_hot(), true);
            if (!ListUtils.isEmpty(dataModel.getBroadcast())) {
                // Posted for other subscribers; this class has no handler for HomeRadioData.
                OttoBus.getInstance().post(new HomeRadioData(dataModel.getBroadcast()));
            }
            if (!ListUtils.isEmpty(dataModel.getSleep_star())) {
                coaxData.clear();
                coaxData.addAll(dataModel.getSleep_star());
                OttoBus.getInstance().post(new HomeCoaxData(coaxData));
            }
        }
    }

    /**
     * Pauses both banners and the hint loop, and clears isResume so banner page changes are not
     * logged while hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
        banner.stopAutoPlay();
        bannerCenter.stopAutoPlay();
        handler.removeCallbacks(runnableSearchText);
    }

    /**
     * Picks day or night labels and top icon from the hour. Hours 8 through 19 use the daytime
     * set, with topIconJumpSleep false; 7:59 (hour 7) and 20:00 both get the night set. The hint
     * loop restarts only after SplashClear and when a rolling list exists. The VIP button text
     * depends on login and VIP state and falls back to the non-VIP text when the member lookup
     * throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        calendar.setTime(new Date());
        if (calendar.get(Calendar.HOUR_OF_DAY) < 20 && calendar.get(Calendar.HOUR_OF_DAY) > 7) {
            tvHomeCommunity.setText("小憩");
            tvHomeBrain.setText("白噪音");
            imgSleepOrLittleSleep.setImageResourceGlide(R.mipmap.home_top_icon_rest);
            topIconJumpSleep = false;
        } else {
            tvHomeCommunity.setText("睡觉");
            tvHomeBrain.setText("助眠");
            imgSleepOrLittleSleep.setImageResourceGlide(R.mipmap.home_top_icon_habit);
            topIconJumpSleep = true;
        }
        if (isSplashClear && config != null && !ListUtils.isEmpty(config.getInput_list())) {
            handler.removeCallbacks(runnableSearchText);
            tvSearchText.setText(getRollingSearchText());
            handler.postDelayed(runnableSearchText, 3000);
        }
        isResume = true;
        loadCoupon();
        if (!ListUtils.isEmpty(images)) {
            banner.startAutoPlay();
        }
        if (!ListUtils.isEmpty(imagesCenter)) {
            bannerCenter.startAutoPlay();
        }
        if (FenroRenUtils.isLogin()) {
            try {
                tvVipMore.setText(BaseApplicationLike.getInstance().getMember().isVip() ? "续 费 " : "开 通 ");
            } catch (Exception e) {
                e.printStackTrace();
                tvVipMore.setText("开 通 ");
            }
        } else {
            tvVipMore.setText("开 通 ");
        }
        loadCoupon();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Called by the share flow started in shareArticle; start and cancel events are ignored.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Utils.showToast(getContext(), getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Utils.showToast(getContext(), getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Requests the search config once, during initView. It stores the config on the application
     * and appends any rolling entries, showing the first one at once. Without rolling entries the
     * default content is shown and stays fixed, since getRollingSearchText then returns "".
     */
    private void loadSearchConfig() {
        //加载搜索配置
        String url = FenroRenConfig.getUrl(NoiseFragment.this, "search/config");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("a", "a");
        header.put("ver", String.valueOf(1));
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(NoiseFragment.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getContext() == null || getView() == null) {
                    return;
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getContext() == null || getView() == null) {
                    return;
                }
                if (jsonResult.getStatus() == 1) {
                    config = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), SearchConfig.class);
                    if (config != null) {
                        BaseApplicationLike.getInstance().searchConfig = config;
                        if (!ListUtils.isEmpty(config.getInput_list())) {
                            rollingSearchText.addAll(config.getInput_list());
                            tvSearchText.setText(getRollingSearchText());
                        } else if (config.getInput_default() != null && !TextUtils.isEmpty(config.getInput_default().getContent())) {
                            tvSearchText.setText(config.getInput_default().getContent());
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the next hint round-robin and records it in searchHint. Example: three entries with
     * position 3 wrap to index 0, return the first entry and leave the position at 1. An empty
     * list returns "" and sets searchHint to null, so the search screen gets no hint.
     */
    private String getRollingSearchText() {
        String s = "";
        if (ListUtils.isEmpty(rollingSearchText)) {
            searchHint = null;
        } else {
            if (rollingTextPosition >= rollingSearchText.size()) {
                rollingTextPosition = 0;
            }
            s = rollingSearchText.get(rollingTextPosition).getContent();
            searchHint = rollingSearchText.get(rollingTextPosition);
            rollingTextPosition++;
        }
        return s;
    }

    /**
     * Top shortcut row. The community entry posts one of two ActionJump values, chosen by
     * topIconJumpSleep from onResume. The other entries open activities directly.
     */
    @OnClick({R.id.layout_brain, R.id.layout_community, R.id.layout_collection, R.id.layout_recommend, R.id.layout_lab})
    public void onViewTopFunction(View view) {
        switch (view.getId()) {
            case R.id.layout_brain:
                startActivity(new Intent(getContext(), BrainMusicActivity.class).putExtra("jumpPage", 0));
                getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
                break;
            case R.id.layout_collection:
                startActivity(new Intent(getActivity(), SoundLabPrepareActivity.class));
                break;
            case R.id.layout_community:
                OttoBus.getInstance().post(new ActionJump(topIconJumpSleep ? 1018 : 100002));
                break;
            case R.id.layout_lab:
                startActivity(new Intent(getActivity(), NewMusicLikeActivity.class));
                break;
            case R.id.layout_recommend:
                startActivity(new Intent(getContext(), ArticleListV2Activity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Connects the coax/radio pager to the title styling and attaches the pull-to-refresh handler.
     * The scroll listener does nothing.
     */
    @Override
    protected void setListener() {
        vpCoaxRadio.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCoaxOrRadio(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        dimen30px = getResources().getDimensionPixelSize(R.dimen.dimen30px);
        svObservable.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            }
        });

        refreshLayout.setPtrHandler(refreshHandler);
    }

    /**
     * For each recommended group, looks up every recommended track id in Realm and attaches the
     * resulting list. A lookup or add that throws is skipped by the empty catch, so a group's list
     * can hold fewer tracks than recommend_music. An empty listRecommend skips the refresh.
     */
    private void queryListRecommend() {
        if (!ListUtils.isEmpty(listRecommend)) {
            for (int i = 0; i < listRecommend.size(); i++) {
                RealmList<MusicPlusBrainListModel> brainList = new RealmList<>();
                for (int j = 0; j < listRecommend.get(i).getRecommend_music().size(); j++) {
                    try {
                        brainList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", listRecommend.get(i).getRecommend_music().get(j).getId()).findFirst());
                    } catch (Exception e) {
                    }
                }
                listRecommend.get(i).setRealmList(brainList);
            }
            adapterRecommend.notifyDataSetChanged2();
        }
    }

    /**
     * Bus entry point; the collection id from the event goes to the private overload.
     */
    @Subscribe
    public void deleteCollect(final DeleteBrainCollect delete) {
        deleteCollect(delete.getId());
    }

    /**
     * Soft-deletes a collection: state becomes 1 and needSync is set, and the row stays in Realm.
     * checkCollects filters on state 0, so it disappears from lists. On success two refresh keys
     * go out on the bus; the recommend key comes back to this class's subString.
     */
    private void deleteCollect(final int collectId) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BrainMusicCollect collect = realm.where(BrainMusicCollect.class).equalTo("id", collectId).findFirst();
                collect.setState(1);
                collect.setNeedSync(true);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
                OttoBus.getInstance().post("recommendAdapterNotifyDataSetChanged");
            }
        });
    }

    /**
     * Attaches each article's three-track mix before the list is shown. Articles with an empty
     * music string are kept without a mix. Every listed track must exist in Realm, and exactly
     * three must be found. If any article fails, the method returns at once and articleList stays
     * unchanged for the whole batch. Example: five articles where the third lists two tracks, so
     * none are added.
     */
    private void processArticleData(List<CommunityModel.ArticleListBean> tempList, boolean clear) {
        if (!ListUtils.isEmpty(tempList)) {
            for (CommunityModel.ArticleListBean article : tempList) {
                if (TextUtils.isEmpty(article.getArticle_music())) {
                    continue;
                }
                List<CommunityModel.MusicModel> musics = JSON.parseArray(article.getArticle_music(), CommunityModel.MusicModel.class);
                if (!ListUtils.isEmpty(musics)) {
                    RealmList<MusicPlusBrainListModel> realmMusicList = new RealmList<>();
                    for (CommunityModel.MusicModel musicModel : musics) {
                        // The size check runs a query, and findFirst runs the same query again to
                        // get the row for the list.
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", musicModel.getId()).findAll().size() != 0) {
                            realmMusicList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", musicModel.getId()).findFirst());
                        } else {
                            return;
                        }
                    }
                    if (realmMusicList.size() == 3) {
                        article.setRawMusic(musics);
                        article.setRealmList(realmMusicList);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // With clear true the new batch replaces the list; loadHomeData always passes true.
            if (clear) {
                articleList.clear();
            }
            articleList.addAll(tempList);
            adapterArticle.notifyDataSetChanged();
        }
    }

    /**
     * Shares only target-6 articles. This fragment is passed as the share listener, so results
     * arrive in onResult and onError, and CollectShare drives the loading dialog through the
     * callbacks below.
     */
    @Subscribe
    public void shareArticle(ArticleShareModel shareModel) {
        if (shareModel.getTarget() == 6) {
            CollectShare collectShare = new CollectShare(getActivity(), shareModel.getArticleListBean(), this, new CollectShare.LoadingRequestListener() {
                @Override
                public void requestShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void requestDismissLoadingDialog() {
                    dismissLoadingDialog();
                }
            });
            collectShare.startShare();
        }
    }
}
