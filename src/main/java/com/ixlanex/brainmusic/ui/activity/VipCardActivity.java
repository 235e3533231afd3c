/*
 * Runs a screen for buying VIP gift cards: it fetches the price plans, shows them in a horizontal
 * list, and shows the checked plan's card cover designs in a pager. A plan's covers are fetched
 * the first time it is selected and then cached on that plan. Logged-in users see coupon-adjusted
 * prices on the buy button. The buy flow may first ask the user to bind a phone, then opens a
 * payment dialog for the checked plan and the current cover, given either as a gift card or to an
 * entered phone number.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.LongClickLinearLayout;
import com.ixlanex.brainmusic.BindPhoneDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.NewVipPriceAdapter;
import com.ixlanex.brainmusic.adapter.VipCardPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.pay.PayVipCardDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.squareup.otto.Subscribe;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCardActivity extends BaseHandlerFragmentActivity {
    /**
     * Request code passed to LoginUtils.doLogin. onActivityResult matches it to open the user's
     * card list after a successful login.
     */
    private static final int GO_MY_CARD_LOGIN = 0x330;
    private static final int LOGIN_REQUEST = 0x37D;

    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvVipCardPosition;
    ViewPager vpCards;
    RecyclerView rvVipPrice;
    TextView tvGivingPhoneOrShare;
    LongClickLinearLayout layoutMinus;
    RelativeLayout layoutCount;
    LongClickLinearLayout layoutPlus;
    TextView etCount;
    TextView tvGoMyCard;
    LinearLayout layoutBuyCountMode;
    TextView tvSwitchShareCount;
    EditText etPhone;
    IconTextView iconIsPhone;
    TextView tvNotPhone;
    LinearLayout layoutBuyPhoneMode;
    TextView tvCardName;
    TextView tvGoJoinVip;
    private VipCardPagerAdapter cardAdapter;
    /**
     * Cover id from the launching intent that the pager should preselect; -1 means none. It is
     * reset to -1 once matched, so later plan switches start from the first cover.
     */
    private int jumpCoverId = -1;
    /**
     * Set in onResume. The pay path and the price labels read this copy, while loadList and the
     * card-list link ask FenroRenUtils directly.
     */
    private boolean isLogin;
    private boolean darkMode;
    private NewVipPriceAdapter adapter;
    private EasyPopup vipMenu;
    /**
     * Created with the activity, so it posts to the thread that constructed it. Its only use is to
     * delay runChangeCheckState.
     */
    private Handler handler = new Handler();
    /**
     * Passes the pager's current item to cardAdapter.setCurrentPosition and redraws. It is posted
     * 100 ms after scrolling goes idle and cancelled when a drag or settle starts, so it runs once
     * per settled swipe rather than mid-scroll.
     */
    private Runnable runChangeCheckState = new Runnable() {
        @Override
        public void run() {
            cardAdapter.setCurrentPosition(vpCards.getCurrentItem());
            cardAdapter.notifyDataSetChanged();
        }
    };

    public void onClickRules() {
        // A new popup is built on each tap. setFocusAndOutsideEnable lets a tap outside the popup
        // dismiss it.
        vipMenu = new EasyPopup(this).setContentView(R.layout.layout_popup_vip_card_menu)
                .setFocusAndOutsideEnable(true).createPopup();
        vipMenu.getView(R.id.layout_rules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipCardActivity.this,VipCardRuleActivity.class));
                vipMenu.dismiss();
            }
        });
        // The popup is anchored under the same view that was tapped to open it.
        vipMenu.showAsDropDown(findViewById(R.id.layout_more),0,0);
    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout uses the dark or day
        // attributes. The same flag later sets the status bar icon mode and is passed to the price
        // adapter.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_vip_card);
        // Binding comes after setContentView because it looks up the layout's views and fails on
        // any missing id.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the bus keeps no reference to a
        // finished activity.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void handler(int what) {

    }

    @Subscribe
    public void onSubString(String url) {
        switch (url) {
            case "loginSuccess":
                loadList();
                break;
            default:
                break;
        }
    }

    /**
     * Covers of the checked plan shown in the pager. The list is cleared and refilled in place
     * because cardAdapter holds this same list object.
     */
    List<VipPrice.CoverListBean> cardCoverList = new ArrayList<>();
    private List<VipPrice> vipPrices = new ArrayList<>();
    /**
     * Goods id from the launching intent for the plan to preselect; -1 means start on the first
     * plan.
     */
    private int badgeGoodsId = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens the card list only when the login screen returned RESULT_OK and FenroRenUtils also
        // confirms the login.
        if (requestCode == GO_MY_CARD_LOGIN && resultCode == RESULT_OK && FenroRenUtils.isLogin()) {
            startActivity(new Intent(this, MineVipCardActivity.class));
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        layoutMore.setVisibility(View.VISIBLE);
        // Both extras default to -1, and every later check treats -1 as no preselection.
        jumpCoverId = getIntent().getIntExtra("cover_id", -1);
        badgeGoodsId = getIntent().getIntExtra("badgeGoodsId", -1);
        SpannableString spannableString = new SpannableString("我的礼品卡");
        // The underline covers the whole label so it reads as a link. The two mode-switch labels
        // below get the same treatment.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvGoMyCard.setText(spannableString);
        tvGoMyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    loginRequest();
                } else {
                    startActivity(new Intent(VipCardActivity.this, MineVipCardActivity.class));
                }
            }
        });

        SpannableString spannableString2 = new SpannableString("改为手机号赠送");
        spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
        tvGivingPhoneOrShare.setText(spannableString2);
        // In phone mode doPay validates etPhone and passes its text to the payment dialog. Count
        // mode passes an empty phone instead.
        tvGivingPhoneOrShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutBuyPhoneMode.setVisibility(View.VISIBLE);
                layoutBuyCountMode.setVisibility(View.GONE);
            }
        });
        SpannableString spannableString3 = new SpannableString("改为礼品卡赠送");
        spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), 0);
        tvSwitchShareCount.setText(spannableString3);
        tvSwitchShareCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutBuyPhoneMode.setVisibility(View.GONE);
                layoutBuyCountMode.setVisibility(View.VISIBLE);
            }
        });
        // The adapter wraps vipPrices itself, so loadList refreshes it by refilling that list and
        // calling notifyDataSetChanged.
        adapter = new NewVipPriceAdapter(this, vipPrices, darkMode);
        rvVipPrice.setAdapter(adapter);
        rvVipPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadList();
        cardAdapter = new VipCardPagerAdapter(cardCoverList, this);
        // Keeps three pages on each side alive, so the neighbouring covers stay rendered while
        // swiping.
        vpCards.setOffscreenPageLimit(3);
        vpCards.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dimen20px));
        vpCards.setAdapter(cardAdapter);
        tvTitleTitle.setText("赠送会员卡");
    }

    private void loginRequest() {
        // GO_MY_CARD_LOGIN is passed along so a login that finishes through onActivityResult also
        // leads to the card list.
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
                if (FenroRenUtils.isLogin()) {
                    startActivity(new Intent(VipCardActivity.this, MineVipCardActivity.class));
                }
            }

            @Override
            public void loginFail() {

            }
        }, GO_MY_CARD_LOGIN);
    }

    public void onClickGoPay() {
        // The phone check applies only when isLogin is true. Otherwise the flow goes straight to
        // doPay.
        if (isLogin) {
            try {
                // A logged-in member with no mobile who is not flagged as other-area must bind a
                // phone first. Payment then starts only from the dialog's onSuccess; cancelling or
                // failing ends the flow.
                if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                    //提示绑定手机号
                    new BindPhoneDialog(this, BaseApplicationLike.getInstance().getMember(),
                            new BindPhoneDialog.BindPhoneListener() {
                                @Override
                                public void onLoginSuccess(Map<String, String> thirdUserInfo, Member member) {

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
                e.printStackTrace();
            }
        }
        doPay();
    }

    private void doPay() {
        if (ListUtils.isEmpty(vipPrices))
            return;
        // Guards against a checked position left over from a longer list after vipPrices was
        // refilled.
        if (adapter.getCurrentCheckPosition() >= vipPrices.size()) {
            return;
        }
        // Checked only in phone mode. An invalid number shows a toast, and no dialog opens.
        if (layoutBuyPhoneMode.getVisibility() == View.VISIBLE && !Utils.isMobileNO(etPhone.getText().toString())) {
            Utils.showToast(this, "请输入正确的手机号");
            return;
        }
        // Covers may still be loading from getCardCovers, in which case there is no card to buy
        // yet.
        if (cardCoverList.isEmpty()) {
            return;
        }
        VipPrice vipPrice = vipPrices.get(adapter.getCurrentCheckPosition());
        // Quantity is fixed at 1 and the phone is empty in count mode. The cover id comes from the
        // pager position, mapped through getRealCurrentItem into cardCoverList.
        PayVipCardDialog payLessonDialog = new PayVipCardDialog(this, this, vipPrice, 1,
                layoutBuyPhoneMode.getVisibility() == View.VISIBLE ? etPhone.getText().toString() : "",
                cardCoverList.get(cardAdapter.getRealCurrentItem(vpCards.getCurrentItem())).getCover_id());
        payLessonDialog.setUnlockListener(new PayVipCardDialog.BuyVipListener() {
            @Override
            public void buySuccess(final boolean isMobile) {
                new FenrorenAlertDialog(VipCardActivity.this, "购买成功", "您已成功购买会员礼品卡", "我知道了", "查看已购",
                        new FenrorenAlertDialog.OnClickListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // This callback opens the purchased-card list on a page chosen by
                                // how the card was bought: jumpPage 1 for a phone purchase, 0
                                // otherwise.
                                startActivity(new Intent(VipCardActivity.this, MineVipCardActivity.class)
                                        .putExtra("jumpPage", isMobile ? 1 : 0));
                                dialog.dismiss();
                            }

                            @Override
                            public void onCommit(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }

            @Override
            public void buyFail() {

            }
        });
        payLessonDialog.show();
    }

    @Override
    protected void setListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-checks the whole text and shows either the valid-number icon or the
                // error text, never both.
                if (Utils.isMobileNO(String.valueOf(s))) {
                    iconIsPhone.setVisibility(View.VISIBLE);
                    tvNotPhone.setVisibility(View.GONE);
                } else {
                    tvNotPhone.setVisibility(View.VISIBLE);
                    iconIsPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vpCards.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based over the real cover count. For example, real index 2 of
                // five covers shows "3/5".
                tvVipCardPosition.setText((cardAdapter.getRealCurrentItem(position) + 1) + "/" + cardCoverList.size());
                tvCardName.setText(cardCoverList.get(cardAdapter.getRealCurrentItem(position)).getCover_theme());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                    case ViewPager.SCROLL_STATE_SETTLING:
                        handler.removeCallbacks(runChangeCheckState);
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        handler.postDelayed(runChangeCheckState, 100);
                        break;
                }
            }
        });
        // On selecting a plan, a logged-in user sees the price minus that plan's best coupon,
        // using the with-coupons string when a discount exists. For example, price "30" with
        // discount 5 shows 25. Integer.parseInt throws on a price that is not a whole number.
        adapter.setListener(new NewVipPriceAdapter.SelectVipPlanListener() {
            @Override
            public void onSelectPosition(int position) {
                if (ListUtils.isEmpty(vipPrices)) return;
                if (isLogin) {
                    tvGoJoinVip.setText(getString(
                            vipPrices.get(position).getLocalCouponsDiscountMax() > 0
                                    ? R.string.str_vip_join_price_has_coupons
                                    : R.string.str_vip_join_price
                            , Integer.parseInt(vipPrices.get(position).getGoods_price())
                                    - vipPrices.get(position).getLocalCouponsDiscountMax() + ""));
                } else {
                    tvGoJoinVip.setText("立即登录");
                }
                // Then switches the pager to the selected plan's covers, fetching them first if
                // they are not cached yet.
                loadSelectCardOrUpdate(position);
            }
        });
    }

    private int getStartItem() {
        if (cardAdapter.getRealCount() == 0) return 0;
        // Starts from a multiple of the real count, far from position 0. For example, 4 covers
        // give 4*500/2 = 1000, and 1000 % 4 == 0, so 1000 is returned directly. With no covers the
        // method returns 0.
        int startItem = cardAdapter.getRealCount() * 500 / 2;
        if (startItem % cardAdapter.getRealCount() == 0) {
            return startItem;
        }
        while (startItem % cardAdapter.getRealCount() != 0) {
            startItem += 1;
        }
        return startItem;
    }

    private void loadSelectCardOrUpdate(int position) {
        // A plan with no cached covers empties the pager at once so the previous plan's cards are
        // not shown, then fetches. getCardCovers stores the result on the plan, so later
        // selections of it take the local path.
        if (ListUtils.isEmpty(vipPrices.get(position).getCover_list())) {
            cardCoverList.clear();
            cardAdapter.notifyDataSetChanged();
            getCardCovers(vipPrices.get(position).getGoods_id());
            return;
        }
        loadLocalSelectCard(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = FenroRenUtils.isLogin();
    }

    private void loadLocalSelectCard(int position) {
        cardCoverList.clear();
        cardCoverList.addAll(vipPrices.get(position).getCover_list());
        // The card text is the plan name, a ¥ sign and the raw price string; for example, name
        // "Year" and price "198" give "Year¥198".
        cardAdapter.setCardText(vipPrices.get(position).getGoods_name() + "¥" + vipPrices.get(position).getGoods_price());
        cardAdapter.setCurrentPosition(getStartItem());
        cardAdapter.notifyDataSetChanged();
        // getStartItem is called after cardCoverList was refilled, so it uses the new cover count.
        // This jump is not animated.
        vpCards.setCurrentItem(getStartItem(), false);
        // A matching cover at index i is shown at startItem + i, this time with animation.
        // jumpCoverId is then reset so the jump happens only once.
        if (jumpCoverId >= 0) {
            for (int i = 0; i < vipPrices.get(position).getCover_list().size(); i++) {
                VipPrice.CoverListBean item = vipPrices.get(position).getCover_list().get(i);
                if (item.getCover_id() == jumpCoverId) {
                    vpCards.setCurrentItem(getStartItem() + i);
                    cardAdapter.setCurrentPosition(getStartItem() + i);
                    cardAdapter.notifyDataSetChanged();
                    jumpCoverId = -1;
                    break;
                }
            }
        }
    }

    private void loadList() {
        // The plans request sends the header ver=1 and no query parameters.
        String url = FenroRenConfig.getUrl(this, "vip/card");
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, params, header, new JsonResultSubscriber(this) {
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
                // Only status 1 is accepted. The data is serialized back to JSON and reparsed so
                // it becomes typed VipPrice objects.
                if (jsonResult.getStatus() != 1) return;
                List<VipPrice> prices = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), VipPrice.class);
                // An empty result keeps the plans already shown.
                if (ListUtils.isEmpty(prices)) return;
                vipPrices.clear();
                vipPrices.addAll(prices);
                adapter.notifyDataSetChanged();
                // Logged-out users see the login label, and the badge plan (or else the first
                // plan) is checked and its covers loaded. If badgeGoodsId matches no plan, nothing
                // is checked or loaded.
                if (!FenroRenUtils.isLogin()) {
                    tvGoJoinVip.setText("立即登录");
                    if (badgeGoodsId >= 0) {
                        for (int i = 0; i < vipPrices.size(); i++) {
                            if (vipPrices.get(i).getGoods_id() == badgeGoodsId) {
                                adapter.setCurrentCheckPosition(i);
                                loadSelectCardOrUpdate(i);
                                break;
                            }
                        }
                    } else {
                        adapter.setCurrentCheckPosition(0);
                        loadSelectCardOrUpdate(0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Logged-in users get coupon discounts applied first, and showPrice then makes
                    // the selection.
                    loadCouponsList();
                }
            }
        });
    }

    private void loadCouponsList() {
        for (VipPrice vipPrice : vipPrices) {
            // Auto-renew plans keep whatever discount they already have. Other plans take the
            // coupon ticket's amount, or 0 when there is no ticket.
            if (vipPrice.getGoods_auto_renew() == 1) continue;
            if (vipPrice.getCoupon_ticket() != null) {
                vipPrice.setLocalCouponsDiscountMax(vipPrice.getCoupon_ticket().getTicket_coupon());
            } else {
                vipPrice.setLocalCouponsDiscountMax(0);
            }
        }
        showPrice();
    }

    private void getCardCovers(final int goods_id) {
        // Fetches the covers for one plan, with the header ver=1 and goods_id as the query
        // parameter.
        String url = FenroRenConfig.getUrl(this, "vip/card/cover");
        Map<String, String> map = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        map.put("goods_id", String.valueOf(goods_id));
        HttpUtils.getByMap(this, url, map, header, new JsonResultSubscriber(VipCardActivity.this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1)
                    return;
                List<VipPrice.CoverListBean> covers = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), VipPrice.CoverListBean.class);
                // Empty covers or an empty plan list change nothing, so the pager stays empty for
                // that plan.
                if (ListUtils.isEmpty(covers) || ListUtils.isEmpty(vipPrices))
                    return;
                for (VipPrice list : vipPrices) {
                    if (list.getGoods_id() == goods_id) {
                        list.setCover_list(covers);
                        break;
                    }
                }
                // Reloads the pager for whichever plan is checked now, which may differ from
                // goods_id if the user switched plans during the request. A checked plan whose
                // covers are still loading is left to its own request.
                if (!ListUtils.isEmpty(vipPrices.get(adapter.getCurrentCheckPosition()).getCover_list()))
                    loadLocalSelectCard(adapter.getCurrentCheckPosition());
            }
        });
    }

    private void showPrice() {
        if (ListUtils.isEmpty(vipPrices)) return;
        // This first-plan label is overwritten below, either when the badge plan is found or by
        // the else branch. It survives only when badgeGoodsId matches no plan.
        if (isLogin) {
            tvGoJoinVip.setText(getString(
                    vipPrices.get(0).getLocalCouponsDiscountMax() > 0
                            ? R.string.str_vip_join_price_has_coupons
                            : R.string.str_vip_join_price
                    , Integer.parseInt(vipPrices.get(0).getGoods_price()) - vipPrices.get(0).getLocalCouponsDiscountMax() + ""));
        }
        // Picks the badge plan if present, else the first plan. It labels the button with that
        // plan's discounted price whether or not isLogin is set, checks the plan and loads its
        // covers.
        if (badgeGoodsId >= 0) {
            for (int i = 0; i < vipPrices.size(); i++) {
                if (vipPrices.get(i).getGoods_id() == badgeGoodsId) {
                    tvGoJoinVip.setText(getString(
                            vipPrices.get(i).getLocalCouponsDiscountMax() <= 0
                                    ? R.string.str_vip_join_price
                                    : R.string.str_vip_join_price_has_coupons
                            , Integer.parseInt(vipPrices.get(i).getGoods_price()) - vipPrices.get(i).getLocalCouponsDiscountMax() + ""));
                    adapter.setCurrentCheckPosition(i);
                    loadSelectCardOrUpdate(i);
                    break;
                }
            }
        } else {
            tvGoJoinVip.setText(getString(
                    vipPrices.get(0).getLocalCouponsDiscountMax() <= 0
                            ? R.string.str_vip_join_price
                            : R.string.str_vip_join_price_has_coupons
                    , Integer.parseInt(vipPrices.get(0).getGoods_price()) - vipPrices.get(0).getLocalCouponsDiscountMax() + ""));
            adapter.setCurrentCheckPosition(0);
            loadSelectCardOrUpdate(0);
        }
        // Refreshes the list so the newly checked plan is drawn as selected.
        adapter.notifyDataSetChanged();
    }
}
