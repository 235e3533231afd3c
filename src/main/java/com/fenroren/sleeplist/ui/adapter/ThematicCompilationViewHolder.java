/*
 * Looks up the views of one compilation row once, so ThematicCompilationListFragment can bind its
 * cover, title, subtitle, tag container and divider without searching the layout again.
 */
package com.fenroren.sleeplist.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.sleeplist.R;

public class ThematicCompilationViewHolder extends BaseViewHolder {
    public View root;
    public ImageView mImageView;
    public TextView mBigTextView;
    public TextView mIntroTextView;
    public LinearLayout mTagTextView;
    public View mLineView;

    public ThematicCompilationViewHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.id_content_layout);
        mImageView = itemView.findViewById(R.id.iv_cover);
        mBigTextView = itemView.findViewById(R.id.tv_title);
        mIntroTextView = itemView.findViewById(R.id.tv_subtitle);
        // A LinearLayout container into which the list fragment adds a single tag view.
        mTagTextView = itemView.findViewById(R.id.tv_tag);
        mLineView = itemView.findViewById(R.id.v_line);
    }
}
