/*
 * Fixed list of home tabs, each with a numeric id, a separate zero-based page position and a
 * title, with linear lookups by either number.
 */
package com.fenroren.commonlib.muduleservice.home.enums;

public enum HomeTab {

    RECOMMEND(1, 0, "精选"),
    BABY_ZONE(2, 1, "宝宝");

    private final int id;

    private final int position;

    /**页面标题*/
    private final String name;

    HomeTab(int id, int position, String name) {
        this.id = id;
        this.position = position;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans all constants, so getTabById(2) returns BABY_ZONE, and an id with no match, such as 3,
     * returns null.
     */
    public static HomeTab getTabById(int id) {
        for (HomeTab value : HomeTab.values()) {
            if (value.getId() == id) {
                return value;
            }
        }
        return null;
    }

    public static HomeTab getTabByPosition(int position) {
        for (HomeTab value : HomeTab.values()) {
            if (value.getPosition() == position) {
                return value;
            }
        }
        return null;
    }
}
