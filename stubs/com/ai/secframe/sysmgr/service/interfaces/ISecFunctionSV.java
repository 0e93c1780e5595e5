package com.ai.secframe.sysmgr.service.interfaces;

import java.util.HashMap;

/**
 * Stand-in for the security service's ISecFunctionSV: functions (code to name), all of them or
 * those granted to one operator.
 */
public interface ISecFunctionSV {
	HashMap getAllAccess() throws Exception;

	HashMap getOperatorAccessByOperatorId(long operatorId) throws Exception;
}
