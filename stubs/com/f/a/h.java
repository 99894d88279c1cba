// Stand-in for Groupie's Section under its shrunk name com.f.a.h (groupie is not served): c(group)
// add, d(groups) update, e(group)/e() set or remove the header, f(group)/f() the footer.
package com.f.a;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;
import java.util.Collection;

public class h extends Section implements a_2 {
    public void c(Group group) {
        add(group);
    }

    public void d(Collection<? extends Group> groups) {
        update(groups);
    }

    public void e(Group group) {
        setHeader(group);
    }

    public void e() {
        removeHeader();
    }

    public void f(Group group) {
        setFooter(group);
    }

    public void f() {
        removeFooter();
    }
}
