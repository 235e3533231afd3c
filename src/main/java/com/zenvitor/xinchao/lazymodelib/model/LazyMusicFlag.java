package com.zenvitor.xinchao.lazymodelib.model;

/**
 * The sound a lazy-mode scene plays: its function id and type.
 */
public class LazyMusicFlag {

    private long func_id;
    private int func_type;

    public long getFunc_id() {
        return func_id;
    }

    public int getFunc_type() {
        return func_type;
    }
}
