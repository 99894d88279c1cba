// Stand-in for Groupie's Item (com.xwray.groupie, not served), one class with its shrunk spellings
// com.f.a.d/d_2: getLayout and bind are its M_ and a(holder, position), unbind its a(holder).
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends ViewHolder> extends com.f.a.d_2<VH> {
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    public void unbind(VH viewHolder) {
    }

    @Override
    public final int M_() {
        return getLayout();
    }

    @Override
    public final void a(VH viewHolder, int position) {
        bind(viewHolder, position);
    }

    @Override
    public final void a(VH viewHolder) {
        unbind(viewHolder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new ViewHolder(itemView);
    }
}
