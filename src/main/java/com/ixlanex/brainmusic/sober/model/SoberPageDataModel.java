/*
 * Holds the data for the wake-up page as one Serializable object. SoberPageActivity reads it from
 * the intent extra "data_model" and renders it field by field. The source type picks the analytics
 * label and the route opened on close, and the greeting text and timestamp fill the header. Up to
 * three TimeItem entries fill the time row, and btnText labels the music button. Most fields may
 * stay unset: the activity falls back to an hour-based greeting, the current time, blank cells and
 * a default text size.
 */
package com.ixlanex.brainmusic.sober.model;

import java.io.Serializable;

public class SoberPageDataModel implements Serializable {
    /**
     * A fixed id keeps the serialized form readable when the object is passed through an intent
     * extra and deserialized again.
     */
    private static final long serialVersionUID = 1836591079351104119L;

    private int sourceType;//1是睡眠监测闹钟，2是小憩闹钟，3是纯净闹钟

    private String greetingsTip;//不传就按时段默认问候
    /**
     * Zero, the value when it is never set, and any negative value are replaced by the current
     * time in SoberPageActivity.initView.
     */
    private long greetingsDate;//时间戳，不传就默认当前时间

    private TimeItem timeItem1;
    private TimeItem timeItem2;
    private TimeItem timeItem3;

    private String btnText;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getGreetingsTip() {
        return greetingsTip;
    }

    public void setGreetingsTip(String greetingsTip) {
        this.greetingsTip = greetingsTip;
    }

    public long getGreetingsDate() {
        return greetingsDate;
    }

    public void setGreetingsDate(long greetingsDate) {
        this.greetingsDate = greetingsDate;
    }

    public TimeItem getTimeItem1() {
        return timeItem1;
    }

    public void setTimeItem1(TimeItem timeItem1) {
        this.timeItem1 = timeItem1;
    }

    public TimeItem getTimeItem2() {
        return timeItem2;
    }

    public void setTimeItem2(TimeItem timeItem2) {
        this.timeItem2 = timeItem2;
    }

    public TimeItem getTimeItem3() {
        return timeItem3;
    }

    public void setTimeItem3(TimeItem timeItem3) {
        this.timeItem3 = timeItem3;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }


    /**
     * One cell of the time row: a title, a value text and an optional unit. The activity shows the
     * unit only for the third item.
     */
    public static class TimeItem implements Serializable {
        private static final long serialVersionUID = -248367551085617718L;
        private String title;
        private String value;

        private String unit;
        /**
         * -1 means no size was given, and SoberPageActivity then uses its 22sp default. Any other
         * value, including 0, is applied as sp directly. Only the four-argument constructor or the
         * setter changes it.
         */
        private int valueTextSize = -1;

        public TimeItem(){}

        public TimeItem(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public TimeItem(String title, String value, String unit) {
            this.title = title;
            this.value = value;
            this.unit = unit;
        }

        public TimeItem(String title, String value, String unit, int valueTextSize) {
            this.title = title;
            this.value = value;
            this.unit = unit;
            this.valueTextSize = valueTextSize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnit() {
            return unit;
        }

        public int getValueTextSize() {
            return valueTextSize;
        }

        public void setValueTextSize(int valueTextSize) {
            this.valueTextSize = valueTextSize;
        }
    }

}
