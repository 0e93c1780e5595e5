/*
 * Checks the digit layout of SNUtil's generated ids. Dividing by 100000000 keeps the two-digit
 * prefix, and the last eight digits fall in a type range. Each generated customer id must read
 * back as its type. Order and payment codes are matched by pattern, and their time stamp must lie
 * within a minute of now.
 */
package com.ai.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ai.common.center.BillIdCenterImpl;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class SNUtilTest {

	@Test
	public void customerIdsCarryRegionPrefixAndTypeRange() throws Exception {
		// Division keeps the digits above the last eight: region 571 gives 71, while region 580
		// gives 60, not 80.
		assertEquals(71, SNUtil.generatorPersonCustId("571") / 100000000L);
		assertEquals(60, SNUtil.generatorPersonCustId("580") / 100000000L);
		long family = SNUtil.generatorFamilyCustId("572");
		assertEquals(92, family / 100000000L);
		// Family ids keep the last eight digits below 30000000.
		assertTrue(family % 100000000L < 30000000L);
		// For region 580, group ids lie from 8930000000 to 8959999999.
		long group = SNUtil.generatorGroupCustId("580") - 8900000000L;
		assertTrue(group >= 30000000L && group < 60000000L);
		// For region 573, vpmn ids lie from 9360000000 to 9389999999.
		long vpmn = SNUtil.generatorVpmnCustId("573") - 9300000000L;
		assertTrue(vpmn >= 60000000L && vpmn < 90000000L);
	}

	@Test
	public void customerIdsReadBackAsTheirType() throws Exception {
		assertEquals(SNUtil.FAMILY_CUST_TYPE, SNUtil.getCustTypeByCustomerId(SNUtil.generatorFamilyCustId("571")));
		assertEquals(SNUtil.GROUP_CUST_TYPE, SNUtil.getCustTypeByCustomerId(SNUtil.generatorGroupCustId("572")));
		assertEquals(SNUtil.VPMN_CUST_TYPE, SNUtil.getCustTypeByCustomerId(SNUtil.generatorVpmnCustId("580")));
		assertEquals(SNUtil.PERSON_CUST_TYPE, SNUtil.getCustTypeByCustomerId(SNUtil.generatorPersonCustId("579")));
		assertEquals(SNUtil.PERSON_CUST_TYPE, SNUtil.getCustTypeByCustomerId(SNUtil.generatorPersonCustId("580")));
		assertEquals(SNUtil.GROUP_CUST_TYPE, SNUtil.getCustTypeByCustomerId(2000054321L));
		try {
			// An id that fits no range must throw with a message containing 老系统.
			SNUtil.getCustTypeByCustomerId(1234L);
			fail();
		} catch (Exception ex) {
			assertTrue(ex.getMessage().contains("老系统"));
		}
	}

	@Test
	public void userIdFollowsItsSequence() throws Exception {
		long first = SNUtil.generatorUserId("575");
		assertEquals(75, first / 100000000L);
		// The two calls must be consecutive, so nothing else may draw from the 575 user sequence
		// between them.
		assertEquals(first + 1, SNUtil.generatorUserId("575"));
	}

	@Test
	public void acctIdOfRegion580TakesThe60Prefix() throws Exception {
		assertEquals(60, SNUtil.generatorAcctId("580") / 100000000L);
	}

	@Test
	public void groupBillIdRoutesBackToItsRegion() throws Exception {
		String billId = String.valueOf(SNUtil.generatorGroupBillId("572"));
		// The id is 972 and then eight digits, eleven in all, and it must route back to region
		// 572.
		assertTrue(billId, billId.matches("972\\d{8}"));
		assertEquals("572", new BillIdCenterImpl().getCenterByValue(billId).getRegionId());
	}

	@Test
	public void vpmnGroupIdIsRegionIdThen2000000PlusSeq() throws Exception {
		// The id must be 571, then 2, then a sequence below 1000000, so subtracting 5712000000
		// leaves a value strictly between 0 and 1000000.
		long id = SNUtil.generatorVpmnGroupId("571") - 5712000000L;
		assertTrue(id > 0 && id < 1000000L);
	}

	@Test
	public void orderCodeHasRegionDateBAndSeq() throws Exception {
		assertCode(SNUtil.generatorOrderCode("571"), "71", "B");
	}

	@Test
	public void paymentIdHasRegionDateAAndSeq() throws Exception {
		assertCode(SNUtil.generatorPaymentId("579"), "79", "A");
	}

	private static void assertCode(String code, String regionNumber, String mark) throws Exception {
		// Layout: two-digit region number, fourteen time digits as yyyyMMddHHmmss, the mark
		// letter, then eight more digits.
		assertTrue(code, code.matches(regionNumber + "\\d{14}" + mark + "\\d{8}"));
		// substring(2, 16) takes the fourteen time digits, which parse in the default time zone.
		long date = new SimpleDateFormat("yyyyMMddHHmmss").parse(code.substring(2, 16)).getTime();
		assertTrue(code, Math.abs(System.currentTimeMillis() - date) < 60000L);
	}

	@Test
	public void regionNumberAndRegionIdMapBothWays() {
		assertEquals(71, SNUtil.getRegionNumberByRegionId("571"));
		assertEquals("580", SNUtil.getRegionIdByRegionNumber(80));
	}
}
