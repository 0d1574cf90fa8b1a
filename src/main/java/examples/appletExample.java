package examples;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Example: runs PSWave as an applet. This class plays the host page: an AppletStub and an
 * AppletContext serve the code base (the class path folder holding images/), the parameters and
 * the images, then init() and start() run inside a window, so PSWave takes its applet branch and
 * shows the start panel without the Exit button. Parameters are given as name=value arguments
 * (e.g. sKID=0). PSWave is in the default package, so it is loaded by name.
 */
public class appletExample implements AppletStub, AppletContext
{
  private Applet              applet  = null;
  private JFrame              frame   = null;
  private URL                 codeBase = null;
  private Map<String, String> param   = new HashMap<String, String>();
  private Map<String, InputStream> streams = new HashMap<String, InputStream>();

  public static void main(String[] args) throws Exception
  {
    appletExample host = new appletExample();

    for (int i = 0; i < args.length; i++)
    {
      int iEq = args[i].indexOf('=');
      if (iEq > 0)
        host.param.put(args[i].substring(0, iEq), args[i].substring(iEq + 1));
    }

    host.run();
  }

  private void run() throws Exception
  {
    // the code base is the folder holding images/, as it would be on the web server
    codeBase = new URL(appletExample.class.getResource("/images/waves.png"), "../");

    applet = (Applet) Class.forName("PSWave").getDeclaredConstructor().newInstance();
    applet.setStub(this);

    frame = new JFrame("PSWave applet");
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(applet, BorderLayout.CENTER);
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });

    applet.init();
    applet.start();

    frame.setSize(300, 300);
    frame.setLocation(10, 10);
    frame.validate();
    frame.setVisible(true);
  }

  // AppletStub
  public boolean       isActive()         { return true; }
  public URL           getDocumentBase()  { return codeBase; }
  public URL           getCodeBase()      { return codeBase; }
  public String        getParameter(String name) { return param.get(name); }
  public AppletContext getAppletContext() { return this; }
  public void          appletResize(int width, int height) { frame.setSize(width, height); }

  // AppletContext
  public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
  public Image     getImage(URL url)     { return Toolkit.getDefaultToolkit().getImage(url); }
  public Applet    getApplet(String name) { return applet; }
  public Enumeration<Applet> getApplets()
  {
    return Collections.enumeration(Collections.singletonList(applet));
  }
  public void showDocument(URL url)                { System.out.println("showDocument " + url); }
  public void showDocument(URL url, String target) { showDocument(url); }
  public void showStatus(String status)            { System.out.println(status); }
  public void setStream(String key, InputStream stream) { streams.put(key, stream); }
  public InputStream getStream(String key)         { return streams.get(key); }
  public Iterator<String> getStreamKeys()          { return streams.keySet().iterator(); }
}
