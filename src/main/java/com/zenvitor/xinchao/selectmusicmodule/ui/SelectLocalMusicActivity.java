/*
 * Permission gates loading: loading starts either at once in onCreate or from
 * onRequestPermissionsResult. Loading queries MediaStore inside the subscribe body passed to
 * warpRxsub and hands the finished list to showList. The adapter calls back into preview with a
 * file path. The page holds at most one MediaPlayer, in mMediaPlayer, which preview, onPause and
 * onDestroy all release through stopPreview. Saving turns each ticked model into a LocalMusicData,
 * runs the saves in order on the io scheduler, and finishes the page on the main thread once all
 * have completed.
 */
package com.zenvitor.xinchao.selectmusicmodule.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.db.LocalMusicData;
import com.fenroren.commonlib.service.LocalMusicRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.adapter.MusicSelectAdapter;
import com.zenvitor.xinchao.selectmusicmodule.model.LocalMusicModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 添加本地音频: lists the device's audio files (MediaStore), lets the user preview and tick them,
 * and stores the ticked ones as local rings (LocalMusicRepository); returns RESULT_OK when any was
 * added. Files added before are shown as added. Opened by MyLocalMusicListFragment (request 6610).
 */
public class SelectLocalMusicActivity extends BaseActivity {

    /**
     * Matched in onRequestPermissionsResult; a result carrying any other request code is passed to
     * super and otherwise ignored.
     */
    private static final int REQUEST_READ_AUDIO = 6611;

    private MusicSelectAdapter mAdapter;
    private TextView mEmptyTextView;
    /**
     * The one preview player, or null when nothing plays; stopPreview releases it and sets it back
     * to null, so calling stopPreview twice does no harm.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Taken once in onCreate and never re-read; every showList call passes this same value to the
     * adapter, including the empty list shown on refusal.
     */
    private boolean darkMode;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_select_local_music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate runs, so the value is already set before any list is
        // shown.
        darkMode = DarkThemeUtils.isDark();
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title_title)).setText("添加本地音频");
        findViewById(R.id.tv_title_back).setOnClickListener(v -> onBackPressed());
        mEmptyTextView = findViewById(R.id.local_music_empty);
        RecyclerView list = findViewById(R.id.local_music_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicSelectAdapter();
        // The adapter reports a row's file path here; preview replaces whatever was playing.
        mAdapter.setPlayMusicListener(this::preview);
        list.setAdapter(mAdapter);
        findViewById(R.id.local_music_add).setOnClickListener(v -> addSelected());

        // When the permission is missing, nothing loads now; the list stays unset until the
        // permission result arrives.
        if (ContextCompat.checkSelfPermission(this, readPermission()) == PackageManager.PERMISSION_GRANTED) {
            loadAudioFiles();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, REQUEST_READ_AUDIO);
        }
    }

    private static String readPermission() {
        // From API 33 on, audio files need READ_MEDIA_AUDIO, given here by its string name; older
        // systems use READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_AUDIO" : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_READ_AUDIO) {
            return;
        }
        // An empty grantResults array (an interrupted request) counts as a refusal, so the page
        // shows its empty text and a warning instead of a list.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAudioFiles();
        } else {
            showList(new ArrayList<>());
            ToastUtils.showWarnToast(this, "需要读取存储权限才能添加本地音频");
        }
    }

    /**
     * Reads the audio files off the main thread; a file already stored for this user (same name)
     * is marked added.
     */
    private void loadAudioFiles() {
        // Read once on the calling thread, before the query starts, and captured by the subscribe
        // body for every per-row lookup.
        final int userId = (int) UserInfoRepository.instance().getUserId();
        // The subscribe body builds the whole list and emits it once; the Consumer shows it. The
        // subscription that warpRxsub returns is handed to dispoasble.
        dispoasble(CommonUtils.warpRxsub(new ObservableOnSubscribe<List<LocalMusicModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalMusicModel>> emitter) throws Throwable {
                List<LocalMusicModel> models = new ArrayList<>();
                // The order of this array fixes the column indexes used below: 0 title, 1 path, 2
                // duration, 3 size.
                String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
                // Only rows with a duration above 0 are read, newest added first. A null cursor
                // skips the loop and emits an empty list; try-with-resources closes the cursor
                // either way.
                try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection, MediaStore.Audio.Media.DURATION + " > ?", new String[]{"0"},
                        MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(1);
                        // The path becomes the model's url, which both preview and save use, so
                        // rows without one are dropped.
                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }
                        LocalMusicModel model = new LocalMusicModel();
                        model.setName(cursor.getString(0));
                        model.setUrl(path);
                        model.setDuration(cursor.getLong(2));
                        model.setSize(cursor.getLong(3));
                        // One repository lookup per row, matched by title and user only, so a
                        // different file that has the same title also shows as added.
                        model.setAdded(LocalMusicRepository.getInstance().isLocalMusicExistByName(model.getName(), userId));
                        models.add(model);
                    }
                }
                emitter.onNext(models);
            }
        }, new Consumer<List<LocalMusicModel>>() {
            @Override
            public void accept(List<LocalMusicModel> models) throws Throwable {
                showList(models);
            }
        }));
    }

    private void showList(List<LocalMusicModel> models) {
        mAdapter.setData(models, darkMode);
        // An empty list shows the empty text; any other list hides it.
        mEmptyTextView.setVisibility(models.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void preview(String url) {
        // Releases the previous preview first, so a tap on a new row never leaves two players
        // running.
        stopPreview();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setLooping(true);
            // prepareAsync returns at once; playback starts only in the prepared callback, and it
            // loops until stopPreview releases the player.
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // setDataSource or prepareAsync can throw for a path the player cannot open; the
            // half-built player is released before the warning.
            stopPreview();
            ToastUtils.showWarnToast(this, "该音频无法播放");
        }
    }

    private void stopPreview() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Stores the ticked files one after another; the page closes with RESULT_OK once they are
     * stored (a name the user already has is skipped by the repository).
     */
    private void addSelected() {
        List<LocalMusicModel> selected = mAdapter.getSelectMusicModels();
        // With nothing ticked, the page stays open and only a warning shows.
        if (selected.isEmpty()) {
            ToastUtils.showWarnToast(this, "请选择要添加的音频");
            return;
        }
        int userId = (int) UserInfoRepository.instance().getUserId();
        // Each save Observable is only built here; none runs until the concat below is subscribed.
        List<Observable<Boolean>> saves = new ArrayList<>();
        for (LocalMusicModel model : selected) {
            LocalMusicData data = new LocalMusicData();
            data.setUser_id(userId);
            data.setMusic_name(model.getName());
            data.setMusic_url(model.getUrl());
            data.setDuration(model.getDuration());
            // The time is read once per model inside the loop, so the files of one batch can carry
            // slightly different times.
            data.setCreate_time(System.currentTimeMillis());
            saves.add(LocalMusicRepository.getInstance().save(data));
        }
        // concat subscribes to the saves one after another in list order, and toList emits only
        // after the last one completes. An error ends the chain, so later saves do not run, the
        // page stays open and a retry warning shows. The Boolean results are not read.
        dispoasble(Observable.concat(saves).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    // Set whenever every save completes, including saves that the repository
                    // skipped.
                    setResult(Activity.RESULT_OK);
                    finish();
                }, throwable -> ToastUtils.showWarnToast(this, "添加失败，请重试")));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The looping preview is released whenever the page leaves the foreground.
        stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after onPause has already released the player in the usual case; stopPreview then
        // finds null and does nothing.
        stopPreview();
    }
}
