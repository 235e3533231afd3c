// Stand-in for TakePhoto (com.jph.takephoto, not served): takes a picture with the camera or picks
// one from the gallery, crops it, and tells the listener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** To be called from the activity's onCreate: brings back a pending pick after a restart. */
    void onCreate(Bundle savedInstanceState);

    /** To be called from the activity's onSaveInstanceState: keeps a pending pick. */
    void onSaveInstanceState(Bundle outState);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** To be called from the activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
