// Stand-in for Groupie's ViewHolder (com.xwray.groupie, not served): the holder of one item's view.
package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    Item item;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
