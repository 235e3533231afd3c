/*
 * Drives the drawer menu list. Rows come from the asset file mainDrawerList.json, and each row is
 * drawn from its MainDrawerModel plus adapter-wide state such as the user balance, the upgrade
 * flag, night mode and the alarm values. Setters store that state and ask RecyclerView to redraw
 * either the whole list or only the row that getPositionById finds by id. Taps and long presses do
 * no work here: they set the model's long-click flag and post the model on OttoBus for a
 * subscriber to handle.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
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
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.MainDrawerModel;

import java.util.List;

public class MainDrawerListAdapter extends RecyclerView.Adapter<MainDrawerListAdapter.MyViewHolder> {
    private List<MainDrawerModel> data;
    private Context context;
    private String userBalance;
    /**
     * feedBackRedPoint shows the dot on id 1, alarmRedPoint shows it on id 7, hasUpgrade shows the
     * tip on id 4, and nightMode swaps the title on id 5.
     */
    private boolean hasUpgrade = false,nightMode,feedBackRedPoint = false,alarmRedPoint=false;
    private String alarmTime;

    private String nightModeTime;

    final class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_icon)
        IconTextView imgIcon;
        @Bind(R.id.tv_action)
        TextView tvAction;
        @Bind(R.id.tv_info)
        TextView tvInfo;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;
        @Bind(R.id.view_gap)
        View viewGap;
        @Bind(R.id.img_item_arrow)
        View itemArrow;
        @Bind(R.id.img_red_point)
        ImageView imgRedPoint;
        @Bind(R.id.tv_tips)
        TextView tvTips;
        @Bind(R.id.tv_text_right)
        TextView tvTextRight;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Parses the asset list once, and every model gets the same type value that is passed in.
     */
    public MainDrawerListAdapter(Context context, int type) {
        this.context = context;
        data = JSON.parseArray(FileUtils.readFromAssets(context,
                "mainDrawerList.json"), MainDrawerModel.class);
        for (MainDrawerModel drawerModel : data) {
            drawerModel.setType(type);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_main_drawer_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are recycled, so each view state the switch below may change is first reset to
        // its default: empty right text and info, hidden red point and visible arrow.
        final MainDrawerModel drawerModel = data.get(position);
        holder.tvTextRight.setText("");
        holder.imgRedPoint.setVisibility(View.GONE);
        holder.tvAction.setText(drawerModel.getTitleText(context));
        holder.tvInfo.setText("");
        holder.imgIcon.setText(Html.fromHtml(drawerModel.getIconRes()));

        holder.itemArrow.setVisibility(View.VISIBLE);

        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 3's red point is stored in preferences. A click hides it and writes false
                // under the same key that binding reads with a default of true, so the dot shows
                // until the first click.
                if(drawerModel.getId()==3){
                    holder.imgRedPoint.setVisibility(View.GONE);
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("comment_fenroren.red.point",false).apply();
                }
                // The same model object is posted for both gestures, so the flag must be set on
                // each post for subscribers to tell a tap from a long press.
                drawerModel.setLongClick(false);
                OttoBus.getInstance().post(drawerModel);
            }
        });
        holder.layoutItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                drawerModel.setLongClick(true);
                OttoBus.getInstance().post(drawerModel);
                // Returning true consumes the long press, so the click listener does not fire as
                // well.
                return true;
            }
        });
        if(drawerModel.isNeedGap()){
            holder.viewGap.setVisibility( View.VISIBLE);
        }else{
            holder.viewGap.setVisibility(View.GONE);
        }
        if(data.get(position).getId() == 4 && hasUpgrade){
            holder.tvTips.setVisibility(View.VISIBLE);
        }else {
            holder.tvTips.setVisibility(View.GONE);
        }

        holder.tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Only ids 1, 3, 5, 7 and 21 get extra state; all other ids keep the defaults set above.
        switch (drawerModel.getId()) {
            case 1:
                holder.imgRedPoint.setVisibility(feedBackRedPoint?View.VISIBLE:View.GONE);
                break;
            case 3:
                holder.imgRedPoint.setVisibility(BaseApplicationLike.getInstance().sp
                        .getBoolean("comment_fenroren.red.point",true)?View.VISIBLE:View.GONE);
                break;
            case 5:
                if (nightMode){
                    holder.tvAction.setText(drawerModel.getTitle2Text(context));
                    holder.imgIcon.setText(Html.fromHtml(drawerModel.getIconRes()));
                }
                // nightModeTime and alarmTime may be null, and TextUtils.isEmpty treats null as
                // empty, so the info text falls back to an empty string.
                holder.tvInfo.setText(TextUtils.isEmpty(nightModeTime) ? "" : nightModeTime);
                // The night mode row shows its time in place of the navigation arrow.
                holder.itemArrow.setVisibility(View.GONE);
                break;
            case 7:
                holder.tvInfo.setText(TextUtils.isEmpty(alarmTime) ? "" : alarmTime);
                holder.imgRedPoint.setVisibility(alarmRedPoint?View.VISIBLE:View.GONE);
                break;
            case 21:
                if(TextUtils.isEmpty(userBalance)){
                    holder.tvTextRight.setText("");
                }else{
                    holder.tvTextRight.setText(userBalance);
                }
                break;
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
        // Redraws every row, although only id 21 shows the balance.
        notifyDataSetChanged();
    }

    public boolean isHasUpgrade() {
        return hasUpgrade;
    }

    public void setHasUpgrade(boolean hasUpgrade) {
        this.hasUpgrade = hasUpgrade;
        notifyDataSetChanged();
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
        // Only the row with id 7 displays alarmTime, so only that row is redrawn.
        notifyItemChanged(getPositionById(7));
    }

    public void setNightModeTime(String nightModeTime) {
        this.nightModeTime = nightModeTime;
        notifyItemChanged(getPositionById(5));
    }

    public void setFeedBackRedPoint(boolean feedBackRedPoint) {
        this.feedBackRedPoint = feedBackRedPoint;
        notifyItemChanged(getPositionById(1));
    }

    public void setAlarmRedPoint(boolean alarmRedPoint) {
        this.alarmRedPoint = alarmRedPoint;
        notifyItemChanged(getPositionById(7));
    }

    /**
     * Linear search for the first row with the given id. It returns 0 both when ListUtils reports
     * the list empty and when no row matches, so a setter whose id is absent redraws position 0.
     */
    private int getPositionById(int id){
        if(ListUtils.isEmpty(data)){
            return 0;
        }else{
            for(int i=0;i<data.size();i++){
                if(data.get(i).getId()==id)
                    return i;
            }
        }
        return 0;
    }
}
