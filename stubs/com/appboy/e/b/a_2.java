// Stand-in for Braze's AppboyProperties (shrunk name com.appboy.e.b.a_2): the properties of a custom
// event. a(key, value) = addProperty, b() = forJsonPut.
package com.appboy.e.b;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private final JSONObject properties = new JSONObject();

    public a_2 a(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject b() {
        return properties;
    }
}
