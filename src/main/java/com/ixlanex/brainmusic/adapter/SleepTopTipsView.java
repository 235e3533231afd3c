/*
 * Shows a vertical stack of short text tips, newest on top. Ordinary tips vanish about three
 * seconds after being added, while the battery tip stays until it is removed. The view owns the
 * Tips list and hands that same list to MyAdapter, so every change is made to tipsList first and
 * then announced with notifyItemInserted or notifyItemRemoved. A self-reposting runnable on the
 * Handler polls the list every 200 ms and drops expired tips. addTips and removeBatteryTips cancel
 * it before editing and post it again afterwards, and release stops it.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

import java.util.ArrayList;
import java.util.List;

public class SleepTopTipsView extends RecyclerView {
    public final static int TYPE_BATTERY = 0;
    public final static int TYPE_NORMAL = 1;
    /**
     * Lifetime in ms of a TYPE_NORMAL tip, measured from its createTime.
     */
    private static final long DELAY_TIME = 3000L;
    private List<Tips> tipsList = new ArrayList<>();
    /**
     * Created on the thread that builds the view, so runnableCheck runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable runnableCheck = new Runnable() {
        @Override
        public void run() {
            // Walks from the end so that removing index i leaves the indices still to visit
            // unchanged. Example: a tip created at 10000 ms is kept at a check at 13000 (elapsed
            // 3000 is not over DELAY_TIME) and removed at the next check at 13200.
            for (int i = tipsList.size() - 1; i >= 0; i--) {
                // A createTime of -1 marks a battery tip, which never expires here.
                if (tipsList.get(i).getCreateTime() == -1) {
                    continue;
                }
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - tipsList.get(i).getCreateTime() > DELAY_TIME) {
                    tipsList.remove(i);
                    adapter.notifyItemRemoved(i);
                }
            }

            // Reposts itself, so polling continues until removeCallbacks runs in addTips,
            // removeBatteryTips or release.
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Built during field initialization, after the RecyclerView constructor has set the context;
     * it shares tipsList rather than a copy.
     */
    private MyAdapter adapter = new MyAdapter(getContext(), tipsList);

    public SleepTopTipsView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
        // Inserts and removals each animate over 1000 ms.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        setItemAnimator(itemAnimator);
    }

    public SleepTopTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        setItemAnimator(itemAnimator);
    }

    /**
     * Adds an expiring tip; an equal tip already shown is moved to the top with a fresh timestamp.
     */
    public void addTips(String tips) {
        addTips(tips, TYPE_NORMAL);
    }

    public void addBatteryTips() {
        addTips("电量低于40%，请及时充电", TYPE_BATTERY);
    }

    /**
     * Builds a probe Tips with the same type and text as addBatteryTips; since equals ignores
     * createTime, the probe matches the shown battery tip.
     */
    public void removeBatteryTips() {
        handler.removeCallbacks(runnableCheck);

        Tips tips = new Tips(TYPE_BATTERY, "电量低于40%，请及时充电", -1);
        for (int i = tipsList.size() - 1; i >= 0; i--) {
            if (tipsList.get(i).equals(tips)) {
                tipsList.remove(i);
                adapter.notifyItemRemoved(i);
            }
        }

        handler.post(runnableCheck);
    }

    /**
     * Cancelling the check first leaves exactly one scheduled run after the repost, however often
     * tips are added.
     */
    private void addTips(String tips, int type) {
        handler.removeCallbacks(runnableCheck);

        Tips t = null;
        if (type == TYPE_BATTERY) {
            t = new Tips(type, tips, -1);
        } else {
            t = new Tips(type, tips);
        }

        // Removes any earlier tip with the same type and text, so each distinct tip appears once.
        for (int i = tipsList.size() - 1; i >= 0; i--) {
            if (tipsList.get(i).equals(t)) {
                tipsList.remove(i);
                adapter.notifyItemRemoved(i);
            }
        }

        // New tips go to index 0, so the list stays newest first.
        tipsList.add(0, t);
        adapter.notifyItemInserted(0);

        handler.post(runnableCheck);
    }

    private static class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;
        private List<Tips> list;

        public MyAdapter(Context context, List<Tips> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_detect_tips_list, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.tvTips.setText(list.get(position).getTip());
            if (list.get(position).getType() == TYPE_BATTERY) {
                holder.tvTips.setTextColor(Color.parseColor("#FFFD5E5E"));
                holder.tvTips.setAlpha(1f);

                holder.imgBattery.setVisibility(VISIBLE);
            } else {
                holder.tvTips.setTextColor(Color.WHITE);
                holder.tvTips.setAlpha(0.8f);

                holder.imgBattery.setVisibility(GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgBattery;
        TextView tvTips;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the type, text and creation time of one tip; createTime is -1 for a battery tip and
     * the construction time in ms otherwise.
     */
    private static class Tips {
        private int type;
        private String tip;
        private long createTime;

        public Tips(int type, String tip) {
            this.type = type;
            this.tip = tip;
            this.createTime = System.currentTimeMillis();
        }

        public Tips(int type, String tip, long createTime) {
            this.type = type;
            this.tip = tip;
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            if (!(obj instanceof Tips)) {
                return false;
            }

            Tips compare = (Tips) obj;
            if (compare.tip.equals(tip) && compare.type == type) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Stops the polling loop; the list and the tips on screen are left as they are.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacks(runnableCheck);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
