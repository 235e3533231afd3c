/*
 * Shows a row of third-party login icons on rounded backgrounds. setData copies the given models
 * into the adapter's own list, stores the dark-mode flag and redraws. Each bind sets the icon
 * resource and a background colour chosen by that flag. A tap reports the item's third type to a
 * NapTypeAdapter.OnItemClickListener if one is set. setType picks which of two item layouts new
 * holders inflate.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ThirdLoginModel;

import java.util.ArrayList;
import java.util.List;

public class LoginThirdTypeAdapter extends RecyclerView.Adapter<LoginThirdTypeAdapter.MyHolder> {
    /**
     * These two values select the item layout in onCreateViewHolder: LOGIN_LAYOUT uses
     * item_third_login and any other value uses item_third_icon.
     */
    public static final int LOGIN_LAYOUT = 100;
    public static final int THIRD_LAYOUT = 101;

    private List<ThirdLoginModel> mThirdLoginModels = new ArrayList<>();
    private NapTypeAdapter.OnItemClickListener mOnItemClickListener;
    private boolean mDarkMode;
    private int type = LOGIN_LAYOUT;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the adapter-wide type field and ignores viewType, so setType has to
        // be called before holders are created. Holders that already exist keep the layout they
        // were inflated with.
        View view = LayoutInflater.from(parent.getContext()).inflate(type == LOGIN_LAYOUT ? R.layout.item_third_login : R.layout.item_third_icon, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.mImageView.setImageResource(mThirdLoginModels.get(position).getImageRes());
        // Dark mode uses the darker background colour and light mode the pale one; a change only
        // shows after setData redraws the rows.
        holder.mBackgroundRoundCornerRelativeLayout.setBgColor(Color.parseColor(mDarkMode ? "#302F33" : "#F6F7FC"));
        holder.itemView.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                // Only the third type is reported, not the position, and a tap with no listener
                // set does nothing.
                mOnItemClickListener.onClick(mThirdLoginModels.get(position).getThirdType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mThirdLoginModels.size();
    }

    public void setData(List<ThirdLoginModel> thirdLoginModels, boolean darkMode) {
        // Clearing and copying means later changes to the caller's list do not reach the adapter
        // until setData is called again.
        mThirdLoginModels.clear();
        mThirdLoginModels.addAll(thirdLoginModels);
        mDarkMode = darkMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(NapTypeAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * No redraw is triggered here.
     */
    public void setType(int type) {
        this.type = type;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RoundCornerRelativeLayout mBackgroundRoundCornerRelativeLayout;
        ImageView mImageView;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
