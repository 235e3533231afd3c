/*
 * Shows a bottom panel for choosing an alarm delay of 1 to 10 minutes, sliding it in and out by
 * animating the "up_margin" property. initView loads the stored delay, fills the picker and calls
 * handle(1, 200). handler then slides the panel up from its full height to 0. Save stores the
 * picked minute through AlarmHelper before sliding down. Back or a tap outside slides down without
 * storing. In every case the activity finishes only when the slide-down animation ends, with
 * RESULT_OK. Both animators share up_margin, so each start cancels the other.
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

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.EasyPickerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.sleep.AlarmHelper;

import java.util.ArrayList;

public class SettingSleepAlarmDelayTimeDialogActivity extends BaseHandlerActivity {
    TextView tvSave;

    EasyPickerView mainWv;

    private ObjectAnimator mUpObjectAnimator;
    private ObjectAnimator mDownObjectAnimator;

    /**
     * Pixels the panel is pushed below its resting place: 0 means fully shown, and the panel
     * height means fully hidden.
     */
    private int up_margin = 0;
    /**
     * Selected delay in minutes, kept in the range of the picker's items (1 to 10). The default of
     * 5 is replaced in initView by the stored value, and picker index = minute - 1.
     */
    private int currentMinute = 5;
    private ArrayList<String> listItemMinute = new ArrayList<>();

    RoundCornerRelativeLayout mRoundCornerRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView; Android throws if a window feature is
        // requested after content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The "foreDark" extra forces the dark transparent theme; otherwise the theme follows
        // DarkThemeUtils.isDark(). setTheme comes before setContentView so the layout inflates
        // with it.
        if (this.getIntent().getBooleanExtra("foreDark", false)) {
            setTheme(R.style.FenroRenThemeDark_Transparent);
        }else if(DarkThemeUtils.isDark()){
            setTheme(R.style.FenroRenThemeDark_Transparent);
        } else {
            setTheme(R.style.FenroRenThemeLight_Transparent);
        }
        setContentView(R.layout.layout_sleep_alarm_delay_time);
        ButterKnife.bind(this);
        // A transparent window with MATCH_PARENT size lets the root layout cover the whole
        // screen, so taps outside the panel can dismiss it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void handler(int what) {
        // Cancelling first keeps two animators from writing up_margin at once.
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        // The animation runs from the panel's measured height to 0, which needs the panel to have
        // been laid out already; before layout getHeight() returns 0 and there would be nothing to
        // slide.
        mUpObjectAnimator = ObjectAnimator.ofInt(SettingSleepAlarmDelayTimeDialogActivity.this, "up_margin", mRoundCornerRelativeLayout.getHeight(), 0);
        mUpObjectAnimator.setDuration(300);
        mUpObjectAnimator.start();
        mRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        currentMinute = AlarmHelper.getAlarmDelayTime();
        initTime();
        // Requests message 1 with 200, which arrives in handler(what) and starts the slide-up.
        handle(1, 200);
    }

    /**
     * Taps during a running slide-down are ignored, so a double tap cannot save twice or start a
     * second exit animation.
     */
    public void onClickSave() {
        if (mDownObjectAnimator != null && mDownObjectAnimator.isRunning()) {
            return;
        }
        // The value is stored before the animation starts, so it is kept even if the activity is
        // torn down mid-slide.
        AlarmHelper.setAlarmDelayTime(currentMinute);
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        // Slides from 0 back to the full height, moving the panel off-screen; the activity
        // finishes only in onAnimationEnd.
        mDownObjectAnimator = ObjectAnimator.ofInt(SettingSleepAlarmDelayTimeDialogActivity.this, "up_margin", 0, mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mDownObjectAnimator.start();
    }

    /**
     * Fills the picker with the strings "1" to "10" and keeps currentMinute in step with it.
     */
    private void initTime() {
        //分
        mainWv.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {
                // Only a finished scroll updates the value. For example, index 4 becomes 5
                // minutes.
                currentMinute = curIndex + 1;
            }
        });
        // The list is appended to, not replaced, so this method relies on being called once.
        for(int i=1; i<=10; i++) {
            listItemMinute.add(String.valueOf(i));
        }
        mainWv.setDataList(listItemMinute);
        // A stored delay of 5 selects index 4.
        mainWv.setCurIndex(currentMinute - 1);
    }

    /**
     * ObjectAnimator finds the "up_margin" property through these accessor names. If they are
     * renamed without changing the property string, the animation silently stops moving the panel.
     */
    public int getUp_margin() {
        return up_margin;
    }

    public void setUp_margin(int up_margin) {
        this.up_margin = up_margin;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
        // The margin is the negative of up_margin. For a 600-pixel panel, up_margin 600 gives
        // bottomMargin -600 and shifts the panel fully down, while 0 restores its resting spot;
        // setLayoutParams is needed for the change to trigger a new layout.
        layoutParams.bottomMargin = -up_margin;
        mRoundCornerRelativeLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running slide so it no longer calls setUp_margin after the activity is
        // destroyed.
        if(mUpObjectAnimator!=null){
            mUpObjectAnimator.cancel();
        }
        if(mDownObjectAnimator!=null){
            mDownObjectAnimator.cancel();
        }
    }

    /**
     * Tapping the transparent area outside the panel behaves exactly like back.
     */
    void dismissLayout() {
        onBackPressed();
    }

    /**
     * super.onBackPressed is never called; the activity closes only when the slide-down ends, and
     * unlike onClickSave nothing is stored.
     */
    @Override
    public void onBackPressed() {
        if (mDownObjectAnimator != null && mDownObjectAnimator.isRunning()) {
            return;
        }
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        mDownObjectAnimator = ObjectAnimator.ofInt(SettingSleepAlarmDelayTimeDialogActivity.this, "up_margin", 0, mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mDownObjectAnimator.start();
    }

    /**
     * Intentionally empty: it exists only so taps on the panel are consumed instead of dismissing
     * it.
     */
    void nothingToDo() {

    }
}
