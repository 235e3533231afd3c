/*
 * Plays three white-noise sounds together through BrainMusicController. The sound rows are written
 * straight into Realm, and each sound's file is fetched from StubServer into the model's real
 * path. PlayerTestSupport starts the playback engine, and its state() is polled by waitFor until
 * all three slots play. The @After method pauses everything so that playback does not carry into
 * the next test.
 */
package com.ixlanex.brainmusic.music.controller;

import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.state;
import static com.ixlanex.brainmusic.view.player.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlanex.brainmusic.dao.BrainMusicDao;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.view.player.PlayerTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import io.realm.Realm;
import stubs.server.StubServer;

/** Three sounds of the white-noise library (downloaded as served) are combined and play together. */
@RunWith(RobolectricTestRunner.class)
public class BrainMixTest {

    @After
    public void pause() throws Exception {
        PlayerTestSupport.pauseAll();
    }

    @Test
    public void threeSoundsPlayTogetherAtTheirVolumes() throws Exception {
        PlayerTestSupport.startEngine();
        String files = StubServer.baseUrl() + "files/music/";
        // The rows are written in their own transaction, which is committed and closed before
        // BrainMusicDao reads them.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Two sounds with func_type 1 and one with func_type 2 and curver 2. Each musicurl points
        // at a file served by the stub server.
        realm.createOrUpdateAllFromJson(MusicPlusBrainListModel.class, "["
                + "{\"id\":501,\"func_type\":1,\"musicdesc\":\"潮汐\",\"curver\":1,\"musicurl\":\"" + files + "1_501.cbc\",\"music_secret\":\"ox6hpuOsdfiUNcjFkJBUwXXe26wvKfMu\",\"speed\":1,\"pitch\":1},"
                + "{\"id\":502,\"func_type\":1,\"musicdesc\":\"月光\",\"curver\":1,\"musicurl\":\"" + files + "1_502.cbc\",\"music_secret\":\"LZwZaH7jJLog73NOOF6BiHd29HlpJPxW\",\"speed\":1,\"pitch\":1},"
                + "{\"id\":17,\"func_type\":2,\"musicdesc\":\"夜虫啾啾\",\"curver\":2,\"musicurl\":\"" + files + "2_17.cbc\",\"music_secret\":\"Meoc7rotHBhNpuz7evR8Fwe9Im885XL0\",\"speed\":1,\"pitch\":1}]");
        realm.commitTransaction();
        realm.close();
        BrainMusicDao dao = new BrainMusicDao(RuntimeEnvironment.getApplication());
        // the library's download: each sound where the engine looks for it
        for (int id : new int[]{501, 502, 17}) {
            MusicPlusBrainListModel sound = dao.queryById(id);
            File target = new File(sound.getRealPath());
            target.getParentFile().mkdirs();
            try (InputStream in = new URL(sound.getTrueMusicUrl()).openStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        }

        // The arguments map by position: slot 1 is 501 at volume 1, slot 2 is 502 at 0.5 and slot
        // 3 is 17 at 0.8, and all three play flags are true.
        BrainMusicController.playBrainMusicBeanById(dao, 501, 502, 17, 1f, 0.5f, 0.8f, true, true, true);

        // Playback starts asynchronously, so the test waits until all three slots report playing
        // before it checks ids and volumes.
        waitFor(() -> state() != null && state().isPlay1() && state().isPlay2() && state().isPlay3());
        assertTrue(state().isBrain());
        assertEquals(502, state().getId2());
        assertEquals(17, state().getId3());
        assertEquals(0.5f, state().getVolume2(), 1e-4);
        assertEquals(0.8f, state().getVolume3(), 1e-4);
    }
}
