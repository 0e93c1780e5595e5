/*
 * Reads district.properties once, on first use, into two static views: an array of district beans
 * (region id plus the number before the comma) and a map from region id to the center code after
 * the comma. Both public methods call the synchronized load first, so they can be called in any
 * order.
 */
package com.ai.common.util;

import com.ai.common.bo.BOBsDistrictBean;
import com.ai.common.ivalues.IBOBsDistrictValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * 地市工具类, 数据来自 district.properties: 地市标识=地市两位数字,中心代码
 */
public final class DistrictUtil {
	private static IBOBsDistrictValue[] regions = null;
	/** regionId-->中心代码 */
	private static final Map REGIONID_CENTER_MAPPING = new HashMap();

	private DistrictUtil() {
	}

	private static synchronized void load() throws Exception {
		// regions is assigned only after every entry has parsed, so a non-null value marks a
		// finished load; if an entry fails, the next call reads the file again.
		if (regions != null) {
			return;
		}
		Properties p = new Properties();
		p.load(DistrictUtil.class.getResourceAsStream("/district.properties"));
		List list = new ArrayList();
		for (Iterator it = p.keySet().iterator(); it.hasNext();) {
			String regionId = (String) it.next();
			// An entry such as 571=71,HZ gives 71 and HZ. A value without a comma makes values[1]
			// throw.
			String[] values = StringUtils.split(p.getProperty(regionId), ',');
			list.add(new BOBsDistrictBean(regionId, Long.parseLong(values[0])));
			REGIONID_CENTER_MAPPING.put(regionId, values[1]);
		}
		regions = (IBOBsDistrictValue[]) list.toArray(new IBOBsDistrictValue[list.size()]);
	}

	/**
	 * 所有地市
	 */
	public static IBOBsDistrictValue[] getRegion() throws Exception {
		load();
		return regions;
	}

	/**
	 * 根据地市标识获取中心代码
	 */
	public static String getCenterByRegionId(String regionId) throws Exception {
		load();
		return (String) REGIONID_CENTER_MAPPING.get(regionId);
	}
}
