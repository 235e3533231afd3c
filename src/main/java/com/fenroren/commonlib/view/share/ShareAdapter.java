/*
 * Lists share targets in a horizontal RecyclerView, one item per ShareBean showing its icon and
 * label, and reports the tapped item's share type through OnClickTypeCallBack. setData copies the
 * beans into an internal list and refreshes every item. The auto-fix flag and the click callback
 * are read only when items are bound or clicked.
 */
package com.fenroren.commonlib.view.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ConverUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {
    /**
     * Owned by the adapter; setData replaces its contents, never the list itself.
     */
    private final List<ShareBean> mShareBeans = new ArrayList<>();
    private OnClickTypeCallBack mOnItemClickListener;
    /**
     * When false, onBindViewHolder sets padding by position; when true, the item's padding is left
     * unchanged.
     */
    private boolean isAutoFix = false;

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_share, viewGroup, false);
        return new ShareHolder(view);

    }

    @Override
    public void onBindViewHolder(ShareHolder holder, final int position) {
        if (!isAutoFix) {
            // The first item gets 30dp on the left and 20dp on the right, the last gets 30dp on
            // the right, and the others get 20dp on the right. With a single item, position 0
            // takes the first branch and gets 20dp on the right, not 30dp.
            if (position == 0) {
                holder.itemView.setPadding(ConverUtils.dp2px(30), 0, ConverUtils.dp2px(20), 0);
            } else if (position == mShareBeans.size() - 1) {
                holder.itemView.setPadding(0, 0, ConverUtils.dp2px(30), 0);
            } else {
                holder.itemView.setPadding(0, 0, ConverUtils.dp2px(20), 0);
            }
        }
        holder.mImageView.setImageResource(mShareBeans.get(position).getIcon());
        holder.mTextView.setText(mShareBeans.get(position).getTxt());
        // The listener captures the bound position and reads the callback only at click time, so a
        // callback set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onTypeCallback(mShareBeans.get(position).getShareType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShareBeans.size();
    }


    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * setData is called again.
     */
    public void setData(List<ShareBean> shareBeanList) {
        mShareBeans.clear();
        mShareBeans.addAll(shareBeanList);
        notifyDataSetChanged();
    }

    /**
     * Takes effect at the next bind; no refresh is triggered here.
     */
    public void setAutoFix(boolean autoFix) {
        isAutoFix = autoFix;
    }

    public void setOnClickTypeCallBack(OnClickTypeCallBack onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Looks up the icon and label views once for each inflated item.
     */
    static class ShareHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;

        public ShareHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Receives the shareType of the tapped target, one of the ShareBean type codes.
     */
    public interface OnClickTypeCallBack {
        void onTypeCallback(int shareType);
    }
}
