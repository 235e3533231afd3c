/*
 * Hosts one content fragment under a collapsing app bar and keeps that bar's title, player status
 * views and operation buttons in step with scrolling and with the music service. Subclasses supply
 * the title through titleStr and the fragment through initFragment, and can add buttons with the
 * enable* methods. onCreate wires the views, adds the fragment, and installs an offset listener
 * that swaps between the expanded bar and the compact bar. Each player status view exists twice,
 * one per bar, and every play-state or progress callback updates both copies through the
 * main-thread handler. The callbacks are registered in onResume and removed again in onStop and
 * onDestroy.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.sleeplist.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;

public abstract class CommonFragmentActivity extends BaseActivity {

    /**
     * Given a top padding equal to the status bar height in onCreate, so content starts below the
     * see-through status bar.
     */
    protected ViewGroup mMainContainer;
    /**
     * Read once in onCreate; the status bar gets dark icons only when this is false, and
     * subclasses can read it to pick themed resources.
     */
    protected boolean isDark;
    /**
     * Player status view in the expanded bar; mBarMustStatusTopMode is its copy in the compact
     * bar, and both get every state and progress update.
     */
    private PlayerStateView mBarMustStatus;
    private PlayerStateView mBarMustStatusTopMode;
    protected ViewGroup mTitleBarMain;
    /**
     * The compact bar that holds the small title, shown once the header is half collapsed.
     */
    protected ViewGroup mSmallTitleBarMain;
    /**
     * Visibility of the player status views; anything but VISIBLE keeps them out of both bars.
     */
    private int mMusicIconVisibility = View.VISIBLE;
    protected AppBarLayout mAppBarLayout;
    /**
     * Collapse state last applied by the offset listener, which only touches views when the newly
     * computed state differs from this.
     */
    private boolean mTitleShow;
    /**
     * Right-hand operation button of the expanded bar; the TopMode field is its compact-bar copy
     * and carries the same text and listener.
     */
    private IconFontTextView mBarOprIcon;
    private IconFontTextView mBarOprIconTopMode;
    /**
     * Middle operation button; the compact copy is shown only while collapsed and only when this
     * one is VISIBLE.
     */
    private IconFontTextView mBarOprIconMiddle;
    private IconFontTextView mBarOprIconTopModeMiddle;
    /**
     * Set by every enable* method; while false the offset listener leaves the compact-bar
     * operation buttons alone.
     */
    private boolean mOprEnable = false;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_common_fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDark = DarkThemeUtils.isDark();
        // Draws the window under a see-through status bar; the container padding set below keeps
        // content clear of it.
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
        StatusBarUtils.statusBarLightMode(this, !isDark);
        // Clears translucent navigation, so only the status bar is drawn over.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mTitleBarMain = findViewById(R.id.main_titlebar_conatiner);
        mMainContainer = findViewById(R.id.main_container);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mMainContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBarMustStatusTopMode = findViewById(R.id.bar_opr_music_top);
        mBarMustStatus = findViewById(R.id.bar_opr_music);
        mBarOprIcon = findViewById(R.id.bar_opr);
        mBarOprIconTopMode = findViewById(R.id.bar_opr_top);
        mBarOprIconMiddle = findViewById(R.id.bar_opr_2);
        mBarOprIconTopModeMiddle = findViewById(R.id.bar_opr2);
        final TextView small_title = findViewById(R.id.small_title);
        // The compact bar is taken as the small title's parent view, not looked up by its own id.
        mSmallTitleBarMain = (ViewGroup) small_title.getParent();
        TextView big_title = findViewById(R.id.big_title);
        big_title.setText(titleStr());
        // 64 dp in pixels. At a density of 3 this is 192, so the compact title appears once
        // verticalOffset reaches -96 or less.
        final int headHeight = ConverUtils.dp2px(64);
        // The fragment is tagged with the concrete activity's simple class name. On recreation the
        // fragment manager restores it, so a new one is only added when none is found under that
        // tag. Otherwise fragments would stack in the container. A null fragment is not added.
        if (savedInstanceState == null) {
            Fragment fragment = initFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.contentview, fragment, getClass().getSimpleName()).commit();
            }
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(getClass().getSimpleName());
            if (fragment == null) {
                fragment = initFragment();
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().add(R.id.contentview, fragment, getClass().getSimpleName()).commit();
                }
            }
        }
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The subclass hook runs on every offset change, even when the title state does
                // not flip.
                barOffsetChange(verticalOffset);
                // Show the compact title once the header is collapsed by half
                boolean tshow = verticalOffset <= (-headHeight / 2);
                if (mTitleShow != tshow) {
                    // The small title is cleared while expanded, so the title text shows in only
                    // one bar at a time.
                    small_title.setText(tshow ? titleStr() : "");
                    if (mMusicIconVisibility == View.VISIBLE) {
                        // INVISIBLE rather than GONE keeps the compact view's space while
                        // expanded. The check leaves a visibility chosen through hideMusicIcon in
                        // place.
                        mBarMustStatusTopMode.setVisibility(!tshow ? View.INVISIBLE : View.VISIBLE);
                    }
                    if (mOprEnable) {
                        // GONE while expanded, so the compact button takes no room until the
                        // header is half collapsed.
                        mBarOprIconTopMode.setVisibility(!tshow ? View.GONE : View.VISIBLE);
                        // Shown only when collapsed and when the expanded middle button is
                        // VISIBLE, so the middle button appears only after enableOprMiddleButton
                        // has run.
                        mBarOprIconTopModeMiddle.setVisibility(!tshow || mBarOprIconMiddle.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                    mTitleShow = tshow;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Callbacks are keyed by this activity's toString(); onStop and onDestroy remove them
            // with the same key.
            XinChaoMusicHelper.musicController.addIMusicPlayState(musicStateCallback, toString());
            // Asks the controller for the current play state, so the bars get one without waiting
            // for the next change.
            XinChaoMusicHelper.musicController.requestIMusicPlayState();
            XinChaoMusicHelper.musicController.addIMusicPlayProgress(musicProgressCallback, toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NullPointerException nullPointerException) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Unregistering here stops updates while the activity is not visible; onResume
            // registers the callbacks again.
            XinChaoMusicHelper.musicController.removeIMusicPlayState(musicStateCallback, toString());
            XinChaoMusicHelper.musicController.removeIMusicPlayProgress(musicProgressCallback, toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued state and progress runnables before the views they touch are released.
        mHanler.removeCallbacksAndMessages(null);
        mBarMustStatusTopMode.releaseView();
        mBarMustStatus.releaseView();
        try {
            // Removes the callbacks a second time during teardown. Any exception is printed and
            // the rest of onDestroy still runs.
            XinChaoMusicHelper.musicController.removeIMusicPlayState(musicStateCallback, toString());
            XinChaoMusicHelper.musicController.removeIMusicPlayProgress(musicProgressCallback, toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Takes the player status views out of both bars (GONE).
     */
    protected void hideMusicIcon() {
        hideMusicIcon(View.GONE);
    }

    /**
     * Gives the player status views of both bars this visibility and keeps it while the header
     * scrolls.
     */
    protected void hideMusicIcon(int visibility) {
        mMusicIconVisibility = visibility;
        mBarMustStatus.setVisibility(visibility);
        mBarMustStatusTopMode.setVisibility(visibility);
    }

    /**
     * Hook for subclasses with no default behaviour. It receives the raw AppBarLayout offset,
     * which is 0 when fully expanded and grows more negative as the bar collapses.
     */
    protected void barOffsetChange(int offset) {
    }

    /**
     * iconF is a string resource holding the icon glyph. The expanded button shows at once, but
     * the compact copy's visibility changes only when the offset listener next sees the title
     * state flip.
     */
    protected void enableOprButton(int iconF, View.OnClickListener listener) {
        mOprEnable = true;
        mBarOprIcon.setText(getResources().getString(iconF));
        mBarOprIcon.setVisibility(View.VISIBLE);
        mBarOprIcon.setOnClickListener(listener);
        mBarOprIconTopMode.setText(getResources().getString(iconF));
        mBarOprIconTopMode.setOnClickListener(listener);
    }

    /**
     * Same as enableOprButton, but for the middle slot; the compact middle copy follows the rules
     * in the offset listener.
     */
    protected void enableOprMiddleButton(int iconF, View.OnClickListener listener) {
        mOprEnable = true;
        mBarOprIconMiddle.setText(getResources().getString(iconF));
        mBarOprIconMiddle.setVisibility(View.VISIBLE);
        mBarOprIconMiddle.setOnClickListener(listener);
        mBarOprIconTopModeMiddle.setText(getResources().getString(iconF));
        mBarOprIconTopModeMiddle.setOnClickListener(listener);
    }

    /**
     * Same as enableOprButton with an icon, but the buttons show this text.
     */
    protected void enableOprButton(String text, View.OnClickListener listener) {
        mOprEnable = true;
        mBarOprIcon.setText(text);
        mBarOprIcon.setVisibility(View.VISIBLE);
        mBarOprIcon.setOnClickListener(listener);
        mBarOprIconTopMode.setText(text);
        mBarOprIconTopMode.setOnClickListener(listener);
    }

    /**
     * Text size (sp) and colour of the operation buttons of both bars.
     */
    protected void setOprButtonTextStyle(float textSizeSp, int textColor) {
        mBarOprIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mBarOprIcon.setTextColor(textColor);
        mBarOprIconTopMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        mBarOprIconTopMode.setTextColor(textColor);
    }

    /**
     * Size in pixels of the player status views of both bars; 0, 0 leaves them no room.
     */
    protected void setMusicIconSize(int width, int height) {
        for (View icon : new View[]{mBarMustStatus, mBarMustStatusTopMode}) {
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = width;
            params.height = height;
            icon.setLayoutParams(params);
        }
    }

    /**
     * Adds a right-hand search button that opens the search activity through ARouter.
     */
    protected void searchBarOprButton() {
        enableOprButton(R.string.iconf_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/SearchActivity")
                        .navigation();
            }
        });
    }

    /**
     * Called once for the big title and again each time the compact title appears, so it should
     * return the same text every time.
     */
    protected abstract String titleStr();

    /**
     * Called only when no fragment is tagged with this class's simple name; a null result leaves
     * the content area empty.
     */
    protected abstract Fragment initFragment();

    /**
     * Music callbacks arrive on a binder thread, so every view update is posted to the main looper
     * through this handler.
     */
    private Handler mHanler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recently built runnable; each one posted still runs unless onDestroy
     * clears the queue.
     */
    private Runnable mPlayStateRunnable;
    private Runnable mPlayProgressRunnable;
    /**
     * Play-state callback; it copies the state into a runnable so that both status views are
     * updated on the main thread.
     */
    private IMusicStateCallback musicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(final PlayStateCurrent current) throws RemoteException {
            // onDestroy drops every runnable still queued. A null state puts both bars into their
            // empty state.
            mPlayStateRunnable = new Runnable() {
                @Override
                public void run() {
                    if (current == null) {
                        mBarMustStatus.noneState();
                        mBarMustStatusTopMode.noneState();
                    } else {
                        // Both views get the same fields in the same order: function type, three
                        // play flags, three colours, three volumes, three icons, album picture and
                        // picture.
                        mBarMustStatus.onMusicChange(current.getFuncType(), current.isPlay1(), current.isPlay2(), current.isPlay3(), current.brainColor1, current.brainColor2, current.brainColor3,
                                current.getVolume1(), current.getVolume2(), current.getVolume3(), current.brainIcon1, current.brainIcon2, current.brainIcon3,
                                current.getAlbumPic(),current.getPic());
                        mBarMustStatusTopMode.onMusicChange(current.getFuncType(), current.isPlay1(), current.isPlay2(), current.isPlay3(), current.brainColor1, current.brainColor2, current.brainColor3,
                                current.getVolume1(), current.getVolume2(), current.getVolume3(), current.brainIcon1, current.brainIcon2, current.brainIcon3, current.getAlbumPic(),current.getPic());
                    }
                }
            };
            mHanler.post(mPlayStateRunnable);
        }
    };
    private IMusicProgressCallback musicProgressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(final MusicPlayProgress playProgress) throws RemoteException {
            // Progress callback; the duration and progress are passed unchanged to both status
            // views on the main thread.
            mPlayProgressRunnable = new Runnable() {
                @Override
                public void run() {
                    mBarMustStatus.onProgressChange(playProgress.getDuration(), playProgress.getProgress());
                    mBarMustStatusTopMode.onProgressChange(playProgress.getDuration(), playProgress.getProgress());
                }
            };
            mHanler.post(mPlayProgressRunnable);
        }
    };
}
