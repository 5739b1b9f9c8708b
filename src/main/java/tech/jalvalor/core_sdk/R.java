package tech.jalvalor.core_sdk;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int native_button_shape = 0x7f08020c;
        public static int native_indicator_shape = 0x7f08020d;
    }
    public static final class id {
        private id() {}
        public static int ad_attr = 0x7f0a0042;
        public static int ad_icon = 0x7f0a0048;
        public static int ad_media = 0x7f0a0049;
        public static int body_txt = 0x7f0a0071;
        public static int cta = 0x7f0a00a4;
        public static int headline_txt = 0x7f0a0106;
        public static int options_view = 0x7f0a024a;
        public static int rating_bar_frame = 0x7f0a0259;
        public static int secondary_txt = 0x7f0a0276;
    }
    public static final class layout {
        private layout() {}
        public static int fsn_layout_template = 0x7f0d004b;
        public static int native_banner_layout_template = 0x7f0d00b8;
        public static int native_large_layout_template = 0x7f0d00b9;
        public static int native_rectangle_layout_template = 0x7f0d00ba;
    }
    public static final class string {
        private string() {}
        public static int ad_attr_txt = 0x7f120021;
        public static int banner_ad_size_txt = 0x7f120031;
        public static int countdown_seconds = 0x7f12006d;
        public static int native_ad_error_txt = 0x7f120145;
    }
}
