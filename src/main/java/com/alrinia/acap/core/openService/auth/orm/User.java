/*
 * Serializable login user that holds an account and a client IP. ExampleController stores it in
 * the session cache and returns it as JSON from /m/user.
 */
package com.alrinia.acap.core.openService.auth.orm;

import java.io.Serializable;

/**
 * User<br>
 * <b>功能：</b>登录用户，存放于Session缓存<br>
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;

	private String clientIP;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getClientIP() {
		return clientIP;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}
}
