package com.zenvitor.xinchao.meizupush;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int mz_push_notification_small_icon = 2131230985;
        public static final int stat_sys_third_app_notify = 2131231245;
    }

    public static final class id {
        private id() {
        }


        public static final int push_big_bigtext_defaultView = 2131298284;
        public static final int push_big_bigview_defaultView = 2131298285;
        public static final int push_big_defaultView = 2131298286;
        public static final int push_big_notification = 2131298287;
        public static final int push_big_notification_content = 2131298288;
        public static final int push_big_notification_date = 2131298289;
        public static final int push_big_notification_icon = 2131298290;
        public static final int push_big_notification_icon2 = 2131298291;
        public static final int push_big_notification_title = 2131298292;
        public static final int push_big_pic_default_Content = 2131298293;
        public static final int push_big_text_notification_area = 2131298294;
        public static final int push_pure_bigview_banner = 2131298295;
        public static final int push_pure_bigview_expanded = 2131298296;
    }

    public static final class layout {
        private layout() {
        }


        public static final int push_expandable_big_image_notification = 2131493719;
        public static final int push_expandable_big_text_notification = 2131493720;
        public static final int push_pure_pic_notification = 2131493721;
    }
}
