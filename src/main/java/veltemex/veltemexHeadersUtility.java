package veltemex;

/**
 * Copies well headers.
 */
public class veltemexHeadersUtility
{
  /** copy - a copy of the header (null in, null out) */
  public static veltemexHeadersStruct copy(veltemexHeadersStruct st)
  {
    veltemexHeadersStruct stNew = null;

    if (st != null)
    {
      stNew            = new veltemexHeadersStruct();
      stNew.sName      = text(st.sName);
      stNew.sAPI       = text(st.sAPI);
      stNew.status     = text(st.status);
      stNew.dLatitude  = st.dLatitude;
      stNew.dLongitude = st.dLongitude;
      stNew.depth      = st.depth;
      stNew.dGL        = st.dGL;
      stNew.dKB        = st.dKB;
      stNew.dDF        = st.dDF;
      stNew.iTownship  = st.iTownship;
      stNew.sTownship  = text(st.sTownship);
      stNew.iRange     = st.iRange;
      stNew.sRange     = text(st.sRange);
      stNew.iSection   = st.iSection;
    }

    return (stNew);
  }

  /** transfer - a copy of the header; the original is deleted */
  public static veltemexHeadersStruct transfer(veltemexHeadersStruct st)
  {
    veltemexHeadersStruct stNew = copy(st);

    if (st != null) st.delete();

    return (stNew);
  }

  private static String text(String s)
  {
    if (s == null) return ("");
    return (new String(s));
  }
}
