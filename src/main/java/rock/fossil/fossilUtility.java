/*
 * Makes independent copies of fossil lists: copyList builds a new list of the same size and depth
 * range, and copy clones each of an item's six parallel arrays that is present, leaving absent
 * ones null. transfer hands back the copy after deleting the source.
 */
package rock.fossil;

/**
 * Copies fossil lists.
 */
public class fossilUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static fossilListStruct copyList(fossilListStruct st)
  {
    fossilListStruct stNew = null;

    if (st != null)
    {
      stNew = new fossilListStruct();
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
      stNew.iCount     = st.iCount;
      stNew.stItem     = new fossilStruct[st.iCount];
      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /** Returns a copy of the list and deletes the original. */
  public static fossilListStruct transfer(fossilListStruct st)
  {
    fossilListStruct stNew = copyList(st);

    // The source is deleted only after copyList has read it, because delete clears its item
    // arrays.
    if (st != null) st.delete();

    return stNew;
  }

  private static fossilStruct copy(fossilStruct st)
  {
    fossilStruct stNew = new fossilStruct();

    stNew.depthStart = st.depthStart;
    stNew.depthEnd   = st.depthEnd;
    stNew.iTotal     = st.iTotal;
    // Each null check keeps a missing array null in the copy instead of failing on clone.
    if (st.iSymbol   != null) stNew.iSymbol   = st.iSymbol.clone();
    if (st.sName     != null) stNew.sName     = st.sName.clone();
    if (st.sAbbrev   != null) stNew.sAbbrev   = st.sAbbrev.clone();
    if (st.sSpecies  != null) stNew.sSpecies  = st.sSpecies.clone();
    if (st.dAgeStart != null) stNew.dAgeStart = st.dAgeStart.clone();
    if (st.dAgeEnd   != null) stNew.dAgeEnd   = st.dAgeEnd.clone();

    return stNew;
  }
}
