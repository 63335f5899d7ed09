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
	private final static String Os_Config = "openService.properties";

	private static Configuration Os_trace = null;
	
	protected static Log log = LoggerFactory.getLogger("ACAP");

	static {
		try {
			Os_trace = new PropertiesConfiguration(Os_Config);
		} catch (ConfigurationException e) {
			log.error("读取" + Os_Config + "时出错", e);
			throw new SystemException(e);
		}
	}
	
	public static boolean isEncrypted() {
		if (Os_trace == null) {
			throw new SystemException("初始化日志配置信息[" + Os_Config + "]失败!");
		}

		return Os_trace.getBoolean("encrypted");
	}

	public static String getCryptoClassName() {
		if (Os_trace == null) {
			throw new SystemException("初始化日志配置信息[" + Os_Config + "]失败!");
		}

		return Os_trace.getString("encrypted.class_name");
	}
	
	/**
	 * 是否进行压缩传输
	 * @return boolean
	 */
	public static boolean isGzip() {
		if (Os_trace == null) {
			throw new SystemException("初始化日志配置信息[" + Os_Config + "]失败!");
		}
	
		return Os_trace.getBoolean("isGzip");
	}
	
	/**
	 * 获取认证服务应用名
	 * @return String
	 */
	public static String getAuthServiceAppName() {
		if (Os_trace == null) {
			throw new SystemException("初始化日志配置信息[" + Os_Config + "]失败!");
		}

		return Os_trace.getString("AuthServiceAppName");
	}
	
	public static boolean excludeURI(String uri) {
		Pattern pattern = Pattern.compile("^\\/m\\/");
        Matcher matcher = pattern.matcher(uri);
        uri = matcher.replaceAll("");
        
		if (Os_trace == null) {
			throw new SystemException("初始化日志配置信息[" + Os_Config + "]失败!");
		}

		String excludeUris = Os_trace.getString("encrypted.excludedURLs");
		
		pattern = Pattern.compile(excludeUris, Pattern.DOTALL);
		matcher = pattern.matcher(uri);
		
		if (matcher.find()) {
			return true;
		}
		
		return false;
	}
}
