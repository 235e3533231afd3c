/*
 * A single noise tile, built from an inflated layout. It has a rounded background, a shadow image,
 * a cover overlay and an icon. Construction only looks up and keeps the child views. initData then
 * styles them, with the background colour supplied by the caller. The shadow, the cover and the
 * icon's opacity are switched by the dark flag. The icon itself is loaded from a URL.
 */
package com.zenvitor.xinchao.selectmusicmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.selectmusicmodule.R;

public class NoisyImageView extends FrameLayout {

    private View coverView;
    private ImageView iconImageView;
    private ImageView iconBgImageView;
    private RoundCornerRelativeLayout roundCornerRelativeLayout;

    public NoisyImageView(Context context) {
        this(context, null);
    }

    public NoisyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoisyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without a parent and then added with default FrameLayout params, so the
        // inflated root's own layout params are not used.
        View view = LayoutInflater.from(context).inflate(R.layout.view_noisy_image, null);
        coverView = view.findViewById(R.id.v_cover_bg);
        iconImageView = view.findViewById(R.id.iv_icon);
        iconBgImageView = view.findViewById(R.id.iv_img_bg);
        roundCornerRelativeLayout = view.findViewById(R.id.rcrl_bg);
        addView(view);
    }

    /**
     * Every call resets all four parts, so it can be called again to switch colour or theme
     * without leftover state.
     */
    public void initData(String iconUrl, int dynamicColor, boolean isDarkMode) {
        iconBgImageView.setBackgroundResource(isDarkMode ? R.mipmap.ic_noisy_img_shadow_dark : R.mipmap.ic_noisy_img_shadow);
        roundCornerRelativeLayout.setBgColor(dynamicColor);
        coverView.setBackgroundResource(isDarkMode ? R.mipmap.ic_noisy_ic_bg_cover_dark : R.mipmap.ic_noisy_ic_bg_cover);
        // In dark mode the icon is dimmed to 60% opacity; in light mode it is fully opaque.
        iconImageView.setAlpha(isDarkMode ? 0.6f : 1.0f);
        ImgUtils.load(getContext(), iconImageView, iconUrl);
    }

}
