// Stand-in for Groupie's GroupAdapter under its other shrunk spelling com.f.a.b.
package com.f.a;

public class b<VH extends i> extends b_2<VH> {
}
