/*
 * Shows a full-screen splash ad and a simple image banner through ADInterface, taking the image
 * URL and format from a string map. showAD inflates the splash layout and loads the image with the
 * APNG loader when type is 1, or with Glide otherwise. It attaches the layout to the host and
 * reports onLoadSuccess only if loading finished within ad_time_out milliseconds. It then starts
 * runAdTimerNextSecond on the shared handler, which counts the skip label down and ends with
 * onAdDismissed. release cancels everything queued on that handler and stops the APNG animation,
 * and the timeout check also calls it.
 */
package com.zenvitor.xinchao.libad.adv;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.github.sahasbhop.apngview.assist.ApngImageLoaderCallback;
import com.github.sahasbhop.apngview.assist.ApngImageLoadingListener;
import com.zenvitor.xinchao.libad.ADBannerListener;
import com.zenvitor.xinchao.libad.ADInterface;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.libad.R;

import java.util.HashMap;

public class FenrorenAdvertising implements ADInterface {

    /**
     * Bound to the looper of the thread that constructs this object; showAD and the countdown post
     * to it, and release clears it and sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Start value of the countdown: the label shows 3, 2 and 1, and the tick after 1 dismisses,
     * about three seconds after the splash appears.
     */
    private int adSecond = 4;
    /**
     * 广告片头界面View
     */
    private View mView;
    private TextView tvSkipTimer;
    private ImageView imgSplashAd;
    private ADListener mAdListener;
    /**
     * Set only by the APNG splash path, so release has an animation to stop only after an APNG
     * splash has loaded.
     */
    private ApngDrawable apngDrawable;
    private LinearLayout adViewGroup;

    @Override
    public void showAD(final int ad_time_out, Activity context, final ViewGroup viewGroup, HashMap<String, String> map, final ADListener mAdListener) {
        this.mAdListener = mAdListener;
        mView = View.inflate(context, R.layout.layout_fenroren_ad, null);
        tvSkipTimer = mView.findViewById(R.id.tv_skip_timer);
        imgSplashAd = mView.findViewById(R.id.img_splash_ad);

        // The splash reads its URL from "adImg" while the banner reads "img"; both paths read the
        // format from "type".
        String adImg = map.get("adImg");
        // Defaults to 1 (APNG) when "type" is missing or not a number, like the banner path.
        int type = 1;
        try {
            type = Integer.parseInt(map.get("type"));
        } catch (Exception ignored) {
        }

        tvSkipTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdListener != null) {
                    mAdListener.onAdDismissed();
                }
            }
        });

        imgSplashAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdListener != null) {
                    mAdListener.onAdClicked();
                }
            }
        });

        // Elapsed time is measured from here with currentTimeMillis, so ad_time_out is compared as
        // milliseconds.
        final long startLoadTime = System.currentTimeMillis();
        if (type == 1) {
            ApngImageLoader.getInstance().displayImage(adImg, imgSplashAd, new ApngImageLoadingListener(context, Uri.parse(adImg), new ApngImageLoaderCallback() {
                @Override
                public void onLoadFinish(boolean success, String imageUri, View view) {
                    // For example, with ad_time_out 3000 and a load that finishes after 3200 ms,
                    // release runs, the layout is never attached, and this path sends nothing to
                    // the listener.
                    if ((System.currentTimeMillis() - startLoadTime) >= ad_time_out) {
                        //超时
                        release();
                        return;
                    }

                    // A failed load, or a view that holds no APNG drawable, returns without
                    // calling the listener.
                    if (!success) {
                        return;
                    }
                    apngDrawable = ApngDrawable.getFromView(imgSplashAd);
                    if (apngDrawable == null) {
                        return;
                    }
                    // Clearing the host first leaves the splash layout as its only child.
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(mView);
                    }
                    if (mAdListener != null) {
                        mAdListener.onLoadSuccess();
                    }
                    // The countdown is queued before the animation starts, and both begin only
                    // after the host shows the splash.
                    handler.post(runAdTimerNextSecond);
                    apngDrawable.start();
                }
            }));
        } else {
            // Static path: the SimpleTarget receives the drawable and sets it by hand after the
            // same timeout check as the APNG path.
            Glide.with(context).load(adImg)
                    .transition(new DrawableTransitionOptions().crossFade(1000))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if ((System.currentTimeMillis() - startLoadTime) >= ad_time_out) {
                                //超时
                                release();
                                return;
                            }

                            Log.d("TTG", "showAD:load");
                            if (viewGroup != null) {
                                viewGroup.removeAllViews();
                                viewGroup.addView(mView);
                            }
                            if (mAdListener != null) {
                                mAdListener.onLoadSuccess();
                            }
                            if (imgSplashAd != null) {
                                imgSplashAd.setImageDrawable(resource);
                            }
                            handler.post(runAdTimerNextSecond);
                        }
                    });
        }
    }

    /**
     * Runs once per second on handler. Starting from adSecond 4, runs show 3, 2 and 1 one second
     * apart; the next run sees 1, sets the label to 0, dismisses and does not post again.
     */
    private Runnable runAdTimerNextSecond = new Runnable() {
        @Override
        public void run() {
            if (adSecond == 1) {    //上次显示的也是1，说明此次要结束开屏了。
                if (mAdListener != null) {
                    // The label update and dismissal happen only when a listener is set, but the
                    // chain stops either way.
                    tvSkipTimer.setText("跳过 0");
                    mAdListener.onAdDismissed();
                }
                return;
            }
            tvSkipTimer.setVisibility(View.VISIBLE);
            adSecond--;
            tvSkipTimer.setText("跳过 " + adSecond);
            handler.postDelayed(runAdTimerNextSecond, 1000);
        }
    };

    @Override
    public void showBannerAD(Activity context, final ViewGroup viewGroup, HashMap<String, String> map, final ADBannerListener mAdListener) {
        // A null map reports failure at once, before anything is inflated or added to the
        // container.
        if (map == null) {
            if (mAdListener != null) {
                mAdListener.onLoadBannerAdFailed();
            }
            return;
        }
        // A missing or non-numeric "type" leaves 1, which selects the APNG loader.
        int type = 1;
        try {
            type = Integer.parseInt(map.get("type"));
        } catch (Exception ignored) {
        }
        String adImg = map.get("img");
        // Each call inflates a new banner, overwrites this field and adds another child to
        // viewGroup.
        adViewGroup = (LinearLayout) View.inflate(context, R.layout.include_custom_ad_type_custom, null);
        // The banner fills the host container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewGroup.addView(adViewGroup, layoutParams);

        if (type == 1) {
            // The APNG banner is drawn into img_ad1 through the loader's own display call.
            ApngImageLoader.getInstance().displayApng(adImg, (ImageView) adViewGroup.findViewById(R.id.img_ad1), new ApngImageLoader.ApngConfig(0, true));
        } else {
            // Static banners decode as ARGB_8888 with 5-pixel rounded corners and show the
            // placeholder until the image arrives.
            RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).transform(new RoundedCorners(5)).placeholder(R.mipmap.discover_placeholder);
            Glide.with(context).load(adImg).apply(options).into((ImageView) adViewGroup.findViewById(R.id.img_ad1));
        }

        adViewGroup.findViewById(R.id.img_ad1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdListener != null) {
                    mAdListener.onAdBannerClicked();
                }
            }
        });

        adViewGroup.findViewById(R.id.icon_close_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdListener != null) {
                    mAdListener.onShowDialog();
                }
                // Closing hides the whole host container, not only the banner, after onShowDialog
                // has run.
                viewGroup.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void release() {
        if (handler != null) {
            // A null token removes every pending callback and message, including a queued
            // countdown tick.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (apngDrawable != null) {
            apngDrawable.stop();
            apngDrawable = null;
        }

    }
}
