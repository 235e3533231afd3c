/*
 * Shows a screen where the user picks a daily sleep-alert time on two looping wheels, hours 00–23
 * and minutes 00–59, toggles two alert options and sees which wake music is chosen. onCreate
 * applies the day or dark theme from a stored flag before inflating and binding the views.
 * initView styles the wheels and restores the stored time and switch states, and setListener
 * copies each wheel's selected position into hour and minute. onResume reads the saved music
 * choice as JSON and shows its description from one of three Realm tables chosen by list type.
 * finish writes the time, the switches and an enabled flag back to shared preferences, so leaving
 * through finish saves the settings.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.SleepAlertMusicModel;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

public class SleepTimeSettingActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_close)
    LinearLayout tvTitleClose;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.img_title_right_button)
    MyImageView imgTitleRightButton;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.tv_title_right_text)
    TextView tvTitleRightText;
    @Bind(R.id.layout_add_shortcut_alarm)
    LinearLayout layoutAddShortcutAlarm;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.img_moon_icon)
    ImageView imgMoonIcon;
    @Bind(R.id.main_wv)
    WheelView mainWv;
    @Bind(R.id.main_wv2)
    WheelView mainWv2;
    @Bind(R.id.layout_alarm_time)
    LinearLayout layoutAlarmTime;
    @Bind(R.id.view_time_divider)
    View viewTimeDivider;
    @Bind(R.id.tv_alarm_wake_music)
    TextView tvAlarmWakeMusic;
    @Bind(R.id.layout_alarm_wake_music)
    RelativeLayout layoutAlarmWakeMusic;
    @Bind(R.id.switch_sleep_prepare_enable)
    SwitchCompat switchSleepPrepareEnable;
    @Bind(R.id.switch_sleep_hard_mode)
    SwitchCompat switchSleepHardMode;
    @Bind(R.id.layout_alarm_head_phone_mode)
    RelativeLayout layoutAlarmHeadPhoneMode;
    @Bind(R.id.root)
    FlingBackRelativeLayout root;

    /**
     * Read once in onCreate; it picks the theme there and the status-bar icon style in initView.
     */
    private boolean darkMode;
    /**
     * hour and minute hold wheel positions, which equal the clock values because position i
     * carries the label for i; for example position 7 on the hour wheel is "07", so hour becomes
     * 7.
     */
    int hour;
    int minute;
    /**
     * Guards initTime so the label lists are filled only once; a second run would append again and
     * give a 48-entry hour wheel.
     */
    boolean alreadySetWheel=false;
    private ArrayList<String> listItemHour=new ArrayList<>();
    private ArrayList<String> listItemMinute=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that inflated views and the
        // color_white_text attribute resolve against the chosen day or dark theme.
        darkMode= BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if(darkMode){
            setTheme(R.style.AppTheme_Dark);
        }else{
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_sleep_alarm_setting);
        // Fields must be bound here before initView or onResume touch any view.
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If nothing usable is stored, the model stays null or parsing throws and is caught;
        // either way id stays 0 and listType stays 0.
        SleepAlertMusicModel sleepAlertMusicModel=null;
        try {
            sleepAlertMusicModel= JSON.parseObject(BaseApplicationLike.getInstance().sp.getString("save.sleep.alert.music",""),SleepAlertMusicModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int id=0;
        int listType=0;
        if(sleepAlertMusicModel!=null){
            id=sleepAlertMusicModel.getId();
            listType=sleepAlertMusicModel.getListType();
        }
        // listType 0 reads AlarmMusicRealm, 2 reads SleepPrepareNoticeMusicRealm, and any other
        // value, such as 1, reads BrainMusicCollect; when no row has the id, the label is cleared.
        if(listType==0){
            // Each branch queries twice, first to test that a row exists and then to fetch it, so
            // findFirst is only reached when a match is known.
            if(realm.where(AlarmMusicRealm.class).equalTo("id",id).findAll().size()>0){
                AlarmMusicRealm alarmMusicRealm=realm.where(AlarmMusicRealm.class).equalTo("id",id).findFirst();
                tvAlarmWakeMusic.setText(alarmMusicRealm.getMusicdesc());
            }else{
                tvAlarmWakeMusic.setText("");
            }
        }else if(listType==2){
            if(realm.where(SleepPrepareNoticeMusicRealm.class).equalTo("id",id).findAll().size()>0){
                SleepPrepareNoticeMusicRealm alarmMusicRealm=realm.where(SleepPrepareNoticeMusicRealm.class).equalTo("id",id).findFirst();
                tvAlarmWakeMusic.setText(alarmMusicRealm.getMusicdesc());
            }else{
                tvAlarmWakeMusic.setText("");
            }
        }else{
            if(realm.where(BrainMusicCollect.class).equalTo("id",id).findAll().size()>0){
                BrainMusicCollect brainMusicCollect=realm.where(BrainMusicCollect.class).equalTo("id",id).findFirst();
                // A collection with an empty description shows the default collection title
                // instead of a blank label.
                tvAlarmWakeMusic.setText(TextUtils.isEmpty(brainMusicCollect.getCollectDesc())? getResources().getString(R.string.str_hint_collect_default_title):brainMusicCollect.getCollectDesc());
            }else{
                tvAlarmWakeMusic.setText("");
            }
        }
    }

    @Override
    protected void initView() {
        // Status-bar icons are set for a light background only when dark mode is off.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        StatusBarUtil.setTranslucent(this,0);
        tvTitleTitle.setText(R.string.str_start_sleep_time);
        mainWv.setWheelAdapter(new ArrayWheelAdapter(this));
        mainWv2.setWheelAdapter(new ArrayWheelAdapter(this));
        // Each wheel shows three rows at a time; the middle one is the selection.
        mainWv.setWheelSize(3);
        mainWv2.setWheelSize(3);
        mainWv.setSkin(WheelView.Skin.None);
        mainWv2.setSkin(WheelView.Skin.None);

        // Both switches are restored from the same keys that finish writes, and start off when
        // nothing is stored.
        switchSleepPrepareEnable.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("sleep.prepare.alert.enable",false));
        switchSleepHardMode.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("sleep.alert.hard.mode",false));

        initTime();
    }

    @Override
    public void finish() {
        // Always marks the sleep alert as enabled along with saving the time and switches; apply
        // writes in the background, so the values are in memory right away but reach disk later.
        BaseApplicationLike.getInstance().sp.edit().putInt("sleep.alert.hour",hour).putInt("sleep.alert.minute",minute).putBoolean("sleep.alert.enable",true)
                .putBoolean("sleep.prepare.alert.enable",switchSleepPrepareEnable.isChecked())
                .putBoolean("sleep.alert.hard.mode",switchSleepHardMode.isChecked())
                .apply();
        // Callers that started this screen for a result get RESULT_OK on every exit through
        // finish.
        setResult(RESULT_OK);
        super.finish();
    }

    private void initTime(){
        if(!alreadySetWheel){
            alreadySetWheel=true;
            Resources.Theme theme = getTheme();
            TypedValue textViewTheme = new TypedValue();
            // Resolves the theme's color_white_text attribute to a colour resource, so the wheel
            // text follows the active day or dark theme.
            theme.resolveAttribute(R.attr.color_white_text, textViewTheme, true);

            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            // 0 is a fully transparent colour, so the wheels draw no background of their own.
            style.backgroundColor=0;
            style.textColor= ContextCompat.getColor(this,textViewTheme.resourceId);
            style.selectedTextColor= ContextCompat.getColor(this,textViewTheme.resourceId);
            mainWv.setStyle(style);
            mainWv2.setStyle(style);
            // Builds two-digit labels, for example 7 becomes "07" and 15 stays "15", giving 24
            // hour labels; the minute loop below does the same for 60 labels.
            for(int i=0;i<=23;i++){
                String temp;
                if(i>=10){
                    temp=String.valueOf(i);
                }else{
                    temp="0"+String.valueOf(i);
                }
                if(i == 0) {
                    temp = "00";
                }
                listItemHour.add(""+temp);
            }
            for(int i=0;i<=59;i++){
                String temp;
                if(i>=10){
                    temp=String.valueOf(i);
                }else{
                    temp="0"+String.valueOf(i);
                }
                listItemMinute.add(""+temp);
            }
            mainWv.setLoop(true);
            mainWv.setWheelData(listItemHour);
            // The stored hour is used directly as the wheel index, defaulting to 23, so a stored
            // 22 selects "22"; minute below defaults to 0.
            hour=BaseApplicationLike.getInstance().sp.getInt("sleep.alert.hour",23);
            mainWv.setSelection(hour);

            mainWv2.setLoop(true);
            mainWv2.setWheelData(listItemMinute);
            minute=BaseApplicationLike.getInstance().sp.getInt("sleep.alert.minute",0);
            mainWv2.setSelection(minute);
        }

    }

    @Override
    protected void setListener() {
        // An edge fling behaves like back, which ends in finish and so saves the settings.
        root.setFlingEdgeListener(new FlingBackRelativeLayout.FlingBackListener() {
            @Override
            public void onFling() {
                onBackPressed();
            }
        });
        mainWv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                // Position doubles as the hour value because labels were added in order from 00.
                hour=position;
            }
        });
        mainWv2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                minute=position;
            }
        });
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
       onBackPressed();
    }

    @OnClick(R.id.layout_alarm_wake_music)
    public void onClickSelectMusic() {
        // Opens the music picker; when the user returns, onResume runs again and refreshes the
        // wake-music label.
        startActivity(new Intent(this,SleepPrepareAlertMusicActivity.class));
    }
}
