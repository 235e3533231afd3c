/*
 * Wraps a TakePhoto helper into an activity base class. The helper is created on first use and
 * receives the activity's create, save-state and activity-result callbacks. It reports back
 * through the three take* methods, which do nothing here, so subclasses override the ones they
 * need.
 */
package com.ixlanex.brainmusic.base;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * A screen that takes or picks a picture and crops it (getTakePhoto); the outcome arrives in
 * takeSuccess, takeFail or takeCancel.
 */
public abstract class CameraActivity extends BaseHandlerActivity implements TakePhoto.TakeResultListener {

    /**
     * Created on first use by getTakePhoto, so every forwarder below reads it through getTakePhoto
     * rather than through the field.
     */
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes its own state into the bundle before super saves it; onCreate hands
        // the same bundle back.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so the helper receives the results of the capture, pick and crop
        // screens it started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
