package com.fenroren.commonlib.utils;

import com.fenroren.commonlib.bean.MessageMetaData;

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
}
