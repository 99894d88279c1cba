// Stand-in for Groupie's GroupAdapter (com.xwray.groupie, not served), one class with its shrunk
// spellings com.f.a.b/b_2, which hold the adapter.
package com.xwray.groupie;

public class GroupAdapter<VH extends ViewHolder> extends com.f.a.b_2<VH> {
}
