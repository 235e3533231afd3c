/*
 * Process-wide holder of the currently selected home tab that pushes each change to registered
 * listeners. The single instance is built when the class loads. Its starting tab is read from the
 * persisted default at that moment. Saving a new default later does not move it; only
 * updateCurrentSelectHomeTab does.
 */
package com.fenroren.commonlib.muduleservice.home.util;

import com.fenroren.commonlib.muduleservice.home.enums.HomeTab;
import com.fenroren.commonlib.utils.ContextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeTabEventCenter {

    private static final HomeTabEventCenter INSTANCE = new HomeTabEventCenter();
    public static HomeTabEventCenter get() {
        return INSTANCE;
    }

    private HomeTabEventCenter() {}

    private HomeTab mCurrentSelectHomeTab = HomeTabSpUtil.getDefaultSelectHomeTab(ContextUtils.getApp());
    /**
     * The copy-on-write list lets a callback unregister itself inside onUpdate, because iteration
     * walks a snapshot.
     */
    private final List<EventValueCallback<HomeTab>> mCurrentSelectHomeTabCallbacks = new CopyOnWriteArrayList<>();

    public void addCurrentSelectHomeTabCallback(EventValueCallback<HomeTab> eventValueCallback) {
        // The contains check makes a second add of the same callback a no-op, so it is notified
        // once per update.
        if (!mCurrentSelectHomeTabCallbacks.contains(eventValueCallback)) {
            mCurrentSelectHomeTabCallbacks.add(eventValueCallback);
        }
    }

    public void removeCurrentSelectHomeTabCallback(EventValueCallback<HomeTab> eventValueCallback) {
        mCurrentSelectHomeTabCallbacks.remove(eventValueCallback);
    }

    /**
     * Notifies every listener even when the tab is unchanged.
     */
    public void updateCurrentSelectHomeTab(HomeTab homeTab) {
        mCurrentSelectHomeTab = homeTab;
        for (EventValueCallback<HomeTab> callback : mCurrentSelectHomeTabCallbacks) {
            if (callback == null) {
                continue;
            }
            callback.onUpdate(homeTab);
        }
    }

    public HomeTab getCurrentSelectHomeTab() {
        return mCurrentSelectHomeTab;
    }

    public boolean isSelectBabyZone() {
        return HomeTab.BABY_ZONE == mCurrentSelectHomeTab;
    }
}
