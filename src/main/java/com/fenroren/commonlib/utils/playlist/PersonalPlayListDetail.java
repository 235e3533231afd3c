/*
 * Read-only holder for a user-created playlist's head and its nested author, both Serializable so
 * they can be placed in an Intent or Bundle. Only getters exist, so any field that was never
 * filled reads as null for strings and author and as 0 for numbers.
 */
package com.fenroren.commonlib.utils.playlist;

import java.io.Serializable;

/**
 * A user-created playlist's head (newborn/playlist/detail): name, counts, the viewer's like and its author.
 */
public class PersonalPlayListDetail implements Serializable {

    private String name;
    /**
     * The like state is an int flag that getIs_like returns unchanged; callers decide which values
     * mean liked.
     */
    private int is_like;
    private int like_count;
    private int play_count;
    private AuthorBean author;

    public String getName() {
        return name;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getPlay_count() {
        return play_count;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public static class AuthorBean implements Serializable {
        private long id;
        private String name;
        private String avatar;
        private int is_follower;
        private int is_deleted;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_follower() {
            return is_follower;
        }

        public int getIs_deleted() {
            return is_deleted;
        }
    }
}
