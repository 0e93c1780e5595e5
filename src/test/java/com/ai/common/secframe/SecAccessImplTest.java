/*
 * Checks SecAccessImpl's maps from function code to name: five functions in all, only CUST_QUERY
 * for staff 10002, none for staff 1, and checking switched on.
 */
package com.ai.common.secframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.appframe2.complex.secframe.access.ISecAccess;

import java.util.HashMap;

import org.junit.Test;

public class SecAccessImplTest {
	private final ISecAccess access = new SecAccessImpl();

	@Test
	public void allAccessListsEveryFunction() throws Exception {
		HashMap all = access.getAllAccess();
		assertEquals(5, all.size());
		assertEquals("客户查询", all.get("CUST_QUERY"));
	}

	@Test
	public void staffAccessHoldsOnlyTheGrantedFunctions() throws Exception {
		HashMap granted = access.getStaffAccessByStaffId(10002);
		assertEquals(1, granted.size());
		assertEquals("客户查询", granted.get("CUST_QUERY"));
		// A staff member without grants must get an empty map, not an exception.
		assertTrue(access.getStaffAccessByStaffId(1).isEmpty());
	}

	@Test
	public void accessCheckIsEnabled() {
		assertTrue(access.isEnable());
	}
}
