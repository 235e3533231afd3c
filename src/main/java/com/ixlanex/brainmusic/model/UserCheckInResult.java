/*
 * Holds one int, today_sign, which stays 0 until it is set.
 */
package com.ixlanex.brainmusic.model;

public class UserCheckInResult {
    private int today_sign;

    public int getToday_sign() {
        return today_sign;
    }

    public void setToday_sign(int today_sign) {
        this.today_sign = today_sign;
    }
}
