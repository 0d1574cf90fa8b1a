package las3;

import veltemex.veltemexHeadersStruct;

/**
 * Fills well header fields from LAS header text.
 */
public class las3LoadWellHeader
{
  /**
   * Parses a township-range-section text such as "12S-34W-5" (as WriteCSVFile writes it) into
   * iTownship/sTownship, iRange/sRange and iSection. Letters before a number ("T12S-R34W-S5")
   * are skipped. Text without three parts leaves the header unchanged. Returns the header (a new
   * one when st is null).
   */
  public static veltemexHeadersStruct parseSTR(String sSTR, veltemexHeadersStruct st)
  {
    String sPart[] = null;
    String sNum[] = {"", "", ""};
    String sDir[] = {"", "", ""};

    if (st == null) st = new veltemexHeadersStruct();
    if (sSTR == null) return st;

    sPart = sSTR.trim().toUpperCase().split("-");
    if (sPart.length != 3) return st;

    for (int i = 0; i < 3; i++)
    {
      String s = sPart[i].trim();
      int j = 0;
      while (j < s.length() && !Character.isDigit(s.charAt(j))) j++;
      int k = j;
      while (k < s.length() && Character.isDigit(s.charAt(k))) k++;
      if (k == j) return st;
      sNum[i] = s.substring(j, k);
      sDir[i] = s.substring(k).trim();
    }

    st.iTownship = Integer.parseInt(sNum[0]);
    st.sTownship = sDir[0];
    st.iRange = Integer.parseInt(sNum[1]);
    st.sRange = sDir[1];
    st.iSection = Integer.parseInt(sNum[2]);

    return st;
  }
}
