package mask;

/**
 * Static methods on mask symbol lists.
 */
public class maskSymbolsUtility
{
  /**
   * Gives each symbol its level: a symbol with no parent (or a parent not in the list) gets
   * iLevel, a child one more than its parent. Returns the list (null in, null out).
   */
  public static maskSymbolsListStruct setHierarchy(int iLevel, maskSymbolsListStruct st)
  {
    if (st == null) return st;

    for (int i = 0; i < st.iCount; i++)
      st.stItem[i].iLevel = level(iLevel, i, st);

    return st;
  }

  /** Level of symbol i, found by walking up its parents. */
  private static int level(int iLevel, int i, maskSymbolsListStruct st)
  {
    if (st.stItem[i].iParent < 0) return iLevel;

    for (int j = 0; j < st.iCount; j++)
    {
      if ((j != i) && (st.stItem[j].id == st.stItem[i].iParent))
        return level(iLevel, j, st) + 1;
    }

    return iLevel;
  }
}
