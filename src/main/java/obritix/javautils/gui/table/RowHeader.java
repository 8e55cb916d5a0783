/*
 * Shows one label per table row beside a JTable, installed as a scroll pane's row header view and
 * styled with the table header's font, colours and border. Cell height is taken from the table's
 * row height at construction. Cell width is the widest of the title and row names plus 20 pixels.
 * The pane's upper-left corner shows the title through a multi-line header renderer. A listener on
 * the table model repaints the list on whole-row inserts or deletes. Names come from the list this
 * object holds, not from the table.
 */
package obritix.javautils.gui.table;

import java.awt.Component;
import java.awt.FontMetrics;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;

/************************************************************************
 * A component that displays the row header for a JTable that nests JLabels inside the row header
 * Cells. The row header cells are sized to width of the widest JLabel.
 ***********************************************************************/

public class RowHeader extends JList {

  private JTable table;
  private List<? extends Object> rowNames;
  private String rowHeaderTitle;
  /**
   * Null means the renderer never sets tooltip text at all.
   */
  private List<String> rowHeaderTooltips;

  /**
   * The created header is not kept here, so afterwards it can be reached only through the pane's
   * row header view.
   */
  public static void setRowHeader(final JScrollPane pane, final JTable table,
      List<? extends Object> rowNames, String rowHeaderTitle){
    pane.setRowHeaderView(new RowHeader(pane, table, rowNames, rowHeaderTitle));
  }

  public RowHeader(JScrollPane pane, final JTable table, List<? extends Object> rowNames, String rowHeaderTitle) {
    this.table = table;
    this.rowNames = rowNames;
    this.rowHeaderTitle = rowHeaderTitle;

    setModel(getRowHeaderModel());
    // The 20 extra pixels leave room beyond the widest text; for example, a widest name of 60
    // pixels gives cells 80 pixels wide.
    setFixedCellWidth(getMaxRowNameWidth() + 20);
    // Height is copied once, so header cells line up with table rows only while the table keeps
    // this row height.
    setFixedCellHeight(table.getRowHeight());
    setBackground(pane.getBackground());
    setCellRenderer(new RowHeaderRenderer(SwingConstants.LEFT));
    MultiLineLabelHeaderRenderer renderer = new MultiLineLabelHeaderRenderer();
    renderer.setTitle(table, rowHeaderTitle);
    pane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, renderer);
    // The model reference is read now, so a model later set on the table is not observed.
    table.getModel().addTableModelListener(new ModelListener());
  }
  
  public List<? extends Object> getRowNames(){
    return this.rowNames;
  }

  private class RowHeaderRenderer extends JLabel implements ListCellRenderer {

    RowHeaderRenderer(int horizontalAlignment) {
      JTableHeader header = table.getTableHeader();
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setFont(header.getFont());
      setHorizontalAlignment(horizontalAlignment);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
        boolean isSelected, boolean cellHasFocus) {
      setText(value == null ? "" : value.toString());
      // Tooltips are optional and the list may be shorter than the rows. Indexes past its end
      // clear the tooltip, since the renderer is shared by every row.
      if (rowHeaderTooltips != null) {
        setToolTipText(index < rowHeaderTooltips.size() ? rowHeaderTooltips.get(index) : null);
      }
      return this;
    }
  }

  ListModel getRowHeaderModel() {
    return new AbstractListModel() {
      @Override
      public int getSize() {
        return rowNames.size();
      }

      @Override
      public Object getElementAt(int index) {
        return rowNames.get(index);
      }
    };
  }

  public void setRowNames(List<? extends Object> rowNames) {
    this.rowNames = rowNames;
    // Width is recomputed from the new names before the new model replaces the old one.
    setFixedCellWidth(getMaxRowNameWidth() + 20);
    setModel(getRowHeaderModel());
  }

  private int getMaxRowNameWidth() {
    // Text is measured with the table header's font, the same font the renderer applies, so
    // measured widths match what is drawn.
    FontMetrics metrics = getFontMetrics(table.getTableHeader().getFont());
    int maxWidth = metrics.stringWidth(rowHeaderTitle);
    for (int i = 0; i < rowNames.size(); i++) {
      // toString is called on each name, so every element must be non-null here, although the
      // renderer would show a null value as empty text.
      String rowName = rowNames.get(i).toString();
      int width = metrics.stringWidth(rowName);
      maxWidth = Math.max(maxWidth, width);
    }

    return maxWidth;
  }

  public void setRowHeaderTooltips(List<String> tooltips) {
    this.rowHeaderTooltips = tooltips;
  }

  private class ModelListener implements TableModelListener {
    @Override
    public void tableChanged(TableModelEvent ev) {
      // Only inserts or deletes that span all columns cause a repaint; updates and structure
      // changes are ignored.
      if ((ev.getType() == TableModelEvent.INSERT || ev.getType() == TableModelEvent.DELETE)
          && ev.getColumn() == TableModelEvent.ALL_COLUMNS) {
        repaint();
      }
    }
  }
}
