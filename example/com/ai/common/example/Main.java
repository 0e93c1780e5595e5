/*
 * Runs the job named by the first argument and prints its results. center routes each later
 * argument through BillIdCenterImpl and prints its center code and region id. access prints
 * whether checking is enabled, then one staff member's rights or all rights. custtype, region and
 * regionid convert each later argument with SNUtil. Any other name goes to generate, with args[1]
 * as the region id and args[2] as a repeat count.
 */
package com.ai.common.example;

import com.ai.appframe2.complex.center.CenterInfo;
import com.ai.appframe2.complex.center.interfaces.ICenter;
import com.ai.appframe2.complex.secframe.access.ISecAccess;
import com.ai.common.center.BillIdCenterImpl;
import com.ai.common.secframe.SecAccessImpl;
import com.ai.common.util.SNUtil;

/**
 * Plays the host's part: the first argument names the job, the rest are its inputs, and one result
 * line is printed per input. A failing call prints its message and the run ends with status 1.
 */
public final class Main {
	private Main() {
	}

	public static void main(String[] args) {
		try {
			// The whole array is passed on, so each job reads its inputs from index 1; with no
			// arguments args[0] throws and the catch reports it.
			run(args[0], args);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			// Status 1 lets a calling script detect any failure; a normal return ends with status
			// 0.
			System.exit(1);
		}
	}

	private static void run(String job, String[] args) throws Exception {
		if ("center".equals(job)) {
			ICenter center = new BillIdCenterImpl();
			for (int i = 1; i < args.length; i++) {
				CenterInfo info = center.getCenterByValue(args[i]);
				System.out.println(args[i] + " -> " + info.getCenter() + " " + info.getRegionId());
			}
		} else if ("access".equals(job)) {
			ISecAccess access = new SecAccessImpl();
			System.out.println("isEnable: " + access.isEnable());
			// A staff id in args[1] selects that staff member's rights and later arguments are
			// ignored; a non-numeric id ends the run with status 1.
			System.out.println(args.length > 1 ? access.getStaffAccessByStaffId(Long.parseLong(args[1])) : access.getAllAccess());
		} else if ("custtype".equals(job) || "region".equals(job) || "regionid".equals(job)) {
			for (int i = 1; i < args.length; i++) {
				Object result = "custtype".equals(job) ? SNUtil.getCustTypeByCustomerId(Long.parseLong(args[i]))
						: "region".equals(job) ? SNUtil.getRegionNumberByRegionId(args[i])
						: (Object) SNUtil.getRegionIdByRegionNumber(Long.parseLong(args[i]));
				System.out.println(args[i] + " -> " + result);
			}
		} else {
			// For example, user 575 3 prints three user ids for region 575. A count of 0 prints
			// nothing, so an unknown job name then raises no error.
			int count = args.length > 2 ? Integer.parseInt(args[2]) : 1;
			for (int i = 0; i < count; i++) {
				System.out.println(generate(job, args[1]));
			}
		}
	}

	private static Object generate(String job, String regionId) throws Exception {
		if ("person".equals(job)) {
			// Numeric ids are boxed so that every branch fits the Object return; order and payment
			// results are returned as they are.
			return new Long(SNUtil.generatorPersonCustId(regionId));
		} else if ("family".equals(job)) {
			return new Long(SNUtil.generatorFamilyCustId(regionId));
		} else if ("group".equals(job)) {
			return new Long(SNUtil.generatorGroupCustId(regionId));
		} else if ("vpmn".equals(job)) {
			return new Long(SNUtil.generatorVpmnCustId(regionId));
		} else if ("user".equals(job)) {
			return new Long(SNUtil.generatorUserId(regionId));
		} else if ("acct".equals(job)) {
			return new Long(SNUtil.generatorAcctId(regionId));
		} else if ("groupbill".equals(job)) {
			return new Long(SNUtil.generatorGroupBillId(regionId));
		} else if ("vpmngroup".equals(job)) {
			return new Long(SNUtil.generatorVpmnGroupId(regionId));
		} else if ("order".equals(job)) {
			return SNUtil.generatorOrderCode(regionId);
		} else if ("payment".equals(job)) {
			return SNUtil.generatorPaymentId(regionId);
		}
		throw new Exception("未知的任务:" + job);
	}
}
