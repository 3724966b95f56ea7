/*
 * Holds a host address and a request path as static string constants.
 */
package app.rtc.adapter;

class ApiConstants {
    static final String testApiHost = "https://rtc-api-test.example";
    static final String certPath = "/api/v1/getCert";
}
