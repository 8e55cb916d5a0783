/*
 * Supplies a table column for rows that are single nodes (SGAInfo) rather than sets, showing the
 * node's CPU load as a whole number. getColumnClass reports Integer to match getValue, and a
 * PercentRenderer draws each cell.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.applications.sgamonitor.columns.util.PercentRenderer;
import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;

import javax.swing.table.TableCellRenderer;

/*
 * Uso de CPU do node
 * Fornece um rederizador de celula especifico
 */
public class NodeCPUColumn extends AbstractConfigurableColumn<SGAInfo> {

	public NodeCPUColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
		super(id, visible, stringProvider, align);
	}

	@Override
	public String getColumnName() {
		return getString(this.getId());
	}

	@Override
	public Class<?> getColumnClass() {
		return Integer.class;
	}

	@Override
	public Object getValue(SGAInfo obj) {
		// Unlike CPUColumn there is no first-node lookup; the row's own node is read, and the int
		// cast drops any fraction, so 12.7 becomes 12.
		return (int) obj.getCPULoad1();
	}

	@Override
	public TableCellRenderer createTableCellRenderer() {
		return new PercentRenderer();
	}

}
