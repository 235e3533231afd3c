package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.ResourceUtil;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ShareWayModel;

import java.util.List;

/**
 * Share targets read from a JSON asset. Clicks report the entry's type rather than its position.
 */
public class ShareWayAdapter extends RecyclerView.Adapter<ShareWayAdapter.MyViewHolder> {

    private Context context;
    private List<ShareWayModel> data;
    private boolean isCollect = false;
    private boolean tagIsOpen = false;
    private boolean darkMode;

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Always loads share_list.json.
     */
    public ShareWayAdapter(Context contextParams) {
        this.context = contextParams;
        data = JSON.parseArray(FileUtils.readFromAssets(context, "share_list.json"), ShareWayModel.class);
    }

    /**
     * isWebEntry picks share_list_web.json instead of share_list.json. Otherwise this matches the
     * one-argument constructor.
     */
    public ShareWayAdapter(Context contextParams, boolean isWebEntry) {
        this.context = contextParams;
        data = JSON.parseArray(FileUtils.readFromAssets(context, isWebEntry ? "share_list_web.json" : "share_list.json"), ShareWayModel.class);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context, data.get(position).getIcon()));
        holder.tvMainMenuTitle.setText(data.get(position).getTitleText(context));

        // The first four positions are padded below, and every later position is padded above, by
        // the same dimension.
        if (position < 4) {
            holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px));
        } else {
            holder.itemView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px), 0, 0);
        }

        // The captured position cannot go stale: data is only assigned in the constructors.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs on each click, so clicks before a listener is set are
                // ignored.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(data.get(position).getType());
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

    public interface OnItemClickListener {
        void onClick(int type);
    }
}
