// Stand-in for Groupie's ViewHolder under its shrunk name com.f.a.i (groupie is not served): the
// holder of one row's view. com.xwray.groupie.ViewHolder is the same class under its real name.
package com.f.a;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class i extends RecyclerView.ViewHolder {
    d item;

    public i(View itemView) {
        super(itemView);
    }
}
