/*
 * Shows share targets as icon-and-text rows in a RecyclerView and reports the tapped row's share
 * type to one registered listener. setData replaces the backing list and redraws every row. Each
 * click reads the bean at the position captured when that row was bound.
 */
package com.fenroren.idolsleep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.idolsleep.R;
import com.fenroren.idolsleep.bean.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

    /**
     * The adapter's own list: setData copies the caller's elements into it, so later adds or
     * removes on the caller's list do not change the rows.
     */
    private List<ShareBean> mShareBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int shareType);
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, final int position) {
        holder.mImageView.setImageResource(mShareBeans.get(position).getIcon());
        holder.mTextView.setText(mShareBeans.get(position).getTxt());
        // A new listener is made on every bind, using that bind's position; setData rebinds all
        // rows, which keeps the positions current. With no listener registered, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(mShareBeans.get(position).getShareType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShareBeans.size();
    }

    public void setData(List<ShareBean> beans) {
        // Clearing first makes repeated calls replace rather than append; an empty list leaves
        // zero rows.
        mShareBeans.clear();
        mShareBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ShareHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private TextView mTextView;

        public ShareHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv);
            mTextView = itemView.findViewById(R.id.tv);
        }
    }

}
