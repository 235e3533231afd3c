package com.fenroren.commonlib.utils;

import android.content.Context;

import com.fenroren.commonlib.bean.MessageMetaData;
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
}
