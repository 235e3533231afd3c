/*
 * Shows senior VIP entries, each with a rounded image, a title and a subtitle, and routes a tap
 * either to the in-app web view or to an in-app target built from link metadata. The list starts
 * empty and is replaced as a whole by setSeniorVipModels. Whether the device is a fold device is
 * read once, on the first holder creation. That cached result then decides on each bind whether
 * the first row gets a leading inset.
 */
package com.ixlanex.brainmusic.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.SeniorVipModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class SeniorVipAdapter extends RecyclerView.Adapter<SeniorVipAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<SeniorVipModel> mSeniorVipModels = new ArrayList<>();
    /**
     * A Boolean, not a boolean, so that null can mean "not read yet"; it stays null until the
     * first onCreateViewHolder.
     */
    private Boolean isFold;

    public void setSeniorVipModels(List<SeniorVipModel> seniorVipModels) {
        mSeniorVipModels = seniorVipModels;
        // Redraws the whole list, since no per-item change is known.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Computed here because a Context is first available here. Every later holder reuses the
        // cached value, and onBindViewHolder depends on it being set before the first bind.
        if (isFold == null) {
            isFold = ExtensionCommon.isFoldDevice(parent.getContext());
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_senior_vip, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (!isFold) {
            // On non-fold devices the first row gets 20dp of left padding and every other row 0dp.
            // The explicit 0 clears padding that a recycled first-row holder would otherwise keep.
            // Fold devices keep the layout's own padding.
            holder.itemView.setPadding(ConverUtils.dp2px(position == 0 ? 20 : 0), 0, 0, 0);
        }
        holder.tvTitleName.setText(mSeniorVipModels.get(position).getName());
        holder.tvSubTitleName.setText(mSeniorVipModels.get(position).getSubtitle());
        ImgUtils.loadRound(holder.itemView.getContext(), holder.iconImageView, 8, mSeniorVipModels.get(position).getImg());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link metadata takes priority whenever present. A plain link with no metadata
                // opens the web view route with that URL, and an item with neither does nothing on
                // tap.
                if (mSeniorVipModels.get(position).getLink_meta() == null && !TextUtils.isEmpty(mSeniorVipModels.get(position).getLink())) {
                    ARouter.getInstance().build("/web/webview")
                            .withString("webViewUrl", mSeniorVipModels.get(position).getLink())
                            .navigation();
                } else if (mSeniorVipModels.get(position).getLink_meta() != null) {
                    MessageMetaData bean = new MessageMetaData();
                    // The metadata code is a string that must parse as a decimal integer, or
                    // Integer.parseInt throws NumberFormatException inside the click handler.
                    bean.setCode(Integer.parseInt(mSeniorVipModels.get(position).getLink_meta().getCode()));
                    bean.setVoice_id(mSeniorVipModels.get(position).getLink_meta().getVoice_id());
                    bean.setStar_id(mSeniorVipModels.get(position).getLink_meta().getStar_id());
                    bean.setCategory_id(mSeniorVipModels.get(position).getLink_meta().getCategory_id());
                    bean.setArticle_id(mSeniorVipModels.get(position).getLink_meta().getArticle_id());
                    bean.setTopic_id(mSeniorVipModels.get(position).getLink_meta().getTopic_id());
                    bean.setChoice_id(mSeniorVipModels.get(position).getLink_meta().getChoice_id());
                    bean.setBroadcast_id(mSeniorVipModels.get(position).getLink_meta().getBroadcast_id());
                    bean.setTag_id(mSeniorVipModels.get(position).getLink_meta().getTag_id());
                    bean.setPrepare_id(mSeniorVipModels.get(position).getLink_meta().getPrepare_id());
                    // The item's plain link is carried along as activity_link, next to the
                    // metadata ids.
                    bean.setActivity_link(mSeniorVipModels.get(position).getLink());
                    AppJumpUtils.jump(holder.itemView.getContext(), bean, false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSeniorVipModels.size();
    }

    /**
     * Fields are package-visible and filled by ButterKnife.bind through the matching ViewBinder.
     */
    final class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImageView;
        TextView tvTitleName;
        TextView tvSubTitleName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
