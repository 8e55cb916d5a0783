/*
 * Supplies a table column for single-node (SGAInfo) rows that pairs the node's job count with its
 * processor count. getValue packs both numbers into a JobProcessorPair, and getColumnClass reports
 * that same class. The cell drawing is left to a NodeJobProcessorRenderer, which receives the pair
 * as the cell value.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.applications.sgamonitor.columns.util.JobProcessorPair;
import zalvoza.client.applications.sgamonitor.columns.util.NodeJobProcessorRenderer;
import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;

import javax.swing.table.TableCellRenderer;

/**
 * Column jobs/processors of a node
 */
public class NodeJobProcessorColumn extends AbstractConfigurableColumn<SGAInfo> {

	public NodeJobProcessorColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
		super(id, visible, stringProvider, align);
	}

	@Override
	public Class<?> getColumnClass() {
		return JobProcessorPair.class;
	}

	@Override
	public String getColumnName() {
		return getString(this.getId());
	}

	@Override
	public Object getValue(SGAInfo obj) {
		// A new pair is built on every call, with the job count as the first argument and the
		// processor count as the second; a node running 3 jobs on 8 processors yields the pair (3,
		// 8).
		return new JobProcessorPair(obj.getNumberOfJobs(), obj.getNumProcessors());
	}

	@Override
	public TableCellRenderer createTableCellRenderer() {
		return new NodeJobProcessorRenderer();
	}

}
