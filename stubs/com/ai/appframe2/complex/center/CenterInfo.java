package com.ai.appframe2.complex.center;

/**
 * Stand-in for the host framework's CenterInfo: the center code and region id that a value is
 * routed to.
 */
public class CenterInfo {
	private String center;
	private String regionId;

	public CenterInfo(String center, String regionId) {
		this.center = center;
		this.regionId = regionId;
	}

	public String getCenter() {
		return center;
	}

	public String getRegionId() {
		return regionId;
	}
}
