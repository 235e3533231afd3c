/*
 * Stops the attached ad slot view's icon animation when the countdown ends. The reference is
 * dropped on every stop, so the view must be attached again before each new countdown.
 */
package com.ixlanex.brainmusic.view.player.util;

import com.ixlanex.brainmusic.view.player.widget.PlayerAdSlotView;

/**
 * @description: PlayerAdSlotView 的 ICON 停止动画 倒计时器
 */
public class PlayerAdStopAnimCountDownTimer extends BasePlayerAdCountDownTimer {

    private PlayerAdSlotView vPlayerAdSlotView;

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {
        vPlayerAdSlotView = null;
    }

    @Override
    protected void onCountDownEnd() {
        if (vPlayerAdSlotView != null) {
            vPlayerAdSlotView.stopIconAnimator();
        }
    }

    public void attachPlayerAdSlotView(PlayerAdSlotView playerAdSlotView) {
        vPlayerAdSlotView = playerAdSlotView;
    }
}
