/*
 * Serializable holder for an exists flag and a text string. Both are plain fields with a getter
 * and setter each, and the flag defaults to false.
 */
package com.example.listentogethermodule.model;

import java.io.Serializable;

public class ListenTogetherPassword implements Serializable {

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private boolean exists;
    private  String text;

}
