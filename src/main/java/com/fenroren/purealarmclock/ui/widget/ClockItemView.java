/*
 * Shows one alarm or reminder as a row with a title, an on/off switch, the time, the weekly repeat
 * text and the ring name, colored for a dark or light theme. Construction inflates the layout,
 * reads an optional title attribute, finds the child views, picks the switch drawables and renders
 * once. bindData only copies a model into cached fields, so render must run afterwards before the
 * views show that model. A tap on the switch goes through OnActionCallback, which may reject the
 * change and have the switch reverted; otherwise isOpen is updated and the change is reported.
 */
package com.fenroren.purealarmclock.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.ClockTimeUtil;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.WeekRepeatUtil;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.purealarmclock.R;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.fenroren.purealarmclock.util.SelectRingHelper;

/**
 * 自定义闹钟的Item View
 */
public class ClockItemView extends LinearLayout {
    /**
     * Request code handed to SelectRingHelper.jump2SelectMusic whenever the ring label is tapped.
     */
    public static final int REQUEST_SELECT_MUSIC = 282;

    private OnActionCallback mActionCallback;
    private AlarmClockOrRemindModel mDataModel;

    private String mTitle;
    /**
     * Cached switch state; the switch listener updates it without re-rendering, so the time color
     * keeps its old shade until render runs again.
     */
    private boolean isOpen;
    private String mClockTime;
    private String mWeekRepeatStr;
    private String mRingName;

    private TextView vTitle;
    private RoundCornerRelativeLayout vRoot;
    private SwitchCompat vSwitchView;
    private TextView vTime;
    private TextView vRepeatValue;
    private IconTextView vArrow;
    private RoundCornerRelativeLayout vArrowBg;
    private TextView vRingValue;

    /**
     * Read once in bindView; render reuses this value and does not query the theme again.
     */
    private boolean isDarkTheme;

    /**
     * Inflates the layout and binds child views with no XML attributes.
     */
    public ClockItemView(Context context) {
        super(context);
        init(context, null);
    }

    public ClockItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClockItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View vView = LayoutInflater.from(context).inflate(R.layout.view_clock_item, this, true);
        // Runs before bindData, so the XML title is shown only until a model is bound, because
        // bindData overwrites mTitle.
        initAttr(context, attrs);
        findView(vView);
        bindView();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the array holds no values and
        // mTitle ends up null; recycle returns the array and it must not be used after.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClockItemView);
        mTitle = ta.getString(R.styleable.ClockItemView_clock_item_title);
        ta.recycle();
    }

    private void findView(View vView) {
        vRoot = vView.findViewById(R.id.root);
        vTitle = vView.findViewById(R.id.clock_title);
        vSwitchView = vView.findViewById(R.id.switch_state);
        vTime = vView.findViewById(R.id.time);
        vRepeatValue = vView.findViewById(R.id.repeat_value);
        vArrow = vView.findViewById(R.id.arrow);
        vArrowBg = vView.findViewById(R.id.arrow_bg);
        vRingValue = vView.findViewById(R.id.tv_ring);
    }

    private void bindView() {
        // Besides choosing the drawables, this sets the theme flag that every later render call
        // uses.
        isDarkTheme = DarkThemeUtils.isDark();
        Drawable thumbDrawable = ResourcesCompat.getDrawable(getResources(),
                isDarkTheme ? R.drawable.pure_alarm_clock_selector_switch_thumb_night
                        : R.drawable.pure_alarm_clock_selector_switch_thumb_day,
                null);
        if (thumbDrawable != null) {
            // mutate gives this switch its own drawable state, so state changes here do not spread
            // to other drawables loaded from the same resource.
            vSwitchView.setThumbDrawable(thumbDrawable.mutate());
        }
        Drawable trackDrawable = ResourcesCompat.getDrawable(getResources(),
                isDarkTheme ? R.drawable.pure_alarm_clock_selector_switch_track_night
                        : R.drawable.pure_alarm_clock_selector_switch_track_day,
                null);
        if (trackDrawable != null) {
            vSwitchView.setTrackDrawable(trackDrawable.mutate());
        }
        render();
    }

    /**
     * Public so a caller can refresh the views after bindData; it re-applies colors and text and
     * attaches new listeners each time.
     */
    public void render() {
        vRoot.setBgColor(isDarkTheme ? getResColor(R.color.clock_18181C) : getResColor(R.color.clock_white));
        vTitle.setTextColor(isDarkTheme ? getResColor(R.color.clock_a50_FFFFFF) : getResColor(R.color.clock_161731));
        // A closed alarm shows its time in the dimmer color variant of the current theme.
        if (isOpen) {
            vTime.setTextColor(isDarkTheme ? getResColor(R.color.clock_a80_FFFFFF) : getResColor(R.color.clock_161731));
        } else {
            vTime.setTextColor(isDarkTheme ? getResColor(R.color.clock_a30_FFFFFF) : getResColor(R.color.clock_a30_161731));
        }
        vRepeatValue.setTextColor(isDarkTheme ? getResColor(R.color.clock_a30_FFFFFF) : getResColor(R.color.clock_a40_161731));
        vArrow.setTextColor(isDarkTheme ? getResColor(R.color.clock_a30_FFFFFF) : getResColor(R.color.clock_a40_161731));
        vArrowBg.setBgColor(isDarkTheme ? getResColor(R.color.clock_302F33) : getResColor(R.color.clock_a80_EDF0FA));
        vRingValue.setBackgroundResource(isDarkTheme ? R.drawable.pure_alarm_clock_ring_bg_dark : R.drawable.pure_alarm_clock_ring_bg_day);
        vRingValue.setTextColor(getResColor(isDarkTheme ? R.color.clock_a70_8B6A31 : R.color.clock_a70_FA9E01));

        vTitle.setText(mTitle);
        // This programmatic change can reach a listener attached by an earlier render, which is
        // why that listener ignores changes when the switch is not pressed.
        vSwitchView.setChecked(isOpen);
        vSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Only user presses count; changes made by setChecked from code return here
                // without touching isOpen or the callback.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (mActionCallback != null) {
                    // The decision may come back at once or later; until onResult runs, the switch
                    // shows the new state but isOpen still holds the old one.
                    mActionCallback.onTryInterceptSwitchOpenOrClose(isChecked, ClockItemView.this, mDataModel, new SwitchChangeInterceptResult() {
                        @Override
                        public void onResult(boolean needIntercept) {
                            if (needIntercept) {
                                // A rejected change puts the switch back to its previous state and
                                // leaves isOpen and the model untouched.
                                buttonView.setChecked(!isChecked);
                            } else {
                                isOpen = isChecked;
                                if (mActionCallback != null) {
                                    mActionCallback.onSwitchOpenOrClose(isChecked, ClockItemView.this, mDataModel);
                                }
                            }
                        }
                    });
                } else {
                    // With no callback set, the change is accepted locally and nobody is told.
                    isOpen = isChecked;
                }
            }
        });
        vTime.setText(mClockTime);
        vRepeatValue.setText(mWeekRepeatStr);
        vRingValue.setText(mRingName);
        vRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionCallback != null) {
                    mActionCallback.onClickItem(ClockItemView.this, mDataModel);
                }
            }
        });
        vRoot.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a callback this returns false, so the long press is not consumed.
                return mActionCallback != null && mActionCallback.onLongClickItem(ClockItemView.this, mDataModel);
            }
        });
        vRingValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionCallback != null) {
                    mActionCallback.onSelectRing(ClockItemView.this, mDataModel);
                }
                // Runs even when no callback is set, and it needs the view's context to be an
                // Activity or the cast throws ClassCastException.
                SelectRingHelper.jump2SelectMusic((Activity) vRingValue.getContext(), mDataModel, REQUEST_SELECT_MUSIC);
            }
        });
    }

    public void bindData(AlarmClockOrRemindModel data) {
        mDataModel = data;
        // Only wake-up alarms may show their remark as the title; for example, a wake-up alarm
        // with an empty remark and any other type both fall back to the type's name.
        if (AlarmClockOrRemindEnum.WAKE_UP_ALARM_CLOCK.getType() == data.getType()) {
            if (!TextUtils.isEmpty(data.getRemark())) {
                mTitle = data.getRemark();
            } else {
                mTitle = AlarmClockOrRemindEnum.getAlarmClockOrRemindName(data.getType());
            }
        } else {
            mTitle = AlarmClockOrRemindEnum.getAlarmClockOrRemindName(data.getType());
        }
        isOpen = data.isOpen();
        // Hour and minute are turned into the display string here, so render only sets ready-made
        // text.
        mClockTime = ClockTimeUtil.formatClockTimeStr(data.getClockTimeHour(), data.getClockTimeMinute());
        String repeatJson = data.getRepeatJson();
        mWeekRepeatStr = WeekRepeatUtil.chooseStateList2TextEn(data.getRepeatType(), WeekRepeatUtil.parseRepeatJson(repeatJson), " ");

        // The ring label is a fixed prefix followed by the ring name that RingInfoUtil parses from
        // the model's type and ring info.
        mRingName = "搭配铃声：" + RingInfoUtil.parseRingMusic(data.getType(), data.getRingInfo()).getName();
    }

    public void setOnActionCallback(OnActionCallback onActionCallback) {
        mActionCallback = onActionCallback;
    }

    private int getResColor(@ColorRes int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    public AlarmClockOrRemindModel getDataModel() {
        return mDataModel;
    }

    /**
     * Owned by the host; every method receives this view and the bound model, which is null if
     * bindData was never called.
     */
    public interface OnActionCallback {
        /**
         * 尝试拦截开关打开或关闭
         *
         * @param willOpen       如果为true则尝试打开，如果为false则尝试关闭
         * @param resultCallback 结果回调
         */
        void onTryInterceptSwitchOpenOrClose(boolean willOpen, ClockItemView host, AlarmClockOrRemindModel data, SwitchChangeInterceptResult resultCallback);

        /**
         * 开关打开
         *
         * @param open true是打开，false是关闭
         */
        void onSwitchOpenOrClose(boolean open, ClockItemView host, AlarmClockOrRemindModel data);

        void onClickItem(ClockItemView host, AlarmClockOrRemindModel data);

        boolean onLongClickItem(ClockItemView host, AlarmClockOrRemindModel data);

        void onSelectRing(ClockItemView host, AlarmClockOrRemindModel data);
    }

    /**
     * Does nothing by default; its onTryInterceptSwitchOpenOrClose never calls resultCallback, so
     * unless a subclass overrides it, a tapped switch is neither confirmed nor reverted and
     * onSwitchOpenOrClose is never called.
     */
    public static class SimpleActionCallback implements OnActionCallback {

        @Override
        public void onTryInterceptSwitchOpenOrClose(boolean willOpen, ClockItemView host, AlarmClockOrRemindModel data, SwitchChangeInterceptResult resultCallback) {

        }

        @Override
        public void onSwitchOpenOrClose(boolean open, ClockItemView host, AlarmClockOrRemindModel data) {

        }

        @Override
        public void onClickItem(ClockItemView host, AlarmClockOrRemindModel data) {

        }

        @Override
        public boolean onLongClickItem(ClockItemView host, AlarmClockOrRemindModel data) {
            return false;
        }

        @Override
        public void onSelectRing(ClockItemView host, AlarmClockOrRemindModel data) {

        }
    }

    public interface SwitchChangeInterceptResult {
        /**
         * 拦截结果
         *
         * @param intercept true会拦截闹钟开或关，不会修改开关状态，false不会拦截闹钟开或关，会修改开关状态
         */
        void onResult(boolean intercept);
    }
}
