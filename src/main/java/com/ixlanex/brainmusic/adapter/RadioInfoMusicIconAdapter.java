/*
 * Shows a list of image URLs as icons in a RecyclerView. Each row inflates
 * item_radio_info_music_icon, ButterKnife wires the holder's icon view, and Glide loads the URL at
 * that position with a cross-fade. The constructor keeps the caller's list reference, and
 * getItemCount reads its size on each call.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.ArticleReportMenu;

import java.util.List;

public class RadioInfoMusicIconAdapter extends RecyclerView.Adapter<RadioInfoMusicIconAdapter.MyViewHolder> {
    private List<String> icons;
    private Context context;

    public RadioInfoMusicIconAdapter(Context context, List<String> icons) {
        this.context = context;
        this.icons = icons;
    }

    public interface MenuClickListener {
        void onClick(ArticleReportMenu articleReportMenu);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can attach the row itself, while passing the
        // parent still lets the layout's params resolve.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_radio_info_music_icon, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Glide cancels any earlier request on the same ImageView, so a recycled holder does not
        // end up showing the previous row's icon.
        Glide.with(context).load(icons.get(i)).transition(new DrawableTransitionOptions().crossFade()).into(myViewHolder.imgMusicIcon);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMusicIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
