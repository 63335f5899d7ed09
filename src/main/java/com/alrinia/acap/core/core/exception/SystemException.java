/*
 * Unchecked exception for system-level failures such as configuration loading; LogConfig throws
 * it, wrapping the ConfigurationException, when log.properties cannot be read.
 */
package com.alrinia.acap.core.core.exception;

/**
 * SystemException<br>
 * <b>功能：</b>系统异常（配置、初始化等出错）<br>
 */
public class SystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SystemException(String msg) {
		super(msg);
	}

	public SystemException(Throwable cause) {
		super(cause);
	}

	public SystemException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
