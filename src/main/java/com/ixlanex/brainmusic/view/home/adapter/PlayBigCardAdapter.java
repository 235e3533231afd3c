/*
 * Turns home big-card data into player input. The BigCard overload checks the card's content slots
 * in a fixed order (music list, single sound, article, dream, guide, meditation, star, broadcast)
 * and builds an AudioBean from the first one that yields audio, or returns null. Three-sound
 * results fill slots 1 to 3 with id, volume, URL, path, etag, name, icon, color and secret, while
 * the other branches fill a single audio. The Big2NewCard overload returns the first CardNoise
 * itself rather than an AudioBean.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.text.TextUtils;

import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.model.home.Big2NewCard;
import com.ixlanex.brainmusic.model.home.BigCard;

public class PlayBigCardAdapter {
    /**
     * Evaluates to 16*2*1080 = 34560, and BIG_CARD is 34561, one above it.
     */
    public static final int LIST_TYPE = 16*2*1080;
    private static final int BIG_CARD = 34561;

    /**
     * The first sound of a new-style card, in the same order: music list, single sound, article.
     * Null when the card carries none.
     */
    public static BigCard.CardNoise getAudio(Big2NewCard bigCard) {
        // Unlike the BigCard overload below, each list here is checked for both null and
        // emptiness, and only its first element is read, so a one-entry list is enough.
        if (bigCard.getMusic_list() != null && !bigCard.getMusic_list().isEmpty()) {
            return bigCard.getMusic_list().get(0);
        }
        if (bigCard.getSimple() != null) {
            return bigCard.getSimple();
        }
        // The article is used only when it exists and its music list is non-null and non-empty;
        // otherwise the method falls through to null.
        if (bigCard.getArticle() != null && bigCard.getArticle().getBigCardMusic() != null
                && !bigCard.getArticle().getBigCardMusic().isEmpty()) {
            return bigCard.getArticle().getBigCardMusic().get(0);
        }
        return null;
    }

    /**
     * The branches below run in order and the first slot that is non-null returns. The music-list
     * and article branches read entries 0, 1 and 2 without checks, so those lists must hold at
     * least three items, and the music-list and single branches need getMeta() to be non-null.
     */
    public static AudioBean getAudio(BigCard  bigCard) {
        // Only null is tested here: an existing list with fewer than three entries throws
        // IndexOutOfBoundsException at the get calls below.
        if (bigCard.getMusic_list()!=null){//多音
            BigCard.CardNoise cardNoise1 = bigCard.getMusic_list().get(0);
            BigCard.CardNoise cardNoise2 = bigCard.getMusic_list().get(1);
            BigCard.CardNoise cardNoise3 = bigCard.getMusic_list().get(2);
            AudioBean audioBean = new AudioBean();
            // Module type and id come from the card's meta, not from the sounds, so all three
            // slots share the card's function.
            audioBean.setModuleType(bigCard.getMeta().getFunc_type());
            audioBean.setModuleId(bigCard.getMeta().getFunc_id());

            audioBean.setId(cardNoise1.getId());
            audioBean.setId2(cardNoise2.getId());
            audioBean.setId3(cardNoise3.getId());

            audioBean.setVolume1(cardNoise1.getMusic_volume());
            audioBean.setVolume2(cardNoise2.getMusic_volume());
            audioBean.setVolume3(cardNoise3.getMusic_volume());

            audioBean.setAlbumPic(bigCard.getCover());
            // mp3Url builds each URL from the sound's musicurl and musicurl_m4a. The URLs are
            // stored first because the getRealPath calls below read them back through getmUrl,
            // getmUrl2 and getmUrl3.
            audioBean.setmUrl(BasePlayAudioAdapter.mp3Url(cardNoise1.getMusicurl(),cardNoise1.getMusicurl_m4a()));
            audioBean.setmUrl2(BasePlayAudioAdapter.mp3Url(cardNoise2.getMusicurl(),cardNoise2.getMusicurl_m4a()));
            audioBean.setmUrl3(BasePlayAudioAdapter.mp3Url(cardNoise3.getMusicurl(),cardNoise3.getMusicurl_m4a()));

            // Each path is derived from that sound's curver, its stored URL and its secret, so
            // moving these lines above the setmUrl calls would pass URLs that are not yet set.
            audioBean.setmPath(BasePlayAudioAdapter.getRealPath(cardNoise1.getCurver(),audioBean.getmUrl(),cardNoise1.getMusic_secret()));
            audioBean.setmPath2(BasePlayAudioAdapter.getRealPath(cardNoise2.getCurver(),audioBean.getmUrl2(),cardNoise2.getMusic_secret()));
            audioBean.setmPath3(BasePlayAudioAdapter.getRealPath(cardNoise3.getCurver(),audioBean.getmUrl3(),cardNoise3.getMusic_secret()));

            audioBean.setEtag(cardNoise1.getMusicurl_etag());
            audioBean.setEtag2(cardNoise2.getMusicurl_etag());
            audioBean.setEtag3(cardNoise3.getMusicurl_etag());

            audioBean.setBrainName1(cardNoise1.getMusicdesc());
            audioBean.setBrainName2(cardNoise2.getMusicdesc());
            audioBean.setBrainName3(cardNoise3.getMusicdesc());

            audioBean.setBrainIcon1(cardNoise1.getResurl());
            audioBean.setBrainIcon2(cardNoise2.getResurl());
            audioBean.setBrainIcon3(cardNoise3.getResurl());

            audioBean.setBrainColor1(cardNoise1.getColor_music_plus());
            audioBean.setBrainColor2(cardNoise2.getColor_music_plus());
            audioBean.setBrainColor3(cardNoise3.getColor_music_plus());

            // A non-empty music_name wins; for example, an empty music_name with title T names the
            // mix T.
            audioBean.setName(TextUtils.isEmpty(bigCard.getMusic_name()) ? bigCard.getTitle() : bigCard.getMusic_name());

            audioBean.setFuncType(cardNoise1.getFunc_type());

            audioBean.setAudioCount(3);

            audioBean.setSecret1(cardNoise1.getMusic_secret());
            audioBean.setSecret2(cardNoise2.getMusic_secret());
            audioBean.setSecret3(cardNoise3.getMusic_secret());

            audioBean.setSpeed1(1.0f);
            audioBean.setSpeed2(1.0f);
            audioBean.setSpeed3(1.0f);
            //设置播放器需要播放的时长（大卡片数据驱动）
            audioBean.setBrainPlayListTimerMinute(bigCard.getPlay_minute());

            return audioBean;
        }

        //单音处理
        if (bigCard.getSimple()!=null){//单音资源，按照大卡片一端音频处理
            AudioBean audioBean = new AudioBean();
            // A single sound gets a fixed name string, full volume and an empty album picture, and
            // only slot 1 is filled.
            audioBean.setName("白噪音");

            audioBean.setModuleType(bigCard.getMeta().getFunc_type());
            audioBean.setModuleId(bigCard.getMeta().getFunc_id());

            audioBean.setId(bigCard.getSimple().getId());
            audioBean.setVolume1(1.0f);
            audioBean.setmUrl(BasePlayAudioAdapter.mp3Url(bigCard.getSimple().getMusicurl(),bigCard.getSimple().getMusicurl_m4a()));
            // As in the branch above, the path is built from the URL that setmUrl has just stored.
            audioBean.setmPath(BasePlayAudioAdapter.getRealPath(bigCard.getSimple().getCurver(),audioBean.getmUrl(),bigCard.getSimple().getMusic_secret()));
            audioBean.setAlbumPic("");
            audioBean.setEtag(bigCard.getSimple().getMusicurl_etag());
            audioBean.setBrainName1(bigCard.getSimple().getMusicdesc());
            audioBean.setBrainIcon1(bigCard.getSimple().getResurl());
            audioBean.setBrainColor1(bigCard.getSimple().getColor_music_plus());

            audioBean.setFuncType(bigCard.getSimple().getFunc_type());
            audioBean.setAudioCount(3);

            audioBean.setSecret1(bigCard.getSimple().getMusic_secret());
            audioBean.setSpeed1(1.0f);

            return audioBean;
        }

        //文章绑定
        if (bigCard.getArticle()!=null){
            // getBigCardMusic() is not null-checked and must hold at least three entries.
            BigCard.CardNoise cardNoise1 = bigCard.getArticle().getBigCardMusic().get(0);
            BigCard.CardNoise cardNoise2 = bigCard.getArticle().getBigCardMusic().get(1);
            BigCard.CardNoise cardNoise3 = bigCard.getArticle().getBigCardMusic().get(2);

            AudioBean audioBean = new AudioBean();
            // The module type is the fixed value 5 and the module id is the article id, so this
            // result is keyed by the article rather than by getMeta().
            audioBean.setModuleType(5);
            audioBean.setModuleId(bigCard.getArticle().getArticle_id());

            audioBean.setId(bigCard.getArticle().getBigCardMusic().get(0).getId());
            audioBean.setId2(bigCard.getArticle().getBigCardMusic().get(1).getId());
            audioBean.setId3(bigCard.getArticle().getBigCardMusic().get(2).getId());

            audioBean.setVolume1(bigCard.getArticle().getBigCardMusic().get(0).getMusic_volume());
            audioBean.setVolume2(bigCard.getArticle().getBigCardMusic().get(1).getMusic_volume());
            audioBean.setVolume3(bigCard.getArticle().getBigCardMusic().get(2).getMusic_volume());

            audioBean.setmUrl(BasePlayAudioAdapter.mp3Url(cardNoise1.getMusicurl(),cardNoise1.getMusicurl_m4a()));
            audioBean.setmUrl2(BasePlayAudioAdapter.mp3Url(cardNoise2.getMusicurl(),cardNoise2.getMusicurl_m4a()));
            audioBean.setmUrl3(BasePlayAudioAdapter.mp3Url(cardNoise3.getMusicurl(),cardNoise3.getMusicurl_m4a()));



            // Unlike the music-list branch, this branch copies each sound's isPlaying flag into
            // play1 to play3.
            audioBean.setPlay1(cardNoise1.isPlaying());
            audioBean.setPlay2(cardNoise2.isPlaying());
            audioBean.setPlay3(cardNoise3.isPlaying());

            audioBean.setmPath(BasePlayAudioAdapter.getRealPath(cardNoise1.getCurver(),audioBean.getmUrl(),cardNoise1.getMusic_secret()));
            audioBean.setmPath2(BasePlayAudioAdapter.getRealPath(cardNoise2.getCurver(),audioBean.getmUrl2(),cardNoise2.getMusic_secret()));
            audioBean.setmPath3(BasePlayAudioAdapter.getRealPath(cardNoise3.getCurver(),audioBean.getmUrl3(),cardNoise3.getMusic_secret()));

            audioBean.setEtag(cardNoise1.getMusicurl_etag());
            audioBean.setEtag2(cardNoise2.getMusicurl_etag());
            audioBean.setEtag3(cardNoise3.getMusicurl_etag());

            audioBean.setBrainName1(cardNoise1.getMusicdesc());
            audioBean.setBrainName2(cardNoise2.getMusicdesc());
            audioBean.setBrainName3(cardNoise3.getMusicdesc());

            audioBean.setBrainIcon1(cardNoise1.getResurl());
            audioBean.setBrainIcon2(cardNoise2.getResurl());
            audioBean.setBrainIcon3(cardNoise3.getResurl());

            audioBean.setBrainColor1(cardNoise1.getColor_music_plus());
            audioBean.setBrainColor2(cardNoise2.getColor_music_plus());
            audioBean.setBrainColor3(cardNoise3.getColor_music_plus());

            // The article title names the result without consulting music_name, and no album
            // picture is set in this branch.
            audioBean.setName(bigCard.getArticle().getArticle_title());

            audioBean.setFuncType(cardNoise1.getFunc_type());

            audioBean.setAudioCount(3);

            audioBean.setSecret1(cardNoise1.getMusic_secret());
            audioBean.setSecret2(cardNoise2.getMusic_secret());
            audioBean.setSecret3(cardNoise3.getMusic_secret());

            audioBean.setSpeed1(1.0f);
            audioBean.setSpeed2(1.0f);
            audioBean.setSpeed3(1.0f);
            return audioBean;
        }

        //大卡片音声
        if (bigCard.getDreamBean()!=null){
            // The dream, guide, star and broadcast branches each fill one audio through the
            // multi-argument constructor. Each passes the item's id, volume 1.0f, its raw URL (not
            // passed through mp3Url), paths from getRealPath and getDecryptionPath, a name that
            // prefers the card's music_name, an icon, a function type and the secret.
            AudioBean audioBean = new AudioBean(
                    bigCard.getDreamBean().getId(),
                    1.0f,
                    bigCard.getDreamBean().getMusicurl(),
                    BasePlayAudioAdapter.getRealPath(bigCard.getDreamBean().getCurver(),bigCard.getDreamBean().getMusicurl(),bigCard.getDreamBean().getMusic_secret()),
                    BasePlayAudioAdapter.getDecryptionPath(bigCard.getDreamBean().getCurver(),bigCard.getDreamBean().getMusicurl()),
                    TextUtils.isEmpty(bigCard.getMusic_name()) ?bigCard.getDreamBean().getMusicdesc():bigCard.getMusic_name(),
                    bigCard.getDreamBean().getResurl(), bigCard.getDreamBean().getFunc_type(),
                    bigCard.getDreamBean().getMusic_secret());
            audioBean.setEtag(bigCard.getDreamBean().getMusicurl_etag());
            return audioBean;

        }

        //指导 大卡片音声
        if (bigCard.getGuideBean()!=null){
            // Same shape as the dream branch and reached only when the dream item is null; an
            // empty music_name falls back to the guide's musicdesc.
            AudioBean audioBean = new AudioBean(
                    bigCard.getGuideBean().getId(),
                    1.0f,
                    bigCard.getGuideBean().getMusicurl(),
                    BasePlayAudioAdapter.getRealPath(bigCard.getGuideBean().getCurver(),bigCard.getGuideBean().getMusicurl(),bigCard.getGuideBean().getMusic_secret()),
                    BasePlayAudioAdapter.getDecryptionPath(bigCard.getGuideBean().getCurver(),bigCard.getGuideBean().getMusicurl()),
                    TextUtils.isEmpty(bigCard.getMusic_name()) ?bigCard.getGuideBean().getMusicdesc():bigCard.getMusic_name(),
                    bigCard.getGuideBean().getResurl(), bigCard.getGuideBean().getFunc_type(),
                    bigCard.getGuideBean().getMusic_secret());
            audioBean.setEtag(bigCard.getGuideBean().getMusicurl_etag());
            return audioBean;
        }

        //冥想 大卡片音声
        if (bigCard.getMeditationBean()!=null){
            //暂不支持这种冥想的播放

        }

        //偶像音声 大卡片音声

        if (bigCard.getStar()!=null){
            // Reached when the dream and guide items are null. A card whose meditation item is set
            // still falls through to this star check and then to the broadcast check. Star audio
            // uses the star's audio version, URL, secret and lit image, and falls back to
            // star_name.
            AudioBean audioBean = new AudioBean(
                    bigCard.getStar().getStar_id(),
                    1.0f,
                    bigCard.getStar().getStar_audio(),
                    BasePlayAudioAdapter.getRealPath(bigCard.getStar().getStar_audio_version(),bigCard.getStar().getStar_audio(),bigCard.getStar().getStar_audio_secret()),
                    BasePlayAudioAdapter.getDecryptionPath(bigCard.getStar().getStar_audio_version(),bigCard.getStar().getStar_audio()),
                    TextUtils.isEmpty(bigCard.getMusic_name()) ?bigCard.getStar().getStar_name():bigCard.getMusic_name(),
                    bigCard.getStar().getStar_lighten_img(), bigCard.getStar().getFunc_type(),
                    bigCard.getStar().getStar_audio_secret());
            audioBean.setEtag(bigCard.getStar().getStar_audio_etag());
            return audioBean;

        }

        //电台 大卡片音声
        if (bigCard.getBroadcast()!=null){
            // Broadcast audio passes the fixed function type 25 rather than a value from the item,
            // and falls back to broadcast_title when music_name is empty.
            AudioBean audioBean = new AudioBean(
                    bigCard.getBroadcast().getBroadcast_id(),
                    1.0f,
                    bigCard.getBroadcast().getBroadcast_audio_link(),
                    BasePlayAudioAdapter.getRealPath(bigCard.getBroadcast().getCurver(),bigCard.getBroadcast().getBroadcast_audio_link(),bigCard.getBroadcast().getMusic_secret()),
                    BasePlayAudioAdapter.getDecryptionPath(bigCard.getBroadcast().getCurver(),bigCard.getBroadcast().getBroadcast_audio_link()),
                    TextUtils.isEmpty(bigCard.getMusic_name()) ?bigCard.getBroadcast().getBroadcast_title():bigCard.getMusic_name(),
                    bigCard.getBroadcast().getBroadcast_icons(),
                    25,
                    bigCard.getBroadcast().getMusic_secret());
            audioBean.setEtag(bigCard.getBroadcast().getBroadcast_audio_etag());
            return audioBean;

        }
        // Reached when every slot is null or only the meditation item is set, so callers must
        // handle a null result.
        return null;

    }

}
