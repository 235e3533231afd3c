/*
 * Runs the wallet screen: it shows the balance and coupon count, lets the user pick a price plan
 * from a three-column grid, and pays for that plan. initView reads an optional badge goods id from
 * the intent, builds the adapter over the shared vipPriceList and sends two HTTP requests, one
 * that fills and preselects the plans and one that fills the coupon count. onResume refreshes the
 * login flag and the balance from the cached member. A pay tap runs login, then optional phone
 * binding, then an optional permission screen, then one of three payment paths chosen by the pay
 * SDK's login type. After a reported payment the order is checked, the member reloaded and the
 * balance redrawn.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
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
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.BindPhoneDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RechargePriceAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.CouponsSummary;
import com.ixlanex.brainmusic.pay.PayWayDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class RechargeActivity extends BaseHandlerActivity {

    /**
     * The view fields are package-private so the generated binder in this package can assign and
     * clear them; they are null until ButterKnife.bind runs in onCreate.
     */
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvTotalBalance;
    TextView tvCouponsCount;
    TextView tvRecommendMore;
    IconTextView iconArrowRecommendMore;
    RecyclerView rvPrice;
    TextView tvGoJoinVip;
    TextView tvConditions;
    /**
     * Created in initView; setListener dereferences it, so setListener has to run after initView.
     */
    private RechargePriceAdapter adapter;
    /**
     * Refilled in place with clear and addAll, never reassigned, so the reference handed to the
     * adapter in initView stays the same object.
     */
    private List<VipPrice> vipPriceList = new ArrayList<>();
    /**
     * Read from preferences in onCreate and also passed to the adapter so the price cells match
     * the chosen theme.
     */
    private boolean darkMode = false;
    /**
     * Request codes: 270 for login started from the record button, 577 for the permission screen,
     * 903 for login started from the pay button. onActivityResult acts on 270 and 577 only.
     */
    private static final int CHECK_RECORD_NEED_LOGIN = 270;
    private static final int FUCKING_SHIT_OPPO_PERMISSION = 577;
    private static final int LOGIN_REQUEST = 903;
    /**
     * Set to -1 when the intent has no "goods_id" extra, which makes getPaymentList preselect the
     * server's default plan instead.
     */
    private int badgeGoodsId;
    private String goodsBadgeText;
    TextView tvTitleRightText;

    public void onClickBack() {
        finish();
    }

    /**
     * Called again after login, both from loginSuccess and from a RESULT_OK result under code 270,
     * so the login check here is repeated each time.
     */
    public void onClickRecord() {
        if (FenroRenUtils.isLogin()) {
            startActivity(new Intent(this, TransactionRecordActivity.class));
        } else {
            loginRequest();
        }
    }

    /**
     * Login can finish through the listener or through an activity result carrying
     * CHECK_RECORD_NEED_LOGIN; both routes end in onClickRecord.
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
                onClickRecord();
            }

            @Override
            public void loginFail() {

            }
        }, CHECK_RECORD_NEED_LOGIN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay SDK sees every result first; when it reports that it handled one, neither the
        // base class nor the switch below sees it.
        if (XinChaoPay.handleActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_RECORD_NEED_LOGIN:
                if (resultCode == RESULT_OK) {
                    onClickRecord();
                }
                break;
            case FUCKING_SHIT_OPPO_PERMISSION:
                // On approval the SDK is initialised and a loading dialog stays up for a fixed
                // 2000 ms before doPay2 continues the payment. Any other result code closes the
                // whole screen.
                if (resultCode == RESULT_OK) {
                    showLoadingDialog();
                    try {
                        // An init failure is only printed, so the delayed doPay2 still runs.
                        XinChaoPaySDK.init(getApplication());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.delayLoad(2000L, new Utils.OnDelayListener() {
                        @Override
                        public void onDelay() {
                            dismissLoadingDialog();
                            doPay2();
                        }
                    });
                } else {
                    finish();
                }
                break;
        }
    }

    public void onClickCoupons() {
        startActivity(new Intent(this, CouponsListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated layout uses it. The
        // key is "AppDarkMode" and defaults to false, which gives the day theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_recharge_new);
        // Fills the view fields; any code that reads tvTitleTitle, rvPrice and the other views
        // depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the pay SDK's hold on this activity before the base class tears it down.
        XinChaoPay.onDestory(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        badgeGoodsId = getIntent().getIntExtra("goods_id", -1);
        goodsBadgeText = getIntent().getStringExtra("goods_badge_text");
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        adapter = new RechargePriceAdapter(this, vipPriceList, darkMode);
        adapter.setBadgeGoodsId(badgeGoodsId);
        adapter.setGoodsBadgeText(goodsBadgeText);
        tvTitleTitle.setText("我的钱包");
        tvTitleRightText.setVisibility(View.VISIBLE);
        tvTitleRightText.setText("充值记录");
        // The grid has three spans: for example, seven plans lay out as rows of 3, 3 and 1.
        rvPrice.setLayoutManager(new GridLayoutManager(this, 3));
        rvPrice.setAdapter(adapter);
        // Both requests are asynchronous and independent of each other; their results arrive later
        // in the subscribers' onNext.
        getPaymentList();
        getCouponsSummary();
        tvConditions.setText(FenroRenUtils.toDBC(getString(R.string.str_recharge_conditions)));
    }

    @Override
    protected void setListener() {
        // position indexes vipPriceList directly, so the adapter's positions must follow the
        // list's order; the button label is rebuilt from the tapped plan's price through the
        // str_recharge_price format.
        adapter.setListener(new RechargePriceAdapter.SelectVipPlanListener() {
            @Override
            public void onSelectPosition(int position) {
                tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(position).getGoods_price()));
            }
        });
    }

    private void getPaymentList() {
        dismissLoadingDialog();
        // Requests the "shell" path on the release server with query p=0 and header ver=1.
        String url = FenroRenConfig.getReleaseServer(RechargeActivity.this) + "shell";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headerParams = new HashMap<>();
        params.put("p", "0");
        headerParams.put("ver", "1");
        HttpUtils.getByMap(RechargeActivity.this, url, params, headerParams, new JsonResultSubscriber(RechargeActivity.this) {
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
                dismissLoadingDialog();
                // Only status 1 counts as success. Other statuses, and an empty parsed list, leave
                // the previous plans and the button text unchanged.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // The untyped data payload is serialised back to JSON and re-parsed so that it
                // becomes a typed VipPrice list.
                List<VipPrice> list = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), VipPrice.class);
                if (ListUtils.isEmpty(list)) {
                    return;
                }
                vipPriceList.clear();
                vipPriceList.addAll(list);
                // Preselect the badge goods if one was passed in, otherwise the default plan, else the first one
                for (int i = 0; i < vipPriceList.size(); i++) {
                    // When a badge id is present, the default flag is ignored. For goods ids [3,
                    // 5, 8], a badgeGoodsId of 5 checks index 1. A badgeGoodsId of 9 matches
                    // nothing, so the code after the loop checks index 0 even if another plan is
                    // flagged default.
                    if (badgeGoodsId >= 0) {
                        if (badgeGoodsId == vipPriceList.get(i).getGoods_id()) {
                            adapter.setCurrentCheckPosition(i);
                            adapter.notifyDataSetChanged();
                            tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(i).getGoods_price()));
                            return;
                        }
                    } else {
                        if (1 == vipPriceList.get(i).getGoods_default()) {
                            adapter.setCurrentCheckPosition(i);
                            adapter.notifyDataSetChanged();
                            tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(i).getGoods_price()));
                            return;
                        }
                    }
                }
                // This fallback is reached when the loop found no match. The list is known to be
                // non-empty here, so index 0 exists.
                tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(0).getGoods_price()));
                adapter.setCurrentCheckPosition(0);
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void getCouponsSummary() {
        // Requests the coupon statistics path with a single query pair and header ver=1; only the
        // ticket count from the reply is used.
        String url = FenroRenConfig.getUrl(this, "coupon/ticket/statics");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headerParams = new HashMap<>();
        params.put("a", "a");
        headerParams.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headerParams, new JsonResultSubscriber(this) {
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
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                // Uses the same round-trip parse. A null summary or a non-1 status leaves the
                // count text as the layout set it.
                CouponsSummary summary = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CouponsSummary.class);
                if (summary == null) {
                    return;
                }
                tvCouponsCount.setText(String.valueOf(summary.getTicket_count()));
            }
        });
    }

    @Override
    protected void onResume() {
        // onResume also runs when the user comes back from the login, record, coupon and pay
        // screens, so the balance is redrawn from whatever member is cached at that moment.
        super.onResume();
        loadMember();
    }

    /**
     * A snapshot taken in loadMember. onClickGoPay reads this field instead of asking
     * FenroRenUtils again, so it is only as fresh as the last onResume or loginSuccess.
     */
    private boolean isLogin;

    private void loadMember() {
        isLogin = FenroRenUtils.isLogin();
        loadUserData();
    }

    /**
     * The pattern gives at least one integer digit and exactly two decimals: 12.5 becomes "12.50"
     * and 0 becomes "0.00".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");

    private void loadUserData() {
        try {
            // If getMember returns null, the NullPointerException from the next line lands in the
            // catch, and the balance reads 0.00.
            Member member = BaseApplicationLike.getInstance().getMember();
            tvTotalBalance.setText(df.format(member.getShell_count_total()));
        } catch (Exception e) {
            tvTotalBalance.setText(df.format(0L));
        }
    }

    public void onClickGoPay() {
        if (!isLogin) {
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
                    // After login this only refreshes isLogin and the balance; the user has to tap
                    // pay again to continue.
                    loadMember();
                }

                @Override
                public void loginFail() {

                }
            }, LOGIN_REQUEST);
            return;
        }
        try {
            // Phone binding is required only when the member has no mobile number and is not
            // marked as other-area. A successful binding continues into doPay, while cancel or
            // failure stops the payment. An exception while reading the member skips this check
            // and falls through to doPay.
            if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                new BindPhoneDialog(this, BaseApplicationLike.getInstance().getMember(), new BindPhoneDialog.BindPhoneListener() {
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
                    public void onLoginSuccess(Map<String, String> params, Member member) {

                    }
                }).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doPay();
    }

    private void doPay() {
        // Login type 4 needs a permission prompt before the pay SDK can be used
        if(XinChaoPaySDK.getCpLoginType() == 4){
            // The result returns under code 577 in onActivityResult, which calls doPay2 only on
            // RESULT_OK.
            startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class).putExtra("permissionType", 11), FUCKING_SHIT_OPPO_PERMISSION);
        }else {
            doPay2();
        }
    }

    private void doPay2(){
        // Returns before the loading dialog appears when there are no plans or the checked
        // position is past the end; for example, with 3 plans, position 3 returns.
        if (ListUtils.isEmpty(vipPriceList)) {
            return;
        }
        if (adapter.getCurrentCheckPosition() >= vipPriceList.size()) {
            return;
        }
        final VipPrice price = vipPriceList.get(adapter.getCurrentCheckPosition());
        // From here on, each branch's callbacks are responsible for dismissing this dialog.
        showLoadingDialog();
        Member member = null;
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member == null) {
            return;
        }
        // The user id that goPay receives is read from the member at this point.
        String userId = member.getVivo();
        // There are three payment paths chosen by login type: 0 opens PayWayDialog, 5 first runs
        // an SDK login with the member id and then pays, and any other value pays through the SDK
        // directly.
        if(XinChaoPaySDK.getCpLoginType() == 0){
            new PayWayDialog(this, price, new PayWayDialog.RechargeListener() {
                @Override
                public void rechargeSuccess() {
                    // PayWayDialog carries out the payment itself; on success this screen only
                    // redraws the balance from the cached member.
                    loadMember();
                    dismissLoadingDialog();
                }

                @Override
                public void rechargeFail() {
                    dismissLoadingDialog();
                }
            }).show();
        }else if(XinChaoPaySDK.getCpLoginType() == 5) {
            try {
                // goPay starts only from onLoginSuccess; onLoginFail just hides the loading
                // dialog.
                XinChaoPaySDK.doXiaoMiLogin2(this, new XinChaoPaySDK.LoginListener() {
                    @Override
                    public void onLoginSuccess(Map<String, String> params) {
                        XinChaoPay.goPay(RechargeActivity.this, price, new PayLoader.XinChaoPayResult() {
                            @Override
                            public void onSuccess(final String orderId) {
                                // Waits 1000 ms after the SDK reports success before asking the
                                // server for the order state. checkSuccess reloads the member and
                                // shows the success toast, while checkFail only reports that the
                                // result is still pending.
                                Utils.delayLoad(1000L, new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        PayCheckLoader.checkPay(RechargeActivity.this, orderId, new PayCheckLoader.CheckPayListener() {
                                            @Override
                                            public void checkSuccess(OrderDetail orderDetail) {
                                                dismissLoadingDialog();
                                                PayCheckLoader.reloadMemberData(RechargeActivity.this, new PayCheckLoader.ReloadMemberListener() {
                                                    @Override
                                                    public void reloadSuccess(Member member) {
                                                        try {
                                                            // Stored before loadMember because loadUserData
                                                            // reads the member back through getMember to draw
                                                            // the balance.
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
                                                // The toast appears as soon as the order check
                                                // succeeds, without waiting for reloadMemberData, so
                                                // the balance may update after it.
                                                Utils.showToast(RechargeActivity.this, "支付成功");
                                            }

                                            @Override
                                            public void checkFail() {
                                                dismissLoadingDialog();
                                                Utils.showToast(RechargeActivity.this, "等待支付结果中");
                                            }
                                        }, 1);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                dismissLoadingDialog();
                                Utils.showToast(RechargeActivity.this, "支付取消");
                            }

                            @Override
                            public void onFail() {
                                dismissLoadingDialog();
                                Utils.showToast(RechargeActivity.this, "支付失败");
                            }

                            @Override
                            public void onWait() {
                                dismissLoadingDialog();
                                Utils.showToast(RechargeActivity.this, "等待支付结果中");
                            }

                            @Override
                            public void onNoTipsBack() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onBackOrderId(String s) {

                            }

                            @Override
                            public void onBindFail() {

                            }
                        }, userId, 1);
                    }

                    @Override
                    public void onLoginFail() {
                        dismissLoadingDialog();
                    }
                }, member.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This follows the same callback flow as the login type 5 branch, minus the SDK login
            // in front of it; changes to one copy need to be made in the other too.
            XinChaoPay.goPay(this, price, new PayLoader.XinChaoPayResult() {
                @Override
                public void onSuccess(final String orderId) {
                    Utils.delayLoad(1000L, new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onNext(Long aLong) {
                            PayCheckLoader.checkPay(RechargeActivity.this, orderId, new PayCheckLoader.CheckPayListener() {
                                @Override
                                public void checkSuccess(OrderDetail orderDetail) {
                                    dismissLoadingDialog();
                                    PayCheckLoader.reloadMemberData(RechargeActivity.this, new PayCheckLoader.ReloadMemberListener() {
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
                                    // The toast appears immediately, while reloadMemberData is
                                    // still running; the balance redraws only when reloadSuccess
                                    // calls loadMember.
                                    Utils.showToast(RechargeActivity.this, "支付成功");
                                }

                                @Override
                                public void checkFail() {
                                    dismissLoadingDialog();
                                    Utils.showToast(RechargeActivity.this, "等待支付结果中");
                                }
                            }, 1);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    dismissLoadingDialog();
                    Utils.showToast(RechargeActivity.this, "支付取消");
                }

                @Override
                public void onFail() {
                    dismissLoadingDialog();
                    Utils.showToast(RechargeActivity.this, "支付失败");
                }

                @Override
                public void onWait() {
                    dismissLoadingDialog();
                    Utils.showToast(RechargeActivity.this, "等待支付结果中");
                }

                @Override
                public void onNoTipsBack() {
                    // onNoTipsBack only hides the dialog and shows no toast, unlike cancel,
                    // failure and wait.
                    dismissLoadingDialog();
                }

                @Override
                public void onBackOrderId(String s) {

                }

                @Override
                public void onBindFail() {

                }
            }, userId, 1);
        }
    }

    /**
     * Message types delivered through BaseHandlerActivity are ignored by this screen.
     */
    @Override
    protected void handler(int msgType) {

    }
}
