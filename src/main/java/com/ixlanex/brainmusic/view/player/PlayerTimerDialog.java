/*
 * Dialog with hour and minute pickers that sets a sleep timer in whole minutes. onCreate fills the
 * pickers with two-digit labels and preselects the last saved total from BrainMusicConfigHelper.
 * The pickers' select listeners keep the minute and hour fields current. On commit, the total is
 * saved, sent to the music controller and confirmed by a toast.
 */
package com.ixlanex.brainmusic.view.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.view.PickerView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;

import java.util.ArrayList;

public class PlayerTimerDialog extends FullScreenDialog {

    PickerView pvMinute;
    PickerView pvHour;

    /**
     * Entries "00" to "59"; an entry's index equals its value, so setSelected(n) picks n minutes.
     */
    private ArrayList<String> listItemMinute = new ArrayList<>();

    private ArrayList<String> listItemHour = new ArrayList<>();

    private int minute;
    private int hour;

    public void onClickBg() {
        dismiss();
    }

    public void onClickCommit() {
        // A total of zero minutes is ignored and the dialog stays open.
        if (minute <= 0 && hour <= 0) {
            return;
        }

        // The total is saved before the controller call, so it stays stored even when that call
        // throws and the method returns without dismissing.
        BrainMusicConfigHelper.setUserCustomTimerMinute(
                minute + hour * 60
        );
        try {
            XinChaoMusicHelper.musicController.setTimerForce(
                    minute + hour * 60);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        ToastUtils.showSuccessToast(getContext(),
                (minute + hour*60) + "分钟后将自动停止播放");
        dismiss();
    }

    public PlayerTimerDialog(Context context) {
        super(context);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_timer);
        ButterKnife.bind(this);
        getWindow().setWindowAnimations(R.style.loading_dialog_animation_slide_up);
        pvMinute.setTextColor(DarkThemeUtils.isDark() ? Color.parseColor("#ccFFFFFF") : Color.parseColor("#cc161731"));
        pvHour.setTextColor(DarkThemeUtils.isDark() ? Color.parseColor("#ccFFFFFF") : Color.parseColor("#cc161731"));

        // 初始化分钟值
        for (int i = 0; i <= 59; i++) {
            String minute = i >= 10 ? String.valueOf(i) : "0" + i;
            listItemMinute.add("" + minute);
        }

        // 初始化小时值
        for (int i = 0; i <= 23; i++) {
            String hour = i >= 10 ? String.valueOf(i) : "0" + i;
            listItemHour.add("" + hour);
        }

        int customTimerMinute = BrainMusicConfigHelper.getUserCustomTimerMinute();
        pvMinute.setData(listItemMinute);
        // Both branches split the saved total the same way: 150 minutes gives hour 2 and minute
        // 30, and 45 gives hour 0 and minute 45. The fields are set as well as the pickers, so
        // committing without scrolling sends the preselected value.
        if (customTimerMinute < 60) {
            minute = customTimerMinute;
            pvMinute.setSelected(customTimerMinute);
        } else {
            minute = customTimerMinute % 60;
            pvMinute.setSelected(minute);
        }
        pvHour.setData(listItemHour);
        if (customTimerMinute < 60) {
            hour = 0;
            pvHour.setSelected(0);
        } else {
            hour = customTimerMinute / 60;
            pvHour.setSelected(hour);
        }

        pvMinute.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Parses the two-digit label back to a number, so "07" becomes 7.
                minute = Integer.parseInt(text);
            }
        });
        pvHour.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                hour = Integer.parseInt(text);
            }
        });
    }
}
