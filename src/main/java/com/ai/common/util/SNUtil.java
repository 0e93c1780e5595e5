/*
 * Builds numeric customer, user, account, bill and group IDs and string order and payment serial
 * numbers. Each one combines a region-derived prefix with the next value of a named sequence from
 * the ServiceManager ID generator. A static block first loads two lookup maps, each the reverse of
 * the other, between region IDs and two-digit region numbers; every generator reads those maps.
 * getCustTypeByCustomerId reverses the customer ID layout: it works out the customer type from the
 * leading digits, or for other IDs from a cache lookup.
 */
package com.ai.common.util;

import com.ai.appframe2.common.ServiceManager;
import com.ai.common.cau.query.CauQuery;
import com.ai.common.ivalues.IBOBsDistrictValue;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * @description 序列号生成器
 */
public final class SNUtil {
	/** 个人客户标识 */
	public static final int PERSON_CUST_TYPE = 1;
	/** 家庭客户标识 */
	public static final int FAMILY_CUST_TYPE = 2;
	/** 集团客户标识 */
	public static final int GROUP_CUST_TYPE = 3;
	/** VPMN客户标识 */
	public static final int VPMN_CUST_TYPE = 4;
	/** regionId<-->regionNumber */
	private static final Map REGIONID_NUMBER_MAPPING = new HashMap();
	/** regionNumber<-->regionId */
	private static final Map NUMBER_REGIONID_MAPPING = new HashMap();
	
	static {
		// Runs once when the class loads; any failure, including Errors, is wrapped in a
		// RuntimeException, so the class fails to initialise and no generator can be used.
		try {
			IBOBsDistrictValue[] objIBODistrictValue = DistrictUtil.getRegion();

			for (int i = 0; i < objIBODistrictValue.length; i++) {
				// If two regions share a two-digit number, the later one overwrites the earlier
				// entry in the reverse map.
				REGIONID_NUMBER_MAPPING.put(objIBODistrictValue[i]
						.getRegionId(), new Long(objIBODistrictValue[i]
						.getDistrictTwoNumber()));
				NUMBER_REGIONID_MAPPING.put(new Long(objIBODistrictValue[i].getDistrictTwoNumber()),objIBODistrictValue[i].getRegionId());
			}
		} catch (Throwable ex) {
			throw new RuntimeException("Can not load REGIONID_NUMBER_MAPPING",ex);
		}
	}

	/**
	 * 构造函数
	 */
	private SNUtil() {
	}

	/**
	 * 按客户类型生成客户ID
	 * 
	 * @param regionId
	 * @param custType
	 * @return
	 * @throws Exception 
	 */
	private static long generatorCustId(String regionId, int custType)
			throws Exception {
		// A regionId missing from the map gives null here, and the first unboxing below then
		// throws NullPointerException.
		Long regionNumber = (Long) REGIONID_NUMBER_MAPPING.get(regionId);
		long id = 0;
		// Family, group and VPMN IDs share one prefix rule: region numbers 70 to 79 map to
		// 9X00000000, where X is the number minus 70, and 80 maps to 8900000000. For example,
		// region 72 gives 9200000000.
		if(custType==FAMILY_CUST_TYPE){//家庭
			long tmp=regionNumber.longValue();
			if (tmp == 70) {
				id = 9000000000l;
			} else if (tmp == 71) {
				id = 9100000000l;
			} else if (tmp == 72) {
				id = 9200000000l;
			} else if (tmp == 73) {
				id =9300000000l;
			} else if (tmp == 74) {
				id = 9400000000l;
			} else if (tmp == 75) {
				id =9500000000l;
			} else if (tmp == 76) {
				id =9600000000l;
			} else if (tmp == 77) {
				id = 9700000000l;
			} else if (tmp == 78) {
				id =9800000000l;
			} else if (tmp == 79) {
				id = 9900000000l;
			} else if (tmp == 80) {
	           id = 8900000000l;
			}else{
				throw new Exception("地市两位数字:"+tmp+",无法获得对应的映射");
			}
			long seq = ServiceManager.getIdGenerator().getNewId(
					"CUSTOMER_FAMILY_" + regionId.toUpperCase()).longValue();
			//对于家庭客户ID,取值必须要0-29999999,8位数字范围内
			if(new Long(seq).toString().length()>8){
				ExceptionUtil.throwBusinessException("BAS0000220", "8");
			}
			if(seq>29999999||seq<0){
				throw new Exception("家庭客户的seq:"+"CUSTOMER_FAMILY_" + regionId.toUpperCase()+",获得值不在0-29999999范围内");
			}
			// Example: region 72 with seq 1234 gives 9200001234. Its third digit, 0, later decodes
			// as family.
			id+=seq;
		}else if(custType==GROUP_CUST_TYPE){//集团
			long tmp=regionNumber.longValue();
			if (tmp == 70) {
				id = 9000000000l;
			} else if (tmp == 71) {
				id = 9100000000l;
			} else if (tmp == 72) {
				id = 9200000000l;
			} else if (tmp == 73) {
				id =9300000000l;
			} else if (tmp == 74) {
				id = 9400000000l;
			} else if (tmp == 75) {
				id =9500000000l;
			} else if (tmp == 76) {
				id =9600000000l;
			} else if (tmp == 77) {
				id = 9700000000l;
			} else if (tmp == 78) {
				id =9800000000l;
			} else if (tmp == 79) {
				id = 9900000000l;
			} else if (tmp == 80) {
	           id = 8900000000l;
			}else{
				throw new Exception("地市两位数字:"+tmp+",无法获得对应的映射");
			}
			long seq = ServiceManager.getIdGenerator().getNewId(
					"CUSTOMER_GROUP_" + regionId.toUpperCase()).longValue();
			//对于集团客户ID,取值必须要30000000-59999999,8位数字范围内
			if(new Long(seq).toString().length()>8){
				ExceptionUtil.throwBusinessException("BAS0000220", "8");
			}
			// Group values occupy 30000000 to 59999999, so the third digit of the final ID is
			// always 3, 4 or 5. For example, region 80 with seq 30000005 gives 8930000005.
			if(seq>59999999||seq<30000000){
				throw new Exception("集团客户的seq:"+"CUSTOMER_GROUP_" + regionId.toUpperCase()+",获得值不在30000000-59999999范围内");
			}
			id+=seq;
		}else if(custType==VPMN_CUST_TYPE){//VPMN
			long tmp=regionNumber.longValue();
			if (tmp == 70) {
				id = 9000000000l;
			} else if (tmp == 71) {
				id = 9100000000l;
			} else if (tmp == 72) {
				id = 9200000000l;
			} else if (tmp == 73) {
				id =9300000000l;
			} else if (tmp == 74) {
				id = 9400000000l;
			} else if (tmp == 75) {
				id =9500000000l;
			} else if (tmp == 76) {
				id =9600000000l;
			} else if (tmp == 77) {
				id = 9700000000l;
			} else if (tmp == 78) {
				id =9800000000l;
			} else if (tmp == 79) {
				id = 9900000000l;
			} else if (tmp == 80) {
	           id = 8900000000l;
			}else{
				throw new Exception("地市两位数字:"+tmp+",无法获得对应的映射");
			}
			long seq = ServiceManager.getIdGenerator().getNewId(
					"CUSTOMER_VPMN_" + regionId.toUpperCase()).longValue();
			//对于VPMN客户ID,取值必须要60000000-89999999,8位数字范围内
			if(new Long(seq).toString().length()>8){
				ExceptionUtil.throwBusinessException("BAS0000220", "8");
			}
			// VPMN values occupy 60000000 to 89999999, so the third digit of the final ID falls in
			// 6 to 8.
			if(seq>89999999||seq<60000000){
				throw new Exception("VPMN客户的seq:"+"CUSTOMER_VPMN_" + regionId.toUpperCase()+",获得值不在60000000-89999999范围内");
			}
			id+=seq;
		}else if(custType==PERSON_CUST_TYPE){//个人
			//地市两位数字为80时使用固定前缀
			if (regionNumber.longValue() == 80) {
               id = 6000000000l;
			} else {
				id = regionNumber * 100000000l;
			}
			long seq = ServiceManager.getIdGenerator().getNewId(
					"CUSTOMER_PERSON_" + regionId.toUpperCase()).longValue();
			id+=seq;
		}
		// A custType outside the four constants leaves id at 0; the public wrappers below pass
		// only those constants.
		return id;
	}
    /**
     * 根据省份地市标识生成个人客户ID
     * @param regionId
     * @return
     * @throws Exception
     */
	public static long generatorPersonCustId(String regionId)
			throws Exception {
		return generatorCustId(regionId,PERSON_CUST_TYPE);
	}
    /**
     * 根据省份地市标识生成集团客户ID
     * @param regionId
     * @return
     * @throws Exception
     */
	public static long generatorGroupCustId(String regionId)
			throws Exception {
		return generatorCustId(regionId,GROUP_CUST_TYPE);
	}
    /**
     * 根据省份地市标识生成家庭客户ID
     * @param regionId
     * @return
     * @throws Exception
     */
	public static long generatorFamilyCustId(String regionId)
			throws Exception {
		return generatorCustId(regionId,FAMILY_CUST_TYPE);
	}
    /**
     * 根据省份地市标识生成VPMN客户ID
     * @param regionId
     * @return
     * @throws Exception
     */
	public static long generatorVpmnCustId(String regionId)
			throws Exception {
		return generatorCustId(regionId,VPMN_CUST_TYPE);
	}
    /**
     * 根据客户ID获取客户类型
     * @param custId
     * @return
     * @throws Exception 
     */
    public static int getCustTypeByCustomerId(long custId) throws Exception{
    	int type=-1;
    	// For 9230000005, headFirst is 9 and headTwo is 92. For 8930000005, headFirst is 8 and
    	// headTwo is 89.
    	long headFirst=custId/1000000000l;
    	long headTwo=custId/100000000l;
    	if(headFirst==9l||headTwo==89l){//家庭、集团、VPMN客户，按第三位数字区分
    		// Reads the character at index 2, the third digit. In "8930000005" that digit is 3,
    		// which decodes as group.
    		String tmp=StringUtils.substring(String.valueOf(custId), 2, 3);
    		int num=Integer.parseInt(tmp);
    		if (num >= 0 && num <= 2) {
                type = FAMILY_CUST_TYPE;
            } else if (num >= 3 && num <= 5) {
                type = GROUP_CUST_TYPE;
            } else if (num >= 6 && num <= 8) {
                type = VPMN_CUST_TYPE;
            } else {
                // A third digit of 9 is reached only with a seq of 90000000 or more, which none of
                // the generators above accepts.
                throw new Exception("根据客户ID:"+custId+",无法获得客户类型");
            }
    	}else{
            // Person IDs from regions 70 to 79 start with 7, and those from region 80 start with
            // 60.
            if(headFirst==7l||headTwo==60l){//新个人客户
                type = PERSON_CUST_TYPE;
            }else{//老系统客户
            	// Any other ID is resolved through the cache key "M" plus the ID; the cached
            	// string must parse as an int, or parseInt throws NumberFormatException.
            	String strType = (String) CauQuery.getInstance().get("M" + custId);
            	if (StringUtils.isBlank(strType)) {
                    throw new Exception("客户ID:"+custId+",是老系统ID,但是无法获得客户类型");
                }else{
                    type=Integer.parseInt(strType);
                }
            }
    	}
    	return type;
    }
	/**
	 * 根据省份地市标识生成用户ID
	 * 
	 * @param regionId
	 * @return
	 * @throws Exception 
	 */
	public static long generatorUserId(String regionId)
			throws Exception {
		// Uses the same prefix rule as person customers but its own "USER_" sequence per region,
		// so user and customer IDs can repeat the same number.
		Long regionNumber = (Long) REGIONID_NUMBER_MAPPING.get(regionId);
		long id = 0;
		if (regionNumber.longValue() == 80) {
			id = 6000000000l;
		} else {
			id = regionNumber * 100000000l;
		}
		long seq = ServiceManager.getIdGenerator().getNewId(
				"USER_" + regionId.toUpperCase()).longValue();
		id+=seq;
		return id;
	}
	
	/**
	 * 根据省份地市标识生成帐户ID
	 * 
	 * @param regionId
	 * @return
	 * @throws Exception 
	 */
	public static long generatorAcctId(String regionId) throws Exception
			 {
		// Same prefix rule as user IDs, drawn from a per-region "ACCT_" sequence.
		Long regionNumber = (Long) REGIONID_NUMBER_MAPPING.get(regionId);
		long id = 0;
		if (regionNumber.longValue() == 80) {
			id = 6000000000l;
		} else {
			id = regionNumber * 100000000l;
		}
		long seq = ServiceManager.getIdGenerator().getNewId(
				"ACCT_" + regionId.toUpperCase()).longValue();
		id+=seq;
		return id;
	}
	
	
	
	/**
	 * 根据省份地市标识生成集团账单流水ID
	 * 
	 * @param regionId
	 * @return
	 * @throws Exception 
	 */
	public static long generatorGroupBillId(String regionId) throws Exception
			 {
		Long regionNumber = (Long) REGIONID_NUMBER_MAPPING.get(regionId);
		long id = 0;
		// Unlike the other generators, region 80 gets no special prefix here, and one "GROUP_BILL"
		// sequence is shared by every region.
		id = regionNumber * 100000000l;
		long seq = ServiceManager.getIdGenerator().getNewId(
				"GROUP_BILL").longValue();
		id+=seq;
		// Example: region 71 with seq 5 gives 7100000005 plus 90000000000, which is 97100000005.
		id+=90000000000L;
		return id;
	}
	
	/**
	 * VPMN集团帐户ID生成，规则为地市标识拼接2000000后加上顺序号
	 * @param regionId
	 * @return
	 * @throws Exception
	 */
	public static long generatorVpmnGroupId(String regionId)
	throws Exception {
		long id=0;
		// Joins strings rather than adding numbers, so regionId must consist of digits or
		// parseLong throws NumberFormatException. For example, "12" becomes 122000000, and seq is
		// then added to it.
		id=Long.parseLong(regionId+"2000000");
		long seq = ServiceManager.getIdGenerator().getNewId(
		"VPMN_GROUP").longValue();
		id+=seq;
		return id;
}
	
	/**
	 * 生成订单流水号
	 *  @param  regionId
	 *  @return orderCode
	 */
	public static String generatorOrderCode(String regionId)
	        throws Exception
    {
		Long regionNumber = (Long) REGIONID_NUMBER_MAPPING.get(regionId);
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// timestamp comes from the primary data source's clock, not the JVM's.
		DateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateStr = dateformat.format(TimeUtil.getPrimaryDataSourceSysDate());
		String seq = String.valueOf(ServiceManager.getIdGenerator().getNewId("ORDER_CODE").longValue());
		int len = seq.length();
		// With a two-digit region number the result is 2 + 14 + 1 + 8 = 25 characters, matching
		// the builder capacity.
		StringBuilder sb = new StringBuilder(25);
		sb.append(regionNumber.longValue());
		sb.append(dateStr);// +14
		sb.append("B");// +1
		if(len==8)
		    sb.append(seq);// +8
		else if(len > 8){
		    // A sequence value longer than 8 digits is reported with business error BAS0000017 and
		    // the limit 8.
		    ExceptionUtil.throwBusinessException("BAS0000017", "8");
		}else{
		    // Left-pads with zeros to 8 digits. For example, seq 1234 becomes "00001234", so the
		    // code ends in "B00001234".
		    for(int i=len;i<8;i++)
		        sb.append("0"); //补零串
		    sb.append(seq); 
        }
		return sb.toString();
    }
	
	/**
	 * 支付流水号
	 *  @param  regionId
	 *  @return paymentId
	 */
	public static String generatorPaymentId(String regionId)
	        throws Exception
    {
        // Same layout as generatorOrderCode, but with the letter "A", the "AM_PAYMENT" sequence,
        // and error code BAS0000018 when the value is too long.
        Long regionNumber = (Long) REGIONID_NUMBER_MAPPING.get(regionId);
        DateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = dateformat.format(TimeUtil.getPrimaryDataSourceSysDate());
        String seq = String.valueOf(ServiceManager.getIdGenerator().getNewId("AM_PAYMENT").longValue());
        int len = seq.length();
        StringBuilder sb = new StringBuilder(25);
        sb.append(regionNumber.longValue());
        sb.append(dateStr);// +14
        sb.append("A");// +1
        if(len==8)
            sb.append(seq);// +8
        else if(len > 8){
            ExceptionUtil.throwBusinessException("BAS0000018", "8");
        }else{
            for(int i=len;i<8;i++)
                sb.append("0"); //补零串
            sb.append(seq); 
        }
        return sb.toString();
    }
	
	/**
	 * 根据地市标识获取地市两位数字
	 * @param regionId
	 * @return
	 */
	public static long getRegionNumberByRegionId(String regionId) {
		// The cast unboxes into the long return, so an unknown regionId throws
		// NullPointerException rather than returning a default.
		return (Long) REGIONID_NUMBER_MAPPING
				.get(regionId);
	}
	/**
	 * 根据地市两位数字获取地市标识
	 * @param regionNumber
	 * @return
	 */
	public static String getRegionIdByRegionNumber(long regionNumber) {
		// Returns null when no region has that number.
		return (String) NUMBER_REGIONID_MAPPING
				.get(new Long(regionNumber));
	}
}
