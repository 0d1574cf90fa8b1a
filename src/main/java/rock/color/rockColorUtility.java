/*
 * Makes independent copies of rock colour lists: copyList rebuilds the list and copy clones each
 * item's arrays, including every {r,g,b} row, so the copy shares no arrays with the source.
 * transfer copies first and then deletes the source.
 */
package rock.color;

/**
 * Copies rock colour lists.
 */
public class rockColorUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static rockColorListStruct copyList(rockColorListStruct st)
  {
    rockColorListStruct stNew = null;

    if (st != null)
    {
      stNew = new rockColorListStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iCount     = st.iCount;
      stNew.stItem     = new rockColorStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /** Returns a copy of the list and deletes the original. */
  public static rockColorListStruct transfer(rockColorListStruct st)
  {
    rockColorListStruct stNew = copyList(st);

    // Deleting must follow the copy, since delete nulls the item arrays the copy reads.
    if (st != null) st.delete();

    return stNew;
  }

  private static rockColorStruct copy(rockColorStruct st)
  {
    rockColorStruct stNew = new rockColorStruct();

    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.iTotal     = st.iTotal;
    if (st.sCode != null) stNew.sCode = st.sCode.clone();
    if (st.sName != null) stNew.sName = st.sName.clone();
    if (st.iRGB  != null)
    {
      // Cloning only the outer array would share the colour rows, so each row is cloned
      // separately.
      stNew.iRGB = new int[st.iRGB.length][];
      for (int i = 0; i < st.iRGB.length; i++)
        stNew.iRGB[i] = st.iRGB[i].clone();
    }

    return stNew;
  }
}
