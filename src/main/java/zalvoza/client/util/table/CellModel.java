package zalvoza.client.util.table;

import java.util.LinkedList;
import java.util.List;

/**
 * Modelo de uma célula: o seu valor.
 */
public class CellModel {

	/**
	 * Valor da célula.
	 */
	private Object value;

	/**
	 * Listeners avisados quando o valor muda.
	 */
	private List<CellModelListener> listeners = new LinkedList<CellModelListener>();

	/**
	 * Cria o modelo de uma célula.
	 *
	 * @param value
	 *          Valor inicial da célula.
	 */
	public CellModel(Object value) {
		this.value = value;
	}

	/**
	 * Adiciona um listener de célula.
	 */
	public void addCellModelListener(CellModelListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * @return valor da célula
	 */
	public Object getValue() {
		return this.value;
	}

	/**
	 * Altera o valor da célula e avisa os listeners.
	 */
	public void setValue(Object value) {
		this.value = value;
		for (CellModelListener listener : this.listeners) {
			listener.valueWasChanged(this);
		}
	}
}
