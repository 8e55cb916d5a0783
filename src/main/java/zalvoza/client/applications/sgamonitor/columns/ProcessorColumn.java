/*
 * Supplies a table column for SGASet rows showing the processor count of the set's first node as
 * text. The inherited NO_VALUE placeholder is shown instead when that node is not alive.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

/*
 * Informação sobre processadore de um nodo
 */
public class ProcessorColumn extends AbstractConfigurableColumn<SGASet> {

	public ProcessorColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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

		// A dead node keeps NO_VALUE; an alive node with 16 processors gives "16".
		if (node.getAlive()) {
			result = Integer.toString(node.getNumProcessors());
		}
		return result;
	}
}
