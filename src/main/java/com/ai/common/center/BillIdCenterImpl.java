/*
 * Finds the city center that a service number or broadband account string belongs to, choosing a
 * rule from its leading characters and its length. Where a region number sits at fixed positions,
 * SNUtil turns it into a region id and DistrictUtil turns that into the center. Numbers starting
 * 148, and 155 numbers with no known region, are looked up through CauQuery under a one-letter key
 * prefix. Other numbers are matched against the ResNumHlrCacheImpl cache by their 8-character and
 * then 7-character prefix. Input that fails a check ends in ExceptionUtil.throwBusinessException
 * or a plain Exception.
 */
package com.ai.common.center;

import com.ai.appframe2.complex.cache.CacheFactory;
import com.ai.appframe2.complex.center.CenterInfo;
import com.ai.appframe2.complex.center.interfaces.ICenter;
import com.ai.common.cache.ResNumHlrCacheImpl;
import com.ai.common.cau.query.CauQuery;
import com.ai.common.util.DistrictUtil;
import com.ai.common.util.ExceptionUtil;
import com.ai.common.util.SNUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 通过号码得到所属的地市中心
 */
public class BillIdCenterImpl implements ICenter {
    /**
     * Maps a two-letter upper-case account prefix to the code used directly as the region id for
     * broadband accounts; it is filled once in the static block and only read afterwards.
     */
    private static final Map TC_MAPPING = new HashMap();
    
    static {
        // 中心代码对应的地市代码
        TC_MAPPING.put("QZ", "570");
        TC_MAPPING.put("HZ", "571");
        TC_MAPPING.put("HU", "572");
        TC_MAPPING.put("JX", "573");
        TC_MAPPING.put("NB", "574");
        TC_MAPPING.put("SX", "575");
        TC_MAPPING.put("TZ", "576");
        TC_MAPPING.put("WZ", "577");
        TC_MAPPING.put("LS", "578");
        TC_MAPPING.put("JH", "579");
        TC_MAPPING.put("ZS", "580");
    }


    @Override
    public CenterInfo getCenterByValue(String value) throws Exception {
        if (StringUtils.isBlank(value)) {
            ExceptionUtil.throwBusinessException("BAS0000002");
        }
        CenterInfo rtn = null;
        char[] billIdCharArray = value.toCharArray();
        int billIdLen = billIdCharArray.length;
        char first = billIdCharArray[0];
        // Short values get a space in place of the missing characters, so the digit tests below
        // see a non-digit instead of indexing past the array. Because the space lies outside
        // '!'..'~', a lone "9" does not match the 9 exclusion in the generic branch and is handled
        // there.
        char second = billIdLen > 1 ? billIdCharArray[1] : ' ';
        char third = billIdLen > 2 ? billIdCharArray[2] : ' ';
        boolean isFirstDigit = false;
        int firstIntValue = -1;
        
        isFirstDigit = Character.isDigit(first);
        if(isFirstDigit){
        	firstIntValue = Integer.parseInt(String.valueOf(first));
        }
        // The branch order matters: 155 and 148 are tested before the generic branch, which
        // otherwise lets any 11-character number starting with 1 through.
        if (isFirstDigit
                && firstIntValue == 9
                && (Character.isDigit(second))) {
            // 9开头的号码
            if (value.length() != 11) {
                ExceptionUtil.throwBusinessException("BAS0000003", value);
            }
            // The second and third characters form the region number, e.g. "97712345678" gives
            // "77". The third character was never tested, so it is checked with isNumeric before
            // the Long is built.
            String regionNumber = value.substring(1, 3);
            if (!StringUtils.isNumeric(regionNumber)) {
                ExceptionUtil.throwBusinessException(
                        "BAS0000019",
                        regionNumber);
            }
            String regionId = SNUtil.getRegionIdByRegionNumber(
                    new Long(regionNumber));
            if (StringUtils.isBlank(regionId)) {
                ExceptionUtil.throwBusinessException("BAS0000004", value);
            }
            rtn = new CenterInfo(DistrictUtil.getCenterByRegionId(regionId),
                    regionId);
        } else if (isFirstDigit
                && firstIntValue == 1
                && Character.isDigit(second)
                && Integer.parseInt(String.valueOf(second)) == 5
                && Character.isDigit(third)
                && Integer.parseInt(String.valueOf(third)) == 5) {
            // 155开头的号码
            if(billIdCharArray.length != 11){
				throw new Exception("155号码不是11位");
			}
            // 第4到5位为地区编号，找到地区标识
            String regionNumber = StringUtils.substring(value, 3, 5);
            // The 4th and 5th characters are parsed here with no numeric check, so a non-digit in
            // that range throws NumberFormatException.
            String regionId = SNUtil.getRegionIdByRegionNumber(Long.parseLong(regionNumber));
            if(!StringUtils.isBlank(regionId)){
                rtn = new CenterInfo(DistrictUtil.getCenterByRegionId(regionId),regionId);                    
            }else{
                //旧系统编号
                String id = (String) CauQuery.getInstance().get("G"+value.trim());
                // The key is "G" followed by the trimmed number; a blank result means neither
                // lookup knew the number.
                if(StringUtils.isBlank(id)){
                    throw new Exception("155号码:"+value+",既不是新系统的号码,又不是老系统的号码");
                }
                rtn = new CenterInfo(DistrictUtil.getCenterByRegionId(id),id);                    
            }
        } else if (isFirstDigit
                && firstIntValue == 1
                && Character.isDigit(second)
                && Integer.parseInt(String.valueOf(second)) == 4
                && Character.isDigit(third)
                && Integer.parseInt(String.valueOf(third)) == 8) {
            // 148开头是旧系统的号码
            if(billIdCharArray.length != 11){
                throw new Exception("148号码不是11位");
            }
            // 148 numbers have no region number in them, so only the CauQuery entry under "J" plus
            // the trimmed number is used.
            String id = (String) CauQuery.getInstance().get("J"+value.trim());
            if(StringUtils.isBlank(id)){
                throw new Exception("148号码:"+value+",不是老系统的号码");
            }
            rtn = new CenterInfo(DistrictUtil.getCenterByRegionId(id),id);                    
        } else if (!Character.isLetter(first)
                && !(isFirstDigit &&firstIntValue == 0 && billIdLen != 12)
                && !(isFirstDigit &&firstIntValue == 1 && billIdLen != 11)
                && !(isFirstDigit && firstIntValue == 2)
                && !(isFirstDigit && firstIntValue == 3)
                && !(isFirstDigit && firstIntValue == 5 && billIdLen != 11)
                && !(isFirstDigit && firstIntValue == 6)
                && !(isFirstDigit && firstIntValue == 7)
                && !(isFirstDigit && firstIntValue == 8)
                && !(isFirstDigit
                		&& firstIntValue == 9 
                		&& second>= '!'
                		&& second<='~')) {
            // This branch is reached by a first character that is neither a letter nor a digit, by
            // 0 with length 12, by 1 with length 11 (other than 155/148), by 4, by 5 with length
            // 11, and by a 9 followed by a character outside '!'..'~'.
            if(isFirstDigit && firstIntValue == 5){
                // 5开头，第2到3位为地区编号
                String twoRegionNumber = StringUtils.substring(value, 1, 3).toUpperCase();
                String regionId = SNUtil.getRegionIdByRegionNumber(
                        Integer.parseInt(twoRegionNumber));
                rtn = new CenterInfo(
                        DistrictUtil.getCenterByRegionId(regionId), regionId);
            }else if(isFirstDigit && firstIntValue == 0){
                // 0开头，第3到4位为地区编号
                String twoRegionNumber = StringUtils.substring(value, 2, 4).toUpperCase();
                // For a 12-character number starting 0, the region number is the 3rd and 4th
                // characters, e.g. "057112345678" gives 71.
                String regionId = SNUtil.getRegionIdByRegionNumber(
                        Integer.parseInt(twoRegionNumber));
                rtn = new CenterInfo(
                        DistrictUtil.getCenterByRegionId(regionId), regionId);
            
            }else{
				// 其他号码，按号段到缓存里面查询
				if(value.length() != 11){
					// For a length other than 11, the number is accepted only if CauQuery knows it
					// under "W"; otherwise it fails with BAS0000003.
					String tmp = (String)CauQuery.getInstance().get("W"+value);
					if(StringUtils.isBlank(tmp)){
						ExceptionUtil.throwBusinessException("BAS0000003", value);						
					}
				}
				String regionId = null;
				// The longer prefix is tried first, so a more specific number segment wins. For
				// example, "13812345678" checks "13812345" and then "1381234".
				String size5 = StringUtils.substring(value, 0, 8);
				String size4 = StringUtils.substring(value, 0, 7);
				if (CacheFactory.containsKey(ResNumHlrCacheImpl.class,
						size5)) {
					regionId = (String) CacheFactory.get(
							ResNumHlrCacheImpl.class, size5);
				}
				if (StringUtils.isBlank(regionId)) {
					if (CacheFactory.containsKey(ResNumHlrCacheImpl.class,
							size4)) {
						regionId = (String) CacheFactory.get(
								ResNumHlrCacheImpl.class, size4);
					}
				}
				// CauQuery under "W" is the last resort when neither prefix is cached; if it is
				// also blank, the call fails with BAS0000004.
				if (StringUtils.isBlank(regionId)) {
					regionId = (String) CauQuery.getInstance().get("W"+value);
					if (StringUtils.isBlank(regionId)) {
						ExceptionUtil.throwBusinessException("BAS0000004", value);
					}					
				}
                rtn = new CenterInfo(
                        DistrictUtil.getCenterByRegionId(regionId), regionId);                    
            }
        }else if ((firstIntValue == 0 && billIdLen >= 4) && ((Integer.parseInt(StringUtils.substring(value, 1, 4)) >= 570) && (Integer.parseInt(StringUtils.substring(value, 1, 4)) <= 580))){
            //0开头接长途码
            String twoRegionNumber = StringUtils.substring(value, 2, 4).toUpperCase();
            // Reached by a 0 number whose length is not 12 and whose characters 2 to 4 read 570 to
            // 580, e.g. "0571..." gives region number 71. A non-numeric slice throws
            // NumberFormatException in the condition.
            String regionId = SNUtil.getRegionIdByRegionNumber(
                    Integer.parseInt(twoRegionNumber));
            rtn = new CenterInfo(
                    DistrictUtil.getCenterByRegionId(regionId), regionId);
        }
        else if((firstIntValue == 5 && billIdLen >= 3) && ((Integer.parseInt(StringUtils.substring(value, 0, 3)) >= 570) && (Integer.parseInt(StringUtils.substring(value, 0, 3)) <= 580))){
            //5开头接长途码
            String twoRegionNumber = StringUtils.substring(value, 1, 3).toUpperCase();
            // Reached by a 5 number whose length is not 11 but which starts 570 to 580, e.g.
            // "57712" gives region number 77.
            String regionId = SNUtil.getRegionIdByRegionNumber(
                    Integer.parseInt(twoRegionNumber));
            rtn = new CenterInfo(
                    DistrictUtil.getCenterByRegionId(regionId), regionId);            
        }else {
            // 宽带帐号
            // 找到地区标识
            String tc = StringUtils.substring(value, 0, 2).toUpperCase();
            // Everything else, including values starting with a letter, is treated as a broadband
            // account. Its first two characters are upper-cased before the lookup, so "hz..." maps
            // to "571".
            String regionId = (String) TC_MAPPING.get(tc);
            if(!StringUtils.isBlank(regionId)){
                rtn = new CenterInfo(DistrictUtil.getCenterByRegionId(regionId),regionId);                    
            }else{
                //旧系统编号
                String id = (String) CauQuery.getInstance().get("L"+value.trim());
                // Accounts without a known prefix are looked up under "L" plus the trimmed value;
                // a blank result means the account is unknown.
                if(StringUtils.isBlank(id)){
                    throw new Exception("宽带帐号:"+value+",既不是新系统的宽带帐号,又不是老系统的宽带帐号");
                }
                rtn = new CenterInfo(DistrictUtil.getCenterByRegionId(id),id);                    
            }
        }

        return rtn;
    }

}
