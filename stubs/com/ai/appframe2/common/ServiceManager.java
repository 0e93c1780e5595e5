package com.ai.appframe2.common;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the host framework's ServiceManager, which the host can't be had for. It keeps one
 * in-memory counter per sequence name, whose start value comes from stubs.properties
 * (idgen.&lt;name prefix&gt;=start, else 1), and answers the data source's time with its own clock.
 */
public final class ServiceManager {
	private static final IdGenerator ID_GENERATOR = new IdGenerator();
	private static Properties stubConfig = null;

	private ServiceManager() {
	}

	public static IdGenerator getIdGenerator() {
		return ID_GENERATOR;
	}

	/**
	 * The host asks the primary data source for its time; this stand-in has none and answers with
	 * the JVM's clock.
	 */
	public static Date getSysDate() {
		return new Date();
	}

	/**
	 * The stand-ins' data file stubs.properties, read once from the classpath.
	 */
	public static synchronized Properties getStubConfig() throws Exception {
		if (stubConfig == null) {
			Properties p = new Properties();
			InputStream in = ServiceManager.class.getResourceAsStream("/stubs.properties");
			try {
				p.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
			stubConfig = p;
		}
		return stubConfig;
	}

	public static final class IdGenerator {
		private final Map counters = new HashMap();

		public synchronized Long getNewId(String name) throws Exception {
			Long last = (Long) counters.get(name);
			long next = 1;
			if (last != null) {
				next = last.longValue() + 1;
			} else {
				Properties p = getStubConfig();
				for (Iterator it = p.keySet().iterator(); it.hasNext();) {
					String key = (String) it.next();
					if (key.startsWith("idgen.") && name.startsWith(key.substring(6))) {
						next = Long.parseLong(p.getProperty(key));
					}
				}
			}
			Long id = new Long(next);
			counters.put(name, id);
			return id;
		}
	}
}
