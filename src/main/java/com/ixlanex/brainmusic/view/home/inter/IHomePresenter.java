/*
 * Declares the home screen's presenter operations: the top card strip, the menu sections, sign-in
 * data and the lifecycle used for requests.
 */
package com.ixlanex.brainmusic.view.home.inter;

import com.fenroren.commonlib.base.CoLifeCycle;

public interface IHomePresenter {

    void loadBigCard();

    void loadHomeMenuItem();

    void reloadHomeMenu();

    void loadSignData();

    CoLifeCycle getLifeCycle();
}
