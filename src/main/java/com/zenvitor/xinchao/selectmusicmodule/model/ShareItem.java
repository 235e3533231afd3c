package com.zenvitor.xinchao.selectmusicmodule.model;

/**
 * One button of the share row; type is the share target's code (1001 copy link, 1002 WeChat,
 * 1003 WeChat moments, 1004 Weibo, 1005 QQ).
 */
public class ShareItem {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
