/*
 * Shows a list of playlist entries as rows with a name and an audio count, and forwards row taps
 * to a listener. When the adapter is built with from equal to 100, each row also gets a select
 * icon, and the icons keep at most one entry selected at a time. setData replaces the rows and
 * reads the dark-theme flag once. getSelectCoMediaItemJson later turns the selected entry into
 * media-item JSON.
 */
package com.ixlanex.brainmusic.adapter.playlistdetail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zentador.libcomusic.CoMediaItem;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.presenter.playlistdetail.BaseTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class ListPlayListAdapter extends RecyclerView.Adapter<ListPlayListAdapter.ListViewHolder> {
    /**
     * Set once in the constructor. When false, the select icon is hidden and nothing can be
     * selected through this adapter.
     */
    private boolean showSelectIcon;
    /**
     * Read only in setData, so a theme change shows up only after the next setData call.
     */
    private boolean isDark;


    public ListPlayListAdapter(int from) {
        showSelectIcon = from == 100;
    }


    /**
     * The beans are copied into the adapter's own list, but they are the same bean objects, so
     * selection flags set here are visible to the caller.
     */
    public void setData(List<BaseTypePresenter.ListBean> data) {
        isDark = DarkThemeUtils.isDark();
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Selection state lives on each bean's isSelect flag, not in the adapter.
     */
    private List<BaseTypePresenter.ListBean> list = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * func_id receives the bean's getType() value.
         */
        void onItemClick(int id,int func_id,String title);
        /**
         * Receives the state the entry will have after the toggle, because it is called before the
         * flag is flipped.
         */
        void onSelect(boolean isSelect);
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_playlist_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int position) {
        holder.roundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#0DFFFFFF" : "#F6F7FC"));
        holder.mNameTextView.setText(list.get(position).getName());
        holder.mNumTextView.setText(list.get(position).getCount() + "个音频");
        // 显示图标
        if (showSelectIcon) {
            holder.mSelectIconTextView.setVisibility(View.VISIBLE);
            // A selected entry uses the accent color in both themes; an unselected one uses a
            // theme-dependent translucent color.
            holder.mSelectIconTextView.setIconText(list.get(position).isSelect() ? "&#xe652;" : "&#xe651;");
            holder.mSelectIconTextView.setTextColor(Color.parseColor(list.get(position).isSelect() ? "#6D79FE": isDark ? "#4DFFFFFF" :"#4D161731"));

            holder.mSelectIconTextView.setOnClickListener(v -> {
                // A playlist with a count of 0 cannot be selected: a toast is shown and every flag
                // stays as it was.
                if (list.get(position).getCount() == 0) {
                    ToastManager.show(new CenterTextToast("空空的播单不支持分享哦"));
                    return;
                }
                // Clears every other entry first, which keeps the single-selection rule. Example:
                // entry 2 is selected and the user taps entry 4, so entry 2 is cleared, the
                // listener gets true, and entry 4 becomes selected.
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setSelect(false);
                    }
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onSelect(!list.get(position).isSelect());
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                // A full refresh is needed because other rows may have lost their selection, not
                // just this one.
                notifyDataSetChanged();
            });

        } else {
            // In this mode no icon click listener is set.
            holder.mSelectIconTextView.setVisibility(View.GONE);
        }

        // A row tap opens the entry whether or not it is selected.
        holder.roundCornerRelativeLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(list.get(position).getId(),list.get(position).getType(),list.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        private TextView mNameTextView, mNumTextView;
        private IconTextView mSelectIconTextView;
        private RoundCornerRelativeLayout roundCornerRelativeLayout;

        public ListViewHolder(View itemView) {
            super(itemView);
            mNumTextView = itemView.findViewById(R.id.tv_play_list_num);
            mNameTextView = itemView.findViewById(R.id.tv_playlist_name);
            mSelectIconTextView = itemView.findViewById(R.id.itv_select);
            roundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_go_detail);
        }
    }

    /**
     * Returns an empty string when nothing is selected. Otherwise it uses the first selected
     * entry, which is the only one when selection goes through the icon handler.
     */
    public String getSelectCoMediaItemJson() {
        boolean hasSelect = false;
        CoMediaItem.Builder builder = new CoMediaItem.Builder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                hasSelect = true;
                // The numeric id becomes the string mediaId.
                builder.mediaId(String.valueOf(list.get(i).getId()));
                builder.funcType(list.get(i).getType());

                builder.title(list.get(i).getName());
                // Type 45 shows the author after the "来自：" prefix, or an empty string when the
                // author is empty; every other type shows a fixed source text. Example: type 45
                // with author "A" gives "来自：A".
                builder.subTitle(list.get(i).getType() == 45 ? TextUtils.isEmpty(list.get(i).getAuthor()) ? "" : "来自：" + list.get(i).getAuthor() : "来自：示例团队");
                break;
            }
        }
        // The guard keeps an unfilled builder from being serialized.
        return hasSelect ? JsonConvert.toJsonString(builder.build()) : "";

    }
}
