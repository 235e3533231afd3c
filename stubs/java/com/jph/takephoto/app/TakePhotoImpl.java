// Stand-in for TakePhoto (com.jph.takephoto, not served): the system camera or gallery gives a
// picture, the system crop screen (when there is one) crops it into the output uri; without a crop
// screen the picture itself is copied there. The result names the output file.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_CAPTURE = 1001;
    static final int REQUEST_PICK = 1002;
    static final int REQUEST_CROP = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions options;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            options = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", options);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.options = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.options = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_PICK);
    }

    private void start(Intent intent, int requestCode) {
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.takeFail(null, "no activity for " + intent.getAction());
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        if (requestCode == REQUEST_CROP) {
            listener.takeSuccess(result());
            return;
        }
        Uri source = requestCode == REQUEST_PICK && data != null && data.getData() != null ? data.getData() : outPutUri;
        // Only the system crop screen is tried; the library's TakePhoto can also crop with its own
        // bundled screen when the crop options ask for it.
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(source, "image/*");
        crop.putExtra("crop", "true");
        if (options != null) {
            crop.putExtra("aspectX", options.getAspectX());
            crop.putExtra("aspectY", options.getAspectY());
        }
        crop.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (crop.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(crop, REQUEST_CROP);
            return;
        }
        if (!source.equals(outPutUri)) {
            try (InputStream in = activity.getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(outPutUri.getPath())) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                listener.takeFail(null, e.getMessage());
                return;
            }
        }
        listener.takeSuccess(result());
    }

    private TResult result() {
        // The compress path is always null, since this stub never compresses; the library
        // compresses when it is given a compress config.
        return new TResult(new TImage(outPutUri.getPath(), null));
    }
}
