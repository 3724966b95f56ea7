/*
 * Stand-in for the China Mobile sign-in SDK's page theme. The stand-in shows no page, so the
 * theme holds nothing.
 */
package com.cmic.sso.sdk;

public class AuthThemeConfig {

    public static class Builder {
        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
