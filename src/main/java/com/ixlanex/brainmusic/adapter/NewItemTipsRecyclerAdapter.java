/*
 * Shows a list of MusicPlusBrainListModel entries as rows, each with an icon and vertical text.
 * onCreateViewHolder inflates item_brain_new, and the holder's constructor binds its two views
 * through ButterKnife. onBindViewHolder then loads the entry's resource URL into the icon with
 * Glide and sets its description text. The Realm list given to the constructor is kept as the
 * field, and getItemCount reads its size on each call.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.view.VerticalTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

import io.realm.RealmList;

public class NewItemTipsRecyclerAdapter extends RecyclerView.Adapter<NewItemTipsRecyclerAdapter.MyViewHolder> {

    private Context context;
    private RealmList<MusicPlusBrainListModel> data;

    public NewItemTipsRecyclerAdapter(Context context, RealmList<MusicPlusBrainListModel> newList) {
        this.context = context;
        this.data = newList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brain_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MusicPlusBrainListModel model = data.get(position);
        String url = model.getResurlTrue();
        // The placeholder shows while the image loads, and the image is resized to 60 by 60
        // pixels.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60,60)
                ).into(holder.imgItemBrainNew);
        holder.tvItemBrainNew.setText(model.getMusicdesc());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_item_brain_new)
        ImageView imgItemBrainNew;
        @Bind(R.id.tv_item_brain_new)
        VerticalTextView tvItemBrainNew;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means both views are set before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }

    }
}
