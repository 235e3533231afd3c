/*
 * Drives the user's "mine" page: a profile card with avatar, name, sex icon, VIP state and
 * balance, the latest system message, the most recent long sleep record scored as five stars, two
 * menu grids, and a promotional image. onCreateView binds the views and initView sets up the
 * adapters, starts the ad and ad-free requests and probes one-key login. Each onResume calls
 * reloadAllItems, which refreshes the check-in mark, the user card, the coupon badges and the
 * ad-free entry. Otto events for dark mode and named strings trigger the same reloads. Shared
 * state is darkMode, adFreeInfo, currentMessage and a Realm instance that is opened when the
 * fragment is built and closed in onDestroy. Network replies are checked against getView or null
 * views because they can arrive after the views are unbound.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.MineMenuAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AdFreeInfo;
import com.ixlanex.brainmusic.model.CouponsSummary;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.MessageModel;
import com.ixlanex.brainmusic.model.MineAd;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.UserCheckInResult;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.ui.activity.MessageV2Activity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.ui.activity.SleepReportListActivity;
import com.ixlanex.brainmusic.ui.activity.UserInfoActivity;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.MessageUtils;
import com.ixlanex.brainmusic.view.AdFreeDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseHandlerFragment {
    /**
     * Request code that loginRequest passes to LoginUtils.doLogin.
     */
    private static final int LOGIN_REQUEST = 58;
    /**
     * Request code for opening UserInfoActivity with startActivityForResult.
     */
    private static final int UPDATE_USER_INFO_REQUEST = 603;
    @Bind(R.id.img_top_bg)
    MyImageView imgTopBg;
    @Bind(R.id.img_user_avatar)
    ImageView imgUserAvatar;
    @Bind(R.id.img_user_icon)
    ImageView imgUserIcon;
    @Bind(R.id.img_user_sex)
    ImageView imgUserSex;
    @Bind(R.id.layout_drawer_user_icon)
    RelativeLayout layoutDrawerUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.layout_drawer_user_name)
    LinearLayout layoutDrawerUserName;
    @Bind(R.id.tv_vip_logo)
    MyImageView tvVipLogo;
    @Bind(R.id.tv_vip_expires)
    TextView tvVipExpires;
    @Bind(R.id.layout_user_vip_date)
    RelativeLayout layoutUserVipDate;
    @Bind(R.id.layout_user_name_and_vip)
    LinearLayout layoutUserNameAndVip;
    @Bind(R.id.layout_balance)
    LinearLayout layoutBalance;
    @Bind(R.id.img_message_icon)
    ImageView imgMessageIcon;
    @Bind(R.id.tv_message_title)
    TextView tvMessageTitle;
    @Bind(R.id.tv_message_go_detail)
    TextView tvMessageGoDetail;
    @Bind(R.id.img_sleep_record_icon)
    ImageView imgSleepRecordIcon;
    @Bind(R.id.tv_sleep_record_title)
    TextView tvSleepRecordTitle;
    @Bind(R.id.tv_sleep_record_go_detail)
    TextView tvSleepRecordGoDetail;
    @Bind(R.id.rv_mine_menu1)
    RecyclerView rvMineMenu1;
    @Bind(R.id.rv_mine_menu2)
    RecyclerView rvMineMenu2;
    @Bind(R.id.sv_observable)
    ObservableScrollView svObservable;
    @Bind(R.id.refresh_view)
    StressRefreshLayout refreshView;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.tv_user_balance)
    TextView tvUserBalance;
    @Bind(R.id.tv_member_card_recharge)
    TextView tvMemberCardRecharge;
    @Bind(R.id.img_card_member)
    MyImageView imgCardMember;
    @Bind(R.id.layout_star)
    LinearLayout layoutStar;
    @Bind(R.id.tv_sleep_more)
    TextView tvSleepMore;
    @Bind(R.id.img_star_1)
    ImageView imgStar1;
    @Bind(R.id.img_star_2)
    ImageView imgStar2;
    @Bind(R.id.img_star_3)
    ImageView imgStar3;
    @Bind(R.id.img_star_4)
    ImageView imgStar4;
    @Bind(R.id.img_star_5)
    ImageView imgStar5;
    /**
     * Not bound by ButterKnife; initView fills it with the five star views in display order, and
     * querySleepRecord indexes it 0 to 4 from left to right.
     */
    ImageView[] imageViews;
    @Bind(R.id.layout_member_card_join_vip)
    LinearLayout layoutMemberCardJoinVip;
    @Bind(R.id.img_mine_ad)
    MyImageView imgMineAd;
    /**
     * Month and day label used for the end date of the sleep record title; timeFormat below gives
     * the 24-hour start and end times.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Formats VIP and auto-renew expiry times once loadUserData has turned their seconds into
     * milliseconds.
     */
    private SimpleDateFormat vipDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private MineMenuAdapter adapter1;
    private MineMenuAdapter adapter2;
    /**
     * Always at least one integer digit and exactly two decimals: 3.5 becomes "3.50" and 0 becomes
     * "0.00", which matches the literal shown when logged out.
     */
    private DecimalFormat priceDF = new DecimalFormat("#####0.00");
    /**
     * Opened when the fragment object is created, on the creating thread, and closed only in
     * onDestroy; querySleepRecord reads from it every time loadUserData succeeds.
     */
    private Realm realm = Realm.getDefaultInstance();
    @Bind(R.id.login_get_coupon)
    TextView loginGetCoupon;

    /**
     * Starts from the AppDarkMode preference in initView and is then updated by subDarkMode.
     * loadUserData reads it to choose the card images and the VIP text colors.
     */
    private boolean darkMode;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * No handler messages are used by this fragment, so the base-class hook does nothing.
     */
    @Override
    protected void handler(int what) {

    }

    @OnClick(R.id.layout_balance)
    public void onClickBalance() {
        startActivity(new Intent(getContext(), RechargeActivity.class));
    }

    /**
     * 加载我的页的广告
     */
    private void loadMineAd() {
        // Builds the ad URL from the "my/ad" path; the fixed content entry and the ver header are
        // sent as they stand.
        String url = FenroRenConfig.getUrl(this, "my/ad");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("a", "a");
        header.put("ver", "1");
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
                // The reply may come after onDestroyView has nulled imgMineAd, so it is dropped
                // once the view is gone.
                if (getView() == null) return;
                if (jsonResult.getStatus() == 1) {
                    // The data is converted to a JSON string and back so that whatever object
                    // getData holds becomes a MineAd.
                    final MineAd ad = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MineAd.class);
                    // If the status is not 1 or the parse gives null, the image keeps its layout
                    // visibility and gets no listener.
                    if (ad != null) {
                        imgMineAd.setVisibility(View.VISIBLE);
                        // An img_apng of 1 sends the image URL to the APNG loader; any other value
                        // loads it through Glide with a full-color decode and the discover
                        // placeholder.
                        if (ad.getImg_apng() == 1) {
                            ApngImageLoader.getInstance().displayApng(
                                    ad.getImg(),
                                    imgMineAd,
                                    new ApngImageLoader.ApngConfig(0, true));
                        } else {
                            Glide.with(getContext()).load(ad.getImg())
                                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
                                            .placeholder(R.mipmap.discover_placeholder)).into(imgMineAd);
                        }
                        imgMineAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Meta takes precedence, and AppJumpUtils receives both meta and
                                // link. Without meta, a non-empty link opens WebViewActivity under
                                // the "webViewUrl" extra. With neither, the tap does nothing.
                                if (ad.getMeta() != null) {
                                    AppJumpUtils.jump(getActivity(), ad.getMeta(), ad.getLink());
                                } else if (!TextUtils.isEmpty(ad.getLink())) {// 页面
                                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", ad.getLink()));
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Must run before any loadUserData call, because querySleepRecord iterates this array to
        // set the stars.
        imageViews = new ImageView[]{imgStar1, imgStar2, imgStar3, imgStar4, imgStar5};
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // Both menus are four-column grids. adapter1 and adapter2 are built with 0 and 1 as given
        // and no items, and only adapter2 receives the dark-mode flag here.
        rvMineMenu1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMineMenu2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter1 = new MineMenuAdapter(getContext(), 0, null);
        adapter2 = new MineMenuAdapter(getContext(), 1, null);
        adapter2.setDarkMode(darkMode);
        rvMineMenu1.setAdapter(adapter1);
        rvMineMenu2.setAdapter(adapter2);

        loadMineAd();
        loadUserAdFreeInfo();

        // CAN_SHAN_YAN is reset to false before the asynchronous phone-info probe, so a value left
        // from an earlier run cannot survive. The callback then stores true only when the returned
        // code equals 1022; any other code stores false.
        BaseApplicationLike.getInstance().saveSharePreference("CAN_SHAN_YAN", false);
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
            Log.e("TAG", "initView code: " + code + "/result:" + result);
            BaseApplicationLike.getInstance().saveSharePreference("CAN_SHAN_YAN", code == 1022);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from recharge, VIP, profile or
        // login screens repaints the card from the current member.
        reloadAllItems();
    }

    /*
    * 刷新  校验签到  加载用户信息  拿优惠券
    *
    * */
    private void reloadAllItems() {
        // Check-in and user data are refreshed in every case. When logged out, the coupon badges
        // are cleared and both adapters get id 0. reloadAdFreeHideOrShow uses the last ad/config
        // reply and does nothing until one has arrived.
        checkUserCheckIn();
        loadUserData();
        if (FenroRenUtils.isLogin()) {
            getCouponsSummary();
        } else {
            adapter1.setHasNewCoupons(false);
            adapter2.setHasNewCoupons(false);
            adapter1.setNewCouponsId(0);
            adapter2.setNewCouponsId(0);
        }
        reloadAdFreeHideOrShow();
    }

    @OnClick(R.id.tv_message_more)
    public void onClickMessageMore() {
        startActivity(new Intent(getContext(), MessageV2Activity.class));
    }

    @OnClick(R.id.bg_record)
    public void onClickSleepReportMore() {
        // The sleep report list requires a login; a logged-out tap starts the login flow instead.
        if (!FenroRenUtils.isLogin()) {
            loginRequest();
        } else {
            startActivity(new Intent(getContext(), SleepReportListActivity.class));
        }
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        // Stores the new mode first, because toggleThemeSetting ends in loadUserData, which reads
        // darkMode to choose the card images and name colors.
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * The message shown in the message row. loadMessage sets it, the catch in loadUserData resets
     * it to null, and the "saveLastMessageId" event and the message row click both read it.
     */
    private MessageModel.MessageListBean currentMessage;

    /**
     * Reacts to string events posted on the Otto bus; strings not listed are ignored.
     */
    @Subscribe
    public void subString(String str) {
        switch (str) {
            // Saves the shown message id as the last seen id, so the next loadMessage reply sends
            // hideMineRedPoint unless a newer message arrives. It then reloads check-in and user
            // data, and the user-data reload calls loadMessage again. Nothing is saved when no
            // message is shown.
            case "saveLastMessageId":
                if (currentMessage != null) {
                    BaseApplicationLike.getInstance().sp.edit().putInt("last.record.mine.message.id", currentMessage.getMessage_id()).apply();
                }
                checkUserCheckIn();
                loadUserData();
                break;
            // Same effect as the grouped cases below: the ad-free info is fetched again and every
            // item on the page is reloaded.
            case "reloadAdFree":
                loadUserAdFreeInfo();
                reloadAllItems();

                break;
            case "loginSuccess":
            case "signOut":
            case "reloadExchange":
            case "reloadVip":
                loadUserAdFreeInfo();
                reloadAllItems();
                break;
        }
    }

    /**
     * Resolves theme attributes from the activity's current theme into resource ids, then applies
     * the backgrounds and text colors to the message row, record row, menus and name. It
     * dereferences getActivity and the bound views without checks, so it needs an attached
     * fragment with its view bound.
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

        TypedValue colorSettingText = new TypedValue();
        TypedValue resTopBg = new TypedValue();

        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_setting_text, colorSettingText, true);

        theme.resolveAttribute(R.attr.color_main_list_icon_stop, colorIconMainListTint, true);
        theme.resolveAttribute(R.attr.color_main_list_text, colorMenuText, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, brainListBg, true);
        theme.resolveAttribute(R.attr.color_menu_bg3, background, true);
        theme.resolveAttribute(R.attr.article_list_top_color2, colorCommunityTop, true);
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

        imgTopBg.setImageResourceGlide(resTopBg.resourceId);
        // The attribute resolves to a color resource, so its resourceId is used as a background
        // resource, not as a color value.
        root.setBackgroundResource(colorCommunityTop.resourceId);
        layoutBgMessage.setBackgroundResource(background.resourceId);
        layoutBgRecord.setBackgroundResource(background.resourceId);
        tvMessageTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvMessageGoDetail.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvMessageMore.setTextColor(ContextCompat.getColor(getContext(), colorTextSecondary.resourceId));
        tvSleepRecordTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvSleepRecordGoDetail.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvSleepMore.setTextColor(ContextCompat.getColor(getContext(), colorTextSecondary.resourceId));
        rvMineMenu1.setBackgroundColor(ContextCompat.getColor(getContext(), background.resourceId));
        rvMineMenu2.setBackgroundColor(ContextCompat.getColor(getContext(), background.resourceId));

        // This color lasts only for non-VIP users. The loadUserData call at the end sets the VIP
        // name color from darkMode, so the order of these calls matters.
        tvUserName.setTextColor(ContextCompat.getColor(getContext(), colorTextSecondary.resourceId));
        tvEmptyRecord.setTextColor(ContextCompat.getColor(getContext(), colorTextSecondary.resourceId));
        adapter2.setDarkMode(darkMode);
        loadUserData();
    }

    @Override
    public void onDestroy() {
        // Removes the one-key login listener added in initView, and closes the Realm only if it is
        // still open, before the base class tears down.
        OneKeyLoginManager.getInstance().removeAllListener();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * A logged-out user has the clear-ad icon hidden at once, yet the ad/config request is still
     * sent. The reply updates adFreeInfo and the menu entry, and shows the icon and stores the
     * ad-free flag only when have_auth is 1.
     */
    private void loadUserAdFreeInfo() {
        if (!FenroRenUtils.isLogin()) {
            imgClearAd.setVisibility(View.GONE);
        }

        String url = FenroRenConfig.getUrl(this, "ad/config");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        HttpUtils.getByMapEncryption(getContext(), url, content, header, new JsonResultSubscriber(this) {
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
                // The data is parsed from its String.valueOf text. There is no getView check here,
                // which is why each imgClearAd access below is null-guarded.
                adFreeInfo = JSON.parseObject(String.valueOf(jsonResult.getData()), AdFreeInfo.class);
                if (adFreeInfo == null) {
                    if (imgClearAd != null) imgClearAd.setVisibility(View.GONE);
                } else {
                    reloadAdFreeHideOrShow();

                    if (adFreeInfo.getHave_auth() == 1) {
                        if (imgClearAd != null) imgClearAd.setVisibility(View.VISIBLE);
                        seMemberAdFreeEnable(true);
                    } else {
                        if (imgClearAd != null) imgClearAd.setVisibility(View.GONE);
                        seMemberAdFreeEnable(false);
                    }
                }
            }
        });
    }

    /**
     * adapter1's ad-free entry is hidden when buy_entry is 0 or the member is a VIP. If reading
     * the member throws, the entry depends on buy_entry alone. For example, buy_entry 1 with a VIP
     * member hides it, while buy_entry 1 with the member read failing shows it.
     */
    private void reloadAdFreeHideOrShow() {
        if (adFreeInfo != null)
            try {
                adapter1.setHideAdFree(adFreeInfo.getBuy_entry() == 0 || BaseApplicationLike.getInstance().getMember().isVip());
            } catch (Exception e) {
                e.printStackTrace();
                adapter1.setHideAdFree(adFreeInfo.getBuy_entry() == 0);
            }
    }

    /**
     * Only a logged-in session stores the ad-free flag, so a reply received while logged out
     * leaves the stored flag as it was.
     */
    private void seMemberAdFreeEnable(boolean enable) {
        if (FenroRenUtils.isLogin()) FenroRenUtils.setAdf(enable);
    }

    /**
     * Paints the user card from the current member. If getMember returns null, the first getSex
     * call throws, and the catch paints the logged-out card instead. Either path calls
     * loadMessage, so the message row refreshes with every card refresh.
     */
    private void loadUserData() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            int placeHolder;
            // Sex 1 and 2 choose the male or female avatar placeholder and sex icon. Any other
            // value uses the unknown-sex placeholder and clears the icon with a transparent color.
            switch (member.getSex()) {
                case 1:
                    placeHolder = R.mipmap.fenroren_user_default_avatar_male;
                    int sexPlaceHolder = R.mipmap.fenroren_user_icon_male;
                    Glide.with(this).load(sexPlaceHolder).into(imgUserSex);
                    break;
                case 2:
                    placeHolder = R.mipmap.fenroren_user_default_avatar_female;
                    int sexPlaceHolder1 = R.mipmap.fenroren_user_icon_female;
                    Glide.with(this).load(sexPlaceHolder1).into(imgUserSex);
                    break;
                default:
                    placeHolder = R.mipmap.fenroren_user_default_avatar_sex_unknow;
                    int sexPlaceHolder2 = R.color.transparent;
                    imgUserSex.setImageResource(sexPlaceHolder2);
                    break;
            }
            //登录后隐藏登录获取优惠券
            loginGetCoupon.setVisibility(View.GONE);
            // An empty avatar or the literal "/0" loads the placeholder resource in place of a
            // URL. The same placeholder also serves while loading and on error, and the image is
            // cropped to a circle.
            Glide.
                    with(this).
                    load(TextUtils.isEmpty(member.getAvatar()) ||
                            TextUtils.equals("/0", member.getAvatar()) ? placeHolder : member.getAvatar()).
                    apply(new RequestOptions()
                            .placeholder(placeHolder)
                            .error(placeHolder)
                            .transform(new GlideCircleTransform(getContext()))).
                    into(imgUserAvatar);
            tvUserName.setText(member.getName());
            tvVipLogo.setVisibility(member.isVip() ? View.VISIBLE : View.GONE);
            // A non-VIP member gets disable3dSensor posted and audioEffect3DLevel reset to 5 on
            // every refresh, just like the logged-out path in the catch.
            if (!member.isVip()) {
                OttoBus.getInstance().post("disable3dSensor");
                BaseApplicationLike.getInstance().sp.edit().putInt("audioEffect3DLevel", 5).apply();
            }
            if (member.isVip()) {
                if (member.getVip_expires() > 0) {
                    // Counts as subscribing only when both the auto-renew expiry and the vendor id
                    // are positive; that case shows the auto-renew date, and otherwise the plain
                    // VIP expiry is shown. The times are in seconds, and 1000L keeps the
                    // multiplication in long arithmetic.
                    boolean isSubscribing = member.getAuto_renew_expires() > 0 && member.getAuto_renew_vendor_id() > 0;
                    if (isSubscribing) {
                        tvVipExpires.setText(getString(R.string.str_vip_expires_subscribe, vipDateFormat.format(member.getAuto_renew_expires() * 1000L)));
                    } else {
                        tvVipExpires.setText(getString(R.string.str_vip_expires, vipDateFormat.format(member.getVip_expires() * 1000L)));
                    }
                    layoutUserVipDate.setVisibility(View.VISIBLE);
                } else {
                    // A VIP with no positive expiry shows an empty expiry text, but the date row
                    // still becomes visible on the next lines.
                    tvVipExpires.setText("");
                }
                // VIP members see the renewal label; the else branch shows the join label and
                // hides the date row.
                tvMemberCardRecharge.setText("会员续费");
                layoutUserVipDate.setVisibility(View.VISIBLE);
                if (darkMode) {
                    imgCardMember.setImageResource(R.mipmap.fenroren_vip_idcard_img_vip_dark);
                    tvUserName.setTextColor(Color.parseColor("#FFFFCA72"));
                    tvVipExpires.setTextColor(Color.parseColor("#FFFFCA72"));
                } else {
                    imgCardMember.setImageResource(R.mipmap.fenroren_vip_idcard_img_vip_light);
                    tvUserName.setTextColor(Color.parseColor("#FF3FA8F4"));
                    tvVipExpires.setTextColor(Color.parseColor("#FF3FA8F4"));
                }
            } else {
                tvVipExpires.setText("");
                tvMemberCardRecharge.setText("开通会员");
                layoutUserVipDate.setVisibility(View.GONE);
                if (darkMode) {
                    imgCardMember.setImageResource(R.mipmap.fenroren_vip_idcard_img_notvip_dark);
                } else {
                    imgCardMember.setImageResource(R.mipmap.fenroren_vip_idcard_img_notvip_light);
                }
            }
            // The balance goes through priceDF, so it always shows two decimals.
            tvUserBalance.setText(priceDF.format(member.getShell_count_total()));
            querySleepRecord(member.getId());
            loadMessage();
        } catch (Exception e) {
            OttoBus.getInstance().post("disable3dSensor");
            BaseApplicationLike.getInstance().sp.edit().putInt("audioEffect3DLevel", 5).apply();
            loadMessage();
            currentMessage = null;
            Glide.with(this).load(R.mipmap.fenroren_user_default_avatar_no_login).
                    apply(
                            new RequestOptions()
                                    .transform(new GlideCircleTransform(getContext()))).
                    into(imgUserAvatar);
            tvUserBalance.setText("0.00");
            tvUserName.setText(R.string.str_not_login);
            loginGetCoupon.setVisibility(View.VISIBLE); //显示登录获取优惠券
            // A newer_gift of 1 shows the new-user gift prompt; any other value shows the account
            // sync prompt.
            loginGetCoupon.setText(BaseApplicationLike.getInstance().newer_gift == 1 ? "登录领取新人大礼包" : "帐号数据同步，尽享助眠体验");
            imgUserSex.setImageResource(R.color.transparent);

            if (darkMode) {
                imgCardMember.setImageResource(R.mipmap.fenroren_vip_idcard_img_notvip_dark);
            } else {
                imgCardMember.setImageResource(R.mipmap.fenroren_vip_idcard_img_notvip_light);
            }
            tvSleepRecordTitle.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.INVISIBLE);
            tvSleepRecordGoDetail.setVisibility(View.INVISIBLE);
            tvEmptyRecord.setVisibility(View.VISIBLE);
            tvVipLogo.setVisibility(View.GONE);

            tvMemberCardRecharge.setText("开通会员");
            tvVipExpires.setText("");
            layoutUserVipDate.setVisibility(View.GONE);
        }
    }

    /**
     * When logged out, adapter1 shows no check-in mark without any request. When logged in, the
     * mark follows today_sign being 1 in a status-1 reply, and errors or other statuses leave it
     * unchanged.
     */
    private void checkUserCheckIn() {
        if (!FenroRenUtils.isLogin()) {
            adapter1.setHasCheckIn(false);
        } else {
            String url = FenroRenConfig.getUrl(getContext(), "user/sign/today");
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            content.put("a", "a");
            header.put("ver", "1");
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getView() == null) return;
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (getView() == null) return;
                    if (jsonResult.getStatus() == 1) {
                        UserCheckInResult result = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), UserCheckInResult.class);
                        if (result != null) {
                            adapter1.setHasCheckIn(result.getToday_sign() == 1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Looks up this user's records that are not deleted and last longer than 90 minutes, that is
     * 5,400,000 ms. They are sorted by startTime descending, so first() is the record that started
     * most recently. Because every match lasts over 90 minutes, the efficiency division below
     * never divides by zero.
     */
    private void querySleepRecord(int userId) {
        RealmQuery<SleepRecordRealm> query = realm.where(SleepRecordRealm.class)
                .equalTo("userId", userId)
                .equalTo("delete", 0)
                .greaterThan("duration", 1000L * 60 * 90);// 只取超过90分钟的记录
        RealmResults<SleepRecordRealm> temp = query.findAllSorted("startTime", Sort.DESCENDING);
        // With no qualifying record, the title, stars and detail are hidden and the empty-record
        // text is shown.
        if (temp.size() == 0) {
            tvSleepRecordTitle.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.INVISIBLE);
            tvSleepRecordGoDetail.setVisibility(View.INVISIBLE);
            tvEmptyRecord.setVisibility(View.VISIBLE);
        } else {
            tvSleepRecordTitle.setVisibility(View.VISIBLE);
            layoutStar.setVisibility(View.VISIBLE);
            tvSleepRecordGoDetail.setVisibility(View.VISIBLE);
            tvEmptyRecord.setVisibility(View.GONE);
            SleepRecordRealm model = temp.first();
            // The title uses the end date, then the start and end times, as "date start - end".
            tvSleepRecordTitle.setText(String.format("%s %s - %s",
                    dateFormat.format(model.getEndTime()),
                    timeFormat.format(model.getStartTime()),
                    timeFormat.format(model.getEndTime())));
            // Both JSON fields are parsed again on each display. Parse failures are swallowed, so
            // the model keeps whatever the setters held before.
            try {
                model.setVoiceAnalyzeItem(JSON.parseObject(model.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class));
            } catch (Exception e) {
            }
            try {
                model.setActionItems(JSON.parseArray(model.getActionItemsJSON(), SleepDetectStopData.class));
            } catch (Exception e) {
            }
            // A nonzero starCount is read as half-stars out of ten. A zero starCount is replaced
            // by a percentage score from sleep efficiency. Without an analysis item, all five
            // stars show empty.
            if (model.getVoiceAnalyzeItem() != null) {
                int score = model.getVoiceAnalyzeItem().getStarCount();
                if (score == 0) {
                    long dayStopTime = 0;
                    for (SleepDetectStopData stopData : model.getActionItems()) {
                        dayStopTime += stopData.getDuration();
                    }
                    // Efficiency is the duration minus the summed action durations, divided by the
                    // duration. For example, 28,800,000 ms with 2,880,000 ms of actions gives 0.9,
                    // which is a score of 90.
                    float efficiency = (float) (model.getDuration() - dayStopTime) / model.getDuration();
                    score = Math.round(100 * efficiency);
                    // Each 20 points is a full star, and the remainder decides the next star:
                    // below 7 it is empty, below 14 it is half, otherwise it is full. A score of
                    // 90 gives four full stars plus a half star, since the remainder is 10. A
                    // score of 100 gives five full stars with no partial star.
                    int starActive = score / 20;
                    for (int i = 0; i < imageViews.length; i++) {
                        if (i <= starActive - 1) {
                            imageViews[i].setImageResource(R.mipmap.icon_star_active);
                        } else if (i == starActive) {
                            if (score % 20 < 7) {
                                imageViews[i].setImageResource(R.mipmap.icon_star_default);
                            } else if (score % 20 < 14) {
                                imageViews[i].setImageResource(R.mipmap.icon_star_half);
                            } else {
                                imageViews[i].setImageResource(R.mipmap.icon_star_active);
                            }
                        } else {
                            imageViews[i].setImageResource(R.mipmap.icon_star_default);
                        }
                    }
                } else {
                    // With a starCount of 7, starActive is 3, so three stars are full, the fourth
                    // is half because 7 is odd, and the fifth is empty.
                    int starActive = score / 2;
                    for (int i = 0; i < imageViews.length; i++) {
                        if (i <= starActive - 1) {
                            imageViews[i].setImageResource(R.mipmap.icon_star_active);
                        } else if (i == starActive) {
                            if (score % 2 == 1) {
                                imageViews[i].setImageResource(R.mipmap.icon_star_half);
                            } else {
                                imageViews[i].setImageResource(R.mipmap.icon_star_default);
                            }
                        } else {
                            imageViews[i].setImageResource(R.mipmap.icon_star_default);
                        }
                    }
                }
            } else {
                for (ImageView img : imageViews) {
                    img.setImageResource(R.mipmap.icon_star_default);
                }
            }
        }
    }

    @Bind(R.id.tv_empty_record)
    TextView tvEmptyRecord;

    /**
     * Both the member card join layout and the VIP logo open NewVipJoinActivity.
     */
    @OnClick({R.id.layout_member_card_join_vip, R.id.tv_vip_logo})
    public void onClickJoinVip() {
        startActivity(new Intent(getContext(), NewVipJoinActivity.class));
    }

    @OnClick({R.id.img_user_icon, R.id.tv_user_name})
    public void onClickUserAvatar() {
        if (FenroRenUtils.isLogin()) {

            startActivityForResult(new Intent(getContext(), UserInfoActivity.class), UPDATE_USER_INFO_REQUEST);
        } else {
            loginRequest();
        }
    }

    /**
     * The loading dialog follows LoginUtils' callbacks. A successful login repaints only the user
     * card, and a failed login changes nothing.
     */
    private void loginRequest() {
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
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
                loadUserData();
            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    /**
     * Pull-to-refresh ends the refresh at once and fetches nothing; the actual data reloads happen
     * in onResume and the Otto events.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (getView() == null) return;
            refreshView.refreshComplete();
        }
    };

    @Override
    protected void setListener() {
        refreshView.setPtrHandler(refreshHandler);
        // The refresh indicator stays up for at least the minimum loading time of 2000, even
        // though onRefresh completes right away.
        refreshView.setLoadingMinTime(2000);
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound only after the base class has produced the root view. ButterKnife.bind
        // resolves MineFragment$$ViewBinder to fill them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the network callbacks check getView or
        // test individual views for null.
        ButterKnife.unbind(this);
    }

    @Bind(R.id.img_clear_ad)
    ImageView imgClearAd;
    @Bind(R.id.tv_message_more)
    TextView tvMessageMore;
    /**
     * The last parsed ad/config reply; it stays null until the first reply arrives and is read by
     * reloadAdFreeHideOrShow.
     */
    private AdFreeInfo adFreeInfo;

    /**
     * Runs only while the network is connected. The token header is added when a member is
     * available, and if reading it throws, the request is sent without it. The reply updates
     * currentMessage, the red point and the message row.
     */
    private void loadMessage() {
        if (NetUtils.isConnected(getContext())) {
            String url = FenroRenConfig.getReleaseServer(getContext()) + "message/system/first";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            header.put("ver", "1");
            try {
                header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getView() == null) return;
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (getView() == null) return;
                    MessageModel.MessageListBean messageModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MessageModel.MessageListBean.class);
                    if (messageModel != null) {
                        currentMessage = messageModel;
                        int lastId = BaseApplicationLike.getInstance().sp.getInt("last.record.mine.message.id", 0);
                        // With a stored last id of 12 and a message id of 15, showMineRedPoint is
                        // posted. Equal or lower message ids hide the red point.
                        if (lastId >= currentMessage.getMessage_id()) {
                            OttoBus.getInstance().post("hideMineRedPoint");
                        } else {
                            OttoBus.getInstance().post("showMineRedPoint");
                        }
                        tvMessageTitle.setText(currentMessage.getMessage_title());
                        tvMessageGoDetail.setText(currentMessage.getMessage_content());
                        // message_icon holds a JSON array of strings, and only the first element
                        // is used. An empty or "/0" first element, or an empty array, loads the
                        // unknown-sex avatar; an empty message_icon leaves the icon as it was.
                        if (!TextUtils.isEmpty(currentMessage.getMessage_icon())) {
                            List<String> messageIcon = JSON.parseArray(currentMessage.getMessage_icon(), String.class);
                            int avatar = R.mipmap.fenroren_user_default_avatar_sex_unknow;
                            if (!ListUtils.isEmpty(messageIcon)) {
                                Glide.with(getContext()).
                                        load(TextUtils.isEmpty(messageIcon.get(0)) ||
                                                TextUtils.equals("/0", messageIcon.get(0))
                                                ? avatar : messageIcon.get(0)).
                                        apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).
                                        into(imgMessageIcon);
                            } else {
                                Glide.with(getContext()).load(avatar).
                                        apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).
                                        into(imgMessageIcon);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows a fixed success dialog; this handler makes no request.
     */
    @OnClick(R.id.img_clear_ad)
    public void onClickClearAd() {
        new AdFreeDialog(getContext(), "已开通去广告权益", "感谢开通小睡眠APP去广告权益，我们已为你移除APP内第三方广告，永久还原清爽体验。", "我知道了", R.mipmap.fenroren_windows_img_success, null).show();
    }
    @Bind(R.id.bg_message)
    RelativeLayout layoutBgMessage;
    @Bind(R.id.bg_record)
    RelativeLayout layoutBgRecord;
    @Bind(R.id.layout_sleep_record_detail)
    LinearLayout layoutSleepRecordDetail;

    @Bind(R.id.layout_mine_message_detail)
    LinearLayout layoutMineMessageDetail;
    @OnClick(R.id.layout_mine_message_detail)
    public void onClickMineMessageDetail(){
        // Passes currentMessage together with the values 0 and 1 as given. currentMessage is null
        // before any message reply and right after the logged-out path in loadUserData.
        MessageUtils.onClickMessage(currentMessage,getContext(),0,1);
    }

    /**
     * Called only when logged in. A status-1 reply compares the latest ticket id with the stored
     * MINE_NEW_COUPONS_ID: with a stored 40 and a latest 42, both adapters show the new-coupon
     * badge. Either way both adapters receive the latest id. This method reads the preference but
     * never writes it.
     */
    private void getCouponsSummary() {
        String url = FenroRenConfig.getUrl(this, "coupon/ticket/statics");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("a", "a");
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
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
                if (jsonResult.getStatus() == 1) {
                    CouponsSummary summary = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CouponsSummary.class);
                    if (summary != null) {
                        int lastId = BaseApplicationLike.getInstance().sp.getInt("MINE_NEW_COUPONS_ID",0);
                        if(lastId < summary.getTicket_latest().getTicket_id()){
                            adapter1.setHasNewCoupons(true);
                            adapter2.setHasNewCoupons(true);
                            adapter1.setNewCouponsId(summary.getTicket_latest().getTicket_id());
                            adapter2.setNewCouponsId(summary.getTicket_latest().getTicket_id());
                        }else {
                            adapter1.setHasNewCoupons(false);
                            adapter2.setHasNewCoupons(false);
                            adapter1.setNewCouponsId(summary.getTicket_latest().getTicket_id());
                            adapter2.setNewCouponsId(summary.getTicket_latest().getTicket_id());
                        }
                    }
                }
            }
        });
    }

}
