/*
 * Shows the main menu as rows of an icon and a title, and turns a tap on a row into a
 * MainMenuAction event on the shared OttoBus carrying that row's id. Rows come from a caller-owned
 * list of MainMenuModelRaw. Three flags change how rows look: isCollect swaps the content of the
 * row with id 2, darkMode picks tint and text colors, and tagIsOpen together with isCollect keeps
 * some icons untinted in dark mode. The collect and tag setters redraw every row.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ResourceUtil;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MainMenuAction;
import com.ixlanex.brainmusic.model.MainMenuModelRaw;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MyViewHolder> {
    private Context context;
    private List<MainMenuModelRaw> data;

    private boolean isCollect = false;
    private boolean darkMode;
    private boolean tagIsOpen = false;

    public MainMenuAdapter(Context context, List<MainMenuModelRaw> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the row with id 2 has alternate content. When collected it shows getTitle2Text with
        // icon3 in dark mode or icon2 otherwise; when not collected it uses the plain icon and
        // title like any other row.
        if (data.get(position).getId() == 2) {
            if(isCollect){
                if(darkMode){
                    holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context,data.get(position).getIcon3()));
                }else{
                    holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context,data.get(position).getIcon2()));
                }
                holder.tvMainMenuTitle.setText(data.get(position).getTitle2Text(context));
            }else{
                holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context,data.get(position).getIcon()));
                holder.tvMainMenuTitle.setText(data.get(position).getTitleText(context));
            }
        }else if(data.get(position).getId() == 6){
            holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context, data.get(position).getIcon()));
            holder.tvMainMenuTitle.setText(data.get(position).getTitleText(context));
        } else {
            holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context, data.get(position).getIcon()));
            holder.tvMainMenuTitle.setText(data.get(position).getTitleText(context));
        }

        // Dark mode tints icons with colorTextDark, except the collected id 2 row and the id 6 row
        // while tagIsOpen, which get filter value 0 as in light mode. Both branches set a filter
        // and a text color, so a recycled holder never keeps values from another row.
        if(darkMode){
            if((data.get(position).getId() == 2 && isCollect) ||
                    (data.get(position).getId() == 6 && tagIsOpen)){
                holder.dwMainMenuIcon.setColorFilter(0);
            }else{
                holder.dwMainMenuIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            }
            holder.tvMainMenuTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark));
        }else{
            holder.dwMainMenuIcon.setColorFilter(0);
            holder.tvMainMenuTitle.setTextColor(Color.parseColor("#B3B3B3"));
        }

        // Spacing sits under positions 0 to 3 and over positions 4 onward, e.g. position 3 gets
        // bottom padding and position 4 gets top padding.
        if (position < 4){
            holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px));
        }else{
            holder.itemView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px), 0, 0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(new MainMenuAction(data.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    final class MyViewHolder extends RecyclerView.ViewHolder {
        MyImageView dwMainMenuIcon;
        TextView tvMainMenuTitle;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
        notifyDataSetChanged();
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * Does not call notifyDataSetChanged, so the new colors show only on rows bound after this
     * call unless the caller refreshes the list.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public boolean isTagIsOpen() {
        return tagIsOpen;
    }

    public void setTagIsOpen(boolean tagIsOpen) {
        this.tagIsOpen = tagIsOpen;
        notifyDataSetChanged();
    }
}
