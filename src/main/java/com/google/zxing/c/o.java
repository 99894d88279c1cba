/*
 * Shared base for one-dimensional writers: a subclass supplies encode(String) as a row of module
 * flags, and the 5-argument encode validates the input, settles the margin and scales that row
 * into a BitMatrix. The 4-argument form is final and passes no hints.
 */
package com.google.zxing.c;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public abstract class o implements Writer {
  public abstract boolean[] encode(String str);

  @Override
  public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2) throws WriterException {
    return encode(str, barcodeFormat, i, i2, null);
  }

  @Override
  public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
    if (str.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    } else if (i < 0 || i2 < 0) {
      throw new IllegalArgumentException("Negative size is not allowed. Input: " + i + 'x' + i2);
    } else {
      int defaultMargin = getDefaultMargin();
      if (map != null && map.containsKey(EncodeHintType.MARGIN)) {
        // The MARGIN hint is read through toString, so either an Integer or a numeric String
        // works; any other text makes parseInt throw NumberFormatException.
        defaultMargin = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
      }
      return renderResult(encode(str), i, i2, defaultMargin);
    }
  }

  private static BitMatrix renderResult(boolean[] zArr, int i, int i2, int i3) {
    int length = zArr.length;
    int i4 = i3 + length;
    // The matrix is never narrower than the modules plus the margin, so a requested width of 0
    // renders at 1 pixel per module.
    int max = Math.max(i, i4);
    // A requested height of 0 still yields one row.
    int max2 = Math.max(1, i2);
    int i5 = max / i4;
    // Every module gets the same integer width: 55 modules with a margin of 10 give a base of 65,
    // so a width of 200 gives 3 pixels per module and a left offset of (200 - 165) / 2 = 17.
    int i6 = (max - (length * i5)) / 2;
    BitMatrix bitMatrix = new BitMatrix(max, max2);
    int i7 = i6;
    int i8 = 0;
    while (i8 < length) {
      if (zArr[i8]) {
        bitMatrix.setRegion(i7, 0, i5, max2);
      }
      i8++;
      i7 += i5;
    }
    return bitMatrix;
  }

  /**
   * Writes runs of alternating colour, starting with z, and returns their total length; {1, 2}
   * starting from true writes true, false, false and returns 3.
   */
  protected static int appendPattern(boolean[] zArr, int i, int[] iArr, boolean z) {
    int i2 = 0;
    for (int i3 : iArr) {
      int i4 = 0;
      while (i4 < i3) {
        zArr[i] = z;
        i4++;
        i++;
      }
      i2 += i3;
      z = !z;
    }
    return i2;
  }

  public int getDefaultMargin() {
    return 10;
  }
}
