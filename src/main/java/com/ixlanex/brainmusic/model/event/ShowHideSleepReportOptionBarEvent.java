/*
 * Immutable event holding one boolean, fixed at construction and read back through isShow(), that
 * tells a receiver whether to show or to hide.
 */
package com.ixlanex.brainmusic.model.event;

public class ShowHideSleepReportOptionBarEvent {
    private final boolean isShow;

    public ShowHideSleepReportOptionBarEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
