// Stand-in for Braze's DismissType (shrunk name com.appboy.b.a.c_2): how an in-app message closes.
package com.appboy.b.a;

public enum c_2 {
    AUTO_DISMISS,
    MANUAL
}
