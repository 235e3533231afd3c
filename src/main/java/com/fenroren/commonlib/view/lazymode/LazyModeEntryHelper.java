package com.fenroren.commonlib.view.lazymode;

/**
 * The hints of the lazy-mode entry strip, by where it is shown.
 */
public class LazyModeEntryHelper {

    public enum Type {
        /** Inside the lazy mode: the way on to the full player. */
        ENTER_2_CUSTOM
    }

    public static class EntryDataModel {
        private final String title;

        public EntryDataModel(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static EntryDataModel getEntryDataModelByType(Type type) {
        switch (type) {
            case ENTER_2_CUSTOM:
            default:
                return new EntryDataModel("滑动进入自定义播放");
        }
    }
}
