/*
 * Builds an independent copy of a texture list. copyList copies the list's depth range and count,
 * then allocates a new item array and fills it through copy, one new item per original.
 */
package lith.texture;

/**
 * Copies texture lists.
 */
public class textureUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static textureListStruct copyList(textureListStruct st)
  {
    textureListStruct stNew = null;

    if (st != null)
    {
      stNew = new textureListStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iCount     = st.iCount;
      stNew.stItem     = new textureStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /**
   * Copies each field; the name and symbol strings are the same String objects as in the source
   * item, not new ones.
   */
  private static textureStruct copy(textureStruct st)
  {
    textureStruct stNew = new textureStruct();

    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.sName      = st.sName;
    stNew.id         = st.id;
    stNew.sSymbol    = st.sSymbol;
    stNew.dRhomaa    = st.dRhomaa;
    stNew.dUmaa      = st.dUmaa;

    return stNew;
  }
}
