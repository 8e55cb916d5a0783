package zalvoza.client.util.table;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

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
	 * Altera o valor da célula e avisa os listeners, se o valor mudou.
	 */
	public void setValue(Object value) {
		if (Objects.equals(this.value, value)) {
			return;
		}
		this.value = value;
		for (CellModelListener listener : this.listeners) {
			listener.valueWasChanged(this);
		}
	}
}
