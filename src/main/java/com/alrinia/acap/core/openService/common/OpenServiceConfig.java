/*
 * Loads openService.properties once, in a static initializer, and exposes its settings through
 * static getters: the encryption and gzip flags, the crypto class name, the auth service app name
 * and a URI exclusion check. A load failure is logged and rethrown as SystemException, so the
 * class fails to initialize and no getter can run. Each getter still checks config for null before
 * reading.
 */
package com.alrinia.acap.core.openService.common;

import com.alrinia.acap.core.core.exception.SystemException;
import com.alrinia.acap.core.core.log.LoggerFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.logging.Log;

/**
 * OpenServiceConfig<br>
 * <b>功能：</b>开放服务配置类，读取openService.properties<br>
 */
public class OpenServiceConfig {
	private final static String CONFIG_FILE = "openService.properties";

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
	
	public static boolean isEncrypted() {
		if (config == null) {
			throw new SystemException("初始化日志配置信息[" + CONFIG_FILE + "]失败!");
		}

		return config.getBoolean("encrypted");
	}

	public static String getCryptoClassName() {
		if (config == null) {
			throw new SystemException("初始化日志配置信息[" + CONFIG_FILE + "]失败!");
		}

		return config.getString("encrypted.class_name");
	}
	
	/**
	 * 是否进行压缩传输
	 * @return boolean
	 */
	public static boolean isGzip() {
		if (config == null) {
			throw new SystemException("初始化日志配置信息[" + CONFIG_FILE + "]失败!");
		}
	
		return config.getBoolean("isGzip");
	}
	
	/**
	 * 获取认证服务应用名
	 * @return String
	 */
	public static String getAuthServiceAppName() {
		if (config == null) {
			throw new SystemException("初始化日志配置信息[" + CONFIG_FILE + "]失败!");
		}

		return config.getString("AuthServiceAppName");
	}
	
	/**
	 * Strips one leading "/m/" from the URI, then treats encrypted.excludedURLs as a single
	 * regular expression. For example, "/m/login" becomes "login" before matching.
	 */
	public static boolean excludeURI(String uri) {
		Pattern pattern = Pattern.compile("^\\/m\\/");
        Matcher matcher = pattern.matcher(uri);
        uri = matcher.replaceAll("");
        
		if (config == null) {
			throw new SystemException("初始化日志配置信息[" + CONFIG_FILE + "]失败!");
		}

		String excludeUris = config.getString("encrypted.excludedURLs");
		
		// find() accepts a match anywhere in the URI, so the pattern must carry its own ^ or $
		// anchors to require a whole match.
		pattern = Pattern.compile(excludeUris, Pattern.DOTALL);
		matcher = pattern.matcher(uri);
		
		if (matcher.find()) {
			return true;
		}
		
		return false;
	}
}
