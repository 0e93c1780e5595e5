/*
 * Always ends by throwing. Each call reads exception.properties again.
 */
package com.ai.common.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * 业务异常, 异常编码的文字在 exception.properties 中
 */
public final class ExceptionUtil {
	private ExceptionUtil() {
	}

	public static void throwBusinessException(String code) throws Exception {
		throwBusinessException(code, null);
	}

	/**
	 * 抛出业务异常, 异常信息为 编码:文字, 文字中的 {0} 以 param 填充
	 */
	public static void throwBusinessException(String code, String param) throws Exception {
		Properties p = new Properties();
		InputStream in = ExceptionUtil.class.getResourceAsStream("/exception.properties");
		try {
			// The UTF-8 reader is needed because load(InputStream) would read the Chinese texts as
			// ISO-8859-1.
			p.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		// A null param turns {0} into the text null; an unknown code yields a null pattern, and
		// format throws NullPointerException for it.
		throw new Exception(code + ":" + MessageFormat.format(p.getProperty(code), new Object[] { param }));
	}
}
