/*
 * Handles login for a gift picked on PointsCenterActivity. Requests to show and dismiss the
 * loading dialog are passed to that activity, and a successful login opens the exchange dialog for
 * the stored gift. loginFail is empty, so a failed login leaves the screen as it was.
 */
package com.ixlanex.brainmusic.ui.activity;

import com.ixlanex.brainmusic.model.PointCenterData;
import com.ixlanex.brainmusic.utils.LoginUtils;

class PointsCenterActivityMusicGiftLoginListener implements LoginUtils.OnLoginListener {
    final PointsCenterActivity activity;
    final PointCenterData.GiftListBean giftBean;

    /**
     * Stores the activity and the gift so the exchange can resume with the same gift after login.
     */
    PointsCenterActivityMusicGiftLoginListener(PointsCenterActivity activity, PointCenterData.GiftListBean giftListBean) {
        this.activity = activity;
        this.giftBean = giftListBean;
    }

    @Override
    public void needShowLoadingDialog() {
        this.activity.showLoadingDialog();
    }

    @Override
    public void needDismissLoadingDialog() {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void loginSuccess() {
        this.activity.initExchangeDialog(this.giftBean);
    }

    @Override
    public void loginFail() {
    }
}
