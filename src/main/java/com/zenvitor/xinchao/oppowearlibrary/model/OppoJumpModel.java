/*
 * Subclasses handle a named action and its data in jump.
 */
package com.zenvitor.xinchao.oppowearlibrary.model;

public abstract class OppoJumpModel {
    public static final String SELECT_NAP = "SELECT_NAP";

    public abstract void jump(String action, String data);
}
