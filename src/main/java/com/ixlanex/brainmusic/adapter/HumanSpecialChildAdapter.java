/*
 * Shows a list of HumanListModel tracks as numbered rows, each with a title, an optional badge and
 * a lock icon whose glyph and color depend on the track's vip and single-purchase flags. Tapping a
 * row posts a HumanSpecialChildClickModel for that track to the Otto event bus, so subscribers
 * elsewhere decide what happens. The id passed in is stored and only exposed through getId.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanSpecialChildClickModel;

import io.realm.RealmList;

public class HumanSpecialChildAdapter extends RecyclerView.Adapter<HumanSpecialChildAdapter.MyHolder> {

    private Context context;
    private RealmList<HumanListModel> data;
    /**
     * Stored as given and returned by getId. Binding does not use it.
     */
    private int id;

    public HumanSpecialChildAdapter(Context context, RealmList<HumanListModel> data, int id) {
        this.context = context;
        this.data = data;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public HumanSpecialChildAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_human_special_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Numbering is one-based, so the first track shows "1".
        holder.tvPosition.setText(String.valueOf(position + 1));
        holder.tvTitle.setText(data.get(position).getMusicdesc());
        HumanListModel model = data.get(position);
        // TextUtils.isEmpty treats null as empty, so a missing badge also hides the tag view.
        if(TextUtils.isEmpty(model.getBadge_text())){
            holder.tvHumanRecommendTag.setVisibility(View.GONE);
        }else{
            holder.tvHumanRecommendTag.setText(model.getBadge_text());
            holder.tvHumanRecommendTag.setVisibility(View.VISIBLE);
        }
        if(model.getNeedvip() == 1){//需要解锁或者单曲购买
            holder.iconUnlock.setVisibility(View.VISIBLE);
            if(model.getSingle_auth() == 1){//单曲购买
                // Each branch sets both the icon-font glyph and its color, so a recycled row never
                // keeps the other case's glyph or color.
                holder.iconUnlock.setText(Html.fromHtml("&#xe674;"));
                holder.iconUnlock.setTextColor(Color.parseColor("#FF3FA8F4"));
            }else{
                holder.iconUnlock.setText(Html.fromHtml("&#xe644;"));
                holder.iconUnlock.setTextColor(Color.parseColor("#FFE29539"));
            }
        }else {
            holder.iconUnlock.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the track at the position captured at bind time, read from
                // data when the row is tapped.
                OttoBus.getInstance().post(new HumanSpecialChildClickModel(data.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.icon_unlock)
        IconTextView iconUnlock;
        @Bind(R.id.tv_human_recommend_tag)
        TextView tvHumanRecommendTag;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
