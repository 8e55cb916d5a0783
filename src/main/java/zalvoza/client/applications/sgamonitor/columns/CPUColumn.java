/*
 * Supplies a table column for SGASet rows that shows the CPU load of the set's first node as a
 * whole number. getColumnClass reports Integer to match what getValue returns.
 * createTableCellRenderer hands each cell to a PercentRenderer, and the header text comes from
 * getString with the column id.
 */
package zalvoza.client.applications.sgamonitor.columns;

import zalvoza.client.applications.sgamonitor.columns.util.PercentRenderer;
import zalvoza.client.facilities.configurabletable.column.AbstractConfigurableColumn;
import zalvoza.client.facilities.configurabletable.stringprovider.IStringProvider;
import zalvoza.logic.SGAInfo;
import zalvoza.logic.SGASet;

import javax.swing.table.TableCellRenderer;

/*
 * Coluna com o valor do CPU de um SGA.
 * Fornece um rederizador de celula especifico
 */
public class CPUColumn extends AbstractConfigurableColumn<SGASet> {

	public CPUColumn(String id, Boolean visible, IStringProvider stringProvider, Integer align) {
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
	public Object getValue(SGASet obj) {
		// Only the first entry of getAllInfo is read, so the set must hold at least one node; an
		// empty array throws ArrayIndexOutOfBoundsException.
		SGAInfo node = obj.getAllInfo()[0];
		// The int cast drops any fraction, so a load of 57.9 is shown as 57.
		return (int) node.getCPULoad1();
	}

	@Override
	public TableCellRenderer createTableCellRenderer() {
		return new PercentRenderer();
	}
}
