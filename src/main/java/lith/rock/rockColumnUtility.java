package lith.rock;

/**
 * Copies rock column lists.
 */
public class rockColumnUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static rockColumnListStruct copyList(rockColumnListStruct st)
  {
    rockColumnListStruct stNew = null;

    if (st != null)
    {
      stNew = new rockColumnListStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iCount     = st.iCount;
      stNew.stItem     = new rockColumnStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /** Returns a copy of the list and deletes the original. */
  public static rockColumnListStruct transfer(rockColumnListStruct st)
  {
    rockColumnListStruct stNew = copyList(st);

    if (st != null) st.delete();

    return stNew;
  }

  private static rockColumnStruct copy(rockColumnStruct st)
  {
    rockColumnStruct stNew = new rockColumnStruct();

    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.id         = st.id;
    stNew.sName      = st.sName;
    if (st.iRGB != null) stNew.iRGB = st.iRGB.clone();

    return stNew;
  }
}
