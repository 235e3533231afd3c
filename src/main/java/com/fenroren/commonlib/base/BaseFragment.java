/*
 * Base for Fragment pages: onCreateView builds the view, runs initView, then asks lazyLoad whether
 * to call initData. onCreateView, onVisible and setUserVisibleHint all feed lazyLoad, which checks
 * the prepared, visible and first-load flags they set. onDestroyView clears the prepared flag and
 * disposes what dispoasble collected; dark mode is read once in onCreate and can be forced on.
 */
package com.fenroren.commonlib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.utils.DarkThemeUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * initData runs once per created view, and only after the view is ready and, for lazy fragments,
 * the fragment is visible.
 */
public abstract class BaseFragment extends Fragment implements CoLifeCycle {

    private List<Disposable> mDispoasbleList;

    /**
     * Fragment的View加载完毕的标记
     */
    private boolean isPrepared;

    /**
     * Fragment对用户可见的标记
     */
    private boolean isFragmentVisible;

    /**
     * 是否第一次加载
     */
    private boolean isFirstLoad = true;

    /**
     * 是否强制刷新
     */
    private boolean forceLoad = false;

    /**
     * 是否黑暗模式
     */
    private boolean mIsDark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per instance, so a later theme change is not reflected until the fragment is
        // recreated.
        mIsDark = DarkThemeUtils.isDark();
    }

    /**
     * 强制黑暗模式（不随系统主题）
     */
    private boolean mForceDark;

    public void setForceDark(boolean forceDark) {
        mForceDark = forceDark;
    }

    protected boolean isDark(){
        // Forcing can only turn dark on; with mForceDark false the value captured in onCreate
        // decides.
        return mForceDark || mIsDark;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on each new view so a recreated view, for example after returning from the back
        // stack, loads its data again.
        isFirstLoad = true;
        View rootView = buildViewNow(inflater, container);
        initView(rootView);
        // Set only after initView, so initData never runs before the views exist; a lazy fragment
        // already made visible loads in the lazyLoad call below.
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    /**
     * Builds the root view; subclasses may inflate it another way (another inflater, a binding).
     */
    protected View buildViewNow(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(initLayoutResId(), null);
    }

    //初始化View
    protected abstract void initView(View paramView);

    protected abstract int initLayoutResId();


    @Override
    public void onDestroyView() {
        if (mDispoasbleList != null) {
            for (Disposable disposable : mDispoasbleList) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mDispoasbleList.clear();
            mDispoasbleList = null;
        }
        super.onDestroyView();
        // Cleared so a visibility change with no view does not call initData; the visible flag is
        // kept.
        isPrepared = false;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    /**
     * 懒加载的主要方法：只有View已加载完毕、对用户可见（或非懒加载），且为第一次加载或强制刷新时才会加载数据
     */
    protected void lazyLoad() {
        // Visibility is set only through onVisible, for example from setUserVisibleHint(true).
        // Without that call, initData runs only when isLazy() returns false.
        if (isPrepared() && (isFragmentVisible() || !isLazy()) && (forceLoad || isFirstLoad())) {
            // Lazy trace: onCreateView gives prepared=true, visible=false, so nothing;
            // setUserVisibleHint(true) makes visible=true with first-load still true, so initData
            // runs once and a later hint skips it.
            forceLoad = false;
            isFirstLoad = false;
            initData();
        }
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * fragment可显示的状态，懒加载的fragment可能仅在用到的时候才会调用此方法
     */
    protected void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    /**
     * 不可显示状态，懒加载的需要关注此状态，如果不需要对此fragment做什么操作
     * 可以不重写该方法，默认只是设置了fragment的可见变量
     */
    protected void onInvisible() {
        isFragmentVisible = false;
    }


    @Override
    public final void dispoasble(Disposable disposable) {
        if (mDispoasbleList == null) {
            mDispoasbleList = new ArrayList<>(3);
        }
        // Adds after onDestroyView go into a fresh list that the next onDestroyView disposes.
        mDispoasbleList.add(disposable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //可见状态和不可见两个状态的回调方法，如果有需要可以重写两个方法处理其他操作。
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 是否懒加载，默认返回false
     */
    protected boolean isLazy() {
        return false;
    }

}
