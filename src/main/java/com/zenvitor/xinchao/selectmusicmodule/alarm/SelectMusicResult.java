/*
 * A plain data holder with no logic: the outer object carries the chosen entry and its list of
 * sounds, and the nested static class carries one sound each; every field starts at Java's default
 * (0, 0f or null) until its setter runs, so an unfilled result reads as id 0 with no sounds.
 */
package com.zenvitor.xinchao.selectmusicmodule.alarm;

import java.util.List;

/**
 * The music chosen on the select page, handed back as JSON in "resultSelectAlarmMusicJsonStr":
 * the entry (id, func id and type, tab, name) and its sounds, one for a plain music or three for a
 * brain mix.
 */
public class SelectMusicResult {

    /**
     * Zero until set, so a read of 0 cannot tell an unset id from a set one.
     */
    private int id;
    private int func_id;
    private int func_type;
    private int tab;
    private String tabName;
    private String name;
    /**
     * Null until setSelectMusicModels runs, so code reading the sounds must check for null before
     * counting one or three entries.
     */
    private List<SelectMusicModel> selectMusicModels;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Hands out the stored list itself, so changes made through it alter this result.
     */
    public List<SelectMusicModel> getSelectMusicModels() {
        return selectMusicModels;
    }

    /**
     * Keeps the caller's list, not a copy, so later adds or removals on that list show up in this
     * result.
     */
    public void setSelectMusicModels(List<SelectMusicModel> selectMusicModels) {
        this.selectMusicModels = selectMusicModels;
    }

    /**
     * One sound of the result; path is set for a sound read from a local file or the app's raw
     * rings.
     */
    public static class SelectMusicModel {
        /**
         * This func_id and func_type pair identifies the sound itself and is kept apart from the
         * outer entry's fields of the same names.
         */
        private int func_id;
        private int func_type;
        private String name;
        private String icon;
        private String color;
        private float volume;
        /**
         * Prices are kept as strings exactly as given, so no number parsing or rounding happens
         * here; an unset price is null, not "0".
         */
        private String price;
        private String origin_price;
        private String path;

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
