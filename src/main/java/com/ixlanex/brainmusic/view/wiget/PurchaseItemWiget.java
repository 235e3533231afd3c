/*
 * Inflates its layout into itself once and looks up three child views. After that, bind sets all
 * of them on every call, so a reused widget keeps nothing from the item it showed before. Cover,
 * title text and colour, and the VIP tag each depend only on the arguments of bind.
 */
package com.ixlanex.brainmusic.view.wiget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlanex.brainmusic.R;

/**
 * One of the (up to three) items a play list row shows: the item's cover, its name and a VIP
 * tag. The item that is playing shows its name in the accent colour.
 */
public class PurchaseItemWiget extends LinearLayout {
    private static final int COLOR_PLAYING = 0xFF6D79FE;

    private ImageView vCover;
    private TextView vTitle;
    private TextView vVip;

    public PurchaseItemWiget(Context context) {
        this(context, null);
    }

    public PurchaseItemWiget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseItemWiget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_purchase_item_wiget, this, true);
        vCover = findViewById(R.id.purchase_item_cover);
        vTitle = findViewById(R.id.purchase_item_title);
        vVip = findViewById(R.id.purchase_item_vip);
    }

    public void bind(String imgUrl, String title, boolean vip, boolean playing, boolean dark) {
        // Made visible on every bind, so a widget that was hidden earlier shows again.
        setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(imgUrl)) {
            // Clearing cancels any Glide load still running into this view. Without it, an earlier
            // item's cover could arrive later and replace the placeholder.
            Glide.with(vCover).clear(vCover);
            vCover.setImageResource(R.drawable.widgets_placeholder);
        } else {
            // The placeholder shows while the image loads.
            Glide.with(vCover).load(imgUrl).placeholder(R.drawable.widgets_placeholder).into(vCover);
        }
        vTitle.setText(title == null ? "" : title);
        // Playing takes priority over the theme: a playing item uses the accent colour in both
        // dark and light mode. Otherwise the title is white on dark and black on light.
        vTitle.setTextColor(playing ? COLOR_PLAYING : (dark ? Color.WHITE : Color.BLACK));
        // GONE also frees the space the tag would take.
        vVip.setVisibility(vip ? View.VISIBLE : View.GONE);
    }
}
