/*
 * Fills a list of sleep-type cards from RestTalkSleepType items and reports taps through
 * OnItemClickListener. One shared ObjectAnimator bobs the icon of the card at position 0.
 * onBindViewHolder moves that animator between recycled holders. pauseAnim, resumeAnim and
 * releaseAnim record their state in two flags, so a later rebind restores the same state. The list
 * starts empty, and items appear only after setData.
 */
package com.ixlanex.brainmusic.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.resttalk.RestTalkSleepType;

import java.util.ArrayList;
import java.util.List;

public class SleepTypeAdapter extends RecyclerView.Adapter<SleepTypeAdapter.SleepTypeViewHolder> {

    /**
     * Replaced by setData rather than copied; it starts empty, so getItemCount is 0 until then.
     */
    private List<RestTalkSleepType> mRestTalkSleepTypes = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private ObjectAnimator animator;
    /**
     * Set by pauseAnim and resumeAnim, and re-applied whenever the animator is restarted on a new
     * icon.
     */
    private boolean mAnimPaused;
    /**
     * Once releaseAnim has run, rebinds only retarget the animator and never start it again.
     */
    private boolean mAnimReleased;

    @NonNull
    @Override
    public SleepTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SleepTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rest_talk_sleep, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SleepTypeViewHolder holder, final int position) {
        // Only the first card gets a left inset of dimen52px; the else branch resets padding
        // because holders are recycled across positions.
        if (position == 0) {
            holder.itemView.setPadding(holder.itemView.getResources().getDimensionPixelOffset(R.dimen.dimen52px), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        if (position == 0) {
            // Created only once, on the icon of the first holder bound at position 0. Later binds
            // move it onto whichever holder is bound at position 0.
            if (animator == null) {
                // The icon moves between 6 and -4 px of translationY over 1300 ms each way. It
                // reverses direction and repeats forever.
                animator = ObjectAnimator.ofFloat(holder.mIconImageView, "translationY", 6, -4);
                animator.setDuration(1300);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
            } else if (animator.getTarget() != holder.mIconImageView) {
                animator.setTarget(holder.mIconImageView);
                // The animator is started again on the new icon, then paused at once if pauseAnim
                // was the last call.
                if (!mAnimReleased) {
                    animator.start();
                    if (mAnimPaused) {
                        animator.pause();
                    }
                }
            }
        } else if (animator != null && animator.getTarget() == holder.mIconImageView) {
            animator.setTarget(null);
            holder.mIconImageView.setTranslationY(0);
        }

        // Every visual comes from the item at this position and is set on each bind, so recycled
        // holders show no stale values.
        holder.mBackgroundImageView.setBackgroundResource(mRestTalkSleepTypes.get(position).getBgRes());
        holder.mIconImageView.setBackgroundResource(mRestTalkSleepTypes.get(position).getSleepIcon());
        holder.mSleepTimeTextView.setText(mRestTalkSleepTypes.get(position).getSleepTimeText());
        holder.mSleepTitleTextView.setText(mRestTalkSleepTypes.get(position).getTitle());
        holder.mSleepTitleTextView.setTextColor(mRestTalkSleepTypes.get(position).getTextColor());
        holder.mSleepTimeTextView.setTextColor(mRestTalkSleepTypes.get(position).getTextColor());
        holder.mBackgroundRoundCornerRelativeLayout.setBgColor(mRestTalkSleepTypes.get(position).getBgColor());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reads the position at tap time rather than at bind time, so it follows later
                // moves; it can be RecyclerView.NO_POSITION (-1) while the holder has no valid
                // position.
                mOnItemClickListener.onClickItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRestTalkSleepTypes.size();
    }

    /**
     * Stores the caller's list reference and redraws all items; later changes to that list show
     * only after another notify.
     */
    public void setData(List<RestTalkSleepType> restTalkSleepTypes) {
        mRestTalkSleepTypes = restTalkSleepTypes;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class SleepTypeViewHolder extends RecyclerView.ViewHolder {

        ImageView mIconImageView;
        ImageView mBackgroundImageView;
        TextView mSleepTimeTextView;
        TextView mSleepTitleTextView;
        RoundCornerRelativeLayout mBackgroundRoundCornerRelativeLayout;

        public SleepTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    /**
     * This method, resumeAnim and releaseAnim do nothing until the first bind at position 0 has
     * created the animator.
     */
    public void pauseAnim() {
        if (animator != null) {
            mAnimPaused = true;
            animator.pause();
        }
    }

    public void resumeAnim() {
        if (animator != null) {
            mAnimPaused = false;
            animator.resume();
        }
    }

    public void releaseAnim() {
        if (animator != null) {
            mAnimReleased = true;
            animator.cancel();
        }
    }
}
