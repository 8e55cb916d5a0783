package obritix.javautils.gui.table;

/**
 * Indica como prover os valores dos atributos das linhas.
 * 
 * @param <T>
 *          Tipo do objeto dentro da linha da tabela.
 */
public interface ObjectTableProvider<T> {
  /**
   * Recupera os nomes das colunas.
   * 
   * @return nomes das colunas
   */
  String[] getColumnNames();

  /**
   * Recupera a classe dos valores de cada coluna. Usado para determinar como
   * formatar os valores e como editá-los se for o caso. Pode retornar
   * <code>null</code>.
   * 
   * @return classes dos valores de cada coluna ou <code>null</code>
   */
  Class<?>[] getColumnClasses();

  /**
   * Retorna o valor da coluna indicada pelo índice para o objeto indicado.
   * 
   * @param obj
   *          objeto
   * @param colIndex
   *          índice da coluna
   * @return valor da coluna
   */
  Object getCellValue(T obj, int colIndex);

}
