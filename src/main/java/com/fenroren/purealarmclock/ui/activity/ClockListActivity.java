/*
 * Shows the user's alarm clocks and reminders as one scrolling list split into category sections,
 * and lets the user switch, edit, delete, add and pick a ring for each entry. onCreate wires the
 * views, starts an asynchronous load through ClockOrRemindPresenter, and registers on the Otto bus
 * so change events reload the list; the same reload also runs after a ring choice is saved.
 * Per-item actions arrive through the callbacks handed to ClockItemViewBinder, and cross-module
 * work such as editing, deleting and add checks goes through ARouter service lookups that are
 * skipped when the lookup returns null. An incoming intent can open the ring picker for one entry,
 * once per activity instance. The picker's answer returns in onActivityResult under request code
 * 282 and is written into mCurAlarmClockOrRemindModel, the entry shared between the picker launch
 * and its result.
 */
package com.fenroren.purealarmclock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.muduleservice.AlarmMusicModuleService;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.muduleservice.UserInfoModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.RecyclerViewScrollHelper;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.SleepRunRecoverDialog;
import com.fenroren.purealarmclock.R;
import com.fenroren.purealarmclock.model.ChangeClockOrRemindInfoEvent;
import com.fenroren.purealarmclock.model.ClockCategoryModel;
import com.fenroren.purealarmclock.model.ShowOptimizingUseTipEvent;
import com.fenroren.purealarmclock.model.UserVipExpiredTipModel;
import com.fenroren.purealarmclock.ui.item.ClockCategoryViewBinder;
import com.fenroren.purealarmclock.ui.item.ClockItemViewBinder;
import com.fenroren.purealarmclock.ui.item.UserVipExpiredTipViewBinder;
import com.fenroren.purealarmclock.ui.presenter.ClockOrRemindPresenter;
import com.fenroren.purealarmclock.ui.widget.ClockFloatBtnLayout;
import com.fenroren.purealarmclock.ui.widget.ClockItemView;
import com.fenroren.purealarmclock.util.ClockFuncTipUtil;
import com.fenroren.purealarmclock.util.OttoBus;
import com.fenroren.purealarmclock.util.SelectRingHelper;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ClockListActivity extends BaseActivity {

    /**
     * Ring-picker mode that analysisIntent passes for an alarm clock entry when the intent's type
     * extra is 2; ALARM_MUSIC is passed for any other type.
     */
    public static final int IDOL_WAKE_UP_MUSIC = 104;

    /**
     * Ring-picker mode for a reminder entry when the type extra is not 2; IDOL_TIP_MUSIC is used
     * when it is 2.
     */
    public static final int SOLE_MUSIC = 103;

    public static final int IDOL_TIP_MUSIC = 105;
    public static final int ALARM_MUSIC = 106;

    private View vRoot;
    private IconFontTextView vTitleBackIcon;
    private TextView vTitleView;
    private IconFontTextView vRightBtn;
    private RecyclerView vClockList;
    private ClockFloatBtnLayout vClockFloatBtnLayout;

    private boolean isDarkTheme;

    /**
     * Backing list for the adapter, mixing ClockCategoryModel headers, an optional
     * UserVipExpiredTipModel and AlarmClockOrRemindModel entries, each drawn by the binder
     * registered for its class in initList. It is cleared and refilled on every reload.
     */
    private final Items mClockList = new Items();
    private final MultiTypeAdapter mClockListAdapter = new MultiTypeAdapter(mClockList);
    /**
     * Reports the list's scroll direction and reaching the bottom; initFloatBtnLayout forwards
     * these to the floating button layout.
     */
    private final RecyclerViewScrollHelper mRecyclerViewScrollHelper = new RecyclerViewScrollHelper();
    private final ClockOrRemindPresenter mPresenter = new ClockOrRemindPresenter();

    /**
     * Preference store for two flags used here: that the page has been visited, and that the
     * add-alarm tip has been dealt with.
     */
    private final SPHelper spHelper = new SPHelper("clock.or.remain.name");

    /**
     * Entry whose ring is being chosen. onSelectRing or analysisIntent set it before the picker is
     * shown, and onActivityResult reads it; if it is still null when a result arrives, the result
     * is dropped.
     */
    private AlarmClockOrRemindModel mCurAlarmClockOrRemindModel;

    @Override
    protected int initLayoutResId() {
        return R.layout.act_clock_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run first because bindView and everything after it use the view fields;
        // setData then starts the load into the adapter that initList has attached.
        findView();
        bindView();
        setData();
        // Paired with unregister in onDestroy so the bus stops delivering events to this activity
        // once it is destroyed.
        OttoBus.getInstance().register(this);
        staticsPageView();
    }

    private void staticsPageView() {
        // Records one analytics event each time onCreate runs.
        UMFactory.staticsEventBuilder(this, "visit_clock_list").commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    private void findView() {
        vRoot = findViewById(R.id.root);
        vTitleBackIcon = findViewById(R.id.tv_title_back_icon);
        vTitleView = findViewById(R.id.tv_title_title);
        vRightBtn = findViewById(R.id.img_title_right_button);
        vClockList = findViewById(R.id.clock_list);
        vClockFloatBtnLayout = findViewById(R.id.clock_float_btn_layout);
    }

    private void bindView() {
        // initStatusBar must come before initTitleBar, since it sets isDarkTheme, which the title
        // colours depend on.
        initStatusBar();
        initTitleBar();
        setComeStatus();
        initList();
        initFloatBtnLayout();
    }

    private void setComeStatus() {
        // Stores the visited flag under the page's preference key each time the views are bound.
        spHelper.putBolCommit("clock.or.remain.has.come",true);
    }

    private void setData() {
        refresh();
    }

    /**
     * Single reload path, used by the first load, by change events from the bus and after a ring
     * choice is saved.
     */
    private void refresh() {
        loadClockOrRemindData();
    }

    private void initStatusBar() {
        isDarkTheme = DarkThemeUtils.isDark();
        // The light-mode argument is the inverse of the dark-theme flag read above.
        boolean isLight = !isDarkTheme;
        StatusBarUtils.statusBarLightMode(this, isLight);
        StatusBarUtil.setTranslucent(this, 0);
    }

    private void initTitleBar() {
        Resources resources = getResources();
        int clock_a80_FFFFFF = resources.getColor(R.color.clock_a80_FFFFFF);
        int clock_161731 = resources.getColor(R.color.clock_161731);
        // Back icon and title text share one colour pair, picked by the theme flag set in
        // initStatusBar.
        vTitleBackIcon.setTextColor(isDarkTheme ? clock_a80_FFFFFF : clock_161731);
        vTitleBackIcon.setOnClickListener(new DelayOnClickListener(v -> finish()));
        vTitleView.setText("闹钟与提醒");
        vTitleView.setTextColor(isDarkTheme ? clock_a80_FFFFFF : clock_161731);
        // This page has no right-hand title button.
        vRightBtn.setVisibility(View.GONE);
    }

    private void initList() {
        // Each class that is put into mClockList gets its binder here; the expired-vip tip's
        // action opens the vip center.
        mClockListAdapter.register(UserVipExpiredTipModel.class, new UserVipExpiredTipViewBinder(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                goVipCenter();
                return null;
            }
        }));
        mClockListAdapter.register(ClockCategoryModel.class, new ClockCategoryViewBinder());
        mClockListAdapter.register(AlarmClockOrRemindModel.class, new ClockItemViewBinder(new ClockItemView.SimpleActionCallback() {

            @Override
            public void onTryInterceptSwitchOpenOrClose(boolean newIsOpenChecked, ClockItemView itemView, AlarmClockOrRemindModel dataModel, final ClockItemView.SwitchChangeInterceptResult result) {
                if (newIsOpenChecked) {
                    boolean isVip = UserInfoRepository.instance().isVip();
                    // isVip is read once when the switch moves and passed to the presenter along
                    // with the entry being switched.
                    mPresenter.isCanSavePureClock(isVip, dataModel, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(boolean success, Boolean data) {
                            boolean isCanSavePureClock = data;
                            if (!isCanSavePureClock) {
                                ClockRemindModuleService service = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                                if (service == null) {
                                    result.onResult(false);
                                    return;
                                }
                                result.onResult(true);
                                service.showUserVipExpiredNotCanEditClockTipDialog(getActivity());
                            } else {
                                result.onResult(false);
                            }
                        }
                    });
                } else {
                    result.onResult(false);
                }
            }

            @Override
            public void onSwitchOpenOrClose(boolean isOpen, ClockItemView itemView, AlarmClockOrRemindModel dataModel) {
                // The model is changed before the update finishes. On failure the model is set
                // back, a toast is shown and the view is rebound.
                dataModel.setOpen(isOpen);
                mPresenter.update(dataModel, new ResultCallback<Void>() {
                    @Override
                    public void onResult(boolean success, Void data) {
                        if (success) {
                            // On success the view is rebound so it shows the saved open state.
                            itemView.bindData(dataModel);
                        } else {
                            dataModel.setOpen(!isOpen);
                            itemView.bindData(dataModel);
                            ToastUtils.show("切换失败，请重试");
                        }
                    }
                });
            }

            @Override
            public void onClickItem(ClockItemView itemView, AlarmClockOrRemindModel dataModel) {
                if (dataModel == null) {
                    return;
                }
                // Opens the edit screen for the tapped entry by its id through the clock module
                // service.
                goAlarmClockOrRemindSetting(dataModel.getId());
            }

            @Override
            public void onSelectRing(ClockItemView itemView, AlarmClockOrRemindModel dataModel) {
                // Stores the item view's own model, not the dataModel argument, so
                // onActivityResult knows which entry the chosen ring belongs to.
                mCurAlarmClockOrRemindModel = itemView.getDataModel();
            }
        }, new Function1<AlarmClockOrRemindModel, Unit>() {
            // Delete callback: the clock module service shows the confirm dialog and performs the
            // delete, while this code only shows a toast on failure and does not reload the list
            // itself. If the service lookup returns null, nothing happens.
            @Override
            public Unit invoke(AlarmClockOrRemindModel alarmClockOrRemindModel) {
                ClockRemindModuleService service = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                if (service == null) {
                    return null;
                }
                service.deletePureClockWithConfirmDialog(getActivity(), alarmClockOrRemindModel, new ResultCallback<Void>() {
                    @Override
                    public void onResult(boolean success, Void data) {
                        if (!success) {
                            ToastUtils.show("删除失败，请重试");
                        }
                    }
                });
                return null;
            }
        }));
        // Vertical linear list; the scroll helper is attached after the adapter is set.
        vClockList.setLayoutManager(new LinearLayoutManager(this));
        vClockList.setAdapter(mClockListAdapter);
        mRecyclerViewScrollHelper.attachRecyclerView(vClockList);
    }

    private void initFloatBtnLayout() {
        // On each touch-down, the swipe menu cached by SwipeMenuLayout, if any, is closed
        // smoothly. Returning false leaves the event unconsumed, so scrolling and item taps still
        // go through.
        vClockList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (null != viewCache) {
                        viewCache.smoothClose();
                    }
                }
                return false;
            }
        });
        // Scroll up, scroll down and reaching the bottom are forwarded so the floating button
        // layout can respond to list movement.
        mRecyclerViewScrollHelper.setCallback(new RecyclerViewScrollHelper.SimpleCallback(){

            @Override
            public void onScrolledToUp() {
                super.onScrolledToUp();
                vClockFloatBtnLayout.onListScrollUp();
            }

            @Override
            public void onScrolledToDown() {
                super.onScrolledToDown();
                vClockFloatBtnLayout.onListScrollDown();
            }

            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                vClockFloatBtnLayout.onListScrollToBottom();
            }
        });
        // Animation is turned off on the floating button layout before its listeners are set.
        vClockFloatBtnLayout.setAnimationEnable(false);
        vClockFloatBtnLayout.setOnClickFloatBtn(new ClockFloatBtnLayout.OnClickFloatBtnListener() {
            @Override
            public void onClickTipBtn() {
                // Tapping the tip or the button both set the same flag, so the delayed check below
                // never shows the add tip again.
                spHelper.putBolCommit("clock.or.remain.has.show.add.tip", true);
                vClockFloatBtnLayout.checkHideTip();
            }
            @Override
            public void onClickFloatBtn() {
                spHelper.putBolCommit("clock.or.remain.has.show.add.tip", true);
                vClockFloatBtnLayout.checkHideTip();
                // isVip is captured before the asynchronous check, so the branch below uses the
                // vip state at the time of the tap.
                final boolean isVip = UserInfoRepository.instance().isVip();
                mPresenter.isCanAddPureClock(isVip, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(boolean success, Boolean data) {
                        boolean isCanAddNewClockOrRemind = data;
                        // When adding is refused: a vip sees the limit dialog; a logged-in non-vip
                        // whose vip has expired sees the renew dialog; any other user sees the
                        // become-member dialog. When adding is allowed, the add screen opens
                        // through the clock module service if it is found.
                        if (!isCanAddNewClockOrRemind) {
                            if (isVip) {
                                showVipUserNotCanAddPureClockConfirmDialog();
                            } else {
                                if (UserInfoRepository.instance().isLogin() && isUserVipExpired()) {
                                    showVipExpiredUserNotCanAddPureClockConfirmDialog();
                                } else {
                                    showNormalUserNotCanAddPureClockConfirmDialog();
                                }
                            }
                        } else {
                            ClockRemindModuleService service = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                            if (service != null) {
                                service.goAlarmClockOrRemindSettingByAdd(getActivity());
                            }
                        }
                    }
                });
            }
        });
        // Runs 500 ms after setup. The add tip is shown only when checkHasOnlyClockOrRemindOpen
        // reports true and the tip flag is unset; for example, on a first visit with the flag
        // false and the check true the tip appears, while after either float button or tip has
        // been tapped it stays hidden.
        vClockFloatBtnLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vClockFloatBtnLayout==null) {
                    return;
                }
                ClockOrRemindPresenter.checkHasOnlyClockOrRemindOpen(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(boolean success, Boolean data) {
                        if (data) {
                            if (!spHelper.getBol("clock.or.remain.has.show.add.tip", false)) {
                                vClockFloatBtnLayout.showAddAlarmTip();
                            }
                        }
                    }
                });
            }
        }, 500);
    }

    private void loadClockOrRemindData() {
        // Two-step load: the presenter first ensures the initial data exists, then the entries are
        // queried grouped by type, and only then is the list rebuilt.
        mPresenter.ensureInitClockOrRemindData(new ResultCallback<Void>() {
            @Override
            public void onResult(boolean success, Void data) {
                mPresenter.queryAllGroupByType(new ResultCallback<Pair<List<AlarmClockOrRemindModel>, List<AlarmClockOrRemindModel>>>() {
                    @Override
                    public void onResult(boolean success, Pair<List<AlarmClockOrRemindModel>, List<AlarmClockOrRemindModel>> data) {
                        // The pair holds alarm clocks first and reminders second; null halves are
                        // replaced with empty lists so the checks below and analysisIntent can use
                        // them as lists.
                        List<AlarmClockOrRemindModel> clockList = data.first;
                        List<AlarmClockOrRemindModel> remindList = data.second;

                        if (clockList == null) {
                            clockList = new ArrayList<>();
                        }
                        if (remindList == null) {
                            remindList = new ArrayList<>();
                        }

                        // The list is rebuilt as header 1 then the clocks (with a possible tip at
                        // the front), then header 2 then the reminders, and a section with no
                        // entries gets no header. For example, three clocks, no reminders and a
                        // non-vip user give header 1, tip, clock 1, clock 2, clock 3.
                        mClockList.clear();
                        if (!ListUtils.isEmpty(clockList)) {
                            mClockList.add(new ClockCategoryModel(1, "闹钟"));
                            List<Object> alarmClockList = addUserVipExpiredItemIfNeed(clockList);
                            mClockList.addAll(alarmClockList);
                        }
                        if (!ListUtils.isEmpty(remindList)) {
                            mClockList.add(new ClockCategoryModel(2, "提醒"));
                            mClockList.addAll(remindList);
                        }

                        // Called on every reload, but analysisIntent acts only on the first call
                        // because of hasAnalysis.
                        analysisIntent(ClockListActivity.this.getIntent(), clockList, remindList);

                        // The whole list is redrawn after each rebuild.
                        mClockListAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private List<Object> addUserVipExpiredItemIfNeed(List<AlarmClockOrRemindModel> clockList) {
        // Copied into a List<Object> so the tip model can sit beside the entries without changing
        // the caller's list.
        List<Object> alarmClockList = new ArrayList<>(clockList);
        boolean isVip = UserInfoRepository.instance().isVip();
        if (isVip) {
            return alarmClockList;
        }
        // For a non-vip user the tip goes at index 0 only when there are more than two clocks: two
        // clocks give no tip, three give tip plus three clocks. A vip gets the copy unchanged.
        int size = alarmClockList.size();
        if(size>2){
            alarmClockList.add(0, new UserVipExpiredTipModel());
        }
        return alarmClockList;
    }

    @Subscribe
    public void subChangeClockOrRemindInfoEvent(ChangeClockOrRemindInfoEvent event) {
        refresh();
    }


    @Subscribe
    public void subShowOptimizingUseTipEvent(ShowOptimizingUseTipEvent event) {
        showConfirmDialog(getActivity(), "重要的事再说一遍", "为保证闹钟正常响起，记得别关闭小睡眠！也请按建议优化使用，避免小睡眠被系统“误杀”哦",
                "没问题", "优化使用", new SleepRunRecoverDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/activity/OptimalActivity").navigation();
                    }

                    @Override
                    public void sure(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Uses the same listener shape as the optimizing tip dialog: cancel dismisses and opens
     * OptimalActivity, sure only dismisses.
     */
    private void showVipUserNotCanAddPureClockConfirmDialog() {
        showConfirmDialog(getActivity(), "最多只能设定 " + 10 + " 个闹钟哦", "", "好", "", new SleepRunRecoverDialog.OnCancelOrSureListener() {
            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
                ARouter.getInstance().build("/activity/OptimalActivity").navigation();
            }

            @Override
            public void sure(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * sure dismisses and opens the vip center; cancel only dismisses.
     */
    private void showVipExpiredUserNotCanAddPureClockConfirmDialog() {
        showConfirmDialog(getActivity(), "抱歉，无法添加闹钟", "续费会员后才能继续添加新闹钟哦",
                "开通会员", "算了", new SleepRunRecoverDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure(Dialog dialog) {
                        dialog.dismiss();
                        goVipCenter();
                    }
                });
    }


    /**
     * Same actions as the expired-vip dialog, with different text.
     */
    private void showNormalUserNotCanAddPureClockConfirmDialog() {
        showConfirmDialog(getActivity(), "会员才能添加多个闹钟哦", "",
                "开通会员", "算了", new SleepRunRecoverDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure(Dialog dialog) {
                        dialog.dismiss();
                        goVipCenter();
                    }
                });
    }

    /**
     * Shared builder for every confirm dialog here. The dialog can be closed by back or an outside
     * tap, and each listener above calls dismiss itself in both callbacks.
     */
    private void showConfirmDialog(Activity activity, String title, String content, String sureTxt, String cancelTxt, SleepRunRecoverDialog.OnCancelOrSureListener listener) {
        SleepRunRecoverDialog sleepRunRecoverDialog = new SleepRunRecoverDialog(activity);
        sleepRunRecoverDialog.setCanceledOnTouchOutside(true);
        sleepRunRecoverDialog.setCancelable(true);
        sleepRunRecoverDialog.bindDataAndListener(title, content, sureTxt, cancelTxt, listener);
        sleepRunRecoverDialog.show();
    }

    private void goAlarmClockOrRemindSetting(long id) {
        // If the clock module service lookup returns null, tapping an entry does nothing.
        ClockRemindModuleService service = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
        if (service != null) {
            service.goAlarmClockOrRemindSettingByEdit(ClockListActivity.this, id, false);
        }
    }

    private void goVipCenter() {
        ARouter.getInstance().build("/vip/main").navigation(getActivity());
    }

    /**
     * Falls back to false when the user info module service is missing, which steers
     * onClickFloatBtn to the normal-user dialog.
     */
    private boolean isUserVipExpired() {
        UserInfoModuleService service = (UserInfoModuleService) ARouter.getInstance().build("/user_info/module").navigation();
        if (service != null) {
            return service.isUserVipExpired();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 282 is the request code that analysisIntent passes to jump2ShowMusic. The result is
        // applied only when it is OK, the intent and music service exist, the JSON extra is
        // non-empty, it parses to a model, and a current entry is set.
        if (requestCode == 282) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                AlarmMusicModuleService musicModuleService = SelectRingHelper.getAlarmMusicModuleService();
                if (musicModuleService == null) {
                    return;
                }
                String resultSelectAlarmMusicJsonStr = data.getStringExtra("resultSelectAlarmMusicJsonStr");
                if (!TextUtils.isEmpty(resultSelectAlarmMusicJsonStr)) {
                    MusicInfoModel musicInfoModel = musicModuleService.parseSelectMusicResult(resultSelectAlarmMusicJsonStr);
                    if (musicInfoModel != null) {
                        if (mCurAlarmClockOrRemindModel != null) {
                            // Only an alarm clock type entry is marked as having a configured
                            // ring.
                            if (AlarmClockOrRemindEnum.isAlarmClockType(mCurAlarmClockOrRemindModel.getType())) {
                                ClockFuncTipUtil.markIsConfigRinged(this);// 标记确实配置了响铃
                            }
                            // The chosen music is stored on the entry as a JSON string built with
                            // fastjson.
                            String musicInfoJsonStr = JSON.toJSONString(musicInfoModel);
                            mCurAlarmClockOrRemindModel.setRingInfo(musicInfoJsonStr);
                            ClockRemindModuleService service = (ClockRemindModuleService) ARouter.getInstance().build("/clock_remind/module").navigation();
                            if (service != null) {
                                // The vibrate flag is reloaded by id before saving, so the save
                                // writes the current vibrate setting along with the new ring. If
                                // that lookup fails, the ring is saved with the vibrate flag left
                                // as it is.
                                service.checkIsOpenVibrateByID(mCurAlarmClockOrRemindModel.getId(), new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(boolean success, Boolean data) {
                                        if (success) {
                                            mCurAlarmClockOrRemindModel.setVibrate(data);
                                            saveByDataModel(mCurAlarmClockOrRemindModel, new ResultCallback<Void>() {
                                                @Override
                                                public void onResult(boolean success, Void data) {
                                                    refresh();
                                                }
                                            });
                                        } else {
                                            saveByDataModel(mCurAlarmClockOrRemindModel, (success1, result) -> refresh());
                                        }
                                    }
                                });
                            } else {
                                // Without the clock module service the ring is saved straight
                                // away, with no vibrate lookup; either path reloads the list once
                                // the save returns.
                                saveByDataModel(mCurAlarmClockOrRemindModel, (success1, result) -> refresh());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With a null model the listener is never called, so no reload follows.
     */
    private void saveByDataModel(AlarmClockOrRemindModel dataModel, ResultCallback<Void> listener) {
        if (dataModel == null) {
            return;
        }
        mPresenter.update(dataModel, listener);
    }


    /**
     * One-shot flag so the launch intent is handled once, even though loadClockOrRemindData calls
     * analysisIntent on every reload.
     */
    private boolean hasAnalysis = false;

    private void analysisIntent(Intent intent, List<AlarmClockOrRemindModel> clockList, List<AlarmClockOrRemindModel> remindList) {
        if (hasAnalysis) {
            return;
        }
        // Set before alarm_type is read, so an intent without that extra also uses up the one
        // chance.
        hasAnalysis = true;

        // alarm_type 0, which is also the default when the extra is missing, means there is
        // nothing to do; 1 targets the alarm clocks and 2 targets the reminders.
        int alarm_type = intent.getIntExtra("alarm_type", 0);
        if (alarm_type == 0) {
            return;
        }
        int type = intent.getIntExtra("type", 0);
        // The id extra, or -1000 when missing, is handed to the picker unchanged.
        int id = intent.getIntExtra("id", -1000);
        switch (alarm_type) {
            case 1: {
                if (clockList.isEmpty()) {
                    break;
                }
                // Always the first clock entry. For example, alarm_type 1 with type 2 opens the
                // picker for clock 0 in IDOL_WAKE_UP_MUSIC mode (104) with request code 282.
                mCurAlarmClockOrRemindModel = clockList.get(0);
                int value;
                if (type == 2) {
                    value = IDOL_WAKE_UP_MUSIC;
                } else {
                    value = ALARM_MUSIC;
                }
                SelectRingHelper.jump2ShowMusic(this, clockList.get(0), value, id, 282);
            }
            break;
            case 2: {
                // ringTab picks which reminder gets the picker: 1 picks index 0, 2 picks index 1,
                // 3 picks index 2, and any other value does nothing.
                int ringTab = intent.getIntExtra("", 1);
                switch (ringTab) {
                    case 1: {
                        if (remindList.isEmpty()) {
                            break;
                        }
                        mCurAlarmClockOrRemindModel = remindList.get(0);
                        int value;
                        if (type == 2) {
                            value = IDOL_TIP_MUSIC;
                        } else {
                            value = SOLE_MUSIC;
                        }
                        SelectRingHelper.jump2ShowMusic(this, remindList.get(0), value, id, 282);
                    }
                    break;

                    case 2: {
                        mCurAlarmClockOrRemindModel = remindList.get(1);
                        int value;
                        if (type == 2) {
                            value = IDOL_TIP_MUSIC;
                        } else {
                            value = SOLE_MUSIC;
                        }
                        SelectRingHelper.jump2ShowMusic(this, remindList.get(1), value, id, 282);
                    }
                    break;
                    case 3: {
                        mCurAlarmClockOrRemindModel = remindList.get(2);
                        int value;
                        // The condition is written the other way round but gives the same mapping
                        // as the other cases: type 2 picks IDOL_TIP_MUSIC, and any other type
                        // picks SOLE_MUSIC.
                        if (type != 2) {
                            value = SOLE_MUSIC;
                        } else {
                            value = IDOL_TIP_MUSIC;
                        }
                        SelectRingHelper.jump2ShowMusic(this, remindList.get(2), value, id, 282);
                    }
                    break;
                }
            }
            break;
        }
    }

    /**
     * Gives the anonymous callbacks above a way to reach the activity, since this inside them
     * refers to the callback object.
     */
    private Activity getActivity(){
        return this;
    }
}
