/*
 * Supplies a table column for SGASet rows that shows RAM in use, as a percentage, for the set's
 * first node. The value is 100 minus the free figure, with -1 for results above 100, and a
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
 * RAM column
 */
public class RamColumn extends AbstractConfigurableColumn<SGASet> {

	public RamColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// Unlike the MB column this does not check whether the node is alive; free 40 gives 60,
		// with any fraction dropped.
		int result = (int) (100 - node.getRAMFreeMemory());
		// Free -3 gives 103, which is replaced by -1; anything at or below 100 is returned as is.
		return (result <= 100) ? result : -1;
	}

	@Override
	public TableCellRenderer createTableCellRenderer() {
		return new PercentRenderer();
	}
}
