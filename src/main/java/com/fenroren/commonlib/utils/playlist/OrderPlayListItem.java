package com.fenroren.commonlib.utils.playlist;

/**
 * The new place of one playlist item, sent to the server after a reorder (linked by head and next).
 */
public class OrderPlayListItem {

    private long id;
    private long head;
    private long next;
    private int index;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHead() {
        return head;
    }

    public void setHead(long head) {
        this.head = head;
    }

    public long getNext() {
        return next;
    }

    public void setNext(long next) {
        this.next = next;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
