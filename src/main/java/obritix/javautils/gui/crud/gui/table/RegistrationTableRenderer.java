package obritix.javautils.gui.crud.gui.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import obritix.javautils.gui.crud.IRegistrationDescriptor;

/**
 * Renderizador das células da tabela de registros.
 * <p>
 * Cada célula recebe o objeto da linha; o texto é escrito pelo
 * {@link IRegistrationDescriptor#renderColumn}, com as cores de seleção da
 * tabela.
 *
 * @param <M> Tipo de objeto a ser administrado pela CRUD.
 * @param <I> Tipo de objeto ID de <i>M</i>.
 */
class RegistrationTableRenderer<M, I> extends DefaultTableCellRenderer {

  /**
   * Descritor dos dados.
   */
  private final IRegistrationDescriptor<M, I> descriptor;

  @Override
  @SuppressWarnings("unchecked")
  public Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
            row, column);
    int modelColumn = table.convertColumnIndexToModel(column);
    descriptor.renderColumn(this, (M) value, modelColumn, isSelected);
    return this;
  }

  /**
   * Construtor.
   *
   * @param descriptor Descritor dos dados.
   */
  RegistrationTableRenderer(IRegistrationDescriptor<M, I> descriptor) {
    this.descriptor = descriptor;
  }
}
