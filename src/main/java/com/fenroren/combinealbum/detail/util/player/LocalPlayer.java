/*
 * Plays audio in-process through a CoPlayer and forwards each player state to registered
 * listeners. Every playMusic call releases the old player and builds a new one, and that new
 * player gets its state listener attached once. State changes are dropped once the hosting
 * activity is gone or finishing. A stop with error code 32 opens the audition or purchase prompt
 * for the current audio.
 */
package com.fenroren.combinealbum.detail.util.player;

import android.app.Activity;
import android.media.AudioManager;

import com.fenroren.combinealbum.detail.util.player.base.LocalPlayerPlayAPIModel;
import com.fenroren.combinealbum.detail.util.player.base.PlayerStateChangeResult;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.model.CoPlayState;
import com.priteza.player.CoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地播放器代理
 * 如果调用方拥有UI,需要自行更新状态
 */
public class LocalPlayer {

    private final List<PlayerStateChangeListener> mPlayerStateChangeListeners = new ArrayList<>();
    /**
     * Cleared by destroy, which makes late player callbacks return early.
     */
    private Activity mActivity;

    public LocalPlayer(Activity activity) {
        mActivity = activity;
    }

    public void destroy() {
        stopMusic();
        mPlayerStateChangeListeners.clear();
        // With the activity set to null, any state change still in flight is ignored by the guard
        // in the listener.
        mActivity = null;
    }


    //----------------------local music----------------------

    private CoPlayer mCoPlayer;

    /**
     * Lazily creates the player and attaches its state listener. Since release sets the field to
     * null, each play gets a fresh player and listener.
     */
    private void ensureInitPlayer() {
        if (mCoPlayer == null) {
            mCoPlayer = new CoPlayer();
            mCoPlayer.setStateListener(new CoPlayer.OnStateListener() {
                @Override
                public void onStateChanged(AudioBean data, CoPlayState coPlayState) {
                    if (mActivity == null) return;
                    if (mActivity.isDestroyed() || mActivity.isFinishing()) return;

                    if (coPlayState == null) {
                        return;
                    }

                    // Listeners are told about every state, including the error stop, before any
                    // prompt is shown.
                    callPlayerStateChange(data, coPlayState);

                    // stopped because the audio is not authorised: ask for purchase / audition
                    if (coPlayState.getState() == 3) {
                        if (coPlayState.getErrorCode() == 32) {
                            PayProduct[] payProducts;
                            // A brain bean always gets three products, one per slot, even when id2
                            // or id3 is 0.
                            if (data.isBrain()) {
                                payProducts = new PayProduct[3];
                                for (int i = 0; i < payProducts.length; i++) {
                                    switch (i) {
                                        case 0:
                                            payProducts[i] = new PayProduct(data.getBrainName1(), data.getBrainColor1(), data.getFuncType(),
                                                    data.id, data.getPrice(), data.getOrigin_price());
                                            payProducts[i].setMusic_volume(data.volume1);
                                            break;
                                        case 1:
                                            payProducts[i] = new PayProduct(data.getBrainName2(), data.getBrainColor2(), data.getFuncType(),
                                                    data.id2, data.getPrice2(), data.getOrigin_price2());
                                            payProducts[i].setMusic_volume(data.volume2);
                                            break;
                                        case 2:
                                            payProducts[i] = new PayProduct(data.getBrainName3(), data.getBrainColor3(), data.getFuncType(),
                                                    data.id3, data.getPrice3(), data.getOrigin_price3());
                                            payProducts[i].setMusic_volume(data.volume3);
                                            break;
                                    }
                                }
                                // Only the first id set marks the first product as module 4, as
                                // GlobalMusicPlayer does for type-2 requests.
                                if (data.getId2() == 0 && data.getId3() == 0 && data.getId() > 0) {
                                    payProducts[0].setModule(4);
                                }
                            } else {
                                // A plain track is sold as a single product at volume 1.
                                payProducts = new PayProduct[1];
                                payProducts[0] = new PayProduct(data.getName(), data.getFuncType(), data.getId(),
                                        data.getPrice(), data.getOrigin_price());
                                payProducts[0].setMusic_volume(1.f);
                            }

                            // The callback is empty, so playback is not restarted from here
                            // whatever the prompt's outcome.
                            AudioAuthHelper.authAudition(mActivity, data.getName(), data.getAlbumPic(), new AudioAuthHelper.Listener() {
                                @Override
                                public void auth(int authResult, String authLabel, List<MusicMeta> trackAuthedCopy) {
                                }
                            }, payProducts);
                        }
                    }
                }
            });
        }

    }

    /**
     * Passes the player's raw state and error code through unchanged, unlike GlobalMusicPlayer's
     * 1/2/4 mapping.
     */
    private void callPlayerStateChange(AudioBean data, CoPlayState coPlayState) {

        PlayerStateChangeResult result = new PlayerStateChangeResult(
                data.getModuleId(),
                data.getExtra(),
                data.getName(),
                data.getId(),
                data.getId2(),
                data.getId3(),
                data.getFuncType(),
                data.getFuncType(),
                data.getFuncType(),
                coPlayState.getState(),
                coPlayState.getErrorCode());

        for (PlayerStateChangeListener listener : mPlayerStateChangeListeners) {
            listener.onMusicStateChange(result);
        }
    }

    public void registerPlayerStateChangeListener(PlayerStateChangeListener listener) {
        if (!mPlayerStateChangeListeners.contains(listener)) {
            mPlayerStateChangeListeners.add(listener);
        }
    }

    public void unRegisterPlayerStateChangeListener(PlayerStateChangeListener listener) {
        mPlayerStateChangeListeners.remove(listener);
    }

    /**
     * Builds the bean from the model. It then releases any current player, so only one sound plays
     * at a time, and configures a fresh one before prepare and play.
     */
    public void playMusic(LocalPlayerPlayAPIModel apiModel) {
        AudioBean audioBean = new AudioBean();
        audioBean.setAlbumPic(apiModel.getMusicCover());
        audioBean.setName(apiModel.getName());
        audioBean.setId(apiModel.getFunc_id1());
        audioBean.setId2(apiModel.getFunc_id2());
        audioBean.setId3(apiModel.getFunc_id3());
        audioBean.setFuncType(apiModel.getFunc_type1());
        audioBean.setVolume1(apiModel.getVolume1());
        audioBean.setVolume2(apiModel.getVolume2());
        audioBean.setVolume3(apiModel.getVolume3());
        audioBean.setExtra(apiModel.getRemark());

        release();
        ensureInitPlayer();

        mCoPlayer.setVolume(apiModel.getVolume1(), apiModel.getVolume2(), apiModel.getVolume3());
        mCoPlayer.setLoop(apiModel.isLoop());
        // When the model does not ask to always play aloud, the ring stream is used, so the sound
        // follows the ringer volume and silent mode.
        mCoPlayer.setAudioStreamType(apiModel.isAlwaysPlayOutsideSound() ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_RING);
        mCoPlayer.prepare(audioBean);
        mCoPlayer.play();
    }

    public void pauseMusic() {
        if (mCoPlayer != null) {
            mCoPlayer.pause();
        }
    }

    public void stopMusic() {
        release();
    }

    /**
     * Pauses, then releases and sets the player to null, so pauseMusic becomes a no-op and the
     * next playMusic creates a new player.
     */
    protected void release() {
        if (mCoPlayer != null) {
            mCoPlayer.pause();
            mCoPlayer.release();
            mCoPlayer = null;
        }

    }

}
