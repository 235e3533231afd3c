/*
 * Hosts a SelectMusicFragment under a title bar with a back button. onCreate reads the launch
 * extras, then picks the dark or light theme before super.onCreate. initView sets up the status
 * bar and title, then either adds a new fragment or recovers the one restored by the
 * FragmentManager. The fragment gets the extras as arguments. Afterwards the activity asks the
 * fragment to reload its list when the user becomes VIP or a request-6609 result comes back while
 * logged in. The handler pauses the fragment's tabs when a received play state reports playback.
 */
package com.zenvitor.xinchao.selectmusicmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.fragment.SelectMusicFragment;
import com.jaeger.library.StatusBarUtil;
import com.priteza.libmusic.model.PlayStateCurrent;

public class SelectMusicActivity extends BaseActivity {


    /**
     * 跳转页面携带的参数
     */
    public static final String SELECT_MUSIC_TITLE = "select.music.title";
    /**
     * Read into musicTab and forwarded to the fragment under the different key "default_tag_id".
     */
    public static final String SELECT_MUSIC_TAB = "select.music.tab";
    /**
     * When true, the dark theme is used even if the system theme is light; it is also forwarded to
     * the fragment as "is.force.dark".
     */
    public static final String FORCE_DARK_MODE = "force.dark.mode";

    TextView tvTitleTitle;

    private SelectMusicFragment selectMusicFragment;

    private long currentSysTime;

    private boolean darkMode;

    private String extra;

    /**
     * 处理音频控制器的handler
     */
    private final Handler mHandler = new Handler(Looper.myLooper()){
        // Runs on the looper of the thread that created the activity; msg.obj must be a
        // PlayStateCurrent or null, otherwise the cast throws.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while the activity is finishing are dropped so the fragment is
            // not touched during teardown.
            if (isFinishing()){
                return;
            }
            PlayStateCurrent playerState = (PlayStateCurrent) msg.obj;
            // Calls pauseOtherTabMusic with -1 only when some playback is reported and the
            // fragment exists.
            if (playerState != null && playerState.isAnyPlay() && selectMusicFragment != null){
                selectMusicFragment.pauseOtherTabMusic(-1);
            }
        }
    };

    /**
     * These defaults hold only when there is no launch intent; otherwise the extras' own defaults
     * replace them, e.g. scene becomes 0 rather than 1.
     */
    private boolean forceDarkMode = false;
    private boolean isAlarmChannel = false;
    String title = "----";
    int scene = 1;
    int musicID = 0;
    int musicFuncID = 1;
    int musicFuncType = -1;
    int showMusicID = -1000;
    int musicTab = -1;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_select_help_sleep_music;
    }

    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so title then replaces the
            // "----" default with null.
            title = getIntent().getStringExtra(SELECT_MUSIC_TITLE);
            scene = getIntent().getIntExtra("select.music.scene", 0);
            musicID = getIntent().getIntExtra("select.music.id", 0);
            showMusicID = getIntent().getIntExtra("select.show.music.id", -1000);
            musicFuncID = getIntent().getIntExtra("select.music.func.id", 0);
            musicFuncType = getIntent().getIntExtra("select.music.func.type", 0);
            musicTab = getIntent().getIntExtra(SELECT_MUSIC_TAB, 0);
            forceDarkMode = getIntent().getBooleanExtra(FORCE_DARK_MODE, false);
            isAlarmChannel = getIntent().getBooleanExtra("is.alarm.channel", false);
            extra = getIntent().getStringExtra("select.music.extra");
        }
        {
            boolean dark1 = DarkThemeUtils.isDark();
            // The dark theme is used if either the system is dark or forceDarkMode is set, e.g.
            // isDark() false with forceDarkMode true gives darkMode true.
            darkMode = dark1 ? true : (forceDarkMode);
            // 全局黑暗处理
            if (darkMode) {
                // setTheme is called before super.onCreate so that views created afterwards use
                // the chosen theme.
                setTheme(R.style.FenroRenThemeDark);
            } else {
                setTheme(R.style.FenroRenThemeLight);
            }
        }
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        setListener();
    }

    /**
     * Snapshot taken in initView; onResume compares it with the live value to detect an upgrade.
     */
    private boolean isVip = false;

    protected void initView(Bundle savedInstanceState) {
        currentSysTime = System.currentTimeMillis();

                // 状态栏层还原其他状态
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        // An alpha of 0 makes the status bar fully transparent over the content.
        StatusBarUtil.setTranslucent(this, 0);

        isVip = UserInfoRepository.instance().isVip();

        tvTitleTitle = findViewById(R.id.tv_title_title);
        tvTitleTitle.setText(title);

        // On a fresh start the fragment is built here. After recreation the FragmentManager
        // restores it, so adding another would duplicate it.
        if (savedInstanceState == null) {
            selectMusicFragment = new SelectMusicFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("select.music.id", musicID);
            bundle.putInt("select.show.music.id", showMusicID);
            bundle.putInt("select.music.func.id", musicFuncID);
            bundle.putInt("select.music.func.type", musicFuncType);
            bundle.putInt("select.music.scene", scene);
            // The fragment reads the tab under "default_tag_id", not under SELECT_MUSIC_TAB.
            bundle.putInt("default_tag_id", musicTab);
            bundle.putBoolean("is.alarm.channel", isAlarmChannel);
            bundle.putBoolean("is.force.dark", forceDarkMode);
            bundle.putString("select.music.extra", extra);
            selectMusicFragment.setArguments(bundle);
            // The simple class name is the tag used to look the fragment up again after
            // recreation.
            getSupportFragmentManager().beginTransaction().add(R.id.contentview, selectMusicFragment, getClass().getSimpleName()).commit();
        } else {
            selectMusicFragment = (SelectMusicFragment) getSupportFragmentManager().findFragmentByTag(getClass().getSimpleName());
            if (selectMusicFragment == null) {
                // 如果fragment为空，则就会由该Activity重新创建；否则由系统自动加载创建。
                selectMusicFragment = new SelectMusicFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("select.music.id", musicID);
                bundle.putInt("select.show.music.id", showMusicID);
                bundle.putInt("select.music.func.id", musicFuncID);
                bundle.putInt("select.music.func.type", musicFuncType);
                bundle.putInt("select.music.scene", scene);
                bundle.putInt("default_tag_id", musicTab);
                bundle.putBoolean("is.alarm.channel", isAlarmChannel);
                bundle.putBoolean("is.force.dark", forceDarkMode);
                bundle.putString("select.music.extra", extra);
                selectMusicFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.contentview, selectMusicFragment, getClass().getSimpleName()).commit();
            }
        }
    }

    protected void setListener() {
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mHandler != null) {
            // Clearing with a null token removes every pending message, so handleMessage cannot
            // run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only if the user is logged in by the time this result returns.
        if (requestCode == 6609) {
            if (UserInfoRepository.instance().isLogin() && selectMusicFragment != null) {
                selectMusicFragment.reloadListData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a change from non-VIP to VIP triggers a reload, and only once, because isVip is
        // never set back to false here.
        if (!isVip && UserInfoRepository.instance().isVip()) {
            isVip = true;
            if (this.selectMusicFragment != null) {
                this.selectMusicFragment.reloadListData();
            }
        }
    }

}
