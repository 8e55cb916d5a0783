/*
 * Supplies a table column for SGASet rows showing how many nodes the set holds, as an Integer
 * taken directly from getNumNodes.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGASet;

/**
 * Column quantityOfNodes
 */
public class NumberOfNodesColumn extends AbstractConfigurableColumn<SGASet> {

	public NumberOfNodesColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// The int from getNumNodes is boxed to Integer, matching getColumnClass.
		return obj.getNumNodes();
	}
}
