package zalvoza.client.util.table;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Visual de uma célula de texto: um campo de texto que mostra o valor da
 * célula.
 */
public class CellView {

	/**
	 * Componente da célula.
	 */
	private JTextField textField = new JTextField();

	/**
	 * Indica se a célula está sendo editada.
	 */
	private boolean isEditing;

	/**
	 * @return componente da célula
	 */
	public JComponent getView() {
		return this.textField;
	}

	/**
	 * @return texto da célula
	 */
	public Object getValue() {
		return this.textField.getText();
	}

	/**
	 * Mostra o texto do valor; <code>null</code> não mostra nada.
	 */
	public void setValue(Object value) {
		this.textField.setText(value == null ? "" : value.toString());
	}

	/**
	 * Realça a borda da célula que possui o foco.
	 */
	public void setFocus(boolean hasFocus) {
		if (hasFocus) {
			this.textField.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		}
		else {
			this.textField.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}
	}

	public void startEditing() {
		this.isEditing = true;
	}

	public void stopEditing() {
		this.isEditing = false;
	}

	public boolean isEditing() {
		return this.isEditing;
	}

	/**
	 * @return <code>true</code> se o valor editado pode ser gravado; todo texto
	 *         é válido
	 */
	public boolean validate() {
		return true;
	}

	/**
	 * @return dica da célula, ou <code>null</code> se não houver
	 */
	public String getTip() {
		return null;
	}

	public void setForegroundColor(Color color) {
		this.textField.setForeground(color);
	}

	public void setBackgroundColor(Color color) {
		this.textField.setBackground(color);
	}
}
