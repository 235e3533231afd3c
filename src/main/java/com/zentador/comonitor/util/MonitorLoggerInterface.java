/*
 * Abstract logging contract: a subclass is created with a Context, prepared by create(), given
 * messages through info() and error(), and has its resources freed by release().
 */
package com.zentador.comonitor.util;

import android.content.Context;

public abstract class MonitorLoggerInterface {

    /**
     * The base constructor ignores the Context; a subclass must keep it itself if it needs it.
     */
    public MonitorLoggerInterface(Context context) {

    }

    public abstract void create();


    /**
     * 打印信息
     *
     * @param msg
     */
    public abstract void info(String msg);

    /**
     * 打印错误
     *
     * @param e
     */

    public abstract void error(String e);


    /**
     * 释放相关资源
     */

    public abstract void release();
}
