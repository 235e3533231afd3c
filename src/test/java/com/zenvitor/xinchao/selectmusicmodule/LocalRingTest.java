package com.zenvitor.xinchao.selectmusicmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.bean.db.LocalMusicData;
import com.fenroren.commonlib.service.LocalMusicRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.sleeplist.ListsTestSupport;
import com.zenvitor.xinchao.selectmusicmodule.ui.SelectLocalMusicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The user adds an audio file of the phone (the media store) as a ring: ticks it on the local audio
 * page and adds it; it is stored as a local ring of the user and the page returns to the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalRingTest {

    /** The phone's media store: two audio files. */
    public static class AudioFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor files = new MatrixCursor(projection);
            files.addRow(new Object[]{"晨跑", "/sdcard/Music/chenpao.mp3", 185_000L, 3_000_000L});
            files.addRow(new Object[]{"海边", "/sdcard/Music/haibian.mp3", 240_000L, 4_000_000L});
            return files;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        ContextUtils.setApp(RuntimeEnvironment.getApplication());
        // the repository keeps the DAO of the database open when it was made (another test may have closed that
        // one): it is made again on the database of now, which stays open for the tests after
        Field repository = LocalMusicRepository.class.getDeclaredField("sLocalMusicRepository");
        repository.setAccessible(true);
        repository.set(null, null);
        forgetRings();
        Robolectric.buildContentProvider(AudioFiles.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
    }

    @After
    public void tearDown() {
        forgetRings();
    }

    /** The user's local rings (the app's database lives for the process; other tests keep using it). */
    private static List<LocalMusicData> rings() {
        return LocalMusicRepository.getInstance().queryAll((int) UserInfoRepository.instance().getUserId())
                .subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static void forgetRings() {
        for (LocalMusicData ring : rings()) {
            LocalMusicRepository.getInstance().delete((int) ring.getId()).subscribeOn(Schedulers.io()).blockingFirst();
        }
    }

    @Test
    public void aTickedPhoneFileIsStoredAsALocalRing() throws Exception {
        SelectLocalMusicActivity page = Robolectric.buildActivity(SelectLocalMusicActivity.class).setup().get();
        RecyclerView files = page.findViewById(R.id.local_music_list);
        ListsTestSupport.waitFor(page, () -> files.getAdapter().getItemCount() == 2);
        ListsTestSupport.layout(page);

        files.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itv_select).performClick();
        page.findViewById(R.id.local_music_add).performClick();
        ListsTestSupport.waitFor(page, page::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<LocalMusicData> rings = rings();
        assertEquals(1, rings.size());
        assertEquals("海边", rings.get(0).getMusic_name());
        assertTrue(rings.get(0).getMusic_url().endsWith("haibian.mp3"));
    }
}
