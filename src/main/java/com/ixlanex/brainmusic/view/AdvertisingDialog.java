/*
 * Shows a centered ad dialog whose picture comes either from a ready Drawable or from an image
 * link, depending on which constructor was used. onCreate sets up the window, binds the views
 * through AdvertisingDialog$$ViewBinder, displays the picture and records a show event tagged with
 * the ad id. Tapping the picture records a click event, then either hands the redirect to
 * AppJumpUtils or opens the link in WebViewActivity. Tapping the close area, or outside the
 * dialog, dismisses it.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

public class AdvertisingDialog extends FullScreenDialog {
    ImageView imgAd;
    LinearLayout layoutClose;
    MyRelativeLayout layoutAdImg;
    /**
     * The click target: with no redirect it opens in WebViewActivity, and with a redirect it is
     * passed to AppJumpUtils as the last argument.
     */
    private String link;
    private String imgLink;
    /**
     * Set only by the Drawable constructor; when it is non-null it takes precedence over imgLink.
     */
    private Drawable resource;
    private int adId;
    private WebViewRedirect redirect;

    public AdvertisingDialog(Context context, int adId, String link, WebViewRedirect redirect, Drawable resource) {
        super(context);
        this.adId = adId;
        this.link = link;
        this.resource = resource;
        this.redirect = redirect;
    }

    /**
     * Leaves resource null, so onCreate falls back to loading imgLink.
     */
    public AdvertisingDialog(Context context, int adId, String link, WebViewRedirect redirect, String imgLink) {
        super(context);
        this.adId = adId;
        this.link = link;
        this.imgLink = imgLink;
        this.redirect = redirect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_ad, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
        setContentView(view);
        ButterKnife.bind(this);
        // Lets a tap outside the picture cancel the dialog, as well as the close area.
        setCanceledOnTouchOutside(true);
        if (resource != null) {
            imgAd.setImageDrawable(resource);
        } else {
            // With no Drawable and an empty or null link, imgAd keeps whatever the layout gives
            // it.
            if (!TextUtils.isEmpty(imgLink)) {
                // Links that start with the "apng:" prefix go to the animated PNG loader; any
                // other link is loaded by Glide with a rounded-corner transform.
                if (imgLink.startsWith("apng:")) {
                    ApngImageLoader.getInstance().displayApng(imgLink, imgAd, new ApngImageLoader.ApngConfig(0, true)
                    );
                } else {
                    Glide.with(getContext()).load(imgLink).apply(new RequestOptions().transform(new RoundedTransform(getContext(), 5))).into(imgAd);
                }
            }
        }
        UMFactory.staticsEventBuilder(getContext(), "home_dialog_ad_show_count")
                .append("dialog_ad_id", String.valueOf(adId))
                .commit();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ad:
                UMFactory.staticsEventBuilder(getContext(), "home_dialog_ad_click_count")
                        .append("dialog_ad_id", String.valueOf(adId))
                        .commit();
                // The click event above is logged even when nothing follows it: with no redirect
                // and an empty link, the tap neither navigates nor dismisses.
                if (redirect == null) {
                    if (!TextUtils.isEmpty(link)) {
                        getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", link));
                        dismiss();
                    }
                } else {
                    AppJumpUtils.jump(getContext(), redirect, false, null, link);
                    dismiss();
                }
                break;
            case R.id.layout_close:
                dismiss();
                break;
        }
    }
}
