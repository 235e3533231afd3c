/*
 * Records the outcome of one share action: who shared, the target, the resource type and ID, the
 * platform, the source and the result. The values are set together through one constructor and
 * read through plain accessors. It is Serializable with a fixed serialVersionUID so stored
 * instances stay readable.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class ShareCallBackModel implements Serializable {


    /**
     * share_user : 分享人ID
     * share_to : 分享给了？
     * share_type : 资源类型
     * share_link : 资源ID , 按照share_type去对应资源表查询数据
     * share_platform : 分享平台  0：微信 ；1：朋友圈；2：qq；3qq空间；4微博；5 复制链接
     * share_source : share来源   1 回听   3 分享睡眠报告
     * share_state : 分享结果，全部按是数字 0：失败；1：成功
     */
    private static final long serialVersionUID = 5738840031150271278L;
    /**
     * A String ID, unlike the int fields that follow.
     */
    private String share_user;
    private int share_to;
    private int share_type;
    /**
     * Despite its name, this holds a resource ID. It is read together with share_type to find the
     * record.
     */
    private String share_link;
    /**
     * The int code values are listed in the comment above. No check here rejects codes outside
     * that list.
     */
    private int share_platform;
    private int share_source;
    /**
     * An int code, not a boolean, so values other than 0 and 1 are stored unchanged.
     */
    private int share_state;

    /**
     * Takes seven positional arguments, five of them ints. Swapping two int arguments still
     * compiles and silently stores the wrong codes, so follow the declared order exactly.
     */
    public ShareCallBackModel(String share_user, int share_to, int share_type, String share_link, int share_platform, int share_source, int share_state) {
        this.share_user = share_user;
        this.share_to = share_to;
        this.share_type = share_type;
        this.share_link = share_link;
        this.share_platform = share_platform;
        this.share_source = share_source;
        this.share_state = share_state;
    }

    public String getShare_user() {
        return share_user;
    }

    public void setShare_user(String share_user) {
        this.share_user = share_user;
    }

    public int getShare_to() {
        return share_to;
    }

    public void setShare_to(int share_to) {
        this.share_to = share_to;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public int getShare_platform() {
        return share_platform;
    }

    public void setShare_platform(int share_platform) {
        this.share_platform = share_platform;
    }

    public int getShare_source() {
        return share_source;
    }

    public void setShare_source(int share_source) {
        this.share_source = share_source;
    }

    public int getShare_state() {
        return share_state;
    }

    public void setShare_state(int share_state) {
        this.share_state = share_state;
    }
}
