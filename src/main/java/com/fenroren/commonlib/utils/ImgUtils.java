/*
 * Static helpers that hand image loads to Glide. Each method starts a request from a URL string or
 * a drawable resource id, applies its transformations in the order given (center crop before
 * rounding, blur or circle), may add placeholder and error drawables, and sends the result into an
 * ImageView or a CustomTarget. Radii are pixels in load and dp, converted by ConverUtils.dp2px, in
 * the loadRound family. loadImages only warms Glide's cache and reports through LoadImgListener,
 * and toCompressionUrlByWidth just builds a URL string.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.transformation.BlurTransformation;

public class ImgUtils {


    /**
     * Radius is in pixels here, and the dark or light placeholder is chosen from
     * DarkThemeUtils.isDark() at call time; the overload below takes that choice as a parameter
     * instead.
     */
    @Deprecated
    public static void load(Context context, ImageView iv, String url, int radius) {
        // CenterCrop runs first so the corners are rounded on the cropped image; in the other
        // order the rounded corners could be cropped away.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .placeholder(DarkThemeUtils.isDark() ? R.drawable.bg_default_img_dark : R.drawable.bg_default_img).into(iv);
    }

    public static void load(Context context, ImageView iv, String url, int radius, boolean isDarkTheme) {
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .placeholder(isDarkTheme ? R.drawable.bg_default_img_dark : R.drawable.bg_default_img).into(iv);
    }

    /**
     * Plain center-cropped load with no placeholder or error drawable.
     */
    public static void load(Context context, ImageView iv, String url) {
        Glide.with(context).load(url).centerCrop().into(iv);
    }

    public static void load(Context context, ImageView iv, int res) {
        Glide.with(context).load(res).centerCrop().into(iv);
    }

    /**
     * asDrawable keeps the result a Drawable so it matches CustomTarget<Drawable>; the target, not
     * an ImageView, decides what to do with it.
     */
    public static void load(Context context, CustomTarget<Drawable> customTarget, String url) {
        Glide.with(context).asDrawable()
                .load(url).centerCrop().into(customTarget);
    }

    public static void load(Context context, CustomTarget<Drawable> customTarget, int res) {
        Glide.with(context).asDrawable()
                .load(res).centerCrop().into(customTarget);
    }


    /**
     * radiusDp goes through ConverUtils.dp2px before RoundedCorners, which takes pixels; the
     * placeholder follows the isDark flag.
     */
    public static void loadRound(Context context, ImageView iv, int radiusDp, String url,boolean isDark){
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(radiusDp))))
                .placeholder(isDark ? R.drawable.bg_default_img_dark : R.drawable.bg_default_img).into(iv);
    }
    public static void loadRound(Context context, ImageView iv, int radiusDp, @DrawableRes int resId, boolean isDark) {
        Glide.with(context).load(resId).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(radiusDp))))
                .placeholder(isDark ? R.drawable.bg_default_img_dark : R.drawable.bg_default_img).into(iv);
    }
    /**
     * Same rounding as the overloads above, but no placeholder drawable is set.
     */
    public static void loadRound(Context context, ImageView iv, int radiusDp, @DrawableRes int resId) {
        Glide.with(context).load(resId).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(radiusDp))))
                .into(iv);
    }
    /**
     * Rounded corners (radiusDp) with the placeholder shown while loading and on failure.
     */
    public static void loadRoundPlaceholder(Context context, ImageView iv, int radiusDp, String url, @DrawableRes int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(radiusDp))))
                .placeholder(placeholder).error(placeholder).into(iv);
    }

    /**
     * The same as loadRoundPlaceholder: the drawable shows while loading and when the url fails.
     */
    public static void loadRound(Context context, ImageView iv, int radiusDp, String url, @DrawableRes int placeholder) {
        loadRoundPlaceholder(context, iv, radiusDp, url, placeholder);
    }

    /**
     * Resource-id form of the URL overload above: the same placeholder doubles as the error
     * drawable.
     */
    public static void loadRoundPlaceholder(Context context, ImageView iv, int radiusDp, @DrawableRes int resId, @DrawableRes int placeholder) {
        Glide.with(context).load(resId).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(radiusDp))))
                .placeholder(placeholder).error(placeholder).into(iv);
    }

    public static void loadRound(Context context, ImageView iv, int radiusDp, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(radiusDp))))
                .into(iv);
    }

    /**
     * Blurred (blurRadius, sampling as BlurTransformation takes them), then rounded (radiusDp).
     */
    public static void loadRoundAndBlur(Context context, ImageView iv, int radiusDp, int blurRadius, int sampling, String url) {
        // Crop, then BlurTransformation, then RoundedCorners: rounding comes last, so the corners
        // are cut from the already blurred image.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(),
                new BlurTransformation(context, blurRadius, sampling), new RoundedCorners(ConverUtils.dp2px(radiusDp))))
                .into(iv);
    }

    /**
     * Center-cropped load that shows errorRes only on failure; no placeholder is set for the time
     * while loading.
     */
    public static void load(Context context, int errorRes, ImageView iv,String url) {
        Glide
                .with(context).load(url).centerCrop().error(errorRes).into(iv);
    }

    public static void loadCircle(Context context, ImageView iv, String url) {
        // CircleCrop is the only transformation here; it makes the circular crop by itself.
        Glide.with(context).load(url).transform(new CircleCrop()).into(iv);
    }

    public static void loadCircle(Context context, ImageView iv, int res) {
        Glide.with(context).load(res).transform(new CircleCrop()).into(iv);
    }

    /** As loadCircle(context, iv, url), showing placeholderRes while loading and errorRes when it fails. */
    public static void loadCircle(Context context, ImageView iv, String url, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).transform(new CircleCrop()).into(iv);
    }


    /**
     * Callbacks for loadImages: one finishLoad or errorLoad for each requested url, then compete
     * once the outstanding count reaches zero.
     */
    public interface LoadImgListener {
        /**
         * Every image of the list has been loaded (or has failed).
         */
        void compete();

        void finishLoad(String url);

        void errorLoad(String url);
    }

    /**
     * Loads every url into Glide's cache at size x size pixels, telling the listener of each one
     * loaded (finishLoad) or failed (errorLoad) and then of all.
     */
    public static void loadImages(Context context, java.util.List<String> urls, LoadImgListener listener, int size) {
        // An empty or null list still ends in compete, so a caller waiting on it still gets its
        // final callback.
        if (urls == null || urls.isEmpty()) {
            listener.compete();
            return;
        }
        // One-element array holds the count of outstanding loads so every anonymous listener can
        // decrement the same value; duplicates in the list are counted, and reported, separately.
        final int[] left = {urls.size()};
        for (final String url : urls) {
            Glide.with(context).load(url).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                            com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    done(false);
                    // Returning false lets Glide carry on with its normal handling of the preload
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                               com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    done(true);
                    return false;
                }

                private void done(boolean loaded) {
                    if (loaded) {
                        listener.finishLoad(url);
                    } else {
                        listener.errorLoad(url);
                    }
                    // With three urls, the third callback, success or failure, takes the count
                    // from 1 to 0 and triggers compete.
                    if (--left[0] == 0) {
                        listener.compete();
                    }
                }
            }).preload(size, size);
        }
    }

    /**
     * The server's copy of the image scaled to this width: "a.jpg" gives "a.jpg?imageView2/2/w/600"
     * and "a.jpg?x=1" gives "a.jpg?x=1|imageView2/2/w/600". Null or empty is returned as it is.
     */
    public static String toCompressionUrlByWidth(String url, int width) {
        if (url == null || url.isEmpty()) return url;
        return url + (url.contains("?") ? "|" : "?") + "imageView2/2/w/" + width;
    }
}
