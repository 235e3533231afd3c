/*
 * Exposes the shared music player to other modules by passing every call straight to
 * XinChaoMusicHelper, with no state of its own. Each playing query returns what the helper reports
 * for its numbered player. init does nothing, so the service works without it.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.content.Context;

import com.fenroren.commonlib.muduleservice.GlobalMusicModuleService;
import com.priteza.libmusic.app.XinChaoMusicHelper;

public class GlobalMusicModuleServiceImpl implements GlobalMusicModuleService {

    @Override
    public boolean isPlayerPlaying1() {
        return XinChaoMusicHelper.isPlayerPlaying1();
    }

    @Override
    public boolean isPlayerPlaying2() {
        return XinChaoMusicHelper.isPlayerPlaying2();
    }

    @Override
    public boolean isPlayerPlaying3() {
        return XinChaoMusicHelper.isPlayerPlaying3();
    }

    @Override
    public void pauseAudio() {
        XinChaoMusicHelper.pauseAudio();
    }

    @Override
    public void resumeAudio() {
        XinChaoMusicHelper.resumeAudio();
    }

    @Override
    public void forceRequestPlayStateCallback() {
        XinChaoMusicHelper.forceRequestPlayStateCallback();
    }

    @Override
    public void init(Context context) {

    }
}
