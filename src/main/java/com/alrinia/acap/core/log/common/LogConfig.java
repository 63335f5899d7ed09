/*
 * Loads log.properties once, in the static initializer, into a shared commons-configuration object
 * and exposes the inout flag from it. If loading fails, the error is logged and rethrown as
 * SystemException, so the first use of the class fails with ExceptionInInitializerError.
 */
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
	private final static String CONFIG_FILE = "log.properties";

	private static Configuration config = null;

	protected static Log log = LoggerFactory.getLogger("ACAP");

	static {
		try {
			config = new PropertiesConfiguration(CONFIG_FILE);
		} catch (ConfigurationException e) {
			log.error("读取" + CONFIG_FILE + "时出错", e);
			throw new SystemException(e);
		}
	}

	/**
	 * 是否记录登录、注销日志
	 * @return boolean
	 */
	public static boolean isInOut() {
		// This getBoolean has no default, so it throws NoSuchElementException when inout is
		// missing from the file.
		return config.getBoolean("inout");
	}
}
