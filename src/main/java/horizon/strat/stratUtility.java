package horizon.strat;

/**
 * Static methods on stratigraphic unit lists: copy, append, transfer, and fill each unit's ICS
 * placement and ages from the ICS table.
 */
public class stratUtility
{
  /** Returns a deep copy of the list (null in, null out). */
  public static stratListStruct copyList(stratListStruct st)
  {
    stratListStruct stNew = null;

    if (st != null)
    {
      stNew = new stratListStruct();
      stNew.iCount     = st.iCount;
      stNew.stItem     = new stratStruct[st.iCount];
      stNew.sTOPS      = st.sTOPS;
      stNew.sTOPDR     = st.sTOPDR;
      stNew.iSource    = st.iSource;
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;

      for (int i = 0; i < st.iCount; i++)
        stNew.stItem[i] = copy(st.stItem[i]);
    }

    return stNew;
  }

  /** Returns a copy of the list and deletes the original. */
  public static stratListStruct transfer(stratListStruct st)
  {
    stratListStruct stNew = copyList(st);

    if (st != null) st.delete();

    return stNew;
  }

  /**
   * Returns the list with a copy of the unit appended (a new list when st is null); the list's
   * depth range grows to take in the unit's.
   */
  public static stratListStruct add(stratStruct stNew, stratListStruct st)
  {
    stratStruct stItem[] = null;

    if (stNew == null) return st;

    if (st == null)
    {
      st = new stratListStruct();
      st.depthStart = stNew.depthStart;
      st.depthEnd   = stNew.depthEnd;
    }

    stItem = new stratStruct[st.iCount + 1];
    for (int i = 0; i < st.iCount; i++)
      stItem[i] = st.stItem[i];
    stItem[st.iCount] = copy(stNew);

    if (st.iCount == 0 || stNew.depthStart < st.depthStart) st.depthStart = stNew.depthStart;
    if (st.iCount == 0 || stNew.depthEnd > st.depthEnd)     st.depthEnd   = stNew.depthEnd;

    st.stItem = stItem;
    st.iCount++;

    return st;
  }

  /**
   * Fills each unit's era, system, series and stage from the finest ICS unit whose name matches
   * the unit's stage, series, system or own name (case and surrounding spaces ignored).
   */
  public static stratListStruct addICSArray(stratListStruct st, stratListStruct stICS)
  {
    stratStruct ics = null;

    if ((st == null) || (stICS == null)) return st;

    for (int i = 0; i < st.iCount; i++)
    {
      ics = findICS(st.stItem[i], stICS);
      if (ics != null)
      {
        st.stItem[i].sEra    = ics.sEra;
        st.stItem[i].sSystem = ics.sSystem;
        st.stItem[i].sSeries = ics.sSeries;
        st.stItem[i].sStage  = ics.sStage;
      }
    }

    return st;
  }

  /**
   * Gives each unit the start and end ages (Ma) of the finest ICS unit matching its stage,
   * series, system, era or own name.
   */
  public static stratListStruct addAges(stratListStruct st, stratListStruct stICS)
  {
    stratStruct ics = null;

    if ((st == null) || (stICS == null)) return st;

    for (int i = 0; i < st.iCount; i++)
    {
      ics = findICS(st.stItem[i], stICS);
      if (ics != null)
      {
        st.stItem[i].dAgeStart = ics.dAgeStart;
        st.stItem[i].dAgeEnd   = ics.dAgeEnd;
      }
    }

    return st;
  }

  /**
   * The finest ICS unit (stage before series, system, era) whose name is the unit's own name or
   * one of its placement names; null when none matches.
   */
  private static stratStruct findICS(stratStruct st, stratListStruct stICS)
  {
    String sNames[] = { st.sName, st.sEra, st.sSystem, st.sSeries, st.sStage };
    stratStruct ics = null;

    for (int k = 0; k < stICS.iCount; k++)
    {
      for (int j = 0; j < sNames.length; j++)
      {
        if ((sNames[j] != null) &&
            sNames[j].trim().equalsIgnoreCase(stICS.stItem[k].sName.trim()) &&
            ((ics == null) || (rank(stICS.stItem[k]) > rank(ics))))
          ics = stICS.stItem[k];
      }
    }

    return ics;
  }

  /** 4 for an ICS stage, 3 series, 2 system, 1 era, 0 none. */
  private static int rank(stratStruct st)
  {
    if (st.sStage.length() > 0)  return 4;
    if (st.sSeries.length() > 0) return 3;
    if (st.sSystem.length() > 0) return 2;
    if (st.sEra.length() > 0)    return 1;
    return 0;
  }

  private static stratStruct copy(stratStruct st)
  {
    stratStruct stNew = null;

    if (st != null)
    {
      stNew = new stratStruct();
      stNew.sName      = st.sName;
      stNew.sEra       = st.sEra;
      stNew.sSystem    = st.sSystem;
      stNew.sSeries    = st.sSeries;
      stNew.sStage     = st.sStage;
      stNew.dAgeStart  = st.dAgeStart;
      stNew.dAgeEnd    = st.dAgeEnd;
      stNew.depthStart = st.depthStart;
      stNew.depthEnd   = st.depthEnd;
    }

    return stNew;
  }
}
