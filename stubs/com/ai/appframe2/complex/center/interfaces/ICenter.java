package com.ai.appframe2.complex.center.interfaces;

import com.ai.appframe2.complex.center.CenterInfo;

/**
 * Stand-in for the host framework's ICenter: the host asks it for the center of a value.
 */
public interface ICenter {
	CenterInfo getCenterByValue(String value) throws Exception;
}
