/*
 * Shows the price, coupon choice and balance for a function purchase, and places the order or a
 * top-up request when the pay button is pressed. priceNumberOrigin holds the parsed price and
 * priceNumber holds the amount still due after the chosen coupon. The coupon adapter callback and
 * autoSelectBiggestCoupons both rewrite priceNumber and then call loadUserData, which compares it
 * with the cached member balance to switch the button between paying and topping up. The pay
 * button checks login, then a bound phone number, then calls buy. buy either sends the shortfall
 * to makeUpDifference or posts order or orderMulti with the selected coupon id. A set
 * StatusListener replaces the built-in login, recharge and VIP navigation.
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
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.BindPhoneDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.UnlockCouponsListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.CouponModel;
import com.ixlanex.brainmusic.model.FuncBuyResult;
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
 * Full-screen dialog that buys one function, or a list of them, with the user's in-app balance,
 * optionally reduced by one coupon. When the balance falls short, it asks the server for a top-up
 * order and opens PayActivity. The dialog is on OttoBus from show until dismiss.
 */
public class PayGoodsDialog extends FullScreenDialog {

    public static final int SLEEP_BREATHE = 0;
    public static final int SLEEP_HUMAN_VOICE = 1;
    public static final int SLEEP_BRAIN = 2;
    public static final int SLEEP_ALARM = 3;
    public static final int SLEEP_TOGGLE_PITCH = 5;
    public static final int SLEEP_TOGGLE_3D = 6;
    public static final int SLEEP_NOISE_DETECT = 7;
    public static final int SLEEP_AD_FREE = 8;
    /**
     * Package-private rather than private so PayGoodsDialog$$ViewBinder can assign these views.
     * They stay null until onCreate calls ButterKnife.bind.
     */
    TextView tvVipDiscountsTips;
    TextView tvGoodsTitle;
    IconTextView iconGoodsTitleArrow;
    TextView tvBuyGoodsBindingCount;
    TextView tvBuyGoodsBinding;
    RoundCornerRelativeLayout layoutBuyGoodsBinding;
    TextView tvPrice;
    TextView tvOriginPrice;
    TextView tvAlreadyUseCoupons;
    TextView tvBalanceTitleNotEnough;
    TextView tvBalance;
    LinearLayout layoutCommonPay;
    TextView tvGoPay;
    TextView tvAlreadyNoneCoupons;
    RelativeLayout layoutCoupons;
    IconTextView iconBack;
    RecyclerView rvCoupons;
    TextView tvCommitCoupons;
    RoundCornerRelativeLayout layoutCouponsBoard;
    IconTextView iconWechatPayCheck;
    IconTextView iconAlipayCheck;
    RelativeLayout layoutJoinVip;
    RelativeLayout layoutBalance;
    TextView tvGoLogin;
    TextView tvVipDisCountTipsTitle;
    private UnlockCouponsListAdapter adapter;
    private StatusListener mStatusListener;
    /**
     * Formats every amount with exactly two decimals and at least one integer digit, using the
     * default locale's separator. For example, 3.5f becomes "3.50" and 0.456f becomes "0.46". The
     * same format produces the price string sent by makeUpDifference.
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    private Activity activity;
    /**
     * Whether layoutBuyGoodsBinding is visible. The title arrow toggles it and checkExpand applies
     * it.
     */
    private boolean isIntroExpand = false;
    /**
     * Filled once by loadList and then filtered in place. Positions reported by the adapter and
     * stored in currentSelectCouponPosition are used as indices into it.
     */
    private List<CouponModel> couponList = new ArrayList<>();
    /**
     * priceNumberOrigin is the price parsed at construction. priceNumber is what is still due
     * after the selected coupon and can drop below zero. A negative value is displayed as 0.00 but
     * is used as is in the balance checks, where it always counts as covered.
     */
    private float priceNumber, priceNumberOrigin;
    private String func_type, func_id, from_func_type, from_func_id, title, originPrice;
    private String containsMusicCount;
    private String containsMusic;
    private String funcList;
    /**
     * -1 means no coupon is selected. buy sends a ticket_id only for an index inside couponList.
     */
    private int currentSelectCouponPosition = -1;
    /**
     * Payment method forwarded to PayActivity as "platform": 0 or 1 from the two check icons, or
     * -1 when none is chosen.
     */
    private int currentPayType = -1;

    private UnlockListener unlockListener;

    /**
     * Has no body. Binding it to a view makes that view consume taps, so they are not passed on to
     * rl_root's dismiss listener.
     */
    public void clickNone() {
    }

    public void dismissLayout() {
        dismiss();
    }

    /**
     * Passes containsMusicCount and containsMusic through and leaves extra, funcList and both
     * from-function fields empty.
     */
    public PayGoodsDialog(@NonNull Context context, Activity activity, int goodsType, String goodsName, String title, String price, String originPrice, String func_type, String func_id, String containsMusicCount, String containsMusic) {
        this(context,
                activity,
                goodsType,
                goodsName,
                title,
                price,
                originPrice,
                func_type,
                func_id,
                "",
                containsMusicCount,
                containsMusic,
                "",
                "",
                ""
        );
    }

    /**
     * Leaves every optional field empty, so orders use func_type and func_id and the title arrow
     * stays hidden.
     */
    public PayGoodsDialog(@NonNull Context context, Activity activity, int goodsType, String goodsName, String title, String price, String originPrice, String func_type, String func_id) {
        this(context,
                activity,
                goodsType,
                goodsName,
                title,
                price,
                originPrice,
                func_type,
                func_id,
                "",
                "",
                "",
                "",
                "",
                ""
        );
    }

    /**
     * Forwards extra and leaves every other optional field empty.
     */
    public PayGoodsDialog(@NonNull Context context, Activity activity, int goodsType, String goodsName, String title, String price, String originPrice, String func_type, String func_id, String extra) {
        this(context,
                activity,
                goodsType,
                goodsName,
                title,
                price,
                originPrice,
                func_type,
                func_id,
                extra,
                "",
                "",
                "",
                "",
                ""
        );
    }

    /**
     * Forwards funcList but replaces extra with an empty string and leaves the from-function
     * fields empty. A non-empty funcList switches loadList and buy to the list form.
     */
    public PayGoodsDialog(@NonNull Context context, Activity activity, int goodsType, String goodsName, String title, String price, String originPrice, String func_type, String func_id, String extra, String containsMusicCount, String containsMusic, String funcList) {
        this(context,
                activity,
                goodsType,
                goodsName,
                title,
                price,
                originPrice,
                func_type,
                func_id,
                "",
                containsMusicCount,
                containsMusic,
                funcList,
                "",
                ""
        );
    }

    /**
     * price must be a numeric string such as "12.5". Otherwise Float.parseFloat throws
     * NumberFormatException, or NullPointerException for null, and the dialog is never built.
     */
    public PayGoodsDialog(@NonNull Context context, Activity activity, int goodsType, String goodsName, String title, String price, String originPrice, String func_type, String func_id, String extra, String containsMusicCount, String containsMusic, String funcList, String fr_func_type, String fr_func_id) {
        super(context);
        this.activity = activity;
        this.title = title;
        this.originPrice = originPrice;
        this.func_type = func_type;
        this.func_id = func_id;
        priceNumber = Float.parseFloat(price);
        // Both prices start equal. Only priceNumber changes when a coupon is picked, so the
        // original stays available for resetting and for the coupon filters.
        priceNumberOrigin = Float.parseFloat(price);

        this.containsMusicCount = containsMusicCount;
        this.containsMusic = containsMusic;
        this.funcList = funcList;
        this.from_func_id = fr_func_id;
        this.from_func_type = fr_func_type;
    }

    /**
     * Returns this so the call can be chained after construction. The listener runs on a
     * successful order and on error status 1033, before any StatusListener.
     */
    public PayGoodsDialog setUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
        return this;
    }

    /**
     * With a StatusListener set, the dialog stays open and the listener handles navigation.
     * Without one, the dialog starts NewVipJoinActivity and closes itself.
     */
    public void onClickGoBuyVip() {
        if (mStatusListener != null) {
            mStatusListener.jumpVipActivity();
            return;
        }
        getContext()
                .startActivity(new Intent(getContext(), NewVipJoinActivity.class));
        dismiss();
    }

    /**
     * Delivered only while registered, between show and dismiss. Order number "-1000" closes
     * the dialog. Any other result retries buy(), which re-reads the balance before ordering.
     */
    @Subscribe
    public void onSubPay(PayResult payResult) {
        if ("-1000".equals(payResult.getOrder_number())) {
            dismiss();
        } else {
            buy();
        }
    }

    /**
     * Keeps bus registration paired: onStart, which can run more than once for the same dialog,
     * registers at most once, and dismiss unregisters only what was registered.
     */
    private boolean mBusRegistered;

    @Override
    protected void onStart() {
        super.onStart();
        if (!mBusRegistered) {
            OttoBus.getInstance().register(this);
            mBusRegistered = true;
        }
    }

    /**
     * Close paths in this class all go through here, so the bus registration ends before the
     * window goes. Any PayResult posted after this no longer reaches onSubPay.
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
     * Syncs the binding panel's visibility and the arrow glyph with isIntroExpand. Call it after
     * every change to the flag.
     */
    private void checkExpand() {
        layoutBuyGoodsBinding.setVisibility(isIntroExpand ? View.VISIBLE : View.GONE);
        iconGoodsTitleArrow.setIconText(isIntroExpand ? "&#xe60c;" : "&#xe631;");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = View.inflate(getContext(), R.layout.dialog_buy_goods, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        setContentView(dialogView);
        // Must come after setContentView, because the binder looks views up in the dialog's
        // window. Every view field used below is null before this call.
        ButterKnife.bind(this);
        // Func type "32" changes only the VIP tip title; nothing else in the dialog depends on it.
        if ("32".equals(func_type)) {
            tvVipDisCountTipsTitle.setText("会员每月赠1张免费测评券");
        }
        String str = "(不足支付，前往充值>)";
        SpannableString textStr = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                if (mStatusListener != null) {
                    mStatusListener.jumpRechargeActivity();
                    return;
                }
                getContext()
                        .startActivity(new Intent(getContext(), RechargeActivity.class));
                dismiss();
            }
        };
        // Offsets 6 to 11 make characters 6 through 10 clickable: the text after the full-width
        // comma up to and including '>', with the closing bracket outside the link. Any change to
        // str needs these offsets recomputed.
        textStr.setSpan(clickableSpan, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBalanceTitleNotEnough.setText(textStr);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. Without it the span is
        // drawn but does nothing.
        tvBalanceTitleNotEnough.setMovementMethod(LinkMovementMethod.getInstance());
        tvBalanceTitleNotEnough.setLinkTextColor(Color.parseColor("#3FA8F4"));
        tvBalanceTitleNotEnough.setHighlightColor(Color.parseColor("#3FA8F4"));
        // The title arrow appears only when both the count and the names are non-empty. Otherwise
        // the binding panel can never be expanded.
        if (!TextUtils.isEmpty(containsMusicCount) && !TextUtils.isEmpty(containsMusic)) {
            iconGoodsTitleArrow.setVisibility(View.VISIBLE);
            tvBuyGoodsBinding.setText(containsMusic);
            tvBuyGoodsBindingCount.setText(containsMusicCount);
        } else {
            iconGoodsTitleArrow.setVisibility(View.GONE);
        }

        iconGoodsTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isIntroExpand = !isIntroExpand;
                checkExpand();
            }
        });

        // Shown by default. It is hidden again below only when limit_time_coupon exists and the
        // member is a VIP.
        layoutJoinVip.setVisibility(View.VISIBLE);
        checkExpand();
        // A non-negative position subtracts that coupon's value from the original price. For
        // example, 30.00 with a coupon of 10 leaves 20.00, and a coupon above the price shows
        // 0.00. A negative position restores the original price. loadUserData then re-checks the
        // balance against the new amount.
        adapter = new UnlockCouponsListAdapter(getContext(), couponList, new UnlockCouponsListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                currentSelectCouponPosition = position;
                if (currentSelectCouponPosition >= 0) {
                    priceNumber = priceNumberOrigin - couponList.get(position).getTicket_coupon();
                    tvPrice.setText(df.format(priceNumber >= 0.0f ? priceNumber : 0));
                    if (couponList.get(position).getTicket_vip_only() == 1) {
                        tvAlreadyUseCoupons.setText("已使用1张会员专享测评券");
                    } else {
                        tvAlreadyUseCoupons.setText("已使用券抵扣睡贝" + df.format(couponList.get(position).getTicket_coupon()));
                    }
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#FF5959"));

                } else {
                    priceNumber = priceNumberOrigin;
                    tvPrice.setText(df.format(priceNumber >= 0.0f ? priceNumber : 0));
                    tvAlreadyUseCoupons.setText("不使用优惠券");
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#CBCBCB"));
                }
                loadUserData();
            }
        });
        rvCoupons.setAdapter(adapter);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));
        // The try covers a failing getMember. The catch shows the tip as for a non-member; its
        // visibility test is written the other way round but gives the same result.
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            try {
                boolean isVip = BaseApplicationLike.getInstance().getMember().isVip();
                if (isVip) {
                    layoutJoinVip.setVisibility(View.GONE);
                } else {
                    tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                    tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvVipDiscountsTips.setVisibility(!TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.VISIBLE : View.INVISIBLE);
                tvVipDiscountsTips.setText(!TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text() : "");
            }
        }
        // Initial price before any coupon. tvOriginPrice stays hidden until
        // autoSelectBiggestCoupons finds a coupon.
        tvPrice.setText(df.format(priceNumberOrigin));
        tvOriginPrice.setVisibility(View.GONE);
        // The strikethrough covers only the formatted resource string, not the suffix appended
        // after it.
        SpannableString spannableString = new SpannableString(getContext().getResources().getString(R.string.str_goods_origin_price, originPrice) + "睡贝");
        spannableString.setSpan(new StrikethroughSpan(), 0, getContext().getResources().getString(R.string.str_goods_origin_price, originPrice).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spannableString);
        tvGoodsTitle.setText(title);
        // The two check icons are mutually exclusive: each one sets currentPayType and swaps both
        // glyphs.
        iconWechatPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPayType = 0;
                iconAlipayCheck.setIconText("&#xe629;");
                iconWechatPayCheck.setIconText("&#xe62a;");
            }
        });
        iconAlipayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPayType = 1;
                iconAlipayCheck.setIconText("&#xe62a;");
                iconWechatPayCheck.setIconText("&#xe629;");
            }
        });
        // A login type of 0 preselects payment type 0, the same condition under which loadUserData
        // shows layoutCommonPay. For any other type, currentPayType stays -1.
        if (XinChaoPaySDK.getCpLoginType() == 0) {
            currentPayType = 0;
        } else {
            currentPayType = -1;
        }
        iconWechatPayCheck.setIconText("&#xe62a;");
        // Checks run in this order: logged in, then a bound phone (skipped for isOtherArea
        // members), then buy. When logged out, the dialog either defers to
        // StatusListener.jumpLogin and stays open, or starts LoginUtils and closes. The login
        // callbacks here do nothing after login.
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    if (mStatusListener != null) {
                        mStatusListener.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void loginSuccess() {

                            }

                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void needShowLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                            }
                        }, null);
                        dismiss();
                    }
                    return;
                }
                // If reading the member throws, the phone check is skipped and buy still runs.
                // After a successful phone binding, buy runs from onSuccess instead.
                try {
                    if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                        new BindPhoneDialog(getContext(), BaseApplicationLike.getInstance().getMember(), new BindPhoneDialog.BindPhoneListener() {
                            @Override
                            public void onLoginSuccess(Map<String, String> response, Member member) {

                            }

                            @Override
                            public void onSuccess() {
                                buy();
                            }

                            @Override
                            public void onFail() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                buy();
            }
        });
        // Opens the coupon board only for a logged-in user; otherwise it takes the same login
        // branch as the pay button.
        layoutCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    if (mStatusListener != null) {
                        mStatusListener.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void loginSuccess() {

                            }

                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void needShowLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                            }
                        }, null);
                        dismiss();
                    }
                    return;
                }
                layoutCouponsBoard.setVisibility(View.VISIBLE);
            }
        });
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        // Back and confirm both only hide the board, because the selection was already applied by
        // onSelect.
        tvCommitCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        // Reacts only when the user is logged out; a tap on the balance row while logged in does
        // nothing.
        layoutBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    if (mStatusListener != null) {
                        mStatusListener.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void loginSuccess() {

                            }

                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void needShowLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                            }
                        }, null);
                        dismiss();
                    }
                }
            }
        });
        // Balance and coupons load only when the user is logged in. When logged out, the balance
        // and coupon rows show prompts, the top-up section is hidden and tvGoLogin offers login.
        if (FenroRenUtils.isLogin()) {
            loadUserData();
            loadList();
        } else {
            tvBalanceTitleNotEnough.setVisibility(View.GONE);
            tvAlreadyNoneCoupons.setText("登录查看优惠券");
            tvBalance.setText("登录查看余额");
            tvBalance.setTextColor(tvAlreadyNoneCoupons.getCurrentTextColor());
            tvBalance.setAlpha(tvAlreadyNoneCoupons.getAlpha());
            layoutCommonPay.setVisibility(View.GONE);
            tvGoLogin.setVisibility(View.VISIBLE);
            // newer_gift equal to 1 selects the gift prompt; any other value selects the sync
            // prompt.
            tvGoLogin.setText(BaseApplicationLike.getInstance().newer_gift == 1 ? "登录后可领取新人优惠大礼包>" : "帐号数据同步，尽享助眠体验>");
            tvGoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mStatusListener != null) {
                        mStatusListener.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void loginSuccess() {

                            }

                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void needShowLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity)
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                if (activity instanceof BaseHandlerFragmentActivity)
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                            }
                        }, null);
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Sends func_list when present, otherwise func_type plus func_id if that is non-empty. An
     * empty or null response leaves couponList empty and the no-coupon text in place. On success
     * the list is filtered first, then the largest coupon is auto-selected, and only then is the
     * adapter notified.
     */
    private void loadList() {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(funcList)) {
            map.put("func_type", func_type);
            if (!TextUtils.isEmpty(func_id)) {
                map.put("func_id", func_id);
            }
        } else {
            map.put("func_list", funcList);
        }
        CoHttp.api(PayApi.class).couponList(map).call(new SimpleCallBack<List<CouponModel>>() {
            @Override
            public void onSuccess(List<CouponModel> response) {
                if (ListUtils.isEmpty(response)) return;
                couponList.addAll(response);
                removeAllOverPriceCoupons();
                autoSelectBiggestCoupons();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Drops two kinds of coupon: a VIP-only coupon worth less than the original price, and any
     * coupon whose threshold exceeds that price. After each removal it restarts from the top by
     * recursion, so no index shifts under the loop. For example, at price 20 a VIP-only coupon of
     * 15 and a coupon with threshold 25 are removed, while a VIP-only coupon of 20 with threshold
     * at most 20 stays.
     */
    private void removeAllOverPriceCoupons() {
        if (ListUtils.isEmpty(couponList)) return;
        for (int i = 0; i < couponList.size(); i++) {
            if (couponList.get(i).getTicket_vip_only() == 1 && priceNumberOrigin > couponList.get(i).getTicket_coupon()) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                return;
            } else if (priceNumberOrigin - couponList.get(i).getTicket_threshold() < 0) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                return;
            }
        }
    }

    /**
     * Picks the first coupon with the strictly largest ticket_coupon value; ties keep the earlier
     * one. For example, values 5, 10, 10 select index 1. Coupons worth 0 or less are never picked,
     * which leaves nothing selected.
     */
    private void autoSelectBiggestCoupons() {
        if (ListUtils.isEmpty(couponList)) return;
        int biggestCouponsPosition = -1;
        int biggestCoupons = 0;
        boolean onlyVip = false;
        for (int i = 0; i < couponList.size(); i++) {
            if (biggestCoupons < couponList.get(i).getTicket_coupon()) {
                biggestCoupons = couponList.get(i).getTicket_coupon();
                onlyVip = couponList.get(i).getTicket_vip_only() == 1;
                biggestCouponsPosition = i;
            }
        }
        if (biggestCouponsPosition < 0) return;
        currentSelectCouponPosition = biggestCouponsPosition;
        // Marks the row in the adapter without going through onSelect, so the price, balance check
        // and labels are redone here.
        adapter.setCurrentSelectPosition(biggestCouponsPosition);
        priceNumber = priceNumberOrigin - couponList.get(biggestCouponsPosition).getTicket_coupon();
        tvPrice.setText(df.format(priceNumber >= 0.0f ? priceNumber : 0));
        loadUserData();
        if (onlyVip) {
            tvAlreadyUseCoupons.setText("已使用1张会员专享测评券");
        } else {
            tvAlreadyUseCoupons.setText("已使用券抵扣睡贝" + df.format(biggestCoupons));
        }
        tvAlreadyNoneCoupons.setVisibility(View.GONE);
        tvOriginPrice.setVisibility(View.VISIBLE);
        // Replaces the constructor's struck-through originPrice text with the formatted original
        // price, such as 30.00 struck through, while the suffix stays plain.
        SpannableString spannableString = new SpannableString(df.format(priceNumberOrigin) + "睡贝");
        spannableString.setSpan(new StrikethroughSpan(), 0, df.format(priceNumberOrigin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spannableString);
        tvAlreadyUseCoupons.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the cached member; any exception shows a balance of 0.00 and leaves the button state
     * unchanged. For example, balance 15 against priceNumber 20 is a shortfall: the button gets
     * the top-up label, the not-enough link is shown, and the payment-method row appears when the
     * login type is 0.
     */
    private void loadUserData() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            tvBalance.setText(df.format(member.getShell_count_total()));
            if (member.getShell_count_total() - priceNumber >= 0) {
                tvBalanceTitleNotEnough.setVisibility(View.GONE);
                layoutCommonPay.setVisibility(View.GONE);
                tvGoPay.setText("立即支付");
            } else {
                tvGoPay.setText("充值并购买");
                tvBalanceTitleNotEnough.setVisibility(View.VISIBLE);
                layoutCommonPay.setVisibility(XinChaoPaySDK.getCpLoginType() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            tvBalance.setText(df.format(0));
        }
    }

    public void onClickClose() {
        dismiss();
    }

    /**
     * Requests a top-up order for the shortfall, passed as a formatted string, always with
     * func_count 1. It then opens PayActivity with the returned VipPrice, goodsType 1 and the
     * chosen payType; a null response does nothing. The dialog stays open and registered, so if a
     * PayResult is then posted, onSubPay runs buy again against the refreshed balance.
     */
    private void makeUpDifference(String priceNumber, int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("price", priceNumber);
        if (!TextUtils.isEmpty(func_type)) {
            map.put("func_type", func_type);
        }
        if (!TextUtils.isEmpty(func_id)) {
            map.put("func_id", func_id);
        }
        map.put("func_count", "1");

        CoHttp.api(PayApi.class)
                .recharge(map)
                .call(new SimpleCallBack<VipPrice>() {
                    @Override
                    public void onSuccess(VipPrice response) {
                        if (response == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("vipPrice", response);
                        bundle.putInt("goodsType", 1);
                        bundle.putInt("platform", payType);
                        getContext().startActivity(new Intent(getContext(), PayActivity.class).putExtras(bundle));
                    }
                });
    }

    /**
     * Repeats the login check because it is also reached from onSubPay and BindPhoneDialog. With
     * enough balance, or if reading the member throws, it posts order for a single function or
     * orderMulti for funcList.
     */
    private void buy() {
        if (!FenroRenUtils.isLogin()) {
            if (mStatusListener != null) {
                mStatusListener.jumpLogin();
            } else {
                LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                    @Override
                    public void loginSuccess() {

                    }

                    @Override
                    public void loginFail() {

                    }

                    @Override
                    public void needShowLoadingDialog() {
                        if (activity instanceof BaseHandlerActivity)
                            ((BaseHandlerActivity) activity).showLoadingDialog();
                        if (activity instanceof BaseHandlerFragmentActivity)
                            ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                    }

                    @Override
                    public void needDismissLoadingDialog() {
                        if (activity instanceof BaseHandlerActivity)
                            ((BaseHandlerActivity) activity).dismissLoadingDialog();
                        if (activity instanceof BaseHandlerFragmentActivity)
                            ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                    }
                }, null);
                dismiss();
            }
            return;
        }
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            if (member.getShell_count_total() - priceNumber < 0) {//余额不够的情况执行补差价
                // Sends the shortfall: priceNumber 20 with a balance of 15.5 sends "4.50".
                makeUpDifference(df.format(priceNumber - member.getShell_count_total()), currentPayType);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(funcList)) {
            map.put("func_type", func_type);
            map.put("func_id", func_id);
        } else {
            map.put("func_list", funcList);
        }
        // The from-function fields are sent only when non-empty, and ticket_id only for an
        // in-range selection.
        if (!TextUtils.isEmpty(from_func_type)) {
            map.put("from_func_type", from_func_type);
        }
        if (!TextUtils.isEmpty(from_func_id)) {
            map.put("from_func_id", from_func_id);
        }
        if (currentSelectCouponPosition >= 0 && currentSelectCouponPosition < couponList.size()) {
            map.put("ticket_id", String.valueOf(couponList.get(currentSelectCouponPosition).getTicket_id()));
        }
        (TextUtils.isEmpty(funcList) ? CoHttp.api(PayApi.class).order(map) : CoHttp.api(PayApi.class).orderMulti(map))
                .call(new SimpleCallBack<FuncBuyResult>() {
                    @Override
                    public void onSuccess(FuncBuyResult response) {
                        // Results that arrive after the dialog has closed are ignored, and so is
                        // the balance update they carry.
                        if (!isShowing()) return;
                        Utils.showToast(getContext(), R.string.str_success);
                        if (response != null) {
                            try {
                                Member member = BaseApplicationLike.getInstance().getMember();
                                // Copies the server's new balances into the cached member and
                                // saves it, so later reads of the member see the post-purchase
                                // figures.
                                member.setShell_count_recharge(response.getShell_count_recharge());
                                member.setShell_count_donate(response.getShell_count_donate());
                                member.setShell_count_total(response.getShell_count_total());
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // unlockListener runs first. A StatusListener then takes over closing;
                        // without one, the dialog dismisses itself.
                        if (unlockListener != null) {
                            unlockListener.unlockSuccess();
                        }
                        if (mStatusListener != null) {
                            mStatusListener.unlockSuccess();
                        } else {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(CoApiError e) {
                        if (!isShowing()) return;
                        // Status 1032 leads to the recharge screen, and 1033 is handled like a
                        // success. Any other status gets no handling here.
                        if (1032 == e.status) {
                            if (mStatusListener != null) {
                                mStatusListener.jumpRechargeActivity();
                                return;
                            }
                            getContext()
                                    .startActivity(new Intent(getContext(), RechargeActivity.class));
                            dismiss();
                        } else if (1033 == e.status) {
                            if (unlockListener != null) {
                                unlockListener.unlockSuccess();
                            }
                            if (mStatusListener != null) {
                                mStatusListener.unlockSuccess();
                            } else {
                                dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Set it before the user acts. While it is set, the login, recharge, VIP and success paths
     * call it instead of starting activities, and the dialog is not dismissed on those paths.
     */
    public void setStatusListener(StatusListener statusListener) {
        this.mStatusListener = statusListener;
    }

    public interface UnlockListener {
        void unlockSuccess();
    }

    public interface StatusListener {
        void unlockSuccess();

        void jumpVipActivity();

        void jumpRechargeActivity();

        void jumpLogin();
    }
}
