package com.ai.appframe2.service;

import com.ai.appframe2.common.ServiceManager;

/**
 * Stand-in for the host framework's ServiceFactory: hands out a new instance of the
 * implementation that stubs.properties names for an interface (service.&lt;interface&gt;=class).
 */
public final class ServiceFactory {
	private ServiceFactory() {
	}

	public static Object getService(Class interfaceClass) throws Exception {
		String implClass = ServiceManager.getStubConfig().getProperty("service." + interfaceClass.getName());
		return Class.forName(implClass).newInstance();
	}
}
