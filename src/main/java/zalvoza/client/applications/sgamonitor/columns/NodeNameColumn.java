/*
 * Supplies a table column for single-node (SGAInfo) rows showing the node's host name as plain
 * text. The header comes from getString keyed by the column id.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;

/**
 * Column nodeName
 */
public class NodeNameColumn extends AbstractConfigurableColumn<SGAInfo> {

	public NodeNameColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// The host name is passed through unchanged, with no placeholder for dead nodes.
		return obj.getHostName();
	}

}
