/*
 * Centered, transparent-background dialog for choosing a default time of 1 to 30 minutes for one
 * playlist entry. The seek bar progress 0..29 maps to minutes by adding 1; the label is refreshed
 * from it on every change. Commit passes the entry's collect id and the chosen minutes to the
 * listener, then dismisses; cancel only dismisses.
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
import com.ixlanex.brainmusic.model.BrainPlayListPosition;

public class EditPlayListCollectTimeDialog extends FullScreenDialog {

    TextView tvDefaultTime;
    TextView tvMin;
    AppCompatSeekBar seekDefaultTime;
    TextView tvMax;
    TextView tvCancel;
    TextView tvCommit;
    private BrainPlayListPosition position;
    private OnSetTimeListener listener;

    public interface OnSetTimeListener{
        void setTime(int collect_id, int time_minute);
    }

    public EditPlayListCollectTimeDialog(Context context, BrainPlayListPosition position, OnSetTimeListener listener) {
        super(context);
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_set_collect_time, null);
        Window window=getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        setContentView(view);
        // Must come after setContentView, because binding looks the views up in the content and
        // the lines below need them non-null.
        ButterKnife.bind(this);

        seekDefaultTime.setMax(29);
        // Minutes are shifted down by one: 15 minutes gives progress 14. Values outside 1..30 are
        // clamped by the seek bar to 0..29.
        seekDefaultTime.setProgress(position.getMinute() - 1);
        checkTime();

        seekDefaultTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                checkTime();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void checkTime(){
        // Shows the progress plus one, followed by the unit text, e.g. progress 0 shows 1.
        tvDefaultTime.setText((seekDefaultTime.getProgress() + 1) + "分钟");
    }

    public void onClickCommit(){
        if (listener != null) {
            // The minute value is re-derived from the progress, so it always lies in 1..30.
            listener.setTime(
                    position.getCollectId(),
                    seekDefaultTime.getProgress() + 1
            );
        }
        dismiss();
    }

    public void onClickCancel(){
        dismiss();
    }

}
