/*
 * Supplies a table column for SGASet rows that counts the alive nodes that are busy but not full,
 * meaning they run some jobs yet fewer jobs than processors.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

/**
 * Partially column
 */
public class PartiallyColumn extends AbstractConfigurableColumn<SGASet> {

	public PartiallyColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
		for (SGAInfo node : obj.getAllInfo()) {
			// Both bounds are strict: with 4 processors, 2 jobs counts, while 0 jobs or 4 jobs do
			// not, and a dead node never counts whatever its job figures.
			if (node.getAlive() && node.getNumberOfJobs() > 0 && node.getNumberOfJobs() < node.getNumProcessors())
				count += 1;
		}
		return count;
	}
}
