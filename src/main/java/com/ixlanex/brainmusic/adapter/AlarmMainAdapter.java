/*
 * Shows a RealmList of AlarmRealm entries as a RecyclerView list, one row per alarm with its time,
 * repeat days, label and an enable switch. Rows do not change alarms themselves: toggling a switch
 * posts an AlarmSwitchChange and tapping a row posts an AlarmEdit on OttoBus, each carrying the
 * alarm's id, and subscribers elsewhere act on them. The first time any switch is turned on, a
 * shared-preferences flag triggers a one-off dialog that can open BackPermissionActivity.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmEdit;
import com.priteza.fenroren.library.model.AlarmSwitchChange;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;
import com.ixlanex.brainmusic.view.GeneralImageDialog;

import io.realm.RealmList;

public class AlarmMainAdapter extends RecyclerView.Adapter<AlarmMainAdapter.MyHolder> {

    private Context context;
    /**
     * Stored by reference and read on every bind and count, so its current size sets getItemCount.
     */
    private RealmList<AlarmRealm> alarmList;
    /**
     * Passed unchanged into every AlarmEdit posted by a row tap; nothing else here reads it.
     */
    private int target;

    private String[] defaultLabels;

    public AlarmMainAdapter(Context context, RealmList<AlarmRealm> alarmList, int target) {
        this.context = context;
        this.alarmList = alarmList;
        this.target = target;
        // Fallback labels for rows 0 to 2, resolved once from resources here instead of on every
        // bind.
        defaultLabels = new String[]{
                context.getResources().getString(R.string.str_alarm1)
                ,context.getResources().getString(R.string.str_alarm2)
                ,context.getResources().getString(R.string.str_alarm3)
        };
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm_main,parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Left padding is dimen50px on the first row and dimen30px on all others; right padding is
        // dimen30px only on the last row. With three alarms, row 0 gets left dimen50px and right
        // 0, and row 2 gets dimen30px on both sides. A single row gets both the first-row left and
        // the last-row right padding.
        holder.itemView.setPadding(
                position == 0
                        ? context.getResources().getDimensionPixelSize(R.dimen.dimen50px)
                            : context.getResources().getDimensionPixelSize(R.dimen.dimen30px)
                ,0
                ,position == alarmList.size() -1
                        ? context.getResources().getDimensionPixelSize(R.dimen.dimen30px)
                        : 0
                ,0);
        holder.tvAlarmTime.setText(alarmList.get(position).getTimeString2());
        holder.tvAlarmRepeat.setText(alarmList.get(position).getRepeatDays());
        // Only the first three rows have a default label. A non-empty user tag wins over the default for
        // that index.
        if(position < defaultLabels.length) {
            holder.tvAlarmTag.setText(TextUtils.isEmpty(alarmList.get(position).getUserTag()) ? defaultLabels[position] : alarmList.get(position).getUserTag());
        } else {
            // From index 3 on, the user tag is shown as is, even when empty.
            holder.tvAlarmTag.setText(alarmList.get(position).getUserTag());
        }
        // The listener is removed before setChecked so restoring a recycled row's state does not
        // fire the old listener and post a spurious AlarmSwitchChange.
        holder.switchAlarmEnable.setOnCheckedChangeListener(null);
        holder.switchAlarmEnable.setChecked(alarmList.get(position).isEnable());
        holder.switchAlarmEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag defaults to true, so the dialog appears the first time a switch is
                // turned on and never again once it is written false; turning a switch off never
                // shows it.
                if(BaseApplicationLike.getInstance().sp.getBoolean("is.first.open.alarm", true) && isChecked){
                    GeneralImageDialog clockFirstDialog = new GeneralImageDialog(context, "使用须知", "为了确保闹钟能够正常响起，需要保持小睡眠持续运行，请在耗电白名单中添加运行权限，或者应用任务中锁定小睡眠。", "马上设置", null,true,new GeneralImageDialog.OnClickListener() {
                        @Override
                        public void onClickCommit(Object data, GeneralImageDialog dialog) {
                            // Opens the permission screen, then closes the dialog; dismissing the
                            // dialog does nothing else.
                            context.startActivity(new Intent(context, BackPermissionActivity.class));
                            dialog.dismiss();
                        }

                        @Override
                        public void onClickDismiss(Object data) {
                        }
                    });
                    clockFirstDialog.show();
                    // The flag is cleared as soon as the dialog is shown, whether or not the user
                    // goes on to the permission screen.
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.open.alarm",false).apply();
                }
                // Posted on every change, including the first-open case; showing the dialog does
                // not hold the event back.
                OttoBus.getInstance().post(new AlarmSwitchChange(alarmList.get(position).getId(), isChecked));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(new AlarmEdit(alarmList.get(position).getId(), target));
            }
        });
    }

    @Override
    public int getItemCount() {
        return alarmList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvAlarmTime;
        SwitchCompat switchAlarmEnable;
        TextView tvAlarmTag;
        TextView tvAlarmRepeat;

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four fields through
            // AlarmMainAdapter$MyHolder$$ViewBinder.
            ButterKnife.bind(this,itemView);
        }
    }

}
