package com.gallarex.core.itf.page;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.gallarex.core.itf.IClear;

import com.gallarex.core.itf.holder.IHolderCheckDataEnd;

/**
 * 分页引擎：刷新/下一页/是否到底（IRead），当前数据（ISource），数据变化监听（OnDataChangeListenerOwner），
 * 到底判断（IHolderCheckDataEnd）与刷新、加载更多的时间限制（ILimitOnLoaderState）。
 * Declared in Java so Kotlin callers read its getX() members as properties, as they do.
 */
public interface IPageEngine<I> extends IRead, ISource<I>, OnDataChangeListenerOwner<I>, IHolderCheckDataEnd,
        ILimitOnLoaderState, Book, IClear {

    /** The page of the latest request (the start page before any). */
    int page();

    /** The observer gets each state of the engine (PageSupport's STATE_*) while the owner is active. */
    void observerState(LifecycleOwner owner, Observer<Integer> observer);
}
