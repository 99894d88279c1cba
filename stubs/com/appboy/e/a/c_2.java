// Stand-in for Braze's Card (shrunk name com.appboy.e.a.c_2), a content card read from its JSON:
// l() = getId, k() = isIndicatorHighlighted, c(bool) = setIndicatorHighlighted, h() = logClick,
// i() = logImpression, u() = forJsonPut.
package com.appboy.e.a;

import org.json.JSONObject;

public abstract class c_2 {
    protected final JSONObject json;
    private boolean indicatorHighlighted;

    protected c_2(JSONObject json) {
        this.json = json;
        indicatorHighlighted = json.optBoolean("viewed");
    }

    public String l() {
        return json.optString("id");
    }

    public boolean k() {
        return indicatorHighlighted;
    }

    public void c(boolean highlighted) {
        indicatorHighlighted = highlighted;
    }

    public boolean h() {
        return true;
    }

    public boolean i() {
        return true;
    }

    public JSONObject u() {
        return json;
    }
}
