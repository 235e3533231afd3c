/*
 * Read-only view of one daily-activity update, with all five values as ints.
 */
package com.heytap.wearable.oms;

public interface SportDailyActivityEvent {
    int calorie();

    int distance();

    int exercise();

    int floor();

    int step();
}
