// Stand-in for zxing-library (com.uuzuche.lib_zxing, not served): instead of a camera preview it
// asks for a picture holding the QR code and decodes it with zxing core. The result extras are
// result_type (1 decoded, 2 failed) and result_string.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.InputStream;

public class CaptureActivity extends Activity {
    private static final int REQUEST_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE) return;
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) text = CodeUtils.decode(bitmap);
        } catch (Exception ignored) {
            // unreadable picture: reported as a failed decode
        }
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", text == null ? 2 : 1);
        bundle.putString("result_string", text == null ? "" : text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
