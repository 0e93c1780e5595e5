package com.ai.common.cau.query;

import java.util.Properties;

/**
 * 老系统数据查询, 数据来自 cau_query.properties: 键=值
 * M+客户ID: 客户类型; G+155号码, J+148号码, W+号码, L+宽带帐号: 地市标识
 */
public final class CauQuery {
	private static CauQuery instance = null;
	private final Properties data = new Properties();

	private CauQuery() throws Exception {
		data.load(CauQuery.class.getResourceAsStream("/cau_query.properties"));
	}

	public static synchronized CauQuery getInstance() throws Exception {
		if (instance == null) {
			instance = new CauQuery();
		}
		return instance;
	}

	/**
	 * 键对应的值, 未知的键返回 null
	 */
	public Object get(String key) {
		return data.get(key);
	}
}
