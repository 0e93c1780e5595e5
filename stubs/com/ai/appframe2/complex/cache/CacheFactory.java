package com.ai.appframe2.complex.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host framework's CacheFactory: creates each ICache class once, on first use,
 * and answers from the map that it loaded.
 */
public final class CacheFactory {
	private static final Map CACHES = new HashMap();

	private CacheFactory() {
	}

	private static synchronized Map getCache(Class cacheClass) throws Exception {
		Map data = (Map) CACHES.get(cacheClass);
		if (data == null) {
			data = ((ICache) cacheClass.newInstance()).getData();
			CACHES.put(cacheClass, data);
		}
		return data;
	}

	public static boolean containsKey(Class cacheClass, Object key) throws Exception {
		return getCache(cacheClass).containsKey(key);
	}

	public static Object get(Class cacheClass, Object key) throws Exception {
		return getCache(cacheClass).get(key);
	}
}
