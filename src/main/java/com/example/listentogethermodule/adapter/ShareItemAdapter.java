/*
 * Shows ShareModel items as an icon with a label. A tap on a row passes that model's type to an
 * optional OnItemClickLister. The listener is read when the tap happens, so it can be set before
 * or after the list is bound, and taps with no listener set do nothing.
 */
package com.example.listentogethermodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.example.listentogethermodule.R;
import com.example.listentogethermodule.model.ShareModel;

import java.util.List;

public class ShareItemAdapter extends CoBaseRecyleAdapter<ShareModel, ShareItemAdapter.ShareViewHolder> {
    private OnItemClickLister onItemClickLister;

    public ShareItemAdapter(Context context, List<ShareModel> list) {
        super(context, list, R.layout.view_listen_together_share_item);
    }

    @Override
    protected ShareViewHolder createViewHoler(View view, int viewType) {
        return new ShareViewHolder(view);
    }

    @Override
    protected void conver(ShareViewHolder h, ShareModel model, int position) {
        h.imageView.setImageResource(model.getImg());
        h.textView.setText(model.getName());
        // The model is captured per bind, so a recycled view always reports the type of the item
        // it currently shows.
        h.itemView.setOnClickListener(v -> {
            if (onItemClickLister != null) {
                onItemClickLister.onClick(model.getType());
            }
        });
    }

    static class ShareViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private TextView textView;

        public ShareViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.iv_icon);
            textView = v.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the tapped item's type from ShareModel.getType.
     */
    public interface OnItemClickLister {
        void onClick(int type);
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }
}
