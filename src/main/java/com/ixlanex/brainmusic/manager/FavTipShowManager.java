/*
 * Shows a favourites reminder bubble on a schedule that depends on the user's status.
 * checkIsShowTip reads the last-shown time, and getUserStatus classifies the user on an IO thread
 * and returns the result on the main thread through a listener. showTip then inflates the bubble,
 * fades it in and plays its animations. init must run first, because checkIsShowTip reads the
 * SharedPreferences that init opens and showTip inflates the ViewStub that init stores.
 * cancelFavTipAnim stops every animation and hides the bubble, and tapping the bubble calls it.
 */
package com.ixlanex.brainmusic.manager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.ixlanex.brainmusic.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

public class FavTipShowManager {
    private View mFavView;
    private ValueAnimator mFavValueAnimator;
    private ViewStub viewStub;
    private LottieAnimationView lottieAnimationView,catLottieAnimationView,heartLottieAnimationView;
    /**
     * Private preferences file and key that hold the epoch milliseconds of the last shown tip; the
     * value is 0 when no tip has been shown.
     */
    private static final String FAV_TIP_FILE = "fav.tip.file";
    private static final String LAST_SHOW_FAV_TIP_SYS_TIME = "last.show.fav.tip.sys.time";

    /**
     * Codes the listener receives: logged in with three or more favourites, logged in with fewer,
     * and not logged in.
     */
    private static final int LOGIN_FAV_3 = 20001;
    private static final int LOGIN_FAV_NO_3 = 20002;
    private static final int UNLOGIN = 20003;
    /**
     * This flag lives only in memory, so the forced first-run show happens once per manager
     * instance, not once per install.
     */
    private boolean isRunFirst = false;
    private SharedPreferences sharedPreferences;

    public void init(ViewStub viewStub) {
        this.viewStub = viewStub;
        sharedPreferences = ContextUtils.getApp().getSharedPreferences(FAV_TIP_FILE, Context.MODE_PRIVATE);
    }

    /**
     * lastSysTime is read before the async query and captured by the lambda. The day spans are int
     * products that fit: 10 days is 864,000,000 ms, below the int maximum, and it is widened to
     * long when subtracted from the current time.
     */
    public void checkIsShowTip(boolean isRunFirst) {
        long lastSysTime = sharedPreferences.getLong(LAST_SHOW_FAV_TIP_SYS_TIME, 0);
        getUserStatus(userStatus -> {
            switch (userStatus) {
                case LOGIN_FAV_3:
                    // Example: a tip shown 9 days ago gives now minus 10 days below lastSysTime,
                    // so nothing shows; at 10 days or more it shows. A stored 0 passes all three
                    // checks.
                    if (System.currentTimeMillis() - 10 * 24 * 60 * 60 * 1000 >= lastSysTime) { //十天
                        showTip();
                    }
                    break;
                case LOGIN_FAV_NO_3:
                    if (System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000 >= lastSysTime) { //三天
                        showTip();
                    }
                    break;
                case UNLOGIN:
                default:
                    // The caller's flag forces one show whatever the stamp says. This applies only
                    // to users who are not logged in or to unknown codes, and only the first time
                    // per instance.
                    if (isRunFirst && !this.isRunFirst) {
                        this.isRunFirst = true;
                        showTip(); //第一次必然展示
                    } else if (System.currentTimeMillis() - 1 * 24 * 60 * 60 * 1000 >= lastSysTime) { //一天
                        showTip();
                    }
                    break;
            }
        });
    }

    /**
     * Everything sits inside the null check, so only the first call per instance inflates and
     * shows the bubble. After cancelFavTipAnim hides it, later calls do nothing.
     */
    private void showTip() {
        if (mFavView == null) {
            mFavView = viewStub.inflate();
            // The cast requires the stub's parent to be a RelativeLayout. The bubble is pinned to
            // the parent's bottom-end corner with a 4 dp right margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFavView.getLayoutParams();
            layoutParams.rightMargin = ConverUtils.dp2px(4);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mFavView.setLayoutParams(layoutParams);
            lottieAnimationView = mFavView.findViewById(R.id.lav);
            catLottieAnimationView = mFavView.findViewById(R.id.lav_cat);
            heartLottieAnimationView = mFavView.findViewById(R.id.lav_like);
            mFavView.setOnClickListener(v -> {
                cancelFavTipAnim();
            });
            Random random = new Random();
            // k is 0 or 1 and picks the variant. 1 gives the short background, 12 dp left text
            // padding, a 12 dp left margin on ll_content and the lav_cat animation. 0 gives the
            // other background, 40 dp padding and the lav animation.
            int k = random.nextInt(2);
            TextView tvTip = mFavView.findViewById(R.id.tv_tip);
            ImageView ivBg = mFavView.findViewById(R.id.v_bg);
            ivBg.setImageResource(k == 1 ? R.mipmap.ic_my_fav_short_tip : R.mipmap.ic_my_fav_tip);
            tvTip.setPadding(ConverUtils.dp2px(k == 1 ? 12 : 40), 0, ConverUtils.dp2px(18), 0);
            tvTip.setText(getRandomFavText());
            if (k == 1) {
                View view = mFavView.findViewById(R.id.ll_content);
                RelativeLayout.LayoutParams cparams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                cparams.leftMargin = ConverUtils.dp2px(12);
                view.setLayoutParams(cparams);
            }


            if (mFavValueAnimator != null) mFavValueAnimator.cancel();
            mFavValueAnimator = ValueAnimator.ofFloat(0, 1.0f);
            mFavValueAnimator.setDuration(200);
            mFavValueAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                mFavView.setAlpha(value);
            });
            mFavValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Lottie playback waits until the 200 ms alpha fade ends. The heart animation
                    // plays with either variant.
                    if (k == 0) {
                        lottieAnimationView.setAnimation("json/anim_fav_bubble_zhua.json");
                        lottieAnimationView.playAnimation();
                    } else {
                        catLottieAnimationView.setAnimation("json/anim_fav_bubble_cat.json");
                        catLottieAnimationView.playAnimation();
                    }
                    heartLottieAnimationView.setAnimation("json/anim_fav_bubble_xin.json");
                    heartLottieAnimationView.playAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mFavValueAnimator.start();
            if (sharedPreferences != null) {
                // commit writes synchronously on the calling thread. The stamp records when the
                // fade starts, so each interval counts from the latest show.
                sharedPreferences.edit().putLong(LAST_SHOW_FAV_TIP_SYS_TIME, System.currentTimeMillis()).commit();
            }
        }
    }

    /**
     * Each reference is null-checked, so this can run before any bubble was inflated. The view is
     * set to GONE, not removed.
     */
    public void cancelFavTipAnim() {
        if (mFavValueAnimator != null) mFavValueAnimator.cancel();
        if (lottieAnimationView != null) lottieAnimationView.cancelAnimation();
        if (catLottieAnimationView != null) catLottieAnimationView.cancelAnimation();
        if (heartLottieAnimationView != null) heartLottieAnimationView.cancelAnimation();
        if (mFavView != null) mFavView.setVisibility(View.GONE);
    }

    private String getRandomFavText() {
        String[] tipArray = new String[]{"添加喜欢，方便下次听", "添加喜欢，下次更好找", "发现宝藏了？添加喜欢",
                "听着还不错，添加喜欢", "好听的声音记得收藏哦", "遇到钟意的声音就收藏", "收藏一下，避免错过哦",
                "添加喜欢是个好习惯哟"};
        Random random = new Random();
        // nextInt(8) returns 0 to 7, which matches the eight entries; the bound must change
        // whenever the array does.
        int k = random.nextInt(8);
        return tipArray[k];
    }

    /**
     * The emitter yields 0 when the favourites query is empty or the user is not logged in, and
     * otherwise the favourite count. The query runs on the IO scheduler, and the result arrives on
     * the main thread.
     */
    private void getUserStatus(UserStatusListener userStatusListener) {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            List<FavouriteBean> favouriteBeans = FavouriteRepository.getInstance().queryAllByIndex();
            if (CommonUtils.isEmpty(favouriteBeans) || !UserInfoRepository.instance().isLogin()) {
                emitter.onNext(0);
            } else {
                emitter.onNext(favouriteBeans.size());
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer favNum) {
                // Login is checked again on the main thread, so a logged-in user with an emitted 0
                // maps to LOGIN_FAV_NO_3; a count of 3 or more maps to LOGIN_FAV_3.
                if (UserInfoRepository.instance().isLogin()) {
                    if (userStatusListener != null) {
                        userStatusListener.userStatus(favNum >= 3 ? LOGIN_FAV_3 : LOGIN_FAV_NO_3);
                    }
                } else {
                    if (userStatusListener != null) {
                        userStatusListener.userStatus(UNLOGIN);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed. The listener is never called, so no tip shows.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private interface UserStatusListener {
        void userStatus(int userStatus);
    }
}
