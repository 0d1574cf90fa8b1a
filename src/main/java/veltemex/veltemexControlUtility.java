package veltemex;

/**
 * Copies plot controls and fills them from the well header.
 */
public class veltemexControlUtility
{
  /** copy - a copy of the control (null in, null out) */
  public static veltemexControlStruct copy(veltemexControlStruct st)
  {
    veltemexControlStruct stNew = null;

    if (st != null)
    {
      stNew            = new veltemexControlStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iScale     = st.iScale;
    }

    return (stNew);
  }

  /**
   * addHeaders - a control with no depth range takes 0 to the header's total depth.
   */
  public static veltemexControlStruct addHeaders(veltemexHeadersStruct stHeader,
                                                 veltemexControlStruct st)
  {
    if ((st != null) && (stHeader != null))
    {
      if ((st.depthEnd <= st.depthStart) && (stHeader.depth > 0.0))
      {
        st.depthStart = 0.0;
        st.depthEnd   = stHeader.depth;
      }
    }

    return (st);
  }
}
