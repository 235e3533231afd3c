/*
 * Drives an editable list of sleep-prepare entries. Users check entries, reorder rows by dragging,
 * and open a tips dialog or a purchase dialog. Selection lives in checkIds, an ordered list of
 * entry ids whose order numbers each checked row. checkCount caches how many positive ids that
 * list holds. onBindViewHolder wires the row, handle and select handlers, and reports changes to
 * an OnCheckChangeListener and drag starts to OnStartDragListener. onItemMove keeps the
 * Realm-stored user_index order in step with the screen by giving the moved entry a value between
 * its new neighbours.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SleepPrepareSettingListAdapter extends RecyclerView.Adapter<SleepPrepareSettingListAdapter.MyHolder> implements ItemTouchHelperAdapter {

    public static final int RECYCLER_VIEW_ID = 668;

    private Realm realm;
    private Activity context;
    private RealmList<SleepPrepareModel> data;
    /**
     * Ids are kept in the order they were selected, and getPositionText turns an id's index here
     * into a 1-based number.
     */
    private List<Integer> checkIds = new ArrayList<>();
    /**
     * Holds the cached result of getCheckCount, refreshed after each change to checkIds and
     * compared with 3 before adding a selection.
     */
    private int checkCount;
    private OnCheckChangeListener onCheckChangeListener;

    private final OnStartDragListener mDragStartListener;

    public SleepPrepareSettingListAdapter(Activity context, RealmList<SleepPrepareModel> data, OnStartDragListener dragStartListener) {
        this.context = context;
        this.data = data;
        this.mDragStartListener = dragStartListener;
        // The adapter keeps its own default Realm instance for the writes done in onItemMove.
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_prepare_list_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        Glide.with(context).load(data.get(position).getPrepare_icon()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgIcon);
        holder.tvTitle.setText(data.get(position).getPrepare_title());
        holder.tvDesc.setText(data.get(position).getPrepare_desc());

        // A row counts as checked when its prepare_id appears anywhere in checkIds.
        boolean isCheck = false;
        for (Integer checkId : checkIds) {
            if (checkId == data.get(position).getPrepare_id()) {
                isCheck = true;
            }
        }

        // A checked row swaps the select icon for the checked mark and shows its order, so the
        // second id added shows 2.
        holder.imgPlayListSelect.setVisibility(isCheck ? View.GONE : View.VISIBLE);
        holder.imgSelect.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        holder.tvSelectPosition.setText(isCheck ? getPositionText(data.get(position).getPrepare_id()) : "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The position is captured at bind time and stays fixed until the row is bound
               // again.
               showTips(position);
            }
        });

        // The paid icon appears only for entries with needcoin 1, and single_auth decides which
        // glyph and colour it uses.
        holder.iconVip.setVisibility(data.get(position).getNeedcoin() == 1 ? View.VISIBLE : View.GONE);
        if (data.get(position).getSingle_auth() == 1) {
            holder.iconVip.setText(Html.fromHtml("&#xe674;"));
            holder.iconVip.setTextColor(Color.parseColor("#FF3FA8F4"));
        } else {
            holder.iconVip.setText(Html.fromHtml("&#xe644;"));
            holder.iconVip.setTextColor(Color.parseColor("#FFE29539"));
        }

        holder.imgDragLogo.setOnTouchListener((view, motionEvent) -> {
            // Only a touch-down on the handle starts a drag. The edit-mode event is posted on the
            // bus before the drag listener is called, and returning false lets the touch go on to
            // other handlers.
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                OttoBus.getInstance().post("startTagListEditMode");
                mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);
            }
            return false;
        });

        holder.layoutListSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on an already checked row unchecks it. The id is removed, the count is
                // refreshed, the listener is told, and all rows are rebound so the rest renumber;
                // removing 5 from ids 5, 9 turns 9's label from 2 into 1.
                for (int i = 0; i < checkIds.size(); i++) {
                    if (checkIds.get(i) == data.get(position).getPrepare_id()) {
                        checkIds.remove(i);
                        checkCount = getCheckCount();
                        if (onCheckChangeListener != null) onCheckChangeListener.onRemove(data.get(position).getPrepare_id());
                        notifyDataSetChanged();
                        return;
                    }
                }

                //有付费且未付费
                if (data.get(position).getNeedcoin() == 1 && TextUtils.isEmpty(data.get(position).getPrepare_breath())) {
                    // A paid entry with an empty prepare_breath opens the purchase dialog instead
                    // of being checked. After an unlock, the bus event asks for a list reload
                    // rather than checking the entry here.
                    PayGoodsDialog payGoodsDialog = new PayGoodsDialog(context, context, 0, data.get(position).getPrepare_icon(), data.get(position).getPrepare_title(), data.get(position).getPrice(), data.get(position).getPrice_origin(), String.valueOf(data.get(position).getFunc_type()), String.valueOf(data.get(position).getFunc_id()));
                    payGoodsDialog.setUnlockListener(new PayGoodsDialog.UnlockListener() {
                        @Override
                        public void unlockSuccess() {
                            OttoBus.getInstance().post("reloadSleepPrepareList");
                        }
                    }).show();
                    return;
                }

                // The cap test runs after the uncheck and purchase branches, so unchecking and
                // buying still work while three ids are counted.
                if (checkCount == 3) {
                    Utils.showToast(context, "最多选择三项，请先取消一项");
                    return;
                }
                // A new id goes to the end of checkIds, so it takes the next number.
                checkIds.add(data.get(position).getPrepare_id());
                checkCount = getCheckCount();
                if (onCheckChangeListener != null) onCheckChangeListener.onAdd(data.get(position).getPrepare_id(), data.get(position).getPrepare_icon());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a centred, transparent-backed tips dialog with the entry's title and help text.
     * Outside touches don't cancel it, and tapping layout_tips_first_click_item dismisses it.
     */
    private void showTips(int position) {
        SleepPrepareModel model = data.get(position);

        View conentView = View.inflate(context, R.layout.dialog_detect_sleep_prepare_tips, null);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        Window win = loadingDialog.getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.loading_dialog_animation);

        loadingDialog.setContentView(conentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((TextView) conentView.findViewById(R.id.tv_title)).setText(model.getPrepare_title());
        ((TextView) conentView.findViewById(R.id.tv_desc)).setText(model.getPrepare_help());

        conentView.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });

        loadingDialog.setCanceledOnTouchOutside(false);

        // The dialog is shown from Glide's callback once the icon drawable is ready, so it appears
        // with the icon already set.
        Glide.with(context).load(model.getPrepare_icon()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ((MyImageView) conentView.findViewById(R.id.img_icon)).setImageDrawable(resource);
                loadingDialog.show();
            }
        });
    }


    @Override
    public void onStartDrag() {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // One write transaction covers the index change and the insertOrUpdate of the reordered
        // list, and it is committed before returning.
        realm.beginTransaction();
        notifyItemMoved(fromPosition, toPosition);
        float begin;
        float end;
        // For a middle target, the new index is the midpoint of the target row and its neighbour
        // on the far side of the move. With indexes 1,2,3,4, moving row 0 to 2 gives (3+4)/2 =
        // 3.5, and after the swaps the list reads 2,3,3.5,4.
        if (toPosition > 0 && toPosition < data.size() - 1) {
            begin = data.get(toPosition).getUser_index();
            end = fromPosition < toPosition ?
                    data.get(toPosition + 1).getUser_index() :
                    data.get(toPosition - 1).getUser_index();
        } else if (toPosition == 0) {
            // At the top, the midpoint of idx-1 and idx puts the moved entry half a step before
            // the first row; in the last branch it lands half a step after the last row.
            begin = data.get(toPosition).getUser_index() - 1;
            end = data.get(toPosition).getUser_index();
        } else {
            begin = data.get(toPosition).getUser_index();
            end = data.get(toPosition).getUser_index() + 1;
        }

        data.get(fromPosition).setUser_index((begin + end) / 2);

        // Adjacent swaps carry the moved entry to toPosition and shift the rows in between by one,
        // matching notifyItemMoved.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Only the RecyclerView is told; data and checkIds are left as they are.
        notifyItemRemoved(position);
    }

    @Override
    public void onRelease() {
        // Rebinding every row after a drag refreshes the order numbers and the positions captured
        // by the click handlers.
        notifyDataSetChanged();
    }

    final class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvDesc;
        ImageView imgPlayListSelect;
        RelativeLayout layoutListSelect;
        LinearLayout imgDragLogo;
        ImageView imgSelect;
        TextView tvSelectPosition;
        IconTextView iconVip;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the default paid glyph and colour, the same pair onBindViewHolder uses when
            // single_auth is not 1.
            iconVip.setText(Html.fromHtml("&#xe644;"));
            iconVip.setTextColor(Color.parseColor("#FFE29539"));
        }
    }

    public OnCheckChangeListener getOnCheckChangeListener() {
        return onCheckChangeListener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /**
     * Replaces the selection with the given ids in array order, drops zero and negative ids, then
     * refreshes checkCount; rows are not rebound here.
     */
    public void setCheckIds(int[] checkIds) {
        this.checkIds.clear();
        for (int checkId : checkIds) {
            if (checkId > 0) this.checkIds.add(checkId);
        }
        checkCount = getCheckCount();
    }

    public void clearCheck() {
        checkIds.clear();
        checkCount = getCheckCount();
    }

    /**
     * Only positive ids are counted.
     */
    public int getCheckCount() {
        int count = 0;
        for (Integer integer : checkIds) {
            if (integer > 0) count++;
        }
        return count;
    }

    // 添加或移除业务接口
    public interface OnCheckChangeListener {
        void onRemove(int id);

        void onAdd(int id, String icon);
    }

    /**
     * Returns the 1-based order of the id in checkIds, or an empty string when it is not selected.
     */
    private String getPositionText(int id) {
        for (int i = 0; i < checkIds.size(); i++) {
            if (checkIds.get(i) == id) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
