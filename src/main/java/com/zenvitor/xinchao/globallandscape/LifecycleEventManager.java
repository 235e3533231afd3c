/*
 * Keeps one process-wide instance that does two jobs. It watches the whole app's lifecycle through
 * ProcessLifecycleOwner. On each return to the foreground it schedules a clipboard check that
 * looks for a code wrapped in two ￥ signs, asks the ListenTogether API about it, clears the
 * clipboard on a successful reply and routes to the invite page when the reply holds an invite id.
 * While system auto-rotate is on, it also listens to the orientation sensor: a turn into landscape
 * opens the global landscape page over a qualifying activity, and a turn back to portrait notifies
 * the registered listeners. Both jobs start in the private constructor, so the first getInstance
 * call begins them.
 */
package com.zenvitor.xinchao.globallandscape;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoBaseListener;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.example.listentogethermodule.api.ListenTogetherApi;
import com.example.listentogethermodule.model.InvitePassWord;
import com.example.listentogethermodule.model.ListenTogetherPassword;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于检测 app 处于前台还是后台的，触发邀请码检测，同时监听屏幕横竖方向
 * <p>
 * 其中，接收到前台消息后，会去检查剪切板内容，如果存在特定格式的口令，则向服务器查询，查到邀请 id 后跳转到 InviteActivity。
 */
public class LifecycleEventManager {
    private static final String TAG = "ScreenDirectionManager";

    private static final String NEW_SLEEP_RUN_ACTIVITY = "ui.activity.NewSleepRunActivity";

    private static LifecycleEventManager mLifecycleEventManager;

    /**
     * Starts as ORIENTATION_NO_CHANGE, so the first landscape or portrait reading always counts as
     * a change. After that, only a switch between the two acts, which stops one direction from
     * firing on every sensor callback.
     */
    private int mLastDirection = ORIENTATION_NO_CHANGE;  //上一次方向

    /**
     * Copy-on-write, so a listener may add or remove itself during the onPortrait loop without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<LandscapeOrPortraitListener> mLandscapeOrPortraitListeners = new CopyOnWriteArrayList<>();    //横竖屏的监听器

    private static final int ORIENTATION_LANDSCAPE = 6001;
    private static final int ORIENTATION_PORTRAIT = 6002;
    private static final int ORIENTATION_NO_CHANGE = 6003;

    private OrientationEventListener mOrientationListener = new OrientationEventListener(ContextUtils.getApp(), SensorManager.SENSOR_DELAY_NORMAL) {
        @Override
        public void onOrientationChanged(int orientation) {
            // With the system rotation setting off, readings are ignored entirely and
            // mLastDirection is left as it was.
            if (!isAutoRotateOn()) return;

            // Readings inside the gaps, such as 45 degrees, map to NO_CHANGE and keep the last
            // direction.
            int direction = getDirectionByOrientation(orientation);
            if (direction != ORIENTATION_NO_CHANGE && mLastDirection != direction) {
                mLastDirection = direction;
                if (direction == ORIENTATION_LANDSCAPE) {   //横向
                    // The top activity is found through the routed page-info service. If the
                    // service or the activity is missing, the turn is still recorded in
                    // mLastDirection, so the page can open only after a return to portrait and
                    // back.
                    PageInfoModuleService pageInfoModuleService = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
                    if (pageInfoModuleService == null) return;
                    Activity topActivity = pageInfoModuleService.getTopActivity();
                    if(topActivity == null) return;

                    if(topActivity instanceof CoBaseListener) {
                        // Only top activities implementing CoBaseListener that allow it get the
                        // landscape page; other activities are left as they are.
                        if (((CoBaseListener) topActivity).canShowLandscapeClock()) {
                            // getLocalClassName gives the class name relative to the app package,
                            // so only that exact activity passes forceDark as true.
                            boolean forceDark = NEW_SLEEP_RUN_ACTIVITY.equals(topActivity.getLocalClassName());
                            ARouter.getInstance().build("/globallandscape/GlobalLandscapeActivity")
                                    .withBoolean("forceDark", forceDark)
                                    .navigation();
                        }
                    }
                }else if(direction == ORIENTATION_PORTRAIT) {   //纵向
                    // A null entry is skipped rather than stopping the loop.
                    for (LandscapeOrPortraitListener listener : mLandscapeOrPortraitListeners) {
                        if (listener != null) {
                            listener.onPortrait();
                        }
                    }
                }
            }
        }
    };

    // 整个应用进程的前后台切换
    private LifecycleEventObserver mLifecycleEventObserver = (source, event) -> {
        // ProcessLifecycleOwner sends ON_START when the first activity of the process starts, and
        // ON_STOP after the last one stops. Moving between the app's own activities therefore does
        // not run the clipboard check again.
        if (Lifecycle.Event.ON_START == event) {
            Log.d(TAG, "onStateChanged: 前台");
            checkInviteCode();
        } else if (Lifecycle.Event.ON_STOP == event) {
            Log.d(TAG, "onStateChanged: 后台");
        }
    };


    /**
     * Adding a lifecycle observer must happen on the main thread, so the first getInstance call
     * belongs there. The orientation listener is also enabled right away.
     */
    private LifecycleEventManager() {
        //设置前后台监听
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mLifecycleEventObserver);

        enableOrientationListener();
    }

    /**
     * Lazily creates the single instance under a class lock. Later calls return the same object
     * and never register the observer again.
     */
    public static LifecycleEventManager getInstance() {
        if (mLifecycleEventManager == null) {
            synchronized (LifecycleEventManager.class) {
                if (mLifecycleEventManager == null) {
                    mLifecycleEventManager = new LifecycleEventManager();
                }
            }
        }
        return mLifecycleEventManager;
    }

    public void addLandscapeOrPortraitListener(LandscapeOrPortraitListener listener) {
        mLandscapeOrPortraitListeners.add(listener);
    }

    public void removeLandscapeOrPortraitListener(LandscapeOrPortraitListener listener) {
        mLandscapeOrPortraitListeners.remove(listener);
    }

    /**
     * Turning this off stops all orientation handling, the landscape page included, until it is
     * turned on again. Turning it on does nothing when the sensor cannot detect orientation.
     */
    public void setOpenOrientationListener(boolean isOpen) {
        if (isOpen) {
            enableOrientationListener();
        } else {
            disOrientationListener();
        }
    }

    private void enableOrientationListener() {
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    private void disOrientationListener() {
        mOrientationListener.disable();
    }

    private boolean isAutoRotateOn() {
        // Reads the system auto-rotate switch and treats a missing setting as 0, so only an
        // explicit 1 counts as on.
        return (android.provider.Settings.System.getInt(ContextUtils.getApp().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    /**
     * 检查剪切板中是否有口令，有则向服务器查询口令内容，查询成功后清空剪切板，存在邀请 id 时跳转到 InviteActivity
     */
    private void checkClipBoardContent() throws NullPointerException {
        // Returns early when there is no clipboard service or no clip with at least one item. The
        // method declares NullPointerException, and each of its callers in checkInviteCode catches
        // it.
        ClipboardManager clipboard = (ClipboardManager) ContextUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || clipboard.getPrimaryClip() == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() <= 0) {
            return;
        }
        //获取 ClipData
        //从中可以获取 ClipDescription 和 Item
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null) {
            return;
        }

        //获取存在的内容
        String clipBoardText = String.valueOf(clipData.getItemAt(0).getText());
        String code = getCodeByPattern(clipBoardText);
        if (!android.text.TextUtils.isEmpty(code)) {
            // Splitting the match on ￥ leaves the code at index 1 whether or not text comes before
            // it. For example, "abc￥Ab12￥" gives ["abc", "Ab12"] and "￥Ab12￥" gives ["", "Ab12"];
            // the request then re-wraps it as "￥Ab12￥".
            String[] split = code.split("￥");
            if (split.length > 1) {
                CoHttp.api(ListenTogetherApi.class).getListenTogetherPassword("￥" + split[1] + "￥").call(new CoCallBack<ListenTogetherPassword>() {
                    @Override
                    public void onCache(ListenTogetherPassword data) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ListenTogetherPassword listenTogetherPassword) {
                        // The clipboard is cleared on any successful reply, before the exists flag
                        // is checked, so a code is looked up only once even when the server does
                        // not know it. onError leaves the clipboard as it is, so the next
                        // foreground start asks again.
                        clearClipboard();
                        if (listenTogetherPassword.isExists()) {
                            try {
                                // The reply's text is itself JSON holding the invite id. A parse
                                // failure or a null result is caught below and just skips the
                                // navigation.
                                InvitePassWord invitePassWord = JsonConvert.parseJson(listenTogetherPassword.getText(), InvitePassWord.class);
                                if (!TextUtils.isEmpty(invitePassWord.getInvite_id())) {
                                    ARouter.getInstance().build("/listentogether/InviteActivity")
                                            .withString("invite_id", invitePassWord.getInvite_id())
                                            .navigation();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(CoApiError coApiError){

                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    /**
     * 匹配被两个 ￥ 包住的字母数字口令
     */
    private static String getCodeByPattern(String content) {
        // Because the groups are reluctant, find() returns the ￥ code plus only the non-blank
        // characters directly before it. For "hi x￥Ab12￥y" the match is "x￥Ab12￥", and "" is
        // returned when nothing matches.
        Pattern pattern = Pattern.compile("([\\S]*?)￥[A-Za-z0-9]+￥([\\S]*?)");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }
    }

    private void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) ContextUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                // Setting an empty plain-text clip is what empties the clipboard; any exception
                // from the service is printed and ignored.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delays the clipboard read: 500 ms on the top activity's decor view when one is known,
     * otherwise 1000 ms on a plain Handler. The platform gives clipboard contents only to an app
     * whose window has focus, and the delay gives the started window time to gain it.
     */
    private void checkInviteCode() {
        PageInfoModuleService service = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        if (service != null) {
            Activity activity = service.getTopActivity();
            if (activity != null) {
                // Posting on the decor view queues the check on that view's UI thread.
                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            checkClipBoardContent();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            } else {
                // A Handler built without a looper binds to the calling thread's looper, which for
                // lifecycle events is the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            checkClipBoardContent();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        checkClipBoardContent();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Maps sensor degrees to a direction. 0–20 and 340–360 are portrait, and 70–110 and 250–290
     * are landscape. Every other value gives NO_CHANGE, including the -1 the sensor reports when
     * the device lies flat; for example 95 gives landscape and 180 gives NO_CHANGE.
     */
    private int getDirectionByOrientation(int orientation) {
        if (orientation <= 20 && orientation >= 0) {
            return ORIENTATION_PORTRAIT;
        }
        if (orientation <= 360 && orientation >= 340) {
            return ORIENTATION_PORTRAIT;
        }
        if (orientation <= 110 && orientation >= 70) {
            return ORIENTATION_LANDSCAPE;
        }
        if (orientation <= 290 && orientation >= 250) {
            return ORIENTATION_LANDSCAPE;
        }
        return ORIENTATION_NO_CHANGE;
    }

    /**
     * Added through addLandscapeOrPortraitListener and held until removed; the manager calls
     * onPortrait on each turn back to portrait.
     */
    public interface LandscapeOrPortraitListener {
        void onLandscape();

        void onPortrait();
    }
}
