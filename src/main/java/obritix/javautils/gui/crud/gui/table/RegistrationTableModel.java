package obritix.javautils.gui.crud.gui.table;

import javax.swing.table.AbstractTableModel;

import obritix.javautils.gui.crud.IRegistrationDescriptor;

/**
 * Representa o modelo de dados da tabela de registros.
 * <p>
 * Baseia-se no {@link IRegistrationDescriptor} para obter as informações
 * necessárias.
 *
 * @param <M> Tipo de objeto a ser administrado pela CRUD.
 * @param <I> Tipo de objeto ID de <i>M</i>.
 */
class RegistrationTableModel<M, I> extends AbstractTableModel {

  private final IRegistrationDescriptor<M, I> descriptor;

  @Override
  public final int getColumnCount() {
    return descriptor.getNumColumns();
  }

  @Override
  public final int getRowCount() {
    return descriptor.getNumObjects();
  }

  /**
   * Every column of a row yields the whole object. The renderer derives what each column shows,
   * and getSelectedObject reads column 0 relying on this.
   */
  @Override
  public final M getValueAt(int row, int col) {
    return descriptor.getObject(row);
  }

  @Override
  public final String getColumnName(int col) {
    return descriptor.getColumnName(col);
  }

  @Override
  public final Class<?> getColumnClass(int col) {
    // The same class is returned for every column, whatever the index.
    return descriptor.getColumnClass();
  }

  @Override
  public final boolean isCellEditable(int row, int col) {
    // Cells are never edited in place.
    return false;
  }

  /**
   * Construtor.
   *
   * @param descriptor Descritor dos dados.
   */
  public RegistrationTableModel(
          IRegistrationDescriptor<M, I> descriptor) {
    this.descriptor = descriptor;
  }
}
