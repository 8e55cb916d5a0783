/*
 * Supplies a table column for SGASet rows that counts the set's nodes that are not alive. The
 * count is an Integer, matching getColumnClass.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

/**
 * SGA off column
 */
public class OffColumn extends AbstractConfigurableColumn<SGASet> {

	public OffColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
		super(id, visible, stringProvider, align);
	}

	@Override
	public Class<?> getColumnClass() {
		return Integer.class;
	}

	@Override
	public String getColumnName() {
		return getString(this.getId());
	}

	@Override
	public Object getValue(SGASet obj) {
		int count = 0;
		// Every node in getAllInfo is checked, so a set of 4 nodes with 1 dead gives 1, and an
		// empty array gives 0.
		for (SGAInfo node : obj.getAllInfo()) {
			if (!node.getAlive())
				count += 1;
		}
		return count;
	}
}
