package zalvoza.client.util.table;

/**
 * Interface de listener de eventos de um RowModel.
 */
public interface RowModelListener<R> {

	/**
	 * Evento que indica que foi adicionada a linha passada por parâmetro na
	 * posição <code>newRowIndex</code>.
	 */
	public void rowWasAdded(R newRowValue, int newRowIndex);

	/**
	 * Evento que indica que foi removida a linha passada por parâmetro na
	 * posição <code>oldRowIndex</code>.
	 */
	public void rowWasRemoved(R oldRowValue, int oldRowIndex);

}
