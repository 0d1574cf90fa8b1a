package util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * utilFileIO: writing a file, reading it back by path and by URL, and a missing file.
 */
public class utilFileIOTest
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test public void writeThenReadGivesTheLinesThenEOF() throws Exception
  {
    // a FileDialog directory ends in a separator
    String sDir = tmp.getRoot().getPath() + File.separator;

    utilFileIO pOut = new utilFileIO();
    pOut.Open(1, 1, sDir, "a.csv");
    pOut.Write("WELL=X;\nTop, Base, \n");
    pOut.Close();
    assertEquals(0, pOut.getErrorID());

    utilFileIO pIn = new utilFileIO();
    pIn.Open(1, 0, sDir, "a.csv");
    assertEquals("WELL=X;", pIn.Next());
    assertEquals("WELL=X;", pIn.getString());
    assertEquals("Top, Base, ", pIn.Next());
    assertEquals("EOF", pIn.Next());
    assertEquals("EOF", pIn.Next());
    pIn.Close();
    assertEquals(0, pIn.getErrorID());

    // the same file through a file: URL (iFileID 0)
    utilFileIO pURL = new utilFileIO();
    pURL.Open(0, 0, tmp.getRoot().toURI().toURL().toString(), "a.csv");
    assertEquals("WELL=X;", pURL.Next());
    pURL.delete();
  }

  @Test public void missingFileIsAnErrorAndReadsEOF()
  {
    utilFileIO p = new utilFileIO();
    p.Open(1, 0, tmp.getRoot().getPath(), "none.csv");
    assertEquals(-1, p.getErrorID());
    assertEquals("EOF", p.Next());
    p.Close();
  }
}
