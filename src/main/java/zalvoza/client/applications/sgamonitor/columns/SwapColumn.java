/*
 * Supplies a table column for SGASet rows that shows swap in use, as a percentage, for the set's
 * first node. The value is 100 minus the free figure, with -1 replacing results above 100, and a
 * PercentRenderer draws each cell.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.applications.sgamonitor.columns.util.PercentRenderer;
import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

import javax.swing.table.TableCellRenderer;

/**
 * Informacao sobre o uso da memoria SWAP de um nó (carga)
 */
public class SwapColumn extends AbstractConfigurableColumn<SGASet> {

	public SwapColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
	public Object getValue(SGASet obj) {
		// Only the first node is read; an empty info array throws ArrayIndexOutOfBoundsException.
		SGAInfo node = obj.getAllInfo()[0];
		// Aliveness is not checked here; free 10 gives 90, with any fraction dropped by the int
		// cast.
		int result = (int) (100 - node.getSwapFreeMemory());
		// A negative free figure such as -2 gives 102, which is reported as -1; values of 100 or
		// less are returned unchanged.
		return (result <= 100) ? result : -1;
	}

	@Override
	public TableCellRenderer createTableCellRenderer() {
		return new PercentRenderer();
	}
}
