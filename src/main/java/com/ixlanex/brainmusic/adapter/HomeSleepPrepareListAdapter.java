/*
 * Shows sleep preparation entries as RecyclerView rows with an icon, a title, a five-icon
 * difficulty scale and a VIP or unlock label, and handles taps on them. onBindViewHolder reads the
 * SleepPrepareModel at the row's position, dims difficulty icons through setDifficult and picks
 * the label from the coin and authorization flags. A tap either opens PayGoodsDialog, whose
 * success posts a reload message on OttoBus, or starts SleepPrepareRunActivity with the entry
 * serialized as JSON. The stored activity serves as the context for inflation, image loading, the
 * dialog and the activity start.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.ui.activity.SleepPrepareRunActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeSleepPrepareListAdapter extends RecyclerView.Adapter<HomeSleepPrepareListAdapter.MyViewHolder> {

    private List<SleepPrepareModel> data;
    private Activity context;

    /**
     * The fragment's host activity becomes the context, so the fragment must be attached when this
     * runs.
     */
    public HomeSleepPrepareListAdapter(Fragment activity, List<SleepPrepareModel> data) {
        this(activity.getActivity(), data);
    }

    public HomeSleepPrepareListAdapter(Activity context, List<SleepPrepareModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_sleep_prepare, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(data.get(position).getPrepare_icon())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.imgSleepPrepare);
        holder.tvSleepPrepareTitle.setText(data.get(position).getPrepare_title());
        // The icons are ordered so that index 0 is the first difficulty step, and setDifficult
        // lights the first level of them.
        IconTextView[] imgs = new IconTextView[]{holder.imgDifficult1, holder.imgDifficult2, holder.imgDifficult3, holder.imgDifficult4, holder.imgDifficult5};
        setDifficult(imgs, data.get(position).getPrepare_difficult());
        // Both labels are set in every branch so a recycled row keeps neither from its previous
        // item. A needcoin of 1 with a single_auth of 1 shows the unlock label. A needcoin of 1
        // with any other single_auth shows the VIP label. Any other needcoin hides both.
        if (data.get(position).getNeedcoin() == 1) {
            if (data.get(position).getSingle_auth() == 1) {
                holder.tvUnlock.setVisibility(View.VISIBLE);
                holder.tvIconVip.setVisibility(View.GONE);
            } else {
                holder.tvUnlock.setVisibility(View.GONE);
                holder.tvIconVip.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvIconVip.setVisibility(View.GONE);
            holder.tvUnlock.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null prepare_breath leads to the purchase dialog instead of the run
                // screen.
                if (TextUtils.isEmpty(data.get(position).getPrepare_breath())) {
                    new PayGoodsDialog(context, context, 0, data.get(position).getPrepare_icon(), data.get(position).getPrepare_title(), data.get(position).getPrice(), data.get(position).getPrice_origin(),
                            String.valueOf(data.get(position).getFunc_type()), String.valueOf(data.get(position).getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                        @Override
                        public void unlockSuccess() {
                            // Posts a plain string event so that any subscriber on the shared bus
                            // learns the list should reload.
                            OttoBus.getInstance().post("reloadSleepPrepareList");
                        }
                    }).show();
                } else {
                    // Packs only this entry into a one-element list, serializes it with fastjson
                    // under sleep.prepare.ids and marks the start with type 1.
                    List<SleepPrepareItem> items = new ArrayList<>();
                    items.add(new SleepPrepareItem(data.get(position).getPrepare_id(), 10, data.get(position).getPrepare_icon()));
                    context.startActivity(new Intent(context, SleepPrepareRunActivity.class)
                            .putExtra("sleep.prepare.ids", JSON.toJSONString(items)).putExtra("type", 1));
                }
            }
        });
    }

    /**
     * Icons below level get full opacity and the rest get 0.3. Level 3 lights icons 0 to 2 and
     * dims 3 and 4, level 0 or less dims all five, and level 5 or more lights all of them.
     */
    private void setDifficult(IconTextView[] imgs, int level) {
        for (int i = 0; i < imgs.length; i++) {
            if (i < level)
                imgs[i].setAlpha(1.0f);
            else
                imgs[i].setAlpha(0.3f);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgSleepPrepare;
        TextView tvSleepPrepareTitle;
        IconTextView imgDifficult1;
        IconTextView imgDifficult2;
        IconTextView imgDifficult3;
        IconTextView imgDifficult4;
        IconTextView imgDifficult5;
        RoundCornerRelativeLayout layoutBg;
        TextView tvIconVip;
        TextView tvUnlock;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
