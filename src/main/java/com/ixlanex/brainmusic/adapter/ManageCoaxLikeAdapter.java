/*
 * Lists liked coax items for editing. A tap on a row toggles its check flag, and the handle on a
 * row starts a drag. The checked items can be marked deleted or moved to the top. Edits go
 * straight onto the objects of a Realm list, so each write runs inside a transaction on the
 * default Realm instance, which is closed right after. Order is kept by a float index on each
 * item, which movePosition sets to a midpoint between the new neighbours. Changes are announced to
 * the screen as string events on OttoBus.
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
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;
import java.util.Iterator;

public class ManageCoaxLikeAdapter extends RecyclerView.Adapter<ManageCoaxLikeAdapter.MyHolder> implements ItemTouchHelperAdapter {
    private Context context;
    private Realm realm;
    private RealmList<LikeCoaxRealmModel> data;
    private final OnStartDragListener mDragStartListener;
    private OnChechChangeListener onClickCheckChangeListener;

    public ManageCoaxLikeAdapter(Context context, RealmList<LikeCoaxRealmModel> data, OnStartDragListener mDragStartListener, OnChechChangeListener onClickCheckChangeListener) {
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
        holder.tvPlayListTitle.setText(data.get(position).getStar() + "的哄睡故事");
        holder.tvLikeTag.setText(data.get(position).getDesc());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The holder's current position is used instead of the bound one because rows can
                // move by drag after binding; NO_POSITION means the row is being removed or is not
                // laid out, so the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                OttoBus.getInstance().postAtMainThread("likeCoaxListHasChange");
                data.get(pos).setCheck(!data.get(pos).isCheck());

                if (onClickCheckChangeListener != null) {
                    onClickCheckChangeListener.onCheckChange();
                }
                notifyItemChanged(pos);
            }
        };

        // The check flag picks between two icon-font glyphs.
        holder.iconCheck.setIconText(data.get(position).isCheck() ? "&#xe62a;" : "&#xe629;");
        holder.itemView.setOnClickListener(clickListener);
        holder.iconCheck.setOnClickListener(clickListener);
        // The drag starts on ACTION_DOWN on the handle, so no long press is needed; returning true
        // gives the rest of that touch to the handle.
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

    /**
     * Returns true when every item is checked, and also when the list is empty.
     */
    private boolean checkHasAllCheck() {
        Iterator<LikeCoaxRealmModel> iterator = data.iterator();
        while (iterator.hasNext()) {
            LikeCoaxRealmModel next = iterator.next();
            if (!next.isCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onItemDismiss(int position) {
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
        // movePosition edits the objects of the Realm list, which Realm allows only inside a write
        // transaction.
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        movePosition(fromPosition, toPosition);
        realm.commitTransaction();
        realm.close();
    }

    public static final int RECYCLERVIEW_ID = 0x67;

    /**
     * Checked items stay in the list: each gets item state 1 and a sync flag and is written with
     * insertOrUpdate, and the reload event then tells the screen to rebuild the list.
     */
    public void deleteSelect() {
        realm = Realm.getDefaultInstance();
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
        OttoBus.getInstance().post("deleteCoaxLikeAndReload");
    }

    // Gives the moved item an index between its new neighbours, then moves it in the list
    public void movePosition(int from, int to) {
        float second;
        float first;

        // For a target in the middle of the list, the second neighbour is the item after it when
        // moving down and the item before it when moving up. E.g. indexes 1,2,3,4 with a move from
        // 0 to 2 give (3+4)/2 = 3.5, and after the swaps the list reads 2,3,3.5,4.
        if (to > 0 && to < data.size() - 1) {
            first = data.get(to).getIndex();
            if (from < to) {
                second = data.get(to + 1).getIndex();
            } else {
                second = data.get(to - 1).getIndex();
            }
        } else if (to == 0) {
            first = data.get(to).getIndex() / 2;
            second = data.get(to).getIndex();
        } else {
            first = data.get(to).getIndex();
            second = data.get(to).getIndex() + 1;
        }

        data.get(from).setIndex((first + second) / 2);
        data.get(from).setNeedSync(true);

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
     * saveTop edits the objects of the Realm list, so it runs inside one transaction, and the
     * update event is posted after the commit.
     */
    public void saveTopSelect() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        realm.close();
        OttoBus.getInstance().post("likeCoaxListUpdate");
    }

    private void saveTop() {

        // A list that is empty or has one item has nothing to reorder.
        if (ListUtils.isEmpty(data) || data.size() <= 1) {
            return;
        }

        boolean flag = false;
        for (int i = 0; i < data.size(); i++) {
            // Each call unchecks the first checked item, moves it to the top and then calls
            // itself, so the process ends once no item is checked. Later checked items end up
            // above earlier ones, e.g. A,B*,C,D* becomes D,B,A,C.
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
     * Called after each check toggle, once the flag has already changed.
     */
    public interface OnChechChangeListener {
        void onCheckChange();
    }
}
