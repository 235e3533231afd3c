/*
 * Shows a topic ad dialog with a picture supplied as a Drawable, and records a show event with the
 * ad id when it is created. Taps are wired through AdvertisingTopicsDialog$$ViewBinder. Tapping
 * the picture records a click event and navigates, through AppJumpUtils when a redirect is set or
 * otherwise to WebViewActivity with the link, and leaves the dialog open. The close area or a tap
 * outside closes it.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

public class AdvertisingTopicsDialog extends FullScreenDialog {
    ImageView imgAd;
    LinearLayout layoutClose;
    MyRelativeLayout layoutAdImg;
    private String link;
    private Drawable resource;
    private int adId;
    private WebViewRedirect redirect;

    public AdvertisingTopicsDialog(Context context, int adId, String link, WebViewRedirect redirect, Drawable resource) {
        super(context);
        this.adId = adId;
        this.link = link;
        this.redirect = redirect;
        this.resource = resource;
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
        setCanceledOnTouchOutside(true);
        // The drawable is set with no link fallback, unlike AdvertisingDialog; a null resource
        // leaves the view without an image.
        imgAd.setImageDrawable(resource);
        // Uses its own event names and key, so topic-ad shows and clicks are counted separately
        // from the plain ad dialog's.
        UMFactory.staticsEventBuilder(getContext(), "home_dialog_topic_ad_show_count")
                .append("dialog_topic_ad_id", String.valueOf(adId))
                .commit();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ad:
                UMFactory.staticsEventBuilder(getContext(), "home_dialog_topic_ad_click_count")
                        .append("dialog_topic_ad_id", String.valueOf(adId))
                        .commit();
                if (redirect != null) {
                    // The jump gets an OnCallListener whose onFail and onSuccess do nothing, so
                    // the outcome of the jump has no effect here.
                    AppJumpUtils.jump(getContext(), redirect, false, new AppJumpUtils.OnCallListener() {
                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onSuccess(Object bean) {

                        }
                    }, link);
                } else {
                    // Without a redirect, the link goes straight to WebViewActivity under the
                    // "webViewUrl" extra; neither branch dismisses the dialog.
                    getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", link));
                }
                break;
            case R.id.layout_close:
                dismiss();
                break;
        }
    }
}
