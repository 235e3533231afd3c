package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepAidModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Tiles of sleep aid types. Clicks go to a NapTypeAdapter.OnItemClickListener with the adapter
 * position.
 */
public class SleepAidTypeAdapter extends RecyclerView.Adapter<SleepAidTypeAdapter.MyHolder> {

    private List<SleepAidModel> mSleepAidModels = new ArrayList<>();
    private NapTypeAdapter.OnItemClickListener mOnItemClickListener;
    private boolean mDarkMode;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_aid_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        // A color string that Color.parseColor rejects is ignored. A recycled holder then keeps
        // the background color from its previous bind.
        try {
            myHolder.mBackgroundRoundCornerRelativeLayout.setBgColor(Color.parseColor(mSleepAidModels.get(position).getColor()));
        } catch (Exception ignore) {

        }
        myHolder.mNameTextView.setText(mSleepAidModels.get(position).getTitle());
        myHolder.mNameTextView.setAlpha(mDarkMode ? 0.8f : 1f);
        // The query suffix asks the image host for a 400x400 version. The image is then
        // center-cropped with 4dp corners, which is 12px at density 3.0.
        Glide.with(myHolder.itemView)
                .asDrawable().load(mSleepAidModels.get(position).getImg() + "?imageView2/1/w/400/h/400")
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(dip2px(Objects.requireNonNull(myHolder.itemView.getContext()), 4f)))
                ).into(myHolder.mMyImageView);
        // Both covers are set on every bind because holders are recycled between light and dark
        // items.
        myHolder.mBackgroundCoverRoundCornerRelativeLayout.setVisibility(mDarkMode ? View.VISIBLE : View.GONE);
        myHolder.mImageViewCoverRoundCornerRelativeLayout.setVisibility(mDarkMode ? View.VISIBLE : View.GONE);
        // The listener gets the position captured at bind time.
        myHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(position);
            }
        });
        // in dark mode, size the background cover to the measured background height
        myHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // In light mode the listener removes itself on its first layout pass. In dark mode
                // it stays registered until the background has a positive height. It then removes
                // itself so it stops running on later layout passes.
                if (!mDarkMode) {
                    myHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else if (myHolder.mBackgroundRoundCornerRelativeLayout.getMeasuredHeight() > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.mBackgroundCoverRoundCornerRelativeLayout.getLayoutParams();
                    layoutParams.height = myHolder.mBackgroundRoundCornerRelativeLayout.getMeasuredHeight();
                    myHolder.mBackgroundCoverRoundCornerRelativeLayout.setLayoutParams(layoutParams);
                    myHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSleepAidModels.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RoundCornerRelativeLayout mBackgroundRoundCornerRelativeLayout;
        TextView mNameTextView;
        MyImageView mMyImageView;
        RoundCornerRelativeLayout mImageViewCoverRoundCornerRelativeLayout;
        RoundCornerRelativeLayout mBackgroundCoverRoundCornerRelativeLayout;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list have no
     * effect until setData is called again.
     */
    public void setData(List<SleepAidModel> sleepAidModels, boolean darkMode) {
        mSleepAidModels.clear();
        mSleepAidModels.addAll(sleepAidModels);
        mDarkMode = darkMode;
        notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels with the display density. For example, 4dp at density 2.0 gives 8px.
     * The cast drops any fraction.
     */
    private int dip2px(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(NapTypeAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
