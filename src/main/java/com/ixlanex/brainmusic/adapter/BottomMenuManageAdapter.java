/*
 * Drives a drag-to-reorder list of menu entries: entries with id -1 are numbered titles, and the
 * rest are icon-and-text items grouped in blocks of nine. A touch on an item asks the
 * OnStartDragListener to start a drag, onItemMove reorders the shared list through move, and
 * onRelease puts a displaced title back at index 9 before refreshing every row after a delay. The
 * last entry is drawn faded and is never dragged or moved. Each item's rounded corners depend on
 * its place in its block and on remainder.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.utils.ResourceUtil;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.ItemTouchHelperAdapter;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MainMenuModelRaw;

import java.util.Collections;
import java.util.List;

import rx.Observer;

public class BottomMenuManageAdapter extends RecyclerView.Adapter<BottomMenuManageAdapter.MyViewHolder>
        implements ItemTouchHelperAdapter {

    private Context context;
    /**
     * This is the caller's own list, and move reorders it in place, so the caller sees the new
     * order.
     */
    private List<MainMenuModelRaw> data;
    private final OnStartDragListener mDragStartListener;

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;

    private int radius;
    /**
     * Time in ms of the last drag release. Touches within 300 ms of it start no new drag.
     */
    private long lastDragRelease = 0;

    public BottomMenuManageAdapter(Context context, List<MainMenuModelRaw> data, OnStartDragListener dragStartListener) {
        this.context = context;
        this.data = data;
        mDragStartListener = dragStartListener;
        radius = getDimen(R.dimen.dimen30px);
    }

    /**
     * This flag is read only during bind, so a change shows on rows bound afterwards.
     */
    private boolean darkMode;

    public void setDarkMode(boolean darkMode){
        this.darkMode = darkMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new MyTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_main_menu_manage_title, parent, false));
        } else {
            return new MyItemHolder(LayoutInflater.from(context).inflate(R.layout.item_main_menu_manage, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (data.get(position).getId() == -1) {
            viewType = TYPE_TITLE;
        } else {
            viewType = TYPE_ITEM;
        }
        return viewType;
    }

    /**
     * Holds data.size() % 9 and is refreshed only in getItemCount. Bind reads it to tell whether a
     * position lies in the last, incomplete block.
     */
    int remainder;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            MyTitleHolder viewHolder = ((MyTitleHolder) holder);
            // Titles show their zero-based index plus one, e.g. index 0 is shown as 1.
            viewHolder.tvMainMenuTitle.setText(String.valueOf(data.get(position).getIndex() + 1));
        } else {
            MyItemHolder viewHolder = ((MyItemHolder) holder);
            viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        // Neither the last entry nor a touch within 300 ms of the last release
                        // starts a drag. Returning false leaves the event to other handlers.
                        if (position < (data.size() - 1) && (System.currentTimeMillis() - lastDragRelease) > 300) {
                            mDragStartListener.onStartDrag(holder, 0);
                        }
                    }
                    return false;
                }
            });
            // Every item is reset to full alpha, and only the last one is set to 0.3, so a
            // recycled holder never stays faded.
            viewHolder.tvMainMenuTitle.setAlpha(position == data.size() - 1 ? 0.3f : 1f);
            viewHolder.dwMainMenuIcon.setAlpha(position == data.size() - 1 ? 0.3f : 1f);
            viewHolder.dwMainMenuIcon.setImageResourceGlide(ResourceUtil.getMipMapId(context, data.get(position).getIcon()));
            viewHolder.tvMainMenuTitle.setText(data.get(position).getTitleText(context));
            // Both branches set a filter, so a recycled holder never keeps the tint from an
            // earlier bind.
            if (darkMode){
                viewHolder.dwMainMenuIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextDark));
            }else{
                viewHolder.dwMainMenuIcon.setColorFilter(0);
            }

            int tl = 0;
            int tr = 0;
            int br = 0;
            int bl = 0;

            // In a complete block of nine, index 0 is a title and 1 to 8 are items; items 1, 4, 5
            // and 8 round the top-left, top-right, bottom-left and bottom-right corners. For
            // example, 20 entries give remainder 2, so positions below 18 take this branch, and 13
            // (13 % 9 = 4) rounds only top-right.
            if (position < data.size() - remainder || remainder == 0) {
                switch (position % 9) {
                    case 1:
                        tl = radius;
                        break;
                    case 4:
                        tr = radius;
                        break;
                    case 5:
                        bl = radius;
                        break;
                    case 8:
                        br = radius;
                        break;
                }
            } else {
                // When the last block holds more than five entries, item 4 rounds both right
                // corners and the last entry rounds bottom-right. For example, with 25 entries
                // (remainder 7), 22 rounds top-right and bottom-right, 23 rounds bottom-left, and
                // 24, the last, rounds bottom-right.
                if (remainder > 5) {
                    switch (position % 9) {
                        case 1:
                            tl = radius;
                            break;
                        case 4:
                            tr = radius;
                            br = radius;
                            break;
                        case 5:
                            bl = radius;
                            if (position == data.size() - 1) {
                                br = radius;
                            }
                            break;
                        default:
                            if (position == data.size() - 1) {
                                br = radius;
                            }
                    }
                } else {
                    // When the last block holds five entries or fewer, item 1 rounds both left
                    // corners and the last entry rounds both right corners. For example, with 20
                    // entries, position 19 is item 1 and also last, so all four corners are
                    // rounded.
                    if (position % 9 == 1) {
                        tl = radius;
                        tr = position == data.size() - 1 ? radius : 0;
                        br = position == data.size() - 1 ? radius : 0;
                        bl = radius;
                    } else {
                        if (position == data.size() - 1) {
                            tr = radius;
                            br = radius;
                        }
                    }
                }
            }
            // All four corners are set on every bind, which overwrites any values left on a
            // recycled holder.
            viewHolder.layoutBg.setRadius(tl, tr, br, bl);
        }
    }

    private int getDimen(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    @Override
    public int getItemCount() {
        remainder = data.size() % 9;
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds here in the shared constructor, using the runtime class, so each
            // subclass gets its own fields filled before its constructor body runs.
            ButterKnife.bind(this, itemView);
        }
    }

    class MyTitleHolder extends MyViewHolder {
        TextView tvMainMenuTitle;

        public MyTitleHolder(View itemView) {
            super(itemView);
        }
    }

    class MyItemHolder extends MyViewHolder {
        MyImageView dwMainMenuIcon;
        TextView tvMainMenuTitle;
        RoundCornerRelativeLayout layoutBg;

        public MyItemHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Any move from or to the last index is refused, which keeps the last entry fixed at the
        // end.
        if (fromPosition == data.size() - 1 || toPosition == data.size() - 1) {
            return false;
        }
        move(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onStartDrag() {

    }

    @Override
    public void onRelease() {
        lastDragRelease = System.currentTimeMillis();
        for (int i = 0; i < data.size(); i++) {
            // A title found anywhere but index 0 is pushed back to index 9, so the second block
            // starts with its title. For example, a title at 10 returns through move(9, 10), and
            // one at 8 through move(9, 8).
            if (i != 0 && data.get(i).getId() == -1) {
                if (i > 9) {
                    move(9, 10);
                } else if (i < 9) {
                    move(9, 8);
                }
            }
        }
        // The full refresh runs in onNext after Utils.delayLoad with 300, so corners and fading
        // are recomputed for the new order.
        Utils.delayLoad(300, new Observer<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                notifyDataSetChanged();
            }
        });
    }

    private void move(int fromPosition, int toPosition) {
        // The method shifts every entry in between by one instead of swapping the two ends. For
        // example, move(2, 5) swaps 2–3, 3–4 and 4–5, so the entry at 2 ends at 5 and the entries
        // at 3 to 5 drop to 2 to 4.
        notifyItemMoved(fromPosition, toPosition);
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
}
