/*
 * Each getData call reads the classpath file into a new map of string keys to string values; a
 * missing file makes load throw NullPointerException.
 */
package com.ai.common.cache;

import com.ai.appframe2.complex.cache.ICache;

import java.util.HashMap;
import java.util.Properties;

/**
 * 号段缓存: 7位或8位号段-->地市标识, 数据来自 res_num_hlr.properties
 */
public class ResNumHlrCacheImpl implements ICache {

	public HashMap getData() throws Exception {
		Properties p = new Properties();
		p.load(ResNumHlrCacheImpl.class.getResourceAsStream("/res_num_hlr.properties"));
		return new HashMap(p);
	}
}
