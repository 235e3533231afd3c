/*
 * Scatters small avatar-and-name views at random, non-overlapping spots around a relative layout,
 * keeping the centre clear, and cycles them in and out. Callers queue entries with addFans and
 * then call start. After 500ms, drawFans places up to 16 views, and an ObjectAnimator scales them
 * from 0 to 1. When that ends, a Handler drives two loops on 50ms steps: START_ANIM fades each
 * view in and lets it count down and fade out, and ADD_FANS places one unshown entry at a time.
 * Both loops only act while canDraw is set by onResumeAnim.
 */
package com.fenroren.idolsleep.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;

import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会动的粉丝view
 * <p>
 * 粉丝头像
 * 粉丝昵称
 */
public class FansShowView extends RelativeLayout {

    /**
     * Upper bound on views shown at once; addFans also keeps at most ten times this many entries
     * (160).
     */
    private static final int MAX_SHOW = 16;
    private static final int DRAW_FANS = 1001;
    private static final int START_ANIM = 1002;
    private static final int ADD_FANS = 1003;
    /**
     * Number of random picks getAddPos tries before scanning the list in order.
     */
    private static final int RANDOM_NUM = 10;
    /**
     * Width and height of the placement box, used both as the spacing size and to shrink the
     * random range; init derives them from the same 10sp text measurement FansView sizes itself
     * with.
     */
    private int rightMargin = 0;
    private int bottomMargin = 0;
    private Random mRandom;
    /**
     * All queued entries, oldest first; a bean's add flag marks whether a view for it is currently
     * on screen.
     */
    private CopyOnWriteArrayList<FansBean> mFansBeans = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lets finishAnim remove a view while the START_ANIM loop is iterating this list
     * without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<FansView> mFansViews = new CopyOnWriteArrayList<>();
    /**
     * Driven from 0 to 1 by mObjectAnimator through getMoveRate/setMoveRate, which the "moveRate"
     * property name resolves to by reflection.
     */
    private float moveRate = 0.0f;
    private ObjectAnimator mObjectAnimator;
    /**
     * Starts false, so both Handler loops idle until onResumeAnim is called.
     */
    private boolean canDraw = false;
    /**
     * Only picks the name text colour passed to each FansView; alpha limits follow
     * DarkThemeUtils.isDark() instead.
     */
    private boolean darkMode = false;

    /**
     * Guards start so only one DRAW_FANS message is posted; nothing resets it, so a later start
     * call does nothing.
     */
    private boolean isStart = false;

    public FansShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRandom = new Random();
        init();
    }

    public FansShowView(Context context) {
        this(context, null);
    }

    public FansShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        Paint paint = new Paint();
        Rect rect = new Rect();
        // Measures a fixed seven-character sample at 10sp, the same string FansView.onMeasure caps
        // its width with, so rightMargin equals the widest a fan view can be.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.getTextBounds("我的我的我的我", 0, 7, rect);
        rightMargin = rect.width() + ConverUtils.dp2px(4);
        bottomMargin = rect.height() + ConverUtils.dp2px(31);

        // Scales the initial views in over 500ms; on end, the per-tick fade loop starts at once
        // and new fans begin arriving 2s later.
        mObjectAnimator = ObjectAnimator.ofFloat(FansShowView.this, "moveRate", 0f, 1f);
        mObjectAnimator.setDuration(500);
        mObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHandler.sendEmptyMessage(START_ANIM);
                mHandler.sendEmptyMessageDelayed(ADD_FANS, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Queues one entry without showing it; it becomes visible only through drawFans or a later
     * ADD_FANS pick. Past 160 entries the oldest is dropped even if it is on screen; its view
     * keeps running and is removed normally when its fade ends.
     */
    public void addFans(String url, String name, int fid, int id) {
        FansBean fansBean = new FansBean();
        fansBean.setAvatarUrl(url);
        fansBean.setName(name);
        fansBean.setFid(fid);
        fansBean.setId(id);
        mFansBeans.add(fansBean);
        if (mFansBeans.size() > MAX_SHOW * 10) {
            mFansBeans.remove(0);
        }
    }

    /**
     * drawFans runs 500ms later; if the layout still has no usable size then, startAdd places
     * nothing in that pass.
     */
    public void start() {
        if (!isStart) {
            isStart = true;
            mHandler.sendEmptyMessageDelayed(DRAW_FANS, 500);
        }
    }

    /**
     * Each bean, until MAX_SHOW views are placed, gets a single random placement try. Beans whose
     * spot collides or falls in the centre are skipped here and left to ADD_FANS. The initial views
     * start fully opaque, so they skip the fade-in and only wait 1000 to 4999ms.
     */
    private void drawFans() {
        // Beans are tried in list order, so the first batch comes from the front of the list;
        // index i is passed on so startAdd can flag the same bean.
        for (int i = 0; i < mFansBeans.size() && mFansViews.size() < MAX_SHOW; i++) {
            FansView fansView = new FansView(getContext());
            fansView.setName(mFansBeans.get(i).getName());
            fansView.setUrl(mFansBeans.get(i).getAvatarUrl());
            fansView.setFid(mFansBeans.get(i).getFid());
            fansView.setAlpha(DarkThemeUtils.isDark() ? 0.8f : 1f);
            fansView.setMyAlpha(DarkThemeUtils.isDark() ? 0.8f : 1f);
            fansView.setWaitTime(mRandom.nextInt(4000) + 1000);
            fansView.setAnimFinishListener(getAnimFinishListener());
            // The captured bean keeps the click reporting this entry even after addFans has
            // shifted the list.
            final FansBean finalBean = mFansBeans.get(i);
            fansView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFanItemListener != null) {
                        mOnFanItemListener.getFanItem(finalBean.getId(),finalBean.getName(),finalBean.getAvatarUrl());
                    }
                }
            });
            startAdd(fansView, i);
        }
        // Started even if no view was placed, so the tick and ADD_FANS loops still begin and can
        // fill the screen later.
        mObjectAnimator.start();
    }

    /**
     * Runs once per view when its fade-out reaches zero: removes it from the layout and mFansViews
     * and clears the add flag of every bean with the same fid, making those entries eligible for
     * getAddPos again.
     */
    private FansView.AnimFinishListener getAnimFinishListener() {
        return new FansView.AnimFinishListener() {
            @Override
            public void finishAnim(FansView fansView) {
                removeView(fansView);
                for (FansBean fansBean : mFansBeans) {
                    if (fansBean.getFid() == fansView.getFid()) {
                        fansBean.setAdd(false);
                    }
                }
                mFansViews.remove(fansView);
            }
        };
    }

    private void startAdd(FansView view, int i) {
        // nextInt needs a positive bound, so nothing is placed while the layout is unmeasured
        // (width 0) or smaller than one view box.
        if (getWidth() - rightMargin <= 0 || getHeight() - bottomMargin <= 0) {
            return;
        }
        // Random top-left corner chosen so a box of rightMargin by bottomMargin stays inside the
        // layout.
        int[] point = {mRandom.nextInt(getWidth() - rightMargin), mRandom.nextInt(getHeight() - bottomMargin)};
        boolean canAdd = true;
        // Rejects the spot if its box centre lies closer to an existing view's centre than the box
        // diagonal; checkStartInclude compares against the myX/myY stored below, not the live
        // position.
        for (FansView addedView : mFansViews) {
            if (addedView.checkStartInclude(point[0], point[1], rightMargin, bottomMargin)) {
                canAdd = false;
                break;
            }
        }
        int xc = getWidth() / 2;
        int yc = getHeight() / 2;
        // keep the center area free
        if (xc - ConverUtils.dp2px(50) - rightMargin < point[0] && point[0] < xc + ConverUtils.dp2px(50) &&
                yc - ConverUtils.dp2px(60) - bottomMargin < point[1] && point[1] < yc + ConverUtils.dp2px(60)) {
            // Rejects any corner whose box would overlap the area 50dp either side of the centre
            // horizontally and 60dp vertically; e.g. on a 1080px-wide layout at 3x density with
            // rightMargin 120, corners with 270 < x < 690 are out when y is also in range.
            canAdd = false;
        }
        // One try only: a rejected spot leaves the bean unflagged, so getAddPos can offer it
        // again.
        if (canAdd) {
            view.setX(point[0]);
            view.setY(point[1]);
            view.setDarkMode(darkMode);
            view.setMyX(point[0]);
            view.setMyY(point[1]);
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFansViews.add(view);
            // Flags the bean as shown so getAddPos skips it until finishAnim clears it.
            mFansBeans.get(i).setAdd(true);
            addView(view);
        }
    }

    /**
     * Same placement as startAdd, used for ADD_FANS views, but overlap is tested with checkInclude
     * against each view's current getX/getY, and myX/myY are left unset.
     */
    private void checkAdd(FansView view, int i) {
        if (getWidth() - rightMargin <= 0 || getHeight() - bottomMargin <= 0) {
            return;
        }
        int[] point = {mRandom.nextInt(getWidth() - rightMargin), mRandom.nextInt(getHeight() - bottomMargin)};
        boolean canAdd = true;
        for (FansView addView : mFansViews) {
            if (addView.checkInclude(point[0], point[1], rightMargin, bottomMargin)) {
                canAdd = false;
                break;
            }
        }
        int xc = getWidth() / 2;
        int yc = getHeight() / 2;
        if (xc - ConverUtils.dp2px(50) - rightMargin < point[0] && point[0] < xc + ConverUtils.dp2px(50) &&
                yc - ConverUtils.dp2px(60) - bottomMargin < point[1] && point[1] < yc + ConverUtils.dp2px(60)) {
            canAdd = false;
        }
        if (canAdd) {
            view.setX(point[0]);
            view.setY(point[1]);
            view.setDarkMode(darkMode);
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFansViews.add(view);
            mFansBeans.get(i).setAdd(true);
            addView(view);
        }
    }

    /**
     * Handles messages on the thread that created the view; START_ANIM and ADD_FANS each re-post
     * themselves every 50ms until onDetachedFromWindow clears the queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DRAW_FANS:
                    drawFans();
                    break;
                case START_ANIM:
                    // While paused, the loop keeps polling at 50ms so it continues by itself after
                    // onResumeAnim.
                    if (!canDraw) {
                        sendEmptyMessageDelayed(START_ANIM, 50);
                        return;
                    }
                    for (FansView fv : mFansViews) {
                        // Steps of 0.025 per 50ms tick take 40 ticks (2s) from 0 to 1; capping at
                        // the target makes myAlpha equal it exactly, which is what
                        // FansView.refreshProgress checks before counting wait time.
                        float alpha = fv.getMyAlpha() + 0.025f;
                        float a = 1f;
                        if (DarkThemeUtils.isDark()) {
                            a = 0.8f;
                        }
                        if (alpha > a) {
                            alpha = a;
                        }
                        fv.setMyAlpha(alpha);
                        fv.refreshProgress();
                    }
                    sendEmptyMessageDelayed(START_ANIM, 50);
                    break;
                case ADD_FANS:
                    int pos = getAddPos();
                    // At most one view per message, so with free space and free entries a new fan
                    // can appear every 50ms until 16 are shown.
                    if (mFansViews.size() < MAX_SHOW && pos != -1 && canDraw) {
                        final FansView fansView = new FansView(getContext());
                        fansView.setName(mFansBeans.get(pos).getName());
                        fansView.setUrl(mFansBeans.get(pos).getAvatarUrl());
                        fansView.setFid(mFansBeans.get(pos).getFid());
                        // New views wait 3000 to 7999ms after their fade-in, longer than the first
                        // batch.
                        fansView.setWaitTime(mRandom.nextInt(5000) + 3000);
                        fansView.setAnimFinishListener(getAnimFinishListener());
                        final FansBean bean = mFansBeans.get(pos);
                        fansView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnFanItemListener != null) {
                                    mOnFanItemListener.getFanItem(bean.getId(),bean.getName(),bean.getAvatarUrl());
                                }
                            }
                        });
                        // If checkAdd rejects the spot, the view is dropped and the bean stays
                        // free for a later tick.
                        checkAdd(fansView, pos);
                        sendEmptyMessageDelayed(ADD_FANS, 50);
                    } else {
                        sendEmptyMessageDelayed(ADD_FANS, 50);
                    }
                    break;
            }
        }
    };

    /**
     * Returns the index of an entry not currently shown, or -1 when the list is empty or every
     * entry is shown. Up to 10 random picks come first, which spreads choices across the list;
     * only if all miss is the list scanned from the front.
     */
    private int getAddPos() {
        if (mFansBeans.size() == 0) {
            return -1;
        }
        // try a few random picks first, then fall back to the first free one
        int v = -1;
        for (int i = 0; i < RANDOM_NUM; i++) {
            int p = mRandom.nextInt(mFansBeans.size());
            if (!mFansBeans.get(p).isAdd()) {
                v = p;
                break;
            }
        }
        if (v == -1) {
            for (int i = 0; i < mFansBeans.size(); i++) {
                if (!mFansBeans.get(i).isAdd()) {
                    v = i;
                    break;
                }
            }
        }
        return v;
    }

    public float getMoveRate() {
        return moveRate;
    }

    /**
     * Applies the animated value as both scales of every shown view; views added after the
     * animation ends keep the default scale of 1.
     */
    public void setMoveRate(float moveRate) {
        this.moveRate = moveRate;
        for (FansView fansView : mFansViews) {
            fansView.setScaleX(moveRate);
            fansView.setScaleY(moveRate);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel comes before clearing the queue because Animator.cancel also calls
        // onAnimationEnd, and the messages that posts are removed by the next call.
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
        }
        if (mHandler != null) {
            //消息、消息对应的runnable，消息携带的data和callback都会被清空。
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onPauseAnim() {
        // Both Handler loops check canDraw each tick, so pausing freezes fades and wait counters
        // without dropping views.
        canDraw = false;
    }

    public void onResumeAnim() {
        canDraw = true;
    }

    /**
     * Affects only views placed after this call; views already shown keep their text colour.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    OnFanItemListener mOnFanItemListener;


    public void setOnFanItemListener(OnFanItemListener onFanItemListener) {
        this.mOnFanItemListener = onFanItemListener;
    }

    /**
     * Receives the clicked entry's id, name and avatar URL; the listener is read at click time, so
     * it can be set after views are shown.
     */
    public interface OnFanItemListener{
        void getFanItem(int postId, String fanName, String userUrl);
    }

}
