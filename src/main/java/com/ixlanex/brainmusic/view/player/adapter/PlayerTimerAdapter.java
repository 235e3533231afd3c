/*
 * Shows six fixed timer choices: off, 5, 25, 45 and 60 minutes, and a custom entry. The row
 * position alone decides each label, the minute value it reports, and whether its check mark
 * shows, by comparing against setTime. Taps on rows 0 to 4 hand a minute count to
 * OnClickTimerListener, while row 5 opens PlayerTimerDialog. onSetTime and setTime feed the
 * current selection and the custom row's text back in.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.player.PlayerTimerDialog;

public class PlayerTimerAdapter extends RecyclerView.Adapter<PlayerTimerAdapter.MyHolder> {

    private OnClickTimerListener listener;
    private Context context;
    /**
     * Selected minutes. Zero or less means off, and any positive value other than 5, 25, 45 or 60
     * counts as custom; the default of 0 marks row 0.
     */
    private int setTime;
    /**
     * Text for the custom row, shown only while setTime holds a custom value.
     */
    private String time;

    public PlayerTimerAdapter(Context context, OnClickTimerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_player_timer,parent,false));
    }

    public void setTime(String time) {
        this.time = time;
        // Only row 5 shows this text, so just that row is redrawn.
        notifyItemChanged(5);
    }

    public void onSetTime(int time){
        // Redraws only on a real change; all rows are refreshed because the check mark may move
        // between any two rows.
        if (setTime!=time){
            setTime=time;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Cleared first so a recycled holder never keeps the custom text on a fixed row.
        holder.tvTime.setText("");
        switch (position){
            case 0:
                holder.tvTitle.setText("不开启");
                // Row 0 is checked for any setTime of zero or below, negatives included.
                holder.iconSelect.setVisibility(setTime>0?View.GONE:View.VISIBLE);
                break;
            case 1:
                holder.tvTitle.setText("5分钟");
                holder.iconSelect.setVisibility(setTime==5?View.VISIBLE:View.GONE);
                break;
            case 2:
                holder.tvTitle.setText("25分钟");
                holder.iconSelect.setVisibility(setTime==25?View.VISIBLE:View.GONE);
                break;
            case 3:
                holder.tvTitle.setText("45分钟");
                holder.iconSelect.setVisibility(setTime==45?View.VISIBLE:View.GONE);
                break;
            case 4:
                holder.tvTitle.setText("60分钟");
                holder.iconSelect.setVisibility(setTime==60?View.VISIBLE:View.GONE);
                break;
            case 5:
                // Checked exactly when no other row is; for example setTime 30 shows it, and
                // setTime 25 hides it.
                holder.iconSelect.setVisibility(setTime<=0||setTime==5||setTime==25||setTime==45||setTime==60?View.GONE:View.VISIBLE);
                holder.tvTitle.setText("自定义");
                // The text appears only when it is non-empty and setTime is custom; a non-empty
                // time with setTime 25 still shows an empty label.
                if (!TextUtils.isEmpty(time)) {
                    if (setTime > 0 && setTime != 5 && setTime != 25 && setTime != 45 && setTime != 60)
                        holder.tvTime.setText(time);
                    else
                        holder.tvTime.setText("");
                }
                else
                    holder.tvTime.setText("");
                break;

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the minutes written in the row's label, with 0 meaning off; listener
                // must be non-null or a tap throws.
                switch (position){
                    case 0:
                        listener.onClickTime(0);
                        break;
                    case 1:
                        listener.onClickTime(5);
                        break;
                    case 2:
                        listener.onClickTime(25);
                        break;
                    case 3:
                        listener.onClickTime(45);
                        break;
                    case 4:
                        listener.onClickTime(60);
                        break;
                    case 5:
                        // The custom row reports nothing to the listener here, and each tap builds
                        // a new dialog.
                        new PlayerTimerDialog(context).show();
                        break;

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Kept at six to match the switch cases in onBindViewHolder; a position above 5 would
        // match no case in either switch.
        return 6;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvTime;
        IconTextView iconSelect;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClickTimerListener{
        /**
         * type carries minutes: 0, 5, 25, 45 or 60.
         */
        void onClickTime(int type);
    }


}
