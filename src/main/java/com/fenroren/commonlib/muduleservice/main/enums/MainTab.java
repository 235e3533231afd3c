/*
 * Bottom tabs of the main screen, each tied to a zero-based page position from 0 to 4.
 */
package com.fenroren.commonlib.muduleservice.main.enums;

public enum MainTab {
    /**首页*/
    HOME(0),

    /**社区*/
    COMMUNITY(1),

    /**睡眠*/
    SLEEP(2),

    /**CBTI*/
    CBTI(3),

    /**我的*/
    MINE(4);

    private final int position;
    public int getPosition() {
        return position;
    }

    MainTab(int position) {
        this.position = position;
    }

    /**
     * Linear scan; any position outside 0 to 4, such as 5, returns null.
     */
    public static MainTab getMainTabByPosition(int position) {
        for (MainTab value : MainTab.values()) {
            if (value.position == position) {
                return value;
            }
        }
        return null;
    }
}
