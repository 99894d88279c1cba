// Stand-in for Groupie's OnItemClickListener under its shrunk name com.f.a.f_2 (groupie is not
// served): a(item, view) is told of a tap on a row.
package com.f.a;

import android.view.View;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

public interface f_2 extends OnItemClickListener {
    void a(d_2 item, View view);

    @Override
    default void onItemClick(Item item, View view) {
        if (item instanceof d_2) a((d_2) item, view);
    }
}
