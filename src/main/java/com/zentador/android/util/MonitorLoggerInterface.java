/*
 * Abstract logger base: subclasses implement create, release, error and info, and inherit a
 * Context constructor that stores nothing.
 */
package com.zentador.android.util;

import android.content.Context;

public abstract class MonitorLoggerInterface {

    public MonitorLoggerInterface(Context context){

    }

    abstract public void create();

    abstract public void release();

    abstract public void error(String error);

    abstract public void info(String info);
}
