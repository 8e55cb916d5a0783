package zalvoza.client.util.table;

/**
 * Interface de listener de eventos de um CellModel.
 */
public interface CellModelListener {

	/**
	 * Evento que indica que o valor da célula foi alterado.
	 */
	public void valueWasChanged(CellModel cellModel);
}
