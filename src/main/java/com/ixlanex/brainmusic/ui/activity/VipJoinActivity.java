/*
 * Shows the membership center: the user's VIP state, a two-column grid of plans and a pay button,
 * and drives purchases through the XinChaoPay helpers. initView applies either the holiday theme
 * or the default theme, requests the plan list and refreshes the cached Member; onResume and every
 * successful reload go through loadMember, which reads login state and redraws the status text.
 * The selected plan index lives in VipPriceAdapter and is read by checkCurrentPosition and doPay,
 * while vipPriceList is the same list instance the adapter displays. doPay subscribes or pays once
 * depending on the plan's auto-renew flag, then checks the order and reloads the member on
 * success.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.BaseHandlerActivity;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.pay.PayLoader;
import com.priteza.fenroren.library.pay.XinChaoPay;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.observableScrollView.ScrollViewListener;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.BindPhoneDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.VipPriceAdapter;
import com.ixlanex.brainmusic.adapter.VipRecommendAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.zyyoona7.lib.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class VipJoinActivity extends BaseHandlerActivity {
    /**
     * Request code shared by both login launches, the pay button and the order-record menu item;
     * onActivityResult reloads prices only when this code comes back with RESULT_OK.
     */
    private static final int LOGIN_REQUEST = 649;
    @Bind(R.id.rv_price)
    RecyclerView rvPrice;
    @Bind(R.id.tv_check_vip_subscribe)
    TextView tvCheckVipSubscribe;
    @Bind(R.id.layout_check_subscribe)
    LinearLayout layoutCheckSubscribe;
    @Bind(R.id.layout_analyze)
    RelativeLayout layoutAnalyze;
    @Bind(R.id.sleep_analyze)
    RelativeLayout sleepAnalyze;
    @Bind(R.id.tv_user_equity_title)
    TextView tvUserEquityTitle;
    @Bind(R.id.layout_user_equity_title)
    MyRelativeLayout layoutUserEquityTitle;
    @Bind(R.id.tv_user_equity_intro)
    TextView tvUserEquityIntro;
    @Bind(R.id.layout_user_equity_intro)
    MyRelativeLayout layoutUserEquityIntro;
    @Bind(R.id.tv_vip_recommend)
    TextView tvVipRecommend;
    @Bind(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.img_payment_bg)
    MyImageView imgPaymentBg;
    @Bind(R.id.img_snow_payment)
    MyImageView imgSnowPayment;
    @Bind(R.id.img_vip_head)
    ImageView imgVipHead;
    @Bind(R.id.tv_vip_join)
    TextView tvVipJoin;
    @Bind(R.id.view_bg_supplement)
    View viewBgSupplement;

    /**
     * isLogin is refreshed only by loadMember, and isVip and isSubscribing only by loadUserData;
     * the pay button text and the popup's cancel row read whatever they held at the last refresh.
     */
    private boolean isLogin;
    private boolean isVip;

    private VipPriceAdapter adapter;

    /**
     * Formats VIP expiry dates; loadUserData passes it milliseconds derived from a seconds value.
     */
    private SimpleDateFormat vipDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.img_title_right_button)
    MyImageView imgTitleRightButton;
    @Bind(R.id.tv_go_join_vip)
    TextView tvGoJoinVip;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.layout_vip_bg_root)
    RelativeLayout layoutVipBgRoot;
    @Bind(R.id.user_vip_state)
    TextView userVipState;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.img_bg)
    MyImageView imgBg;
    @Bind(R.id.snow_view)
    SnowView snowView;
    @Bind(R.id.tv_subscribe_tips)
    TextView tvSubscribeTips;
    @Bind(R.id.tv_user_already_subscribe)
    TextView tvUserAlreadySubscribe;
    @Bind(R.id.tv_vip_title)
    TextView tvVipTitle;
    @Bind(R.id.sleep_analyze_temp)
    RoundCornerRelativeLayout layoutSleepAnalyzeTemp;
    @Bind(R.id.tv_icon_vip)
    IconTextView tvIconVip;

    private EasyPopup vipMenu;
    /**
     * True when the member has an auto-renew expiry above zero; controls whether the
     * cancel-subscription row appears in the overflow popup.
     */
    private boolean isSubscribing = false;
    /**
     * Same list object handed to VipPriceAdapter in initView, so loadPriceList refills it in place
     * with clear and addAll and then notifies the adapter instead of building a new one.
     */
    private List<VipPrice> vipPriceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_vip);
        // Binding comes after setContentView because the lookups search the inflated
        // activity_join_vip layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Lets the content draw under a fully transparent status bar (alpha 0) and offsets
        // layoutVipBgRoot so it is not covered.
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutVipBgRoot);
        // The holiday branch keeps the snow imagery and hides the temporary analysis card; the
        // default branch swaps the background, hides the three snow-themed images and restyles the
        // pay button and the bottom filler to match.
        if (BaseApplicationLike.getInstance().isShowChristmas()) {
            snowView.flyEnable(true);
            layoutSleepAnalyzeTemp.setVisibility(View.GONE);
        } else {
            imgBg.setImageResource(R.mipmap.sleep_run_bg);
            imgVipHead.setVisibility(View.GONE);
            imgSnowPayment.setVisibility(View.GONE);
            imgPaymentBg.setVisibility(View.GONE);
            layoutSleepAnalyzeTemp.setVisibility(View.VISIBLE);
            tvGoJoinVip.setBackgroundResource(R.drawable.shape_semi_round_vip_join);
            tvGoJoinVip.setTextColor(Color.parseColor("#FF312736"));
            viewBgSupplement.setBackgroundColor(Color.parseColor("#1a172e"));
        }
        tvTitleTitle.setText(R.string.str_vip_center);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(new VipRecommendAdapter(this));
        // Plans are laid out two per row.
        rvPrice.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new VipPriceAdapter(this, vipPriceList);
        rvPrice.setAdapter(adapter);
        tvWebviewShare.setVisibility(View.VISIBLE);
        // The opaque white color filter tints the more icon white.
        imgTitleRightButton.setImageResourceGlide(R.mipmap.fenroren_share_btn_more);
        imgTitleRightButton.setColorFilter(0xffffffff);

        // The price request and the member reload are issued back to back and complete
        // independently. The button text set when prices arrive uses isLogin and isVip as they
        // stand at that moment, and it is rewritten on the next plan selection or price load.
        loadPriceList();
        PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member member) {
                // Any exception from saving is printed and swallowed so that loadMember still runs
                // and redraws the screen.
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadMember();
            }

            // A failed reload leaves the cached member and the current screen unchanged.
            @Override
            public void reloadFail() {
            }
        });
        // Text size runs from 10 up to dimen64px converted to sp, in steps of 2. The last argument, 2,
        // is TypedValue.COMPLEX_UNIT_SP and applies to all three sizes.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvVipTitle, 10, (int) (getResources().getDimensionPixelSize(R.dimen.dimen64px) / getResources().getDisplayMetrics().scaledDensity), 2, 2);
        String subscribeTips = "确认购买后，将向你的账户收款。购买连续包月项目，将自动续订，在计费周期到期前24小时内扣费。在此之前，您可以在小睡眠App“我的” →选择“会员中心”→选择“…”→选择“取消包月”→关闭“小睡眠会员包月自动续费”→“确认关闭”里进行退订。《会员服务协议》 《隐私政策》";
        // Both clickable spans are placed by counting back from the end of the text. The range
        // from length minus 15 to length minus 7 is the 8-character agreement title, one space
        // follows, and the last 6 characters are the privacy title. Editing the end of
        // subscribeTips means recomputing these offsets.
        SpannableString spannableString = new SpannableString(subscribeTips);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page in the in-app WebViewActivity through the webViewUrl
                // extra; the privacy span below does the same with its own page.
                startActivity(new Intent(VipJoinActivity.this, WebViewActivity.class)
                        .putExtra("webViewUrl", "https://www.service.example/fenroren/help/doc#/agreement"));
            }
        }, subscribeTips.length() - 15, subscribeTips.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(VipJoinActivity.this, WebViewActivity.class)
                        .putExtra("webViewUrl", "https://www.service.example/fenroren/help/doc#/privacy"));
            }
        }, subscribeTips.length() - 6, subscribeTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubscribeTips.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not receive
        // taps.
        tvSubscribeTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvSubscribeTips.setLinkTextColor(Color.parseColor("#CCFFCA72"));
        // The highlight color matches the link color, so a pressed span does not flash a different
        // shade.
        tvSubscribeTips.setHighlightColor(Color.parseColor("#CCFFCA72"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-entry through a new intent refreshes only the member, not the plan list; onResume,
        // which follows onNewIntent, also redraws from the cached member.
        PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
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
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The last child is the scroll content, and diff is how far its bottom edge, minus
                // its bottom padding, lies below the visible window. Example: bottom 2000, height
                // 800, scrollY 1185, padding 0 gives diff 15, which passes the 20 limit. oldy - y
                // < 0 means scrollY grew since the last callback, so any upward or zero move hides
                // the button again.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY())) - view.getPaddingBottom();

                // Show the "join" shortcut only near the bottom while scrolling down
                if (diff <= 20 && oldy - y < 0) {
                    tvVipJoin.setVisibility(View.VISIBLE);
                } else {
                    tvVipJoin.setVisibility(View.GONE);
                }
            }
        });
        // The button text uses the callback's position, while checkCurrentPosition reads the
        // adapter's stored check position; the two agree only if the adapter records the selection
        // before it invokes this listener.
        adapter.setListener(new VipPriceAdapter.SelectVipPlanListener() {
            @Override
            public void onSelectPosition(int position) {
                if (isLogin)
                    tvGoJoinVip.setText(getString(isVip ? R.string.str_vip_renew_price : R.string.str_vip_join_price, vipPriceList.get(position).getGoods_price()));
                else
                    tvGoJoinVip.setText("立即登录开通会员");
                checkCurrentPosition();
            }
        });
    }

    /**
     * Runs on every return to the screen, so login state and VIP text pick up changes made
     * elsewhere, for example in the login activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMember();
    }

    /**
     * Reads login state from FenroRenUtils and redraws the status from the cached Member; no
     * network call is made here.
     */
    private void loadMember() {
        isLogin = FenroRenUtils.isLogin();
        loadUserData();
    }

    @OnClick(R.id.tv_webview_share)
    public void onClickMore() {
        // A new popup is built on every tap, so the visibility of its cancel row reflects
        // isSubscribing at that moment.
        vipMenu = new EasyPopup(this)
                .setContentView(R.layout.layout_popup_vip_right_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        vipMenu.getView(R.id.layout_gift_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the release or the debug exchange page according to
                // FenroRenConfig.isRelease.
                startActivity(new Intent(VipJoinActivity.this, WebViewActivity.class)
                        .putExtra("webViewUrl", FenroRenConfig.isRelease(VipJoinActivity.this) ? "https://www.service.example/fenroren/vip/code/exchange" : "https://web.debug.service.example/fenroren/vip/code/exchange"));
                vipMenu.dismiss();
            }
        });
        vipMenu.getView(R.id.layout_cancel_subscribe).setVisibility(isSubscribing ? View.VISIBLE : View.GONE);
        vipMenu.getView(R.id.layout_cancel_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure while reading the member is caught below and the menu stays
                    // open. Vendor id 3 opens the in-app cancel screen and 6 only shows a toast;
                    // any other id does nothing and leaves the menu open.
                    int vendorId = BaseApplicationLike.getInstance().getMember().getAuto_renew_vendor_id();
                    switch (vendorId) {
                        case 3:
                            startActivity(new Intent(VipJoinActivity.this, CancelVipSubscribeActivity.class));
                            vipMenu.dismiss();
                            break;
                        case 6:
                            Utils.showToast(VipJoinActivity.this, "请在苹果App Store中取消连续包月");
                            vipMenu.dismiss();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        vipMenu.getView(R.id.layout_order_record_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, login is started with LOGIN_REQUEST, so a
                // successful login reloads the plan list and does not open the order list.
                if (FenroRenUtils.isLogin()) {
                    startActivity(new Intent(VipJoinActivity.this, VipOrderListActivity.class));
                } else {
                    startActivityForResult(new Intent(VipJoinActivity.this, NewLoginActivity.class), LOGIN_REQUEST);
                }
                vipMenu.dismiss();
            }
        });
        // Anchors the popup under the more button with no offset.
        vipMenu.showAsDropDown(findViewById(R.id.tv_webview_share), 0, 0);
    }


    private void loadUserData() {
        // If getMember returns null, member.isVip() throws. That case, like any other exception,
        // lands in the catch below, which shows the not-logged-in state with isVip and
        // isSubscribing false.
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            if (member.isVip()) {
                isVip = true;
                if (member.getVip_expires() > 0) {
                    // vip_expires is multiplied by 1000 so the formatter receives milliseconds:
                    // 1700000000 becomes 1700000000000 and prints as a yyyy.MM.dd date. A zero or
                    // negative expiry clears the text instead.
                    userVipState.setText(getString(R.string.str_vip_expires, vipDateFormat.format(member.getVip_expires() * 1000L)));
                } else {
                    userVipState.setText("");
                }
                // A positive auto-renew expiry marks an active subscription and shows the
                // already-subscribed label.
                isSubscribing = member.getAuto_renew_expires() > 0;
                tvUserAlreadySubscribe.setVisibility(isSubscribing ? View.VISIBLE : View.GONE);
            } else {
                isVip = false;
                userVipState.setText("当前不是会员");
                isSubscribing = false;
                tvUserAlreadySubscribe.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            isVip = false;
            tvUserAlreadySubscribe.setVisibility(View.GONE);
            isSubscribing = false;
            userVipState.setText("尚未登录");
        }
    }


    @OnClick(R.id.tv_title_back)
    public void onClickTitleBack() {
        finish();
    }

    @OnClick(R.id.tv_vip_join)
    public void onClickVipJoin() {
        // Jumps the scroll view back to its start; no purchase is triggered here.
        scrollView.scrollTo(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login reloads prices, which also resets the selection to the first
        // plan and rewrites the button text.
        if (requestCode == LOGIN_REQUEST && RESULT_OK == resultCode) {
            loadPriceList();
        }
        // Forwarded for every request code, so pay flows that return through onActivityResult are
        // handled even when the code is not LOGIN_REQUEST.
        XinChaoPay.handleActivityResult(requestCode, resultCode, data);
    }


    private void loadPriceList() {
        // The dialog is dismissed in onError and in onNext; onCompleted leaves it alone.
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "vip/goods";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // Every plan request sends query p=0 and header ver=1.
        content.put("p", "0");
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(VipJoinActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                if (jsonResult.getStatus() == 1) {
                    // data is serialized back to JSON and parsed as VipPrice, turning whatever
                    // generic structure the result holds into typed objects.
                    List<VipPrice> tempList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), VipPrice.class);
                    // An empty or missing list leaves the previous plans and selection in place.
                    if (!ListUtils.isEmpty(tempList)) {
                        // Auto-renew plans are filtered out before the copy, so when the filter
                        // applies the adapter never sees them.
                        removeSubscribePrice(tempList);
                        vipPriceList.clear();
                        vipPriceList.addAll(tempList);
                        if (isLogin)
                            tvGoJoinVip.setText(getString(isVip ? R.string.str_vip_renew_price : R.string.str_vip_join_price, vipPriceList.get(0).getGoods_price()));
                        else
                            tvGoJoinVip.setText("立即登录开通会员");
                        // Selection returns to the first plan, matching the price just written on
                        // the button.
                        adapter.setCurrentCheckPosition(0);
                        adapter.notifyDataSetChanged();
                        checkCurrentPosition();
                    }
                }
            }
        });
    }

    private void checkCurrentPosition() {
        // The size check guards against a stale selection index after the list shrinks; with an
        // empty list or an out-of-range index, the check row keeps its current visibility.
        if (!ListUtils.isEmpty(vipPriceList) && vipPriceList.size() > adapter.getCurrentCheckPosition()) {
            if (vipPriceList.get(adapter.getCurrentCheckPosition()).getGoods_auto_renew() == 1) {
                layoutCheckSubscribe.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the row's space, so the layout does not shift when the user
                // switches between plans.
                layoutCheckSubscribe.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Auto-renew plans are kept only when the CP login type is 1
    private void removeSubscribePrice(List<VipPrice> list) {
        if (XinChaoPaySDK.getCpLoginType() == 1)
            return;
        // Removes every auto-renew entry by restarting after each removal. Example: [A renew, B, C
        // renew] removes A, recurses on [B, C renew], removes C, recurses on [B], finds none and
        // returns. Restarting avoids skipping the element that shifts into index i after a remove.
        // Recursion depth grows with the number of removed entries.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGoods_auto_renew() == 1) {
                list.remove(i);
                removeSubscribePrice(list);
                return;
            }
        }
    }

    @OnClick(R.id.tv_go_join_vip)
    public void onClickGoPay() {
        // Logged-out users go to login first; the purchase is not resumed after login, and only
        // the plan list reloads.
        if (!isLogin) {
            startActivityForResult(new Intent(this, NewLoginActivity.class), LOGIN_REQUEST);
        } else {
            try {
                // A member with no mobile number who is not flagged isOtherArea must bind a phone
                // first. doPay then runs only from the dialog's onSuccess, and cancel or failure
                // simply ends the flow.
                if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                    new BindPhoneDialog(VipJoinActivity.this, BaseApplicationLike.getInstance().getMember(), new BindPhoneDialog.BindPhoneListener() {
                        @Override
                        public void onLoginSuccess(Map<String, String> content, Member member) {

                        }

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
                    }).show();
                    return;
                }
            } catch (Exception e) {
                // If reading the member throws, the phone check is skipped and payment proceeds.
                e.printStackTrace();
            }
            doPay();
        }
    }

    private void doPay() {
        // Does nothing when no plans are loaded or when the selected index is out of range.
        if (!ListUtils.isEmpty(vipPriceList) && adapter.getCurrentCheckPosition() < vipPriceList.size()) {
            final VipPrice price = vipPriceList.get(adapter.getCurrentCheckPosition());
            showLoadingDialog();
            Member member = null;
            try {
                member = BaseApplicationLike.getInstance().getMember();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (member != null) {
                // This value is passed only to the one-time goPay call; goSubscribe does not
                // receive it.
                String openid = member.getVivo();
                // Auto-renew plans go through goSubscribe and return early, and every other plan
                // uses goPay below; both result handlers follow the same order-check and
                // member-reload sequence.
                if (price.getGoods_auto_renew() == 1) {
                    XinChaoPay.goSubscribe(this, price, new PayLoader.XinChaoPayResult() {
                        @Override
                        public void onSuccess(final String order_number) {
                            // Waits 1000 ms, then asks the server for the order's state. Only
                            // checkSuccess reloads the member so the VIP text updates, while
                            // checkFail reports that the result is still pending.
                            Utils.delayLoad(1000L, new Observer<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    PayCheckLoader.checkPay(VipJoinActivity.this, order_number, new PayCheckLoader.CheckPayListener() {
                                        @Override
                                        public void checkSuccess(OrderDetail orderDetail) {
                                            dismissLoadingDialog();
                                            // The reload is asynchronous, so the success toast
                                            // below is shown without waiting for the member to
                                            // come back.
                                            PayCheckLoader.reloadMemberData(VipJoinActivity.this, new PayCheckLoader.ReloadMemberListener() {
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
                                            Utils.showToast(VipJoinActivity.this, "支付成功");
                                        }

                                        @Override
                                        public void checkFail() {
                                            dismissLoadingDialog();
                                            Utils.showToast(VipJoinActivity.this, "等待支付结果中");
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            dismissLoadingDialog();
                            Utils.showToast(VipJoinActivity.this, "支付取消");
                        }

                        @Override
                        public void onFail() {
                            dismissLoadingDialog();
                            Utils.showToast(VipJoinActivity.this, "支付失败");
                        }

                        @Override
                        public void onWait() {
                            dismissLoadingDialog();
                            Utils.showToast(VipJoinActivity.this, "等待支付结果中");
                        }

                        // Closes the loading dialog without showing any toast.
                        @Override
                        public void onNoTipsBack() {
                            dismissLoadingDialog();
                        }
                    });
                    return;
                }
                XinChaoPay.goPay(this, price, new PayLoader.XinChaoPayResult() {
                    @Override
                    public void onSuccess(final String order_number) {
                        // Same delayed check as in the subscription branch: a 1000 ms wait, then
                        // the order check, then a member reload on success.
                        Utils.delayLoad(1000L, new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(Long aLong) {
                                PayCheckLoader.checkPay(VipJoinActivity.this, order_number, new PayCheckLoader.CheckPayListener() {
                                    @Override
                                    public void checkSuccess(OrderDetail orderDetail) {
                                        dismissLoadingDialog();
                                        PayCheckLoader.reloadMemberData(VipJoinActivity.this, new PayCheckLoader.ReloadMemberListener() {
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
                                        Utils.showToast(VipJoinActivity.this, "支付成功");
                                    }

                                    @Override
                                    public void checkFail() {
                                        dismissLoadingDialog();
                                        Utils.showToast(VipJoinActivity.this, "等待支付结果中");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        dismissLoadingDialog();
                        Utils.showToast(VipJoinActivity.this, "支付取消");
                    }

                    @Override
                    public void onFail() {
                        dismissLoadingDialog();
                        Utils.showToast(VipJoinActivity.this, "支付失败");
                    }

                    @Override
                    public void onWait() {
                        dismissLoadingDialog();
                        Utils.showToast(VipJoinActivity.this, "等待支付结果中");
                    }

                    @Override
                    public void onNoTipsBack() {
                        dismissLoadingDialog();
                    }
                }, openid);
            }


        }
    }

}
