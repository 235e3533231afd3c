/*
 * Process-wide holder of the selected bottom main tab, which starts at HOME and is kept only in
 * memory. It notifies registered listeners whenever updateCurrentSelectMainTab runs. Each listener
 * is added once, removal during notification is tolerated by the copy-on-write list, and null
 * entries are skipped.
 */
package com.fenroren.commonlib.muduleservice.main;

import com.fenroren.commonlib.muduleservice.home.util.EventValueCallback;
import com.fenroren.commonlib.muduleservice.main.enums.MainTab;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MainTabEventCenter {

    private static final MainTabEventCenter INSTANCE = new MainTabEventCenter();

    public static MainTabEventCenter get() {
        return INSTANCE;
    }

    private MainTab mCurrentSelectMainTab = MainTab.HOME;
    private final List<EventValueCallback<MainTab>> mCurrentSelectMainTabCallbacks = new CopyOnWriteArrayList<>();

    public void addCurrentSelectMainTabCallback(EventValueCallback<MainTab> eventValueCallback) {
        if (!mCurrentSelectMainTabCallbacks.contains(eventValueCallback)) {
            mCurrentSelectMainTabCallbacks.add(eventValueCallback);
        }
    }

    public void removeCurrentSelectMainTabCallback(EventValueCallback<MainTab> eventValueCallback) {
        mCurrentSelectMainTabCallbacks.remove(eventValueCallback);
    }

    public void updateCurrentSelectMainTab(MainTab mainTab) {
        this.mCurrentSelectMainTab = mainTab;
        for (EventValueCallback<MainTab> callback : mCurrentSelectMainTabCallbacks) {
            if (callback == null) {
                continue;
            }
            // Listeners run on the caller's thread, in registration order.
            callback.onUpdate(mainTab);
        }
    }

    public MainTab getCurrentSelectMainTab() {
        return mCurrentSelectMainTab;
    }

    public boolean isSelectHomeTab() {
        return MainTab.HOME == this.mCurrentSelectMainTab;
    }
}
