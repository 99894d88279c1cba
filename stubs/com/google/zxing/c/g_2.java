// Stand-in for ZXing's Code93Reader under its shrunk name com.google.zxing.c.g_2: a holds the
// Code 93 character patterns, read from the served zxing core jar's Code93Reader, where they are
// package-private.
package com.google.zxing.c;

import com.google.zxing.oned.Code93Reader;
import java.lang.reflect.Field;

final class g_2 {
    static final int[] a;

    static {
        try {
            Field encodings = Code93Reader.class.getDeclaredField("CHARACTER_ENCODINGS");
            encodings.setAccessible(true);
            a = (int[]) encodings.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
