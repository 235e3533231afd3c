/*
 * Holds one group of search results: a type id, a type name and a list of FuncListBean entries.
 * Each entry has common fields (id, title, meta, func_type, func_id) plus one nullable slot per
 * result kind. Each slot stays null unless something sets it. func_type and func_id are plain
 * ints; this class does not use them to pick a slot, so that choice belongs to the reader. Two
 * constructors build entries that fill only functionSearch or only collectSearch.
 */
package com.ixlanex.brainmusic.model;

import com.ixlanex.brainmusic.model.search.AlarmSearch;
import com.ixlanex.brainmusic.model.search.BrainCollectSearch;
import com.ixlanex.brainmusic.model.search.BrainRecommendSearch;
import com.ixlanex.brainmusic.model.search.BrainSearch;
import com.ixlanex.brainmusic.model.search.BrainTagSearch;
import com.ixlanex.brainmusic.model.search.CoaxSearch;
import com.ixlanex.brainmusic.model.search.CommunityTopicSearch;
import com.ixlanex.brainmusic.model.search.FunctionSearch;
import com.ixlanex.brainmusic.model.search.HumanSearch;
import com.ixlanex.brainmusic.model.search.HumanTagSearch;
import com.ixlanex.brainmusic.model.search.RadioSearch;
import com.ixlanex.brainmusic.model.search.SleepPrepareSearch;

import java.util.List;

public class SearchModel  {


    /**
     * type_id : 1
     * type_name : 颂钵搜索
     * func_list : [{}]
     */

    private int type_id;
    private String type_name;
    /**
     * Null after the no-argument constructor until a setter or a deserializer fills it.
     */
    private List<FuncListBean> func_list;

    /**
     * A no-argument constructor, for deserializers that build the object before setting fields.
     */
    public SearchModel() {
    }


    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getFunc_list.
     */
    public SearchModel(int type_id, String type_name, List<FuncListBean> func_list) {
        this.type_id = type_id;
        this.type_name = type_name;
        this.func_list = func_list;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<FuncListBean> getFunc_list() {
        return func_list;
    }

    public void setFunc_list(List<FuncListBean> func_list) {
        this.func_list = func_list;
    }

    /**
     * The sample keys above are snake_case (brain_tag, human_tag, brain_recommend, sleep_prepare,
     * community_topic) while the fields are camelCase. Renaming a field changes which JSON key a
     * name-matching mapper reads into it.
     */
    public static class FuncListBean  {
        /**
         * id : 1
         * title :
         * meta :
         * func_type : 1
         * func_id : 1
         * brain : {"mp3_url":"","pic_url":"","et_pic_url":"","et_mp3_url":"","full_mp3_url":"","song_name":"超省电","bpm":20,"intro":"无","energy_ratio":1.2,"energy_song_map":""}
         * brain_tag : {"tag_name":"专注"}
         * radio : {"mp3_url":"","pic_url":"","et_pic_url":"","et_mp3_url":"","full_mp3_url":"","song_name":"","energy_ratio":1,"energy_song_map":""}
         * human : {"mp3_url":"","pic_url":"","et_pic_url":"","et_mp3_url":"","full_mp3_url":"","song_name":"","energy_ratio":1,"energy_song_map":""}
         * human_tag : {"tag_name":"","meta":""}
         * brain_recommend : {"tag_name":"睡前大促脑波","meta":"","energy_ratio":1}
         * alarm : {"tag_name":"节奏练习","meta":"","arg":"","bg_pic":""}
         * sleep_prepare : {"tag_title":"夜跑","tag_meta":"","energy_ratio":1}
         * community_topic : {"tag_title":"秋老虎","tag_meta":"秋老虎公开课","tag_pic":"","tag_id":1}
         */

        private int id;
        private String title;
        private String meta;
        private int func_type;
        private int func_id;
        private BrainSearch brain;
        private BrainTagSearch brainTag;
        private RadioSearch radio;
        private HumanSearch human;
        private HumanTagSearch humanTag;
        private BrainRecommendSearch brainRecommend;
        private AlarmSearch alarm;
        private SleepPrepareSearch sleepPrepare;
        private CommunityTopicSearch communityTopic;
        private CoaxSearch coax;
        private BrainCollectSearch collectSearch;//除首页是脑波外，其他的脑波都使用这个数据集

        public BrainCollectSearch getCollectSearch() {
            return collectSearch;
        }

        public CoaxSearch getCoax() {
            return coax;
        }

        public void setCoax(CoaxSearch coax) {
            this.coax = coax;
        }

        public void setCollectSearch(BrainCollectSearch collectSearch) {
            this.collectSearch = collectSearch;
        }

        private FunctionSearch functionSearch;//模糊搜索时的数据集

        /**
         * Fills the common fields and functionSearch; every other slot is left null.
         */
        public FuncListBean(int id, String title, String meta, int func_type,int func_id,FunctionSearch functionSearch) {
            this.id = id;
            this.title = title;
            this.meta = meta;
            this.func_type = func_type;
            this.func_id = func_id;
            this.functionSearch = functionSearch;
        }

        /**
         * Fills the common fields and collectSearch; every other slot, including functionSearch,
         * is left null. This overload and the one above differ only in the last parameter's type,
         * so a bare null in that position is ambiguous and will not compile unless it is cast.
         */
        public FuncListBean(int id, String title, String meta, int func_type,int func_id, BrainCollectSearch collectSearch) {
            this.id = id;
            this.title = title;
            this.meta = meta;
            this.func_type = func_type;
            this.func_id = func_id;
            this.collectSearch = collectSearch;
        }

        public FunctionSearch getFunctionSearch() {
            return functionSearch;
        }

        public void setFunctionSearch(FunctionSearch functionSearch) {
            this.functionSearch = functionSearch;
        }

        /**
         * Leaves every field at its default (0 or null), for deserializers.
         */
        public FuncListBean() {
        }

        public AlarmSearch getAlarm() {
            return alarm;
        }

        public void setAlarm(AlarmSearch alarm) {
            this.alarm = alarm;
        }

        public BrainRecommendSearch getBrainRecommend() {
            return brainRecommend;
        }

        public void setBrainRecommend(BrainRecommendSearch brainRecommend) {
            this.brainRecommend = brainRecommend;
        }

        public BrainSearch getBrain() {
            return brain;
        }

        public void setBrain(BrainSearch brain) {
            this.brain = brain;
        }

        public BrainTagSearch getBrainTag() {
            return brainTag;
        }

        public void setBrainTag(BrainTagSearch brainTag) {
            this.brainTag = brainTag;
        }

        public CommunityTopicSearch getCommunityTopic() {
            return communityTopic;
        }

        public void setCommunityTopic(CommunityTopicSearch communityTopic) {
            this.communityTopic = communityTopic;
        }

        public HumanSearch getHuman() {
            return human;
        }

        public void setHuman(HumanSearch human) {
            this.human = human;
        }

        public HumanTagSearch getHumanTag() {
            return humanTag;
        }

        public void setHumanTag(HumanTagSearch humanTag) {
            this.humanTag = humanTag;
        }

        public RadioSearch getRadio() {
            return radio;
        }

        public void setRadio(RadioSearch radio) {
            this.radio = radio;
        }

        public SleepPrepareSearch getSleepPrepare() {
            return sleepPrepare;
        }

        public void setSleepPrepare(SleepPrepareSearch sleepPrepare) {
            this.sleepPrepare = sleepPrepare;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMeta() {
            return meta;
        }

        public void setMeta(String meta) {
            this.meta = meta;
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


    }
}
