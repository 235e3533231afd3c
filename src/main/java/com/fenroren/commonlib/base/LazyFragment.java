package com.fenroren.commonlib.base;

/**
 * 懒加载
 */
public abstract class LazyFragment extends BaseFragment {
}
