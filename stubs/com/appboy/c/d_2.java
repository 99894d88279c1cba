// Stand-in for Braze's InAppMessageEvent (shrunk name com.appboy.c.d_2): a() = getInAppMessage.
package com.appboy.c;

import com.appboy.e.b_2;

public class d_2 {
    private final b_2 message;

    public d_2(b_2 message) {
        this.message = message;
    }

    public b_2 a() {
        return message;
    }
}
