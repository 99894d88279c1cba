// Stand-in for Braze's AppboyConfig (shrunk name com.appboy.a.a_2) and its Builder (a_3):
// a(key) = setApiKey, b(url) = setCustomEndpoint, a(bool) = setIsFirebaseCloudMessagingRegistrationEnabled,
// c(id) = setFirebaseCloudMessagingSenderIdKey, a() = build.
package com.appboy.a;

public class a_2 {
    public final String apiKey;
    public final String customEndpoint;
    public final boolean firebaseMessagingEnabled;
    public final String firebaseSenderId;

    private a_2(a_3 builder) {
        apiKey = builder.apiKey;
        customEndpoint = builder.customEndpoint;
        firebaseMessagingEnabled = builder.firebaseMessagingEnabled;
        firebaseSenderId = builder.firebaseSenderId;
    }

    public static class a_3 {
        private String apiKey, customEndpoint, firebaseSenderId;
        private boolean firebaseMessagingEnabled;

        public a_3 a(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public a_3 b(String customEndpoint) {
            this.customEndpoint = customEndpoint;
            return this;
        }

        public a_3 a(boolean enabled) {
            firebaseMessagingEnabled = enabled;
            return this;
        }

        public a_3 c(String senderId) {
            firebaseSenderId = senderId;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
