/*
 * Lets the user switch off automatic renewal of the baby card. On view creation it binds views and
 * reads the current Member from the application, closing the host activity if there is none.
 * Otherwise it themes the views, shows either the renewal switch or an empty label depending on
 * the baby's renewal cycle, and attaches the switch listener. Turning the switch off either blocks
 * with a toast for vendors that must be cancelled elsewhere or opens a confirmation dialog that
 * calls the inherited cancelSubscribe. Paths that abandon the cancellation set the switch back to
 * checked, and a successful cancellation rereads the member and redraws the text.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class SubscribeBabyCardManageFragment extends BaseSubscribeManageFragment {


    public static SubscribeBabyCardManageFragment newInstance() {
        return new SubscribeBabyCardManageFragment();
    }

    /**
     * Current user snapshot; replaced after a successful cancellation so the redrawn views reflect
     * the new renewal state.
     */
    private Member member;

    /**
     * Assigned by the generated ViewBinder in initView; null before binding and after unbind.
     */
    RoundCornerRelativeLayout vUnsubscribeBg;
    SwitchCompat switchUnsubscribe;
    TextView switchUnsubscribeEmpty;
    TextView tvUnsubscribeTitle;
    TextView tvUnsubscribeDesc;

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        member = loadUserInfo();
        // Without a member nothing can be rendered, so the activity is closed and the listener is
        // never attached.
        if (member == null) {
            finish();
            return;
        }
        // bindView runs before setListener, so its setChecked(true) never reaches the listener.
        bindView();
        setListener();
    }

    private void bindView() {
        boolean isDark = DarkThemeUtils.isDark();
        vUnsubscribeBg.setBgColor(isDark ? getColor(R.color.c_242227) : getColor(R.color.c_FFFFFF));
        switchUnsubscribe.setTextColor(isDark ? getColor(R.color.clock_a80_FFFFFF) : getColor(R.color.c_161731));
        switchUnsubscribeEmpty.setTextColor(isDark ? getColor(R.color.clock_a80_FFFFFF) : getColor(R.color.c_161731));
        tvUnsubscribeTitle.setTextColor(isDark ? getColor(R.color.clock_a50_FFFFFF) : getColor(R.color.c_a50_161731));
        tvUnsubscribeDesc.setTextColor(isDark ? getColor(R.color.clock_a30_FFFFFF) : getColor(R.color.c_a30_161731));
        // The switch always starts on, since only the on-to-off change does anything in the
        // listener.
        switchUnsubscribe.setChecked(true);
        renderExplainText(member.getBaby());

    }

    private void renderExplainText(Member.Baby baby) {
        // Fixed explanation text: renewal is started the day before the billing period ends, and
        // renewal must be turned off at least 24 hours before then to avoid it.
        tvUnsubscribeDesc.setText("1. 如已开通宝宝卡自动续费服务，宝宝卡计费周期到期前一天，小睡眠将主动为你发起续费以延长宝宝卡有效期。" +
                "如已关闭，则不再主动发起续费。\n\n2. 如需关闭自动续费服务，请在计费周期到期之前，至少提前24小时关闭，否则会自动续费哦。");
        // Shared by the null-baby and cycle 0 cases: shows the plain label and hides the switch.
        Runnable emptyAction = new Runnable() {
            @Override
            public void run() {
                switchUnsubscribeEmpty.setVisibility(View.VISIBLE);
                switchUnsubscribe.setVisibility(View.GONE);
            }
        };
        if (baby == null) {
            emptyAction.run();
        } else {
            String title;
            // Cycles 1 to 4 pick a monthly, quarterly, yearly or daily title, and any other
            // nonzero value gets a generic title. Every case sets both visibilities, so a redraw
            // after cancellation can move between the empty label and the switch in either
            // direction.
            switch (baby.getAuto_renew_cycle()) {
                case 0:
                    emptyAction.run();
                    break;
                case 1:
                    title = "小睡眠宝宝卡包月自动续费";
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText(title);
                    break;
                case 2:
                    title = "小睡眠宝宝卡包季自动续费";
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText(title);
                    break;
                case 3:
                    title = "小睡眠宝宝卡包年自动续费";
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText(title);
                    break;
                case 4:
                    title = "小睡眠宝宝卡包天自动续费";
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText(title);
                    break;
                default:
                    title = "小睡眠宝宝卡自动续费";
                    switchUnsubscribeEmpty.setVisibility(View.GONE);
                    switchUnsubscribe.setVisibility(View.VISIBLE);
                    switchUnsubscribe.setText(title);
                    break;
            }
        }
    }

    private void setListener() {
        switchUnsubscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the off change acts; the setChecked(true) calls that revert the switch
                // re-enter this listener with isChecked true and fall through.
                if (!isChecked) {
                    Member.Baby baby = member.getBaby();
                    if (baby == null) return;
                    int auto_renew_vendor_id = baby.getAuto_renew_vendor_id();
                    // Vendor 3 outside the matching channel, and vendor 6 in any channel, cannot
                    // be cancelled from this screen: a toast says where to cancel and the switch
                    // is turned back on.
                    if (auto_renew_vendor_id == 3 && !ChannelHelper.isHuawei()) {
                        Utils.showToast(getContext(), "请在华为应用市场下载的小睡眠中取消续费");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }
                    if(auto_renew_vendor_id==6){
                        Utils.showToast(getContext(), "请在苹果App Store中取消连续订阅");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }
                    // All other vendors go on to the confirmation dialog.
                    doCancel();
                }
            }
        });
    }

    private void doCancel() {
        Member.Baby baby = member.getBaby();
        if (baby == null) return;
        // The dialog title comes from the inherited getTitle for the baby's renewal cycle.
        DialogUtils.INSTANCE.showTitleAlertDialog(getContext(), getTitle(baby.getAuto_renew_cycle()),
                "关闭后不再享受续费优惠，再次购买可能会以较高价格续费", "放弃优惠", "我再想想", true, true, new TitleTextAlertDialog.OnCancelOrSureListener() {
                    // cancel() starts the cancellation request through the inherited
                    // cancelSubscribe; sure() abandons it and turns the switch back on.
                    @Override
                    public void cancel() {
                        //发起取消请求
                        cancelSubscribe(3, new BaseSubscribeManageFragment.UnSubscribeListener() {
                            @Override
                            public void onFail(String msg) {
                                Utils.showToast(getContext(), msg);
                                // Failure turns the switch back on so it keeps showing renewal as
                                // active.
                                switchUnsubscribe.setChecked(true);
                            }

                            @Override
                            public void onSuccess() {
                                ToastManager.show(new TopTextToast("已关闭宝宝卡续费服务"));
                                // A plain string event is posted on the bus, then the member is
                                // reread and, if present, the switch or empty label is redrawn
                                // from its baby data.
                                OttoBus.getInstance().post("reload.user.data");
                                member = loadUserInfo();
                                if (member != null) {
                                    renderExplainText(member.getBaby());
                                }
                            }
                        });
                    }

                    @Override
                    public void sure() {
                        switchUnsubscribe.setChecked(true);
                    }
                });
    }

    private Member loadUserInfo() {
        // Any exception while reading the application member is logged and treated as no member,
        // which initView handles by closing the activity.
        Member member = null;
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return member;
    }

    private void finish() {
        FragmentActivity activity = getActivity();
        // The fragment may already be detached, in which case there is no activity to close.
        if (activity == null) return;
        activity.finish();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.fragment_subscribe_baby_card_manage;
    }


    private int getColor(@ColorRes int colorResId) {
        Context context = getContext();
        // Falls back to the application context when the fragment has no context, so color lookups
        // still work while detached.
        if (context == null) {
            context = ContextUtils.getApp();
        }
        return context.getResources().getColor(colorResId);
    }
}
