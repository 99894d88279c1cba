// Stand-in for Braze's TextAnnouncementCard (shrunk name com.appboy.e.a.f_2): c() = getTitle, a() = getDescription.
package com.appboy.e.a;

import org.json.JSONObject;

public class f_2 extends c_2 {
    public f_2(JSONObject json) {
        super(json);
    }

    public String c() {
        return json.optString("title");
    }

    public String a() {
        return json.optString("description");
    }
}
