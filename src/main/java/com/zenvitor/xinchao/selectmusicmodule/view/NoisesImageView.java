/*
 * A composite view that shows three noise tiles. Construction inflates a layout holding three
 * NoisyImageView children. It stores them in the order niv_1, niv_2, niv_3. The public init(url1,
 * url2, url3, ...) later fills each tile with its own icon URL and the same colour and dark flag.
 * That call is therefore only valid after construction has filled the list.
 */
package com.zenvitor.xinchao.selectmusicmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvitor.xinchao.selectmusicmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 白噪音相关View
 */
public class NoisesImageView extends FrameLayout {

    private List<NoisyImageView> noisyImageViews = new ArrayList<>();

    public NoisesImageView(Context context) {
        this(context, null);
    }

    public NoisesImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoisesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated with no parent, which drops its root layout params, so explicit
        // MATCH_PARENT params are supplied when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_noises, null);
        noisyImageViews.add((NoisyImageView) view.findViewById(R.id.niv_1));
        noisyImageViews.add((NoisyImageView) view.findViewById(R.id.niv_2));
        noisyImageViews.add((NoisyImageView) view.findViewById(R.id.niv_3));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * url1 to url3 map to list indexes 0 to 2, which follow the niv_1 to niv_3 order used during
     * construction.
     */
    public void init(String url1, String url2, String url3, int dynamicColor, boolean isDarkMode) {
        noisyImageViews.get(0).initData(url1, dynamicColor, isDarkMode);
        noisyImageViews.get(1).initData(url2, dynamicColor, isDarkMode);
        noisyImageViews.get(2).initData(url3, dynamicColor, isDarkMode);
    }
}
