/*
 * Declares two boolean checks, each saying whether one named UI element may be shown.
 */
package com.fenroren.commonlib.base;

public interface CoBaseListener {
    boolean canShowListenTogetherDialog();
    boolean canShowLandscapeClock();
}
