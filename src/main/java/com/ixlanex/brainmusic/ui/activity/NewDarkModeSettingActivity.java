/*
 * Settings screen that reads and writes app preferences held in the shared BaseApplicationLike
 * SharedPreferences, switches between light and dark looks in place, and lists device-specific
 * permission shortcuts. The darkMode field tracks the look currently applied. It comes from the
 * stored AppDarkMode flag in manual mode, or from the night time window in auto mode.
 * toggleThemeSetting recolors the bound views by hand behind a fading snapshot instead of
 * recreating the activity. Most switches persist their value as it changes, but the comment-reply
 * and like switches are sent and stored only by savePushConfig, when the user leaves through
 * onBackPressed.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.GlideCacheUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SetPermissionAdapter;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.RomPermissionModel;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.IntentWrapper;
import com.ixlanex.brainmusic.view.NumberPickerDialog;
import com.ixlanex.brainmusic.view.TimePickerDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Fields without modifiers are filled by the generated view binder during ButterKnife.bind. The
 * lists keep the binder's order, which the index-based reads below depend on.
 */
public class NewDarkModeSettingActivity extends BaseHandlerFragmentActivity {

    TextView tvTitleTitle;
    TextView tvDefaultTime;
    SwitchCompat switchWarning;
    SwitchCompat swNotify;
    SwitchCompat swNoWifi;
    SwitchCompat switchPushCommentReply;
    SwitchCompat switchPushLikeCollect;
    SwitchCompat switchPromotionReply;
    SwitchCompat switchNewContent;
    LinearLayout mRootLinearLayout;
    RelativeLayout mDayModeRelativeLayout;
    RelativeLayout mDarkModeRelativeLayout;
    IconTextView mDarkIconTextView;
    IconTextView mLightIconTextView;
    List<IconTextView> mIconTextViews;
    List<View> mViewLines;
    List<RoundCornerRelativeLayout> mRoundCornerRelativeLayouts;
    List<TextView> mSecondaryTextViews;
    List<TextView> mBl5Bl1TextViews;
    LinearLayout layoutDarkModeTime;
    SwitchCompat mTimingSwitchCompat;
    SwitchCompat mCompatibleSwitchCompat;
    TextView tvLanguage;
    RecyclerView mPermissionRecyclerView;
    View mSelectedV1;
    View mSelectedV2;
    /**
     * The look this screen currently shows. Several paths recompute it, and toggleThemeSetting
     * with isAutoMode true and initModeIcon with isAuto false both read it.
     */
    private boolean darkMode;
    private static final int REQUEST_LANGUAGE = 301;

    /**
     * One Bundle is reused as the arguments for both dialogs; each show overwrites the keys it
     * needs before setArguments.
     */
    private Bundle mBundle = new Bundle();
    private NumberPickerDialog mSelectTimeDialog = new NumberPickerDialog();
    private SetPermissionAdapter mSetPermissionAdapter = new SetPermissionAdapter();
    private TimePickerDialog mTimePickerDialog = new TimePickerDialog();

    /**
     * Height of the on-screen navigation bar, or 0 when none is shown; it is passed to both
     * dialogs as NAVIGATION_BAR_HEIGHT.
     */
    private int mNavigationHeight = 0;
    /**
     * Permission rows for this device's brand. They are filled once the JSON loads, then filtered
     * and flagged before being handed to the adapter.
     */
    private List<RomPermissionModel.Action> actions = new ArrayList<>();

    /**
     * Shared click handler for every row the binder wires up, chosen by view id. Ids with no case
     * fall through to default and do nothing.
     */
    public void doSth(View view) {
        switch (view.getId()) {
            case R.id.rl_set_nap:
                ARouter.getInstance().build("/activity/NapSettingActivity").navigation();
                break;
            case R.id.rl_mode_day:
                // darkMode is recomputed first so the check uses the current state. With auto mode
                // on the manual buttons are inactive, and tapping the mode already shown does
                // nothing. For example, in dark manual mode a tap on day writes AppDarkMode false,
                // then toggleThemeSetting(false) reads that stored false back and recolors to
                // light.
                darkMode = checkDarkMode();
                boolean autoDarkModeDay = mTimingSwitchCompat.isChecked() || !darkMode;
                if (autoDarkModeDay) {
                    return;
                }
                darkMode = false;
                // toggleThemeSetting(false) takes the look from this stored flag, so the flag must
                // be written before that call.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("AppDarkMode", darkMode).commit();
                toggleThemeSetting(false);
                initModeIcon(false);
                break;
            case R.id.rl_mode_dark:
                darkMode = checkDarkMode();
                boolean autoDarkModeDark = mTimingSwitchCompat.isChecked() || darkMode;
                if (autoDarkModeDark) {
                    return;
                }
                darkMode = true;
                BaseApplicationLike.getInstance().sp.edit().putBoolean("AppDarkMode", darkMode).commit();
                toggleThemeSetting(false);
                initModeIcon(false);
                break;
            case R.id.rl_select_default_time:
                if (!mSelectTimeDialog.isAdded()) {
                    // The dialog opens only if it is not already added, so repeated taps cannot
                    // show it twice. The picker starts at the current default timer minutes and is
                    // bounded to 1 to 90.
                    mBundle.putInt("SELECT_TIME", BrainMusicConfigHelper.getDefaultTimerMinute());
                    mBundle.putInt("MIN_TIME", 1);
                    mBundle.putInt("MAX_TIME", 90);
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mSelectTimeDialog.setArguments(mBundle);
                    // Shown under the tag select_time; the chosen value comes back through the
                    // SelectTimeListener set in setListener.
                    mSelectTimeDialog.show(getSupportFragmentManager(), "select_time");
                }
                break;
            case R.id.itv_back:
                onBackPressed();
                break;
            case R.id.rl_clear_cache:
                // Cache deletion runs on the IO scheduler and the label update on the main thread.
                // Errors are ignored, which leaves the label unchanged and shows no toast.
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                        // Targets the image_manager_disk_cache folder inside the app's cache
                        // directory.
                        GlideCacheUtil.getInstance().deleteFolderFile(getCacheDir() + "/image_manager_disk_cache", true);
                        emitter.onNext(true);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // Index 0 of mSecondaryTextViews is the cache-size label. It is
                                // recomputed after the deletion, so it shows the size that
                                // remains.
                                mSecondaryTextViews.get(0).setText(GlideCacheUtil.getInstance().getCacheSize(NewDarkModeSettingActivity.this));
                                ToastUtils.showCenterMsg("清理成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            case R.id.rl_sleep_prepare:
                ARouter.getInstance().build("/activity/SleepPrepareSettingDialogActivity").withBoolean("needForceDark", false).navigation();
                break;
            case R.id.layout_sleep_setting:
                ARouter.getInstance().build("/activity/SleepSettingActivity").navigation();
                break;
            case R.id.layout_set_language:
                OttoBus.getInstance().post("recreateByDarkMode");
                // The language screen is started for a result under REQUEST_LANGUAGE, and the bus
                // event is posted before it opens.
                ARouter.getInstance().build("/activity/ChooseLanguageActivity").navigation(this, REQUEST_LANGUAGE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with the matching
        // attributes, and darkMode is computed here for that purpose.
        darkMode = checkDarkMode();
        if (darkMode) {
            setTheme(R.style.NumberPickerDark);
        } else {
            setTheme(R.style.NumberPickerLight);
        }
        setContentView(R.layout.activity_new_dark_mode_setting);
        // Fills the annotated fields through the generated view binder; every view used later
        // exists only after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Status bar icons go dark when the screen is light, hence the negation.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(getStringRes(R.string.str_setting));
        switchWarning.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("playFinishTone", false));
        switchWarning.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("playFinishTone", false));
        // APP_NIGHT_AUTO_MODE defaults to true, as in isAutoDarkMode, so with nothing stored the
        // screen starts in auto mode with the time rows shown.
        mTimingSwitchCompat.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true));
        layoutDarkModeTime.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true) ? View.VISIBLE : View.GONE);
        swNotify.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("OPEN_NOTIFY_CONTROL", true));
        swNoWifi.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false));
        mCompatibleSwitchCompat.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("PLAY.COMPATIBLE.WITH.OTHER.APPS", false));
        // Index 15 shows the stored start time (default 22:00) and index 14 shows the end time
        // (default 06:00). This matches the keys the time picker listener writes for each index.
        mBl5Bl1TextViews.get(15).setText(getTimeStr(BaseApplicationLike.getInstance().sp.getInt("nightModeStartHour", 22),
                BaseApplicationLike.getInstance().sp.getInt("nightModeStartMinute", 0)));
        mBl5Bl1TextViews.get(14).setText(getTimeStr(BaseApplicationLike.getInstance().sp.getInt("nightModeEndHour", 6),
                BaseApplicationLike.getInstance().sp.getInt("nightModeEndMinute", 0)));
        switchPushCommentReply.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_comment_reply", true));
        switchPushLikeCollect.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_praise_collect", true));
        switchPromotionReply.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_promotion_reply", true));
        switchNewContent.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_new_content", true));
        mSecondaryTextViews.get(0).setText(GlideCacheUtil.getInstance().getCacheSize(this));
        // initModeIcon(false) draws the icons from the darkMode field. It also sets the mode rows'
        // alpha from the timing switch, so that switch must already be set above.
        initModeIcon(false);
        loadDefaultTime();

        // Starts the asynchronous load of the permission list, which fills in later.
        initPermissionData();
    }

    /**
     * Called after the time picker reports a time and when it is dismissed. If the edited window
     * now puts the current time on the other side of its edge, the look is switched. Then the two
     * time labels lose the color they were given when their row was tapped.
     */
    private void resetTimeSelectedViews() {
        boolean autoCurrentMode = checkAutoCurrentDarkMode();
        if (autoCurrentMode != darkMode) {
            darkMode = autoCurrentMode;
            // isAutoMode true makes toggleThemeSetting use the darkMode value just assigned
            // instead of the stored flag.
            toggleThemeSetting(true);
            initModeIcon(true);
        }
        TypedValue typedValue = new TypedValue();
        // The color is resolved from the theme each time, so it follows the look chosen just
        // above.
        getTheme().resolveAttribute(R.attr.co_txt_bl5bl1, typedValue, true);
        mBl5Bl1TextViews.get(14).setTextColor(getResources().getColor(typedValue.resourceId));
        mBl5Bl1TextViews.get(15).setTextColor(getResources().getColor(typedValue.resourceId));
    }

    @Override
    protected void setListener() {
        NavigationBarUtils.isNavigationBarExist(this, new NavigationBarUtils.OnNavigationListener() {
            @Override
            public void onNavigationState(boolean show, int navigationHeight) {
                if (show) {
                    mNavigationHeight = navigationHeight;
                } else {
                    mNavigationHeight = 0;
                }
            }
        });
        mTimePickerDialog.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                // The visible marker tells which row opened the picker: mSelectedV1 means the end
                // time row, and anything else means the start time row.
                if (mSelectedV1.getVisibility() == View.VISIBLE) {
                    mSelectedV1.setVisibility(View.GONE);
                    mBl5Bl1TextViews.get(14).setText(getTimeStr(hourOfDay, minute));
                    // Saved when the picker's save button reports the time, before the dismiss,
                    // so resetTimeSelectedViews applies the new window at once.
                    BaseApplicationLike.getInstance().sp.edit().putInt("nightModeEndHour", hourOfDay).apply();
                    BaseApplicationLike.getInstance().sp.edit().putInt("nightModeEndMinute", minute).apply();
                } else {
                    mSelectedV2.setVisibility(View.GONE);
                    mBl5Bl1TextViews.get(15).setText(getTimeStr(hourOfDay, minute));
                    BaseApplicationLike.getInstance().sp.edit().putInt("nightModeStartHour", hourOfDay).apply();
                    BaseApplicationLike.getInstance().sp.edit().putInt("nightModeStartMinute", minute).apply();
                }
                resetTimeSelectedViews();
            }
        });
        mTimePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, including the one after a save. It hides whichever
                // marker is still visible and resets the labels through resetTimeSelectedViews.
                if (mSelectedV1.getVisibility() == View.VISIBLE) {
                    mSelectedV1.setVisibility(View.GONE);
                } else {
                    mSelectedV2.setVisibility(View.GONE);
                }
                resetTimeSelectedViews();
            }
        });
        mRoundCornerRelativeLayouts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the end row as the one being edited and recolors its label with
                // R.color.M1. The picker then opens seeded with the stored end time (default
                // 06:00).
                mSelectedV1.setVisibility(View.VISIBLE);
                mBl5Bl1TextViews.get(14).setTextColor(getResources().getColor(R.color.M1));
                // isAdded keeps the picker from being shown a second time while it is up. The
                // marker and color above are applied either way.
                if (!mTimePickerDialog.isAdded()) {
                    mBundle.putInt("SET_HOUR", BaseApplicationLike.getInstance().sp.getInt("nightModeEndHour", 6));
                    mBundle.putInt("SET_MINUTE", BaseApplicationLike.getInstance().sp.getInt("nightModeEndMinute", 0));
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mTimePickerDialog.setArguments(mBundle);
                    mTimePickerDialog.show(getSupportFragmentManager(), "time_pick");
                }
            }
        });

        mRoundCornerRelativeLayouts.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow for the start row, seeded with the stored start time (default 22:00).
                mSelectedV2.setVisibility(View.VISIBLE);
                mBl5Bl1TextViews.get(15).setTextColor(getResources().getColor(R.color.M1));
                if (!mTimePickerDialog.isAdded()) {
                    mBundle.putInt("SET_HOUR", BaseApplicationLike.getInstance().sp.getInt("nightModeStartHour", 22));
                    mBundle.putInt("SET_MINUTE", BaseApplicationLike.getInstance().sp.getInt("nightModeStartMinute", 0));
                    mBundle.putInt("NAVIGATION_BAR_HEIGHT", mNavigationHeight);
                    mTimePickerDialog.setArguments(mBundle);
                    mTimePickerDialog.show(getSupportFragmentManager(), "time_pick");
                }
            }
        });

        // 100: notification permission, 102: battery optimization (doze)
        mSetPermissionAdapter.setOnItemClickListener(position -> {
            if (actions.get(position).getType() == 100) {
                FenroRenUtils.requestNotify(NewDarkModeSettingActivity.this);
            } else if (actions.get(position).getType() == 102) {
                jumpDoze();
            } else {
                // Any other type is passed to PermissionDetailActivity as the type extra.
                Intent modifySystemIntent = new Intent(NewDarkModeSettingActivity.this, PermissionDetailActivity.class);
                modifySystemIntent.putExtra("type", actions.get(position).getType());
                startActivity(modifySystemIntent);
            }
        });

        switchWarning.setOnCheckedChangeListener((buttonView, isChecked) -> BaseApplicationLike.getInstance().sp.edit().putBoolean("playFinishTone", isChecked).commit());

        // Turning auto mode on recomputes darkMode from the time window and recolors from it.
        // Turning it off leaves darkMode alone and recolors from the stored AppDarkMode flag. The
        // mode rows are dimmed to 0.4 alpha while auto mode is on.
        mTimingSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("APP_NIGHT_AUTO_MODE", isChecked).commit();
            layoutDarkModeTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mDayModeRelativeLayout.setAlpha(isChecked ? 0.4f : 1f);
            mDarkModeRelativeLayout.setAlpha(isChecked ? 0.4f : 1f);
            boolean autoCurrentDarkMode = checkAutoCurrentDarkMode();
            if (isChecked) {
                if (autoCurrentDarkMode != darkMode) {
                    darkMode = autoCurrentDarkMode;
                }
            }
            toggleThemeSetting(isChecked);
            // isAuto true makes the icons follow the stored AppDarkMode flag, not darkMode.
            initModeIcon(true);
        });

        mSelectTimeDialog.setSelectTimeListener(new NumberPickerDialog.SelectTimeListener() {
            @Override
            public void selectTime(int time) {
                // Stores the minutes chosen in the number picker, then redraws the label from the
                // stored value.
                BrainMusicConfigHelper.setDefaultTimerMinute(time);
                loadDefaultTime();
            }
        });

        swNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("OPEN_NOTIFY_CONTROL", b).apply();
                // Besides storing the flag, posts an ON or OFF event on the bus so subscribers see
                // the change at once.
                OttoBus.getInstance().post(b ? "OPEN_NOTIFY_CONTROL_ON" : "OPEN_NOTIFY_CONTROL_OFF");
            }
        });

        swNoWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", b).apply();
            }
        });

        mCompatibleSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("PLAY.COMPATIBLE.WITH.OTHER.APPS", b).apply();
            }
        });

        switchPromotionReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The promotion and new-content switches save on change through
                // saveSharePreference. The comment-reply and like switches have no listener and
                // are handled by savePushConfig.
                BaseApplicationLike.getInstance().saveSharePreference("config_promotion_reply", b);
            }
        });

        switchNewContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                BaseApplicationLike.getInstance().saveSharePreference("config_new_content", b);
            }
        });
    }

    /**
     * Values up to 60 show as minutes, and 60 itself uses the minute form. Larger values are
     * split: for example, 90 becomes hour 1 and minute 30 for the hour format string.
     */
    private void loadDefaultTime() {
        int minute = BrainMusicConfigHelper.getDefaultTimerMinute();
        if (minute <= 60) {
            tvDefaultTime.setText(getStringRes(R.string.str_play_default_time_minute, minute));
        } else {
            int hour = minute / 60;
            minute = minute % 60;
            tvDefaultTime.setText(getStringRes(R.string.str_play_default_time_hour, hour, minute));
        }
    }

    /**
     * isAuto true reads the stored AppDarkMode flag, and false uses darkMode. The two glyph
     * strings are swapped between the icons, and the active icon takes R.color.M1.
     */
    private void initModeIcon(boolean isAuto) {
        boolean isNight;
        if (isAuto) {
            isNight = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        } else {
            isNight = darkMode;
        }

        mDarkIconTextView.setIconText(isNight ? "&#xe652;" : "&#xe651;");
        mDarkIconTextView.setTextColor(getResources().getColor(isNight ? R.color.M1 : R.color.BL5_a4D));
        mLightIconTextView.setIconText(isNight ? "&#xe651;" : "&#xe652;");
        mLightIconTextView.setTextColor(getResources().getColor(isNight ? R.color.BL1_a4D : R.color.M1));
        // Alpha is set here too, so after any caller the mode rows are dimmed exactly when auto
        // mode is on.
        mDayModeRelativeLayout.setAlpha(mTimingSwitchCompat.isChecked() ? 0.4f : 1f);
        mDarkModeRelativeLayout.setAlpha(mTimingSwitchCompat.isChecked() ? 0.4f : 1f);
    }

    /**
     * The snapshot fade starts first so it captures the old look. setTheme then swaps the theme,
     * and because the activity is not recreated, each listed view is recolored from attributes
     * resolved against the new theme. Only the root, the adapter and the views in the lists are
     * updated here. isAutoMode true uses darkMode, and false uses the stored AppDarkMode flag.
     */
    private void toggleThemeSetting(boolean isAutoMode) {
        showToggleThemeAnimation();
        boolean isNight;
        if (isAutoMode) {
            isNight = darkMode;
        } else {
            isNight = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        }
        setTheme(isNight ? R.style.NumberPickerDark : R.style.NumberPickerLight);
        StatusBarUtils.statusBarLightMode(this, !isNight);

        // The adapter gets the flag so its rows can follow the new look.
        mSetPermissionAdapter.setDarkMode(isNight);
        TypedValue typedValue = new TypedValue();
        TypedValue mTypedValueTitle = new TypedValue();
        TypedValue mTypedValueSecondary = new TypedValue();
        TypedValue mValueView = new TypedValue();
        Resources.Theme theme = this.getTheme();
        theme.resolveAttribute(R.attr.co_txt_bl5bl1, mTypedValueTitle, true);
        theme.resolveAttribute(R.attr.co_txt_bl5a99_bl1a66, mTypedValueSecondary, true);
        theme.resolveAttribute(R.attr.co_bg_bl3bd3, mValueView, true);
        theme.resolveAttribute(R.attr.co_bg_primary, typedValue, true);
        // co_bg_primary colors the root, co_txt_bl5bl1 the titles and icons, co_txt_bl5a99_bl1a66
        // the secondary texts, and co_bg_bl3bd3 the dividers and rounded rows.
        mRootLinearLayout.setBackgroundColor(getResources().getColor(typedValue.resourceId));
        for (IconTextView iconTextView : mIconTextViews) {
            iconTextView.setTextColor(getResources().getColor(mTypedValueTitle.resourceId));
        }
        for (TextView textView : mBl5Bl1TextViews) {
            textView.setTextColor(getResources().getColor(mTypedValueTitle.resourceId));
        }
        for (TextView textView : mSecondaryTextViews) {
            textView.setTextColor(getResources().getColor(mTypedValueSecondary.resourceId));
        }
        for (View view : mViewLines) {
            view.setBackgroundColor(getResources().getColor(mValueView.resourceId));
        }
        for (RoundCornerRelativeLayout layout : mRoundCornerRelativeLayouts) {
            layout.setBgColor(getResources().getColor(mValueView.resourceId));
        }
    }

    /**
     * Covers the window with a bitmap of its current look and fades that cover from alpha 1 to 0
     * over 500 ms, so the recolor appears as a crossfade. When no bitmap can be captured, the
     * switch happens with no animation.
     */
    private void showToggleThemeAnimation() {
        final View decorView = getWindow().getDecorView();
        final Bitmap mCacheBitmap = getCacheBitmapFromView(decorView);
        if (decorView instanceof ViewGroup && mCacheBitmap != null) {
            final View view = new View(this);
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), mCacheBitmap));
            ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) decorView).addView(view, layoutParam);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            objectAnimator.setDuration(500L);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once the fade ends the cover is removed and the bitmap copy recycled; the
                    // copy is not drawn after this.
                    super.onAnimationEnd(animation);
                    ((ViewGroup) decorView).removeView(view);
                    mCacheBitmap.recycle();
                }
            });
            objectAnimator.start();
        }
    }

    /**
     * Copies the drawing cache with createBitmap because turning the cache off afterwards discards
     * it. Returns null when no cache could be built.
     */
    private Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * The bundled rompermission.json is read and parsed on the IO scheduler; the list is filled on
     * the main thread. A read or parse failure, or a null model, leaves it empty.
     */
    private void initPermissionData() {
        // The adapter is attached while still empty, so the list exists before the data arrives.
        mPermissionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPermissionRecyclerView.setAdapter(mSetPermissionAdapter);

        // initActions runs on the main thread because it touches the adapter. The empty error
        // consumer keeps a failure from reaching RxJava's global error handler.
        Observable.create(new ObservableOnSubscribe<RomPermissionModel>() {
            @Override
            public void subscribe(ObservableEmitter<RomPermissionModel> emitter) throws Throwable {
                try {
                    String data = FileUtils.readFromAssets(NewDarkModeSettingActivity.this, "rompermission.json");
                    RomPermissionModel model = JSON.parseObject(data, RomPermissionModel.class);
                    if (model == null) return;
                    emitter.onNext(model);
                } catch (Exception ignored) {
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initActions, ignored -> {
                });
    }

    /**
     * Picks the list by lowercased Build.BRAND, using Locale.ROOT so the device language cannot
     * change the match. honor shares the huawei list, realme shares the oppo list, and any other
     * brand gets the default list. The items are then filtered, flagged and handed to the adapter,
     * in that order.
     */
    private void initActions(RomPermissionModel model) {
        switch (Build.BRAND.toLowerCase(Locale.ROOT)) {
            case "huawei":
            case "honor":
                actions.addAll(model.getHuawei());
                break;
            case "xiaomi":
                actions.addAll(model.getXiaomi());
                break;
            case "vivo":
                actions.addAll(model.getVivo());
                break;
            case "oppo":
            case "realme":
                actions.addAll(model.getOppo());
                break;
            case "meizu":
                actions.addAll(model.getMeizu());
                break;
            case "oneplus":
                actions.addAll(model.getOneplus());
                break;
            case "samsung":
                actions.addAll(model.getSamsung());
                break;
            default:
                actions.addAll(model.getDefaultRom());
                break;
        }
        checkLockScreenPermission();
        checkPermissionIsSet();
        mSetPermissionAdapter.setDarkMode(darkMode);
        mSetPermissionAdapter.setData(actions);
    }

    /**
     * sleep.hard.mode defaults to true below Android P and to false from P on. When it is off, the
     * first type 101 item is removed and the method returns at once, so the loop never continues
     * over shifted indexes.
     */
    private void checkLockScreenPermission() {
        SharedPreferences spf = BaseApplicationLike.getInstance().sp;
        boolean switchBooleanLock = spf.getBoolean("sleep.hard.mode", Build.VERSION.SDK_INT < Build.VERSION_CODES.P);
        // drop the lock screen (hard mode) item when that mode is off
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).getType() == 101 && !switchBooleanLock) {
                actions.remove(i);
                return;
            }
        }
    }

    /**
     * Sets each item's done flag in two passes. First, a type 99 wrapper whose activity is missing
     * marks type 4 items as set, and an available type 98 wrapper sets type 102 from the
     * battery-optimization whitelist. Then, per item type: 101 takes Settings.System.canWrite on P
     * and later (true before P), 100 takes whether notifications are enabled, and 102 is computed
     * again as in the first pass.
     */
    private void checkPermissionIsSet() {
        for (IntentWrapper wrap : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (!wrap.doesActivityExists()) {
                if (wrap.mType == 99) {
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).getType() == 4) {
                            actions.get(i).setSet(true);
                        }
                    }
                }
            } else {
                if (wrap.mType == 98) {
                    PowerManager pm = (PowerManager) BaseApplicationLike.getInstance().getApplication().getSystemService(Context.POWER_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean isIgnoring = pm.isIgnoringBatteryOptimizations(BaseApplicationLike.getInstance().getApplication().getPackageName());
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(isIgnoring);
                            }
                        }
                    } else {
                        // isIgnoringBatteryOptimizations exists only from Android M, so before M
                        // the item is treated as set.
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(true);
                            }
                        }
                    }
                }
            }
        }

        for (RomPermissionModel.Action action : actions) {
            switch (action.getType()) {
                case 101:
                    action.setSet(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        action.setSet(Settings.System.canWrite(this));
                    }
                    break;
                case 100:
                    // Every type 100 item is updated, not only the current one, so any duplicate
                    // items get the same flag.
                    boolean isNotify = NotificationManagerCompat.from(this).areNotificationsEnabled();
                    for (int i = 0; i < actions.size(); i++) {
                        if (actions.get(i).getType() == 100) {
                            actions.get(i).setSet(isNotify);
                        }
                    }
                    break;
                case 102:
                    PowerManager pm = (PowerManager) BaseApplicationLike.getInstance().getApplication().getSystemService(Context.POWER_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean isIgnoring = pm.isIgnoringBatteryOptimizations(BaseApplicationLike.getInstance().getApplication().getPackageName());
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(isIgnoring);
                            }
                        }
                    } else {
                        for (int i = 0; i < actions.size(); i++) {
                            if (actions.get(i).getType() == 102) {
                                actions.get(i).setSet(true);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts the activity of each available type 98 wrapper. A failure to start is logged and
     * shown as a toast instead of being thrown.
     */
    private void jumpDoze() {
        for (IntentWrapper wrap : IntentWrapper.INTENT_WRAPPER_LIST) {
            if (!wrap.doesActivityExists()) {
                continue;
            }
            if (wrap.mType == 98) {
                try {
                    wrap.startActivity(NewDarkModeSettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(BaseApplicationLike.getInstance().getApplication(), "自动跳转失败，请按图文指示手动操作~~");
                }
            }
        }
    }

    /**
     * No request codes are handled here.
     */
    @Override
    protected void handler(int requestCode) {

    }

    /**
     * Pads each part to two digits: for example, (7, 5) gives "07:05" and (22, 0) gives "22:00".
     */
    private String getTimeStr(int hour, int minute) {
        String hourStr = hour > 9 ? hour + "" : "0" + hour;
        String minuteStr = minute > 9 ? minute + "" : "0" + minute;
        return hourStr + ":" + minuteStr;
    }

    private boolean isAutoDarkMode() {
        return BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true);
    }

    /**
     * Builds today's start and end at the stored times, with seconds zeroed. For a 22:00 to 06:00
     * window: at 23:00 end moves to tomorrow 06:00, giving true; at 03:00 start moves to yesterday
     * 22:00, giving true; at 12:00 start moves to yesterday, but 12:00 is past today's 06:00 end,
     * giving false. Both bounds are exclusive, and equal start and end always give false.
     */
    private boolean checkAutoCurrentDarkMode() {
        int nightModeStartHour = BaseApplicationLike.getInstance().sp.getInt("nightModeStartHour", 22);
        int nightModeStartMinute = BaseApplicationLike.getInstance().sp.getInt("nightModeStartMinute", 0);
        int nightModeEndHour = BaseApplicationLike.getInstance().sp.getInt("nightModeEndHour", 6);
        int nightModeEndMinute = BaseApplicationLike.getInstance().sp.getInt("nightModeEndMinute", 0);

        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, nightModeStartHour);
        startTime.set(Calendar.MINUTE, nightModeStartMinute);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);

        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, nightModeEndHour);
        endTime.set(Calendar.MINUTE, nightModeEndMinute);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);

        // the night range crosses midnight: move start back or end forward by one day
        if (startTime.getTimeInMillis() > endTime.getTimeInMillis()) {
            if (startTime.getTimeInMillis() > System.currentTimeMillis()) {
                startTime.add(Calendar.DAY_OF_YEAR, -1);
            } else {
                endTime.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        boolean result = System.currentTimeMillis() > startTime.getTimeInMillis() && System.currentTimeMillis() < endTime.getTimeInMillis();
        return result;
    }

    /**
     * Manual mode returns the stored AppDarkMode flag (default false); auto mode returns whether
     * now falls inside the night window.
     */
    private boolean checkDarkMode() {
        if (!isAutoDarkMode()) {
            return BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        } else {
            return checkAutoCurrentDarkMode();
        }
    }

    /**
     * Music and article pushes are always sent as disabled and their tags unsubscribed; only the
     * comment-reply and like switches are read. The local flags and tags for those two change only
     * in onSuccess, so on an error the stored values keep their previous state.
     */
    private void savePushConfig() {
        FenroRenPushUtils.resetPushStr();
        int pushReplyEnable = switchPushCommentReply.isChecked() ? 1 : 0;
        int pushLikeCollectEnable = switchPushLikeCollect.isChecked() ? 1 : 0;
        boolean musicPushEnable = false;
        boolean contentPushEnable = false;
        FenroRenPushUtils.addUnsubscribePushTag(this, "config_music_update");
        // These two flags are stored as false locally right away, before the request is made.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update", musicPushEnable).apply();
        FenroRenPushUtils.addUnsubscribePushTag(this, "config_article_recommend");
        BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend", contentPushEnable).apply();
        FenroRenPushUtils.subscribeAllPushTag(this);
        FenroRenPushUtils.unSubscribeAllPushTag(this);

        // The server receives each setting as the string "1" or "0", in the order music, reply,
        // like/collect, article.
        CoHttp.api(MemberApi.class).pushConfig(String.valueOf(musicPushEnable ? 1 : 0), String.valueOf(pushReplyEnable), String.valueOf(pushLikeCollectEnable), String.valueOf(contentPushEnable ? 1 : 0)).call(this, new CoCallBack<CoInfo>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(CoInfo entity) {
                FenroRenPushUtils.resetPushStr();
                if (pushReplyEnable == 1) {
                    FenroRenPushUtils.addSubscribePushTag(NewDarkModeSettingActivity.this, "config_comment_reply");
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_comment_reply", true).apply();
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(NewDarkModeSettingActivity.this, "config_comment_reply");
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_comment_reply", false).apply();
                }
                if (pushLikeCollectEnable == 1) {
                    FenroRenPushUtils.addSubscribePushTag(NewDarkModeSettingActivity.this, "config_praise_collect");
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_praise_collect", true).apply();
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(NewDarkModeSettingActivity.this, "config_praise_collect");
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("config_praise_collect", false).apply();
                }

                // Each push_config update is skipped when getMember returns null.
                Member member = BaseApplicationLike.getInstance().getMember();
                if (member != null)
                    member.getPush_config().setConfig_music_update(musicPushEnable ? 1 : 0);
                if (member != null)
                    member.getPush_config().setConfig_comment_reply(pushReplyEnable == 1 ? 1 : 0);
                if (member != null)
                    member.getPush_config().setConfig_praise_collect(pushLikeCollectEnable == 1 ? 1 : 0);
                if (member != null)
                    member.getPush_config().setConfig_article_recommend(contentPushEnable ? 1 : 0);

                FenroRenPushUtils.subscribeAllPushTag(NewDarkModeSettingActivity.this);
                FenroRenPushUtils.unSubscribeAllPushTag(NewDarkModeSettingActivity.this);
            }

            @Override
            public void onCache(CoInfo entity) {
            }

            @Override
            public void onError(CoApiError error) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs before leaving so the push switches are sent to the server. In auto mode the stored
        // AppDarkMode flag is then overwritten with the time-window result, so it matches the look
        // shown at that moment.
        savePushConfig();
        if (isAutoDarkMode()) {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("AppDarkMode", checkAutoCurrentDarkMode()).commit();
        }
        super.onBackPressed();
    }
}
