// Stand-in for RxLocation under its shrunk name com.patloew.rxlocation.j, as the DI factories use it.
package com.patloew.rxlocation;

import android.content.Context;

public class j extends RxLocation {
    public j(Context context) {
        super(context);
    }
}
