// Stand-in for Groupie's Section (com.xwray.groupie, not served): an optional header, child groups
// and an optional footer, shown in that order.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import com.f.a.d;
import java.util.List;

public class Section implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private final List<Group> children = new ArrayList<>();
    private Group header;
    private Group footer;

    private List<Group> shown() {
        List<Group> groups = new ArrayList<>();
        if (header != null) groups.add(header);
        groups.addAll(children);
        if (footer != null) groups.add(footer);
        return groups;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : shown()) count += group.getItemCount();
        return count;
    }

    @Override
    public d getItem(int position) {
        int offset = position;
        for (Group group : shown()) {
            if (offset < group.getItemCount()) return group.getItem(offset);
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Section has " + getItemCount() + " rows, asked for " + position);
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        onChanged(this);
    }

    /**
     * All children are swapped and one whole-section onChanged is sent, while Groupie's
     * Section.update works out a DiffUtil diff and reports only the rows that changed.
     */
    public void update(Collection<? extends Group> groups) {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        for (Group group : groups) group.registerGroupDataObserver(this);
        children.addAll(groups);
        onChanged(this);
    }

    public void setHeader(Group group) {
        header = group;
        onChanged(this);
    }

    public void removeHeader() {
        header = null;
        onChanged(this);
    }

    public void setFooter(Group group) {
        footer = group;
        onChanged(this);
    }

    public void removeFooter() {
        footer = null;
        onChanged(this);
    }

    @Override
    public void onChanged(Group group) {
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onChanged(this);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }
}
