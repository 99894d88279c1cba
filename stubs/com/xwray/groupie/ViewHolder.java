// Stand-in for Groupie's ViewHolder (com.xwray.groupie, not served), one class with its shrunk
// spelling com.f.a.i, which holds the row's view.
package com.xwray.groupie;

import android.view.View;

public class ViewHolder extends com.f.a.i {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
