/*
 * Tests this package's Code93Writer. Its module array must match the com.google.zxing.oned
 * writer's for the same text. The four-argument encode must scale and center the bars. Other
 * formats and contents over eighty characters must throw IllegalArgumentException.
 */
package com.google.zxing.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import org.junit.Test;

public class Code93WriterTest {

  @Test
  public void encodesModulesWithBothCheckCharactersLikeTheReferenceWriter() {
    boolean[] modules = new Code93Writer().encode("TEST93");
    // start + 6 data + 2 checks + stop, 9 modules each, then the termination bar
    assertEquals((6 + 4) * 9 + 1, modules.length);
    assertArrayEquals(new com.google.zxing.oned.Code93Writer().encode("TEST93"), modules);
  }

  @Test
  public void rendersScaledAndCenteredWithTheDefaultMargin() throws Exception {
    // "AB" is 55 modules; with the 10-module margin, width 200 scales by 3 and leaves 17 on the left
    BitMatrix matrix = new Code93Writer().encode("AB", BarcodeFormat.CODE_93, 200, 20);
    assertEquals(200, matrix.getWidth());
    // The asserts pin the first bar. The 55 modules fit 200 pixels at 3 each, which is 165 pixels,
    // and (200 − 165) / 2 = 17. So pixel 17 is black and pixel 16 is blank.
    assertEquals(true, matrix.get(17, 0));
    assertEquals(false, matrix.get(16, 0));
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesOtherFormats() throws Exception {
    new Code93Writer().encode("AB", BarcodeFormat.CODE_128, 200, 20);
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesContentsOverEightyCharacters() {
    // The 81 NUL chars become 81 'A's, one past the eighty-character limit.
    new Code93Writer().encode(new String(new char[81]).replace('\0', 'A'));
  }
}
