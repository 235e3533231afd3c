/*
 * Lists point history records and picks a row style by which id is positive, checking gift, then
 * task, then sign-in. Gift rows show the record's count in red, while task and sign-in rows show
 * it with a plus sign in blue. Every row then gets its date. Rows whose gift has type 4 also show
 * an order link and a shipping status, and a cancelled order with a positive count is shown as a
 * point refund.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.ixlanex.brainmusic.model.PointRecord;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicAllActivity;
import com.ixlanex.brainmusic.ui.activity.OrdersDetailActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class PointRecordAdapter extends RecyclerView.Adapter<PointRecordAdapter.MyHolder> {
    /**
     * These three values are compared with getStatus of the record's order info in
     * onBindViewHolder.
     */
    public static final int HAS_DELIVERED = 2;//已发货
    public static final int WAIT_DELIVERED = 1;//待发货
    public static final int UNDO_DELIVERED = 3;//已撤销

    private Context context;
    private List<PointRecord> data;
    /**
     * One formatter is shared by all rows and is only called from onBindViewHolder.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public PointRecordAdapter(Context context, List<PointRecord> data) {
        this.context = context;
        this.data = data;
    }


    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgRecordIcon;
        TextView tvRecordTitle;
        TextView tvRecordPoint;
        TextView tvRecordDate;
        TextView tvGoodState;
        TextView tvShowOrder;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_point_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        // Cleared first because a recycled holder may still carry the click listener of an earlier
        // gift row. Only gift rows with a detail set a new one.
        holder.itemView.setOnClickListener(null);
        if (data.get(position).getPoint_gift_id() > 0) {
            // A gift with a detail takes its icon from resurl and its title from musicdesc, and
            // the row click routes by the detail's func_type.
            if (data.get(position).getPoint_gift_info().getGift_detail() != null){
                Glide.with(context)
                        .load(data.get(position).getPoint_gift_info().getGift_detail().getResurl())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(new RoundedTransform(context, 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.imgRecordIcon);
                holder.tvRecordTitle.setText(data.get(position).getPoint_gift_info().getGift_detail().getMusicdesc());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The four checks are separate ifs, each passing func_id as the target id.
                        // A func_type other than 2, 12, 19 or 4 makes the click do nothing.
                        if (data.get(position).getPoint_gift_info().getGift_detail().getFunc_type() == 2){
                            ARouter.getInstance().build("/sleeplist/whitenoise")
                                    .withInt("tag_id", 1)
                                    .withLong("noise_id", data.get(position).getPoint_gift_info().getGift_detail().getFunc_id())
                                    .navigation();
                        }
                        if (data.get(position).getPoint_gift_info().getGift_detail().getFunc_type() == 12){
                            // Alarm content is opened with an explicit Intent on the adapter's
                            // context, not through a route.
                            context.startActivity(new Intent(context, AlarmSelectMusicAllActivity.class)
                                    .putExtra("alarm_id", data.get(position).getPoint_gift_info().getGift_detail().getFunc_id()));
                        }
                        if (data.get(position).getPoint_gift_info().getGift_detail().getFunc_type() == 19){
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                                    .withLong("category_id",data.get(position).getPoint_gift_info().getGift_detail().getFunc_id())
                                    .navigation();
                        }
                        if (data.get(position).getPoint_gift_info().getGift_detail().getFunc_type() == 4) {
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                    .withLong("voice_id", data.get(position).getPoint_gift_info().getGift_detail().getFunc_id())
                                    .navigation();
                        }
                    }
                });
                // The record's point_count is shown as-is, with no sign.
                holder.tvRecordPoint.setText(String.valueOf(data.get(position).getPoint_count()));
            }else if (data.get(position).getPoint_encourage_video_info() != null){
                Glide.with(context)
                        .load(data.get(position).getPoint_encourage_video_info().getIcon())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.imgRecordIcon);
                holder.tvRecordTitle.setText(data.get(position).getPoint_encourage_video_info().getTitle());
                // When gift_point is nonzero the record's count is shown. Only when gift_point is
                // zero is gift_point itself shown, so such a row reads "0".
                if (data.get(position).getPoint_gift_info().getGift_point() != 0) {
                    holder.tvRecordPoint.setText(String.valueOf(data.get(position).getPoint_count()));
                } else {
                    holder.tvRecordPoint.setText(String.valueOf(data.get(position).getPoint_gift_info().getGift_point()));
                }
            }
            else {
                Glide.with(context)
                        .load(data.get(position).getPoint_gift_info().getGift_icon())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.imgRecordIcon);
                holder.tvRecordTitle.setText(data.get(position).getPoint_gift_info().getGift_name());
                if (data.get(position).getPoint_gift_info().getGift_point() != 0) {
                    holder.tvRecordPoint.setText(String.valueOf(data.get(position).getPoint_count()));
                } else {
                    holder.tvRecordPoint.setText(String.valueOf(data.get(position).getPoint_gift_info().getGift_point()));
                }
            }
            // This red colour applies to all three gift-row cases above.
            holder.tvRecordPoint.setTextColor(Color.parseColor("#FFFF5F5F"));
        } else if (data.get(position).getPoint_task_id() > 0) {
            // Task rows take their title and icon from the task info. A count of 20 shows "+20" in
            // blue.
            holder.tvRecordTitle.setText(data.get(position).getPoint_task_info().getTask_name());
            Glide.with(context)
                    .load(data.get(position).getPoint_task_info().getTask_icon())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imgRecordIcon);
            holder.tvRecordPoint.setText("+" + data.get(position).getPoint_count());
            holder.tvRecordPoint.setTextColor(Color.parseColor("#FF3FA8F4"));
        } else if (data.get(position).getPoint_sign_id() > 0) {
            holder.tvRecordTitle.setText(data.get(position).getPoint_sign_name());
            // Sign-in rows load a bundled image instead of a URL and use the record's sign name as
            // the title.
            Glide.with(context)
                    .load(R.mipmap.fenroren_score_img_window_sign)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imgRecordIcon);
            holder.tvRecordPoint.setText("+" + data.get(position).getPoint_count());
            holder.tvRecordPoint.setTextColor(Color.parseColor("#FF3FA8F4"));
        }
        // created_at is in seconds. The 1000L makes the product a long, so a value above about
        // 2,147,483 seconds does not overflow when it is turned into milliseconds.
        holder.tvRecordDate.setText(dateFormat.format(data.get(position).getCreated_at() * 1000L));
        // Both views are hidden on every bind so that a recycled holder does not keep the order
        // views of an earlier type-4 row.
        holder.tvShowOrder.setVisibility(View.GONE);
        holder.tvGoodState.setVisibility(View.GONE);
        // Type-4 gift records are expected to carry order info, because both the link and the
        // status read getPoint_ik_order_info.
        if (data.get(holder.getAdapterPosition()).getPoint_gift_info() != null && data.get(holder.getAdapterPosition()).getPoint_gift_info().getGift_type() == 4) {
            holder.tvShowOrder.setVisibility(View.VISIBLE);
            // The lambda reads getAdapterPosition when clicked, so it opens the order of the row's
            // position at click time.
            holder.tvShowOrder.setOnClickListener(view -> holder.itemView.getContext()
                    .startActivity(new Intent(context, OrdersDetailActivity.class)
                            .putExtra("ik_order_id", data.get(holder.getAdapterPosition()).getPoint_ik_order_info().getIk_order_id())));
            holder.tvGoodState.setVisibility(View.VISIBLE);
            // This replaces the title set earlier with a points-exchange prefix followed by the
            // gift name.
            holder.tvRecordTitle.setText("积分兑换 - " + data.get(position).getPoint_gift_info().getGift_name());
            // A status other than 1, 2 or 3 matches no case and leaves the state text as it was.
            switch (data.get(holder.getAdapterPosition()).getPoint_ik_order_info().getStatus()) {
                case WAIT_DELIVERED://待发货
                    holder.tvGoodState.setText("待发货");
                    break;
                case HAS_DELIVERED://已发货
                    holder.tvGoodState.setText("已发货");
                    break;
                case UNDO_DELIVERED://已撤销
                    holder.tvGoodState.setText("已撤销");
                    // A cancelled record with a positive count is the refund entry. It hides the
                    // order views, shows e.g. "+50" in blue, is retitled as a refund, and uses the
                    // sign-in image. With a count of 0 or less it stays an order row marked "已撤销"
                    // (cancelled).
                    if (data.get(position).getPoint_count() > 0){
                        //重置积分数据
                        holder.tvGoodState.setVisibility(View.GONE);
                        holder.tvShowOrder.setVisibility(View.GONE);
                        holder.tvRecordPoint.setText("+" + data.get(position).getPoint_count());
                        holder.tvRecordPoint.setTextColor(Color.parseColor("#FF3FA8F4"));
                        holder.tvRecordTitle.setText("积分返还 - " + data.get(position).getPoint_gift_info().getGift_name());
                        Glide.with(context)
                                .load(R.mipmap.fenroren_score_img_window_sign)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.imgRecordIcon);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the record list size, so data must not be null.
        return data.size();
    }
}
