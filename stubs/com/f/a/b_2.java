// Stand-in for Groupie's GroupAdapter under its shrunk name com.f.a.b_2 (groupie is not served):
// a() clear, a(position) getItem, a(group) getAdapterPosition, a(groups) update, a(index, group)
// and b(group) add, b(groups) addAll, c(group) remove, a(listener) setOnItemClickListener.
package com.f.a;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import java.util.Collection;

public class b_2<VH extends i> extends GroupAdapter<VH> {
    public void a() {
        clear();
    }

    public Item a(int position) {
        return getItem(position);
    }

    public int a(Group group) {
        return getAdapterPosition(group);
    }

    public void a(Collection<? extends Group> groups) {
        update(groups);
    }

    public void a(int index, Group group) {
        add(index, group);
    }

    public void b(Group group) {
        add(group);
    }

    public void b(Collection<? extends Group> groups) {
        addAll(groups);
    }

    public void c(Group group) {
        remove(group);
    }

    public void a(f_2 listener) {
        setOnItemClickListener(listener);
    }
}
