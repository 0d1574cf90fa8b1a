package mask;

import static org.junit.Assert.*;

import org.junit.Test;

/** setHierarchy: top level gets iLevel, a child one more than its parent. */
public class maskSymbolsUtilityTest
{
  private static maskSymbolsStruct symbol(int id, int iParent)
  {
    maskSymbolsStruct st = new maskSymbolsStruct();
    st.id = id;
    st.iParent = iParent;
    return st;
  }

  @Test public void levelsFollowParentsInAnyOrder()
  {
    maskSymbolsListStruct st = new maskSymbolsListStruct();
    // a grandchild before its parent, and a symbol whose parent is not in the list
    st.stItem = new maskSymbolsStruct[] { symbol(10, 20), symbol(20, 30), symbol(30, -1),
                                          symbol(40, 99), symbol(50, 30) };
    st.iCount = st.stItem.length;

    assertSame(st, maskSymbolsUtility.setHierarchy(1, st));
    int[] iLevels = { 3, 2, 1, 1, 2 };
    for (int i = 0; i < st.iCount; i++)
      assertEquals("symbol " + st.stItem[i].id, iLevels[i], st.stItem[i].iLevel);

    assertNull(maskSymbolsUtility.setHierarchy(0, null));
  }
}
