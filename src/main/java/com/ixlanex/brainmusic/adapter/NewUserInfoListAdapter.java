/*
 * Shows UserInfoBean rows, each with a title, a secondary title and an optional arrow icon, and
 * reports taps by the bean's type. For rows of type 1, the secondary title's width is capped at
 * the measured width of a fixed sample string at 13sp. A Paint and a Rect kept on the adapter are
 * reused for that measurement on every bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class NewUserInfoListAdapter extends RecyclerView.Adapter<NewUserInfoListAdapter.MyViewHolder> {
    private List<UserInfoBean> data = new ArrayList<>();
    private OnClickTypeListener mOnClickTypeListener;
    /**
     * Scratch objects for text measurement, shared by all binds.
     */
    private Paint paint = new Paint();
    private Rect mRect = new Rect();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info, parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserInfoBean infoBean = data.get(position);
        holder.mGoIconTextView.setVisibility(infoBean.isShowGoIcon() ? View.VISIBLE : View.GONE);
        // TextView.setWidth fixes both the minimum and maximum width, so a recycled row that was
        // capped before must be reset here before any new cap.
        holder.mSecTitleTextView.setMinWidth(0);
        holder.mSecTitleTextView.setMaxWidth(Integer.MAX_VALUE);
        if (infoBean.getType() == 1) {
            // Cap the secondary title width at the width of the sample text
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, holder.itemView.getContext().getResources().getDisplayMetrics()));
            // Measures all 10 characters of the sample string to get the cap width.
            paint.getTextBounds("我的我的我的我...", 0, 10, mRect);
            int width = mRect.width();
            paint.getTextBounds(infoBean.getSecTitle(), 0, infoBean.getSecTitle().length(), mRect);
            // Only a secondary title wider than the sample is capped. With a sample width of
            // 120px, a 90px title keeps its natural width and a 200px title is set to 120px.
            if (mRect.width() > width) {
                holder.mSecTitleTextView.setWidth(width);
            }
        }
        holder.mSecTitleTextView.setText(infoBean.getSecTitle());
        holder.mTitleTextView.setText(infoBean.getTitle());

        // The bean captured at bind time supplies the type passed to clickType.
        holder.itemView.setOnClickListener(v -> {
            if (mOnClickTypeListener != null) mOnClickTypeListener.clickType(infoBean.getType());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<UserInfoBean> data) {
        // Keeps the given list itself, not a copy, so later changes to it reach the rows on the
        // next rebind.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickTypeListener(OnClickTypeListener onClickTypeListener) {
        this.mOnClickTypeListener = onClickTypeListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleTextView;
        TextView mSecTitleTextView;
        IconTextView mGoIconTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickTypeListener {
        void clickType(int type);
    }
}
