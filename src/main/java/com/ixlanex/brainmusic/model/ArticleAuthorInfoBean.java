package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * The author of a community article as the article lists send it. Held by the serializable
 * article beans, so it is serializable too.
 */
public class ArticleAuthorInfoBean implements Serializable {
    private String avatar;
    private int id;
    private int is_vip;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
