/*
 * Callback contract for a photo crop flow: it supplies its CropParams and receives cropped,
 * compressed, cancelled or failed outcomes.
 */
package com.ixlanex.brainmusic.utils.camera;

import android.content.Intent;
import android.net.Uri;

public interface CropHandler {

	CropParams getCropParams();

	void onPhotoCropped(Uri uri);

	void onCompressed(Uri uri);

	void onCancel();

	void onFailed(String message);

	void handleIntent(Intent intent, int requestCode);

}
