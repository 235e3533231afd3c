/*
 * Lists collections in a RecyclerView where the user checks or unchecks each one, up to a cap.
 * Each row shows three thumbnails from the collection's first three models, a title and a check
 * icon. Tapping a row flips the check flag stored on the collection object itself, tells the
 * listener and redraws the icon. The cap is tested by counting checked items across the whole list
 * at tap time, so setMAX_COUNT takes effect on the next tap.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;

import io.realm.RealmList;

public class AddCollectToPlayListAdapter extends RecyclerView.Adapter<AddCollectToPlayListAdapter.MyHolder> {
    private Context context;
    private RealmList<BrainMusicCollect> data;
    private OnChechChangeListener onClickCheckChangeListener;
    /**
     * Cap on checked collections; 0 blocks every new check.
     */
    private int MAX_COUNT = 30;

    public AddCollectToPlayListAdapter(Context context, RealmList<BrainMusicCollect> data, OnChechChangeListener onClickCheckChangeListener) {
        this.context = context;
        this.data = data;
        this.onClickCheckChangeListener = onClickCheckChangeListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_add_collect_to_play_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        BrainMusicCollect collect = data.get(position);
        // An item without models clears the row and its click listener, then returns.
        if (collect == null || ListUtils.isEmpty(collect.getModels())) {
            holder.itemView.setOnClickListener(null);
            holder.tvCollectTitle.setText("");
            holder.iconCheck.setIconText("&#xe629;");
            Glide.with(context).clear(holder.imgCollectIcon1);
            Glide.with(context).clear(holder.imgCollectIcon2);
            Glide.with(context).clear(holder.imgCollectIcon3);
            return;
        }

        // Final copy so the click listener can capture the collection.
        final BrainMusicCollect collect1 = collect;

        // Expects at least three models, one per thumbnail slot.
        MusicPlusBrainListModel model1 = collect.getModels().get(0);
        MusicPlusBrainListModel model2 = collect.getModels().get(1);
        MusicPlusBrainListModel model3 = collect.getModels().get(2);

        // Each image is requested at 60 by 60 pixels, with the fallback drawable as placeholder.
        Glide.with(context).load(model1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon1);
        Glide.with(context).load(model2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon2);
        Glide.with(context).load(model3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(holder.imgCollectIcon3);

        // An empty or null description falls back to the default title string.
        holder.tvCollectTitle.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? context.getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
        // The icon glyph follows the stored check flag, so a recycled row shows the right state.
        holder.iconCheck.setIconText(collect.isCheck() ? "&#xe62a;" : "&#xe629;");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking is always allowed; only a new check is refused once the cap is
                // reached.
                if (!collect1.isCheck() && isCheckCountMax()) {
                    Utils.showToast(context, "氛围组合已达30个上限，无法添加");
                } else {
                    collect1.setCheck(!collect1.isCheck());

                    if (onClickCheckChangeListener != null) {
                        onClickCheckChangeListener.onCheckChange();
                    }

                    // Redraws only this row's icon instead of notifying the adapter.
                    holder.iconCheck.setIconText(collect1.isCheck() ? "&#xe62a;" : "&#xe629;");
                }

            }
        });
    }

    public void setMAX_COUNT(int MAX_COUNT) {
        this.MAX_COUNT = MAX_COUNT;
    }

    /**
     * Counts checked collections and stops early at the cap. With MAX_COUNT 30 it returns true on
     * the 30th checked item it finds, so a tap on an unchecked row is refused when 30 are already
     * checked.
     */
    private boolean isCheckCountMax() {
        if (MAX_COUNT == 0)
            return true;
        int count = 0;
        for (BrainMusicCollect collect : data) {
            if (collect.isCheck()) {
                count = count + 1;

                if (count == MAX_COUNT)
                    return true;
            }
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are filled by the generated view binder when ButterKnife.bind runs in the
     * constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon_check)
        IconTextView iconCheck;
        @Bind(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @Bind(R.id.img_collect_icon1)
        ImageView imgCollectIcon1;
        @Bind(R.id.img_collect_icon2)
        ImageView imgCollectIcon2;
        @Bind(R.id.img_collect_icon3)
        ImageView imgCollectIcon3;

        public MyHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after each accepted toggle, once the flag has changed.
     */
    public interface OnChechChangeListener {
        void onCheckChange();
    }
}
