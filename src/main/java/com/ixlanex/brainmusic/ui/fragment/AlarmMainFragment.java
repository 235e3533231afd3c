/*
 * Drives the alarm home screen: a horizontally paged list of stored alarms with a dot indicator,
 * four one-key timer tiles with play counts, a sliding tip bar, and entries to music selection and
 * background-permission help. Alarm rows live in Realm. initView seeds default alarms in the
 * background, and loadAlarmData refills the shared alarmList that the adapter shows. Bus events
 * (switch toggles, edit requests, dark mode) update Realm or the UI. A bound AlarmService, reached
 * through serviceAlarm, receives countdown, music and alarm-check commands. Each timer tile needs
 * a local OneKeyAlarmPlayingMusic row, which is fetched from the server when missing.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmEdit;
import com.priteza.fenroren.library.model.AlarmSwitchChange;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AlarmMainAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.AlarmDataInit;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.OneKeyAlarmPlayingMusic;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.ui.activity.AlarmActivity;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicAllActivity;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;
import com.ixlanex.brainmusic.view.GeneralImageDialog;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * showTipsShort schedules MSG_HIDE_LOOP_TIPS through the base class's handle, and the handler(int)
 * override reacts to that code.
 */
public class AlarmMainFragment extends BaseHandlerFragment {
    /**
     * Request code for the alarm edit screen. onActivityResult reloads the alarms only for this
     * code combined with RESULT_OK.
     */
    private static final int REQUEST_ALARM_EDIT = 0x204;
    /**
     * Passed to AlarmMainAdapter and compared with AlarmEdit.getTarget in editAlarmTime, so
     * AlarmEdit events that carry any other target are ignored here.
     */
    private static final int TARGET_HOME_FRAGMENT = 0x146;
    /**
     * Message code for hiding the tip bar after showTipsShort.
     */
    private static final int MSG_HIDE_LOOP_TIPS = 100;
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_alarm_time_edit)
    TextView tvAlarmTimeEdit;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.tv_rate_1)
    TextView tvRate1;
    @Bind(R.id.tv_rate_2)
    TextView tvRate2;
    @Bind(R.id.tv_rate_3)
    TextView tvRate3;
    @Bind(R.id.tv_rate_4)
    TextView tvRate4;
    @Bind(R.id.layout_alarm_more)
    RelativeLayout layoutAlarmMore;
    @Bind(R.id.indicator1)
    CircularColorRelativeLayout indicator1;
    @Bind(R.id.indicator2)
    CircularColorRelativeLayout indicator2;
    @Bind(R.id.indicator3)
    CircularColorRelativeLayout indicator3;
    @Bind(R.id.tv_one_key_alarm_title1)
    TextView tvOneKeyAlarmTitle1;
    @Bind(R.id.tv_one_key_alarm_desc1)
    TextView tvOneKeyAlarmDesc1;
    @Bind(R.id.img_one_key_alarm_listen1)
    MyImageView imgOneKeyAlarmListen1;
    @Bind(R.id.tv_one_key_alarm_title2)
    TextView tvOneKeyAlarmTitle2;
    @Bind(R.id.tv_one_key_alarm_desc2)
    TextView tvOneKeyAlarmDesc2;
    @Bind(R.id.img_one_key_alarm_listen2)
    MyImageView imgOneKeyAlarmListen2;
    @Bind(R.id.tv_one_key_alarm_title3)
    TextView tvOneKeyAlarmTitle3;
    @Bind(R.id.tv_one_key_alarm_desc3)
    TextView tvOneKeyAlarmDesc3;
    @Bind(R.id.img_one_key_alarm_listen3)
    MyImageView imgOneKeyAlarmListen3;
    @Bind(R.id.tv_one_key_alarm_title4)
    TextView tvOneKeyAlarmTitle4;
    @Bind(R.id.tv_one_key_alarm_desc4)
    TextView tvOneKeyAlarmDesc4;
    @Bind(R.id.img_one_key_alarm_listen4)
    MyImageView imgOneKeyAlarmListen4;
    @Bind(R.id.img_fenroren_alarm_title)
    MyImageView imgFenrorenAlarmTitle;
    @Bind(R.id.img_alarm_music)
    MyImageView imgAlarmMusic;
    @Bind(R.id.img_alarm_more)
    IconTextView imgAlarmMore;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.rv_alarm_main)
    MyRecyclerView rvAlarmMain;
    /**
     * Built in initView from the three dot views, so that setIndicator can address them by page
     * position 0 to 2.
     */
    private CircularColorRelativeLayout[] indicators;
    private AlarmMainAdapter adapter;
    /**
     * This same instance is handed to the adapter, so loadAlarmData must change it in place with
     * clear and addAll. Replacing it with a new list would leave the adapter showing the old one.
     */
    private RealmList<AlarmRealm> alarmList = new RealmList<>();
    /**
     * The default Realm, opened in initView on the UI thread and closed in onDestroy. It serves
     * the synchronous queries, and it starts the async transactions whose OnSuccess and OnError
     * callbacks come back on this thread.
     */
    private Realm realm;
    /**
     * Read from the 'AppDarkMode' preference in initView and overwritten by DarkMode events.
     */
    private boolean darkMode;
    /**
     * Time in milliseconds of the latest showTipsShort call. handler compares the current time
     * against it, so only the hide message from the most recent tip takes effect.
     */
    long lastShowTips;
    /**
     * Assigned in onServiceConnected. It is null until the first connection and is not cleared by
     * onStop, which is why every call through it sits in a try/catch.
     */
    public AIDL_ALARM serviceAlarm;

    @Subscribe
    public void subDarkMode(DarkMode darkModeEvent){
        darkMode = darkModeEvent.isDarkMode();
        toggleThemeSetting();
    }

    /**
     * Resolves each theme attribute to a color resource and repaints the fixed views and the alarm
     * cards currently attached to the RecyclerView. After that it calls refreshRecyclerView on the
     * list.
     */
    private void toggleThemeSetting() {
        TypedValue textPrimary = new TypedValue();
        TypedValue textSecondary = new TypedValue();
        TypedValue textTitle = new TypedValue();
        TypedValue textSetting = new TypedValue();
        TypedValue bgNo_12 = new TypedValue();
        TypedValue wheelText = new TypedValue();
        TypedValue settingText = new TypedValue();
        // With resolveRefs set to true, resourceId receives the color resource the attribute
        // points to, and ContextCompat.getColor turns that id into an ARGB int. textSetting and
        // settingText resolve the same attribute.
        getActivity().getTheme().resolveAttribute(R.attr.color_main_list_text,textPrimary,true);
        getActivity().getTheme().resolveAttribute(R.attr.textSecondary,textSecondary,true);
        getActivity().getTheme().resolveAttribute(R.attr.color_no_wake_alarm_title,textTitle,true);
        getActivity().getTheme().resolveAttribute(R.attr.color_setting_text,textSetting,true);
        getActivity().getTheme().resolveAttribute(R.attr.article_list_top_color,bgNo_12,true);
        getActivity().getTheme().resolveAttribute(R.attr.wheelTextColor,wheelText,true);
        getActivity().getTheme().resolveAttribute(R.attr.color_setting_text,settingText,true);

        indicator1.setCircularColor(ContextCompat.getColor(getContext(),settingText.resourceId));
        indicator2.setCircularColor(ContextCompat.getColor(getContext(),settingText.resourceId));
        indicator3.setCircularColor(ContextCompat.getColor(getContext(),settingText.resourceId));
        tvOneKeyAlarmTitle1.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvOneKeyAlarmDesc1.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvOneKeyAlarmTitle2.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvOneKeyAlarmDesc2.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvOneKeyAlarmTitle3.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvOneKeyAlarmDesc3.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvOneKeyAlarmTitle4.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvOneKeyAlarmDesc4.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvRate1.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvRate2.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvRate3.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        tvRate4.setTextColor(ContextCompat.getColor(getContext(),textTitle.resourceId));
        imgOneKeyAlarmListen1.setColorFilter(ContextCompat.getColor(getContext(),textTitle.resourceId));
        imgOneKeyAlarmListen2.setColorFilter(ContextCompat.getColor(getContext(),textTitle.resourceId));
        imgOneKeyAlarmListen3.setColorFilter(ContextCompat.getColor(getContext(),textTitle.resourceId));
        imgOneKeyAlarmListen4.setColorFilter(ContextCompat.getColor(getContext(),textTitle.resourceId));
        imgFenrorenAlarmTitle.setColorFilter(ContextCompat.getColor(getContext(),textTitle.resourceId));
        imgAlarmMusic.setColorFilter(ContextCompat.getColor(getContext(),textSetting.resourceId));
        imgAlarmMore.setTextColor(ContextCompat.getColor(getContext(),textSetting.resourceId));
        // getChildCount counts only the card views attached right now, not every alarm in the
        // adapter.
        int c = rvAlarmMain.getChildCount();
        for (int j =0;j<c;j++){
            // A child that lacks one of these ids, or is not of the expected type, throws a
            // ClassCastException or NullPointerException. That child is skipped, and the loop goes
            // on with the next one.
            try {
                ViewGroup viewGroup = (ViewGroup) rvAlarmMain.getChildAt(j);
                RoundCornerRelativeLayout layoutCard = (RoundCornerRelativeLayout) viewGroup.findViewById(R.id.layout_card);
                layoutCard.setBgColor(ContextCompat.getColor(getContext(),bgNo_12.resourceId));
                TextView tvAlarmTime = (TextView) viewGroup.findViewById(R.id.tv_alarm_time);
                tvAlarmTime.setTextColor(ContextCompat.getColor(getContext(),wheelText.resourceId));
                TextView tvAlarmTag = (TextView) viewGroup.findViewById(R.id.tv_alarm_tag);
                tvAlarmTag.setTextColor(ContextCompat.getColor(getContext(),textSecondary.resourceId));
                TextView tvAlarmRepeat = (TextView) viewGroup.findViewById(R.id.tv_alarm_repeat);
                tvAlarmRepeat.setTextColor(ContextCompat.getColor(getContext(),textSecondary.resourceId));
            }catch (Exception e){
                continue;
            }
        }
        refreshRecyclerView(rvAlarmMain);
    }

    public static AlarmMainFragment newInstance() {
        return new AlarmMainFragment();
    }

    /**
     * If the bar is hidden, it slides in from one bar height above over 300 ms; if it is already
     * shown, the running animation is cleared and only the text changes. Each call restamps
     * lastShowTips and queues a hide 2000 ms later. Example: two tips 1000 ms apart. The first
     * hide message arrives 1000 ms after the second tip, fails the 1999 ms check and is ignored,
     * so the bar stays until the second message.
     */
    private void showTipsShort(String str) {
        lastShowTips = System.currentTimeMillis();
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);
            Animation animation = new TranslateAnimation(0, 0, -tvTips.getHeight(), 0);
            animation.setDuration(300);
            tvTips.startAnimation(animation);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(str);
        handle(MSG_HIDE_LOOP_TIPS, 2000);
    }

    private void onClickAlarmIntroduce() {
        startActivity(new Intent(getContext(), BackPermissionActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OttoBus.getInstance().unregister(getContext());
        ButterKnife.unbind(this);
    }

    /**
     * Subscribes to String posts on the bus, the same type that onServiceConnected posts. The body
     * does nothing.
     */
    @Subscribe
    public void onSubString(String str) {
    }

    /**
     * The page at index is fully opaque and the others are at half alpha. An index outside 0 to 2
     * dims all three; for example, a fourth alarm at position 3 highlights no dot.
     */
    private void setIndicator(int index) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == index) {
                indicators[i].setAlpha(1F);
            } else {
                indicators[i].setAlpha(0.5F);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        realm = Realm.getDefaultInstance();
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_CLOSE_ALARM_MAIN_ACTIVITY");
        // The array order decides which dot setIndicator lights for each position.
        indicators = new CircularColorRelativeLayout[]{indicator1, indicator2, indicator3};

        // Writes false to 'show.alarm.bubble.tips' every time the view is set up.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("show.alarm.bubble.tips", false).apply();
        // The title bar is made fully transparent, with its title cleared and its back button
        // hidden but still taking up space.
        layoutGeneralTitleBg.setBackgroundColor(0x00000000);
        tvTitleTitle.setText("");
        tvTitleBack.setVisibility(View.INVISIBLE);
        // The adapter gets the shared alarmList and the TARGET_HOME_FRAGMENT tag.
        adapter = new AlarmMainAdapter(getContext(), alarmList, TARGET_HOME_FRAGMENT);
        rvAlarmMain.setAdapter(adapter);
        rvAlarmMain.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        TypedValue settingText = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.color_setting_text,settingText,true);
        indicator1.setCircularColor(ContextCompat.getColor(getContext(),settingText.resourceId));
        indicator2.setCircularColor(ContextCompat.getColor(getContext(),settingText.resourceId));
        indicator3.setCircularColor(ContextCompat.getColor(getContext(),settingText.resourceId));
        setIndicator(0);
        // Runs on Realm's background thread with its own Realm instance; the parameter shadows the
        // field. With zero AlarmRealm rows it creates ids 1 to 3 at 7:30, 7:45 and 8:30, all
        // disabled. With exactly one row it blanks that row's tag and adds ids 2 and 3. With two
        // or more rows nothing is written.
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm) {
                                              RealmList<AlarmRealm> list = new RealmList<>();
                                              if (realm.where(AlarmRealm.class).findAll().size() == 0) {
                                                  AlarmRealm alarm1 = new AlarmRealm();
                                                  alarm1.setId(1);
                                                  alarm1.setAlarmHour(7);
                                                  alarm1.setAlarmMinute(30);
                                                  alarm1.setAlarmAMPM(0);
                                                  alarm1.setNoPainWakeTime(1);
                                                  alarm1.setAlarmTimerType(1);
                                                  alarm1.setUserTag("");
                                                  alarm1.setEnable(false);

                                                  AlarmRealm alarm2 = new AlarmRealm();
                                                  alarm2.setId(2);
                                                  alarm2.setAlarmHour(7);
                                                  alarm2.setAlarmMinute(45);
                                                  alarm2.setAlarmAMPM(0);
                                                  alarm2.setNoPainWakeTime(1);
                                                  alarm2.setAlarmTimerType(1);
                                                  alarm2.setUserTag("");
                                                  alarm2.setEnable(false);

                                                  AlarmRealm alarm3 = new AlarmRealm();
                                                  alarm3.setId(3);
                                                  alarm3.setAlarmHour(8);
                                                  alarm3.setAlarmMinute(30);
                                                  alarm3.setAlarmAMPM(0);
                                                  alarm3.setNoPainWakeTime(1);
                                                  alarm3.setAlarmTimerType(1);
                                                  alarm3.setUserTag("");
                                                  alarm3.setEnable(false);
                                                  list.add(alarm1);
                                                  list.add(alarm2);
                                                  list.add(alarm3);
                                              } else if (realm.where(AlarmRealm.class).findAll().size() == 1) {
                                                  // findFirst returns a managed row, so this tag
                                                  // change is written directly inside the transaction,
                                                  // apart from the list saved below.
                                                  AlarmRealm alarm0 = realm.where(AlarmRealm.class).findFirst();
                                                  alarm0.setUserTag("");

                                                  AlarmRealm alarm2 = new AlarmRealm();
                                                  alarm2.setId(2);
                                                  alarm2.setAlarmHour(7);
                                                  alarm2.setAlarmMinute(45);
                                                  alarm2.setAlarmAMPM(0);
                                                  alarm2.setNoPainWakeTime(1);
                                                  alarm2.setAlarmTimerType(1);
                                                  alarm2.setUserTag("");
                                                  alarm2.setEnable(false);

                                                  AlarmRealm alarm3 = new AlarmRealm();
                                                  alarm3.setId(3);
                                                  alarm3.setAlarmHour(8);
                                                  alarm3.setAlarmMinute(30);
                                                  alarm3.setAlarmAMPM(0);
                                                  alarm3.setNoPainWakeTime(1);
                                                  alarm3.setAlarmTimerType(1);
                                                  alarm3.setUserTag("");
                                                  alarm3.setEnable(false);
                                                  list.add(alarm2);
                                                  list.add(alarm3);
                                              }
                                              // All new alarms get the same music: the first
                                              // AlarmMusicRealm by 'index' whose isExist is true.
                                              // The first BrainMusicCollect by 'indexFloat' is
                                              // used only when no AlarmMusicRealm rows exist at
                                              // all. If music rows exist but none passes isExist,
                                              // neither is set.
                                              if (!list.isEmpty()) {
                                                  if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                                                      RealmResults<AlarmMusicRealm> results = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                                                      for (AlarmMusicRealm music : results) {
                                                          if (music.isExist()) {
                                                              for (AlarmRealm alarmRealm : list) {
                                                                  alarmRealm.setMusicRealm(music);
                                                              }
                                                              break;
                                                          }
                                                      }
                                                  } else {
                                                      RealmResults<BrainMusicCollect> collects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                                                      if (collects.size() > 0) {
                                                          for (AlarmRealm alarmRealm : list) {
                                                              alarmRealm.setMusicCollect(collects.first());
                                                          }
                                                      }
                                                  }
                                                  // Saves the new standalone alarms. The music objects
                                                  // linked to them were queried from this same
                                                  // transaction's Realm.
                                                  realm.copyToRealmOrUpdate(list);
                                              }
                                          }
                                      }, new Realm.Transaction.OnSuccess() {
                                          @Override
                                          public void onSuccess() {
                                              // The transaction can finish after the view is
                                              // destroyed. A null getView() then skips the reload.
                                              if (getView() != null) {
                                                  loadAlarmData();
                                              }
                                          }
                                      }
        );
        // Called right away; it does not wait for the seeding transaction to finish.
        getList();
    }

    @Override
    protected void setListener() {
        rvAlarmMain.setOnVisibleItemChangeListener(new MyRecyclerView.OnVisibleItemChangeListener() {
            @Override
            public void currentPosition(int position) {
                setIndicator(position);
            }
        });
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_alarm_main;
    }

    @Subscribe
    public void onAlarmSwitchChange(final AlarmSwitchChange switchChange) {
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm) {
                                              if (!realm.where(AlarmRealm.class)
                                                      .equalTo("id", switchChange.getAlarmId())
                                                      .findAll().isEmpty()) {
                                                  AlarmRealm alarmRealm = realm.where(AlarmRealm.class)
                                                          .equalTo("id", switchChange.getAlarmId())
                                                          .findFirst();
                                                  alarmRealm.setEnable(switchChange.isEnable());
                                              }
                                          }
                                      }, new Realm.Transaction.OnSuccess() {
                                          @Override
                                          public void onSuccess() {
                                              if (getView() != null) {
                                                  showTipsShort(getResources().getString(switchChange.isEnable() ? R.string.str_alarm_opening : R.string.str_alarm_closing));
                                                  loadAlarmData();
                                                  // checkAlarm runs from onNext of the Observer given
                                                  // to Utils.delayLoad with 500. An exception there,
                                                  // including one from serviceAlarm not being set yet,
                                                  // is printed and dropped.
                                                  Utils.delayLoad(500, new Observer<Long>() {
                                                      @Override
                                                      public void onCompleted() {

                                                      }

                                                      @Override
                                                      public void onError(Throwable e) {

                                                      }

                                                      @Override
                                                      public void onNext(Long aLong) {
                                                          try {
                                                              serviceAlarm.checkAlarm();
                                                          }catch (Exception e){
                                                              e.printStackTrace();
                                                          }

                                                      }
                                                  });
                                              }
                                          }
                                      }
        );
    }

    /**
     * A synchronous query on the UI thread. The rows are managed, so the adapter reads live field
     * values, in Realm's default findAll order. notifyDataSetChanged then redraws every page.
     */
    private void loadAlarmData() {
        alarmList.clear();
        alarmList.addAll(realm.where(AlarmRealm.class).findAll());
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void editAlarmTime(AlarmEdit alarmEdit) {
        if (TARGET_HOME_FRAGMENT == alarmEdit.getTarget()) {
            startActivityForResult(new Intent(getContext(), AlarmActivity.class)
                    .putExtra("id", alarmEdit.getId()), REQUEST_ALARM_EDIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ALARM_EDIT:
                if (resultCode == Activity.RESULT_OK) {
                    loadAlarmData();
                }
                break;
        }
    }


    @Override
    protected void handler(int what) {
        switch (what) {
            case MSG_HIDE_LOOP_TIPS:
                if (System.currentTimeMillis() - lastShowTips >= 1999) {
                    invisibleView(tvTips, 300);
                    Animation animation = new TranslateAnimation(0, 0, 0, -tvTips.getHeight());
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvTips.setVisibility(View.INVISIBLE);
                        }
                    });
                    tvTips.startAnimation(animation);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = new Intent(getContext(), AlarmService.class);
        getContext().startService(intent);
        getContext().bindService(intent, connection, Service.BIND_AUTO_CREATE);
        loadAlarmData();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            getContext().unbindService(connection);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.laryout_timer1, R.id.laryout_timer2, R.id.laryout_timer3, R.id.laryout_timer4})
    public void onClickedTimer(View view) {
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
        }
    }

    /**
     * Makes sure an AlarmTimerMusicModel with id 0 exists, using a synchronous write on the
     * fragment's main-thread Realm. If no OneKeyAlarmPlayingMusic row has quick_id == type, it
     * fetches the list from the server, and that success path calls startTimer(type) again when
     * a row for the type exists. Otherwise it sets the countdown, plays the tile's music if it
     * exists and is marked default, counts the play and opens AlarmTimerActivity.
     */
    private void startTimer(final int type) {
        // The write runs synchronously on the UI thread's Realm. It creates the model only when
        // the table is empty, so an existing timer music setting is kept.
        realm.beginTransaction();
        if (realm.where(AlarmTimerMusicModel.class).findAll().isEmpty()) {
            AlarmTimerMusicModel timerMusicModel = new AlarmTimerMusicModel();
            timerMusicModel.setId(0);
            // Uses the same music choice as the seeding in initView. The else-if branch runs only
            // when no AlarmMusicRealm rows exist, and getMusicRealm() is still null on the new
            // object, so its condition always holds there.
            if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                RealmResults<AlarmMusicRealm> results = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                for (AlarmMusicRealm music : results) {
                    if (music.isExist()) {
                        timerMusicModel.setMusicRealm(music);
                        break;
                    }
                }
            } else if (timerMusicModel.getMusicRealm() == null) {
                RealmResults<BrainMusicCollect> collects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                if (collects.size() > 0) {
                    timerMusicModel.setCollect(collects.first());
                }
            }
            realm.insertOrUpdate(timerMusicModel);
        }
        realm.commitTransaction();
        // The fetch's success path calls back into this method only after a row for this type
        // exists, so the method cannot loop on a type the server does not return.
        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findAll().size() == 0) {
            getTimerPlayingMusic(type);
        } else {
            // Each case passes its own type to setCountDownTimer. A type outside 1 to 4 sets no
            // countdown but still goes on below.
            switch (type) {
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
            }
            OneKeyAlarmPlayingMusic playingMusic = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findFirst();
            // Both isExist and isDefaultPlay must be true. Otherwise the timer screen still opens,
            // but no music starts and no play is counted.
            if (playingMusic.isExist() && playingMusic.isDefaultPlay()) {
                try {
                    serviceAlarm.playTimerMusic(type, playingMusic.getRealPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try{
                    // The count is keyed by the tile's quick_id and its func_type.
                    updatePlayCount(playingMusic.getQuick_id(),playingMusic.getFunc_type());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            // Opened whenever a row exists for the type, even if the service calls above failed.
            startActivity(new Intent(getContext(), AlarmTimerActivity.class));
        }
    }

    /**
     * Adds one to the PlayCountStatics row for (music_id, func_type) in a background transaction,
     * and creates the row with count 1 on the first play. For example, a second play of tile 2
     * moves its count from 1 to 2. It opens its own default Realm instance to start the
     * transaction.
     */
    private synchronized void updatePlayCount(final int id,final int func_type) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id",id)
                        .equalTo("func_type",func_type).findAll().size()==0){
                    PlayCountStatics statics = realm.createObject(PlayCountStatics.class);
                    statics.setFunc_type(func_type);
                    statics.setMusic_id(id);
                    statics.setMusic_count(1);
                }else{
                    PlayCountStatics statics = realm.where(PlayCountStatics.class).equalTo("music_id",id)
                            .equalTo("func_type",func_type).findFirst();
                    statics.setMusic_count(statics.getMusic_count()+1);
                }
            }
        });
    }

    /**
     * onServiceConnected stores the proxy and posts 'ServiceConnectionSuccess' on the bus. If
     * oneKeyAlarm holds 1 to 4, it starts that tile's timer, then resets the value to 0 so a
     * pending timer starts only once.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            OttoBus.getInstance().post("ServiceConnectionSuccess");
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
            }
            oneKeyAlarm = 0;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * The pending tile type read by onServiceConnected; 0 means nothing is pending.
     */
    int oneKeyAlarm;

    /**
     * Shows the cached counts first, then refreshes from the server with type -1, which only
     * refreshes and starts no timer.
     */
    private void getList() {
        getLocalList();
        getTimerPlayingMusic(-1);
    }

    /**
     * The labels are filled only when at least four rows exist, from the first four rows in
     * findAll order rather than by quick_id. With fewer rows the labels keep their current text.
     */
    private void getLocalList() {
        RealmList<OneKeyAlarmPlayingMusic> list = new RealmList<>();
        list.addAll(realm.where(OneKeyAlarmPlayingMusic.class)
                .findAll());
        if (!list.isEmpty() && list.size() >= 4) {
            tvRate1.setText(list.get(0).getQuick_play_count());
            tvRate2.setText(list.get(1).getQuick_play_count());
            tvRate3.setText(list.get(2).getQuick_play_count());
            tvRate4.setText(list.get(3).getQuick_play_count());
        }
    }

    /**
     * GETs music/quick from the release server with a 'ver' header. A transport error or a status
     * other than 1 shows the list-load failure toast. On success, music_list is upserted into
     * OneKeyAlarmPlayingMusic in the background; an empty list writes nothing and shows nothing.
     */
    private void getTimerPlayingMusic(final int type) {
        String requestUrl = FenroRenConfig.getReleaseServer(getContext()) + "music/quick";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        params.put("a", "a");
        header.put("ver", "1");
        HttpUtils.getByMap(getContext(), requestUrl, params, header, new JsonResultSubscriber(getContext()) {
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
                if (jsonResult.getStatus() != 1) {
                    Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
                } else {
                    // Passes the generic payload through JSON text to turn it into AlarmDataInit.
                    final AlarmDataInit initModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmDataInit.class);
                    if (!ListUtils.isEmpty(initModel.getMusic_list())) {
                        realm.executeTransactionAsync(new Realm.Transaction() {
                                                          @Override
                                                          public void execute(Realm realm) {
                                                              // createOrUpdateAllFromJson upserts each JSON object
                                                              // by primary key, so running the fetch again updates
                                                              // rows instead of adding new ones.
                                                              realm.createOrUpdateAllFromJson(OneKeyAlarmPlayingMusic.class
                                                                      , JSON.toJSONString(initModel.getMusic_list()));
                                                          }
                                                      }, new Realm.Transaction.OnSuccess() {
                                                          @Override
                                                          public void onSuccess() {
                                                              // Refreshes the labels from the new rows. For type
                                                              // -1 nothing else happens. For a tile type,
                                                              // startTimer runs again only if that tile's row now
                                                              // exists; otherwise the music-load failure toast is
                                                              // shown.
                                                              if (getView() != null) {
                                                                  getLocalList();
                                                                  if (type != -1) {
                                                                      if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findAll().size() > 0) {
                                                                          startTimer(type);
                                                                      } else {
                                                                          Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                                                                      }
                                                                  }
                                                              }
                                                          }
                                                      }, new Realm.Transaction.OnError() {
                                                          @Override
                                                          public void onError(Throwable throwable) {
                                                              // On a failed write, the labels are still refreshed
                                                              // from whatever rows exist, and only a tile request
                                                              // shows the failure toast.
                                                              if (getView() != null) {
                                                                  getLocalList();
                                                                  if (type != -1) {
                                                                      Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                                                                  }
                                                              }
                                                          }
                                                      }
                        );
                    }
                }
            }
        });
    }

    private void onClickAddShortcut() {
        createShotCut(getContext(), AlarmMainFragment.class, getResources().getString(R.string.str_app_short_cut_name));
    }

    /**
     * @param context   mContext
     * @param mianClass 快捷方式要打开的类
     * @param appName   快捷方式的名称
     */
    public void createShotCut(Context context, Class<?> mianClass, String appName) {
        openAddShortCutTips();
        // 快捷方式的点击事件，通过intent跳转到那个类
        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.setClass(context, mianClass);
        Bundle data = new Bundle();
        data.putString("userId", "1");
        shortcutIntent.putExtras(data);
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 添加快捷方式
        Intent intent = new Intent("android.intent.action.CREATE_SHORTCUT");
        intent.putExtra("duplicate", false); // 不允许重复创建
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent); // 意图
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
        // 快捷方式的图标
        Parcelable iconResource = Intent.ShortcutIconResource.fromContext(getContext().getApplicationContext(), R.mipmap.fenroren_alarm_icon);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        // This replaces the CREATE_SHORTCUT action given in the constructor, so only the
        // INSTALL_SHORTCUT action is broadcast.
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT"); // 通过广播交给桌面创建
        context.sendBroadcast(intent);
    }

    /**
     * A full-screen, transparent dialog with no title. Touches outside it are ignored, so it
     * closes through the confirm button, or through the back key because the dialog is still
     * cancelable.
     */
    private void openAddShortCutTips() {

        View v = View.inflate(getContext(), R.layout.dialog_add_short_cut_tips, null);
        final Dialog loadingDialog = new Dialog(getContext(), R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        // requestFeature must come before setContentView, or the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.img_dialog_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.layout_alarm_more, R.id.layout_alarm_music})
    public void onViewClickedTitleButton(View view) {
        switch (view.getId()) {
            case R.id.layout_alarm_more:
                GeneralImageDialog dialog = new GeneralImageDialog(getContext(),
                        "使用须知",
                        "为了确保闹钟能够正常响起，需要保持小睡眠持续运行，请在耗电白名单中添加运行权限，或者应用任务中锁定小睡眠。",
                        "马上设置", null, true, new GeneralImageDialog.OnClickListener() {
                    @Override
                    public void onClickCommit(Object data, GeneralImageDialog dialog) {
                        startActivity(new Intent(getContext(), BackPermissionActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickDismiss(Object data) {

                    }
                });
                dialog.show();
                // Written as soon as the dialog is shown, whether or not the user confirms.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.open.alarm", false).apply();
                break;
            case R.id.layout_alarm_music:
                startActivity(new Intent(getContext(), AlarmSelectMusicAllActivity.class));
                break;
        }
    }
}
