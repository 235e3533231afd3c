/*
 * Animates a row of noise icons and recolours a background panel whenever the set of three active
 * noises changes. noiseChange compares the old and new arrays by id and status, keeps the new
 * array in mGlobleNoiseInfos, and posts work to the main thread. When exactly one noise was
 * swapped in, it runs a slide animation; when only play states changed, it toggles play/pause;
 * otherwise it rebinds every slot. Each slide variant brings the new noise in through a spare
 * fourth view, shifts bindings left when the slide ends and then calls updateAll. A circular
 * reveal then paints the panel in the colour from NoiseStatus.comColor, waiting for the slide when
 * a noise was added or started playing.
 */
package com.fenroren.sleeplist.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.sleeplist.bean.NoiseInfo;
import com.fenroren.sleeplist.utils.NoiseStatus;
import com.fenroren.sleeplist.view.NoiseIconView;

public class NoiseSortListener implements NoiseStatus.NoiseListener {
    /**
     * Indices 0 to 2 are the visible slots, in order. Index 3 is a spare view that carries the
     * incoming noise during the slides, so the array needs at least four views.
     */
    private NoiseIconView mNoiseIconViews[];
    private Context mContext;
    /**
     * mPlane is the base background and mDymicPlane the overlay revealed over it. Both backgrounds
     * must be GradientDrawable, because the reveal callbacks cast them.
     */
    private View mPlane;
    private View mDymicPlane;
    //记载三个数据源
    private NoiseInfo mGlobleNoiseInfos[];

    /**
     * Every view change made by noiseChange is posted here, and posted runnables run in posting
     * order, so a change's slot animation is always started before its background reveal.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Only passed on to NoiseStatus.comColor to choose the panel colour.
     */
    private boolean isDark;

    public NoiseSortListener(Context context, NoiseIconView mNoiseIconViews[], View plane, View dymicPlane, boolean isDark) {
        this.mNoiseIconViews = mNoiseIconViews;
        this.mContext = context;
        this.mPlane = plane;
        this.mDymicPlane = dymicPlane;
        this.isDark = isDark;
    }

    /**
     * Reveals planeDymic in the new colour, then gives plane the same colour. Nothing happens
     * below API 21, so older devices keep the old colour on both views.
     */
    private void animationCircularReveal(View plane, View planeDymic, int color, boolean isDelay) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int width = plane.getWidth();
            // The circle grows from the bottom-left corner, or from the bottom-right corner when
            // delayed. For example, with a 300×120 panel, the delayed reveal starts at (300,120)
            // and grows to radius 300.
            int cx = 0;
            if (isDelay) {
                cx = width;
            }
            int cy = plane.getHeight();
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(planeDymic, cx, cy, 0, width);
            // The 600 ms delay equals the 600 ms slot slide, so a reveal posted after a slide
            // begins once the icons have finished moving.
            if (isDelay)
                anim.setStartDelay(600L);
            anim.setDuration(600L);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    ((GradientDrawable) planeDymic.getBackground()).setColor(color);
                    planeDymic.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    ((GradientDrawable) plane.getBackground()).setColor(color);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            anim.start();
        }
    }

    /**
     * Handles the case where the old third slot's noise is gone: only the spare view moves,
     * sliding from its own place 64dp to the left while fading in, and ends with the new noise
     * bound into slot 2.
     */
    private void animationNo3Exit(String img, String name, int id, boolean isPlay, NoiseInfo[] mNoiseInfos) {
        final int f_id = id;
        final String f_img = img;
        final String f_name = name;
        Animation animationNo3View = new TranslateAnimation(0, -ConverUtils.dp2px(64), 0, 0);// 位移
        animationNo3View.setDuration(600);

        Animation animationFadein = new AlphaAnimation(0.2f, 1.0f);
        animationFadein.setDuration(600);

        // AnimationSet(false) lets the slide and the fade keep their own interpolators. Both run
        // for the same 600 ms.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animationNo3View);
        animationSet.addAnimation(animationFadein);

        // The new noise is bound into the spare view before it starts, so the incoming icon shows
        // the right content from the first frame.
        mNoiseIconViews[3].bindView(mContext, img, name, id, isPlay);
        mNoiseIconViews[3].startAnimation(animationSet);

        animationNo3View.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The leaving slot is hidden as soon as the spare starts to move in over it.
                mNoiseIconViews[2].setVisibility(View.INVISIBLE);
                mNoiseIconViews[3].setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The play state is read again from mGlobleNoiseInfos because a later noiseChange
                // may replace that array during the 600 ms. If the id is listed more than once,
                // the last match wins; if it is not found, the state is false.
                boolean isPlayNo2 = false;
                for (NoiseInfo noise : mGlobleNoiseInfos) {
                    if (noise.getId() == f_id) {
                        isPlayNo2 = (noise.getStatus() == 1);
                    }
                }
                mNoiseIconViews[2].bindView(mContext, f_img, f_name, f_id, isPlayNo2);
                mNoiseIconViews[2].setVisibility(View.VISIBLE);
                // The spare goes back to GONE and loses its animation, so it is hidden and reset
                // for the next slide.
                mNoiseIconViews[3].setVisibility(View.GONE);

                mNoiseIconViews[3].clearAnimation();

                // Rebinding slots 0 to 2 from the latest array corrects anything that changed
                // while the slide was running.
                updateAll();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Handles the case where the middle slot's noise is gone. Slot 2 slides 64dp left without
     * fading, while the spare slides and fades in behind it; the bindings then shift so slot 1
     * shows what slot 2 held.
     */
    private void animationNo2Exit(String img, String name, int id, boolean isPlay, NoiseInfo[] mNoiseInfos) {
        final int f_id = id;
        final String f_img = img;
        final String f_name = name;

        // 同一个位移动画同时用于第2、3个图标
        Animation animationNo2View = new TranslateAnimation(0, -ConverUtils.dp2px(64), 0, 0);// 位移
        animationNo2View.setDuration(600);

        Animation animationFadein = new AlphaAnimation(0.2f, 1.0f);
        animationFadein.setDuration(600);


        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animationNo2View);
        animationSet.addAnimation(animationFadein);

        mNoiseIconViews[3].bindView(mContext, img, name, id, isPlay);

        mNoiseIconViews[2].startAnimation(animationNo2View);
        mNoiseIconViews[3].startAnimation(animationSet);


        // The listener sits on the fade, which is a child of the set on the spare view, so its
        // start and end follow that view's animation.
        animationFadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mNoiseIconViews[3].setVisibility(View.VISIBLE);
                // Slot 1 holds the removed noise, so it is hidden while the others move.
                mNoiseIconViews[1].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                boolean isPlayNo2 = false;
                for (NoiseInfo noise : mGlobleNoiseInfos) {
                    if (noise.getId() == f_id) {
                        isPlayNo2 = (noise.getStatus() == 1);
                    }
                }


                // Slot 1 copies slot 2's current binding before slot 2 is overwritten with the new
                // noise. With this order, when clearAnimation snaps the views back to their layout
                // positions, each position shows the content that slid into it.
                mNoiseIconViews[1].bindView(mContext, mNoiseIconViews[2].getmUrl(),
                        mNoiseIconViews[2].getmNamestr(),
                        mNoiseIconViews[2].getmNoiseId(),
                        mNoiseIconViews[2].isPlay());

                mNoiseIconViews[1].setVisibility(View.VISIBLE);

                mNoiseIconViews[2].bindView(mContext, f_img, f_name, f_id, isPlayNo2);

                mNoiseIconViews[3].setVisibility(View.GONE);
                mNoiseIconViews[2].clearAnimation();
                mNoiseIconViews[3].clearAnimation();
                updateAll();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Handles the case where the first slot's noise is gone. Slots 1 and 2 and the spare all slide
     * 64dp left; when the slide ends, the contents shift 1→0, 2→1 and new→2.
     */
    private void animationNo1Exit(String img, String name, int id, boolean isPlay, NoiseInfo[] mNoiseInfos) {
        final int f_id = id;
        final String f_img = img;
        final String f_name = name;
        final boolean f_isPlay = isPlay;

        // 同一个位移动画同时用于第1、2、3个图标
        Animation animationMove = new TranslateAnimation(0, -ConverUtils.dp2px(64), 0, 0);// 位移
        animationMove.setDuration(600);

        Animation animationFadein = new AlphaAnimation(0.2f, 1.0f);
        animationFadein.setDuration(600);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animationMove);
        animationSet.addAnimation(animationFadein);


        // One Animation instance drives both views, so slots 1 and 2 move in lockstep.
        mNoiseIconViews[1].startAnimation(animationMove);
        mNoiseIconViews[2].startAnimation(animationMove);
        mNoiseIconViews[3].startAnimation(animationSet);


        animationFadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Here the spare is bound only once the fade starts, using the play state captured
                // when the change was posted.
                mNoiseIconViews[3].bindView(mContext, f_img, f_name, f_id, f_isPlay);
                mNoiseIconViews[3].setVisibility(View.VISIBLE);

                mNoiseIconViews[0].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                boolean isPlayNo3 = false;
                for (NoiseInfo noise : mGlobleNoiseInfos) {
                    if (noise.getId() == f_id) {
                        isPlayNo3 = (noise.getStatus() == 1);
                    }
                }

                mNoiseIconViews[3].setVisibility(View.GONE);

                // The shift runs from left to right: slot 0 copies slot 1 before slot 1 copies
                // slot 2, and slot 2 gets the new noise last. Reversing the order would spread the
                // new noise across every slot.
                mNoiseIconViews[0].bindView(mContext, mNoiseIconViews[1].getmUrl(),
                        mNoiseIconViews[1].getmNamestr(),
                        mNoiseIconViews[1].getmNoiseId(),
                        mNoiseIconViews[1].isPlay()
                );
                mNoiseIconViews[0].setVisibility(View.VISIBLE);

                mNoiseIconViews[1].bindView(mContext, mNoiseIconViews[2].getmUrl(),
                        mNoiseIconViews[2].getmNamestr(),
                        mNoiseIconViews[2].getmNoiseId(),
                        mNoiseIconViews[2].isPlay());

                mNoiseIconViews[2].bindView(mContext, f_img, f_name, f_id, isPlayNo3);


                mNoiseIconViews[1].clearAnimation();
                mNoiseIconViews[2].clearAnimation();
                mNoiseIconViews[3].clearAnimation();

                updateAll();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Binds each of the first three slots to the same index of mGlobleNoiseInfos, treating status
     * 1 as playing. The array must already be set and hold at least three entries.
     */
    private void updateAll() {
        for (int i = 0; i < 3; i++) {
            mNoiseIconViews[i].bindView(mContext, mGlobleNoiseInfos[i].getImg(),
                    mGlobleNoiseInfos[i].getName(),
                    mGlobleNoiseInfos[i].getId(),
                    mGlobleNoiseInfos[i].getStatus() == 1);
        }
    }

    /**
     * Both arrays must hold at least three entries, since only indices 0 to 2 are compared. infos
     * is the previous state and noiseInfo the new one; isPlay is not read.
     */
    @Override
    public void noiseChange(boolean isPlay, NoiseInfo infos[], NoiseInfo[] noiseInfo) {
        // The new array is stored before anything is posted, so the runnables and the animation
        // end callbacks all read the newest list.
        mGlobleNoiseInfos = noiseInfo;

        int mNoiseCount = 0;
        int index = 0;
        //是否有新增的noise
        for (int i = 0; i < 3; i++) {
            int changeCom = noiseInfo[i].getId();
            boolean isFind1 = false;
            for (int j = 0; j < 3; j++) {
                int changeCom1 = infos[j].getId();
                if (changeCom == changeCom1) {
                    isFind1 = true;
                }
            }
            if (!isFind1) {
                mNoiseCount++;
                index = i;
            }
        }


        // 是否有播放状态改变
        boolean isChange = false;
        boolean isChangeContainPlay = false;
        int index1 = 0;
        // For each old id still present in the new list, the status NoiseStatus.statusByNoiseId
        // reports for the old array is compared with the new one. A change to status 1 is also
        // flagged separately. index1 ends at the last old position whose id vanished, or stays 0
        // if none did.
        for (int i = 0; i < 3; i++) {
            int aa = infos[i].getId();
            boolean isFind = false;
            int bb = 0;
            for (int j = 0; j < 3; j++) {
                if (aa == noiseInfo[j].getId()) {
                    isFind = true;
                    bb = j;
                }
            }
            if (isFind) {
                // 检测播放状态
                int stuo = NoiseStatus.statusByNoiseId(infos, aa);
                int stuo2 = noiseInfo[bb].getStatus();
                if (stuo != stuo2) {
                    isChange = true;
                    if (1 == stuo2) {
                        isChangeContainPlay = true;
                    }
                }

            } else {
                index1 = i;
            }
        }

        //检测更改类型
        if (mNoiseCount == 1 && !isChange) {
            //新增
            final String f_img = noiseInfo[index].getImg();
            final String f_name = noiseInfo[index].getName();
            final boolean f_isPlay = noiseInfo[index].getStatus() == 1;
            final int f_id = noiseInfo[index].getId();
            final NoiseInfo mNoiseInfo[] = noiseInfo;


            // Example: old ids [A,B,C] and new ids [B,C,D] with unchanged statuses. D is new, so
            // mNoiseCount is 1 and index is 2. A vanished, so index1 is 0, and animationNo1Exit
            // brings in D.
            if (index1 == 0)
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        animationNo1Exit(f_img, f_name, f_id, f_isPlay, mNoiseInfo);
                    }
                });
            else if (1 == index1) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        animationNo2Exit(f_img, f_name, f_id, f_isPlay, mNoiseInfo);
                    }
                });
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        animationNo3Exit(f_img, f_name, f_id, f_isPlay, mNoiseInfo);
                    }
                });
            }

        } else if (mNoiseCount == 0 && isChange) {
            //更改播放状态
            final NoiseInfo mNoiseInfo[] = noiseInfo;
            // No id changed, only statuses: each slot is played or paused in place according to
            // its new status, with no slide.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (int j = 0; j < 3; j++) {
                        int aa2 = mNoiseInfo[j].getId();
                        int stuo2 = NoiseStatus.statusByNoiseId(mNoiseInfo, aa2);

                        // 播放/暂停
                        if (1 == stuo2) {
                            mNoiseIconViews[j].play();
                        } else {
                            mNoiseIconViews[j].pause();
                        }
                    }
                }
            });

        } else {
            //更新全部状态
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Any other mix, such as two new ids or a new id together with a status
                    // change, rebinds all slots without animation.
                    updateAll();
                }
            });
        }


        //background color

        final int color = NoiseStatus.comColor(noiseInfo, isDark);
        // The reveal waits for the slide when a noise was added or some status turned to 1.
        // Otherwise it starts immediately. For example, pausing the only playing noise gives
        // mNoiseCount 0 and no play flag, so the reveal runs at once.
        if (mNoiseCount > 0 || isChangeContainPlay) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    animationCircularReveal(mPlane, mDymicPlane, color, true);
                }
            });
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    animationCircularReveal(mPlane, mDymicPlane, color, false);
                }
            });
        }
    }
}
