package com.fenroren.commonlib.utils;

import android.content.Context;

import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.listener.CodeJumpErrorHandler;

public class AppCodeJumpUtils {

    public static void setAppCodeJump(AppCodeJump appCodeJump) {
        mAppCodeJump = appCodeJump;
    }

    private static AppCodeJump mAppCodeJump;

    /**
     * setAppCodeJump must be called first; until then mAppCodeJump is null and this throws.
     */
    public static void jump(MessageMetaData messageMetaData, boolean isSelected) {
        mAppCodeJump.jump(messageMetaData, isSelected);
    }

    /**
     * Without a registered AppCodeJump the code cannot be handled and the handler decides.
     */
    /** As jump(context, messageMetaData, isSelected, null). */
    public static void jump(Context context, MessageMetaData messageMetaData, boolean isSelected) {
        jump(context, messageMetaData, isSelected, null);
    }

    public static void jump(Context context, MessageMetaData messageMetaData, boolean isSelected,
                            CodeJumpErrorHandler codeJumpErrorHandler) {
        if (mAppCodeJump == null) {
            if (codeJumpErrorHandler != null) {
                codeJumpErrorHandler.noCodeJump();
            }
            return;
        }
        mAppCodeJump.jump(messageMetaData, isSelected);
    }

    /**
     * A redirect (a jump code and its id, as the older dialogs and banners carry it) goes the same
     * way as message metadata; the link is the page address for codes that open a web page.
     */
    public static void jump(Context context, WebViewRedirect redirect, String link) {
        MessageMetaData metaData = new MessageMetaData();
        metaData.setCode(redirect.getCode());
        metaData.setId(redirect.getId());
        metaData.setActivity_link(link != null ? link : redirect.getLink());
        jump(context, metaData, false, null);
    }
}
