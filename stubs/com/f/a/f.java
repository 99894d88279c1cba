// Stand-in for Groupie's OnItemClickListener under its other shrunk spelling com.f.a.f.
package com.f.a;

public interface f extends f_2 {
}
