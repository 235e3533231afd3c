/*
 * Shows the logged-in member's auto-renewal state and lets them try to cancel it. onCreate picks
 * the theme and binds the views. initView loads the member and chooses which controls and
 * description to show from the renewal cycle and vendor id. setListener sends cancel attempts from
 * the cancel layout and the switch through vendor and login-type checks into doCancel, which opens
 * UnSubscribeDialog and reacts to its result. initView assigns the member field, and the listeners
 * and doCancel read it. Every refused, dismissed or failed cancel sets the switch back to checked.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.ixlanex.brainmusic.view.UnSubscribeDialog;

public class CancelVipSubscribeActivity extends BaseHandlerActivity {
    /**
     * Read from shared preferences in onCreate. It only decides which theme is applied.
     */
    private boolean darkMode = false;
    /**
     * Request code for the permission dialog started in initView. onActivityResult matches it to
     * recognise that dialog's result.
     */
    private static final int FUCKING_SHIT_OPPO_PERMISSION = 334;

    @Override
    protected void handler(int what) {

    }

    /**
     * All of these fields are filled by the generated binder during ButterKnife.bind. They are
     * null before that call and after unbind.
     */
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    SwitchCompat switchUnsubscribe;
    TextView tvUnsubscribeDesc;
    TextView switchUnsubscribeEmpty;
    RoundCornerRelativeLayout layoutCancelSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views use it. When the
        // preference is missing it defaults to false, which gives the day theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_cancel_vip_subscribe);
        // Binding has to follow setContentView, because the required lookups search the layout
        // that was just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission dialog's result is handled here. Other request codes go no further
        // than super.
        if (requestCode == FUCKING_SHIT_OPPO_PERMISSION) {
            // -1 equals Activity.RESULT_OK. On success the payment SDK is initialised, and any
            // exception is only logged. Any other result closes the screen.
            if (resultCode == -1) {
                try {
                    XinChaoPaySDK.init(getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void initView() {
        // When the login type is 4, the permission dialog is started with types 12 and 14.
        // startActivityForResult returns at once, so the rest of initView still runs, and the
        // outcome arrives later in onActivityResult.
        if (XinChaoPaySDK.getCpLoginType() == 4) {
            startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class).putExtra("permissionTypes", new int[]{12, 14}), FUCKING_SHIT_OPPO_PERMISSION);
        }
        StatusBarUtils.statusBarLightMode(this, true);
        StatusBarUtil.setTranslucent(this, 0);
        // The switch starts checked. Its listener acts only when it turns unchecked, so switching
        // it off is the cancel gesture.
        switchUnsubscribe.setChecked(true);
        tvTitleTitle.setText("管理续费");
        try {
            // If loading the member throws or returns null, the screen closes and returns before
            // any view is configured.
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        if(member==null){
            finish();
            return;
        }
        int auto_renew_vendor_id = member.getAuto_renew_vendor_id();
        int auto_renew_cycle = member.getAuto_renew_cycle();
        // Cycle 0 hides both the switch and the cancel layout and shows the plain label. Cycles 1
        // to 4 show the plain label and the cancel layout when the vendor id is 9, and the switch
        // otherwise. Any other cycle leaves the inflated defaults. For example, cycle 2 with
        // vendor 9 shows the label with its quarterly text and the cancel layout, and hides the
        // switch.
        switch (auto_renew_cycle) {
            case 0:
                layoutCancelSubscribe.setVisibility(View.GONE);
                switchUnsubscribeEmpty.setVisibility(View.VISIBLE);
                switchUnsubscribe.setVisibility(View.GONE);
                tvUnsubscribeDesc.setText("服务说明：\n·如已开通会员自动续费，会员计费周期到期前一天主动为您发起续费，自动延长会员有效期，如关闭则不再主动发起续费。\n·如未在计费周期到期前至少24小时前取消自动续费功能，将会自动续订及扣款。");
                break;
            case 1:
                if (auto_renew_vendor_id == 9) {
                    switchUnsubscribeEmpty.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setText("已开通会员包月自动续费");
                    layoutCancelSubscribe.setVisibility(View.VISIBLE);
                } else {
                    layoutCancelSubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText("小睡眠会员包月自动续费");
                }
                // The extra sentence about applying to cancel is appended only for vendor 9, which
                // is the same case that shows the cancel layout.
                tvUnsubscribeDesc.setText("服务说明：" + " \n" +
                        "·会员续费24元/月，会员计费周期到期前1天主动为您发起续费，自动延长一个月有效期，如关闭则不再主动发起续费。\n" +
                        "·如未在计费周期到期前至少24小时前取消自动续费功能，将会自动续订及扣款。" +
                        (auto_renew_vendor_id == 9 ? "\n·点击申请取消续费，将尽快为你完成取消流程，请耐心等待短信通知。" : ""));
                break;
            case 2:
                if (auto_renew_vendor_id == 9) {
                    switchUnsubscribeEmpty.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setText("已开通会员包季自动续费");
                    layoutCancelSubscribe.setVisibility(View.VISIBLE);
                } else {
                    layoutCancelSubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText("小睡眠会员包季自动续费");
                }
                tvUnsubscribeDesc.setText("服务说明：\n" +
                        "·会员续费70元/季，会员计费周期到期前1天主动为您发起续费，自动延长一个季有效期，如关闭则不再主动发起续费。\n" +
                        "·如未在计费周期到期前至少24小时前取消自动续费功能，将会自动续订及扣款。" +
                        (auto_renew_vendor_id == 9 ? "\n·点击申请取消续费，将尽快为你完成取消流程，请耐心等待短信通知。" : ""));
                break;
            case 3:
                if (auto_renew_vendor_id == 9) {
                    switchUnsubscribeEmpty.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setText("已开通会员包年自动续费");
                    layoutCancelSubscribe.setVisibility(View.VISIBLE);
                } else {
                    layoutCancelSubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText("小睡眠会员包年自动续费");
                }
                tvUnsubscribeDesc.setText("服务说明：" + " \n" +
                        "·会员续费198元/年，会员计费周期到期前1天主动为您发起续费，自动延长一年有效期，如关闭则不再主动发起续费。\n" +
                        "·如未在计费周期到期前至少24小时前取消自动续费功能，将会自动续订及扣款。" +
                        (auto_renew_vendor_id == 9 ? "\n·点击申请取消续费，将尽快为你完成取消流程，请耐心等待短信通知。" : ""));
                break;
            case 4:
                if (auto_renew_vendor_id == 9) {
                    switchUnsubscribeEmpty.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setText("已开通会员包天自动续费");
                    layoutCancelSubscribe.setVisibility(View.VISIBLE);
                } else {
                    layoutCancelSubscribe.setVisibility(View.GONE);
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText("小睡眠会员包天自动续费");
                }
                tvUnsubscribeDesc.setText("服务说明：" + " \n" +
                        "·会员续费1元/天，会员计费周期到期前1天主动为您发起续费，自动延长天有效期，如关闭则不再主动发起续费。\n" +
                        "·如未在计费周期到期前至少24小时前取消自动续费功能，将会自动续订及扣款。" +
                        (auto_renew_vendor_id == 9 ? "\n·点击申请取消续费，将尽快为你完成取消流程，请耐心等待短信通知。" : ""));
                break;
        }
    }

    /**
     * Assigned in initView. The click listener, the switch listener and doCancel all read it
     * without a null check.
     */
    private Member member;

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so a logout made on another screen closes this one when
        // the user returns.
        if (!FenroRenUtils.isLogin()) {
            finish();
        }
    }

    @Override
    protected void setListener() {
        // Tapping the cancel layout does nothing when the cycle is 0. Vendor 9 is refused with a
        // toast unless the login type is 5. Every other case goes to doCancel.
        layoutCancelSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (member.getAuto_renew_cycle() == 0) {
                    return;
                }
                if (member.getAuto_renew_vendor_id() == 9 && XinChaoPaySDK.getCpLoginType() != 5) {
                    Utils.showToast(CancelVipSubscribeActivity.this, "请在小米应用市场下载的小睡眠中取消续费");
                    switchUnsubscribe.setChecked(true);
                    return;
                }
                doCancel();
            }
        });
        // Only a change to unchecked is acted on. Each refusal shows a toast and re-checks the
        // switch. That re-check fires this listener again with b true, which is ignored. The rules
        // are: vendor 3 needs login type 1, vendor 9 needs 5, vendor 8 needs 4, and vendor 6 is
        // always refused. For example, vendor 8 with login type 2 shows the toast and turns the
        // switch back on.
        switchUnsubscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    int vendor_id = member.getAuto_renew_vendor_id();
                    if (vendor_id == 3 && XinChaoPaySDK.getCpLoginType() != 1) {
                        Utils.showToast(CancelVipSubscribeActivity.this, "请在华为应用市场下载的小睡眠中取消续费");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }
                    if (vendor_id == 9 && XinChaoPaySDK.getCpLoginType() != 5) {
                        Utils.showToast(CancelVipSubscribeActivity.this, "请在小米应用市场下载的小睡眠中取消续费");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }
                    if (vendor_id == 8 && XinChaoPaySDK.getCpLoginType() != 4) {
                        Utils.showToast(CancelVipSubscribeActivity.this, "请在OPPO软件商店下载的小睡眠中取消续费");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }
                    if (vendor_id == 6) {
                        Utils.showToast(CancelVipSubscribeActivity.this, "请在苹果App Store中取消连续订阅");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }
                    doCancel();
                }
            }
        });
    }

    private void doCancel() {
        // Read once into a local variable so the anonymous listener below can capture it for the
        // success toasts.
        int vendor_id = member.getAuto_renew_vendor_id();
        // The dialog receives the listener and the current renewal cycle. Its callbacks decide
        // what this screen does next.
        new UnSubscribeDialog(this, new UnSubscribeDialog.UnSubscribeListener() {
            @Override
            public void onCancel() {
                // Dismissing the dialog turns the switch back on, so it still shows renewal as
                // active.
                switchUnsubscribe.setChecked(true);
            }

            @Override
            public void onSuccess() {
                // The cycle is read from member again to pick the toast. Vendor 9 gets a "request
                // submitted" message and other vendors get a "cancelled" message. A cycle outside
                // 1 to 4 shows no toast, but the screen still closes.
                int auto_renew_cycle = member.getAuto_renew_cycle();
                switch (auto_renew_cycle) {
                    case 1:
                        if (vendor_id == 9) {
                            Utils.showToast(CancelVipSubscribeActivity.this, "已提交申请，请耐心等待");
                        } else {
                            Utils.showToast(CancelVipSubscribeActivity.this, "取消连续包月成功");
                        }
                        break;
                    case 2:
                        if (vendor_id == 9) {
                            Utils.showToast(CancelVipSubscribeActivity.this, "已提交申请，请耐心等待");
                        } else {
                            Utils.showToast(CancelVipSubscribeActivity.this, "取消连续包季成功");
                        }
                        break;
                    case 3:
                        if (vendor_id == 9) {
                            Utils.showToast(CancelVipSubscribeActivity.this, "已提交申请，请耐心等待");
                        } else {
                            Utils.showToast(CancelVipSubscribeActivity.this, "取消连续包年成功");
                        }
                        break;
                    case 4:
                        if (vendor_id == 9) {
                            Utils.showToast(CancelVipSubscribeActivity.this, "已提交申请，请耐心等待");
                        } else {
                            Utils.showToast(CancelVipSubscribeActivity.this, "取消连续包天成功");
                        }
                        break;
                }
                finish();
            }

            @Override
            public void onFail(String info) {
                // On failure the dialog's message is shown as given, and the switch is restored to
                // checked.
                Utils.showToast(CancelVipSubscribeActivity.this, info);
                switchUnsubscribe.setChecked(true);
            }

            @Override
            public void onFailOppo(String info, int ret) {
                // Same as onFail, except the returned code is appended to the message after an
                // "error code" label.
                Utils.showToast(CancelVipSubscribeActivity.this, info + "错误码：" + ret);
                switchUnsubscribe.setChecked(true);
            }
        }, member.getAuto_renew_cycle()).show();
    }

    /**
     * The generated binder calls this method from the back view's debounced click listener.
     */
    public void onClickFinish() {
        finish();
    }
}
