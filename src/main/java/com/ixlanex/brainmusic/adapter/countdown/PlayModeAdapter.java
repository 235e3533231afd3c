/*
 * Shows play modes as selectable tiles and tracks one selected mode by its mode value, not by list
 * position. A tap stores the tapped item's mode, reports it to the listener if one is set, and
 * redraws every row so the old and new tiles swap styling. setSelectMode does the same redraw for
 * a mode chosen from outside, but it does not call the listener. The dark-theme flag is read once,
 * when the adapter is built, and every bind uses it.
 */
package com.ixlanex.brainmusic.adapter.countdown;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.countdown.PlayMode;

import java.util.List;

public class PlayModeAdapter extends CoBaseRecyleAdapter<PlayMode, PlayModeAdapter.PlayModeViewHolder> {

    /**
     * Holds the selected mode value, not an index. At -1, every tile draws unchecked unless some
     * item's mode is also -1.
     */
    private int mSelectMode = -1;
    private OnSelectModeListener onSelectModeListener;
    private boolean isDarkMode = false;

    public PlayModeAdapter(Context context, List<PlayMode> data) {
        super(context, data, R.layout.item_global_countdown_playmode);
        // This is the only assignment of the flag, so a theme change after construction does not
        // restyle rows until a new adapter is created.
        isDarkMode = DarkThemeUtils.isDarkMode();
    }

    public void setSelectMode(int mode) {
        this.mSelectMode = mode;
        // A full refresh is needed because the position of the previously checked tile is not
        // stored anywhere.
        notifyDataSetChanged();
    }

    @Override
    protected PlayModeViewHolder createViewHoler(View itemView, int viewType) {
        return new PlayModeViewHolder(itemView);
    }

    @Override
    protected void conver(PlayModeViewHolder holder, final PlayMode item, int position) {
        final boolean isChecked = item.getMode() == mSelectMode;
        holder.mModeBg.setBackgroundResource(isChecked ? R.drawable.shape_count_down_select : R.drawable.shape_count_down_unselect);
        holder.nameTextView.setText(item.getName());
        // The unchecked look is applied on every bind so that a recycled holder loses any checked
        // styling left from another item. The branch below then overrides alpha and colour for the
        // checked tile only.
        holder.nameTextView.setTextColor(Color.parseColor(isDarkMode ? "#FFFFFF" : "#161731"));
        holder.nameTextView.setAlpha(isDarkMode ? 0.24f : 0.3f);
        holder.iconFontTextView.setTextColor(Color.parseColor(isDarkMode ? "#FFFFFF" : "#161731"));
        holder.iconFontTextView.setAlpha(0.3f);
        if (isChecked) {
            holder.iconFontTextView.setAlpha(0.8f);
            holder.iconFontTextView.setTextColor(Color.WHITE);
            holder.nameTextView.setAlpha(isDarkMode ? 0.7f : 0.8f);
        }
        holder.iconFontTextView.setIconText(item.getIcon());
        holder.itemView.setOnClickListener(v->{
            // The tile is matched by mode, so every tile whose mode equals this value draws
            // checked after the full refresh below.
            mSelectMode = item.getMode();
            if(onSelectModeListener!=null)onSelectModeListener.onSelectMode(mSelectMode);
            notifyDataSetChanged();
        });
    }

    public class PlayModeViewHolder extends BaseViewHolder {


        private View mModeBg;
        private IconFontTextView iconFontTextView;
        private TextView nameTextView;

        public PlayModeViewHolder(View view) {
            super(view);
            mModeBg = view.findViewById(R.id.rl_mode);
            iconFontTextView = view.findViewById(R.id.itv_mode);
            nameTextView = view.findViewById(R.id.tv_mode_name);
        }
    }

    public void setOnSelectModeListener(OnSelectModeListener onSelectModeListener) {
        this.onSelectModeListener = onSelectModeListener;
    }

    public interface OnSelectModeListener {
        void onSelectMode(int mode);
    }
}
