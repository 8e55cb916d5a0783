/*
 * Holds an SGA's name, platform, status, CSFS flag and the info of each of its nodes in final
 * fields. The node count is derived from the array.
 */
package zalvoza.logic;

/**
 * Um SGA e os seus nós.
 */
public class SGASet {

	private final String name;
	private final String platformId;
	private final String status;
	private final boolean csfsEnabled;
	private final SGAInfo[] allInfo;

	public SGASet(String name, String platformId, String status, boolean csfsEnabled, SGAInfo[] allInfo) {
		this.name = name;
		this.platformId = platformId;
		this.status = status;
		this.csfsEnabled = csfsEnabled;
		// The array is stored as given and getAllInfo returns that same array.
		this.allInfo = allInfo;
	}

	public String getName() {
		return name;
	}

	public String getPlatformId() {
		return platformId;
	}

	public String getStatus() {
		return status;
	}

	public boolean isCSFSEnabled() {
		return csfsEnabled;
	}

	public int getNumNodes() {
		return allInfo.length;
	}

	public SGAInfo[] getAllInfo() {
		return allInfo;
	}
}
