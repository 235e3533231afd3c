/*
 * Fragment base that queues integer messages through an Rx chain onto the main thread and drops
 * them once the fragment's view is destroyed. The lazyLoaded flag ties three lifecycle hooks
 * together: setUserVisibleHint and onResume each start the first load, and onDestroyView resets
 * the flag so a rebuilt view loads again. It also forwards loading dialogs to a BaseActivity host,
 * fades views in or out, and empties a list's cached rows by reflection.
 */
package com.ixlanex.brainmusic.base;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.priteza.fenroren.library.base.BaseActivity;
import com.priteza.fenroren.library.base.BaseFragment;
import com.trello.rxlifecycle.FragmentEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Fragment twin of BaseHandlerActivity: handle(what[, delay]) delivers what to handler on the
 * main thread until the view goes; lazyLoad runs once, the first time the page is shown.
 */
public abstract class BaseHandlerFragment extends BaseFragment {

    /**
     * Set by lazyLoad and cleared in onDestroyView; overrides of lazyLoad must call super, or the
     * load repeats on every resume.
     */
    private boolean lazyLoaded;

    protected abstract void handler(int what);

    public void handle(int what) {
        handle(what, 0);
    }

    public void handle(final int what, int delay) {
        // Even with delay 0 the value goes through the delay and observeOn steps, so handler runs
        // from the main looper's queue after handle returns, never inside this call.
        Observable.just(what)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer value) {
                        // The view-lifetime binding alone doesn't prove the fragment is still
                        // attached, so a message arriving while it is detached is dropped.
                        if (isAdded()) {
                            handler(value);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed so a failed delivery can't crash the app.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * The page's first showing (a pager page when it becomes the current one).
     */
    public void lazyLoad() {
        lazyLoaded = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed is checked because the hint may arrive before the fragment is resumed; in that
        // case onResume makes the first load.
        if (isVisibleToUser && !lazyLoaded && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !lazyLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes, so the next view this fragment builds gets its own
        // lazyLoad.
        lazyLoaded = false;
        super.onDestroyView();
    }

    public void showLoadingDialog() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    /**
     * Fades the view in over time ms; a view already visible is left alone.
     */
    public void showView(final View view, int time) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(time);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes only when the fade ends, so a second call before then starts
                // the fade again.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation);
    }

    /**
     * Fades a visible view out, then GONE (it gives up its layout space).
     */
    public void hideView(final View view, int time) {
        fadeOut(view, time, View.GONE);
    }

    /**
     * As hideView, but ends INVISIBLE (the view keeps its layout space).
     */
    public void invisibleView(final View view, int time) {
        fadeOut(view, time, View.INVISIBLE);
    }

    private void fadeOut(final View view, int time, final int endVisibility) {
        // A view that is already GONE or INVISIBLE is left as it is, so repeated hide calls don't
        // restart the fade.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(time);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(endVisibility);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation);
    }

    /**
     * Forces the list to build its rows again (after a theme change): drops the recycler's cached
     * views and the shared pool.
     */
    public void refreshRecyclerView(RecyclerView rv) {
        // The base RecyclerView class is passed, not rv.getClass(): getDeclaredField only finds
        // fields declared on that exact class, so a subclass would throw NoSuchFieldException.
        clearRecycler(rv, RecyclerView.class);
        rv.getRecycledViewPool().clear();
    }

    public void refreshRecyclerView(android.support.v7.widget.RecyclerView rv) {
        clearRecycler(rv, android.support.v7.widget.RecyclerView.class);
        rv.getRecycledViewPool().clear();
    }

    /**
     * On any reflection failure the trace is printed and the caller still clears the view pool.
     */
    private static void clearRecycler(Object rv, Class<?> recyclerViewClass) {
        try {
            Field recyclerField = recyclerViewClass.getDeclaredField("mRecycler");
            recyclerField.setAccessible(true);
            Object recycler = recyclerField.get(rv);
            Method clear = recycler.getClass().getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(recycler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
