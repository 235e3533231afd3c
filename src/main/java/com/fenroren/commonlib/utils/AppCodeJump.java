/*
 * Abstract handler that acts on message metadata plus a selection flag.
 */
package com.fenroren.commonlib.utils;

import com.fenroren.commonlib.bean.MessageMetaData;

public abstract class AppCodeJump {
    protected abstract void jump(MessageMetaData messageMetaData, boolean isSelected);
}
