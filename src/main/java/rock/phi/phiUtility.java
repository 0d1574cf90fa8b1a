package rock.phi;

/**
 * Copies porosity type lists.
 */
public class phiUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static phiListStruct copyList(phiListStruct st)
  {
    phiListStruct stNew = null;

    if (st != null)
    {
      stNew = new phiListStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iCount     = st.iCount;
      stNew.stItem     = new phiStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /** Returns a copy of the list and deletes the original. */
  public static phiListStruct transfer(phiListStruct st)
  {
    phiListStruct stNew = copyList(st);

    if (st != null) st.delete();

    return stNew;
  }

  private static phiStruct copy(phiStruct st)
  {
    phiStruct stNew = new phiStruct();

    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.iTotal     = st.iTotal;
    if (st.iSymbol != null) stNew.iSymbol = st.iSymbol.clone();
    if (st.sName   != null) stNew.sName   = st.sName.clone();
    if (st.sAbbrev != null) stNew.sAbbrev = st.sAbbrev.clone();

    return stNew;
  }
}
