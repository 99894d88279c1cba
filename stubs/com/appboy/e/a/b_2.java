// Stand-in for Braze's BannerImageCard (shrunk name com.appboy.e.a.b_2): c() = getTitle, e() = getDescription.
package com.appboy.e.a;

import org.json.JSONObject;

public class b_2 extends c_2 {
    public b_2(JSONObject json) {
        super(json);
    }

    public String c() {
        return json.optString("title");
    }

    public String e() {
        return json.optString("description");
    }
}
