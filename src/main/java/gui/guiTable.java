package gui;

import java.awt.FontMetrics;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A JTable in a JScrollPane, with the columns that may be edited chosen by the caller.
 */
public class guiTable
{
  private boolean[]   bEdit   = null;  // bEdit[i] true: column i may be edited
  private String[]    sColumn = null;  // column names
  private int         iRows   = 0;     // number of rows shown
  private Object[][]  oData   = null;  // table cells [row][column]
  private guiTableModel model = null;  // table model
  private JTable      table   = null;  // table
  private JScrollPane scroll  = null;  // scroll pane holding the table

  /**
   * guiTable - an empty table.
   * @param bEdit    editable flag of each column
   * @param iSelect  JTable selection mode (0 = single)
   * @param iColumns number of columns
   * @param sColumns column names
   */
  public guiTable(boolean[] bEdit, int iSelect, int iColumns, String[] sColumns)
  {
    this(bEdit, iSelect, 0, iColumns, sColumns, new Object[0][iColumns]);
  }

  /**
   * guiTable - a table holding iRows rows of oData.
   */
  public guiTable(boolean[] bEdit, int iSelect, int iRows, int iColumns,
                  String[] sColumns, Object[][] oData)
  {
    this.bEdit   = bEdit;
    this.sColumn = new String[iColumns];
    for (int i = 0; i < iColumns; i++)
      this.sColumn[i] = ((sColumns != null) && (i < sColumns.length)) ? sColumns[i] : "";
    this.iRows = iRows;
    this.oData = oData;

    model = new guiTableModel();
    table = new JTable(model);
    table.setSelectionMode(iSelect);
    table.getTableHeader().setReorderingAllowed(false);
    scroll = new JScrollPane(table);
  }

  /** resizeColumn - sets the width of a column to iChars characters */
  public void resizeColumn(int iColumn, int iChars)
  {
    FontMetrics fm = table.getFontMetrics(table.getFont());
    int iWidth = iChars * fm.charWidth('0') + 6;

    table.getColumnModel().getColumn(iColumn).setPreferredWidth(iWidth);
  }

  /** showHorScroll - true keeps the column widths and scrolls sideways */
  public void showHorScroll(boolean bShow)
  {
    if (bShow) table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    else table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
  }

  /** reload - shows iRows rows of new data */
  public void reload(int iRows, Object[][] oData)
  {
    this.iRows = iRows;
    this.oData = oData;
    model.fireTableDataChanged();
  }

  public int getSelectedRow() { return (table.getSelectedRow()); }

  public JScrollPane getScrollPane() { return (scroll); }

  /** Table model over oData. */
  private class guiTableModel extends AbstractTableModel
  {
    public int getRowCount()
    {
      if (oData == null) return (0);
      return (Math.min(iRows, oData.length));
    }

    public int getColumnCount() { return (sColumn.length); }

    public String getColumnName(int iColumn) { return (sColumn[iColumn]); }

    public Object getValueAt(int iRow, int iColumn)
    {
      if (iColumn >= oData[iRow].length) return ("");
      return (oData[iRow][iColumn]);
    }

    public boolean isCellEditable(int iRow, int iColumn)
    {
      return ((bEdit != null) && (iColumn < bEdit.length) && bEdit[iColumn]);
    }

    public void setValueAt(Object value, int iRow, int iColumn)
    {
      oData[iRow][iColumn] = value;
      fireTableCellUpdated(iRow, iColumn);
    }
  }
}
