/*
 * Compound view that inflates an icon-font glyph above a text label and dims both to 30% opacity
 * when disabled. The icon is a string resource holding the glyph, and the text comes from XML
 * attributes. Without an icon attribute the clean icon is used.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.view.IconFontTextView;
import com.ixlanex.brainmusic.R;

/**
 * 子顶部icon view
 */

public class OprItemView extends RelativeLayout {

    private Context mctx;
    private int mIcon;
    private String mTxt;
    private IconFontTextView mIconView;
    private TextView mTxtView;

    public OprItemView(Context context) {
        super(context);
        // Created in code there are no attributes, so the default icon is used and the label stays
        // null.
        mIcon = R.string.iconf_clean;
        init(context);
    }

    public OprItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.opritemview);
        mIcon = array.getResourceId(R.styleable.opritemview_icon, R.string.iconf_clean);
        mTxt = array.getString(R.styleable.opritemview_txt);

        // Values are already copied into fields, so the array can be recycled before init.
        array.recycle();
        init(context);
    }

    public OprItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.opritemview, defStyle, 0);
        mIcon = array.getResourceId(R.styleable.opritemview_icon, R.string.iconf_clean);
        mTxt = array.getString(R.styleable.opritemview_txt);
        array.recycle();
        init(context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Opacity is set before the base call so both children match the new state.
        if (enabled) {
            mIconView.setAlpha(1f);
            mTxtView.setAlpha(1f);

        } else {
            mIconView.setAlpha(0.3f);
            mTxtView.setAlpha(0.3f);
        }
        super.setEnabled(enabled);
    }

    private void init(Context context) {
        mctx = context;
        // Attached to this layout, so the inflated children become this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_opritem, this, true);
        mIconView = view.findViewById(R.id.icon_top);
        mTxtView = view.findViewById(R.id.icon_txt);
        // mIcon is a string resource id whose text is the icon-font glyph.
        mIconView.setText(getResources().getString(mIcon));
        mTxtView.setText(mTxt);
    }

}
