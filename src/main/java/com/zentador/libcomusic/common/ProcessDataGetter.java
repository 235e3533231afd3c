/*
 * Lets the host supply the current user's id, membership flags and a fallback media item.
 */
package com.zentador.libcomusic.common;

import com.zentador.libcomusic.CoMediaItem;

public interface ProcessDataGetter {
    long userId();
    boolean isVipUser();
    boolean isVoiceCardUser();
    boolean isBabyCardUser();
    CoMediaItem defaultCoMediaItem();
}
