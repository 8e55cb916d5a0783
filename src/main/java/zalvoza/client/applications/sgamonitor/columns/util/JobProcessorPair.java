package zalvoza.client.applications.sgamonitor.columns.util;

/**
 * Número de jobs e de processadores de um nó, ordenado por jobs e depois por processadores.
 */
public class JobProcessorPair implements Comparable<JobProcessorPair> {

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

	@Override
	public int compareTo(JobProcessorPair other) {
		int byJobs = Integer.compare(jobs, other.jobs);
		return byJobs != 0 ? byJobs : Integer.compare(processors, other.processors);
	}
}
