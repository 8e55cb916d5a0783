package obritix.javautils.gui.table;

/**
 * Indica como prover os valores dos atributos das linhas.
 */
public interface RowCellValueProvider {
  /**
   * Retorna o valor da coluna indicada pelo índice para o objeto indicado.
   * 
   * @param obj
   *          objeto
   * @return valor da coluna
   */
  Object[] getCellValues(Object obj);

}
