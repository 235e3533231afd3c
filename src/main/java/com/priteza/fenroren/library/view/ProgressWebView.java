package com.priteza.fenroren.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A WebView with a thin loading bar along its top, and the share texts of the page shown: its
 * title (msg_title), description (msg_desc, which the page may set) and link (msg_link).
 * A page's file input opens a picker (with the camera) from the activity set by setActivity; the
 * activity hands the result back through the upload callbacks (request code FILECHOOSER_RESULTCODE).
 */
public class ProgressWebView extends WebView {

    private final Paint barPaint = new Paint();
    private final float barHeight;
    private int progress = 100;
    private String msg_title;
    private String msg_desc;
    private String msg_link;

    public static final int FILECHOOSER_RESULTCODE = 1;
    private Activity activity;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String mCameraPhotoPath;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = 2 * context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF3C80C6);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress = newProgress;
                invalidate();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                msg_title = title;
                msg_link = view.getUrl();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (activity == null) {
                    return false;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mUploadCallbackAboveL = filePathCallback;
                showFileChooser();
                return true;
            }

            // The file input of WebViews before Android 5 (no @Override: hidden in the SDK).
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (activity == null) {
                    uploadMsg.onReceiveValue(null);
                    return;
                }
                mUploadMessage = uploadMsg;
                showFileChooser();
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A gallery pick, with the camera offered beside it when a photo file can be shared; a photo
     * taken lands at mCameraPhotoPath.
     */
    private void showFileChooser() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        Intent chooser = Intent.createChooser(pick, null);
        mCameraPhotoPath = null;
        try {
            File photo = new File(activity.getExternalCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".TTFileProvider", photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            mCameraPhotoPath = photoUri.toString();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        activity.startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
    }

    /**
     * Whether the page is taller than the view, so that it scrolls.
     */
    public boolean existVerticalScrollbar() {
        return computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }

    public String getmCameraPhotoPath() {
        return mCameraPhotoPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            canvas.drawRect(getScrollX(), getScrollY(), getScrollX() + getWidth() * progress / 100f,
                    getScrollY() + barHeight, barPaint);
        }
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public void setMsg_desc(String msg_desc) {
        this.msg_desc = msg_desc;
    }

    public String getMsg_link() {
        return msg_link != null ? msg_link : getUrl();
    }

    public void setMsg_link(String msg_link) {
        this.msg_link = msg_link;
    }
}
