/*
 * Supplies a table column for single-node (SGAInfo) rows that shows swap in use as a percentage,
 * computed as 100 minus the free figure. Results above 100 become -1, and a PercentRenderer draws
 * each cell.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.applications.sgamonitor.columns.util.PercentRenderer;
import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;

import javax.swing.table.TableCellRenderer;

public class NodeSWAPColumn extends AbstractConfigurableColumn<SGAInfo> {

	public NodeSWAPColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// With free 25 the result is 75; the int cast drops any fraction.
		int result = (int) (100 - obj.getSwapFreeMemory());
		// Free -1 gives 101, which is replaced by -1; results of 100 or less, including negatives,
		// are kept.
		return (result <= 100) ? result : -1;
	}

	@Override
	public TableCellRenderer createTableCellRenderer() {
		return new PercentRenderer();
	}
}
