/*
 * Holds one district entry as DistrictUtil builds it: the region id key and the number before the
 * comma, with no setters after construction.
 */
package com.ai.common.bo;

import com.ai.common.ivalues.IBOBsDistrictValue;

/**
 * 地市
 */
public class BOBsDistrictBean implements IBOBsDistrictValue {
	private String regionId;
	private long districtTwoNumber;

	public BOBsDistrictBean(String regionId, long districtTwoNumber) {
		this.regionId = regionId;
		this.districtTwoNumber = districtTwoNumber;
	}

	public String getRegionId() {
		return regionId;
	}

	public long getDistrictTwoNumber() {
		return districtTwoNumber;
	}
}
