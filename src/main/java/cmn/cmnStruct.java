package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

/**
 * Common program settings: how the program runs, where its images are and its icons.
 */
public class cmnStruct
{
  public boolean       bStandalone    = false; // true when run from main()
  public URL           urlDirCodeBase = null;  // code base (applet) or class path root
  public AppletContext appletContext  = null;  // applet context (null standalone)
  public Image         pIcon          = null;  // small icon
  public Image         pIcon2         = null;  // second small icon
  public String        sImagePath     = "";    // URL of the images folder
  public String        sGEMINI        = "";    // GEMINI path
  public ClassLoader   cl             = null;  // class loader for resources

  public void delete()
  {
    urlDirCodeBase = null;
    appletContext  = null;
    pIcon          = null;
    pIcon2         = null;
    sImagePath     = null;
    sGEMINI        = null;
    cl             = null;
  }
}
