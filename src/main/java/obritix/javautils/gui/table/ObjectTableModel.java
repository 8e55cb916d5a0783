package obritix.javautils.gui.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Keeps the caller's list itself as its rows, so add and remove change that list. An object's
 * position in the list is its row index.
 */
public class ObjectTableModel<T> extends AbstractTableModel {

  private List<T>    rows;
  private ObjectTableProvider<T> colProvider;

  public ObjectTableModel(List<T> rows, ObjectTableProvider<T> colProvider) {
    if (rows == null) {
      throw new IllegalArgumentException("rows == null");
    }
    if (colProvider == null) {
      throw new IllegalArgumentException("provider == null");
    }
    // The column count is read from getColumnNames on every call, so that array must keep a fixed
    // length while the model is in use.
    if (colProvider.getColumnNames() == null) {
      throw new IllegalArgumentException("colNames == null");
    }
    this.rows = rows;
    this.colProvider = colProvider;
  }

  public ObjectTableProvider<T> getProvider() {
    return colProvider;
  }

  @Override
  public int getRowCount() {
    return rows.size();
  }

  @Override
  public int getColumnCount() {
    return colProvider.getColumnNames().length;
  }

  @Override
  public Object getValueAt(int rowIndex, int colIndex) {
    // A negative index, such as -1 when nothing is selected, yields null instead of reaching the
    // list.
    if (rowIndex < 0 || colIndex < 0) {
      return null;
    }
    return colProvider.getCellValue(rows.get(rowIndex), colIndex);
  }
  
  @Override
  public void setValueAt(Object newValue, int rowIndex, int colIndex) {
    if (rowIndex < 0 || colIndex < 0) {
      return;
    }
    
    // Without a ModifiableObjectTableProvider, or for a null row, the edit is dropped and no event
    // is fired.
    if (!(colProvider instanceof ModifiableObjectTableProvider)){
      return;
    }
    
    T row = rows.get(rowIndex);
    if (row != null) {
      ((ModifiableObjectTableProvider<T>)colProvider).setValueAt(row, newValue, colIndex);
      fireTableCellUpdated(rowIndex, colIndex);
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Null rows are never editable.
    if (!(colProvider instanceof ModifiableObjectTableProvider)){
      return false;
      }
    
    T row = rows.get(rowIndex);
    if (row != null) {
      return ((ModifiableObjectTableProvider<T>)colProvider).isCellEditable(rowIndex, columnIndex);
    }
    
    return false;
  }

  @Override
  public String getColumnName(int colIndex) {
    return colProvider.getColumnNames()[colIndex];
  }

  @Override
  public Class<?> getColumnClass(int colIndex) {
    Class<?>[] columnClasses = this.colProvider.getColumnClasses();
    if (columnClasses == null) {
      // A null class array falls back to AbstractTableModel, which reports Object for every
      // column.
      return super.getColumnClass(colIndex);
    }
    return columnClasses[colIndex];
  }

  public void clear() {
    // The old list is replaced, not emptied, so a list previously returned by getRows keeps its
    // rows.
    int size = rows.size();
    rows = new ArrayList<T>();
    if (size > 0) {
      fireTableRowsDeleted(0, size - 1);
    }
  }

  public void setRows(List<T> newRows) {
    if (newRows == null) {
      throw new IllegalArgumentException("newRows == null");
    }
    this.rows = newRows;
    fireTableChanged(new TableModelEvent(this));
  }

  /**
   * Adiciona a linha a tabela. Caso a linha já exista, a versão anterior é
   * substituida pela nova
   * 
   * @param row
   *          lnha a ser adicionada
   */
  public void add(T row) {
    this.add(row, true);
  }

  /**
   * Adiciona a linha a tabela. Caso a linha já exista, a versão anterior é
   * substituida pela nova
   * 
   * @param row
   *          lnha a ser adicionada
   * @param notify
   *          indica se deve ser notificado que a tabela mudou
   */
  private void add(T row, boolean notify) {
    if (row == null) {
      throw new IllegalArgumentException("row == null");
    }

    // Equality, not identity, decides whether the row is already present. An equal row is replaced
    // in place and keeps its position.
    int index = this.rows.indexOf(row);

    if (index != -1) {
      this.rows.set(index, row);
      if (notify) {
        fireTableRowsUpdated(index, index);
      }
    } else {
      this.rows.add(row);
      if (notify) {
        index = this.rows.size() - 1;
        fireTableRowsInserted(index, index);
      }
    }
  }

  /**
   * Adiciona uma coleção de linhas à tabela. As linhas que já estiverem na
   * tabela serão substituídas.
   * 
   * @param rows
   *          collection de linhas a serem adicionadas
   */
  public void addAll(Collection<T> rows) {
    if (rows == null) {
      throw new IllegalArgumentException("rows == null");
    }
    for (T row : rows) {
      // Events are suppressed per row and replaced by one whole-table change after the loop.
      this.add(row, false);
    }
    fireTableChanged(new TableModelEvent(this));

  }

  /**
   * Remove a linha da tabela.
   * 
   * @param row
   *          linha a ser removida
   * @return <code>true</code> se a linha foi removida e <code>false</code>
   *         caso contrário
   */
  public boolean remove(T row) {
    if (row == null) {
      throw new IllegalArgumentException("row == null");
    }

    int index = this.rows.indexOf(row);
    if (index == -1) {
      return false;
    }
    this.rows.remove(index);
    fireTableRowsDeleted(index, index);
    return true;
  }

  /**
   * Remove a linha da tabela.
   * 
   * @param rowIndex
   *          posição da linha a ser removida
   * @return a linha removida
   */
  public T remove(int rowIndex) {
    T row = this.rows.remove(rowIndex);
    fireTableRowsDeleted(rowIndex, rowIndex);
    return row;
  }

  /**
   * Remove uma coleção de linhas especificadas pela array das posições.
   * 
   * @param rowIndexes
   *          array das posições das linhas a serem removidas
   */
  public Collection<T> removeAll(int[] rowIndexes) {
    if (rowIndexes == null) {
      throw new IllegalArgumentException("rowIndexes == null");
    }
    Collection<T> removedRows = new ArrayList<T>();
    if (rowIndexes.length > 0) {
      // Every row is fetched before anything is removed, so the indexes refer to positions before
      // the removal. Contiguous indexes are reported as deleted from the smallest to the largest,
      // for example {3, 2} as rows 2 to 3; any others, such as {5, 2}, as a change of all data.
      int start = Integer.MAX_VALUE;
      int end = 0;
      for (int rowIndex : rowIndexes) {
        removedRows.add(rows.get(rowIndex));
        start = Math.min(start, rowIndex);
        end = Math.max(end, rowIndex);
      }
      rows.removeAll(removedRows);
      if (end - start + 1 == rowIndexes.length) {
        fireTableRowsDeleted(start, end);
      } else {
        fireTableDataChanged();
      }
    }
    return removedRows;
  }

  /**
   * Remove todas as linhas.
   * 
   * @return coleção de todas as linhas que foram removidas
   */
  public Collection<T> removeAll() {
    // getRows returns the live list, and clear then swaps in a new one, so allRows keeps every
    // removed row.
    Collection<T> allRows = getRows();
    clear();
    return allRows;
  }

  /**
   * Modifica uma linha na tabela.
   * 
   * @param row
   *          linha a ser modificada
   * @return <code>true</code> se a linha foi modificada e <code>false</code>
   *         caso contrário
   */
  public boolean modify(T row) {
    if (row == null) {
      throw new IllegalArgumentException("row == null");
    }

    int index = this.rows.indexOf(row);
    if (index == -1) {
      return false;
    }
    this.rows.set(index, row);
    fireTableRowsUpdated(index, index);
    return true;
  }

  public List<T> getRows() {
    return rows;
  }

  /**
   * Recuperar o objeto que originou uma determinada linha da tabela
   * 
   * @param rowIndex
   *          índice da linha
   * @return objeto a partir do qual a linha foi construida
   */
  public T getRow(int rowIndex) {
    return rows.get(rowIndex);
  }

  public void swapRows(int index1, int index2) {
    Collections.swap(getRows(), index1, index2);
    this.fireTableDataChanged();
  }
}
