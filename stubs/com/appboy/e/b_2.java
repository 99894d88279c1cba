// Stand-in for Braze's IInAppMessage (shrunk name com.appboy.e.b_2): p() = getDismissType.
package com.appboy.e;

public interface b_2 {
    com.appboy.b.a.c_2 p();
}
