/*
 * Lists liked radio entries from a RealmList as checkable rows that can be dragged into a new
 * order, each showing a name and a "vol." tag. Tapping a row toggles its check flag, posts a bus
 * event and notifies the host listener. The drop icon starts drags through the shared drag
 * listener, and every move step rewrites the moved item's float index in a Realm transaction.
 * Checked items can be lifted to the top or flagged for deletion, each followed by a bus event so
 * other screens reload.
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
import com.ixlanex.brainmusic.model.LikeRadioRealmModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class ManageRadioLikeAdapter extends RecyclerView.Adapter<ManageRadioLikeAdapter.MyHolder> implements ItemTouchHelperAdapter {
    /**
     * Passed with the holder on drag start, so the listener can tell this list apart from the
     * play-list adapter, which uses 856.
     */
    public static final int RECYCLERVIEW_ID = 103;
    private Context context;
    private RealmList<LikeRadioRealmModel> data;
    private final OnStartDragListener mDragStartListener;
    private OnChechChangeListener onClickCheckChangeListener;

    public ManageRadioLikeAdapter(Context context, RealmList<LikeRadioRealmModel> data, OnStartDragListener mDragStartListener, OnChechChangeListener onClickCheckChangeListener) {
        this.context = context;
        this.data = data;
        this.mDragStartListener = mDragStartListener;
        this.onClickCheckChangeListener = onClickCheckChangeListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_manage_radio_like_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvPlayListTitle.setText(data.get(position).getName());
        // The tag text is "vol." followed by the item's vol value, for example "vol.12".
        holder.tvLikeTag.setText("vol." + data.get(position).getVol());
        View.OnClickListener clickLisener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time. notifyItemChanged rebinds the row so
                // its check icon matches the toggled flag.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                OttoBus.getInstance().postAtMainThread("likeRadioListHasChange");
                data.get(currentPosition).setCheck(!data.get(currentPosition).isCheck());
                if (onClickCheckChangeListener != null) {
                    onClickCheckChangeListener.onCheckChange();
                }
                notifyItemChanged(currentPosition);
            }
        };
        // The icon-font glyph shown follows the item's current check flag.
        holder.iconCheck.setIconText(data.get(position).isCheck() ? "&#xe62a;" : "&#xe629;");
        holder.itemView.setOnClickListener(clickLisener);
        holder.iconCheck.setOnClickListener(clickLisener);
        // A touch down on the handle starts the drag and is consumed. Any other action returns
        // false.
        holder.iconDrop.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                if (mDragStartListener != null)
                    mDragStartListener.onStartDrag(holder,RECYCLERVIEW_ID);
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
     * Every move is accepted, and the view is always notified of it.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        onItemMove(fromPosition, toPosition, true);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public void onStartDrag() {

    }

    @Override
    public void onRelease() {

    }


    /**
     * Nothing is removed from the list. Each checked item gets item state 1 and needSync, is saved
     * with insertOrUpdate, and one reload event follows the commit.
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
        OttoBus.getInstance().post("deleteRadioLikeAndReload");
    }

    /**
     * The view is notified first, then the reorder and index change are written inside one
     * transaction. The getDefaultInstance call is paired with close.
     */
    private void onItemMove(int fromPosition, int toPosition, boolean notify) {
        if (notify) {
            notifyItemMoved(fromPosition, toPosition);
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        movePosition(fromPosition, toPosition);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Moving up uses the neighbour above the target slot. With indexes [1,2,3,4] and a move from 3
     * to 1, before is 2 and after is 1, giving 1.5, and the order becomes [1,1.5,2,3]. A target of
     * 0 averages half the top index with the top index. A last-slot target averages that index
     * with itself plus one.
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
        // This is set before swapping, while fromPosition still refers to the item being moved.
        data.get(fromPosition).setIndex((beforeIndex + afterIndex) / 2);
        data.get(fromPosition).setNeedSync(true);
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
     * Clears and lifts every checked item to the top within one transaction, then posts the update
     * event.
     */
    public void saveTopSelect() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("likeRadioListUpdate");
    }

    /**
     * Handles one checked item per call, from the top down, then recurses. Each lifted item lands
     * at 0, so the last checked item in list order ends up first. Lists of zero or one item are
     * left as they are, flags included.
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

    /**
     * ButterKnife.bind fills these fields through the generated ViewBinder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        IconTextView iconCheck;
        TextView tvPlayListTitle;
        TextView tvLikeTag;
        IconTextView iconDrop;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fired after each toggle, once the flag has changed and before the row is redrawn.
     */
    public interface OnChechChangeListener {
        void onCheckChange();
    }
}
