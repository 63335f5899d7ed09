/*
 * Thin static wrapper over commons-logging LogFactory that returns a Log by name or by class;
 * LogConfig uses the name form.
 */
package com.alrinia.acap.core.core.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * LoggerFactory<br>
 * <b>功能：</b>获取commons-logging日志<br>
 */
public class LoggerFactory {

	public static Log getLogger(String name) {
		return LogFactory.getLog(name);
	}

	public static Log getLogger(Class<?> clazz) {
		return LogFactory.getLog(clazz);
	}
}
