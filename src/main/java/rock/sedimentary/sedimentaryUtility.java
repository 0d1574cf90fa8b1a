package rock.sedimentary;

/**
 * Copies sedimentary structure lists.
 */
public class sedimentaryUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static sedimentaryListStruct copyList(sedimentaryListStruct st)
  {
    sedimentaryListStruct stNew = null;

    if (st != null)
    {
      stNew = new sedimentaryListStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iCount     = st.iCount;
      stNew.stItem     = new sedimentaryStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /** Returns a copy of the list and deletes the original. */
  public static sedimentaryListStruct transfer(sedimentaryListStruct st)
  {
    sedimentaryListStruct stNew = copyList(st);

    if (st != null) st.delete();

    return stNew;
  }

  private static sedimentaryStruct copy(sedimentaryStruct st)
  {
    sedimentaryStruct stNew = new sedimentaryStruct();

    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.iTotal     = st.iTotal;
    if (st.iSymbol != null) stNew.iSymbol = st.iSymbol.clone();
    if (st.sName   != null) stNew.sName   = st.sName.clone();
    if (st.sAbbrev != null) stNew.sAbbrev = st.sAbbrev.clone();

    return stNew;
  }
}
