/*
 * Supplies process data to the music library: the user id comes from UserInfoRepository, while the
 * default item is always null and every membership check reports false.
 */
package com.fenroren.commonlib.utils;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.common.ProcessDataGetter;

public class MusicServiceProcessedData implements ProcessDataGetter {

    @Override
    public long userId() {
        return UserInfoRepository.instance().getUserId();
    }

    @Override
    public CoMediaItem defaultCoMediaItem() {
        return null;
    }

    @Override
    public boolean isVipUser() {
        return false;
    }

    @Override
    public boolean isBabyCardUser() {
        return false;
    }

    @Override
    public boolean isVoiceCardUser() {
        return false;
    }
}
