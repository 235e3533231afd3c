/*
 * Two-level data for a picker from the pickerview library. CityArea and AreaSubBean both implement
 * IPickerViewData, and each getPickerViewText returns area_name, so both picker columns show the
 * names exactly as stored.
 */
package com.ixlanex.brainmusic.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A top-level area of the location picker with its sub-areas (area_sub); the picker shows area_name.
 */
public class CityArea implements IPickerViewData {
    private int area_id;
    private String area_name;
    /**
     * The sub-areas of this area, in the order they were set; the field stays null until set, so a
     * caller that fills the second column from it must handle null.
     */
    private List<AreaSubBean> area_sub;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<AreaSubBean> getArea_sub() {
        return area_sub;
    }

    public void setArea_sub(List<AreaSubBean> area_sub) {
        this.area_sub = area_sub;
    }

    /**
     * A null area_name is passed to the picker unchanged; nothing here replaces it.
     */
    @Override
    public String getPickerViewText() {
        return area_name;
    }

    /**
     * A sub-area; its id is what the profile stores as the address.
     */
    public static class AreaSubBean implements IPickerViewData {
        private int area_id;
        private String area_name;

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        @Override
        public String getPickerViewText() {
            return area_name;
        }
    }
}
