/*
 * Holds one night's report texts as eight optional sections, each a nested bean with plain getters
 * and setters and no logic of its own. Nothing here checks or derives a value: a section that is
 * never set stays null, and inside a section an int that is never set reads as 0 while a String,
 * list or WebViewRedirect reads as null, so readers must tell "absent" from a real 0 themselves.
 * AnalyzeBean and PrepareBean each declare their own nested RecommendBean with different fields,
 * so code using either must name the outer class.
 */
package com.ixlanex.brainmusic.model.sleep.report;

import com.fenroren.commonlib.bean.WebViewRedirect;

import java.util.List;

/**
 * The texts of one night's report, kept as JSON in the record's report save data (its "json"):
 * one section per report block. Any section may be missing; the screens check each for null.
 */
public class SleepReportText {
    /**
     * Each section field pairs with a getter and setter of the same name, forming the bean
     * property a property-based JSON binding would read or write; renaming a field or accessor
     * changes that property's name.
     */
    private ImageriskBean imagerisk;
    private SleepqualityBean sleepquality;
    private SleepperiodBean sleepperiod;
    private SleepcourseBean sleepcourse;
    private InteruptBean interupt;
    private AnalyzeBean analyze;
    private PrepareBean prepare;
    /**
     * Like every other section, this one is null until set, so each screen that shows it has to
     * check it first.
     */
    private WeekreportBean weekreport;

    public ImageriskBean getImagerisk() {
        return imagerisk;
    }

    public void setImagerisk(ImageriskBean imagerisk) {
        this.imagerisk = imagerisk;
    }

    public SleepqualityBean getSleepquality() {
        return sleepquality;
    }

    public void setSleepquality(SleepqualityBean sleepquality) {
        this.sleepquality = sleepquality;
    }

    public SleepperiodBean getSleepperiod() {
        return sleepperiod;
    }

    public void setSleepperiod(SleepperiodBean sleepperiod) {
        this.sleepperiod = sleepperiod;
    }

    public SleepcourseBean getSleepcourse() {
        return sleepcourse;
    }

    public void setSleepcourse(SleepcourseBean sleepcourse) {
        this.sleepcourse = sleepcourse;
    }

    public InteruptBean getInterupt() {
        return interupt;
    }

    public void setInterupt(InteruptBean interupt) {
        this.interupt = interupt;
    }

    public AnalyzeBean getAnalyze() {
        return analyze;
    }

    public void setAnalyze(AnalyzeBean analyze) {
        this.analyze = analyze;
    }

    public PrepareBean getPrepare() {
        return prepare;
    }

    public void setPrepare(PrepareBean prepare) {
        this.prepare = prepare;
    }

    public WeekreportBean getWeekreport() {
        return weekreport;
    }

    public void setWeekreport(WeekreportBean weekreport) {
        this.weekreport = weekreport;
    }

    /**
     * The image-risk block: an adv text, three risk levels, an overall level and the easter-egg
     * pair.
     */
    public static class ImageriskBean {
        private String adv;
        // risk levels shown for hair loss, ageing and dark circles
        private int hairloss;
        private int senile;
        private int darkcircle;
        /**
         * A plain int, so a missing level and a stored level of 0 look the same to callers.
         */
        private int level;
        // above 0 when the night earned an easter egg, named by eggtitle
        private int easteregg;
        private String eggtitle;

        public String getAdv() {
            return adv;
        }

        public void setAdv(String adv) {
            this.adv = adv;
        }

        public int getHairloss() {
            return hairloss;
        }

        public void setHairloss(int hairloss) {
            this.hairloss = hairloss;
        }

        public int getSenile() {
            return senile;
        }

        public void setSenile(int senile) {
            this.senile = senile;
        }

        public int getDarkcircle() {
            return darkcircle;
        }

        public void setDarkcircle(int darkcircle) {
            this.darkcircle = darkcircle;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Callers test this against 0; eggtitle is only meaningful when it is above 0.
         */
        public int getEasteregg() {
            return easteregg;
        }

        public void setEasteregg(int easteregg) {
            this.easteregg = easteregg;
        }

        public String getEggtitle() {
            return eggtitle;
        }

        public void setEggtitle(String eggtitle) {
            this.eggtitle = eggtitle;
        }
    }

    /**
     * Two ints for the quality block; both read 0 when the section exists but the value was never
     * set.
     */
    public static class SleepqualityBean {
        private int totalscore;
        private int starnum;

        public int getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(int totalscore) {
            this.totalscore = totalscore;
        }

        public int getStarnum() {
            return starnum;
        }

        public void setStarnum(int starnum) {
            this.starnum = starnum;
        }
    }

    /**
     * Holds a single adv text; a null section and a section with a null adv both need handling.
     */
    public static class SleepperiodBean {
        private String adv;

        public String getAdv() {
            return adv;
        }

        public void setAdv(String adv) {
            this.adv = adv;
        }
    }

    /**
     * The course block: a title, an adv text, a level and the noise figure.
     */
    public static class SleepcourseBean {
        private String title;
        private String adv;
        /**
         * Level is a bare int with no range enforced here; whatever range the screens expect is
         * not checked by this class.
         */
        private int level;
        // average noise of the sleep environment, in dB
        private int envdb;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdv() {
            return adv;
        }

        public void setAdv(String adv) {
            this.adv = adv;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getEnvdb() {
            return envdb;
        }

        public void setEnvdb(int envdb) {
            this.envdb = envdb;
        }
    }

    /**
     * Field and accessor names keep the spelling "interupt", so any code or data keyed by this
     * property must use that spelling too.
     */
    public static class InteruptBean {
        private String title;
        private int level;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * The analysis block: an adv text, a list of recommendations and one link for more.
     */
    public static class AnalyzeBean {
        private String adv;
        /**
         * This list is of AnalyzeBean.RecommendBean, not PrepareBean.RecommendBean; the two share
         * a simple name but are unrelated types.
         */
        private List<RecommendBean> recommend;
        // a link to more recommendations, followed as a jump
        private WebViewRedirect more;

        public String getAdv() {
            return adv;
        }

        public void setAdv(String adv) {
            this.adv = adv;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public WebViewRedirect getMore() {
            return more;
        }

        public void setMore(WebViewRedirect more) {
            this.more = more;
        }

        /**
         * One recommended item: a title, a coin amount and the three values that together describe
         * where a tap leads.
         */
        public static class RecommendBean {
            private String title;
            /**
             * A plain int, so an item with no coin requirement and one whose value was never set
             * both read 0.
             */
            private int needcoin;
            // code, id and link are read as a WebViewRedirect when the item is tapped
            private int code;
            /**
             * An int id here, unlike the String prepare_id in PrepareBean.RecommendBean.
             */
            private int id;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getNeedcoin() {
                return needcoin;
            }

            public void setNeedcoin(int needcoin) {
                this.needcoin = needcoin;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }

    /**
     * The prepare block: an adv text and its own list of items, each with an id, title, icon and
     * duration.
     */
    public static class PrepareBean {
        private String adv;
        private List<RecommendBean> recommend;

        public String getAdv() {
            return adv;
        }

        public void setAdv(String adv) {
            this.adv = adv;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Shares its simple name with AnalyzeBean.RecommendBean; imports or references must use
         * PrepareBean.RecommendBean to get this one.
         */
        public static class RecommendBean {
            /**
             * Kept as a String, so it cannot be passed directly where an int id is expected.
             */
            private String prepare_id;
            private String prepare_title;
            private String prepare_icon;
            /**
             * Duration is stored as a bare int with no unit declared in this class.
             */
            private int duration;

            public String getPrepare_id() {
                return prepare_id;
            }

            public void setPrepare_id(String prepare_id) {
                this.prepare_id = prepare_id;
            }

            public String getPrepare_title() {
                return prepare_title;
            }

            public void setPrepare_title(String prepare_title) {
                this.prepare_title = prepare_title;
            }

            public String getPrepare_icon() {
                return prepare_icon;
            }

            public void setPrepare_icon(String prepare_icon) {
                this.prepare_icon = prepare_icon;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }

    /**
     * The week-report block: a title, an adv text and an icon index.
     */
    public static class WeekreportBean {
        private String title;
        private String adv;
        /**
         * An index with no bounds check here; a value of 0 is indistinguishable from an unset one.
         */
        private int iconidx;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdv() {
            return adv;
        }

        public void setAdv(String adv) {
            this.adv = adv;
        }

        public int getIconidx() {
            return iconidx;
        }

        public void setIconidx(int iconidx) {
            this.iconidx = iconidx;
        }
    }
}
