/*
 * Shows recommended point-exchange gifts as RecyclerView rows, each MyHolder filling its views
 * through ButterKnife.bind. onBindViewHolder takes icon, title and button label from the gift's
 * detail when it has one, and otherwise from the gift's own icon and name. A type-4 gift with zero
 * stock is then labelled sold out. A row click opens the content route for items that are already
 * unlocked, or that have a detail when the member's isVip is true. Any other click goes to the
 * ExchangeListener set through setListener.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.PointCenterData;

import java.util.List;

public class PointExchangeRecommendAdapter extends RecyclerView.Adapter<PointExchangeRecommendAdapter.MyHolder> {
    private Context context;
    private List<PointCenterData.GiftListBean> data;
    /**
     * Uses the listener type declared in PointExchangeAdapter. It stays null until setListener is
     * called, and clicks that reach the exchange step then do nothing.
     */
    private PointExchangeAdapter.ExchangeListener listener;

    public PointExchangeRecommendAdapter(Context context, List<PointCenterData.GiftListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setListener(PointExchangeAdapter.ExchangeListener listener) {
        this.listener = listener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvPoint;
        TextView tvExchangeGo;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_point_center_exchange_recommand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Only the first row gets a left padding of dimen50px. The other rows are set back to 0
        // because a recycled holder may have been bound to position 0 before.
        holder.itemView.setPadding(position == 0 ? context.getResources().getDimensionPixelSize(R.dimen.dimen50px) : 0, 0, 0, 0);
        // The count is followed by the points word, so gift_point 200 shows "200 积分".
        holder.tvPoint.setText(String.valueOf(data.get(position).getGift_point()) + " 积分");
        if (data.get(position).getGift_detail() != null) {
            Glide.with(context)
                    .load(data.get(position).getGift_detail().getResurl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .transform(new RoundedTransform(context, 5)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imgIcon);
            // If the member lookup or isVip throws, the catch logs it and falls back to the
            // unlock-based label, so the button still gets text.
            try {
                // A member whose isVip is true sees "已拥有" (owned) on every gift that has a detail,
                // whether or not it is unlocked.
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    holder.tvExchangeGo.setText("已拥有");
                } else {
                    holder.tvExchangeGo.setText(data.get(position).getGift_detail().isUnlock() ? "已拥有" : "立即兑换");
                }
            }catch (Exception e){
                e.printStackTrace();
                holder.tvExchangeGo.setText(data.get(position).getGift_detail().isUnlock() ? "已拥有" : "立即兑换");
            }
            holder.tvTitle.setText(data.get(position).getGift_detail().getMusicdesc());
        } else {
            // Without a detail the row uses the gift icon and name, and it always offers "立即兑换"
            // (exchange now).
            Glide.with(context)
                    .load(data.get(position).getGift_icon())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .transform(new RoundedTransform(context, 5)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imgIcon);
            holder.tvTitle.setText(data.get(position).getGift_name());
            holder.tvExchangeGo.setText("立即兑换");
        }

        // This runs after the labels are set, so it overrides them. For example, a type-4 gift
        // with stock 0 shows "已售罄" (sold out) even if the earlier branch chose "已拥有".
        if (data.get(position).getGift_type() == 4 && data.get(position).getGift_stk() == 0) {
            holder.tvExchangeGo.setText("已售罄");
        }


        // The click handler captures the position passed to this bind and reads data at that index
        // when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlocked items never reach the exchange listener. Only func_type 4 navigates;
                // any other func_type makes the click do nothing.
                if (data.get(position).getGift_detail() != null && data.get(position).getGift_detail().isUnlock()) {
                    if (data.get(position).getGift_detail().getFunc_type() == 4) {
                        // A positive id opens the single item detail with voice_id. An id of 0 or
                        // less opens the course list for category_id instead.
                        if (data.get(position).getGift_detail().getId()>0){
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                    .withLong("voice_id",data.get(position).getGift_detail().getId())
                                    .navigation();
                        }else {
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                                    .withLong("category_id",data.get(position).getGift_detail().getCategory_id())
                                    .navigation();
                        }

                    }
                    return;
                }else {
                    // This VIP path uses the same routing as the unlocked one. If the member
                    // lookup throws, the exception is logged and the click falls through to the
                    // exchange listener.
                    try {
                        if (data.get(position).getGift_detail() != null && BaseApplicationLike.getInstance().getMember().isVip()){
                            if (data.get(position).getGift_detail().getFunc_type() == 4) {
                                if (data.get(position).getGift_detail().getId()>0){
                                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                            .withLong("voice_id",data.get(position).getGift_detail().getId())
                                            .navigation();
                                }else {
                                    ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                                            .withLong("category_id",data.get(position).getGift_detail().getCategory_id())
                                            .navigation();
                                }

                            }
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Reached only for a locked item that either has no detail or belongs to a member
                // whose isVip is false.
                if (listener != null) {
                    listener.doExchange(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so data must not be null.
        return data.size();
    }
}
