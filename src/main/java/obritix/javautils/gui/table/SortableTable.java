package obritix.javautils.gui.table;

import java.util.Collections;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;

/**
 * Tabela cujas linhas sao ordenadas por um RowSorter que acompanha o modelo.
 */
public class SortableTable extends JTable {

  public SortableTable() {
    this.setAutoCreateRowSorter(true);
  }

  public SortableTable(TableModel model) {
    super(model);
    this.setAutoCreateRowSorter(true);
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
