/*
 * Drives the VIP membership screen: it shows the user's membership status, loads purchasable plans
 * and recommended content from the server, lets the user pick a plan, requires a rules checkbox,
 * and starts either a one-time payment dialog or a subscription payment. Prices flow from
 * loadPriceList through removeSubscribePrice, then, for logged-in users, through loadCouponsList
 * and showPrice, and end in checkCurrentPosition, which syncs the rule views for the selected
 * plan. vipPriceList is shared with NewVipPriceAdapter, and the adapter's current check position
 * decides which plan doPay buys. isLogin, isVip and isSubscribing are refreshed by loadMember and
 * loadUserData. A "loginSuccess" string on the event bus reloads both prices and member data.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.pay.XinChaoPay;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.observableScrollView.ScrollViewListener;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.BindPhoneDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.NewVipPriceAdapter;
import com.ixlanex.brainmusic.adapter.NewVipRecommendAdapter;
import com.ixlanex.brainmusic.adapter.VipCardAdapter;
import com.ixlanex.brainmusic.adapter.VipRecommendHumanAdapter;
import com.ixlanex.brainmusic.adapter.VipRecommendHumanCategoryAdapter;
import com.ixlanex.brainmusic.adapter.VipRecommendSQAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.VipRecommendMusic;
import com.ixlanex.brainmusic.pay.PayActivity;
import com.ixlanex.brainmusic.pay.PayVipDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.SPHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;
import com.zyyoona7.lib.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewVipJoinActivity extends BaseHandlerActivity {

    /**
     * LOGIN_REQUEST is handed to the login helper for ordinary logins. LOGIN_GO_CANCEL_SUBSCRIBE
     * is checked in onActivityResult so that a successful login started from the
     * cancel-subscription entry retries goCancelSubscribe.
     */
    private static final int LOGIN_REQUEST = 649;
    private static final int LOGIN_GO_CANCEL_SUBSCRIBE = 742;
    /**
     * These view fields are filled by the generated ViewBinder during ButterKnife.bind and nulled
     * by its unbind, so they are only usable between those two calls.
     */
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    MyRelativeLayout layoutUserInfo;
    ImageView imgUserAvatar;
    ImageView imgUserIcon;
    RelativeLayout layoutDrawerUserIcon;
    RecyclerView rvVipPrice;
    TextView tvCheckVipSubscribe;
    TextView tvGoJoinVip;
    SDRoundImageView imgVipMiddleBg;
    RecyclerView rvVipPriceEquity;
    TextView tvRecommendMore;
    IconTextView iconArrowRecommendMore;
    TextView tvHumanMore;
    IconTextView iconArrowHumanMore;
    TextView tvCourseMore;
    IconTextView iconArrowCourseMore;
    ObservableScrollView scrollViewBg;
    TextView tvVipJoin;
    RelativeLayout root;
    TextView tvUserInfoTitle;
    MyImageView tvVipLogo;
    TextSwitcher tvUserInfoDesc;
    RecyclerView rvRecommendSq;
    RecyclerView rvRecommendHuman;
    RecyclerView rvRecommendHumanCategory;
    ImageView imgShine;
    StressRefreshLayout refreshLayout;
    RecyclerView rvVipCard;
    View tvTip1;
    View tvTip2;
    View tvVipRule;
    CheckBox cbRule;
    View ruleContainer;
    TextView tvBuySubscribe;

    /**
     * Formats membership expiry dates. The server times are in seconds and are multiplied by 1000L
     * before formatting; the L keeps that multiplication in long arithmetic.
     */
    private SimpleDateFormat vipDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private NewVipPriceAdapter adapter;
    private boolean darkMode;
    /**
     * True only when the member has both a positive auto-renew expiry and a positive auto-renew
     * vendor id. doPay uses it to refuse a second auto-renew purchase.
     */
    private boolean isSubscribing = false;//是否正在自动续费
    /**
     * lastIsVip and lastVipExpires remember what the previous loadUserData call saw, so the logo
     * and shine animations play only on a change. For example, if the first call sees vip_expires
     * 5000, that differs from 0, so it animates and stores 5000; a later onResume that again sees
     * 5000 shows the text without animation.
     */
    private boolean lastIsVip = false;
    private long lastVipExpires = 0;

    /**
     * The same list instance is passed to NewVipPriceAdapter in initView, so it is always cleared
     * and refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<VipPrice> vipPriceList = new ArrayList<>();
    /**
     * These four lists are also shared by reference with their adapters, and loadRecommendMusic
     * refills them in place before notifying each adapter.
     */
    private List<VipRecommendMusic.VipCardBean> vipCardBeans = new ArrayList<>();
    private List<VipRecommendMusic.SimpleBean> simple = new ArrayList<>();
    private List<VipRecommendMusic.VoiceBean> voice = new ArrayList<>();
    private List<VipRecommendMusic.VoiceCategoryBean> voice_category = new ArrayList<>();
    private VipCardAdapter vipCardAdapter;
    private VipRecommendSQAdapter sqAdapter;
    private VipRecommendHumanAdapter humanAdapter;
    private VipRecommendHumanCategoryAdapter categoryAdapter;
    /**
     * badgeGoodsId comes from the "goods_id" extra and is -1 when that extra is absent. When it is
     * 0 or more, the plan with that goods id is preselected. If no plan matches, showPrice leaves
     * the adapter's check position where it was.
     */
    private int badgeGoodsId;
    private String goodsBadgeText;

    /**
     * Preference store named "userconfig" that keeps the agreement state as longs under "rule_vip"
     * and "rule_autobuy", with 1 meaning agreed.
     */
    private SPHelper mSpHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be chosen before setContentView, otherwise the inflated layout would
        // use the manifest theme instead of the dark or day style.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        mSpHelper = new SPHelper(this, "userconfig");

        setContentView(R.layout.activity_join_vip_new);
        // Binding must follow setContentView because the binder looks up views in the layout that
        // call just inflated.
        ButterKnife.bind(this);
        // Registration lets onSubString receive bus strings; it is balanced by the unregister in
        // onDestroy.
        OttoBus.getInstance().register(this);
    }

    public void onClickVipCardMore() {
        startActivity(new Intent(this, VipCardActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Receives strings posted on the bus. "loginSuccess" is posted by requestLogin and after a
     * one-time purchase; it reloads prices, because login state changes the button labels and
     * coupon handling, and then reloads member data. All other strings are ignored.
     */
    @Subscribe
    public void onSubString(String str) {
        switch (str) {
            case "loginSuccess":
                loadPriceList();
                loadMember();
                break;
        }
    }

    /**
     * Only starts a login when the user is logged out; for logged-in users tapping the avatar or
     * name has no effect.
     */
    public void onClickLogin() {
        if (!FenroRenUtils.isLogin()) {
            requestLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing member data on every resume updates the header after the user returns from
        // the pay, cancel-subscription or login screens.
        loadMember();
    }

    private boolean isLogin;
    private boolean isVip;

    /**
     * Takes a login snapshot into isLogin, which showPrice, addSuffix, the plan selection
     * listener, onClickGoPay and doPay read later instead of asking again.
     */
    private void loadMember() {
        isLogin = FenroRenUtils.isLogin();
        loadUserData();
    }

    private EasyPopup vipMenu;

    /**
     * Builds a new popup each time the share button is tapped. It has three entries: the gift-code
     * exchange page (release or debug host chosen by FenroRenConfig.isRelease), cancelling the
     * subscription, and the order list, which asks for login first when needed. The popup is
     * anchored below the share button, and each entry dismisses it after acting.
     */
    public void onClickMore() {
        vipMenu = new EasyPopup(this)
                .setContentView(R.layout.layout_popup_vip_right_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();

        vipMenu.getView(R.id.layout_gift_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                if (FenroRenConfig.isRelease(NewVipJoinActivity.this)) {
                    url = "https://www.app-vendor.example/fenroren/vip/code/exchange";
                } else {
                    url = "https://web.debug.vendor-dev.example/fenroren/vip/code/exchange";
                }
                startActivity(new Intent(NewVipJoinActivity.this, WebViewActivity.class)
                        .putExtra("webViewUrl", url));
                vipMenu.dismiss();
            }
        });
        vipMenu.getView(R.id.layout_cancel_subscribe).setVisibility(View.VISIBLE);
        vipMenu.getView(R.id.layout_cancel_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCancelSubscribe();
                vipMenu.dismiss();
            }
        });
        vipMenu.getView(R.id.layout_order_record_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FenroRenUtils.isLogin()) {
                    startActivity(new Intent(NewVipJoinActivity.this, VipOrderListActivity.class));
                } else {
                    requestLogin();
                }
                vipMenu.dismiss();
            }
        });
        vipMenu.showAsDropDown(findViewById(R.id.tv_webview_share), 0, 0);
    }

    /**
     * After a successful login, posting "loginSuccess" on the bus makes onSubString reload prices
     * and member data. A failed login is ignored.
     */
    private void requestLogin() {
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
                OttoBus.getInstance().post("loginSuccess");
            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    /**
     * Opens the cancel-subscription screen only for logged-in users. Otherwise it starts a login
     * and calls itself again on success, at which point the login check passes. onActivityResult
     * also retries it when the LOGIN_GO_CANCEL_SUBSCRIBE request returns RESULT_OK.
     */
    private void goCancelSubscribe() {
        if (FenroRenUtils.isLogin()) {
            startActivity(new Intent(NewVipJoinActivity.this, CancelVipSubscribeActivity.class));
        } else {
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
                    goCancelSubscribe();
                }

                @Override
                public void loginFail() {

                }
            }, LOGIN_GO_CANCEL_SUBSCRIBE);
        }
    }

    /**
     * When the cached member is a VIP, this posts "alreadyVip" and sets RESULT_OK so the caller
     * can react. Any exception while reading the member is caught, so super.finish still runs in
     * every case.
     */
    @Override
    public void finish() {
        try {
            if (BaseApplicationLike.getInstance().getMember().isVip()) {
                OttoBus.getInstance().post("alreadyVip");
                setResult(RESULT_OK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Fills the header from the cached member: name, avatar, VIP logo and the description line.
     * Any exception while reading the member lands in the catch block, which shows the logged-out
     * header instead: the login title, a message that depends on newer_gift, the unknown-sex
     * avatar, and isVip and isSubscribing set to false.
     */
    private void loadUserData() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            tvUserInfoTitle.setText(member.getName() + "");
            int defaultAvatar;
            // Sex 1 and 2 pick the male and female default avatars; any other value picks the
            // unknown-sex one. The chosen avatar also serves as Glide's placeholder and error
            // image.
            switch (member.getSex()) {
                case 1:
                    defaultAvatar = R.mipmap.fenroren_user_default_avatar_male;
                    break;
                case 2:
                    defaultAvatar = R.mipmap.fenroren_user_default_avatar_female;
                    break;
                default:
                    defaultAvatar = R.mipmap.fenroren_user_default_avatar_sex_unknow;
                    break;
            }
            // An empty avatar string or the value "/0" loads the default drawable instead of a
            // URL. Both paths are cropped to a circle.
            Glide.with(this)
                    .load(TextUtils.isEmpty(member.getAvatar()) || TextUtils.equals("/0", member.getAvatar()) ? defaultAvatar : member.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(defaultAvatar)
                            .error(defaultAvatar)
                            .transform(new GlideCircleTransform(this)))
                    .into(imgUserAvatar);
            Animation rightInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
            Animation bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
            // Animations are cleared first so that text set in the non-animated branches below
            // switches instantly; they are set again only when the expiry actually changed.
            tvUserInfoDesc.setInAnimation(null);
            tvUserInfoDesc.setOutAnimation(null);
            if (member.isVip()) {
                isVip = true;
                tvVipLogo.setVisibility(View.VISIBLE);
                // Runs only on the first VIP state this activity sees, or again after a non-VIP
                // call has reset isVip. Note that lastIsVip is never reset here, so the 1500 ms
                // logo entrance and the shine play once per activity instance.
                if (!lastIsVip) {
                    lastIsVip = true;
                    Animation animation = AnimationUtils.loadAnimation(NewVipJoinActivity.this, R.anim.anim_idol_dialog_enter);
                    animation.setDuration(1500);
                    tvVipLogo.startAnimation(animation);
                    showShine();
                }
                // True only for a positive expiry that differs from the last one shown. For
                // example, a member who renews from 5000 to 8000 gets the slide animation and a
                // new shine on the next refresh.
                boolean expiresChanged = member.getVip_expires() > 0 && lastVipExpires != member.getVip_expires();

                if (member.getVip_expires() > 0) {
                    if (expiresChanged) {
                        tvUserInfoDesc.setInAnimation(rightInAnimation);
                        tvUserInfoDesc.setOutAnimation(bottomOutAnimation);
                        showShine();
                        lastVipExpires = member.getVip_expires();
                    } else {
                        tvUserInfoDesc.setInAnimation(null);
                        tvUserInfoDesc.setOutAnimation(null);
                    }
                    // For a subscriber the description shows the auto-renew expiry; otherwise it
                    // shows the plain VIP expiry. A VIP with no positive expiry gets an empty
                    // description instead.
                    isSubscribing = member.getAuto_renew_expires() > 0 && member.getAuto_renew_vendor_id() > 0;
                    if (isSubscribing) {
                        tvUserInfoDesc.setText(getString(R.string.str_vip_expires_subscribe, vipDateFormat.format(new Date(member.getAuto_renew_expires() * 1000L))));
                    } else {
                        tvUserInfoDesc.setText(getString(R.string.str_vip_expires, vipDateFormat.format(new Date(member.getVip_expires() * 1000L))));
                    }
                } else {
                    tvUserInfoDesc.setText("");
                }
            } else {
                // Non-VIP members see a fixed prompt to join, and isSubscribing is reset so doPay
                // will not block an auto-renew purchase.
                isVip = false;
                tvUserInfoDesc.setText("开通会员免费畅享精品内容");
                isSubscribing = false;
                tvVipLogo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvUserInfoTitle.setText("登录");
            tvUserInfoDesc.setText(BaseApplicationLike.getInstance().newer_gift == 1 ? "登录领取新人优惠券大礼包" : "帐号数据同步，尽享助眠体验");
            tvVipLogo.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                    .into(imgUserAvatar);
            isVip = false;
            isSubscribing = false;
        }

    }

    /**
     * Plays the highlight APNG from the app assets over imgShine. It is triggered when VIP status
     * first appears and when the expiry changes.
     */
    private void showShine() {
        ApngImageLoader.getInstance()
                .displayApng(
                        "assets://apng/vip_highlight_motion.png",
                        imgShine,
                        new ApngImageLoader.ApngConfig(2, true));
    }

    public void onClickTitleBack() {
        finish();
    }

    /**
     * Besides the cancel-subscription retry, every result, including login ones, is forwarded to
     * XinChaoPay.handleActivityResult so the payment library can handle results for its own
     * requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_GO_CANCEL_SUBSCRIBE) {
            if (Activity.RESULT_OK == resultCode) {
                goCancelSubscribe();
            }
        }
        XinChaoPay.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Chooses the uid_mi value for the price request. For login type 5 it uses the member's stored
     * value when present; otherwise it runs the SDK login first and loads prices only after it
     * succeeds. All other cases send an empty uid. A failed SDK login or an exception loads
     * nothing.
     */
    private void loadPriceList() {
        if (FenroRenUtils.isLogin()) {
            // login type 5: Xiaomi account
            if (XinChaoPaySDK.getCpLoginType() == 5) {
                try {
                    if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getXiaomi())) {
                        XinChaoPaySDK.doXiaoMiLogin2(NewVipJoinActivity.this, new XinChaoPaySDK.LoginListener() {
                            @Override
                            public void onLoginSuccess(Map<String, String> map) {
                                loadPriceList(XinChaoPaySDK.getXiaomiUid());
                            }

                            @Override
                            public void onLoginFail() {
                            }
                        }, BaseApplicationLike.getInstance().getMember().getId());
                    } else {
                        loadPriceList(BaseApplicationLike.getInstance().getMember().getXiaomi());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                loadPriceList("");
            }
        } else {
            loadPriceList("");
        }
    }

    /**
     * Requests vip/goods from the release server with p=0, an optional uid_mi and the header
     * ver=1. The loading dialog opened here is dismissed, and the pull-to-refresh stopped, in both
     * onError and onNext. A status other than 1 or an empty list returns early and keeps the
     * previously shown plans.
     */
    private void loadPriceList(String uid) {
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "vip/goods";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("p", "0");
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid_mi", uid);
        }
        headers.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                if (result.getStatus() != 1) {
                    return;
                }
                // Round-tripping the generic data object through a JSON string lets fastjson
                // rebuild it as typed VipPrice objects.
                List<VipPrice> tempPriceList = JSON.parseArray(JSON.toJSONString(result.getData()), VipPrice.class);
                if (ListUtils.isEmpty(tempPriceList)) {
                    return;
                }
                // Plans are filtered before being copied into vipPriceList, so the adapter never
                // sees auto-renew plans on login types that do not allow them.
                removeSubscribePrice(tempPriceList);
                vipPriceList.clear();
                vipPriceList.addAll(tempPriceList);
                // The rules row is made visible only once a non-empty plan list has arrived.
                ruleContainer.setVisibility(View.VISIBLE);
                // Logged-out users get the fixed login-prompt label on both buttons, and coupon
                // discounts are not computed. Only the preselection is applied, to the badge plan
                // or to position 0.
                if (!FenroRenUtils.isLogin()) {
                    tvGoJoinVip.setText("立即登录开通会员");
                    tvVipJoin.setText("立即登录开通会员");
                    if (badgeGoodsId >= 0) {
                        for (int i = 0; i < vipPriceList.size(); i++) {
                            if (vipPriceList.get(i).getGoods_id() == badgeGoodsId) {
                                adapter.setCurrentCheckPosition(i);
                                break;
                            }
                        }
                    } else {
                        adapter.setCurrentCheckPosition(0);
                    }
                    adapter.notifyDataSetChanged();
                    checkCurrentPosition();
                } else {
                    // Logged-in users go through the coupon step, which ends in showPrice setting
                    // the labels and the selection.
                    loadCouponsList();
                }
            }
        });
    }

    /**
     * Gives each one-time plan its coupon discount from coupon_ticket, or 0 when it has none.
     * Auto-renew plans are skipped and keep whatever discount they already had. For example, a
     * plan priced "30" with a ticket_coupon of 5 is later labelled 25 using the has-coupons
     * string.
     */
    private void loadCouponsList() {
        for (VipPrice price : vipPriceList) {
            if (price.getGoods_auto_renew() == 1) {
                continue;
            }
            if (price.getCoupon_ticket() != null) {
                price.setLocalCouponsDiscountMax(price.getCoupon_ticket().getTicket_coupon());
            } else {
                price.setLocalCouponsDiscountMax(0);
            }
        }
        showPrice();
    }

    /**
     * Appends a renew suffix for VIP members or a join suffix for everyone else, but only when
     * isLogin is set. If reading the member throws, the text is returned unchanged.
     */
    private String addSuffix(String text) {
        if (isLogin) {
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    text += ",续费会员";
                } else {
                    text += ",开通会员";
                }
            } catch (Exception e) {

            }
        }
        return text;
    }

    /**
     * Sets both join buttons from a plan. Auto-renew plans show the first-month price when it is
     * above 0 and goods_subscribe_coupon is 1, and the regular price otherwise; for example, a
     * first month of "9", a flag of 1 and a price of "25" shows 9. One-time plans show the price
     * minus the coupon discount. Every price string must be plain integer text, or
     * Integer.parseInt throws.
     */
    private void showPrice() {
        if (ListUtils.isEmpty(vipPriceList)) {
            return;
        }

        // The first plan's label is written here for logged-in users and is then overwritten below
        // by the badge plan or, again, by the first plan.
        if (isLogin) {
            if (vipPriceList.get(0).getGoods_auto_renew() == 1) {
                tvGoJoinVip.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                        Integer.parseInt(vipPriceList.get(0).getGoods_price_first_month()) > 0
                                && vipPriceList.get(0).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(0).getGoods_price_first_month() : vipPriceList.get(0).getGoods_price())));
                tvVipJoin.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                        Integer.parseInt(vipPriceList.get(0).getGoods_price_first_month()) > 0
                                && vipPriceList.get(0).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(0).getGoods_price_first_month() : vipPriceList.get(0).getGoods_price())));
            } else {
                tvGoJoinVip.setText(getString(vipPriceList.get(0).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                        String.valueOf(Integer.parseInt(vipPriceList.get(0).getGoods_price()) - vipPriceList.get(0).getLocalCouponsDiscountMax())));
                tvVipJoin.setText(getString(vipPriceList.get(0).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                        String.valueOf(Integer.parseInt(vipPriceList.get(0).getGoods_price()) - vipPriceList.get(0).getLocalCouponsDiscountMax())));
            }
        }
        // When badgeGoodsId matches no plan, the loop ends without changing the labels or the
        // adapter's check position, so the text written from plan 0 above stays.
        if (badgeGoodsId >= 0) {
            for (int i = 0; i < vipPriceList.size(); i++) {
                if (vipPriceList.get(i).getGoods_id() == badgeGoodsId) {
                    if (vipPriceList.get(i).getGoods_auto_renew() == 1) {
                        tvGoJoinVip.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                                Integer.parseInt(vipPriceList.get(i).getGoods_price_first_month()) > 0
                                        && vipPriceList.get(i).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(i).getGoods_price_first_month() : vipPriceList.get(i).getGoods_price())));
                        tvVipJoin.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                                Integer.parseInt(vipPriceList.get(i).getGoods_price_first_month()) > 0
                                        && vipPriceList.get(i).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(i).getGoods_price_first_month() : vipPriceList.get(i).getGoods_price())));
                    } else {
                        tvGoJoinVip.setText(getString(vipPriceList.get(i).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                                String.valueOf(Integer.parseInt(vipPriceList.get(i).getGoods_price()) - vipPriceList.get(i).getLocalCouponsDiscountMax())));
                        tvVipJoin.setText(getString(vipPriceList.get(i).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                                String.valueOf(Integer.parseInt(vipPriceList.get(i).getGoods_price()) - vipPriceList.get(i).getLocalCouponsDiscountMax())));
                    }
                    adapter.setCurrentCheckPosition(i);
                    break;
                }
            }
        } else {
            if (vipPriceList.get(0).getGoods_auto_renew() == 1) {
                tvGoJoinVip.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                        Integer.parseInt(vipPriceList.get(0).getGoods_price_first_month()) > 0
                                && vipPriceList.get(0).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(0).getGoods_price_first_month() : vipPriceList.get(0).getGoods_price())));
                tvVipJoin.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                        Integer.parseInt(vipPriceList.get(0).getGoods_price_first_month()) > 0
                                && vipPriceList.get(0).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(0).getGoods_price_first_month() : vipPriceList.get(0).getGoods_price())));
            } else {
                tvGoJoinVip.setText(getString(vipPriceList.get(0).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                        String.valueOf(Integer.parseInt(vipPriceList.get(0).getGoods_price()) - vipPriceList.get(0).getLocalCouponsDiscountMax())));
                tvVipJoin.setText(getString(vipPriceList.get(0).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                        String.valueOf(Integer.parseInt(vipPriceList.get(0).getGoods_price()) - vipPriceList.get(0).getLocalCouponsDiscountMax())));
            }
            adapter.setCurrentCheckPosition(0);
        }

        // The adapter is refreshed after the selection changes so the highlighted card matches the
        // labels; checkCurrentPosition then syncs the rule views to that plan.
        adapter.notifyDataSetChanged();
        checkCurrentPosition();
    }

    /**
     * Does nothing when the list is empty or the check position is past its end. An auto-renew
     * plan shows its tips and both tip views, and ticks the checkbox only if both rule_vip and
     * rule_autobuy are 1. A one-time plan hides them with INVISIBLE, which keeps their layout
     * space, and ticks the box from rule_vip alone.
     */
    private void checkCurrentPosition() {
        if (!ListUtils.isEmpty(vipPriceList) && vipPriceList.size() > adapter.getCurrentCheckPosition()) {
            int showTipVisible;
            int showTipTextId;
            if (vipPriceList.get(adapter.getCurrentCheckPosition()).getGoods_auto_renew() == 1) {
                showTipTextId = R.string.vip_rule_subcribe_renew;
                showTipVisible = View.VISIBLE;
                tvCheckVipSubscribe.setText(vipPriceList.get(adapter.getCurrentCheckPosition()).getGoods_tips());
                // setChecked fires onRuleCheck whenever the state changes. For example, moving
                // from a one-time plan with rule_vip 1 to an auto-renew plan while rule_autobuy is
                // 0 unticks the box, and onRuleCheck(false) then writes 0 to both keys.
                cbRule.setChecked(mSpHelper.getLong("rule_vip") == 1 && mSpHelper.getLong("rule_autobuy") == 1);
            } else {
                showTipTextId = R.string.vip_rule_subcribe;
                showTipVisible = View.INVISIBLE;
                cbRule.setChecked(mSpHelper.getLong("rule_vip") == 1);
            }
            tvBuySubscribe.setText(getString(showTipTextId));
            tvCheckVipSubscribe.setVisibility(showTipVisible);
            tvTip1.setVisibility(showTipVisible);
            tvTip2.setVisibility(showTipVisible);
        }
    }

    /**
     * Unless the login type is 1, 4 or 5, every auto-renew plan is removed. Each pass removes the
     * first match and recurses from the start, and break stops the outer loop because the indexes
     * have shifted. For example, [A renew, B, C renew] becomes [B, C], then [B], and the third
     * pass finds nothing.
     */
    private void removeSubscribePrice(List<VipPrice> tempPriceList) {
        // login types 1, 4 and 5 keep the auto-renew goods
        if (XinChaoPaySDK.getCpLoginType() == 1
                || XinChaoPaySDK.getCpLoginType() == 4
                || XinChaoPaySDK.getCpLoginType() == 5) {
            return;
        }
        for (int i = 0; i < tempPriceList.size(); i++) {
            if (tempPriceList.get(i).getGoods_auto_renew() == 1) {
                tempPriceList.remove(i);
                removeSubscribePrice(tempPriceList);
                break;
            }
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);

        // The intent extras are read before the price adapter is built, because the adapter
        // receives the badge id and text when it is created.
        badgeGoodsId = getIntent().getIntExtra("goods_id", -1);
        goodsBadgeText = getIntent().getStringExtra("goods_badge_text");
        // A TextSwitcher needs a factory before its first setText, since it switches between the
        // two views the factory creates; each one is white text sized from dimen24px.
        tvUserInfoDesc.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textViewT = new TextView(NewVipJoinActivity.this);
                textViewT.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen24px));
                textViewT.setTextColor(0xffffffff);
                return textViewT;
            }
        });
        tvTitleTitle.setText(R.string.str_vip_center);
        rvVipPriceEquity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVipPriceEquity.setAdapter(new NewVipRecommendAdapter(this));
        rvVipPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new NewVipPriceAdapter(this, vipPriceList, darkMode);
        adapter.setBadgeId(badgeGoodsId);
        adapter.setBadgeText(goodsBadgeText);
        rvVipPrice.setAdapter(adapter);
        tvWebviewShare.setVisibility(View.VISIBLE);
        imgTitleRightButton.setImageResourceGlide(R.mipmap.fenroren_share_btn_more);
        imgTitleRightButton.setColorFilter(0xffffffff);
        imgVipMiddleBg.setCurrMode(2);
        imgVipMiddleBg.setModeRound(1);
        imgVipMiddleBg.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen16px));

        humanAdapter = new VipRecommendHumanAdapter(this, voice);
        categoryAdapter = new VipRecommendHumanCategoryAdapter(this, voice_category);
        sqAdapter = new VipRecommendSQAdapter(this, simple);
        vipCardAdapter = new VipCardAdapter(this, vipCardBeans);
        rvRecommendSq.setAdapter(sqAdapter);
        rvRecommendSq.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecommendHumanCategory.setAdapter(categoryAdapter);
        rvRecommendHumanCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVipCard.setAdapter(vipCardAdapter);
        rvVipCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRecommendHuman.setAdapter(humanAdapter);
        rvRecommendHuman.setLayoutManager(new LinearLayoutManager(this));
        // Both server loads and a fresh member reload start here. On success the member is cached
        // before loadMember, so the header reads the new data; a failed reload is ignored.
        loadPriceList();
        loadRecommendMusic();
        PayCheckLoader.reloadMemberData(NewVipJoinActivity.this, new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member member) {
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadMember();
            }

            @Override
            public void reloadFail() {

            }
        });
    }

    /**
     * A new intent only triggers a member reload; the goods_id and badge extras are not read
     * again, so the preselected plan stays as it was.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PayCheckLoader.reloadMemberData(NewVipJoinActivity.this, new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member member) {
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadMember();
            }

            @Override
            public void reloadFail() {

            }
        });
    }

    @Override
    protected void setListener() {
        // Pull to refresh reloads the member first and then the prices. The failure path still
        // reloads prices, and loadPriceList stops the refresh indicator itself when its response
        // or error arrives.
        refreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PayCheckLoader.reloadMemberData(NewVipJoinActivity.this, new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member member) {
                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadMember();
                        loadPriceList();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void reloadFail() {
                        loadPriceList();
                    }
                });
            }
        });
        // The bottom join button appears only after the scroll offset passes dimen1000px and is
        // hidden again above it.
        int strategyPicHeight = this.getResources().getDimensionPixelSize(R.dimen.dimen1000px);
        scrollViewBg.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // We take the last son in the scrollview
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                view.getPaddingBottom();

                if (y > strategyPicHeight) {
                    tvVipJoin.setVisibility(View.VISIBLE);
                } else {
                    tvVipJoin.setVisibility(View.GONE);
                }
            }
        });
        // Called when the user picks a plan. It reuses showPrice's label rules for logged-in
        // users, shows the login prompt otherwise, and then updates the rule views for that plan.
        // position is used directly as an index into vipPriceList.
        adapter.setListener(new NewVipPriceAdapter.SelectVipPlanListener() {
            @Override
            public void onSelectPosition(final int position) {
                if (isLogin) {
                    if (vipPriceList.get(position).getGoods_auto_renew() == 1) {
                        tvGoJoinVip.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                                Integer.parseInt(vipPriceList.get(position).getGoods_price_first_month()) > 0
                                        && vipPriceList.get(position).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(position).getGoods_price_first_month() : vipPriceList.get(position).getGoods_price())));
                        tvVipJoin.setText(addSuffix(getString(R.string.str_vip_join_price_auto_renew,
                                Integer.parseInt(vipPriceList.get(position).getGoods_price_first_month()) > 0
                                        && vipPriceList.get(position).getGoods_subscribe_coupon() == 1 ? vipPriceList.get(position).getGoods_price_first_month() : vipPriceList.get(position).getGoods_price())));
                    } else {
                        tvGoJoinVip.setText(getString(vipPriceList.get(position).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                                String.valueOf(Integer.parseInt(vipPriceList.get(position).getGoods_price()) - vipPriceList.get(position).getLocalCouponsDiscountMax())));
                        tvVipJoin.setText(getString(vipPriceList.get(position).getLocalCouponsDiscountMax() > 0 ? R.string.str_vip_join_price_has_coupons : R.string.str_vip_join_price,
                                String.valueOf(Integer.parseInt(vipPriceList.get(position).getGoods_price()) - vipPriceList.get(position).getLocalCouponsDiscountMax())));
                    }
                } else {
                    tvGoJoinVip.setText("立即登录开通会员");
                    tvVipJoin.setText("立即登录开通会员");
                }
                checkCurrentPosition();
            }
        });
    }

    /**
     * Shakes the rules row 10 px sideways, using a CycleInterpolator(2) over 300 ms, repeated
     * once, to point the user at the unticked agreement.
     */
    private void ruleAnimation() {
        TranslateAnimation translateAnimation;
        translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(2));
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(300);

        ruleContainer.startAnimation(translateAnimation);
    }

    /**
     * tvTip2 is made visible by checkCurrentPosition only for auto-renew plans, so this reports
     * whether the selected plan is auto-renew.
     */
    private boolean isRenewOpen() {
        return tvTip2.getVisibility() == View.VISIBLE;
    }

    /**
     * Ticking always stores rule_vip, and stores rule_autobuy only while an auto-renew plan is
     * shown. Unticking clears both keys. It runs for user taps, for the rule text toggle and for
     * setChecked calls made by checkCurrentPosition.
     */
    public void onRuleCheck(boolean checked) {
        if (checked) {
            mSpHelper.putLong("rule_vip", 1);
            if (isRenewOpen()) {
                mSpHelper.putLong("rule_autobuy", 1);
            }
        } else {
            mSpHelper.putLong("rule_vip", 0);
            mSpHelper.putLong("rule_autobuy", 0);
        }
    }

    /**
     * Payment needs the agreement ticked first; otherwise the user gets a toast and the shake. A
     * logged-in member with no mobile number who is not flagged as other-area must bind a phone,
     * and payment continues only from the dialog's success callback. An exception while reading
     * the member falls through to doPay.
     */
    public void onClickGoPay() {
        if (!cbRule.isChecked()) {
            Utils.showToast(this, "请先阅读并勾选同意以下协议");
            ruleAnimation();
            return;
        }

        if (isLogin) {
            try {
                if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(this, BaseApplicationLike.getInstance().getMember(), new BindPhoneDialog.BindPhoneListener() {
                        @Override
                        public void onSuccess() {
                            doPay();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onFail() {
                        }

                        @Override
                        public void onLoginSuccess(Map<String, String> map, Member member) {

                        }
                    });
                    bindPhoneDialog.show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        doPay();
    }

    /**
     * Pays for the plan at the adapter's check position and returns silently when there is no
     * valid selection. Auto-renew plans need a login, are refused with a dialog that offers
     * cancellation when the user is already subscribing, and otherwise go to goSubscribe. One-time
     * plans open PayVipDialog, whose success refreshes the member and posts "loginSuccess" so
     * prices reload.
     */
    private void doPay() {
        if (ListUtils.isEmpty(vipPriceList) || adapter.getCurrentCheckPosition() >= vipPriceList.size()) {
            return;
        }
        final VipPrice vipPrice = vipPriceList.get(adapter.getCurrentCheckPosition());
        if (vipPrice.getGoods_auto_renew() == 1) {
            if (!isLogin) {
                requestLogin();
                return;
            }
            if (isSubscribing) {
                new FenrorenAlertDialog(this, "温馨提示", "你已经是自动续费会员，无法重复购买。如需切换续费类型，请先取消已有的自动续费。", "前往", "取消", new FenrorenAlertDialog.OnClickListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCommit(DialogInterface dialog) {
                        goCancelSubscribe();
                        dialog.dismiss();
                    }
                }).show();
                return;
            }
            goSubscribe(vipPrice);
        } else {
            PayVipDialog payVipDialog = new PayVipDialog(NewVipJoinActivity.this, vipPrice);
            payVipDialog.setUnlockListener(new PayVipDialog.BuyVipListener() {
                @Override
                public void buySuccess() {
                    loadMember();
                    Utils.showToast(NewVipJoinActivity.this, "支付成功");
                    OttoBus.getInstance().post("loginSuccess");
                }

                @Override
                public void buyFail() {
                }
            });
            payVipDialog.show();
        }
    }

    /**
     * Reloads the member from the server before subscribing so the auto-renew check uses fresh
     * data rather than the cached isSubscribing. An active subscription refreshes the header,
     * shows a toast and stops. Otherwise PayActivity opens with the plan passed as a Serializable
     * "vipPrice" extra. If the reload fails, nothing happens.
     */
    private void goSubscribe(final VipPrice vipPrice) {
        PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member member) {
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadMember();
                isSubscribing = member.getAuto_renew_expires() > 0 && member.getAuto_renew_vendor_id() > 0;
                if (isSubscribing) {
                    loadUserData();
                    Utils.showToast(NewVipJoinActivity.this, "已有订阅状态，请联系客服处理");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("vipPrice", vipPrice);
                startActivity(new Intent(NewVipJoinActivity.this, PayActivity.class).putExtras(bundle));
            }

            @Override
            public void reloadFail() {

            }
        });
    }

    /**
     * Requests vip/config with header ver=1 and errors are ignored. A status other than 1 or
     * unparseable data keeps the current recommendations. Otherwise all four lists are cleared,
     * the non-empty sections from the response are added, and every adapter is notified, so a
     * section missing from the response shows empty.
     */
    private void loadRecommendMusic() {
        String url = FenroRenConfig.getUrl(this, "vip/config");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("ver", "1");
        params.put("a", "a");
        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                if (result.getStatus() != 1) {
                    return;
                }
                VipRecommendMusic recommendMusic = JSON.parseObject(JSON.toJSONString(result.getData()), VipRecommendMusic.class);
                if (recommendMusic == null) {
                    return;
                }
                simple.clear();
                voice.clear();
                voice_category.clear();
                vipCardBeans.clear();
                if (!ListUtils.isEmpty(recommendMusic.getSimple())) {
                    simple.addAll(recommendMusic.getSimple());
                }
                if (!ListUtils.isEmpty(recommendMusic.getVoice())) {
                    voice.addAll(recommendMusic.getVoice());
                }
                if (!ListUtils.isEmpty(recommendMusic.getVoice_category())) {
                    voice_category.addAll(recommendMusic.getVoice_category());
                }
                if (!ListUtils.isEmpty(recommendMusic.getVip_card())) {
                    vipCardBeans.addAll(recommendMusic.getVip_card());
                }
                vipCardAdapter.notifyDataSetChanged();
                sqAdapter.notifyDataSetChanged();
                categoryAdapter.notifyDataSetChanged();
                humanAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The base class's message hook is not used by this screen.
     */
    @Override
    protected void handler(int msg) {

    }

    /**
     * Routes shared clicks by view id. The three "more" rows open their lists through ARouter,
     * with the white-noise list given tag ids 1 and 15. The two tip links open help pages in
     * WebViewActivity. The rule text flips the checkbox, which then runs onRuleCheck through its
     * listener. Any other id is ignored.
     */
    public void onClickMore(View view) {
        switch (view.getId()) {
            case R.id.layout_recommend_sq_more:
                ARouter.getInstance().build("/sleeplist/whitenoise").withInt("tag_id", 1).withInt("noise_tag_id", 15).navigation();
                break;
            case R.id.layout_recommend_human_more:
                ARouter.getInstance().build("/sleeplist/guides").navigation();
                break;
            case R.id.layout_recommend_human_category_more:
                ARouter.getInstance().build("/sleeplist/meditation").navigation();
                break;
            case R.id.tipp2:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl","https://www.app-vendor.example/fenroren/help/doc#/bf8290"));
                break;
            case R.id.tipviprule:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl","https://www.app-vendor.example/fenroren/help/doc#/agreement"));
                break;
            case R.id.ruletxt:
                cbRule.setChecked(!cbRule.isChecked());
                break;
        }
    }
}
