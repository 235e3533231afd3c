/*
 * Full-screen transparent activity showing a sliding panel with hour and minute pickers for the
 * sleep alert time. initView reads the stored time into hour and minute and fills the pickers;
 * each finished scroll updates those fields, and onClickSave writes them through
 * SleepPrepareHelper. The panel moves by animating the up_margin property: handler() raises it
 * from its height to 0, while save, back and taps outside lower it again and finish with RESULT_OK
 * when that animation ends.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;

import java.util.ArrayList;

public class SleepPrepareAlertTimeDialogActivity extends BaseHandlerActivity {

    TextView tvSave;
    EasyPickerView mainWv;
    EasyPickerView mainWv2;
    RoundCornerRelativeLayout mTimeRoundCornerRelativeLayout;

    private ArrayList<String> listItemHour = new ArrayList<>();
    private ArrayList<String> listItemMinute = new ArrayList<>();
    private ObjectAnimator mUpObjectAnimator;
    private ObjectAnimator mDownObjectAnimator;
    /**
     * Current slide offset in pixels: 0 with the panel fully shown, the panel height when it is
     * pushed below its resting place.
     */
    private int up_margin = 0;
    private int hour;
    private int minute;

    /**
     * Click target for the panel so its taps do nothing instead of dismissing.
     */
    void nothingToDo() {
    }

    void dismissLayout() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_sleep_prepare_alert_time);
        ButterKnife.bind(this);
        // A clear window background and match-parent size let the root layout cover the whole
        // screen, so taps beside the panel reach dismissLayout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Asks the base class for message 1 after a delay of 200; handler() below ignores the code
        // and starts the slide-up.
        handle(1, 200);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler( int what) {
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        // ObjectAnimator drives up_margin through getUp_margin and setUp_margin by reflection, so
        // those methods must stay public under these names. For a panel 600 pixels high this
        // animates 600 to 0 over 300 ms, raising the panel into view; a running slide-up is
        // cancelled first.
        mUpObjectAnimator = ObjectAnimator.ofInt(this, "up_margin", new int[]{mTimeRoundCornerRelativeLayout.getHeight(), 0});
        mUpObjectAnimator.setDuration(300);
        mUpObjectAnimator.start();
        mTimeRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        int[] time = SleepPrepareHelper.getSleepAlertTime();
        hour = time[0];
        minute = time[1];
        initTime();
    }

    public void onClickSave() {
        // Ignores a second tap while the slide-down runs, so the time is saved and finish is
        // called once.
        if (mDownObjectAnimator != null && mDownObjectAnimator.isRunning()) return;
        // The time is stored before the animation starts, so it is kept even if the screen is torn
        // down mid-slide.
        SleepPrepareHelper.setSleepAlertTime(hour, minute);
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        mDownObjectAnimator = ObjectAnimator.ofInt(this, "up_margin", new int[]{0, mTimeRoundCornerRelativeLayout.getHeight()});
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart( Animator animation) {

            }

            @Override
            public void onAnimationEnd( Animator animation) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAnimationCancel( Animator animation) {

            }

            @Override
            public void onAnimationRepeat( Animator animation) {

            }
        });
        mDownObjectAnimator.start();
    }

    /**
     * 初始化滚轮
     */
    private void initTime() {
        mainWv.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished( int currentItem) {
                hour = currentItem;
            }

            @Override
            public void onScrollChanged( int curItem) {
            }
        });
        mainWv2.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished( int currentItem) {
                minute = currentItem;
            }

            @Override
            public void onScrollChanged( int curItem) {
            }
        });
        ArrayList<String> listItemHour = new ArrayList<>();//滚轮1的数据源

        // Index i of each list shows i padded to two digits, so 5 becomes "05" and 12 stays "12";
        // a picker index therefore equals the hour or minute it shows, and setCurIndex can take
        // the stored value as is.
        for (int i = 0; i < 24; i++) {
            listItemHour.add(i > 9 ? String.valueOf(i) : "0" + i);
        }
        mainWv.setDataList(listItemHour);
        mainWv.setCurIndex(hour);

        ArrayList<String> listItemMinute = new ArrayList<>();//滚轮2的数据源

        for (int i = 0; i < 60; i++) {
            listItemMinute.add(i > 9 ? String.valueOf(i) : "0" + i);
        }
        mainWv2.setDataList(listItemMinute);
        mainWv2.setCurIndex(minute);
    }

    public int getUp_margin() {
        return up_margin;
    }

    /**
     * Called by the animators on each frame: the panel's bottom margin is set to the negative
     * offset, so 600 moves its bottom edge 600 pixels lower and 0 returns it to its layout place.
     */
    public void setUp_margin( int up_margin) {
        this.up_margin = up_margin;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                mTimeRoundCornerRelativeLayout.getLayoutParams();
        lp.bottomMargin = -up_margin;
        mTimeRoundCornerRelativeLayout.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any slide still running so it does not keep calling setUp_margin on a destroyed
        // screen.
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        if (mDownObjectAnimator != null) {
            mDownObjectAnimator.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press during the slide-down is ignored.
        if (mDownObjectAnimator != null && mDownObjectAnimator.isRunning()) return;
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        mDownObjectAnimator = ObjectAnimator.ofInt(this, "up_margin", new int[]{0, mTimeRoundCornerRelativeLayout.getHeight()});
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart( Animator animation) {

            }

            @Override
            public void onAnimationEnd( Animator animation) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAnimationCancel( Animator animation) {

            }

            @Override
            public void onAnimationRepeat( Animator animation) {

            }
        });
        mDownObjectAnimator.start();
    }
}
