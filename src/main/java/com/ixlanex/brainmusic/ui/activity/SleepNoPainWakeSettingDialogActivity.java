/*
 * Shows a bottom panel listing four no-pain wake time choices, marks the stored one, and saves the
 * user's pick. The panel's position is driven by the up_margin property: setUp_margin pushes the
 * panel below the bottom edge by that many pixels, and two animators move it between its full
 * height and zero to slide it in or out. Save and back share the slide-out, which ends the
 * activity with RESULT_OK. Only save writes selectTime through AlarmHelper.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.model.AlarmNoPainModel;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.sleep.AlarmHelper;

import java.util.ArrayList;
import java.util.List;

public class SleepNoPainWakeSettingDialogActivity extends BaseHandlerActivity {
    private List<AlarmNoPainModel> noPain = new ArrayList<>();
    RecyclerView rvTime;
    /**
     * Time value of the checked row; loaded from AlarmHelper in initView, changed by row taps,
     * stored only in onClickSave.
     */
    private int selectTime;
    private MyAdapter adapter;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    private ObjectAnimator mUpObjectAnimator;
    private ObjectAnimator mDownObjectAnimator;
    /**
     * Downward offset of the panel in pixels: 0 is fully shown, the panel height is fully hidden.
     */
    private int up_margin = 0;

    @Override
    protected void handler(int what) {
        // Cancelling any earlier slide-up keeps two animators from writing the margin at once; the
        // what argument is ignored.
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        // ObjectAnimator finds setUp_margin and getUp_margin from the name "up_margin", so
        // renaming those methods breaks the slide without a compile error.
        mUpObjectAnimator = ObjectAnimator.ofInt(this, "up_margin", mRoundCornerRelativeLayout.getHeight(), 0);
        mUpObjectAnimator.setDuration(300);
        mUpObjectAnimator.start();
        mRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Empty on purpose as a click target, so taps inside the panel are absorbed instead of closing
     * the dialog.
     */
    void nothingToDo() {
    }

    void dismissLayout() {
        // A tap outside the panel takes the same animated exit as the back key.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The "foreDark" extra forces the dark theme even when DarkThemeUtils reports light;
        // setTheme comes before setContentView so inflated views use it.
        if (getIntent().getBooleanExtra("foreDark", false)) {
            setTheme(R.style.FenroRenThemeDark_Transparent);
        } else if (DarkThemeUtils.isDark()) {
            setTheme(R.style.FenroRenThemeDark_Transparent);
        } else
            setTheme(R.style.FenroRenThemeLight_Transparent);
        setContentView(R.layout.layout_sleep_no_pain_wake);
        ButterKnife.bind(this);
        // A transparent, full-screen window lets rl_root cover everything around the panel, so
        // taps there reach dismissLayout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // The rows appear on screen in this order.
        noPain.add(new AlarmNoPainModel(this, 0));
        noPain.add(new AlarmNoPainModel(this, 1));
        noPain.add(new AlarmNoPainModel(this, 5));
        noPain.add(new AlarmNoPainModel(this, 10));
        // If the stored value matches none of the four options, no row shows the check icon until
        // one is tapped.
        selectTime = AlarmHelper.getNoPainWakeTime();
        adapter = new MyAdapter();
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        rvTime.setAdapter(adapter);
        handle(1, 200);
    }

    public void onClickSave() {
        // Ignored while a slide-out runs, so repeated taps do not restart it.
        if (mDownObjectAnimator != null && mDownObjectAnimator.isRunning()) return;
        // The choice is stored before the animation, so it is kept even if the slide-out never
        // finishes.
        AlarmHelper.setNoPainWakeTime(selectTime);
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        // Example: a 600 px panel moves from margin 0 to 600, so bottomMargin goes from 0 to -600
        // and the panel ends fully below the screen edge.
        mDownObjectAnimator = ObjectAnimator.ofInt(this, "up_margin", 0, mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity finishes only after the slide-out, never at its start.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mDownObjectAnimator.start();
    }

    public int getUp_margin() {
        return up_margin;
    }

    public void setUp_margin(int up_margin) {
        this.up_margin = up_margin;
        // The cast requires the panel's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) mRoundCornerRelativeLayout.getLayoutParams();
        // A negative bottom margin pushes the panel down past its parent's bottom edge by
        // up_margin pixels.
        lp.bottomMargin=-up_margin;
        mRoundCornerRelativeLayout.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both animators so they no longer call setUp_margin once the activity is destroyed.
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        if (mDownObjectAnimator != null) {
            mDownObjectAnimator.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back leaves only through the slide-out and
        // finish.
        if (mDownObjectAnimator != null && mDownObjectAnimator.isRunning()) return;
        if (mUpObjectAnimator != null) {
            mUpObjectAnimator.cancel();
        }
        mDownObjectAnimator = ObjectAnimator.ofInt(this, "up_margin", 0, mRoundCornerRelativeLayout.getHeight());
        mDownObjectAnimator.setDuration(300);
        mDownObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mDownObjectAnimator.start();
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(SleepNoPainWakeSettingDialogActivity.this).inflate(R.layout.item_no_pain_wake_select, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            holder.tvTitle.setText(noPain.get(position).getPickerViewText());
            // Only the row whose time equals selectTime shows the check icon; every other row
            // hides it.
            if (selectTime == noPain.get(position).getTime()) {
                holder.imgSelect.setVisibility(View.VISIBLE);
            } else
                holder.imgSelect.setVisibility(View.GONE);
            // A new listener is set on each bind, capturing that bind's position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTime = noPain.get(position).getTime();
                    // Rebinding every row hides the old check and shows the new one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return noPain.size();
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            ImageView imgSelect;

            public MyHolder(View itemView) {
                super(itemView);
                // Fills tvTitle and imgSelect from the row view through MyHolder$$ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
