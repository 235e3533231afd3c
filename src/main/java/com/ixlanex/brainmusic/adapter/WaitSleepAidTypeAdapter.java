/*
 * Shows six fixed placeholder rows that carry no data, only colours. Each bind paints the row's
 * three round-cornered layouts with one of two colour sets, chosen by mDarkMode. Switching theme
 * means calling setDarkMode, which sets the flag and then makes every row rebind.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class WaitSleepAidTypeAdapter extends RecyclerView.Adapter<WaitSleepAidTypeAdapter.MyHolder> {
    private boolean mDarkMode;

    public boolean isDarkMode() {
        return mDarkMode;
    }

    public void setDarkMode(boolean darkMode) {
        mDarkMode = darkMode;
        // Rebinding is the only place colours are applied. Without this call, rows already on
        // screen would keep the old colours until they are bound again.
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sleep_aid_type_wait, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.mBackgroundRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDarkMode() ? "#18181C"
                : "#F6F7FC"));
        // The image box and the name box always get the same colour in a given mode, and that
        // colour differs from the outer background's.
        holder.mImageViewRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDarkMode() ? "#242227"
                : "#EDF0FA"));
        holder.mNameRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDarkMode() ?
                "#242227" : "#EDF0FA"));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 6 whatever the data. Rows differ only in position, and each one
        // draws the same way.
        return 6;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RoundCornerRelativeLayout mBackgroundRoundCornerRelativeLayout;
        RoundCornerRelativeLayout mImageViewRoundCornerRelativeLayout;
        RoundCornerRelativeLayout mNameRoundCornerRelativeLayout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
