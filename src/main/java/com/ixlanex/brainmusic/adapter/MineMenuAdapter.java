/*
 * Drives the mine menu list. The constructor picks one of two asset lists by type, and for a
 * nonzero type it prunes rows by install channel and by whether sleep shop data could be parsed
 * from the ScrollPic. Binding combines each MainDrawerModel with adapter flags for dark mode,
 * check-in, coupons, ad-free hiding and the point center dot, and each flag setter redraws the
 * whole list. A click either does nothing for a hidden row, opens a web page for the sleep shop
 * row, or posts the model on OttoBus.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fenroren.commonlib.utils.CommonUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.model.MainDrawerModel;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.model.SleepShopsInfo;

import java.util.List;

public class MineMenuAdapter extends RecyclerView.Adapter<MineMenuAdapter.MyViewHolder> {
    private List<MainDrawerModel> data;
    private Context context;
    /**
     * hasCheckIn swaps id 104's icon, hasNewCoupons shows the tip on id 110, and newCouponsId is
     * attached to that row's click when above 0. hideAdFree blanks id 113, and pointCenterRedPoint
     * shows the dot on id 104.
     */
    private boolean hasCheckIn;
    private boolean hasNewCoupons = false;
    private int newCouponsId = 0;
    private boolean hideAdFree = false;
    private boolean pointCenterRedPoint = false, darkMode = false;
    /**
     * Non-null only when the constructor parsed it. When null, row 114 is dropped for a nonzero
     * type and drawn like any other row for type 0.
     */
    private SleepShopsInfo sleepShopsInfo;

    final class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dw_main_menu_icon)
        IconTextView dwMainMenuIcon;
        @Bind(R.id.tv_main_menu_title)
        TextView tvMainMenuTitle;
        @Bind(R.id.view_red_point)
        View redPoint;
        @Bind(R.id.view_tips)
        TextView viewTips;
        @Bind(R.id.layout_root)
        RelativeLayout layoutRoot;
        @Bind(R.id.img_main_menu_icon)
        ImageView imgIcon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public MineMenuAdapter(Context context, int type, ScrollPic scrollPic) {
        this.context = context;
        if (type == 0) {
            data = JSON.parseArray(FileUtils.readFromAssets(context,
                    "mainDrawerList2.json"), MainDrawerModel.class);
        } else {
            data = JSON.parseArray(FileUtils.readFromAssets(context,
                    "mainDrawerList3.json"), MainDrawerModel.class);

            String channelName = CommonUtils.getChannelName(context.getApplicationContext());
            // On the googlePlay channel the row with id 100 is removed, and the break stops after
            // the first match.
            if (!TextUtils.isEmpty(channelName) && "googlePlay".equals(channelName)) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == 100) {
                        data.remove(i);
                        break;
                    }
                }
            }
            // Any exception here, including one from a null scrollPic or a null online parameter
            // list, leaves sleepShopsInfo null, so row 114 is removed below.
            try {
                sleepShopsInfo = JSON.parseObject(scrollPic.getOnlinepara_list().getSleep_shops_info(), SleepShopsInfo.class);
            } catch (Exception e) {

            }
            if (sleepShopsInfo == null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == 114) {
                        data.remove(i);
                        break;
                    }
                }
            }

        }
    }

    public void setHideAdFree(boolean hideAdFree) {
        this.hideAdFree = hideAdFree;
        notifyDataSetChanged();
    }

    public void setHasNewCoupons(boolean hasNewCoupons) {
        this.hasNewCoupons = hasNewCoupons;
        notifyDataSetChanged();
    }

    public void setNewCouponsId(int newCouponsId) {
        this.newCouponsId = newCouponsId;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_mine_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MainDrawerModel drawerModel = data.get(position);
        // Dark variants are used only when dark mode is on and the model has a non-empty dark
        // title or icon; otherwise the normal ones apply.
        holder.tvMainMenuTitle.setText(darkMode && !TextUtils.isEmpty(drawerModel.getTitleDarkMode()) ? drawerModel.getTitleDarkModeText(context) : drawerModel.getTitleText(context));
        holder.dwMainMenuIcon.setText(Html.fromHtml(darkMode && !TextUtils.isEmpty(drawerModel.getIconResDarkMode()) ? drawerModel.getIconResDarkMode() : drawerModel.getIconRes()));
        // Clears any image a recycled holder got from the sleep shop row before this row is drawn.
        holder.imgIcon.setImageResource(R.color.transparent);
        // The first four positions get bottom padding and every later one gets top padding, both
        // of size dimen15px.
        if (position < 4) {
            holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px));
        } else {
            holder.itemView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px), 0, 0);
        }
        if (data.get(position).getId() == 104 && pointCenterRedPoint) {
            holder.redPoint.setVisibility(View.VISIBLE);
        } else {
            holder.redPoint.setVisibility(View.GONE);
        }
        if (data.get(position).getId() == 110 && hasNewCoupons) {
            holder.viewTips.setVisibility(View.VISIBLE);
            holder.viewTips.setText("新优惠券");
        } else {
            holder.viewTips.setVisibility(View.GONE);
        }
        if (data.get(position).getId() == 104) {
            holder.dwMainMenuIcon.setText(Html.fromHtml(hasCheckIn ? "&#xe680;" : drawerModel.getIconRes()));
        }

        // INVISIBLE rather than GONE keeps the row's space while hiding it.
        if (data.get(position).getId() == 113 && hideAdFree) {
            holder.layoutRoot.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutRoot.setVisibility(View.VISIBLE);
        }

        // The sleep shop row replaces the asset title and glyph with the remote title and an image
        // that Glide loads.
        if (data.get(position).getId() == 114 && sleepShopsInfo != null) {
            holder.tvMainMenuTitle.setText(sleepShopsInfo.getTitle());
            holder.dwMainMenuIcon.setText("");
            Glide.with(context).load(sleepShopsInfo.getImage()).into(holder.imgIcon);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden ad-free row ignores taps, and the sleep shop row opens WebViewActivity
                // with its link instead of posting on the bus.
                if (data.get(position).getId() == 113 && hideAdFree) {
                    return;
                }
                if (data.get(position).getId() == 114 && sleepShopsInfo != null) {
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", sleepShopsInfo.getLink()));
                    return;
                }
                drawerModel.setLongClick(false);
                // A pending coupon id is carried on the posted model. Clearing hasNewCoupons does
                // not redraw the row, so the tip changes only at the row's next bind.
                if (data.get(position).getId() == 110 && newCouponsId > 0) {
                    drawerModel.setMineCouponId(newCouponsId);
                    hasNewCoupons = false;
                }
                OttoBus.getInstance().post(drawerModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setPointCenterRedPoint(boolean pointCenterRedPoint) {
        this.pointCenterRedPoint = pointCenterRedPoint;
        notifyDataSetChanged();
    }

    public void setHasCheckIn(boolean hasCheckIn) {
        this.hasCheckIn = hasCheckIn;
        notifyDataSetChanged();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }
}
