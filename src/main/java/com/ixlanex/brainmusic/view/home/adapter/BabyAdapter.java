/*
 * Renders baby scene cards in a RecyclerView. setData replaces the rows and captures the
 * dark-theme flag and a subtitle bottom margin, then redraws everything. onBindViewHolder uses
 * those values for each row: it styles the text, loads a rounded cover, shows the first online tag
 * and, by the meta func type, sets a click that navigates through ARouter with the func id. The
 * holder caches the four child views of item_baby.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.tag.LocalTagUtils;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.center.BabySceneModel;

import java.util.ArrayList;
import java.util.List;

public class BabyAdapter extends RecyclerView.Adapter<BabyAdapter.BabyViewHolder> {
    /**
     * The adapter's own list: setData clears and refills it, so later changes to the caller's list
     * object do not reach the adapter until setData runs again.
     */
    private List<BabySceneModel> babySceneModels = new ArrayList<>();
    /**
     * Margin in dp for the bottom of every subtitle, converted to px on each bind.
     */
    private int mBottomHeight;
    /**
     * Read only in setData, so a theme switch shows in the rows only after the next setData call.
     */
    private boolean darkMode;

    /**
     * models must be non-null because addAll is called on it. notifyDataSetChanged rebinds every
     * visible row with the new theme flag and margin.
     */
    public void setData(List<BabySceneModel> models, int bottomHeight) {
        darkMode = DarkThemeUtils.isDark();
        babySceneModels.clear();
        babySceneModels.addAll(models);
        mBottomHeight = bottomHeight;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BabyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby, parent, false);
        return new BabyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BabyViewHolder holder, int position) {
        // Only position 0 gets the 20dp left inset. The explicit 0 for the other rows is needed
        // because holders are recycled and would otherwise keep the first row's padding.
        holder.itemView.setPadding(ConverUtils.dp2px(position == 0 ? 20 : 0), 0, 0, 0);

        BabySceneModel babyActivityModel = babySceneModels.get(position);
        // A null entry returns before any view is touched, so the recycled holder keeps its
        // earlier contents.
        if (babyActivityModel == null) return;
        String sub_title = babyActivityModel.getSubtitle();
        String title = babyActivityModel.getTitle();
        String cover = babyActivityModel.getCover();
        ImgUtils.loadRound(holder.itemView.getContext(), holder.imageView, 8, cover);
        holder.mSubTitleTextView.setText(sub_title);
        holder.mTitleTextView.setText(title);

        // Title and subtitle share one color, chosen from the theme flag captured in setData.
        holder.mTitleTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        holder.mSubTitleTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));

        // The cast requires the subtitle's parent in item_baby to be a LinearLayout; any other
        // parent makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mSubTitleTextView.getLayoutParams();
        layoutParams.bottomMargin = ConverUtils.dp2px(mBottomHeight);
        holder.mSubTitleTextView.setLayoutParams(layoutParams);

        // Cleared first so a recycled holder does not keep an earlier row's navigation. Only func
        // types 41 and 42 set a new listener.
        holder.itemView.setOnClickListener(null);
        // 标签
        if (babyActivityModel.getMeta() != null) {
            loadTag(holder.tagTextView, babyActivityModel.getMeta().getOnline_tag());

            // A null func type or id becomes 0. Type 0 matches no case, so the card stays
            // unclickable.
            int funcType = babyActivityModel.getMeta().getFunc_type() == null ? 0 : babyActivityModel.getMeta().getFunc_type();
            final int funcId = babyActivityModel.getMeta().getFunc_id() == null ? 0 : babyActivityModel.getMeta().getFunc_id();

            switch (funcType) {
                case 41:
                    // For type 41 the subtitle text set above is replaced by the formatted music
                    // length, but only when baby music is present.
                    if (babyActivityModel.getBaby_music() != null) {
                        long music_length = babyActivityModel.getBaby_music().getMusic_length();
                        holder.mSubTitleTextView.setText(TimeUtils.wrapDurationMinute(music_length));
                    }
                    // The id goes out as a long extra named music_id, while case 42 passes the
                    // same value as an int extra named id.
                    holder.itemView.setOnClickListener(view -> ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").withLong("music_id", funcId).navigation());
                    break;
                case 42:
                    holder.itemView.setOnClickListener(view -> ARouter.getInstance().build("/zen/BabyZenModeActivity").withInt("id", funcId).navigation());
                    break;
            }
        } else {
            // Without meta the tag row is hidden. With meta, loadTag decides its visibility.
            holder.tagTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return babySceneModels.size();
    }

    /**
     * Shows only the first tag, and hides the container when ListUtils.isEmpty reports the list
     * empty. removeAllViews runs before addView so a recycled container never holds more than one
     * tag view.
     */
    private void loadTag(LinearLayout childAt, List<TagInfo> offlineTag) {
        if (!ListUtils.isEmpty(offlineTag)) {
            childAt.setVisibility(View.VISIBLE);
            TagInfo tagInfo = offlineTag.get(0);
            childAt.removeAllViews();
            childAt.addView(LocalTagUtils.getTagViewBy(childAt.getContext(), tagInfo, 1));
        } else {
            childAt.setVisibility(View.GONE);
        }
    }

    protected class BabyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private LinearLayout tagTextView;
        private TextView mTitleTextView;
        private TextView mSubTitleTextView;

        public BabyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_card);
            tagTextView = itemView.findViewById(R.id.tv_tag);
            mTitleTextView = itemView.findViewById(R.id.tv_title);
            mSubTitleTextView = itemView.findViewById(R.id.tv_sub_title);
        }
    }
}
