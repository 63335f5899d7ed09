package com.alrinia.acap.core.log.common;

import com.alrinia.acap.core.core.exception.SystemException;
import com.alrinia.acap.core.core.log.LoggerFactory;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;

/**
 * LogConfig<br>
 * <b>功能：</b>日志配置类，读取log.properties<br>
 */
public class LogConfig {
	private final static String Log_Config = "log.properties";

	private static Configuration Log_trace = null;

	protected static Log log = LoggerFactory.getLogger("ACAP");

	static {
		try {
			Log_trace = new PropertiesConfiguration(Log_Config);
		} catch (ConfigurationException e) {
			log.error("读取" + Log_Config + "时出错", e);
			throw new SystemException(e);
		}
	}

	/**
	 * 是否记录登录、注销日志
	 * @return boolean
	 */
	public static boolean isInOut() {
		return Log_trace.getBoolean("inout");
	}
}
