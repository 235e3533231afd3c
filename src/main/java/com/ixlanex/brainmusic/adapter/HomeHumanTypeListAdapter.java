/*
 * Feeds a RecyclerView with one row per HumanVoiceType. Each row shows a rounded, center-cropped
 * icon loaded through Glide, plus the category name and count. Tapping a row opens
 * HumanSpecialActivity with that element passed as a serializable extra. The list is kept by
 * reference, so item count and binding read whatever it holds at the time they run. Calls to
 * notify the adapter are expected after it changes.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.model.HumanVoiceType;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.activity.HumanSpecialActivity;

import java.io.Serializable;
import java.util.List;

public class HomeHumanTypeListAdapter extends RecyclerView.Adapter<HomeHumanTypeListAdapter.MyViewHolder> {
    /**
     * The host Activity is used for inflating rows, as the Glide request owner, and for starting
     * activities.
     */
    private Activity context;
    private List<HumanVoiceType> data;

    public HomeHumanTypeListAdapter(Activity context, List<HumanVoiceType> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The fragment must already be attached when this runs, so that getActivity returns the host
     * Activity that every later call depends on.
     */
    public HomeHumanTypeListAdapter(Fragment fragment, List<HumanVoiceType> data) {
        this(fragment.getActivity(), data);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_human_voice_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // centerCrop runs before RoundedTransform, so the corners are cut from the already cropped
        // image. crossFade then fades the loaded icon in.
        Glide.with(context).load(data.get(position).getCategory_icon())
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5)))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.imgHumanTypeIcon);
        holder.tvHumanTypeTitle.setText(data.get(position).getCategory_name());
        holder.tvPlayCount.setText(data.get(position).getCategory_count());
        // A fresh listener replaces the old one on every bind because holders are reused for other
        // rows. It looks up the element with the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole element goes into the bundle under the key "HumanVoiceType", not just
                // an id, and the cast requires the element to be Serializable.
                bundle.putSerializable("HumanVoiceType", (Serializable) data.get(position));
                context.startActivity(new Intent(context, HumanSpecialActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_human_type_title)
        TextView tvHumanTypeTitle;
        @Bind(R.id.tv_noise_type_count)
        TextView tvPlayCount;
        @Bind(R.id.layout_play_count)
        LinearLayout layoutPlayCount;
        @Bind(R.id.img_human_type_icon)
        ImageView imgHumanTypeIcon;
        @Bind(R.id.layout_bg)
        RoundCornerRelativeLayout layoutBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
