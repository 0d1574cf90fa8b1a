package las3;

/**
 * Copies and lists log data set curve definitions.
 */
public class las3Utility
{
  /** a deep copy (null in, null out) */
  public static las3Struct copy(las3Struct st)
  {
    las3Struct stNew = null;

    if (st != null)
    {
      stNew = new las3Struct();
      stNew.sName = st.sName;
      stNew.iCount = st.iCount;
      if (st.sMnemonic != null) stNew.sMnemonic = st.sMnemonic.clone();
      if (st.sUnit != null) stNew.sUnit = st.sUnit.clone();
      if (st.sDescription != null) stNew.sDescription = st.sDescription.clone();
      if (st.iTool != null) stNew.iTool = st.iTool.clone();
    }

    return stNew;
  }

  /** the list with a copy of st appended (a new list when list is null) */
  public static las3ListStruct add(las3Struct st, las3ListStruct list)
  {
    las3Struct stItem[] = null;

    if (st == null) return list;
    if (list == null) list = new las3ListStruct();

    stItem = new las3Struct[list.iCount + 1];
    for (int i = 0; i < list.iCount; i++)
      stItem[i] = list.stItem[i];
    stItem[list.iCount] = copy(st);

    list.stItem = stItem;
    list.iCount++;

    return list;
  }
}
