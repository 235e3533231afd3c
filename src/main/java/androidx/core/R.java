package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968623;
        public static final int font = 2130969107;
        public static final int fontProviderAuthority = 2130969109;
        public static final int fontProviderCerts = 2130969110;
        public static final int fontProviderFetchStrategy = 2130969111;
        public static final int fontProviderFetchTimeout = 2130969112;
        public static final int fontProviderPackage = 2130969113;
        public static final int fontProviderQuery = 2130969114;
        public static final int fontStyle = 2130969115;
        public static final int fontVariationSettings = 2130969116;
        public static final int fontWeight = 2130969117;
        public static final int ttcIndex = 2130969867;

        private attr() {
        }
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099716;
        public static final int androidx_core_secondary_text_default_material_light = 2131099717;
        public static final int notification_action_color_filter = 2131100006;
        public static final int notification_icon_bg_color = 2131100007;
        public static final int ripple_material_light = 2131100034;
        public static final int secondary_text_default_material_light = 2131100049;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int compat_notification_large_icon_max_height = 2131165278;
        public static final int compat_notification_large_icon_max_width = 2131165279;
        public static final int notification_action_icon_size = 2131167414;
        public static final int notification_action_text_size = 2131167415;
        public static final int notification_big_circle_margin = 2131167416;
        public static final int notification_content_margin_start = 2131167417;
        public static final int notification_large_icon_height = 2131167418;
        public static final int notification_large_icon_width = 2131167419;
        public static final int notification_main_column_padding_top = 2131167420;
        public static final int notification_media_narrow_margin = 2131167421;
        public static final int notification_right_icon_size = 2131167422;
        public static final int notification_right_side_padding_top = 2131167423;
        public static final int notification_small_icon_background_padding = 2131167424;
        public static final int notification_small_icon_size_as_large = 2131167425;
        public static final int notification_subtext_size = 2131167426;
        public static final int notification_top_pad = 2131167427;
        public static final int notification_top_pad_large_text = 2131167428;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230988;
        public static final int notification_bg = 2131230989;
        public static final int notification_bg_low = 2131230990;
        public static final int notification_bg_low_normal = 2131230991;
        public static final int notification_bg_low_pressed = 2131230992;
        public static final int notification_bg_normal = 2131230993;
        public static final int notification_bg_normal_pressed = 2131230994;
        public static final int notification_icon_background = 2131230995;
        public static final int notification_template_icon_bg = 2131230996;
        public static final int notification_template_icon_low_bg = 2131230997;
        public static final int notification_tile_bg = 2131230998;
        public static final int notify_panel_notification_icon_bg = 2131230999;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131296342;
        public static final int accessibility_custom_action_0 = 2131296343;
        public static final int accessibility_custom_action_1 = 2131296344;
        public static final int accessibility_custom_action_10 = 2131296345;
        public static final int accessibility_custom_action_11 = 2131296346;
        public static final int accessibility_custom_action_12 = 2131296347;
        public static final int accessibility_custom_action_13 = 2131296348;
        public static final int accessibility_custom_action_14 = 2131296349;
        public static final int accessibility_custom_action_15 = 2131296350;
        public static final int accessibility_custom_action_16 = 2131296351;
        public static final int accessibility_custom_action_17 = 2131296352;
        public static final int accessibility_custom_action_18 = 2131296353;
        public static final int accessibility_custom_action_19 = 2131296354;
        public static final int accessibility_custom_action_2 = 2131296356;
        public static final int accessibility_custom_action_20 = 2131296357;
        public static final int accessibility_custom_action_21 = 2131296358;
        public static final int accessibility_custom_action_22 = 2131296359;
        public static final int accessibility_custom_action_23 = 2131296360;
        public static final int accessibility_custom_action_24 = 2131296361;
        public static final int accessibility_custom_action_25 = 2131296362;
        public static final int accessibility_custom_action_26 = 2131296363;
        public static final int accessibility_custom_action_27 = 2131296364;
        public static final int accessibility_custom_action_28 = 2131296365;
        public static final int accessibility_custom_action_29 = 2131296366;
        public static final int accessibility_custom_action_3 = 2131296367;
        public static final int accessibility_custom_action_30 = 2131296368;
        public static final int accessibility_custom_action_31 = 2131296369;
        public static final int accessibility_custom_action_4 = 2131296370;
        public static final int accessibility_custom_action_5 = 2131296371;
        public static final int accessibility_custom_action_6 = 2131296372;
        public static final int accessibility_custom_action_7 = 2131296373;
        public static final int accessibility_custom_action_8 = 2131296374;
        public static final int accessibility_custom_action_9 = 2131296375;
        public static final int dialog_button = 2131298888;
        public static final int tag_accessibility_actions = 2131296376;
        public static final int tag_accessibility_clickable_spans = 2131296377;
        public static final int tag_accessibility_heading = 2131296378;
        public static final int tag_accessibility_pane_title = 2131296379;
        public static final int tag_screen_reader_focusable = 2131296380;
        public static final int action_container = 2131296310;
        public static final int action_divider = 2131296312;
        public static final int action_image = 2131296313;
        public static final int action_text = 2131296319;
        public static final int actions = 2131296320;
        public static final int async = 2131296355;
        public static final int blocking = 2131296426;
        public static final int chronometer = 2131296488;
        public static final int forever = 2131296656;
        public static final int icon = 2131296684;
        public static final int icon_group = 2131296724;
        public static final int info = 2131297235;
        public static final int italic = 2131297245;
        public static final int line1 = 2131298022;
        public static final int line3 = 2131298023;
        public static final int normal = 2131298197;
        public static final int notification_background = 2131298198;
        public static final int notification_main_column = 2131298199;
        public static final int notification_main_column_container = 2131298200;
        public static final int right_icon = 2131298407;
        public static final int right_side = 2131298408;
        public static final int tag_transition_group = 2131298792;
        public static final int tag_unhandled_key_event_manager = 2131298793;
        public static final int tag_unhandled_key_listeners = 2131298794;
        public static final int text = 2131298798;
        public static final int text2 = 2131298799;
        public static final int time = 2131298821;
        public static final int title = 2131298832;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361808;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 2131492895;
        public static final int notification_action = 2131493700;
        public static final int notification_action_tombstone = 2131493701;
        public static final int notification_template_custom_big = 2131493708;
        public static final int notification_template_icon_group = 2131493709;
        public static final int notification_template_part_chronometer = 2131493713;
        public static final int notification_template_part_time = 2131493714;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755512;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820924;
        public static final int TextAppearance_Compat_Notification_Info = 2131820925;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820927;
        public static final int TextAppearance_Compat_Notification_Time = 2131820930;
        public static final int TextAppearance_Compat_Notification_Title = 2131820932;
        public static final int Widget_Compat_NotificationActionContainer = 2131821106;
        public static final int Widget_Compat_NotificationActionText = 2131821107;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969107, 2130969115, 2130969116, 2130969117, 2130969867};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130968623};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        private styleable() {
        }
    }
}
