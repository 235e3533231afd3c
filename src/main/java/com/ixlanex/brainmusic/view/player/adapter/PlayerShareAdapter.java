/*
 * Shows one share option per PlayerShareItem, drawn either as a mipmap image or as icon text and
 * coloured for the current light or dark theme, and reports taps to OnClickShareWay with the
 * item's id. The constructor's list is held, not copied, so later changes to it need a notify call
 * before they are redrawn. MyHolder gets its views from ButterKnife through the generated binder.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ResourceUtil;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.player.PlayerShareItem;

import java.util.ArrayList;
import java.util.List;

public class PlayerShareAdapter extends RecyclerView.Adapter<PlayerShareAdapter.MyHolder> {
    /**
     * A null shareList replaces this empty list with null, and getItemCount then throws a
     * NullPointerException.
     */
    private List<PlayerShareItem> data = new ArrayList<>();
    private Context context;
    private OnClickShareWay onClickShareWay;

    public PlayerShareAdapter(Context context, OnClickShareWay onClickShareWay, List<PlayerShareItem> shareList) {
        this.context = context;
        this.onClickShareWay = onClickShareWay;
        this.data=shareList;
    }

    public interface OnClickShareWay{
        void share(int type);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_player_share,parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvName.setText(data.get(position).getName());

        // 有图片资源时显示ImageView，否则显示图标文字
        if (!TextUtils.isEmpty(data.get(position).getImg())){
            // Both views get their visibility set in each branch because holders are recycled, and
            // a row that showed an image may be rebound to an icon-text item.
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);

            // 设置图片资源
            holder.mImageView.setImageResource(ResourceUtil.getMipMapId(holder.itemView.getContext(), data.get(position).getImg()));
            // 设置日夜色调
            if (data.get(position).isNeed_dark()) {
                // A tinted image is forced white in dark theme; otherwise it uses icon_color, and
                // Color.parseColor throws if that is not a valid colour string such as #RRGGBB.
                holder.mImageView.setColorFilter(DarkThemeUtils.isDark() ? Color.WHITE :
                        Color.parseColor(data.get(position).getIcon_color()));
            } else {
                // Clearing is needed because a recycled holder may still carry an earlier item's
                // tint.
                holder.mImageView.clearColorFilter();
            }
        }else {
            holder.mImageView.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);

            holder.icon.setIconText(data.get(position).getIcon());
            // 设置图标颜色
            holder.icon.setTextColor(DarkThemeUtils.isDark()&&data.get(position).getId()==7?Color.WHITE:Color.parseColor(data.get(position).getIcon_color()));
        }
            // The colour string is picked per theme before parsing, so both bg_color and
            // bg_color_dark must be parseable.
            holder.layoutIcon.setBgColor(Color.parseColor(DarkThemeUtils.isDark()?data.get(position).getBg_color_dark():data.get(position).getBg_color()));


        // Only the last row gets 24dp of right padding; the else branch resets it because a
        // recycled holder may have been the last row earlier.
        if (position==data.size()-1){
            holder.itemView.setPadding(0,0,DensityUtils.dp2px(context,24),0);
        }else {
            holder.itemView.setPadding(0,0,0,0);
        }
        //Item全局点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a null callback, taps do nothing.
                if (onClickShareWay!=null){
                    onClickShareWay.share(data.get(position).getId());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        IconTextView icon;
        TextView tvName;
        RoundCornerRelativeLayout layoutIcon;
        ImageView mImageView;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
