/*
 * Lists media items as checkable rows and turns the checked ones into a JSON play list. setData
 * copies the items and creates a parallel boolean array with one flag per row. Binding, tapping,
 * select all or none, counting and getListJson all read that array by row index. Tapping a row
 * flips its flag, repaints only that row's icon and reports the new checked count. White-noise
 * items show up to three sound cells, and other items show a subtitle. getListJson links the
 * checked items through head and next ids and serialises them.
 */
package com.ixlanex.brainmusic.adapter.playlistdetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.tag.TagTextView;
import com.gallarex.community.JumpByCommunitySupport;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.playlist.MusicItem;
import com.ixlanex.brainmusic.model.playlist.MusicPlayListItem;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Add2PlayListAdapter extends RecyclerView.Adapter<Add2PlayListAdapter.DetailViewHolder> {

    private List<CoMediaItem> coMediaItems = new ArrayList<>();
    /**
     * Indexed like coMediaItems and reallocated all false on every setData. It is null until the
     * first setData, so setData must run before any method that reads it.
     */
    private boolean[] mSelectStatus;
    private boolean isDark;

    public void setData(List<CoMediaItem> coMediaItems) {
        // The theme is sampled on each setData, so later binds use the dark state current at that
        // call.
        this.isDark = DarkThemeUtils.isDark();
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not alter the rows.
        this.coMediaItems.clear();
        this.coMediaItems.addAll(coMediaItems);
        mSelectStatus = new boolean[coMediaItems.size()];
        notifyDataSetChanged();
    }

    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public Add2PlayListAdapter.DetailViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_playlist_detail, null));
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, final int position) {
        holder.mMixPlayListTitleTextView.setText(coMediaItems.get(position).getTitle());
        holder.mVoiceLinearLayout.setVisibility(TextUtils.isEmpty(coMediaItems.get(position).getSubTitle()) ? View.GONE : View.VISIBLE);
        // The tag view is hidden for every row in this adapter.
        holder.mMixPlayListImageView.setVisibility(View.GONE);
        holder.mMixPlayListSubTextView.setText(coMediaItems.get(position).getSubTitle());
        if (coMediaItems.get(position).isWhiteNoises()) {
            holder.mNoiseMusicLinearLayout.setVisibility(View.VISIBLE);
            holder.mMixPlayListSubTextView.setVisibility(View.GONE);
            // Cells past index 2 match no case and are skipped. At most three cells are shown.
            for (int i = 0; i < coMediaItems.get(position).getCellMediaItems().size(); i++) {
                switch (i) {
                    case 0:
                        holder.mPurchaseItemWidget1.bind(coMediaItems.get(position).getCellMediaItems().get(0).getImg(),
                                coMediaItems.get(position).getCellMediaItems().get(0).getTitle(),
                                coMediaItems.get(position).getCellMediaItems().get(0).isVip(),
                                coMediaItems.get(position).getCellMediaItems().get(0).isActive(),
                                isDark);
                        break;
                    case 1:
                        holder.mPurchaseItemWidget2.bind(coMediaItems.get(position).getCellMediaItems().get(1).getImg(),
                                coMediaItems.get(position).getCellMediaItems().get(1).getTitle(),
                                coMediaItems.get(position).getCellMediaItems().get(1).isVip(),
                                coMediaItems.get(position).getCellMediaItems().get(1).isActive(),
                                isDark);
                        break;
                    case 2:
                        holder.mPurchaseItemWidget3.bind(coMediaItems.get(position).getCellMediaItems().get(2).getImg(),
                                coMediaItems.get(position).getCellMediaItems().get(2).getTitle(),
                                coMediaItems.get(position).getCellMediaItems().get(2).isVip(),
                                coMediaItems.get(position).getCellMediaItems().get(2).isActive(),
                                isDark);
                        break;
                }
            }
        } else {
            holder.mNoiseMusicLinearLayout.setVisibility(View.GONE);
            holder.mMixPlayListSubTextView.setVisibility(View.VISIBLE);
        }

        // The creator tag appears only when the item has an author. Its stroke and text colours
        // follow the dark flag.
        if (!TextUtils.isEmpty(coMediaItems.get(position).getAuthor())) {
            holder.mCreatorTagTextView.setVisibility(View.VISIBLE);
            holder.mCreatorTagTextView.setTagStrokeStyle(isDark ? "#33979797" : "#1a979797",
                    isDark ? "#4dffffff" : "#80161731",
                    coMediaItems.get(position).getAuthor(), 4);
        } else {
            holder.mCreatorTagTextView.setVisibility(View.GONE);
        }

        // The checked and unchecked states differ in both glyph and colour: M1 when checked,
        // otherwise a colour chosen by the dark flag.
        holder.mSelectIconTextView.setIconText(mSelectStatus[position] ? "&#xe652;" : "&#xe651;");
        holder.mSelectIconTextView.setTextColor(holder.itemView.getContext().getResources()
                .getColor(mSelectStatus[position] ? R.color.M1 : isDark ? R.color.BL1_a4D : R.color.BL5_a4D));

        holder.itemView.setOnClickListener(v -> {
            // Only this row's icon is repainted, with no adapter refresh. The listener then
            // receives the recounted total, not a change of one.
            mSelectStatus[position] = !mSelectStatus[position];
            holder.mSelectIconTextView.setIconText(mSelectStatus[position] ? "&#xe652;" : "&#xe651;");
            holder.mSelectIconTextView.setTextColor(holder.itemView.getContext().getResources()
                    .getColor(mSelectStatus[position] ? R.color.M1 : isDark ? R.color.BL1_a4D : R.color.BL5_a4D));
            if (onCheckListener != null) onCheckListener.onCheckSize(getCheckSize());
        });

        holder.mCreatorTagTextView.setOnClickListener(v -> {
            // A media id that fails to parse leaves id at 0, and the jump is still made with that
            // value.
            long id = 0;
            try {
                id = Long.parseLong(coMediaItems.get(position).getMediaId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JumpByCommunitySupport.startPostsDetailActivityByID(v.getContext(), id);
        });

    }

    @Override
    public int getItemCount() {
        return coMediaItems.size();
    }

    protected class DetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_mix_playlist_title)
        TextView mMixPlayListTitleTextView;
        @Bind(R.id.tv_voice)
        TextView mMixPlayListSubTextView;
        @Bind(R.id.iv_tag)
        TagTextView mMixPlayListImageView;
        @Bind(R.id.tv_creator)
        TagTextView mCreatorTagTextView;
        @Bind(R.id.ll_noise_music)
        LinearLayout mNoiseMusicLinearLayout;
        @Bind(R.id.ll_voice)
        LinearLayout mVoiceLinearLayout;
        @Bind(R.id.item_no1)
        PurchaseItemWiget mPurchaseItemWidget1;
        @Bind(R.id.item_no2)
        PurchaseItemWiget mPurchaseItemWidget2;
        @Bind(R.id.item_no3)
        PurchaseItemWiget mPurchaseItemWidget3;
        @Bind(R.id.ll_content)
        View mContentView;
        @Bind(R.id.itv_select)
        IconTextView mSelectIconTextView;

        public DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public String getListJson() {
        // index counts checked items only, so it is the entry's place in the output list, not its
        // row position. Example: with rows 1 and 4 checked, the entries get index 0 and 1.
        int index = 0;
        // head of each item is the id of the previous selected item
        long head = 0;
        List<MusicPlayListItem> list = new ArrayList<>();
        for (int i = 0; i < coMediaItems.size(); i++) {
            if (mSelectStatus[i]) {
                MusicPlayListItem item = new MusicPlayListItem();
                // An unparsable media id leaves id at 0, and the block below turns that entry into
                // func type 45 with the default timer minutes.
                int id = 0;
                try {
                    id = Integer.parseInt(coMediaItems.get(i).getMediaId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item.setFunc_id(id);
                item.setFunc_type(coMediaItems.get(i).getFuncType());
                // White-noise items get timing 5, and every other item gets 0.
                item.setTiming(coMediaItems.get(i).isWhiteNoises() ? 5 : 0);
                item.setFav_name(coMediaItems.get(i).getTitle());
                if (index == 0) {
                    head = 0;
                }
                item.setHead(head);
                // head takes the parsed id even for an entry rewritten below. A failed parse
                // therefore gives the next checked entry a head of 0.
                head = id;
                item.setIndex(index++);
                if (id == 0) {
                    item.setFunc_id(0);
                    item.setFunc_type(45);
                    item.setFav_play_time(BrainMusicConfigHelper.getDefaultTimerMinute());
                }
                // This check reads the item's original func type. An id-0 entry forced to type 45
                // above only gets fav_music if its own type is 0, 45 or 26.
                if (coMediaItems.get(i).getFuncType() == 0
                        || coMediaItems.get(i).getFuncType() == 45
                        || coMediaItems.get(i).getFuncType() == 26) {
                    item.setFav_music(musicListBean2MusicItemJson(coMediaItems.get(i)));
                }
                list.add(item);
            }
        }
        // next is set to the head of the item two places later, which is the id of the following
        // item; the one before the last takes the last id. With ids 7, 9, 12, item 0 gets next = 9,
        // item 1 gets 12, and item 2 keeps its default.
        for (int i = 1; i < list.size(); i++) {
            list.get(i - 1).setNext(i + 1 < list.size() ? list.get(i + 1).getHead() : head);
        }
        // With nothing checked, the result is an empty string rather than a serialised empty
        // array.
        if (list.size() == 0) return "";
        return JSON.toJSONString(list);
    }

    /**
     * Builds one MusicItem per cell. It copies the volume and pitch, maps speed to rate, sets
     * playing to 1 or 0 from the active flag and casts the id to int. The list is then serialised
     * with JsonConvert.
     */
    private String musicListBean2MusicItemJson(CoMediaItem coMediaItem) {
        List<MusicItem> list = new ArrayList<>();
        for (CellMediaItem item : coMediaItem.getCellMediaItems()) {
            MusicItem musicItem = new MusicItem();
            musicItem.setMusic_volume(item.getVolume());
            musicItem.setPlaying(item.isActive() ? 1 : 0);
            musicItem.setPitch(item.getPitch());
            musicItem.setRate(item.getSpeed());
            musicItem.setId((int) item.getId());
            list.add(musicItem);
        }
        return JsonConvert.toJsonString(list);
    }


    /**
     * Stops at the first unchecked row. An empty array returns true, because no flag is false.
     */
    public boolean isSelectAll() {
        boolean isSelectAll = true;
        for (boolean status : mSelectStatus) {
            if (!status) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * Refreshes every row because every icon changes. The check listener is not called here, so
     * callers read getCheckSize themselves.
     */
    public void selectAll() {
        Arrays.fill(mSelectStatus, true);
        notifyDataSetChanged();
    }

    /**
     * Like selectAll, this repaints every row and does not notify the check listener.
     */
    public void selectNone() {
        Arrays.fill(mSelectStatus, false);
        notifyDataSetChanged();
    }

    /**
     * Counts the true flags. Each row tap reports this value to the listener.
     */
    public int getCheckSize() {
        int size = 0;
        for (boolean selecStatus : mSelectStatus) {
            if (selecStatus) size++;
        }
        return size;
    }

    /**
     * Receives the total number of checked rows after each row tap.
     */
    public interface OnCheckListener {
        void onCheckSize(int size);
    }

}
