// Stand-in for Braze's AppboyUser: the current user's custom attributes, kept in memory.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized boolean setCustomUserAttribute(String key, Object value) {
        attributes.put(key, value);
        return true;
    }

    public boolean incrementCustomUserAttribute(String key) {
        return incrementCustomUserAttribute(key, 1);
    }

    public synchronized boolean incrementCustomUserAttribute(String key, int incrementValue) {
        Object value = attributes.get(key);
        // Attributes stay only in this object, and a missing or non-Integer value counts as 0,
        // unlike Braze, which sends attribute changes to its servers.
        attributes.put(key, (value instanceof Integer ? (Integer) value : 0) + incrementValue);
        return true;
    }

    public synchronized boolean setCustomUserAttributeToNow(String key) {
        attributes.put(key, System.currentTimeMillis() / 1000);
        return true;
    }
}
