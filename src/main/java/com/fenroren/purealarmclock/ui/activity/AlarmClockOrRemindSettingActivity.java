/*
 * Edits a single alarm-clock or reminder record and writes it back to the database. setData either
 * loads the record by id (edit mode) or builds a default wake-up alarm (new mode), keeping an
 * untouched original next to an editable clone that every control writes into. The time picker,
 * function grid, setting rows, dialogs and child setting screens all change the clone. Child
 * screens are opened through ARouter with request codes, and onActivityResult copies their results
 * into the clone before re-rendering the affected grid tile and row. save() inserts new records
 * directly; edits first pass a VIP permission check and a time-conflict query, and back press
 * offers to save when the clone no longer equals the original.
 */
package com.fenroren.purealarmclock.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.ClockPreviewDataModel;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.muduleservice.AlarmMusicModuleService;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.ClockTimeUtil;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.NoPainWakeUtil;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.fenroren.commonlib.view.TitleTextTipDialog;
import com.fenroren.purealarmclock.R;
import com.fenroren.purealarmclock.alarm.service.ClockPreviewAlarmService;
import com.fenroren.purealarmclock.model.ShowOptimizingUseTipEvent;
import com.fenroren.purealarmclock.ui.dialog.RemarkEditDialog;
import com.fenroren.purealarmclock.ui.presenter.ClockOrRemindPresenter;
import com.fenroren.purealarmclock.ui.widget.ClockFuncGirdView;
import com.fenroren.purealarmclock.util.ClockFuncTipUtil;
import com.fenroren.purealarmclock.util.OttoBus;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.fenroren.purealarmclock.util.RingModeUtil;
import com.fenroren.purealarmclock.util.SelectRingHelper;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟或提醒详情页
 */
public class AlarmClockOrRemindSettingActivity extends BaseActivity {

    /**
     * 重复设置页
     */
    public static final int REQUEST_CHOOSE_REPEAT = 100;

    /**
     * 选择铃声
     */
    public static final int REQUEST_SELECT_MUSIC = 280;

    /**
     * 设置延时响铃的时间间隔的
     */
    private static final int REQUEST_SET_DELAY_TIME = 765;

    /**
     * Request code for the no-pain-wake setting screen; its result extra "no_pain_wake_time" is
     * applied in onActivityResult, and -1 there means nothing was chosen.
     */
    private static final int REQUEST_SET_NO_PAIN_WAKE_TIME = 788;

    /**
     * Request code for the preview screen; when that screen returns, onActivityResult stops
     * ClockPreviewAlarmService whatever the result code is.
     */
    private static final int REQUEST_CLOCK_PREVIEW = 900;

    /**
     * Request code for the ring-mode screen, which returns the boolean extra
     * "is_always_play_outside_sound".
     */
    private static final int REQUEST_SET_RING_MODE = 910;

    // 1 编辑，2 新建
    private int mType;

    /**
     * Database id read from the launch extras, -1 when absent; it is only read by setData, and
     * only when mType is 1 (edit).
     */
    private long mId;

    // editing copy
    private AlarmClockOrRemindModel mDataModel;
    // original data
    private AlarmClockOrRemindModel mOriginDataModel;

    /**
     * Created in the constructor; every database read, insert, update and save check in this
     * screen goes through it and reports back through a ResultCallback.
     */
    private final ClockOrRemindPresenter mPresenter;

    /**
     * Selected hour, 0 to 23, equal to the hour picker's index; either picker's scroll callback
     * writes both this field and the minute field into mDataModel, so both must be seeded from the
     * model before scrolling starts.
     */
    private int mChooseAlarmClockHour;

    /**
     * Selected minute, 0 to 59, equal to the minute picker's index; paired with
     * mChooseAlarmClockHour as described there.
     */
    private int mChooseAlarmClockMinute;

    /**
     * Becomes true once the user picks "go and see" in the conflict dialog; from then on save()
     * runs the write at once and skips both the VIP check and the conflict query.
     */
    private boolean isIgnoreConflict;

    /**
     * Launch flag; a new record is switched on whatever this holds, but in edit mode save()
     * switches the clock on only when this is true.
     */
    private boolean isNewInstallAndFirstCome = false;

    /**
     * Read once in the constructor; the render methods use this cached value, while the grid view,
     * dialogs and ring-mode screen ask DarkThemeUtils.isDark() again when they are set up.
     */
    private final boolean isDarkTheme;

    // views start

    View vRoot;

    // v1. title layout
    private IconFontTextView vTitleBackIcon;
    private TextView vTitleView;
    private IconFontTextView imgTitleRightButton;
    /**
     * Second title-bar button, shown as the preview entry only for the wake-up alarm type and
     * hidden for every other type.
     */
    private TextView vRightBtn2;
    // v2. alarm clock time picker
    private EasyPickerView vTimePickerHour;
    private TextView vTimePickerSeparator;
    private EasyPickerView vTimePickerMinutes;
    /**
     * Rounded background behind the two pickers, tinted per theme in initAlarmClockTimePicker.
     */
    private RoundCornerRelativeLayout vTimePickerMask;
    // v3. helpful tip
    private RoundCornerRelativeLayout vHelpfulTipBg;
    private TextView vHelpfulTipText;
    // v4. click func grid view
    private ClockFuncGirdView vClockFuncGirdView;
    // v5. standard setting
    private RoundCornerRelativeLayout vStandardItemBg;
    private View vRepeatItem;
    private TextView vRepeatItemTitle;
    private TextView vRepeatItemValue;
    private IconFontTextView vRepeatItemArrow;

    private View vRemarkItem;
    private TextView vRemarkItemTitle;
    private TextView vRemarkItemValue;
    private IconFontTextView vRemarkItemArrow;

    // v6. notify way setting
    private RoundCornerRelativeLayout vNotifyWayItemBg;
    private View vRingItem;
    private TextView vRingItemTitle;
    private TextView vRingItemValue;
    private IconFontTextView vRingItemArrow;
    private View vVibrateItem;
    private TextView vVibrateItemTitle;
    /**
     * Vibration toggle; its listener writes straight into mDataModel and may warn when vibration
     * is turned off while a silent ring is selected.
     */
    private SwitchCompat vVibrateItemSwitch;
    // v7. advanced setting

    private View vStayInBedItem;
    private TextView vStayInBedItemTitle;
    private TextView vStayInBedItemDesc;
    /**
     * Shows the stay-in-bed delay as minutes, set in initAdvancedSetting and again after the delay
     * screen returns.
     */
    private TextView vStayInBedItemValue;
    private IconFontTextView vStayInBedItemArrow;

    private View vOptimizingUseItem;
    private TextView vOptimizingUseItemTitle;
    private TextView vOptimizingUseItemDesc;
    private IconFontTextView vOptimizingUseItemArrow;

    private View vStrictModeItem;
    private TextView vStrictModeItemTitle;
    private TextView vStrictModeItemDesc;
    /**
     * Strict-mode toggle, wired only for the sleep reminder type, where it writes the model's
     * hard-mode flag.
     */
    private SwitchCompat vStrictModeItemSwitch;
    // v8. delete btn

    private RoundCornerRelativeLayout vDeleteBtn;
    private TextView vDeleteBtnText;
    // views end

    public AlarmClockOrRemindSettingActivity() {
        // Both final fields are set here, before onCreate, so any render method called later can
        // rely on the theme flag and the presenter existing.
        isDarkTheme = DarkThemeUtils.isDark();
        mPresenter = new ClockOrRemindPresenter();
    }

    @Override
    protected int initLayoutResId() {
        // Layout handed to BaseActivity; initView later looks its views up under
        // android.R.id.content, so it has to be attached by the time super.onCreate returns.
        return R.layout.pure_alarm_clock_or_remind_setting_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads extras, caches views and starts loading data; in edit mode the model arrives
        // through a callback, so mDataModel may still be null when this call returns.
        initView();
        // Sends the page-view analytics event; if mDataModel is still null here, as can happen
        // while the edit-mode query is pending, no event is sent.
        staticsPageView();
    }

    /**
     * Reports a page visit tagged with the clock type: the wake-up alarm gets a fixed label, and
     * any other type uses the name that AlarmClockOrRemindEnum gives for it.
     */
    private void staticsPageView() {
        if (mDataModel == null) {
            return;
        }
        String clockTypeName;
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == mDataModel.getType()) {
            clockTypeName = "纯净闹钟";
        } else {
            clockTypeName = AlarmClockOrRemindEnum.getAlarmClockOrRemindName(mDataModel.getType());
        }
        UMFactory.staticsEventBuilder(this, "visit_clock_detail_page")
                .append("clock_type", clockTypeName)
                .commit();
    }

    private void initView() {
        // When the activity is started without extras, mId stays 0 and mType stays 0; setData
        // treats anything other than 1 as new, so this case builds a default wake-up alarm.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 数据表id
            mId = bundle.getLong("id", -1L);
            // 编辑或新建
            mType = bundle.getInt("key_type", 2);
            // 新安装和新建的流程
            isNewInstallAndFirstCome = bundle.getBoolean("is.new.install.and.first.come", false);

        }
        // Every view is looked up from the content root, so findView must finish before bindView,
        // setData or any render method touches a view field.
        findView(findViewById(android.R.id.content));
        bindView();
        setData();
    }

    /**
     * Caches every widget of the layout into fields; none of these lookups are null-checked, so
     * the layout has to contain every id listed.
     */
    private void findView(View v) {
        vRoot = v.findViewById(R.id.root);
        vTitleBackIcon = v.findViewById(R.id.tv_title_back_icon);
        vTitleView = v.findViewById(R.id.tv_title_title);
        imgTitleRightButton = v.findViewById(R.id.img_title_right_button);
        vRightBtn2 = v.findViewById(R.id.right_btn2);

        vTimePickerHour = v.findViewById(R.id.time_picker_hour);
        vTimePickerSeparator = v.findViewById(R.id.time_picker_separator);
        vTimePickerMinutes = v.findViewById(R.id.time_picker_minutes);
        vTimePickerMask = v.findViewById(R.id.time_picker_mask);

        vHelpfulTipBg = v.findViewById(R.id.helpful_tip_bg);
        vHelpfulTipText = v.findViewById(R.id.helpful_tip_text);
        vClockFuncGirdView = v.findViewById(R.id.click_func_gird_view);

        vStandardItemBg = v.findViewById(R.id.standard_item_bg);
        vRepeatItem = v.findViewById(R.id.repeat_item);
        vRepeatItemTitle = v.findViewById(R.id.repeat_item_title);
        vRepeatItemValue = v.findViewById(R.id.repeat_item_value);
        vRepeatItemArrow = v.findViewById(R.id.repeat_item_arrow);

        vRemarkItem = v.findViewById(R.id.remark_item);
        vRemarkItemTitle = v.findViewById(R.id.remark_item_title);
        vRemarkItemValue = v.findViewById(R.id.remark_item_value);
        vRemarkItemArrow = v.findViewById(R.id.remark_item_arrow);

        vNotifyWayItemBg = v.findViewById(R.id.notify_way_item_bg);
        vRingItem = v.findViewById(R.id.ring_item);
        vRingItemTitle = v.findViewById(R.id.ring_item_title);
        vRingItemValue = v.findViewById(R.id.ring_item_value);
        vRingItemArrow = v.findViewById(R.id.ring_item_arrow);
        vVibrateItem = v.findViewById(R.id.vibrate_item);
        vVibrateItemTitle = v.findViewById(R.id.vibrate_item_title);
        vVibrateItemSwitch = v.findViewById(R.id.vibrate_item_switch);

        vStayInBedItem = v.findViewById(R.id.stay_in_bed_item);
        vStayInBedItemTitle = v.findViewById(R.id.stay_in_bed_item_title);
        vStayInBedItemDesc = v.findViewById(R.id.stay_in_bed_item_desc);
        vStayInBedItemValue = v.findViewById(R.id.stay_in_bed_item_value);
        vStayInBedItemArrow = v.findViewById(R.id.stay_in_bed_item_arrow);

        vOptimizingUseItem = v.findViewById(R.id.optimizing_use_item);
        vOptimizingUseItemTitle = v.findViewById(R.id.optimizing_use_item_title);
        vOptimizingUseItemDesc = v.findViewById(R.id.optimizing_use_item_desc);
        vOptimizingUseItemArrow = v.findViewById(R.id.optimizing_use_item_arrow);

        vStrictModeItem = v.findViewById(R.id.strict_mode_item);
        vStrictModeItemTitle = v.findViewById(R.id.strict_mode_item_title);
        vStrictModeItemDesc = v.findViewById(R.id.strict_mode_item_desc);
        vStrictModeItemSwitch = v.findViewById(R.id.strict_mode_item_switch);

        vDeleteBtn = v.findViewById(R.id.delete_btn);
        vDeleteBtnText = v.findViewById(R.id.delete_btn_text);
    }

    private void bindView() {
        // Dark status-bar icons are requested for the light theme (argument true) and light icons
        // for the dark theme.
        StatusBarUtils.statusBarLightMode(this, !isDarkTheme);
        // Makes the status bar fully transparent (alpha 0) so the page background shows behind it.
        StatusBarUtil.setTranslucent(this, 0);
    }

    /**
     * Loads the model and calls initUI only once a model exists: mType 1 queries by mId
     * asynchronously, and any other value, 0 and 2 included, builds a default wake-up alarm
     * synchronously.
     */
    private void setData() {
        boolean isUpdate = mType == 1;
        if (isUpdate) {
            queryDataById(mId);
        } else {
            // just add pure clock alarm function
            mOriginDataModel = mPresenter.generateDefaultDataModelByType(AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK);
            // The screen edits a clone, so mOriginDataModel keeps the default values;
            // onBackPressed compares the two to decide whether anything changed.
            mDataModel = AlarmClockOrRemindModel.cloneWithTarget(mOriginDataModel);
            initUI();
        }
    }

    /**
     * Loads a record for editing; on success the record becomes the original and a clone becomes
     * the editing copy, and a failure or a null record shows a toast and closes the screen.
     */
    private void queryDataById(long id) {
        mPresenter.queryByDbId(id, new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean success, AlarmClockOrRemindModel data) {
                if (success && data != null) {
                    mOriginDataModel = data;
                    mDataModel = AlarmClockOrRemindModel.cloneWithTarget(data);
                    initUI();
                } else {
                    ToastUtils.show("数据出错，请重试");
                    finish();
                }
            }
        });
    }

    /**
     * Loads the first record of a given type; unlike queryDataById it sets only mDataModel, so
     * mOriginDataModel stays as it was and onBackPressed exits without the unsaved-changes prompt
     * when that field is null.
     */
    private void queryDataByType(int type) {
        AlarmClockOrRemindEnum alarmClockOrRemindEnum = AlarmClockOrRemindEnum.getEnumByType(type);
        mPresenter.queryOneByType(alarmClockOrRemindEnum,
                new ResultCallback<AlarmClockOrRemindModel>() {
                    @Override
                    public void onResult(boolean success, AlarmClockOrRemindModel data) {
                        if (success && data != null) {
                            mDataModel = data;
                            initUI();
                        } else {
                            ToastUtils.show("数据出错，请重试");
                            finish();
                        }
                    }

                });
    }

    /**
     * Renders every section from mDataModel; each init method dereferences the model, so this must
     * not run before setData or a query callback has assigned it.
     */
    private void initUI() {
        initTitleBar();
        initAlarmClockTimePicker();
        initHelpfulTip();
        initClockFuncGird();
        initStandardSetting();
        initNotifyWaySetting();
        initAdvancedSetting();
        renderDeleteBtn();
    }

    private void initTitleBar() {
        Resources resources = getResources();
        int tintColor1 = resources.getColor(R.color.clock_a80_FFFFFF);
        int tintColor2 = resources.getColor(R.color.clock_161731);
        vTitleBackIcon.setTextColor(isDarkTheme ? tintColor1 : tintColor2);
        // Back goes through onBackPressed, so the unsaved-changes check also applies to the
        // title-bar icon; DelayOnClickListener wraps the click handler.
        vTitleBackIcon.setOnClickListener(new DelayOnClickListener(v -> onBackPressed()));

        // The wake-up alarm gets an edit or new title depending on mType (1 is edit); any other
        // type shows its enum name as the title.
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == mDataModel.getType()) {
            String title = mType == 1 ? "设置闹钟" : "新建闹钟";
            vTitleView.setText(title);
        } else {
            vTitleView.setText(AlarmClockOrRemindEnum.getAlarmClockOrRemindName(mDataModel.getType()));
        }
        vTitleView.setTextColor(isDarkTheme ? tintColor1 : tintColor2);

        imgTitleRightButton.setTextColor(resources.getColor(isDarkTheme ? R.color.clock_a80_FFFFFF : R.color.clock_white));
        imgTitleRightButton.setBackgroundResource(isDarkTheme ?
                R.drawable.pure_alarm_clock_shape_bg_save_btn_dark :
                R.drawable.pure_alarm_clock_shape_bg_save_btn_light);
        // The right title button saves; save() picks insert or update from mType.
        imgTitleRightButton.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        }));

        // Preview is offered only for the wake-up alarm type; it plays the current, possibly
        // unsaved, settings through goClockPreview.
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == mDataModel.getType()) {
            vRightBtn2.setVisibility(View.VISIBLE);
            vRightBtn2.setText("预览");
            vRightBtn2.setTextColor(
                    isDarkTheme ?
                            getResColor(R.color.clock_a50_FFFFFF) :
                            getResColor(R.color.clock_a50_161731));
            vRightBtn2.setOnClickListener(new DelayOnClickListener(v -> {
                goClockPreview();
            }));
        } else {
            vRightBtn2.setVisibility(View.GONE);
        }
    }

    private void initAlarmClockTimePicker() {
        int numberTextColor = getResColor(isDarkTheme ? R.color.clock_a80_FFFFFF : R.color.clock_a80_161731);
        vTimePickerHour.setTextColor(numberTextColor);
        vTimePickerSeparator.setTextColor(numberTextColor);
        vTimePickerMinutes.setTextColor(numberTextColor);

        // Tints the band behind the pickers with a theme-specific color.
        vTimePickerMask.setBgColor(getResColor(isDarkTheme ? R.color.clock_262527 : R.color.clock_EDF0FA));

        // The fields are seeded from the model before the listeners are attached, because each
        // listener writes both the hour and the minute field into the model.
        int[] alarmClockTime = getAlarmClockTime();
        mChooseAlarmClockHour = alarmClockTime[0];
        mChooseAlarmClockMinute = alarmClockTime[1];
        // On scroll end the picker index is the new hour, and the current minute field is written
        // alongside it, so the model always receives a complete time.
        vTimePickerHour.setOnScrollChangedListener(new EasyPickerView.SimpleOnScrollChangedListener() {
            @Override
            public void onScrollFinished(int index) {
                mChooseAlarmClockHour = index;
                mDataModel.setClockTimeHour(mChooseAlarmClockHour);
                mDataModel.setClockTimeMinute(mChooseAlarmClockMinute);
            }
        });
        vTimePickerMinutes.setOnScrollChangedListener(new EasyPickerView.SimpleOnScrollChangedListener() {
            @Override
            public void onScrollFinished(int index) {
                mChooseAlarmClockMinute = index;
                mDataModel.setClockTimeHour(mChooseAlarmClockHour);
                mDataModel.setClockTimeMinute(mChooseAlarmClockMinute);
            }
        });
        // Labels are zero-padded to two digits, so index i shows i; for example index 7 shows "07"
        // and index 23 shows "23", which keeps a picker index usable directly as the hour.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String s = i > 9 ? String.valueOf(i) : "0" + i;
            hours.add(s);
        }
        vTimePickerHour.setDataList(hours);
        // setCurIndex comes after setDataList so the saved hour is selected within the list that
        // was just set.
        vTimePickerHour.setCurIndex(mChooseAlarmClockHour);

        List<String> minutes = new ArrayList<>();
        // Same padding for minutes: 60 entries, "00" to "59", with the index equal to the minute.
        for (int i = 0; i < 60; i++) {
            String s = i > 9 ? String.valueOf(i) : "0" + i;
            minutes.add(s);
        }
        vTimePickerMinutes.setDataList(minutes);
        vTimePickerMinutes.setCurIndex(mChooseAlarmClockMinute);
    }

    private void initHelpfulTip() {
        // The tip background color is the same in both themes; only the tip text color follows
        // isDarkTheme.
        vHelpfulTipBg.setBgColor(getResColor(R.color.clock_a14_FFCA72));
        vHelpfulTipText.setTextColor(getResColor(isDarkTheme ? R.color.clock_a60_FFFFFF : R.color.clock_161731));
    }

    private void initClockFuncGird() {
        // The four-tile grid is shown only for alarm types; reminders reach the same actions
        // through the individual setting rows instead.
        if (AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
            // 4个宫格和更多入口应该给闹钟
            vClockFuncGirdView.setVisibility(View.VISIBLE);
        } else {
            // 提醒不需要4个宫格
            vClockFuncGirdView.setVisibility(View.GONE);
        }

        // The grid asks DarkThemeUtils again instead of reading the cached isDarkTheme field.
        vClockFuncGirdView.setTheme(DarkThemeUtils.isDark());
        // Each grid tile forwards to the same handler as the matching setting row, so the grid and
        // the rows open the same child screens with the same request codes.
        vClockFuncGirdView.setOnActionCallback(new ClockFuncGirdView.OnActionCallback() {
            @Override
            public void onClickRingFunc() {
                AlarmClockOrRemindSettingActivity.this.onClickChooseRingFunc();
            }

            @Override
            public void onClickNoPainWakeFunc() {
                AlarmClockOrRemindSettingActivity.this.onClickNoPainWakeFunc();
            }

            @Override
            public void onClickRepeatFunc() {
                AlarmClockOrRemindSettingActivity.this.onClickRepeatFunc();
            }

            @Override
            public void onClickRingModeFunc() {
                AlarmClockOrRemindSettingActivity.this.onClickRingModeFunc();
            }
        });
    }

    private void initStandardSetting() {
        // Tints the card behind the repeat and remark rows for the current theme.
        renderSettingItemBg(vStandardItemBg);

        // Fills both the repeat grid tile and the repeat row value from the model, even though
        // only one of the two is visible for a given type.
        renderRepeatByConfig();
        // The repeat row is made visible and clickable only for non-alarm types, whose grid is
        // hidden; for alarm types, repeat is reached through the grid tile.
        if (!AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
            renderSettingItem(new SettingItem.Builder(vRepeatItem)
                    .setTitleView(vRepeatItemTitle)
                    .setValueView(vRepeatItemValue)
                    .setArrowView(vRepeatItemArrow)
                    .build());
            vRepeatItem.setOnClickListener(new DelayOnClickListener(v -> onClickRepeatFunc()));
        }

        // The remark row is made visible only for alarm types; rows not passed to
        // renderSettingItem keep the visibility the layout gives them.
        if (AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
            renderSettingItem(new SettingItem.Builder(vRemarkItem)
                    .setTitleView(vRemarkItemTitle)
                    .setValueView(vRemarkItemValue)
                    .setArrowView(vRemarkItemArrow)
                    .build());
        }
        renderRemark(mDataModel.getRemark());
        // The click listener is attached for every type; it only has an effect when the row is
        // visible.
        vRemarkItem.setOnClickListener(new DelayOnClickListener(v -> showRemarkEditDialog()));
    }

    private void initNotifyWaySetting() {
        // Tints the card behind the ring and vibration rows.
        renderSettingItemBg(vNotifyWayItemBg);

        // As with repeat, the ring row is shown only when the grid, and so its ring tile, is
        // hidden.
        if (!AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
            renderSettingItem(new SettingItem.Builder(vRingItem)
                    .setTitleView(vRingItemTitle)
                    .setValueView(vRingItemValue)
                    .setArrowView(vRingItemArrow)
                    .build());
        }
        // Writes the ring description both to the grid tile and to the ring row value.
        renderRingByConfig();
        vRingItem.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseRingFunc();
            }
        }));

        // The checked state is set before the listener is attached, so loading the saved value
        // does not write back to the model or open the silent-ring warning.
        vVibrateItemSwitch.setChecked(mDataModel.isVibrate());
        vVibrateItemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model is updated first, so the toggle's new state is kept even if the user
                // later dismisses the warning with "keep current".
                mDataModel.setVibrate(isChecked);
                // 铃声id为0表示无声铃声
                boolean isSilentRing = RingInfoUtil
                        .parseRingMusic(mDataModel.getType(), mDataModel.getRingInfo())
                        .getId() == 0;
                // The warning appears only for the silent-ring, vibration-off pair; turning
                // vibration on, or off with an audible ring, passes silently.
                if (isSilentRing && !isChecked) {
                    DialogUtils.INSTANCE.showTitleAlertDialog(
                            AlarmClockOrRemindSettingActivity.this,
                            "振动未开启",
                            "你当前选择了无声版闹铃，为避免错过闹钟，建议开启振动。",
                            "保持当前", "开启振动",
                            false,
                            true,
                            new TitleTextAlertDialog.OnCancelOrSureListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void sure() {
                                    // Checking the switch again fires this same listener with
                                    // isChecked true, which writes vibrate true and skips the
                                    // warning, so the dialog does not loop.
                                    vVibrateItemSwitch.setChecked(true);
                                }
                            });
                }
            }
        });
        renderSettingItem(new SettingItem.Builder(vVibrateItem)
                .setTitleView(vVibrateItemTitle)
                .setSwitchView(vVibrateItemSwitch)
                .build());

        // The no-pain-wake tile is filled only for alarm types, the only types whose grid is
        // visible.
        if (AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
            renderNoPainWakeByConfig();
        }
    }

    private void initAdvancedSetting() {
        if (AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
            // The stay-in-bed delay is stored as a minute count and shown with a minutes suffix.
            vStayInBedItemValue.setText(mDataModel.getAlarmDelayTime() + "分钟");
            renderSettingItem(new SettingItem.Builder(vStayInBedItem)
                    .setTitleView(vStayInBedItemTitle)
                    .setDescView(vStayInBedItemDesc)
                    .setValueView(vStayInBedItemValue)
                    .setArrowView(vStayInBedItemArrow)
                    .build());
            // Opens the delay screen prefilled with the current value; the chosen value returns
            // under REQUEST_SET_DELAY_TIME.
            vStayInBedItem.setOnClickListener(new DelayOnClickListener(v ->
                    goAlarmDelayTimeSetting(mDataModel.getAlarmDelayTime())));

            // Sets the ring-mode grid tile from the model's outside-sound flag.
            renderRingModeByConfig();

            renderSettingItem(new SettingItem.Builder(vOptimizingUseItem)
                    .setTitleView(vOptimizingUseItemTitle)
                    .setDescView(vOptimizingUseItemDesc)
                    .setArrowView(vOptimizingUseItemArrow)
                    .build());
            // Opens the optimizing-use page without waiting for a result.
            vOptimizingUseItem.setOnClickListener(new DelayOnClickListener(v -> goOptimizingUse()));
        } else if (AlarmClockOrRemindEnum.isRemindType(mDataModel.getType())
                && AlarmClockOrRemindEnum.SLEEP_REMIND.getType() == mDataModel.getType()) {
            // The strict-mode row is set up only for the sleep reminder type; as with vibration,
            // the switch is set before the listener so loading does not count as an edit.
            vStrictModeItemSwitch.setChecked(mDataModel.isHardMode());
            vStrictModeItemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the toggle straight into the editing copy; it reaches the database
                    // only through save().
                    mDataModel.setHardMode(isChecked);
                }
            });
            renderSettingItem(new SettingItem.Builder(vStrictModeItem)
                    .setTitleView(vStrictModeItemTitle)
                    .setDescView(vStrictModeItemDesc)
                    .setSwitchView(vStrictModeItemSwitch)
                    .build());
        }
    }

    private void renderDeleteBtn() {
        // Guard for the case where no model was loaded; the visibility and click setup below both
        // need it.
        if (mDataModel == null) {
            return;
        }
        if (AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
            // Deleting is offered only for alarm types that already exist (mType 1); new records
            // and every reminder type hide the button.
            vDeleteBtn.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        } else {
            vDeleteBtn.setVisibility(View.GONE);
        }
        vDeleteBtn.setBgColor(isDarkTheme ? getResColor(R.color.clock_18181C) : getResColor(R.color.clock_white));
        vDeleteBtnText.setTextColor(isDarkTheme ? getResColor(R.color.clock_a80_FF5757) : getResColor(R.color.clock_FF5757));
        vDeleteBtn.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 二次弹窗确认
                ClockRemindModuleService service =
                        (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                if (service == null) {
                    return;
                }
                // The service asks for confirmation itself and deletes; on success this screen
                // closes, and on failure it shows a toast and stays open.
                service.deletePureClockWithConfirmDialog(getActivity(), mDataModel, new ResultCallback<Void>() {
                    @Override
                    public void onResult(boolean success, Void data) {
                        if (success) {
                            finish();
                        } else {
                            ToastUtils.show("删除失败，请重试");
                        }
                    }
                });
            }
        }));
    }

    /**
     * Entry point for saving: new records are inserted at once, while edits go through
     * isCanSavePureClock, then the conflict query, then the update; each step continues only from
     * its callback.
     */
    private void save() {
        if (mDataModel == null) {
            return;
        }

        // New versus edit is decided by mType alone, the same test saveByDataModel uses, so the
        // callback chosen here always matches the database call made.
        final boolean isAdd = mType != 1;

        // The actual write is wrapped so that the direct path, the no-conflict path and the
        // "continue saving" choice all run the same steps.
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                ResultCallback<Void> insertOrUpdateCallback;
                // 保存结果：失败就toast提示，成功就进行后续的跳转
                if (isAdd) {
                    insertOrUpdateCallback = new ResultCallback<Void>() {
                        @Override
                        public void onResult(boolean success, Void data) {
                            // After a successful insert the optimizing-use page opens and this
                            // screen closes; a failure shows a toast, logs, and keeps the screen
                            // open so the user can retry.
                            if (success) {
                                goOptimizingUse();
                                finish();
                            } else {
                                ToastUtils.show("添加失败，请重试");
                                CoLogger.d("添加一个纯净闹钟 => 失败");
                            }
                        }
                    };
                    // 新装和不是新装的处理逻辑都是一样的，新建必须是打开的
                    mDataModel.setOpen(true);
                } else {
                    insertOrUpdateCallback = new ResultCallback<Void>() {
                        @Override
                        public void onResult(boolean success, Void data) {
                            if (success) {
                                // 通知显示优化使用提示，不是从闹钟冲突场景进入的就跳转优化使用页
                                OttoBus.getInstance().post(new ShowOptimizingUseTipEvent());
                                if (!getIntent().getBooleanExtra("source_from_conflict", false)) {
                                    goOptimizingUse();
                                }
                                finish();
                            } else {
                                ToastUtils.show("保存失败，请重试");
                            }
                        }
                    };
                    // In edit mode the open flag is set only on the fresh-install first visit; any
                    // other edit keeps the open state the record had.
                    if (isNewInstallAndFirstCome) {
                        // 新安装首次进入，保存即打开
                        mDataModel.setOpen(true);
                    }
                }
                // The "new_clock" analytics event is sent before the write and for both insert and
                // update, whatever the write's outcome.
                staticsOpenClockOrRemind(AlarmClockOrRemindSettingActivity.this, mDataModel.getType());
                saveByDataModel(mDataModel, insertOrUpdateCallback);
            }
        };

        // 新增就直接保存，无论新装还是不是新装
        if (isAdd) {
            // New records skip the permission and conflict checks entirely.
            saveRunnable.run();
            return;
        }

        // 不是新增，先判断是否有冲突的闹钟
        boolean sourceFromConflict = getIntent().getBooleanExtra("source_from_conflict", false);
        if (isIgnoreConflict || sourceFromConflict) {
            saveRunnable.run();
            return;
        }

        // Deferred so it runs only after the permission check allows saving.
        Runnable conflictChecker = new Runnable() {
            @Override
            public void run() {
                // Passes this record's id, its time and its repeat settings, along with the value
                // 10, to the presenter's conflict query; when the query fails, nothing is saved
                // and no message is shown.
                mPresenter.hasConflictDateAndTimeClock(mDataModel.getId(),
                        10,
                        mDataModel.getClockTimeHour(),
                        mDataModel.getClockTimeMinute(),
                        mDataModel.getRepeatType(),
                        mDataModel.getRepeatJson(),
                        new ResultCallback<Pair<Boolean, AlarmClockOrRemindModel>>() {
                            @Override
                            public void onResult(boolean success, Pair<Boolean, AlarmClockOrRemindModel> data) {
                                if (!success) {
                                    return;
                                }
                                // A conflict needs both the flag and the clashing model; if the
                                // flag is set but the model is null, the save goes ahead as if
                                // there were no conflict.
                                if (data.first && data.second != null) {
                                    showConflictDateAndTimeClockTip(data.second, new OnConflictChooseSolvePlanCallback() {
                                        @Override
                                        public void onGoToSee(AlarmClockOrRemindModel model) {
                                            // Set before leaving so that the next save() from this
                                            // screen skips the checks instead of warning about the
                                            // same clash again.
                                            isIgnoreConflict = true;
                                            ClockRemindModuleService service = (ClockRemindModuleService) ARouter
                                                    .getInstance()
                                                    .build("/clock_remind/module").navigation();
                                            if (service != null) {
                                                // Opens the clashing clock's own edit screen; this
                                                // screen stays open underneath with its edits
                                                // unsaved.
                                                service.goAlarmClockOrRemindSettingByEdit(
                                                        getActivity(), model.getId(), true);
                                            }
                                        }

                                        @Override
                                        public void onContinueSave() {
                                            saveRunnable.run();
                                        }
                                    });
                                } else {
                                    saveRunnable.run();
                                }
                            }
                        });

            }
        };
        // Asks whether the current user, given their VIP state, may save this clock; the conflict
        // check runs only when this answer is true.
        mPresenter.isCanSavePureClock(UserInfoRepository.instance().isVip(), mDataModel, new ResultCallback<Boolean>() {
            @Override
            public void onResult(boolean success, Boolean canSave) {
                // When saving is not allowed and the module service is found, a VIP-expired dialog
                // is shown and nothing is saved; when the service cannot be found, the flow
                // continues to the conflict check.
                if (!canSave) {
                    ClockRemindModuleService service = (ClockRemindModuleService) ARouter
                            .getInstance()
                            .build("/clock_remind/module").navigation();
                    if (service == null) {
                        conflictChecker.run();
                    } else {
                        service.showUserVipExpiredNotCanEditClockTipDialog(
                                AlarmClockOrRemindSettingActivity.this);
                    }
                    return;
                }
                conflictChecker.run();
            }
        });
    }

    /**
     * Insert for anything other than mType 1, update otherwise; a null model is ignored without
     * calling the callback.
     */
    private void saveByDataModel(AlarmClockOrRemindModel dataModel, ResultCallback<Void> callback) {
        if (dataModel == null) {
            return;
        }
        // 新建则插入，否则更新
        boolean needInsert = mType != 1;
        if (needInsert) {
            mPresenter.insert(dataModel, callback);
        } else {
            mPresenter.update(dataModel, callback);
        }
    }

    /**
     * Shows the conflict dialog with the clashing clock's time in its title; the sure button maps
     * to onGoToSee and the cancel button maps to onContinueSave.
     */
    private void showConflictDateAndTimeClockTip(AlarmClockOrRemindModel model,
                                                 OnConflictChooseSolvePlanCallback callback) {
        String tipTitleStr = "有一个差不多时间的闹钟（" +
                ClockTimeUtil.formatClockTimeStr(model.getClockTimeHour(), model.getClockTimeMinute()) +
                "）";
        TitleTextTipDialog titleTextTipDialog = new TitleTextTipDialog();
        Bundle data = new Bundle();
        data.putString("TIP_TITLE", tipTitleStr);
        data.putString("TIP_SURE_TEXT", "去看看");
        data.putString("TIP_CANCEL_TEXT", "继续保存");
        // The dialog reads its texts and theme from the arguments bundle, so setArguments has to
        // happen before show.
        data.putBoolean("IS_DARK_MODE", DarkThemeUtils.isDark());
        titleTextTipDialog.setSetDefaultLayout(false);
        titleTextTipDialog.setArguments(data);
        titleTextTipDialog.setOnCancelOrSureListener(new TitleTextTipDialog.OnCancelOrSureListener() {
            @Override
            public void cancel() {
                if (callback != null) {
                    callback.onContinueSave();
                }
            }

            @Override
            public void sure() {
                if (callback != null) {
                    callback.onGoToSee(model);
                }
            }
        });
        titleTextTipDialog.show(getSupportFragmentManager(), "tip");
    }

    /**
     * Returns the model's time as {hour, minute}, read straight from the editing copy.
     */
    private int[] getAlarmClockTime() {
        return new int[]{mDataModel.getClockTimeHour(), mDataModel.getClockTimeMinute()};
    }

    /**
     * Applies the theme's category-title color; a null view is ignored.
     */
    private void renderSettingItemCategoryTitle(TextView categoryTitle) {
        if (categoryTitle == null) {
            return;
        }
        categoryTitle.setTextColor(isDarkTheme ? getResColor(R.color.clock_a50_FFFFFF) :
                getResColor(R.color.clock_a50_161731));
    }

    /**
     * Applies the theme's card background; a null card is ignored.
     */
    private void renderSettingItemBg(RoundCornerRelativeLayout bg) {
        if (bg == null) {
            return;
        }
        bg.setBgColor(isDarkTheme ? getResColor(R.color.clock_18181C) :
                getResColor(R.color.clock_white));
    }

    /**
     * Makes the row visible and tints whichever parts were supplied; parts left null in the
     * builder are skipped, so one method serves rows with and without a description, value, arrow
     * or switch.
     */
    private void renderSettingItem(SettingItem settingItemView) {
        View itemView = settingItemView.getItemView();
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
        TextView titleView = settingItemView.getTitleView();
        if (titleView != null) {
            titleView.setTextColor(isDarkTheme ? getResColor(R.color.clock_a80_FFFFFF) :
                    getResColor(R.color.clock_161731));
        }
        TextView descView = settingItemView.getDescView();
        if (descView != null) {
            descView.setTextColor(isDarkTheme ? getResColor(R.color.clock_a40_FFFFFF) :
                    getResColor(R.color.clock_a60_161731));
        }
        TextView valueView = settingItemView.getValueView();
        if (valueView != null) {
            valueView.setTextColor(isDarkTheme ? getResColor(R.color.clock_a60_FFFFFF) :
                    getResColor(R.color.clock_a60_161731));
        }
        IconFontTextView arrowView = settingItemView.getArrowView();
        if (arrowView != null) {
            arrowView.setTextColor(isDarkTheme ? getResColor(R.color.clock_a30_FFFFFF) :
                    getResColor(R.color.clock_a21_161731));
        }
        SwitchCompat switchView = settingItemView.getSwitchView();
        if (switchView != null) {
            // mutate() gives this switch its own drawable state, so theming it does not change the
            // same drawable used elsewhere in the app.
            switchView.setThumbDrawable(
                    getResources().getDrawable(isDarkTheme ?
                            R.drawable.pure_alarm_clock_selector_switch_thumb_night :
                            R.drawable.pure_alarm_clock_selector_switch_thumb_day).mutate());
            switchView.setTrackDrawable(
                    getResources().getDrawable(isDarkTheme ?
                            R.drawable.pure_alarm_clock_selector_switch_track_night :
                            R.drawable.pure_alarm_clock_selector_switch_track_day).mutate());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results change the model; cancelled child screens leave it untouched,
        // while the preview clean-up below runs for any result.
        if (resultCode == RESULT_OK) {
            if (mDataModel == null) {
                return;
            }
            if (requestCode == REQUEST_CHOOSE_REPEAT) {
                if (data == null) {
                    return;
                }

                if (AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
                    // Marks repeat as configured for alarm types, which makes getRepeatConfig show
                    // the real repeat text instead of the promotional line from then on.
                    ClockFuncTipUtil.markIsConfigRepeated(this);
                }
                // The repeat type defaults to -1 and the JSON may be null; both are stored as
                // returned, without checks.
                int resultRepeatType = data.getIntExtra("repeat_type", -1);
                String resultRepeatJson = data.getStringExtra("repeat_json");
                mDataModel.setRepeatType(resultRepeatType);
                mDataModel.setRepeatJson(resultRepeatJson);
                renderRepeatByConfig();
            } else if (requestCode == REQUEST_SET_DELAY_TIME) {
                if (data == null) {
                    return;
                }
                // -1 is the "no value" marker here, so a result without the extra leaves the
                // stored delay unchanged.
                int alarmDelayTime = data.getIntExtra("alarm_delay_time", -1);
                if (alarmDelayTime == -1) {
                    return;
                }
                mDataModel.setAlarmDelayTime(alarmDelayTime);
                vStayInBedItemValue.setText(alarmDelayTime + "分钟");
            } else if (requestCode == REQUEST_SET_NO_PAIN_WAKE_TIME) {
                if (data == null) {
                    return;
                }
                // Same -1 marker as the delay result; otherwise the minutes are stored and the
                // grid tile re-rendered.
                int noPainWakeTime = data.getIntExtra("no_pain_wake_time", -1);
                if (noPainWakeTime == -1) {
                    return;
                }
                mDataModel.setNoPainWakeTime(noPainWakeTime);
                renderNoPainWakeByConfig();
            } else if (requestCode == REQUEST_SELECT_MUSIC) {
                AlarmMusicModuleService service = SelectRingHelper.getAlarmMusicModuleService();
                if (service == null) {
                    return;
                }
                // An empty or missing selection string leaves the ring unchanged; a string the
                // music service cannot parse also changes nothing.
                String value = data.getStringExtra("resultSelectAlarmMusicJsonStr");
                if (!TextUtils.isEmpty(value)) {
                    MusicInfoModel musicInfoModel = service.parseSelectMusicResult(value);
                    if (musicInfoModel == null) {
                        return;
                    }
                    // 只有闹钟才需要这个提示功能
                    if (AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
                        // Marks the ring as configured for alarm types, switching getRingConfig
                        // from the promotional text to the ring's name.
                        ClockFuncTipUtil.markIsConfigRinged(this);
                    }
                    // The selected music is stored as fastjson JSON, the form
                    // RingInfoUtil.parseRingMusic reads back.
                    String ringInfo = JSON.toJSONString(musicInfoModel);
                    mDataModel.setRingInfo(ringInfo);
                    ClockRemindModuleService clockRemindModuleService =
                            (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                    if (clockRemindModuleService != null) {
                        // 查询是否开启振动
                        clockRemindModuleService.checkIsOpenVibrateByID(mDataModel.getId(), new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(boolean success, Boolean isVibrate) {
                                if (success) {
                                    mDataModel.setVibrate(isVibrate);
                                    // If this changes the switch's state, its change listener runs
                                    // too, so the silent-ring warning can appear at this point.
                                    vVibrateItemSwitch.setChecked(isVibrate);
                                }
                                renderRingByConfig();
                            }
                        });
                    } else {
                        renderRingByConfig();
                    }
                }
                // Any OK result from the ring screen resets the ring volume to 100, including one
                // whose selection string was empty.
                mDataModel.setRingMusicVolume(100);
            } else if (requestCode == REQUEST_SET_RING_MODE) {
                if (data == null) {
                    return;
                }
                // Defaults to true (play outside sound), matching the default getRingModeConfig
                // uses when no model exists.
                boolean alwaysPlayOutsideSound = data.getBooleanExtra("is_always_play_outside_sound", true);
                mDataModel.setAlwaysPlayOutsideSound(alwaysPlayOutsideSound);
                renderRingModeByConfig();
            }
        }
        // Outside the RESULT_OK branch so that the preview sound started in goClockPreview is
        // stopped however the preview screen was closed.
        if (requestCode == REQUEST_CLOCK_PREVIEW) {
            // 退出预览页则结束掉正在预览的音乐提示动画什么的
            ClockPreviewAlarmService.stop(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Without both copies there is nothing to compare, so back closes the screen without
        // prompting.
        if (mDataModel == null || mOriginDataModel == null) {
            super.onBackPressed();
            return;
        }
        // 一、用户未修改，直接退出
        if (mDataModel.equals(mOriginDataModel)) {
            super.onBackPressed();
            return;
        }
        // 二、用户修改后，提示是否保存
        showNotSaveTipDialog(new ResultCallback<Boolean>() {
            @Override
            public void onResult(boolean success, Boolean save) {
                // A failed result or "no thanks" discards the changes by finishing; "save" runs
                // the full save flow, which finishes only when the write succeeds.
                if (!success) {
                    finish();
                } else if (save) {
                    save();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Asks whether to keep the changes; both buttons report success true, cancel with false and
     * sure with true, so the caller tells "discard" from "save" by the Boolean alone.
     */
    private void showNotSaveTipDialog(ResultCallback<Boolean> callback) {
        TitleTextTipDialog notSaveTipDialog = new TitleTextTipDialog();
        Bundle data = new Bundle();
        data.putString("TIP_TITLE", "是否保存当前修改？");
        data.putString("TIP_SURE_TEXT", "保存");
        data.putString("TIP_CANCEL_TEXT", "不用，谢谢");
        data.putBoolean("IS_DARK_MODE", DarkThemeUtils.isDark());
        notSaveTipDialog.setSetDefaultLayout(false);
        notSaveTipDialog.setArguments(data);
        notSaveTipDialog.setOnCancelOrSureListener(new TitleTextTipDialog.OnCancelOrSureListener() {
            @Override
            public void cancel() {
                if (callback != null) {
                    callback.onResult(true, false);
                }
            }

            @Override
            public void sure() {
                if (callback != null) {
                    callback.onResult(true, true);
                }
            }
        });
        notSaveTipDialog.show(getSupportFragmentManager(), "NotSaveTipDialog");
    }

    /**
     * Builds the ring tile text: non-alarm types show the ring name; alarm types show the name
     * only after a ring has once been picked, and the promotional line before that. An empty name
     * also falls back to the promotional line, so a reminder with ring "Bell" shows "Bell" and an
     * alarm whose ring flag is unset shows the promo.
     */
    private ClockFuncGirdView.FuncItemConfig getRingConfig() {
        String title;
        String desc = "我们支持本地铃声啦~";
        if (mDataModel != null) {
            int type = mDataModel.getType();
            String ringInfo = mDataModel.getRingInfo();
            if (!AlarmClockOrRemindEnum.isAlarmClockType(type)) {
                title = RingInfoUtil.parseRingMusic(type, ringInfo).getName();
            } else {
                if (ClockFuncTipUtil.isConfigRinged(getActivity())) {
                    title = RingInfoUtil.parseRingMusic(type, ringInfo).getName();
                } else {
                    title = "我们支持本地铃声啦~";
                }
            }
        } else {
            title = "我们支持本地铃声啦~";
        }
        if (!TextUtils.isEmpty(title)) {
            desc = title;
        }
        return new ClockFuncGirdView.FuncItemConfig(
                R.mipmap.pure_alarm_icon_alarm_ring,
                "铃声",
                desc);
    }

    /**
     * The same description goes to the grid tile and the ring row, keeping both in step whichever
     * one is visible.
     */
    private void renderRingByConfig() {
        ClockFuncGirdView.FuncItemConfig ringConfig = getRingConfig();
        vClockFuncGirdView.setRingConfig(ringConfig);
        vRingItemValue.setText(ringConfig.getDesc());
    }

    /**
     * Refreshes only the grid tile; the no-pain-wake value has no separate row on this screen.
     */
    private void renderNoPainWakeByConfig() {
        ClockFuncGirdView.FuncItemConfig noPainWakeConfig = getNoPainWakeConfig();
        vClockFuncGirdView.setNoPainWakeConfig(noPainWakeConfig);
    }

    /**
     * Like the ring case, the grid tile and the repeat row receive the same description.
     */
    private void renderRepeatByConfig() {
        ClockFuncGirdView.FuncItemConfig repeatConfig = getRepeatConfig();
        vClockFuncGirdView.setRepeatConfig(getRepeatConfig());
        vRepeatItemValue.setText(repeatConfig.getDesc());
    }

    /**
     * Refreshes the ring-mode grid tile from the model's outside-sound flag.
     */
    private void renderRingModeByConfig() {
        ClockFuncGirdView.FuncItemConfig ringModeConfig = getRingModeConfig();
        vClockFuncGirdView.setRingModeConfig(ringModeConfig);
    }

    /**
     * Describes the no-pain-wake time through NoPainWakeUtil; a missing model or an empty result
     * gives an empty description rather than null.
     */
    private ClockFuncGirdView.FuncItemConfig getNoPainWakeConfig() {
        String desc = mDataModel == null ? "" : NoPainWakeUtil.getNoPainWakeTimeDesc(this, mDataModel.getNoPainWakeTime());
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        return new ClockFuncGirdView.FuncItemConfig(
                R.mipmap.pure_alarm_icon_no_pain_wake,
                "无痛唤醒",
                desc);
    }

    /**
     * Mirrors getRingConfig for repeat: reminders show the repeat text directly, alarms show it
     * only once repeat has been configured, and an empty repeat text falls back to the promotional
     * line.
     */
    private ClockFuncGirdView.FuncItemConfig getRepeatConfig() {
        String desc;
        if (mDataModel != null) {
            int repeatType = mDataModel.getRepeatType();
            String repeatJson = mDataModel.getRepeatJson();
            if (!AlarmClockOrRemindEnum.isAlarmClockType(mDataModel.getType())) {
                desc = WeekRepeatUtil.repeatJson2TextEn(repeatType, repeatJson);
            } else {
                if (ClockFuncTipUtil.isConfigRepeated(this)) {
                    desc = WeekRepeatUtil.repeatJson2TextEn(repeatType, repeatJson);
                } else {
                    desc = "推出法定工作日选项啦~";
                }
            }
        } else {
            desc = "推出法定工作日选项啦~";
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "推出法定工作日选项啦~";
        }
        return new ClockFuncGirdView.FuncItemConfig(
                R.mipmap.pure_alarm_icon_repeat,
                "重复",
                desc);
    }

    /**
     * A missing model counts as outside-sound first; the flag picks both the icon and the
     * RingModeUtil description, so true gives the outside icon and false gives the headset icon.
     */
    private ClockFuncGirdView.FuncItemConfig getRingModeConfig() {
        // 默认是外放优先的
        boolean alwaysPlayOutsideSound = mDataModel == null || mDataModel.isAlwaysPlayOutsideSound();
        int iconResId = alwaysPlayOutsideSound ?
                R.mipmap.pure_alarm_icon_ring_mode_outside :
                R.mipmap.pure_alarm_icon_ring_mode_headset;
        String desc = RingModeUtil.getRingModeDesc(alwaysPlayOutsideSound);
        return new ClockFuncGirdView.FuncItemConfig(
                iconResId,
                "响铃模式",
                desc);
    }

    private void onClickChooseRingFunc() {
        if (mDataModel == null) {
            return;
        }
        // SelectRingHelper opens the ring picker for this model; the choice comes back under
        // REQUEST_SELECT_MUSIC.
        SelectRingHelper.jump2SelectMusic(this, mDataModel, REQUEST_SELECT_MUSIC);
    }

    /**
     * Like the other grid handlers, this reads mDataModel without a null check; it is safe to call
     * only because the listeners calling it are attached in initUI, after the model exists.
     */
    private void onClickNoPainWakeFunc() {
        int noPainWakeTime = mDataModel.getNoPainWakeTime();
        goNoPainWakeSetting(noPainWakeTime);
    }

    /**
     * Passes the current repeat settings so the repeat screen opens preselected.
     */
    private void onClickRepeatFunc() {
        int repeatType = mDataModel.getRepeatType();
        String repeatJson = mDataModel.getRepeatJson();
        goRepeatSetting(repeatType, repeatJson);
    }

    /**
     * Passes the current ring-mode flag so the ring-mode screen opens with it selected.
     */
    private void onClickRingModeFunc() {
        boolean alwaysPlayOutsideSound = mDataModel.isAlwaysPlayOutsideSound();
        goRingModeSetting(alwaysPlayOutsideSound);
    }

    /**
     * Opens the repeat screen with the current repeat type and JSON; its result is applied under
     * REQUEST_CHOOSE_REPEAT, where the alarm-type repeat flag is also set.
     */
    private void goRepeatSetting(int repeatType, String repeatJson) {
        if (mDataModel == null) {
            return;
        }
        ARouter.getInstance()
                .build("/purealarmclock/setting/repeat")
                .withInt("repeat_type", repeatType)
                .withString("repeat_json", repeatJson)
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(this, REQUEST_CHOOSE_REPEAT);
    }

    /**
     * Opens the delay screen with the current value as its default; the result returns in
     * "alarm_delay_time".
     */
    private void goAlarmDelayTimeSetting(int delayTime) {
        ARouter.getInstance()
                .build("/purealarmclock/setting/alarm_delay_time_setting")
                // 时间默认值
                .withInt("alarm_delay_time", delayTime)
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(this, REQUEST_SET_DELAY_TIME);
    }

    /**
     * Opens the no-pain-wake screen with the current time as its default; the result returns in
     * "no_pain_wake_time".
     */
    private void goNoPainWakeSetting(int noPainWakeTime) {
        ARouter.getInstance()
                .build("/purealarmclock/setting/no_pain_wake_setting")
                // 时间默认值
                .withInt("no_pain_wake_time", noPainWakeTime)
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(this, REQUEST_SET_NO_PAIN_WAKE_TIME);
    }

    /**
     * Passes the theme flag along with the current mode, so the ring-mode screen can match this
     * screen's theme.
     */
    private void goRingModeSetting(boolean isAlwaysPlayOutsideSound) {
        ARouter.getInstance()
                .build("/purealarmclock/setting/ring_mode_setting")
                //当前闹钟的主题和铃声模式
                .withBoolean("key_is_dark_theme", DarkThemeUtils.isDark())
                .withBoolean("is_always_play_outside_sound", isAlwaysPlayOutsideSound)
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(this, REQUEST_SET_RING_MODE);
    }

    /**
     * Edits the remark in a dialog: confirming writes the value into the editing copy and
     * refreshes the row, while cancelling leaves both untouched; touching outside does not close
     * it.
     */
    private void showRemarkEditDialog() {
        final RemarkEditDialog editDialog = new RemarkEditDialog(this);
        editDialog.bindDataAndListener(
                "备注",
                mDataModel.getRemark(),
                "请填写备注",
                20,
                "确定",
                "取消",
                new RemarkEditDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel() {
                        /* do nothing */
                    }

                    @Override
                    public void sure(String value) {
                        mDataModel.setRemark(value);
                        renderRemark(value);
                    }
                });
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
    }

    /**
     * An empty or null remark is shown as a placeholder word instead of a blank value.
     */
    private void renderRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            vRemarkItemValue.setText("无");
        } else {
            vRemarkItemValue.setText(remark);
        }
    }

    /**
     * Fire-and-forget navigation; nothing in this screen waits for the optimizing page to return.
     */
    private void goOptimizingUse() {
        // 跳转到优化使用页
        ARouter.getInstance().build("/activity/OptimalActivity").navigation();
    }

    /**
     * Plays the current, unsaved settings: the preview service is started before the preview
     * screen opens, and onActivityResult stops it under REQUEST_CLOCK_PREVIEW; when the module
     * service cannot be found, nothing starts.
     */
    private void goClockPreview() {
        // 启动预览响铃并打开预览页
        ClockRemindModuleService service = (ClockRemindModuleService)
                ARouter.getInstance().build("/clock_remind/module").navigation();
        if (service == null) {
            return;
        }
        // The snapshot is built from the editing copy, so the preview reflects unsaved changes to
        // ring, volume, delay, vibration, no-pain-wake time and ring mode, but not the time or
        // repeat.
        ClockPreviewDataModel clockPreviewDataModel = new ClockPreviewDataModel(
                mDataModel.getType(),
                mDataModel.getRemark(),
                mDataModel.getRingInfo(),
                mDataModel.getRingMusicVolume(),
                mDataModel.getAlarmDelayTime(),
                mDataModel.isVibrate(),
                mDataModel.getNoPainWakeTime(),
                mDataModel.isAlwaysPlayOutsideSound());
        ClockPreviewAlarmService.start(this, clockPreviewDataModel);
        service.goPreviewPureClockShow(this, clockPreviewDataModel, REQUEST_CLOCK_PREVIEW);
    }

    /**
     * Sends the "new_clock" analytics event with the same type labeling as staticsPageView: a
     * fixed label for the wake-up alarm and the enum name otherwise.
     */
    private void staticsOpenClockOrRemind(Context context, int type) {
        String clockTypeName;
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == type) {
            clockTypeName = "纯净闹钟";
        } else {
            clockTypeName = AlarmClockOrRemindEnum.getAlarmClockOrRemindName(type);
        }
        UMFactory.staticsEventBuilder(context, "new_clock")
                .append("clock_type", clockTypeName)
                .commit();
    }

    // utils
    private int getResColor(int colorId) {
        // ContextCompat.getColor resolves a color resource against this activity's theme on every
        // API level.
        return ContextCompat.getColor(this, colorId);
    }

    /**
     * Gives anonymous listeners the activity instance without writing the qualified this.
     */
    private Activity getActivity() {
        return AlarmClockOrRemindSettingActivity.this;
    }


    /**
     * Receives the user's choice in the conflict dialog: inspect the clashing clock or save
     * anyway.
     */
    public interface OnConflictChooseSolvePlanCallback {
        void onGoToSee(AlarmClockOrRemindModel model);

        void onContinueSave();
    }

    /**
     * Groups the views of one settings row so that renderSettingItem can theme it in a single
     * call; any part other than the row view may be null.
     */
    public static class SettingItem {

        private final View itemView;

        private final TextView titleView;

        private final TextView descView;

        private final TextView valueView;

        private final SwitchCompat switchView;

        private final IconFontTextView arrowView;

        /**
         * Copies every view from the builder; all fields are final, so a built item cannot change
         * afterwards.
         */
        private SettingItem(Builder builder) {
            itemView = builder.itemView;
            titleView = builder.titleView;
            descView = builder.descView;
            valueView = builder.valueView;
            switchView = builder.switchView;
            arrowView = builder.arrowView;
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getDescView() {
            return descView;
        }

        public TextView getValueView() {
            return valueView;
        }

        public SwitchCompat getSwitchView() {
            return switchView;
        }

        public IconFontTextView getArrowView() {
            return arrowView;
        }

        /**
         * The row view is required through the constructor; every other part is optional and stays
         * null unless its setter is called.
         */
        public static class Builder {

            private final View itemView;

            private TextView titleView;

            private TextView descView;

            private TextView valueView;

            private SwitchCompat switchView;

            private IconFontTextView arrowView;

            public Builder(View itemView) {
                this.itemView = itemView;
            }

            public Builder setTitleView(TextView titleView) {
                this.titleView = titleView;
                return this;
            }

            public Builder setDescView(TextView descView) {
                this.descView = descView;
                return this;
            }

            public Builder setValueView(TextView valueView) {
                this.valueView = valueView;
                return this;
            }

            public Builder setSwitchView(SwitchCompat switchView) {
                this.switchView = switchView;
                return this;
            }

            public Builder setArrowView(IconFontTextView arrowView) {
                this.arrowView = arrowView;
                return this;
            }

            /**
             * Builds the item from whatever parts were set; no check is made that any part beyond
             * the row view exists.
             */
            public SettingItem build() {
                return new SettingItem(this);
            }

        }

    }

}
