/*
 * Shows a sleep-detection tip for one of two modes, chosen by the intent extra type, and returns
 * RESULT_OK when it closes. The next and don't-remind controls appear after one second; if the
 * mode's preference flag is already false, the screen finishes at once. Toggling don't-remind
 * flips hasCheck and its icon, and pressing next then writes that mode's flag as false so the tip
 * is skipped later.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

public class SleepRunTipsActivity extends BaseHandlerActivity {
    IconTextView iconTipsDoNotRemind;
    MyImageView imgTipsType;
    TextView tvTips;
    RoundCornerRelativeLayout layoutNext;
    LinearLayout layoutNotRemind;

    private int type = 0;
    private boolean hasCheck = false;
    /**
     * Created with the activity, so the delayed runnable runs on the thread that built it.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_sleep_detect_tips);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        // 0 selects the normal-mode tip and preference key; any other value selects the hard-mode
        // ones.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            imgTipsType.setImageResourceGlide(R.mipmap.sleep_illustration_tips_charge);
            tvTips.setText("将手机放在床边或枕边");
        } else {
            imgTipsType.setImageResourceGlide(R.mipmap.sleep_detect_illustration_tips);
            tvTips.setText("将手机放在床边或枕边\n屏幕朝下");
        }
        // Shows the unchecked icon, since hasCheck starts false.
        checkHasCheck();
        // A missing key defaults to true, so the tip shows until the user opts out.
        boolean showTips = BaseApplicationLike.getInstance().sp.getBoolean(type == 0 ? "SLEEP_DETECT_NORMAL_MODE_TIPS_ENABLE" : "SLEEP_DETECT_HARD_MODE_TIPS_ENABLE", true);
        if (showTips) {
            handler.postDelayed(runnable, 1000);
        } else {
            next();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from touching views after the screen is gone.
        handler.removeCallbacks(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showView(layoutNext, 500);
            showView(layoutNotRemind, 500);
        }
    };

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int msg) {

    }

    public void onClickNotRemind() {
        hasCheck = !hasCheck;
        checkHasCheck();
    }

    public void onClickNext() {
        if (hasCheck) {
            // Only a checked box is saved. apply writes in the background, and the key matches the
            // one read in initView for the same type.
            BaseApplicationLike.getInstance().sp.edit().putBoolean(type == 0 ? "SLEEP_DETECT_NORMAL_MODE_TIPS_ENABLE" : "SLEEP_DETECT_HARD_MODE_TIPS_ENABLE", false).apply();
        }
        next();
    }

    private void next() {
        // RESULT_OK is set on both the skip path and the next button, so the caller cannot tell
        // them apart.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one from next, uses the fade-out transition.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_fade_out);
    }

    // Back is disabled while the tips are shown.
    @Override
    public void onBackPressed() {
    }

    private void checkHasCheck() {
        // Picks one of two icon-font glyph codes depending on hasCheck.
        iconTipsDoNotRemind.setIconText(hasCheck ? "&#xe62a;" : "&#xe629;");
    }
}
