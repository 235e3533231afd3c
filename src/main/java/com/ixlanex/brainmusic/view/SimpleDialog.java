/*
 * Shows an ad popup. The constructor keeps the ad drawable, a target link and an optional JSON
 * redirect. onCreate inflates dialog_ad into a transparent, centred, animated window and binds its
 * views. Tapping the image opens the link in WebViewActivity or passes the parsed redirect to
 * AppJumpUtils. The close area dismisses the dialog, and so does a touch outside it.
 */
package com.ixlanex.brainmusic.view;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

public class SimpleDialog extends FullScreenDialog {

    ImageView imgAd;
    LinearLayout layoutClose;
    MyRelativeLayout layoutAdImg;
    private Drawable resource;

    private int adId;
    private String link;
    private WebViewRedirect redirect;
    public SimpleDialog(Context context,int adId,String link,String redirect,Drawable resource) {
        super(context);
        this.adId = adId;
        this.link = link;
        this.resource = resource;
        try {
            // An empty string, null or "{}" leaves redirect null, so a tap opens the plain link. A
            // parse exception is swallowed and also leaves redirect null.
            if(!"{}".equals(redirect) && !TextUtils.isEmpty(redirect)){
                this.redirect = JSON.parseObject(redirect,WebViewRedirect.class);
            }else {
                this.redirect = null;
            }
        }catch (Exception e){}
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = View.inflate(getContext(), R.layout.dialog_ad,null);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        try {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists from API 21 and FLAG_TRANSLUCENT_STATUS
            // from API 19, which is why each flag has its own version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }catch (Exception e){}

        setContentView(root);
        // Binding must come after setContentView because the binder finds views by id in the
        // dialog's content. imgAd stays null until this line runs.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The caller supplies the drawable ready-made. A null drawable leaves the image empty.
        imgAd.setImageDrawable(resource);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.img_ad, R.id.layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ad:
                // Without a redirect, link is passed as the webViewUrl extra. The dialog is not
                // dismissed in either branch.
                if (redirect == null) {
                    getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", link));
                }else {
                    // Both callbacks are empty, so the jump result has no effect on the dialog.
                    // link is forwarded as the last argument.
                    AppJumpUtils.jump(getContext(), redirect, false, new AppJumpUtils.OnCallListener() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onFail() {

                        }
                    },link);
                }
                break;
            case R.id.layout_close:
                dismiss();
                break;

        }
    }
}
