package las3;

/**
 * Splits a delimited data line into its fields.
 */
public class las3Parse
{
  /**
   * The fields between delimiters, empty fields kept so column numbers stay right (so "a,,b,"
   * gives "a", "", "b", ""). Double quotes group a field, delimiters inside them included, and
   * are removed. Fields are not trimmed. Null in, null out.
   */
  public static String[] splitDataLine(String sLine, String sDelimiter)
  {
    java.util.ArrayList<String> list = new java.util.ArrayList<String>();
    StringBuilder sField = new StringBuilder();
    boolean bQuote = false;
    int i = 0;

    if (sLine == null || sDelimiter == null || sDelimiter.length() == 0) return null;

    while (i < sLine.length())
    {
      char c = sLine.charAt(i);
      if (c == '"')
      {
        bQuote = !bQuote;
        i++;
      }
      else if (!bQuote && sLine.startsWith(sDelimiter, i))
      {
        list.add(sField.toString());
        sField.setLength(0);
        i += sDelimiter.length();
      }
      else
      {
        sField.append(c);
        i++;
      }
    }
    list.add(sField.toString());

    return list.toArray(new String[list.size()]);
  }
}
