// Stand-in for apng-view (com.github.sahasbhop, not served): loads a picture from http(s)://,
// file://, assets:// or a plain path off the main thread and shows it in the ImageView as an
// ApngDrawable.
package com.github.sahasbhop.apngview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.github.sahasbhop.apngview.assist.ApngImageLoadingListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApngImageLoader {
    public static class ApngConfig {
        public final int numPlays;
        public final boolean autoPlay;

        public ApngConfig(int numPlays, boolean autoPlay) {
            this.numPlays = numPlays;
            this.autoPlay = autoPlay;
        }
    }

    private static final ApngImageLoader INSTANCE = new ApngImageLoader();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayApng(String uri, ImageView imageView, ApngConfig config) {
        load(uri, imageView, config, null);
    }

    public void displayImage(String uri, ImageView imageView, ApngImageLoadingListener listener) {
        load(uri, imageView, null, listener);
    }

    private void load(final String uri, final ImageView view, final ApngConfig config, final ApngImageLoadingListener listener) {
        mExecutor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(view, uri)) {
                // Only a still bitmap is decoded and ApngConfig.numPlays is never read, whereas
                // apng-view decodes the APNG frames and plays them for the requested number of
                // loops.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // reported as a failed load below
            }
            final Bitmap result = bitmap;
            mMain.post(() -> {
                if (result == null) {
                    if (listener != null) listener.onLoadingFailed(uri, view);
                    return;
                }
                ApngDrawable drawable = new ApngDrawable(view.getResources(), result);
                view.setImageDrawable(drawable);
                if (config == null || config.autoPlay) drawable.start();
                if (listener != null) listener.onLoadingComplete(uri, view);
            });
        });
    }

    private static InputStream open(ImageView view, String uri) throws Exception {
        if (uri.startsWith("assets://")) return view.getContext().getAssets().open(uri.substring(9));
        if (uri.startsWith("file://")) return new FileInputStream(uri.substring(7));
        if (uri.startsWith("http://") || uri.startsWith("https://")) return new URL(uri).openStream();
        return new FileInputStream(uri);
    }
}
