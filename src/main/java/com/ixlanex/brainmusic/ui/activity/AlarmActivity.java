/*
 * Edits one stored alarm and saves it when the user leaves the screen. initView reads the alarm
 * from Realm by the intent's id, and loadAlarmData fills the widgets from it. Listeners registered
 * in setListener copy later changes into fields such as hour, minute, currentNoPainWakeTime and
 * currentAlarmTimerMode, and most of them set isEdit. onBackPressed snapshots those fields and
 * writes them to the same Realm record in an async transaction. It then asks the AlarmService,
 * reached through the AIDL_ALARM binder obtained after binding in onResume, to reschedule, and
 * finishes with RESULT_OK. Wake music is picked in another activity and comes back through
 * onActivityResult.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmNoPainModel;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.NameLengthFilter;
import com.priteza.fenroren.library.view.WeekDaySelectView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.view.GeneralImageDialog;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AlarmActivity extends BaseHandlerActivity
{

    @Bind(R.id.tv_title_title)
    TextView tvAlarmTitle;
    @Bind(R.id.tv_title_close)
    LinearLayout tvTitleClose;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.main_wv)
    WheelView mainWv;
    @Bind(R.id.main_wv2)
    WheelView mainWv2;
    @Bind(R.id.layout_alarm_time)
    LinearLayout layoutAlarmTime;
    @Bind(R.id.switch_alarm_repeat)
    SwitchCompat switchAlarmRepeat;
    @Bind(R.id.weekSelectView)
    WeekDaySelectView weekSelectView;
    @Bind(R.id.tv_alarm_wake_music)
    TextView tvAlarmWakeMusic;
    @Bind(R.id.tv_alarm_no_pain_wake)
    TextView tvAlarmNoPainWake;
    @Bind(R.id.tv_title_right_text)
    TextView tvTitleRightText;
    @Bind(R.id.root)
    FlingBackRelativeLayout root;
    /**
     * The alarm being edited, loaded in initView. setListener reads its no-pain wake time
     * immediately, so initView must have run first.
     */
    private AlarmRealm alarmRealm;
    /**
     * Wake music comes either from AlarmMusicRealm or from BrainMusicCollect. Every assignment in
     * this class sets one and nulls the other, so at most one is non-null.
     */
    private AlarmMusicRealm musicRealm;
    private BrainMusicCollect collect;
    @Bind(R.id.switch_alarm_timer_mode)
    SwitchCompat switchAlarmTimerMode;
    @Bind(R.id.et_alarm_tag)
    EditText etAlarmTag;
    @Bind(R.id.switch_alarm_head_phone_mode)
    SwitchCompat switchAlarmHeadPhoneMode;

    private static final int REQUEST_SELECT_MUSIC = 750;

    /**
     * Set by the listeners for tag, time, repeat, weekdays, no-pain time, timer mode and music
     * selection. onBackPressed saves the alarm regardless, but enables it only when this is true.
     */
    boolean isEdit = false;

    @OnClick(R.id.tv_title_right_text)
    public void onClickAlarmNotWorkingWeb()
    {
        // Opens WebViewActivity with a fixed page address passed under the webViewUrl extra.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl", "https://mp.weixin.qq.com/s?__biz=MzAxNjU3MjMzOQ==&mid=504115436&idx=1&sn=e113942626177b7940db71cbab8bffdd"));
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack()
    {
        onBackPressed();
    }


    @OnClick(R.id.layout_alarm_wake_music)
    public void onClickSelectAlarmMusic()
    {
        // Choosing music counts as an edit even if the picker is cancelled, because isEdit is set
        // before the result is known.
        isEdit = true;
        startActivityForResult(new Intent(this, AlarmSelectMusicActivity.class)
                .putExtra("alarmId", alarmRealm.getId())
                .putExtra("selectAlarmMusicMode", 0), REQUEST_SELECT_MUSIC);
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the current selection. The music label is refreshed for any OK
        // result, whatever the request code.
        if(resultCode==RESULT_OK){
            int musicId;
            int musicType;
            switch (requestCode){
                case REQUEST_SELECT_MUSIC:
                    // Type 0 picks an AlarmMusicRealm and type 1 picks a BrainMusicCollect. Any
                    // other type, including the -1 default for a missing extra, leaves both fields
                    // as they were. If the id has no match, findFirst yields null and both fields
                    // become null, so the label keeps its old text.
                    musicId = data.getIntExtra("resultSelectAlarmMusicId",-1);
                    musicType = data.getIntExtra("resultSelectAlarmMusicType",-1);
                    switch (musicType){
                        case 0:
                            musicRealm = realm.where(AlarmMusicRealm.class).equalTo("id",musicId).findFirst();
                            collect = null;
                            break;
                        case 1:
                            collect = realm.where(BrainMusicCollect.class).equalTo("id",musicId).findFirst();
                            musicRealm = null;
                            break;
                    }
                    break;
            }
            loadAlarmMusicText();
        }
    }

    @Override
    protected void handler( int what )
    {

    }

    private boolean darkMode;

    @Override
    protected void initView()
    {
        // The usage notice appears only on the first visit. The flag is cleared right after
        // show(), whether or not the user taps confirm, which opens BackPermissionActivity.
        if(BaseApplicationLike.getInstance().sp.getBoolean("is.first.open.alarm",true)){
            GeneralImageDialog imageDialog = new GeneralImageDialog(this, "使用须知", "为了确保闹钟能够正常响起，需要保持小睡眠持续运行，请在耗电白名单中添加运行权限，或者应用任务中锁定小睡眠。", "马上设置", null, true, new GeneralImageDialog.OnClickListener()
            {
                @Override
                public void onClickCommit( Object data, GeneralImageDialog dialog )
                {
                    startActivity(new Intent(AlarmActivity.this,BackPermissionActivity.class));
                    dialog.dismiss();
                }

                @Override
                public void onClickDismiss( Object data )
                {

                }
            });
            imageDialog.show();
            BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.open.alarm",false).apply();
        }

        mainWv.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        mainWv2.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        mainWv.setWheelSize(3);
        mainWv2.setWheelSize(3);
        mainWv.setSkin(WheelView.Skin.None);
        mainWv2.setSkin(WheelView.Skin.None);
        layoutGeneralTitleBg.setBackgroundColor(Color.TRANSPARENT);

        // Light status-bar mode is the inverse of darkMode, so the day theme gets light mode.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this,0);
        tvAlarmTitle.setText(getStringRes(R.string.str_alarm_setting));
        // The intent extra id selects the alarm, defaulting to 1 when the extra is absent.
        alarmRealm = realm.where(AlarmRealm.class).equalTo("id",getIntent().getIntExtra("id",1)).findFirst();
        AlarmRealm news = realm.where(AlarmRealm.class).equalTo("id",alarmRealm.getId()).findFirst();
        // The switch shows the opposite of the stored flag: checked means headPhoneEnable is
        // false. The listener in setListener keeps that inversion when writing back.
        switchAlarmHeadPhoneMode.setChecked(!news.isHeadPhoneEnable());

        InputFilter[] filterTitle = new InputFilter[]{new NameLengthFilter(24)};
        etAlarmTag.setFilters(filterTitle);

        loadAlarmData();
    }

    @OnClick(R.id.layout_alarm_no_pain_wake)
    public void onClickNoPainWakeSelect()
    {
        // pvNoPainWakeOptions is built in setListener, so that method must have run before this
        // click.
        pvNoPainWakeOptions.show();
    }

    private void loadAlarmData()
    {
        etAlarmTag.setText(alarmRealm.getUserTag());

        // The repeat switch and weekday checks come straight from the record. checkAlarmRepeat
        // then hides the weekday row when repeat is off.
        switchAlarmRepeat.setChecked(alarmRealm.isRepeat());
        weekSelectView.setWeekData(alarmRealm.getWeekEnableArray());
        initTime();
        checkAlarmRepeat();
        // If the record holds both a collect and a music entry, the second check wins and
        // musicRealm is kept.
        if(alarmRealm.getMusicCollect()!=null){
            collect = alarmRealm.getMusicCollect();
            musicRealm = null;
        }
        if(alarmRealm.getMusicRealm()!=null){
            musicRealm = alarmRealm.getMusicRealm();
            collect = null;
        }
        loadAlarmMusicText();
        // The no-pain label and timer mode are taken from the record. currentAlarmTimerMode starts
        // from the stored value so that saving without changes keeps it. Timer type 1 is the
        // checked state.
        tvAlarmNoPainWake.setText(Utils.getNoPainWakeTime(this, alarmRealm.getNoPainWakeTime()));
        switchAlarmTimerMode.setChecked(alarmRealm.getAlarmTimerType()==1);
        currentAlarmTimerMode = alarmRealm.getAlarmTimerType();
    }

    private void loadAlarmMusicText()
    {
        // The collect takes priority, and an empty collect description falls back to a default
        // string. With neither selection, the label keeps its current text.
        if(collect != null){
            tvAlarmWakeMusic.setText(TextUtils.isEmpty(collect.getCollectDesc())?getResources().getString(R.string.str_hint_collect_default_title):collect.getCollectDesc());
        }else if(musicRealm != null){
            tvAlarmWakeMusic.setText(musicRealm.getMusicdesc());
        }
    }


    @Override
    protected void setListener()
    {
        // Unlike the other controls, this switch writes to Realm and notifies the service at once
        // instead of waiting for onBackPressed, and it does not set isEdit.
        switchAlarmHeadPhoneMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, final boolean isChecked )
            {
                // Only the id is captured, because the async transaction runs on a background
                // thread where this thread's Realm objects cannot be used.
                final int _alarmId = alarmRealm.getId();
                realm.executeTransactionAsync(new Realm.Transaction()
                {
                    @Override
                    public void execute( Realm realm )
                    {
                        AlarmRealm realmAlarm = realm.where(AlarmRealm.class).equalTo("id",_alarmId).findFirst();
                        realmAlarm.setHeadPhoneEnable(!isChecked);
                    }
                }, new Realm.Transaction.OnSuccess()
                {
                    @Override
                    public void onSuccess()
                    {
                        try
                        {
                            // After the write commits, the service gets the same inverted value. A
                            // remote failure is only logged, and the toast is shown either way.
                            serviceAlarm.setAlarmHeadPhoneMode(!isChecked, _alarmId);
                        }
                        catch (RemoteException e)
                        {
                            e.printStackTrace();
                        }
                        Utils.showToast(AlarmActivity.this,getStringRes(!isChecked? R.string.str_alarm_headphone_toggle_enable_tips: R.string.str_alarm_headphone_toggle_disable_tips));
                    }
                });
            }
        });
        etAlarmTag.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
                // Every change to the tag text marks the alarm as edited.
                isEdit = true;
            }

            @Override
            public void afterTextChanged( Editable s )
            {

            }
        });
        // The wheel listeners are attached only when the 500 ms delayed emission arrives. Until
        // then, wheel selections change neither hour, minute nor isEdit.
        Utils.delayLoad(500L, new Observer<Long>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError( Throwable throwable )
            {

            }

            @Override
            public void onNext( Long aLong )
            {
                mainWv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>()
                {
                    @Override
                    public void onItemSelected( int position, String o )
                    {
                        isEdit = true;
                        // The wheel position is the hour itself, because the list runs 00 to 23 in
                        // order. For example, position 7 shows 07 and stores 7.
                        hour = position;
                    }
                });
                mainWv2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>()
                {
                    @Override
                    public void onItemSelected( int position, String o )
                    {
                        isEdit = true;
                        minute = position;
                    }
                });
            }
        });
        root.setFlingEdgeListener(new FlingBackRelativeLayout.FlingBackListener()
        {
            @Override
            public void onFling()
            {
                onBackPressed();
            }
        });
        // The four no-pain choices are built from the values 0, 1, 5 and 10. Their order sets the
        // picker indices used below.
        noPain.add(new AlarmNoPainModel(this, 0));
        noPain.add(new AlarmNoPainModel(this, 1));
        noPain.add(new AlarmNoPainModel(this, 5));
        noPain.add(new AlarmNoPainModel(this, 10));
        switchAlarmRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
            {
                checkAlarmRepeat();
                // Turning repeat off clears every weekday, and turning it on restores the view's
                // initial check set. Visibility is updated first by checkAlarmRepeat.
                if(!isChecked){
                    weekSelectView.clearAllCheck();
                }else{
                    weekSelectView.initialCheck();
                }
                isEdit = true;
            }
        });
        // options1 indexes noPain, and only this first column is used. The chosen model's time
        // becomes currentNoPainWakeTime for saving.
        pvNoPainWakeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect( int options1, int option2, int options3, View v )
            {
                tvAlarmNoPainWake.setText(noPain.get(options1).getPickerViewText());
                currentNoPainWakeTime = noPain.get(options1).getTime();
                isEdit = true;
            }
        }).build();
        pvNoPainWakeOptions.setPicker(noPain);
        // Preselects the option whose time equals the stored one; for example, a stored 5 selects
        // index 2. If none matches, nothing is preselected and currentNoPainWakeTime keeps its
        // initial 0 until a pick is made.
        for ( int i = 0; i < noPain.size(); i++ )
        {
            if(noPain.get(i).getTime()== alarmRealm.getNoPainWakeTime()){
                pvNoPainWakeOptions.setSelectOptions(i);
                currentNoPainWakeTime = noPain.get(i).getTime();
                break;
            }
        }

        switchAlarmTimerMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
            {
                isEdit = true;
                // Checked maps to timer type 1 and unchecked to 0, matching loadAlarmData. Saving
                // applies this type to every stored alarm.
                currentAlarmTimerMode = isChecked?1:0;
            }
        });

        weekSelectView.setOnWeekCheckListener(new WeekDaySelectView.OnWeekCheckListener()
        {
            @Override
            public void onWeekCheck( int week, boolean isCheck )
            {
                isEdit = true;
            }
        });
    }

    private void checkAlarmRepeat()
    {
        // Weekday choices are shown only while repeat is on.
        weekSelectView.setVisibility(switchAlarmRepeat.isChecked()?View.VISIBLE:View.GONE);
    }

    private void initTime()
    {
        // The guard keeps the hour and minute lists from being filled twice, which would duplicate
        // entries if loadAlarmData ran again.
        if(!alreadySetWheel)
        {
            alreadySetWheel=true;
            Resources.Theme theme = getTheme();
            TypedValue colorWhiteText = new TypedValue();
            // The theme attribute is resolved to a colour resource, so the wheels follow the day
            // or dark theme set in onCreate. Normal and selected text share that colour.
            theme.resolveAttribute(R.attr.color_white_text,colorWhiteText,true);
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.backgroundColor =Color.TRANSPARENT;
            style.textColor=ContextCompat.getColor(this,colorWhiteText.resourceId);
            style.selectedTextColor=ContextCompat.getColor(this,colorWhiteText.resourceId);

            mainWv.setStyle(style);
            mainWv2.setStyle(style);

            // Builds 24 two-digit hour labels, 00 to 23, and then 60 minute labels, 00 to 59, so
            // each label's index equals its value.
            for(int i=0;i<=23;i++){
                String item;
                if(i>=10)
                    item = String.valueOf(i);
                else
                    item = "0"+ String.valueOf(i);
                if(i==0)
                    item ="00";
                listItemHour.add(""+item);
            }

            for(int i=0;i<=59;i++){
                String item;
                if(i>=10)
                    item = String.valueOf(i);
                else
                    item = "0"+ String.valueOf(i);
                listItemMinute.add(""+item);
            }
            mainWv.setLoop(true);
            mainWv.setWheelData(listItemHour);
            // With a loaded alarm, the wheels start at its stored hour and minute. Otherwise they
            // start at the current field values, which default to 0.
            if(alarmRealm!=null) {
                hour = alarmRealm.getAlarmHour();
                System.out.println("获取到的hour是"+hour);
            }
            mainWv.setSelection(hour);
            mainWv2.setLoop(true);
            mainWv2.setWheelData(listItemMinute);
            if(alarmRealm!=null) {
                minute = alarmRealm.getAlarmMinute();
                System.out.println("获取到的minute是"+minute);
            }
            mainWv2.setSelection(minute);
        }
    }

    private ArrayList<String> listItemHour = new ArrayList<>();

    private ArrayList<String> listItemMinute = new ArrayList<>();
    /**
     * These pending values are what onBackPressed saves. They are filled from the record and the
     * pickers rather than read from the widgets at save time.
     */
    private int currentNoPainWakeTime;
    private int currentAlarmTimerMode;

    /**
     * hour and minute follow the wheel positions, set by initTime and then by the wheel listeners.
     */
    int hour;

    int minute;

    boolean alreadySetWheel = false;

    private List<AlarmNoPainModel> noPain = new ArrayList<>();
    private OptionsPickerView pvNoPainWakeOptions;

    /**
     * Remains null until onServiceConnected assigns the binder interface.
     */
    public AIDL_ALARM serviceAlarm;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView, so the inflated layout and the attributes
        // resolved in initTime use it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode)
        {
            setTheme(R.style.AppTheme_Dark);
        }
        else
        {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_alarm);
        // Binding comes after setContentView, because the view binder looks up required views that
        // must already exist.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so bus registration spans the activity's
        // whole life.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected( ComponentName name, IBinder service )
        {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            // Other subscribers on the bus learn that the binder is ready through this string
            // event.
            OttoBus.getInstance().post("ServiceConnectionSuccess");
        }

        @Override
        public void onServiceDisconnected( ComponentName name )
        {

        }
    };

    /**
     * Written inside the save transaction and read in its success or error callback to hand the
     * alarm's time text back to the caller.
     */
    private String timeString;

    @Override
    public void onBackPressed()
    {
        // Without a loaded alarm nothing is saved: the activity closes and the service is still
        // asked to reschedule.
        if(alarmRealm==null){
            super.onBackPressed();
            try
            {
                serviceAlarm.setAlarm(1000L);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }else{
            final long id = alarmRealm.getId();
            // -2 marks "nothing selected"
            final int collectRealmId = collect==null?-2:collect.getId();
            final int musicRealmId = musicRealm==null?-2:musicRealm.getId();
            // Every value the transaction needs is copied into finals first, because the
            // transaction runs on a background thread that cannot touch the widgets or this
            // thread's Realm objects.
            final boolean[] days = {weekSelectView.isDay1Check(), weekSelectView.isDay2Check(), weekSelectView.isDay3Check(),
                    weekSelectView.isDay4Check(), weekSelectView.isDay5Check(), weekSelectView.isDay6Check(), weekSelectView.isDay7Check()};
            final int saveHour = hour;
            final int saveMinute = minute;
            final int saveNoPainWakeTime = currentNoPainWakeTime;
            final int saveAlarmTimerMode = currentAlarmTimerMode;
            final String saveUserTag = etAlarmTag.getText().toString();
            final boolean saveIsEdit = isEdit;

            getIntent().putExtra("isEdit",isEdit);
            realm.executeTransactionAsync(new Realm.Transaction()
            {
                @Override
                public void execute( Realm realm )
                {
                    AlarmRealm news = realm.where(AlarmRealm.class).equalTo("id",id).findFirst();
                    news.setDay1Enable(days[0]);
                    news.setDay2Enable(days[1]);
                    news.setDay3Enable(days[2]);
                    news.setDay4Enable(days[3]);
                    news.setDay5Enable(days[4]);
                    news.setDay6Enable(days[5]);
                    news.setDay7Enable(days[6]);
                    news.setAlarmHour(saveHour);
                    news.setAlarmMinute(saveMinute);
                    news.setNoPainWakeTime(saveNoPainWakeTime);
                    news.setAlarmTimerType(saveAlarmTimerMode);
                    news.setUserTag(saveUserTag);
                    // The chosen timer type goes to all stored alarms, not only this one, so the
                    // mode is shared across alarms.
                    for (AlarmRealm everyAlarm:realm.where(AlarmRealm.class).findAll())
                        everyAlarm.setAlarmTimerType(saveAlarmTimerMode);
                    if(saveIsEdit){
                        news.setEnable(true);
                    }
                    // A music id that exists wins, and the stored collect is left as it is.
                    // Otherwise a matching collect is set and the music cleared. When both ids are
                    // -2, nothing matches and the stored music is kept.
                    RealmResults<AlarmMusicRealm> allAlarmMusicRealms = realm.where(AlarmMusicRealm.class).equalTo("id",musicRealmId).findAll();
                    if(allAlarmMusicRealms.size()>0){
                        news.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id",musicRealmId).findAll().first());
                    }else if(realm.where(BrainMusicCollect.class).equalTo("id",collectRealmId).findAll().size()>0){
                        news.setMusicCollect(realm.where(BrainMusicCollect.class).equalTo("id",collectRealmId).findAll().first());
                        news.setMusicRealm(null);
                    }
                    timeString = news.getTimeString2();
                }
            }, new Realm.Transaction.OnSuccess()
            {
                @Override
                public void onSuccess()
                {
                    try
                    {
                        // After the commit, the service is asked to reschedule, and then the time
                        // string goes back to the caller before the activity closes.
                        serviceAlarm.setAlarm(1000L);
                    }
                    catch (RemoteException e)
                    {
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK, new Intent().putExtra("timeString",timeString));
                    AlarmActivity.super.onBackPressed();
                }
            }, new Realm.Transaction.OnError()
            {
                @Override
                public void onError( Throwable error )
                {
                    // A failed transaction takes the same path as success, so the caller always
                    // receives RESULT_OK.
                    try
                    {
                        serviceAlarm.setAlarm(1000L);
                    }
                    catch (RemoteException e)
                    {
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK, new Intent().putExtra("timeString",timeString));
                    AlarmActivity.super.onBackPressed();
                }
            });
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Starting the service before binding keeps it running after the unbind in onStop. Binding
        // repeats on each resume and pairs with that unbind.
        Intent serviceAlarm = new Intent(this, AlarmService.class);
        startService(serviceAlarm);
        bindService(serviceAlarm, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        try
        {
            // unbindService throws if the connection is not bound, and the catch ignores that
            // case.
            unbindService(connection);
        }catch (Exception e){

        }
    }
}
