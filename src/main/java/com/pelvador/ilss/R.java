package com.pelvador.ilss;

public final class R {
    public static final class string {
        public static final int app_name = 2131820579;

        private string() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132017157;

        private xml() {
        }
    }

    private R() {
    }
}
