/*
 * Shows a list of SelectMusicModel rows in a RecyclerView and tracks one selected row and a
 * per-row load progress. A full bind picks one of four cover styles for each row, then sets the
 * title, the check icon, the click handler and an optional tag. A partial bind with an Integer
 * payload only updates the progress bar and, once progress reaches 100, the check icon.
 * updateProgress sends those payloads and moves the selection to a row when it finishes. A click
 * hands the row's model to the listener and redraws every row.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tag.TagTextView;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;

import java.util.ArrayList;
import java.util.List;

public class SleepMusicAdapter extends RecyclerView.Adapter<SleepMusicAdapter.MyViewHolder> {
    /**
     * setData copies entries into this list and does not keep the caller's list.
     * getSelectMusicModels returns this same live list.
     */
    private List<SelectMusicModel> selectMusicModels = new ArrayList<>();

    /**
     * -1 means no row is selected. Both bind paths compare it with the bound position, and
     * setSelectPos, initSelectPos and updateProgress change it.
     */
    private int selectPos = -1;

    /**
     * May stay null. The click handler checks it before calling.
     */
    private MusicBaseFragment.PlayMusicListener playMusicListener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the base class falls through to the two-argument onBindViewHolder for a
        // full rebind.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            // the latest payload is the load progress of this item
            int progress = (int) payloads.get(payloads.size()-1);
            // Binding runs on a later layout pass, after updateProgress has already set selectPos
            // to this row, so the check icon appears here when the load finishes.
            if(progress == 100){
                holder.roundCornerProgressBar.setVisibility(View.GONE);
                holder.selectIconTextView.setVisibility(selectPos == position ? View.VISIBLE : View.GONE);
            }else {
                holder.roundCornerProgressBar.setVisibility(View.VISIBLE);
                // Max 100 makes the value a percentage, so a payload of 40 fills 40% of the bar.
                holder.roundCornerProgressBar.setMax(100);
                holder.roundCornerProgressBar.setProgress(progress);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The selected row keeps its bar's current visibility, so a full rebind during a load does
        // not hide a running bar.
        if(selectPos != position){
            holder.roundCornerProgressBar.setVisibility(View.GONE);
        }

        // The branches are tried in order: func_id -1, then a non-empty real cover, then exactly
        // three music entries, then a fallback. Each branch sets the visibility of both the
        // composite cover and the avatar, because recycled holders carry the previous row's state.
        if(selectMusicModels.get(position).getFunc_id() == -1){
            holder.coverBgRelativeLayout.setVisibility(View.GONE);
            holder.avatarImageView.setVisibility(View.VISIBLE);
            holder.subTitleTextView.setText("白噪音");
            // CenterCrop runs before RoundedCorners, so the image is cropped to the view and then
            // gets 8dp corners.
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_recommend_default_noisy)
                    .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(ConverUtils.dp2px(8)))).
                    into(holder.avatarImageView);
        }else if(!TextUtils.isEmpty(selectMusicModels.get(position).getRealCover())){
            holder.coverBgRelativeLayout.setVisibility(View.GONE);
            holder.avatarImageView.setVisibility(View.VISIBLE);
            holder.subTitleTextView.setText(selectMusicModels.get(position).getSubTitle());
            ImgUtils.loadRound(holder.itemView.getContext(), holder.avatarImageView,8,selectMusicModels.get(position).getRealCover());
        }else if(selectMusicModels.get(position).getMusic_list()!= null && selectMusicModels.get(position).getMusic_list().size()==3){
            if(selectMusicModels.get(position).getMusic_list().size()==3) {
                holder.coverBgRelativeLayout.setVisibility(View.VISIBLE);
                holder.avatarImageView.setVisibility(View.GONE);
                holder.subTitleTextView.setText("白噪音");
                Context context = holder.itemView.getContext();
                Glide.with(context).load(selectMusicModels.get(position).getMusic_list().get(0).getResurl()).into(holder.imgIcon1);
                // Each icon gets a white color filter so it stands out on the tinted background.
                holder.imgIcon1.setColorFilter(Color.WHITE);
                Glide.with(context).load(selectMusicModels.get(position).getMusic_list().get(1).getResurl()).into(holder.imgIcon2);
                holder.imgIcon2.setColorFilter(Color.WHITE);
                Glide.with(context).load(selectMusicModels.get(position).getMusic_list().get(2).getResurl()).into(holder.imgIcon3);
                holder.imgIcon3.setColorFilter(Color.WHITE);

                // The three entries' colors and volumes are combined into one color, which tints
                // the cover background and the triangle's center.
                int color = ColorUtils.countColor(Color.parseColor(selectMusicModels.get(position).getMusic_list().get(0).getColor_music_plus()),
                        Color.parseColor(selectMusicModels.get(position).getMusic_list().get(1).getColor_music_plus()),
                        Color.parseColor(selectMusicModels.get(position).getMusic_list().get(2).getColor_music_plus()),
                        true,
                        true,
                        true,
                        selectMusicModels.get(position).getMusic_list().get(0).getMusic_volume(),
                        selectMusicModels.get(position).getMusic_list().get(1).getMusic_volume(),
                        selectMusicModels.get(position).getMusic_list().get(2).getMusic_volume()
                );
                // The single empty state set matches every view state, so this color applies
                // whatever state the layout is in.
                ColorStateList primary =
                        new ColorStateList(new int[][]{new int[]{}},
                                new int[]{
                                        color
                                });
                ViewCompat.setBackgroundTintList(holder.coverBgRelativeLayout, primary);

                // The triangle's three values use the entries' volumes in the same order as the
                // three icons.
                holder.triangleView.setProgress1(selectMusicModels.get(position).getMusic_list().get(0).getMusic_volume());
                holder.triangleView.setProgress2(selectMusicModels.get(position).getMusic_list().get(1).getMusic_volume());
                holder.triangleView.setProgress3(selectMusicModels.get(position).getMusic_list().get(2).getMusic_volume());
                holder.triangleView.setCenterColor(color);

            }


        }else {
            holder.coverBgRelativeLayout.setVisibility(View.GONE);
            holder.avatarImageView.setVisibility(View.VISIBLE);
            // Clearing cancels any pending Glide load into this recycled view, so an image
            // requested for an earlier row cannot land here. The drawable is then emptied.
            Glide.with(holder.itemView.getContext()).clear(holder.avatarImageView);
            holder.avatarImageView.setImageDrawable(null);
            holder.subTitleTextView.setText(selectMusicModels.get(position).getSubTitle());
        }

        holder.selectIconTextView.setVisibility(selectPos == position ? View.VISIBLE : View.GONE);
        holder.titleTextView.setText(selectMusicModels.get(position).getTitle());
        // The listener is rebuilt on each full bind and captures the position of that bind. A
        // click does not change selectPos itself; it only notifies the listener and redraws all
        // rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playMusicListener != null)
                    playMusicListener.playMusic(selectMusicModels.get(position));
                notifyDataSetChanged();
            }
        });

        // The tag shows only when meta exists and its online tag list is non-empty. Only the first
        // tag is used.
        if(selectMusicModels.get(position).getMeta()!= null && !ListUtils.isEmpty(selectMusicModels.get(position).getMeta().getOnline_tag())) {
            holder.tagView.setVisibility(View.VISIBLE);
            // Any exception while styling the tag hides the tag view.
            try {
                // Types 9 and 10 use icon styling at size 15 with a fixed icon color and glyph.
                // Every other type uses bold text styling at size 7 with the tag's own text color
                // and text.
                switch (selectMusicModels.get(position).getMeta().getOnline_tag().get(0).getType()) {
                    case 9:
                        holder.tagView.getPaint().setFakeBoldText(false);
                        holder.tagView.setPadding(ConverUtils.dp2px(5),ConverUtils.dp2px(2),ConverUtils.dp2px(5),ConverUtils.dp2px(2));
                        holder.tagView.setTextSize(15);
                        holder.tagView.setTagIconStyle(selectMusicModels.get(position).getMeta().getOnline_tag().get(0).getBg_color(), "#ffca72", "&#xe657;", 15, 0.2f);
                        break;

                    case 10:
                        holder.tagView.getPaint().setFakeBoldText(false);
                        holder.tagView.setPadding(ConverUtils.dp2px(5),ConverUtils.dp2px(2),ConverUtils.dp2px(5),ConverUtils.dp2px(2));
                        holder.tagView.setTextSize(15);
                        holder.tagView.setTagIconStyle(selectMusicModels.get(position).getMeta().getOnline_tag().get(0).getBg_color(), "#83DC7A", "&#xe695;", 15, 0.2f);
                        break;
                    default:
                        holder.tagView.getPaint().setFakeBoldText(true);
                        holder.tagView.setTextSize(7);
                        holder.tagView.setPadding(ConverUtils.dp2px(4),ConverUtils.dp2px(4),ConverUtils.dp2px(4),ConverUtils.dp2px(3));
                        holder.tagView.setTagStyle(selectMusicModels.get(position).getMeta().getOnline_tag().get(0).getBg_color(),
                                selectMusicModels.get(position).getMeta().getOnline_tag().get(0).getText_color(),
                                selectMusicModels.get(position).getMeta().getOnline_tag().get(0).getText(),
                                7);
                        break;
                }
            }catch (Exception e){
                // Any exception raised while styling the tag hides it instead of leaving it half
                // styled.
                holder.tagView.setVisibility(View.GONE);
            }

        }else {
            // Hiding is needed here because a recycled row may still show the previous row's tag.
            holder.tagView.setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        return selectMusicModels.size();
    }

    /**
     * selectPos is not reset here, so after new data it refers to whatever row now sits at that
     * index, or to none if it is beyond the end.
     */
    public void setData(List<SelectMusicModel> selectMusicModels) {
        this.selectMusicModels.clear();
        this.selectMusicModels.addAll(selectMusicModels);
        notifyDataSetChanged();
    }

    public List<SelectMusicModel> getSelectMusicModels() {
        return selectMusicModels;
    }

    /**
     * Selects the first row whose func_id and func_type both match and redraws. If no row matches,
     * selectPos and the display stay as they were.
     */
    public void initSelectPos(int func_id, int func_type) {
        for (int i = 0; i < selectMusicModels.size(); i++) {
            if (selectMusicModels.get(i).getFunc_id() == func_id && selectMusicModels.get(i).getFunc_type() == func_type) {
                selectPos = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_item_bg)
        RoundCornerRelativeLayout roundCornerRelativeLayout;
        @Bind(R.id.layout_cover_bg)
        RelativeLayout coverBgRelativeLayout;
        @Bind(R.id.iv_avatar)
        ImageView avatarImageView;
        @Bind(R.id.tv_item_title)
        TextView titleTextView;
        @Bind(R.id.tv_item_sub_title)
        TextView subTitleTextView;
        @Bind(R.id.img_play_list_select)
        IconTextView selectIconTextView;
        @Bind(R.id.progressbar_item_alarm_music)
        RoundCornerProgressBar roundCornerProgressBar;
        @Bind(R.id.img_icon_1)
        ImageView imgIcon1;
        @Bind(R.id.img_icon_2)
        ImageView imgIcon2;
        @Bind(R.id.img_icon_3)
        ImageView imgIcon3;
        @Bind(R.id.itv_tag)
        TagTextView tagView;
        @Bind(R.id.triangle_view_play_list)
        TriangleView triangleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields below. They are set before the progress bar setup uses
            // them.
            ButterKnife.bind(this, itemView);
            // A square bar with a fully transparent (0) background, so only the filled part is
            // drawn over the row.
            roundCornerProgressBar.setRadius(0);
            roundCornerProgressBar.setProgressBackgroundColor(0);
            roundCornerProgressBar.setProgressColor(Color.parseColor("#996F80A2"));
        }
    }

    public void setPlayMusicListener(MusicBaseFragment.PlayMusicListener playMusicListener) {
        // Replaces any earlier listener. Passing null makes clicks only redraw the list.
        this.playMusicListener = playMusicListener;
    }


    /**
     * Redraws every row, so the old and new check icons both update. Passing -1 clears the
     * selection.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    // progress is passed as payload; a finished item becomes the selected one
    public void updateProgress(int pos,int progress){
        // The progress is sent as a payload, so only the bar of that row redraws. At 100, the row
        // also becomes selected and the previously selected row is redrawn.
        notifyItemChanged(pos,progress);
        // Only a finished load moves the selection. Lower values only redraw the bar.
        if(progress==100){
            int oldPos = selectPos;
            selectPos = pos;
            // The old row is rebound in full so its check icon goes away. The -1 and out-of-range
            // values are skipped, and so is the same row, which was just notified.
            if (oldPos != pos && oldPos >= 0 && oldPos < getItemCount()) {
                notifyItemChanged(oldPos);
            }
        }
    }
}
