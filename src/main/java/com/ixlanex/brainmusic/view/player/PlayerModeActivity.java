/*
 * Presents a play-mode picker for the current track as a list over a translucent background. It
 * closes when a PlayModeUpdateEvent arrives on the shared Otto bus or when the background is
 * tapped. onCreate binds the views and registers on the bus, and onDestroy unregisters. initView
 * builds the adapter only when a track is playing and the controller answers without error.
 */
package com.ixlanex.brainmusic.view.player;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.FpInfo;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.view.player.adapter.PlayerListPagerAdapter;
import com.ixlanex.brainmusic.view.player.adapter.PlayerPlayModeAdapter;
import com.ixlanex.brainmusic.view.player.event.PlayModeUpdateEvent;
import com.squareup.otto.Subscribe;

public class PlayerModeActivity extends BaseHandlerActivity {
    @Override
    protected void handler(int msg) {

    }

    RecyclerView rvPlayMode;
    private PlayerPlayModeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        setContentView(R.layout.layout_player_play_mode);
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy. Without that pairing the
        // bus would keep a reference to the finished activity and keep delivering events to it.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onSubUpdatePlayMode(PlayModeUpdateEvent event) {
        finish();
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
        try {
            // The controller null check comes first, so the second call is never made on a null
            // controller. Any exception here also closes the screen.
            if (null == XinChaoMusicHelper.musicController || null == XinChaoMusicHelper.musicController.getCurrentAudioBean()) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        StatusBarUtil.setTranslucent(this, 0);
        boolean isBrain = false;
        try {
            FpInfo fpInfo = XinChaoMusicHelper.musicController.getFpInfo();
            // Brain mode needs all four conditions: the module type is neither TYPE_BUY nor
            // TYPE_LIKE, the track reports isBrain, and the playlist id is -1. Because &&
            // short-circuits, fpInfo is read only when the first three hold.
            isBrain = XinChaoMusicHelper.musicController.getCurrentAudioBean().getModuleType() != PlayerListPagerAdapter.TYPE_BUY &&
                    XinChaoMusicHelper.musicController.getCurrentAudioBean().getModuleType() != PlayerListPagerAdapter.TYPE_LIKE &&
                    XinChaoMusicHelper.musicController.getCurrentAudioBean().isBrain() &&
                    fpInfo.getFpId() == -1;
            adapter = new PlayerPlayModeAdapter(this, isBrain);
        } catch (RemoteException e) {
            // A RemoteException from the controller closes the screen before any adapter is
            // attached.
            e.printStackTrace();
            finish();
            return;
        }
        rvPlayMode.setAdapter(adapter);
        rvPlayMode.setLayoutManager(new LinearLayoutManager(this));
        // checkPlayMode is called only after the adapter and the layout manager are both set on
        // the list.
        adapter.checkPlayMode();
    }

    /**
     * These supply the transparent dark and light styles that onCreate picks between for this
     * activity.
     */
    protected int darkThemeTransparent() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    protected int initThemeTransparent() {
        return R.style.FenroRenThemeLight_Transparent;
    }
}
