/*
 * Shared string constants for the open service: three M-prefixed names and the key strings that
 * CryptoFilter passes to its CryptoProcessor as encryption keys.
 */
package com.alrinia.acap.core.openService.common;

/**
 * Constants<br>
 * <b>功能：</b>开放服务常量<br>
 */
public interface Constants {
	
	public static final String SESSIONID = "MSESSIONID";
	
	public static final String USERNAME = "MUSERNAME";
	
	public static final String PASSWORD = "MPASSWORD";
	
	/**
	 * 当前用户登录后未生成SessionKey时使用第三个秘钥
	 */
	public static final String login_key3 = "<LOGIN_KEY3>";
	
	/**
	 * 默认第一个秘钥
	 */
	public static final String key1 = "<KEY1>";
	
	/**
	 * 默认第二个秘钥 
	 */
	public static final String key2 = "<KEY2>";
}
