/*
 * Image span that shows a placeholder drawable inline in a TextView, loads a picture from a URL
 * with a corner radius passed to the loader, and uses the loaded drawable as it is. The URL
 * constructor starts the load. The success callback swaps the drawable field, gives it the fixed
 * width and height, and sets the view's text again so that getSize and draw run with the new
 * image. draw places the image by the span's vertical alignment, while getSize reserves line
 * height around it.
 */
package com.fenroren.commonlib.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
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

public class CustomImageSpan extends ImageSpan {
    private Drawable drawable;
    private String url;
    private WeakReference<TextView> reference;



    /**
     * Guards against a second request while one is in flight; it is reset on both success and
     * failure.
     */
    private boolean loading;
    private int width;
    private int height;
    /**
     * Only handed to the loader; this span does not use it when drawing.
     */
    private int radius;


    public CustomImageSpan(Drawable b) {
        super(b);
        this.drawable = b;
    }

    /**
     * b must be non-null because its bounds are set right away; without a url or a live textView
     * no load starts and the placeholder stays.
     */
    public CustomImageSpan(Drawable b, TextView textView, String url, int width, int height, int radius) {
        super(b);
        this.url = url;
        reference = new WeakReference<>(textView);
        this.width = width;
        this.height = height;
        this.radius = radius;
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
            SpannableBuilder.loadImageAsync(reference.get().getContext(), url, width, height, radius, new Target<Drawable>() {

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
                        // Unlike the circle span, the loaded drawable is used directly, so its
                        // shape is whatever the loader produced.
                        drawable = resource;
                        drawable.setBounds(0, 0, width, height);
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
        // font metrics of the surrounding text
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = bottom - b.getBounds().bottom;
        // The constructors here call super with one argument, which leaves the default
        // ALIGN_BOTTOM, so the centering branch below is the one normally taken. ALIGN_BASELINE
        // lifts the image by the font descent, and any other alignment keeps it on the line
        // bottom.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_BOTTOM) {
            // center the image on the text line
            transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        }
        // An example for the centering branch: a baseline y of 50, ascent -30 and descent 8 give a
        // text middle of 39, so a drawable 20 high gets a transY of 29.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if(d==null){
            return 0;
        }
        Rect rect = d.getBounds();
        // These are the same line metrics as in the circle span: the image midpoint is placed a
        // quarter of the font height above the baseline, so an image 40 high and a font 20 high
        // give ascent -25 and descent 15.
        if (fm != null) {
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
        // Reserves the drawable's right edge plus a 2 dp gap.
        return rect.right+ ExtensionCommon.getDp(2);
    }
}
