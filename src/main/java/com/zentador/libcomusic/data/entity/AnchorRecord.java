/*
 * Data holder pairing funcId and type with aiId. The constructor leaves id at 0.
 */
package com.zentador.libcomusic.data.entity;

public class AnchorRecord {

    public long id;
    public long funcId;
    public int type;
    public long aiId;
    public AnchorRecord(long funcId, int type, long aiId) {
        this.funcId = funcId;
        this.type = type;
        this.aiId = aiId;
    }
}
