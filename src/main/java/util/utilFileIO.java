package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;

/**
 * Reads a text file line by line from a URL or from this PC, or writes one on this PC.
 */
public class utilFileIO
{
  public static final int URL_FILE   = 0;  // iFileID: read a URL
  public static final int LOCAL_FILE = 1;  // iFileID: file on this PC
  public static final int READ       = 0;  // iAction: read
  public static final int WRITE      = 1;  // iAction: write

  private BufferedReader pRead  = null;   // reader
  private PrintWriter    pWrite = null;   // writer
  private String         sLine  = "";     // the line just read
  private int            iError = 0;      // 0 = ok, -1 = error
  private String         sError = "";     // error message

  /**
   * Open - opens the file for reading or writing.
   * @param iFileID 0 = URL (sDir + sName), 1 = file on this PC
   * @param iAction 0 = read, 1 = write
   */
  public void Open(int iFileID, int iAction, String sDir, String sName)
  {
    iError = 0;
    sError = "";
    sLine  = "";
    try
    {
      if (iFileID == URL_FILE)
      {
        String sURL = (sDir == null) ? "" : sDir;
        if ((sName != null) && (sName.length() > 0))
        {
          if ((sURL.length() > 0) && !sURL.endsWith("/")) sURL = sURL + "/";
          sURL = sURL + sName;
        }
        pRead = new BufferedReader(
                  new InputStreamReader(new URL(sURL).openStream()));
      }
      else
      {
        File f = null;
        if ((sDir == null) || (sDir.length() == 0)) f = new File(sName);
        else f = new File(sDir, sName);

        if (iAction == WRITE) pWrite = new PrintWriter(new FileWriter(f));
        else pRead = new BufferedReader(new FileReader(f));
      }
    }
    catch (Exception e)
    {
      iError = -1;
      sError = "utilFileIO.Open(): " + e.toString();
      System.err.println(sError);
    }
  }

  /** Next - reads the next line; "EOF" at the end or after an error */
  public String Next()
  {
    sLine = "";
    if (pRead == null) return ("EOF");
    try
    {
      String s = pRead.readLine();
      if (s == null) return ("EOF");
      sLine = s;
    }
    catch (Exception e)
    {
      iError = -1;
      sError = "utilFileIO.Next(): " + e.toString();
      return ("EOF");
    }
    return (sLine);
  }

  /** Write - writes the text as it is */
  public void Write(String sText)
  {
    if (pWrite == null) return;
    pWrite.print(sText);
    if (pWrite.checkError())
    {
      iError = -1;
      sError = "utilFileIO.Write(): could not write";
    }
  }

  /** Close - closes the file */
  public void Close()
  {
    try
    {
      if (pRead != null) pRead.close();
    }
    catch (Exception e)
    {
      iError = -1;
      sError = "utilFileIO.Close(): " + e.toString();
    }
    if (pWrite != null) pWrite.close();
    pRead  = null;
    pWrite = null;
  }

  public void delete()
  {
    Close();
    sLine  = null;
    sError = null;
  }

  public String getString() { return (sLine); }
  public int    getErrorID() { return (iError); }
  public String getError()   { return (sError); }
}
