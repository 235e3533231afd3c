/*
 * Shows a looping background video for a layer, using ExoPlayer inside an inflated layout. init
 * calls playView with layer id 0, which plays the first source of the layer's start animation. The
 * container stays invisible until the player first reports ready with play-when-ready set.
 * Playback errors are split into a missing-file report and a load error that also hides the player
 * view. Both pause/resume pairs only toggle play-when-ready on the player held by the view, and
 * release stops and frees that player.
 */
package com.zenvitor.xinchao.zenmode.layer;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenroren.commonlib.utils.ContextUtils;
import com.fenroren.commonlib.utils.MD5;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;

import java.io.File;

public class VideoLayer extends BaseLayer {

    private PlayerView mSimpleExoPlayerView;//视频播放控件
    /**
     * Inflated container returned by getView; it wraps the PlayerView and becomes visible once
     * playback is ready.
     */
    private View videoview;

    public VideoLayer(RelativeLayout root, String file_directory, ZenSceneConfig.LayersBean layersBean,int resizeMode) {
        this.root = root;
        this.file_directory = file_directory;
        this.layersBean = layersBean;
        // Inflated with the application context and no parent, then added to root with default
        // layout params.
        videoview = LayoutInflater.from(ContextUtils.getApp()).inflate(R.layout.layout_video, null, false);
        mSimpleExoPlayerView = videoview.findViewById(R.id.player_view);
        // Kept invisible until the player listener sees STATE_READY, so the container stays hidden
        // while the video is still loading.
        videoview.setVisibility(View.INVISIBLE);
        root.addView(videoview);
        mSimpleExoPlayerView.setResizeMode(resizeMode);
    }

    @Override
    public void playView(int layer_id, ZenSceneConfig.AnimationBean animationBean, int animation_index) {
        if (mSimpleExoPlayerView == null) {
            return;
        }
        // Only layer id 0 starts playback; any other id just makes the PlayerView visible.
        // animationBean and animation_index are not read, and nothing plays when the start
        // animation is missing or has no sources.
        if (layer_id == 0) {
            if (layersBean != null) {
                if (layersBean.getStart_animation() != null && layersBean.getStart_animation().getSources() != null && layersBean.getStart_animation().getSources().size() > 0) {
                    playSceneVideo(mSimpleExoPlayerView, file_directory + File.separator + layersBean.getStart_animation().getSources().get(0).getName());
                }
            }
        } else {
            mSimpleExoPlayerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    boolean play(int layer_id, ZenSceneConfig.AnimationBean animationBean, int animation_index) {
        return true;
    }

    @Override
    void setClickArea() {

    }

    @Override
    public void init() {
        // A null bean is accepted because for id 0 playView reads the start animation from
        // layersBean.
        playView(0, null, 0);
    }

    @Override
    public void playRandView(int layer_id, ZenSceneConfig.AnimationBean bean, ZenAnimCallBack mZenAnimCallBack) {

    }

    @Override
    public void release() {
        super.release();
        // The player is stopped and released only if playSceneVideo attached one to the view.
        if (mSimpleExoPlayerView != null && mSimpleExoPlayerView.getPlayer() != null) {
            mSimpleExoPlayerView.getPlayer().stop();
            mSimpleExoPlayerView.getPlayer().release();
        }
    }

    private void playSceneVideo(PlayerView playerView, String videoPath) {

        playerView.requestFocus();
        // A plain file path parses to a URI with no scheme, which the default data source reads as
        // a local file; LoopingMediaSource then repeats it without end.
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource);
        // Each call builds a new player and attaches it to the view.
        ExoPlayer exoPlayer = new ExoPlayer.Builder(ContextUtils.getApp()).build();
        exoPlayer.addListener(new Player.Listener(){
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Both conditions must hold, so the player becoming ready while paused does not
                // reveal the container.
                if (playbackState==ExoPlayer.STATE_READY&&playWhenReady) {
                    //准备完成
                    videoview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
               // A missing file is detected by the cause's message starting with the
               // FileNotFoundException class name; that case is reported without hiding the view.
               boolean fileMiss =  error.getCause() != null && error.getCause().getMessage() != null && error.getCause().getMessage().startsWith("java.io.FileNotFoundException");
               if (fileMiss){
                   //这是找不到文件的错误
                   if (mZenErrorListener!=null) {
                       mZenErrorListener.onFileMissError();
                   }
               }else {
                   // Any other error hides the PlayerView and reports a fallback path under
                   // file_directory: a fixed prefix plus the digest of a constant string.
                   playerView.setVisibility(View.GONE);
                   //处理播放错误
                   if (mZenErrorListener != null) {
                       mZenErrorListener.onLoadVideoError(file_directory + File.separator + "_xc_" + MD5.getMessageDigest("bg_error".getBytes()));
                   }
               }
            }
        });
        playerView.setPlayer(exoPlayer);
        // The listener is added before prepare so the first state changes reach it;
        // play-when-ready then starts playback once buffering allows.
        exoPlayer.prepare(loopingSource);
        exoPlayer.setPlayWhenReady(true);
    }

    private MediaSource buildMediaSource(Uri uri) {
        // A progressive source plays a single, non-adaptive media file.
        return new ProgressiveMediaSource.Factory(buildDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(uri));
    }

    public DataSource.Factory buildDataSourceFactory() {
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(ContextUtils.getApp()).build();
        // The default factory reads local and content URIs itself and hands http(s) URIs to the
        // HTTP factory.
        return new DefaultDataSourceFactory(ContextUtils.getApp(), defaultBandwidthMeter,
                buildHttpDataSourceFactory(defaultBandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSource.Factory();
    }

    @Override
    public void play() {
        super.play();
        if (mSimpleExoPlayerView == null) {
            return;
        }
        if (mSimpleExoPlayerView.getPlayer() == null) {
            return;
        }
        // Resuming only sets play-when-ready; when playSceneVideo has attached no player, play and
        // pause return early.
        mSimpleExoPlayerView.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        super.pause();
        if (mSimpleExoPlayerView == null) {
            return;
        }
        if (mSimpleExoPlayerView.getPlayer() == null) {
            return;
        }
        mSimpleExoPlayerView.getPlayer().setPlayWhenReady(false);
    }

    @Override
    public void onlyPauseAnim() {
        super.onlyPauseAnim();
        if (mSimpleExoPlayerView == null) {
            return;
        }
        if (mSimpleExoPlayerView.getPlayer() == null) {
            return;
        }
        // The anim-only pause acts like pause(), so the video stops as well.
        mSimpleExoPlayerView.getPlayer().setPlayWhenReady(false);
    }

    @Override
    public void onlyPlayAnim() {
        super.onlyPlayAnim();
        if (mSimpleExoPlayerView == null) {
            return;
        }
        if (mSimpleExoPlayerView.getPlayer() == null) {
            return;
        }
        mSimpleExoPlayerView.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public View getView() {
        // Returns the container, not the PlayerView, so callers move or hide the whole inflated
        // layout.
        return videoview;
    }
}
