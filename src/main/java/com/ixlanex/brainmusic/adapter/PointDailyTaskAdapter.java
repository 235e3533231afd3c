/*
 * Shows the list of point tasks in a RecyclerView, one row per task, and turns a row tap into that
 * task's next action. onBindViewHolder reads the task's completion flags to pick one of three row
 * states: completed, points ready to claim, or not done yet. Claiming is handed to the
 * OnClickReceiveListener given to the constructor, while a not-done row starts the screen for its
 * task id itself. The task list is kept by reference, so getItemCount and every bind read it
 * directly and a change to it shows only once the adapter is notified.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.PointCenterData;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity;

import java.util.List;

public class PointDailyTaskAdapter extends RecyclerView.Adapter<PointDailyTaskAdapter.MyHolder> {

    private Context context;
    /**
     * Task rows in display order, shared with the caller rather than copied.
     */
    private List<PointCenterData.TaskListBean> data;
    /**
     * May be null; the claim click checks for that and then does nothing.
     */
    private OnClickReceiveListener onClickReceiveListener;

    public PointDailyTaskAdapter(Context context, List<PointCenterData.TaskListBean> data, OnClickReceiveListener onClickReceiveListener) {
        this.context = context;
        this.data = data;
        this.onClickReceiveListener = onClickReceiveListener;
    }

    /**
     * Callback for tapping a row whose points are ready to claim; it receives that row's task.
     */
    public interface OnClickReceiveListener {
        public void onClickReceive(PointCenterData.TaskListBean data);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_point_task_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvPointTaskTitle.setText(data.get(position).getTask_name());
        // Example: a task_point of 10 shows as a plus sign, 10, then the points suffix.
        holder.tvPointTaskPoint.setText("+" + data.get(position).getTask_point() + "积分");
        // Glide loads the icon asynchronously into the recycled ImageView and cancels any earlier
        // load still targeting it.
        Glide.with(context).load(data.get(position).getTask_icon()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgPointTaskIcon);
        if (data.get(position).getTask_complete() == 1) {
            if (data.get(position).getTask_complete_detail().getComplete_task_status() == 1) {    //已完成
                holder.imgMissionComplete.setVisibility(View.VISIBLE);
                holder.tvPointTaskGet.setText("已完成");
                holder.tvPointTaskGet.setTextColor(Color.parseColor("#FF3FA8F4"));
                holder.imgPointTaskGet.setImageResource(R.mipmap.fenroren_score_icon_can_opened);
                holder.tvPointTaskGet.setBackgroundResource(R.drawable.shape_semi_round_point_task_complete);
                // completed tasks do nothing on click
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {    //领积分
                holder.imgMissionComplete.setVisibility(View.GONE);
                holder.tvPointTaskGet.setText("领积分");
                holder.tvPointTaskGet.setTextColor(Color.parseColor("#FFFFFF"));
                holder.imgPointTaskGet.setImageResource(R.mipmap.fenroren_common_img_catfeet);
                holder.tvPointTaskGet.setBackgroundResource(R.drawable.shape_semi_round_article_comment_send_button);
                // Only hands the row's task to the listener; the adapter itself changes no state
                // on this tap.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickReceiveListener != null) {
                            onClickReceiveListener.onClickReceive(data.get(position));
                        }
                    }
                });
            }
        } else {    //做任务
            holder.imgMissionComplete.setVisibility(View.GONE);
            holder.tvPointTaskGet.setText("做任务");
            holder.tvPointTaskGet.setTextColor(Color.parseColor("#FF57311E"));
            holder.imgPointTaskGet.setImageResource(R.mipmap.fenroren_score_icon_can);
            holder.tvPointTaskGet.setBackgroundResource(R.drawable.shape_semi_round_point_task_default);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Task ids map to destinations: 1 opens NewSleepRunActivity, 2 opens
                    // ArticleListV2Activity, 4 navigates by route with default_tag_id 2, and any
                    // other id only prints a message.
                    switch (data.get(position).getTask_id()){
                        case 1:     //做一次催眠
                            context.startActivity(new Intent(context, NewSleepRunActivity.class));
                            break;
                        case 2:     //阅读一篇文章
                            context.startActivity(new Intent(context, ArticleListV2Activity.class));
                            break;
                        case 4:
                            // Navigates by ARouter path rather than by class, passing tag id 2 as
                            // an int extra.
                            ARouter.getInstance().build("/sleeplist/aiol")
                                    .withInt("default_tag_id", 2)
                                    .navigation();
                            break;
                        default:
                            // An unmapped id is only printed to standard output, so the tap has no
                            // visible effect.
                            System.out.println("积分任务未加入ID:"+data.get(position).getTask_id());
                            break;
                    }
                }
            });
        }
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
        @Bind(R.id.img_point_task_icon)
        ImageView imgPointTaskIcon;
        @Bind(R.id.tv_point_task_title)
        TextView tvPointTaskTitle;
        @Bind(R.id.tv_point_task_point)
        TextView tvPointTaskPoint;
        @Bind(R.id.tv_point_task_get)
        TextView tvPointTaskGet;
        @Bind(R.id.img_point_task_get)
        ImageView imgPointTaskGet;
        @Bind(R.id.img_mission_complete)
        ImageView imgMissionComplete;

        public MyHolder(View itemView) {
            super(itemView);
            // Binds every @Bind field at once, and fails here if item_point_task_list lacks one of
            // the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
