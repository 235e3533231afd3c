/*
 * Lets the user set the volume of three brain players, numbered 1 to 3, with a ColorfulSeekBar
 * each, and toggle each player by tapping its icon. onMusicChange is also called once from
 * initView with the controller's current state. It stores the state, sets bar positions from its
 * volumes, loads round icons, dims players that are not playing and tints each bar with that
 * player's color. Bar listeners push each new percent to the controller and ask for a fresh play
 * state when the touch ends.
 */
package com.ixlanex.brainmusic.view.player.fragment.brain;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.view.ColorfulSeekBar;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;

import java.util.List;

/**
 * 这是一个音乐音量调节的Fragment
 */

public class AdjustBrainVolumeFragment extends MusicFragment {

    ImageView imgIcon1;
    ColorfulSeekBar seekPlayer1;
    ImageView imgIcon2;
    ColorfulSeekBar seekPlayer2;
    ImageView imgIcon3;
    ColorfulSeekBar seekPlayer3;


    /**
     * Last brain-mode state accepted by onMusicChange; it is written only there and read within
     * the same call.
     */
    private PlayStateCurrent state;

    public void onClickBg() {
        getActivity().finish();
    }

    public AdjustBrainVolumeFragment() {
    }

    @Override
    public int initLayoutRes() {
        return R.layout.layout_adjust_volume_brain;
    }

    @Override
    public void onMusicChange(PlayStateCurrent curState) {
        // Null states, non-brain states and calls made while detached are dropped before the
        // stored state is replaced, so state keeps the last valid brain state.
        if (curState == null || !curState.isBrain() || getContext() == null) return;
        this.state = curState;
        // Volumes come from the state itself, unlike the speed screen, which reads its speeds from
        // the controller.
        seekPlayer1.setCurrentPercent(state.getVolume1());
        seekPlayer2.setCurrentPercent(state.getVolume2());
        seekPlayer3.setCurrentPercent(state.getVolume3());
        Glide.with(this).load(state.getBrainIcon1())
                .apply(new RequestOptions().centerCrop().transform(new CircleCrop()))
                .into(imgIcon1);
        // A player that is not playing is shown at 0.3 opacity; for example, isPlay2() true leaves
        // icon 2 and its bar at 1.
        imgIcon1.setAlpha(state.isPlay1() ? 1f : 0.3f);
        seekPlayer1.setAlpha(state.isPlay1() ? 1f : 0.3f);
        Glide.with(this).load(state.getBrainIcon2())
                .apply(new RequestOptions().centerCrop().transform(new CircleCrop()))
                .into(imgIcon2);
        imgIcon2.setAlpha(state.isPlay2() ? 1f : 0.3f);
        seekPlayer2.setAlpha(state.isPlay2() ? 1f : 0.3f);
        Glide.with(this).load(state.getBrainIcon3())
                .apply(new RequestOptions().centerCrop().transform(new CircleCrop()))
                .into(imgIcon3);
        imgIcon3.setAlpha(state.isPlay3() ? 1f : 0.3f);
        seekPlayer3.setAlpha(state.isPlay3() ? 1f : 0.3f);
        //设置颜色
        seekPlayer1.setProgressColor(Color.parseColor(state.brainColor1));
        // The brainColor fields are color strings parsed by Color.parseColor, which accepts forms
        // such as #RRGGBB or #AARRGGBB. Each bar uses the same color for its track and its thumb.
        seekPlayer1.setThumbColor(Color.parseColor(state.brainColor1));
        seekPlayer2.setProgressColor(Color.parseColor(state.brainColor2));
        seekPlayer2.setThumbColor(Color.parseColor(state.brainColor2));
        seekPlayer3.setProgressColor(Color.parseColor(state.brainColor3));
        seekPlayer3.setThumbColor(Color.parseColor(state.brainColor3));

    }


    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    @Override
    protected void handler(int playerId) {

    }

    @Override
    protected void initView() {
        seekPlayer1.setDarkMode(DarkThemeUtils.isDark());
        seekPlayer2.setDarkMode(DarkThemeUtils.isDark());
        seekPlayer3.setDarkMode(DarkThemeUtils.isDark());
        try {
            onMusicChange(XinChaoMusicHelper.musicController.getCurrentPlayState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        seekPlayer1.setListener(new ColorfulSeekBar.OnSeekChangeListener() {
            @Override
            public void onChange(float percent) {
                try {
                    // Each change sends the player number 1 and the bar's percent to the
                    // controller. Errors are only logged, and the bar keeps its position.
                    musicController.setVolumeAndControlPlay(1, percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void touchComplete() {
                // At the end of a drag the controller is asked for its play state again, here only
                // when a controller is present.
                try {
                    if (musicController != null) {
                        musicController.requestIMusicPlayState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        seekPlayer2.setListener(new ColorfulSeekBar.OnSeekChangeListener() {
            @Override
            public void onChange(float percent) {
                try {
                    musicController.setVolumeAndControlPlay(2, percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void touchComplete() {
                try {
                    musicController.requestIMusicPlayState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        seekPlayer3.setListener(new ColorfulSeekBar.OnSeekChangeListener() {
            @Override
            public void onChange(float percent) {
                try {
                    musicController.setVolumeAndControlPlay(3, percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void touchComplete() {
                try {
                    musicController.requestIMusicPlayState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the view the base class inflated, before that view is returned to
        // the framework.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has handled its own teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Picks player 1, 2 or 3 by the tapped icon's id and toggles only that player through the
     * static controller on XinChaoMusicHelper. Other ids are ignored.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.img_icon1:
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(1);
                    break;
                case R.id.img_icon2:
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(2);
                    break;
                case R.id.img_icon3:
                    XinChaoMusicHelper.musicController.playOrPauseBrainOnly(3);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
