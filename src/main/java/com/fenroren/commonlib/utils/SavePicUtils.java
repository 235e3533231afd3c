/*
 * Captures a view as a bitmap and writes it to a fixed file in the app's external pictures
 * directory. saveTransPic copies the view's drawing cache on the calling thread, clears the
 * "is.float.button.show" preference, then compresses and writes the copy on an RxJava io thread.
 * getActivityTransName gives the path written to.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SavePicUtils {
    public final static String TAG = "SavePicUtils";
    private static SharedPreferences sp;

    public static String getActivityTransName(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/activity_trans.png";
    }

    /**
     * 保存透明界面
     *
     * @param root
     */
    public static void saveTransPic(View root) {
        if (root == null) return;
        File file = new File(getActivityTransName(root.getContext()));
        // Creates the pictures directory when missing so opening the stream can succeed.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // If opening fails, fos stays null and the write below ends in its catch.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The cache is copied and disabled right away on this thread, so the background write
        // uses its own bitmap.
        root.setDrawingCacheEnabled(true);
        root.buildDrawingCache();

        // 获得Bitmap
        Bitmap cache = root.getDrawingCache();
        final Bitmap bitmap = cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
        root.setDrawingCacheEnabled(false);
        // The preferences handle is fetched once and kept in the static field.
        if (sp == null)
            sp = root.getContext().getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);

        // commit writes synchronously on this thread before the image work is scheduled.
        sp.edit().putBoolean("is.float.button.show",false).commit();
        final FileOutputStream finalFos = fos;
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                try {
                    // JPEG at quality 85; any exception is printed, and an opened stream is closed
                    // in finally either way.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, finalFos);
                    finalFos.flush();
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (finalFos != null) {
                        try {
                            finalFos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();


    }


}
