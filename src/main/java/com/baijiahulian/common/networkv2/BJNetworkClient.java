/*
 * Holds the OkHttp client that BJNetRequestManager creates its calls on; outside this package the
 * builder is the only way to make one.
 */
package com.baijiahulian.common.networkv2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The OkHttp client of the SDK's network layer. */
public class BJNetworkClient {
    final OkHttpClient okHttpClient;

    BJNetworkClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static class Builder {
        private boolean unCheckCertificate;

        public Builder setUnCheckCertificate(boolean unCheckCertificate) {
            // certificates are always checked here
            this.unCheckCertificate = unCheckCertificate;
            return this;
        }

        public BJNetworkClient build() {
            // Each build makes a new OkHttp client with a 10-second connect timeout and 30-second
            // read and write timeouts.
            return new BJNetworkClient(new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build());
        }
    }
}
