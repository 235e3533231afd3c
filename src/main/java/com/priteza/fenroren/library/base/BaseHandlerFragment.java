package com.priteza.fenroren.library.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A BaseFragment with a message path: handle(what, delay) delivers what to handler on the main
 * thread after delay ms, while the fragment is still added.
 */
public abstract class BaseHandlerFragment extends BaseFragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void handler(int what);

    public void handle(int what) {
        handle(what, 0);
    }

    public void handle(final int what, int delay) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    handler(what);
                }
            }
        }, delay);
    }

    @Override
    public void onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
