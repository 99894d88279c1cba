// Stand-in for Groupie's Item under its shrunk name com.f.a.d (groupie is not served): M_() is the
// layout, a(holder, position) binds, a(holder) unbinds, a_(other) is isSameAs.
package com.f.a;

import android.view.View;
import com.xwray.groupie.Item;

public abstract class d<VH extends i> extends Item<VH> implements a_2 {
    public d() {
    }

    public d(long id) {
        super(id);
    }

    public abstract int M_();

    public abstract void a(VH viewHolder, int position);

    public void a(VH viewHolder) {
    }

    public boolean a_(d_2 other) {
        return super.isSameAs(other);
    }

    @Override
    public final int getLayout() {
        return M_();
    }

    @Override
    public final void bind(VH viewHolder, int position) {
        a(viewHolder, position);
    }

    @Override
    public final void unbind(VH viewHolder) {
        a(viewHolder);
    }

    @Override
    public boolean isSameAs(Item other) {
        return other instanceof d_2 ? a_((d_2) other) : super.isSameAs(other);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new i(itemView);
    }
}
