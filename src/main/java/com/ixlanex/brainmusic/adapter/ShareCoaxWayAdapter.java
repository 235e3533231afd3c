/*
 * Shows a fixed list of share options read once from the asset share_coax.json and parsed into
 * ShareWayModel entries. Each row gets a mipmap icon looked up by the entry's icon name and a
 * title from the entry. A tap reports the entry's type to an optional OnItemClickListener.
 * setCollect and setTagIsOpen redraw all rows and setDarkMode does not, but binding itself depends
 * only on the parsed entries and the row position.
 */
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

public class ShareCoaxWayAdapter extends RecyclerView.Adapter<ShareCoaxWayAdapter.MyViewHolder>  {

    private Context context;
    private List<ShareWayModel> data;
    private boolean isCollect = false;
    private boolean darkMode;
    private boolean tagIsOpen = false;
    public  ShareCoaxWayAdapter(Context context){
        this.context = context;
        // Parsed once, in the constructor, and never reloaded. getItemCount calls data.size(), so
        // the parse must yield a list.
        this.data = JSON.parseArray(FileUtils.readFromAssets(context, "share_coax.json"), ShareWayModel.class);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ShareCoaxWayAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The icon field holds a resource name, which ResourceUtil resolves to a mipmap id before
        // the image is loaded.
        holder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context,data.get(position).getIcon()));
        holder.tvMainMenuTitle.setText(data.get(position).getTitleText(context));
        // Positions 0 to 3 get dimen15px of bottom padding, and positions 4 and later get the same
        // amount on top. Both branches reset all four sides, so a recycled row never keeps the
        // other branch's padding.
        if(position<4){
            holder.itemView.setPadding(0,0,0,context.getResources().getDimensionPixelSize(R.dimen.dimen15px));
        }else{
            holder.itemView.setPadding(0,context.getResources().getDimensionPixelSize(R.dimen.dimen15px),0,0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    // Reports the option's type, not its position.
                    onItemClickListener.onClick(data.get(position).getType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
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

    /**
     * Fields are package-private so the generated ShareCoaxWayAdapter$MyViewHolder$$ViewBinder can
     * assign them.
     */
    final class MyViewHolder extends RecyclerView.ViewHolder {
        MyImageView dwMainMenuIcon;
        TextView tvMainMenuTitle;

        public MyViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public ShareCoaxWayAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ShareCoaxWayAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the type value of the tapped ShareWayModel.
     */
    public interface OnItemClickListener {
        void onClick(int type);
    }
}
