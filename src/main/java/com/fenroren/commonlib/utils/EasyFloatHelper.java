/*
 * Shows a draggable floating button over the current activity whose icon reflects a static session
 * status; tapping it plays a circle transition from the button's position and navigates to the nap
 * or sleep run page. The status and the last dragged position are static, so they carry across
 * activities: setStatus must give a non-NAP_NULL value before showFloat shows anything, and
 * setStatus(NAP_NULL) resets the position and writes the shown flag false. A first show places the
 * button at the right edge, vertically centred; after a drag, later shows reuse the saved
 * location. dismissFloat removes the button by the tag given to showFloat.
 */
package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.R;
import com.fenroren.commonlib.view.CircleTranView;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

public class EasyFloatHelper {
    /**
     * Session status codes; NAP_NULL means no session, in which case showFloat does nothing.
     */
    public static final int NAP_NULL = 200;
    public static final int NAP_CUSTOM = 201;
    public static final int NAP_MINI = 202;
    public static final int NAP_POWER = 203;
    public static final int NAP_TRAVEL = 204;
    public static final int NAP_FULL = 205;
    public static final int SLEEP = 206;
    public static final int SLEEP_RITE = 207;

    /**
     * Read both when the layout is built, to pick the icon, and at tap time, to pick the route.
     */
    private static int mStatus = NAP_NULL;
    /**
     * Last window position of the button, written by dragEnd through getLocationInWindow; {-1, -1}
     * means no drag since the last reset.
     */
    private static final int[] xy = {-1, -1};

    /**
     * NAP_NULL and any unknown status fall back to the sleep icon.
     */
    private static int getStatusIcon(int status) {
        switch (status) {
            case NAP_CUSTOM:
                return R.mipmap.ic_record_button_nap_custom;
            case NAP_MINI:
                return R.mipmap.ic_record_button_nap_mini;
            case NAP_POWER:
                return R.mipmap.ic_record_button_nap_power;
            case NAP_TRAVEL:
                return R.mipmap.ic_record_button_nap_travel;
            case NAP_FULL:
                return R.mipmap.ic_record_button_nap_full;
            case SLEEP:
                return R.mipmap.ic_record_button_sleep;
            case SLEEP_RITE:
                return R.mipmap.ic_record_button_ritual;
        }
        return R.mipmap.ic_record_button_sleep;
    }

    public static void setStatus(int status) {
        mStatus = status;
        // Only NAP_NULL resets the position and clears the shown flag, and only if showFloat has
        // already opened the preferences; other statuses are just stored for the next showFloat.
        if (status == NAP_NULL) {
            xy[0] = -1;
            xy[1] = -1;
            if (sp != null)
                sp.edit().putBoolean("is.float.button.show", false).commit();
        }
    }

    /**
     * Opened lazily by the first showFloat that gets past its checks.
     */
    public static SharedPreferences sp = null;

    public static void showFloat(Activity activity, String tag) {
        // Returns at once while no session is active.
        if (mStatus != NAP_NULL) {
            // tag must not be null; it is compared to one activity class name ignoring case.
            if(tag.equalsIgnoreCase("com.ixlanex.brainmusic.pay.AuditionActivity"))return;//试听页不显示悬浮按钮
            if (sp == null) {
                sp = activity.getSharedPreferences("saveUserinfo", Context.MODE_PRIVATE);
            }
            // commit writes synchronously, so the flag is true before the button is built.
            sp.edit().putBoolean("is.float.button.show", true).commit();
            // Both branches build the same button and differ only in placement: gravity for a
            // first show, setLocation for a saved position.
            if (xy[0] == -1 && xy[1] == -1) {
                EasyFloat.with(activity)
                        .setLayout(R.layout.float_app, v -> {
                            // The icon is fixed from mStatus when the layout is inflated, not
                            // updated if the status later changes.
                            View iv_drag = v.findViewById(R.id.iv_drag);
                            iv_drag.setBackgroundResource(getStatusIcon(mStatus));
                            v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A full-size transition view is added to the activity content
                                    // on each tap.
                                    CircleTranView circleTranView = new CircleTranView(activity.getBaseContext());
                                    activity.addContentView(circleTranView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    // Nap statuses route to /nap/run and SLEEP to /sleep/run, each
                                    // after the transition finishes and with no-op activity
                                    // animations.
                                    switch (mStatus) {
                                        case NAP_CUSTOM:
                                        case NAP_MINI:
                                        case NAP_POWER:
                                        case NAP_TRAVEL:
                                        case NAP_FULL:
                                            circleTranView.setOnFinishListener(new CircleTranView.OnFinishListener() {
                                                @Override
                                                public void onAnimFinish() {
                                                    ARouter.getInstance().build("/nap/run").withTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim).navigation(activity);
                                                }
                                            });
                                            // With no saved drag the transition starts at the
                                            // screen's right edge less 23dp; otherwise it starts
                                            // 23dp right of and below the saved corner.
                                            circleTranView.start(getRealX(xy[0]), getRealY(xy[1]));
                                            break;
                                        case SLEEP:
                                            circleTranView.setOnFinishListener(new CircleTranView.OnFinishListener() {
                                                @Override
                                                public void onAnimFinish() {
                                                    ARouter.getInstance().build("/sleep/run").withTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim).navigation(activity);
                                                }
                                            });
                                            circleTranView.start(getRealX(xy[0]), getRealY(xy[1]));
                                            break;
                                    }
                                }
                            });

                        })
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setTag(tag)
                        .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 0)
                        .setMatchParent(false, false)
                        .setAnimator(new DefaultAnimator())
                        .registerCallbacks(new OnFloatCallbacks() {
                            @Override
                            public void createdResult(boolean isCreated, String msg, View view) {

                            }

                            @Override
                            public void show(View view) {
                            }

                            @Override
                            public void hide(View view) {
                            }

                            @Override
                            public void dismiss() {
                            }

                            @Override
                            public void touchEvent(View view, MotionEvent motionEvent) {
                            }

                            @Override
                            public void drag(View view, MotionEvent motionEvent) {
                            }

                            @Override
                            public void dragEnd(View view) {
                                // The dragged position is saved here, so later shows and taps use
                                // it.
                                view.getLocationInWindow(xy);
                            }
                        }).show();
            } else {
                EasyFloat.with(activity)
                        .setLayout(R.layout.float_app, v -> {
                            View iv_drag = v.findViewById(R.id.iv_drag);
                            iv_drag.setBackgroundResource(getStatusIcon(mStatus));
                            v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CircleTranView circleTranView = new CircleTranView(activity.getBaseContext());
                                    activity.addContentView(circleTranView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    switch (mStatus) {
                                        case NAP_CUSTOM:
                                        case NAP_MINI:
                                        case NAP_POWER:
                                        case NAP_TRAVEL:
                                        case NAP_FULL:
                                            circleTranView.setOnFinishListener(new CircleTranView.OnFinishListener() {
                                                @Override
                                                public void onAnimFinish() {
                                                    ARouter.getInstance().build("/nap/run").withTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim).navigation(activity);
                                                }
                                            });
                                            circleTranView.start(getRealX(xy[0]), getRealY(xy[1]));
                                            break;
                                        case SLEEP:
                                            circleTranView.setOnFinishListener(new CircleTranView.OnFinishListener() {
                                                @Override
                                                public void onAnimFinish() {
                                                    ARouter.getInstance().build("/sleep/run").withTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim).navigation(activity);
                                                }
                                            });
                                            circleTranView.start(getRealX(xy[0]), getRealY(xy[1]));
                                            break;
                                    }
                                }
                            });
                        })
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                        .setTag(tag)
                        .setLocation(xy[0], xy[1])
                        .setMatchParent(false, false)
                        .setAnimator(new DefaultAnimator())
                        .registerCallbacks(new OnFloatCallbacks() {
                            @Override
                            public void createdResult(boolean isCreated, String msg, View view) {

                            }

                            @Override
                            public void show(View view) {
                            }

                            @Override
                            public void hide(View view) {
                            }

                            @Override
                            public void dismiss() {
                            }

                            @Override
                            public void touchEvent(View view, MotionEvent motionEvent) {
                            }

                            @Override
                            public void drag(View view, MotionEvent motionEvent) {
                            }

                            @Override
                            public void dragEnd(View view) {
                                // Same as the first branch: every drag end overwrites the saved
                                // position.
                                view.getLocationInWindow(xy);
                            }
                        }).show();
            }
        }
    }


    private static int getRealX(int x) {
        // At density 2 and width 1080, x of -1 gives 1080 - 46 = 1034, and x of 500 gives 546.
        return x == -1 ? ScreenUtils.getScreenWidth() - ConverUtils.dp2px(23) : (x + ConverUtils.dp2px(23));
    }

    private static int getRealY(int y) {
        // -1 gives half the screen height, matching the centred first placement; otherwise y is
        // shifted down by 23dp.
        return y == -1 ? ScreenUtils.getScreenHeight() / 2 : (y + ConverUtils.dp2px(23));
    }

    public static void dismissFloat(Activity activity, String tag) {
        // Only removes the button; mStatus, the saved position and the shown flag stay as they
        // are, so the next showFloat brings it back.
        EasyFloat.dismiss(activity, tag);
    }
}
