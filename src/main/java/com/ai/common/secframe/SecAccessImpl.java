/*
 * Supplies access data to the security framework by fetching ISecFunctionSV from ServiceFactory on
 * each call and returning its maps unchanged.
 */
package com.ai.common.secframe;

import com.ai.appframe2.complex.secframe.access.ISecAccess;
import com.ai.appframe2.service.ServiceFactory;
import com.ai.secframe.sysmgr.service.interfaces.ISecFunctionSV;

import java.util.HashMap;

public class SecAccessImpl implements ISecAccess {
	
	public HashMap getAllAccess() throws Exception {
		ISecFunctionSV objISecFunctionSV = (ISecFunctionSV)ServiceFactory.getService(ISecFunctionSV.class);
		return objISecFunctionSV.getAllAccess();
	}
	
	public HashMap getStaffAccessByStaffId(long staffId) throws Exception {
		ISecFunctionSV objISecFunctionSV = (ISecFunctionSV)ServiceFactory.getService(ISecFunctionSV.class);
		// The staff id is passed on as the operator id.
		return objISecFunctionSV.getOperatorAccessByOperatorId(staffId);
	}
	
	/**
	 * Always reports access control as enabled.
	 */
	public boolean isEnable(){
		return true;
	}

}
