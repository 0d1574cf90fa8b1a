/*
 * Makes a deep copy of a lithology list: copyList copies the depth range and count, then copies
 * each item field by field through copy, so the two lists share no item objects.
 */
package lith.lithology;

/**
 * Copies lithology lists.
 */
public class lithologyUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static lithologyListStruct copyList(lithologyListStruct st)
  {
    lithologyListStruct stNew = null;

    if (st != null)
    {
      stNew = new lithologyListStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iCount     = st.iCount;
      stNew.stItem     = new lithologyStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /**
   * Reads every field of st directly, so each of the first iCount items of the list must be
   * non-null.
   */
  private static lithologyStruct copy(lithologyStruct st)
  {
    lithologyStruct stNew = new lithologyStruct();

    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.id         = st.id;
    stNew.sName      = st.sName;
    stNew.dRhomaa    = st.dRhomaa;
    stNew.dUmaa      = st.dUmaa;

    return stNew;
  }
}
