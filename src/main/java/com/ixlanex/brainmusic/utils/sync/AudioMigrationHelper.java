/*
 * Moves voice-recognition audio files referenced by stored sleep records into a sleepAudio folder
 * under the app's external files directory and flags each processed record so it is not scanned
 * again. migration() runs the work as an RxJava Completable on the io scheduler, with the static
 * sMigrating flag keeping a second call from starting while one is running; moveAudioFile performs
 * a single move and reports the new path or null.
 */
package com.ixlanex.brainmusic.utils.sync;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.SimpleCompletableObserver;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * 语音识别音频迁移
 */

public class AudioMigrationHelper {
    /**
     * volatile so the reset made on an io thread in onComplete or onError is visible to later
     * callers on other threads.
     */
    private static volatile boolean sMigrating = false;

    /**
     * 把不在APP包目录下的语音识别音频迁移至APP的files/sleepAudio文件夹下
     * 流程：
     * 1.获取未迁移的本地睡眠记录
     * 2.获取记录中的语音识别音频
     * 3.判断音频是否在APP包下
     * 4.音频不在APP包下时，移动至APP/files/sleepAudio文件夹下
     * * 每次最多处理30条记录
     */
    public static void migration() {
        // A call made while a run is in progress returns at once; it is not queued.
        if (sMigrating) {
            return;
        }
        sMigrating = true;
        // Without WRITE_EXTERNAL_STORAGE nothing runs and the flag is cleared straight away in the
        // else branch.
        boolean hasPermission = ContextCompat.checkSelfPermission(ContextUtils.getApp()
                .getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            Completable.create(new CompletableOnSubscribe() {
                @Override
                public void subscribe(CompletableEmitter emitter) throws Throwable {
                    // Realm instances are confined to their thread, so this one is opened and
                    // closed inside subscribe on the io thread.
                    Realm realm = Realm.getDefaultInstance();
                    // Only unflagged records, newest startTime first, so recent nights are handled
                    // first when the 30-record cap cuts a run short.
                    RealmResults<SleepRecordRealm> records = realm
                            .where(SleepRecordRealm.class)
                            .equalTo("audioMigration", false)
                            .findAllSorted("startTime", Sort.DESCENDING);
                    int queryLimit = 30;
                    int currentQueryCount = 0;
                    // getExternalFilesDir can return null; audioBaseDir then stays null,
                    // moveAudioFile returns null for every voice, and records are still flagged
                    // without moving anything.
                    File audioFileDir = ContextUtils.getApp().getApplicationContext().getExternalFilesDir(null);
                    String audioBaseDir = null;
                    if (audioFileDir != null) {
                        audioBaseDir = audioFileDir.getAbsolutePath();
                    }
                    if (records.size() > 0) {
                        for (SleepRecordRealm record : records) {
                            String json = record.getVoiceItemsJSON();
                            List<VoiceItem> voiceItems = null;
                            // The length check skips null, empty and short JSON such as "[]"; a
                            // parse error leaves voiceItems null, handled like a record with no
                            // voices.
                            if (json != null && json.length() > 3) {
                                try {
                                    voiceItems = JSON.parseArray(json, VoiceItem.class);
                                } catch (Exception e) {
                                    //ignore
                                }
                            }
                            boolean moved = false;
                            if (voiceItems != null && voiceItems.size() > 0) {
                                for (VoiceItem voiceItem : voiceItems) {
                                    // Paths containing the package name count as already inside
                                    // the app's storage and are left in place.
                                    if (voiceItem != null && CommonUtils.isNotEmpty(voiceItem.getVoicePath()) && !voiceItem.getVoicePath().contains("com.ixlanex.brainmusic")) {
                                        CoLogger.d("需要迁移:" + voiceItem.getVoicePath());
                                        String movedPath = moveAudioFile(audioBaseDir, voiceItem.getVoicePath());
                                        if (movedPath != null) {
                                            voiceItem.setVoicePath(movedPath);
                                            moved = true;
                                        }
                                    } else {
                                        CoLogger.d("应用内文件,不需要迁移:");
                                    }
                                }
                            }
                            // The record is flagged whether or not its files moved, because
                            // moveAudioFile swallows failures. A failed move is not retried.
                            // Moved voices keep their new paths in the record.
                            realm.beginTransaction();
                            // The JSON is rewritten only when at least one path changed, so
                            // untouched records keep their stored text.
                            if (moved) {
                                record.setVoiceItemsJSON(JSON.toJSONString(voiceItems));
                            }
                            record.setAudioMigration(true);
                            realm.copyToRealmOrUpdate(record);
                            realm.commitTransaction();
                            currentQueryCount++;
                            // After 30 committed records the loop stops; the rest stay unflagged
                            // for later calls, e.g. 75 pending records need three calls (30, 30,
                            // 15).
                            if (currentQueryCount < queryLimit) continue;
                            break;
                        }
                    } else {
                        CoLogger.d("无需迁移的数据");
                    }
                    realm.close();
                    // An exception thrown earlier in subscribe, such as from a transaction,
                    // reaches onError through Completable.create instead of completing.
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SimpleCompletableObserver() {
                @Override
                public void onComplete() {
                    // Clearing the flag in both terminal callbacks lets the next migration() call
                    // start again.
                    sMigrating = false;
                }

                @Override
                public void onError(Throwable e) {
                    sMigrating = false;
                }
            });
        } else {
            CoLogger.d("不具备读写权限,迁移失败");
            sMigrating = false;
        }

    }


    /**
     * Returns the file's new path, or null when it was not moved.
     */
    private static String moveAudioFile(String targetBasePath, String sourcePath) {
        if (CommonUtils.isNotEmpty(sourcePath) && CommonUtils.isNotEmpty(targetBasePath)) {
            // getName keeps only the last path segment; a source ending in a separator gives an
            // empty name and is skipped.
            String filename = FilenameUtils.getName(sourcePath);
            if (CommonUtils.isNotEmpty(filename)) {
                File audioFile = new File(sourcePath);
                //迁移到APP files目录下的sleepAudio文件夹
                File targetFile = new File(targetBasePath + File.separatorChar + "sleepAudio" + File.separatorChar + filename);
                try {
                    // moveFile throws if the target already exists or the source is missing, so of
                    // two sources with the same file name only the first moves and the second
                    // keeps its old path.
                    FileUtils.moveFile(audioFile, targetFile);
                    CoLogger.d("成功迁移至:" + targetFile.getAbsolutePath());
                    return targetFile.getAbsolutePath();
                } catch (Exception e) {
                    //迁移失败不处理
                }
            }
        }
        return null;
    }
}
