/*
 * Start screen with an image button labelled Enter, which opens an eventStartFrame for the given
 * veltemexStruct; an Exit button is added only when a parent frame is supplied. Each press of the
 * image closes any previous frame first, so the panel holds at most one eventStartFrame. Exit runs
 * close, which closes that frame and, when there is a parent, disposes the parent and ends the
 * JVM.
 */
package event.gui;

import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class eventStartAppPanel extends JPanel implements ActionListener
{
 private JFrame parent = null;
 private veltemexStruct stStruct = null;

 eventStartFrame frame = null;

 private JButton btn = null;
 private JButton btnExit = new JButton();

 public eventStartAppPanel(JFrame parent,
                           veltemexStruct stStruct)
 {
    try
    {
        this.parent = parent;
        this.stStruct = stStruct;

        jbInit();
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
 }

 private void jbInit() throws Exception
 {
    JPanel pnlCenter = new JPanel();
    JPanel pnlExit = new JPanel();
    JLabel lblEnter = new JLabel();

    this.setLayout(new BorderLayout());
    this.setBackground(Color.white);

    pnlCenter.setLayout(new BorderLayout());
    pnlCenter.setBackground(Color.white);

    // The image is loaded from the classpath; if the resource is missing, createImageIcon returns
    // null after a message on stderr.
    btn = new JButton(createImageIcon("/images/waves.png"));
    btn.setBackground(Color.white);
    btn.addActionListener(this);

    lblEnter.setHorizontalAlignment(SwingConstants.CENTER);
    lblEnter.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
    lblEnter.setBackground(Color.white);
    lblEnter.setText("Enter");

    pnlExit.setLayout(new GridLayout());
    pnlExit.setBackground(Color.white);
    btnExit.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
    btnExit.setText("Exit");
    btnExit.addActionListener(this);

    this.add(pnlCenter, BorderLayout.CENTER);
    pnlCenter.add(btn, BorderLayout.CENTER);
    pnlCenter.add(lblEnter, BorderLayout.SOUTH);

    // if this is the app component then add the exit button
    if ( parent != null )
    {
        // Exit appears only when a parent frame is given, the case where this panel is the
        // application's main component.
        this.add(pnlExit, BorderLayout.SOUTH);
        pnlExit.add(btnExit, null);
    }
 }

 /**
  * A path starting with "/" is resolved from the classpath root rather than from this class's
  * package.
  */
 protected ImageIcon createImageIcon(String path)
 {
     java.net.URL imgURL = this.getClass().getResource(path);
     ImageIcon icon = null;
     if (imgURL != null)
     {
         icon = new ImageIcon(imgURL);
     }
     else
         System.err.println("Couldn't find file: " + path);

     return icon;
 }

 public void close()
 {
    stStruct = null;

    if ( frame != null )
       frame.close();
    frame = null;

    btn = null;
    btnExit = null;

    // With a parent, the window is disposed and System.exit ends the whole program; without one,
    // close only releases references.
    if ( parent != null )
    {
        parent.dispose();
        parent = null;
        System.exit(0);
    }
 }

 public void actionPerformed(ActionEvent evt)
 {
     // Any earlier frame is closed before a new one is created, so repeated presses don't pile up
     // open frames.
     if ( evt.getSource() == btn )
     {
         if ( frame != null )
            frame.close();
         frame = null;

         frame = new eventStartFrame(stStruct);
     }

     if ( evt.getSource() == btnExit )
        close();
 }

}
