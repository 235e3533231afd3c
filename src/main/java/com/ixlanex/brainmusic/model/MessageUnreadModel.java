package com.ixlanex.brainmusic.model;

/**
 * 用来传递未读消息的数量
 */
public class MessageUnreadModel {
    private int pagePosition; //下标
    private int count; //数量

    public MessageUnreadModel(int pagePosition, int count) {
        this.pagePosition = pagePosition;
        this.count = count;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
