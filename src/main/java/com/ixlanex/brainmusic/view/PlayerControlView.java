/*
 * Builds the player's bottom control bar. It inflates a layout, binds its child views with
 * ButterKnife, and sizes their margins and widths from the screen width so the controls fill the
 * row. Clicks pass a 500 ms debounce and are logged as analytics events (except play/pause), then
 * forwarded to an optional OnPlayerControlClickListener. The setters update the play-mode glyph,
 * the timer text and glyph, and the play/pause button state. checkLoopState reads the loop mode
 * from the shared music controller.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.ixlanex.brainmusic.R;

public class PlayerControlView extends RelativeLayout {

    public void setClickListener(OnPlayerControlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * May stay null: clicks are still debounced and logged, just not forwarded.
     */
    private OnPlayerControlClickListener clickListener;

    public PlayerControlView(Context context) {
        super(context);
        init();
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Package-private so the binder in this package can assign them. They stay null until
     * ButterKnife.bind runs in init.
     */
    IconTextView iconPlayMode;
    LinearLayout layout1;
    IconTextView iconTimer;
    TextView tvTimer;
    RelativeLayout layout2;
    IconTextView iconSetup;
    LinearLayout layout3;
    IconTextView iconList;
    LinearLayout layout5;
    RoundCornerRelativeLayout playOrPauseRoundCornerRelativeLayout;
    PlayButton iconPlayOrPause;

    private void init() {
        setPadding(DensityUtils.dp2px(getContext(), 27), 0, DensityUtils.dp2px(getContext(), 27), 0);
        // Width left after 27dp padding on each side and 232dp of fixed content, split into 52
        // units. The units are spent as 7 (layout1 margin) + 14 (layout2) + 5 + 5 (play margins) +
        // 14 (layout3) + 7 (layout5 margin) = 52. For example, 1080 px at density 3 gives (1080 -
        // 162 - 696) / 52 ≈ 4.27 px per unit. On a screen narrower than 286dp the value turns
        // negative.
        float px = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(getContext(), 27) * 2 - DensityUtils.dp2px(getContext(), 232)) / 52f;
        // Inflated without a parent and added below with its own params. The casts to
        // LinearLayout.LayoutParams further down rely on those children sitting inside
        // LinearLayouts in this layout.
        ViewGroup v = (ViewGroup) View.inflate(getContext(), R.layout.layout_player_bottom_control, null);
        v.setId(ViewCompat.generateViewId());
        // Must come before the sizing code, which dereferences the bound fields.
        ButterKnife.bind(this, v);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        layoutParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(v, layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layout1.getLayoutParams();
        layoutParams1.setMargins(0, 0, (int) (px * 7), 0);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layout2.getLayoutParams();
        // A 42dp base plus 14 units, so layout2 and layout3 grow equally with the spare width.
        layoutParams2.width = (int) (DensityUtils.dp2px(getContext(), 42) + 14 * px);
        layout2.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) playOrPauseRoundCornerRelativeLayout.getLayoutParams();
        layoutParams3.leftMargin = layoutParams3.rightMargin = (int) (px * 5);
        playOrPauseRoundCornerRelativeLayout.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) layout3.getLayoutParams();
        layoutParams4.width = (int) (DensityUtils.dp2px(getContext(), 42) + 14 * px);
        layout3.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) layout5.getLayoutParams();
        layoutParams5.setMargins((int) (px * 7), 0, 0, 0);

    }

    /**
     * Modes 1 to 4 each select an icon-font glyph; any other value leaves the current glyph
     * unchanged.
     */
    public void setPlayMode(int playMode) {
        switch (playMode) {
            case 1:
                iconPlayMode.setIconText("&#xe638;");
                break;
            case 2:
                iconPlayMode.setIconText("&#xe636;");
                break;
            case 3:
                iconPlayMode.setIconText("&#xe632;");
                break;
            case 4:
                iconPlayMode.setIconText("&#xe631;");
                break;
        }
    }

    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes.
     */
    long lastClick;

    public void onViewClicked(View view) {
        // Only accepted clicks update lastClick. Clicks at 1000, 1300 and 1600 ms: the first
        // passes, the second is dropped (300 < 500), and the third passes (600 ≥ 500).
        if (System.currentTimeMillis() - lastClick < 500) {
            return;
        }
        lastClick = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.layout1:
                // Each button logs a player_clicks event with its own label before the listener is
                // called.
                UMFactory.staticsEventBuilder(getContext(), "player_clicks").append("clicks", "循环模式").commit();
                if (clickListener != null) {
                    clickListener.onClickPlayMode();
                }
                break;
            case R.id.layout2:
                UMFactory.staticsEventBuilder(getContext(), "player_clicks").append("clicks", "定时器").commit();
                if (clickListener != null) {
                    clickListener.onClickTimer();
                }
                break;
            case R.id.layout3:
                UMFactory.staticsEventBuilder(getContext(), "player_clicks").append("clicks", "调节器").commit();
                if (clickListener != null) {
                    clickListener.onClickAdjust();
                }
                break;
            case R.id.layout5:
                UMFactory.staticsEventBuilder(getContext(), "player_clicks").append("clicks", "列表").commit();
                if (clickListener != null) {
                    clickListener.onClickPlayList();
                }
                break;
            case R.id.layout_play_or_pause:
                if (clickListener != null) {
                    clickListener.onClickPlay();
                }
                break;
        }
    }

    /**
     * Any positive value shows the formatted time and the running glyph. Zero or a negative value
     * hides the text and shows the idle glyph.
     */
    public void setTimerProgress(long mills) {
        tvTimer.setText(Utils.getTimeString(mills));
        tvTimer.setVisibility(mills > 0 ? VISIBLE : GONE);
        iconTimer.setIconText(mills > 0 ? "&#xe684;" : "&#xe63a;");
    }

    /**
     * Any exception from reading the controller is printed, and the glyph keeps its previous
     * state.
     */
    public void checkLoopState() {
        try {
            setPlayMode(XinChaoMusicHelper.musicController.getLoopPlayMode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentState(boolean isPlaying, boolean isLoading) {
        iconPlayOrPause.setCurrentState(isPlaying,isLoading);
    }

    /**
     * One callback per bar button, invoked from onViewClicked after debouncing.
     */
    public interface OnPlayerControlClickListener {
        void onClickPlayMode();

        void onClickTimer();

        void onClickAdjust();

        void onClickPlay();

        void onClickPlayList();
    }
}
