package com.gallarex.core.itf.page;

import com.gallarex.core.base.page2.DefaultSupport;

/**
 * What a page bridge holds besides reading: its paging engine and its empty look.
 * Declared in Java so Kotlin callers read them both as properties and through the getters.
 */
public interface IHolderPageBridgeSupport<I> {

    IPageEngine<I> getHolderPageEngine();

    /** The empty look of the list, or null when the bridge has none. */
    DefaultSupport getDefaultSupport();
}
