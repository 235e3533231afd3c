/*
 * Drives the PlayerView for an item whose sounds are split into cells. updateView switches to the
 * brain-type layout and sets texts, theme colors and the quality label. When there are exactly
 * three cells, it also shows per-cell images, alpha, triangle volumes, a colored subtitle and a
 * background color mixed from the cells. Previous and next go straight to the
 * CoMusicServiceConnection controller unless the queue holds one item; in that case a dialog
 * offers casual listening first. updateView also stores currentQuality and the subtitle colors
 * that selectSoundQuality and buildSubTitleTxt later read.
 */
package com.ixlanex.brainmusic.view.player.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.TitleTextAlertDialog;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.manager.CasualListenManager;
import com.ixlanex.brainmusic.ui.dialog.SelectSoundQualityDialog;

import java.util.ArrayList;
import java.util.List;

public class BrainTypePlayer extends BasePlayerType{
    /**
     * Request code the effects screen is started with, so the calling Activity can match the
     * result it returns.
     */
    public static final int REQUEST_SELECT_SOUND_EFFECTS = 40012;
    /**
     * Subtitle span colors for playing and paused cells; set in updateView from the theme just
     * before buildSubTitleTxt reads them, so they stay 0 until the first three-cell update.
     */
    private int mNoisePlayColor;
    private int mNoisePauseColor;
    /**
     * Appended after every non-empty title except the last array entry.
     */
    private static final String DIVER = " | ";
    /**
     * Quality index refreshed on each updateView and handed to SelectSoundQualityDialog; 0, 1 and
     * 2 have labels in getMusicQualityName.
     */
    private int currentQuality = 0;


    public BrainTypePlayer(PlayerView view) {
        super(view);
    }

    /**
     * isLoading is only consulted before showing the brain layout, so while loading the layout
     * stays hidden but colors and texts are still applied.
     */
    @Override
    public void updateView(Context context, MediaMetadata data, PlaybackState playbackState, boolean isPlaying,boolean isLoading) {
        if (playerView!=null){
            // The favourite bean is rebuilt on every update so the like view carries each cell's
            // current volume, pitch, speed and playing flag.
            playerView.bindLikeViewFavouriteBean(buildFavouriteBean(data,playbackState));
            playerView.setBrainTimeDurationText(CommonUtils.timestampToMSS(data.getDuration()));
            playerView.setRotateDuration(-1);
            playerView.setSoundEffectsTextColor(ContextCompat.getColor(context, R.color.BL5_aE6));
            playerView.setSoundQualityTextColor(ContextCompat.getColor(context, R.color.BL5_aE6));
            playerView.setSoundEffectsTriIconColor(ContextCompat.getColor(context, R.color.BL5_aE6));
            playerView.setSoundQualityTriIconColor(ContextCompat.getColor(context, R.color.BL5_aE6));
            playerView.setSoundEffectsRoundCornerRelativeLayoutColor(ContextCompat.getColor(context, R.color.BL1_a4D));
            playerView.setSoundQualityRoundCornerRelativeLayoutColor(ContextCompat.getColor(context, R.color.BL1_a4D));
            // Shows the layout only when it is INVISIBLE; a GONE layout is left as it is.
            if(playerView.getLayoutTypeBrainVisibility() == View.INVISIBLE && !isLoading){
                playerView.showBrainTypeLayout();
            }
            // A visible music-type layout and its blur background are hidden so only the
            // brain-type views remain.
            if (playerView.getLayoutTypeMusicVisibility() == View.VISIBLE){
                playerView.hideMusicTypeLayout();
                playerView.hideMusicPlayerBlurBgView();
            }
            // The triangle, the three images and the color mix address cells 0, 1 and 2 directly,
            // so this block runs only for exactly three cells; any other count leaves those views
            // as they were.
            if(ListUtils.isNotEmpty(data.getCellMetadataList()) && data.getCellMetadataList().size() == 3){
                // Picked by theme here, before buildSubTitleTxt, which reads these fields.
                mNoisePlayColor = context.getResources().getColor(isDark?R.color.BL1_a88:R.color.BL5_a88);
                mNoisePauseColor = context.getResources().getColor(isDark?R.color.BL1_a33:R.color.BL5_a33);
                playerView.setSubTitleText(buildSubTitleTxt(data,playbackState));
                boolean isP1 = playbackState.isPlayingById(data.getCellMetadataList().get(0).getId());
                boolean isP2 = playbackState.isPlayingById(data.getCellMetadataList().get(1).getId());
                boolean isP3 = playbackState.isPlayingById(data.getCellMetadataList().get(2).getId());
                // A cell's volume reaches the triangle only while that cell plays; for example
                // cells playing, paused, playing with volumes v1, v2, v3 give (v1, 0, v3).
                playerView.setTriangleViewProgress(isP1?playbackState.getVolume(data.getCellMetadataList().get(0).getId()):0,isP2?playbackState.getVolume(data.getCellMetadataList().get(1).getId()):0,isP3?playbackState.getVolume(data.getCellMetadataList().get(2).getId()):0);
                playerView.loadImgPlayer11(data.getCellMetadataList().get(0).getImg());
                playerView.loadImgPlayer21(data.getCellMetadataList().get(1).getImg());
                playerView.loadImgPlayer31(data.getCellMetadataList().get(2).getImg());
                // Paused cells are dimmed to 0.4 alpha, playing ones shown at full alpha.
                playerView.setImgPlayer11Alpha(isP1 ? 1 : 0.4f);
                playerView.setImgPlayer21Alpha(isP2 ? 1 : 0.4f);
                playerView.setImgPlayer31Alpha(isP3 ? 1 : 0.4f);
                // One color mixed from all three cells is used for every animation target below.
                int color1 = calculateColor(data, playbackState);
                playerView.startColorAnimation(color1, color1, color1, 600);
                // While playback is playing, the target is color1 passed through getAlphaColor
                // with 0.3; otherwise color1 is used unchanged.
                playerView.setStartColorAnimationColorAndDuration(playbackState.isPlaying() ? ColorUtils.getAlphaColor(color1, 0.3f) : color1, 600);
                // The gradient background is shown once; later updates skip the show call while it
                // stays VISIBLE.
                if(playerView.getLayoutGradientBgVisibility() != View.VISIBLE){
                    playerView.setLayoutGradientBgVisibility(View.VISIBLE);
                    playerView.showLayoutGradientBgView();
                }
            }
            // Triangle dark mode is set to false whatever isDark is, unlike the themed colors
            // below.
            playerView.setTriangleViewDarkMode(false);
            playerView.setLikeViewSimpleColor(isDark?ContextCompat.getColor(context, R.color.BL1):ContextCompat.getColor(context, R.color.BL5));
            playerView.setMusicTitleTextColor(isDark?ContextCompat.getColor(context, R.color.BL1):ContextCompat.getColor(context, R.color.BL5));
            playerView.setMoreRoundCornerRelativeLayoutColor(isDark?Color.parseColor("#20FFFFFF"):ContextCompat.getColor(context, R.color.BL1_a66));
            playerView.setMoreIconTextColor(isDark?ContextCompat.getColor(context, R.color.BL1_aCC):ContextCompat.getColor(context, R.color.BL5));
            // TextUtils.isEmpty treats null like an empty author, so either hides the creator
            // line; the text is still set.
            playerView.setCreatorTextVisibility(TextUtils.isEmpty(data.getAuthor()) ? View.GONE : View.VISIBLE);
            playerView.setCreatorText(data.getAuthor());
            playerView.setLayoutGradientBgRes(isDark?R.drawable.player_gradient_dark:R.drawable.player_gradient);
            playerView.setCreatorTextColor(isDark?ContextCompat.getColor(context, R.color.BL1_a66):ContextCompat.getColor(context, R.color.BL1));
            // Read from the full cell list on every update, so the quality dialog opens with the
            // value from the latest item.
            currentQuality = MusicConfigUtils.getMusicQuality(data.getCellMetadataList());
            playerView.setSoundQualityText(getMusicQualityName(currentQuality));
            playerView.setSoundQualityLayoutVisibility(View.VISIBLE);
        }
    }

    /**
     * With non-null metadata and a queue of exactly one item, asks about casual listening instead
     * of skipping. A null item, an empty queue or a longer queue calls previous() at once.
     */
    @Override
    public void clickPrevious(Context context, MediaMetadata mediaMetadata) {
        if (mediaMetadata != null
                && ListUtils.isNotEmpty(CoMusicServiceConnection.getInstance().getQueue())
                && CoMusicServiceConnection.getInstance().getQueue().size() == 1) {
            DialogUtils.INSTANCE.showTitleAlertDialog(context,
                    "开启随便听听",
                    "列表已经没有更多音频了，建议开启随便听听，为你带来更多精彩白噪音创作哦",
                    "先不用",
                    "立即开启",
                    false, true,
                    new TitleTextAlertDialog.OnCancelOrSureListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void sure() {
                            // 随听
                            new SPHelper("rand.listen.flag").putBolCommit("rand.listen", true);
                            // The flag is committed before loading. previous() runs only if the
                            // callback reports true, so a failed load leaves playback in place
                            // while the flag stays on.
                            CasualListenManager.getInstance().checkLoadRandData(mediaMetadata, (codeB, ret) -> {
                                if (ret) {
                                    CoMusicServiceConnection.getInstance().getController().previous();
                                }
                            });
                        }
                    });
        } else {
            CoMusicServiceConnection.getInstance().getController().previous();
        }
    }

    /**
     * Same flow as clickPrevious, but moves with next() in both the direct branch and the dialog
     * branch.
     */
    @Override
    public void clickNext(Context context, MediaMetadata mediaMetadata) {
        if (mediaMetadata != null
                && ListUtils.isNotEmpty(CoMusicServiceConnection.getInstance().getQueue())
                && CoMusicServiceConnection.getInstance().getQueue().size() == 1) {
            DialogUtils.INSTANCE.showTitleAlertDialog(context,
                    "开启随便听听",
                    "列表已经没有更多音频了，建议开启随便听听，为你带来更多精彩白噪音创作哦",
                    "先不用",
                    "立即开启",
                    false, true,
                    new TitleTextAlertDialog.OnCancelOrSureListener() {
                        // Declining leaves playback where it is and the flag untouched.
                        @Override
                        public void cancel() {
                            // 不随听
                        }

                        @Override
                        public void sure() {
                            // 随听
                            new SPHelper("rand.listen.flag").putBolCommit("rand.listen", true);
                            CasualListenManager.getInstance().checkLoadRandData(mediaMetadata, (codeB, ret) -> {
                                if (ret) {
                                    CoMusicServiceConnection.getInstance().getController().next();
                                }
                            });
                        }
                    });
        } else {
            CoMusicServiceConnection.getInstance().getController().next();
        }
    }

    @Override
    public void selectSoundEffects(Context context) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        ARouter.getInstance().build("/activity/MusicEffectsActivity").navigation((Activity) context, REQUEST_SELECT_SOUND_EFFECTS);
    }

    @Override
    public void selectSoundQuality(Context context) {
        // Uses the quality stored by the last updateView, or 0 if none has run yet.
        new SelectSoundQualityDialog(context,currentQuality).show();
    }

    /**
     * Converts the item and every cell's live playback settings into the FavouriteBean the like
     * view is bound to.
     */
    private FavouriteBean buildFavouriteBean(MediaMetadata metadata, PlaybackState playbackState) {
        FavouriteBean favouriteBean = new FavouriteBean();
        int funcId;
        // A non-numeric or null media id, e.g. "abc", makes parseInt throw NumberFormatException,
        // which is turned into func id 0.
        try {
            funcId = Integer.parseInt(metadata.getMediaId());
        } catch (NumberFormatException ignored) {
            funcId = 0;
        }
        favouriteBean.setFunc_id(funcId);
        favouriteBean.setFunc_type(metadata.getFuncType());
        favouriteBean.setAuthor(metadata.getAuthor());
        favouriteBean.setCover(metadata.getCover());
        favouriteBean.setFav_name(metadata.getTitle());
        final List<CellMetadata> cellMetadataList = metadata.getCellMetadataList();
        // One item per cell, in cell order.
        final List<FavouriteBean.Item> items = new ArrayList<>(cellMetadataList.size());
        for (CellMetadata cellMetadata : cellMetadataList) {
            items.add(adapterWhiteNoiseItem(metadata, cellMetadata, playbackState));
        }
        favouriteBean.setItems(items);
        return favouriteBean;
    }

    /**
     * Volume, pitch, speed and the playing flag are looked up in playbackState by the cell id;
     * booleans are stored as 1 or 0.
     */
    private FavouriteBean.Item adapterWhiteNoiseItem(MediaMetadata mediaMetadata, CellMetadata cellMetadata, PlaybackState playbackState) {
        FavouriteBean.Item item = new FavouriteBean.Item();
        // Cast to int for the bean, while the lookups below still use the id as returned.
        item.setId((int) cellMetadata.getId());
        item.setType(cellMetadata.getType());
        item.setName(cellMetadata.getTitle());
        item.setSec_title(mediaMetadata.getSubTitle());
        item.setImg(cellMetadata.getImg());
        item.setColor_music_plus(cellMetadata.getColor());
        item.setVolume(playbackState.getVolume(cellMetadata.getId()));
        item.setPitch(playbackState.getPitch(cellMetadata.getId()));
        item.setRate(playbackState.getSpeed(cellMetadata.getId()));
        item.setPlaying(playbackState.isPlayingById(cellMetadata.getId()) ? 1 : 0);
        item.setNeedVip(cellMetadata.isVip() ? 1 : 0);
        return item;
    }

    /**
     * Reads cells 0 to 2, so it depends on updateView's three-cell check; it pairs each title with
     * that cell's playing flag.
     */
    private SpannableStringBuilder buildSubTitleTxt(MediaMetadata mediaMetadata, PlaybackState playbackState) {
        final List<CellMetadata> cellMetadataList = mediaMetadata.getCellMetadataList();
        final CellMetadata metadata1 = cellMetadataList.get(0);
        final CellMetadata metadata2 = cellMetadataList.get(1);
        final CellMetadata metadata3 = cellMetadataList.get(2);
        return whiteNoisesTitle(
                new Pair[]{
                        new Pair<>(metadata1.getTitle(), playbackState.isPlayingById(metadata1.getId())),
                        new Pair<>(metadata2.getTitle(), playbackState.isPlayingById(metadata2.getId())),
                        new Pair<>(metadata3.getTitle(), playbackState.isPlayingById(metadata3.getId()))});
    }

    /**
     * Joins non-empty titles with DIVER and colors each title together with its trailing divider.
     * For example ("Rain", true), ("Wind", false), ("Fire", true) gives "Rain | Wind | Fire", with
     * "Rain | " and "Fire" in mNoisePlayColor and "Wind | " in mNoisePauseColor.
     */
    private SpannableStringBuilder whiteNoisesTitle(Pair<String, Boolean>[] noiseArr) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0, size = noiseArr.length; i < size; i++) {
            final Pair<String, Boolean> stringBooleanPair = noiseArr[i];
            final String title = stringBooleanPair.first;
            final boolean isPlaying = stringBooleanPair.second;
            // An empty title adds nothing, not even a divider.
            if (!CommonUtils.isEmpty(title)) {
                final int start = builder.length();
                builder.append(title);
                int end = start + title.length();
                // Only the last array entry skips the divider, so a shown title followed only by
                // empty ones still gets one.
                if (i != size - 1) {
                    builder.append(DIVER);
                    end += DIVER.length();
                }
                // The span covers the title and its divider, so the divider takes that cell's
                // color.
                builder.setSpan(new ForegroundColorSpan(isPlaying ? mNoisePlayColor : mNoisePauseColor),
                        start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // Empty titles after the last shown one leave its divider at the end; it is cut off.
        if (builder.toString().endsWith(DIVER)) {
            builder.delete(builder.length() - DIVER.length(), builder.length());
        }
        return builder;
    }

    /**
     * Mixes the three parsed cell colors with ColorUtils.countColor2, using each cell's playing
     * flag and volume.
     */
    private int calculateColor(MediaMetadata mediaMetadata, PlaybackState playbackState) {
        boolean isP1 = playbackState.isPlayingById(mediaMetadata.getCellMetadataList().get(0).getId());
        boolean isP2 = playbackState.isPlayingById(mediaMetadata.getCellMetadataList().get(1).getId());
        boolean isP3 = playbackState.isPlayingById(mediaMetadata.getCellMetadataList().get(2).getId());
        // Fallback returned when any color string fails to parse or the mix throws.
        int color = Color.parseColor("#000000");
        try {
            color = ColorUtils.countColor2(Color.parseColor(mediaMetadata.getCellMetadataList().get(0).getColor()),
                    Color.parseColor(mediaMetadata.getCellMetadataList().get(1).getColor()),
                    Color.parseColor(mediaMetadata.getCellMetadataList().get(2).getColor()), isP1, isP2, isP3,
                    playbackState.getVolume(mediaMetadata.getCellMetadataList().get(0).getId()), playbackState.getVolume(mediaMetadata.getCellMetadataList().get(1).getId()),
                    playbackState.getVolume(mediaMetadata.getCellMetadataList().get(2).getId()),
                    false);
        } catch (Exception e) {
            // The exception is only logged, and black is returned.
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Maps a quality index to its label; any other value gives an empty label.
     */
    private String getMusicQualityName(int qualityType) {
        switch (qualityType) {
            case 0:
                return "高清音质";
            case 1:
                return "无损音质";
            case 2:
                return "天籁纯享";
            default:
                return "";
        }
    }
}
