package zalvoza.client.applications.sgamonitor.columns.util;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;

/**
 * Mostra um inteiro de 0 a 100 como percentual; um valor negativo como
 * NO_VALUE.
 */
public class PercentRenderer extends DefaultTableCellRenderer {

	public PercentRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	protected void setValue(Object value) {
		if (value == null || ((Integer) value) < 0)
			setText(AbstractConfigurableColumn.NO_VALUE);
		else
			setText(value + "%");
	}
}
