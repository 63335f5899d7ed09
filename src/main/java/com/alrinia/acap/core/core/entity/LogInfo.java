/*
 * Mutable per-thread log data, an application name and a message, handed out by LogContext.getLog
 * and shared by all code on that thread.
 */
package com.alrinia.acap.core.core.entity;

/**
 * LogInfo<br>
 * <b>功能：</b>当前线程的日志信息（应用名、消息）<br>
 */
public class LogInfo {

	private String appName;

	private String msg;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
