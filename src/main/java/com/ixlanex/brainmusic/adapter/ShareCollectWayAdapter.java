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
 * Grid of share targets read once from share_collect_list.json. A click reports the entry's type,
 * not its position, so the listener does not depend on list order.
 */
public class ShareCollectWayAdapter extends RecyclerView.Adapter<ShareCollectWayAdapter.MyViewHolder> {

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

    public ShareCollectWayAdapter(Context contextParams) {
        this(contextParams, false);
    }

    /**
     * When noWeChatMoments is true, every entry with type 0 is removed before the adapter is first
     * used.
     */
    public ShareCollectWayAdapter(Context contextParams, boolean noWeChatMoments) {
        this.context = contextParams;
        data = JSON.parseArray(FileUtils.readFromAssets(context, "share_collect_list.json"), ShareWayModel.class);
        // The loop walks from the end so that each removal only shifts entries already checked. A
        // forward loop would skip the entry after each one removed.
        if (noWeChatMoments) {
            // drop all entries of type 0
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i).getType() == 0) {
                    data.remove(i);
                }
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context, data.get(position).getIcon()));
        holder.tvMainMenuTitle.setText(data.get(position).getTitleText(context));

        // Positions 0 to 3 get the 15px dimension as bottom padding, and later positions get it as
        // top padding.
        if (position < 4) {
            holder.itemView.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px));
        } else {
            holder.itemView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dimen15px), 0, 0);
        }

        // The bind-time position stays valid because data is only changed in the constructor.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after items are bound.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(data.get(position).getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are filled by ButterKnife through the generated ViewBinder.
     */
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
