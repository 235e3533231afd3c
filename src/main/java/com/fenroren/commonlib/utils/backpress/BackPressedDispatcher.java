package com.fenroren.commonlib.utils.backpress;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatcher for dealing with system back button presses within the {@link android.app.Activity}.
 */
public class BackPressedDispatcher {

    /**
     * Interface to be notified when {@link BackPressedDispatcher} dispatches a back event. Add
     * instances to your listeners when calling {@link
     * BackPressedDispatcher#addOnBackPressedListener}.
     */
    public interface OnBackPressedListener {
        /**
         * Called when an {@link BackPressedDispatcher} dispatches a back event. {@see
         * BackPressedDispatcher#addOnBackPressedListener}.
         *
         * @return true if the OnBackPressedListener consumed the event and should not continue to
         * propagate.
         */
        boolean onBackPressed();
    }

    /**
     * Copy-on-write lets a listener add or remove listeners from inside onBackPressed; the running
     * loop keeps walking the snapshot taken when dispatch started.
     */
    private final List<OnBackPressedListener> mOnBackPressedListeners
            = new CopyOnWriteArrayList<>();

    /**
     * 分发监听的返回事件
     */
    public boolean dispatchOnBackPressed() {
        // Listeners are asked in registration order, and the first one returning true stops the
        // rest; false means nobody consumed the event.
        for (OnBackPressedListener listener : mOnBackPressedListeners) {
            if (listener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public void addOnBackPressedListener(OnBackPressedListener listener){
        // Adding a listener that equals one already registered does nothing, so it is never called
        // twice per press.
        if (!mOnBackPressedListeners.contains(listener)){
            mOnBackPressedListeners.add(listener);
        }
    }

    public void removeOnBackPressedListener(OnBackPressedListener listener){
        mOnBackPressedListeners.remove(listener);
    }

}
