package com.zenvitor.xinchao.lazymodelib.model;

/**
 * One position of a lazy-mode dial: a scene from the server (type 2 is the "more" position) or a
 * timer choice made locally.
 */
public class LazyScene {

    private int id;
    private String name;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
