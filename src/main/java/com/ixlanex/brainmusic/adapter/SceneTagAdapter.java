/*
 * Renders scene tags as selectable chips and lets the user pick one scene at a time. A tap maps
 * the row position to a scene key and refuses while any tag is still loading. Otherwise it marks
 * only the tapped tag as selected and loading, tells the SceneListener, refreshes and logs two
 * analytics events. The host later calls resetLoadStatus to stop the spinner or resetStatus to
 * clear the selection too.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SceneTag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SceneTagAdapter extends RecyclerView.Adapter<SceneTagAdapter.SceneTagHolder> {

    /**
     * Starts as an empty list so getItemCount works before setData. setData replaces the
     * reference, and the click and reset code change the SceneTag objects in it.
     */
    private List<SceneTag> tags;
    private RotateAnimation mRotateAnimation;
    private SceneListener mSceneListener;

    public SceneTagAdapter() {
        tags = new ArrayList<>();
        // 3600 degrees over 13000 ms is ten turns per cycle, about 277 degrees a second, pivoting
        // on the view's centre and repeating without end. One instance is shared by all rows.
        mRotateAnimation = new RotateAnimation(0f, 3600f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(13000);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        simpleDateFormat = new SimpleDateFormat("HH");
    }

    /**
     * Keeps the selection and only stops loading, which also lets taps through again.
     */
    public void resetLoadStatus() {
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setLoading(false);
        }
        SceneTagAdapter.this.notifyDataSetChanged();
    }

    public void resetStatus() {
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setLoading(false);
            tags.get(i).setSelect(false);
        }
        SceneTagAdapter.this.notifyDataSetChanged();
    }

    public void setSceneListener(SceneListener listener){
        mSceneListener = listener;
    }

    @Override
    public SceneTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scene_tag_item, parent, false);
        return new SceneTagHolder(view);
    }

    @Override
    public void onBindViewHolder(final SceneTagHolder holder, final int position) {
        // Selected and unselected chips use different theme-dependent colours. An unselected
        // chip's icon is hidden, so its colour filter is left unchanged.
        boolean isDarkTheme = DarkThemeUtils.isDark();
        holder.mTextView.setText(tags.get(position).getTag());
        holder.mImageView.setVisibility(tags.get(position).isSelect() ? View.VISIBLE : View.GONE);
        if (tags.get(position).isSelect()) {
            holder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDarkTheme?"#CCFFFFFF":"#99000000"));
            holder.mImageView.setColorFilter(Color.parseColor(isDarkTheme?"#18181C":"#FFFFFF"));
            holder.mTextView.setTextColor(Color.parseColor(isDarkTheme?"#18181C":"#FFFFFF"));
        }else {
            holder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDarkTheme?"#15FFFFFF":"#26000000"));
            holder.mTextView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Rebinding a row that is not loading clears its animation, so notifyDataSetChanged stops
        // the spinner on every tag whose loading flag was reset.
        if (tags.get(position).isLoading()) {
            holder.mImageView.startAnimation(mRotateAnimation);
        } else {
            holder.mImageView.clearAnimation();
        }

        holder.mTextView.setAlpha(isDarkTheme?0.7f:1);
        holder.mImageView.setAlpha(isDarkTheme?0.7f:1);

        // The scene key comes from the bind-time position, not the tag's text: 0 gives helpsleep,
        // 1 gives relax, and any other position gives concentration.
        holder.itemView.setOnClickListener(view -> {

            String selectType = "专注";
            String selectItem = "concentration";
            switch (position) {
                case 0:
                    selectType = "助眠";
                    selectItem = "helpsleep";
                    break;
                case 1:
                    selectType = "放松";
                    selectItem = "relax";
                    break;
                default:
                    break;
            }

            // Any tag that is still loading blocks a new selection with a toast, including a
            // second tap on the same tag.
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).isLoading()) {
                    ToastUtils.showTopMsg("别急，给时间一点时间");
                    return;
                }
            }
            // Clearing every flag before setting the tapped one keeps at most one tag selected and
            // loading.
            for (int i = 0; i < tags.size(); i++) {
                tags.get(i).setLoading(false);
                tags.get(i).setSelect(false);
            }
            tags.get(position).setLoading(true);
            tags.get(position).setSelect(true);
            if (mSceneListener != null){
                mSceneListener.selectItem(selectItem);
            }
            SceneTagAdapter.this.notifyDataSetChanged();
            // The time slot is the current hour, so a tap at 14:25 logs "14:00-14:59".
            String date = simpleDateFormat.format(System.currentTimeMillis());
            String durationText = date+":00-"+date+":59";
            // Scene type and time slot go out as two separate scene_recommend events, not one
            // event with both attributes.
            UMFactory.staticsEventBuilder(holder.itemView.getContext(), "scene_recommend").append("scene_type", selectType).commit();
            UMFactory.staticsEventBuilder(holder.itemView.getContext(), "scene_recommend").append("time_slot", durationText).commit();
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public void setData(List<SceneTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    public class SceneTagHolder extends RecyclerView.ViewHolder {

        private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
        private ImageView mImageView;
        private TextView mTextView;

        public SceneTagHolder(View itemView) {
            super(itemView);
            mRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_tag);
            mImageView = itemView.findViewById(R.id.iv_load);
            mTextView = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Built in the constructor with the pattern HH and used only for the click's time slot.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * Receives the English scene key chosen in the click handler.
     */
    public interface SceneListener{
        void selectItem(String item);
    }
}
