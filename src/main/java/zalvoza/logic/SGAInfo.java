package zalvoza.logic;

import java.util.Map;

/**
 * Informações de um nó de um SGA.
 */
public class SGAInfo {

	private final String hostName;
	private final String platformId;
	private final boolean alive;
	private final double cpuLoad1;
	/** Memória RAM livre, em percentual */
	private final double ramFreeMemory;
	/** Memória SWAP livre, em percentual */
	private final double swapFreeMemory;
	private final int ramMemoryInfoMb;
	private final int swapMemoryInfoMb;
	private final int numberOfJobs;
	private final int numProcessors;
	private final Map<CapacityType, Long> capacities;

	public SGAInfo(String hostName, String platformId, boolean alive, double cpuLoad1, double ramFreeMemory,
			double swapFreeMemory, int ramMemoryInfoMb, int swapMemoryInfoMb, int numberOfJobs, int numProcessors,
			Map<CapacityType, Long> capacities) {
		this.hostName = hostName;
		this.platformId = platformId;
		this.alive = alive;
		this.cpuLoad1 = cpuLoad1;
		this.ramFreeMemory = ramFreeMemory;
		this.swapFreeMemory = swapFreeMemory;
		this.ramMemoryInfoMb = ramMemoryInfoMb;
		this.swapMemoryInfoMb = swapMemoryInfoMb;
		this.numberOfJobs = numberOfJobs;
		this.numProcessors = numProcessors;
		this.capacities = capacities;
	}

	public String getHostName() {
		return hostName;
	}

	public String getPlatformId() {
		return platformId;
	}

	public boolean getAlive() {
		return alive;
	}

	/** @return carga de CPU do último minuto, em percentual */
	public double getCPULoad1() {
		return cpuLoad1;
	}

	public double getRAMFreeMemory() {
		return ramFreeMemory;
	}

	public double getSwapFreeMemory() {
		return swapFreeMemory;
	}

	public int getRAMMemoryInfoMb() {
		return ramMemoryInfoMb;
	}

	public int getSwapMemoryInfoMb() {
		return swapMemoryInfoMb;
	}

	public int getNumberOfJobs() {
		return numberOfJobs;
	}

	public int getNumProcessors() {
		return numProcessors;
	}

	/**
	 * @param type tipo de capacidade
	 * @return a capacidade, ou -1 se não foi medida
	 */
	public long getCapacity(CapacityType type) {
		Long capacity = capacities.get(type);
		return capacity == null ? -1 : capacity;
	}
}
