package obritix.javautils.gui.table;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Coluna de uma tabela de objetos ({@link ObjectTableBuilder}): obtém o valor
 * da coluna de cada objeto e define o cabeçalho, o renderizador e o editor.
 *
 * @param <R> O tipo de objeto que está contido na tabela.
 */
public interface IColumn<R> {

  /**
   * @return Título da coluna.
   */
  String getColumnName();

  /**
   * @return Classe dos valores da coluna.
   */
  Class<?> getColumnClass();

  /**
   * @param obj Objeto da linha.
   * @return Valor da coluna para o objeto.
   */
  Object getValue(R obj);

  /**
   * @return Renderizador das células, ou <code>null</code> para o padrão da
   *         tabela.
   */
  TableCellRenderer createTableCellRenderer();

  /**
   * @return Editor das células, ou <code>null</code> para o padrão da tabela.
   */
  TableCellEditor createTableCellEditor();
}
