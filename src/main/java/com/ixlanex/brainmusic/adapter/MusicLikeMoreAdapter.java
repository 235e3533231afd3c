/*
 * Shows a fixed grid or list of four music categories. It uses no data source: the position alone
 * picks each row's title and icon-font glyph, and getItemCount always returns 4 to match the four
 * switch cases.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class MusicLikeMoreAdapter extends RecyclerView.Adapter<MusicLikeMoreAdapter.MyHolder> {

    private Context context;

    public MusicLikeMoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_music_like_more, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // The position maps to 氛围 (ambience), 助眠 (sleep aid), 哄睡 (lull to sleep) and 电台 (radio). A
        // position outside 0–3 would keep a recycled row's old text, but the fixed count never
        // produces one.
        switch (position) {
            case 0:
                holder.tvMoreMusicTitle.setText("氛围");
                // IconTextView takes the glyph as a text string and draws it from its icon font.
                holder.iconMoreMusic.setIconText("&#xe62e;");
                break;
            case 1:
                holder.tvMoreMusicTitle.setText("助眠");
                holder.iconMoreMusic.setIconText("&#xe62d;");
                break;
            case 2:
                holder.tvMoreMusicTitle.setText("哄睡");
                holder.iconMoreMusic.setIconText("&#xe698;");
                break;
            case 3:
                holder.tvMoreMusicTitle.setText("电台");
                holder.iconMoreMusic.setIconText("&#xe615;");
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of switch cases above, because the rows have no backing
        // list.
        return 4;
    }

    /**
     * Inner, not static, so it matches the ViewBinder's generic bound on
     * MusicLikeMoreAdapter.MyHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        IconTextView iconMoreMusic;
        TextView tvMoreMusicTitle;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
