/*
 * Checks how BillIdCenterImpl routes values to a center code and region id, and that a blank
 * value, a value of the wrong length and an unmatched value throw messages that start with their
 * codes.
 */
package com.ai.common.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ai.appframe2.complex.center.CenterInfo;
import com.ai.appframe2.complex.center.interfaces.ICenter;

import org.junit.Test;

public class BillIdCenterImplTest {
	private final ICenter center = new BillIdCenterImpl();

	private void assertCenter(String value, String centerCode, String regionId) throws Exception {
		CenterInfo info = center.getCenterByValue(value);
		// The value is the assertion message, so a failure names its input, and the combined
		// string shows both expected parts at once.
		assertEquals(value, centerCode + " " + regionId, info.getCenter() + " " + info.getRegionId());
	}

	@Test
	public void phoneNumberRoutesToItsRegionsCenter() throws Exception {
		assertCenter("13812340000", "HZ", "571");
	}

	@Test
	public void eachBranchFindsTheRegion() throws Exception {
		assertCenter("97200000001", "HU", "572");
		assertCenter("15571123456", "HZ", "571");
		assertCenter("15512345678", "JX", "573");
		assertCenter("14812345678", "NB", "574");
		assertCenter("57712345678", "WZ", "577");
		assertCenter("057812345678", "LS", "578");
		assertCenter("13812345678", "HU", "572");
		assertCenter("13900001111", "SX", "575");
		assertCenter("400800", "TZ", "576");
		assertCenter("0576888", "TZ", "576");
		assertCenter("5792", "JH", "579");
		assertCenter("zs0001", "ZS", "580");
		assertCenter("kd20230001", "LS", "578");
	}

	@Test
	public void blankWrongLengthAndUnknownThrowTheirCodes() throws Exception {
		// Each row holds an input and its expected code; startsWith(code + ":") matches the
		// code:text form that ExceptionUtil builds.
		String[][] cases = { { " ", "BAS0000002" }, { "9720000001", "BAS0000003" }, { "13700000000", "BAS0000004" } };
		for (int i = 0; i < cases.length; i++) {
			try {
				center.getCenterByValue(cases[i][0]);
				// fail throws AssertionError, an Error rather than an Exception, so the catch
				// below does not swallow it when no exception occurred.
				fail(cases[i][0]);
			} catch (Exception ex) {
				assertTrue(ex.getMessage(), ex.getMessage().startsWith(cases[i][1] + ":"));
			}
		}
	}
}
