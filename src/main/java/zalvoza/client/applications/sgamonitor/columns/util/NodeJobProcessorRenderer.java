/*
 * Shows a JobProcessorPair cell as centered "jobs/processors" text, so 3 jobs on 8 processors
 * reads "3/8"; a null cell shows empty text.
 */
package zalvoza.client.applications.sgamonitor.columns.util;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Mostra um {@link JobProcessorPair} como "jobs/processadores".
 */
public class NodeJobProcessorRenderer extends DefaultTableCellRenderer {

	public NodeJobProcessorRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	protected void setValue(Object value) {
		JobProcessorPair pair = (JobProcessorPair) value;
		setText(pair == null ? "" : pair.getJobs() + "/" + pair.getProcessors());
	}
}
