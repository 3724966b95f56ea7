package com.pelvador.business_interactive;

/**
 * SDK 资源 id：指向应用合并后的资源（res/values/pelvador.xml）
 */
public final class R {
    public static final class string {
        public static final int error_no_support = com.ralvavik.kaoyantong.R.string.pelvador_error_no_support;
        public static final int check_permission_setting = com.ralvavik.kaoyantong.R.string.pelvador_check_permission_setting;

        private string() {
        }
    }

    private R() {
    }
}
