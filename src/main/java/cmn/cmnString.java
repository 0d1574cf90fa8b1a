package cmn;

/**
 * Static string helpers: numeric tests and conversions.
 */
public class cmnString
{
  // a plain decimal number, e.g. 12, -3.5, .5, 1.2E3 (not NaN, Infinity, 1d or hex)
  private static final String NUMBER = "[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?";

  /** true when the trimmed text is a number; empty or null is false */
  public static boolean isNumeric(String str)
  {
    if (str == null) return (false);
    return (str.trim().matches(NUMBER));
  }

  /** the number in the text, 0.0 when it is not numeric */
  public static double stringToDouble(String str)
  {
    if (!isNumeric(str)) return (0.0);
    return (Double.parseDouble(str.trim()));
  }

  /** the whole number in the text (a decimal is cut), 0 when it is not numeric */
  public static int stringToInt(String str)
  {
    if (!isNumeric(str)) return (0);
    return ((int) Double.parseDouble(str.trim()));
  }
}
