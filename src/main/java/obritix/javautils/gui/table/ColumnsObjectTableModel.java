package obritix.javautils.gui.table;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo em que cada linha é um objeto da lista e cada coluna um
 * {@link IColumn}.
 *
 * @param <R> O tipo de objeto que está contido na tabela.
 */
public class ColumnsObjectTableModel<R> extends AbstractTableModel {

  /** Objetos das linhas. */
  private final List<R> rows;
  /** Colunas. */
  private final IColumn<R>[] columns;

  /**
   * Construtor.
   *
   * @param rows Objetos das linhas.
   * @param columns Colunas.
   */
  public ColumnsObjectTableModel(final List<R> rows, final IColumn<R>[] columns) {
    this.rows = rows;
    this.columns = columns;
  }

  @Override
  public int getRowCount() {
    return rows.size();
  }

  @Override
  public int getColumnCount() {
    return columns.length;
  }

  @Override
  public String getColumnName(final int column) {
    return columns[column].getColumnName();
  }

  @Override
  public Class<?> getColumnClass(final int column) {
    return columns[column].getColumnClass();
  }

  @Override
  public Object getValueAt(final int rowIndex, final int columnIndex) {
    return columns[columnIndex].getValue(rows.get(rowIndex));
  }
}
