/*
 * Compares two millisecond values as times of day on a 24-hour circle. calculateTimeOffset and
 * calculateTwoSleepReportTimeOffset first reduce each timestamp to its hour and minute in the
 * default time zone, which drops the date and seconds. timesub hands the raw values to
 * CalTime.compar. The methods share no state.
 */
package com.fenroren.commonlib.utils;

import java.util.Calendar;

/**
 * Description: 转 时间显示 <br>
 */
public class SleepReportTimeUtil {
  private SleepReportTimeUtil() {
  }

  /**
   * @return offset 值
   */
  public static long calculateTimeOffset(long last, long cur) {
    // Because only hour and minute are kept, timestamps on different days with the same clock time
    // compare as equal.
    int[] lastTime = getTimeHourMinute(last);
    int[] curTime = getTimeHourMinute(cur);
    int hourl = lastTime[0];
    int minutesl = lastTime[1];
    int hourr = curTime[0];
    int minutesr = curTime[1];

    long lastStamp = hourMinute2Duration(hourl, minutesl);
    long curStamp = hourMinute2Duration(hourr, minutesr);

    // Picks the shorter way around the day, giving roughly last minus cur. Example: last 23:00 and
    // cur 01:00 give a forward gap (tmpsub) of 2h and tmpPlusSub of 22h, so the result is
    // -7200000. Swapping them gives +7200000. Equal clock times give 0, and so do times exactly
    // 12h apart, because both ways tie.
    long tmpsub = 0;
    if (lastStamp < curStamp) {
      tmpsub = curStamp - lastStamp;
    } else {
      tmpsub = Math.abs(86400000 - lastStamp + curStamp);
    }
    long tmpPlusSub = lastStamp - curStamp;
    if (lastStamp < curStamp) {
      tmpPlusSub = tmpPlusSub + 86400000;
    }
    long offset = tmpPlusSub;

    if (tmpsub > tmpPlusSub) {
      offset = tmpPlusSub;
    } else if (tmpsub < tmpPlusSub) {
      offset = -tmpsub;
    } else {
      offset = 0;
    }
    return offset;
  }

  public static long calculateTwoSleepReportTimeOffset(long last, long cur) {
    int[] lastTime = getTimeHourMinute(last);
    int[] curTime = getTimeHourMinute(cur);
    int hourl = lastTime[0];
    int minutesl = lastTime[1];
    int hourr = curTime[0];
    int minutesr = curTime[1];

    long lastStamp = hourMinute2Duration(hourl, minutesl);
    long curStamp = hourMinute2Duration(hourr, minutesr);

    // Plain difference with no wrap, so the range is -86340000 to +86340000. Example: 23:00 minus
    // 01:00 gives +79200000.
    return lastStamp - curStamp;
  }

  /**
   * Uses the raw values, not clock time, so the 86400000 wrap assumes values within one day, such
   * as hourMinute2Duration results. The sign is opposite to calculateTimeOffset: last 23h and cur
   * 1h gives +7200000 here.
   */
  public static long timesub(long last, long cur) {
    if (last == cur) return 0;
    return new CalTime(last).compar(new CalTime(cur));
  }

  private static int[] getTimeHourMinute(long timevalue) {
    Calendar mCalendar = Calendar.getInstance();
    mCalendar.setTimeInMillis(timevalue);
    return new int[]{mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE)};
  }

  private static int getTimeHour(long timevalue) {
    return getTimeHourMinute(timevalue)[0];
  }

  private static int getTimeMinute(long timevalue) {
    return getTimeHourMinute(timevalue)[1];
  }

  public static long hourMinute2Duration(final long hour, final long minute) {
    return hour * 60 * 60 * 1000 + minute * 60 * 1000;
  }


  static class CalTime {
    long value;

    public CalTime(long value) {
      this.value = value;
    }

    /**
     * @param cal <cal> - <this> 的差值，跨一天更近时按一天环绕
     */
    public long compar(CalTime cal) {
      long tmpsub = 0;
      long tmpPlusSub = 0;
      tmpsub = Math.abs(cal.value - value);
      boolean calPlus = false;

      if (cal.value < value) {
        calPlus = true;
        tmpPlusSub = cal.value - value + 86400000;
      } else {
        tmpPlusSub = value - cal.value + 86400000;
      }
      tmpsub = Math.min(tmpsub, tmpPlusSub);

      long offset = tmpsub;
      if (tmpsub < tmpPlusSub) {
        if (cal.value < value) {
          offset = -tmpsub;
        } else {
          offset = tmpsub;
        }
      } else {
        if (calPlus) {
          offset = tmpsub;
        } else {
          offset = -tmpsub;
        }
      }
      return offset;
    }
  }
}
