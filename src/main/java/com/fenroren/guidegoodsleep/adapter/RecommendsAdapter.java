/*
 * Shows RecommendBean items in a RecyclerView and picks one item layout for the whole list from
 * the type set through setType. Each icon loads round or plain, as set by setLoadCircleImage.
 * setType sends no change notice, and layouts are picked only when holders are created, so call it
 * before data arrives. setLoadCircleImage is read at bind time, so it affects only rows bound
 * afterwards.
 */
package com.fenroren.guidegoodsleep.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendsAdapter extends RecyclerView.Adapter<RecommendsAdapter.RecommendHolder> {

    public static final int KEY_TYPE = 1001;            //关键技术
    public static final int RECOMMEND_TYPE = 1002;      //适合人群
    public static final int VOTE_TYPE = 1003;           //用户反馈
    /**
     * Filled only by setData, which copies the given items into this list.
     */
    private List<RecommendBean> mRecommendBeans = new ArrayList<>();
    private int type;
    private boolean isLoadCircleImage = false;

    @NonNull
    @Override
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only KEY_TYPE and VOTE_TYPE change the layout. RECOMMEND_TYPE, the default zero and any
        // other value keep item_recommend.
        int layout = R.layout.item_recommend;
        switch (type) {
            case KEY_TYPE:
                layout = R.layout.item_key_technology;
                break;
            case VOTE_TYPE:
                layout = R.layout.item_comment;
                break;
        }
        return new RecommendHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendHolder holder, int position) {
        // The first item gets 20dp on the left and later ones get 12dp. The last item gets 20dp on
        // the right and the others get 0. A single item gets 20dp on both sides.
        holder.itemView.setPadding(
                ConverUtils.dp2px(position == 0 ? 20 : 12),
                0,
                ConverUtils.dp2px((mRecommendBeans.size() - 1) == position ? 20 : 0), 0);

        if (isLoadCircleImage) {
            ImgUtils.loadCircle(holder.itemView.getContext(), holder.mIconImageView, mRecommendBeans.get(position).getIcon());//加载圆形
        } else {
            ImgUtils.load(holder.itemView.getContext(), holder.mIconImageView, mRecommendBeans.get(position).getIcon());

        }

        holder.mRecommendTextView.setText(mRecommendBeans.get(position).getName());

        holder.mRecommendDetailTextView.setText(mRecommendBeans.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return mRecommendBeans.size();
    }


    /**
     * Replaces the whole list and redraws every row; a null list throws from addAll.
     */
    public void setData(List<RecommendBean> data) {
        mRecommendBeans.clear();
        mRecommendBeans.addAll(data);
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLoadCircleImage(boolean circle) {
        isLoadCircleImage = circle;
    }

    /**
     * All three layouts must hold views with ids iv_icon, tv_title and tv_detail, since
     * onBindViewHolder writes to each.
     */
    class RecommendHolder extends RecyclerView.ViewHolder {

        private ImageView mIconImageView;
        private TextView mRecommendTextView;
        private TextView mRecommendDetailTextView;

        public RecommendHolder(View itemView) {
            super(itemView);
            mIconImageView = itemView.findViewById(R.id.iv_icon);
            mRecommendTextView = itemView.findViewById(R.id.tv_title);
            mRecommendDetailTextView = itemView.findViewById(R.id.tv_detail);
        }

    }
}
