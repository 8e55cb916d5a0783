package obritix.javautils.gui.print;

import javax.swing.table.TableModel;

/**
 * Interface para definir uma tabela como imprimivel para um objeto
 * <code>PrintableTableModel</code>
 * 
 */
public interface PrintableTableModel extends TableModel {

  /**
   * Determina se existe os nomes das linhas.
   * 
   * @return verdadeiro, se ja foram inseridos os nomes das linhas.
   */
  boolean hasRowNames();

  /**
   * Obtem o nome da linha.
   * 
   * @param rowIndex
   *          o indice da linha, iniciando em zero.
   * @return o nome da linha.
   */
  String getRowName(int rowIndex);

  /**
   * Obtem o nome do canto.
   * 
   * @return o nome do canto.
   */
  String getCornerName();
}
