/*
 * Title bar view that inflates its own layout into itself and exposes setters for the title text
 * and the click handlers of the cancel and operation buttons.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.R;

public class TitleBar extends RelativeLayout {
    TextView title;
    private View cancel;
    private View oprBtn;

    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search its freshly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
        title = view.findViewById(R.id.title);
        cancel = view.findViewById(R.id.cancel);
        oprBtn = view.findViewById(R.id.opr_btn);
    }

    public void title(String str) {
        title.setText(str);
    }

    /**
     * The listener replaces any earlier one; passing null clears it.
     */
    public void cancelListener(OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }

    public void oprBtnListener(OnClickListener listener) {
        oprBtn.setOnClickListener(listener);
    }
}
