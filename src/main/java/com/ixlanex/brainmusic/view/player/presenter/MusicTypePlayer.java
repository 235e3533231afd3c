/*
 * Drives the player screen for music-type content. It restyles and fills a PlayerView from the
 * current MediaMetadata. Previous, next, sound-effect and sound-quality actions go to the shared
 * CoMusicServiceConnection controller or to new screens. updateView does most of the work: it
 * swaps the brain layout for the music layout, picks colours from the isDark flag, loads the cover
 * and favourite data, and chooses the simple or listen-together panel from the play flag. The
 * private helpers read the first cell of the metadata, so that list is expected to be non-empty.
 */
package com.ixlanex.brainmusic.view.player.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.utils.CommonUtils;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.dialog.SelectSoundVoiceDialog;

public class MusicTypePlayer extends BasePlayerType {
    public MusicTypePlayer(PlayerView playerView) {
        super(playerView);
    }

    @Override
    public void updateView(Context context, MediaMetadata metadata, PlaybackState state, boolean play, boolean changeSingle) {
        // A changeSingle update leaves the whole view untouched, and every restyle below runs only
        // when it is false.
        if (changeSingle) return;
        if (playerView != null) {
            playerView.bindLikeViewFavouriteBean(buildFavouriteBean(metadata));
            playerView.setMusicTitleTextColor(ContextCompat.getColor(context, R.color.BL1));
            playerView.setSubTitleColor(ContextCompat.getColor(context, R.color.BL1_a88));
            playerView.setSoundEffectsTextColor(ContextCompat.getColor(context, R.color.BL1_aE6));
            playerView.setSoundQualityTextColor(ContextCompat.getColor(context, R.color.BL1_aE6));
            playerView.setSoundEffectsTriIconColor(ContextCompat.getColor(context, R.color.BL1_aE6));
            playerView.setSoundQualityTriIconColor(ContextCompat.getColor(context, R.color.BL1_aE6));
            playerView.setSoundEffectsRoundCornerRelativeLayoutColor(ContextCompat.getColor(context, R.color.BL1_a1a));
            playerView.setSoundQualityRoundCornerRelativeLayoutColor(ContextCompat.getColor(context, R.color.BL1_a1a));
            playerView.setSubTitleText(TextUtils.isEmpty(metadata.getSubTitle()) ? "" : metadata.getSubTitle());
            // The brain layout and its gradient background are hidden only when visible, and the
            // music layout and blurred background are shown only when hidden, so repeated updates
            // skip redundant show and hide calls.
            if (playerView.getLayoutTypeBrainVisibility() == View.VISIBLE) {
                playerView.hideBrainTypeLayout();
                playerView.hideLayoutGradientBgView();
            }
            if (playerView.getLayoutTypeMusicVisibility() == View.INVISIBLE) {
                playerView.showMusicTypeLayout();
                if (playerView.getMusicPlayerBlurBgViewVisibility() != View.VISIBLE)
                    playerView.showMusicPlayerBlurBgView();
            }
            // The same colour is passed as the start and both end colours with a 600 ms duration:
            // BL1 in light mode and BD3 in dark mode.
            if (!isDark) {
                playerView.startColorAnimation(ContextCompat.getColor(context, R.color.BL1), ContextCompat.getColor(context, R.color.BL1), ContextCompat.getColor(context, R.color.BL1), 600);
            } else {
                playerView.startColorAnimation(ContextCompat.getColor(context, R.color.BD3), ContextCompat.getColor(context, R.color.BD3), ContextCompat.getColor(context, R.color.BD3), 600);
            }
            // Only the first cell is used, and its id becomes a decimal string for
            // updateMusicColor; for example, id 42 gives "42".
            CellMetadata cellMetadata = metadata.getCellMetadataList().get(0);
            playerView.updateMusicColor(cellMetadata.getId() + "", cellMetadata.getType(), cellMetadata.getAiId());
            playerView.setMusicPlayerBlurBgViewCover(metadata.getCover());
            playerView.setLikeViewSimpleColor(ContextCompat.getColor(context, R.color.BL1));
            // This is an ARGB hex colour: alpha 0x20 over white, a faint translucent fill.
            playerView.setMoreRoundCornerRelativeLayoutColor(Color.parseColor("#20FFFFFF"));
            playerView.setMoreIconTextColor(ContextCompat.getColor(context, R.color.BL1_aCC));
            // The creator label is GONE for a null or empty author, though its text is still set;
            // its colour dims to BL1_a66 in dark mode.
            playerView.setCreatorTextVisibility(TextUtils.isEmpty(metadata.getAuthor()) ? View.GONE : View.VISIBLE);
            playerView.setCreatorText(metadata.getAuthor());
            playerView.setCreatorTextColor(ContextCompat.getColor(context, isDark ? R.color.BL1_a66 : R.color.BL1));
            // An empty cover falls back to a bundled placeholder that matches the theme; otherwise
            // the URL gets the resize suffix from getCover.
            if (TextUtils.isEmpty(metadata.getCover()))
                playerView.loadImgMusicCover(isDark ? R.mipmap.image_player_cover_placeholder_dark : R.mipmap.image_player_cover_placeholder);
            else
                playerView.loadImgMusicCover(getCover(metadata.getCover()));
            // When play is true, the listen-together panel is shown. Otherwise the simple panel is
            // shown with the formatted total duration, the timer colour, and a rotation duration
            // of 13600 while the state reports playing, else -1.
            if (play) {
                playerView.setSimpleMusicRelativeLayoutVisibility(View.GONE);
                playerView.setListenTogetherMusicRelativeLayoutVisibility(View.VISIBLE);
            } else {
                playerView.setSimpleMusicRelativeLayoutVisibility(View.VISIBLE);
                playerView.setListenTogetherMusicRelativeLayoutVisibility(View.GONE);
                playerView.setMusicTimerTotalText(CommonUtils.timestampToMSS(metadata.getDuration()));
                playerView.setMusicTimerTextColor(ContextCompat.getColor(context, R.color.c_a40_FFFFFF));
                playerView.setRotateDuration(state.isPlaying() ? 13600 : -1);
            }
        }
    }

    @Override
    public void clickPrevious(Context context, MediaMetadata metadata) {
        CoMusicServiceConnection.getInstance().getController().previous();
    }

    @Override
    public void clickNext(Context context, MediaMetadata metadata) {
        CoMusicServiceConnection.getInstance().getController().next();
    }

    @Override
    public void selectSoundEffects(Context context) {
        // The context is cast to Activity for navigation, so callers must pass an Activity context
        // or a ClassCastException is thrown.
        ARouter.getInstance().build("/activity/MusicEffectsActivity").navigation((Activity) context);
    }

    @Override
    public void selectSoundQuality(Context context) {
        // Does nothing unless the sound-quality tri icon is visible.
        if (playerView.getSoundQualityTriIconTextViewVisibility() != View.VISIBLE) return;
        // Any failure here is printed and swallowed, such as a null now-playing item or an empty
        // cell list; the cell id is narrowed to int for the dialog.
        try {
            MediaMetadata nowPlaying = CoMusicServiceConnection.getInstance().getNowPlaying();
            new SelectSoundVoiceDialog(context, (int) nowPlaying.getCellMetadataList().get(0).getId(), nowPlaying.getCellMetadataList().get(0).getType(), nowPlaying.getCellMetadataList().get(0).getAiId()).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the favourite record bound to the like view. The first cell's id, narrowed to int,
     * and its type identify it, while the cover and title come from the metadata.
     */
    private FavouriteBean buildFavouriteBean(MediaMetadata metadata) {
        FavouriteBean mCurrentMusic = new FavouriteBean();
        CellMetadata cellMetadata = metadata.getCellMetadataList().get(0);
        mCurrentMusic.setFunc_id((int) cellMetadata.getId());
        mCurrentMusic.setFunc_type(cellMetadata.getType());
        mCurrentMusic.setCover(metadata.getCover());
        mCurrentMusic.setFav_name(metadata.getTitle());
        mCurrentMusic.setItem(adapterNormalItem(metadata, cellMetadata));
        return mCurrentMusic;
    }

    private FavouriteBean.Item adapterNormalItem(MediaMetadata metadata, CellMetadata cellMetadata) {
        FavouriteBean.Item item = new FavouriteBean.Item();
        item.setId((int) cellMetadata.getId());
        item.setType(cellMetadata.getType());
        item.setName(metadata.getTitle());
        item.setSec_title(metadata.getSubTitle());
        // The vip flag is stored as an int: 1 for true and 0 for false.
        item.setNeedVip(cellMetadata.isVip() ? 1 : 0);
        return item;
    }

    /**
     * Appends the image-processing suffix with "?" or "|", depending on whether the URL already
     * has a query. For example, "a.jpg" becomes "a.jpg?imageView2/2/w/400" and "a.jpg?v=1" becomes
     * "a.jpg?v=1|imageView2/2/w/400"; null or empty input returns "".
     */
    private String getCover(String cover) {
        if (TextUtils.isEmpty(cover)) return "";
        if (!cover.contains("?")) {
            return cover + "?imageView2/2/w/400";
        } else {
            return cover + "|imageView2/2/w/400";
        }
    }
}
