/*
 * Shows one music-effect card: its cover, name, intro, a badge and an optional play button that
 * previews an audio asset through a lazily created ExoPlayer. The model arrives through
 * setArguments and is read by initView to fill the views. Any path in the click handler that
 * starts the preview first pauses the shared music service controller. The preview is paused when
 * the card becomes hidden or when the service reports it is playing. onDestroy releases the
 * player. The audition path keeps its own icon state codes, which getPlayState turns into icon
 * text.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.priteza.audition.AuditionManager;
import com.priteza.utils.ExoPlayerUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.model.player.MusicEffectModel;

import java.util.List;

public class MusicEffectsCardFragment extends MusicFragment {

    /**
     * Bundle key under which setArguments expects a serialized MusicEffectModel.
     */
    public static final String MUSIC_EFFECT = "MUSIC_EFFECT";
    /**
     * 音乐效果
     */
    private MusicEffectModel musicEffectModel;

    IconTextView playIconTextView;

    TextView title;

    TextView desc;

    View bgView;

    ImageView imageView;
    ImageView vipImageView;

    /**
     * 播放状态 RoundCornerRelativeLayout
     */
    RoundCornerRelativeLayout playStateRoundCornerRelativeLayout;

    /**
     * Stays null until the first tap on the play area; every later tap reuses it until onDestroy
     * releases it.
     */
    private ExoPlayer exoPlayer;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hide transition matters here: the preview is paused, but it is not restarted
        // when the card becomes visible again.
        if (!isVisibleToUser) {
            if (exoPlayer != null) {
                ExoPlayerUtils.pause(exoPlayer);
            }
        }
    }

    // 播放状态
    int mPlaybackState = -1;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With null args the model field keeps whatever value it already had.
        if (args == null) {
            return;
        }
        musicEffectModel = (MusicEffectModel) args.getSerializable(MUSIC_EFFECT);
    }

    @Override
    public void updatePlayerView(MediaMetadata mediaMetadata, PlaybackState state) {
        super.updatePlayerView(mediaMetadata, state);
        // The preview is paused whenever the main service reports playback, so the two sources do
        // not play over each other.
        if (state != null && state.isPlaying() && exoPlayer != null) {
            ExoPlayerUtils.pause(exoPlayer);
        }
    }

    /**
     * Pauses the main controller, then forces every bean to full volume. It releases the previous
     * audition players before initializing new ones from the list, registers the state listener
     * and starts playback.
     */
    private void playMusic(List<AuditionBean> list) {
        CoMusicServiceConnection.getInstance().getController().pause();
        for (AuditionBean auditionBean1 : list) {
            auditionBean1.setVol(1.0f);
        }
        AuditionManager.getInstance().release();
        AuditionManager.getInstance().initAuditionPlayers(list, false);
        AuditionManager.getInstance().setOnMusicPlayListener(onMusicPlayListener);
        AuditionManager.getInstance().play();
    }

    private final AuditionManager.OnMusicPlayListener onMusicPlayListener = new AuditionManager.OnMusicPlayListener() {
        @Override
        public void onMusicProgress(long currentTime, long totalTime) {

        }

        @Override
        public void onMusicState(int id) {
            // Any running loading rotation is cancelled first, so every state report stops the
            // spinner whatever the id.
            if (playIconTextView.getAnimation() != null) {
                playIconTextView.getAnimation().cancel();
            }
            // Id 1002 maps to state 803 and also pauses the service. Id 1003 changes nothing more.
            // Any other id maps to 801, and 1004 also resets the audition players.
            if (1002 == id) {
                CoMusicServiceConnection.getInstance().getController().pause();
                musicEffectModel.setState(803);
                playIconTextView.setIconText(getPlayState(803));
            } else if (1003 != id) {
                musicEffectModel.setState(801);
                playIconTextView.setIconText(getPlayState(801));
                if (1004 == id) {
                    AuditionManager.getInstance().resetAuditionPlayers();
                }
            }
        }
    };

    /**
     * 播放动画
     * 正在加载...
     */
    private void loadingState() {
        // Shows the icon for state 802, then spins it until a later state report cancels the
        // animation.
        playIconTextView.setIconText(getPlayState(802));
        // Pivots of 0.5f relative to self turn the icon about its own center.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setFillAfter(false);
        // Linear, infinite and restarting, so the icon makes one full turn every 2000 ms with no
        // easing pause between turns.
        rotateAnimation.setDuration(2000L);
        // 开始动画
        playIconTextView.startAnimation(rotateAnimation);
    }


    @Override
    public int initLayoutRes() {
        return R.layout.fragment_music_effects_card;
    }

    @Override
    protected void handler(int msgId) {

    }

    @Override
    protected void initView() {

        // Type 909 uses the bundled default background instead of the model's cover; both cases
        // load with a corner radius of 24.
        if (musicEffectModel.getType() == 909) {
            ImgUtils.loadRound(getContext(), imageView, 24, R.mipmap.ic_default_music_effects_bg);
        } else {
            ImgUtils.loadRound(getContext(), imageView, 24, musicEffectModel.getCover());
        }
        // The first tap builds the player and plays the asset. A tap after playback has ended
        // replays the asset. Any other tap toggles between pause and play.
        playStateRoundCornerRelativeLayout.setOnClickListener(v -> {
            if (exoPlayer == null) {
                exoPlayer = ExoPlayerUtils.initPlayer(getContext(), 1.0f, new Player.Listener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        Player.Listener.super.onIsPlayingChanged(isPlaying);
                        if (playIconTextView != null) {
                            // These two strings are the same values getPlayState returns for 803
                            // and for its default, so both playback paths share icons.
                            playIconTextView.setIconText(isPlaying ? "&#xe637;" : "&#xe64f;");
                        }
                    }

                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        Player.Listener.super.onPlaybackStateChanged(playbackState);
                        mPlaybackState = playbackState;
                    }
                });
                CoMusicServiceConnection.getInstance().getController().pause();
                ExoPlayerUtils.playAssets(getContext(), exoPlayer, musicEffectModel.getVip_audition_music_path(), true);
            } else if (mPlaybackState == Player.STATE_ENDED) {
                CoMusicServiceConnection.getInstance().getController().pause();
                ExoPlayerUtils.playAssets(getContext(), exoPlayer, musicEffectModel.getVip_audition_music_path(), true);
            } else {
                if (ExoPlayerUtils.isPlay(exoPlayer)) {
                    ExoPlayerUtils.pause(exoPlayer);
                } else {
                    CoMusicServiceConnection.getInstance().getController().pause();
                    ExoPlayerUtils.play(exoPlayer);
                }
            }
        });
        title.setText(musicEffectModel.getName());
        // The play area is only made visible here; with an empty path it keeps whatever visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(musicEffectModel.getVip_audition_music_path())){
            playStateRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
        }
        desc.setText(musicEffectModel.getIntro());
        // The badge is checked in order free, then new, then coin-required. INVISIBLE keeps its
        // space in the layout when no flag is set.
        vipImageView.setVisibility(View.VISIBLE);
        if (musicEffectModel.isIs_free()) {
            vipImageView.setImageResource(R.mipmap.ic_free_product);
        } else if (musicEffectModel.isIs_new()) {
            vipImageView.setImageResource(R.mipmap.ic_new_product);
        } else if (musicEffectModel.isIs_needcoin()) {
            vipImageView.setImageResource(R.mipmap.ic_playlist_vip_dark);
        } else {
            vipImageView.setVisibility(View.INVISIBLE);
        }
        // Coin-required cards get a background built from 34 dp, white, 0.24 and 1 dp; other cards
        // hide it with GONE, so unlike the badge it takes no space.
        if (musicEffectModel.isIs_needcoin()) {
            bgView.setVisibility(View.VISIBLE);
            bgView.setBackground(DrawableUtil.getRadiusStrokeDrawable(ConverUtils.dp2px(34), Color.parseColor("#FFFFFF"), 0.24f, ConverUtils.dp2px(1)));
        } else {
            bgView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only if the play area was tapped; pausing, stopping and releasing it
        // frees its resources as the fragment goes away.
        if (exoPlayer != null) {
            exoPlayer.pause();
            exoPlayer.stop();
            exoPlayer.release();
        }
    }

    /**
     * Only 802 and 803 have icons of their own; any other value, 801 included, gets the default
     * icon.
     */
    private String getPlayState(int state) {
        String icon = "&#xe64f;";
        if (state == 802) {
            icon = "&#xe635;";
        } else if (state == 803) {
            icon = "&#xe637;";
        }
        return icon;
    }
}
