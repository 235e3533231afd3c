/*
 * Shows a list of tags as RecyclerView rows; each row can expand to a six-column grid of child
 * items and can be reordered by dragging. onBindViewHolder chooses the open or closed look of a
 * row from the model's open flag and builds a fresh TagChildListAdapter for the child grid. It
 * hands that adapter the current play ids, play flags, dark mode and the openIds/closeIds lists
 * that setNowPlayIds maintains. Taps, drag starts and edit-mode changes go out on the OttoBus as
 * strings or TagListClickId events. onItemMove saves a new order in Realm by giving the moved tag
 * an indexFloat between those of its new neighbours.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ixlanex.brainmusic.model.TagListClickId;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.MyViewHolder>
		implements ItemTouchHelperAdapter{
	
	/**
	 * Passed to the drag listener with every onStartDrag call from a drag handle, to identify this
	 * list.
	 */
	public static final int RECYCLER_VIEW_ID = 119;
	private boolean isEditMode = false;
	
	private Context context;
	private RealmList<BrainTagModel> tagModels;
	/**
	 * Currently playing child id for each of three slots, -1 until set. setNowPlayIds changes
	 * them, and every bind passes them to the row's child adapter.
	 */
	private int nowPlayId1 = -1;
	private int nowPlayId2 = -1;
	private int nowPlayId3 = -1;
	
	/**
	 * Play flags for the same three slots. They change only through setPlay.
	 */
	private boolean isPlay1 = false;
	private boolean isPlay2 = false;
	private boolean isPlay3 = false;
	
	/**
	 * These same list objects go to every child adapter. setNowPlayIds puts a newly playing id
	 * into openIds and the replaced id into closeIds. The child adapter's onOpen and onClose
	 * callbacks take the id out again.
	 */
	private List<Integer> openIds = new ArrayList<>();
	private List<Integer> closeIds = new ArrayList<>();
	
	private boolean darkMode = false;
	
	/**
	 * tagModels is kept as given. Open flags, indexFloat values and the order set by drags all
	 * change this list in place.
	 */
	public TagListAdapter(Context context, RealmList<BrainTagModel> tagModels, OnStartDragListener dragListener) {
		this.context = context;
		this.tagModels = tagModels;
		mDragStartListener = dragListener;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row inflates the one item_tag_list_close layout. Open and closed states differ
		// only in the visibility set during bind, not in view type.
		return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_list_close, parent, false));
	}
	
	

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final BrainTagModel model = tagModels.get(position);
		holder.tvTagListTitle.setText(model.getTag_name());
		holder.tvTagListTitleBig.setText(model.getTag_name());
		// An open row shows the big title, the child grid and the close button, and hides the drag
		// handle, so an expanded row cannot be dragged. The empty text shows only for an empty
		// child list. The tips button shows when either a cover or a tips resource name is set.
		if (model.isOpen()){
			holder.tvTagListTitleBig.setVisibility(View.VISIBLE);
			holder.tvTagListTitle.setVisibility(View.GONE);
			holder.layoutChild.setVisibility(View.VISIBLE);
			holder.layoutTagClose.setVisibility(View.VISIBLE);
			holder.layoutTagOpen.setVisibility(View.GONE);
			holder.layoutDrag.setVisibility(View.GONE);
			holder.tvChildEmpty.setVisibility(ListUtils.isEmpty(model.getList())? View.VISIBLE : View.GONE);
			holder.layoutTagTips.setVisibility(
				(!TextUtils.isEmpty(model.getTag_cover()) || !TextUtils.isEmpty(model.getTipsResId()))
				? View.VISIBLE : View.GONE
			);
		} else {
			holder.layoutChild.setVisibility(View.GONE);
			holder.tvTagListTitleBig.setVisibility(View.GONE);
			holder.tvTagListTitle.setVisibility(View.VISIBLE);
			holder.layoutTagClose.setVisibility(View.GONE);
			holder.layoutTagOpen.setVisibility(View.VISIBLE);
			holder.layoutDrag.setVisibility(View.VISIBLE);
			holder.tvChildEmpty.setVisibility(View.GONE);
			holder.layoutTagTips.setVisibility(View.GONE);
		}
		
		// The child adapter is rebuilt on every bind, so a refresh here is what carries new play
		// state, dark mode and id lists into the grid.
		final TagChildListAdapter adapter = new TagChildListAdapter(context, model.getList(), openIds, closeIds,
		                                                            new TagChildListAdapter.AnimationFinishListener() {
			                                                            @Override
			                                                            public void onOpen(int childId) {
				                                                            removeOpenId(childId);
			                                                            }
			
			                                                            @Override
			                                                            public void onClose(int childId) {
				                                                            removeCloseId(childId);
			                                                            }
		                                                            });
		adapter.setNowPlayIds(nowPlayId1, nowPlayId2, nowPlayId3);
		adapter.setPlay(isPlay1, isPlay2, isPlay3);
		adapter.setDarkMode(darkMode);
		holder.rvChildView.setAdapter(adapter);

		// The tips resource name wins over the cover. With both set, type 0 opens the named
		// mipmap. With only a cover, type 1 loads it through Glide. This button does not check
		// clickable.
		holder.layoutTagTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!TextUtils.isEmpty(model.getTipsResId())){
					openTagTips(model.getTipsResId(), 0);
				}else if(!TextUtils.isEmpty(model.getTag_cover())){
					openTagTips(model.getTag_cover(), 1);
				}
			}
		});
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		// Collapsing the row also leaves edit mode and rebinds only this row. The
		// "tagListReMeasure" post goes out only on close; the open button below toggles the same
		// flag without posting it.
		holder.layoutTagClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickable){
					setEditMode(false);
					model.setOpen(!model.isOpen());
					notifyItemChanged(position);
					OttoBus.getInstance().post("tagListReMeasure");
				}
			}
		});
		holder.layoutTagOpen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickable){
					setEditMode(false);
					model.setOpen(!model.isOpen());
					notifyItemChanged(position);
				}
			}
		});
		// Only ACTION_DOWN starts a drag, and only while clickable. It first posts
		// "startTagListEditMode" and then asks the listener to drag this holder. Returning false
		// leaves the touch unconsumed.
		holder.layoutDrag.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (clickable && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN){
					OttoBus.getInstance().post("startTagListEditMode");
					mDragStartListener.onStartDrag(holder, RECYCLER_VIEW_ID);
				}
				return false;
			}
		});
		holder.tvTagListTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				jumpTag(model.getTag_id());
			}
		});
		holder.tvTagListTitleBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				jumpTag(model.getTag_id());
			}
		});
	}

	/**
	 * Reports a title tap as a TagListClickId carrying the tag's id. Nothing is posted while
	 * clicks are disabled.
	 */
	private void jumpTag(int tagId){
		if (clickable){
			OttoBus.getInstance().post(new TagListClickId(tagId));
		}
	}
	
	@Override
	public int getItemCount() {
		return tagModels.size();
	}
	
	/**
	 * Runs inside one Realm transaction: refresh the moved row, compute the tag's new indexFloat
	 * from its neighbours around toPosition before the list moves, reorder the list, then write
	 * the whole list and commit. Always returns true.
	 */
	@Override
	public boolean onItemMove(final int fromPosition, int toPosition){
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		// 通知item变动
		notifyItemMoved(fromPosition, toPosition);
		// 调整module
		float from;
		float to;
		// For a middle target, the midpoint lies between the tag at toPosition and the tag beyond
		// it in the direction of travel. With indexFloats 1,2,3,4,5, moving position 1 to 3 gives
		// (4+5)/2 = 4.5. Moving 3 to 1 gives (2+1)/2 = 1.5.
		if (toPosition>0 && toPosition < (tagModels.size()-1)){
			from = tagModels.get(toPosition).getIndexFloat();
			if (fromPosition < toPosition) {
				to = tagModels.get(toPosition + 1).getIndexFloat();
			}else{
				to = tagModels.get(toPosition - 1).getIndexFloat();
			}
		}else if (toPosition == 0){ // 最前面了
			// At the front, the new value is the first tag's indexFloat minus 0.5; a first value
			// of 1 gives 0.5. The other branch handles the last position and adds 0.5.
			from = tagModels.get(toPosition).getIndexFloat()-1;
			to = tagModels.get(toPosition).getIndexFloat();
		}else{
			from = tagModels.get(toPosition).getIndexFloat();
			to = tagModels.get(toPosition).getIndexFloat()+1;
		}
		// The moved tag is marked needSync so its changed indexFloat can be picked out later.
		tagModels.get(fromPosition).setIndexFloat((from+to)/2);
		tagModels.get(fromPosition).setNeedSync(true);
		
		
		
		
		// 调整显示
		if (fromPosition < toPosition) {
			// Repeated adjacent swaps shift every tag in between by one place and leave the moved
			// tag at toPosition. In the example above the order becomes 1,3,4,4.5,5.
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(tagModels, i, i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(tagModels, i, i - 1);
			}
		}
		realm.insertOrUpdate(tagModels);
		realm.commitTransaction();
		realm.close();
		return true;
	}
	
	/**
	 * Only tells the RecyclerView that the row is gone; tagModels is not changed here.
	 */
	@Override
	public void onItemDismiss(int position){
		notifyItemRemoved(position);
	}
	
	/**
	 * Holds one tag row. The constructor binds the annotated views and gives the child list a
	 * six-column grid.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder
			implements ItemTouchHelperViewHolder{
		
		@Bind(R.id.tv_tag_list_title)
		TextView tvTagListTitle;
		
		@Bind(R.id.layout_tag_child)
		LinearLayout layoutChild;
		
		@Bind(R.id.tv_tag_list_title_big)
		TextView tvTagListTitleBig;
		
		@Bind(R.id.rv_tag_child_list)
		RecyclerView rvChildView;
		
		@Bind(R.id.layout_img_item_tag_close)
		LinearLayout layoutTagClose;
		
		@Bind(R.id.layout_img_item_tag_list_drag)
		LinearLayout layoutDrag;
		
		@Bind(R.id.layout_img_item_tag_open)
		LinearLayout layoutTagOpen;
		
		@Bind(R.id.tv_tag_child_empty)
		TextView tvChildEmpty;

		@Bind(R.id.layout_tag_list_tips)
		LinearLayout layoutTagTips;
		
		public MyViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Auto-measure lets the nested grid size itself to its children inside the outer list.
			RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 6);
			gridLayoutManager.setAutoMeasureEnabled(true);
			rvChildView.setLayoutManager(gridLayoutManager);
		}
		
		/**
		 * Dims a row to 80% while it is being dragged.
		 */
		@Override
		public void onItemSelected(){
			itemView.setAlpha(0.8f);
		}
		
		@Override
		public void onItemClear(){
			itemView.setAlpha(1);
			// RecyclerView throws if notifyDataSetChanged is called while it computes a layout or
			// scrolls. The try keeps that from ending the drag with a crash and only prints the
			// exception.
			try {
				notifyDataSetChanged();
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Set once in the constructor and used by the drag-handle touch listener.
	 */
	private final OnStartDragListener mDragStartListener;
	/**
	 * Posts the edit-mode event, then collapses all tags if any is open, so no row is expanded
	 * during the drag.
	 */
	@Override
	public void onStartDrag()
	{
		OttoBus.getInstance().post("startTagListEditMode");
		for (BrainTagModel model : tagModels){
			if (model.isOpen()){
				closeAllItem();
			}
		}
	}
	
	/**
	 * Posts "finishTagListEditMode" when the drag ends.
	 */
	@Override
	public void onRelease()
	{
		OttoBus.getInstance().post("finishTagListEditMode");
	}
	
	/**
	 * Exactly three flags are accepted; null or any other count is ignored. All rows refresh only
	 * if some flag changed. For example, going from all false to (true, false, false) sets isPlay1
	 * and refreshes once.
	 */
	public void setPlay(boolean...plays){
		if (plays!=null && plays.length==3){
			boolean hasChange = false;
			if (isPlay1!=plays[0]){
				isPlay1 = plays[0];
				hasChange = true;
			}
			if (isPlay2!=plays[1]){
				isPlay2 = plays[1];
				hasChange = true;
			}
			if (isPlay3!=plays[2]){
				isPlay3 = plays[2];
				hasChange = true;
			}
			if (hasChange){
				notifyDataSetChanged();
			}
		}
	}
	/**
	 * For each slot whose id differs, the new id goes into openIds and out of closeIds, and the
	 * old id goes the other way. For example, slot 1 moving from -1 to 7 adds 7 to openIds and -1
	 * to closeIds. All rows then refresh once.
	 */
	public void setNowPlayIds(int...ids){
		if (ids!=null && ids.length==3){
			boolean hasChange = false;
			if (nowPlayId1!=ids[0]){
				addOpenId(ids[0]);
				removeOpenId(nowPlayId1);
				
				removeCloseId(ids[0]);
				addCloseId(nowPlayId1);
				
				nowPlayId1 = ids[0];
				hasChange = true;
			}
			if (nowPlayId2!=ids[1]){
				addOpenId(ids[1]);
				removeOpenId(nowPlayId2);
				
				removeCloseId(ids[1]);
				addCloseId(nowPlayId2);
				
				nowPlayId2 = ids[1];
				hasChange = true;
			}
			if (nowPlayId3!=ids[2]){
				addOpenId(ids[2]);
				removeOpenId(nowPlayId3);
				
				removeCloseId(ids[2]);
				addCloseId(nowPlayId3);
				
				nowPlayId3 = ids[2];
				hasChange = true;
			}
			if (hasChange){
				notifyDataSetChanged();
			}
		}
	}
    /**
     * Keeps each id in openIds at most once. addCloseId does the same for closeIds.
     */
    private void addOpenId(int id)
    {
        if (!openIds.contains(id)){
	        openIds.add(id);
        }
    }
	
	/**
	 * Removes every copy of id. The comparison is numeric because id is an int. remove(i) removes
	 * by index, and the recursive call starts a fresh scan after each removal.
	 */
	private void removeOpenId(int id)
	{
		if (openIds.contains(id)){
			for(int i=0; i<openIds.size(); i++){
				if (openIds.get(i) == id){
					openIds.remove(i);
					removeOpenId(id);
				}
			}
		}
	}
	
	private void addCloseId(int id)
	{
		if (!closeIds.contains(id)){
			closeIds.add(id);
		}
	}
	
	private void removeCloseId(int id)
	{
		if (closeIds.contains(id)){
			for(int i=0; i<closeIds.size(); i++){
				if (closeIds.get(i) == id){
					closeIds.remove(i);
					removeCloseId(id);
				}
			}
		}
	}
	
	public boolean isDarkMode()
	{
		return darkMode;
	}
	
	/**
	 * Refreshes every row, so each child adapter is rebuilt with the new mode.
	 */
	public void setDarkMode(boolean darkMode)
	{
		this.darkMode = darkMode;
		notifyDataSetChanged();
	}
	
	/**
	 * When false, the open and close buttons, the drag handle and the title taps do nothing. The
	 * tips button still opens its dialog.
	 */
	private boolean clickable = true;
	public boolean isClickable()
	{
		return clickable;
	}
	
	public void setClickable(boolean clickable)
	{
		this.clickable = clickable;
	}
	
	/**
	 * Clears the open flag on every tag and rebinds all rows. Nothing happens when ListUtils
	 * reports the list empty.
	 */
	public void closeAllItem(){
		if (!ListUtils.isEmpty(tagModels)){
			for (BrainTagModel model : tagModels){
				model.setOpen(false);
			}
			notifyDataSetChanged();
		}
	}
	
	public boolean isEditMode()
	{
		return isEditMode;
	}
	
	/**
	 * Entering edit mode collapses every tag; leaving it only clears the flag.
	 */
	public void setEditMode(boolean editMode)
	{
		isEditMode = editMode;
		if (isEditMode){
			closeAllItem();
			notifyDataSetChanged();
		}
	}

	/**
	 * type 0 treats tipPicUrl as a mipmap name looked up through ResourceUtil. type 1 treats it as
	 * a source for Glide. Any other type builds the dialog but never shows it.
	 */
	private void openTagTips(String tipPicUrl, int type){
		final View v = View.inflate(context, R.layout.dialog_brain_tag_item_tips, null);
		final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		Window win = loadingDialog.getWindow();
		win.setBackgroundDrawableResource(R.color.transparent);
		win.setGravity(Gravity.CENTER);
		win.setWindowAnimations(R.style.loading_dialog_animation);
		loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Only a tap on this view closes the dialog, because touches outside it are set not to
		// cancel it.
		v.findViewById(R.id.layout_tips_first_click_item).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadingDialog.dismiss();
			}
		});
		loadingDialog.setCanceledOnTouchOutside(false);

		// The dialog is shown only from onResourceReady. If the image never arrives, no dialog
		// appears.
		if(type == 1){
			Glide.with(context).load(tipPicUrl).apply(new RequestOptions().transform(
					new RoundedTransform(context, 5))
			).into(new SimpleTarget<Drawable>(){

				@Override
				public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
					MyImageView img = (MyImageView) v.findViewById(R.id.img_background);
					img.setImageDrawable(resource);
					loadingDialog.show();
				}
			});
		}
		// A local mipmap needs no wait, so the dialog is shown immediately with corners rounded by
		// the dimen40px size.
		if(type == 0){
			MyImageView img = (MyImageView) v.findViewById(R.id.img_background);
			img.setRoundImageResourceGlide(ResourceUtil.getMipMapId(context, tipPicUrl),
					context.getResources().getDimensionPixelSize(R.dimen.dimen40px));
			loadingDialog.show();
		}


	}
	
}
