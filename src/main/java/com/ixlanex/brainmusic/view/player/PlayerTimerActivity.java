/*
 * Shows a sleep-timer choice list over a translucent background and applies the chosen duration to
 * the music controller. As a MusicActivity it receives playback callbacks, but only
 * onProgressChange is used: it pushes the remaining time and the set minutes into the adapter.
 * initView seeds that display once from the controller's current progress. Picking a time sets the
 * timer, shows a toast and closes the screen.
 */
package com.ixlanex.brainmusic.view.player;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.view.player.adapter.PlayerTimerAdapter;

import java.util.List;

public class PlayerTimerActivity extends MusicActivity implements PlayerTimerAdapter.OnClickTimerListener {

    RecyclerView rvTimer;
    RoundCornerRelativeLayout layoutBg;
    private PlayerTimerAdapter adapter;

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (customTheme()) setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        setContentView(R.layout.layout_player_timer);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    public void onClickBg() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // The activity is passed twice, and it implements OnClickTimerListener.
        adapter = new PlayerTimerAdapter(this, this);
        rvTimer.setAdapter(adapter);
        rvTimer.setLayoutManager(new LinearLayoutManager(this));
        try {
            // If reading the progress fails, the error is only logged and the list stays open.
            onProgressChange(XinChaoMusicHelper.musicController.getCurrentPlayProgress());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickTime(int time) {
        try {
            // A failure here is logged and the screen stays open without a toast.
            XinChaoMusicHelper.musicController.setTimerForce(time);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Positive minutes give a toast that begins with the count, so 30 gives a toast starting
        // with 30. Zero or a negative value gives a message that no timed stop is set.
        if (time > 0) {
            ToastUtils.showSuccessToast(this, time + "分钟后将自动停止播放");
        } else {
            ToastUtils.showSuccessToast(this, "不开启定时关闭");
        }
        finish();
    }

    @Override
    public void onProgressChange(MusicPlayProgress state) {
        // The update is run through delayLoad with a 0 delay rather than inline. The state is read
        // only inside the callback.
        Utils.delayLoad(0, new Utils.OnDelayListener() {
            @Override
            public void onDelay() {
                adapter.setTime(Utils.getTimeString(state.getTimerProgress()));
                // The set minutes are truncated to an int, so 15.0 becomes 15.
                adapter.onSetTime((int) state.getTimerSetMinute());
            }
        });
    }

    /**
     * The track and download callbacks are left empty, because this screen reacts only to
     * progress.
     */
    @Override
    public void onMusicChange(PlayStateCurrent state) {

    }

    @Override
    public void onDownloadState(List<DownloadState> stateList) {

    }

}
