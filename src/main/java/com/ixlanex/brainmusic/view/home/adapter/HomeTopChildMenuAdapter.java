/*
 * Binds the home shortcut grid. For each HomeTopMenuItem, the type picks a light or dark icon, the
 * item's text fills the title, and a click on the cell routes by that same type to an ARouter
 * path, a WebViewActivity or the points page. Three pieces of adapter state shape every bind: the
 * item list, the dark-mode flag and the sign-in day count. setData and setDarkMode rebind the
 * whole grid, while setSignDay only stores its value for later binds.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HomeTopMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of home shortcuts. Icons and click targets both follow each item's type, so reordering
 * data does not change where an item leads.
 */
public class HomeTopChildMenuAdapter extends RecyclerView.Adapter<HomeTopChildMenuAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData; setData replaces this reference with
     * the caller's list.
     */
    private List<HomeTopMenuItem> data = new ArrayList<>();
    private boolean isDarkMode = false;
    /**
     * Zero or less picks the not-signed-in icon and hides the count; above zero picks the
     * signed-in icon and shows the number.
     */
    private int signDay; // 签到天数

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_top_menu_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Hidden first because holders are recycled: only type 10 turns it back on, so without
        // this reset a cell reused from the sign-in item would keep showing its day count.
        holder.mSignedDayTextView.setVisibility(View.GONE);
        switch (data.get(position).getType()){
            case 1:
                //睡前故事
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_asleep_dark:R.mipmap.home_function_asleep_light);
                break;
            case 2:
                //助眠灵感
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_dream_dark:R.mipmap.home_function_dream_light);
                break;
            case 3:
                //偶像音声
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_idol_dark:R.mipmap.home_function_idol_light);
                break;
            case 4:
                //电台
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_radio_dark:R.mipmap.home_function_radio_light);
                break;
            case 5:
                //冥想练习
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_meditation_dark:R.mipmap.home_function_meditation_light);
                break;
            case 6:
                //专注呼吸
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_breathe_dark:R.mipmap.home_function_breathe_light);
                break;
            case 7:
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_jing_dark:R.mipmap.home_function_jing_light);
                break;
            case 8:
                //社区
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_community_dark:R.mipmap.home_function_community_light);
                break;
            case 9:
                //身心检测
                holder.mImageView.setImageResource(isDarkMode?R.mipmap.home_function_test_dark:R.mipmap.home_function_test_light);
                break;
            case 10:
                //签到
                holder.mImageView.setImageResource(isDarkMode?(signDay>0?R.mipmap.home_function_signedin_dark:R.mipmap.home_function_signin_dark):(signDay>0?R.mipmap.home_function_signedin_light:R.mipmap.home_function_signin_light));
                holder.mSignedDayTextView.setVisibility(signDay>0?View.VISIBLE:View.GONE);
                holder.mSignedDayTextView.setText(String.valueOf(signDay));
                break;
        }
        holder.mTextView.setText(data.get(position).getText());
        holder.mTextView.setTextColor(Color.parseColor(isDarkMode?"#ffffff":"#161731"));
        // The type is copied into a local at bind time so the click listener captures it; a rebind
        // after new data installs a fresh listener.
        int type = data.get(position).getType();
        holder.itemView.setOnClickListener(v -> {
            // Cases are the item type minus one.
            switch (type - 1){
                case 0:
                    ARouter.getInstance().build("/sleeplist/guides").navigation();
                    break;
                case 1:
                    ARouter.getInstance().build("/sleeplist/dreams").navigation();
                    break;
                case 2:
                    ARouter.getInstance().build("/sleeplist/aiol").navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/sleeplist/nightvideo").navigation();
                    break;
                case 4:
                    ARouter.getInstance().build("/sleeplist/meditation").navigation();
                    break;
                case 5:
                    ARouter.getInstance().build("/sleeplist/breath").navigation();
                    break;
                case 6:
                    ARouter.getInstance().build("/activity/NoiseDetectNewActivity").navigation();
                    break;
                case 7:
                    // Type 8 lands here, and the community screen receives listType 1 as an int
                    // extra.
                    ARouter.getInstance().build("/community/main").withInt("listType",1).navigation();
                    break;
                case 8:
                    // Type 9 opens the in-app web view, whose webViewUrl extra is the release
                    // assessment address when the application reports a release API and the debug
                    // address otherwise.
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(),WebViewActivity.class).putExtra("webViewUrl", BaseApplicationLike.getInstance().isApiRelease()?"https://www.app.example/common/wenjuan/#/list":"https://website-debug.app.example/professional-assessment/index.html#/list"));
                    break;
                default:
                    // Type 10 and every other type open the points page.
                    ARouter.getInstance().build("/user/point").navigation();
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mImageView;
        @Bind(R.id.tv_title)
        TextView mTextView;
        @Bind(R.id.tv_signed_day)
        TextView mSignedDayTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list as is and rebinds every cell; the list must not be null, since
     * getItemCount calls size() on it.
     */
    public void setData(List<HomeTopMenuItem> data){
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every cell so each icon and title color switches to its light or dark variant.
     */
    public void setDarkMode(boolean darkMode){
        isDarkMode = darkMode;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the sign-in icon and count change only when cells are next bound; call
     * it before setData or setDarkMode for that refresh to include the new count.
     */
    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }
}
