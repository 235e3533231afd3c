/*
 * Shows a centered dialog with a seek bar for choosing a play time in minutes, and reports the
 * choice to an optional listener. The constructor's type picks one of two ranges. onCreate binds
 * the views, labels the starting value and sets the range; dragging updates minute and the label,
 * and commit or cancel calls the listener and dismisses.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;

public class BrainPlayListSetTotalTimeDialog extends FullScreenDialog {

    TextView tvDefaultTime;
    AppCompatSeekBar seekDefaultTime;
    TextView tvCancel;
    TextView tvCommit;
    TextView tvTimerMin;
    TextView tvTimerMax;

    public static final int TYPE_TOTAL_TIME = 0;
    public static final int TYPE_SINGLE_TIME = 1;

    /**
     * Chosen minutes. Each progress change overwrites it, so commit reports the last position, or
     * the constructor value if the bar never moved.
     */
    private int minute;
    private int type;

    private OnSelectTimeListener listener;

    public BrainPlayListSetTotalTimeDialog(Context context, int type, int minute, OnSelectTimeListener listener) {
        super(context);
        this.type = type;
        this.minute = minute;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = View.inflate(getContext(), R.layout.dialog_set_play_list_play_time_dialog, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        setContentView(dialogView);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        // Under 60 the label shows minutes; from 60 it shows hours and remaining minutes, e.g. 90
        // gives 1 and 30. A value of 0 replaces either with the timer-off text.
        if (minute < 60) {
            tvDefaultTime.setText(
                    getContext().getResources()
                            .getString(R.string.str_play_default_time_minute, minute)
            );
        } else {
            tvDefaultTime.setText(
                    getContext().getResources()
                            .getString(R.string.str_play_default_time_hour, minute / 60, minute % 60)
            );
        }
        if (minute == 0) {
            tvDefaultTime.setText("关闭定时");
        }
        // Total time runs 0 to 120, with progress equal to minutes. Single time runs 1 to 30 with
        // an offset of one, e.g. 15 minutes sets progress 14 on a max of 29.
        switch (type) {
            case TYPE_TOTAL_TIME:
                tvTimerMin.setText("0");
                tvTimerMax.setText("120");
                seekDefaultTime.setMax(120);
                seekDefaultTime.setProgress(minute);
                break;
            case TYPE_SINGLE_TIME:
                tvTimerMin.setText("1");
                tvTimerMax.setText("30");
                seekDefaultTime.setProgress(minute - 1);
                seekDefaultTime.setMax(29);
                break;
        }
        seekDefaultTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Removes the single-time offset, so progress 14 gives 15. Total mode uses
                // progress as is, which lets 0 reach the off text.
                minute = progress + ((type == TYPE_SINGLE_TIME) ? 1 : 0);
                if (minute < 60) {
                    tvDefaultTime.setText(
                            getContext().getResources()
                                    .getString(R.string.str_play_default_time_minute, minute)
                    );
                } else {
                    tvDefaultTime.setText(
                            getContext().getResources()
                                    .getString(R.string.str_play_default_time_hour, minute / 60, minute % 60)
                    );
                }
                if (minute == 0) {
                    tvDefaultTime.setText("关闭定时");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog still dismisses.
                if (listener != null) {
                    listener.onSelect(minute);
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

    }

    /**
     * onSelect receives the chosen minutes on commit; onCancel reports the cancel button.
     */
    public interface OnSelectTimeListener {
        void onSelect(int selectTime);

        void onCancel();
    }
}
