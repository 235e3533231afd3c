/*
 * Shows a centered, full-screen advertisement dialog whose image comes either from a ready
 * Drawable or from a URL loaded with Glide, and routes a tap on that image to a destination. Each
 * constructor only stores its arguments. onCreate inflates the layout, wires both click targets to
 * onViewClicked, styles the window, fills the image and records a show event carrying the ad id.
 * onViewClicked then records a click event and either hands the redirect and link to
 * AppCodeJumpUtils or, with no redirect, opens the link through the web-view route.
 */
package com.priteza.fenroren.library.dialog;

import android.content.Context;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.utils.AppCodeJumpUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.MyRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.R;

public class AdvertisingDialog extends FullScreenDialog {
    ImageView imgAd;
    LinearLayout layoutClose;
    MyRelativeLayout layoutAdImg;

    private int adId;
    private String link;
    private String imgUrl;
    private Drawable resource;
    private WebViewRedirect redirect;

    /**
     * Use this constructor when the image is already loaded; imgUrl stays null, so onCreate shows
     * the drawable without starting a Glide request.
     */
    public AdvertisingDialog(Context context, int adId, String link, WebViewRedirect redirect, Drawable resource) {
        super(context);
        this.adId = adId;
        this.link = link;
        this.resource = resource;
        this.redirect = redirect;
    }

    /**
     * In this variant resource stays null, so onCreate falls through to the Glide load; an imgUrl
     * that CommonUtils.isNotEmpty rejects leaves the image view as the layout defines it.
     */
    public AdvertisingDialog(Context context, int adId, String link, WebViewRedirect redirect, String imgUrl) {
        super(context);
        this.adId = adId;
        this.link = link;
        this.redirect = redirect;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(getContext(), R.layout.dialog_ad, null);
        imgAd = inflate.findViewById(R.id.img_ad);
        layoutClose = inflate.findViewById(R.id.layout_close);
        layoutAdImg = inflate.findViewById(R.id.layout_ad_img);
        imgAd.setOnClickListener(this::onViewClicked);
        layoutClose.setOnClickListener(this::onViewClicked);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.loading_dialog_animation);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check; any
        // exception from these flag changes is swallowed, so setContentView below still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } catch (Exception e){
        }
        setContentView(inflate);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // A supplied Drawable wins over imgUrl. For the URL, Glide applies CenterCrop before
        // RoundedCorners so the 8 dp corners are cut on the cropped bitmap, and the placeholder
        // shows until the load finishes.
        if (resource != null) {
            imgAd.setImageDrawable(resource);
        } else if (CommonUtils.isNotEmpty(imgUrl)) {
            RequestOptions mOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(8)));
            mOptions.placeholder(R.drawable.bg_default_img);
            Glide.with(getContext()).load(imgUrl).apply(mOptions).into(imgAd);
        }

        // Logged on every onCreate, with adId turned into a string, e.g. 42 becomes "42".
        UMFactory.staticsEventBuilder(getContext(), "home_dialog_ad_show_count").append("dialog_ad_id", String.valueOf(adId)).commit();
    }


    public void onViewClicked(View view) {
        if (view == imgAd) {
            UMFactory.staticsEventBuilder(getContext(), "home_dialog_ad_click_count").append("dialog_ad_id", String.valueOf(adId)).commit();
            // With no redirect and an empty link, the dialog stays open after the click event is
            // logged. A non-null redirect is passed to AppCodeJumpUtils together with the link,
            // even when the link is empty, and the dialog is then dismissed.
            if (redirect == null) {
                if (!TextUtils.isEmpty(link)) {
                    ARouter.getInstance().build("/web/webview")
                            .withString("webViewUrl", link)
                            .navigation();
                    dismiss();
                }
            } else {
                AppCodeJumpUtils.jump(getContext(), redirect, link);
                dismiss();
            }
        } else if (view == layoutClose) {
            // The close area only dismisses; a touch outside the dialog also cancels it because of
            // setCanceledOnTouchOutside(true).
            dismiss();
        }
    }
}
