/*
 * Supplies a table column for SGASet rows showing the set's platform id as plain text, with the
 * header taken from getString keyed by the column id.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGASet;

/**
 * UD Platform column
 */
public class PlatformColumn extends AbstractConfigurableColumn<SGASet> {

	public PlatformColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// The platform id comes from the set itself, not from any one of its nodes.
		return obj.getPlatformId();
	}

}
