/*
 * Image loader for the banner: it picks the view each slide uses and fills it from a path. String
 * paths that start with "apng" are played as animated PNGs from the rest of the string, and every
 * other path goes through Glide with a placeholder. The flag passed to the constructor decides
 * whether slides get rounded corners.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.priteza.fenroren.library.R;
import com.youth.banner.loader.ImageLoader;

/**
 * @ClassName: GlideImageLoader
 * @Description: 轮播图片加载
 */

public class GlideImageLoader extends ImageLoader {

	private static final long serialVersionUID = 1934193973091521609L;
	private boolean isRound = false;

    public GlideImageLoader() {

    }

    public GlideImageLoader(boolean isRound) {
        this.isRound = isRound;
    }
    
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
    	// Only strings are checked for the prefix; any other path object goes straight to Glide.
    	if (path instanceof String) {
            String pathStr = (String) path;
            if (pathStr.startsWith("apng")) {
            	// Drops the four-letter "apng" prefix and passes the remainder as the image
            	// address.
            	String trueHttpPath = pathStr.substring(4);
				ApngImageLoader.getInstance().displayApng(trueHttpPath, imageView, new ApngImageLoader.ApngConfig(0, true));
                return;
			}
        }
        // Decodes in ARGB_8888 for full color and alpha, and shows the discover placeholder until
        // the image arrives.
        Glide.with(context).load(path)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .placeholder(R.mipmap.discover_placeholder))
                .into(imageView);
    }

    @Override
    public SDRoundImageView createImageView(Context context) {
        SDRoundImageView imageView = new SDRoundImageView(context);
        // Without the flag, the view keeps SDRoundImageView's defaults; with it, mode 2 and a
        // radius from dimen10px are set.
        if (isRound) {
            imageView.setCurrMode(2);
            imageView.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }

        return imageView;
    }
}
