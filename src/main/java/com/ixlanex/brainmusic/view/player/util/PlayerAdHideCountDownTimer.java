/*
 * Hides the attached ad slot view when the base countdown ends. The base calls onCountDownEnd
 * before stop, and onStop clears the view, so a later countdown needs attachPlayerAdSlotView
 * again.
 */
package com.ixlanex.brainmusic.view.player.util;

import com.ixlanex.brainmusic.view.player.widget.PlayerAdSlotView;

/**
 * @description: 隐藏 PlayerAdSlotView 的倒计时器
 */
public class PlayerAdHideCountDownTimer extends BasePlayerAdCountDownTimer {

    private PlayerAdSlotView vPlayerAdSlotView;

    public void attachPlayerAdSlotView(PlayerAdSlotView playerAdSlotView) {
        vPlayerAdSlotView = playerAdSlotView;
    }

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
            vPlayerAdSlotView.hide();
        }
    }
}
