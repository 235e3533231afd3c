/*
 * Shows a RealmList of play lists as checkable, drag-reorderable rows. A tap on a row or its check
 * icon flips that item's check flag, posts a bus event and calls the host's change listener.
 * Touching the drop icon hands the holder to the drag listener. The drag helper then calls
 * onItemMove, which reorders the list and rewrites the moved item's float sort index inside a
 * Realm transaction. saveTopSelect and deleteSelect act on every checked item in their own
 * transactions and post bus events so other screens can reload.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class ManagePlayListAdapter extends RecyclerView.Adapter<ManagePlayListAdapter.MyHolder> implements ItemTouchHelperAdapter {
    /**
     * Sent with each drag start so the shared drag listener learns which list the holder belongs
     * to.
     */
    public static final int RECYCLERVIEW_ID = 856;
    private Context context;
    /**
     * The backing list. Moves reorder it in place, and getItemCount reads its size.
     */
    private RealmList<BrainPlayListRealmModel> data;
    private final OnStartDragListener mDragStartListener;
    private OnChechChangeListener onClickCheckChangeListener;

    public ManagePlayListAdapter(Context context, RealmList<BrainPlayListRealmModel> data, OnStartDragListener mDragStartListener, OnChechChangeListener onClickCheckChangeListener) {
        this.context = context;
        this.data = data;
        this.mDragStartListener = mDragStartListener;
        this.onClickCheckChangeListener = onClickCheckChangeListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_manage_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvPlayListTitle.setText(data.get(position).getTitle());
        View.OnClickListener clickLisener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the holder's current position at click time. notifyItemChanged
                // then rebinds the row so the check icon follows the toggled flag.
                int pos = holder.getAdapterPosition();
                // Clicks on a row that has no adapter position at that moment are ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                OttoBus.getInstance().postAtMainThread("managePlayListHasChange");
                data.get(pos).setCheck(!data.get(pos).isCheck());
                if (onClickCheckChangeListener != null) {
                    onClickCheckChangeListener.onCheckChange();
                }
                notifyItemChanged(pos);
            }
        };
        // One of two icon-font glyphs is chosen from the item's check flag.
        holder.iconCheck.setIconText(data.get(position).isCheck() ? "&#xe62a;" : "&#xe629;");
        // The row and its check icon share one listener, so tapping either one toggles the same
        // item.
        holder.itemView.setOnClickListener(clickLisener);
        holder.iconCheck.setOnClickListener(clickLisener);
        // Only ACTION_DOWN starts a drag and consumes the touch. Other actions return false and
        // are not handled here.
        holder.iconDrop.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                if (mDragStartListener != null) {
                    mDragStartListener.onStartDrag(holder,RECYCLERVIEW_ID);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Always reports the move as accepted and always notifies the view.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        onItemMove(fromPosition, toPosition, true);
        return true;
    }

    /**
     * The view is told about the move first. The index and order changes then run inside one Realm
     * transaction.
     */
    private void onItemMove(int fromPosition, int toPosition, boolean notify) {
        if (notify) {
            notifyItemMoved(fromPosition, toPosition);
        }
        // getDefaultInstance is reference counted, so each call is paired with close.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        movePosition(fromPosition, toPosition);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Gives the moved item a sort index halfway between two neighbours at the target slot, then
     * bubbles it there by adjacent swaps. With indexes [1,2,3,4] and a move from 0 to 2, before is
     * 3 and after is 4, so the new index is 3.5. The order becomes [2,3,3.5,4].
     */
    public void movePosition(int fromPosition, int toPosition) {
        float beforeIndex, afterIndex;
        if (toPosition > 0 && toPosition < data.size() - 1) {
            beforeIndex = data.get(toPosition).getIndex();
            if (fromPosition < toPosition) {
                afterIndex = data.get(toPosition + 1).getIndex();
            } else {
                afterIndex = data.get(toPosition - 1).getIndex();
            }
        } else if (toPosition == 0) {
            beforeIndex = data.get(toPosition).getIndex() / 2;
            afterIndex = data.get(toPosition).getIndex();
        } else {
            beforeIndex = data.get(toPosition).getIndex();
            afterIndex = data.get(toPosition).getIndex() + 1;
        }
        // The index is set before the swaps, while fromPosition still points at the moved item.
        data.get(fromPosition).setIndex((beforeIndex + afterIndex) / 2);
        data.get(fromPosition).setNeedSync(true);
        // Adjacent swaps shift each item between the two positions one step, the same shape that
        // notifyItemMoved reports.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
    }

    /**
     * Moves every checked item to the top and clears its flag, all in one transaction, then posts
     * the change event.
     */
    public void saveTopSelect() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("managePlayListHasChange");
    }

    /**
     * Each pass unchecks the first checked item and moves it to 0, then recurses, so the recursion
     * depth equals the number of checked items. With items 1 and 3 checked, the order [0,1,2,3]
     * becomes [1,0,2,3] and then [3,1,0,2]. With fewer than two items nothing changes, and the
     * flags stay set.
     */
    private void saveTop() {
        if (ListUtils.isEmpty(data) || data.size() <= 1)
            return;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setCheck(false);
                movePosition(i, 0);
                saveTop();
                return;
            }
        }
    }

    @Override
    public void onItemDismiss(int position) {
        notifyItemRemoved(position);
    }

    /**
     * Checked items stay in the list. Each gets item state 1 and needSync, is written with
     * insertOrUpdate, and a reload event follows the commit.
     */
    public void deleteSelect() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setItemState(1);
                data.get(i).setNeedSync(true);
                realm.insertOrUpdate(data.get(i));
            }
        }
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("deletePlayListAndReload");
    }

    /**
     * Nothing is done at drag start or release; the order is saved on every single move step.
     */
    @Override
    public void onStartDrag() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * Its fields are filled by the generated ViewBinder when ButterKnife.bind runs.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        IconTextView iconCheck;
        TextView tvPlayListTitle;
        IconTextView iconDrop;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after every toggle, once the flag has flipped and before the row is rebound.
     */
    public interface OnChechChangeListener {
        void onCheckChange();
    }
}
