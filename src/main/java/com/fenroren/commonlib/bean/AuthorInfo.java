/*
 * Serializable author record with an id, name, avatar and an int VIP flag, each behind a plain
 * getter and setter. ArticleListBeanWithOutRealm.ArticleAuthorInfoBean has the same fields but is
 * a separate type, so values must be copied field by field.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * The author shown with a creation or article.
 */
public class AuthorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String avatar;
    private int is_vip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

}
