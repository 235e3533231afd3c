/*
 * Shows a full-screen checkout for a membership card paid from the in-app balance, optionally
 * reduced by a coupon, with a top-up through PayActivity when the balance falls short. The
 * constructor fixes the goods, count and prices. onCreate binds views, wires clicks and, when
 * logged in, reads the cached balance and fetches coupons, which are then filtered and
 * auto-selected. priceNumber is the shared state: a coupon lowers it, loadUserData compares it
 * with the balance, and buy uses it to request a top-up or place the order. Outcomes reach the
 * listener as buySuccess or buyFail.
 */
package com.ixlanex.brainmusic.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.UnlockCouponsListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.CouponModel;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CoSleep会员结算弹窗
 */
public class PayVipCardDialog extends FullScreenDialog {
    /**
     * Optional, and every call site checks it for null. It receives buyFail on close, back,
     * tap-started login detours, the recharge link and failed top-up requests. It receives
     * buySuccess only after an order succeeds and the member data reloads.
     */
    private BuyVipListener buyVipListener;
    /**
     * Host activity used to start login. Only BaseHandlerActivity and BaseHandlerFragmentActivity
     * hosts receive the show and hide calls for the loading dialog.
     */
    private Activity activity;
    /**
     * The same list instance is handed to the adapter, so loadList changes it in place and then
     * notifies the adapter. currentSelectCouponPosition stores indices into this list, which is
     * why removals run before a coupon is selected.
     */
    private List<CouponModel> couponList = new ArrayList<>();
    private UnlockCouponsListAdapter adapter;

    MyImageView viewVipBg;
    //限时优惠提示
    TextView tvVipDiscountsTips;
    TextView tvGoBuyVip;
    IconTextView iconClose;
    TextView tvGoodsTitle;
    IconTextView iconGoodsTitleArrow;

    RelativeLayout layoutBuyBoardTitle;
    //购买数量
    TextView tvBuyGoodsBindingCount;
    TextView tvBuyGoodsBinding;
    RoundCornerRelativeLayout layoutBuyGoodsBinding;

    //现价
    TextView tvPrice;
    //原价
    TextView tvOriginPrice;
    //睡贝 已经使用优惠券
    TextView tvAlreadyUseCoupons;
    //更多优惠券
    IconTextView iconUseCouponsMore;

    //睡贝 充值方式标题
    TextView tvBalanceTitle;
    //睡贝 充值方式标题 余额不足
    TextView tvBalanceTitleNotEnough;

    //我的余额
    TextView tvBalance;
    //微信支付方式
    IconTextView iconWechatPay;
    RelativeLayout layoutWechatPay;
    //阿里支付方式
    IconTextView iconAlipay;
    RelativeLayout layoutAlipay;

    LinearLayout layoutCommonPay;


    //立即支付
    TextView tvGoPay;



    RelativeLayout layoutBuyBoard;


    //您暂无优惠券
    TextView tvAlreadyNoneCoupons;
    //点击选择优惠券，这个layout
    RelativeLayout layoutCoupons;

    //优惠券列表页面
    IconTextView iconBack;
    RelativeLayout layoutCouponsTitle;
    RecyclerView rvCoupons;
    TextView tvCommitCoupons;
    RoundCornerRelativeLayout layoutCouponsBoard;


    //当前选中的优惠券 就是总数组的下标,-1代表不使用优惠券
    private int currentSelectCouponPosition = -1;
    /**
     * Formats every amount with exactly two decimals and no grouping: 70f becomes "70.00" and 0
     * becomes "0.00". The same formatted string is sent as the top-up price.
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    /**
     * Parsed from price, just like priceNumber, so both start equal. It is the base that coupons
     * are subtracted from and the limit that removeAllOverPriceCoupons tests thresholds against.
     */
    private float priceNumberOrigin;
    /**
     * Amount due after the selected coupon; with a 90 total and a 20 coupon it becomes 70.
     * loadUserData and buy compare it against the member's balance.
     */
    private float priceNumber;
    /**
     * -1 means no option is chosen. It changes only through the SDK login-type default or a tap on
     * a check icon, and it is passed unchanged to the top-up request.
     */
    private int currentPayType = -1;
    private String price;

    IconTextView iconWechatPayCheck;
    IconTextView iconAlipayCheck;

    RelativeLayout layoutJoinVip;
    RelativeLayout layoutBalance;
    TextView tvGoLogin;

    private String originPrice;

    private String title;

    /**
     * Purchase quantity. It is forced to 1 when mobile is a valid number, multiplies both prices,
     * and is sent with the order and the top-up request.
     */
    private int count;
    /**
     * func_type and func_id identify this purchase to the top-up endpoint; loadList sends the same
     * "33" and goods id to the coupon endpoint.
     */
    private String func_type;
    private String func_id;
    private String mobile;
    private int coverId;
    SpinKitView spinKit;

    /**
     * Prices arrive as integer strings, so a non-integer goods_price or goods_price_origin makes
     * Integer.parseInt throw here. For goods_price "30" and count 3 with an invalid mobile, price
     * is "90" and priceNumber is 90.0. With a valid mobile the count becomes 1 and price stays
     * "30".
     */
    public PayVipCardDialog(Context context, Activity activity, VipPrice vipPrice, int count, String mobile, int coverId) {
        super(context);
        this.activity = activity;
        if (Utils.isMobileNO(mobile)){
            this.count=1;
        }else {
            this.count=count;
        }
        title = vipPrice.getGoods_name();
        price=String.valueOf(Integer.parseInt(vipPrice.getGoods_price())*this.count);
        originPrice=String.valueOf(Integer.parseInt(vipPrice.getGoods_price_origin())*this.count);
        goodsId = vipPrice.getGoods_id();
        priceNumber = Float.parseFloat(price);
        priceNumberOrigin = Float.parseFloat(price);
        this.mobile = mobile;
        this.coverId = coverId;
        this.func_type = "33";
        this.func_id = String.valueOf(vipPrice.getGoods_id());
    }



    //商品id
    private int goodsId;

    /**
     * Returns this so the call can be chained between construction and show().
     */
    public PayVipCardDialog setUnlockListener(BuyVipListener buyVipListener) {
        this.buyVipListener = buyVipListener;
        return this;
    }

    /**
     * Opens the membership screen but leaves this dialog open and tells the listener nothing.
     */
    public void onClickGoBuyVip() {
        getContext().startActivity(new Intent(getContext(), NewVipJoinActivity.class));
    }

    /**
     * Receives PayResult from the bus only between the register on show and dismiss(). An
     * order number of "-1000" ends the purchase as failed; any other result retries the order
     * through buy().
     */
    @Subscribe
    public void onSubPay(PayResult o){
        if ("-1000".equals(o.getOrder_number())){
            if (buyVipListener != null)
                buyVipListener.buyFail();
            dismiss();
        }else {
            buy();
        }

    }

    /**
     * Keeps register and unregister paired. Otto throws when unregistering an object that is not
     * registered, so this flag lets dismiss run more than once without error.
     */
    private boolean mBusRegistered;

    /**
     * Registering here, rather than in onCreate, means a dialog shown again after a dismiss
     * registers again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!mBusRegistered) {
            OttoBus.getInstance().register(this);
            mBusRegistered = true;
        }
    }

    /**
     * This pairs with the register on show, so every exit path that goes through dismiss stops
     * bus delivery to onSubPay.
     */
    @Override
    public void dismiss() {
        if (mBusRegistered) {
            OttoBus.getInstance().unregister(this);
            mBusRegistered = false;
        }
        super.dismiss();

    }

    /**
     * The steps here run in a required order. The content view is set before binding, and the
     * adapter is created before loadList, whose response notifies that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_buy_goods, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // 设置显示动画
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        setContentView(view);
        // Finds every field through the dialog's window; before setContentView the required ids
        // would be missing and binding would throw.
        ButterKnife.bind(this);
        // Characters 6 to 11 of this text are the tappable part: the go-recharge words and the
        // arrow. The brackets and the first clause stay plain.
        SpannableString ss = new SpannableString("(不足支付，前往充值>)");
        ClickableSpanNoUnderLine clickableSpanNoUnderLine = new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                if (buyVipListener != null)
                    buyVipListener.buyFail();
                dismiss();
            }
        };
        // The span end is exclusive, so index 11, the closing bracket, is not tappable.
        ss.setSpan(clickableSpanNoUnderLine, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBalanceTitleNotEnough.setText(ss);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        tvBalanceTitleNotEnough.setMovementMethod(LinkMovementMethod.getInstance());
        tvBalanceTitleNotEnough.setLinkTextColor(Color.parseColor("#3FA8F4"));
        tvBalanceTitleNotEnough.setHighlightColor(Color.parseColor("#3FA8F4"));
        layoutJoinVip.setVisibility(View.GONE);
        iconGoodsTitleArrow.setVisibility(View.GONE);
        // The adapter reports a list index; a negative position is treated as no coupon. Each
        // choice recomputes priceNumber from priceNumberOrigin, not from the previous price, so
        // switching coupons never stacks discounts.
        adapter = new UnlockCouponsListAdapter(getContext(), couponList, new UnlockCouponsListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                currentSelectCouponPosition = position;
                //选中了优惠券 更新优惠券的使用详情
                if (currentSelectCouponPosition >= 0) {
                    priceNumber = priceNumberOrigin - couponList.get(position).getTicket_coupon();
                    tvPrice.setText(df.format(priceNumberOrigin - couponList.get(position).getTicket_coupon()));
                    tvAlreadyUseCoupons.setText("已抵扣睡贝" + df.format(couponList.get(position).getTicket_coupon()));
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#FF5959"));
                } else {
                    //不使用优惠券
                    priceNumber = priceNumberOrigin;
                    tvPrice.setText(df.format(priceNumberOrigin));
                    tvAlreadyUseCoupons.setText("不使用优惠券");
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#CBCBCB"));
                }
                // Reruns the balance check, since the new priceNumber can switch the button
                // between pay-now and recharge-and-buy.
                loadUserData();
            }
        });
        rvCoupons.setAdapter(adapter);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));

        //加载时间限时优惠
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            // If getMember or isVip throws, the catch shows the tip the same way as for a
            // non-member.
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    viewVipBg.setVisibility(View.GONE);
                } else {
                    tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                    tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
            }

        }

        // Until coupons arrive, the price shows the undiscounted total and the original price
        // stays hidden; autoSelectBiggestCoupons later reveals it with a strikethrough.
        tvPrice.setText(df.format(priceNumberOrigin));
        tvOriginPrice.setVisibility(View.GONE);
        // originPrice is an integer string, so appending ".00" matches df's two decimals.
        // autoSelectBiggestCoupons replaces this text when a coupon applies.
        tvOriginPrice.setText(originPrice + ".00睡贝");
        tvGoodsTitle.setText(title + " * " + count);
        // currentPayType 0 and 1 are the values later passed to PayActivity as "platform".
        // "&#xe62a;" marks the chosen option and "&#xe629;" the other.
        iconWechatPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = 0;
                iconAlipayCheck.setIconText("&#xe629;");
                iconWechatPayCheck.setIconText("&#xe62a;");
            }
        });
        iconAlipayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = 1;
                iconAlipayCheck.setIconText("&#xe62a;");
                iconWechatPayCheck.setIconText("&#xe629;");
            }
        });
        //获取支付渠道 默认选中
        if (XinChaoPaySDK.getCpLoginType() == 0) {
            // Only SDK login type 0 gets a default payment option; any other type starts with none
            // chosen.
            currentPayType = 0;
        } else {
            currentPayType=-1;
        }
        iconWechatPayCheck.setIconText("&#xe62a;");
        // A logged-out tap starts login and immediately closes the dialog with buyFail. The login
        // callbacks only drive the host's loading dialog, so the purchase does not resume after
        // login.
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FenroRenUtils.isLogin()){
                    buy();
                }else {
                    LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needDismissLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).dismissLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                        }

                        @Override
                        public void needShowLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).showLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                        }

                        @Override
                        public void loginFail() {
                        }

                        @Override
                        public void loginSuccess() {

                        }
                    }, null);
                    if (buyVipListener != null)
                        buyVipListener.buyFail();
                    dismiss();
                }
            }
        });

        // Follows the same login detour as the pay button; the coupon board opens only for a
        // logged-in user.
        layoutCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FenroRenUtils.isLogin()) {
                    layoutCouponsBoard.setVisibility(View.VISIBLE);
                } else {
                    LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needDismissLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).dismissLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                        }

                        @Override
                        public void needShowLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).showLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                        }

                        @Override
                        public void loginFail() {
                        }

                        @Override
                        public void loginSuccess() {

                        }
                    }, null);
                    if (buyVipListener != null)
                        buyVipListener.buyFail();
                    dismiss();

                }
            }
        });
        // Back and confirm both just hide the coupon board, because the adapter's onSelect already
        // applied the selection.
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        tvCommitCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });

        // A logged-in tap does nothing here; only the logged-out case is handled.
        layoutBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
                    LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needDismissLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).dismissLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                        }

                        @Override
                        public void needShowLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).showLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                        }

                        @Override
                        public void loginFail() {
                        }

                        @Override
                        public void loginSuccess() {

                        }
                    }, null);
                    if (buyVipListener != null)
                        buyVipListener.buyFail();
                    dismiss();

                }
            }
        });
        //判断有无登录
        if (FenroRenUtils.isLogin()) {
            //有
            loadUserData();
            // loadUserData first runs against the undiscounted price, and autoSelectBiggestCoupons
            // runs it again once coupons arrive.
            loadList();

        } else {
            //没
            tvBalanceTitleNotEnough.setVisibility(View.GONE);
            // For a logged-out user, balance and coupons are replaced by login prompts. The
            // balance text copies the coupon prompt's color and alpha, and the extra payment
            // options are hidden.
            tvAlreadyNoneCoupons.setText("登录查看优惠券");
            tvBalance.setText("登录查看余额");
            tvBalance.setTextColor(tvAlreadyNoneCoupons.getCurrentTextColor());
            tvBalance.setAlpha(tvAlreadyNoneCoupons.getAlpha());
            layoutCommonPay.setVisibility(View.GONE);

            tvGoLogin.setVisibility(View.VISIBLE);
            // A newer_gift value of 1 shows the new-user gift prompt; any other value shows the
            // account-sync prompt.
            tvGoLogin.setText(BaseApplicationLike.getInstance().newer_gift == 1 ? "登录后可领取新人优惠大礼包>" : "帐号数据同步，尽享助眠体验>");
            tvGoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                        @Override
                        public void needDismissLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).dismissLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                        }

                        @Override
                        public void needShowLoadingDialog() {
                            if (activity instanceof BaseHandlerActivity)
                                ((BaseHandlerActivity) activity).showLoadingDialog();
                            if (activity instanceof BaseHandlerFragmentActivity)
                                ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                        }

                        @Override
                        public void loginFail() {
                        }

                        @Override
                        public void loginSuccess() {

                        }
                    }, null);
                    if (buyVipListener != null)
                        buyVipListener.buyFail();
                    dismiss();
                }
            });

        }
    }


    //加载用户信息
    private void loadUserData() {
        // Sets the pay button and payment options by comparing the balance with priceNumber. With
        // balance 50 and price 70, the shortfall shows the insufficient note and the
        // recharge-and-buy label. With balance 80, only the pay-now label remains.
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            tvBalance.setText(df.format(member.getShell_count_total()));
            //支持睡贝充值逻辑
            if (member.getShell_count_total() - priceNumber >= 0) {
                //余额充足
                tvBalanceTitleNotEnough.setVisibility(View.GONE);
                // When the balance covers the price, the external payment options are hidden
                // because buy orders straight from the balance.
                layoutCommonPay.setVisibility(View.GONE);
                tvGoPay.setText("立即支付");
            } else {
                //余额不足 补充剩余金额
                tvGoPay.setText("充值并购买");
                tvBalanceTitleNotEnough.setVisibility(View.VISIBLE);
                // The payment options appear only for SDK login type 0; other types get the note
                // and label without options.
                layoutCommonPay.setVisibility(XinChaoPaySDK.getCpLoginType() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            // A missing or failing member shows a zero balance, and the button and note keep their
            // previous state.
            tvBalance.setText(df.format(0));
        }
    }

    /**
     * Picks the coupon with the largest ticket_coupon. The strict comparison keeps the first of
     * equal values, and coupons worth zero or less are never chosen, so a list holding only those
     * leaves no selection. With coupons 10, 20 and 20, index 1 is picked and a 90 total becomes
     * 70.00.
     */
    private void autoSelectBiggestCoupons() {
        if (ListUtils.isEmpty(couponList)) return;
        int maxCouponPosition = -1;
        int maxCoupon = 0;
        for (int i = 0; i < couponList.size(); i++) {
            if (maxCoupon < couponList.get(i).getTicket_coupon()) {
                maxCouponPosition = i;
                maxCoupon = couponList.get(i).getTicket_coupon();
            }
        }
        if (maxCouponPosition < 0) return;
        //选中最大优惠券
        currentSelectCouponPosition = maxCouponPosition;
        // Tells the adapter which row to draw as selected, so the list matches the dialog's index.
        adapter.setCurrentSelectPosition(maxCouponPosition);
        //更新最小差价
        priceNumber = priceNumberOrigin - couponList.get(maxCouponPosition).getTicket_coupon();
        tvPrice.setText(df.format(priceNumberOrigin - couponList.get(maxCouponPosition).getTicket_coupon()));
        //更新余额
        loadUserData();
        //更新抵扣金额和原价
        tvAlreadyUseCoupons.setText("已抵扣睡贝" + df.format(maxCoupon));
        tvOriginPrice.setVisibility(View.VISIBLE);
        // Only the number is struck through, because the span ends at the formatted price's
        // length. In "90.00睡贝", "90.00" is crossed out and the unit suffix is not.
        SpannableString sp = new SpannableString(df.format(priceNumberOrigin) + "睡贝");
        sp.setSpan(new StrikethroughSpan(), 0, df.format(priceNumberOrigin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(sp);
        // Swaps the no-coupon text for the deduction text now that a coupon applies.
        tvAlreadyNoneCoupons.setVisibility(View.GONE);
        tvAlreadyUseCoupons.setVisibility(View.VISIBLE);
    }

    //移除所有在总价格之上的优惠券
    private void removeAllOverPriceCoupons() {
        // Drops every coupon whose ticket_threshold exceeds priceNumberOrigin; a threshold equal
        // to the total stays. After each removal it restarts from the front by recursion instead
        // of continuing over shifted indices. With total 90 and thresholds 50, 100 and 120, two
        // removals happen across three calls and only 50 remains.
        if (ListUtils.isEmpty(couponList)) return;
        for (int i = 0; i < couponList.size(); i++) {
            if (priceNumberOrigin - couponList.get(i).getTicket_threshold() < 0) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                break;
            }
        }
    }

    //加载优惠券列表
    private void loadList() {
        // Only status 1 with a non-empty list changes anything. Other statuses, errors and empty
        // lists leave the no-coupon text showing.
        String url = FenroRenConfig.getUrl(getContext(), "func/order/ticket");
        Map<String, String> fieldMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        fieldMap.put("func_type", "33");
        fieldMap.put("func_id", String.valueOf(goodsId));
        headerMap.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, fieldMap, headerMap, new JsonResultSubscriber(getContext()) {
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
                switch (jsonResult.getStatus()) {
                    case 1:
                        // The data is written back to JSON and parsed again to turn the generic
                        // payload into typed coupons.
                        List<CouponModel> tempList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CouponModel.class);
                        if (ListUtils.isEmpty(tempList))
                            return;
                        // Adds to whatever the list already holds. Filtering and auto-selection
                        // then run over the whole list before the adapter redraws.
                        couponList.addAll(tempList);
                        //先移除所有在总价格之上的优惠券
                        removeAllOverPriceCoupons();
                        //选中经过计算后的最大优惠券的值
                        autoSelectBiggestCoupons();
                        //加入优惠券列表中
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Bound to the close icon. It reports buyFail before dismissing, and dismiss also unregisters
     * from the bus.
     */
    public void onClickClose() {
        if (buyVipListener != null)
            buyVipListener.buyFail();
        dismiss();
    }

    /**
     * The back key reports buyFail too; when the dialog is cancelable, super cancels it, which
     * ends in dismiss.
     */
    @Override
    public void onBackPressed() {
        if (buyVipListener != null)
            buyVipListener.buyFail();
        super.onBackPressed();
    }


    /**
     * Asks the server for a top-up of the shortfall s, tagged with this purchase's type, id and
     * count. On success it opens PayActivity with the returned price object, goods type 1 and the
     * chosen platform. A status-1 reply without a parsable body, or any other status, reports
     * buyFail. The dialog stays open, so its bus subscription remains active for onSubPay.
     */
    private void makeUpDifference(String s, int currentPayType) {
        String url = FenroRenConfig.getUrl(getContext(), "shell/recharge/selected");
        Map<String, String> fieldMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        // s arrives already formatted by df, for example "20.00" for a 70 price against a 50
        // balance.
        fieldMap.put("price", s);
        fieldMap.put("func_type", func_type);
        fieldMap.put("func_id", func_id);
        fieldMap.put("func_count", String.valueOf(count));
        headerMap.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, fieldMap, headerMap, new JsonResultSubscriber(getContext()) {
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
                switch (jsonResult.getStatus()) {
                    case 1:
                        VipPrice vipPrice = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), VipPrice.class);
                        if (vipPrice == null) {
                            if (buyVipListener != null)
                                buyVipListener.buyFail();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("vipPrice", vipPrice);
                        bundle.putInt("goodsType", 1);
                        // The platform value can still be -1 here if no payment option was chosen.
                        bundle.putInt("platform", currentPayType);
                        getContext().startActivity(new Intent(getContext(), PayActivity.class).putExtras(bundle));
                        break;
                    default:
                        if (buyVipListener != null)
                            buyVipListener.buyFail();
                        break;
                }
            }
        });
    }

    /**
     * When logged in with too little balance, this requests a top-up for the difference and stops.
     * Otherwise, or if reading the member throws, it places the order from the balance with the
     * selected coupon. When logged out, it starts login and dismisses.
     */
    private void buy() {
        if (FenroRenUtils.isLogin()){
            //判断补差价 是否是充值逻辑，还是支付逻辑
            try {
                Member member = BaseApplicationLike.getInstance().getMember();
                if (member.getShell_count_total() - priceNumber < 0) {
                    //执行充值逻辑
                    makeUpDifference(df.format(priceNumber - member.getShell_count_total()), currentPayType);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String url = FenroRenConfig.getReleaseServer(getContext()) + "vip/card/order";
            Map<String, String> fieldMap = new HashMap<>();
            Map<String, String> headerMap = new HashMap<>();
            fieldMap.put("goods_id", String.valueOf(goodsId));
            // A coupon id is sent only for an index inside the list; -1 or an index past the end
            // sends no ticket_id.
            if (currentSelectCouponPosition >= 0 && currentSelectCouponPosition < couponList.size())
                fieldMap.put("ticket_id", String.valueOf(couponList.get(currentSelectCouponPosition).getTicket_id()));
            fieldMap.put("goods_count", String.valueOf(count));
            fieldMap.put("cover_id", String.valueOf(coverId));
            // mobile is sent only when non-empty; a valid number also fixed count to 1 in the
            // constructor.
            if (!TextUtils.isEmpty(mobile)){
                fieldMap.put("mobile",mobile);
            }
            headerMap.put("ver", "1");
            HttpUtils.postFormDataAndSig(getContext(), url, fieldMap, headerMap, new JsonResultSubscriber(getContext()) {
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
                    // A response that arrives after the dialog has closed is dropped, so it causes
                    // no toast, navigation or listener call.
                    if (!isShowing()) {
                        return;
                    }
                    switch (jsonResult.getStatus()) {
                        // On success it refreshes and caches the member, then reports buySuccess
                        // with whether mobile is a valid number. If the reload fails, the dialog
                        // closes without a listener call.
                        case 1:
                            Utils.showToast(getContext(), R.string.str_success);
                            PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                                @Override
                                public void reloadSuccess(Member member) {
                                    try {
                                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (buyVipListener != null)
                                        buyVipListener.buySuccess(Utils.isMobileNO(mobile));
                                    dismiss();
                                }

                                @Override
                                public void reloadFail() {
                                    dismiss();
                                }
                            });
                            break;
                        // Status 1032 opens the recharge screen and closes the dialog without a
                        // listener call.
                        case 1032:
                            //去充值
                            getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                            dismiss();
                            break;
                        // Status 1033 reloads the member and reports success the same way as
                        // status 1, only without the toast. Any other status leaves the dialog
                        // open.
                        case 1033:
                            //重新加载用户
                            PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                                @Override
                                public void reloadSuccess(Member member) {
                                    try {
                                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (buyVipListener != null)
                                        buyVipListener.buySuccess(Utils.isMobileNO(mobile));
                                    dismiss();
                                }

                                @Override
                                public void reloadFail() {
                                    dismiss();
                                }
                            });
                            break;
                    }
                }
            });

        }else {
            LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                @Override
                public void needDismissLoadingDialog() {
                    if (activity instanceof BaseHandlerActivity)
                        ((BaseHandlerActivity) activity).dismissLoadingDialog();
                    if (activity instanceof BaseHandlerFragmentActivity)
                        ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                }

                @Override
                public void needShowLoadingDialog() {
                    if (activity instanceof BaseHandlerActivity)
                        ((BaseHandlerActivity) activity).showLoadingDialog();
                    if (activity instanceof BaseHandlerFragmentActivity)
                        ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                }

                @Override
                public void loginFail() {
                }

                @Override
                public void loginSuccess() {

                }
            }, null);
            // This branch dismisses without a buyFail call.
            dismiss();
        }


    }


    /**
     * Host callback. buySuccess's flag is true when a valid mobile number was given.
     */
    public interface BuyVipListener {
        void buySuccess(boolean isChangeBinding);

        void buyFail();
    }
}
