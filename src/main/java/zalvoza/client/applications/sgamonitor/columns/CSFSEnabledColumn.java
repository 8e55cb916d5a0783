/*
 * Supplies a table column for SGASet rows that shows whether CSFS is enabled, as text from
 * getString rather than as the raw boolean, so getColumnClass reports String.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGASet;

/**
 * Column CSFS enabled
 */
public class CSFSEnabledColumn extends AbstractConfigurableColumn<SGASet> {

	public CSFSEnabledColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		// The key is built from the boolean, so it is always either csfs.true or csfs.false.
		return getString("csfs." + Boolean.toString(obj.isCSFSEnabled()));
	}
}
