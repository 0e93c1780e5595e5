/*
 * Delegates to ServiceManager.getSysDate without caching; the stub version answers with the JVM
 * clock.
 */
package com.ai.common.util;

import com.ai.appframe2.common.ServiceManager;

import java.util.Date;

/**
 * 时间工具类
 */
public final class TimeUtil {
	private TimeUtil() {
	}

	/**
	 * 主数据源的当前时间
	 */
	public static Date getPrimaryDataSourceSysDate() throws Exception {
		return ServiceManager.getSysDate();
	}
}
