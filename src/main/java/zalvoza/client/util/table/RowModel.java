package zalvoza.client.util.table;

import java.util.List;

/**
 * Modelo que define os dados das linhas da tabela, <code>R</code> é um objeto
 * qualquer que identifica cada linha já que os objetos do tipo R devem definir
 * um equals que compara duas instâncias R da mesma linha.
 */
public interface RowModel<R> extends Iterable<R> {

	/**
	 * Adiciona um objeto do tipo R no modelo.
	 */
	public void addRow(R rowValue);

	/**
	 * Adiciona um listener para receber eventos deste modelo.
	 */
	public void addRowModelListener(RowModelListener<R> listener);

	/**
	 * Obtém objeto R de uma linha.
	 */
	public R getRow(int rowIndex);

	/**
	 * Obtém quantidade de objetos R no modelo.
	 */
	public int getRowCount();

	/**
	 * Obtém a lista de objetos R do modelo.
	 */
	public List<R> getRows();

	/**
	 * Informa se o modelo está vazio (i.e. se não possui nenhum objeto R).
	 */
	public boolean isEmpty();

	/**
	 * Remove um objeto R do modelo.
	 *
	 * @param rowIndex
	 *            Índice da linha a ser removida.
	 *
	 * @return <code>true</code> se a linha foi removida e <code>false</code>
	 *         se a linha não foi removida porque o valor do parâmetro rowIndex
	 *         é inválido.
	 */
	public boolean removeRow(int rowIndex);

	/**
	 * Remove o listener do modelo.
	 */
	public boolean removeRowModelListener(RowModelListener<R> listener);
}
