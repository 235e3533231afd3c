/*
 * Serializable holder for an integer code and an invite id string, with a plain getter and setter
 * for each.
 */
package com.example.listentogethermodule.model;

import java.io.Serializable;

public class InvitePassWord implements Serializable {



   private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String invite_id;

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

}
