// Stand-in for the kris520 APNG library (not served): reads a picture from http(s)://, file://,
// assets:// or a plain path off the main thread, then hands an ApngDrawable to the listener.
package com.kris520.apngdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApngLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadImage(final String uri, final ImageView view, final ApngImageLoadingListener listener) {
        EXECUTOR.execute(() -> {
            byte[] bytes = null;
            try (InputStream in = open(view, uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                bytes = out.toByteArray();
            } catch (Exception ignored) {
                // reported as a failed load below
            }
            final byte[] png = bytes;
            final Bitmap bitmap = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
            MAIN.post(() -> {
                if (listener == null) return;
                if (bitmap == null) listener.onLoadFailed(uri, view);
                else listener.onLoadSuccess(uri, view, new ApngDrawable(view.getResources(), bitmap, png));
            });
        });
    }

    private static InputStream open(ImageView view, String uri) throws Exception {
        if (uri.startsWith("assets://")) return view.getContext().getAssets().open(ApngImageUtils.Scheme.ASSETS.crop(uri));
        if (uri.startsWith("file://")) return new FileInputStream(ApngImageUtils.Scheme.FILE.crop(uri));
        if (uri.startsWith("http://") || uri.startsWith("https://")) return new URL(uri).openStream();
        return new FileInputStream(uri);
    }
}
