/*
 * Gives each thread its own LogInfo, which getLog creates on first use.
 */
package com.alrinia.acap.core.core.base;

import com.alrinia.acap.core.core.entity.LogInfo;

/**
 * LogContext<br>
 * <b>功能：</b>每个线程一个日志信息，首次取用时创建<br>
 */
public class LogContext {

	private static final ThreadLocal<LogInfo> LOG = new ThreadLocal<LogInfo>();

	/**
	 * Lets a caller check for a LogInfo without creating one, which getLog would do.
	 */
	public static boolean isInit() {
		return LOG.get() != null;
	}

	public static LogInfo getLog() {
		if (LOG.get() == null) {
			LOG.set(new LogInfo());
		}
		return LOG.get();
	}
}
