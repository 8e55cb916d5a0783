package obritix.javautils.gui.table;

/**
 * Provedor de valores de linhas que também permite editá-los.
 * 
 * @param <T>
 *          Tipo do objeto dentro da linha da tabela.
 */
public interface ModifiableObjectTableProvider<T> extends ObjectTableProvider<T> {

  /**
   * Altera o valor da coluna indicada pelo índice no objeto indicado.
   * 
   * @param row
   *          objeto
   * @param newValue
   *          novo valor
   * @param colIndex
   *          índice da coluna
   */
  void setValueAt(T row, Object newValue, int colIndex);

  /**
   * Indica se a célula pode ser editada.
   * 
   * @param rowIndex
   *          índice da linha
   * @param colIndex
   *          índice da coluna
   * @return <code>true</code> se a célula pode ser editada
   */
  boolean isCellEditable(int rowIndex, int colIndex);
}
