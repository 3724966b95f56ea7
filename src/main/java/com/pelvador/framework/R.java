package com.pelvador.framework;

public final class R {

    /**
     * 字符串
     */
    public final static class string {
        /**
         * app名字
         */
        public static final int app_name = 0x7f110023;

        private string() {
        }
    }

    /**
     * XML文件
     */
    public final static class xml {
        private xml() {
        }

        /**
         * 网络安全配置文件
         */
        public static final int network_security_config = 0x7f140005;

    }

    private R() {
    }

}
