/*
 * Plain holder for one login or logout record: account, session id, client IP and application
 * name. LoginLogManager reads it when it writes rows to login_log.
 */
package com.alrinia.acap.core.core.entity;

/**
 * LogInOut<br>
 * <b>功能：</b>登录、注销日志记录<br>
 */
public class LogInOut {

	private String account;

	/**
	 * LoginLogManager uses it to find the login row that a logout must update.
	 */
	private String sessionId;

	private String clientIP;

	private String appname;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getClientIP() {
		return clientIP;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}
}
