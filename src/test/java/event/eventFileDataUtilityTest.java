/*
 * Checks the zone-level rules of eventFileDataUtility and eventMapToLAS on four zones built by
 * zones(), 1000 to 1100 ft. Each test fills a few curves, leaves gaps marked with dNull, and
 * asserts which zone values are filled, computed or left at dNull. It also checks the checkData
 * flags for curves that were or were not produced. symbol and top build the lithology and
 * formation-top entries the mapping steps compare against.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologySymbolsStruct;

import org.junit.Test;

/**
 * The zonation rules of eventFileDataUtility: back fill, no-values, average velocities,
 * apparent matrix values, lithology and tops.
 */
public class eventFileDataUtilityTest
{
  // zones 1000-1010, 1010-1030, 1030-1060, 1060-1100
  private static eventFileDataStruct zones()
  {
    // The iTOP and iBASE flags are set to 1 alongside the filled top and base arrays.
    eventFileDataStruct st = eventFileDataUtility.initData(4);
    st.iTOP = 1;
    st.iBASE = 1;
    double d[] = { 1000, 1010, 1030, 1060, 1100 };
    // Each base is the next zone's top, giving thicknesses of 10, 20, 30 and 40 ft.
    for (int i = 0; i < 4; i++) { st.dTop[i] = d[i]; st.dBase[i] = d[i + 1]; }
    return st;
  }

  @Test public void backFillTakesAboveAndFirstZonesTakeBelow()
  {
    eventFileDataStruct st = zones();
    double N = st.dNull;
    st.iDTS = 1;
    // Backfill trace: zone 0 has no value above it and takes 90 from below, and zone 2 takes 90
    // from zone 1 above it.
    st.dDTS = new double[] { N, 90, N, 110 };
    st.iGR = 1;
    st.dGR  = new double[] { N, 40, N, 50 };

    st = eventFileDataUtility.backFill(st);
    assertEquals(90.0, st.dDTS[0], 0.0);
    assertEquals(90.0, st.dDTS[2], 0.0);
    assertEquals(110.0, st.dDTS[3], 0.0);
    assertEquals(N, st.dGR[2], 0.0);                 // gamma ray is not filled
    assertEquals(N, st.dDTC[2], 0.0);                // absent curve stays empty
    assertNull(eventFileDataUtility.backFill(null));
  }

  @Test public void noValueGivesNoValueAndAverageVelocitiesSumFromTheTop()
  {
    eventFileDataStruct st = zones();
    double N = st.dNull;
    st.iDTC = 1;
    st.dDTC = new double[] { 50, 100, N, 80 };
    st.iDTS = 1;
    st.dDTS = new double[] { 100, 150, 120, 140 };
    st.iRHOB = 1;
    st.dRHOB = new double[] { 2.5, N, 2.6, 2.7 };

    // Worked numbers for zone 0: DTC 50 usec/ft gives 1e6/50 = 20000 ft/s. Its time is 10 ft × 50
    // = 500 usec = 0.5, and the impedance is 2.5 × 20000. For zone 1, the average velocity is 30
    // summed feet over 0.5 + 2.0 summed time, so 1000 × 30 / 2.5 = 12000.
    st = eventFileDataUtility.computeSeismicMath(st);
    assertEquals(20000.0, st.dVc[0], 1e-9);
    assertEquals(0.5, st.dTc[0], 1e-9);                      // 10 ft x 50 usec/ft
    assertEquals(2.0, st.dTc[1], 1e-9);                      // 20 ft x 100 usec/ft
    assertEquals(2.5 * 20000.0, st.dAIc[0], 1e-9);
    assertEquals(1.0 - 0.5, st.dDTSP[0], 1e-9);
    assertEquals(1000.0 * 30 / 2.5, st.dVAc[1], 1e-9);       // summed feet / summed seconds
    assertEquals(1000.0 * 30 / (1.0 + 3.0), st.dVAs[1], 1e-9);

    assertEquals(N, st.dAIc[1], 0.0);                        // no RHOB
    assertEquals(3.0, st.dTs[1], 1e-9);
    assertEquals(N, st.dVc[2], 0.0);                         // no DTC
    assertEquals(N, st.dTc[2], 0.0);
    assertEquals(N, st.dDTSP[2], 0.0);
    assertEquals(N, st.dVAc[2], 0.0);
    // Zone 2 has no DTC time, so every average velocity below it in the running sum from the top
    // is dNull.
    assertEquals(N, st.dVAc[3], 0.0);                        // a zone above has no time
    assertTrue(st.dVAs[3] > 0.0);

    assertTrue(st.checkData(eventStandardTools._VAc) && st.checkData(eventStandardTools._TSP));
    assertFalse(st.checkData(eventStandardTools._Vsf));      // no DTSF, nothing filled
    // Start and end come from the first top and the last base, and each depth is a zone midpoint:
    // (1030 + 1060) / 2 = 1045.
    assertEquals(1000.0, st.dStart, 0.0);
    assertEquals(1100.0, st.dEnd, 0.0);
    assertEquals(1045.0, st.depths[2], 0.0);
  }

  @Test public void apparentMatrixFromDensityWhenNoDPHI()
  {
    eventFileDataStruct st = zones();
    double N = st.dNull;
    st.iNPHI = 1; st.dNPHI = new double[] { 0.10, 0.10, N, 0.10 };
    st.iRHOB = 1; st.dRHOB = new double[] { 2.60, 2.60, 2.60, 2.60 };
    st.iPE   = 1; st.dPE   = new double[] { 5.0, N, 5.0, 5.0 };
    st.iTh   = 1; st.dTh   = new double[] { 12, 12, 12, 12 };
    st.iU    = 1; st.dU    = new double[] { 3, 0, 3, 3 };

    // Trace for zone 0: dphi = (2.71 - 2.60) / 1.71 ≈ 0.0643 and phia = (0.10 + 0.0643) / 2 ≈
    // 0.0822. That gives an apparent matrix density ≈ 2.743, an apparent Umaa ≈ 14.13 and Th/U =
    // 12 / 3 = 4.
    st = eventFileDataUtility.computeMath(st, 0);
    double dphi = (2.71 - 2.60) / 1.71;
    double phia = (0.10 + dphi) / 2.0;
    assertEquals((2.60 - phia) / (1 - phia), st.dRhomaa[0], 1e-12);
    assertEquals((5.0 * 2.60 - 0.398 * phia) / (1 - phia), st.dUmaa[0], 1e-12);
    assertEquals(0.10 - dphi, st.delta[0], 1e-12);
    assertEquals(4.0, st.dThU[0], 0.0);
    assertEquals(N, st.dUmaa[1], 0.0);                       // no PE
    assertEquals(N, st.dThU[1], 0.0);                        // U of 0
    assertEquals(N, st.dRhomaa[2], 0.0);                     // no NPHI
    assertTrue(st.checkData(eventStandardTools._RHOMAA) && st.checkData(eventStandardTools._PHIDIFF));
    assertFalse(st.checkData(eventStandardTools._DTMAA));    // no DTC
    assertFalse(st.checkData(eventStandardTools._THK));      // no K

    lithologySymbolsListStruct sy = new lithologySymbolsListStruct();
    sy.stItem = new lithologySymbolsStruct[] { symbol(1, 2.65, 4.8), symbol(2, 2.71, 13.8),
                                               symbol(3, -999.25, -999.25) };
    sy.iCount = 3;
    st = eventFileDataUtility.computeLithology(st, sy, 0);
    // Zone 0's computed 2.743 and 14.13 lie closest to symbol 2's values of 2.71 and 13.8, and the
    // expected id is 2.
    assertEquals(2.0, st.dLITH[0], 0.0);
    assertEquals(-1.0, st.dLITH[1], 0.0);                    // no UMAA
    assertEquals(-1.0, st.dLITH[2], 0.0);                    // no RHOMAA
    assertTrue(st.checkData(eventStandardTools._LITH));
    // With no symbol list, every zone gets -1.
    assertEquals(-1.0, eventFileDataUtility.computeLithology(st, null, 0).dLITH[0], 0.0);
  }

  @Test public void mapTopsNamesUnnamedZonesAndTransferMoves()
  {
    eventFileDataStruct st = zones();
    st.sName[0] = "Given";
    stratListStruct tops = new stratListStruct();
    tops.stItem = new stratStruct[] { top("Lansing", 990, 1030), top("Kansas City", 1030, 1080) };
    tops.iCount = 2;

    // A zone keeps a name it already has; the others take the unit whose range holds the zone top,
    // so 1060 falls in the 1030 to 1080 unit.
    st = eventFileDataUtility.mapTops(st, tops);
    assertEquals("Given", st.sName[0]);
    assertEquals("Lansing", st.sName[1]);
    assertEquals("Kansas City", st.sName[2]);                // 1030 starts the lower unit
    assertEquals("Kansas City", st.sName[3]);

    st.iDTC = 5;
    st.dDTC[3] = 70.0;
    // transfer returns the data in a new struct and empties the source, leaving zero rows and null
    // arrays.
    eventFileDataStruct st2 = eventFileDataUtility.transfer(st);
    assertEquals(5, st2.iDTC);
    assertEquals(70.0, st2.dDTC[3], 0.0);
    assertEquals("Lansing", st2.sName[1]);
    assertEquals(0, st.iRows);
    assertNull(st.dDTC);
  }

  @Test public void lasCurveTheZonesLackIsAveragedOverEachZone()
  {
    eventFileDataStruct st = zones();
    st.iDTC = 1;
    st.dDTC = new double[] { 50, 60, 70, 80 };
    las.lasFileDataStruct l = new las.lasFileDataStruct();
    l.depthStart = 1000;
    l.depthStep = 5;
    // 21 samples at a 5 ft step cover 1000 to 1100 ft.
    l = las3.las3LoadLogData.initData(21, l);                // 1000 to 1100 ft
    l.iPE = 3;
    // PE = 3 + i only above 1030. Zone 0 gets samples 1000 and 1005 (3 and 4, mean 3.5), and zone
    // 1 gets 1010 to 1025 (5 to 8, mean 6.5).
    for (int i = 0; i < 21; i++) l.dPE[i] = (l.depths[i] < 1030) ? 3.0 + i : l.dNull;

    st = eventMapToLAS.mapLASToZeke(l, st, new veltemex.veltemexStruct());
    assertTrue(st.checkData(eventStandardTools._PE));
    assertEquals(3.5, st.dPE[0], 0.0);                       // 1000, 1005
    assertEquals(6.5, st.dPE[1], 0.0);                       // 1010 to 1025
    assertEquals(st.dNull, st.dPE[2], 0.0);                  // no sample has a value
    // The DTC the zones already held still gives 20000 ft/s after the mapping.
    assertEquals(20000.0, st.dVc[0], 1e-9);
  }

  private static lithologySymbolsStruct symbol(int id, double dRho, double dU)
  {
    lithologySymbolsStruct s = new lithologySymbolsStruct();
    s.id = id;
    s.dRhomaa = dRho;
    s.dUmaa = dU;
    return s;
  }

  private static stratStruct top(String sName, double d1, double d2)
  {
    stratStruct s = new stratStruct();
    s.sName = sName;
    s.depthStart = d1;
    s.depthEnd = d2;
    return s;
  }
}
