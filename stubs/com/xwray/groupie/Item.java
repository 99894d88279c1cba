// Stand-in for Groupie's Item (com.xwray.groupie, not served): one list row, a group of one, that
// names its layout and binds its view holder.
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends ViewHolder> implements Group {
    private final long id;

    public Item() {
        this(-1);
    }

    public Item(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    public void unbind(VH viewHolder) {
    }

    public boolean isSameAs(Item other) {
        return this == other;
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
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
