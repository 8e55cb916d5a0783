/*
 * Supplies a table column for SGASet rows that shows the CPU capacity of the set's first node as
 * text, or the inherited NO_VALUE placeholder when no usable capacity is known.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.CapacityType;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

/**
 * Column CPU capacity
 */
public class CapacityCPUColumn extends AbstractConfigurableColumn<SGASet> {

	public CapacityCPUColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
		super(id, visible, stringProvider, align);
	}

	@Override
	public Class<?> getColumnClass() {
		// String rather than Long, because getValue returns either decimal text or NO_VALUE.
		return String.class;
	}

	@Override
	public String getColumnName() {
		return getString(this.getId());
	}

	@Override
	public Object getValue(SGASet obj) {
		// Only the first node is read, so an empty info array throws
		// ArrayIndexOutOfBoundsException.
		SGAInfo node = obj.getAllInfo()[0];
		String result = NO_VALUE;

		// A dead node or a negative capacity leaves NO_VALUE; an alive node with capacity 8 gives
		// "8", while one with capacity -1 gives NO_VALUE.
		if (node.getAlive()) {
			long capacity = node.getCapacity(CapacityType.CPU);
			if (capacity >= 0)
				result = Long.toString(capacity);
		}
		return result;
	}
}
