/*
 * Models one home-page card: display text, a MetaBean link descriptor, track lists, and optional
 * content beans for guide, dream, meditation, star, broadcast or article. The static
 * onClickBigCard checks those beans in a fixed priority and opens the matching screen through
 * ARouter, passing the bean's id in a Bundle. When none is set, it falls back to the meta: a
 * link_meta that MetaBean.getMeta can parse goes to AppJumpUtils, a non-empty link opens the web
 * view, and otherwise func_id is sent as a voice id. CardNoise and the other nested classes are
 * plain data holders.
 */
package com.ixlanex.brainmusic.model.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.ixlanex.brainmusic.model.CoaxStarInfo;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.ixlanex.brainmusic.model.RadioListModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;

public class BigCard {

    /**
     * title : 冥想课程
     * label : 新功能
     * music_name : 冥想课程
     * subtitle : 冥想课程副标题
     * meta : {"func_id":2,"func_type":1,"link":"","link_meta":"{\"code\":0}"}
     * article : null
     */

    private String title;
    private String label;
    private String music_name;
    private String cover;
    private String subtitle;
    private String color;
    /**
     * Link descriptor; onClickBigCard uses it only when no guide, dream, broadcast, star or
     * meditation bean is present.
     */
    private MetaBean meta;
    /**
     * A single track, next to the music_list of several; onClickBigCard reads neither of them.
     */
    private CardNoise simple;
    private List<CardNoise> music_list;
    private CommunityModel.ArticleListBean article;
    /**
     * Plain string forms of dream, guide and meditation. onClickBigCard looks only at the bean
     * fields below, so setting just these strings does not change where a click goes.
     */
    private String dream;
    private String guide;
    private String meditation;
    /**
     * When non-null, a click opens the courses screen with its category_id, unless a guide, dream,
     * broadcast or star bean is also set.
     */
    private HumanTagModel meditationBean;
    /**
     * The guide and dream beans lead to the same detail screen; when both are set, the guide id is
     * used.
     */
    private HumanListModel guideBean;
    private HumanListModel dreamBean;
    /**
     * The star and broadcast beans each route to their own screen; onClickBigCard checks broadcast
     * before star.
     */
    private CoaxStarInfo.StarInfoBean star;
    private RadioListModel broadcast;
    private List<CardNoise> music_listBean;

    /**
     * A minute count, stored exactly as given; nothing in this class scales it.
     */
    private int play_minute;


    public BigCard() {
    }

    /**
     * Builds an article card with every other field left null or 0. Since onClickBigCard never
     * checks article, clicking such a card opens nothing unless meta or a content bean is set
     * later.
     */
    public BigCard(CommunityModel.ArticleListBean article) {
        this.article = article;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public HumanTagModel getMeditationBean() {
        return meditationBean;
    }

    public void setMeditationBean(HumanTagModel meditationBean) {
        this.meditationBean = meditationBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCover() {
        return cover;
    }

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

    public CardNoise getSimple() {
        return simple;
    }

    public void setSimple(CardNoise simple) {
        this.simple = simple;
    }

    public List<CardNoise> getMusic_list() {
        return music_list;
    }

    public void setMusic_list(List<CardNoise> music_list) {
        this.music_list = music_list;
    }

    public CommunityModel.ArticleListBean getArticle() {
        return article;
    }

    public void setArticle(CommunityModel.ArticleListBean article) {
        this.article = article;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getDream() {
        return dream;
    }

    public void setDream(String dream) {
        this.dream = dream;
    }

    public String getMeditation() {
        return meditation;
    }

    public void setMeditation(String meditation) {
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

    public HumanListModel getGuideBean() {
        return guideBean;
    }

    public void setGuideBean(HumanListModel guideBean) {
        this.guideBean = guideBean;
    }

    public HumanListModel getDreamBean() {
        return dreamBean;
    }

    public void setDreamBean(HumanListModel dreamBean) {
        this.dreamBean = dreamBean;
    }

    public int getPlay_minute() {
        return play_minute;
    }

    public void setPlay_minute(int play_minute) {
        this.play_minute = play_minute;
    }

    /**
     * Requires a non-null currentObj; context is passed on only to AppJumpUtils in the redirect
     * case. At most one screen opens, chosen by the first match in this order: guide or dream,
     * broadcast, star, meditation, meta. With none of them set, the call does nothing.
     */
    public static void onClickBigCard(Context context, ImageView view, BigCard currentObj){
        if (currentObj.getDreamBean() != null || currentObj.getGuideBean() != null){
            long voice_id;
            // The guide id takes precedence when both beans exist: guide 7 and dream 9 send
            // voice_id 7.
            if (currentObj.getGuideBean() != null)
                voice_id=currentObj.getGuideBean().getId();
            else
                voice_id=currentObj.getDreamBean().getId();
            Bundle bundle = new Bundle();
            // The id is widened to long and stored under voice_id, the same key the func_id
            // fallback below uses for this screen.
            bundle.putLong("voice_id",voice_id);
            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").with(bundle).navigation();
        }else if (currentObj.getBroadcast() != null){
            Bundle bundle = new Bundle();
            // Reached only when neither a guide nor a dream bean is set; the broadcast id goes
            // under broadcast_id.
            bundle.putLong("broadcast_id",currentObj.getBroadcast().getBroadcast_id());
            ARouter.getInstance().build("/goodnightradio/GoodNightRadioActivity").with(bundle).navigation();
        }else if (currentObj.getStar() != null){
            Bundle bundle = new Bundle();
            // The star's id is sent under the key coax_id, not star_id.
            bundle.putLong("coax_id",currentObj.getStar().getStar_id());
            ARouter.getInstance().build("/idolSleep/IdolSleepActivity").with(bundle).navigation();
        }else if (currentObj.getMeditationBean() != null){
            Bundle bundle=new Bundle();
            // Meditation sends a category id and opens a course list screen rather than a single
            // item.
            bundle.putLong("category_id",currentObj.getMeditationBean().getCategory_id());
            ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity").with(bundle).navigation();
        }else if (currentObj.getMeta() != null) {
            // A parseable link_meta takes precedence over link. getMeta parses the string again on
            // every call, so this check and the jump argument are two separate parses of the same
            // text.
            if (currentObj.getMeta().getMeta()!=null) {
                AppJumpUtils.jump(context, currentObj.getMeta().getMeta(), currentObj.getMeta().getLink());
            }else if (!TextUtils.isEmpty(currentObj.getMeta().getLink())) {
                String url = currentObj.getMeta().getLink();
                Bundle bundle = new Bundle();
                bundle.putString("webViewUrl", url);
                ARouter.getInstance().build("/web/webview").with(bundle).navigation();
            }else {
                Bundle bundle=new Bundle();
                bundle.putLong("voice_id",currentObj.getMeta().getFunc_id());
                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity").with(bundle).navigation();
            }
        }
    }

    /**
     * A card's link descriptor; link_meta stays as JSON text and is turned into an object only
     * when getMeta is called.
     */
    public static class MetaBean {

        /**
         * func_id : 2
         * func_type : 1
         * link :
         * link_meta : {"code":0}
         */

        private int func_id;
        /**
         * Stored with a getter and setter, but onClickBigCard routes by link_meta, link and
         * func_id alone.
         */
        private int func_type;
        private String link;
        private String link_meta;
        private List<OnlineTagBean> online_tag;

        /**
         * Returns null for a null, empty or exactly "{}" link_meta, and also when fastjson throws
         * while parsing, so callers need only a null check. Text such as "{ }" with a space passes
         * the early check and goes to the parser. The sample value {"code":0} is parsed into a
         * WebViewRedirect, not into LinkMetaBean.
         */
        public WebViewRedirect getMeta(){
            if("{}".equals(link_meta) || TextUtils.isEmpty(link_meta)){
                return null;
            }

            WebViewRedirect redirect = null;
            try {
                redirect = JSON.parseObject(link_meta, WebViewRedirect.class);
            }catch (Exception e){
                redirect = null;
            }
            return redirect;
        }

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

        public void setLink_meta(String linkMeta) {
            this.link_meta = linkMeta;
        }

        public List<OnlineTagBean> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<OnlineTagBean> online_tag) {
            this.online_tag = online_tag;
        }


        /**
         * Typed form of the code key in the sample link_meta; getMeta does not use this class.
         */
        public static class LinkMetaBean {
            /**
             * code : 0
             */

            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        /**
         * Colors are kept as strings, with the background opacity in a separate int, so whoever
         * draws the tag has to combine them.
         */
        public static class OnlineTagBean{
            private int type;
            private int priority;
            private String text;
            private String text_color;
            private String bg_color;
            private int bg_color_opacity;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getText_color() {
                return text_color;
            }

            public void setText_color(String text_color) {
                this.text_color = text_color;
            }

            public String getBg_color() {
                return bg_color;
            }

            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }

            public int getBg_color_opacity() {
                return bg_color_opacity;
            }

            public void setBg_color_opacity(int bg_color_opacity) {
                this.bg_color_opacity = bg_color_opacity;
            }
        }
    }

    /**
     * One sound track entry: playback URLs in several forms, pricing, flags and a volume.
     */
    public static class CardNoise{

        /**
         * id : 16
         * index_music_plus : 30
         * curver : 1
         * resurl :
         * musicdesc : 海洋声
         * lab_pure_music : 2
         * color_music_plus :
         * should_delete : 2
         * music_hq : 2
         * playing : 1
         * needcoin : 0
         */

        private int id;
        private int index_music_plus;
        private int curver;
        /**
         * Three URL variants, each with its own etag field below.
         */
        private String musicurl;
        private String musicurl_m4a;
        private String musicurl_try;
        private String musicurl_etag;
        private String musicurl_m4a_etag;
        private String musicurl_try_etag;
        private String resurl;
        private String musicdesc;
        private int lab_pure_music;
        private String color_music_plus;
        private int should_delete;
        private int music_hq;
        /**
         * Starts at 1, so an entry whose playing value is never set reports isPlaying as true.
         */
        private int playing = 1;
        private int needcoin;
        private int music_tag_smallsleep;
        /**
         * Prices are strings, so this class does no arithmetic or rounding on them.
         */
        private String price;
        private String price_origin;
        private String music_secret;
        private int func_type;
        private int func_id;
        /**
         * Volume as a float; it is 0.0 until set.
         */
        private float music_volume;

        public int getPlaying() {
            return playing;
        }

        /**
         * True only for the exact value 1; 0, 2 or any other number gives false.
         */
        public boolean isPlaying() {
            return playing == 1;
        }

        public void setPlaying(int playing) {
            this.playing = playing;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIndex_music_plus() {
            return index_music_plus;
        }

        public void setIndex_music_plus(int index_music_plus) {
            this.index_music_plus = index_music_plus;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl_m4a() {
            return musicurl_m4a;
        }

        public void setMusicurl_m4a(String musicurl_m4a) {
            this.musicurl_m4a = musicurl_m4a;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public String getMusicurl_m4a_etag() {
            return musicurl_m4a_etag;
        }

        public void setMusicurl_m4a_etag(String musicurl_m4a_etag) {
            this.musicurl_m4a_etag = musicurl_m4a_etag;
        }

        public String getMusicurl_try_etag() {
            return musicurl_try_etag;
        }

        public void setMusicurl_try_etag(String musicurl_try_etag) {
            this.musicurl_try_etag = musicurl_try_etag;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public int getLab_pure_music() {
            return lab_pure_music;
        }

        public void setLab_pure_music(int lab_pure_music) {
            this.lab_pure_music = lab_pure_music;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public int getMusic_hq() {
            return music_hq;
        }

        public void setMusic_hq(int music_hq) {
            this.music_hq = music_hq;
        }

        public int getMusic_tag_smallsleep() {
            return music_tag_smallsleep;
        }

        public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
            this.music_tag_smallsleep = music_tag_smallsleep;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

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

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }
    }

    /**
     * A card of a compilation (combined album).
     */
    public static class CompilationBean {
        private int id;
        /**
         * The intro text is stored as given; this class sets no length or format on it.
         */
        private String intro;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * A card of an official play list made of several lists; duration in minutes.
     */
    public static class OfficialPlaylistBean {
        private int id;
        /**
         * A plain int with no unit conversion here, unlike the times-60 scaling in
         * VoiceAnalyzeItem.
         */
        private int duration;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * A card of an immersion (zen mode) scene.
     */
    public static class ImmersionBean {
        /**
         * The only field, so an immersion card is identified by this id alone.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
