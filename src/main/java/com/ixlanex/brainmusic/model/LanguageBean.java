/*
 * A plain name and check flag for one language row, with no logic.
 */
package com.ixlanex.brainmusic.model;

/**
 * One language row; check marks the chosen one.
 */
public class LanguageBean {
    private String name;
    /**
     * Starts false, so no row is chosen until a caller sets one.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
