// Stand-in for Groupie's Item under its other shrunk spelling com.f.a.d_2 (groupie is not served).
package com.f.a;

public abstract class d_2<VH extends i> extends d<VH> {
    public d_2() {
    }

    public d_2(long id) {
        super(id);
    }
}
