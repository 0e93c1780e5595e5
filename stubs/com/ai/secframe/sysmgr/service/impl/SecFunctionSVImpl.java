/*
 * Reads stubs.properties: all function entries, or one operator's comma-listed codes, each unknown
 * code mapping to null.
 */
package com.ai.secframe.sysmgr.service.impl;

import com.ai.appframe2.common.ServiceManager;
import com.ai.secframe.sysmgr.service.interfaces.ISecFunctionSV;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Stand-in for the security service: reads the functions (function.&lt;code&gt;=name) and each
 * operator's granted codes (operator.&lt;id&gt;=code,code) from stubs.properties.
 */
public class SecFunctionSVImpl implements ISecFunctionSV {

	public HashMap getAllAccess() throws Exception {
		HashMap rtn = new HashMap();
		Properties p = ServiceManager.getStubConfig();
		for (Iterator it = p.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			if (key.startsWith("function.")) {
				rtn.put(key.substring(9), p.getProperty(key));
			}
		}
		return rtn;
	}

	public HashMap getOperatorAccessByOperatorId(long operatorId) throws Exception {
		HashMap all = getAllAccess();
		HashMap rtn = new HashMap();
		String[] codes = StringUtils.split(ServiceManager.getStubConfig().getProperty("operator." + operatorId, ""), ',');
		for (int i = 0; i < codes.length; i++) {
			rtn.put(codes[i], all.get(codes[i]));
		}
		return rtn;
	}
}
