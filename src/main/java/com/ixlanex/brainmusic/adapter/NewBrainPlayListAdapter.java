/*
 * Shows a list of PlayListItemModel rows and lets the user check rows and drag them into a new
 * order. Each row has a position number or a playing animation, a title, a duration and up to
 * three item widgets. setData must run before any row is bound, because it sizes selectItems and
 * updateList, the flag arrays indexed by list position that binding, clicks and moves all read. In
 * simple mode a row click posts a ClickPlayListItem on the Otto bus and highlights that row; in
 * manage mode rows toggle their check and the move icon starts a drag. Drags and saveTop reorder
 * the list in place and mark the shifted rows dirty, and update() then writes those rows through
 * PlayListRepository.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.db.PlayListItemModel;
import com.fenroren.commonlib.service.PlayListRepository;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ClickPlayListItem;
import com.ixlanex.brainmusic.view.PlayMusicView;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NewBrainPlayListAdapter extends RecyclerView.Adapter<NewBrainPlayListAdapter.MyHolder> implements ItemTouchHelperAdapter {

    /**
     * Values for mode; setMode switches between them and rebinds every row.
     */
    public static final int SIMPLE_MODE = 10001;
    public static final int MANAGE_MODE = 10002;
    /**
     * Handed to OnStartDragListener.onStartDrag along with the holder when a drag starts.
     */
    public static final int RECYCLERVIEW_ID = 134;

    /**
     * setData stores the caller's list itself, not a copy, so drags and saveTop reorder the
     * caller's list too.
     */
    private List<PlayListItemModel> playPositions = new ArrayList<>();
    private OnStatusListener mOnCheckChangeListener;
    private OnStartDragListener mDragStartListener;

    /**
     * One check flag per list position. setData creates it and only ever grows it, so after a
     * shorter list arrives it can be longer than the list.
     */
    private boolean[] selectItems;
    //是否需要更新数据状态
    private boolean[] updateList;

    /**
     * Index of a checked row, or -1; movePosition keeps it pointing at the same row as rows swap.
     */
    private int mSelectSinglePos = -1;
    /**
     * Next top slot for saveTop, counting the rows already moved up.
     */
    private int mMoveNum = 0;

    private int mode = SIMPLE_MODE;
    private boolean isDark = false;

    /**
     * Given to the playing row's animation; releaseHandler empties it and drops it.
     */
    private Handler mHandler = new Handler();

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

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_brain_play_list, parent, false));
    }

    /**
     * List position of the highlighted playing row, -1 when none.
     */
    private int playingInListPosition = -1;

    /**
     * Where the playing row has been dragged to during the current drag. It stays -1 until a move
     * touches that row, and onRelease resets it to -1 after reporting it.
     */
    private int movePlayingInListPosition = -1;

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final PlayListItemModel item = playPositions.get(position);
        if (item == null) return;
        holder.tvCollectPosition.setText(String.valueOf(position + 1));
        // Timing is padded to two digits and given a ':00' suffix: 7 shows as '07:00', 12 as
        // '12:00'.
        if (item.getTiming() > 9) {
            holder.tvCollectPlayTime.setText(item.getTiming() + ":00");
        } else {
            holder.tvCollectPlayTime.setText("0" + item.getTiming() + ":00");
        }

        // An empty name falls back to the default title string; with no FavouriteBean the title
        // text is left untouched.
        if (item.getFavouriteBean() != null) {
            holder.tvCollectTitle.setText(TextUtils.isEmpty(item.getFavouriteBean().getFav_name()) ? holder.itemView.getContext().getResources().getString(R.string.str_hint_collect_default_title) : item.getFavouriteBean().getFav_name());
        }

        holder.moveIconTextView.setVisibility(mode == NewBrainPlayListAdapter.MANAGE_MODE ? View.VISIBLE : View.GONE);
        // The playing row hides its number and shows the animation on a tinted background, running
        // or pausing it to match isAnyPlay. Every other row hides and resets the animation, since
        // holders are reused across positions.
        if (playingInListPosition == position) {
            holder.tvCollectTitle.setTextColor(Color.parseColor("#e66d79fe"));
            holder.tvCollectPosition.setVisibility(View.INVISIBLE);
            holder.animPlayState.setVisibility(View.VISIBLE);
            holder.layoutItemColorAndPlayState.setBgColor(Color.parseColor("#226d79fe"));
            holder.animPlayState.setHandler(mHandler);
            if (isAnyPlay) {
                holder.animPlayState.start();
            } else {
                holder.animPlayState.pause();
            }
        } else {
            holder.tvCollectTitle.setTextColor(Color.parseColor(isDark ? "#ccffffff" : "#161731"));
            holder.tvCollectPosition.setVisibility(View.VISIBLE);
            holder.animPlayState.setVisibility(View.GONE);
            holder.animPlayState.resetAnim();
            holder.layoutItemColorAndPlayState.setBgColor(0x00000000);
        }

        // Runs after the playing-row branch so that manage mode overrides it: every row gets no
        // number, no tint and a paused animation.
        if (mode == NewBrainPlayListAdapter.MANAGE_MODE) {
            holder.tvCollectPosition.setVisibility(View.GONE);
            holder.layoutItemColorAndPlayState.setBgColor(0x00000000);
            holder.animPlayState.setVisibility(View.GONE);
            holder.animPlayState.pause();
        }

        // selectItems[position] picks the checked or unchecked glyph, its size (18 or 10) and its
        // colour. This fails if setData has not sized the array to cover position.
        holder.iconCollectMore.setIconText(selectItems[position] ? "&#xe652;" : "&#xe651;");
        holder.iconCollectMore.setTextSize(selectItems[position] ? 18 : 10);
        holder.iconCollectMore.setTextColor(holder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : isDark ? R.color.BL1_a4D : R.color.BL5_a4D));
        if (mode != MANAGE_MODE) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind, since
                    // moves shift rows without rebinding them. NO_POSITION means the holder is no
                    // longer tied to a row.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    OttoBus.getInstance().post(new ClickPlayListItem(0, position));
                    setPlayingInListPosition(position);
                }
            });
            holder.mCheckLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // Toggles the flag and redraws only this holder's check icon, then hands the
                    // whole array to the listener.
                    selectItems[position] = !selectItems[position];
                    holder.iconCollectMore.setIconText(selectItems[position] ? "&#xe652;" : "&#xe651;");
                    holder.iconCollectMore.setTextSize(selectItems[position] ? 18 : 10);
                    holder.iconCollectMore.setTextColor(holder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : isDark ? R.color.BL1_a4D : R.color.BL5_a4D));
                    if (mOnCheckChangeListener != null) {
                        mOnCheckChangeListener.onCheckChange(selectItems);
                    }
                }
            });
        } else {
            // In manage mode a click anywhere on the row toggles its check, as the check area does
            // in simple mode.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    selectItems[position] = !selectItems[position];
                    holder.iconCollectMore.setIconText(selectItems[position] ? "&#xe652;" : "&#xe651;");
                    holder.iconCollectMore.setTextSize(selectItems[position] ? 18 : 10);
                    holder.iconCollectMore.setTextColor(holder.itemView.getContext().getResources().getColor(selectItems[position] ? R.color.M1 : isDark ? R.color.BL1_a4D : R.color.BL5_a4D));
                    if (mOnCheckChangeListener != null) {
                        mOnCheckChangeListener.onCheckChange(selectItems);
                    }
                }
            });
        }

        if (item.getFavouriteBean() != null) {
            // Widget i shows favourite item i. When the favourite has fewer items, the spare
            // widgets go INVISIBLE so the row keeps its layout space. For example, two items fill
            // widgets 0 and 1 and hide widget 2.
            for (int i = 0; i < holder.itemWigets.size(); i++) {
                if (i >= item.getFavouriteBean().getItems().size()) {
                    holder.itemWigets.get(i).setVisibility(View.INVISIBLE);
                    continue;
                }

                holder.itemWigets.get(i).bind(
                        item.getFavouriteBean().getItems().get(i).getImg(),
                        item.getFavouriteBean().getItems().get(i).getName(),
                        item.getFavouriteBean().getItems().get(i).getNeedVip() > 0,
                        item.getFavouriteBean().getItems().get(i).getPlaying() > 0 ? true : false,
                        isDark);
            }
        }
        // A press on the move icon starts a drag only in manage mode, and returning true consumes
        // the touch there. In simple mode the event is left for other handlers.
        holder.moveIconTextView.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                if (mode == MANAGE_MODE) {
                    if (mDragStartListener != null) {
                        mDragStartListener.onStartDrag(holder, RECYCLERVIEW_ID);
                    }
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return playPositions.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        onItemMove(fromPosition, toPosition, true);
        return true;
    }

    /**
     * onItemMove always passes true, so the view is told of the move before the data is reordered.
     */
    private void onItemMove(int fromPosition, int toPosition, boolean notify) {
        if (notify) {
            notifyItemMoved(fromPosition, toPosition);
        }
        movePosition(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onStartDrag() {

    }

    private void movePosition(int from, int to) {
        // If mSelectSinglePos is still -1, this fills it with the last checked index so the
        // tracking below follows a real selection.
        getMoveSelectPosition();
        // movePosition never changes playingInListPosition, so once a move has touched the playing
        // row, its tracked position is the current one.
        int currentPlaying = movePlayingInListPosition == -1 ? playingInListPosition : movePlayingInListPosition;
        // Moving the playing row takes it to 'to', and moving another row onto its slot pushes it
        // to 'from'. With the playing row at 3, a step from 3 to 4 tracks 4, and a later step from
        // 5 to 4 tracks 5.
        if (from == currentPlaying) {
            movePlayingInListPosition = to;
        }
        if (to == currentPlaying) {
            movePlayingInListPosition = from;
        }

        if (from == mSelectSinglePos) {
            mSelectSinglePos = to;
        } else if (to == mSelectSinglePos) {
            mSelectSinglePos = from;
        }

        // Only the two end flags are exchanged; for adjacent positions this matches the list
        // reorder below.
        boolean fb = selectItems[from];
        selectItems[from] = selectItems[to];
        selectItems[to] = fb;

        // Adjacent swaps carry the element at 'from' to 'to' and shift everything between by one.
        // With [A,B,C], from 0 and to 2, the list becomes [B,A,C] and then [B,C,A].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(playPositions, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(playPositions, i, i - 1);
            }
        }
        // Every row from one end to the other is marked dirty. The index stored here is a list
        // position; update() converts it.
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            playPositions.get(i).setIndex(i);
            updateList[i] = true;
        }
    }

    @Override
    public void onRelease() {
        update();
        if (mOnCheckChangeListener != null) {
            mOnCheckChangeListener.onMoveRelease(movePlayingInListPosition);
        }
        movePlayingInListPosition = -1;
    }

    public boolean isAnyPlay() {
        return isAnyPlay;
    }

    private boolean isAnyPlay = false;

    public void setAnyPlay(boolean anyPlay) {
        // To start or pause the animation, this rebinds only the playing row, and only when the
        // flag actually changes.
        if (isAnyPlay != anyPlay) {
            isAnyPlay = anyPlay;
            notifyItemChanged(playingInListPosition);
        }
    }

    public void resetStatus() {
        this.isAnyPlay = false;
        this.playingInListPosition = -1;
        notifyDataSetChanged();
    }

    public int getPlayingInListPosition() {
        return playingInListPosition;
    }

    /**
     * Rebinds just the old and new rows; -1 means no row is highlighted and is never notified.
     */
    public void setPlayingInListPosition(int playingInListPosition) {
        if (this.playingInListPosition != playingInListPosition) {
            int old = this.playingInListPosition;
            this.playingInListPosition = playingInListPosition;
            if (old != -1) {
                notifyItemChanged(old);
            }
            if (this.playingInListPosition != -1) {
                notifyItemChanged(this.playingInListPosition);
            }
        }
    }

    /**
     * The first call sizes both flag arrays to the list, and later calls only grow them, copying
     * existing flags by index. Going from 5 rows to 8 keeps flags 0 to 4 and clears 5 to 7. A
     * shorter list leaves the arrays as they are.
     */
    public void setData(List<PlayListItemModel> data) {
        this.playPositions = data;
        if (selectItems == null) {
            selectItems = new boolean[data.size()];
            updateList = new boolean[data.size()];
            Arrays.fill(selectItems, false);
            Arrays.fill(updateList, false);
        } else if (data.size() > selectItems.length) {
            boolean[] selectTemp = selectItems;
            boolean[] updateTemp = updateList;
            selectItems = new boolean[data.size()];
            updateList = new boolean[data.size()];
            System.arraycopy(selectTemp, 0, selectItems, 0, selectTemp.length);
            System.arraycopy(updateTemp, 0, updateList, 0, updateTemp.length);
            for (int i = selectTemp.length; i < selectItems.length; i++) {
                selectItems[i] = false;
                updateList[i] = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Takes effect at the next bind; no rows are refreshed here.
     */
    public void setDark(boolean isDark) {
        this.isDark = isDark;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public boolean[] getSelectItems() {
        return selectItems;
    }

    /**
     * Rescans every flag and keeps the last checked index, so with flags at 1 and 4 it returns 4.
     * With none checked, the previous value comes back unchanged.
     */
    public int getSelectPosition() {
        for (int i = 0; i < selectItems.length; i++) {
            if (selectItems[i]) {
                mSelectSinglePos = i;
            }
        }
        return mSelectSinglePos;
    }

    /**
     * Scans only while mSelectSinglePos is -1; otherwise returns the stored index, which
     * movePosition keeps in step with moves.
     */
    public int getMoveSelectPosition() {
        if (mSelectSinglePos == -1) {
            for (int i = 0; i < selectItems.length; i++) {
                if (selectItems[i]) {
                    mSelectSinglePos = i;
                }
            }
        }
        return mSelectSinglePos;
    }

    public void setOnStatusListener(OnStatusListener listener) {
        this.mOnCheckChangeListener = listener;
    }

    public void setDragStartListener(OnStartDragListener dragStartListener) {
        mDragStartListener = dragStartListener;
    }

    public int getMode() {
        return mode;
    }


    /**
     * Moves each checked row to the next top slot in list order, then saves the shifted rows. With
     * [A,B,C,D,E] and C and E checked, moving 2 to 0 gives [C,A,B,D,E] with flags at 0 and 4.
     * Moving 4 to 1 then gives [C,E,A,B,D].
     */
    public void saveTop() {
        mMoveNum = 0;
        for (int i = 0; i < selectItems.length; i++) {
            if (selectItems[i]) {
                movePosition(i, mMoveNum);
                mMoveNum++;
            }
        }
        notifyDataSetChanged();

        update();
    }

    //需要更新
    boolean needUpdate = false;

    private void update() {

        // Clearing each flag after saving keeps a later call from converting the same index a
        // second time. For example, with 5 rows, a dirty row at list position 1 is saved with
        // index 3.
        for (int i = 0; i < updateList.length; i++) {
            if (updateList[i]) {
                needUpdate = true;
                playPositions.get(i).setNeed_sync(1);
                // the stored index counts from the end of the list
                playPositions.get(i).setIndex(playPositions.size() - 1 - playPositions.get(i).getIndex());
                PlayListRepository.instance().updatePlayListItem(playPositions.get(i));
                updateList[i] = false;
            }
        }
    }

    /**
     * Read-and-clear: a second call returns false until update() saves again.
     */
    public boolean needUpdate() {
        boolean b = needUpdate;
        needUpdate = false;
        return b;
    }


    /**
     * Checks the first size() rows and rebinds; the listener's onCheckChange is not called here.
     */
    public void selectAll() {
        for (int i = 0; i < playPositions.size(); i++) {
            selectItems[i] = true;
        }
        notifyDataSetChanged();
    }

    public void noSelectAll() {
        for (int i = 0; i < playPositions.size(); i++) {
            selectItems[i] = false;
        }
        notifyDataSetChanged();
    }


    /**
     * onCheckChange receives the adapter's own array, not a copy. onMoveRelease receives the
     * tracked playing position or -1.
     */
    public interface OnStatusListener {
        void onCheckChange(boolean[] selectItems);

        void onMoveRelease(int currentPlayingPosition);
    }

    /**
     * Drops pending callbacks and messages on the handler given to the animations, then forgets
     * it; a second call does nothing.
     */
    public void releaseHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
