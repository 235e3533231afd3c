/*
 * Lists liked human items for editing. A row shows the music description and category name, a tap
 * toggles its check flag, and the handle drags it to a new place. Reordering and the two bulk
 * actions write to the objects of a Realm list inside short transactions on the default instance.
 * A float like index keeps the order: a moved item gets the midpoint between its new neighbours
 * and is flagged for like sync. Each bulk action ends by posting a string event on OttoBus so the
 * screen can reload.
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
import com.ixlanex.brainmusic.model.HumanListModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class ManageHumanLikeAdapter extends RecyclerView.Adapter<ManageHumanLikeAdapter.MyHolder> implements ItemTouchHelperAdapter {
    private Context context;
    private RealmList<HumanListModel> data;
    private final OnStartDragListener mDragStartListener;
    private OnChechChangeListener onClickCheckChangeListener;

    public ManageHumanLikeAdapter(Context context, RealmList<HumanListModel> data, OnStartDragListener mDragStartListener, OnChechChangeListener onClickCheckChangeListener) {
        this.context = context;
        this.data = data;
        this.mDragStartListener = mDragStartListener;
        this.onClickCheckChangeListener = onClickCheckChangeListener;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_manage_human_like_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvPlayListTitle.setText(data.get(position).getMusicdesc());
        holder.tvLikeTag.setText(data.get(position).getCategory_info().getCategory_name());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Reads the holder's position at tap time because dragging can move the row after
                // binding; a tap is ignored when the holder has no position.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }

                OttoBus.getInstance().postAtMainThread("likeHumanListHasChange");
                data.get(pos).setCheck(!data.get(pos).isCheck());

                if (onClickCheckChangeListener != null) {
                    onClickCheckChangeListener.onCheckChange();
                }
                notifyItemChanged(pos);
            }
        };


        // The check flag chooses which of two icon-font glyphs is shown.
        holder.iconCheck.setIconText(data.get(position).isCheck() ? "&#xe62a;" : "&#xe629;");
        holder.itemView.setOnClickListener(clickListener);
        holder.iconCheck.setOnClickListener(clickListener);
        // Pressing the handle starts the drag at once, and returning true keeps the rest of the
        // gesture on the handle.
        holder.iconDrop.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                if (mDragStartListener != null) {
                    mDragStartListener.onStartDrag(holder, RECYCLERVIEW_ID);
                }
                return true;
            } else {
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onItemDismiss(int position) {
        // Only the view is told of the removal; data keeps the item.
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        onItemMove(fromPosition, toPosition, true);
        return true;
    }

    @Override
    public void onStartDrag() {
    }

    @Override
    public void onRelease() {

    }

    private void onItemMove(int fromPosition, int toPosition, boolean isDrag) {
        if (isDrag) {
            notifyItemMoved(fromPosition, toPosition);
        }
        // Setting the like index on objects of the Realm list needs a write transaction, which is
        // opened and closed around each move.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        movePosition(fromPosition, toPosition);
        realm.commitTransaction();
        realm.close();
    }

    public static final int RECYCLERVIEW_ID = 0x67;

    /**
     * Checked items are not removed: each gets like index 0 and the like sync flag and is saved
     * with insertOrUpdate before the reload event is posted.
     */
    public void deleteSelect() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setLikeIndex(0);
                data.get(i).setNeedSyncLike(true);
                realm.insertOrUpdate(data.get(i));
            }
        }
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("deleteHumanLikeAndReload");
    }

    // Gives the moved item a like index between its new neighbours, then moves it in the list
    public void movePosition(int from, int to) {
        float second;
        float first;

        // For a middle target, the far neighbour is the item after it when moving down and the
        // item before it when moving up, e.g. like indexes 1,2,3,4 with a move from 3 to 1 give
        // (2+1)/2 = 1.5, and the list becomes 1,1.5,2,3.
        if (to > 0 && to < data.size() - 1) {
            first = data.get(to).getLikeIndex();
            if (from < to) {
                second = data.get(to + 1).getLikeIndex();
            } else {
                second = data.get(to - 1).getLikeIndex();
            }
        } else if (to == 0) {
            first = data.get(to).getLikeIndex() / 2;
            second = data.get(to).getLikeIndex();
        } else {
            first = data.get(to).getLikeIndex();
            second = data.get(to).getLikeIndex() + 1;
        }

        data.get(from).setLikeIndex((first + second) / 2);
        data.get(from).setNeedSyncLike(true);

        // Swapping one step at a time shifts the items in between by one place and leaves the
        // moved item at to.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }

    }


    /**
     * The whole recursive move runs in a single transaction, and the update event follows the
     * commit.
     */
    public void saveTopSelect() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("likeHumanListUpdate");
    }

    private void saveTop() {

        if (ListUtils.isEmpty(data) || data.size() <= 1) {
            return;
        }

        boolean flag = false;
        // Each pass takes the first checked item, clears its flag, moves it to position 0 and
        // starts again, until no item is checked; e.g. A*,B,C* becomes C,A,B.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setCheck(false);
                movePosition(i, 0);
                flag = true;
            } else {
                continue;
            }
            if (flag) {
                saveTop();
                break;
            }
        }


    }


    class MyHolder extends RecyclerView.ViewHolder {
        IconTextView iconCheck;
        TextView tvPlayListTitle;
        TextView tvLikeTag;
        IconTextView iconDrop;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Notified after each check toggle, once the flag has already flipped.
     */
    public interface OnChechChangeListener {
        void onCheckChange();
    }
}
