/*
 * Queue record with ids, an int isCurrent, category and tag ids, and extra text.
 */
package com.zentador.libcomusic.data.entity;

public class QueueEntity {
    public long id;
    public String queueId;
    public int isCurrent;
    public long categoryId;
    public long tagId;
    public String extra;
}
