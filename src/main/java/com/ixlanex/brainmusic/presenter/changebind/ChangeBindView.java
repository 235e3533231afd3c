/*
 * Screen contract that the bind strategies fill with the already-bound account's tips, title, ID,
 * name, avatar and point, balance and VIP-day figures, and that they use to reach the activity and
 * close it.
 */
package com.ixlanex.brainmusic.presenter.changebind;

import android.app.Activity;

public interface ChangeBindView {
    void setTip1(String tip1);

    void setTip2(String tip2);

    void setTitle(String title);

    void setBindID(String id);

    void setBindUser(String name);

    void setBindUserAvatar(String avatar);

    void setPointNum(float point);

    void setBalanceNum(float balance);

    void setVipTimeNum(float vipTime);

    Activity getActivity();

    void finishActivity();
}
