package obritix.javautils.gui.table;

import java.awt.Component;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.table.TableStringConverter;

/**
 * Tabela cujas linhas sao ordenadas por um RowSorter que acompanha o modelo.
 * Colunas cujos valores nao sao Comparable sao ordenadas pelo texto que o
 * renderizador da celula mostra.
 */
public class SortableTable extends JTable {

  public SortableTable() {
    this.setAutoCreateRowSorter(true);
  }

  public SortableTable(TableModel model) {
    super(model);
    this.setAutoCreateRowSorter(true);
  }

  @Override
  public void setRowSorter(RowSorter<? extends TableModel> sorter) {
    if (sorter instanceof TableRowSorter) {
      ((TableRowSorter<?>) sorter).setStringConverter(new TableStringConverter() {
        @Override
        public String toString(TableModel model, int row, int column) {
          return renderedText(model.getValueAt(row, column), row, column);
        }
      });
    }
    super.setRowSorter(sorter);
  }

  /**
   * Texto que o renderizador mostra para um valor, ou o toString do valor se
   * a coluna nao esta visivel ou o renderizador nao e um rotulo.
   */
  private String renderedText(Object value, int row, int modelColumn) {
    int column = this.convertColumnIndexToView(modelColumn);
    if (column >= 0) {
      Component c = this.getCellRenderer(row, column)
          .getTableCellRendererComponent(this, value, false, false, row, column);
      if (c instanceof JLabel) {
        return ((JLabel) c).getText();
      }
    }
    return value == null ? null : value.toString();
  }

  /**
   * Ordena as linhas por uma coluna. UNSORTED desfaz a ordenacao.
   *
   * @param column indice da coluna no modelo
   * @param order  ordem
   */
  public void sort(int column, SortOrder order) {
    RowSorter<? extends TableModel> sorter = this.getRowSorter();
    if (order == SortOrder.UNSORTED) {
      sorter.setSortKeys(null);
    }
    else {
      sorter.setSortKeys(Collections.singletonList(new RowSorter.SortKey(column, order)));
    }
  }
}
