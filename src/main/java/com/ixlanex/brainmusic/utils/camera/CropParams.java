/*
 * Mutable bag of settings for an image crop request. The constructor fills every field with
 * defaults, and callers overwrite the public fields as needed before use.
 */
package com.ixlanex.brainmusic.utils.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class CropParams {

	/**
	 * MIME type that matches any image.
	 */
	public static final String CROP_TYPE = "image/*";

	public static final String OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG.toString();
	public static final int DEFAULT_COMPRESS_QUALITY = 90;
	public static final int DEFAULT_COMPRESS_WIDTH = 640;
	public static final int DEFAULT_COMPRESS_HEIGHT = 854;

	public static final int DEFAULT_ASPECT = 1;
	/**
	 * Default crop output size, used for both outputX and outputY, giving a 300 by 300 square that
	 * matches the default 1:1 aspect.
	 */
	public static final int DEFAULT_OUTPUT = 300;

	public Context context;

	public String type;
	public String outputFormat;
	public String crop;
	public boolean scale;
	public boolean returnData;
	public boolean noFaceDetection;
	public boolean scaleUpIfNeeded;
	public boolean enable;
	public boolean rotateToCorrectDirection;
	public boolean compress;
	public int compressQuality;
	public int compressWidth;
	public int compressHeight;

	public int aspectX;
	public int aspectY;

	public int outputX;
	public int outputY;

	public Uri uri;

	public CropParams(Context context) {
		this.context = context;
		type = CROP_TYPE;
		outputFormat = OUTPUT_FORMAT;
		// Stored as the string "true" rather than as a boolean.
		crop = "true";
		scale = true;
		returnData = false;
		noFaceDetection = true;
		scaleUpIfNeeded = true;
		enable = true;
		rotateToCorrectDirection = false;
		compress = false;
		compressQuality = DEFAULT_COMPRESS_QUALITY;
		compressWidth = DEFAULT_COMPRESS_WIDTH;
		compressHeight = DEFAULT_COMPRESS_HEIGHT;

		aspectX = DEFAULT_ASPECT;
		aspectY = DEFAULT_ASPECT;

		outputX = DEFAULT_OUTPUT;
		outputY = DEFAULT_OUTPUT;

		// Called last, so every new instance already holds a uri from CropHelper.generateUri.
		refreshUri(context);
	}

	/**
	 * Replaces uri with a newly generated value. Call it again whenever the same params object
	 * needs a different uri.
	 */
	public void refreshUri(Context context) {
		uri = CropHelper.generateUri(context);
	}
}
