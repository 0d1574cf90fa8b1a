/*
 * Panel that shows an eventTable built from the given veltemexStruct and event data, under a blue
 * legend that explains the wave abbreviations and the [Edit] marker. The table is built once in
 * jbInit, so setData only replaces the stored reference and the displayed table keeps the data it
 * was built with. close drops the references and leaves the table's components alone.
 */
package event.gui;

import event.eventFileDataStruct;

import veltemex.veltemexStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class eventPanel extends JPanel implements ActionListener
{
 private veltemexStruct stStruct = null;
 private eventFileDataStruct stData = null;

 private eventTable pTable = null;

 public eventPanel(veltemexStruct stStruct,
                   eventFileDataStruct stData)
 {
    try
    {
        this.stStruct = stStruct;
        this.stData = stData;

        jbInit();
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
 }

 private void jbInit() throws Exception
 {
    JPanel pnlLegend = new JPanel();
    JLabel lblLegend = new JLabel();
    JScrollPane scrollPane = new JScrollPane();

    this.setLayout(new BorderLayout());

    pnlLegend.setLayout(new BorderLayout());
    lblLegend.setText("p=compression; s=shear; sf=fast shear; ss=slow shear;"+
                      "    [Edit] - Editable Column");
    lblLegend.setForeground(Color.blue);
    lblLegend.setFont(new java.awt.Font("Monospaced", Font.ITALIC, 11));

    // The scroll pane created above is replaced by the table's own scroll pane, which is what gets
    // added to the panel.
    pTable = new eventTable(stStruct,stData);
    scrollPane = pTable.getScrollPane();

    this.add(pnlLegend, BorderLayout.NORTH);
    pnlLegend.add(lblLegend, BorderLayout.WEST);
    this.add(scrollPane, BorderLayout.CENTER);
 }

 public void close()
 {
    stStruct = null;
    stData = null;
    pTable = null;
 }

 /**
  * Stores the new data without rebuilding or refreshing pTable.
  */
 public void setData(eventFileDataStruct stData)
 {
    this.stData = stData;
 }


 public void actionPerformed(ActionEvent evt)
 {
 }

}
