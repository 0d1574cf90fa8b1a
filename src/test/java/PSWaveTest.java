/*
 * Runs the PSWave applet in standalone mode, with its reference tables fetched over HTTP through a
 * local server process that startStandIn launches and stopStandIn ends. The single test reads
 * eighteen reference lists from the applet's private global structure by reflection. It checks
 * each list against the entry count and first entry of its XML file under stubs/web. It then walks
 * the visible SELECT window for an "Enter" label and an "Exit" button and clicks the icon button,
 * which must open a "Load Data" window.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** The start: PSWave run as main() runs it, reading its reference tables through the stand-in. */
public class PSWaveTest
{
  /**
   * One server process shared by the whole class; it is destroyed after the tests.
   */
  private static Process server = null;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    // Port 0 asks the system for a free port; the socket is closed at once so the child process
    // can bind that port.
    ServerSocket s = new ServerSocket(0);
    int iPort = s.getLocalPort();
    s.close();
    String sJava = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // Starts the java launcher on the source file with the port as its argument, and shares this
    // process's console output.
    server = new ProcessBuilder(sJava, "stubs/DataServer.java", "" + iPort).inheritIO().start();
    // Retries a connection up to 100 times, 200 ms apart (about 20 seconds), and stops at the
    // first success.
    for (int i = 0; i < 100; i++)
    {
      try { new java.net.Socket("127.0.0.1", iPort).close(); break; }
      catch (Exception e) { Thread.sleep(200); }
    }
    // Setting the HTTP proxy properties routes the applet's http URL requests to the local server.
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", "" + iPort);
  }

  @AfterClass
  public static void stopStandIn() { if (server != null) server.destroy(); }

  /**
   * Reads a field declared on the object's own runtime class, private or not; inherited fields are
   * not found.
   */
  private static Object field(Object o, String sName) throws Exception
  {
    Field f = o.getClass().getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(o);
  }

  /**
   * Keeps only the element children of the root, so whitespace text nodes do not inflate the count
   * compared with iCount.
   */
  private static List<Element> entries(String sFile) throws Exception
  {
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File("stubs/web/software/gemini/data/" + sFile)).getDocumentElement();
    List<Element> list = new ArrayList<Element>();
    NodeList nodes = root.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
      if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) list.add((Element) nodes.item(i));
    return list;
  }

  private static void collect(Component c, List<Component> all)
  {
    all.add(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents()) collect(child, all);
  }

  @Test
  public void startLoadsEveryReferenceListAndOpensSelect() throws Exception
  {
    PSWave applet = new PSWave();
    // isStandalone is set to true before init so the applet takes its standalone path.
    Field f = PSWave.class.getDeclaredField("isStandalone");
    f.setAccessible(true);
    f.setBoolean(applet, true);
    applet.init();
    applet.start();

    Object st = field(applet, "stStruct");
    String[][] lists = {
      {"stICS", "ISC.xml"}, {"stKGS", "kansas.xml"}, {"stDepEnv", "kansas_env.xml"},
      {"stSymbols", "lithology.xml"}, {"stMinerals", "minerals.xml"},
      {"stParseTexture", "textures.xml"}, {"stPorosity", "porosity_types.xml"},
      {"stFossils", "fossils.xml"}, {"stSedStruct", "sed_structure.xml"},
      {"stParsePorosity", "porosity.xml"}, {"stParseFossils", "fossils_th.xml"},
      {"stParseSedStruct", "sed_structures.xml"}, {"stParseColors", "colors.xml"},
      {"stParseRock", "rock_lithology.xml"}, {"stBio", "fossils_bio.xml"},
      {"stKSBio", "kansas_bio.xml"}, {"stRockColor", "rock_color_catalog.xml"},
      {"stSoilColor", "soil_color_catalog.xml"} };
    for (String[] l : lists)
    {
      Object list = field(st, l[0]);
      assertNotNull(l[0], list);
      List<Element> xml = entries(l[1]);
      assertEquals(l[0], xml.size(), ((Integer) field(list, "iCount")).intValue());
      Object first = ((Object[]) field(list, "stItem"))[0];
      // Only the first item's sName and sCode are compared; an item class lacking one of those
      // fields throws NoSuchFieldException, which skips that comparison.
      for (String[] key : new String[][] {{"sName", "name"}, {"sCode", "code"}})
      {
        try { assertEquals(l[0], xml.get(0).getAttribute(key[1]), field(first, key[0])); }
        catch (NoSuchFieldException e) { }
      }
    }

    Frame select = null;
    // If several visible frames are titled SELECT, the last one found is used.
    for (Frame fr : Frame.getFrames())
      if (fr.isVisible() && "SELECT".equals(fr.getTitle())) select = fr;
    assertNotNull(select);
    List<Component> all = new ArrayList<Component>();
    collect(select, all);
    AbstractButton waves = null;
    boolean bEnter = false, bExit = false;
    for (Component c : all)
    {
      if (c instanceof JLabel && "Enter".equals(((JLabel) c).getText())) bEnter = true;
      if (c instanceof AbstractButton && "Exit".equals(((AbstractButton) c).getText())) bExit = true;
      // Any button carrying an icon is taken as the one that opens the data window; the last such
      // button found wins.
      if (c instanceof AbstractButton && ((AbstractButton) c).getIcon() != null) waves = (AbstractButton) c;
    }
    assertTrue(bEnter && bExit);
    waves.doClick();
    boolean bLoad = false;
    for (Frame fr : Frame.getFrames())
      if (fr.isVisible() && "Load Data".equals(fr.getTitle())) { bLoad = true; fr.dispose(); }
    assertTrue(bLoad);
    select.dispose();
  }
}
