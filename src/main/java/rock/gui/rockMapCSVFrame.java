package rock.gui;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Window for mapping the columns of a rock (core) data CSV file. Only eventStartFrame's rock-data
 * search, which nothing calls, creates it, so it just names the file it was given.
 */
public class rockMapCSVFrame extends JFrame
{
  private Observable notifier    = null;
  private String     sReadMethod = "";
  private String     sDirectory  = "";
  private String     sFilename   = "";

  public rockMapCSVFrame(Observable notifier, String sReadMethod,
                         String sDirectory, String sFilename)
  {
    try
    {
      this.notifier    = notifier;
      this.sReadMethod = sReadMethod;
      this.sDirectory  = sDirectory;
      this.sFilename   = sFilename;

      jbInit();
    }
    catch (Exception e) { e.printStackTrace(); }
  }

  private void jbInit() throws Exception
  {
    JLabel lbl = new JLabel(sFilename, SwingConstants.CENTER);

    this.setTitle("Rock Data CSV File");
    this.getContentPane().setLayout(new BorderLayout());
    this.getContentPane().add(lbl, BorderLayout.CENTER);

    this.setSize(300, 100);
    this.setLocation(10, 10);
    this.setVisible(true);
  }

  public void close()
  {
    notifier    = null;
    sReadMethod = null;
    sDirectory  = null;
    sFilename   = null;

    dispose();
  }
}
