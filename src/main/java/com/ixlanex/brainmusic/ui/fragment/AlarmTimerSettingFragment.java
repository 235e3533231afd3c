/*
 * Lets the user start a countdown from one of four preset cards or from a minute picker, and hands
 * the timer to AlarmService over a bound AIDL interface. The service is started and bound in
 * onResume and unbound in onStop. The interface arrives asynchronously in the connection callback,
 * which also runs any pending preset. startTimer seeds a default alarm music row in Realm and
 * makes sure the preset's music row exists, downloading the list and retrying if it does not. It
 * then tells the service the timer type, may play and count the preset music, and opens
 * AlarmTimerActivity. Otto events switch colours for dark mode and reopen the timer screen when a
 * countdown is already running.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.PickerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AlarmDataInit;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.OneKeyAlarmPlayingMusic;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;
import com.ixlanex.brainmusic.view.GeneralImageDialog;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AlarmTimerSettingFragment extends BaseHandlerFragment {


    @Bind(R.id.tv_alarm_timer_setting_title)
    TextView tvAlarmTimerSettingTitle;
    /**
     * Minute picker whose entries are the labels "01" to "90" built in initTime; the entry for
     * minute m sits at position m - 1.
     */
    @Bind(R.id.main_wv)
    PickerView mainWv;
    @Bind(R.id.img_to_alarm_icon)
    ImageView imgToAlarmIcon;
    @Bind(R.id.img_to_alarm_title)
    TextView imgToAlarmTitle;
    @Bind(R.id.tv_min)
    TextView tvMin;
    @Bind(R.id.layout_setting_alarm_time)
    RelativeLayout layoutSettingAlarmTime;
    @Bind(R.id.tv_alarm_timer_default_title)
    TextView tvAlarmTimerDefaultTitle;
    @Bind(R.id.tv_one_key_alarm_title1)
    TextView tvOneKeyAlarmTitle1;
    @Bind(R.id.tv_one_key_alarm_desc1)
    TextView tvOneKeyAlarmDesc1;
    /**
     * The four preset cards map, in order, to timer types 1 to 4 in onViewClicked.
     */
    @Bind(R.id.laryout_timer1)
    RoundCornerRelativeLayout laryoutTimer1;
    @Bind(R.id.tv_one_key_alarm_title2)
    TextView tvOneKeyAlarmTitle2;
    @Bind(R.id.tv_one_key_alarm_desc2)
    TextView tvOneKeyAlarmDesc2;
    @Bind(R.id.img_one_key_alarm_listen1)
    MyImageView imgOneKeyAlarmListen1;
    @Bind(R.id.tv_rate_1)
    TextView tvRate1;
    @Bind(R.id.laryout_timer2)
    RoundCornerRelativeLayout laryoutTimer2;
    @Bind(R.id.tv_one_key_alarm_title3)
    TextView tvOneKeyAlarmTitle3;
    @Bind(R.id.tv_one_key_alarm_desc3)
    TextView tvOneKeyAlarmDesc3;
    @Bind(R.id.laryout_timer3)
    RoundCornerRelativeLayout laryoutTimer3;
    @Bind(R.id.tv_one_key_alarm_title4)
    TextView tvOneKeyAlarmTitle4;
    @Bind(R.id.tv_one_key_alarm_desc4)
    TextView tvOneKeyAlarmDesc4;
    @Bind(R.id.laryout_timer4)
    RoundCornerRelativeLayout laryoutTimer4;
    @Bind(R.id.layout_sleep_prepare_switch)
    RoundCornerRelativeLayout layoutSleepPrepareSwitch;
    @Bind(R.id.layout_start_sleep_record)
    RoundCornerRelativeLayout layoutStartSleepRecord;
    @Bind(R.id.img_alarm_more)
    IconTextView imgAlarmMore;
    @Bind(R.id.layout_menu_share)
    LinearLayout layoutMenuShare;
    @Bind(R.id.img_menu_left)
    MyImageView imgMenuLeft;
    @Bind(R.id.layout_img_menu)
    LinearLayout layoutImgMenu;
    @Bind(R.id.loginView)
    View loginView;
    @Bind(R.id.view_line_divider)
    View viewLineDivider;
    /**
     * initTime appends 90 zero-padded labels on each call, and the picker receives this list
     * through setData.
     */
    private ArrayList<String> listItemMinute = new ArrayList<>();//分钟

    /**
     * Minutes last chosen on the picker. onClickGoAlarmTimer treats 10, 24, 40 and 90 as presets 1
     * to 4, and any other value as a plain countdown.
     */
    private int currentMinute = 10;
    /**
     * Opened in initView and closed in onDestroy. The queries in startTimer and in the
     * async-transaction success callback use this instance, so they must run on the thread that
     * opened it.
     */
    private Realm realm;
    /**
     * Chooses between the two picker text colours. It is read from the preference in initView and
     * replaced by DarkMode events.
     */
    boolean darkMode;

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_alarm_timer_setting;
    }

    @Override
    protected void handler(int what) {

    }

    public static AlarmTimerSettingFragment newInstance() {
        return new AlarmTimerSettingFragment();
    }

    @Override
    protected void initView() {
        // Defaults to false when the preference has never been written.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        mainWv.setTextColor(darkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        realm = Realm.getDefaultInstance();
        initTime();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // startService keeps the service started after onStop unbinds, and bindService then
        // delivers the AIDL binder to connection. Each onResume bind is paired with the unbind in
        // onStop.
        Intent intent = new Intent(getContext(), AlarmService.class);
        getContext().startService(intent);
        getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Remains null until the connection callback runs. Every call on it below sits inside a try
     * block that prints any exception.
     */
    public AIDL_ALARM serviceAlarm;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            // asInterface returns the local object when the service runs in this process and a
            // proxy otherwise.
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            // Tells other Otto subscribers that the service interface is ready; onSubString below
            // has no case for this message.
            OttoBus.getInstance().post("ServiceConnectionSuccess");
            // A preset number 1 to 4 held in oneKeyAlarm is started only here, once serviceAlarm
            // is set. Any other value does nothing.
            switch (oneKeyAlarm) {
                case 1:
                    startTimer(1);
                    break;
                case 2:
                    startTimer(2);
                    break;
                case 3:
                    startTimer(3);
                    break;
                case 4:
                    startTimer(4);
                    break;
                default:
                    break;
            }
            // Cleared so that a later reconnect, such as after the next onResume, does not start
            // the same preset again.
            oneKeyAlarm = 0;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound, and
            // that exception is swallowed here.
            getContext().unbindService(connection);
        } catch (Exception ignored) {
        }
    }

    /**
     * Preset waiting for the next service connection; 0 means none.
     */
    int oneKeyAlarm;

    /**
     * type is the preset number 1 to 4, used both as quick_id for OneKeyAlarmPlayingMusic rows and
     * as the argument to the service. The download callback can call this method again with the
     * same type.
     */
    private void startTimer(final int type) {
        // The empty check and the seed insert share one transaction, so both see the same table
        // state.
        realm.beginTransaction();
        // Seeds the model only when the table is empty. Music is the first AlarmMusicRealm by
        // "index" whose isExist() is true; with no alarm music stored, the first favourite.
        if (realm.where(AlarmTimerMusicModel.class).findAll().isEmpty()) {
            AlarmTimerMusicModel model = new AlarmTimerMusicModel();
            model.setId(0);
            if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                RealmResults<AlarmMusicRealm> realmResults = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                for (AlarmMusicRealm musicRealm : realmResults) {
                    if (musicRealm.isExist()) {
                        model.setMusicRealm(musicRealm);
                        break;
                    }
                }
            } else if (model.getMusicRealm() == null) {
                RealmResults<BrainMusicCollect> realmResults = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                if (realmResults.size() > 0) {
                    model.setCollect(realmResults.first());
                }
            }
            realm.insertOrUpdate(model);
        }
        realm.commitTransaction();
        // Example: the first tap on preset 2 with no row of quick_id 2 starts the download. Once
        // the rows are stored, the success callback calls startTimer(2) again, and that call takes
        // the else branch.
        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findAll().size() == 0) {
            //查询失败则从网络获取，跳转操作在onSuccess中
            getTimerPlayingMusic(type);
        } else {
            //设置定时器的分钟数
            switch (type) {
                // Each case passes the preset number itself, not a minute count. Types outside 1
                // to 4 skip this call but still reach the lookup and the activity start.
                case 1:
                    try {
                        serviceAlarm.setCountDownTimer(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        serviceAlarm.setCountDownTimer(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        serviceAlarm.setCountDownTimer(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        serviceAlarm.setCountDownTimer(4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // The count check above found a row for this quick_id, so this lookup is expected to
            // return it.
            OneKeyAlarmPlayingMusic oneKey = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findFirst();
            // Music plays and is counted only when the row reports both isExist and isDefaultPlay.
            // Playing and counting sit in separate try blocks, so a failed play still counts.
            if (oneKey.isExist() && oneKey.isDefaultPlay()) {
                try {
                    serviceAlarm.playTimerMusic(type, oneKey.getRealPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    updatePlayCount(oneKey.getQuick_id(), oneKey.getFunc_type());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Opened whether or not the music played or any service call failed.
            startActivity(new Intent(getContext(), AlarmTimerActivity.class));
        }
    }

    /**
     * Schedules an increment of the play counter keyed by music_id and func_type, then returns at
     * once. The transaction runs on a background thread, so synchronized only orders the
     * scheduling. Example: the first play of id 5 with func_type 2 creates a row with count 1, and
     * the next play finds that row and sets it to 2.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics playCount = realm.createObject(PlayCountStatics.class);
                    playCount.setFunc_type(func_type);
                    playCount.setMusic_id(id);
                    playCount.setMusic_count(1);
                } else {
                    PlayCountStatics playCount = realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findFirst();
                    playCount.setMusic_count(playCount.getMusic_count() + 1);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The check avoids closing an instance twice, or closing one that initView never opened.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }


    /**
     * 获取一键打盹的参数配置&音频列表
     *
     * @param type 定时器类型
     */
    private void getTimerPlayingMusic(final int type) {
        // The query parameter and the ver header are fixed values sent with every request.
        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/quick";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("a", "a");
        header.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Status 1 is the only value treated as success; any other status shows the
                // failure toast.
                if (jsonResult.getStatus() != 1) {
                    Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
                    return;
                }
                // data is serialized back to JSON and parsed into AlarmDataInit, which turns the
                // generic result structure into typed fields.
                final AlarmDataInit initModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmDataInit.class);
                // An empty or missing list ends here, with no message and without calling
                // startTimer.
                if (ListUtils.isEmpty(initModel.getMusic_list())) {
                    return;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // createOrUpdateAllFromJson inserts new rows and updates existing ones,
                        // matching them by primary key.
                        realm.createOrUpdateAllFromJson(OneKeyAlarmPlayingMusic.class, JSON.toJSONString(initModel.getMusic_list()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // This callback runs back on the thread that started the transaction, so
                        // the field realm is used here. getView() is null once the fragment's view
                        // is gone, and type -1 means a download with no follow-up start.
                        if (getView() == null || type == -1) {
                            return;
                        }
                        // If the stored list still lacks this quick_id, startTimer is not called
                        // again, which keeps the download from repeating endlessly.
                        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findAll().size() > 0) {
                            startTimer(type);
                        } else {
                            Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Uses the same guard as the success callback, so no toast appears after
                        // the view is gone.
                        if (getView() == null || type == -1) {
                            return;
                        }
                        Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                    }
                });
            }
        });
    }

    @Subscribe
    public void subDarkMode(DarkMode darkModeModel) {
        darkMode = darkModeModel.isDarkMode();
        toggleThemeSetting();
    }

    @Subscribe
    public void onSubString(String message) {
        switch (message) {
            case "CheckAlarmTimer":
                //如果后台在执行定时器，则切换到定时页面
                try {
                    // The service's getTimerConfigId returning -1 is treated as no running timer.
                    // Any other value reopens the timer screen.
                    if (serviceAlarm.getTimerConfigId() != -1) {
                        Intent intent = new Intent(getContext(), AlarmTimerActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves colour attributes from the host activity's current theme into resource ids, with
     * resolveRefs true so references are followed, and applies them. The picker colour instead
     * comes from the darkMode flag.
     */
    private void toggleThemeSetting() {
        mainWv.setTextColor(darkMode ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        TypedValue colorMenuText = new TypedValue();
        TypedValue colorTextSecondary = new TypedValue();
        TypedValue tableBg = new TypedValue();
        TypedValue prepareTextColorBig = new TypedValue();
        TypedValue prepareTextColorSmall = new TypedValue();
        TypedValue prepareIconColor = new TypedValue();
        TypedValue sleepTextColor = new TypedValue();
        TypedValue sleepIcon = new TypedValue();
        TypedValue colorNoWakeAlarmTitle = new TypedValue();
        TypedValue colorBlueButtonBg = new TypedValue();
        TypedValue colorSettingText = new TypedValue();

        Resources.Theme theme = getActivity().getTheme();

        // setBgColorRes takes the resource id, while setBgColor below takes a colour int that is
        // already resolved.
        theme.resolveAttribute(R.attr.color_blue_button_bg, colorBlueButtonBg, true);
        layoutStartSleepRecord.setBgColorRes(colorBlueButtonBg.resourceId);

        theme.resolveAttribute(R.attr.color_setting_text, colorSettingText, true);

        theme.resolveAttribute(R.attr.color_main_list_text, colorMenuText, true);
        theme.resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        theme.resolveAttribute(R.attr.article_list_top_color, tableBg, true);

        theme.resolveAttribute(R.attr.sleep_prepare_text, sleepTextColor, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_big, prepareTextColorBig, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_small, prepareTextColorSmall, true);
        theme.resolveAttribute(R.attr.sleep_prepare_icon_tint, prepareIconColor, true);
        theme.resolveAttribute(R.attr.sleep_prepare_start_icon, sleepIcon, true);

        theme.resolveAttribute(R.attr.color_no_wake_alarm_title, colorNoWakeAlarmTitle, true);

        viewLineDivider.setBackgroundResource(colorTextSecondary.resourceId);

        // All eight titles and descriptions of the preset cards take the same attribute.
        tvOneKeyAlarmTitle1.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));
        tvOneKeyAlarmTitle2.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));
        tvOneKeyAlarmTitle3.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));
        tvOneKeyAlarmTitle4.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));
        tvOneKeyAlarmDesc1.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));
        tvOneKeyAlarmDesc2.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));
        tvOneKeyAlarmDesc3.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));
        tvOneKeyAlarmDesc4.setTextColor(ContextCompat.getColor(getContext(), colorNoWakeAlarmTitle.resourceId));

        layoutSleepPrepareSwitch.setBgColor(ContextCompat.getColor(getContext(), tableBg.resourceId));
        tvAlarmTimerSettingTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvAlarmTimerSettingTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvMin.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        imgToAlarmTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
        tvAlarmTimerDefaultTitle.setTextColor(ContextCompat.getColor(getContext(), colorSettingText.resourceId));
    }

    @OnClick(R.id.layout_start_sleep_record)
    public void onClickGoAlarmTimer() {
        //设置定时器的分钟数
        switch (currentMinute) {
            case 10:
                startTimer(1);
                break;
            case 24:
                startTimer(2);
                break;
            case 40:
                startTimer(3);
                break;
            case 90:
                startTimer(4);
                break;
            default:
                // The activity starts only if setCountDownTimerMinute did not throw, since both
                // calls share one try block.
                try {
                    serviceAlarm.setCountDownTimerMinute(currentMinute);
                    Intent intent = new Intent(getContext(), AlarmTimerActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 初始化定时器
     */
    private void initTime() {
        // The listener keeps currentMinute and the label in step with the picker. Integer.parseInt
        // accepts the zero-padded labels, so "05" yields 5.
        mainWv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                setTimeView(Integer.parseInt(text));
                currentMinute = Integer.parseInt(text);
            }
        });

        // Builds the 90 labels "01" to "90"; the label for minute m lands at index m - 1.
        for (int i = 1; i <= 90; i++) {
            String item;
            if (i >= 10) {
                item = String.valueOf(i);
            } else {
                item = "0" + String.valueOf(i);
            }
            listItemMinute.add("" + item);
        }
        mainWv.setData(listItemMinute);
        // Index 9 selects "10", the default currentMinute. setTimeView then shows its label
        // without waiting for a selection event.
        mainWv.setSelected(currentMinute - 1);
        setTimeView(currentMinute);

    }

    @OnClick(R.id.layout_menu_share)
    public void onClickMenu() {
        final GeneralImageDialog imageDialog = new GeneralImageDialog(getContext(), "使用须知", "为了确保闹钟能够正常响起，需要保持小睡眠持续运行，请在耗电白名单中添加运行权限，或者应用任务中锁定小睡眠。", "马上设置", null, true, new GeneralImageDialog.OnClickListener() {
            @Override
            public void onClickCommit(Object data, GeneralImageDialog dialog) {
                startActivity(new Intent(getContext(), BackPermissionActivity.class));
                dialog.dismiss();
            }

            @Override
            public void onClickDismiss(Object data) {

            }
        });
        imageDialog.show();
        // The flag is written on every click, not only the first, and apply stores it
        // asynchronously.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.open.alarm", false).apply();
    }

    //根据分钟数，设置提示语
    private void setTimeView(int time) {
        // Only the four preset minutes get a title and icon. Any other minute clears the title and
        // shows a transparent colour resource in place of an icon.
        switch (time) {
            case 10:
                imgToAlarmTitle.setText("科学小盹");
                imgToAlarmIcon.setImageResource(R.mipmap.icon_alarm_10min);
                break;
            case 24:
                imgToAlarmTitle.setText("高效午休");
                imgToAlarmIcon.setImageResource(R.mipmap.icon_alarm_24min);
                break;
            case 40:
                imgToAlarmTitle.setText("差旅模式");
                imgToAlarmIcon.setImageResource(R.mipmap.icon_alarm_40min);
                break;
            case 90:
                imgToAlarmTitle.setText("完整午休");
                imgToAlarmIcon.setImageResource(R.mipmap.icon_alarm_90min);
                break;
            default:
                imgToAlarmTitle.setText("");
                imgToAlarmIcon.setImageResource(R.color.transparent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super returns the root view, and ButterKnife.bind then runs the generated ViewBinder on
        // it, filling the @Bind fields and click handlers.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind calls the ViewBinder's unbind, which nulls the view fields after the
        // base class has torn down the view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.laryout_timer1, R.id.laryout_timer2, R.id.laryout_timer3, R.id.laryout_timer4})
    public void onViewClicked(View view) {
        // Gets the clicked card from the ViewBinder's listener and maps its id to timer types 1 to
        // 4; any other id is ignored.
        switch (view.getId()) {
            case R.id.laryout_timer1:
                startTimer(1);
                break;
            case R.id.laryout_timer2:
                startTimer(2);
                break;
            case R.id.laryout_timer3:
                startTimer(3);
                break;
            case R.id.laryout_timer4:
                startTimer(4);
                break;
            default:
                break;
        }
    }
}
