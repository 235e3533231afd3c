/*
 * Binds flow tags into item_flow_tag rows for a RecyclerView that appears endless. The item count
 * is Integer.MAX_VALUE, and each adapter position is wrapped onto the data with a modulo, so the
 * same tags repeat as the list scrolls. The constructor's type picks one of three icon and text
 * color schemes, and the dark flag picks the dark or light variant of each. Each row shows the
 * tag's title, description and rounded cover, and a tap is passed to the optional listener with
 * the wrapped index and the title.
 */
package com.ixlanex.brainmusic.view.flow_tag;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.model.RetainInfo;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class AutoPlayAdapter extends RecyclerView.Adapter<AutoPlayAdapter.BaseViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up on the
     * next bind.
     */
    private final List<RetainInfo.FlowTag> mData;
    private OnAutoPlayClickListener mOnAutoPlayClickListener;
    /**
     * Values 1 and 2 select their own schemes; any other value falls through to the default
     * branch.
     */
    private int mType;
    private boolean mIsDark;

    public AutoPlayAdapter(List<RetainInfo.FlowTag> data, OnAutoPlayClickListener onAutoPlayClickListener, int type, boolean isDark) {
        this.mData = data;
        this.mOnAutoPlayClickListener = onAutoPlayClickListener;
        mType = type;
        mIsDark = isDark;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_tag, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Makes the list effectively endless; onBindViewHolder maps every position back into
        // mData.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Guards the modulo below, which would divide by zero on an empty list; the row only gets
        // a transparent background and keeps whatever text it had before.
        if(mData.size() == 0){
            holder.mBgView.setBgColor(Color.TRANSPARENT);
            return;
        }

        // Wraps the adapter position into the data, e.g. with 3 tags, position 7 binds index 1.
        int currentPosition = position%mData.size();
        RetainInfo.FlowTag data = mData.get(currentPosition);

        switch (mType) {
            case 1://会员
                holder.tv.setTextColor(Color.parseColor(mIsDark ? "#99DAE0F2" : "#CC1F2D5A"));
                holder.subtv.setTextColor(Color.parseColor(mIsDark ? "#33DAE0F2" : "#4D1F2D5A"));
                holder.flagImageView.setImageResource(R.mipmap.ic_mine_vip);
                holder.mBgView.setBgColor(Color.parseColor(mIsDark ? "#06FFFFFF" : "#F6F7FC"));
                break;
            case 2://声音
                holder.tv.setTextColor(Color.parseColor(mIsDark ? "#99DAF2EF" : "#CC16312D"));
                holder.subtv.setTextColor(Color.parseColor(mIsDark ? "#33DAF2EF" : "#4D16312D"));
                holder.flagImageView.setImageResource(R.mipmap.ic_mine_voice);
                holder.mBgView.setBgColor(Color.parseColor(mIsDark ? "#06FFFFFF" : "#159BC2BC"));
                break;
            default://宝贝信
                holder.tv.setTextColor(Color.parseColor(mIsDark ? "#99C2A39A" : "#CC311F16"));
                holder.subtv.setTextColor(Color.parseColor(mIsDark ? "#33C2A39A" : "#4D311F16"));
                holder.flagImageView.setImageResource(R.mipmap.ic_baby_card);
                holder.mBgView.setBgColor(Color.parseColor(mIsDark ? "#06FFFFFF" : "#15CCB4A7"));
                break;
        }
        holder.tv.setText(data.getTitle());
        holder.subtv.setText(data.getDesc());
        holder.mBgView.setBgColor(Color.parseColor(mIsDark ? "#06FFFFFF" : (mType==1 ? "#F6F7FC" : "#159BC2BC")));
        ImgUtils.loadRound(holder.itemView.getContext(), holder.urlImageView, 4, data.getCover());
        // A new listener is set on every bind and captures this row's wrapped index and tag, so a
        // recycled holder reports its current tag rather than an old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAutoPlayClickListener != null) {
                    mOnAutoPlayClickListener.onClick(v, currentPosition, data.getTitle());
                }
            }
        });
    }

    /**
     * Looks up the row's views once, so binds reuse them instead of searching the layout each
     * time.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView subtv;
        ImageView urlImageView;
        ImageView flagImageView;
        RoundCornerRelativeLayout mBgView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_title);
            subtv = itemView.findViewById(R.id.tv_sub_title);
            urlImageView = itemView.findViewById(R.id.iv_url);
            flagImageView = itemView.findViewById(R.id.iv_flag);
            mBgView = itemView.findViewById(R.id.rl_bg);
        }
    }

    public interface OnAutoPlayClickListener {
        void onClick(View view, int position, String title);
    }
}
