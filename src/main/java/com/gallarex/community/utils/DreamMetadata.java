/*
 * Plain holder for the id, type, extra string and uri reported on each track metadata change.
 */
package com.gallarex.community.utils;

public class DreamMetadata {
    public int id;
    public int type;
    public String extra;
    public String uri;
}
