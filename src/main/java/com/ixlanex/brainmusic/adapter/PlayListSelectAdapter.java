/*
 * Shows saved sound collections as the rows of a reorderable, selectable play list, and each row
 * shows three sound icons, a blended color and a minute count. onBindViewHolder fills a row from
 * the BrainMusicCollect at its position. It also wires listeners that toggle selection, start a
 * drag, and step the minute count between 1 and 60 through saveTime. Drags reach onItemMove, which
 * reorders the RealmList, renumbers every item and writes the list to Realm. Selection changes,
 * toasts, and drag start and release are announced on the shared OttoBus.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.model.ToastModelCollect;
import com.priteza.fenroren.library.view.LongClickLinearLayout;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayListSelectCheck;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Collections;

public class PlayListSelectAdapter extends RecyclerView.Adapter<PlayListSelectAdapter.MyViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    /**
     * The adapter changes this list in place. Reordering, minute changes and check flags all alter
     * the caller's objects, and getItemCount reads the list's size on every call.
     */
    private RealmList<BrainMusicCollect> data;
    /**
     * Mirrors the persisted hint flag. Once it is true, single taps on minus and plus go straight
     * to changing the minutes.
     */
    private boolean alreadyTipsLongClick = false;

    private OnStartDragListener dragStartListener;

    /**
     * Stores a row's minute count and maps anything below 1 to 10: a time of 0 stores 10, and a
     * time of 5 stores 5. Values above 60 are stored as given, because the callers apply the upper
     * clamp. The NO_POSITION check returns early for a holder that has no adapter position, since
     * data.get(-1) would throw.
     */
    private void saveTime(RealmList<BrainMusicCollect> data, int position, int time) {
        if (position == RecyclerView.NO_POSITION) return;
        data.get(position).setPlayListMinuteTemp(time < 1 ? 10 : time);
    }

    public PlayListSelectAdapter(Context context, RealmList<BrainMusicCollect> data, final OnStartDragListener dragStartListener) {
        this.context = context;
        this.data = data;
        this.dragStartListener = dragStartListener;

        // Read once here. The tap handlers below set both this field and the preference, so every
        // adapter that reads the same preference shows the hint at most once.
        alreadyTipsLongClick = BaseApplicationLike.getInstance().sp.getBoolean("PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK", false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are applied.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_play_list_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each row needs at least three models, read at indices 0 to 2. A shorter list throws here.
        final BrainMusicCollect collect = data.get(position);
        // A null or empty description falls back to the default title string.
        holder.tvItemPlayList.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
        // Each icon loads asynchronously with a crossfade and is then tinted white, whatever
        // colors the image has.
        Glide.with(context).load(collect.getModels().get(0).getResurlTrue()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgIcon1);
        holder.imgIcon1.setColorFilter(Color.WHITE);
        Glide.with(context).load(collect.getModels().get(1).getResurlTrue()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgIcon2);
        holder.imgIcon2.setColorFilter(Color.WHITE);
        Glide.with(context).load(collect.getModels().get(2).getResurlTrue()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgIcon3);
        holder.imgIcon3.setColorFilter(Color.WHITE);

        // One color, derived from the three sounds together with their on/off flags and volumes,
        // tints both the cover background and the triangle center, so the two match.
        int color = FenroRenUtils.getPlayColor(collect.getModels().get(0), collect.getModels().get(1), collect.getModels().get(2), collect.isPlay1(), collect.isPlay2(), collect.isPlay3(), collect.getVolume1(), collect.getVolume2(), collect.getVolume3());

        // The single empty state set matches every view state, so the tint uses this color in
        // pressed, focused and normal states alike.
        ColorStateList cl = new ColorStateList(new int[][]{{}}, new int[]{color});
        ViewCompat.setBackgroundTintList(holder.layoutCover, cl);

        // The three volumes drive the triangle's three progress values, in model order.
        holder.triangleView.setProgress1(collect.getVolume1());
        holder.triangleView.setProgress2(collect.getVolume2());
        holder.triangleView.setProgress3(collect.getVolume3());
        holder.triangleView.setCenterColor(color);

        holder.tvTimer.setText(String.valueOf(collect.getPlayListMinuteTemp()));

        // Rows whose files are missing are drawn at half opacity, and the select handler below
        // refuses to check them.
        holder.itemView.setAlpha(collect.isFileExist() ? 1f : 0.5f);

        // The selected icon and the minute controls follow the check flag. An unchecked row hides
        // its time area entirely.
        if (collect.isCheck()) {
            holder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_selected);
            holder.layoutTime.setVisibility(View.VISIBLE);
        } else {
            holder.imgPlayListSelect.setImageResource(R.mipmap.tinysleep_collection_playlist_edit_unselected);
            holder.layoutTime.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind, so each one captures this row's collect and
        // holder.
        holder.layoutImgPlayListSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!collect.isFileExist()) {
                    OttoBus.getInstance().post(new ToastModelCollect(context.getResources().getString(R.string.str_tips_back_collect_download)));
                } else {
                    // In this branch the file exists, so the expression simply flips the flag. The
                    // new state is then posted on the bus as a PlayListSelectCheck that wraps the
                    // same object.
                    collect.setCheck(collect.isFileExist() && !collect.isCheck());
                    OttoBus.getInstance().post(new PlayListSelectCheck(collect));
                }
            }
        });

        // Every touch event on the handle, not only the first press, posts the drag-start string
        // and asks the listener to drag this holder. Returning false leaves the event unconsumed.
        holder.imgDragLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                OttoBus.getInstance().post("PlayListSelectAdapterOnStartDrag");
                dragStartListener.onStartDrag(holder, 0);
                return false;
            }
        });

        // Three quick taps within 1.5 s show the long-press hint once
        final long[] mHits = new long[3];
        holder.layoutSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!alreadyTipsLongClick) {
                    // Shifts the three most recent tap times left and appends the current time, so
                    // mHits[0] becomes the tap two before this one. Taps at 1000, 1600 and 2200 ms
                    // leave [1000, 1600, 2200], and since 1000 >= 2200 - 1500 = 700, the hint
                    // fires. This row's minus and plus share mHits, so mixed taps count together.
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[0] >= (SystemClock.uptimeMillis() - 1500)) {
                        // apply writes the preference asynchronously, while setting the field
                        // stops counting in this adapter at once. The return means the third tap
                        // shows the hint without changing the minutes.
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK", true).apply();
                        alreadyTipsLongClick = true;
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_long_click_set_play_list_time)));
                        return;
                    }
                }
                // Decrements with a floor of 1, so 5 becomes 4 and 1 stays 1. The value comes from
                // the collect bound to this row, but it is stored through the holder's current
                // adapter position.
                int setTime = collect.getPlayListMinuteTemp() <= 1 ? 1 : collect.getPlayListMinuteTemp() - 1;
                saveTime(data, holder.getAdapterPosition(), setTime);
                holder.tvTimer.setText(String.valueOf(setTime));
            }
        });
        // Holding minus repeats the same floored decrement and skips the hint logic.
        holder.layoutSub.setLongClickRepeatListener(new LongClickLinearLayout.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                int setTime = collect.getPlayListMinuteTemp() <= 1 ? 1 : collect.getPlayListMinuteTemp() - 1;
                saveTime(data, holder.getAdapterPosition(), setTime);
                holder.tvTimer.setText(String.valueOf(setTime));
            }
        }, 200);

        holder.layoutPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!alreadyTipsLongClick) {
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (mHits[0] >= (SystemClock.uptimeMillis() - 1500)) {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("PLAY_LIST_SELECT_ALREADY_TIPS_LONG_CLICK", true).apply();
                        alreadyTipsLongClick = true;
                        OttoBus.getInstance().post(new ToastModel(context.getResources().getString(R.string.str_tips_long_click_set_play_list_time)));
                        return;
                    }
                }
                // Increments with a ceiling of 60, so 59 becomes 60 and 60 stays 60.
                int setTime = collect.getPlayListMinuteTemp() >= 60 ? 60 : collect.getPlayListMinuteTemp() + 1;
                saveTime(data, holder.getAdapterPosition(), setTime);
                holder.tvTimer.setText(String.valueOf(setTime));
            }
        });
        // Holding plus repeats the capped increment, again without the hint check.
        holder.layoutPlus.setLongClickRepeatListener(new LongClickLinearLayout.LongClickRepeatListener() {
            @Override
            public void repeatAction() {
                int setTime = collect.getPlayListMinuteTemp() >= 60 ? 60 : collect.getPlayListMinuteTemp() + 1;
                saveTime(data, holder.getAdapterPosition(), setTime);
                holder.tvTimer.setText(String.valueOf(setTime));
            }
        }, 200);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Moves the item by adjacent swaps, so every element in between shifts one place. A move from
     * 1 to 3 swaps (1,2) and then (2,3), which turns [A,B,C,D] into [A,C,D,B].
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);

        // After each move, every item gets a 1-based play-list index equal to its new place. The
        // whole list is then written in one transaction on the default Realm, which is closed
        // before the method returns true.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setPlayListindex(i + 1);
        }
        realm.insertOrUpdate(data);
        realm.commitTransaction();
        realm.close();
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Both hooks print to standard output and post a plain string on the bus, and bus subscribers
     * can tell start from release only by that string. The start string matches the one the
     * handle's touch listener posts.
     */
    @Override
    public void onStartDrag() {
        System.out.println("PlayListSelectAdapterOnStartDrag");
        OttoBus.getInstance().post("PlayListSelectAdapterOnStartDrag");
    }

    @Override
    public void onRelease() {
        System.out.println("PlayListSelectAdapterOnRelease");
        OttoBus.getInstance().post("PlayListSelectAdapterOnRelease");
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the generated ViewBinder, so
     * each field's type must match its view in the row layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.img_icon_1)
        ImageView imgIcon1;
        @Bind(R.id.img_icon_2)
        ImageView imgIcon2;
        @Bind(R.id.img_icon_3)
        ImageView imgIcon3;
        @Bind(R.id.layout_cover_bg)
        RelativeLayout layoutCover;
        @Bind(R.id.tv_item_play_list)
        TextView tvItemPlayList;
        @Bind(R.id.img_play_list_select)
        ImageView imgPlayListSelect;
        @Bind(R.id.img_drag_logo)
        LinearLayout imgDragLogo;
        @Bind(R.id.layout_play_list_select_time)
        LinearLayout layoutTime;
        @Bind(R.id.layout_play_list_subtract)
        LongClickLinearLayout layoutSub;
        @Bind(R.id.layout_play_list_plus)
        LongClickLinearLayout layoutPlus;
        @Bind(R.id.tv_play_list_select_timer)
        TextView tvTimer;
        @Bind(R.id.layout_img_play_list_select)
        LinearLayout layoutImgPlayListSelect;
        @Bind(R.id.triangle_view_play_list)
        TriangleView triangleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
