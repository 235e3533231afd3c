/*
 * Image span that shows a placeholder drawable inline in a TextView, then loads a picture from a
 * URL and swaps in a circular drawable built from it. The URL constructor sizes the placeholder
 * and starts the load. On success the callback replaces the drawable field, gives it the same
 * width and height, and sets the view's text again so that layout calls getSize and draw with the
 * new image. The view is held weakly, so a load that finishes after the view is gone changes
 * nothing.
 */
package com.fenroren.commonlib.utils.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.ExtensionCommon;

import java.lang.ref.WeakReference;

public class CustomCircleSpan extends ImageSpan {
	
	/**
	 * Side length in pixels of the bitmap made for a ColorDrawable, which reports no intrinsic
	 * size of its own.
	 */
	private final static int COLOR_DRAWABLE_DIMENSION = 2;
	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	/**
	 * Set while a request is in flight so that loadPicAsync does not start a second one; it is
	 * cleared on success or failure.
	 */
	private boolean loading;
	private String url;
	private WeakReference<TextView> reference;
	private Drawable drawable;
	private int width;
	private int height;
	
	/**
	 * Placeholder-only constructor: there is no URL and no view, and the drawable keeps whatever
	 * bounds it already has.
	 */
	public CustomCircleSpan(Drawable b) {
		super(b);
		drawable = b;
	}
	
	/**
	 * b must be non-null, since its bounds are set before loading; a null or empty url, or a null
	 * textView, leaves the placeholder in place for good.
	 */
	public CustomCircleSpan(Drawable b, TextView textView, String url, int width, int height) {
		super(b);
		this.url = url;
		reference = new WeakReference<>(textView);
		this.width = width;
		this.height = height;
		drawable = b;
		getDrawable().setBounds(0, 0, width, height);
		loadPicAsync();
	}
	
	private void loadPicAsync() {
		if (loading) {
			return;
		}
		if (!TextUtils.isEmpty(url) && reference.get() != null) {
			loading = true;
			SpannableBuilder.loadImageCircleAsync(reference.get().getContext(), url, width, height, new Target<Drawable>() {
				
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onStop() {
					
				}
				
				@Override
				public void onDestroy() {
					
				}
				
				@Override
				public void onLoadStarted(Drawable placeholder) {
					
				}
				
				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					loading = false;
				}
				
				@Override
				public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
					loading = false;
					TextView textView = reference.get();
					if (textView != null && resource != null) {
						Drawable source = resource;
						drawable = new CircleDrawable(getBitmapFromDrawable(source));
						drawable.setBounds(0, 0, width, height);
						// Setting the same text again makes the TextView measure and draw its
						// spans anew, which is what puts the new drawable on screen.
						textView.setText(textView.getText());
					}
				}
				
				@Override
				public void onLoadCleared(Drawable placeholder) {
					
				}
				
				@Override
				public Request getRequest() {
					return null;
				}
				
				@Override
				public void setRequest(Request request) {
					
				}
				
				@Override
				public void getSize(SizeReadyCallback cb) {
					
				}
				
				@Override
				public void removeCallback(SizeReadyCallback cb) {
					
				}
			});
		}
	}
	
	@Override
	public Drawable getDrawable() {
		return drawable;
	}
	
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		// image to draw
		Drawable b = getDrawable();
		if (b == null) {
			return;
		}
		canvas.save();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Vertical alignment is ignored here: the drawable's bottom edge sits on the line's
		// bottom. For example, a bottom of 60 and a bounds bottom of 40 give a transY of 20.
		int transY = bottom - getDrawable().getBounds().bottom;
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
	
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		if (d == null) {
			return 0;
		}
		Rect rect = d.getBounds();
		if (fm != null) {
			// Line metrics are set so that the image's midpoint sits a quarter of the font height
			// above the baseline. For example, a drawable 40 high and a font 20 high give hh 20,
			// fh 5, ascent -25 and descent 15.
			Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
			int fontHeight = pfm.bottom - pfm.top;
			int drHeight = rect.bottom - rect.top;
			int hh = drHeight / 2;
			int fh = fontHeight / 4;
			fm.ascent = -(hh + fh);
			fm.descent = hh - fh;
			fm.top = fm.ascent;
			fm.bottom = hh - fh;
		}
		// The reserved width is the drawable's right edge plus a 3 dp gap after it.
		return rect.right + ExtensionCommon.getDp(3);
	}
	
	private Bitmap getBitmapFromDrawable(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		
		// Any other drawable is rendered into a new ARGB_8888 bitmap at its intrinsic size, and
		// this overwrites its bounds to fit that bitmap.
		try {
			Bitmap bitmap;
			if (drawable instanceof ColorDrawable) {
				bitmap =
						Bitmap.createBitmap(COLOR_DRAWABLE_DIMENSION, COLOR_DRAWABLE_DIMENSION, BITMAP_CONFIG);
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
						BITMAP_CONFIG);
			}
			
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}
