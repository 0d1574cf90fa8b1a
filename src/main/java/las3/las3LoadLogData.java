package las3;

import las.lasFileDataStruct;

/**
 * Allocates the log curve columns of a LAS data struct and merges one file's curves onto
 * another's depth grid.
 */
public class las3LoadLogData
{
  /**
   * Sets iRows, allocates depths (depthStart + i * depthStep) and every curve column filled with
   * dNull, and returns the struct (a new one when st is null). Position fields are not changed.
   */
  public static lasFileDataStruct initData(int iRows, lasFileDataStruct st)
  {
    if (st == null) st = new lasFileDataStruct();
    if (iRows < 0) iRows = 0;

    st.iRows = iRows;
    st.depths = new double[iRows];
    for (int i = 0; i < iRows; i++)
      st.depths[i] = st.depthStart + i * st.depthStep;

    for (int j = 0; j < lasFileDataStruct.IDS.length; j++)
    {
      double[] data = new double[iRows];
      java.util.Arrays.fill(data, st.dNull);
      st.setData(lasFileDataStruct.IDS[j], data);
    }

    return st;
  }

  /**
   * Samples each curve of stFrom onto the depths of stTo, taking the nearest sample of stFrom
   * within half its step, and writes it into rows of stTo that have no value yet (stFrom's NULL
   * is no value). A curve new to stTo gets the next column number. Returns stTo.
   */
  public static lasFileDataStruct mergeLogData(lasFileDataStruct stFrom, lasFileDataStruct stTo)
  {
    int iColumn = 0;

    if (stFrom == null || stTo == null || stFrom.iRows == 0 || stTo.iRows == 0) return stTo;

    double dStep = Math.abs(stFrom.depthStep);
    double dHalf = dStep / 2.0 + 1.0e-6;

    for (int j = 0; j < lasFileDataStruct.IDS.length; j++)
      if (stTo.checkData(lasFileDataStruct.IDS[j])) iColumn++;

    for (int j = 0; j < lasFileDataStruct.IDS.length; j++)
    {
      int id = lasFileDataStruct.IDS[j];
      if (!stFrom.checkData(id)) continue;

      for (int i = 0; i < stTo.iRows; i++)
      {
        if (stTo.getRow(id, i) != stTo.dNull) continue;

        int k = nearest(stFrom, stTo.depths[i]);
        if (k < 0 || Math.abs(stFrom.depths[k] - stTo.depths[i]) > dHalf) continue;

        double dValue = stFrom.getRow(id, k);
        if (dValue != stFrom.dNull) stTo.setRow(id, i, dValue);
      }

      if (!stTo.checkData(id)) stTo.setData(id, ++iColumn);
    }

    return stTo;
  }

  // index of the sample of st nearest to dDepth (depths ascending), -1 with no rows
  private static int nearest(lasFileDataStruct st, double dDepth)
  {
    int iLow = 0;
    int iHigh = st.iRows - 1;

    if (iHigh < 0) return -1;
    while (iHigh - iLow > 1)
    {
      int iMid = (iLow + iHigh) / 2;
      if (st.depths[iMid] <= dDepth) iLow = iMid;
      else iHigh = iMid;
    }
    if (Math.abs(st.depths[iHigh] - dDepth) < Math.abs(st.depths[iLow] - dDepth)) return iHigh;
    return iLow;
  }
}
