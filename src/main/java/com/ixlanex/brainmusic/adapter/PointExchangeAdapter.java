/*
 * Shows the gifts that can be bought with points, one row per gift, and decides what tapping a row
 * does. Binding a row first sets a remark from the gift type, then an icon, a title and an action
 * button. The button's look depends on whether the gift has detail data, whether the member is VIP
 * and whether the gift is unlocked, and a type-4 gift with no stock finally overrides it. A tap on
 * an unlocked detail gift, or on any detail gift for a VIP member, opens its detail page when
 * func_type is 4; every other tap goes to the ExchangeListener set through setListener.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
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

public class PointExchangeAdapter extends RecyclerView.Adapter<PointExchangeAdapter.MyHolder> {

    private Context context;
    private List<PointCenterData.GiftListBean> data;
    /**
     * Set only through setListener, since neither constructor takes it, so exchange taps do
     * nothing until it is set.
     */
    private ExchangeListener listener;

    /**
     * Off by default; only the three-argument constructor can turn it on.
     */
    private boolean showDivider = false;

    public PointExchangeAdapter(Context context, List<PointCenterData.GiftListBean> data) {
        this.context = context;
        this.data = data;
    }

    public PointExchangeAdapter(Context context, List<PointCenterData.GiftListBean> data, boolean showDivider) {
        this.context = context;
        this.data = data;
        this.showDivider = showDivider;
    }

    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the tapped gift when it is neither unlocked nor covered by VIP.
     */
    public interface ExchangeListener {
        public void doExchange(PointCenterData.GiftListBean data);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_point_exchange_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Applies the adapter-wide flag on every bind, so each recycled row shows the divider
        // consistently.
        holder.divider.setVisibility(showDivider?View.VISIBLE:View.GONE);
        // Type 1 with a positive monthly limit shows that limit, type 4 shows its stock, and
        // anything else clears the text so a recycled row keeps no old remark. Example: type 1
        // with limit 0 reaches the last branch and shows nothing.
        if (data.get(position).getGift_type() == 1 && data.get(position).getGift_month_limit() > 0) {
            holder.tvRemark.setText("本月领取数：" + data.get(position).getGift_month_limit());
        }else if(data.get(position).getGift_type()==4){
            holder.tvRemark.setText("库存：" + data.get(position).getGift_stk());
        }else {
            holder.tvRemark.setText("");
        }
        // Gifts with detail data take their icon and title from the detail; the others use the
        // gift's own icon and name.
        if(data.get(position).getGift_detail()!=null){
            // The icon is centre-cropped and then rounded by RoundedTransform with an argument of
            // 5.
            Glide.with(context).load(data.get(position).getGift_detail().getResurl()).apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5))).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgExchangeIcon);
            data.get(position).getGift_detail().getResurl();
            //判断是否是vip
            try {
                // If the member lookup throws, the catch below applies the unlock-based look, so
                // the row is shown as for a non-VIP member.
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    holder.tvExchangeGo.setText("已拥有");
                    holder.tvExchangeGo.setTextColor(Color.parseColor("#FF3FA8F4"));
                    holder.tvExchangeGo.setBackgroundResource(R.drawable.shape_semi_round_point_task_complete);
                } else {
                    // An unlocked gift shows the owned label in the completed style, and a locked
                    // one shows the exchange label in white on the send-button background.
                    holder.tvExchangeGo.setText(data.get(position).getGift_detail().isUnlock() ? "已拥有" : "兑换");
                    holder.tvExchangeGo.setTextColor(data.get(position).getGift_detail().isUnlock() ? Color.parseColor("#FF3FA8F4") : Color.parseColor("#FFFFFFFF"));
                    holder.tvExchangeGo.setBackgroundResource(data.get(position).getGift_detail().isUnlock() ? R.drawable.shape_semi_round_point_task_complete : R.drawable.shape_semi_round_article_comment_send_button);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvExchangeGo.setText(data.get(position).getGift_detail().isUnlock() ? "已拥有" : "兑换");
                holder.tvExchangeGo.setTextColor(data.get(position).getGift_detail().isUnlock() ? Color.parseColor("#FF3FA8F4") : Color.parseColor("#FFFFFFFF"));
                holder.tvExchangeGo.setBackgroundResource(data.get(position).getGift_detail().isUnlock() ? R.drawable.shape_semi_round_point_task_complete : R.drawable.shape_semi_round_article_comment_send_button);
            }
            holder.tvExchangeTitle.setText(data.get(position).getGift_detail().getMusicdesc());

            data.get(position).getGift_detail().getMusicdesc();
        }else {
            // Without detail data the button always starts as a white exchange label, before the
            // sold-out check below.
            holder.tvExchangeGo.setTextColor(Color.parseColor("#FFFFFFFF"));
            Glide.with(context).load(data.get(position).getGift_icon()).apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5))).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgExchangeIcon);
            data.get(position).getGift_icon();
            holder.tvExchangeTitle.setText(data.get(position).getGift_name());
            data.get(position).getGift_name();
            holder.tvExchangeGo.setText("兑换");
            holder.tvExchangeGo.setBackgroundResource(R.drawable.shape_semi_round_article_comment_send_button);
        }
        //判断商城已售罄
        if(data.get(position).getGift_type()==4 && data.get(position).getGift_stk()==0){
            holder.tvExchangeGo.setText("已售罄");
            holder.tvExchangeGo.setTextColor(Color.parseColor("#FF3FA8F4"));
            holder.tvExchangeGo.setBackgroundResource(R.drawable.shape_semi_round_point_task_complete);
        }
        // Checks run in order: unlocked detail gift, then detail gift for a VIP member, then the
        // listener. The first two return early and navigate only when func_type is 4, so any other
        // unlocked or VIP gift does nothing on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).getGift_detail() != null && data.get(position).getGift_detail().isUnlock()) {     //去使用
                    if(data.get(position).getGift_detail().getFunc_type()==4) {
                        // Opens the detail page by route, passing the detail's id as the long
                        // extra voice_id.
                        ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                .withLong("voice_id", data.get(position).getGift_detail().getId())
                                .navigation();
                    }
                    return;
                }
                // When the member lookup throws, the exception is printed and the tap falls
                // through to the exchange listener.
                try {
                    if (data.get(position).getGift_detail() != null && BaseApplicationLike.getInstance().getMember().isVip()) {     //判断是否是vip
                        if(data.get(position).getGift_detail().getFunc_type()==4) {
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                    .withLong("voice_id", data.get(position).getGift_detail().getId())
                                    .navigation();
                        }
                        return;
                    }
                }catch (Exception e1){
                    e1.printStackTrace();
                }
                // Reached by locked gifts for non-VIP members, by gifts without detail data, and
                // when the VIP check throws.
                if (listener != null) {     //去兑换
                    listener.doExchange(data.get(position));
                }
            }
        });
        // Set on every bind in both branches; example: a gift_point of 200 shows 200, a space,
        // then the points suffix.
        holder.tvExchangePoint.setText(data.get(position).getGift_point() + " 积分");
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the constructor needs a non-null list; an empty list
        // shows no rows.
        return data.size();
    }

    /**
     * Holds one row's views, which ButterKnife fills through the generated view binder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_exchange_icon)
        ImageView imgExchangeIcon;
        @Bind(R.id.tv_exchange_title)
        TextView tvExchangeTitle;
        @Bind(R.id.tv_exchange_point)
        TextView tvExchangePoint;
        @Bind(R.id.tv_exchange_go)
        TextView tvExchangeGo;
        @Bind(R.id.tv_remark)
        TextView tvRemark;
        @Bind(R.id.divider)
        View divider;

        public MyHolder(View itemView) {
            super(itemView);
            // Binds every @Bind field at once, and fails here if item_point_exchange_list lacks
            // one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
