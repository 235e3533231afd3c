/*
 * Common contract for a push provider. It covers initializing with a context and preferences,
 * fetching or deleting the push ID through a PushIDListener, and adding or removing topics and
 * aliases. VivoPush implements it.
 */
package com.zenvitor.xinchao.xcbasepush;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class XCPush {
    public abstract void initPush(Context context, SharedPreferences sharedPreferences);

    public abstract void getPushId(Context context, PushIDListener listener);

    public abstract void deletePushId(PushIDListener listener);

    public abstract void setTag(Context c, String topic);

    public abstract void deleteTag(Context c, String topic);

    public abstract void setAlias(Context c, String alias, String category);

    public abstract void deleteAlias(Context c, String alias, String category);
}
