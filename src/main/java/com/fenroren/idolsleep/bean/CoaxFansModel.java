package com.fenroren.idolsleep.bean;

import com.fenroren.commonlib.bean.CoaxStarInfo;

import java.util.List;

/**
 * A page of an idol's fans wall, the star counts (today's stars the user may light and has lit) and,
 * after lighting a star, the user's new counts and the idol's updated record.
 */
public class CoaxFansModel {

    private int lighten_total_count;
    private int lighten_have_count;
    private List<FansInfo> fans_list;
    private UserFans user_fans;
    private CoaxStarInfo.StarInfoBean star_info;

    public int getLighten_total_count() {
        return lighten_total_count;
    }

    public int getLighten_have_count() {
        return lighten_have_count;
    }

    public List<FansInfo> getFans_list() {
        return fans_list;
    }

    public UserFans getUser_fans() {
        return user_fans;
    }

    public CoaxStarInfo.StarInfoBean getStar_info() {
        return star_info;
    }

    /**
     * One fan on the wall.
     */
    public static class FansInfo {
        private int fans_id;
        private String fans_name;
        private String fans_avatar;

        public int getFans_id() {
            return fans_id;
        }

        public String getFans_name() {
            return fans_name;
        }

        public String getFans_avatar() {
            return fans_avatar;
        }
    }

    /**
     * The user's star counts of today.
     */
    public static class UserFans {
        private int lighten_total_count;
        private int lighten_have_count;

        public int getLighten_total_count() {
            return lighten_total_count;
        }

        public int getLighten_have_count() {
            return lighten_have_count;
        }
    }
}
