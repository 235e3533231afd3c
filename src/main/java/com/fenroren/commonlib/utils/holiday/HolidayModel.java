package com.fenroren.commonlib.utils.holiday;

/**
 * One day of the holiday calendar: date as yyyy-MM-dd, offDay true for a day off, false for a make-up work day.
 */
public class HolidayModel {

    private String name;
    private String date;
    private boolean offDay;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean getOffDay() {
        return offDay;
    }

    public void setOffDay(boolean offDay) {
        this.offDay = offDay;
    }

}
