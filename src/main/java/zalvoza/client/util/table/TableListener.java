package zalvoza.client.util.table;

/**
 * Interface de listener de eventos de linhas de uma Table.
 */
public interface TableListener<R> {

	/**
	 * Evento que indica que foi adicionada a linha passada por parâmetro.
	 */
	public void rowWasAdded(R newRowValue);

	/**
	 * Evento que indica que foi removida a linha de índice
	 * <code>rowIndex</code>.
	 */
	public void rowWasRemoved(int rowIndex);
}
