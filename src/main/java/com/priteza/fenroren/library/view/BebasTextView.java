/*
 * A TextView that applies the typeface from FontCustom.setBebasFont in every constructor. Each
 * constructor skips this when isInEditMode() is true, which is the case in the layout editor
 * preview.
 */
package com.priteza.fenroren.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description： BebasTextView <br>
 */
public class BebasTextView extends TextView {


    public BebasTextView(Context context) {
        super(context);

        if (isInEditMode()) {
            return;
        }
        initTypeFace();

    }

    public BebasTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (isInEditMode()) {
            return;
        }

        initTypeFace();
    }

    public BebasTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            return;
        }

        initTypeFace();
    }

    /**
     * 设置正文字体
     */
    private  void initTypeFace(){
        // Runs after the super constructor, so it replaces any typeface set through XML
        // attributes.
        setTypeface(FontCustom.setBebasFont(getContext()));
    }
}
