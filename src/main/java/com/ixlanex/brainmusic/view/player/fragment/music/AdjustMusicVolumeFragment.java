/*
 * Screen for changing player 1's volume with a ColorfulSeekBar. onCreateView binds the views right
 * after the base class inflates the layout, and onDestroyView unbinds them. initView styles the
 * bar and loads the current volume. The seek listener sends each percentage to the controller, and
 * when the touch ends it requests a fresh play state. onMusicChange then puts the reported volume
 * back on the bar. Tapping the background closes the host activity.
 */
package com.ixlanex.brainmusic.view.player.fragment.music;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.view.ColorfulSeekBar;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;

import java.util.List;

public class AdjustMusicVolumeFragment extends MusicFragment {


    @Override
    public int initLayoutRes() {
        return R.layout.layout_adjust_volume;
    }

    // bound by AdjustMusicVolumeFragment$$ViewBinder
    ColorfulSeekBar seekPlayer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because the binder looks the views up inside the
        // returned view. seekPlayer is null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears seekPlayer after the base teardown, so nothing may touch the bar once this has
        // run.
        ButterKnife.unbind(this);
    }

    public void onClickBg() {
        getActivity().finish();
    }

    @Override
    protected void initView() {
        seekPlayer.setDarkMode(DarkThemeUtils.isDark());
        // Progress and thumb share the M1 color. getContext() must be non-null here, which holds
        // while the view is being set up.
        seekPlayer.setProgressColor(ContextCompat.getColor(getContext(), R.color.M1));
        seekPlayer.setThumbColor(ContextCompat.getColor(getContext(), R.color.M1));
        try {
            // Runs last, after styling, so the first volume shown uses the finished colors.
            // Controller failures are only logged.
            onMusicChange(XinChaoMusicHelper.musicController.getCurrentPlayState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {

        seekPlayer.setListener(new ColorfulSeekBar.OnSeekChangeListener() {
            @Override
            public void onChange(float percent) {
                try {
                    // Each change event sends the fraction straight to player 1. There is no
                    // throttling, so a drag issues many controller calls.
                    musicController.setVolumeAndControlPlay(1, percent);
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void touchComplete() {
                try {
                    // Only RemoteException is caught here. Any other exception from the request
                    // propagates to the seek bar's caller.
                    musicController.requestIMusicPlayState();
                } catch (
                        RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMusicChange(PlayStateCurrent currentState) {
        if (currentState != null && !currentState.isBrain() && getContext() != null) {
            // Unlike the speed screen, the value comes from currentState.getVolume1() rather than
            // a controller call. Null, isBrain and detached cases are skipped.
            seekPlayer.setCurrentPercent(currentState.getVolume1());
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }

}
