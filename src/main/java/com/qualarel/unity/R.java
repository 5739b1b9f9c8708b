package com.qualarel.unity;

public final class R {
    private R() {}
    public static final class id {
        private id() {}
        public static int native_share_app_icon = 0x7f0a0237;
        public static int native_share_app_name = 0x7f0a0238;
        public static int native_share_grid_view_holder = 0x7f0a0239;
    }
    public static final class layout {
        private layout() {}
        public static int native_share_custom_dialog_holder = 0x7f0d00bb;
        public static int native_share_grid_element = 0x7f0d00bc;
        public static int native_share_grid_view = 0x7f0d00bd;
    }
    public static final class style {
        private style() {}
        public static int Theme_NativeShareTransparent = 0x7f130213;
    }
}
