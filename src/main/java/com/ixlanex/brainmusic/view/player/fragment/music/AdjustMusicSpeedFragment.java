/*
 * Screen for changing the playback speed of player 1 with a MidSeekBar. initView fills the bar
 * from the controller's current play state and sets its dark mode. The progress listener sends
 * each new value to the controller as the speed and keeps the current pitch. When the drag ends,
 * it asks for a fresh play state. onMusicChange copies the speed back into the bar. Tapping the
 * background closes the host activity.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.view.MidSeekBar;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;

import java.util.List;

public class AdjustMusicSpeedFragment extends MusicFragment {


    @Override
    public int initLayoutRes() {
        return R.layout.layout_adjust_music_speed;
    }

    // bound by AdjustMusicSpeedFragment$$ViewBinder
    MidSeekBar seek1;



    @Override
    protected void handler(int what) {

    }

    /**
     * Finishes the whole host activity rather than removing this fragment, so the full screen
     * closes.
     */
    public void onClickBg() {
        getActivity().finish();
    }

    @Override
    protected void initView() {
        try {
            // Seeds the bar through onMusicChange, the same path later state updates take. Any
            // controller failure is only logged.
            onMusicChange(XinChaoMusicHelper.musicController.getCurrentPlayState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        seek1.setDarkMode(DarkThemeUtils.isDark());
    }

    @Override
    protected void setListener() {
        seek1.setOnProgressChangeListener(new MidSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                try {
                    // Only the speed changes: pitch is read back from player 1 and passed through
                    // unchanged. Playback is started only when fromUser is true, so values set
                    // with fromUser false never start the player.
                    musicController.setMusicSpeedAndPitch(1, progress, musicController.getMusicPitch(1));
                    if (fromUser) musicController.playByPlayerId(1);
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStopTrackingTouch() {
                try {
                    // Runs once the drag is released, so a fresh play state is requested once per
                    // gesture rather than on every progress step.
                    musicController.requestIMusicPlayState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMusicChange(PlayStateCurrent currentState) {
        // Ignores null states, states where isBrain is true, and calls with no context, so the bar
        // is only updated while attached. The speed is read from the controller, not from
        // currentState.
        if (currentState != null && !currentState.isBrain() && getContext() != null) {
            try {
                seek1.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(1));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }
}
