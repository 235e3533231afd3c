// Stand-in for cosleeplib ListLayout (no public artifact): a vertical list that is a plain
// LinearLayout; its rows are made by ItemViewBinders.
package com.cosleeplib.listlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ListLayout extends LinearLayout {
    public ListLayout(Context context) {
        this(context, null);
    }

    public ListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
