package cmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * cmnString: what counts as a number in a form field or a file.
 */
public class cmnStringTest
{
  @Test public void numbersAndNonNumbers()
  {
    assertTrue(cmnString.isNumeric(" 38.5 "));
    assertTrue(cmnString.isNumeric("-999.25"));
    assertTrue(cmnString.isNumeric(".5"));
    assertTrue(cmnString.isNumeric("1.2E3"));
    assertFalse(cmnString.isNumeric(null));
    assertFalse(cmnString.isNumeric("  "));
    assertFalse(cmnString.isNumeric("abc"));
    // Java's parser takes these, but they are no numbers for a user
    assertFalse(cmnString.isNumeric("NaN"));
    assertFalse(cmnString.isNumeric("Infinity"));
    assertFalse(cmnString.isNumeric("12d"));
    assertFalse(cmnString.isNumeric("0x1p3"));
  }

  @Test public void conversions()
  {
    assertEquals(12.5, cmnString.stringToDouble(" 12.5"), 0.0);
    assertEquals(0.0, cmnString.stringToDouble("abc"), 0.0);
    assertEquals(7, cmnString.stringToInt("7"));
    assertEquals(0, cmnString.stringToInt("x"));
  }
}
