/*
 * Shows the sound card auto-renewal state and lets the user switch it off. initView binds the
 * views and loads the member. With no member it closes the host activity; otherwise it themes the
 * views, renders the renewal state and only then attaches the switch listener. Turning the switch
 * off goes through vendor checks and a confirmation dialog before the inherited cancelSubscribe
 * runs, and each path that falls short of success puts the switch back on.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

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

public class SubscribeSoundCardManageFragment extends BaseSubscribeManageFragment {
    public static SubscribeSoundCardManageFragment newInstance() {
        return new SubscribeSoundCardManageFragment();
    }

    /**
     * Current user snapshot, set in initView and replaced after a successful cancel; the listener
     * and doCancel read renewal data from it.
     */
    private Member member;
    RoundCornerRelativeLayout vUnsubscribeBg;
    SwitchCompat switchUnsubscribe;
    TextView switchUnsubscribeEmpty;
    TextView tvUnsubscribeTitle;
    TextView tvUnsubscribeDesc;

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        member = loadUserInfo();
        if (member == null) {
            finish();
            return;
        }

        // bindView checks the switch before setListener registers the listener, so that initial
        // setChecked(true) does not start the cancel flow.
        bindView();
        setListener();
    }

    private void bindView(){
        boolean isDark = DarkThemeUtils.isDark();
        vUnsubscribeBg.setBgColor(isDark ? getColor(R.color.c_242227) : getColor(R.color.c_FFFFFF));
        switchUnsubscribe.setTextColor(isDark ? getColor(R.color.clock_a80_FFFFFF) : getColor(R.color.c_161731));
        switchUnsubscribeEmpty.setTextColor(isDark ? getColor(R.color.clock_a80_FFFFFF) : getColor(R.color.c_161731));
        tvUnsubscribeTitle.setTextColor(isDark ?  getColor(R.color.clock_a50_FFFFFF) : getColor(R.color.c_a50_161731));
        tvUnsubscribeDesc.setTextColor(isDark ? getColor(R.color.clock_a30_FFFFFF) : getColor(R.color.c_a30_161731));

        // The switch starts on, standing for an active renewal; renderExplainText then decides
        // whether the switch or the empty label is visible.
        switchUnsubscribe.setChecked(true);
        renderExplainText(member.getSound());
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.fragment_subscribe_sound_card_manage;
    }

    /**
     * Sets the fixed explanation text and chooses between the titled switch and the empty label. A
     * null sound record or a cycle of 0 shows the label and hides the switch.
     */
    private void renderExplainText(Member.Sound svipInfo) {
        tvUnsubscribeDesc.setText("1. 如已开通声音卡自动续费服务，声音卡计费周期到期前一天，小睡眠将主动为你发起续费以延长会员有效期。如已关闭，则不再主动发起续费。\n" +
                "\n" +
                "2. 如需关闭自动续费服务，请在计费周期到期之前，至少提前24小时关闭，否则会自动续费哦。");

        Runnable empty = new Runnable() {
            @Override
            public void run() {
                switchUnsubscribeEmpty.setVisibility(View.VISIBLE);
                switchUnsubscribe.setVisibility(View.GONE);
            }
        };

        if (svipInfo == null) {
            empty.run();
            return;
        }
        int auto_renew_cycle = svipInfo.getAuto_renew_cycle();
        if (auto_renew_cycle == 0) {
            empty.run();
        } else {
            String title = "";
            // Picks the switch title from the cycle: 1 monthly, 2 quarterly, 3 yearly and 4 daily,
            // going by the title strings, with any other nonzero value getting the generic title.
            // For example, cycle 3 gives the yearly title, with the switch visible and the label
            // gone.
            switch (auto_renew_cycle) {
                case 1:
                    title = "小睡眠声音卡包月自动续费";
                    break;
                case 2:
                    title = "小睡眠声音卡包季自动续费";
                    break;
                case 3:
                    title = "小睡眠声音卡包年自动续费";
                    break;
                case 4:
                    title = "小睡眠声音卡包天自动续费";
                    break;
                default:
                    title = "小睡眠声音卡自动续费";
                    break;
            }
            switchUnsubscribeEmpty.setVisibility(View.GONE);
            switchUnsubscribe.setVisibility(View.VISIBLE);
            switchUnsubscribe.setText(title);
        }
    }

    private void setListener() {
        // Only a change to off does anything; the setChecked(true) calls that undo a blocked
        // cancel come back here with isChecked true and fall through.
        switchUnsubscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    Member.Sound svipInfo = member.getSound();
                    // Without a sound record there is nothing to cancel, and the switch is left
                    // off.
                    if (svipInfo == null) return;
                    int auto_renew_vendor_id = svipInfo.getAuto_renew_vendor_id();
                    // Vendor 3 can be cancelled here only when ChannelHelper's channel check
                    // passes, and vendor 6 never can; both show a toast naming where to cancel and
                    // restore the switch.
                    if (auto_renew_vendor_id == 3 && !ChannelHelper.isHuawei()) {
                        Utils.showToast(getContext(), "请在华为应用市场下载的小睡眠中取消续费");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }

                    if (auto_renew_vendor_id == 6) {
                        Utils.showToast(getContext(), "请在苹果App Store中取消连续订阅");
                        switchUnsubscribe.setChecked(true);
                        return;
                    }

                    doCancel();
                }
            }
        });
    }

    private void doCancel() {
        Member.Sound svipInfo = member.getSound();
        if (svipInfo == null) return;
        String confirm = getTitle(svipInfo.getAuto_renew_cycle());
        DialogUtils.INSTANCE.showTitleAlertDialog(getContext(),
                confirm,
                "关闭后不再享受续费优惠，再次购买可能会以较高价格续费",
                "放弃优惠",
                "我再想想",
                false,
                true,
                new TitleTextAlertDialog.OnCancelOrSureListener() {
                    // cancel() is the branch that sends the request, passing code 2; sure()
                    // abandons it.
                    @Override
                    public void cancel() {
                        cancelSubscribe(2, new UnSubscribeListener() {
                            @Override
                            public void onFail(String message) {
                                // The failure message is toasted and the switch restored, so it
                                // keeps matching the renewal that is still active.
                                Utils.showToast(getContext(), message);
                                switchUnsubscribe.setChecked(true);
                            }

                            @Override
                            public void onSuccess() {
                                ToastManager.show(new TopTextToast("已关闭声音卡续费服务"));
                                // Posts the reload event to other subscribers, then rereads the
                                // member here; if the new sound record is null or has cycle 0,
                                // renderExplainText hides the switch and shows the empty label.
                                OttoBus.getInstance().post("reload.user.data");
                                member = loadUserInfo();
                                if (member != null) {
                                    renderExplainText(member.getSound());
                                }
                            }

                        });
                    }

                    @Override
                    public void sure() {
                        // Backing out leaves the renewal on, so the switch goes back to checked.
                        switchUnsubscribe.setChecked(true);
                    }
                }
        );
    }

    /**
     * Any exception from the application object is printed and turned into null, so callers treat
     * a failed load the same as having no member.
     */
    private Member loadUserInfo() {
        Member userInfo = null;
        try {
            userInfo = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    private void finish() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.finish();
    }

    /**
     * Falls back to the application context when the fragment has none, so colors still resolve
     * while the fragment is detached.
     */
    private int getColor(int color) {
        Context context = getContext();
        if (context == null) {
            context = ContextUtils.getApp();
        }
        return context.getResources().getColor(color);
    }
}
