/*
 * Drives the editable list of saved collections in a play list: each row shows three thumbnails, a
 * title, a check mark and a minute value, and supports check toggling, time editing and drag
 * reordering. Rows come from two parallel lists, data and playListPositions, where the same index
 * refers to the same entry, and moves and deletes change both together. Order is kept by a float
 * index on each position entry, recomputed as a midpoint when a row moves. Check toggles, time
 * edits and moving checked rows to the top post "managePlayListHasChange" on the Otto bus.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListPosition;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.view.EditPlayListCollectTimeDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class ManagePlayListMusicAdapter extends
                                        RecyclerView.Adapter<ManagePlayListMusicAdapter.MyHolder> implements ItemTouchHelperAdapter {
    /**
     * Collections shown, one per row; index i here matches index i in playListPositions, and each
     * entry's check flag marks it for deleteSelect or saveTopSelect.
     */
    private RealmList<BrainMusicCollect> data;
    private Context context;
    private final OnStartDragListener mDragStartListener;

    /**
     * Default Realm instance opened in the constructor and used for every transaction this adapter
     * runs.
     */
    private Realm realm;
    /**
     * Per-row ordering and time entries, parallel to data; the float index orders the rows, and
     * needSync is set on each entry edited here.
     */
    private RealmList<BrainPlayListPosition> playListPositions;
    private BrainPlayListRealmModel playListRealmModel;
    public static final int RECYCLERVIEW_ID = 134;
    private OnChechChangeListener onClickCheckChangeListener;
    private OnClickSetTimeListener listener;

    public void setPlayListRealmModel(BrainPlayListRealmModel playListRealmModel) {
        this.playListRealmModel = playListRealmModel;
    }

    public ManagePlayListMusicAdapter(Context context, RealmList<BrainMusicCollect> data, RealmList<BrainPlayListPosition> playListPositions, OnStartDragListener mDragStartListener, OnClickSetTimeListener listener, BrainPlayListRealmModel playListRealmModel, OnChechChangeListener listener1) {
        this.realm = Realm.getDefaultInstance();
        this.context = context;
        this.data = data;
        this.playListPositions = playListPositions;
        this.mDragStartListener = mDragStartListener;
        this.listener = listener;
        this.playListRealmModel = playListRealmModel;
        this.onClickCheckChangeListener = listener1;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_manage_play_list_music, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Rows whose collection is null or has no models get no content or listeners from this
        // method.
        BrainMusicCollect brainMusicCollect = data.get(position);
        if (brainMusicCollect != null && !ListUtils.isEmpty(brainMusicCollect.getModels())) {
            // The first three models supply the three thumbnails, each loaded at 60 by 60 pixels
            // with a placeholder image shown until loading finishes.
            MusicPlusBrainListModel model0 = brainMusicCollect.getModels().get(0);
            MusicPlusBrainListModel model1 = brainMusicCollect.getModels().get(1);
            MusicPlusBrainListModel model2 = brainMusicCollect.getModels().get(2);
            Glide.with(context).load(model0.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon1);
            Glide.with(context).load(model1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon2);
            Glide.with(context).load(model2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon3);
            // A null or empty description falls back to the default title string resource.
            holder.tvCollectTitle.setText(TextUtils.isEmpty(brainMusicCollect.getCollectDesc()) ? context.getResources().getString(R.string
                    .str_hint_collect_default_title) : brainMusicCollect.getCollectDesc());
            holder.iconCheck.setIconText(data.get(position).isCheck() ? "&#xe62a;" : "&#xe629;");
            // The stored minute value is shown with zero seconds, so a minute of 30 displays as
            // 30:00.
            holder.iconCollectTime.setText(playListPositions.get(position).getMinute() + ":00");
            // One listener serves both the check icon and the whole row: it posts the change
            // event, flips the entry's check flag, tells the check listener, then rebinds this row
            // so the icon switches.
            View.OnClickListener itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OttoBus.getInstance().postAtMainThread("managePlayListHasChange");
                    data.get(position).setCheck(!data.get(position).isCheck());
                    if (onClickCheckChangeListener != null) {
                        onClickCheckChangeListener.onCheckChange();
                    }
                    notifyItemChanged(position);
                }
            };
            holder.iconCheck.setOnClickListener(itemClickListener);
            holder.itemView.setOnClickListener(itemClickListener);
            holder.iconCollectSetTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog edits this row's position entry; when it reports a new minute,
                    // the label updates at once, minute and needSync are written in one
                    // transaction and the list is set back on the model, then the change event is
                    // posted and the row rebound.
                    EditPlayListCollectTimeDialog editPlayListCollectTimeDialog = new EditPlayListCollectTimeDialog(context, playListPositions.get
                            (position), new EditPlayListCollectTimeDialog.OnSetTimeListener() {
                        @Override
                        public void setTime(int soundId, final int minite) {
                            holder.iconCollectTime.setText(minite + ":00");
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    playListPositions.get(position).setMinute(minite);
                                    playListPositions.get(position).setNeedSync(true);
                                    playListRealmModel.setPlayListPositions(playListPositions);
                                }
                            });
                            OttoBus.getInstance().postAtMainThread("managePlayListHasChange");
                            notifyItemChanged(position);
                        }
                    });
                    editPlayListCollectTimeDialog.show();
                }
            });
            holder.iconCollectDrop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial touch on the drag handle starts a drag, passing
                    // RECYCLERVIEW_ID to the listener; returning true consumes that touch, while
                    // every later event returns false.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        if (mDragStartListener != null) {
                            mDragStartListener.onStartDrag(holder, RECYCLERVIEW_ID);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        onItemMove(fromPosition, toPosition, true);
        return true;
    }

    /**
     * notifyMove lets a caller skip the move notification; the data change runs between
     * beginTransaction and commitTransaction because movePosition writes index and needSync and
     * reorders the lists.
     */
    private void onItemMove(int fromPosition, int toPosition, boolean notifyMove) {
        if (notifyMove) {
            notifyItemMoved(fromPosition, toPosition);
        }
        realm.beginTransaction();
        movePosition(fromPosition, toPosition);
        realm.commitTransaction();
    }

    /**
     * 移动逻辑
     *
     * @param fromPosition
     * @param toPosition
     */
    private void movePosition(int fromPosition, int toPosition) {
        // The moved entry gets the midpoint of two bounds around toPosition, so its index falls
        // between its new neighbours without renumbering any other entry. For a middle target with
        // indices 1,2,3,4 and a move from 0 to 2, the bounds are 3 and 4 and the entry gets 3.5.
        float startIndex;
        float endIndex;
        if (toPosition > 0 && toPosition < playListPositions.size() - 1) {
            startIndex = playListPositions.get(toPosition).getIndex();
            if (fromPosition < toPosition) {
                endIndex = playListPositions.get(toPosition + 1).getIndex();
            } else {
                endIndex = playListPositions.get(toPosition - 1).getIndex();
            }
        } else if (toPosition == 0) {
            // Moving to the top uses half the first index and the first index as bounds, so a
            // first index of 2 gives 1.5, three quarters of it.
            startIndex = playListPositions.get(toPosition).getIndex() / 2.0f;
            endIndex = playListPositions.get(toPosition).getIndex();
        } else {
            // Remaining case, the last position: the bounds are the last index and that plus one,
            // so a last index of 4 gives 4.5.
            startIndex = playListPositions.get(toPosition).getIndex();
            endIndex = playListPositions.get(toPosition).getIndex() + 1.0f;
        }
        playListPositions.get(fromPosition).setIndex((startIndex + endIndex) / 2.0f);
        playListPositions.get(fromPosition).setNeedSync(true);
        // Adjacent swaps rotate the moved item to toPosition and shift each item in between by
        // one, so a move from 0 to 2 turns A,B,C into B,C,A; the same rotation is applied to
        // playListPositions to keep both lists aligned.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(playListPositions, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(playListPositions, i, i - 1);
            }
        }
        // Writes the reordered position list back onto the play-list model.
        playListRealmModel.setPlayListPositions(playListPositions);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onStartDrag() {

    }

    @Override
    public void onRelease() {
        // Once a drag ends, every row is rebound so each row's listeners capture its position
        // after the moves.
        notifyDataSetChanged();
    }

    public void deleteSelect() {
        // Removes the first checked entry from both lists at the same index, then restarts the
        // scan by recursion because removal shifts later entries down; recursion depth equals the
        // number of checked entries. With entries checked at 0 and 2, the second is found at 1 on
        // the second pass.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.remove(i);
                playListPositions.remove(i);
                deleteSelect();
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void saveTopSelect() {
        // One transaction wraps the whole move-to-top, so all index, needSync and check changes
        // are committed together before the change event is posted.
        realm.beginTransaction();
        saveTop();
        realm.commitTransaction();
        OttoBus.getInstance().post("managePlayListHasChange");
    }

    private void saveTop() {
        // Empty lists or a single entry leave nothing to reorder. Each pass clears the first
        // checked entry's flag, which ends the recursion, and moves it to the top, so later
        // checked entries end up above earlier ones: with B and D checked in A,B,C,D the result is
        // D,B,A,C.
        if (!ListUtils.isEmpty(data) && !ListUtils.isEmpty(playListPositions)) {
            if (data.size() > 1) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        data.get(i).setCheck(false);
                        movePosition(i, 0);
                        saveTop();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Row views, bound by id through ButterKnife when the holder is constructed.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.icon_check)
        IconTextView iconCheck;
        @Bind(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @Bind(R.id.img_collect_icon1)
        ImageView imgCollectIcon1;
        @Bind(R.id.img_collect_icon2)
        ImageView imgCollectIcon2;
        @Bind(R.id.img_collect_icon3)
        ImageView imgCollectIcon3;
        @Bind(R.id.icon_collect_time)
        TextView iconCollectTime;
        @Bind(R.id.icon_collect_set_time)
        IconTextView iconCollectSetTime;
        @Bind(R.id.icon_collect_drop)
        IconTextView iconCollectDrop;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Called after a row's check flag is flipped, so the owner can update whatever depends on the
     * current selection.
     */
    public interface OnChechChangeListener {
        void onCheckChange();
    }

    public interface OnClickSetTimeListener {
        void onClick(int position);
    }
}
