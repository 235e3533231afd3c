/*
 * Groups invite data: one UserInvite holding two totals and a list of Dynamics entries, each
 * describing an invited user. The outer class and both nested classes implement Serializable, so
 * an instance can be passed whole through Java serialization, for example as an Intent extra. Any
 * field type added later must also be serializable, or that breaks. The setters and getters store
 * and return references as they are, with no copying.
 */
package com.ixlanex.brainmusic.model.user;

import java.io.Serializable;
import java.util.List;

public class UserInviteData implements Serializable {

    private UserInvite user_invite;
    /**
     * Null until set. The getter returns this same list, so changes made through it change this
     * object.
     */
    private List<Dynamics> dynamics;

    public UserInvite getUser_invite() {
        return user_invite;
    }

    public void setUser_invite(UserInvite user_invite) {
        this.user_invite = user_invite;
    }

    public List<Dynamics> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<Dynamics> dynamics) {
        this.dynamics = dynamics;
    }

    /**
     * Static nested, so it holds no reference to an enclosing UserInviteData and can be serialized
     * on its own.
     */
    public static class Dynamics implements Serializable {

        private String invite_user_avatar;
        private String invite_mobile;
        /**
         * invite_status, vip_day and activate_time are plain ints stored with no range checks.
         */
        private int invite_status;
        private int vip_day;
        private int activate_time;

        public String getInvite_user_avatar() {
            return invite_user_avatar;
        }

        public void setInvite_user_avatar(String invite_user_avatar) {
            this.invite_user_avatar = invite_user_avatar;
        }

        public String getInvite_mobile() {
            return invite_mobile;
        }

        public void setInvite_mobile(String invite_mobile) {
            this.invite_mobile = invite_mobile;
        }

        public int getInvite_status() {
            return invite_status;
        }

        public void setInvite_status(int invite_status) {
            this.invite_status = invite_status;
        }

        public int getVip_day() {
            return vip_day;
        }

        public void setVip_day(int vip_day) {
            this.vip_day = vip_day;
        }

        public int getActivate_time() {
            return activate_time;
        }

        public void setActivate_time(int activate_time) {
            this.activate_time = activate_time;
        }
    }

    /**
     * Also static nested and Serializable, with two totals that stay 0 until set.
     */
    public static class UserInvite implements Serializable {

        private int success_total;
        private int obtain_total;

        public int getSuccess_total() {
            return success_total;
        }

        public void setSuccess_total(int success_total) {
            this.success_total = success_total;
        }

        public int getObtain_total() {
            return obtain_total;
        }

        public void setObtain_total(int obtain_total) {
            this.obtain_total = obtain_total;
        }
    }
}
