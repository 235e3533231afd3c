/*
 * Shows a horizontal strip of radio tags with one selected tag highlighted. currentSelectId holds
 * the selected tag id. Each bind colours the row from that id and the darkMode flag and gives the
 * first row extra left padding. Tapping a different tag calls OnClickTagsListener with its id,
 * stores it as the new selection and redraws every row. Tapping the tag that is already selected
 * does nothing.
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

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.GetRadioListModel;

import java.util.List;

public class MainCoaxTagsAdapter extends RecyclerView.Adapter<MainCoaxTagsAdapter.MyViewHolder> {

    private Context context;
    private List<GetRadioListModel.TagListBean> data;
    /**
     * If no tag in the data has id 1, no row is highlighted until the user taps one.
     */
    private int currentSelectId = 1;//默认选中的标签id
    private OnClickTagsListener listener;
    private boolean darkMode = false;

    /**
     * The unselected text and background colours differ between dark and light mode, while the
     * selected background is the same blue in both.
     */
    private int darkUnSelectTextColor = Color.parseColor("#96FFFFFF");
    private int unSelectTextColor = Color.parseColor("#96000000");
    private int selectBgColor = Color.parseColor("#3FA8F4");
    private int unSelectBgColor = Color.parseColor("#0A000000");
    private int darkUnSelectBgColor = Color.parseColor("#312736");

    public MainCoaxTagsAdapter(Context context, List<GetRadioListModel.TagListBean> data, OnClickTagsListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * No redraw is triggered here, so the new mode appears on the next bind.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_coax_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the first row gets the dimen50px left inset; every row shares the dimen48px top and
        // dimen20px right and bottom padding.
        if (position == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px), context.getResources().getDimensionPixelSize(R.dimen.dimen48px), context.getResources().getDimensionPixelSize(R.dimen.dimen20px), context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
        } else {
            holder.itemView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dimen48px), context.getResources().getDimensionPixelSize(R.dimen.dimen20px), context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
        }

        holder.tvTagsName.setText(data.get(position).getTag_name());
        if (darkMode) {
            holder.tvTagsName.setTextColor(data.get(position).getTag_id() == currentSelectId ? Color.WHITE : darkUnSelectTextColor);
            holder.layoutTagsBg.setBgColor(data.get(position).getTag_id() == currentSelectId ? selectBgColor : darkUnSelectBgColor);
        } else {
            holder.tvTagsName.setTextColor(data.get(position).getTag_id() == currentSelectId ? Color.WHITE : unSelectTextColor);
            holder.layoutTagsBg.setBgColor(data.get(position).getTag_id() == currentSelectId ? selectBgColor : unSelectBgColor);
        }
        // The view's tag stores a Boolean telling whether this row is the selected one.
        holder.layoutTagsBg.setTag(data.get(position).getTag_id() == currentSelectId);
        holder.layoutTagsBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSelectId == data.get(position).getTag_id()) {
                    return;
                }
                if (listener != null) {
                    // The listener runs before currentSelectId changes, so during the callback the
                    // adapter still reports the old selection.
                    listener.onClickTag((data.get(position).getTag_id()));
                }
                currentSelectId = data.get(position).getTag_id();
                // All rows are redrawn, so both the old and the new selected rows change colour.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTagsName;
        RoundCornerRelativeLayout layoutTagsBg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickTagsListener {
        void onClickTag(int tagId);
    }
}
