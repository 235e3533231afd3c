/*
 * Quality record for a function id, with int hq, sq and hires values, matching the columns of the
 * qualityinfo table.
 */
package com.zentador.libcomusic.data.entity;

public class Quality {

    public long id;
    public long funcId;
    public int type;
    public int hq;
    public int sq;
    public int hires;
}
