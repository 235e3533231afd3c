/*
 * Drives a sleep home screen with a greeting and tip, a themed window illustration, and two
 * horizontal lists: two sleep entries and five nap presets. initView sets up the lists, starts and
 * binds the alarm service, and lazyLoad and the DarkMode bus event rebuild both lists through
 * initData. initData reapplies theme colours and saves the nap presets through Realm. A
 * REFRESH_TIME message loop re-renders the alarm text and the greeting about once a minute while
 * the fragment is visible. Tapping a nap preset runs startTimer. If no track is cached for that
 * preset, startTimer fetches the track list from the server and calls itself again once the list
 * is saved.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.IconTextView;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback2;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.NapTypeAdapter;
import com.ixlanex.brainmusic.adapter.SleepTypeAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.dao.NapDao;
import com.ixlanex.brainmusic.model.AlarmDataInit;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.OneKeyAlarmPlayingMusic;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.model.resttalk.RestTalkNapType;
import com.ixlanex.brainmusic.model.resttalk.RestTalkSleepType;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;
import com.ixlanex.brainmusic.ui.activity.BeforeSleepRiteActivity;
import com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.OptimalUseDialog;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The package-private view fields are assigned by the generated ViewBinder after ButterKnife.bind
 * in onCreateView, and are nulled in onDestroyView.
 */
public class SleepAlarmFragment extends BaseHandlerFragment {
    RelativeLayout mRoot;
    TextView mTipTextView;
    RelativeLayout mLayoutRoot;
    ImageView mWindowImageView;
    ImageView mWindowCoverImageView;
    RecyclerView mNapRecyclerView;
    RecyclerView mSleepRecyclerView;
    TextView mGreetingsTextView;
    IconTextView mExplanationImageView;
    RelativeLayout mWindowRelativeLayout;

    private boolean mDarkMode;    //是否为黑暗模式
    /**
     * Whether the dark-mode window cover is shown. It is loaded from the "OPEN_LIGHT" preference
     * in initData and flipped and saved by toggleLight.
     */
    private boolean isOpenLight = true;
    private boolean isFullScreen; //是否为全面屏

    /**
     * Timestamp of the last accepted tap on the settings icon, used for the 500 ms guard in
     * showSetting.
     */
    private long mLastClickTime = 0;
    /**
     * Starts at 0, so the first initGreetingsAndTips call always passes its one-minute guard.
     */
    private long mLastRefreshTime = 0;
    /**
     * Message code for the periodic refresh handled in handler.
     */
    private static final int REFRESH_TIME = 10002;
    private Random random = new Random();

    /**
     * Request code for the custom-nap screen; onActivityResult reloads the nap list when it
     * returns.
     */
    private static final int REQUEST_NAP = 301;
    private static final int LOGIN_REQUEST = 58;

    /**
     * Stays null until onServiceConnected runs, so calls on it in startTimer are wrapped in
     * try/catch.
     */
    private AIDL_ALARM serviceAlarm;
    private OptimalUseDialog mOptimalUseDialog;

    private ItemTouchHelper mItemTouchHelper;

    private NapTypeAdapter mNapTypeAdapter = new NapTypeAdapter();
    private SleepTypeAdapter mSleepTypeAdapter = new SleepTypeAdapter();
    /**
     * Refilled with the tips for the current hour on each greeting refresh; one tip is picked at
     * random.
     */
    private List<String> tips = new ArrayList<>();

    /**
     * The adapters receive these lists in initView. Later code clears and refills the same lists
     * and then notifies the adapters, rather than assigning new lists.
     */
    private List<RestTalkNapType> mRestTalkNapTypes = new ArrayList<>();
    private List<RestTalkSleepType> mRestTalkSleepTypes = new ArrayList<>();

    /**
     * Receives the AIDL binder for AlarmService from bindService in initView and wraps it as
     * AIDL_ALARM.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Bottom padding for the scroll root and input for the settings dialog. It is set in
     * setArguments from the "naviHeight" argument, and is 0 when absent.
     */
    private int mNavigationHeight = 0;

    /**
     * Created in initView and re-created on demand in initData and onActivityResult, since those
     * can run when it is still null.
     */
    private NapDao mNapDao;

    /**
     * Ignores taps within 500 ms of the last accepted one. Each accepted tap builds a new dialog,
     * and that dialog becomes the one onResume refreshes.
     */
    public void showSetting() {
        if (System.currentTimeMillis() - mLastClickTime > 500) {
            mOptimalUseDialog = new OptimalUseDialog(getContext(), mNavigationHeight);
            UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "优化使用").commit();
            mOptimalUseDialog.show();
            mLastClickTime = System.currentTimeMillis();
        }
    }

    public void onClickTip() {
        UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "助眠Tips").commit();
    }

    /**
     * Records the tap, then acts only in dark mode. In dark mode it flips and persists the light
     * flag, and either sets the open-window cover (full-screen or normal variant) and shows it, or
     * hides it, passing 350 to both helpers.
     */
    public void toggleLight() {
        UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "窗").commit();
        if (mDarkMode) {    //只有在黑暗模式的开闭上
            isOpenLight = !isOpenLight;
            BaseApplicationLike.getInstance().saveSharePreference("OPEN_LIGHT", isOpenLight);
            if (isOpenLight) {
                if (isFullScreen) {
                    mWindowCoverImageView.setBackgroundResource(R.mipmap.ic_full_illustration_bg_dark_open);
                } else {
                    mWindowCoverImageView.setBackgroundResource(R.mipmap.ic_illustration_bg_dark_open);
                }
                showView(mWindowCoverImageView, 350);
            } else {
                invisibleView(mWindowCoverImageView, 350);
            }
        }
    }

    /**
     * Bus subscriber: stores the new dark-mode flag and rebuilds the theme-dependent UI.
     */
    @Subscribe
    public void subDarkMode(DarkMode darkMode) {
        mDarkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    // 切换黑白模式、
    private void toggleThemeSetting() {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute against the activity's current theme, so the background
        // follows whichever theme is active now.
        getActivity().getTheme().resolveAttribute(R.attr.shape_rest_talk, typedValue, true);
        mRoot.setBackgroundResource(typedValue.resourceId);
        // initData rereads colours and icons from mDarkMode, so the flag must be set before this
        // call.
        initData();
    }

    /**
     * Passes the navigation bar height through the arguments Bundle so it is restored with the
     * fragment.
     */
    public static SleepAlarmFragment newInstance(int naviHeight) {
        SleepAlarmFragment fragment = new SleepAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("naviHeight", naviHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        mNavigationHeight = args.getInt("naviHeight", 0);
    }

    @Override
    protected void handler(int message) {
        if (message == REFRESH_TIME && getView() != null && isVisible()) {
            if (mRestTalkSleepTypes != null && mRestTalkSleepTypes.size() > 0) {
                // Index 0 of the sleep list is the sleep-recording entry, whose status text
                // depends on the alarm settings and can change over time.
                setAlarmTime(mRestTalkSleepTypes.get(0));
                mSleepTypeAdapter.notifyDataSetChanged();
            }
            initGreetingsAndTips();
            // Re-arms the message with 60000, matching the one-minute guard inside
            // initGreetingsAndTips.
            handle(REFRESH_TIME, 60000);
        }
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_alarm_prepare;
    }

    @Override
    protected void initView() {
        // Pads the top by the status bar height and the bottom by the navigation height only on
        // API levels above KITKAT; older devices get no extra padding.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mLayoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, mNavigationHeight);

        }
        mDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The full-screen flag selects the larger window illustration and layout sizes used in
        // initData and toggleLight.
        isFullScreen = com.priteza.fenroren.library.utils.ScreenUtils.isMaxAspect2(getContext());
        mNapDao = new NapDao(getContext());

        mSleepTypeAdapter.setData(mRestTalkSleepTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSleepRecyclerView.setLayoutManager(layoutManager);
        mSleepRecyclerView.setNestedScrollingEnabled(false);
        mSleepRecyclerView.setAdapter(mSleepTypeAdapter);

        mNapTypeAdapter.setData(mRestTalkNapTypes);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mNapRecyclerView.setLayoutManager(layoutManager1);
        mNapRecyclerView.setNestedScrollingEnabled(false);
        mNapRecyclerView.setAdapter(mNapTypeAdapter);

        // Nap items can be reordered by long-press drag; swipe-to-dismiss is turned off.
        SimpleItemTouchHelperCallback2 callback = new SimpleItemTouchHelperCallback2(mNapTypeAdapter);
        callback.setItemViewSwipeEnabled(false);
        callback.setLongPressDragEnabled(true);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mNapRecyclerView);

        //只要进入这个页面，就开启一次预设服务
        SleepPrepareHelper.setSleepPrepareAlarmService(getContext());
        // startService keeps the alarm service running on its own. bindService with
        // BIND_AUTO_CREATE delivers the binder to connection. onDestroy unbinds, but the started
        // service is not stopped here.
        Intent intent_service = new Intent(getContext(), AlarmService.class);
        getContext().startService(intent_service);
        getContext().bindService(intent_service, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void setListener() {
        // The adapter can also begin a drag itself through this listener, which hands the view
        // holder to the shared ItemTouchHelper.
        mNapTypeAdapter.setDragStartListener((viewHolder, position) -> mItemTouchHelper.startDrag(viewHolder));

        // Position 1 opens the custom-nap screen for a result with nap_id 0. Positions 2 to 5
        // start preset timers 1 to 4. Every other position does nothing.
        mNapTypeAdapter.setOnItemClickListener(position -> {
            switch (position) {
                case 1:
                    UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "自定义小憩").commit();
                    startActivityForResult(new Intent(getContext(), AlarmTimerActivity.class).putExtra("nap_id", 0), REQUEST_NAP);
                    break;
                case 2:
                    UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "科学小盹").commit();
                    startTimer(1);
                    break;
                case 3:
                    UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "高效午休").commit();
                    startTimer(2);
                    break;
                case 4:
                    UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "差旅模式").commit();
                    startTimer(3);
                    break;
                case 5:
                    UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "完整午休").commit();
                    startTimer(4);
                    break;
                default:
                    break;
            }
        });
        // Both sleep entries require a logged-in user. If there is none, the login flow runs and
        // the same position switch repeats in loginSuccess. A failed login does nothing.
        mSleepTypeAdapter.setOnItemClickListener(new SleepTypeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                if (!FenroRenUtils.isLogin()) {
                    LoginUtils.doLogin(SleepAlarmFragment.this, new LoginUtils.OnLoginListener() {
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
                            switch (position) {
                                case 0:
                                    UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "睡眠").commit();
                                    startActivity(new Intent(getContext(), NewSleepRunActivity.class));
                                    break;
                                case 1:
                                    UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "睡前仪式").commit();
                                    BeforeSleepRiteActivity.start(getContext());
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void loginFail() {

                        }
                    }, LOGIN_REQUEST);
                    return;
                }
                // Position 0 opens sleep recording and position 1 the bedtime ritual; other
                // positions are ignored.
                switch (position) {
                    case 0:
                        UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "睡眠").commit();
                        startActivity(new Intent(getContext(), NewSleepRunActivity.class));
                        break;
                    case 1:
                        UMFactory.staticsEventBuilder(getContext(), "sleep_snap_home_clicks").append("clicks", "睡前仪式").commit();
                        BeforeSleepRiteActivity.start(getContext());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Makes sure a default timer-music row exists, then plays the cached track for preset id and
     * opens the timer screen. If no track is cached for that id, it fetches the list instead and
     * returns without opening anything.
     */
    private void startTimer(int id) {
        Realm realm = Realm.getDefaultInstance();

        // The existence check and the insert share one transaction, so only the first call on an
        // empty table creates the row with id 0.
        realm.beginTransaction();
        if (realm.where(AlarmTimerMusicModel.class).findAll().isEmpty()) {
            AlarmTimerMusicModel alarmTimerMusicModel = new AlarmTimerMusicModel();
            alarmTimerMusicModel.setId(0);
            // Prefers the first AlarmMusicRealm in "index" order whose isExist() is true. If none
            // qualifies, the row is saved with no music set.
            if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                RealmResults<AlarmMusicRealm> alarmMusicRealms = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                for (AlarmMusicRealm item : alarmMusicRealms) {
                    if (item.isExist()) {
                        alarmTimerMusicModel.setMusicRealm(item);
                        break;
                    }
                }
            } else if (alarmTimerMusicModel.getMusicRealm() == null) {
                RealmResults<BrainMusicCollect> collects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                if (collects.size() > 0) {
                    alarmTimerMusicModel.setCollect(collects.first());
                }
            }
            realm.insertOrUpdate(alarmTimerMusicModel);
        }
        realm.commitTransaction();

        // No cached row for this preset means the track list has not been downloaded.
        // getTimerPlayingMusic calls startTimer again after saving it, and that call takes the
        // else branch.
        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", id).findAll().size() == 0) {
            getTimerPlayingMusic(id);
        } else {
            OneKeyAlarmPlayingMusic item = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", id).findFirst();
            // Plays music only when the cached track is marked as existing and as the default;
            // otherwise the timer screen opens silent.
            if (item.isExist() && item.isDefaultPlay()) {
                try {
                    // Any exception, including one from a service that has not connected yet, is
                    // printed, and the timer screen still opens.
                    serviceAlarm.playTimerMusic(id, item.getRealPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Counts the play under the track's quick_id and func_type; see
                    // updatePlayCount.
                    updatePlayCount(item.getQuick_id(), item.getFunc_type());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startActivity(new Intent(getContext(), AlarmTimerActivity.class).putExtra("nap_id", id));
        }
        // Closes the Realm instance opened at the top on both branches. No early return sits
        // between the open and the close.
        realm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class inflates the view makes the fields available to
        // initView and setListener.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the view is destroyed. The service binding stays until
        // onDestroy.
        ButterKnife.unbind(this);
    }


    /**
     * Rebuilds the theme-dependent window art, the two sleep entries and the five nap presets for
     * the current mode. It saves the presets, notifies both adapters and schedules the first
     * refresh.
     */
    private void initData() {
        isOpenLight = BaseApplicationLike.getInstance().sp.getBoolean("OPEN_LIGHT", true);
        TypedValue typedValue = new TypedValue();
        // The resolved colour resource id is reused below for every sleep and nap item's text
        // colour.
        getActivity().getTheme().resolveAttribute(R.attr.color_mode_text, typedValue, true);
        mGreetingsTextView.setTextColor(Color.parseColor(mDarkMode ? "#e6ffffff" : "#161731"));
        mTipTextView.setTextColor(Color.parseColor(mDarkMode ? "#66FFFFFF" : "#7a000000"));
        mExplanationImageView.setTextColor(Color.parseColor(mDarkMode ? "#ccffffff" : "#161731"));

        // The full-screen layout enlarges the window container to 254x274 dp with 49 dp top and 21
        // dp bottom margins before choosing its artwork.
        if (isFullScreen) {
            RelativeLayout.LayoutParams windowRelativeLayoutParams = (RelativeLayout.LayoutParams) mWindowRelativeLayout.getLayoutParams();
            windowRelativeLayoutParams.height = DensityUtils.dp2px(getContext(), 274);
            windowRelativeLayoutParams.width = DensityUtils.dp2px(getContext(), 254);
            windowRelativeLayoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 21);
            windowRelativeLayoutParams.topMargin =  DensityUtils.dp2px(getContext(), 49);
            mWindowRelativeLayout.setLayoutParams(windowRelativeLayoutParams);
            mWindowImageView.setBackgroundResource(mDarkMode ? R.mipmap.ic_full_illustration_bg_dark_close : R.mipmap.ic_full_illustration_bg);
            // The cover shows only in dark mode with the light on; in every other case it is
            // hidden but keeps its space.
            if (mDarkMode && isOpenLight) {
                mWindowCoverImageView.setVisibility(View.VISIBLE);
                mWindowCoverImageView.setBackgroundResource(R.mipmap.ic_full_illustration_bg_dark_open);
            } else {
                mWindowCoverImageView.setVisibility(View.INVISIBLE);
            }
        } else {
            mWindowImageView.setBackgroundResource(mDarkMode ? R.mipmap.ic_illustration_bg_dark_close : R.mipmap.ic_illustration_bg_light);
            if(mDarkMode && isOpenLight){
                mWindowCoverImageView.setVisibility(View.VISIBLE);
                mWindowCoverImageView.setBackgroundResource(R.mipmap.ic_illustration_bg_dark_open);
            }else {
                mWindowCoverImageView.setVisibility(View.INVISIBLE);
            }
        }

        // Always exactly two sleep entries: index 0 gets its title and status from setAlarmTime,
        // index 1 is the bedtime ritual with fixed text.
        mRestTalkSleepTypes.clear();
        for (int i = 0; i < 2; i++) {
            RestTalkSleepType type = new RestTalkSleepType();
            type.setTextColor(ContextCompat.getColor(getContext(), typedValue.resourceId));
            type.setBgColor(Color.parseColor(mDarkMode ? "#12FFFFFF" : "#FFFFFF"));
            switch (i) {
                case 0:
                    setAlarmTime(type);
                    type.setSleepIcon(mDarkMode ? R.mipmap.icons_sleep_dark : R.mipmap.icons_sleep_light);
                    type.setBgRes(mDarkMode ? R.mipmap.ic_rest_talk_sleep_bg : R.mipmap.ic_rest_talk_sleep_bg_light);
                    break;
                case 1:
                    type.setTitle("睡前仪式");
                    type.setSleepTimeText("为入睡做放松准备");
                    type.setSleepIcon(mDarkMode ? R.mipmap.icons_ritual_dark : R.mipmap.icons_ritual_light);
                    type.setBgRes(mDarkMode ? R.mipmap.ic_rest_talk_ritual_bg : R.mipmap.ic_rest_talk_ritual_bg_light);
                    break;
                default:
                    break;
            }
            mRestTalkSleepTypes.add(type);
        }

        // Nap presets come from NapDao. If none are stored, five defaults are built with rid and
        // index 0 to 4 and napType 1 to 5. Any stored count other than five replaces them with the
        // same defaults.
        mRestTalkNapTypes.clear();

        if (mNapDao == null) {
            mNapDao = new NapDao(getContext());
        }
        mRestTalkNapTypes.addAll(mNapDao.queryAll());
        Realm napRealm = Realm.getDefaultInstance();
        // Builds or refreshes the list inside a Realm transaction so the final insertOrUpdate
        // saves exactly what the adapter will show.
        napRealm.executeTransaction(realm -> {
            if (mRestTalkNapTypes.size() == 0) {
                for (int i = 0; i < 5; i++) {
                    RestTalkNapType restTalkNapType = new RestTalkNapType();
                    restTalkNapType.setRid(i);
                    restTalkNapType.setIndex(i);
                    restTalkNapType.setTextColor(ContextCompat.getColor(getContext(), typedValue.resourceId));
                    restTalkNapType.setBgColor(Color.parseColor(mDarkMode ? "#12FFFFFF" : "#66FFFFFF"));
                    switch (i) {
                        case 0:
                            restTalkNapType.setTitle("自定义小憩");
                            restTalkNapType.setNapTime(15);
                            restTalkNapType.setNapType(1);
                            restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_custom_dark : R.mipmap.icon_custom_light);
                            break;
                        case 1:
                            restTalkNapType.setTitle("科学小盹");
                            restTalkNapType.setNapTime(10);
                            restTalkNapType.setNapType(2);
                            restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_15min_dark : R.mipmap.icon_15min_light);
                            break;
                        case 2:
                            restTalkNapType.setTitle("高效午休");
                            restTalkNapType.setNapTime(24);
                            restTalkNapType.setNapType(3);
                            restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_24min_dark : R.mipmap.icon_24min_light);
                            break;
                        case 3:
                            restTalkNapType.setTitle("差旅模式");
                            restTalkNapType.setNapTime(40);
                            restTalkNapType.setNapType(4);
                            restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_40min_dark : R.mipmap.icon_40min_light);
                            break;
                        case 4:
                            restTalkNapType.setTitle("完整午休");
                            restTalkNapType.setNapTime(90);
                            restTalkNapType.setNapType(5);
                            restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_90min_dark : R.mipmap.icon_90min_light);
                            break;
                        default:
                            break;
                    }
                    mRestTalkNapTypes.add(restTalkNapType);
                }
            } else {
                // With exactly five stored presets the user's order is kept. Otherwise all
                // customisation is dropped and the list is rebuilt. For example, four stored rows
                // lead to five fresh defaults.
                if (mRestTalkNapTypes.size() != 5) {
                    mRestTalkNapTypes.clear();
                    for (int i = 0; i < 5; i++) {
                        RestTalkNapType restTalkNapType = new RestTalkNapType();
                        restTalkNapType.setRid(i);
                        restTalkNapType.setIndex(i);
                        restTalkNapType.setTextColor(ContextCompat.getColor(getContext(), typedValue.resourceId));
                        restTalkNapType.setBgColor(Color.parseColor(mDarkMode ? "#12FFFFFF" : "#66FFFFFF"));
                        switch (i) {
                            case 0:
                                restTalkNapType.setTitle("自定义小憩");
                                restTalkNapType.setNapTime(15);
                                restTalkNapType.setNapType(1);
                                restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_custom_dark : R.mipmap.icon_custom_light);
                                break;
                            case 1:
                                restTalkNapType.setTitle("科学小盹");
                                restTalkNapType.setNapTime(10);
                                restTalkNapType.setNapType(2);
                                restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_15min_dark : R.mipmap.icon_15min_light);
                                break;
                            case 2:
                                restTalkNapType.setTitle("高效午休");
                                restTalkNapType.setNapTime(24);
                                restTalkNapType.setNapType(3);
                                restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_24min_dark : R.mipmap.icon_24min_light);
                                break;
                            case 3:
                                restTalkNapType.setTitle("差旅模式");
                                restTalkNapType.setNapTime(40);
                                restTalkNapType.setNapType(4);
                                restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_40min_dark : R.mipmap.icon_40min_light);
                                break;
                            case 4:
                                restTalkNapType.setTitle("完整午休");
                                restTalkNapType.setNapTime(90);
                                restTalkNapType.setNapType(5);
                                restTalkNapType.setNapIcon(mDarkMode ? R.mipmap.icon_90min_dark : R.mipmap.icon_90min_light);
                                break;
                            default:
                                break;
                        }
                        mRestTalkNapTypes.add(restTalkNapType);
                    }
                }
                // Sorts by saved index so a dragged order survives reloads. For example, stored
                // indexes 2,0,1,3,4 display as 0,1,2,3,4.
                Collections.sort(mRestTalkNapTypes, (o1, o2) -> o1.getIndex() - o2.getIndex());
                // Stored rows keep the colours and icons of the mode they were saved in, so each
                // row gets them again from its napType. Unknown types keep their old icon.
                for (int i = 0; i < mRestTalkNapTypes.size(); i++) {
                    mRestTalkNapTypes.get(i).setTextColor(ContextCompat.getColor(getContext(), typedValue.resourceId));
                    mRestTalkNapTypes.get(i).setBgColor(Color.parseColor(mDarkMode ? "#12FFFFFF" : "#66FFFFFF"));
                    switch (mRestTalkNapTypes.get(i).getNapType()) {
                        case 1:
                            mRestTalkNapTypes.get(i).setNapIcon(mDarkMode ? R.mipmap.icon_custom_dark : R.mipmap.icon_custom_light);
                            break;
                        case 2:
                            mRestTalkNapTypes.get(i).setNapIcon(mDarkMode ? R.mipmap.icon_15min_dark : R.mipmap.icon_15min_light);
                            break;
                        case 3:
                            mRestTalkNapTypes.get(i).setNapIcon(mDarkMode ? R.mipmap.icon_24min_dark : R.mipmap.icon_24min_light);
                            break;
                        case 4:
                            mRestTalkNapTypes.get(i).setNapIcon(mDarkMode ? R.mipmap.icon_40min_dark : R.mipmap.icon_40min_light);
                            break;
                        case 5:
                            mRestTalkNapTypes.get(i).setNapIcon(mDarkMode ? R.mipmap.icon_90min_dark : R.mipmap.icon_90min_light);
                            break;
                        default:
                            break;
                    }
                }
            }
            // insertOrUpdate writes all current presets back, so defaults built above are saved on
            // first load.
            realm.insertOrUpdate(mRestTalkNapTypes);
        });
        napRealm.close();

        mSleepTypeAdapter.notifyDataSetChanged();
        mNapTypeAdapter.notifyDataSetChanged();
        // Passes 3000 to start the refresh loop; the loop then re-arms itself with 60000 in
        // handler.
        handle(REFRESH_TIME, 3000);
    }

    /**
     * The snoring-recording preference defaults to true and takes priority, so the alarm time
     * appears only when snoring recording is off and the alarm is on.
     */
    private void setAlarmTime(RestTalkSleepType type) {
        boolean isOpen = AlarmHelper.isAlarmEnable();
        boolean isSnoring = BaseApplicationLike.getInstance().sp.getBoolean("sleep.record.snoring", true);
        type.setTitle("记录睡眠");
        if (isSnoring) {
            type.setSleepTimeText("监测梦话、呼噜声");
        } else if (isOpen) {
            int[] times = AlarmHelper.getAlarmTime();
            // Pads hour and minute to two digits. For example, times {7, 5} give the prefix plus
            // "07:05", and {22, 30} give "22:30".
            String text = times[0] > 9 ? "已开启闹钟" + String.valueOf(times[0]) : "已开启闹钟0" + times[0];
            text = text + ":";
            text = times[1] > 9 ? text + String.valueOf(times[1]) : text + "0" + times[1];
            type.setSleepTimeText(text);
        } else {
            type.setSleepTimeText("未开启闹钟哦");
        }
    }

    private void initGreetingsAndTips() {
        // Returns without changes if less than 60000 ms have passed. This lets onResume, lazyLoad
        // and the handler all call it without reshuffling the tip each time.
        if (System.currentTimeMillis() - mLastRefreshTime < 60000) {
            return;
        }
        mLastRefreshTime = System.currentTimeMillis();
        tips.clear();
        // 判断时间,设置问候
        Date date = new Date(System.currentTimeMillis());
        int hour = date.getHours();
        // Hour bands: 6–8, 9–10, 11–12, 13–16, 17, 18 and 19–22 each have their own greeting.
        if (6 <= hour && hour < 9) {
            mGreetingsTextView.setText("早上好");
            tips.add("做做有氧运动，开启新的一天吧");
            tips.add("早晨喝一杯牛奶，保持元气满满");
            tips.add("微笑的表情能起到减压的效果");
        } else if (9 <= hour && hour < 11) {
            mGreetingsTextView.setText("上午好");
            tips.add("白天晒晒太阳，有助于分泌褪黑素哦");
            tips.add("听听下雨声，能让人心情平静");
            tips.add("户外散步30分钟，有助于缓解消极情绪");
        } else if (11 <= hour && hour < 13) {
            mGreetingsTextView.setText("中午好");
            tips.add("日间小憩一下，可缓解身体和大脑疲劳");
            tips.add("感到疲惫时，试试恢复精力放松法");
        } else if (13 <= hour && hour < 17) {
            mGreetingsTextView.setText("下午好");
            tips.add("白天晒晒太阳，有助于分泌褪黑素哦");
            tips.add("下午茶可以帮助我们保持精力，放松身心");
        } else if (17 == hour) {
            mGreetingsTextView.setText("黄昏时");
            tips.add("有规律的作息习惯是提升睡眠质量的关键哦");
            tips.add("如果感到累了，请到窗边眺望远方");
        } else if (18 == hour) {
            mGreetingsTextView.setText("暮光里");
            tips.add("打呼噜是一种常见却总不被重视的疾病");
            tips.add("偶尔发呆，放空自己，告别一天的忙碌");
        } else if ((19 <= hour && hour < 23)) {
            mGreetingsTextView.setText("晚上好");
            tips.add("睡前看看无聊的书，可催促大脑进入睡眠状态");
            tips.add("搓涌泉穴是不错的助眠方式");
            tips.add("睡前足浴也是不错的助眠方式");
            tips.add("睡前少喝咖啡和茶，避免咖啡因捣乱睡眠");
            tips.add("临睡前洗个热水澡，有助于入眠哦");
            tips.add("试试睡前仪式，有助于放松身体和大脑");
            tips.add("睡眠中可录制梦话和呼噜声哦");
        } else if (!(23 > hour && hour >= 4)) {
            mGreetingsTextView.setText("星空下");
            tips.add("数绵羊并不是一种有效的助眠方式");
            tips.add("4-7-8 呼吸法可以帮助你快速入眠");
            tips.add("如果睡不着，试试听一听海浪声");
        } else if (hour == 4) {
            mGreetingsTextView.setText("凌晨时");
            tips.add("过早醒来，可以听些安抚心神的旋律");
            tips.add("早醒了？听一些改善早醒的声音吧");
        } else {
            mGreetingsTextView.setText("拂晓时");
            tips.add("既然醒了，不如去看一看日出吧");
            tips.add("一天之计在于晨，让我们打起精神");
        }
        // Every branch adds at least two tips, so nextInt always gets a positive bound.
        mTipTextView.setText(tips.get(random.nextInt(tips.size())));
    }

    /**
     * Downloads the quick-alarm track list, replaces the cached OneKeyAlarmPlayingMusic rows, and
     * then retries startTimer for id if that id is now present.
     */
    private void getTimerPlayingMusic(final int id) {
        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/quick";
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        // Sends a fixed query parameter and a "ver" header of 1 with the GET request.
        params.put("a", "a");
        headers.put("ver", "1");

        HttpUtils.getByMap(getContext(), url, params, headers, new JsonResultSubscriber(getContext()) {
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
            public void onNext(JsonResult value) {
                super.onNext(value);
                // A status other than 1 counts as failure and shows the same toast as a network
                // error.
                if (value.getStatus() != 1) {
                    Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
                    return;
                }
                // Re-serialising the generic data and parsing it again turns it into a typed
                // AlarmDataInit.
                final AlarmDataInit initModel = JSON.parseObject(JSON.toJSONString(value.getData()), AlarmDataInit.class);
                // An empty or missing track list ends quietly, with no toast and no timer.
                if (ListUtils.isEmpty(initModel.getMusic_list())) {
                    return;
                }
                // The write runs on Realm's background thread; its callbacks return to the calling
                // thread and check for the view first, so nothing happens if it is already gone.
                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.createOrUpdateAllFromJson(OneKeyAlarmPlayingMusic.class, JSON.toJSONString(initModel.getMusic_list()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (getView() == null) {
                            return;
                        }
                        // An id of -1 stops here without starting a timer or toasting.
                        if (id == -1) {
                            return;
                        }
                        // Retries only if the downloaded list includes this preset. If it does
                        // not, a toast is shown, and startTimer is not called again.
                        if (Realm.getDefaultInstance().where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", id).findAll().size() > 0) {
                            startTimer(id);
                        } else {
                            Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        if (getView() == null) {
                            return;
                        }
                        if (id == -1) {
                            return;
                        }
                        Utils.showToast(getContext(), getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the sleep adapter animation paused in onStop, refreshes any open settings
        // dialog and fires the refresh message at once.
        if (mSleepTypeAdapter != null) {
            mSleepTypeAdapter.resumeAnim();
        }
        if (mOptimalUseDialog != null) {
            mOptimalUseDialog.refreshData();
        }
        handle(REFRESH_TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSleepTypeAdapter != null) {
            mSleepTypeAdapter.releaseAnim();
        }
        // Undoes the bindService from initView. A null context skips the unbind.
        if (connection != null && getContext() != null) {
            getContext().unbindService(connection);
        }
    }

    /**
     * Shows the greeting first, then builds the lists; initData also starts the refresh loop.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initGreetingsAndTips();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSleepTypeAdapter != null) {
            mSleepTypeAdapter.pauseAnim();
        }
    }

    /**
     * Adds one play for a track and function type. The method lock covers only queuing the async
     * transaction; the count is changed later on Realm's background thread.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Creates a row with count 1 for a first play; later plays increment it, for
                // example 3 becomes 4.
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics playCountStatics = realm.createObject(PlayCountStatics.class);
                    playCountStatics.setFunc_type(func_type);
                    playCountStatics.setMusic_id(id);
                    playCountStatics.setMusic_count(1);
                } else {
                    PlayCountStatics playCountStatics = realm.where(PlayCountStatics.class).equalTo("music_id", id).equalTo("func_type", func_type).findFirst();
                    playCountStatics.setMusic_count(playCountStatics.getMusic_count() + 1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the presets after the custom-nap screen returns, whatever the result code. It
        // sorts them by saved index so the custom screen's changes show in order.
        if (requestCode == REQUEST_NAP) {
            if (mNapDao == null) {
                mNapDao = new NapDao(getContext());
            }
            mRestTalkNapTypes.clear();
            mRestTalkNapTypes.addAll(mNapDao.queryAll());
            Collections.sort(mRestTalkNapTypes, (o1, o2) -> o1.getIndex() - o2.getIndex());
            mNapTypeAdapter.notifyDataSetChanged();
        }
    }
}
