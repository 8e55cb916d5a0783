package zalvoza.client.applications.sgamonitor.columns.util;

/**
 * Número de jobs e de processadores de um nó.
 */
public class JobProcessorPair {

	private final int jobs;

	private final int processors;

	public JobProcessorPair(int jobs, int processors) {
		this.jobs = jobs;
		this.processors = processors;
	}

	public int getJobs() {
		return jobs;
	}

	public int getProcessors() {
		return processors;
	}
}
