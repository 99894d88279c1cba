// Stand-in for Groupie's ViewHolder under its shrunk name com.f.a.i (groupie is not served).
package com.f.a;

import android.view.View;

public class i extends com.xwray.groupie.ViewHolder {
    public i(View itemView) {
        super(itemView);
    }
}
