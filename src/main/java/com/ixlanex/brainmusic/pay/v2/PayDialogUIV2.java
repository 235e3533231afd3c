/*
 * Shows the purchase sheet for the goods in the data model, lets the user pick a coupon and a
 * payment channel, and starts payment in 睡贝. onRootViewCreated binds views with ButterKnife. In
 * silence mode it hides the content and calls startPay at once; otherwise the setup methods style
 * each section for theme and login state, and loadCouponsList fetches coupons. selectCoupon and
 * changeSelectPayWay change state: they update mSelectedCoupon and currentPayType, notify the
 * PayConfigCallback and re-render the tips and bottom bar. The bottom bar's button hands both
 * values to startPay and on to CoPayManager.
 */
package com.ixlanex.brainmusic.pay.v2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.NumberUtils;
import com.fenroren.commonlib.utils.Spanny;
import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CouponsListV2Adapter;
import com.ixlanex.brainmusic.copaylib.CoPayManager;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.pay.base.PayDialogUI;
import com.ixlanex.brainmusic.pay.base.PayDialogUIConfig;
import com.ixlanex.brainmusic.pay.base.PayDialogUIDataModel;
import com.ixlanex.brainmusic.pay.presenter.PayPresenter;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;

import java.util.ArrayList;
import java.util.List;

/**
 * mSelectedCoupon, priceNumberOrigin, uiConfig, activity, getDataModel and the price helpers are
 * inherited from PayDialogUI. The view fields are package-private so that the ViewBinder in this
 * package can assign them.
 */
public class PayDialogUIV2 extends PayDialogUI {

    View vMainInfoPanel;
    View vHeader;
    TextView vHeaderTitle;
    TextView vHeaderDesc;
    RoundCornerRelativeLayout vHeaderBtn;
    TextView vHeaderBtnText;
    RoundCornerRelativeLayout vBg;
    View vUserInfoLayout;
    ImageView vAvatar;
    TextView vUserName;
    ImageView vCloseBtn;
    RoundCornerRelativeLayout vGoodsInfoLayout;
    TextView vGoodsName;
    TextView vGoodsPrice;
    RoundCornerRelativeLayout vHalfDotLeft;
    View vDivider;
    RoundCornerRelativeLayout vHalfDotRight;
    View vCouponsLayout;
    TextView vCouponsTitle;
    View vCouponsTipLayout;
    TextView vCouponsTip;
    IconFontTextView vCouponsTipArrow;
    View vCouponsNoChooseTipLayout;
    TextView vCouponsNoChooseTip;
    IconFontTextView vCouponsNoChooseTipArrow;
    TextView vShellNumTitle;
    TextView vShellInsufficientTip;
    TextView vShellNum;
    RoundCornerRelativeLayout vPayWayBg;
    TextView vPayWayTitle;
    View vWechatLayout;
    IconFontTextView vWechatIcon;
    TextView vWechatName;
    IconFontTextView vWechatSelect;
    View vAlipayLayout;
    IconFontTextView vAlipayIcon;
    TextView vAlipayName;
    IconFontTextView vAlipaySelect;
    View vDivider2;
    TextView vNoLoginTip;
    View vBottomBar;
    TextView vTotalPriceText;
    TextView vTotalGoodsPrice;
    TextView vTotalShellText;
    RoundCornerRelativeLayout vPayBtn;
    TextView vPay;
    TextView vPayBtnTip;
    RoundCornerRelativeLayout vCouponsPanel;
    View vCouponsBackLayout;
    IconFontTextView vCouponsBackText;
    TextView vCouponsPanelTitle;
    RecyclerView vCouponsList;
    View vConfirmCouponsLayout;
    RoundCornerRelativeLayout vConfirmCouponsBtn;
    TextView vConfirmCouponsText;
    View vEmptyCouponLayout;
    ImageView vEmptyCouponImage;
    TextView vEmptyCouponTipText;
    View vCouponsPanelBottomSpace;
    View vNavigationBarPlaceholder;

    /**
     * Read once in init, so a theme change while the dialog exists does not restyle it.
     */
    private boolean isDarkTheme;
    /**
     * Optional. When it is null, the VIP and recharge actions fall back to ARouter routes and
     * login falls back to goLogin inside this class.
     */
    private ActionCallback mActionCallback;
    /**
     * Optional listener told about every coupon and pay-type change; it is null-checked before
     * each call.
     */
    private PayConfigCallback mBuyResultCallback;

    /**
     * Supplies the shell balance, the sufficiency check, coupon loading and the biggest-coupon
     * search.
     */
    private final PayPresenter mPayPresenter = new PayPresenter();

    /**
     * 选择的支付方式，-1 表示未选择
     */
    private int currentPayType = -1;

    /**
     * Local indices for the two pay rows; startPay maps them to different platform codes, WeChat 0
     * to 1 and Alipay 1 to 2.
     */
    public static final int PAY_TYPE_WECHAT = 0;
    public static final int PAY_TYPE_ALIPAY = 1;

    private CouponsListV2Adapter couponListAdapter;

    /**
     * Backing list handed to couponListAdapter; loadCouponsList appends to it and selectCoupon
     * indexes into it by adapter position.
     */
    final private List<CouponModel> couponList = new ArrayList<>();

    /**
     * Uses a default PayDialogUIConfig built from an empty builder.
     */
    public PayDialogUIV2(FragmentActivity context, PayDialogUIDataModel dataModel) {
        this(context, dataModel, new PayDialogUIConfig.Builder().build());
    }

    public PayDialogUIV2(FragmentActivity context, PayDialogUIDataModel dataModel, PayDialogUIConfig config) {
        super(context, dataModel, config);
        // isDarkTheme is sampled here; the views are bound later, in onRootViewCreated.
        init();
    }

    /**
     * Reports the close click through PayBuriedPointUtil, then dismisses; this is the method the
     * close-button binding calls.
     */
    public void close() {
        PayBuriedPointUtil.buriedPointBuyPopupClicks(getContext(), "关闭");
        dismiss();
    }

    private void init() {
        isDarkTheme = DarkThemeUtils.isDark();
    }

    /**
     * Registration is paired with unregister in onDestroy; without that pairing the bus would keep
     * a reference to this dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OttoBus.getInstance().register(this);
    }

    @Override
    public View onInflateRootView(Context context, ViewGroup parent) {
        return View.inflate(context, R.layout.dialog_buy_goods_v2, parent);
    }

    @Override
    public void onRootViewCreated(View rootView) {
        super.onRootViewCreated(rootView);
        // ButterKnife.bind must come before everything below, because every setup method
        // dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        // In silence mode no section is set up and no coupons are loaded. The whole rl_root is
        // hidden, and payment starts at once with the data model's pay type and the inherited
        // selected coupon's id, or 0 if there is none.
        if (getDataModel().isSilenceMode()) {
            View rlRoot = rootView.findViewById(R.id.rl_root);
            rlRoot.setVisibility(View.GONE);
            startPay(getDataModel().getPayType(), getSelectCouponTicketId());
        } else {
            // bindView must run before setData, because the coupon request's success path uses
            // couponListAdapter, which setupCouponsPanel creates.
            bindView();
            setData();
        }
    }


    @Override
    public void onDestroy() {
        OttoBus.getInstance().unregister(this);
    }

    /**
     * setupCoupons creates the adapter that selectCoupon later uses, and setupShellNum styles the
     * insufficiency tip before setupBottomBar's render sets its visibility.
     */
    private void bindView() {
        setupHeader();
        setupUserInfo();
        setupGoodsInfo();
        setupDivider();
        setupCoupons();
        setupShellNum();
        setupPayWay(getDataModel().getPayType());
        setupBottomBar();
        setupNavigationBar();
    }

    /**
     * Coupons are fetched only when goods info is shown; otherwise the list stays empty and no
     * coupon is auto-selected.
     */
    private void setData() {
        if (uiConfig.isShowGoodsInfo())
            loadCouponsList();
    }

    /**
     * While the coupon panel is open, back closes the panel and consumes the event instead of
     * dismissing the dialog.
     */
    public boolean onBackPressed() {
        if (isOpenCouponPanel()) { // 拦截点击
            toggleCouponsPanel(false);
            return true;
        }
        return super.onBackPressed();
    }


    @Override
    public void setActionCallback(ActionCallback action) {
        this.mActionCallback = action;
    }

    @Override
    public void setPayConfigCallback(PayConfigCallback dataCallback) {
        this.mBuyResultCallback = dataCallback;
    }

    private void setupHeader() {
        vHeaderTitle.setText("开通会员免费用");
        vHeaderDesc.setText("每月2次免费兑换 + 5折购买优惠");
        vHeaderBtnText.setText("立即开通");
        // Dismisses before navigating, and uses the action callback when one is set, otherwise
        // routing to the VIP page itself.
        vHeaderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mActionCallback != null)
                    mActionCallback.jumpVipActivity();
                else
                    ARouter.getInstance().build("/vip/main").navigation(getContext());
            }
        });
        // The header is shown only when func_type equals "32" and the user is logged out or not
        // VIP; for any other func_type, including null, it stays hidden.
        if ("32".equals(getDataModel().getFunc_type())) {
            if (!UserInfoRepository.instance().isLogin()
                    || !UserInfoRepository.instance().isVip()) {
                vHeader.setVisibility(View.VISIBLE);
            } else {
                vHeader.setVisibility(View.GONE);
            }
        } else {
            vHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户信息
     */
    private void setupUserInfo() {
        vBg.setBgColor(getColor(isDarkTheme ? R.color.BD5 : R.color.BL2));

        boolean isLogin = UserInfoRepository.instance().isLogin();
        if (isLogin) {
            String avatar = UserInfoRepository.instance().avatar();
            // Glide receives either the avatar string or, when that string is null or empty, the
            // default avatar resource id, which is why data is typed Object.
            Object data = avatar;
            if (TextUtils.isEmpty(avatar))
                data = R.mipmap.ic_default_avatar_sex_unknow;
            Glide.with(getContext()).load(data).transform(new CircleCrop()).into(vAvatar);
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_default_avatar_sex_unknow)
                    .transform(new CircleCrop()).into(vAvatar);
        }

        // Login state is checked at click time, so once the user is logged in, tapping the avatar
        // does nothing.
        vAvatar.setOnClickListener(new DelayOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                goLogin();
                dismiss();
            }
        }));


        vUserName.setTextColor(getColor(isDarkTheme ? R.color.clock_a80_FFFFFF : R.color.c_161731));
        if (isLogin)
            vUserName.setText(UserInfoRepository.instance().name());
        else
            vUserName.setText("请登录");
        vUserName.setOnClickListener(new DelayOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                goLogin();
                dismiss();
            }
        }));

        // When logged out, the tip becomes INVISIBLE rather than GONE, keeping its space in the
        // layout while the divider is removed.
        if (isLogin) {
            vDivider2.setVisibility(View.VISIBLE);
            vNoLoginTip.setVisibility(View.GONE);
        } else {
            vDivider2.setVisibility(View.GONE);
            vNoLoginTip.setVisibility(View.INVISIBLE);
        }

        vCloseBtn.setImageResource(isDarkTheme ? R.mipmap.buy_goods_icon_close_night : R.mipmap.buy_goods_icon_close_day);

        // Visibility of the whole block follows the config; the content above is prepared either
        // way.
        if (uiConfig.isShowUserInfo()) {
            vUserInfoLayout.setVisibility(View.VISIBLE);
        } else {
            vUserInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 算的不是‘睡贝’数量，是价格
     */
    private float getPrice() {
        // Example: an origin of 30 with a coupon worth 10 gives 20. A coupon larger than the price
        // gives a negative value, which updateTotalPrice clamps to 0.
        if (mSelectedCoupon != null) {
            return priceNumberOrigin - mSelectedCoupon.getTicket_coupon();
        } else {
            return priceNumberOrigin;
        }
    }

    private void setupGoodsInfo() {
        vGoodsInfoLayout.setBgColor(getColor(isDarkTheme ? R.color.c_38363B : R.color.BL1));
        vGoodsName.setText(getDataModel().getTitle());
        vGoodsName.setTextColor(isDarkTheme ? getColor(R.color.c_a60_white) : getColor(R.color.c_161731));
        // Uses getPrice, so the text already reflects mSelectedCoupon if the inherited field is
        // set.
        String priceFormat = getContext().getResources()
                .getString(R.string.str_goods_origin_price, Utils.fixIntegerValue(getPrice()) + "睡贝");
        vGoodsPrice.setText(priceFormat);
        vGoodsPrice.setTextColor(isDarkTheme ? getColor(R.color.clock_a80_FFFFFF) : getColor(R.color.c_161731));
        if (uiConfig.isShowGoodsInfo())
            vGoodsInfoLayout.setVisibility(View.VISIBLE);
        else
            vGoodsInfoLayout.setVisibility(View.GONE);
    }

    private void setupDivider() {
        vHalfDotLeft.setBgColor(isDarkTheme ? getColor(R.color.BD5) : getColor(R.color.BL2));
        vDivider.setBackgroundColor(isDarkTheme ? getColor(R.color.clock_a30_514F5F) : getColor(R.color.BL2));
        vHalfDotRight.setBgColor(isDarkTheme ? getColor(R.color.BD5) : getColor(R.color.BL2));
    }

    /**
     * The coupon row opens the panel only for logged-in users; when logged out, a tap starts login
     * and closes the dialog.
     */
    private void setupCoupons() {
        vCouponsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayBuriedPointUtil.buriedPointBuyPopupClicks(getContext(), "选择优惠券");
                if (!UserInfoRepository.instance().isLogin()) {
                    goLogin();
                    dismiss();
                    return;
                }
                toggleCouponsPanel(true);
            }
        });

        vCouponsTitle.setTextColor(getColor(isDarkTheme ? R.color.c_a60_white : R.color.c_161731));
        vCouponsTip.setTextColor(isDarkTheme ? getColor(R.color.c_a30_white) : getColor(R.color.c_66161731));
        vCouponsTipArrow.setTextColor(isDarkTheme ? getColor(R.color.c_a30_white) : getColor(R.color.BL5_a4D));

        vCouponsPanel.setBgColor(getColor(isDarkTheme ? R.color.BD5 : R.color.BL2));
        setupCouponsPanel();
    }

    /**
     * One fixed colour marks an applied coupon and a theme-dependent muted colour marks plain
     * information; the arrow is always shown on this path.
     */
    private void setCouponsTipByIsUse(String text, boolean isUse) {
        int color = isUse ? getColor(R.color.c_EA8455) : (isDarkTheme ? getColor(R.color.clock_a30_FFFFFF) : getColor(R.color.c_a40_161731));
        setCouponsTipTextAndShow(text, color, true);
    }

    /**
     * The chosen-coupon tip and the no-choice tip exclude each other: each setter shows one layout
     * and hides the other.
     */
    private void setCouponsTipTextAndShow(String tipText, int tipColor, boolean isShowArrow) {
        vCouponsTip.setText(tipText);
        vCouponsTip.setTextColor(tipColor);
        vCouponsTipLayout.setVisibility(View.VISIBLE);
        vCouponsNoChooseTipLayout.setVisibility(View.GONE);
        vCouponsTipArrow.setVisibility(isShowArrow ? View.VISIBLE : View.GONE);
    }

    private void setCouponsCouponsNoChooseTip(String tipText) {
        vCouponsNoChooseTip.setText(tipText);
        vCouponsNoChooseTipLayout.setVisibility(View.VISIBLE);
        vCouponsTipLayout.setVisibility(View.GONE);
    }

    private void hideCouponsTip() {
        vCouponsNoChooseTipLayout.setVisibility(View.GONE);
        vCouponsTipLayout.setVisibility(View.GONE);
    }

    /**
     * Both the back and confirm controls just close the panel, because a selection has already
     * taken effect in selectCoupon when the row was tapped.
     */
    private void setupCouponsPanel() {
        vCouponsBackLayout.setOnClickListener(new DelayOnClickListener(v -> {
            toggleCouponsPanel(false);
        }));
        vCouponsBackText.setTextColor(isDarkTheme ? getColor(R.color.BL1) : getColor(R.color.c_0F0E11));

        vCouponsPanelTitle.setText("我的优惠券");
        vCouponsPanelTitle.setTextColor(isDarkTheme ? getColor(R.color.clock_a80_FFFFFF) : getColor(R.color.clock_161731));

        vConfirmCouponsLayout.setBackgroundColor(isDarkTheme ? getColor(R.color.BD5) : getColor(R.color.BL1));

        vConfirmCouponsBtn.setBgColor(getColor(isDarkTheme ? R.color.M1 : R.color.M1));
        vConfirmCouponsText.setTextColor(getColor(isDarkTheme ? R.color.white : R.color.white));

        vEmptyCouponImage.setImageResource(isDarkTheme ? R.mipmap.empty_coupon_dark : R.mipmap.empty_coupon_light);
        vEmptyCouponTipText.setTextColor(getColor(isDarkTheme ? R.color.clock_a50_FFFFFF : R.color.c_a40_161731));

        // Logged-out users see a login prompt in the coupon tip with no arrow, and its wording
        // depends on isCpPackage.
        if (!UserInfoRepository.instance().isLogin()) {
            int color = isDarkTheme ? getColor(R.color.clock_a80_FFFFFF) : getColor(R.color.c_161731);

            String tip = isCpPackage() ? "登录查看优惠券" : "请登录查看";
            setCouponsTipTextAndShow(tip, color, false);
        }

        couponListAdapter = new CouponsListV2Adapter(getContext(), couponList, new CouponsListV2Adapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                selectCoupon(position);
            }
        });

        // With the item animator removed, notifyDataSetChanged and selection changes redraw rows
        // without change animations.
        vCouponsList.setItemAnimator(null);
        vCouponsList.setLayoutManager(new LinearLayoutManager(getContext()));
        vCouponsList.setAdapter(couponListAdapter);
        vConfirmCouponsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCouponsPanel(false);
            }
        });
    }

    /**
     * A position of -1 clears the selection; any other value must be a valid index into couponList
     * or get throws.
     */
    private void selectCoupon(int position) {
        if (position >= 0) {
            mSelectedCoupon = couponList.get(position);
            // The vip-only flag is checked before baby-only, so a coupon flagged as both shows the
            // vip tip; other coupons show their deduction amount.
            if (couponList.get(position).getTicket_vip_only() == 1) {
                setCouponsTipByIsUse("已使用1张会员专享测评券", true);
            } else if (couponList.get(position).getTicket_baby_only() == 1) {
                setCouponsTipByIsUse("已使用1张宝宝卡专享测评券", true);
            } else {
                setCouponsTipByIsUse("已抵扣" + removeZeroDecimal(couponList.get(position).getTicket_coupon()) + "睡贝", true);
            }
        } else {
            mSelectedCoupon = null;

            // With no coupon chosen, logged-in users see the largest available deduction from
            // getMaxCouponDiscount, for example 15, while logged-out users see no tip.
            if (!UserInfoRepository.instance().isLogin()) {
                hideCouponsTip();
            } else {
                setCouponsCouponsNoChooseTip("未选优惠券，最高可抵扣" + getMaxCouponDiscount() + "睡贝");
            }
        }

        if (mBuyResultCallback != null) {
            mBuyResultCallback.onCouponSelected(mSelectedCoupon);
        }
        // 更新金额
        vGoodsPrice.setText(removeZeroDecimal(priceNumberOrigin) + "睡贝");
        renderBottomBar(mSelectedCoupon);

        // The adapter gets the same position, including -1, to update its selection state.
        couponListAdapter.setCurrentSelectPosition(position);
    }

    private void setupShellNum() {
        vShellNumTitle.setTextColor(isDarkTheme ? getColor(R.color.c_a60_white) : getColor(R.color.c_161731));

        vShellInsufficientTip.setTextColor(getColor(isDarkTheme ? R.color.c_a40_white : R.color.c_66161731));
        // Builds the insufficiency hint with a clickable middle part. That part opens recharge
        // through the callback, or routes there and dismisses when no callback is set.
        Spanny shellInsufficientTip = new Spanny();
        shellInsufficientTip
                .append("(不足支付，")
                .append("充值一下？", new ClickableSpanNoUnderLine() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        if (mActionCallback != null)
                            mActionCallback.jumpRechargeActivity();
                        else {
                            ARouter.getInstance().build("/activity/RechargeActivity").navigation();
                            dismiss();
                        }
                    }
                })
                .append("）");
        vShellInsufficientTip.setText(shellInsufficientTip);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the press background.
        vShellInsufficientTip.setMovementMethod(LinkMovementMethod.getInstance());
        vShellInsufficientTip.setLinkTextColor(getColor(isDarkTheme ? R.color.c_996D79FE : R.color.c_6D79FE)); // 使用了不同的颜色表示文字可点击跳转
        vShellInsufficientTip.setHighlightColor(getColor(R.color.transparent));

        if (!UserInfoRepository.instance().isLogin()) {
            vShellInsufficientTip.setVisibility(View.GONE);
            String shellTip;
            if (!isCpPackage()) {
                shellTip = "请登录查看";
            } else {
                shellTip = "登录查看余额";
            }
            vShellNum.setText(shellTip);
        } else {
            // The balance is rounded to two places through keep2PositionPrice, parsed back and
            // printed via removeZeroDecimal; if parsing fails, money stays 0.
            float myShellNum = mPayPresenter.getMyShellNum();
            double money = 0;
            try {
                money = Double.parseDouble(keep2PositionPrice(myShellNum));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            vShellNum.setText(removeZeroDecimal(money) + "睡贝");
        }

        // Like the avatar and name, the balance acts as a login entry only while the user is
        // logged out.
        vShellNum.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoRepository.instance().isLogin()) {
                    goLogin();
                    dismiss();
                }
            }
        }));
    }

    private void setupPayWay(int mCurrentPayType) {
        vPayWayBg.setBgColor(getColor(isDarkTheme ? R.color.c_38363B : R.color.BL1));
        vPayWayTitle.setTextColor(getColor(isDarkTheme ? R.color.c_a40_white : R.color.c_66161731));

        vWechatLayout.setOnClickListener(new DelayOnClickListener(v -> changeSelectPayWay(PAY_TYPE_WECHAT)));
        renderPayWayItem(vWechatName, vWechatIcon, PAY_TYPE_WECHAT);

        vAlipayLayout.setOnClickListener(new DelayOnClickListener(v -> changeSelectPayWay(PAY_TYPE_ALIPAY)));
        renderPayWayItem(vAlipayName, vAlipayIcon, PAY_TYPE_ALIPAY);

        // When isCpPackage is true, the pay-way block is hidden and changeSelectPayWay is never
        // called, so currentPayType stays -1 and startPay then sends code 1 unless isHuawei is
        // true.
        if (isCpPackage()) {
            vPayWayBg.setVisibility(View.GONE);
        } else {
            vPayWayBg.setVisibility(View.VISIBLE);
            changeSelectPayWay(mCurrentPayType);
        }
    }

    private void setupBottomBar() {
        vBottomBar.setBackgroundColor(getColor(isDarkTheme ? R.color.c_3D3C41 : R.color.BL1));
        vTotalPriceText.setTextColor(getColor(isDarkTheme ? R.color.c_a70_white : R.color.c_E6161731));

        vTotalGoodsPrice.setTextColor(isDarkTheme ? getColor(R.color.c_6D79FE) : getColor(R.color.c_606DFF));

        vTotalShellText.setTextColor(isDarkTheme ? getColor(R.color.c_6D79FE) : getColor(R.color.c_606DFF));

        vPayBtnTip.setTextColor(getColor(isDarkTheme ? R.color.c_a60_white : R.color.c_a60_white));
        // First render; selectCoupon re-renders whenever a coupon is chosen or cleared.
        renderBottomBar(mSelectedCoupon);
    }

    /**
     * Sets the placeholder and the coupon panel's bottom spacer to the navigation bar height; a
     * view without layout params is left unchanged.
     */
    private void setupNavigationBar() {
        int navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(getContext());
        ViewGroup.LayoutParams navigationBarPlaceholderLayoutParams = vNavigationBarPlaceholder.getLayoutParams();
        if (navigationBarPlaceholderLayoutParams != null) {
            navigationBarPlaceholderLayoutParams.height = navigationBarHeight;
            vNavigationBarPlaceholder.setLayoutParams(navigationBarPlaceholderLayoutParams);
        }
        ViewGroup.LayoutParams couponsBottomSpacingLayoutParams = vCouponsPanelBottomSpace.getLayoutParams();
        if (couponsBottomSpacingLayoutParams != null) {
            couponsBottomSpacingLayoutParams.height = navigationBarHeight;
            vCouponsPanelBottomSpace.setLayoutParams(couponsBottomSpacingLayoutParams);
        }
    }

    private void renderBottomBar(CouponModel couponModel) {
        updateTotalPrice(getPrice(), couponModel);

        // True when the presenter judges the current balance insufficient for the coupon-adjusted
        // price from getPrice.
        boolean isOpeningIn = !mPayPresenter.isEnoughBuyGoods(mPayPresenter.getMyShellNum(), getPrice());
        // Only the label changes; the same startPay path runs either way.
        if (isCpPackage() && isOpeningIn) {
            vPay.setText("充值并购买");
        } else {
            vPay.setText("购买");
        }

        // The insufficient-balance hint follows the current price for logged-in users.
        if (UserInfoRepository.instance().isLogin()) {
            vShellInsufficientTip.setVisibility(isOpeningIn ? View.VISIBLE : View.GONE);
        }

        // The recharge tip text is set when the balance is short and cleared otherwise.
        if (isOpeningIn) {
            // The float result is concatenated directly after the currency sign, so a shortfall of
            // 5 prints as 5.0.
            float insufficientNum = calculateInsufficient(mPayPresenter.getMyShellNum(), getPrice());
            vPayBtnTip.setText("充值金额 ￥" + insufficientNum);
        } else {
            vPayBtnTip.setText("");
        }

        // The listener is replaced on every render, and the lambda reads currentPayType and the
        // selected coupon when tapped, not when it is set.
        vPayBtn.setOnClickListener(new DelayOnClickListener(v -> {
            startPay(currentPayType, getSelectCouponTicketId());
        }));
    }

    /**
     * Only text colours change here; the selection icons are drawn by renderSelectPay.
     */
    private void renderPayWayItem(TextView nameView, IconFontTextView iconView, int payType) {
        nameView.setTextColor(getColor(isDarkTheme ? R.color.c_a60_white : R.color.c_E6161731));

        if (payType == PAY_TYPE_WECHAT) {
            iconView.setTextColor(getColor(isDarkTheme ? R.color.c_06CC65 : R.color.c_a80_06CC65));
        } else if (payType == PAY_TYPE_ALIPAY) {
            iconView.setTextColor(getColor(isDarkTheme ? R.color.c_2477FF : R.color.c_a80_2477FF));
        }
    }

    /**
     * Stores and reports any value, but only 0 and 1 repaint the selection icons; -1 leaves both
     * as they were.
     */
    private void changeSelectPayWay(int selectedPayType) {
        this.currentPayType = selectedPayType;
        if (mBuyResultCallback != null)
            mBuyResultCallback.onPayTypeSelected(selectedPayType);

        if (currentPayType == PAY_TYPE_WECHAT) {
            renderSelectPay(true, vWechatSelect);
            renderSelectPay(false, vAlipaySelect);
        } else if (currentPayType == PAY_TYPE_ALIPAY) {
            renderSelectPay(true, vAlipaySelect);
            renderSelectPay(false, vWechatSelect);
        }
    }

    /**
     * One icon code with the accent colour marks the selected row, and the other code with a muted
     * colour marks the unselected row.
     */
    private void renderSelectPay(boolean isCurrent, IconFontTextView view) {
        if (!isCurrent) {
            view.setIconText("&#xe651;");
            view.setTextColor(getColor(isDarkTheme ? R.color.c_514F5F : R.color.c_CBD1E1));
        } else {
            view.setIconText("&#xe652;");
            view.setTextColor(getColor(isDarkTheme ? R.color.c_6D79FE : R.color.c_6D79FE));
        }
    }

    /**
     * Shows and hides the host activity's loading dialog while login runs; each caller in this
     * class dismisses this dialog right after.
     */
    private void goLogin() {
        LoginUtils.doLogin(activity, new LoginUtils.SimpleOnLoginAdapter() {
            @Override
            public void needShowLoadingDialog() {
                showActivityLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissActivityLoadingDialog();
            }
        }, null);
    }

    /**
     * The guards run in order: a null data model returns silently, then the click is reported,
     * then logged-out users are sent to login instead of paying.
     */
    private void startPay(int selectedPayType, int ticketId) {
        PayDialogUIDataModel dataModel = getDataModel();
        if (dataModel == null) return;
        PayBuriedPointUtil.buriedPointBuyPopupClicks(getContext(), "购买");
        if (!UserInfoRepository.instance().isLogin()) {
            if (mActionCallback != null)
                mActionCallback.jumpLogin();
            else {
                goLogin();
                dismiss();
            }
            return;
        }

        // When ChannelHelper.isHuawei() is true, code 3 is sent whatever row is chosen; otherwise
        // ALIPAY (1) gives 2, and any other value, including -1, gives 1.
        int payType = ChannelHelper.isHuawei() ? 3 // 华为支付
                : selectedPayType == PAY_TYPE_ALIPAY ? 2 : 1; // 支付宝支付:微信支付
        // func_type and func_id fall back to FUNC_TYPE_PAY and the goods id when the model's
        // strings are empty or not integers; for example, "abc" leaves the default.
        int func_type = FuncTypeUtils.FUNC_TYPE_PAY;
        if (!TextUtils.isEmpty(dataModel.getFunc_type())) {
            try {
                func_type = Integer.parseInt(dataModel.getFunc_type());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int func_id = dataModel.getGoodsId();
        if (!TextUtils.isEmpty(dataModel.getFunc_id())) {
            try {
                func_id = Integer.parseInt(dataModel.getFunc_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A count below 1 is sent as 1, the shell total is multiplied by 100 and truncated (12.345
        // becomes 1234), and a ticketId of 0 means no coupon.
        CoPayInfo payInfo = new CoPayInfo.Builder()
                .setFunc_id(func_id)
                .setFunc_type(func_type)
                .setFunc_count(dataModel.getCount() > 0 ? dataModel.getCount() : 1)
                .setPay_platform(payType)
                .setUse_shell((int) (UserInfoRepository.instance().getShell_count_total() * 100))
                .setUid(UserInfoRepository.instance().getUserId())
                .setTicket_id(String.valueOf(ticketId))
                .setVipcard_cover_id(dataModel.getCoverId())
                .setTo_user_mobile(dataModel.getMobile())
                .build();

        // Hands off to CoPayManager with the activity; this dialog is not dismissed here.
        CoPayManager.startCoPay(getActivity(), payInfo);
    }

    /**
     * Does nothing when logged out, leaving the login prompt that setupCouponsPanel set.
     */
    protected void loadCouponsList() {
        if (!UserInfoRepository.instance().isLogin())
            return;

        mPayPresenter.getCouponList(getDataModel(), new PayPresenter.ApiResultCallback<List<CouponModel>, CoApiError>() {
            @Override
            public void onSuccess(List<CouponModel> data) {
                // An empty result shows the no-coupon tip in the muted colour and swaps the list
                // for the empty layout.
                if (ListUtils.isEmpty(data)) {
                    setCouponsTipByIsUse("暂无可用优惠券", false);
                    showOrHideCouponEmptyLayout(true);
                } else {
                    showOrHideCouponEmptyLayout(false);

                    // The data is appended, then the adapter is notified before auto-selection so
                    // that positions match the list.
                    couponList.addAll(data);
                    couponListAdapter.notifyDataSetChanged();
                    autoSelectBiggestCoupons(); // 请求成功后执行
                }
            }

            // Errors leave the coupon row and panel as setup left them.
            @Override
            public void onError(CoApiError error) {

            }
        });
    }

    /**
     * 自动选择使用最大优惠券
     */
    private void autoSelectBiggestCoupons() {
        // If findBiggestCoupons returns null or an object not in couponList, indexOf yields -1 and
        // selectCoupon clears the selection.
        CouponModel targetCoupons = mPayPresenter.findBiggestCoupons(couponList);
        selectCoupon(couponList.indexOf(targetCoupons));
    }

    /**
     * @return 最大的抵扣优惠券
     */
    private int getMaxCouponDiscount() {
        // Returns the biggest coupon's value, or 0 when there is none; it is used only for the
        // no-choice tip text.
        CouponModel targetCoupons = mPayPresenter.findBiggestCoupons(couponList);
        if (targetCoupons == null)
            return 0;
        return targetCoupons.getTicket_coupon();
    }

    /**
     * The two panels replace each other, and vCouponsPanel's visibility is the only record of
     * which one is open.
     */
    private void toggleCouponsPanel(boolean isOpen) {
        if (isOpen) {
            vMainInfoPanel.setVisibility(View.GONE);
            vCouponsPanel.setVisibility(View.VISIBLE);
        } else {
            vMainInfoPanel.setVisibility(View.VISIBLE);
            vCouponsPanel.setVisibility(View.GONE);
        }
    }

    private boolean isOpenCouponPanel() {
        return vCouponsPanel.getVisibility() == View.VISIBLE;
    }

    private void showOrHideCouponEmptyLayout(boolean isShow) {
        if (isShow) {
            vEmptyCouponLayout.setVisibility(View.VISIBLE);
            vCouponsList.setVisibility(View.GONE);
        } else {
            vEmptyCouponLayout.setVisibility(View.GONE);
            vCouponsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新合计
     */
    private void updateTotalPrice(float price, CouponModel couponModel) {
        // A negative price, from a coupon larger than the origin, is clamped to 0 first.
        float total = price >= 0 ? price : 0f;
        // A coupon that the presenter classes as an assessment ticket makes the total 0 whatever
        // the price.
        if (couponModel != null && mPayPresenter.isCouponAssessmentAndCountTicket(couponModel)) { // 是测评优惠券
            total = 0;
        }
        // Only a positive total subtracts the balance. For a type other than 3, a price of 20 with
        // a balance of 15 shows 5, and with a balance of 25 shows 0; type 3 shows the full 20.
        if (total > 0) {
            PayDialogUIDataModel dataModel = getDataModel();
            // A null data model returns without updating the text, leaving the previous total on
            // screen.
            if (dataModel == null) {
                return;
            }

            int dataModelType = dataModel.getType();
            float myshell = mPayPresenter.getMyShellNum();
            if (3 == dataModelType) {
                vTotalGoodsPrice.setText(NumberUtils.getPayNumFormat(price));
            } else {
                float sub = price - myshell;
                if (sub < 0) sub = 0f;
                vTotalGoodsPrice.setText(NumberUtils.getPayNumFormat(sub));
            }
        } else {
            // Reached for a zero or clamped total, or for an assessment coupon, and shows 0
            // formatted.
            vTotalGoodsPrice.setText(NumberUtils.getPayNumFormat(total));
        }
    }

    /**
     * 获取当前选中的优惠券id
     */
    private int getSelectCouponTicketId() {
        // 0 stands for no coupon and is sent as "0" in the pay request.
        return mSelectedCoupon == null ? 0 : mSelectedCoupon.getTicket_id();
    }
}
