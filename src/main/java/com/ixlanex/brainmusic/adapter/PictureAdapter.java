/*
 * Shows pictures with a single selection, marked by an icon. The selection is tracked by item id
 * in mSelectedId. A tap goes from the holder's click callback to setSelectedId, which rebinds
 * every row, and the listener is told only when the selection actually changed.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.PictureBean;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    public interface OnItemSelectListener {
        void onItemSelected(PictureBean.Data bean, int index);
    }

    /**
     * -1 means no item is selected, unless some item's id is itself -1.
     */
    private long mSelectedId = -1;

    private final List<PictureBean.Data> mData;
    /**
     * Corner radius in pixels: 8 dp converted once and passed to every image load.
     */
    private final int radu12;
    private final OnItemSelectListener mListener;

    public PictureAdapter(List<PictureBean.Data> list, OnItemSelectListener listener) {
        mData = list;
        radu12 = ConverUtils.dp2px(8);
        mListener = listener;
    }

    /**
     * Returns true only when the id differs from the current one. Selecting the same id again does
     * no rebind and returns false.
     */
    public boolean setSelectedId(long mId) {
        if (mSelectedId != mId) {
            mSelectedId = mId;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        return new ViewHolder(itemView, new ViewHolder.ItemClickListener() {
            @Override
            public void click(int pos) {
                // Tapping the already selected picture does not call the listener. mListener is
                // called without a null check, so it must be non-null.
                PictureBean.Data bean = mData.get(pos);
                if (setSelectedId(bean.getId())) {
                    mListener.onItemSelected(bean, pos);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PictureBean.Data bean = mData.get(position);
        long mId = bean.getId();
        ImgUtils.load(holder.itemView.getContext(), holder.picture, bean.getImg(), radu12, false);
        // Recomputed for every bound row, which is why setSelectedId rebinds the whole list.
        holder.selecticon.setVisibility(mSelectedId == mId ? View.VISIBLE : View.GONE);
        // The title view may be absent from the layout. When present, it is shown only for the
        // item with id 0.
        if (holder.id_title_tv != null) {
            if (bean.getId() == 0l) {
                holder.id_title_tv.setVisibility(View.VISIBLE);
            } else {
                holder.id_title_tv.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView id_title_tv;
        ImageView picture;
        View selecticon;

        public ViewHolder(View itemView, final ItemClickListener clickListener) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the index follows the row's
                    // current place in the layout.
                    clickListener.click(getLayoutPosition());
                }
            });
            id_title_tv = (TextView) itemView.findViewById(R.id.id_title_tv);
            picture = (ImageView) itemView.findViewById(R.id.picture);
            selecticon = itemView.findViewById(R.id.selecticon);
        }


        /**
         * Lets the static holder report clicks while the adapter does the data lookup.
         */
        interface ItemClickListener {
            public void click(int pos);
        }
    }
}
