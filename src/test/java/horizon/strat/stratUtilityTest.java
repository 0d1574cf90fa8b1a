/*
 * stratUtility.add builds a list of four tops, then addICSArray and addAges place them on the ICS
 * chart read from XML. The checks cover which unit each top takes, by its own name, its stage or
 * its system, and the null inputs of both calls. A second test gives the reader a malformed file
 * and a missing one.
 */
package horizon.strat;

import static org.junit.Assert.*;

import horizon.strat.io.ReadStratUnitsXMLFile;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** ICS placement and age rules, and the reader's error path. */
public class stratUtilityTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static stratListStruct ics() throws Exception
  {
    return new ReadStratUnitsXMLFile(1).Process(
        new File("stubs/web/software/gemini/data/ISC.xml").toURI().toURL().toString());
  }

  private static stratStruct unit(String sName, String sSystem, String sStage)
  {
    stratStruct st = new stratStruct();
    st.sName = sName;
    st.sSystem = sSystem;
    st.sStage = sStage;
    return st;
  }

  @Test public void placementAndAgesComeFromFinestMatchingICSUnit() throws Exception
  {
    // add starts a new list from null and returns the list each time.
    stratListStruct st = null;
    st = stratUtility.add(unit("Lansing Group", "", "Kasimovian"), st);    // by its stage
    // Padded, lower-case Kasimovian still matches the stage by name, and that match wins over its
    // Carboniferous system; both tops end on Kasimovian, 307.0 to 303.7.
    st = stratUtility.add(unit(" kasimovian ", "Carboniferous", ""), st);  // own name beats system
    st = stratUtility.add(unit("Heebner Shale", "Permian", ""), st);       // by its system
    st = stratUtility.add(unit("Viola", "", ""), st);                      // no match

    st = stratUtility.addAges(stratUtility.addICSArray(st, ics()), ics());

    for (int i = 0; i < 2; i++)
    {
      assertEquals("Paleozoic", st.stItem[i].sEra);
      assertEquals("Carboniferous", st.stItem[i].sSystem);
      assertEquals("Pennsylvanian", st.stItem[i].sSeries);
      assertEquals("Kasimovian", st.stItem[i].sStage);
      assertEquals(307.0, st.stItem[i].dAgeStart, 1e-9);
      assertEquals(303.7, st.stItem[i].dAgeEnd, 1e-9);
    }
    // Heebner Shale matches only at system level, so it gets Permian's ages and no series.
    assertEquals("Permian", st.stItem[2].sSystem);
    assertEquals("", st.stItem[2].sSeries);
    assertEquals(298.9, st.stItem[2].dAgeStart, 1e-9);
    assertEquals(251.902, st.stItem[2].dAgeEnd, 1e-9);
    assertEquals("", st.stItem[3].sEra);
    assertEquals(0.0, st.stItem[3].dAgeStart, 0.0);

    // A null list gives null, and a null chart returns the same list unchanged.
    assertNull(stratUtility.addICSArray(null, ics()));
    assertSame(st, stratUtility.addAges(st, null));
  }

  @Test public void readerReturnsNullOnMissingOrBrokenFile() throws Exception
  {
    File bad = tmp.newFile("bad.xml");
    // The unit element is never closed, so the XML does not parse.
    Files.write(bad.toPath(), "<units><unit name=\"x\"></units>".getBytes("UTF-8"));
    assertNull(new ReadStratUnitsXMLFile(1).Process(bad.toURI().toURL().toString()));
    assertNull(new ReadStratUnitsXMLFile(1).Process(
        new File(tmp.getRoot(), "none.xml").toURI().toURL().toString()));
  }
}
