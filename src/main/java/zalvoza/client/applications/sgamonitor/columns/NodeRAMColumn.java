/*
 * Supplies a table column for single-node (SGAInfo) rows that shows RAM in use as a percentage,
 * derived from the free figure. Values above 100 are replaced by -1 before a PercentRenderer draws
 * the cell.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.applications.sgamonitor.columns.util.PercentRenderer;
import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;

import javax.swing.table.TableCellRenderer;

/**
 * Uso memoria RAM (carga do nó)
 */
public class NodeRAMColumn extends AbstractConfigurableColumn<SGAInfo> {

	public NodeRAMColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
		super(id, visible, stringProvider, align);
	}

	@Override
	public String getColumnName() {
		return getString(this.getId());
	}

	@Override
	public Class<?> getColumnClass() {
		return Integer.class;
	}

	@Override
	public Object getValue(SGAInfo obj) {
		// Used is taken as 100 minus free; free 30 gives 70, and any fraction is dropped by the
		// int cast.
		int result = (int) (100 - obj.getRAMFreeMemory());
		// A negative free figure pushes the result past 100, so free -5 gives 105 and is reported
		// as -1; a free figure above 100 gives a negative value that passes through unchanged.
		return (result <= 100) ? result : -1;
	}

	@Override
	public TableCellRenderer createTableCellRenderer() {
		return new PercentRenderer();
	}
}
