/*
 * Shows a list of saved favourites in a RecyclerView, with one row each for its number, name,
 * timing, up to three item widgets and a playing indicator. The host pushes state in through
 * setData, setPlayingInListPosition, setAnyPlay and setDark, and onBindViewHolder reads all of
 * these to style each row. setData always calls notifyDataSetChanged, the two play setters call it
 * only when their value changes, and setDark never does. Row taps post a ClickPlayListItem on the
 * Otto bus, and taps on the check area go to the registered OnCheckChangeListener. One Handler is
 * shared by every row's play animation and is emptied by releaseHandler.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ClickPlayListItem;
import com.ixlanex.brainmusic.view.PlayMusicView;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.ArrayList;
import java.util.List;

public class DefaultBrainPlayListAdapter extends RecyclerView.Adapter<DefaultBrainPlayListAdapter.MyHolder> {
    /**
     * setData replaces this reference with the caller's list, and getItemCount reads its size
     * directly.
     */
    private List<PlayListItemModel> playPositions = new ArrayList<>();
    private boolean isDark = false;
    private Handler mHandler = new Handler();
    /**
     * -1 matches no adapter position, so no row is highlighted until a real position is set.
     */
    private int playingInListPosition = -1;//正在播放的position
    /**
     * Decides whether the highlighted row's animation runs or is paused.
     */
    private boolean isAnyPlay;
    private DefaultBrainPlayListAdapter.OnCheckChangeListener mOnCheckChangeListener;

    @Override
    public DefaultBrainPlayListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_brain_play_list, parent, false);
        DefaultBrainPlayListAdapter.MyHolder myHolder = new DefaultBrainPlayListAdapter.MyHolder(mView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(DefaultBrainPlayListAdapter.MyHolder holder, final int position) {
        // A null entry returns before any view is set, so the recycled holder keeps what its
        // previous bind showed.
        final PlayListItemModel positionModel = playPositions.get(position);
        if (positionModel == null) return;
        // Numbering is one-based: position 0 shows "1", position 4 shows "5".
        holder.tvCollectPosition.setText(String.valueOf(position + 1));
        // The timing value gets ":00" appended, so a timing of 15 is shown as "15:00".
        holder.tvCollectPlayTime.setText(positionModel.getTiming() + ":00");
        if (positionModel.getFavouriteBean() != null) {
            // A null or empty favourite name falls back to the default title string resource.
            holder.tvCollectTitle.setText(TextUtils.isEmpty(positionModel.getFavouriteBean().getFav_name()) ? holder.itemView.getContext().getResources()
                    .getString(R.string.str_hint_collect_default_title) : positionModel.getFavouriteBean().getFav_name());//默认收藏命名
        }
        holder.moveIconTextView.setVisibility(View.GONE);
        // Both branches set visibility, colours and animation state, because a recycled holder
        // would otherwise keep the highlighted look of whatever row it showed before.
        if (playingInListPosition == position) {
            holder.tvCollectTitle.setTextColor(Color.parseColor("#e66d79fe"));
            holder.tvCollectPosition.setVisibility(View.INVISIBLE);
            holder.animPlayState.setVisibility(View.VISIBLE);
            holder.layoutItemColorAndPlayState.setBgColor(Color.parseColor("#226d79fe"));
            // Giving the animation the adapter's handler lets releaseHandler remove its pending
            // callbacks.
            holder.animPlayState.setHandler(mHandler);
            if (isAnyPlay) holder.animPlayState.start();
            else holder.animPlayState.pause();
        } else {
            holder.tvCollectTitle.setTextColor(Color.parseColor(isDark ? "#ccffffff" : "#161731"));
            holder.tvCollectPosition.setVisibility(View.VISIBLE);
            holder.animPlayState.setVisibility(View.GONE);
            // Resets the animation so a holder recycled from the playing row does not carry its
            // animation state into another row.
            holder.animPlayState.resetAnim();
            holder.layoutItemColorAndPlayState.setBgColor(Color.TRANSPARENT);
        }
        holder.iconCollectMore.setIconText("&#xe651;");
        holder.iconCollectMore.setTextSize(10f);
        holder.iconCollectMore.setTextColor(holder.itemView.getContext().getResources().getColor(isDark ? R.color.BL1_a4D : R.color.BL5_a4D));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The posted position is the one captured at bind time. Every state change here
                // calls notifyDataSetChanged, so rows are rebound and capture fresh positions.
                OttoBus.getInstance().post(new ClickPlayListItem(0, position));
            }
        });
        if (positionModel.getFavouriteBean() != null) {
            // Widgets beyond the favourite's item count are made INVISIBLE, which keeps their
            // space in the layout. For example, with two items, widgets 0 and 1 are bound and
            // widget 2 is hidden.
            for (int i = 0; i < holder.itemWigets.size(); i++) {
                if (i >= positionModel.getFavouriteBean().getItems().size()) {
                    holder.itemWigets.get(i).setVisibility(View.INVISIBLE);
                    continue;
                }
                // The VIP and playing values are treated as flags: any value above zero counts as
                // true.
                holder.itemWigets.get(i).bind(positionModel.getFavouriteBean().getItems().get(i).getImg(),
                        positionModel.getFavouriteBean().getItems().get(i).getName(),
                        positionModel.getFavouriteBean().getItems().get(i).getNeedVip() > 0,
                        positionModel.getFavouriteBean().getItems().get(i).getPlaying() > 0, isDark);
            }
        }
        holder.mCheckLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so a tap does nothing until setOnCheckChangeListener
                // is called.
                if (mOnCheckChangeListener != null) {
                    mOnCheckChangeListener.onCheckChange();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return playPositions.size();
    }

    public boolean isAnyPlay() {
        return isAnyPlay;
    }

    public void setAnyPlay(boolean anyPlay) {
        // Notifies only on a real change, so repeating the same value does not rebind every row.
        if (isAnyPlay != anyPlay) {
            isAnyPlay = anyPlay;
            notifyDataSetChanged();
        }
    }

    public int getPlayingInListPosition() {
        return playingInListPosition;
    }

    public void setPlayingInListPosition(int playingInListPosition) {
        if (this.playingInListPosition != playingInListPosition) {
            this.playingInListPosition = playingInListPosition;
            notifyDataSetChanged();
        }
    }

    public void setData(List<PlayListItemModel> data) {
        this.playPositions = data;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list itself; the new theme shows on the next rebind, such as one caused
     * by setData.
     */
    public void setDark(boolean dark) {
        isDark = dark;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        PlayMusicView animPlayState;
        LinearLayout mCheckLinearLayout;
        RoundCornerRelativeLayout layoutItemColorAndPlayState;
        TextView tvCollectPosition;
        TextView tvCollectTitle;
        TextView tvCollectPlayTime;
        IconTextView iconCollectMore;
        IconTextView moveIconTextView;
        List<PurchaseItemWiget> itemWigets;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.mOnCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        /**
         * 点击item选中监听
         */
        void onCheckChange();
    }

    /**
     * Removes every pending callback and message, then drops the handler; a second call does
     * nothing because of the null check.
     */
    public void releaseHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
