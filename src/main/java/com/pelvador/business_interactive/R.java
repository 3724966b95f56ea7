package com.pelvador.business_interactive;

/**
 * SDK 资源 id：指向应用合并后的资源（res/values/pelvador.xml）
 */
public final class R {
    public static final class string {
        public static final int error_video_msg_init = com.ralvavik.kaoyantong.R.string.pelvador_error_video_msg_init;
        public static final int playing_status = com.ralvavik.kaoyantong.R.string.pelvador_playing_status;
        public static final int event_init_play_success = com.ralvavik.kaoyantong.R.string.pelvador_event_init_play_success;
        public static final int no_playing = com.ralvavik.kaoyantong.R.string.pelvador_no_playing;
        public static final int error_login_more = com.ralvavik.kaoyantong.R.string.pelvador_error_login_more;
        public static final int living = com.ralvavik.kaoyantong.R.string.pelvador_living;
        public static final int error_no_support = com.ralvavik.kaoyantong.R.string.pelvador_error_no_support;
        public static final int error_rsa_private_key_is_empty = com.ralvavik.kaoyantong.R.string.pelvador_error_rsa_private_key_is_empty;
        public static final int error_server = com.ralvavik.kaoyantong.R.string.pelvador_error_server;
        public static final int check_permission_setting = com.ralvavik.kaoyantong.R.string.pelvador_check_permission_setting;

        private string() {
        }
    }

    private R() {
    }
}
