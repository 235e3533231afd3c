/*
 * Drives the sleep screen: two switches for a bedtime reminder and its preparation routine, the
 * stored bedtime, up to three preparation steps, the chosen reminder sound and a login prompt. The
 * state lives in the application's shared preferences. The switches write their flags there, and
 * every switch change and every loadData run sends the current settings to SleepAlertService as an
 * action.set.sleep.time intent. initView and a successful return from SleepTimeSettingActivity run
 * loadData, while onResume rereads the step list, login prompt and sound name from preferences and
 * Realm. Otto events switch the color theme or open preparation and sleep-detection screens, and
 * ButterKnife wires the views between onCreateView and onDestroyView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.SleepAlertMusicModel;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.ixlanex.brainmusic.model.SleepPrepareSettingModel;
import com.ixlanex.brainmusic.service.SleepAlertService;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;
import com.ixlanex.brainmusic.ui.activity.SleepPrepareActivity;
import com.ixlanex.brainmusic.ui.activity.SleepPrepareMainActivity;
import com.ixlanex.brainmusic.ui.activity.SleepRunActivity;
import com.ixlanex.brainmusic.ui.activity.SleepTimeSettingActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.GeneralImageDialog;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Built through the base class's handler, layout and listener hooks. Views are set only while
 * bound, so any method touching them expects onCreateView to have run and onDestroyView not yet.
 */
public class SleepFragment extends BaseHandlerFragment {
    @Bind(R.id.tv_text_sleep_prepare_text)
    TextView tvTextSleepPrepareText;
    @Bind(R.id.tv_text_sleep_prepare_time)
    TextView tvTextSleepPrepareTime;
    @Bind(R.id.tv_edit_sleep_prepare)
    TextView tvEditSleepPrepare;
    @Bind(R.id.img_item_arrow)
    ImageView imgItemArrow;
    @Bind(R.id.tv_text_sleep_time_text)
    TextView tvTextSleepTimeText;
    @Bind(R.id.tv_edit_sleep_time)
    TextView tvEditSleepTime;
    @Bind(R.id.img_item_arrow2)
    ImageView imgItemArrow2;
    @Bind(R.id.layout_menu_share)
    LinearLayout layoutMenuShare;
    @Bind(R.id.img_menu_left)
    MyImageView imgMenuLeft;
    @Bind(R.id.layout_img_menu)
    LinearLayout layoutImgMenu;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;
    @Bind(R.id.switch_sleep_prepare_enable)
    SwitchCompat switchSleepPrepareEnable;
    @Bind(R.id.switch_sleep_enable)
    SwitchCompat switchSleepEnable;
    @Bind(R.id.tv_sleep_time_value)
    TextView tvSleepTimeValue;
    @Bind(R.id.layout_sleep_prepare_switch)
    RoundCornerRelativeLayout layoutSleepPrepareSwitch;
    @Bind(R.id.img_prepare_1)
    ImageView imgPrepare1;
    @Bind(R.id.img_prepare_plus_1)
    ImageView imgPreparePlus1;
    @Bind(R.id.img_prepare_2)
    ImageView imgPrepare2;
    @Bind(R.id.img_prepare_plus_2)
    ImageView imgPreparePlus2;
    @Bind(R.id.img_prepare_3)
    ImageView imgPrepare3;
    @Bind(R.id.loginView)
    View loginView;
    @Bind(R.id.layout_sleep_prepare_item)
    LinearLayout layoutSleepPrepareItem;
    @Bind(R.id.layout_edit_sleep_prepare)
    LinearLayout layoutEditSleepPrepare;
    @Bind(R.id.view_line_divider)
    View viewLineDivider;
    @Bind(R.id.tv_default_sleep_prepare_sound)
    TextView tvDefaultSleepPrepareSound;
    @Bind(R.id.layout_sleep_prepare_tips_config)
    LinearLayout layoutSleepPrepareTipsConfig;
    @Bind(R.id.img_sleep_prepare_config_hint)
    MyImageView imgSleepPrepareConfigHint;
    @Bind(R.id.layout_start_sleep_prepare)
    RoundCornerRelativeLayout layoutStartSleepPrepare;
    @Bind(R.id.img_alarm_more)
    IconTextView imgAlarmMore;
    @Bind(R.id.tv_prepare_1)
    TextView tvPrepare1;
    @Bind(R.id.tv_prepare_time_1)
    TextView tvPrepareTime1;
    @Bind(R.id.tv_prepare_2)
    TextView tvPrepare2;
    @Bind(R.id.tv_prepare_time_2)
    TextView tvPrepareTime2;
    @Bind(R.id.tv_prepare_3)
    TextView tvPrepare3;
    @Bind(R.id.tv_prepare_time_3)
    TextView tvPrepareTime3;
    @Bind(R.id.tv_sleep_time_head)
    TextView tvSleepTimeHead;
    @Bind(R.id.tv_default_sleep_prepare_sound_head)
    TextView tvDefaultSleepPrepareSoundHead;
    @Bind(R.id.layout_go_sleep_prepare)
    LinearLayout layoutGoSleepPrepare;
    @Bind(R.id.layout_sleep_prepare_none)
    LinearLayout layoutNone;
    /**
     * A 24-hour pattern, so hour 7 and minute 5 render as 07:05 and hour 23 as 23:00.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    /**
     * The Realm instance is opened when the fragment is constructed and closed in onDestroy.
     * onResume reopens it if it was closed, so a fragment that is resumed again still has a usable
     * instance.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * The request code that onActivityResult matches to recognise a return from
     * SleepTimeSettingActivity.
     */
    private static final int REQUEST_EDIT_SLEEP_SETTING=42;
    /**
     * The last value received through subDarkMode. Colors are resolved from the activity theme, so
     * this flag is stored but not read in the code here.
     */
    boolean darkMode;

    /**
     * Posts the plain string onClickMenuLeft on the shared Otto bus, so any subscriber for String
     * events, such as this fragment's subString, receives it; this fragment's switch does not
     * handle that tag.
     */
    @OnClick(R.id.img_menu_left)
    public void onClickMenuLeft() {
        OttoBus.getInstance().post("onClickMenuLeft");
    }

    /**
     * Shows a dialog whose confirm button opens BackPermissionActivity. Every tap also stores
     * is.first.open.alarm as false, whether the user confirms or not.
     */
    @OnClick(R.id.layout_menu_share)
    public void onClickMenu() {
        GeneralImageDialog imageDialog = new GeneralImageDialog(getContext(), "使用须知", "为了确保闹钟能够正常响起，需要保持小睡眠持续运行，请在耗电白名单中添加运行权限，或者应用任务中锁定小睡眠。", "马上设置", null,
                true,
                new GeneralImageDialog.OnClickListener() {
                    @Override
                    public void onClickCommit(Object data, GeneralImageDialog dialog) {
                        // Opens the permission screen before dismissing, so the dialog closes only
                        // after the navigation has been requested.
                        startActivity(new Intent(getContext(), BackPermissionActivity.class));
                        dialog.dismiss();
                    }

                    // Dismissing with the second button or outside the dialog takes no action; the
                    // preference below has already been written by then.
                    @Override
                    public void onClickDismiss(Object data) {

                    }
                });
        imageDialog.show();
        BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.open.alarm", false).apply();
    }

    /**
     * Started for result so that onActivityResult can reload the bedtime display and push the new
     * time to the service.
     */
    @OnClick(R.id.tv_edit_sleep_time)
    public void onClickEditSleepTime() {
        startActivityForResult(new Intent(getContext(),SleepTimeSettingActivity.class),REQUEST_EDIT_SLEEP_SETTING);
    }

    /**
     * Only RESULT_OK for code 42 triggers loadData. A cancelled edit or any other request code
     * leaves the screen and the service settings as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_EDIT_SLEEP_SETTING:
                if (resultCode == Activity.RESULT_OK){
                    loadData();
                }
                break;
        }
    }

    /**
     * An Otto subscriber, so it runs only while this fragment is registered on the bus. It records
     * the mode and repaints the bound views at once.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkMode){
        this.darkMode=darkMode.isDarkMode();
        toggleThemeSetting();
    }



    /**
     * Reads color and drawable resources from the current activity theme's attributes and applies
     * them to the bound views. It relies on the activity theme already reflecting the new mode and
     * on the views still being bound. Several attributes are resolved but not applied here, so
     * only the listed views change color.
     */
    private void toggleThemeSetting() {
        TypedValue typedValue_color_main_list_text = new TypedValue();
        TypedValue typedValue_textSecondary= new TypedValue();
        TypedValue typedValue_table_bg= new TypedValue();
        TypedValue typedValue_sleep_prepare_text_color_big= new TypedValue();
        TypedValue typedValue_sleep_prepare_text_color_small= new TypedValue();
        TypedValue typedValue_sleep_prepare_icon_tint= new TypedValue();
        TypedValue typedValue_sleep_prepare_text= new TypedValue();
        TypedValue typedValue_sleep_icon= new TypedValue();
        TypedValue typedValue_color_blue_button_bg= new TypedValue();
        // With resolveRefs set to true, resourceId on each TypedValue holds the referenced color
        // resource, which ContextCompat.getColor then turns into an actual color int.
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_text, typedValue_color_main_list_text, true);
        theme.resolveAttribute(R.attr.textSecondary, typedValue_textSecondary, true);
        theme.resolveAttribute(R.attr.article_list_top_color, typedValue_table_bg, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text, typedValue_sleep_prepare_text, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_big, typedValue_sleep_prepare_text_color_big, true);
        theme.resolveAttribute(R.attr.sleep_prepare_text_small, typedValue_sleep_prepare_text_color_small, true);
        theme.resolveAttribute(R.attr.sleep_prepare_icon_tint, typedValue_sleep_prepare_icon_tint, true);
        theme.resolveAttribute(R.attr.sleep_prepare_start_icon, typedValue_sleep_icon, true);
        theme.resolveAttribute(R.attr.color_blue_button_bg, typedValue_color_blue_button_bg, true);
        // The button background takes a resource id, while the switch row below takes an already
        // resolved color.
        layoutStartSleepPrepare.setBgColorRes(typedValue_color_blue_button_bg.resourceId);
        viewLineDivider.setBackgroundResource(typedValue_textSecondary.resourceId);
        layoutSleepPrepareSwitch.setBgColor(ContextCompat.getColor(getContext(), typedValue_table_bg.resourceId));
        // All step names, step times, section headers, the sound name and the bedtime value share
        // the secondary text color from the textSecondary attribute.
        tvPrepare1.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvPrepare2.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvPrepare3.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvDefaultSleepPrepareSoundHead.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvSleepTimeHead.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvDefaultSleepPrepareSound.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvPrepareTime1.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvPrepareTime2.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        tvPrepareTime3.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        // The two row titles use the big preparation text color and the row subtitle uses the
        // small one.
        tvTextSleepPrepareText.setTextColor(ContextCompat.getColor(getContext(), typedValue_sleep_prepare_text_color_big.resourceId));
        tvTextSleepPrepareTime.setTextColor(ContextCompat.getColor(getContext(), typedValue_sleep_prepare_text_color_small.resourceId));
        tvTextSleepTimeText.setTextColor(ContextCompat.getColor(getContext(), typedValue_sleep_prepare_text_color_big.resourceId));
        tvSleepTimeValue.setTextColor(ContextCompat.getColor(getContext(), typedValue_textSecondary.resourceId));
        // The connector icons between steps are tinted with the same big text color as the titles,
        // so they follow the theme without needing separate drawables.
        imgPreparePlus1.setColorFilter(ContextCompat.getColor(getContext(), typedValue_sleep_prepare_text_color_big.resourceId));
        imgPreparePlus2.setColorFilter(ContextCompat.getColor(getContext(), typedValue_sleep_prepare_text_color_big.resourceId));
    }

    /**
     * Opens the step editor directly. Its result is not awaited; onResume reloads the saved steps
     * when the user comes back.
     */
    @OnClick(R.id.tv_edit_sleep_prepare)
    public void onClickEditSleepPrepare() {
        startActivity(new Intent(getContext(), SleepPrepareActivity.class));
    }

    /**
     * A plain factory with no arguments; all state comes from preferences and Realm, not from a
     * Bundle.
     */
    public static SleepFragment newInstance() {
        return new SleepFragment();
    }

    /**
     * Handler messages are accepted but ignored on this screen.
     */
    @Override
    protected void handler(int handlerWhat) {
    }

    /**
     * Closes the instance opened at construction or in onResume. The isClosed check lets this run
     * safely even after an earlier close.
     */
    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }


    /**
     * Runs the initial load of the switch states and bedtime, which also pushes the current
     * settings to the service.
     */
    @Override
    protected void initView() {
        loadData();
    }

    /**
     * Restores both switches from preferences, shows the bedtime, then pushes the result to
     * SleepAlertService.
     */
    private void loadData() {
        // When the reminder is off, the prepare switch is first cleared here, but the next
        // statement then sets it from its own stored flag in every case.
        if (BaseApplicationLike.getInstance().sp
                .getBoolean("sleep.alert.enable", false)) {
            switchSleepEnable.setChecked(true);
        } else {
            switchSleepEnable.setChecked(false);
            switchSleepPrepareEnable.setChecked(false);
        }
        // If change listeners are already attached, setChecked fires them only when the state
        // actually changes, and each of those also writes preferences and calls setUpSleepService.
        switchSleepPrepareEnable.setChecked(BaseApplicationLike.getInstance().sp
                .getBoolean("sleep.prepare.alert.enable", false));
        // The bedtime text is refreshed before the service call; both read the same
        // sleep.alert.hour and sleep.alert.minute keys.
        loadSleepTime();
        setUpSleepService();
    }

    /**
     * Runs on every return to the screen, so edits made in SleepPrepareActivity or at login show
     * up without needing a result callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSleepPrepareItem();
        // Hides the login prompt once FenroRenUtils.isLogin() reports a login and shows it
        // otherwise.
        loginView.setVisibility(FenroRenUtils.isLogin() ? View.GONE : View.VISIBLE);
        // The stored reminder sound is a JSON object holding an id and a list type. If parsing
        // throws or yields null, id and type keep their defaults of 0, so the lookup below
        // searches AlarmMusicRealm for id 0.
        SleepAlertMusicModel musicModel = null;
        try {
            musicModel =JSON.parseObject(BaseApplicationLike.getInstance().sp
                    .getString("save.sleep.alert.music", ""),SleepAlertMusicModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int alarmId = 0;
        int alarmType = 0;
        if (musicModel != null) {
            alarmId = musicModel.getId();
            alarmType = musicModel.getListType();
        }
        // The instance may have been closed by onDestroy; reopening here keeps the queries below
        // from running on a closed Realm.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // The list type picks the table to search. Type 0 uses AlarmMusicRealm, type 2 uses
        // SleepPrepareNoticeMusicRealm, and every other value uses BrainMusicCollect. A missing id
        // blanks the sound name instead of leaving an old one visible.
        if (alarmType == 0) {
            if (realm.where(AlarmMusicRealm.class).equalTo("id", alarmId).findAll().size() > 0) {
                AlarmMusicRealm musicRealm = realm.where(AlarmMusicRealm.class).equalTo("id", alarmId).findFirst();
                tvDefaultSleepPrepareSound.setText(musicRealm.getMusicdesc());
            } else {
                tvDefaultSleepPrepareSound.setText("");
            }
        } else if (alarmType == 2) {
            // The size check runs before findFirst, so getMusicdesc is reached only when a row
            // with this id exists.
            if (realm.where(SleepPrepareNoticeMusicRealm.class).equalTo("id", alarmId).findAll().size() > 0) {
                SleepPrepareNoticeMusicRealm musicRealm = realm.where(SleepPrepareNoticeMusicRealm.class).equalTo("id", alarmId).findFirst();
                tvDefaultSleepPrepareSound.setText(musicRealm.getMusicdesc());
            } else {
                tvDefaultSleepPrepareSound.setText("");
            }
        } else {
            if (realm.where(BrainMusicCollect.class).equalTo("id", alarmId).findAll().size() > 0) {
                BrainMusicCollect collect = realm.where(BrainMusicCollect.class).equalTo("id", alarmId).findFirst();
                // A saved collection with an empty description falls back to the default
                // collection title string.
                tvDefaultSleepPrepareSound.setText(TextUtils.isEmpty(collect.getCollectDesc()) ? getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc());
            } else {
                tvDefaultSleepPrepareSound.setText("");
            }
        }
    }

    /**
     * Fills three fixed slots from the saved step list. A missing or empty preference, or an empty
     * list, clears every slot and shows the placeholder. Lists of one, two or three and more fill
     * that many slots, blank the rest, and put a connector line only between filled slots; entries
     * after the third are ignored. A JSON null leaves the slots as they were.
     */
    private void loadSleepPrepareItem() {
        // The same preference string is read twice, once for the emptiness test and once for
        // parsing.
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""))) {
            List<SleepPrepareSettingModel> prepareSettingList = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""), SleepPrepareSettingModel.class);
            if (prepareSettingList != null) {
                // An empty array clears all image and text slots so that steps from an earlier
                // visit do not stay on screen.
                if (prepareSettingList.size() == 0) {
                    imgPrepare1.setImageResource(R.color.transparent);
                    imgPreparePlus1.setImageResource(R.color.transparent);
                    imgPrepare2.setImageResource(R.color.transparent);
                    imgPreparePlus2.setImageResource(R.color.transparent);
                    imgPrepare3.setImageResource(R.color.transparent);
                    tvPrepare1.setText("");
                    tvPrepare2.setText("");
                    tvPrepare3.setText("");
                    tvPrepareTime1.setText("");
                    tvPrepareTime2.setText("");
                    tvPrepareTime3.setText("");
                    layoutNone.setVisibility(View.VISIBLE);
                }
                // This single line sets the placeholder for every non-null list, so a list of size
                // 0 shows it and any larger list hides it.
                layoutNone.setVisibility(prepareSettingList.size() == 0 ? View.VISIBLE : View.GONE);
                // One step fills slot 1 only. Both connectors and slots 2 and 3 are made
                // transparent or emptied.
                if (prepareSettingList.size() == 1) {
                    Glide.with(this).load(prepareSettingList.get(0).getImg())
                            .into(imgPrepare1);
                    // Step times are shown as a number followed by min, so a time of 15 becomes
                    // 15min.
                    tvPrepareTime1.setText(prepareSettingList.get(0).getTime() + "min");
                    tvPrepare1.setText(prepareSettingList.get(0).getName());
                    imgPreparePlus1.setImageResource(R.color.transparent);
                    imgPrepare2.setImageResource(R.color.transparent);
                    imgPreparePlus2.setImageResource(R.color.transparent);
                    imgPrepare3.setImageResource(R.color.transparent);
                    tvPrepare2.setText("");
                    tvPrepare3.setText("");
                    tvPrepareTime2.setText("");
                    tvPrepareTime3.setText("");
                }
                // Two steps fill slots 1 and 2 with one connector between them; slot 3 and the
                // second connector are blanked.
                if (prepareSettingList.size() == 2) {
                    Glide.with(this).load(prepareSettingList.get(0).getImg())
                            .into(imgPrepare1);
                    // R.mipmap.habit_line is the connector drawn between two filled slots; a
                    // transparent color stands in where there is no next step.
                    imgPreparePlus1.setImageResource(R.mipmap.habit_line);
                    Glide.with(this).load(prepareSettingList.get(1).getImg())
                            .into(imgPrepare2);
                    tvPrepare1.setText(prepareSettingList.get(0).getName());
                    tvPrepare2.setText(prepareSettingList.get(1).getName());
                    tvPrepareTime1.setText(prepareSettingList.get(0).getTime() + "min");
                    tvPrepareTime2.setText(prepareSettingList.get(1).getTime() + "min");
                    imgPreparePlus2.setImageResource(R.color.transparent);
                    imgPrepare3.setImageResource(R.color.transparent);
                    tvPrepare3.setText("");
                    tvPrepareTime3.setText("");
                }
                // Three or more steps fill all three slots and both connectors. For example, four
                // saved steps show the first three and drop the fourth.
                if (prepareSettingList.size() >= 3) {
                    Glide.with(this).load(prepareSettingList.get(0).getImg())
                            .into(imgPrepare1);
                    imgPreparePlus1.setImageResource(R.mipmap.habit_line);
                    Glide.with(this).load(prepareSettingList.get(1).getImg())
                            .into(imgPrepare2);
                    imgPreparePlus2.setImageResource(R.mipmap.habit_line);
                    Glide.with(this).load(prepareSettingList.get(2).getImg())
                            .into(imgPrepare3);
                    tvPrepare1.setText(prepareSettingList.get(0).getName());
                    tvPrepare2.setText(prepareSettingList.get(1).getName());
                    tvPrepare3.setText(prepareSettingList.get(2).getName());
                    tvPrepareTime1.setText(prepareSettingList.get(0).getTime() + "min");
                    tvPrepareTime2.setText(prepareSettingList.get(1).getTime() + "min");
                    tvPrepareTime3.setText(prepareSettingList.get(2).getTime() + "min");
                }
            }
        } else {
            // An absent or empty preference gets the same cleared state as an empty list.
            layoutNone.setVisibility(View.VISIBLE);
            imgPrepare1.setImageResource(R.color.transparent);
            imgPreparePlus1.setImageResource(R.color.transparent);
            imgPrepare2.setImageResource(R.color.transparent);
            imgPreparePlus2.setImageResource(R.color.transparent);
            imgPrepare3.setImageResource(R.color.transparent);
            tvPrepare1.setText("");
            tvPrepare2.setText("");
            tvPrepare3.setText("");
            tvPrepareTime1.setText("");
            tvPrepareTime2.setText("");
            tvPrepareTime3.setText("");
        }
    }

    /**
     * Each switch persists its flag first, then enforces the pairing rule, then resends the
     * settings, so the service always receives the saved state.
     */
    @Override
    protected void setListener() {
        switchSleepEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                BaseApplicationLike.getInstance().sp.edit()
                        .putBoolean("sleep.alert.enable", b)
                        .apply();
                // Turning the reminder off also turns preparation off. Through the other listener
                // this writes sleep.prepare.alert.enable as false and sends a second service
                // intent.
                if (!b) {
                    switchSleepPrepareEnable.setChecked(false);
                }
                // The service also receives the prepare flag, so this call reflects the combined
                // state of both switches.
                setUpSleepService();

            }
        });
        // Turning preparation on also turns the reminder on, because preparation depends on a
        // bedtime. That change runs the reminder listener, which saves the flag and sends its own
        // intent.
        switchSleepPrepareEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                BaseApplicationLike.getInstance().sp.edit()
                        .putBoolean("sleep.prepare.alert.enable", b)
                        .apply();
                if (b) {
                    switchSleepEnable.setChecked(true);
                    // With no steps saved yet, enabling preparation sends the user straight to the
                    // step editor.
                    if (TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""))) {
                        startActivity(new Intent(getContext(), SleepPrepareActivity.class));
                    }
                }

                // Called after the pairing rule, so the intent carries both switch states as they
                // now stand.
                setUpSleepService();
            }
        });
    }

    /**
     * Sends the current reminder settings to SleepAlertService, with -1 for hour and minute
     * meaning no bedtime. When logged in with the reminder on, the stored time and hard mode are
     * sent. With the reminder off, the values are -1, -1 and false. When not logged in, the values
     * are always -1, -1 and false, and only the prepare flag reflects the switch.
     */
    private void setUpSleepService() {
        if (FenroRenUtils.isLogin()){
            // Example: reminder on with stored hour 22 and minute 30 gives 22 and 30. Reminder off
            // gives -1 for both, whatever is stored.
            int hour = switchSleepEnable.isChecked() ? BaseApplicationLike.getInstance().sp.getInt("sleep.alert.hour", 23) : -1;
            int minute = switchSleepEnable.isChecked() ? BaseApplicationLike.getInstance().sp.getInt("sleep.alert.minute", 0) : -1;
            boolean hardMode = BaseApplicationLike.getInstance().sp.getBoolean("sleep.alert.hard.mode", false);
            // Hard mode is sent as true only when a real time is present and the stored hard-mode
            // flag is set, so -1 values always go with false.
            Intent setTimeService = new Intent(getContext(), SleepAlertService.class).setAction("action.set.sleep.time")
                    .putExtra("set.sleep.prepare.enable", switchSleepPrepareEnable.isChecked())
                    .putExtra("set.sleep.setting.hard.mode", hour != -1 && minute != -1 && hardMode)
                    .putExtra("set.sleep.time.hour", hour)
                    .putExtra("set.sleep.time.minute", minute);
            getContext().startService(setTimeService);
        }else {
            Intent setTimeService = new Intent(getContext(), SleepAlertService.class).setAction("action.set.sleep.time")
                    .putExtra("set.sleep.prepare.enable", switchSleepPrepareEnable.isChecked())
                    .putExtra("set.sleep.time.hour",-1)
                    .putExtra("set.sleep.time.minute", -1)
                    .putExtra("set.sleep.setting.hard.mode",false);
            getContext().startService(setTimeService);
        }

    }

    /**
     * Builds today's date with the stored hour and minute (defaults 23 and 0) and formats only the
     * time. Seconds and the date part do not appear in the output.
     */
    private void loadSleepTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, BaseApplicationLike.getInstance().sp.getInt("sleep.alert.hour", 23));
        calendar.set(Calendar.MINUTE, BaseApplicationLike.getInstance().sp.getInt("sleep.alert.minute", 0));
        tvSleepTimeValue.setText(dateFormat.format(calendar.getTimeInMillis()));
    }

    /**
     * The base class inflates this layout, and the generated binder expects every id it looks up
     * to be present in it.
     */
    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_prepare2;
    }

    /**
     * A saved list with at least one step opens the main preparation screen. An empty preference
     * or an empty list opens the setup screen instead.
     */
    @OnClick(R.id.layout_go_sleep_prepare)
    public void goSleepPrepare() {
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""))) {
            List<SleepPrepareSettingModel> prepareSettingList = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""), SleepPrepareSettingModel.class);
            if (prepareSettingList.size() > 0) {
                startActivity(new Intent(getContext(), SleepPrepareMainActivity.class));
            } else {
                startActivity(new Intent(getContext(), SleepPrepareActivity.class));
            }
        } else {
            startActivity(new Intent(getContext(), SleepPrepareActivity.class));
        }
    }

    /**
     * The base class inflates the root view first; binding must follow, because the field and
     * click wiring needs that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after the base cleanup and nulls every bound field, so later Otto events
        // must not reach code that touches views.
        ButterKnife.unbind(this);
    }

    /**
     * Receives plain String events from the Otto bus; tags not listed below are ignored.
     */
    @Subscribe
    public void subString(String callbackTag) {
        switch (callbackTag) {
            // Sleep detection needs the microphone, so RECORD_AUDIO is requested and
            // SleepRunActivity opens only when it is granted. A denial, with or without the
            // rationale flag, does nothing.
            case "SleepReportJumpDetectSleep":
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                startActivity(new Intent(getContext(), SleepRunActivity.class));
                            } else if (permission.shouldShowRequestPermissionRationale) {
                            }
                        });
                break;
            // Repeats goSleepPrepare's choice: any saved steps open SleepPrepareMainActivity,
            // otherwise SleepPrepareActivity.
            case "SleepReportJumpDetectSleepPrepare":
                if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""))) {
                    List<SleepPrepareSettingModel> prepareSettingList = JSON.parseArray(BaseApplicationLike.getInstance().sp.getString("user.save.sleep.prepare.setting", ""), SleepPrepareSettingModel.class);
                    if (prepareSettingList.size() > 0) {
                        startActivity(new Intent(getContext(), SleepPrepareMainActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), SleepPrepareActivity.class));
                    }
                } else {
                    startActivity(new Intent(getContext(), SleepPrepareActivity.class));
                }
                break;
        }

    }

    /**
     * Runs the shared login flow with this fragment as host. The callbacks only toggle the loading
     * dialog and, on success, hide the login prompt.
     */
    @OnClick(R.id.loginView)
    public void onClickLogin(){
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuccess() {
                // Rechecks the login state instead of assuming success, so the prompt stays
                // visible if FenroRenUtils.isLogin() still reports false.
                loginView.setVisibility(FenroRenUtils.isLogin() ? View.GONE : View.VISIBLE);
            }

            // A failed login leaves the prompt visible and shows nothing further here.
            @Override
            public void loginFail() {

            }
        },null);
    }

}
