/*
 * Lists share targets as icon-and-label rows and reports the share type of a tapped row to a
 * single OnItemClickListener. setData copies the given beans and rebinds the whole list. Each bind
 * sets the row's icon resource and text and attaches a click handler.
 */
package com.fenroren.goodnightradio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.goodnightradio.R;
import com.fenroren.goodnightradio.bean.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

    private List<ShareBean> mShareBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @Override
    public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareHolder holder, final int position) {
        // getIcon is used as a drawable resource id.
        holder.mImageView.setImageResource(mShareBeans.get(position).getIcon());
        holder.mTextView.setText(mShareBeans.get(position).getTxt());

        // The handler reads the bean at the position captured at bind time and does nothing while
        // no listener is set.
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

    public void setData(List<ShareBean> list) {
        // Clears, then copies, so later changes to the caller's list are not shown until setData
        // is called again.
        mShareBeans.clear();
        mShareBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ShareHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private ImageView mImageView;

        public ShareHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on each bind.
            mImageView = itemView.findViewById(R.id.iv);
            mTextView = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int shareType);
    }

}
