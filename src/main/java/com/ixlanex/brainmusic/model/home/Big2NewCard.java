/*
 * Serializable home-feed card whose many optional payload fields (article, immersion, guide,
 * dream, meditation, broadcast, star, playlist, compilation, breath, clock, notice, audio) are
 * checked for non-null in fixed orders to decide what to show and where a click goes. getSubtitle
 * derives a display subtitle from the first payload present and caches it. onClickBigCard2 routes
 * a click to a router path, a web view, or audio playback; for audio, non-VIP users pass through
 * an audition check in Help before the player opens. MetaBean lazily parses a JSON link string
 * into a redirect object used both for routing and as the card's link holder. InjectHelpImpl
 * exposes the click as a named function taking an Object array.
 */
package com.ixlanex.brainmusic.model.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.InjectionManager;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.Breathe;
import com.fenroren.commonlib.bean.Clock;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.Notice;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.fenroren.commonlib.bean.itf.IHolderCardInfo;
import com.fenroren.commonlib.bean.itf.IHolderTagInfos;
import com.fenroren.commonlib.bean.itf.IHolderWebViewRedirect;
import com.fenroren.commonlib.bean.itf.IItemBean;
import com.fenroren.commonlib.muduleservice.CombineAlbumModuleService;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.view.tag.TagInfo;
import com.gallarex.community.JumpByCommunitySupport;
import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.ixlanex.brainmusic.model.RadioListModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.view.home.adapter.PlayBigCardAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Big2NewCard implements Serializable,IHolderCardInfo,IItemBean {
    /*
     * 标题
     */
    private String title;
    /*
     * 小字
     */
    private String label;
    /*
     * 图片地址
     */
    private String cover;
    /*
     * 背景色
     */
    private String color;

    /*
     * 歌曲的描述
     */
    private String subtitle;
    /**
     * Null means the subtitle has not been derived yet; once getSubtitle sets it, later calls skip
     * derivation even if payload fields change afterwards.
     */
    private String subtitleSub = null;

    /**
     * Set to true by the injected click action when the card has a non-empty music_list, and
     * forwarded as "sleep.show.flag" to several detail screens.
     */
    private boolean showPlaying = false;

    /**
     * Link metadata; used as the last routing fallback in onClickBigCard2, as the link holder
     * returned by getLinkMateBean, and as the source of type and id in authAudio.
     */
    private MetaBean meta;
    /**
     * A single audio item; together with music_list it decides whether a click plays audio instead
     * of opening a detail screen.
     */
    private BigCard.CardNoise simple;
    private List<BigCard.CardNoise> music_list;
    private Notice notice;
    private Clock clock;
    //文章
    private CommunityModel.ArticleListBean article;

    public BigCard.CompilationBean getCompilation() {
        return compilation;
    }

    public void setCompilation(BigCard.CompilationBean compilation) {
        this.compilation = compilation;
    }

    //合辑
    private BigCard.CompilationBean compilation;

    //呼吸
    private Breathe breath;
    //播放时长
    private int play_minute;
    //多播放列表卡片
    private BigCard.OfficialPlaylistBean official_playlist;
    private int start_time;
    private int end_time;
    //沉浸
    private BigCard.ImmersionBean immersion;

    private String music_name;
    private int countdown_style;

    public Big2NewCard() {
    }

    public Big2NewCard(CommunityModel.ArticleListBean article) {
        this.article = article;
    }

    public int getCountdown_style() {
        return countdown_style;
    }

    public void setCountdown_style(int countdown_style) {
        this.countdown_style = countdown_style;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public BigCard.ImmersionBean getImmersion() {
        return immersion;
    }

    public void setImmersion(BigCard.ImmersionBean immersion) {
        this.immersion = immersion;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public boolean isShowPlaying() {
        return showPlaying;
    }

    public void setShowPlaying(boolean showPlaying) {
        this.showPlaying = showPlaying;
    }


    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public Clock getClock() {
        return clock;
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public Breathe getBreath() {
        return breath;
    }

    public void setBreath(Breathe breath) {
        this.breath = breath;
    }

    /**
     * Picks the first non-null payload in this order: guide, dream, meditation, broadcast, star,
     * audio, playlist, compilation, breath. If none is present, the raw subtitle is kept. For
     * example, a guide with musiclength 1770 gives 1770 / 60F = 29.5, which Math.round turns into
     * 30, so the result is "30分钟".
     */
    @Override
    public String getSubtitle() {
        try {
            if (subtitleSub == null) {
                //有可能为空
                subtitleSub = subtitle;

                if (getGuide() != null) {
                    subtitleSub = Math.round(getGuide().getMusiclength() / (60F)) + "分钟";
                } else if (getDream() != null) {
                    subtitleSub = Math.round(getDream().getMusiclength() / (60F)) + "分钟";
                } else if (getMeditation() != null) {
                    subtitleSub = getMeditation().getCategory_item_count() + "个课程";
                } else if (getBroadcast() != null) {
                    subtitleSub = Math.round(getBroadcast().getBroadcast_audio_duration() / (60F)) + "分钟";
                } else if (getStar() != null) {
                    subtitleSub = Math.round(getStar().getStar_audio_duration() / (60F)) + "分钟";
                } else if (getMusic_list() != null || getSimple() != null) {
                    subtitleSub = getPlay_minute() + "分钟";
                } else if (getOfficial_playlist() != null) {
                    subtitleSub = getOfficial_playlist().getDuration() + "分钟";
                } else if (getCompilation() != null) {
                    // For compilations and breaths a non-empty server subtitle wins, and the
                    // payload text is only a fallback.
                    subtitleSub = TextUtils.isEmpty(subtitle) ? getCompilation().getIntro() : subtitle;
                } else if (getBreath() != null) {
                    subtitleSub = TextUtils.isEmpty(subtitle) ? getBreath().getPrepare_desc() : subtitle;
                }
                // Writes the derived text back, so setSubtitle can still overwrite what is
                // displayed but never triggers a new derivation.
                subtitle = subtitleSub;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return subtitle;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    private CoaxStarInfo.StarInfoBean star;
    private RadioListModel broadcast;
    //指导白噪音
    private HumanListModel guide;
    private HumanListModel dream;
    //放松
    private HumanTagModel meditation;

    /**
     * Reads the same field as getMeditation; onClickBigCard2 uses this name while getSubtitle uses
     * the other.
     */
    public HumanTagModel getMeditationBean() {
        return meditation;
    }

    public void setMeditationBean(HumanTagModel meditation) {
        this.meditation = meditation;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public BigCard.CardNoise getSimple() {
        return simple;
    }

    public void setSimple(BigCard.CardNoise simple) {
        this.simple = simple;
    }

    public List<BigCard.CardNoise> getMusic_list() {
        return music_list;
    }

    public void setMusic_list(List<BigCard.CardNoise> music_list) {
        this.music_list = music_list;
    }

    public CommunityModel.ArticleListBean getArticle() {
        return article;
    }

    public void setArticle(CommunityModel.ArticleListBean article) {
        this.article = article;
    }

    public HumanListModel getGuide() {
        return guide;
    }

    public void setGuide(HumanListModel guide) {
        this.guide = guide;
    }

    public HumanListModel getDream() {
        return dream;
    }

    /**
     * Returns the same value as getDream.
     */
    public HumanListModel getDreamBean() {
        return getDream();
    }

    public void setDream(HumanListModel dream) {
        this.dream = dream;
    }

    public HumanTagModel getMeditation() {
        return meditation;
    }

    public void setMeditation(HumanTagModel meditation) {
        this.meditation = meditation;
    }

    public CoaxStarInfo.StarInfoBean getStar() {
        return star;
    }

    public void setStar(CoaxStarInfo.StarInfoBean star) {
        this.star = star;
    }

    public RadioListModel getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(RadioListModel broadcast) {
        this.broadcast = broadcast;
    }

    /**
     * getGuideBean and setGuideBean read and write the same guide field as getGuide and setGuide.
     */
    public HumanListModel getGuideBean() {
        return guide;
    }

    public void setGuideBean(HumanListModel guide) {
        this.guide = guide;
    }

    public int getPlay_minute() {
        return play_minute;
    }

    public void setPlay_minute(int play_minute) {
        this.play_minute = play_minute;
    }

    public BigCard.OfficialPlaylistBean getOfficial_playlist() {
        return official_playlist;
    }

    public void setOfficial_playlist(BigCard.OfficialPlaylistBean official_playlist) {
        this.official_playlist = official_playlist;
    }

    /**
     * Exposes the meta object through the link-holder interface; the result is null when the card
     * has no meta.
     */
    @Override
    public IHolderWebViewRedirect getLinkMateBean() {
        return getMeta();
    }

    /**
     * Holds link data for a card. link_meta is raw JSON that is parsed on demand into a
     * WebViewRedirect, while func_type and func_id drive the fallback routing when there is
     * neither a parsed redirect nor a link.
     */
    public static class MetaBean implements IHolderWebViewRedirect, IHolderTagInfos
    {
        /**
         * Parse cache for link_meta; setLink_meta does not clear it, so a redirect that has
         * already been parsed outlives a later change to the string.
         */
        WebViewRedirect cacheWebR;
        private String link_meta;

        /**
         * Returns null without parsing when link_meta is "{}", empty or null. A parse failure also
         * returns null but leaves the cache empty, so the next call tries to parse again. Only a
         * successful parse is cached.
         */
        public WebViewRedirect getMeta() {
            if (cacheWebR == null) {
                if (!"{}".equals(link_meta)) {
                    if (!TextUtils.isEmpty(link_meta)) {
                        try {
                            cacheWebR = JSON.parseObject(link_meta, WebViewRedirect.class);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }
            }
            return cacheWebR;
        }

        /**
         * In onClickBigCard2, type 42 and type 41 pick special routes and any other type falls
         * through to the generic detail screen with func_id as the voice id.
         */
        private int func_type;
        private int func_id;
        private String link;
        private List<TagInfo> online_tag;


        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(String link_meta) {
            this.link_meta = link_meta;
        }

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }

        public static class LinkMetaBean {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        @Override
        public WebViewRedirect getLinkMeta() {
            return getMeta();
        }

        @Override
        public List<TagInfo> getOnlineTag() {
            return getOnline_tag();
        }
    }

    /**
     * Registers named actions for Big2NewCard with InjectionManager; getClazz ties the map to this
     * class, and each action takes a raw Object array.
     */
    public static class InjectHelpImpl implements InjectionManager.InjectionSupport{

        private HashMap<String, Function1<Object[], Unit>> map = new HashMap<>();

        public InjectHelpImpl() {
            // Expects [Context, card, item-or-null]. An empty array returns at once. Any other
            // length than 3, or a first or second element of the wrong type, throws inside the
            // try, and the catch below only prints the error.
            map.put("big_cark_click", (Function1<Object[], Unit>) objects -> {
                if (objects.length<=0){
                    return null;
                }
                try {
                    if (objects.length != 3) throw new IndexOutOfBoundsException("BIG_CARD_CLICK_ACTION_KEY lenght must be 2");
                    Object context = objects[0];
                    Object obj = objects[1];
                    Object obj2 = objects[2];
                    if (!(context instanceof Context) || !(obj instanceof Big2NewCard)) throw new ClassCastException("BIG_CARD_CLICK_ACTION_KEY class cast Context or BigCard error");
                    Big2NewCard big2NewCard = (Big2NewCard) objects[1];
                    // Marks cards with a music list as playing and copies the flag onto the parsed
                    // redirect, so AppJumpUtils receives it if routing goes through meta.
                    if (!ListUtils.isEmpty(big2NewCard.getMusic_list())) {

                        big2NewCard.showPlaying = true;
                        if (big2NewCard.getMeta() != null && big2NewCard.getMeta().getMeta() != null) {
                            big2NewCard.getMeta().getMeta().setShowPlaying(big2NewCard.showPlaying);
                        }
                    }

                    // A non-null third element that is not a Big2NewCard fails the cast and ends
                    // up in the catch.
                    if (obj2 == null)
                        Big2NewCard.onClickBigCard2((Context) objects[0], big2NewCard, null);
                    else
                        Big2NewCard.onClickBigCard2((Context) objects[0], big2NewCard, (Big2NewCard) objects[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            });
        }

        @Override
        public Class getClazz() {
            return Big2NewCard.class;
        }

        @Override
        public HashMap<String, Function1<Object[], Unit>> getActionMap() {
            return map;
        }
    }

    /**
     * 声音卡片，大卡片点击事件
     */
    public static void onClickBigCard2(Context context, Big2NewCard bigCard,Big2NewCard item) {
        if (bigCard.getArticle() != null) {
            //jump文章
            ArticleListBeanWithOutRealm article = JsonConvert.parseJson(JsonConvert.toJsonString(bigCard.getArticle()), ArticleListBeanWithOutRealm.class);
            JumpByCommunitySupport.startPostsDetailActivityByID(context, article.getArticle_id());
            return;
        }
        if (bigCard.getImmersion() != null) {
            //沉浸
            ARouter.getInstance().build("/zen/ZenModeActivity").withInt("id", bigCard.getImmersion().getId()).navigation();
            return;
        }
        // Cards with any audio (a non-empty music_list or a simple item) skip this whole block and
        // go to playback, even when they also carry guide, broadcast or other payloads.
        if (ListUtils.isEmpty(bigCard.getMusic_list()) && bigCard.getSimple() == null) {
            //点击大卡中的文字，跳转到相应内容(如白噪音)详情
            if (bigCard.getDream() != null || bigCard.getGuide() != null) {

                // When both are present the guide id wins over the dream id.
                long id = bigCard.getGuide() != null ? bigCard.getGuide().getId() : bigCard.getDream().getId();

                Bundle extras = new Bundle();
                extras.putLong("voice_id", id);
                extras.putBoolean("sleep.show.flag", bigCard.isShowPlaying());
                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").with(extras).navigation();
                return;
            } else if (bigCard.getBroadcast() != null) {
                Bundle extras = new Bundle();
                extras.putLong("broadcast_id", bigCard.getBroadcast().getBroadcast_id());
                extras.putBoolean("sleep.show.flag", bigCard.isShowPlaying());
                ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity").with(extras).navigation();
                return;
            } else if (bigCard.getStar() != null) {
                Bundle extras = new Bundle();
                extras.putLong("coax_id", bigCard.getStar().getStar_id());
                ARouter.getInstance().build("/idolSleep/IdolSleepActivity").with(extras).navigation();
                return;
            } else if (bigCard.getMeditationBean() != null) {
                Bundle extras = new Bundle();
                extras.putLong("category_id", bigCard.getMeditationBean().getCategory_id());
                ARouter.getInstance()
                        .build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                        .with(extras)
                        .navigation();
                return;
            } else if (bigCard.getOfficial_playlist() != null) {
                //有多个播放列表的，进mix详情
                ARouter.getInstance()
                        .build("/activity/OfficialDetailPlayListActivity")
                        .withInt("type", 2001)
                        .withInt("id",bigCard.getOfficial_playlist().getId())
                        .navigation();
                return;
            } else if (bigCard.getCompilation() != null) {
                // The module service is looked up through the router; if it is null the click does
                // nothing but still returns.
                CombineAlbumModuleService service = (CombineAlbumModuleService) ARouter.getInstance().build("/combine_album/module").navigation();
                if (service != null)
                    service.goCombineAlbumDetail(context, String.valueOf(bigCard.getCompilation().getId()));
                return;
            } else if (bigCard.getBreath() != null) {
                ARouter.getInstance()
                        .build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                        .withInt("sleep.prepare.id",bigCard.getBreath().getPrepare_id())
                        .withBoolean("sleep.show.flag",true)
                        .navigation();
                return;
            } else if (bigCard.getClock() != null) {
                ARouter.getInstance()
                        .build("/purealarmclock/clock_list")
                        .withInt("alarm_type", 1)
                        .withInt("id", bigCard.getClock().getId())
                        .navigation();
                return;
            } else if (bigCard.getNotice() != null) {
                ARouter.getInstance()
                        .build("/purealarmclock/clock_list")
                        .withInt("alarm_type", 2)
                        .withInt("id", bigCard.getNotice().getId())
                        .navigation();
                return;
            } else if (bigCard.getMeta() != null) {
                if (bigCard.getMeta().getMeta() != null) {
                    AppJumpUtils.jump(context, bigCard.getMeta().getMeta(), bigCard.getMeta().getLink());
                } else {

                    //跳转网页版本
                    if (!TextUtils.isEmpty(bigCard.getMeta().getLink())) {
                        Bundle extras = new Bundle();
                        extras.putString("webViewUrl", bigCard.getMeta().getLink());
                        ARouter.getInstance().build("/web/webview").with(extras).navigation();
                    } else {
                        // Only the final else branch fills and uses this bundle; the 42 and 41
                        // branches pass their values directly on the router builder.
                        Bundle extras = new Bundle();

                        if (bigCard.getMeta().getFunc_type() == 42) {
                            ARouter.getInstance().build("/zen/BabyZenModeActivity")
                                    .withInt("id", bigCard.getMeta().func_id)
                                    .navigation();
                        } else if (bigCard.getMeta().getFunc_type() == 41) {
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                                    .withLong("music_id", bigCard.getMeta().func_id)
                                    .withBoolean("sleep.show.flag", true)
                                    .navigation();
                        } else {
                            //其他类型的都扔到白噪声播放页
                            extras.putLong("voice_id", bigCard.getMeta().getFunc_id());
                            extras.putBoolean("sleep.show.flag", bigCard.isShowPlaying());
                            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").with(extras).navigation();
                        }
                    }
                }
                // Meta handling always returns here; a card with none of the checked payloads
                // falls through to the audio block, which does nothing when there is no audio.
                return;
            }
        }
        try {
            // VIP users play at once. Everyone else goes through authAudio, whose listener plays
            // only when the auth callback reports a positive code.
            if (!ListUtils.isEmpty(bigCard.getMusic_list()) || bigCard.getSimple() != null ) {
                //播放音频（音频推荐首页事件）
                if (UserInfoRepository.instance().isVip()) {
                    Help.playAudio(context, bigCard);
                } else {
                    Help.authAudio(context, bigCard);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Audio helpers called from onClickBigCard2: playAudio opens the player, and authAudio runs
     * the audition check before it.
     */
    static final class Help {

        /**
         * Returns without opening the player when PlayBigCardAdapter finds no audio on the card;
         * otherwise it opens the player route with a fade-in transition and no exit animation.
         */
        public static void playAudio(Context context, Big2NewCard bigCard) {
            BigCard.CardNoise audio = PlayBigCardAdapter.getAudio(bigCard);

            if (audio == null) return;

            if (bigCard.getSimple() == null) {
                //多个音频播放点
                new ArrayList<>().add(PlayBigCardAdapter.getAudio(bigCard));
            }

            ARouter.getInstance().build("/player/main")
                    .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                    .navigation(context);
        }

        /**
         * Builds one PayProduct per audio source and calls authAudition separately for each source
         * present, so a card with both a simple item and a music list is checked twice, and each
         * success plays through the shared listener.
         */
        public static void authAudio(Context context, Big2NewCard bigCard) {
            AudioAuthHelper.Listener listener = new AudioAuthHelper.Listener() {
                @Override
                public void auth(int i, String s, List<MusicMeta> list) {
                    if (i > 0) {
                        playAudio(context, bigCard);
                    }
                }
            };
            // onClickBigCard2 returns earlier for article cards, so this branch runs only when
            // authAudio is called directly.
            if (bigCard.getArticle() != null) {
                BigCard.CardNoise[] cardNoiseArray = new BigCard.CardNoise[bigCard.getArticle().getBigCardMusic().size()];
                PayProduct[] products = new PayProduct[cardNoiseArray.length];

                for (int i = 0; i < cardNoiseArray.length; i++) {
                    BigCard.CardNoise card = cardNoiseArray[i] = bigCard.getArticle().getBigCardMusic().get(i);
                    // Each product copies the item's description, color_music_plus and id, with
                    // the constant 2, and the prices turned into strings by concatenation with an
                    // empty string; the volume is set afterwards.
                    PayProduct product = new PayProduct(card.getMusicdesc(), card.getColor_music_plus(), 2, card.getId(), "" + card.getPrice(), "" + card.getPrice_origin());
                    product.setMusic_volume(card.getMusic_volume());
                    products[i] = product;
                }

                AudioAuthHelper.authAudition(context, bigCard.getTitle(), listener, products);
            }
            if (bigCard.getSimple() != null) {
                PayProduct[] products = new PayProduct[]{new PayProduct(bigCard.getSimple().getMusicdesc(), bigCard.getSimple().getColor_music_plus(), 2, bigCard.getSimple().getId(), "" + bigCard.getSimple().getPrice(), "" + bigCard.getSimple().getPrice_origin())};
                products[0].setMusic_volume(bigCard.getSimple().getMusic_volume());
                AudioAuthHelper.authAudition(context, bigCard.getTitle(), listener, products);
            }
            if (!ListUtils.isEmpty(bigCard.getMusic_list())) {
                BigCard.CardNoise[] cardNoiseArray = new BigCard.CardNoise[bigCard.getMusic_list().size()];
                PayProduct[] products = new PayProduct[cardNoiseArray.length];

                for (int i = 0; i < cardNoiseArray.length; i++) {
                    BigCard.CardNoise card = cardNoiseArray[i] = bigCard.getMusic_list().get(i);
                    PayProduct product = new PayProduct(card.getMusicdesc(), card.getColor_music_plus(), 2, card.getId(), "" + card.getPrice(), "" + card.getPrice_origin());
                    product.setMusic_volume(card.getMusic_volume());
                    products[i] = product;
                }
                int type = 0;
                int id = 0;
                // Meta type and id are passed only for three or more tracks. With two tracks, or
                // with no meta, both stay 0; with three tracks and meta func_type 5 and func_id 9,
                // the call gets type 5 and id 9.
                if (bigCard.getMeta() != null && cardNoiseArray.length >= 3) {
                    id = bigCard.getMeta().getFunc_id();
                    type = bigCard.getMeta().getFunc_type();
                }

                // This overload also passes the title, cover, type and id along with the listener
                // and the products.
                AudioAuthHelper.authAudition(context, bigCard.getTitle(), bigCard.getCover(), type, id, listener, products);
            }
        }

    }

}
