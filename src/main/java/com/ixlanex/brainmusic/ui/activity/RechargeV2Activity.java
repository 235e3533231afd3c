/*
 * Shows a recharge screen that lists price options in a grid, shows the user's avatar, name and
 * total balance, and starts payment for the selected option. onCreate builds the views, then
 * getPaymentList fills vipPriceList and picks the preselected item. loadMember/loadUserData redraw
 * the user block on create, on resume, after login and after a payment result. Paying needs a
 * logged-in user: otherwise LoginUtils.doLogin runs with a request code, and onActivityResult
 * retries the pay or record action when login returns RESULT_OK. doPay either opens a PayWayDialog
 * or, on the Huawei channel, calls CoPayManager; the pay result comes back to onActivityResult,
 * which reloads member data and animates the new balance.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.fenroren.commonlib.view.NumView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RechargeV2PriceAdapter;
import com.ixlanex.brainmusic.api.RechargeApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.copaylib.CoPayManager;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.pay.PayWayDialog;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.NumAnimUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeV2Activity extends BaseActivity {
    private static final int LOGIN_REQUEST_AND_PAY = 903;//点击充值，没登陆则登陆后充值
    private static final int CHECK_RECORD_NEED_LOGIN = 270;//点击查看记录时没有登录
    private View cardView;
    private RecyclerView rvPrice;
    private RechargeV2PriceAdapter adapter;
    /**
     * The adapter receives this same list instance, so getPaymentList changes it in place and then
     * notifies the adapter instead of creating a new list.
     */
    private List<VipPrice> vipPriceList = new ArrayList<>();
    private TextView tvGoJoinVip;
    private View rootView;
    private ImageView coverImageView;

    private ImageView avatarImageView;
    private TextView tvUserName;
    private TextView tvBalance;
    private NumView tvTotalBalance;
    private TextView tvChooseRecharge;
    private TextView tvConditions;
    private RoundCornerRelativeLayout rechargeRecordRoundCornerRelativeLayout;
    private ImageView avatarShadowImageView;
    private View topTitleView;
    private boolean isDark;
    /**
     * Goods id from the "goods_id" extra, or -1 when absent; -1 makes getPaymentList fall back to
     * the item flagged as default.
     */
    private int badgeGoodsId;
    private String goodsBadgeText;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_recharge_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isDark is read once here, before initView, and every colour, alpha and resource choice
        // below uses this value; this class never checks the theme again.
        isDark = DarkThemeUtils.isDark();
        topTitleView = findViewById(R.id.rl_title);
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, topTitleView);
        StatusBarUtils.statusBarLightMode(this, !isDark);
        // initView must run before getPaymentList, because the payment callback writes into
        // adapter and tvGoJoinVip, which initView creates.
        initView();
        getPaymentList();
    }

    private void initView() {
        coverImageView = findViewById(R.id.iv_cover);
        rootView = findViewById(R.id.rl_root);
        cardView = findViewById(R.id.rl_card);
        rvPrice = findViewById(R.id.rv_price);
        tvGoJoinVip = findViewById(R.id.tv_value);
        tvUserName = findViewById(R.id.tv_user_name);
        tvBalance = findViewById(R.id.tv_balance);
        tvTotalBalance = findViewById(R.id.tv_total_balance);
        tvChooseRecharge = findViewById(R.id.tv_choose_recharge);
        tvConditions = findViewById(R.id.tv_note);
        avatarImageView = findViewById(R.id.iv_avatar);
        avatarShadowImageView = findViewById(R.id.iv_shadow);
        rechargeRecordRoundCornerRelativeLayout = findViewById(R.id.rcrl_record);

        findViewById(R.id.itv_back).setOnClickListener(view -> finish());

        // The login area only opens the quick-login route when the user is logged out; the user
        // block is redrawn by onResume when the user comes back.
        findViewById(R.id.ll_go_login).setOnClickListener(v -> {
            if (!UserInfoRepository.instance().isLogin()) {
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation();
            }
        });

        View btnPay = findViewById(R.id.rcrl_go_pay);
        btnPay.setAlpha(isDark ? 0.8f : 1f);
        btnPay.setOnClickListener(view -> onClickGoPay());

        rootView.setBackgroundResource(isDark ? R.drawable.shape_recharge_dark_bg : R.drawable.shape_recharge_light_bg);
        cardView.setBackgroundResource(isDark ? R.mipmap.ic_recharge_dark : R.mipmap.ic_recharge_light);
        Glide.with(this).load(isDark ? R.mipmap.ic_recharge_cover_dark : R.mipmap.ic_recharge_cover).centerCrop().into(coverImageView);
        rechargeRecordRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#15CBD1E1" : "#E7ECFF"));

        tvGoJoinVip.setAlpha(isDark ? 0.7f : 1f);
        tvBalance.setAlpha(isDark ? 0.3f : 0.4f);
        tvChooseRecharge.setAlpha(isDark ? 0.3f : 0.8f);
        tvTotalBalance.setAlpha(isDark ? 0.6f : 1f);
        tvTotalBalance.setTextSize(44);
        badgeGoodsId = getIntent().getIntExtra("goods_id", -1);
        goodsBadgeText = getIntent().getStringExtra("goods_badge_text");

        adapter = new RechargeV2PriceAdapter(this, vipPriceList, isDark);
        adapter.setBadgeGoodsId(badgeGoodsId);
        adapter.setGoodsBadgeText(goodsBadgeText);
        // When an item is tapped, the adapter reports its position, and the pay button text is
        // rebuilt from that item's price through the str_recharge_price format.
        adapter.setListener(position -> tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(position).getGoods_price())));
        // Fold devices get six grid columns, all others three.
        rvPrice.setLayoutManager(new GridLayoutManager(this, ExtensionCommon.isFoldDevice(this) ? 6 : 3));
        rvPrice.setAdapter(adapter);
        tvConditions.setText(FenroRenUtils.toDBC(getString(R.string.str_recharge_conditions)));

        rechargeRecordRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRecord();
            }
        });

        // First draw of the user block, without animation.
        loadMember(false);
    }


    /**
     * The record page requires login; when logged out, loginRequest passes CHECK_RECORD_NEED_LOGIN
     * so that onActivityResult can open the record page after a successful login.
     */
    public void onClickRecord() {
        if (FenroRenUtils.isLogin()) {
            ARouter.getInstance()
                    .build("/activity/TransactionRecordV2Activity")
                    .navigation();
        } else {
            loginRequest();
        }
    }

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
                // loginSuccess only refreshes the user block; reopening the record page is left to
                // onActivityResult.
                loadMember(false);
            }

            @Override
            public void loginFail() {

            }
        }, CHECK_RECORD_NEED_LOGIN);
    }

    /**
     * Same login-first pattern as onClickRecord: with LOGIN_REQUEST_AND_PAY, onActivityResult
     * calls this method again on RESULT_OK, the login check then passes and doPay runs.
     */
    public void onClickGoPay() {
        if (!UserInfoRepository.instance().isLogin()) {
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
                    loadMember(false);
                }

                @Override
                public void loginFail() {

                }
            }, LOGIN_REQUEST_AND_PAY);
            // Returning here keeps doPay from running without a logged-in user.
            return;
        }
        doPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a pay dialog that may still be showing, so it does not outlive the activity.
        dismissPayDialog();
    }

    private void getPaymentList() {
        dismissLoadingDialog();
        CoHttp.api(RechargeApi.class).getPaymentList().call(this, new CoCallBack<List<VipPrice>>() {
            @Override
            public void onSuccess(List<VipPrice> data) {
                vipPriceList.clear();
                vipPriceList.addAll(data);

                // Selection rule: when badgeGoodsId is 0 or more, the item with that goods id is
                // chosen; otherwise the first item with goods_default 1 is chosen. break stops at
                // the first match, before the fallback check.
                for (int i = 0; i < vipPriceList.size(); i++) {
                    if (badgeGoodsId >= 0) {
                        if (badgeGoodsId == vipPriceList.get(i).getGoods_id()) {
                            adapter.setCurrentCheckPosition(i);
                            adapter.notifyDataSetChanged();
                            tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(i).getGoods_price()));
                            break;
                        }
                    } else {
                        if (1 == vipPriceList.get(i).getGoods_default()) {
                            adapter.setCurrentCheckPosition(i);
                            adapter.notifyDataSetChanged();
                            tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(i).getGoods_price()));
                            break;
                        }
                    }

                    // no matching goods: fall back to the first one
                    if (i == vipPriceList.size() - 1) {
                        // Example: with three items and badgeGoodsId 7 matching none, i = 0 and 1
                        // do nothing, and at i = 2 position 0 is selected and its price shown. An
                        // empty response never enters the loop, so nothing is selected and the
                        // button text stays unchanged.
                        tvGoJoinVip.setText(getString(R.string.str_recharge_price, vipPriceList.get(0).getGoods_price()));
                        adapter.setCurrentCheckPosition(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onCache(List<VipPrice> data) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void doPay() {
        // An empty list, or a selected position past the end of the list, turns the tap into a
        // no-op.
        if (ListUtils.isEmpty(vipPriceList)) {
            return;
        }
        if (adapter.getCurrentCheckPosition() >= vipPriceList.size()) {
            return;
        }
        VipPrice currentGoods = vipPriceList.get(adapter.getCurrentCheckPosition());
        Member member = null;
        // getMember may throw; the exception is only printed and then treated like a missing
        // member, which ends the pay flow without feedback.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (member == null) {
            return;
        }
        // Non-Huawei channels let the user pick a payment way in PayWayDialog, kept in
        // payWayDialog so it can be dismissed later; the Huawei channel goes straight to
        // CoPayManager with the goods id and the current user id.
        if (!ChannelHelper.isHuawei()) {
            payWayDialog = new PayWayDialog(this, currentGoods, null);
            payWayDialog.show();
        } else {
            //华为
            CoPayManager.startCoPay(this, new CoPayInfo.Builder()
                    .setFunc_id(currentGoods.getGoods_id())
                    .setFunc_type(FuncTypeUtils.FUNC_TYPE_PAY)
                    .setPay_platform(3)
                    .setUid(UserInfoRepository.instance().getUserId())
                    .build());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_RECORD_NEED_LOGIN:
                // In the record flow the user block is refreshed whether or not login succeeded;
                // only RESULT_OK reopens the record page.
                if (RESULT_OK == resultCode) {
                    onClickRecord();
                }
                loadMember(false);
                break;
            case LOGIN_REQUEST_AND_PAY:
                // In the pay flow the member is reloaded before the retry, so the user block
                // already shows the logged-in account when payment starts.
                loadMember(false);
                if (resultCode == RESULT_OK) {
                    onClickGoPay();
                }
                break;
            case 52068:
                // Results under 52068 carry a PAY_RESULT extra: 1 counts as success, and any other
                // value, including -1 when the extra is missing, shows the failure toast. A null
                // Intent shows nothing but still closes the dialog.
                if (data != null) {
                    if (1 == data.getIntExtra("PAY_RESULT", -1)) {
                        // The success toast is skipped when IS_REMEDIAL_ORDER is true; member data
                        // is reloaded either way.
                        if (!data.getBooleanExtra("IS_REMEDIAL_ORDER", false)) {
                            ToastManager.show(new VerticalImgTextToast(R.mipmap.ic_login_success, "充值成功"));
                        }
                        PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
                            @Override
                            public void reloadSuccess(Member member) {
                                // The vip and sound flags are read before the new member is saved
                                // and read again after, so updateMusicQualityConfig gets the
                                // earlier pair first and the later pair second.
                                boolean isVip = UserInfoRepository.instance().isVip();
                                boolean isSound = UserInfoRepository.instance().getIsSound();
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                                MusicConfigUtils.updateMusicQualityConfig(isVip, isSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                                // true animates the balance up to the reloaded total instead of
                                // setting it at once.
                                loadUserData(true);
                            }

                            @Override
                            public void reloadFail() {

                            }
                        });
                    } else {
                        ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "充值失败，已取消充值"));
                    }
                }
                // Runs for every 52068 result, success or not.
                dismissPayDialog();
                break;
        }
    }

    /**
     * Only forwards to loadUserData.
     */
    private void loadMember(boolean anim) {
        loadUserData(anim);
    }

    private void loadUserData(boolean anim) {
        avatarShadowImageView.setImageResource(isDark ? R.mipmap.ic_recharge_avatar_shadow_dark : R.mipmap.ic_recharge_avatar_shadow);
        // Logged-in users get their round avatar and name; logged-out users get a theme-specific
        // placeholder and the login prompt text.
        if (UserInfoRepository.instance().isLogin()) {
            ImgUtils.loadCircle(this, avatarImageView, UserInfoRepository.instance().avatar());
            tvUserName.setText(UserInfoRepository.instance().name());
        } else {
            avatarImageView.setImageResource(isDark ? R.mipmap.ic_recharge_avatar_dark : R.mipmap.ic_recharge_avatar);
            tvUserName.setText("登录账号");
        }
        tvTotalBalance.setTextColor(Color.parseColor(isDark ? "#FFFFFF" : "#161731"));
        // The balance comes from the cached Member's shell_count_total: NumAnimUtils animates it
        // when anim is true, otherwise it is set directly. A missing member or any exception shows
        // 0.
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            if (member != null) {
                if (anim) {
                    NumAnimUtils.startAnim(tvTotalBalance, member.getShell_count_total());
                } else {
                    tvTotalBalance.setNum(member.getShell_count_total());
                }
            } else {
                tvTotalBalance.setNum(0f);
            }
        } catch (Exception e) {
            tvTotalBalance.setNum(0f);
        }
    }

    private void dismissPayDialog() {
        if (payWayDialog != null && payWayDialog.isShowing()) {
            payWayDialog.dismiss();
        }
    }

    /**
     * Stays null on the Huawei path, and dismissPayDialog checks for that.
     */
    private PayWayDialog payWayDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the user block each time the screen returns to the foreground, for example after
        // the quick-login route opened from the login area.
        loadMember(false);
    }
}
