/*
 * Supplies a table column for SGASet rows showing the swap size in MB of the set's first node as
 * text. The inherited NO_VALUE placeholder is shown when that node is not alive.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

/*
 * Informacao sobre o uso da memoria SWAP em MB de um nó
 */
public class SwapMbColumn extends AbstractConfigurableColumn<SGASet> {

	public SwapMbColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
		super(id, visible, stringProvider, align);
	}

	@Override
	public Class<?> getColumnClass() {
		return String.class;
	}

	@Override
	public String getColumnName() {
		return getString(this.getId());
	}

	@Override
	public Object getValue(SGASet obj) {
		// Only the first node is read, so the set must hold at least one node.
		SGAInfo node = obj.getAllInfo()[0];
		String result = NO_VALUE;

		// The MB figure is used only for an alive node; 4096 becomes "4096", and a dead node keeps
		// NO_VALUE.
		if (node.getAlive()) {
			result = Integer.toString(node.getSwapMemoryInfoMb());
		}
		return result;
	}
}
