/*
 * Base for fragments that show a selectable music list. It reads the selected music's id, type and
 * scene from the arguments, inflates the shared select-music layout, and looks up the list,
 * refresh, empty-state and login views for subclasses. Subclasses fill the list and answer
 * updateProgress, noSelect and reloadData. Playback requests go out through the PlayMusicListener
 * that the host sets.
 */
package com.ixlanex.brainmusic.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.utils.CoLogger;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class MusicBaseFragment extends BaseFragment {
    /**
     * Null until setPlayMusicListener is called.
     */
    protected PlayMusicListener playMusicListener;
    public static final String SELECT_MUSIC_ID = "select.music.id";
    public static final String SELECT_MUSIC_TYPE = "select.music.type";
    public static final String SELECT_MUSIC_SCENE = "select.music.scene";
    /**
     * Filled by setArguments. A key missing from the bundle reads as 0, and a null bundle leaves
     * the previous values, which are 0 for a new fragment.
     */
    protected int musicID, musicType, musicScene;
    protected RecyclerView rvAlarmSelectMusicAll;
    protected SmartRefreshLayout smartRefreshLayout;
    protected LinearLayout noDataLinearLayout;
    protected View goLoginView;
    protected String title;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null)
            return;
        musicID = args.getInt(SELECT_MUSIC_ID);
        musicType = args.getInt(SELECT_MUSIC_TYPE);
        musicScene = args.getInt(SELECT_MUSIC_SCENE);
        CoLogger.d("musicID:" + musicID + "/musicType:" + musicType + "/musicScene:" + musicScene);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.fragment_select_music;
    }

    /**
     * In this class these view fields are set only here, so they are null before initView runs.
     */
    @Override
    protected void initView(View view) {
        rvAlarmSelectMusicAll = (RecyclerView) view.findViewById(R.id.rv_alarm_select_music_all);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl);
        noDataLinearLayout = (LinearLayout) view.findViewById(R.id.ll_no_data);
        goLoginView = view.findViewById(R.id.rcrl_go_login);
    }

    public interface PlayMusicListener {
        void playMusic(SelectMusicModel selectMusic);

        void pauseMusic();
    }

    public void setPlayMusicListener(PlayMusicListener playMusicListener) {
        this.playMusicListener = playMusicListener;
    }

    public abstract void updateProgress(List<Integer> ids, int progress);

    public abstract void noSelect();

    public abstract void reloadData();
}
