/*
 * Shows nap-type cards that the user can reorder by dragging, and saves every new order to Realm.
 * A long press arms the drag. The next ACTION_DOWN touch then asks the OnStartDragListener to
 * start it, and the item-touch helper calls onItemMove as the card crosses its neighbours.
 * onItemMove gives the moved item a fractional sort key between its new neighbours, swaps it into
 * place in the list, renumbers the dense integer index, and writes the whole list in one
 * transaction. When the holder is cleared, the drag is disarmed and all rows are rebound. A plain
 * tap reports the item's nap type through OnItemClickListener.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.resttalk.RestTalkNapType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NapTypeAdapter extends RecyclerView.Adapter<NapTypeAdapter.NapTypeViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * setData puts the caller's list here, so the swaps in onItemMove reorder that same list.
     */
    private List<RestTalkNapType> mRestTalkNapTypes = new ArrayList<>();
    private OnStartDragListener mDragStartListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When false, the touch listener ignores events; a long press sets it, onItemClear or
     * setDragEnable clears it.
     */
    private boolean dragEnable = false;
    private boolean isDraging = false;

    @Override
    public NapTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rest_talk_nap, parent, false);
        return new NapTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NapTypeViewHolder holder, int position) {

        // The first card by index gets a left inset of dimen52px and all others get none. The else
        // branch is needed because recycled views would otherwise keep the inset.
        if (mRestTalkNapTypes.get(position).getIndex() == 0){
            holder.itemView.setPadding(holder.itemView.getResources().getDimensionPixelOffset(R.dimen.dimen52px),0,0,0);
        }else{
            holder.itemView.setPadding(0,0,0,0);
        }

        holder.mIconImageView.setImageResource(mRestTalkNapTypes.get(position).getNapIcon());
        holder.mNapTimeTextView.setText(mRestTalkNapTypes.get(position).getNapTime() + "分钟");
        holder.mNapTitleTextView.setText(mRestTalkNapTypes.get(position).getTitle());
        holder.mNapTimeTextView.setTextColor(mRestTalkNapTypes.get(position).getTextColor());
        holder.mNapTitleTextView.setTextColor(mRestTalkNapTypes.get(position).getTextColor());
        holder.mBackgroundRoundCornerRelativeLayout.setBgColor(mRestTalkNapTypes.get(position).getBgColor());

        // Returning true consumes the long press, so it does not also fire the click; it only arms
        // dragging, and the drag itself starts on a later ACTION_DOWN.
        holder.itemView.setOnLongClickListener(v -> {
            dragEnable = true;
            isDraging = true;
            return true;
        });

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reports the item's nap type rather than its position, so the caller does not
                // depend on the current order.
                mOnItemClickListener.onClick(mRestTalkNapTypes.get(position).getNapType());
            }
        });

        // The touch listener is attached only if a drag listener was set before this bind.
        if (mDragStartListener != null) {
            holder.itemView.setOnTouchListener((v, event) -> {
                // Returning false in every case lets clicks and long presses still reach their own
                // listeners.
                if (!dragEnable) {
                    return false;
                }
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    if (isDraging) {
                        mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);
                    }
                }
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return mRestTalkNapTypes.size();
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The move is announced before the list is changed; the swaps below bring the data in line
        // with it.
        notifyItemMoved(fromPosition, toPosition);

        // New sort key is the midpoint between the target slot and its neighbour
        float current, right;
        // Example: for keys 0,1,2,3,4, moving position 1 to 3 averages key 3 and its right
        // neighbour 4, giving 3.5. Moving position 3 to 1 averages key 1 and its left neighbour 0,
        // giving 0.5. Either way the new key falls between the two items it will sit between.
        if (toPosition > 0 && toPosition < mRestTalkNapTypes.size() - 1){
            current = mRestTalkNapTypes.get(toPosition).getIndexFloat();
            if (fromPosition < toPosition){
                right = mRestTalkNapTypes.get(toPosition + 1).getIndexFloat();
            }else{
                right = mRestTalkNapTypes.get(toPosition - 1).getIndexFloat();
            }
        }else if (toPosition == 0){
            current = mRestTalkNapTypes.get(toPosition).getIndexFloat() - 1;
            right = mRestTalkNapTypes.get(toPosition).getIndexFloat();
        }else{
            current = mRestTalkNapTypes.get(toPosition).getIndexFloat();
            right = mRestTalkNapTypes.get(toPosition).getIndexFloat() + 1;
        }

        Realm realm = Realm.getDefaultInstance();
        // The setters below change Realm objects, so they run inside this transaction and are
        // committed together with the list write.
        realm.beginTransaction();

        // This must run before the swaps, while fromPosition still holds the dragged item.
        mRestTalkNapTypes.get(fromPosition).setIndexFloat(
                (current + right) / 2);
        mRestTalkNapTypes.get(fromPosition).setNeedSync(true);

        // Adjacent swaps carry the dragged item to toPosition and shift each item between by one
        // place, the same way notifyItemMoved expects.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mRestTalkNapTypes, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mRestTalkNapTypes, i, i - 1);
            }
        }

        // Rewrites the integer index as 0..n-1 in the new order; the first-card padding in
        // onBindViewHolder depends on it.
        for (int i = 0; i < mRestTalkNapTypes.size(); i ++){
            mRestTalkNapTypes.get(i).setIndex(i);
        }

        // Writes the whole list, not just the moved item, because the index of every item may have
        // changed.
        realm.insertOrUpdate(mRestTalkNapTypes);
        realm.commitTransaction();
        realm.close();
        return true;
    }

    @Override
    public void onStartDrag() {

    }

    @Override
    public void onRelease() {
    }

    /**
     * Passed to onStartDrag with each drag request.
     */
    private static final int RECYCLER_VIEW_ID = 226;

    /**
     * Rebinds every row so the touch listeners see the new flag.
     */
    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying and redraws all rows.
     */
    public void setData(List<RestTalkNapType> mRestTalkNapTypes) {
        this.mRestTalkNapTypes = mRestTalkNapTypes;
        notifyDataSetChanged();
    }

    class NapTypeViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        ImageView mIconImageView;
        TextView mNapTimeTextView;
        TextView mNapTitleTextView;
        RoundCornerRelativeLayout mBackgroundRoundCornerRelativeLayout;

        public NapTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Dims the card while it is lifted for dragging.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            // Restores full opacity, disarms dragging and rebinds, so the next drag needs another
            // long press.
            itemView.setAlpha(1f);
            dragEnable = false;
            notifyDataSetChanged();
        }
    }

    public void setDragStartListener(OnStartDragListener mDragStartListener){
        this.mDragStartListener = mDragStartListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the nap type of the tapped card.
     */
    public interface OnItemClickListener {
        void onClick(int napType);
    }
}
