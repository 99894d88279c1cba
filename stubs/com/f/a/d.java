// Stand-in for Groupie's Item under its shrunk name com.f.a.d (groupie is not served): one list
// row, a group of one; M_() is its layout, a(holder, position) binds, a(holder) unbinds and
// a_(other) tells whether another item stands for the same row.
package com.f.a;

import android.view.View;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;

public abstract class d<VH extends i> implements a_2 {
    private static long nextId = -1;
    private final long id;

    public d() {
        this(nextId--);
    }

    public d(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract int M_();

    public abstract void a(VH viewHolder, int position);

    public void a(VH viewHolder) {
    }

    public boolean a_(d_2 other) {
        return other != null && M_() == other.M_() && id == other.getId();
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new i(itemView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public d getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Item has one row, asked for " + position);
        return this;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
    }
}
