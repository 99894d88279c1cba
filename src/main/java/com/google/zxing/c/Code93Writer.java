/*
 * Turns a string into a row of module flags for CODE_93 and passes it to the shared renderer in o.
 * encode(String) writes a start pattern, one 9-module pattern per character, two weighted
 * modulo-47 check characters and a stop pattern, then sets one final bar. Each pattern is first
 * expanded into a shared 9-entry int buffer and then copied into the flag array at a running
 * offset.
 */
package com.google.zxing.c;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public class Code93Writer extends o {
  @Override
  public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
    // Only CODE_93 is accepted here; the base class then checks the contents, size and margin.
    if (barcodeFormat == BarcodeFormat.CODE_93) {
      return super.encode(str, barcodeFormat, i, i2, map);
    }
    throw new IllegalArgumentException("Can only encode CODE_93, but got " + barcodeFormat);
  }

  @Override
  public boolean[] encode(String str) {
    int length = str.length();
    // Exactly 80 characters is still accepted; 81 or more throws.
    if (length <= 80) {
      int[] iArr = new int[9];
      // Room for the start pattern, each character, two check characters and the stop pattern at 9
      // modules each, plus one closing bar; "AB" gives (2 + 4) * 9 + 1 = 55.
      boolean[] zArr = new boolean[(((str.length() + 2 + 2) * 9) + 1)];
      a(g_2.a[47], iArr);
      int appendCodeWord = a(zArr, 0, iArr, true) + 0;
      int i2 = 0;
      while (i2 < length) {
        char charAt = str.charAt(i2);
        // A character outside the alphabet string gives index -1, so the table lookup throws
        // ArrayIndexOutOfBoundsException.
        a(g_2.a["0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(charAt)], iArr);
        i2++;
        appendCodeWord += a(zArr, appendCodeWord, iArr, true);
      }
      // First check character, with weights up to 20; for "AB" the sum is 11*1 + 10*2 = 31, which
      // is the index of 'V'.
      int computeChecksum = a(str, 20);
      a(g_2.a[computeChecksum], iArr);
      int appendCodeWord2 = appendCodeWord + a(zArr, appendCodeWord, iArr, true);
      // Second check character covers the contents plus the first check character, with weights up
      // to 15; "ABV" gives 31*1 + 11*2 + 10*3 = 83, and 83 % 47 = 36.
      a(g_2.a[a(str + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(computeChecksum), 15)], iArr);
      int appendCodeWord3 = appendCodeWord2 + a(zArr, appendCodeWord2, iArr, true);
      a(g_2.a[47], iArr);
      // For "AB" the stop pattern ends at offset 54, the array's last slot, which receives the
      // closing bar.
      zArr[appendCodeWord3 + a(zArr, appendCodeWord3, iArr, true)] = true;
      return zArr;
    }
    throw new IllegalArgumentException("Requested contents should be less than 80 digits long, but got " + length);
  }

  // Expands the 9 low bits of a pattern into module flags, most significant bit first.
  private static void a(int i, int[] iArr) {
    int i2 = 8;
    while (true) {
      boolean z = true;
      if (i2 < 0) {
        return;
      }
      if (((1 << (8 - i2)) & i) == 0) {
        z = false;
      }
      iArr[i2] = z ? 1 : 0;
      i2--;
    }
  }

  /**
   * Copies the entries into consecutive flags from the given offset and reports a width of 9,
   * which matches the 9-entry buffer filled by the bit expander.
   */
  protected static int a(boolean[] zArr, int i, int[] iArr, boolean z) {
    int i2 = 0;
    while (i2 < iArr.length) {
      zArr[i] = iArr[i2] != 0;
      i2++;
      i++;
    }
    return 9;
  }

  // Weighted modulo-47 check character; weights run from 1 up to the given maximum and then restart.
  private static int a(String str, int i) {
    int i2 = 1;
    int i3 = 0;
    for (int length = str.length() - 1; length >= 0; length--) {
      i3 += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(str.charAt(length)) * i2;
      i2++;
      if (i2 > i) {
        i2 = 1;
      }
    }
    return i3 % 47;
  }
}
