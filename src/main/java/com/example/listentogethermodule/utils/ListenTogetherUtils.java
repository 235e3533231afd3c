/*
 * Static helpers that show the module's dialogs with fixed text and wire up the caller's
 * listeners, and keep no state. The friend-list, listen-together tip and share dialogs go through
 * a FragmentManager under a fixed tag. Each of these is skipped when a fragment with that tag
 * already exists, so repeated calls do not stack copies. The other dialogs are built from a
 * Context and shown anew on every call.
 */
package com.example.listentogethermodule.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.example.listentogethermodule.adapter.InvitedFriendAdapter;
import com.example.listentogethermodule.dialog.EmoTipDialog;
import com.example.listentogethermodule.dialog.InvitedFriendDialog;
import com.example.listentogethermodule.dialog.InvitedTipDialog;
import com.example.listentogethermodule.dialog.ListenTogetherReportDialog;
import com.example.listentogethermodule.dialog.ListenTogetherShareDialog;
import com.example.listentogethermodule.dialog.ListenTogetherTipDialog;
import com.example.listentogethermodule.dialog.LongTimeNoOprDialog;
import com.example.listentogethermodule.model.ReportResult;
import com.gallarex.core.bean.http.StatusInviteInfo;

public class ListenTogetherUtils {

    public static void showLongNoOprDialog(Context context, FullScreenDialog.OnSureOrCancelListener listener){
        LongTimeNoOprDialog longTimeNoOprDialog = new LongTimeNoOprDialog(context);
        longTimeNoOprDialog.setOnSureListener(listener);
        longTimeNoOprDialog.show();
    }

    /**
     * Single-button notice: the cancel text is empty and no listener is passed, so tapping the
     * button only closes it.
     */
    public static void showOprFrequentlyDialog(Context context){
        DialogUtils.INSTANCE.showTextTipAlertDialog(context,"频繁操作会影响对方的使用体验哦","","知道了",
                13,null,null);
    }

    /**
     * The confirmation form asks the user whether to end listening together, with cancel and
     * confirm buttons, and hands the result to the listener.
     */
    public static void showFinishListenTogether(Context context, TextTipAlertDialog.OnCancelOrSureListener onCancelOrSureListener){
        DialogUtils.INSTANCE.showTextTipAlertDialog(context,"确定要结束一起听？","取消","确定",13,
                onCancelOrSureListener,null);
    }

    /**
     * Overload that tells the user the named person ended the session. The message is the name
     * followed by fixed text, so a null name would appear as "null". There is a single button, as
     * in showOprFrequentlyDialog.
     */
    public static void showFinishListenTogether(Context context,String name, TextTipAlertDialog.OnCancelOrSureListener onCancelOrSureListener){
        DialogUtils.INSTANCE.showTextTipAlertDialog(context,name + "结束了本次一起听","","知道了",13,
                onCancelOrSureListener,null);
    }

    public static void showCozyTip(Context context, TitleTextAlertDialog.OnCancelOrSureListener onCancelOrSureListener){
        DialogUtils.INSTANCE.showTitleAlertDialog(context,"温馨提醒","正在等待你邀请的眠友加入，是否放弃本次邀请，重新邀请新眠友？","结束邀请","邀请新眠友",false,true,onCancelOrSureListener);
    }

    /**
     * Both listeners are attached before show(), so the dismiss listener also covers a dismissal
     * that comes straight after showing.
     */
    public static void showInvitedTipDialog(Context context,StatusInviteInfo statusInviteInfo, FullScreenDialog.OnSureOrCancelListener onSureOrCancelListener, DialogInterface.OnDismissListener onDismissListener){
        InvitedTipDialog invitedTipDialog = new InvitedTipDialog(context,statusInviteInfo);
        invitedTipDialog.setOnSureListener(onSureOrCancelListener);
        invitedTipDialog.setOnDismissListener(onDismissListener);
        invitedTipDialog.show();
    }


    public static void showInvitedFriendDialog(FragmentManager fragmentManager, InvitedFriendAdapter.ItemOnClickListener itemOnClickListener){

        String tag = "Invited_Friend";

        // The tag check keeps a second friend dialog from being added while one is still attached.
        if(fragmentManager.findFragmentByTag(tag) == null){
            InvitedFriendDialog invitedFriendDialog =  new InvitedFriendDialog();
            invitedFriendDialog.setItemOnClickListener(itemOnClickListener);
            invitedFriendDialog.show(fragmentManager,tag);
        }

    }

    public static void showListenTogetherDialog(FragmentManager fragmentManager,CoBaseDialog.OnSureOrCancelListener onSureOrCancelListener){
        String tag = "ListenTogether";
        if(fragmentManager.findFragmentByTag(tag) == null){
            ListenTogetherTipDialog listenTogetherTipDialog =  new ListenTogetherTipDialog();
            listenTogetherTipDialog.show(fragmentManager,tag);
            // The listener is set after show(). DialogFragment.show commits its transaction
            // asynchronously, so the dialog's view is created after this line runs.
            listenTogetherTipDialog.setOnSureOrCancelListener(onSureOrCancelListener);
        }
    }



    /**
     * No duplicate guard: each call creates and shows a new EmoTipDialog with the given arguments.
     */
    public static void showEmoDialog(Context context,int fromMe,String header, boolean agree, EmoTipDialog.EmoPlayStateCallBack emoPlayStateCallBack){
        new EmoTipDialog(context,fromMe,header,agree,emoPlayStateCallBack).show();

    }


    public static void showShareDialog(FragmentManager fragmentManager,ReportResult reportResult){

        String tag = "Show_share";
        if(fragmentManager.findFragmentByTag(tag) == null){
            ListenTogetherShareDialog listenTogetherShareDialog =  new ListenTogetherShareDialog();
            Bundle bundle = new Bundle();
            // A Bundle cannot carry the bean directly, so it is passed as JSON text. The share
            // dialog must read the same "arg.json" key.
            bundle.putString("arg.json", JsonConvert.toJsonString(reportResult));
            listenTogetherShareDialog.setArguments(bundle);
            listenTogetherShareDialog.show(fragmentManager,tag);
        }

    }


    /**
     * The FragmentManager is passed into the dialog rather than used for a tag check, so each call
     * shows a new report dialog.
     */
    public static void showReportDialog(Context context, FragmentManager fragmentManager,ReportResult reportResult){
        new ListenTogetherReportDialog(context,fragmentManager,reportResult).show();

    }



}
