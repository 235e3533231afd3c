/*
 * Runs a timed sequence of sleep-preparation items read as JSON from the launching intent. After
 * the opening countdown animation, each next() call moves the shared stage index forward, closes
 * the previous item's time, opens the current one, plays a cue, updates the button label and
 * description, and starts a timer for that item's minutes. When the timer runs out it calls next()
 * again. Once stage passes the last item, every item gets a duration and the list is passed as
 * JSON to NewSleepRunActivity before this screen finishes.
 */
package com.ixlanex.brainmusic.presenter.breathe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.utils.TimeUtils;
import com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity;
import com.ixlanex.brainmusic.ui.dialog.SleepPrepareIntroDialog;

public class SleepPreparePresenter extends BasePreparePresenter {
    /**
     * Index into both items and list; -1 means no item has started, so the first next() call lands
     * on 0.
     */
    private int stage = -1;

    public SleepPreparePresenter(Intent intent, BreatheSleepPrepareView breatheSleepPrepareView) {
        super(breatheSleepPrepareView);
        breatheSleepPrepareView.setBackIconText("&#xe6bf;");
        breatheSleepPrepareView.setBackIconTextViewAlpha(0.3f);
        breatheSleepPrepareView.setTitleText("");
        breatheSleepPrepareView.setSetIconText("&#xe61e;");
        breatheSleepPrepareView.setSetIconTextViewAlpha(0.3f);
        // Parsed before initList() and before the countdown starts, because next() and doSet()
        // index into items.
        items = JSON.parseArray(intent.getStringExtra("sleep.prepare.ids"), SleepPrepareItem.class);
        initList();
        breatheSleepPrepareView.setTipText("正在准备，请放松\n将注意力集中在呼吸上");
        showCountDownViews(breatheSleepPrepareView.getStartNumIconTextView(),breatheSleepPrepareView.getTipTextView());
    }

    @Override
    public void doSet() {
        SleepPrepareIntroDialog dialog=new SleepPrepareIntroDialog();
        Bundle bundle=new Bundle();
        // The dialog shows the icon, title and description of the entry in list at the current
        // stage.
        bundle.putString("arg.url",list.get(stage).getPrepare_icon());
        bundle.putString("arg.name",list.get(stage).getPrepare_title());
        bundle.putString("arg.desc",list.get(stage).getPrepare_desc());
        dialog.setArguments(bundle);
        dialog.show(mBreatheSleepPrepareView.getAFragmentManager(),"SLEEP_PREPARE");
    }

    @Override
    public void next() {
        super.next();
        stage++;
        // With 3 items, the fourth call makes stage 3, which is >= 3, so the run ends here without
        // touching items.get(3).
        if (stage >= items.size()){
            startSleepRun();
            return;
        }
        if (stage > 0) {
            // The previous item ends at the moment the current one starts.
            items.get(stage - 1).setEndTime(System.currentTimeMillis());
        }
        items.get(stage).setStartTime(System.currentTimeMillis());

        playAssetsMusic("sleep_prepare_next_step.mp3");
        // On the last item the button reads "end early", since moving on from it finishes the
        // whole run.
        mBreatheSleepPrepareView.setNextText(stage == items.size() - 1 ? "提前结束" : "进入下一项");
        mBreatheSleepPrepareView.setContentTipText(list.get(stage).getPrepare_desc());

        // The 1000L makes the arithmetic long rather than int; a setting time of 5 gives 5*60*1000
        // + 1000 = 301000 ms, one second above the nominal length.
        startPrepareTimeCount((items.get(stage).getSettingTime() * 60 * 1000L) + 1000L);
    }

    @Override
    public void finishCountDownAnim() {
        super.finishCountDownAnim();
        // Runs once, when the opening countdown ends: it reveals the animation and the next-step
        // layout, then next() starts the first item.
        showLottieAnimationView(mBreatheSleepPrepareView.getAnimContainerRelativeLayout(), () -> {
        });
        showViews(() -> {
        }, 1.0f, mBreatheSleepPrepareView.getNextLinearLayout());
        mBreatheSleepPrepareView.setTipText("");
        mBreatheSleepPrepareView.setNextImageViewVisibility(View.VISIBLE);
        next();
    }

    @Override
    public void onCountDownTick(long t) {
        super.onCountDownTick(t);
        // Updates the remaining-time text on every timer tick.
        mBreatheSleepPrepareView.setCountDownText(TimeUtils.getTimeString(t));
    }

    @Override
    public void onCountDownFinish() {
        super.onCountDownFinish();
        // Forces the display to zero before moving on, then next() either starts the following
        // item or ends the run.
        mBreatheSleepPrepareView.setCountDownText("00:00");
        next();
    }

    /**
     * 结束准备，记录各项时长并跳转到 NewSleepRunActivity
     */
    private void startSleepRun() {
        // The last item never gets an end time from next(), so it is closed here; an empty list
        // skips this step.
        if (items.size() > 0) {
            items.get(items.size() - 1).setEndTime(System.currentTimeMillis());
        }
        for (SleepPrepareItem item : items) {
            long duration = item.getEndTime() - item.getStartTime();
            // A non-positive gap, for example end time not after start time, is stored as 0, so no
            // negative duration is recorded.
            if (duration > 0) {
                duration = item.getEndTime() - item.getStartTime();
            } else {
                duration = 0;
            }
            item.setDuration(duration);
        }

        // The full item list, with its start, end and duration values, is sent under
        // "user.sleep.prepare.record", and this activity finishes so it is not left in the back
        // stack.
        mBreatheSleepPrepareView.getActivity().startActivity(new Intent(mBreatheSleepPrepareView.getActivity(), NewSleepRunActivity.class)
                .putExtra("user.sleep.prepare.record", JSON.toJSONString(items)));
        mBreatheSleepPrepareView.getActivity().finish();
    }
}
