/*
 * Lets the user change the playback speed of three brain players, numbered 1 to 3, with one
 * MidSeekBar each. The base MusicFragment supplies the callbacks this class overrides, and the
 * binder fills the view fields in onCreateView. initView paints the current state once.
 * onMusicChange redraws the icons, the dimming and the bar positions. The bar listeners send new
 * speeds to the controller while keeping each player's pitch.
 */
package com.ixlanex.brainmusic.view.player.fragment.brain;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.view.MidSeekBar;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;

import java.util.List;

/**
 * 这是一个调节音乐速度的Fragment
 */

public class AdjustBrainSpeedFragment extends MusicFragment {


    /**
     * View fields are package-visible so the binder can assign them. They are null before
     * onCreateView binds them and again after onDestroyView.
     */
    ImageView imgIcon1;
    MidSeekBar seek1;
    ImageView imgIcon2;
    MidSeekBar seek2;
    ImageView imgIcon3;
    MidSeekBar seek3;

    /**
     * Bound to the background view; tapping outside the controls finishes the whole host activity,
     * not just this fragment.
     */
    public void onClickBg() {
        getActivity().finish();
    }

    public AdjustBrainSpeedFragment() {
    }

    @Override
    public int initLayoutRes() {
        return R.layout.layout_adjust_brain_speed;
    }

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        // Ignores null states, states that are not in brain mode, and calls made after the
        // fragment has lost its context, since Glide.with(this) and the views need an attached
        // fragment.
        if (playStateCurrent == null || !playStateCurrent.isBrain() || getContext() == null) return;
        Glide.with(this).load(playStateCurrent.getBrainIcon1())
                .apply(new RequestOptions().centerCrop().transform(new CircleCrop()))
                .into(imgIcon1);
        // Players that are not playing are drawn at 30% opacity: isPlay1() false gives alpha 0.3f
        // to both icon and bar, and true gives 1f.
        imgIcon1.setAlpha(playStateCurrent.isPlay1() ? 1f : 0.3f);
        seek1.setAlpha(playStateCurrent.isPlay1() ? 1f : 0.3f);
        Glide.with(this).load(playStateCurrent.getBrainIcon2())
                .apply(new RequestOptions().centerCrop().transform(new CircleCrop()))
                .into(imgIcon2);
        imgIcon2.setAlpha(playStateCurrent.isPlay2() ? 1f : 0.3f);
        seek2.setAlpha(playStateCurrent.isPlay2() ? 1f : 0.3f);
        Glide.with(this).load(playStateCurrent.getBrainIcon3())
                .apply(new RequestOptions().centerCrop().transform(new CircleCrop()))
                .into(imgIcon3);
        imgIcon3.setAlpha(playStateCurrent.isPlay3() ? 1f : 0.3f);
        seek3.setAlpha(playStateCurrent.isPlay3() ? 1f : 0.3f);
        // Speeds are read from the controller one player at a time, each in its own try block, so
        // a failure reading player 1 still lets players 2 and 3 update.
        try {
            seek1.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            seek2.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            seek3.setCurrentProgress(XinChaoMusicHelper.musicController.getMusicSpeed(3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handler(int playerId) {

    }

    @Override
    protected void initView() {
        // Dark mode is read once here, and the bars keep that look until the view is created
        // again.
        seek1.setDarkMode(DarkThemeUtils.isDark());
        seek2.setDarkMode(DarkThemeUtils.isDark());
        seek3.setDarkMode(DarkThemeUtils.isDark());
        // Renders whatever the controller is playing now, so the bars are correct before the first
        // state change arrives.
        try {
            onMusicChange(XinChaoMusicHelper.musicController.getCurrentPlayState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    @Override
    protected void setListener() {
        // Every progress change sets player 1's speed to the new value and passes in its current
        // pitch again, so only the speed changes.
        seek1.setOnProgressChangeListener(new MidSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                try {
                    musicController.setMusicSpeedAndPitch(1, progress,musicController.getMusicPitch(1));
                    // Only user drags start playback of that player; changes with fromUser false
                    // just set the speed.
                    if (fromUser) {
                        musicController.playByPlayerId(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStopTrackingTouch() {
                try {
                    // When the finger lifts, the controller is asked for its play state again.
                    musicController.requestIMusicPlayState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        seek2.setOnProgressChangeListener(new MidSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                try {
                    musicController.setMusicSpeedAndPitch(2, progress,musicController.getMusicPitch(2));
                    if (fromUser) {
                        musicController.playByPlayerId(2);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStopTrackingTouch() {
                try {
                    musicController.requestIMusicPlayState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        seek3.setOnProgressChangeListener(new MidSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgress(float progress, boolean fromUser) {
                try {
                    musicController.setMusicSpeedAndPitch(3, progress,musicController.getMusicPitch(3));
                    if (fromUser) {
                        musicController.playByPlayerId(3);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStopTrackingTouch() {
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
        // Binding runs after the base class inflates the layout, and the binder searches the same
        // view that is returned.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields, so the fragment keeps no references to the
        // destroyed views.
        ButterKnife.unbind(this);
    }

    /**
     * Maps the tapped icon's id to player 1, 2 or 3 and toggles that player alone. Clicks from any
     * other id do nothing, and controller errors are only logged.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.img_icon1:
                    musicController.playOrPauseBrainOnly(1);
                    break;
                case R.id.img_icon2:
                    musicController.playOrPauseBrainOnly(2);
                    break;
                case R.id.img_icon3:
                    musicController.playOrPauseBrainOnly(3);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
