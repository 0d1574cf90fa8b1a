package veltemex;

/**
 * Copies and builds remark lists, keeping the list's depth range as min top / max base.
 */
public class veltemexRemarkUtility
{
  /** copy - a copy of one remark (null in, null out) */
  public static veltemexRemarkStruct copy(veltemexRemarkStruct st)
  {
    veltemexRemarkStruct stNew = null;

    if (st != null)
    {
      stNew            = new veltemexRemarkStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.sText      = (st.sText == null) ? "" : new String(st.sText);
    }

    return (stNew);
  }

  /** copyList - a deep copy of the list (null in, null out) */
  public static veltemexRemarkListStruct copyList(veltemexRemarkListStruct st)
  {
    veltemexRemarkListStruct stNew = null;

    if (st != null)
    {
      stNew            = new veltemexRemarkListStruct();
      stNew.iCount     = st.iCount;
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iSource    = st.iSource;
      stNew.stItem     = new veltemexRemarkStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return (stNew);
  }

  /** transfer - a copy of the list; the original is deleted */
  public static veltemexRemarkListStruct transfer(veltemexRemarkListStruct st)
  {
    veltemexRemarkListStruct stNew = copyList(st);

    if (st != null) st.delete();

    return (stNew);
  }

  /**
   * add - the list with a copy of the remark appended (a new list when st is null); the list's
   * depth range widens to hold it.
   */
  public static veltemexRemarkListStruct add(veltemexRemarkStruct stRemark,
                                             veltemexRemarkListStruct st)
  {
    if (stRemark == null) return (st);

    int                    iCount = 0;
    veltemexRemarkStruct[] stItem = null;

    if (st == null) st = new veltemexRemarkListStruct();
    else iCount = st.iCount;

    stItem = new veltemexRemarkStruct[iCount + 1];
    for (int i = 0; i < iCount; i++)
      stItem[i] = st.stItem[i];
    stItem[iCount] = copy(stRemark);

    if ((iCount == 0) || (stRemark.depthStart < st.depthStart))
      st.depthStart = stRemark.depthStart;
    if ((iCount == 0) || (stRemark.depthEnd > st.depthEnd))
      st.depthEnd = stRemark.depthEnd;

    st.stItem = stItem;
    st.iCount = iCount + 1;

    return (st);
  }
}
