package parse;

import static org.junit.Assert.*;

import lith.rock.rockColumnListStruct;

import rock.color.rockColorListStruct;
import rock.phi.phiListStruct;
import rock.sedimentary.sedimentaryListStruct;

import veltemex.veltemexRemarkListStruct;
import veltemex.veltemexRemarkStruct;
import veltemex.veltemexRemarkUtility;
import veltemex.veltemexStruct;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the report parse follows, on the stand-in's thesauri. */
public class parseUtilityTest
{
  private static veltemexStruct st;

  @BeforeClass public static void read() throws Exception
  {
    st = veltemex.gui.veltemexNotesCSVFrameTest.reference();
  }

  private static veltemexRemarkListStruct remarks(String... sText)
  {
    veltemexRemarkListStruct list = null;
    for (int i = 0; i < sText.length; i++)
    {
      veltemexRemarkStruct r = new veltemexRemarkStruct();
      r.depthStart = 100 + 10 * i;
      r.depthEnd   = 110 + 10 * i;
      r.sText      = sText[i];
      list = veltemexRemarkUtility.add(r, list);
    }
    return list;
  }

  /** Words match whole and in any case; punctuation separates words. */
  @Test public void wordsMatchWholeInAnyCase()
  {
    rockColumnListStruct rock = parseRockColumnSymbolsUtility.parse(
        remarks("Dolomitic sandstones; SHALE, limy"), st.stParseRock);
    assertEquals(1, rock.iCount);
    assertEquals("Shale", rock.stItem[0].sName);  // not dolomite, not sandstone

    sedimentaryListStruct sed = parseSedStructUtility.parse(
        remarks("Planar Cross-Bedded, BURROWED"), st.stParseSedStruct);
    assertEquals(2, sed.stItem[0].iTotal);
    assertEquals("PXBED", sed.stItem[0].sAbbrev[0]);  // the longer phrase, not also cross bedded
    assertEquals("BUR", sed.stItem[0].sAbbrev[1]);
  }

  /** A remark that names nothing adds no item; none at all gives no list. */
  @Test public void remarkNamingNothingAddsNoItem()
  {
    phiListStruct phi = parsePHIUtility.parse(
        remarks("no porosity seen", "Limestone, fractured and vuggy", "tight"), st.stParsePorosity);
    assertEquals(1, phi.iCount);
    assertEquals(110, phi.stItem[0].depthStart, 0);
    assertEquals(120, phi.depthEnd, 0);
    assertArrayEquals(new int[] {7, 6}, phi.stItem[0].iSymbol);  // in the order named

    assertNull(parsePHIUtility.parse(remarks("shale", "sandstone"), st.stParsePorosity));
    assertNull(parseColorUtility.parse(remarks("no colour here"), st));
  }

  /** A code missing from the rock colour chart is looked up in the soil chart. */
  @Test public void colourFallsBackToSoilChart()
  {
    rockColorListStruct c = parseColorUtility.parse(remarks("Red and brown shale"), st);
    assertEquals(2, c.stItem[0].iTotal);
    assertEquals("2.5YR 4/6", c.stItem[0].sCode[0]);
    assertArrayEquals(new int[] {141, 78, 55}, c.stItem[0].iRGB[0]);  // soil chart
    assertEquals("5YR 3/4", c.stItem[0].sCode[1]);
    assertArrayEquals(new int[] {118, 75, 50}, c.stItem[0].iRGB[1]);  // rock chart
  }

  /** A texture's rhomaa and umaa are its make-up's percent-weighted mean. */
  @Test public void textureRhomaaUmaaFromMakeUp()
  {
    parseTextureStruct t = null;
    for (int i = 0; i < st.stParseTexture.iCount; i++)
      if (st.stParseTexture.stItem[i].sName.equals("Calcareous Sandstone")) t = st.stParseTexture.stItem[i];
    assertEquals(0.8 * 2.65 + 0.2 * 2.71, t.dRhomaa, 1e-9);
    assertEquals(0.8 * 4.8 + 0.2 * 13.8, t.dUmaa, 1e-9);
  }
}
