/*
 * Supplies a table column for single-node (SGAInfo) rows showing the node's platform id as plain
 * text. The header comes from getString keyed by the column id.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;

/**
 * Column Platform
 */
public class NodePlatformColumn extends AbstractConfigurableColumn<SGAInfo> {

	public NodePlatformColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
	public Object getValue(SGAInfo obj) {
		// The platform id is returned as is, whether or not the node is alive.
		return obj.getPlatformId();
	}

}
