/*
 * Drives the baby zen-mode screen through the ZenModeAView interface: it toggles play and pause,
 * moves the screen into and out of an immersive state, runs a cancellable countdown, and loads the
 * scene list page by page. A single Handler works as an idle timer: most user actions clear it and
 * post message 1 with a 5000 ms delay, and when it fires the screen goes immersive. The
 * babyCountDown timer is shared with the immersion methods, which read its isCountDown flag to
 * decide whether to move or scale the time view. Two dialog fragments are found by fixed tags, so
 * each is shown at most once and can be updated or dismissed later.
 */
package com.zenvitor.xinchao.zenmode.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.TimeUtils;
import com.zenvitor.xinchao.zenmode.api.ZenApi;
import com.zenvitor.xinchao.zenmode.bean.BabyZenSceneInfo;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;
import com.zenvitor.xinchao.zenmode.dialog.SelectBabySceneFragment;
import com.zenvitor.xinchao.zenmode.dialog.SetBabyCountDownDialogFragment;
import com.zenvitor.xinchao.zenmode.utils.ZenFileUtils;
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeAView;
import com.zenvitor.xinchao.zenmode.zeninterface.ZenModeBaseViewPresenter;
import com.priteza.fenroren.library.utils.CountDownTimer2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZenModeBabyPresenter extends ZenModeBaseViewPresenter {

    /**
     * HTML character references; changePlayStatus compares the view's play-status text against
     * PLAY_STR after Html.fromHtml decodes it, so this must match what setPlayStatus renders.
     */
    public static final String PLAY_STR = "&#xe637;";
    public static final String PAUSE_STR = "&#xe64f;";
    /**
     * Fragment tags used both to show the dialogs and to find them again, which is how duplicates
     * are blocked and how the open countdown dialog is updated on each tick.
     */
    public static final String STR_SELECT_BABY_SCENE = "select.baby.scene";
    public static final String STR_SET_BABY_COUNTDOWN_TIME = "set.baby.countdown.time";
    /**
     * Bundle key telling the countdown dialog whether a countdown is running when it opens.
     */
    private static final String IS_SWITCH_COMPAT_OPEN = "is.switch.compat.open";

    private ZenModeAView mZenModeAView;
    private Handler mGoInImmerseHandler;
    /**
     * Index into mZenModeItems of the shown scene; a reload keeps the old value when no item
     * matches the requested id.
     */
    private int mSelectPos = 0;
    /**
     * Set by the task posted in calcBottomLayoutMargin, so it reads 0 until that task has run.
     */
    private int mCountDownViewRightMargin;
    private List<ZenModeItem> mZenModeItems = new ArrayList<>();
    /**
     * Collects items across the paged requests in getBabySceneData and is copied into
     * mZenModeItems only when an empty page arrives, so a partial load never replaces the visible
     * list.
     */
    private List<ZenModeItem> mTempZenModeItems = new ArrayList<>();
    private SPHelper spHelper;

    public ZenModeBabyPresenter(ZenModeAView zenModeAView, int referer) {
        mZenModeAView = zenModeAView;
        ZenFileUtils.initFilePath(ContextUtils.getApp(), "zen_baby");
        spHelper = new SPHelper("zen_mode_baby");
        // Any message, whatever its what value, makes the screen go immersive; callers post
        // message 1 delayed by 5000 ms as an idle timeout.
        mGoInImmerseHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ZenModeBabyPresenter.this.goInImmerse(true);
            }
        };

        mZenModeAView.startGuideViewAnim();
    }

    /**
     * Same view changes as change2Pause, but the idle timer is left as it is, so a pending
     * immersion still fires and no new one is scheduled.
     */
    public void chang2Pause() {
        mZenModeAView.setPlayStatus(PAUSE_STR);
        mZenModeAView.setContentCoverStatus(View.VISIBLE);
        mZenModeAView.pause();
    }

    public void change2Pause() {
        mZenModeAView.setPlayStatus(PAUSE_STR);
        mZenModeAView.setContentCoverStatus(View.VISIBLE);
        mZenModeAView.pause();
        // Clearing before posting keeps exactly one pending immersion, due 5000 ms after this
        // action.
        mGoInImmerseHandler.removeCallbacksAndMessages(null);
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000);
    }

    public void changePlayStatus() {
        // When getPlayGroupAlpha returns View.INVISIBLE the toggle does nothing.
        if (mZenModeAView.getPlayGroupAlpha() == View.INVISIBLE) {
            return;
        }

        // If the shown status equals the decoded play entity the player pauses; any other text
        // leads to play with resume.
        if (Html.fromHtml(PLAY_STR).toString().contentEquals(mZenModeAView.getPlayStatus())) {
            change2Pause();
        } else {
            change2Play(true);
        }
    }

    public void goScene(int id) {
        // Starts at page 0; the scene with this id is selected only after every page has loaded.
        getBabySceneData(id, 0);
        // Starts the idle timer so the screen turns immersive 5000 ms later.
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000);
    }

    public void calcBottomLayoutMargin(View viewLeft, View viewCenter, View viewRight) {
        // Posted so the widths are read after layout, since getWidth returns 0 before the views
        // are measured.
        viewCenter.post(() -> {
            int centerWidth = viewCenter.getWidth();
            int leftWidth = viewLeft.getWidth();
            int rightWidth = viewRight.getWidth();

            RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) viewLeft.getLayoutParams();
            // Puts the left view 50 dp outside the left edge of the centred view; with a 1080 px
            // screen, a 200 px centre, a 100 px left view and dp2px(50) giving 150, the margin is
            // 540 - 100 - 100 - 150 = 190.
            paramsLeft.leftMargin = (int) (ScreenUtils.getScreenWidth() / 2f - centerWidth * 1f / 2 - leftWidth - ConverUtils.dp2px(50f));
            viewLeft.setLayoutParams(paramsLeft);

            RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) viewRight.getLayoutParams();
            // Same calculation for the right view; the result is also kept for
            // getCountDownViewRightMargin.
            paramsRight.rightMargin = mCountDownViewRightMargin = (int) (ScreenUtils.getScreenWidth() / 2f - centerWidth * 1f / 2 - rightWidth - ConverUtils.dp2px(50f));
            viewRight.setLayoutParams(paramsRight);
        });
    }

    public int getCountDownViewRightMargin() {
        return mCountDownViewRightMargin;
    }

    public void buriedZenReferer(int referer) {
        // Only referer 1 records an entry event; any other value records nothing.
        if (referer == 1) {
            buriedPoint("enter_zen_mode", "referer", "禅定时刻列表页");
        }
    }

    public void release() {
        // Stops the current countdown and drops any pending immersion, so neither touches the view
        // after release.
        babyCountDown.cancel();
        mGoInImmerseHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Dismisses whichever of the two dialogs is attached, each found by its tag; a dialog that is
     * not attached is skipped.
     */
    public void dismissAllDialog() {
        Fragment fragment;
        if ((fragment = mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SET_BABY_COUNTDOWN_TIME)) != null) {
            ((SetBabyCountDownDialogFragment) fragment).dismiss();
        }

        if ((fragment = mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SELECT_BABY_SCENE)) != null) {
            ((SelectBabySceneFragment) fragment).dismiss();
        }
    }

    public void change2Play(boolean needResume) {
        mZenModeAView.setPlayStatus(PLAY_STR);
        mZenModeAView.setContentCoverStatus(View.GONE);
        // With needResume false only the icon and the cover change, and playback is not started.
        if (needResume)
            mZenModeAView.play();
        mGoInImmerseHandler.removeCallbacksAndMessages(null);
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000);
    }

    public void changeImmerseStatus() {
        // Immerse status 30011 leads out of immersion; any other value leads into it.
        if (mZenModeAView.getImmerseStatus() == 30011) {
            goOutImmerse(true);
        } else {
            goInImmerse(true);
        }
    }

    /**
     * With isMoveView false the time view is always scaled small; with true it moves right while a
     * countdown runs and is scaled otherwise. The idle timer is cancelled and nothing new is
     * scheduled.
     */
    private void goInImmerse(boolean isMoveView) {
        mGoInImmerseHandler.removeCallbacksAndMessages(null);
        mZenModeAView.goInImmerse();
        if (!isMoveView) {
            mZenModeAView.scaleTimeView2Small();
        } else {
            if (babyCountDown.isCountDown()) {
                mZenModeAView.moveTimeView2Right();
            } else {
                mZenModeAView.scaleTimeView2Small();
            }
        }
    }

    /**
     * Reverse of goInImmerse; it also restarts the 5000 ms idle timer, so the screen goes back to
     * immersion if left alone.
     */
    public void goOutImmerse(Boolean isMoveView) {
        mZenModeAView.goOutImmerse();
        mGoInImmerseHandler.removeCallbacksAndMessages(null);
        mGoInImmerseHandler.sendEmptyMessageDelayed(1, 5000);
        if (!isMoveView) {
            mZenModeAView.scaleTimeView2Big();
        } else {
            if (babyCountDown.isCountDown()) {
                mZenModeAView.moveTimeView2Left();
            } else {
                mZenModeAView.scaleTimeView2Big();
            }
        }
    }

    public void doSthWhenShowVolumeDialog() {
        if (mZenModeAView.getPlayGroupAlpha() == View.INVISIBLE) {
            return;
        }

        goInImmerse(true);
        buriedZenThemeFeature("音频");
    }

    public void showSceneDialog() {
        // The tag lookup stops a second scene dialog from opening while one is attached.
        if (mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SELECT_BABY_SCENE) == null) {
            goInImmerse(true);
            SelectBabySceneFragment fragment = new SelectBabySceneFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("current.pos", mSelectPos);
            // The dialog gets the whole list as JSON plus the current index, and reports a
            // selection as an index into that same list.
            arguments.putString("scenes.data", JsonUtils.toJsonStr(mZenModeItems));
            fragment.setArguments(arguments);
            fragment.setOnSelectItemListener(pos -> {
                // Picking the scene already selected does nothing.
                if (mSelectPos != pos) {
                    mSelectPos = pos;
                    mZenModeAView.selectScene(mZenModeItems.get(pos));
                }
            });
            fragment.show(mZenModeAView.getZenSupportFragmentManager(), STR_SELECT_BABY_SCENE);
            // Closing the dialog leaves immersion and restarts the idle timer.
            fragment.setOnDismissListener(dialog -> goOutImmerse(true));
        }
    }

    public void showSetCountDownDialog(String color) {
        if (mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SET_BABY_COUNTDOWN_TIME) == null) {
            // Passing false makes goInImmerse scale the time view small rather than move it,
            // whatever the countdown state.
            goInImmerse(false);
            SetBabyCountDownDialogFragment fragment = new SetBabyCountDownDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(IS_SWITCH_COMPAT_OPEN, babyCountDown.isCountDown());
            arguments.putString("count.down.color", color);
            fragment.setArguments(arguments);
            fragment.setSelectTimeListener(new SetBabyCountDownDialogFragment.SelectTimeListener() {
                @Override
                public void selectTime(int time) {
                    startCountDown(time);
                }

                @Override
                public void cancelCountDown() {
                    babyCountDown.cancel();
                    // Apart from this call the flag is reset only in onFinish, so it is cleared
                    // here to make later immersion toggles scale the time view instead of moving
                    // it.
                    babyCountDown.setCountDown(false);
                    mZenModeAView.setCountDownText("");
                    mZenModeAView.setCountDownProgress(0);
                }
            });
            fragment.setOnDismissListener(dialog -> {
                // On dismiss the time view moves left, then goOutImmerse(false) scales it big.
                mZenModeAView.moveTimeView2Left();
                goOutImmerse(false);
            });
            fragment.show(mZenModeAView.getZenSupportFragmentManager(), STR_SET_BABY_COUNTDOWN_TIME);
        }
    }

    /**
     * Starts as a one-second timer that is never started, so calls to isCountDown, pause and
     * cancel have an object whose flag is false before the first countdown; startCountDown
     * replaces it.
     */
    private BabyCountDown babyCountDown = new BabyCountDown(1000, 1000);

    /**
     * countDownTime is in seconds; the 1000L factor makes the product a long so large values do
     * not overflow int. Progress 1 and the full time are shown at once, before the first tick.
     */
    private void startCountDown(int countDownTime) {
        mZenModeAView.setCountDownProgress(1);
        mZenModeAView.setCountDownText(TimeUtils.getTimeString(countDownTime * 1000L));
        // The old timer is cancelled before it is replaced, otherwise it would keep ticking and
        // overwrite the view.
        babyCountDown.cancel();
        babyCountDown = new BabyCountDown(countDownTime * 1000L, 1000L);
        babyCountDown.start();
    }

    public class BabyCountDown extends CountDownTimer2 {

        /**
         * Total length, kept to compute the progress fraction in onTick.
         */
        private long millisInFuture;
        /**
         * Set true on every tick and false in onFinish or through setCountDown; the immersion and
         * resume methods read it.
         */
        private boolean isCountDown = false;

        public BabyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
        }

        public boolean isCountDown() {
            return isCountDown;
        }

        public void setCountDown(boolean countDown) {
            isCountDown = countDown;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isCountDown = true;
            mZenModeAView.setCountDownText(TimeUtils.getTimeString(millisUntilFinished));
            // Remaining time over total time: a 300-second countdown with 150000 ms left gives
            // 0.5.
            mZenModeAView.setCountDownProgress(millisUntilFinished * 1f / millisInFuture);
            Fragment fragment = mZenModeAView.getZenSupportFragmentManager().findFragmentByTag(STR_SET_BABY_COUNTDOWN_TIME);
            // If the countdown dialog is open, it gets the remaining whole seconds, so 150000 ms
            // becomes 150.
            if (fragment != null) {
                ((SetBabyCountDownDialogFragment) fragment).setCurrentTime((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Resets progress and text to the same empty state that cancelCountDown sets.
            isCountDown = false;
            mZenModeAView.countDownFinish();
            mZenModeAView.setCountDownProgress(0);
            mZenModeAView.setCountDownText("");
        }

    }

    public void resumeBabyCountDown() {
        // Only a countdown that has ticked and not finished is resumed; pausing is unconditional.
        if (babyCountDown.isCountDown) {
            babyCountDown.resume();
        }
    }

    public void pauseBabyCountDown() {
        babyCountDown.pause();
    }

    // ------------------------------Data Source------------------------------

    public void getBabySceneData(int setSelectId, int page) {
        CoHttp.api(ZenApi.class)
                .getBabyZenModeList(page)
                .call(mZenModeAView.getCoLifeCycle(), new CoCallBack<BabyZenSceneInfo>() {
                    @Override
                    public void onSuccess(BabyZenSceneInfo babyZenSceneInfo) {
                        // An empty page ends the paging, and the collected items become the scene
                        // list.
                        if (ListUtils.isEmpty(babyZenSceneInfo.getAnimations())) {
                            mZenModeItems.clear();
                            mZenModeItems.addAll(mTempZenModeItems);

                            // Cleared so the next load starts from an empty buffer.
                            mTempZenModeItems.clear();
                            if (mZenModeItems.size() > 0) {
                                // 默认的选中ID
                                for (int i = 0; i < mZenModeItems.size(); i++) {
                                    if (mZenModeItems.get(i).getId() == setSelectId) {
                                        mSelectPos = i;
                                        break;
                                    }
                                }
                                // When no id matches, mSelectPos keeps its previous value.
                                mZenModeAView.selectScene(mZenModeItems.get(mSelectPos));
                            } else {
                                // With no scenes at all the view is told loading has finished, and
                                // nothing is selected.
                                mZenModeAView.finishLoadScene();
                            }
                        } else {
                            mTempZenModeItems.addAll(babyZenSceneInfo.getAnimations());
                            // A non-empty page triggers a request for the next page, so N filled
                            // pages plus the final empty one take N+1 requests.
                            getBabySceneData(setSelectId, page + 1);
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        // A failed page drops everything collected in this load; mZenModeItems
                        // keeps the previous list.
                        mTempZenModeItems.clear();
                        mZenModeAView.finishLoadScene();
                    }

                    @Override
                    public void onCache(BabyZenSceneInfo value) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void saveSelectSceneData(String name, long id) {
        // Name and id are written to the zen_mode_baby preferences opened in the constructor.
        spHelper.putStringCommit("zen_mode_baby_select_name", name);
        spHelper.putLongCommit("zen_mode_baby_scene_id", id);
    }

    // ------------------------------Buried Point------------------------------

    public void buriedUseZenTheme(int sceneTime, String sceneName) {
        // A null or empty scene name records nothing; otherwise four fields go to the same
        // exit_baby_zen_mode event.
        if (!TextUtils.isEmpty(sceneName)) {
            if (TextUtils.isEmpty(sceneName)) {
                return;
            }

            buriedPoint("exit_baby_zen_mode", "theme", sceneName);
            buriedPoint("exit_baby_zen_mode", "time_slot", getUseTimeDuring());
            buriedPoint("exit_baby_zen_mode", "is_vip",
                    UserInfoRepository.instance().isVip() ? "是" : "否");
            buriedPoint("exit_baby_zen_mode", "duration", String.valueOf(sceneTime));
        }
    }

    private String getUseTimeDuring() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Builds the current clock hour as a range, with hours below 10 padded: hour 7 gives
        // 07:00-07:59, and hour 10 gives 10:00-10:59.
        return ((currentHour > 9 ? currentHour : "0" + currentHour) + ":00") +
                "-" +
                ((currentHour > 9 ? currentHour : "0" + currentHour) + ":59");
    }
}
