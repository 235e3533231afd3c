package com.gallarex.core.itf;

/**
 * 因为有时候有些套件 是不存在ui的 or  转移
 */
public interface IViewInstance extends IClear {
    /**
     * Lets parts without a UI still post work to the UI thread.
     */
    void runOnUiThread(Runnable runnable);
}
