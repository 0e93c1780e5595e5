package com.ai.appframe2.complex.cache;

import java.util.HashMap;

/**
 * Stand-in for the host framework's cache contract: a cache class loads its key/value map once,
 * and CacheFactory answers from it.
 */
public interface ICache {
	HashMap getData() throws Exception;
}
