// Stand-in for Groupie's Group under its shrunk name com.f.a.a_2 (groupie is not served).
package com.f.a;

public interface a_2 extends com.xwray.groupie.Group {
}
