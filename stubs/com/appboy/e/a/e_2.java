// Stand-in for Braze's CaptionedImageCard (shrunk name com.appboy.e.a.e_2): e() = getTitle, a() = getDescription.
package com.appboy.e.a;

import org.json.JSONObject;

public class e_2 extends c_2 {
    public e_2(JSONObject json) {
        super(json);
    }

    public String e() {
        return json.optString("title");
    }

    public String a() {
        return json.optString("description");
    }
}
