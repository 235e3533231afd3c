/*
 * Shows a transparent, full-screen screen that handles a listen-together invite. If the top
 * activity refuses listen-together dialogs, it clears the clipboard, shows a notice and finishes.
 * Otherwise it registers an invite listener. Then, with no invite id in the intent, it goes
 * straight to the player and finishes. With an id, it asks ListenTogetherManager for the inviter's
 * details, and the listener callback validates them and shows an accept-or-refuse dialog. Either
 * answer is reported back to the manager, and dismissing the dialog closes this activity.
 */
package com.example.listentogethermodule;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.base.CoBaseListener;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.example.listentogethermodule.utils.ListenTogetherUtils;
import com.gallarex.core.bean.http.StatusInviteInfo;

public class InviteActivity extends BaseActivity {
    /**
     * Intent extra key, read on arrival and passed on to the player when the invite is accepted.
     */
    private final static String INVITE_ID = "invite_id";

    /**
     * Set in checkHasInviteID and read later by the dialog callbacks to report the answer.
     */
    private String invite_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so these
        // window calls come before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.onCreate(savedInstanceState);

        PageInfoModuleService pageInfoModuleService = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        // A missing module service or a missing top activity both count as allowed, so the invite
        // flow goes ahead.
        if (pageInfoModuleService != null && !checkCanShowInviteDialog(pageInfoModuleService.getTopActivity())) {
            clearClipboard();
            ToastUtils.showTopMsg("当前场景不支持一起听");
            finish();
        } else {
            // The listener is registered before the request in checkHasInviteID is sent, so the
            // reply has a receiver.
            ListenTogetherManager.getInstance().registerInviteListener(inviteListener);
            checkHasInviteID();
        }
    }

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_Transparent;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_invite;
    }

    private void checkHasInviteID() {
        // An empty or absent extra means this launch carries no invite to join.
        invite_id = getIntent().getStringExtra(INVITE_ID);
        if (TextUtils.isEmpty(invite_id)) {
            // create_invite is passed only when no session is running and none is waiting.
            // Otherwise the player is opened with no extra, to show the existing session.
            if (!ListenTogetherManager.getInstance().isListenTogethering() && !ListenTogetherManager.getInstance().isWaiting()) {
                ARouter.getInstance().build("/player/main")
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                        .withBoolean("create_invite", true)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(InviteActivity.this);
            } else {
                ARouter.getInstance().build("/player/main")
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(InviteActivity.this);
            }
            // Ends here on both branches, because nothing is requested and no dialog will come.
            finish();
        } else {
            // The answer arrives later through inviteListener, which calls
            // showFriendInvitedDialog.
            ListenTogetherManager.getInstance().requestInviteUserInfo(invite_id);
        }
    }

    private void showFriendInvitedDialog(StatusInviteInfo statusInviteInfo) {
        // Together with the next check, only verMin equal to 1 passes. For example, 2 takes this
        // branch and 0 takes the next.
        if (statusInviteInfo.getVerMin() > 1) {
            ToastUtils.show("你的版本过低，升级后才能一起听");
            finish();
            return;
        }
        if (1 > statusInviteInfo.getVerMin()) {
            ToastUtils.show("ta的版本过低，升级后才能一起听");
            finish();
            return;
        }
        // Any status other than 0 is treated as an expired invite.
        if (statusInviteInfo.getStatus() != 0) {
            ToastUtils.show("邀请已失效，下次早点哦");
            finish();
            return;
        }
        // Rejects an invite whose sender id matches the logged-in user's id. The user id is a
        // number, so it is turned into a string before the comparison.
        if (UserInfoRepository.instance().isLogin() && statusInviteInfo.getInviteUser() != null && statusInviteInfo.getInviteUser().getId() != null &&
                statusInviteInfo.getInviteUser().getId().equals(String.valueOf(UserInfoRepository.instance().getUserId()))) {
            ToastUtils.show("已经在进行一起听，不能重复加入");
            finish();
            return;
        }

        ListenTogetherUtils.showInvitedTipDialog(InviteActivity.this, statusInviteInfo, new FullScreenDialog.OnSureOrCancelListener() {
            @Override
            public void sure(int delayTime) {
                // An accept reports 1 and opens the player with the invite id, so the player joins
                // that session.
                ListenTogetherManager.getInstance().reportInviteResult(invite_id, 1);
                ARouter.getInstance().build("/player/main")
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                        .withString(INVITE_ID, invite_id)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(InviteActivity.this);
            }

            @Override
            public void cancel() {
                // A refusal reports 0. The toast falls back to an empty name when the inviter is
                // missing.
                ListenTogetherManager.getInstance().reportInviteResult(String.valueOf(invite_id), 0);
                ToastUtils.showTopMsg("你已拒绝加入" + (statusInviteInfo.getInviteUser() != null ? statusInviteInfo.getInviteUser().getName() : "") + "的一起听");
            }
        }, dialog -> {
            // Runs on any dismissal, after either button, so the activity always closes with the
            // dialog.
            finish();
        });
    }

    /**
     * One bound instance, so onDestroy unregisters the same object that onCreate registered.
     */
    private final ListenTogetherManager.InviteListener inviteListener = this::showFriendInvitedDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenTogetherManager.getInstance().unregisterInviteListener(inviteListener);
    }

    private boolean checkCanShowInviteDialog(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity instanceof CoBaseListener) {
            // Only activities that implement CoBaseListener can veto the dialog. Any other
            // activity allows it.
            return ((CoBaseListener) activity).canShowListenTogetherDialog();
        } else {
            return true;
        }
    }

    private void clearClipboard() {
        // Each failure here is caught and only logged, so clearing the clipboard never stops the
        // finish that follows.
        ClipboardManager clipboard = (ClipboardManager) ContextUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clipData = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clipData);
                // Overwrites the primary clip with a new plain-text clip made from empty label and
                // text.
                ClipData clip = ClipData.newPlainText("", "");
                clipboard.setPrimaryClip(clip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
