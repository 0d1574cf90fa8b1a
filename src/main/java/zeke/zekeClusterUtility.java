package zeke;

import java.util.PriorityQueue;

import las.lasFileDataStruct;

/**
 * Zonation of LAS log curves by constrained (depth-ordered) Ward clustering: every sample starts
 * as its own zone and the neighbouring pair whose merge adds least to the within-zone sum of
 * squares of the standardized curves is merged until the wanted zone count is left.
 */
public class zekeClusterUtility
{
  /**
   * LAS curve ids used: GR, NPHI, RHOB (DPHI when no RHOB), PE, DT, DTS, DTSF, DTSS.
   */
  private static final int _GR = 0;
  private static final int _PE = 4;
  private static final int _RHOB = 5;
  private static final int _DPHI = 7;
  private static final int _NPHI = 8;
  private static final int _DT = 10;
  private static final int _DTS = 11;
  private static final int _DTSF = 12;
  private static final int _DTSS = 13;

  /** zonation
   * @param st - LAS log data
   * @param iZones - number of zones wanted (1 or more)
   * @return rows of {top, base} as text; null when no curve holds data
   */
  public static String[][] zonation(lasFileDataStruct st, int iZones)
  {
    int i = 0;
    int j = 0;
    int c = 0;
    int iCurves = 0;
    int iSamples = 0;
    int[] ids = null;
    int[] iRow = null;
    double[][] data = null;
    String[][] sZones = null;

    if ((st == null) || (st.iRows < 1) || (iZones < 1)) return (sZones);

    /* curves present */
    int[] iAll = { _GR, _NPHI, _RHOB, _PE, _DT, _DTS, _DTSF, _DTSS };
    ids = new int[iAll.length];
    for (i = 0; i < iAll.length; i++)
    {
      if ((iAll[i] == _RHOB) && (!st.checkData(_RHOB)))
      {
        if (st.checkData(_DPHI)) ids[iCurves++] = _DPHI;
      }
      else if (st.checkData(iAll[i])) ids[iCurves++] = iAll[i];
    }
    if (iCurves == 0) return (sZones);

    /* standardized values, NaN for null samples */
    data = new double[st.iRows][iCurves];
    for (c = 0; c < iCurves; c++)
    {
      double dSum = 0.0;
      double dSumSq = 0.0;
      int n = 0;
      for (i = 0; i < st.iRows; i++)
      {
        double d = st.getRow(ids[c], i);
        if ((d == st.dNull) || Double.isNaN(d))
        {
          data[i][c] = Double.NaN;
        }
        else
        {
          data[i][c] = d;
          dSum += d;
          dSumSq += d * d;
          n++;
        }
      }
      if (n == 0) continue;
      double dMean = dSum / n;
      double dSD = Math.sqrt(Math.max(0.0, dSumSq / n - dMean * dMean));
      if (dSD == 0.0) dSD = 1.0;
      for (i = 0; i < st.iRows; i++)
      {
        if (!Double.isNaN(data[i][c])) data[i][c] = (data[i][c] - dMean) / dSD;
      }
    }

    /* samples with at least one value; rows with none are left out */
    iRow = new int[st.iRows];
    for (i = 0; i < st.iRows; i++)
    {
      for (c = 0; c < iCurves; c++)
      {
        if (!Double.isNaN(data[i][c]))
        {
          iRow[iSamples++] = i;
          break;
        }
      }
    }
    if (iSamples == 0) return (sZones);

    /* one segment a sample: per curve count and sum, first and last row, neighbours */
    int[][] iN = new int[iSamples][iCurves];
    double[][] dS = new double[iSamples][iCurves];
    int[] iFirst = new int[iSamples];
    int[] iLast = new int[iSamples];
    int[] iPrev = new int[iSamples];
    int[] iNext = new int[iSamples];
    int[] iVer = new int[iSamples];
    boolean[] bAlive = new boolean[iSamples];

    for (j = 0; j < iSamples; j++)
    {
      for (c = 0; c < iCurves; c++)
      {
        double d = data[iRow[j]][c];
        if (!Double.isNaN(d))
        {
          iN[j][c] = 1;
          dS[j][c] = d;
        }
      }
      iFirst[j] = iRow[j];
      iLast[j] = iRow[j];
      iPrev[j] = j - 1;
      iNext[j] = (j + 1 < iSamples) ? j + 1 : -1;
      bAlive[j] = true;
    }

    /* queue of neighbouring pairs {cost, left, right, left version, right version} */
    PriorityQueue<double[]> pq = new PriorityQueue<double[]>(Math.max(1, iSamples),
        (a, b) -> (a[0] != b[0]) ? Double.compare(a[0], b[0]) : Double.compare(a[1], b[1]));
    for (j = 0; j + 1 < iSamples; j++)
    {
      pq.add(new double[] { cost(iN, dS, j, j + 1), j, j + 1, 0, 0 });
    }

    int iCount = iSamples;
    while ((iCount > iZones) && (!pq.isEmpty()))
    {
      double[] p = pq.poll();
      int a = (int) p[1];
      int b = (int) p[2];
      if (!bAlive[a] || !bAlive[b] || (iNext[a] != b) ||
          (iVer[a] != (int) p[3]) || (iVer[b] != (int) p[4]))
        continue;

      /* merge b into a */
      for (c = 0; c < iCurves; c++)
      {
        iN[a][c] += iN[b][c];
        dS[a][c] += dS[b][c];
      }
      iLast[a] = iLast[b];
      iNext[a] = iNext[b];
      if (iNext[b] > -1) iPrev[iNext[b]] = a;
      bAlive[b] = false;
      iVer[a]++;
      iCount--;

      if (iPrev[a] > -1)
        pq.add(new double[] { cost(iN, dS, iPrev[a], a), iPrev[a], a, iVer[iPrev[a]], iVer[a] });
      if (iNext[a] > -1)
        pq.add(new double[] { cost(iN, dS, a, iNext[a]), a, iNext[a], iVer[a], iVer[iNext[a]] });
    }

    /* zones in depth order: a base is the next top, the last base the last sample */
    sZones = new String[iCount][2];
    i = 0;
    for (j = 0; j > -1; j = iNext[j])
    {
      sZones[i][0] = new String("" + st.depths[iFirst[j]]);
      if (iNext[j] > -1)
        sZones[i][1] = new String("" + st.depths[iFirst[iNext[j]]]);
      else
        sZones[i][1] = new String("" + st.depths[iLast[j]]);
      i++;
    }

    return (sZones);
  }

  /** cost - Ward increase of the within-zone sum of squares when segments a and b merge;
   * each curve counts only its own non-null samples.
   */
  private static double cost(int[][] iN, double[][] dS, int a, int b)
  {
    double dCost = 0.0;

    for (int c = 0; c < iN[a].length; c++)
    {
      int na = iN[a][c];
      int nb = iN[b][c];
      if ((na > 0) && (nb > 0))
      {
        double dDiff = dS[a][c] / na - dS[b][c] / nb;
        dCost += ((double) na * nb / (na + nb)) * dDiff * dDiff;
      }
    }

    return (dCost);
  }
}
