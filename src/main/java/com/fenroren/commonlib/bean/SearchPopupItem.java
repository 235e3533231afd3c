/*
 * Holds one search popup as public mutable fields, with toString methods that print the nested
 * values.
 */
package com.fenroren.commonlib.bean;

public class SearchPopupItem {
    public Popup popup;

    @Override
    public String toString() {
        return "SearchPopupItem{" +
                "popup=" + popup +
                '}';
    }

    public static class Popup {
        public long id;
        public String img;
        public String link;
        public Meta link_meta;
        /**
         * Leaves link_meta out of the output, so two popups that differ only in their meta print
         * the same.
         */
        @Override
        public String toString() {
            return "Popup{" +
                    "id=" + id +
                    ", img='" + img + '\'' +
                    ", link='" + link + '\'' +
                    '}';
        }
    }

    public static class Meta {
        public long code;

        @Override
        public String toString() {
            return "Meta{" +
                    "code=" + code +
                    '}';
        }
    }
}
