/*
 * Supplies a RecyclerView with exactly six fixed cards, each with a title, a description and a
 * background image chosen by the row position. No data list is kept, so the content changes only
 * by editing the switch in onBindViewHolder. Rows are inflated from item_vip_recommend_new, and
 * MyHolder binds their views through ButterKnife.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class NewVipRecommendAdapter extends RecyclerView.Adapter<NewVipRecommendAdapter.MyHolder> {
    /**
     * Used both to inflate rows and to read the padding dimension.
     */
    private Context context;

    public NewVipRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_recommend_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Only the first card gets left padding. The else branch resets the padding because a
        // recycled holder that once showed position 0 would otherwise keep that padding at another
        // position.
        if (position == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        // Positions 0 to 5 each set all three views. Any other position would leave a recycled
        // holder's old content, but getItemCount keeps positions inside that range.
        switch (position) {
            case 0:
                holder.tvRecommendTitle.setText("免除广告清爽体验");
                holder.tvRecommendDesc.setText("会员免除第三方商业性广告；优惠促销、新功能内容上线等通知除外");
                holder.imgBg.setImageResource(R.mipmap.vip_ad_card);
                break;
            case 1:
                holder.tvRecommendTitle.setText("免费使用专业测评");
                holder.tvRecommendDesc.setText("开通会员立即获得1张测评券，会员期间每月1号赠送1张测评券");
                holder.imgBg.setImageResource(R.mipmap.vip_test_card);
                break;
            case 2:
                holder.tvRecommendTitle.setText("尊贵身份积分特权");
                holder.tvRecommendDesc.setText("点亮VIP，彰显小睡眠会员的尊贵身份；会员签到尊享1.2倍积分加速");
                holder.imgBg.setImageResource(R.mipmap.vip_cup_card);
                break;
            case 3:
                holder.tvRecommendTitle.setText("会员专属音效功能");
                holder.tvRecommendDesc.setText("尊享专属3D模式、变调功能，酷炫氛围特效，宁静空间深度遮噪模式");
                holder.imgBg.setImageResource(R.mipmap.vip_3d_card);
                break;
            case 4:
                holder.tvRecommendTitle.setText("无损音质极致听感");
                holder.tvRecommendDesc.setText("小睡眠的会员SQ氛围采用最完美的音质，聆听身临其境般的声音细节");
                holder.imgBg.setImageResource(R.mipmap.vip_sq_card);
                break;
            case 5:
                holder.tvRecommendTitle.setText("最全面的助眠专题");
                holder.tvRecommendDesc.setText("小睡眠会员尊享治疗音乐、睡前呼吸、每日梦境、睡眠瘦身等助眠专题");
                holder.imgBg.setImageResource(R.mipmap.vip_sleep_card);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Must match the number of cases in onBindViewHolder's switch.
        return 6;
    }

    /**
     * Holds the image, title and description views that ButterKnife fills in from the inflated
     * row.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        SDRoundImageView imgBg;
        TextView tvRecommendTitle;
        TextView tvRecommendDesc;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
