package com.ai.common.ivalues;

/**
 * 地市
 */
public interface IBOBsDistrictValue {
	/** 地市标识, 如 571 */
	String getRegionId();

	/** 地市两位数字, 如 71 */
	long getDistrictTwoNumber();
}
