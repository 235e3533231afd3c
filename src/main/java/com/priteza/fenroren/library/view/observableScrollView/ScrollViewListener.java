package com.priteza.fenroren.library.view.observableScrollView;

/**
 * Told each time an ObservableScrollView scrolls, with the new and the old scroll position.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
