/*
 * Gets GlobalMusicModuleService through its ARouter path and checks that pauseAudio and
 * resumeAudio reach the playing engine. Each call is checked in two ways, by the service's own
 * isPlayerPlaying1 and by the engine state. The engine state is polled first, because the change
 * arrives asynchronously.
 */
package com.ixlanex.brainmusic.view.player;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.state;
import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.GlobalMusicModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another module (zen mode, lazy mode) pauses and resumes the main player through /global_music/module. */
@RunWith(RobolectricTestRunner.class)
public class GlobalMusicModuleTest {

    @Test
    public void anotherModulePausesAndResumesThePlayer() throws Exception {
        PlayerTestSupport.startEngine();
        PlayerTestSupport.playTrack();
        // navigation() on this path returns the service object itself, not a started screen; the
        // cast fails if the path is bound to another type.
        GlobalMusicModuleService music = (GlobalMusicModuleService) ARouter.getInstance().build("/global_music/module").navigation();
        assertTrue(music.isPlayerPlaying1());

        music.pauseAudio();
        waitFor(() -> !state().isPlay1());
        assertFalse(music.isPlayerPlaying1());

        music.resumeAudio();
        waitFor(() -> state().isPlay1());
        assertTrue(music.isPlayerPlaying1());
    }
}
