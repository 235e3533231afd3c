package com.fenroren.sleeplist.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.view.TagTextView;
import com.fenroren.sleeplist.R;

/**
 * Holds the views of the shared list rows (item_normal, item_breath): cover, title, description,
 * status line and tag.
 */
public class CommonViewHolder extends BaseViewHolder {
    public ImageView img;
    public TextView title;
    public TextView desc;
    public TextView status;
    public TagTextView tagview;

    public CommonViewHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.img);
        title = itemView.findViewById(R.id.title);
        desc = itemView.findViewById(R.id.desc);
        status = itemView.findViewById(R.id.status);
        tagview = itemView.findViewById(R.id.tagview);
    }
}
