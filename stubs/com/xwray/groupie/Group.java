// Stand-in for Groupie's Group (com.xwray.groupie, not served): a run of list items, an Item or a
// Section, that tells its observers when its items change.
package com.xwray.groupie;

import com.f.a.d;

public interface Group {
    int getItemCount();

    d getItem(int position);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
