/*
 * Shows a fixed list of six VIP benefit rows. getItemCount always returns 6. onBindViewHolder
 * picks each row's title, image resource and background color by its position through a switch, so
 * the adapter holds no list data of its own.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class VipRecommendAdapter extends RecyclerView.Adapter<VipRecommendAdapter.MyHolder> {
    private Context context;
    private int currentCheckPosition = 0;

    public VipRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows are inflated from the same layout; viewType is not used.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_recommend
                , parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Every case sets all three views, so a recycled holder keeps nothing from the row it
        // showed before. Positions other than 0 to 5 are never bound, since there are six items.
        switch (position){
            case 0:
                holder.tvRecommendTitle.setText("SQ氛围");
                holder.iconRecommend.setImageResourceGlide(R.mipmap.fenroren_vip_rights_img_1);
                // This color uses the six-digit form, which parseColor treats as opaque; the later
                // cases give the alpha digits explicitly.
                holder.layoutRadioBg.setBgColor(Color.parseColor("#3FA8F4"));
                break;
            case 1:
                holder.tvRecommendTitle.setText("治疗音乐");
                holder.iconRecommend.setImageResourceGlide(R.mipmap.fenroren_vip_rights_img_2);
                holder.layoutRadioBg.setBgColor(Color.parseColor("#FF87B558"));
                break;
            case 2:
                holder.tvRecommendTitle.setText("完美梦境");
                holder.iconRecommend.setImageResourceGlide(R.mipmap.fenroren_vip_rights_img_3);
                holder.layoutRadioBg.setBgColor(Color.parseColor("#FF8A629E"));
                break;
            case 3:
                holder.tvRecommendTitle.setText("睡意专题");
                holder.iconRecommend.setImageResourceGlide(R.mipmap.fenroren_vip_rights_img_4);
                holder.layoutRadioBg.setBgColor(Color.parseColor("#FF43469A"));
                break;
            case 4:
                holder.tvRecommendTitle.setText("睡前呼吸");
                holder.iconRecommend.setImageResourceGlide(R.mipmap.fenroren_vip_rights_img_5);
                holder.layoutRadioBg.setBgColor(Color.parseColor("#FFE29539"));
                break;
            case 5:
                holder.tvRecommendTitle.setText("专属闹铃");
                holder.iconRecommend.setImageResourceGlide(R.mipmap.fenroren_vip_rights_img_6);
                holder.layoutRadioBg.setBgColor(Color.parseColor("#FFFF785C"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases in onBindViewHolder; a larger value would leave
        // the extra rows unfilled.
        return 6;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        MyImageView iconRecommend;
        TextView tvRecommendTitle;
        RoundCornerRelativeLayout layoutRadioBg;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the fields through the ViewBinder generated for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
