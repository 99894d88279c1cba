// Stand-in for Groupie's OnItemClickListener under its shrunk name com.f.a.f_2 (groupie is not
// served): a(item, view) is told of a tap on a row.
package com.f.a;

import android.view.View;

public interface f_2 {
    void a(d_2 item, View view);
}
