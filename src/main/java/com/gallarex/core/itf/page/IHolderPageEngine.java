package com.gallarex.core.itf.page;

import com.gallarex.core.base.client.IRecycleViewClient;
import com.gallarex.core.itf.holder.IHolderActivity;

import kotlin.jvm.functions.Function1;

/**
 * 持有分页引擎：由列表客户端与宿主初始化，对外给出数据源与引擎本身。
 * Declared in Java so Kotlin callers read getSource()/getHolderPageEngine() as properties, as they do.
 */
public interface IHolderPageEngine<I> extends ILimitOnLoaderState {

    /**
     * Builds the engine for this client and host; with isRefresh the first page loads at once.
     * injection may hand in a prepared engine by name, or be null.
     */
    void initAll(IRecycleViewClient<I> client, IHolderActivity coLifeCycle, boolean isRefresh,
                 Function1<String, Object> injection);

    ISource<I> getSource();

    /**
     * The engine, or null before initAll has built one.
     */
    IPageEngine<I> getHolderPageEngine();

    @Override
    default void enableMoreLoadLimit(boolean enable) {
        IPageEngine<I> engine = getHolderPageEngine();
        if (engine != null) {
            engine.enableMoreLoadLimit(enable);
        }
    }

    @Override
    default void enableRefreshLimit(boolean enable) {
        IPageEngine<I> engine = getHolderPageEngine();
        if (engine != null) {
            engine.enableRefreshLimit(enable);
        }
    }
}
