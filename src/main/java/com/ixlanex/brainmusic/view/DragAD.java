/*
 * Adds an ad to the draggable floating layout: an 80dp image above a 20dp close button, stacked in
 * a centered vertical LinearLayout. Builder-style setters supply the image, a link and an optional
 * redirect object before the user taps. A tap on the image either opens the link in the web view
 * screen or, when a redirect object is set, hands both to AppJumpUtils. The close button only
 * notifies the listener and leaves hiding the view to the caller.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;

public class DragAD extends DragLayout {

    private ImageView imgClose;
    private ImageView imgAD;
    private String link;
    private WebViewRedirect meta;

    private OnCloseListener onCloseListener;

    List<Rect> exclusionRects;
    private RelativeLayout.LayoutParams layoutParams;
    private LinearLayout linearLayout;
    public DragAD(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the DragLayout constructor, so the touch listener and screen sizes are
        // already in place when the children are added.
        initView();
    }

    public DragAD(Context context) {
        super(context);
        initView();
    }

    private void initView() {

        linearLayout = new LinearLayout(getContext());
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout ,layoutParams);
        imgAD = new ImageView(getContext());
        LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 80) ,DensityUtils.dp2px(getContext(), 80));

        imgClose = new ImageView(getContext());
        LinearLayout.LayoutParams layoutParamsT = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), 20));
        imgClose.setImageResource(R.mipmap.fenroren_common_btn_springclose);

        // The image comes first, so the close button sits below it in the vertical stack.
        linearLayout.addView(imgAD ,adLayoutParams);
        linearLayout.addView(imgClose , layoutParamsT);
        imgAD.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no redirect object, an empty or null link means the tap does nothing.
                // Otherwise the link goes to the web view screen under the "webViewUrl" extra.
                if(null == meta){
                    if (!TextUtils.isEmpty(link)){
                        getContext().startActivity(new Intent(getContext() ,WebViewActivity.class).putExtra("webViewUrl" ,link));
                    }
                    return;
                }
                // When a redirect object is present, it takes priority, and the link is passed
                // along with it.
                AppJumpUtils.jump(getContext(),meta,false,null ,link);
            }
        });
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the tap; the view stays visible until the listener removes or hides
                // it.
                if(onCloseListener != null){
                    onCloseListener.onClose();
                }
            }
        });
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener){
        this.onCloseListener = onCloseListener;
    }


    public interface OnCloseListener{
        void onClose();
    }

    public DragAD setImg(String url){
        // Loads asynchronously into the ad image with a rounded-corner transform; a later call
        // replaces the earlier image.
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().transform(new RoundedTransform(getContext(), 5))).into(imgAD);
        return this;
    }

    public DragAD setAPNG(String ADUrl){
        // Alternative to setImg for animated PNGs, loaded into the same ImageView, so whichever
        // load finishes last is shown.
        ApngImageLoader.getInstance().displayApng(ADUrl, imgAD, new ApngImageLoader.ApngConfig(0, true));
        return this;
    }

    public DragAD setMeta(WebViewRedirect meta){
        this.meta = meta;
        return this;
    }

    public DragAD setUrl(String url){
        this.link = url;
        return this;
    }
}
