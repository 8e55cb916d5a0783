/*
 * Supplies a table column for SGASet rows showing the set's name as plain text, with the header
 * taken from getString keyed by the column id.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGASet;

/**
 * Server Name column
 */
public class ServerColumn extends AbstractConfigurableColumn<SGASet> {

	public ServerColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// The set name is returned unchanged, so it needs no text lookup.
		return obj.getName();
	}

}
