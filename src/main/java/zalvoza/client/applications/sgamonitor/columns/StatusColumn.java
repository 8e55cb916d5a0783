/*
 * Supplies a table column for SGASet rows that shows the set's status as text looked up through
 * getString, not as the raw status object.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGASet;

/**
 * Status column
 */
public class StatusColumn extends AbstractConfigurableColumn<SGASet> {

	public StatusColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// The key is "status." followed by the status's toString, so each distinct status value
		// needs its own key.
		return getString("status." + obj.getStatus().toString());
	}
}
