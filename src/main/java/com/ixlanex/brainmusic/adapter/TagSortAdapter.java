/*
 * Shows a drag-sortable list of tag models from a Realm list, one row per tag with a title, a drag
 * handle and an optional tips button. Pressing the handle starts a drag through the supplied
 * listener and posts edit-mode events on the Otto bus. Each move rewrites the dragged tag's float
 * sort index to the midpoint of its new neighbours and saves the whole list in a Realm write
 * transaction. The tips button opens a centered dialog showing either a bundled image or a loaded
 * cover. Callers can also push play flags, now-playing ids, dark mode, clickability and edit mode,
 * most of which trigger a full rebind.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ResourceUtil;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperViewHolder;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainTagModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the drag helper's callbacks so the item touch helper can report moves, dismissals,
 * drag start and release back to this list.
 */
public class TagSortAdapter extends RecyclerView.Adapter<TagSortAdapter.MyViewHolder> implements ItemTouchHelperAdapter{
    /**
     * Identifier handed to the drag listener with every drag started from a row's handle.
     */
    public static final int RECYCLER_VIEW_ID=119;
    private Context context;
    /**
     * Backing list; row positions map directly to its indices, and onItemMove reorders it in
     * place.
     */
    private RealmList<BrainTagModel> tagModels;
    private final OnStartDragListener mDragStartListener;
    private boolean isEditMode=false;
    /**
     * The three now-playing slots hold -1 until setNowPlayIds supplies values.
     */
    private int nowPlayId1=-1;
    private int nowPlayId2=-1;
    private int nowPlayId3=-1;
    private boolean isPlay1=false;
    private boolean isPlay2=false;
    private boolean isPlay3=false;
    /**
     * Ids that entered a now-playing slot (openIds) or left one (closeIds); addOpenId and
     * addCloseId keep each id at most once.
     */
    private List<Integer> openIds=new ArrayList<>();
    private List<Integer> closeIds=new ArrayList<>();
    private boolean darkMode=false;
    /**
     * Checked on every touch down on a drag handle; while false the handle starts no drag.
     */
    private boolean clickable=true;

    public TagSortAdapter(Context context, RealmList<BrainTagModel> tagModels, OnStartDragListener dragListener) {
        this.context = context;
        this.tagModels = tagModels;
        mDragStartListener = dragListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_sort,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final BrainTagModel model = tagModels.get(position);
        holder.tvTagListTitle.setText(model.getTag_name());

        // The tips button is hidden only when the tag has neither a tips resource name nor a
        // cover; either one makes it visible.
        holder.layoutTagTips.setVisibility(TextUtils.isEmpty(model.getTag_cover()) && TextUtils.isEmpty(model.getTipsResId())?View.GONE:View.VISIBLE);
        holder.layoutTagTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tips resource name wins over a cover: it opens the dialog in mode 0, otherwise
                // the cover opens it in mode 1.
                if (!TextUtils.isEmpty(model.getTipsResId())){
                    openTagTips(model.getTipsResId(), 0);
                }
                else if (!TextUtils.isEmpty(model.getTag_cover())){
                    openTagTips(model.getTag_cover(), 1);
                }
            }
        });

        // The drag begins on ACTION_DOWN, posting the edit-mode event before the listener is told;
        // returning false leaves the touch unconsumed.
        holder.layoutDrag.setOnTouchListener((v, event) -> {
            if (clickable && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                OttoBus.getInstance().post("startTagListEditMode");
                mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return tagModels.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Every index change and the insertOrUpdate of the list happen inside one write
        // transaction on the default Realm, which is closed before returning.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        notifyItemMoved(fromPosition,toPosition);
        // place the moved item's sort index halfway between its new neighbours
        float new_index =0;
        float new_index2 =0;
        // Middle target: midpoint between the item now at toPosition and the one beyond it in the
        // direction of travel. Example: indices 1,2,3,4, moving position 0 to 2 reads 3 and 4,
        // stores 3.5, and the swaps give 2,3,3.5,4.
        if (toPosition>0&&toPosition<tagModels.size()-1){
            new_index= tagModels.get(toPosition).getIndexFloat();
            if (fromPosition<toPosition){
                new_index2= tagModels.get(toPosition+1).getIndexFloat();
            }
            else {
                new_index2= tagModels.get(toPosition-1).getIndexFloat();
            }
        }
        else if (toPosition==0){
            new_index= tagModels.get(toPosition).getIndexFloat()-1;
            new_index2= tagModels.get(toPosition).getIndexFloat();
        }
        else {
            new_index= tagModels.get(toPosition).getIndexFloat();
            new_index2= tagModels.get(toPosition).getIndexFloat()+1;
        }
        tagModels.get(fromPosition).setIndexFloat((new_index+new_index2)/2);
        tagModels.get(fromPosition).setNeedSync(true);
        // The new index was read before these swaps, so positions above still referred to the old
        // order; adjacent swaps then shift each row between from and to by one step, as
        // notifyItemMoved reports.
        if(fromPosition < toPosition){
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(tagModels, i, i + 1);
            }
        }else{
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(tagModels, i, i - 1);
            }
        }
        realm.insertOrUpdate(tagModels);
        realm.commitTransaction();
        realm.close();
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the row from the view; tagModels itself is not changed here.
        notifyItemRemoved(position);
    }

    @Override
    public void onStartDrag() {
        OttoBus.getInstance().post("startTagListEditMode");
        // closeAllItem closes every tag, so it runs as soon as any open tag is found.
        for (BrainTagModel model:tagModels){
            if (model.isOpen()){
                closeAllItem();
            }
        }
    }

    @Override
    public void onRelease() {
        // Posts the end of edit mode when the dragged row is released.
        OttoBus.getInstance().post("finishTagListEditMode");
    }

    /**
     * Row holder; its three fields are filled by the generated binder through ButterKnife.bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @Bind(R.id.tv_tag_list_title)
        TextView tvTagListTitle;
        @Bind(R.id.layout_img_item_tag_list_drag)
        LinearLayout layoutDrag;
        @Bind(R.id.layout_tag_list_tips)
        LinearLayout layoutTagTips;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onItemSelected() {
            // Dims the row while it is dragged; onItemClear restores full opacity.
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1f);
            // A full rebind after the drop refreshes every row; the catch keeps an exception from
            // that call, such as RecyclerView rejecting notifications during layout or scrolling,
            // from ending the drag with a crash.
            try {
                notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setPlay(boolean ... isOpens){
        // Needs exactly three flags, one per slot; null or any other count is ignored without
        // change.
        if (isOpens==null||isOpens.length!=3){
            return;
        }
        boolean isChanged=false;
        if (isPlay1!=isOpens[0]){
            isPlay1=isOpens[0];
            isChanged=true;
        }
        if (isPlay2!=isOpens[1]){
            isPlay2=isOpens[1];
            isChanged=true;
        }
        if (isPlay3!=isOpens[2]){
            isPlay3=isOpens[2];
            isChanged=true;
        }
        // Rebinds only when at least one flag differs from the stored one.
        if (isChanged){
            notifyDataSetChanged();
        }
    }

    public void setNowPlayIds(int ... nowPlayIds){
        // Same three-slot rule as setPlay.
        if (nowPlayIds==null||nowPlayIds.length!=3){
            return;
        }
        boolean isChanged=false;
        // For a changed slot the new id joins openIds and leaves closeIds while the old id does
        // the reverse. Example: slot 1 going from -1 to 7 leaves 7 in openIds and -1 in closeIds.
        if (nowPlayId1!=nowPlayIds[0]){
            addOpenId(nowPlayIds[0]);
            removeOpenId(nowPlayId1);
            removeCloseId(nowPlayIds[0]);
            addCloseId(nowPlayId1);
            nowPlayId1=nowPlayIds[0];
            isChanged=true;
        }
        if (nowPlayId2!=nowPlayIds[1]){
            addOpenId(nowPlayIds[1]);
            removeOpenId(nowPlayId2);
            removeCloseId(nowPlayIds[1]);
            addCloseId(nowPlayId2);
            nowPlayId2=nowPlayIds[1];
            isChanged=true;
        }
        if (nowPlayId3!=nowPlayIds[2]){
            addOpenId(nowPlayIds[2]);
            removeOpenId(nowPlayId3);
            removeCloseId(nowPlayIds[2]);
            addCloseId(nowPlayId3);
            nowPlayId3=nowPlayIds[2];
            isChanged=true;
        }
        if (isChanged){
            notifyDataSetChanged();
        }
    }

    private void addOpenId(int id){
        if (!openIds.contains(id)){
            openIds.add(id);
        }
    }

    /**
     * Removes the id wherever it appears, recursing after each removal; since addOpenId never adds
     * duplicates there is at most one match.
     */
    private void removeOpenId(int id){
        if (openIds.contains(id)){
            for (int index=0;index<openIds.size();index++){
                if (openIds.get(index)==id){
                    openIds.remove(index);
                    removeOpenId(id);
                }
            }
        }
    }

    private void addCloseId(int id){
        if (!closeIds.contains(id)){
            closeIds.add(id);
        }
    }

    /**
     * Same removal pattern as removeOpenId, applied to closeIds.
     */
    private void removeCloseId(int id){
        if (closeIds.contains(id)){
            for (int index=0;index<closeIds.size();index++){
                if (closeIds.get(index)==id){
                    closeIds.remove(index);
                    removeCloseId(id);
                }
            }
        }
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // Rebinds every row so the new mode is applied.
        notifyDataSetChanged();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        // No rebind; the flag takes effect at the next touch down on a drag handle.
        this.clickable = clickable;
    }

    public void closeAllItem(){
        // With no tags nothing is changed or notified.
        if (!ListUtils.isEmpty(tagModels)){
            for (BrainTagModel model:tagModels){
                model.setOpen(false);
            }
            notifyDataSetChanged();
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Entering edit mode closes all items; leaving it only stores the flag.
        if (isEditMode){
            closeAllItem();
            notifyDataSetChanged();
        }
    }

    /**
     * Mode 1 treats tip as a cover to load, mode 0 as a mipmap resource name; any other mode
     * builds the dialog but never shows it.
     */
    private void openTagTips(final String tip, int cover_type){
        View tipsView = View.inflate(context, com.ixlanex.brainmusic.R.layout.dialog_brain_tag_item_tips,null);
        final Dialog dialog = new Dialog(context, R.style.loading_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        dialog.setContentView(tipsView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping this layout is the only way to close the dialog, since touches outside it do not
        // cancel it.
        tipsView.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // The cover is loaded through Glide with rounded corners, and the dialog is shown only
        // once the image is ready, so a failed load shows no dialog.
        if (cover_type==1){
            Glide.with(context).load(tip).apply(new RequestOptions()
                    .transform(new RoundedTransform(context,5))).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ((MyImageView)tipsView.findViewById(R.id.img_background)).setImageDrawable(resource);
                    dialog.show();
                }
            });
        }

        // The resource name is resolved through ResourceUtil and rounded by the dimen40px size,
        // and the dialog is shown at once.
        if (cover_type==0){
            ((MyImageView)tipsView.findViewById(R.id.img_background)).setRoundImageResourceGlide(ResourceUtil.getMipMapId(context,tip),context.getResources().getDimensionPixelSize(R.dimen.dimen40px));
            dialog.show();
        }
    }
}
