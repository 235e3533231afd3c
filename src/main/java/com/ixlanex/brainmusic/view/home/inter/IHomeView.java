/*
 * Declares the callbacks the home screen receives from its presenter: card and menu results, a
 * clear signal, end-of-load and no-more-data signals, sign data, and card errors.
 */
package com.ixlanex.brainmusic.view.home.inter;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.ixlanex.brainmusic.model.HomeSignData;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;

import java.util.List;

public interface IHomeView {

    void showBigCard(List<BigCard> bigCards);

    void loadMenuSuccess(List<HomeMenuItem> data);

    void menuCleared();

    void loadMenuComplete();

    void showSignData(HomeSignData signData);

    void showNoMoreData();

    /**
     * HomePresenter always passes null here, whether the card list is empty or the request failed.
     */
    void showLoadBigCardError(RuntimeException e);

    CoLifeCycle lifeCycle();
}
